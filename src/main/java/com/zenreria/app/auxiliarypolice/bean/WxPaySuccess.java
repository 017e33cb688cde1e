/*
 * Carries a single flag saying whether the WeChat payment succeeded.
 */
package com.zenreria.app.auxiliarypolice.bean;

/**
 * Event: WeChat reported the payment result.
 */
public class WxPaySuccess {
    public boolean paySuccess;

    public WxPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }
}
