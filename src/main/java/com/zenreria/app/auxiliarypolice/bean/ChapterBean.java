/*
 * Non-serializable holder of three strings, title, chapter and nandu, set once through the
 * constructor and changeable through setters.
 */
package com.zenreria.app.auxiliarypolice.bean;

public class ChapterBean {

    public String title;
    public String chapter;
    public String nandu;

    /**
     * The argument order is title, chapter, nandu. All three are Strings, so a swapped call still
     * compiles.
     */
    public ChapterBean(String title, String chapter, String nandu) {
        this.title = title;
        this.chapter = chapter;
        this.nandu = nandu;
    }

    public String getChapter() {
        return chapter;
    }

    public String getNandu() {
        return nandu;
    }

    public String getTitle() {
        return title;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setNandu(String nandu) {
        this.nandu = nandu;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
