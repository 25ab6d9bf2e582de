/*
 * Builds one Retrofit with Gson conversion and RxJava2 call adapters on first use and exposes the
 * ApiService created from it.
 */
package com.daltavio.utils;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.api.ApiService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app. The base URL is the string resource base_url (it must end with
 * "/", because every ApiService path is relative).
 */
public class RetrofitClient {

    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    private static volatile RetrofitClient instance;

    private final ApiService apiService;

    private RetrofitClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.getInstance().getString(R.string.base_url))
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static RetrofitClient getInstance() {
        // Double-checked locking: the outer check skips the lock once built, and the inner one
        // stops two threads that both saw null from building twice.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
