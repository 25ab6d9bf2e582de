/*
 * Turns an RxJava response stream into onSuccess and onFailure calls for a presenter. onSubscribe
 * registers the subscription with the presenter and then calls onStart. Each onNext treats the
 * value as a BaseWebEntity and picks success or failure from its code. onError maps exceptions to
 * a code and the network_error text. Only onComplete leads to onFinish.
 */
package com.daltavio.module.base;

import android.content.Context;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BaseWebEntity;
import com.daltavio.utils.GsonUtils;
import com.daltavio.utils.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer {
    private final BasePresenter presenter;
    /**
     * Application context from MyApplication, used only to resolve the error string in onError.
     */
    private Context context;

    public BaseObserver(BasePresenter presenter) {
        this.presenter = presenter;
        context = MyApplication.getInstance().getApplicationContext();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The disposable goes to the presenter first, so detachView can cancel this request before
        // any result arrives; onStart runs after that.
        presenter.addDisposable(d);
        onStart();
    }

    @Override
    public void onNext(Object value) {
        // Every stream subscribed with this observer must emit BaseWebEntity values; any other
        // type fails this cast with ClassCastException.
        handleResult((BaseWebEntity) value);
    }

    public void handleResult(BaseWebEntity<T> baseEntity) {
        // Only code 200 in the response body counts as success. Any other body code is logged as
        // JSON and passed to onFailure with the body's message.
        if (baseEntity.getCode() == 200) {
            onSuccess(baseEntity.getData());
        } else {
            Logger.logError("ErrorMessage:" + GsonUtils.toJson(baseEntity));
            onFailure(baseEntity.getCode(), baseEntity.getMessage());
        }
    }


    protected void onStart() {
    }

    protected abstract void onSuccess(T result);

    protected abstract void onFailure(int code, String error);

    @Override
    public void onError(Throwable e) {
        String msg = "";
        int code = -1;

        // An HttpException keeps its HTTP status as the code. Only 404, 500, 503 and 504 get the
        // network_error text, so any other status reaches onFailure with an empty message.
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
            switch (code) {
                case HttpURLConnection.HTTP_NOT_FOUND:
                    msg = context.getString(R.string.network_error);
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    msg = context.getString(R.string.network_error);
                    break;
                case HttpURLConnection.HTTP_UNAVAILABLE:
                    msg = context.getString(R.string.network_error);
                    break;
                case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                    msg = context.getString(R.string.network_error);
                    break;
            }
            onFailure(code, msg);
        }else if(e instanceof UnknownHostException){
            msg = context.getString(R.string.network_error);
            onFailure(506, msg);//通用网络不同或访问接口错误
        }else if (e instanceof SocketTimeoutException) {
            msg = context.getString(R.string.network_error);
            onFailure(506, msg);//通用网络不同或访问接口错误
        }else if (e instanceof ConnectException) {
            msg = context.getString(R.string.network_error);
            onFailure(506, msg);//通用网络不同或访问接口错误
        }else if (e instanceof ParseException) {
            msg = context.getString(R.string.network_error);
            onFailure(506, msg);//通用网络不同或访问接口错误
        } else {
            msg = context.getString(R.string.network_error);
            onFailure(506, msg);//通用网络不同或访问接口错误
        }

        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    /**
     * 非必须实现
     */
    protected void onFinish() {
    }
}
