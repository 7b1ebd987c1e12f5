/*
 * User profile of id, mobile, nickname and avatar. Only nickname and avatar have setters, so id
 * and mobile can't be changed through this class's methods.
 */
package com.pelbelio.smart.dazhu.bean;

public class UserProfileResBean {
    private int id;
    private String mobile;
    private String nickname;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
