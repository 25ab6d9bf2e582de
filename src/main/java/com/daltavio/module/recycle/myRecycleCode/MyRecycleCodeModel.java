package com.daltavio.module.recycle.myRecycleCode;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import java.util.concurrent.TimeUnit;

public class MyRecycleCodeModel extends BaseModel {

    /**
     * Results are delivered on the main thread, so the observer may update views directly.
     */
    public void loadRecycleInfo(String userId, BaseObserver observer) {
        api.getRecoveryQrcode(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Repeats the request 2 s after each completion or failure, with no end, until the observer is
     * disposed.
     */
    public void pollLoginStatus(String userId, BaseObserver observer) {
        api.isRecycleLogin(userId)
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> completions) throws Exception {
                        // repeat the request every 2 seconds
                        return completions.flatMap(new Function<Object, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Object o) throws Exception {
                                return Observable.just(1).delay(2000, TimeUnit.MILLISECONDS);
                            }
                        });
                    }
                })
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {
                        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                return Observable.just(1).delay(2000, TimeUnit.MILLISECONDS);
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
