/*
 * Static fields shared across the plugin, with no synchronization. BannerVideoManager compares
 * mediaVideoBannerAdapter with its own adapter to decide whether its paging timer keeps running.
 */
package com.pelbelio.smart.mingyueshan.app;

import com.pelbelio.smart.mingyueshan.adapter.mingyueshanbanner.MediaVideoBannerAdapter;
import com.pelbelio.smart.mingyueshan.bean.MysMineBean;

/**
 * 插件内全局共享的状态
 */
public class MYSAPP {
    // 登录信息，未登录时为 null
    public static MysMineBean mysToken;
    // 当前用户资料
    public static MysMineBean data;
    public static int pixValue;
    public static boolean isLoginByPassword;
    public static boolean isLoginByCaptcha;
    // 首页轮播，离开首页前用它停止视频
    public static MediaVideoBannerAdapter mediaVideoBannerAdapter;
    public static int existBtnCount;
    public static int newsStatus;
    public static boolean isMingYueShanPage;
}
