/*
 * Upload reply that exposes only the file name field.
 */
package com.pelbelio.smart.mingyueshan.bean;

/**
 * 图片上传结果：服务端保存的文件名
 */
public class UploadFileResultBean {
    private String file;

    public String getFile() {
        return file;
    }
}
