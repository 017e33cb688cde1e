/*
 * Gives the practice tests their database reads and a shared teardown. limitOff starts a server
 * whose settings clear the trial limit, opens MainActivity so the app fetches them, and waits
 * until SpStore agrees. close() must run after every test so screens and any started server do not
 * carry into the next test.
 */
package com.zenreria.app.auxiliarypolice.practice;

import android.app.Activity;

import com.zenreria.app.auxiliarypolice.Screens;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.bean.AuxiliaryPoliceExam;
import com.zenreria.app.auxiliarypolice.dao.AuxiliaryPoliceExamDao;

import java.util.ArrayList;
import java.util.List;

import app.helper.SpStore;
import standin.server.AppServer;

/**
 * Helpers for the practice tests, on top of Screens and ExamPages: brings in the server's settings
 * with the trial limit off, reads stored questions; close() ends the screens and the server.
 */
final class PracticeScreens {

    /**
     * Stays null until limitOff runs, and close() stops it only then.
     */
    private AppServer server;

    /** The server answers with the trial limit off; MainActivity loads it as at every start. */
    void limitOff() throws Exception {
        server = AppServer.start(8080);
        server.setSettings(0, 0, 0, 0, 0);
        Activity main = Screens.startToMain();
        // The settings arrive asynchronously, so the test waits for SpStore to change instead of
        // checking at once.
        Screens.waitFor("settings", () -> !SpStore.isLimit(main));
    }

    void close() {
        Screens.closeAll();
        if (server != null) server.stop();
    }

    static AuxiliaryPoliceExam stored(String id) {
        // Looks the question up by its id; unique() expects at most one matching row.
        return dao().queryBuilder().where(AuxiliaryPoliceExamDao.Properties.Id.eq(id)).unique();
    }

    static AuxiliaryPoliceExamDao dao() {
        return AppAppLication.getDaoSession().getAuxiliaryPoliceExamDao();
    }

    /**
     * Keeps the input order, so tests compare both membership and order.
     */
    static List<String> ids(List<AuxiliaryPoliceExam> exams) {
        List<String> ids = new ArrayList<>();
        for (AuxiliaryPoliceExam exam : exams) ids.add(exam.getId());
        return ids;
    }
}
