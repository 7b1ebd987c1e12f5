/*
 * Home list row of type 1 carrying the banner items. The list reference is final and stored as
 * given.
 */
package com.pelbelio.smart.mingyueshan.bean.home;

import java.util.List;

/**
 * 首页轮播行
 */
public class BannerHomeBean extends BaseHomeBean {
    private final List<MysBannerBean> bannerItemBeans;

    public BannerHomeBean(List<MysBannerBean> bannerItemBeans) {
        this.bannerItemBeans = bannerItemBeans;
    }

    public List<MysBannerBean> getBannerItemBeans() {
        return bannerItemBeans;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
