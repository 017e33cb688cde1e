/*
 * Holds a Long id with four ints (type, level, chapter and lastposition). It is built whole by the
 * five-argument constructor, or built empty and filled through setters.
 */
package com.zenreria.app.auxiliarypolice.bean;

public class LastLoction {
    /**
     * 最后做题位置
     */
    public Long id;
    public int type;
    public int level;
    /**
     * chapter is an int here, while the question beans keep chapter as a String, so moving a value
     * between them needs a conversion.
     */
    public int chapter;
    /**
     * Stays 0 when the no-arg constructor is used and no setter runs.
     */
    public int lastposition;

    public LastLoction(Long id, int type, int level, int chapter, int lastposition) {
        this.id = id;
        this.type = type;
        this.level = level;
        this.chapter = chapter;
        this.lastposition = lastposition;
    }

    public LastLoction() {
    }

    public int getChapter() {
        return chapter;
    }

    public Long getId() {
        return id;
    }

    public int getLastposition() {
        return lastposition;
    }

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastposition(int lastposition) {
        this.lastposition = lastposition;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setType(int type) {
        this.type = type;
    }
}
