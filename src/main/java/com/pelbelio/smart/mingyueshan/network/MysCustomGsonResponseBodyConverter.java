/*
 * Turns a Retrofit response body into the target type in two passes. The text is first parsed as a
 * generic BaseObjectModel to check that it parses and carries data, and only then read again by
 * the target type's own Gson adapter. A result that parses to null, or has a null data field,
 * yields null instead of an object. A MysApiException is rethrown as is, and any other exception
 * becomes a MysApiException with the FAIL code.
 */
package com.pelbelio.smart.mingyueshan.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.pelbelio.smart.mingyueshan.base.BaseObjectModel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MysCustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final Charset UTF_8 = StandardCharsets.UTF_8;


    private final Gson mGson;
    private final TypeAdapter<T> adapter;

    public MysCustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.mGson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the text is kept here and re-read from bytes below. The
        // finally block still closes the body on every path, including returns and throws.
        String response = value.string();

        /**
         * 先解析为通用结构，为空或 data 为空时返回 null，
         * 否则再按目标类型解析
         */
        try {
            BaseObjectModel basemodel = mGson.fromJson(response, BaseObjectModel.class);
            if (basemodel == null) {
                Log.d("", response + "convert: 数据解析失败");
                return null;
            }
            if (basemodel.data==null){
                Log.d("数据解析失败", "convert:data 为空" );
                return null;
            }
            MediaType contentType = value.contentType();
            // The text is re-encoded with the content type's charset, or with UTF-8 when there is
            // none, so the reader decodes it back with the same charset.
            Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
            ByteArrayInputStream bais = new ByteArrayInputStream(response.getBytes(charset));
            InputStreamReader reader = new InputStreamReader(bais, charset);
            JsonReader jsonReader = mGson.newJsonReader(reader);
            return adapter.read(jsonReader);
        } catch (Exception e) {
            Log.e("GsonConverter", "convert: ",e );
            if (e instanceof MysApiException) {
                throw e;
            } else {
                Log.d(MysApiError.FAIL.getCode(),"错误信息:"+ response + "convert: 数据解析失败");
                throw new MysApiException(MysApiError.FAIL.getCode(), "数据解析失败");
            }
        } finally {
            value.close();
        }
    }
}
