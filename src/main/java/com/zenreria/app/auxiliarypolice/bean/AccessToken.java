/*
 * Holds the access token and openid taken from WeChat's answer to an authorisation code.
 */
package com.zenreria.app.auxiliarypolice.bean;

/**
 * WeChat OAuth answer to an authorisation code.
 */
public class AccessToken {
    public String access_token;
    public String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
