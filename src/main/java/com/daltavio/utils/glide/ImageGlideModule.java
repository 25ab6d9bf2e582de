package com.daltavio.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.daltavio.utils.CommonUtils;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Declared in AndroidManifest.xml as meta-data with the value GlideModule; no annotation processor
 * runs, so Glide finds this module through its manifest parsing.
 */
public class ImageGlideModule extends AppGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);

        // 定义缓存大小和位置
        if (CommonUtils.isSdCardMounted()) {
            // 外部存储设备缓存目录 daltavio_image，缓存大小 500M
            builder.setDiskCache( new ExternalPreferredCacheDiskCacheFactory(context, "daltavio_image", 500 * 1024 * 1024));
        }

        // 定义图片格式
        builder.setDefaultRequestOptions(
                new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
        );


    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);

        // 注册自定义的ModelLoader,替换掉Glide中注册的GlideUrl ModelLoader
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new ProgressInterceptor());
        OkHttpClient client = builder.build();
        // Replacing the GlideUrl loader sends every network image through this OkHttp client, so
        // ProgressInterceptor sees each response.
        registry.replace(GlideUrl.class, InputStream.class, new GlideUrlLoader.GlideUrlLoaderFactory(client));


    }

    //禁止解析AndroidManifest.xml
    @Override
    public boolean isManifestParsingEnabled() {
        // Glide reads this only from a processor-generated module, which this build does not have.
        return false;
    }
}
