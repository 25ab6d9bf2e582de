/*
 * Plugs Glide into the banner library: the banner calls displayImage for each page with whatever
 * path object it was given, and Glide loads it into that page's ImageView.
 */
package com.daltavio.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daltavio.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载器：用 Glide 显示每一页的图片
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The same default image shows while loading and after a failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.moren)
                .error(R.mipmap.moren);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }
}
