/*
 * Carries the outcome of a WeChat authorisation: success says whether it worked, and code holds
 * the authorisation code.
 */
package com.zenreria.app.auxiliarypolice.bean;

/**
 * Event: WeChat returned an authorisation code.
 */
public class WxEntryCode {
    public boolean success;
    public String code;

    public WxEntryCode(boolean success, String code) {
        this.success = success;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }
}
