/*
 * One stored search: content is the term, date is the time of the last search, and level is the
 * bank it belongs to.
 */
package com.zenreria.app.auxiliarypolice.bean;

import java.util.Date;

/**
 * A search term of one level, with the time it was last searched; stored by greenDAO.
 */
public class HistorySearch {
    /**
     * A boxed Long, so the id can be null before the row has one.
     */
    public Long id;
    public String content;
    public Date date;
    /**
     * A primitive, so a HistorySearch made with the empty constructor has level 0 until setLevel
     * runs.
     */
    public int level;

    public HistorySearch(Long id, String content, Date date, int level) {
        this.id = id;
        this.content = content;
        this.date = date;
        this.level = level;
    }

    public HistorySearch() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
