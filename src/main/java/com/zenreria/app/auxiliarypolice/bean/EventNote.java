/*
 * Pairs the saved note text with the id of its question, so a receiver can match the note to the
 * question it shows.
 */
package com.zenreria.app.auxiliarypolice.bean;

/**
 * Event: a note was saved for the question with this id.
 */
public class EventNote {
    public String note;
    public String id;

    public EventNote(String note, String id) {
        this.note = note;
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public String getId() {
        return id;
    }
}
