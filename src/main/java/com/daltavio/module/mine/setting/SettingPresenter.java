/*
 * Presenter for the settings screen that measures and clears the app cache off the main thread.
 * Each method builds a one-shot Observable, does the CacheUtils work on the io scheduler, and
 * delivers the size string to SettingView.showCacheSize on the main thread. Each subscription's
 * Disposable goes to BasePresenter through addDisposable. If clearing fails, it calls
 * loadCacheSize again so the label shows the real size.
 */
package com.daltavio.module.mine.setting;

import android.content.Context;
import android.support.annotation.NonNull;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.utils.CacheUtils;
import com.daltavio.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SettingPresenter extends BasePresenter {
    @Override
    protected BaseModel createModel() {
        // Goes through newModel, which always builds a SettingModel.
        return newModel();
    }

    public SettingPresenter(SettingView view) {
        super(view);
    }

    protected SettingModel newModel() {
        return new SettingModel();
    }

    /**
     * 清除缓存
     */
    public void clearCache(final Context context) {

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The empty string is only a trigger for map; its value is ignored. No onComplete
                // is sent, so the Observer's onComplete is never called.
                e.onNext("");
            }
        }).map(new Function<Object, String>() {
            @Override
            public String apply(@NonNull Object ignored) throws Exception {
                CacheUtils.clearCache(context);
                return CacheUtils.getCacheSize(context);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            public void onCacheCleared(@NonNull String size) {
                ((SettingView)view).showCacheSize(size);
                ToastUtils.showToast("缓存已清空");
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Lets BasePresenter track this subscription through addDisposable.
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull String s) {
                onCacheCleared(s);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Re-reads the size after a failure, since part of the cache may already have been
                // deleted.
                loadCacheSize(context);
                ToastUtils.showToast("缓存清空失败");
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * 加载缓存（刚进入设置页面）
     */
    public void loadCacheSize(final Context context) {
        // Called from SettingActivity.initView when the page opens. The size is computed on the io
        // thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                e.onNext(CacheUtils.getCacheSize(context));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull String s) {
                showCacheSize(s);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            public void showCacheSize(@NonNull String size) {
                ((SettingView)view).showCacheSize(size);
            }


            @Override
            public void onComplete() {

            }
        });
    }
}
