/*
 * Drives a CircleProgressBar alongside a Glide ImageView load. It shows the bar when a load starts
 * and hides it on success or failure. It removes the URL's listener from ProgressInterceptor when
 * the load succeeds, fails or is cleared.
 */
package com.daltavio.utils.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Description： 加载开始时显示进度条，图片加载完成或失败后隐藏进度条（GONE）并注销进度监听，
 * 这样就实现了进度条在图片上显示的功能.
 */
public class ProgressImageViewTarget extends DrawableImageViewTarget {
    private CircleProgressBar progressBar;
    private String url;

    public ProgressImageViewTarget(ImageView imageView, CircleProgressBar progressBar, String url) {
        super(imageView);
        this.progressBar = progressBar;
        this.url = url;
    }


    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Success goes through showResource, so the drawable is set before the bar is hidden.
        showResource(resource, transition);
    }

    @Override
    public void onLoadStarted( Drawable placeholder) {
        super.onLoadStarted(placeholder);
        progressBar.setVisibility(View.VISIBLE);//在这里显示进度条
        // Starts the bar at 1 rather than 0, before any bytes are read.
        progressBar.setProgress(1);
    }

    @Override
    public void onLoadFailed( Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        progressBar.setVisibility(View.GONE);//在这里隐藏进度条
        // Listeners are keyed by URL alone, so this also removes a listener registered by another
        // load of the same URL.
        ProgressInterceptor.unregisterListener(url);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // A cleared load (e.g. a recycled row) ends too, so its listener leaves the static map.
        ProgressInterceptor.unregisterListener(url);
    }

    public void showResource(Drawable resource, Transition<? super Drawable> transition) {
        super.onResourceReady(resource, transition);
        progressBar.setVisibility(View.GONE);//在这里隐藏进度条
        ProgressInterceptor.unregisterListener(url);
    }
}
