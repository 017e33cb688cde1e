/*
 * Robolectric tests of MainActivity's side menu and of SetUpActivity. Login state and user data
 * are written straight into SpStore, then the screen is started or resumed and its texts, switch,
 * clearing dialog and sign-out are checked. progress seeds one row of each kind for a level across
 * six queries, and left counts them back, so clearing can be shown to touch only the shown level.
 */
package com.zenreria.app.auxiliarypolice.main;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static com.zenreria.app.auxiliarypolice.main.MainAreaScreens.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.Screens;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.activity.SetUpActivity;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.bean.AuCollectQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuErrorQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuxiliaryPoliceExam;
import com.zenreria.app.auxiliarypolice.bean.LastLoction;

import org.greenrobot.greendao.query.WhereCondition;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.helper.SpStore;
import app.ui.widget.LoginDialog;

/** The side menu: who is logged in and where the user row leads, the switches, clearing, settings. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    @After
    public void tearDown() {
        closeAll();
    }

    /** The session LoginActivity stores after an account login. */
    private static void accountLogin(String phone) {
        // All four values go to the application context, so any activity started later reads the
        // same session. The userInfo JSON carries the same phone as setPhone.
        Context app = AppAppLication.getInstance();
        SpStore.setToken("token", app);
        SpStore.setLoginState(true, app);
        SpStore.setUserInfo("{\"token\":\"token\",\"phone\":\"" + phone + "\",\"isPay\":0}", app);
        SpStore.setPhone(phone, app);
    }

    @Test
    public void loggedOutShowsSoAndTheUserRowOffersLogin() {
        MainActivity main = startToMain();
        assertEquals("未登录", text(main.userName));
        assertEquals("点击登录，同步学习记录", text(main.userDesc));
        // When logged out, the VIP picture is visible and the expiry date is hidden. Tapping the
        // user row must show a LoginDialog, which is read through Robolectric's latest dialog.
        assertEquals(View.VISIBLE, main.vipPicture.getVisibility());
        assertEquals(View.GONE, main.vipExpirationDate.getVisibility());

        tap(main, R.id.rel_user);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loggedInShowsUserNameElseMaskedPhoneElseAppName() {
        // With only the login flag set, and no phone or name, the app name is shown. A stored
        // phone then gives the masked form keeping the first three and last four digits, so
        // 13812345678 becomes 138****5678, and a user name wins over both. comeBack shows that
        // these are read again on resume.
        SpStore.setLoginState(true, AppAppLication.getInstance());
        MainActivity main = startToMain();
        assertEquals("辅警题库", text(main.userName));
        assertEquals("坚持刷题，逢考必过", text(main.userDesc));

        accountLogin("13812345678");
        comeBack(main);
        assertEquals("138****5678", text(main.userName));

        SpStore.setUserName("小李", main);
        comeBack(main);
        assertEquals("小李", text(main.userName));
    }

    @Test
    public void saveMistakesSwitchPersists() {
        MainActivity main = startToMain();
        assertTrue(main.saveMistakesAutomatically.isChecked());
        // The switch is on by default. Turning it off is written to SpStore at once, and a new
        // MainActivity starts with it unchecked.
        main.saveMistakesAutomatically.toggle(false);
        assertFalse(SpStore.isSaveError(main));
        assertFalse(start(MainActivity.class).saveMistakesAutomatically.isChecked());
    }

    private static WhereCondition level(int level) {
        // A raw SQL condition on the LEVEL column is used for all five DAOs below, so each queried
        // table must have that column.
        return new WhereCondition.StringCondition("LEVEL = " + level);
    }

    /** An exam record, a wrong and a collected question, a position, a practised question with a note. */
    private static void progress(int level) {
        examRecord(level, 80);
        // limit(1).unique() takes the level's first question. The wrong and collected rows reuse
        // its id, so all three point at one question.
        AuxiliaryPoliceExam exam = db().getAuxiliaryPoliceExamDao().queryBuilder().where(level(level)).limit(1).unique();
        exam.setPractice_times(2);
        exam.setNote("笔记");
        db().getAuxiliaryPoliceExamDao().update(exam);
        // Each call adds exactly one row of every kind that left counts, so an untouched level
        // reads 1 1 1 1 1 1.
        AuErrorQuestion error = new AuErrorQuestion();
        error.setId(exam.getId());
        error.setLevel(level);
        db().getAuErrorQuestionDao().insert(error);
        AuCollectQuestion collect = new AuCollectQuestion();
        collect.setId(exam.getId());
        collect.setLevel(level);
        db().getAuCollectQuestionDao().insert(collect);
        db().getLastLoctionDao().insert(new LastLoction(null, 1, level, 0, 12));
    }

    /** Rows the level has left: exam records, wrong, collected, positions, practised, notes. */
    private static String left(int level) {
        // Counts are joined with spaces in the order: exam records, wrong, collected, positions,
        // practised, noted. So 0 0 0 0 0 0 means all six were cleared.
        return db().getExanInfoDao().queryBuilder().where(level(level)).count()
                + " " + db().getAuErrorQuestionDao().queryBuilder().where(level(level)).count()
                + " " + db().getAuCollectQuestionDao().queryBuilder().where(level(level)).count()
                + " " + db().getLastLoctionDao().queryBuilder().where(level(level)).count()
                + " " + db().getAuxiliaryPoliceExamDao().queryBuilder().where(level(level),
                new WhereCondition.StringCondition("PRACTICE_TIMES > 0")).count()
                + " " + db().getAuxiliaryPoliceExamDao().queryBuilder().where(level(level),
                new WhereCondition.StringCondition("NOTE IS NOT NULL")).count();
    }

    @Test
    public void clearingAfterConfirmingEmptiesThisLevelAndKeepsTheOthers() {
        MainActivity main = startToMain();
        progress(561);
        // Level 562 is seeded too, which shows that only the shown level, 561 by default, is
        // cleared.
        progress(562);
        tap(main, R.id.clear_problem_record);
        Screens.click(dialog(), "确定");

        // The clearing finishes later, so waitFor polls until main.dialog is null before the toast
        // and the rows are checked.
        waitFor("the clearing", () -> main.dialog == null);
        assertEquals("清空成功", toast());
        assertEquals("0 0 0 0 0 0", left(561));
        assertEquals("1 1 1 1 1 1", left(562));
    }

    @Test
    public void clearingCancelledKeepsTheRecords() {
        MainActivity main = startToMain();
        progress(561);
        tap(main, R.id.clear_problem_record);
        Screens.click(dialog(), "取消");

        // Cancelling must not start any clearing, so main.dialog stays null.
        assertNull("no clearing started", main.dialog);
        assertEquals("1 1 1 1 1 1", left(561));
    }

    @Test
    public void signOutInSettingsPostsSignOutAndTheMenuReturnsToLoggedOut() {
        // The account is stored before the first start, so the menu renders the masked phone
        // straight away.
        accountLogin("13812345678");
        MainActivity main = startToMain();
        assertEquals("138****5678", text(main.userName));
        tap(main, R.id.set_up);
        SetUpActivity setUp = next(main, SetUpActivity.class);
        assertEquals("138****5678", text(setUp.tvAccount));

        // Confirming sign-out finishes SetUpActivity and clears the login flag and the phone. The
        // MainActivity that is still open must return to its logged-out texts without being
        // restarted.
        tap(setUp.tvSignOut);
        Screens.click(dialog(), "确定");

        assertTrue(setUp.isFinishing());
        assertFalse(SpStore.isLoginState(main));
        assertEquals("", SpStore.getPhone(main));
        assertEquals("未登录", text(main.userName));
        assertEquals("点击登录，同步学习记录", text(main.userDesc));
    }

    @Test
    public void settingsOfferNoSignOutWhenLoggedOut() {
        // Started directly with no login stored, the account reads 未登录 and the sign-out entry is
        // hidden.
        SetUpActivity setUp = start(SetUpActivity.class);
        assertEquals("未登录", text(setUp.tvAccount));
        assertEquals(View.GONE, setUp.tvSignOut.getVisibility());
    }
}
