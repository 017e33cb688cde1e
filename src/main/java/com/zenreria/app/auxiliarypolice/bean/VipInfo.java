/*
 * Wraps the single VIP flag, which receivers read through isVip.
 */
package com.zenreria.app.auxiliarypolice.bean;

/**
 * Event: the server's VIP answer has been stored.
 */
public class VipInfo {
    public boolean vip;

    public VipInfo(boolean vip) {
        this.vip = vip;
    }

    public boolean isVip() {
        return vip;
    }
}
