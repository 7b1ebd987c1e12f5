/*
 * Lazily builds one shared Retrofit proxy of MysApiInterface for MYSConfig.BASE_URL, decoding
 * responses with MysCustomGsonConverterFactory and returning calls as RxJava Observables. The
 * OkHttp interceptor reads MYSAPP.mysToken on every request rather than when the client is built.
 * Logging in or out later therefore changes the header without rebuilding the client.
 */
package com.pelbelio.smart.mingyueshan.network;

import com.pelbelio.smart.mingyueshan.app.MYSAPP;
import com.pelbelio.smart.mingyueshan.config.MYSConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 明月山后台的接口
 */
public class MysNetworkManager {
    private static MysApiInterface apiInterface;

    /**
     * synchronized so two threads racing on first use cannot build two clients.
     */
    public static synchronized MysApiInterface getInstance() {
        if (apiInterface == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // 已登录时带上用户的 token
                        Request request = chain.request();
                        String token = MYSAPP.mysToken == null ? null : MYSAPP.mysToken.getToken();
                        // A missing holder, a null token or an empty token all send the request
                        // without an Authorization header.
                        if (token != null && !token.isEmpty()) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            apiInterface = new Retrofit.Builder()
                    .baseUrl(MYSConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(MysCustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(MysApiInterface.class);
        }
        return apiInterface;
    }
}
