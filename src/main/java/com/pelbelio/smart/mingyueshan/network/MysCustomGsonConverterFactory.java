/*
 * Builds the Retrofit converters for the app's own backend. Each response body is decoded by
 * MysCustomGsonResponseBodyConverter with a Gson TypeAdapter for the declared return type. Request
 * bodies go through the stock GsonConverterFactory built on the same Gson, so both directions
 * share one configuration. Instances come only from create().
 */
package com.pelbelio.smart.mingyueshan.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 响应交给 MysCustomGsonResponseBodyConverter，请求体与 GsonConverterFactory 相同
 */
public class MysCustomGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private MysCustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static MysCustomGsonConverterFactory create() {
        return new MysCustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Accepts every type, so once registered this factory decodes every response of the
        // service.
        return new MysCustomGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // A new GsonConverterFactory is made on each call, but it wraps the shared gson.
        return GsonConverterFactory.create(gson).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
