/*
 * Links a message view to MyMessageModelImpl: messageList asks the model for one page of messages
 * and turns the observer's result into view calls, reporting a 404 as a null list rather than an
 * error.
 */
package com.daltavio.module.mine.myMessage;

import com.daltavio.entity.MessageEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class MyMessagePresenterImpl extends BasePresenter<MyMessageView, MyMessageModelImpl> {

    public MyMessagePresenterImpl(MyMessageView MyMessageView) {
        super(MyMessageView);
    }

    @Override
    protected MyMessageModelImpl createModel() {
        return new MyMessageModelImpl();
    }

    /**
     * 消息列表.
     */
    public void messageList(String token, String page) {
        mModel.messageList(token, page, new BaseObserver<List<MessageEntity>>(this) {
            @Override
            protected void onSuccess(List<MessageEntity> messageEntities) {
                mvpView.getMessageList(messageEntities);
            }

            @Override
            protected void onError(int code, String msg) {
                // Any other code goes to the view's onError, so getMessageList only ever receives
                // a list or null and must accept null.
                if (code == 404) {
                    // 404时向视图传入null列表.
                    mvpView.getMessageList(null);
                } else {
                    // 失败处理.
                    mvpView.onError(code, msg);
                }
            }
        });
    }

}
