/*
 * Immutable banner item. Its type doubles as MediaVideoBannerAdapter's view type, and
 * BannerVideoManager gives TYPE_VIDEO items a delayed autoplay.
 */
package com.pelbelio.smart.mingyueshan.bean.home;

/**
 * 轮播的一项：图片或视频
 */
public class MysBannerBean {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private final int type;
    // 图片地址或视频地址
    private final String url;
    // 视频封面
    private final String cover;

    public MysBannerBean(int type, String url, String cover) {
        this.type = type;
        this.url = url;
        this.cover = cover;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The shown adapter reads this only for video cells.
     */
    public String getCover() {
        return cover;
    }
}
