package com.zenreria.app.auxiliarypolice.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenreria.app.auxiliarypolice.Screens;
import com.zenreria.app.auxiliarypolice.activity.GuidePageActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.bean.AuxiliaryPoliceExam;
import com.zenreria.app.auxiliarypolice.bean.ExanInfo;
import com.zenreria.app.auxiliarypolice.dao.AuxiliaryPoliceExamDao;

import d.d.a.a.dao.DaoSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.widget.TipsToast;

/** Helpers of the main-screen area tests. Screens started here are destroyed by closeAll (EventBus is shared). */
final class MainAreaScreens {

    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** First start as the launcher does: agree to the privacy dialog, open the main screen it asks for. */
    static MainActivity startMain() {
        GuidePageActivity guide = start(GuidePageActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Screens.click(dialogView(), "同意");
        MainActivity main = next(guide, MainActivity.class);
        close(guide);
        return main;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(type, nextIntent(from, type));
    }

    static Intent nextIntent(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** As when the user comes back to the screen. */
    static void comeBack(Activity activity) {
        for (ActivityController<? extends Activity> c : STARTED) {
            if (c.get() == activity) c.pause().resume();
        }
        idle();
    }

    /** Destroys a screen (null: all); Robolectric leaves that to the test even after finish. */
    static void close(Activity activity) {
        for (ActivityController<? extends Activity> c : new ArrayList<>(STARTED)) {
            if (activity == null || c.get() == activity) {
                c.pause().stop().destroy();
                STARTED.remove(c);
            }
        }
    }

    static void closeAll() {
        close(null);
    }

    /** Clicks and runs what the click posts (ButterKnife lets the next click through only then). */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs main-thread work until done holds (server answers and worker results arrive there). */
    static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Text of the latest toast of BaseActivity.showToast (a TipsToast). */
    static String tipsToast() {
        return ShadowToast.getLatestToast() instanceof TipsToast
                ? text(((TipsToast) ShadowToast.getLatestToast()).tipsText) : null;
    }

    static DaoSession db() {
        return AppAppLication.getDaoSession();
    }

    /** Marks the first n questions of the level as practised. */
    static void practise(int level, int n) {
        List<AuxiliaryPoliceExam> exams = db().getAuxiliaryPoliceExamDao().queryBuilder()
                .where(AuxiliaryPoliceExamDao.Properties.Level.eq(level)).limit(n).list();
        for (AuxiliaryPoliceExam exam : exams) exam.setPractice_times(1);
        db().getAuxiliaryPoliceExamDao().updateInTx(exams);
    }

    /** A mock-exam record with the given score. */
    static void examRecord(int level, int score) {
        db().getExanInfoDao().insert(new ExanInfo(null, score, 600, level, "2026-12-01 10:00"));
    }

    private MainAreaScreens() {
    }
}
