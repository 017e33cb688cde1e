/*
 * Serializable group of error questions under a title. The no-arg constructor leaves errorList
 * null, so readers must set it or check for null. Serializing needs a Serializable list
 * implementation and elements, which AuErrorQuestion is.
 */
package com.zenreria.app.auxiliarypolice.bean;

import java.io.Serializable;
import java.util.List;

public class ErrorList implements Serializable {

    public static final long serialVersionUID = 4359709211352400087L;

    public String title;
    public List<AuErrorQuestion> errorList;

    public ErrorList() {
    }

    public List<AuErrorQuestion> getErrorList() {
        return errorList;
    }

    public String getTitle() {
        return title;
    }

    public void setErrorList(List<AuErrorQuestion> errorList) {
        this.errorList = errorList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ErrorList(String title, List<AuErrorQuestion> errorList) {
        this.title = title;
        this.errorList = errorList;
    }
}
