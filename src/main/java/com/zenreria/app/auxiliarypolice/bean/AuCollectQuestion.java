/*
 * Plain serializable record of one saved question: identifiers, text, answer, fenxi, chapter,
 * section and course labels, and per-question answering state. Data enters through the
 * fifteen-argument constructor or the setters and leaves through public fields or getters, and no
 * method computes or checks anything. options and optionList are filled on every instance (nine
 * zeros and an empty list), so they stay non-null unless a setter replaces them with null.
 */
package com.zenreria.app.auxiliarypolice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuCollectQuestion implements Serializable {

    /**
     * Java serialization compares this value when it reads a stored instance, so changing it stops
     * previously serialized objects from loading. AuErrorQuestion and AuxiliaryPoliceExam declare
     * the same number.
     */
    public static final long serialVersionUID = 4359709211352400087L;
    public String id;//题目的id、问题、类型、难度、答案、题目解析、题目的题库分类
    /**
     * collectId is a boxed Long kept apart from the String id, so it can be null, as it is after
     * the no-arg constructor.
     */
    public Long collectId;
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
     * There are nine slots, all 0 at construction. getOptions hands out this same array, so writes
     * through it change the bean, and neither constructor resets it.
     */
    public Integer[] options = {0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Serializing the bean also writes this list's elements, which works because AuSection is
     * Serializable. Each instance gets its own empty list, so instances never share it.
     */
    public List<AuSection> optionList = new ArrayList<>();

    public String note;


    /**
     * The parameter order differs from the field order (fenxi comes before answer, and section
     * before chapterName), so positional calls must follow this signature. isanswer, options and
     * optionList are not touched and keep their defaults.
     */
    public AuCollectQuestion(Long collectId, String id, String title, int type, int level, String fenxi, String answer, String selection, String chapter, String section, String chapterName, String sectionName, String courseName, int num,String note) {
        this.collectId = collectId;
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
        this.note = note;
    }

    /**
     * Leaves every reference field null except options and optionList, and every int at 0.
     */
    public AuCollectQuestion() {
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

    public Long getCollectId() {
        return collectId;
    }

    public String getCourseName() {
        return courseName;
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
        return this.note;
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

    public void setCollectId(Long collectId) {
        this.collectId = collectId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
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
     * Stores the passed array itself, not a copy, so later changes to the caller's array show up
     * in this bean.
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
