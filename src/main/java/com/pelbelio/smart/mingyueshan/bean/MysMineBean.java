/*
 * Holder for one user's member fields and WeChat profile fields, exposed only through getters.
 * There are no setters or constructor arguments.
 */
package com.pelbelio.smart.mingyueshan.bean;

/**
 * 登录用户信息（明月山后台的会员信息与微信用户信息共用）
 */
public class MysMineBean {
    private String member_id;
    private String member_name;
    private String member_mobile;
    private String member_avatar;
    /**
     * MYSAPP.mysToken stores a whole MysMineBean, this field included.
     */
    private String token;

    // 微信用户信息
    private String openid;
    private String nickname;
    /**
     * Stays 0 when no value was assigned.
     */
    private int sex;
    private String headimgurl;
    private String province;
    private String city;
    private String country;

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getToken() {
        return token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }
}
