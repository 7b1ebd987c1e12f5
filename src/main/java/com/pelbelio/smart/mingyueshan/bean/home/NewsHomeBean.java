/*
 * Home list row of type 0 holding a list of news articles, stored as given.
 */
package com.pelbelio.smart.mingyueshan.bean.home;

import java.util.List;

/**
 * 首页新闻行
 */
public class NewsHomeBean extends BaseHomeBean {
    private final List<NewsBean> newsBeans;

    public NewsHomeBean(List<NewsBean> newsBeans) {
        this.newsBeans = newsBeans;
    }

    public List<NewsBean> getNewsBeans() {
        return newsBeans;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
