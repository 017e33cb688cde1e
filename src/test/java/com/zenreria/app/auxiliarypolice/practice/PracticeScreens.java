package com.zenreria.app.auxiliarypolice.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zenreria.app.auxiliarypolice.Screens;
import com.zenreria.app.auxiliarypolice.activity.QuestionInterfaceActivity;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.bean.AuxiliaryPoliceExam;
import com.zenreria.app.auxiliarypolice.dao.AuxiliaryPoliceExamDao;
import com.zenreria.app.auxiliarypolice.fragment.QuestionInterfaceFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.helper.SpStore;
import app.ui.widget.TipsToast;
import standin.server.AppServer;

/**
 * Helpers for the practice tests: opens screens (and destroys them afterwards, so no stale
 * EventBus subscriber outlives its test), follows started intents, taps options, reads toasts,
 * and brings in the server's settings with the trial limit off.
 */
final class PracticeScreens {

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private AppServer server;

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the screen that `from` started last, checking it is of the expected class. */
    <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    QuestionInterfaceActivity questions(int type, String key, int value) {
        return open(QuestionInterfaceActivity.class, new Intent(RuntimeEnvironment.getApplication(), QuestionInterfaceActivity.class)
                .putExtra("type", type).putExtra("title", "t").putExtra(key, value));
    }

    /** The server answers with the trial limit off; MainActivity loads it as at every start. */
    void limitOff() throws Exception {
        server = AppServer.start(8080);
        server.setSettings(0, 0, 0, 0, 0);
        Activity main = Screens.startToMain();
        for (int i = 0; i < 500 && SpStore.isLimit(main); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("settings did not arrive", !SpStore.isLimit(main));
    }

    void close() {
        idle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
        }
        if (server != null) server.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and lets the main thread run: ButterKnife takes no further click until its queued re-enable has run. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    static QuestionInterfaceFragment page(QuestionInterfaceActivity activity) {
        return (QuestionInterfaceFragment) activity.fragments.get(activity.viewPage2.getCurrentItem());
    }

    static void tap(QuestionInterfaceFragment page, int option) {
        click(page.questionOptionRecycle.findViewHolderForAdapterPosition(option).itemView);
    }

    static String toast() {
        return ((TipsToast) ShadowToast.getLatestToast()).tipsText.getText().toString();
    }

    static AuxiliaryPoliceExam stored(String id) {
        return dao().queryBuilder().where(AuxiliaryPoliceExamDao.Properties.Id.eq(id)).unique();
    }

    static AuxiliaryPoliceExamDao dao() {
        return AppAppLication.getDaoSession().getAuxiliaryPoliceExamDao();
    }

    static List<String> ids(List<AuxiliaryPoliceExam> exams) {
        List<String> ids = new ArrayList<>();
        for (AuxiliaryPoliceExam exam : exams) ids.add(exam.getId());
        return ids;
    }
}
