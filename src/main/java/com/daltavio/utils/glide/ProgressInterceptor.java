/*
 * Wraps each OkHttp response body in a ProgressResponseBody, which reports download progress to
 * the listener registered for the request URL.
 */
package com.daltavio.utils.glide;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Description： 进度拦截器
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * Registering an existing URL replaces its listener. The map is synchronized because
     * registration and lookup can run on different threads.
     */
    static final Map<String, ProgressListener> listeners = Collections.synchronizedMap(new HashMap<>());

    public static void registerListener(String url, ProgressListener listener) {
        listeners.put(url ,listener);
    }

    public static void unregisterListener(String url) {
        listeners.remove(url);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The body is only wrapped here; progress is reported later, as Glide reads the stream.
        Response originalResponse = chain.proceed(request);
        String url = request.url().toString();
        ResponseBody responseBody = originalResponse.body();
        Response.Builder builder = originalResponse.newBuilder();
        builder.body(new ProgressResponseBody(url, responseBody));
        return builder.build();
    }
}
