/*
 * Holds the WeChat user info values nickname, headimgurl and unionid as plain strings.
 */
package com.zenreria.app.auxiliarypolice.bean;

/**
 * WeChat user info.
 */
public class WXUserInfo {
    public String nickname;
    public String headimgurl;
    public String unionid;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
