/*
 * Carries the newly chosen level; senders set it with setLevel, since there is no constructor
 * argument.
 */
package com.zenreria.app.auxiliarypolice.bean;

/**
 * Event: the question bank level was switched.
 */
public class SwitchLevel {
    public int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
