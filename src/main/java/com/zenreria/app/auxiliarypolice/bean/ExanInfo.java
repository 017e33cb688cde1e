/*
 * Plain record of a Long id, sort, timeCost, level and a datetime string. It is built whole by the
 * constructor, or built empty and filled through setters.
 */
package com.zenreria.app.auxiliarypolice.bean;

public class ExanInfo {
    public int sort;
    /**
     * id is a boxed Long, so it is null after the no-arg constructor.
     */
    public Long id;
    public int timeCost;
    public int level;
    /**
     * datetime is text, so ordering by it is lexical unless a caller parses it.
     */
    public String datetime;

    /**
     * id comes first here even though sort is declared first. sort, timeCost and level are all
     * ints, so their order must match this signature.
     */
    public ExanInfo(Long id, int sort, int timeCost, int level, String datetime) {
        this.id = id;
        this.sort = sort;
        this.timeCost = timeCost;
        this.level = level;
        this.datetime = datetime;
    }

    public ExanInfo() {
    }

    public String getDatetime() {
        return datetime;
    }

    public Long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getSort() {
        return sort;
    }

    public int getTimeCost() {
        return timeCost;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTimeCost(int timeCost) {
        this.timeCost = timeCost;
    }
}
