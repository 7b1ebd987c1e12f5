/*
 * Lazily builds the single Retrofit implementation of ApiInterface against SDZConfig.BASE_URL,
 * using Gson for bodies and RxJava call adapters. The OkHttp interceptor asks LoginService for the
 * token on every request rather than once at build time, so the header follows login state
 * changes.
 */
package com.pelbelio.smart.dazhu.network;

import com.pelbelio.smart.dazhu.bean.TokenBean;
import com.pelbelio.smart.dazhu.config.SDZConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkManager {
    private static ApiInterface apiInterface;

    /**
     * Synchronized, so concurrent first calls build only one client.
     */
    public static synchronized ApiInterface getInstance() {
        if (apiInterface == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // 已登录时带上 token
                        Request request = chain.request();
                        TokenBean token = LoginService.getInstance().getToken();
                        // The header is added only when a token with a non-null access_token
                        // exists, so access_token abc becomes Authorization: Bearer abc. Otherwise
                        // the request goes out unchanged.
                        if (token != null && token.getAccess_token() != null) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token.getAccess_token()).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            apiInterface = new Retrofit.Builder()
                    .baseUrl(SDZConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }
}
