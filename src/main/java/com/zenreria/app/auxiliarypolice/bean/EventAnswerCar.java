/*
 * Carries one picked question index from the answer card to its receivers.
 */
package com.zenreria.app.auxiliarypolice.bean;

/**
 * Event: a question was picked on the answer card (0-based position).
 */
public class EventAnswerCar {
    public int pos;

    public EventAnswerCar(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
