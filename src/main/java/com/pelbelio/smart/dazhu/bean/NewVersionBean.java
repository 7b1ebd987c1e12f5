/*
 * Version-check payload exposed only through getters; MainActivity compares getVersion with the
 * installed version name and passes the whole bean to NewVersionDialog.
 */
package com.pelbelio.smart.dazhu.bean;

public class NewVersionBean {
    private String version;
    private String note;
    // 1：强制更新
    private int is_force;
    private String download_url;

    public String getVersion() {
        return version;
    }

    public String getNote() {
        return note;
    }

    public int getIs_force() {
        return is_force;
    }

    public String getDownload_url() {
        return download_url;
    }
}
