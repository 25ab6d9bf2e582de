/*
 * Presenter that loads the article list through its model and hands the resulting entities to the
 * view. Failures are reported as an error code and message.
 */
package com.daltavio.module.mine.commentQuestion;

import com.daltavio.entity.CommentQuestionEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class CommentQuestionPresenterImpl extends BasePresenter<CommentQuestionView, CommentQuestionModelImpl> {

    public CommentQuestionPresenterImpl(CommentQuestionView mvpView) {
        super(mvpView);
    }

    @Override
    protected CommentQuestionModelImpl createModel() {
        return new CommentQuestionModelImpl();
    }

    public void getArticleList() {
        mModel.getArticleList(new BaseObserver<List<CommentQuestionEntity>>(this) {
            @Override
            protected void onSuccess(List<CommentQuestionEntity> list) {
                // The list is pushed to the view before the success message. The view therefore
                // already holds the data when it reacts to onSuccess.
                mvpView.showComments(list);
                mvpView.onSuccess("Success");
            }

            @Override
            protected void onError(int code, String message) {
                mvpView.onError(code, message);
            }
        });
    }

}
