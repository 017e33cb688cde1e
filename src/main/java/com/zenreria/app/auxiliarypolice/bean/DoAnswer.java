/*
 * Pairs an Integer array with a position, pos. The constructor stores the caller's array itself,
 * so later writes on either side are shared.
 */
package com.zenreria.app.auxiliarypolice.bean;

public class DoAnswer {

    public Integer[] intents;
    public int pos;

    public DoAnswer(Integer[] intents, int pos) {
        this.intents = intents;
        this.pos = pos;
    }

    public Integer[] getIntents() {
        return intents;
    }

    public int getPos() {
        return pos;
    }

    public void setIntents(Integer[] intents) {
        this.intents = intents;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
