/*
 * Wraps Glide calls that load a URL string into an ImageView with a shared placeholder and error
 * image. The variants add a progress bar driven by ProgressInterceptor or bypass Glide's memory
 * and disk caches. One instance is shared through a lazily loaded holder class.
 */
package com.daltavio.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daltavio.R;

/**
 * Glide的封装类
 */
public class ImageLoader {

    private ImageLoader() {
    }

    /**
     * The holder class is loaded on the first call, so the instance is created then, and JVM class
     * initialization yields one instance across threads without locking.
     */
    public static ImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ImageLoader INSTANCE = new ImageLoader();
    }


    public void loadImage(Context context, String url, ImageView imageView) {
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.moren)   // 设置占位图
                .error(R.mipmap.moren);          // 设置错误图片
        Glide.with(context)
                .load(url)
                .apply(mRequestOptions)
                .into(imageView);
    }
    /**
     * Runs the same options and request as loadImage.
     */
    public void loadWithPlaceholder(Context context, String url, ImageView imageView) {
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.moren)   // 设置占位图
                .error(R.mipmap.moren);          // 设置错误图片
        Glide.with(context)
                .load(url)
                .apply(mRequestOptions)
                .into(imageView);
    }

    public void loadWithProgress(Context context, String url, ImageView imageView, CircleProgressBar progressBar) {
        // Registration must come first, because ProgressResponseBody looks the listener up once,
        // when the response arrives. It looks it up under the request URL's string form, so that
        // string must equal url; ProgressImageViewTarget removes the listener when the load ends.
        ProgressInterceptor.registerListener(url, new ProgressUpdater(progressBar));
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.moren)   // 设置占位图
                .error(R.mipmap.moren);          // 设置错误图片
        Glide.with(context)
                .load(url)
                .apply(mRequestOptions)
                .into(new ProgressImageViewTarget(imageView, progressBar, url));
    }

    public void loadWithoutCache(Context context, String url, ImageView imageView) {
        // Skipping both caches makes every call fetch the URL again and store nothing.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.moren)
                .error(R.mipmap.moren)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(url)
                .apply(mRequestOptions)
                .into(imageView);
    }

}
