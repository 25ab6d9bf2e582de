/*
 * Fetches the article list from the server on an io thread and delivers the result to the given
 * observer on the Android main thread.
 */
package com.daltavio.module.mine.commentQuestion;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommentQuestionModel extends BaseModel {
    public void fetchQuestions(BaseObserver observer) {
        api.getArticleList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
