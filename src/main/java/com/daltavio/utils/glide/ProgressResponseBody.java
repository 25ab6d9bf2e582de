/*
 * Forwards a response body while counting the bytes read and turning them into percentages for one
 * ProgressListener.
 */
package com.daltavio.utils.glide;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Description： 自定义ResponseBody
 */
public class ProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;
    private BufferedSource bufferedSource;
    private ProgressListener listener;

    public ProgressResponseBody(String url, ResponseBody responseBody) {
        this.responseBody = responseBody;
        // The listener is fetched once here, so a listener registered after the response arrives
        // is never called, and unregistering later does not detach it.
        listener = ProgressInterceptor.listeners.get(url);
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Created once, so all reads share one ProgressSource and its running total.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 重写ForwardingSource这个类，然后回调当前进度给外部的监听器
     */
    private class ProgressSource extends ForwardingSource {
        //当前读取字节长度
        long totalRead = 0;
        //记录最后一次更新的进度
        int lastProgress;

        ProgressSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            long contentLength = responseBody.contentLength();
            if (bytesRead == -1) {
                totalRead = contentLength;
            }else {
                totalRead += bytesRead;
            }

            // Example: with a length of 2000, reads of 500 then 1500 give 25 then 100, and at end
            // of stream (-1) the total is set to the length. If the length is unknown (-1) or 0,
            // progress stays at lastProgress and nothing is reported.
            int progress = contentLength > 0 ? (int) (100f * totalRead/contentLength) : lastProgress;
            // Reports only changes, so small reads that leave the percentage unchanged trigger no
            // callback.
            if(listener!=null && progress != lastProgress){
                listener.onProgress(progress);
            }

            // 读取完成后不再回调进度
            if(listener != null && totalRead == contentLength){
                listener = null;
            }
            lastProgress = progress;
            return bytesRead;
        }
    }
}
