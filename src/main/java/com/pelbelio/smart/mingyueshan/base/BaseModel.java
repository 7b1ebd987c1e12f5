/*
 * Response envelope fields, extended by BaseObjectModel for replies that carry data.
 */
package com.pelbelio.smart.mingyueshan.base;

/**
 * 接口返回的公共部分：{"code":200,"msg":"..."}
 */
public class BaseModel {
    public int code;
    public String msg;
}
