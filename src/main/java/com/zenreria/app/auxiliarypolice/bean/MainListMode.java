/*
 * Pairs an int mainPic with a mainItemTitle string, both given at construction.
 */
package com.zenreria.app.auxiliarypolice.bean;

public class MainListMode {

    public int mainPic;
    public String mainItemTitle;

    /**
     * This is the only constructor, so both values are required, and setters can change them
     * later.
     */
    public MainListMode(int mainPic, String mainItemTitle) {
        this.mainPic = mainPic;
        this.mainItemTitle = mainItemTitle;
    }

    public String getMainItemTitle() {
        return mainItemTitle;
    }

    public int getMainPic() {
        return mainPic;
    }

    public void setMainItemTitle(String mainItemTitle) {
        this.mainItemTitle = mainItemTitle;
    }

    public void setMainPic(int mainPic) {
        this.mainPic = mainPic;
    }
}
