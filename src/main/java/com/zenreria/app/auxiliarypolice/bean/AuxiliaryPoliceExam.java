/*
 * Serializable record of one exam question with practice statistics. It has the same question
 * fields as the collected and error beans, plus practice_times, correct_count, error_count, note
 * and two flags. Values are set through the constructor or setters and read through public fields
 * or getters. The counters are stored as given and never incremented here. options (nine zeros)
 * and optionList (empty) are created on each instance.
 */
package com.zenreria.app.auxiliarypolice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuxiliaryPoliceExam implements Serializable {

    /**
     * Shares its value with the other question beans, and Java serialization rejects stored
     * objects whose value differs.
     */
    public static final long serialVersionUID = 4359709211352400087L;
    public String id;//题目的id、问题、类型、难度、答案、题目解析、题目的题库分类
    /**
     * ids is the Long key, kept apart from the String id, and it is null after the no-arg
     * constructor.
     */
    public Long ids;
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
    /**
     * These are plain counters. The bean neither updates them nor ties them together, so callers
     * own any rule linking correct_count and error_count to practice_times.
     */
    public int practice_times,correct_count, error_count;
    public String note;
    /**
     * Both default to false. Neither constructor sets them, so only the setters or direct field
     * writes change them.
     */
    public boolean isanswer, isNext;
    /**
     * getOptions returns this same array, not a copy.
     */
    public Integer[] options = {0, 0, 0, 0, 0, 0, 0, 0, 0};
    public List<AuSection> optionList = new ArrayList<>();

    /**
     * correct_count is the last parameter, after note, while errorCount sits before note. Swapping
     * the int arguments still compiles, so calls must match this order. fenxi also precedes
     * answer, and section precedes chapterName.
     */
    public AuxiliaryPoliceExam(Long ids, String id, String title, int type, int level, String fenxi, String answer, String selection, String chapter, String section, String chapterName, String sectionName, String courseName, int num, int practiceTimes, int errorCount, String note, int correct_count) {
        this.ids = ids;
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
        this.practice_times = practiceTimes;
        this.error_count = errorCount;
        this.note = note;
        this.correct_count = correct_count;
    }

    public AuxiliaryPoliceExam() {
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

    public int getCorrect_count() {
        return correct_count;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getError_count() {
        return error_count;
    }

    public String getFenxi() {
        return fenxi;
    }

    public String getId() {
        return id;
    }

    public Long getIds() {
        return ids;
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

    public int getPractice_times() {
        return practice_times;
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

    /**
     * Paired with setNext, so bean-style tools see this flag as the property next rather than
     * isNext.
     */
    public boolean isNext() {
        return isNext;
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

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setError_count(int error_count) {
        this.error_count = error_count;
    }

    public void setFenxi(String fenxi) {
        this.fenxi = fenxi;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public void setIsanswer(boolean isanswer) {
        this.isanswer = isanswer;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNext(boolean next) {
        isNext = next;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Replaces the list reference, so passing null makes getOptionList return null.
     */
    public void setOptionList(List<AuSection> optionList) {
        this.optionList = optionList;
    }

    public void setOptions(Integer[] options) {
        this.options = options;
    }

    public void setPractice_times(int practice_times) {
        this.practice_times = practice_times;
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
