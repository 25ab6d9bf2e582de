/*
 * Fetches the article list from the API, subscribing on an IO thread and observing on the Android
 * main thread so the observer's callbacks can update views.
 */
package com.daltavio.module.mine.commentQuestion;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommentQuestionModelImpl extends BaseModel {

    public void getArticleList(BaseObserver observer) {
        mApiService.articleList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
