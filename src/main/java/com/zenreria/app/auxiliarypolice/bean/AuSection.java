/*
 * Serializable holder that pairs an int type and an int imgStart with a text value. The question
 * beans keep lists of these as optionList, which is why it must be Serializable.
 */
package com.zenreria.app.auxiliarypolice.bean;

import java.io.Serializable;

public class AuSection implements Serializable {

    public int type;
    public String auSectionInfo;
    public int imgStart;

    /**
     * There is no no-arg constructor, so every instance needs all three values up front.
     */
    public AuSection(int type, String auSectionInfo, int imgStart) {
        this.type = type;
        this.auSectionInfo = auSectionInfo;
        this.imgStart = imgStart;
    }

    public String getAuSectionInfo() {
        return auSectionInfo;
    }

    public int getImgStart() {
        return imgStart;
    }

    public int getType() {
        return type;
    }

    public void setAuSectionInfo(String auSectionInfo) {
        this.auSectionInfo = auSectionInfo;
    }

    public void setImgStart(int imgStart) {
        this.imgStart = imgStart;
    }

    public void setType(int type) {
        this.type = type;
    }
}
