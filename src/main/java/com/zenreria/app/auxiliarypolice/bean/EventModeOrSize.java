/*
 * Carries an int size and a night flag together, both given to the constructor. setNight and
 * isNight expose the flag as the bean property night.
 */
package com.zenreria.app.auxiliarypolice.bean;

public class EventModeOrSize {

    public int size;
    public boolean isNight;

    public EventModeOrSize(int size, boolean isNight) {
        this.size = size;
        this.isNight = isNight;
    }

    public int getSize() {
        return size;
    }

    public boolean isNight() {
        return isNight;
    }

    public void setNight(boolean night) {
        isNight = night;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
