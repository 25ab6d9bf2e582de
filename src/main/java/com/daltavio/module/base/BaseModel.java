package com.daltavio.module.base;

import com.daltavio.api.ApiService;
import com.daltavio.utils.RetrofitClient;

public abstract class BaseModel {

    /**
     * Each model takes its ApiService from the RetrofitClient instance.
     */
    protected final ApiService api = RetrofitClient.getInstance().getApiService();

}
