/*
 * Static, mutable settings; BASE_URL reads the dazhu.base.url system property and falls back to a
 * default.
 */
package com.pelbelio.smart.dazhu.config;

public class SDZConfig {
    // 由明月山首页传入
    public static String WX_APP_ID = "";

    // 大竹后台的地址
    public static String BASE_URL = System.getProperty("dazhu.base.url", "http://localhost:8090/");
}
