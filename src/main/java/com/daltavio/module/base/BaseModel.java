/*
 * Base for the request models. Each instance takes the api service from the RetrofitClient
 * singleton when constructed, and subclasses build their calls on it. It also offers a polling
 * helper that keeps reissuing a request every two seconds.
 */
package com.daltavio.module.base;

import com.daltavio.api.ApiService;
import com.daltavio.utils.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public abstract class BaseModel {

    protected final ApiService api = RetrofitClient.getInstance().getApiService();

    /**
     * Resubscribes to the request 2 s after each completion or failure, with no end, until the
     * observer is disposed.
     */
    protected static <T> Observable<T> repeatEveryTwoSeconds(Observable<T> request) {
        Function<Observable<?>, ObservableSource<?>> twoSecondsAfterEach = new Function<Observable<?>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<?> signals) throws Exception {
                return signals.flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object signal) throws Exception {
                        return Observable.just(1).delay(2000, TimeUnit.MILLISECONDS);
                    }
                });
            }
        };
        // The same function serves repeatWhen for completions and retryWhen for errors. A failed
        // request is therefore resubscribed on the same 2 s schedule instead of ending the stream
        // with onError.
        return request.repeatWhen(twoSecondsAfterEach).retryWhen(twoSecondsAfterEach);
    }

}
