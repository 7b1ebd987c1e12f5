/*
 * Lets a page start WeChat authorization and receive the code. getWxLoginAuth records the page in
 * a static field. WXEntryActivity later passes the code to the static onWxAuthCode, which forwards
 * it with channel "wechat" to that page. onDestroy clears the field only while it still points at
 * the destroyed page.
 */
package com.pelbelio.smart.mingyueshan.ui.base;

import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.mingyueshan.config.MYSConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 可以第三方（微信）授权登录的页面：微信把授权 code 交给 wxapi.WXEntryActivity，
 * 再经 onWxAuthCode 回到发起授权的页面
 */
public abstract class BaseThirdPlatformActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    // 正在等待微信授权结果的页面
    private static BaseThirdPlatformActivity<?> authActivity;

    protected abstract void thirdLoginSuccessCallback(String channel, String code);

    /**
     * 拉起微信授权
     */
    protected void getWxLoginAuth() {
        // Last caller wins: a second page starting auth replaces the first as receiver.
        authActivity = this;
        IWXAPI api = WXAPIFactory.createWXAPI(this, MYSConfig.WX_APP_ID_MYS);
        api.registerApp(MYSConfig.WX_APP_ID_MYS);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    /**
     * 微信授权成功后由 WXEntryActivity 调用
     */
    public static void onWxAuthCode(String code) {
        // If the requesting page was destroyed before the code arrived, the code is dropped.
        if (authActivity != null) {
            authActivity.thirdLoginSuccessCallback("wechat", code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer requester registered when an older page is destroyed.
        if (authActivity == this) {
            authActivity = null;
        }
    }
}
