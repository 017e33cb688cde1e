/*
 * Serializable record of one wrongly answered question. It carries the same question fields as the
 * collected-question bean, plus errorAnswer, date and note. Values go in through the
 * seventeen-argument constructor or the setters and come out through public fields or getters, and
 * nothing is validated or derived. options starts as nine zeros and optionList as an empty list on
 * each instance.
 */
package com.zenreria.app.auxiliarypolice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuErrorQuestion implements Serializable {

    /**
     * Same serialVersionUID as AuCollectQuestion and AuxiliaryPoliceExam. Altering it breaks
     * reading objects serialized with the current value.
     */
    public static final long serialVersionUID = 4359709211352400087L;
    public String id;//题目的id、问题、类型、难度、答案、题目解析、题目的题库分类
    /**
     * errorId is a boxed Long, so it is null after the no-arg constructor.
     */
    public Long errorId;
    public String title;
    public int type;
    public int level;
    public String answer;
    public String selection;
    public String fenxi;
    public String chapter;
    public String chapterName;
    public String section;
    public String sectionName;
    public String courseName;
    public int num;
    public boolean isanswer;//是否回答
    /**
     * getOptions returns this array itself, so callers that mark slots modify the bean's state
     * directly.
     */
    public Integer[] options = {0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Elements must stay Serializable for the bean to serialize, and AuSection is.
     */
    public List<AuSection> optionList = new ArrayList<>();
    /**
     * date is kept as a String, so any ordering or comparison by date is textual unless a caller
     * parses it.
     */
    public String errorAnswer, date, note;


    /**
     * Arguments follow this order, not the field order: fenxi comes before answer, section before
     * chapterName, and errorAnswer, date and note come last. isanswer, options and optionList keep
     * their field defaults.
     */
    public AuErrorQuestion(Long errorId, String id, String title, int type, int level, String fenxi, String answer, String selection, String chapter, String section, String chapterName, String sectionName, String courseName, int num,String errorAnswer,String date,String note) {
        this.errorId = errorId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.level = level;
        this.fenxi = fenxi;
        this.answer = answer;
        this.selection = selection;
        this.chapter = chapter;
        this.section = section;
        this.chapterName = chapterName;
        this.sectionName = sectionName;
        this.courseName = courseName;
        this.num = num;
        this.errorAnswer = errorAnswer;
        this.date = date;
        this.note = note;
    }

    /**
     * Strings stay null and ints stay 0 until setters fill them.
     */
    public AuErrorQuestion() {
    }

    public String getAnswer() {
        return answer;
    }

    public String getChapter() {
        return chapter;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDate() {
        return date;
    }

    public String getErrorAnswer() {
        return errorAnswer;
    }

    public Long getErrorId() {
        return errorId;
    }

    public String getFenxi() {
        return fenxi;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getNote() {
        return note;
    }

    public int getNum() {
        return num;
    }

    public List<AuSection> getOptionList() {
        return optionList;
    }

    public Integer[] getOptions() {
        return options;
    }

    public String getSection() {
        return section;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSelection() {
        return selection;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isIsanswer() {
        return isanswer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setErrorAnswer(String errorAnswer) {
        this.errorAnswer = errorAnswer;
    }

    public void setErrorId(Long errorId) {
        this.errorId = errorId;
    }

    public void setFenxi(String fenxi) {
        this.fenxi = fenxi;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsanswer(boolean isanswer) {
        this.isanswer = isanswer;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOptionList(List<AuSection> optionList) {
        this.optionList = optionList;
    }

    /**
     * Stores the given array reference, so later changes to the caller's array show up here.
     */
    public void setOptions(Integer[] options) {
        this.options = options;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }


}
