/*
 * Feeds BaseObserver answers and errors directly through onNext and onError, recording what
 * reaches its two callbacks in the test's fields. Each call to observer() makes a fresh anonymous
 * subclass, so the fields hold whatever the last callback wrote; data is reset by hand where a
 * test must see that onSuccess was not called.
 */
package com.daltavio.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BaseWebEntity;
import com.google.gson.Gson;

import java.net.ConnectException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The answer rules every request rests on: code 200 hands the data to onSuccess, any other code
 * hands code and message to onFailure, and transport errors become onFailure with network_error.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * Last values passed to onSuccess and onFailure by any observer this test made.
     */
    private Object data;
    private int code;
    private String message;

    private BaseObserver<String> observer() {
        // The presenter is an EmptyPresenter built with null.
        return new BaseObserver<String>(new EmptyPresenter(null)) {
            @Override
            protected void onSuccess(String result) {
                data = result;
            }

            @Override
            protected void onFailure(int failureCode, String error) {
                code = failureCode;
                message = error;
            }
        };
    }

    private static BaseWebEntity answer(String json) {
        // Builds a BaseWebEntity from JSON with Gson, so each answer's code, message and data come
        // straight from its text.
        return new Gson().fromJson(json, BaseWebEntity.class);
    }

    private static HttpException http(int status) {
        // An HTTP error response with the given status and an empty text body, wrapped as Retrofit
        // reports it.
        return new HttpException(Response.error(status,
                ResponseBody.create(MediaType.parse("text/plain"), "")));
    }

    private static String networkError() {
        return MyApplication.getInstance().getString(R.string.network_error);
    }

    @Test
    public void code200HandsDataToOnSuccessAndOtherCodesToOnFailure() {
        observer().onNext(answer("{\"code\":200,\"message\":\"ok\",\"data\":\"abc\"}"));
        assertEquals("abc", data);

        data = null;
        observer().onNext(answer("{\"code\":500,\"message\":\"库存不足\",\"data\":null}"));
        assertNull(data);
        assertEquals(500, code);
        assertEquals("库存不足", message);
    }

    @Test
    public void transportErrorsBecomeOnFailureWithTheNetworkErrorText() {
        observer().onError(http(404));
        assertEquals(404, code);
        assertEquals(networkError(), message);

        // 401 is expected to give an empty message rather than the network error text.
        observer().onError(http(401));
        assertEquals(401, code);
        assertEquals("", message);

        // A refused connection has no HTTP status and is reported with code 506.
        observer().onError(new ConnectException("refused"));
        assertEquals(506, code);
        assertEquals(networkError(), message);
    }
}
