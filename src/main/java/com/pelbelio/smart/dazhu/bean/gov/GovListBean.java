/*
 * Government notice record exposed only through getters: id, publisher, title, tag and content,
 * with publish and creation times kept as plain strings. MainActivity hands lists of these to
 * GovListAdapter.
 */
package com.pelbelio.smart.dazhu.bean.gov;

public class GovListBean {
    private int id;
    private String publisher;
    private String title;
    private String tag;
    private String content;
    private String publish_at;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }

    public String getPublish_at() {
        return publish_at;
    }

    public String getCreated_at() {
        return created_at;
    }
}
