/*
 * Signals to its receivers that a login finished, carrying only the success flag.
 */
package com.zenreria.app.auxiliarypolice.bean;

/**
 * Event: a login finished; the session is already stored.
 */
public class LoginSuccess {
    public boolean success;

    public LoginSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
