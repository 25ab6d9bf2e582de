/*
 * Loads the common questions for the question view through its own model. On success it first
 * hands the list to the view, then signals success. On failure it passes the code and message on.
 */
package com.daltavio.module.mine.commentQuestion;

import com.daltavio.entity.CommentQuestionEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class CommentQuestionPresenter extends BasePresenter<CommentQuestionView,CommentQuestionModel> {
    public CommentQuestionPresenter(CommentQuestionView mView) {
        super(mView);
    }

    @Override
    protected CommentQuestionModel createModel() {
        return new CommentQuestionModel();
    }

    public void loadQuestions(){
        model.fetchQuestions(new BaseObserver<List<CommentQuestionEntity>>(this) {
            @Override
            protected void onSuccess(List<CommentQuestionEntity> commentQuestionEntities) {
                // The list is handed over before the generic success callback, so the rows are set
                // up before the view is told the request finished.
                view.showComments(commentQuestionEntities);
                view.onSuccess("Success");
            }

            @Override
            protected void onFailure(int code, String msg) {
                view.onFailure(code,msg);
            }
        });
    }
}
