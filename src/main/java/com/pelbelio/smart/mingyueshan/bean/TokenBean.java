/*
 * Holds a single public access_token string.
 */
package com.pelbelio.smart.mingyueshan.bean;

/**
 * 第三方登录返回的凭证
 */
public class TokenBean {
    public String access_token;
}
