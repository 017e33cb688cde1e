/*
 * Shared helpers for the main-area tests: tapping by view id, reading a TextView's text, and
 * writing practised questions and mock-exam records through the application's greenDAO session. A
 * test seeds rows with these, then starts or resumes a screen to see them shown.
 */
package com.zenreria.app.auxiliarypolice.main;

import static com.zenreria.app.auxiliarypolice.Screens.*;

import android.app.Activity;
import android.widget.TextView;

import com.zenreria.app.auxiliarypolice.Screens;

import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.bean.AuxiliaryPoliceExam;
import com.zenreria.app.auxiliarypolice.bean.ExanInfo;
import com.zenreria.app.auxiliarypolice.dao.AuxiliaryPoliceExamDao;

import d.d.a.a.dao.DaoSession;

import java.util.List;

/** Helpers of the main-screen area tests, on top of Screens (whose closeAll ends the screens started). */
final class MainAreaScreens {

    static void tap(Activity activity, int id) {
        Screens.tap(activity.findViewById(id));
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static DaoSession db() {
        return AppAppLication.getDaoSession();
    }

    /** Marks the first n questions of the level as practised. */
    static void practise(int level, int n) {
        // Only practice_times changes. The query takes the level's first n rows in the DAO's
        // default order, or fewer if the level has fewer than n questions.
        List<AuxiliaryPoliceExam> exams = db().getAuxiliaryPoliceExamDao().queryBuilder()
                .where(AuxiliaryPoliceExamDao.Properties.Level.eq(level)).limit(n).list();
        for (AuxiliaryPoliceExam exam : exams) exam.setPractice_times(1);
        db().getAuxiliaryPoliceExamDao().updateInTx(exams);
    }

    /** A mock-exam record with the given score. */
    static void examRecord(int level, int score) {
        // The null id lets the DAO assign a key, so repeated calls add separate records. The tests
        // read back only the score and the level.
        db().getExanInfoDao().insert(new ExanInfo(null, score, 600, level, "2026-12-01 10:00"));
    }

    private MainAreaScreens() {
    }
}
