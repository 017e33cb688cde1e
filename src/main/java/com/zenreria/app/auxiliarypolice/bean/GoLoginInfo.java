/*
 * Carries a success flag with the registered account and password, so a receiver can fill in the
 * login form without the user typing them again.
 */
package com.zenreria.app.auxiliarypolice.bean;

/**
 * Event: registration succeeded; carries the account and password for the login form.
 */
public class GoLoginInfo {
    public boolean success;
    public String account;
    public String password;

    public GoLoginInfo(boolean success, String account, String password) {
        this.success = success;
        this.account = account;
        this.password = password;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
