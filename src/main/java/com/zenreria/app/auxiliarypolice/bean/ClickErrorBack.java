/*
 * Carries one boolean, isClick, set at construction and readable or changeable later.
 */
package com.zenreria.app.auxiliarypolice.bean;

public class ClickErrorBack {

    public boolean isClick;

    public ClickErrorBack(boolean isClick) {
        this.isClick = isClick;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
