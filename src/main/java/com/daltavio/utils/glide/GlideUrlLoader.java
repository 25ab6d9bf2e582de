/*
 * Supplies Glide with a loader that fetches every GlideUrl as an InputStream through one OkHttp
 * client. The nested factory passes that client to each loader it builds, and creates a default
 * client on first use when none was given.
 */
package com.daltavio.utils.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 将GlideUrl“转换”并生成InputStream数据
 */
public class GlideUrlLoader implements ModelLoader<GlideUrl,InputStream> {
    private OkHttpClient client;

    public GlideUrlLoader( OkHttpClient client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData( GlideUrl glideUrl, int width, int height,  Options options) {
        // The GlideUrl itself is the key Glide uses for this data; width, height and options are
        // not used here.
        return new LoadData<>(glideUrl, new OkHttpStreamFetcher(client, glideUrl));
    }

    @Override
    public boolean handles( GlideUrl glideUrl) {
        // Accepts every GlideUrl without checking it.
        return true;
    }

    /**
     * 构建GlideUrlLoader的工厂
     */
    public static class GlideUrlLoaderFactory implements ModelLoaderFactory<GlideUrl,InputStream>{

        private OkHttpClient client;

        public GlideUrlLoaderFactory(){

        }

        public GlideUrlLoaderFactory(OkHttpClient client) {
            this.client = client;
        }

        /**
         * 懒加载client，未传入时创建默认实例
         */
        private synchronized OkHttpClient getClient() {
            // Being synchronized makes concurrent build calls share a single default client
            // instead of creating two.
            if (client == null) {
                client = new OkHttpClient();
            }
            return client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new GlideUrlLoader(getClient());
        }

        @Override
        public void teardown() {

        }
    }

}
