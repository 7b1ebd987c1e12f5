/*
 * Extends IOException with a string code kept beside the message, so callers can tell it apart by
 * type.
 */
package com.pelbelio.smart.mingyueshan.network;

import java.io.IOException;

/**
 * 接口返回无法使用时的错误，message 直接展示给用户
 */
public class MysApiException extends IOException {
    private final String code;

    public MysApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
