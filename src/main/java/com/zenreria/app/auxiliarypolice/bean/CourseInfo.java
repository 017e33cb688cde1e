/*
 * Serializable listing record for a course: nine String fields plus an int id. It is filled only
 * through the ten-argument constructor and can then be changed through setters.
 */
package com.zenreria.app.auxiliarypolice.bean;

import java.io.Serializable;

public class CourseInfo implements Serializable {

    /**
     * Counts and money are Strings, so they can be shown as given but need parsing before any
     * arithmetic or numeric sort.
     */
    public String  imgUrl,courseName,lab1,lab2,courseNum,commentNum,buyNum,money,indexUrl;
    /**
     * id is the only int field, and it is the last constructor argument.
     */
    public int id;

    /**
     * All of these String parameters share one type, so a positional mix-up, for example between
     * courseNum and commentNum, compiles silently. There is no no-arg constructor.
     */
    public CourseInfo(String imgUrl, String courseName, String lab1, String lab2, String courseNum, String commentNum, String buyNum, String money, String indexUrl, int id) {
        this.imgUrl = imgUrl;
        this.courseName = courseName;
        this.lab1 = lab1;
        this.lab2 = lab2;
        this.courseNum = courseNum;
        this.commentNum = commentNum;
        this.buyNum = buyNum;
        this.money = money;
        this.indexUrl = indexUrl;
        this.id = id;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIndexUrl() {
        return indexUrl;
    }

    public String getLab1() {
        return lab1;
    }

    public String getLab2() {
        return lab2;
    }

    public String getMoney() {
        return money;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIndexUrl(String indexUrl) {
        this.indexUrl = indexUrl;
    }

    public void setLab1(String lab1) {
        this.lab1 = lab1;
    }

    public void setLab2(String lab2) {
        this.lab2 = lab2;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
