/*
 * New version details as public fields; is_force is an int.
 */
package com.pelbelio.smart.mingyueshan.bean;

/**
 * 新版本信息
 */
public class MysNewVersionBean {
    public String version;
    public String note;
    public int is_force;
    public String download_url;
}
