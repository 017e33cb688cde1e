/*
 * Flat record of seven ints: id, type, isCheck, isLimit, times, isOpenAd and isOpenShare, all set
 * together by the constructor.
 */
package com.zenreria.app.auxiliarypolice.bean;

public class Setting {
    public int id;
    public int type;
    /**
     * The is-prefixed fields are ints rather than booleans, so callers compare numbers. The class
     * defines no meaning for particular values and checks none.
     */
    public int isCheck;
    public int isLimit;
    public int times;
    public int isOpenAd;
    public int isOpenShare;

    /**
     * There are seven int parameters in a row, so any swap compiles and arguments must follow this
     * exact order. No no-arg constructor exists.
     */
    public Setting(int id, int type, int isCheck, int isLimit, int times, int isOpenAd,int isOpenShare) {
        this.id = id;
        this.type = type;
        this.isCheck = isCheck;
        this.isLimit = isLimit;
        this.times = times;
        this.isOpenAd = isOpenAd;
        this.isOpenShare = isOpenShare;
    }

    public int getId() {
        return id;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public int getIsOpenAd() {
        return isOpenAd;
    }

    public int getIsOpenShare() {
        return isOpenShare;
    }

    public int getTimes() {
        return times;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public void setIsOpenAd(int isOpenAd) {
        this.isOpenAd = isOpenAd;
    }

    public void setIsOpenShare(int isOpenShare) {
        this.isOpenShare = isOpenShare;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setType(int type) {
        this.type = type;
    }
}
