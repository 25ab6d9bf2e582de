/*
 * Offers one eagerly created instance through getInstance; it keeps no state, so every call to
 * loadBigImage starts an independent Glide request.
 */
package com.daltavio.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daltavio.R;

public class GlideUtil {

    private static final GlideUtil INSTANCE = new GlideUtil();

    private GlideUtil() {
    }

    public static GlideUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 加载大图，加载中和失败时显示默认图
     */
    public void loadBigImage(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.moren)
                .error(R.mipmap.moren);
        // Glide.with(context) ties the request to that context's lifecycle, so a finished activity
        // stops it.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
