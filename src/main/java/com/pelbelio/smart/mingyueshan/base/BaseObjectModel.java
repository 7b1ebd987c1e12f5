/*
 * Adds a typed payload of type T to BaseModel's fields.
 */
package com.pelbelio.smart.mingyueshan.base;

/**
 * 带数据的接口返回：{"code":200,"msg":"...","data":...}
 */
public class BaseObjectModel<T> extends BaseModel {
    public T data;
}
