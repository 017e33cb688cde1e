/*
 * Holds one day on which the app was used, as text, with an optional numeric id.
 */
package com.zenreria.app.auxiliarypolice.bean;

/**
 * A day (yyyy-MM-dd) on which the app was used; one row per day, stored by greenDAO.
 */
public class StudyDay {
    public Long id;
    /**
     * In yyyy-MM-dd form string order equals date order, so days sort correctly as text.
     */
    public String day;

    public StudyDay(Long id, String day) {
        this.id = id;
        this.day = day;
    }

    public StudyDay() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
