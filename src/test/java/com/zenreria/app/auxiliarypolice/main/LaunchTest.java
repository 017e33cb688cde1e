/*
 * Tests GuidePageActivity started as the launcher. On the first start it shows the privacy dialog:
 * agreeing stores that the first start is over, creates the WeChat API, and opens the main screen,
 * while disagreeing closes the screen without storing anything. Later starts skip the dialog and
 * open the main screen after a delay. The flag persists through SpStore, so the later-start test
 * must agree first within the same test.
 */
package com.zenreria.app.auxiliarypolice.main;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static com.zenreria.app.auxiliarypolice.main.MainAreaScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenreria.app.auxiliarypolice.Screens;
import com.zenreria.app.auxiliarypolice.activity.GuidePageActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.helper.SpStore;
import app.police.exam.core.widget.PrivacyPolicyDialog;

/** GuidePageActivity: the privacy dialog on the first start, the delayed way to the main screen later. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The launcher action and category, which the guide screen receives when started from the home
     * screen.
     */
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    private static GuidePageActivity launch() {
        return start(GuidePageActivity.class, LAUNCHER);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void firstStartAgreeRecordsItRegistersWeChatAndOpensMain() {
        GuidePageActivity guide = launch();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyPolicyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The WeChat API does not exist until the user agrees.
        assertNull(AppAppLication.getInstance().getWxApi());

        Screens.click(dialog(), "同意");

        assertFalse(SpStore.isFirst(guide));
        assertNotNull(AppAppLication.getInstance().getWxApi());
        // The guide hands over to the main screen and finishes itself.
        nextIntent(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void disagreeClosesWithoutMainAndAsksAgainNextTime() {
        GuidePageActivity guide = launch();
        Screens.click(dialog(), "不同意");

        assertTrue(guide.isFinishing());
        // Disagreeing starts nothing and leaves the first-start flag set, so the dialog returns
        // next time.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertTrue(SpStore.isFirst(guide));
    }

    @Test
    public void laterStartsGoToMainAfterASecond() {
        GuidePageActivity first = launch();
        // Agreeing once clears the first-start flag for the start below.
        Screens.click(dialog(), "同意");
        nextIntent(first, MainActivity.class);
        long begin = System.currentTimeMillis();
        // Built with only create, not through start, so nothing else handles this screen and it is
        // destroyed at the end.
        ActivityController<GuidePageActivity> later = Robolectric.buildActivity(GuidePageActivity.class, LAUNCHER).create();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The main screen is not started at once.
        assertNull("not at once", shadowOf(later.get()).getNextStartedActivity());

        waitFor("the main screen", later.get()::isFinishing);
        // The hand-over happens no sooner than one second after the guide screen is created.
        assertTrue(System.currentTimeMillis() - begin >= 1000);
        nextIntent(later.get(), MainActivity.class);
        later.destroy();
    }
}
