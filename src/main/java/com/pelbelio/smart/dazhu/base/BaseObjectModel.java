/*
 * Wraps a response's status code, message and payload typed by T.
 */
package com.pelbelio.smart.dazhu.base;

/**
 * 接口返回：{"code":200,"msg":"...","data":...}
 */
public class BaseObjectModel<T> {
    public int code;
    public String msg;
    public T data;
}
