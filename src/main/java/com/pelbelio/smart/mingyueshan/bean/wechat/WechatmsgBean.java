/*
 * Getter-only holder for three token reply fields: the access token, the refresh token and the
 * user's openid.
 */
package com.pelbelio.smart.mingyueshan.bean.wechat;

/**
 * 微信 oauth2 换取或刷新 access_token 的返回
 */
public class WechatmsgBean {
    private String access_token;
    private String refresh_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getOpenid() {
        return openid;
    }
}
