/*
 * Connects MyMessageView to MyMessageModel. loadMessages passes the request to the model, which
 * createModel builds and which loadMessages casts model to. The observer's outcome goes to the
 * view: a success becomes showMessages, and a failure becomes onFailure or an empty result.
 */
package com.daltavio.module.mine.myMessage;

import com.daltavio.entity.MessageEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class MyMessagePresenter extends BasePresenter {
    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    public MyMessagePresenter(MyMessageView view) {
        super(view);
    }

    protected MyMessageModel newModel() {
        return new MyMessageModel();
    }

    /**
     * With a 404, showMessages receives null, which the fragment handles the same way as an empty
     * list. Any other failure code reaches the view's onFailure.
     */
    public void loadMessages(String userId,String type, int page) {
        ((MyMessageModel) model).fetchMessages(userId,type, page, new BaseObserver<List<MessageEntity>>(this) {
            @Override
            protected void onSuccess(List<MessageEntity> messageEntities) {
                ((MyMessageView) view).showMessages(messageEntities);
            }

            @Override
            protected void onFailure(int responseCode, String msg) {
                // 404 means no messages: show the empty state instead of an error
                if (responseCode != 404) {
                    ((MyMessageView) view).onFailure(responseCode, msg);
                } else {
                    ((MyMessageView) view).showMessages(null);
                }
            }
        });
    }
}
