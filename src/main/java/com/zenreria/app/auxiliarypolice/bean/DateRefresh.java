/*
 * Holds one int day, which stays 0 until setDay is called.
 */
package com.zenreria.app.auxiliarypolice.bean;

public class DateRefresh {

    public int day;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
