/*
 * Tests the free-trial limit on practice pages against a test server from ServerTests. Each test
 * sets the server's limit settings, opens the main screen, and waits until the app has stored
 * them. The login test then signs in through the main screen's dialogs and LoginActivity, and
 * pages through a practice screen to see which dialog appears. vipOffered identifies the
 * membership offer by the text shown in the newest dialog.
 */
package com.zenreria.app.auxiliarypolice.exam;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static com.zenreria.app.auxiliarypolice.exam.ExamPages.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.Screens;
import com.zenreria.app.auxiliarypolice.activity.LoginActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.activity.QuestionInterfaceActivity;
import com.zenreria.app.auxiliarypolice.activity.VipActivity;
import com.zenreria.app.auxiliarypolice.fragment.QuestionInterfaceFragment;
import com.zenreria.app.auxiliarypolice.server.ServerTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.helper.SpStore;

/** The free-trial gate of the practice pages, driven by the server's settings. */
@RunWith(RobolectricTestRunner.class)
public class TrialGateTest extends ServerTests {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Main screen with the server's settings applied. */
    private MainActivity mainWithSettings(int isLimit, int times) throws Exception {
        // Only the first two settings are varied here: whether a limit applies and how many
        // questions are free.
        server.setSettings(isLimit, times, 0, 0, 0);
        MainActivity main = Screens.startToMain();
        // The settings arrive asynchronously, so the test waits until the stored limit equals the
        // requested count.
        waitFor("settings", () -> SpStore.getLimitTimes(app) == times);
        return main;
    }

    /** Registers on the server, then signs in from the main screen through the login dialog and LoginActivity. */
    private void logIn(MainActivity main) throws Exception {
        registerOnServer("13800138000", "secret1", "跑步");
        tap(main.findViewById(R.id.rel_user));
        // Each tap opens the next dialog, so dialog() is read again before every tap.
        tap(dialog().findViewById(R.id.tv_agree));
        tap(dialog().findViewById(R.id.tv_account));
        LoginActivity login = lastStarted(main, LoginActivity.class);
        login.loginPhone.setText("13800138000");
        login.loginPassword.setText("secret1");
        tap(login.mTvAgree);
        tap(login.findViewById(R.id.login));
        // Login completes over the network, so the test waits for the stored login state.
        waitFor("login", () -> SpStore.isLoginState(app));
    }

    private static boolean vipOffered() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the newest dialog is checked, so an older dialog still on screen cannot count as
        // the offer.
        return dialog.isShowing() && Screens.find(dialog.getWindow().getDecorView(), "免费试用题数已用完，开通会员后可继续练习") != null;
    }

    @Test
    public void freeQuestionsPassThenVipIsOffered() throws Exception {
        MainActivity main = mainWithSettings(1, 2);
        logIn(main);
        QuestionInterfaceActivity practice = questions(2, "pos", 0);
        // With two free questions, pages 0 and 1 pass without the offer, and page 2 is the first
        // gated page.
        page(practice, 1);
        assertFalse(vipOffered());
        QuestionInterfaceFragment third = page(practice, 2);
        assertTrue(vipOffered());
        tap(third.tvShowMode);
        // The mode switch on the gated page still works; tapping it hides the mode row.
        assertEquals(View.GONE, third.rlMode.getVisibility());
        Screens.click(dialog(), "开通会员");
        lastStarted(practice, VipActivity.class);

        page(practice, 3);
        // The gate still applies after the VIP screen opens and the user pages on.
        assertTrue(vipOffered());
        Screens.click(dialog(), "退出");
        // Choosing exit from the offer closes the practice screen.
        assertTrue(practice.isFinishing());
    }

    @Test
    public void loggedOutTheLoginDialogComesFirst() throws Exception {
        mainWithSettings(1, 1);
        QuestionInterfaceActivity practice = questions(2, "pos", 0);
        // When logged out, the login prompt shows at once, before any page is gated.
        assertTrue(practice.promptDialog.isShowing());
        QuestionInterfaceFragment third = page(practice, 2);
        // Reaching page 2 opens no new dialog, so the membership offer never replaces the login
        // prompt.
        assertSame(practice.promptDialog, ShadowDialog.getLatestDialog());
        assertFalse(vipOffered());
        tap(third.tvShowMode);
        assertEquals(View.GONE, third.rlMode.getVisibility());
    }

}
