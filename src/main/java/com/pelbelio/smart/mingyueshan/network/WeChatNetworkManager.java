/*
 * Lazily creates one MysApiInterface proxy bound to MYSConfig.WX_BASE_URL that decodes with plain
 * Gson and has no token interceptor, so its calls carry no Authorization header. It is a separate
 * instance from MysNetworkManager's, though both use the same interface.
 */
package com.pelbelio.smart.mingyueshan.network;

import com.pelbelio.smart.mingyueshan.config.MYSConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 微信登录的接口，返回内容没有 data 外层，用普通的 Gson 解析
 */
public class WeChatNetworkManager {
    private static MysApiInterface apiInterface;

    public static synchronized MysApiInterface getInstance() {
        if (apiInterface == null) {
            apiInterface = new Retrofit.Builder()
                    .baseUrl(MYSConfig.WX_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(MysApiInterface.class);
        }
        return apiInterface;
    }
}
