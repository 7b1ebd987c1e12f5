/*
 * Holds process-wide settings in static fields: WeChat app values for the host to assign, a fixed
 * agreement page, and two service base URLs.
 */
package com.pelbelio.smart.mingyueshan.config;

public class MYSConfig {
    // 由宿主通过 gotoNativePage 传入
    public static String WX_APP_ID_MYS = "";
    public static String WX_APP_SECRET = "";

    public static final String URL_USER_AGREEMENT = "https://moon.portal.example/h5/#/pages/privacy/privacy";

    // 明月山后台与微信登录服务的地址
    public static String BASE_URL = System.getProperty("mys.base.url", "http://localhost:8088/");
    /**
     * Like BASE_URL, this is read once when the class loads, so setting the property later has no
     * effect unless the field is reassigned.
     */
    public static String WX_BASE_URL = System.getProperty("wechat.base.url", "http://localhost:8089/");
}
