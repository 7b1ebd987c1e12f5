/*
 * Declares the HTTP endpoints that the app calls through Retrofit: upload, feedback and news,
 * version check, login, registration and password, phone number change, messages, third-party
 * sign-in and binding, account cancellation and real-name data. Most methods return an rx
 * Observable that wraps BaseModel or BaseObjectModel, so a request runs when it is subscribed. The
 * two oauth2 methods and userinfo instead return a Call, which the caller must execute or enqueue.
 * Form-encoded methods send their map as body fields, while QueryMap and Query parameters go into
 * the URL, including on the POST endpoints that use them.
 */
package com.pelbelio.smart.mingyueshan.network;

import com.pelbelio.smart.mingyueshan.base.BaseModel;
import com.pelbelio.smart.mingyueshan.base.BaseObjectModel;
import com.pelbelio.smart.mingyueshan.bean.MysMineBean;
import com.pelbelio.smart.mingyueshan.bean.MysNewVersionBean;
import com.pelbelio.smart.mingyueshan.bean.TokenBean;
import com.pelbelio.smart.mingyueshan.bean.UploadFileResultBean;
import com.pelbelio.smart.mingyueshan.bean.home.NewsBean;
import com.pelbelio.smart.mingyueshan.bean.wechat.WechatmsgBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Each method only describes a request. Retrofit builds the implementation from the annotations,
 * so the path, the HTTP verb and the parameter annotations form the contract with the server and
 * must change together with it. Path parameters fill the matching {id} or {provider} placeholder.
 * The two userRealName overloads differ in verb and target: one POSTs to the collection path, and
 * the other PUTs to a single record's path by id.
 */
public interface MysApiInterface {

    /**
     * 文件上传
     */
    @Multipart
    @POST("api/upload-images")
    Observable<BaseObjectModel<UploadFileResultBean>> uploadimage(@Part MultipartBody.Part body);


    /**
     * 提交反馈
     */
    @POST("api/create-feedback")
    Observable<Object> addFeedback(@QueryMap Map<String, Object> parameters);
    /**
     * 最新新闻
     */
    @GET("api/article")
    Observable<BaseObjectModel<List<NewsBean>>> getNews(@QueryMap Map<String, Object> body);
    /**
     * 阅读数量
     */
    @GET("api/read-num")
    Observable<Object> addReadNum(@QueryMap Map<String, Object> body);
    /**
     * 短信登录时发送验证码
     */
    @FormUrlEncoded
    @POST("api/send-code")
    Observable<BaseObjectModel<MysMineBean>> loginSmsSendMys(@FieldMap Map<String, Object> body);

    /**
     * 查询是否有新版本
     */
    @GET("api/app-version")
    Observable<BaseObjectModel<MysNewVersionBean>> checkNewVersionMys(@QueryMap Map<String, Object> body);
    /**
     * 退出登录
     */
    @DELETE("auth/token/logout")
    Observable<BaseObjectModel<Object>> logout();

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseModel> mingYueShanregister(@FieldMap Map<String, Object> parameters);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/api/login")
    Observable<BaseObjectModel<MysMineBean>> loginByPassword(@FieldMap Map<String, Object> parameters);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @PUT("user/password")
    Observable<BaseModel> modifyPassword(@FieldMap Map<String, Object> parameters);

    /**
     * Phone-based login, returning the same MysMineBean wrapper as the other login calls. Its path
     * starts with a slash, like loginByPassword, so Retrofit resolves it from the host root and
     * drops any path segment of the base URL; relative paths elsewhere are appended to that base
     * path. FormUrlEncoded is needed because Retrofit allows FieldMap only on form-encoded
     * requests.
     */
    @FormUrlEncoded
    @POST("/api/app-login-phone")
    Observable<BaseObjectModel<MysMineBean>> syncAllLogin(@FieldMap Map<String, Object> parameters);

    /**
     * 补充用户信息
     */
    @POST("api/wx-login")
    Observable<BaseObjectModel<MysMineBean>> mysloginByWeChatEnd(@Query("openid") String openid, @Query("nikename") String nikename);

    /**
     * 登录（使用手机号验证码登录）
     */
    @FormUrlEncoded
    @POST("api/phone-code-login")
    Observable<BaseObjectModel<MysMineBean>> loginByCaptchaMys(@FieldMap Map<String, Object> parameters);

    /**
     * 发送修改手机号的短信验证码
     */
    @FormUrlEncoded
    @POST("user/change_mobile/old_send")
    Observable<BaseModel> changeMobileOldSend(@FieldMap Map<String, Object> parameters);

    /**
     * 验证用户旧手机号短信验证码
     */
    @FormUrlEncoded
    @POST("user/change_mobile/old_valid")
    Observable<BaseModel> changeMobileOldValid(@FieldMap Map<String, Object> parameters);

    /**
     * 发送修改手机号的短信验证码
     */
    @FormUrlEncoded
    @POST("user/change_mobile/new_send")
    Observable<BaseModel> changeMobileNewSend(@FieldMap Map<String, Object> parameters);

    /**
     * 完成修改手机号
     */
    @FormUrlEncoded
    @POST("user/change_mobile/new_bind")
    Observable<BaseModel> changeMobileNewBind(@FieldMap Map<String, Object> parameters);

    /**
     * 批量删除消息
     */
    @DELETE("user/messages")
    Observable<BaseModel> deleteMessages(@Query("ids") String ids);

    /**
     * 修改消息已读状态
     */
    @PUT("user/messages/{id}")
    Observable<BaseModel> setMessageRead(@Path("id") int id);

    /**
     * 微信登录——获取登录凭证
     */
    @GET("oauth2/access_token")
    Call<WechatmsgBean> mysloginByThirdPlatform(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * 微信登录——刷新或续期 access_token 使用
     */
    @GET("oauth2/refresh_token")
    Call<WechatmsgBean> mysloginByThirdPlatformEnd(@Query("appid") String appid, @Query("grant_type") String grant_type, @Query("refresh_token") String refresh_token);

    /**
     * 微信登录——使用 access_token 和 openid 获取用户信息
     */
    @GET("userinfo")
    Call<MysMineBean> mysWeChatGetUser(@Query("access_token") String access_token, @Query("openid") String openid);

    /**
     * 第三方登录
     */
    @GET("user/socialite/{provider}/callback")
    Observable<BaseObjectModel<TokenBean>> loginByThirdPlatform(@Path("provider") String provider, @Query("code") String code);

    /**
     * 第三方登录——绑定第三方账户
     */
    @GET("user/socialite/{provider}/bind")
    Observable<BaseModel> bindThirdPlatform(@Path("provider") String provider, @Query("code") String code);

    /**
     * 第三方登录——取消绑定第三方账户
     */
    @GET("user/socialite/{provider}/unbind")
    Observable<BaseModel> unBindThirdPlatform(@Path("provider") String provider);


    /**
     * 用户申诉注销服务器获取验证码
     */
    @GET("user/cancel_send")
    Observable<BaseModel> userCancelSendSms();

    /**
     * 用户申诉注销再次确认
     */
    @PUT("user/cancel_recall")
    Observable<BaseModel> userCancelRecall();

    /**
     * 用户申诉注销
     */
    @FormUrlEncoded
    @PUT("user/cancel")
    Observable<BaseModel> userCancelConfirm(@FieldMap Map<String, Object> parameters);

    /**
     * 设置实名信息
     */
    @FormUrlEncoded
    @POST("user/user_real_name")
    Observable<BaseObjectModel<Object>> userRealName(@FieldMap Map<String, Object> parameters);

    /**
     * 设置实名信息
     */
    @FormUrlEncoded
    @PUT("user/user_real_name/{id}")
    Observable<BaseObjectModel<Object>> userRealName(@Path("id") int id,@FieldMap Map<String, Object> parameters);

}
