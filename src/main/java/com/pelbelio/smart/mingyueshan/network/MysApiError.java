/*
 * Maps client-side errors to string codes, the same type MysApiException carries.
 */
package com.pelbelio.smart.mingyueshan.network;

/**
 * 客户端自己的错误码
 */
public enum MysApiError {
    // 返回内容无法解析
    FAIL("-1");

    private final String code;

    MysApiError(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
