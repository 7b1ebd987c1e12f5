/*
 * Declares the backend endpoints as Retrofit methods that return RxJava Observables, implemented
 * by NetworkManager. Each call runs only when subscribed. Every reply is wrapped in
 * BaseObjectModel, and callers read the typed payload from its data field. Both login calls post
 * URL-encoded forms and return a TokenBean, the type LoginService keeps.
 */
package com.pelbelio.smart.dazhu.network;

import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.NewVersionBean;
import com.pelbelio.smart.dazhu.bean.TokenBean;
import com.pelbelio.smart.dazhu.bean.UserProfileResBean;
import com.pelbelio.smart.dazhu.bean.gov.GovListBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 大竹后台的接口
 */
public interface ApiInterface {

    // 明月山同步登录：referer、mobile
    @FormUrlEncoded
    @POST("api/auth/mys")
    Observable<BaseObjectModel<TokenBean>> loginByMys(@FieldMap Map<String, Object> params);

    /**
     * Posts the provider and openid as two form fields. The reply has the same token type as the
     * mys login.
     */
    @FormUrlEncoded
    @POST("api/auth/third-platform")
    Observable<BaseObjectModel<TokenBean>> loginByThirdPlatform(@Field("provider") String provider, @Field("openid") String openid);

    @GET("api/user/profile")
    Observable<BaseObjectModel<UserProfileResBean>> getUserProfile();

    @GET("api/mall/goods")
    Observable<BaseObjectModel<List<GoodsListBean>>> getGoodsList();

    @GET("api/gov/notices")
    Observable<BaseObjectModel<List<GovListBean>>> getGovList();

    /**
     * The id goes out as a query parameter, so id 7 requests api/gov/notice?id=7 relative to the
     * base URL.
     */
    @GET("api/gov/notice")
    Observable<BaseObjectModel<GovListBean>> getGovDetail(@Query("id") int id);

    @GET("api/app/version")
    Observable<BaseObjectModel<NewVersionBean>> getNewVersion();
}
