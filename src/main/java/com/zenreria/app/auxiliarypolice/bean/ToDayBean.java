/*
 * Holds the three display strings of one daily-practice row: title, difficulty and date, all set
 * in the constructor.
 */
package com.zenreria.app.auxiliarypolice.bean;

/**
 * One row of the daily-practice list on the home screen.
 */
public class ToDayBean {
    public String toDayTitle;
    public String toDayDifficulty;
    public String toDayDate;

    public ToDayBean(String toDayTitle, String toDayDifficulty, String toDayDate) {
        this.toDayTitle = toDayTitle;
        this.toDayDifficulty = toDayDifficulty;
        this.toDayDate = toDayDate;
    }

    public String getToDayTitle() {
        return toDayTitle;
    }

    public String getToDayDifficulty() {
        return toDayDifficulty;
    }

    public String getToDayDate() {
        return toDayDate;
    }
}
