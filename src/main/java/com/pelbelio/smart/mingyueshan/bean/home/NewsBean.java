/*
 * Getter-only holder for one article's fields. Numbers default to 0 and strings to null when
 * unset. It has no base class, so it is not a home list row itself; NewsHomeBean groups these into
 * one row of type 0.
 */
package com.pelbelio.smart.mingyueshan.bean.home;

/**
 * 新闻（api/article 的一条）
 */
public class NewsBean {
    private int article_id;
    private String article_title;
    private String cover;
    private String time;
    private int article_read;
    private String address;
    private String article_url;

    public int getArticle_id() {
        return article_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public String getCover() {
        return cover;
    }

    public String getTime() {
        return time;
    }

    public int getArticle_read() {
        return article_read;
    }

    public String getAddress() {
        return address;
    }

    public String getArticle_url() {
        return article_url;
    }
}
