/*
 * One feedback picture. The id is fixed at construction, while localPath and file start null and
 * are set later.
 */
package com.pelbelio.smart.mingyueshan.bean;

/**
 * 反馈页的图片：id 为 "-1" 时是添加图片的格子
 */
public class PictureBean {
    private final String id;
    /**
     * MysPictureAdapter loads this path for every item whose id is not "-1".
     */
    private String localPath;
    private String file;

    public PictureBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
