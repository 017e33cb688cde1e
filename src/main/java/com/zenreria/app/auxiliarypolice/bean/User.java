/*
 * Holds the token, phone and payment flag read from the login answer, exposed through getters.
 */
package com.zenreria.app.auxiliarypolice.bean;

/**
 * The user in the server's login answer; isPay 1 means VIP.
 */
public class User {
    public String token;
    public String phone;
    public int isPay;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public int getIsPay() {
        return isPay;
    }
}
