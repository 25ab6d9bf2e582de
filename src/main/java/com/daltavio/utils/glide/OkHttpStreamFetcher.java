/*
 * Fetches a Glide URL's bytes through the given OkHttpClient as a remote data source for Glide.
 * loadData builds a request from the URL and its headers, keeps Glide's callback and enqueues the
 * call with this object as OkHttp's callback. OkHttp later calls onResponse or onFailure on its
 * own thread, and that method hands Glide either a stream or an error. cleanup closes what
 * onResponse opened and drops the callback, while cancel stops the call if one was started.
 */
package com.daltavio.utils.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用 OkHttp 下载 GlideUrl 的数据流（GlideUrlLoader 使用），所以图片请求会经过 client 上的拦截器
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    private final OkHttpClient client;
    private final GlideUrl url;
    private InputStream stream;
    private ResponseBody responseBody;
    private DataCallback<? super InputStream> callback;
    /**
     * Volatile since cancel may run on a different thread from loadData.
     */
    private volatile Call call;

    public OkHttpStreamFetcher(OkHttpClient client, GlideUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
        for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
            requestBuilder.addHeader(header.getKey(), header.getValue());
        }
        this.callback = callback;
        call = client.newCall(requestBuilder.build());
        // enqueue returns at once; the result comes back through onResponse or onFailure.
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        responseBody = response.body();
        // A status outside the successful range, or a missing body, is reported as an
        // HttpException carrying the status message and code.
        if (response.isSuccessful() && responseBody != null) {
            // The body stream is wrapped together with its declared length, which OkHttp gives as
            // -1 when the length is unknown.
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength());
            callback.onDataReady(stream);
        } else {
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored: the stream is no longer needed.
        }
        // The body is kept even when the status failed, so it is closed here whether or not a
        // stream was handed out.
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
