/*
 * Every screen goes through start, which records its ActivityController in STARTED so that close
 * and closeAll can later pause, stop and destroy what the test opened. After each step that can
 * post work (start, comeBack, close and tap), the main looper is idled so the screen is settled
 * before the test looks at it. Screens the app starts itself are picked up with nextIntent, which
 * consumes the intent the earlier screen started. They are then started through the same path.
 */
package com.zenreria.app.auxiliarypolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenreria.app.auxiliarypolice.activity.GuidePageActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.widget.TipsToast;

/**
 * Test helpers: start the app as the launcher does, start screens and destroy them after the test
 * (EventBus outlives it), click, wait for main-thread work, find views by their text.
 */
public final class Screens {

    /**
     * Controllers in start order; close walks the list from the end, so later screens are
     * destroyed before the ones that opened them.
     */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /** First start as the launcher does: agree to the privacy dialog, open the MainActivity it asks for. */
    public static MainActivity startToMain() {
        GuidePageActivity guide = start(GuidePageActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The privacy dialog appears while the guide screen is set up; agreeing to it makes the
        // guide screen start MainActivity.
        click(dialog(), "同意");
        MainActivity main = next(guide, MainActivity.class);
        close(guide);
        return main;
    }

    /** Starts a screen that closeAll destroys. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume; the following idle runs what
        // those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        idle();
        return controller.get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the screen `from` asked for last, checked to be of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(type, nextIntent(from, type));
    }

    public static Intent nextIntent(Activity from, Class<? extends Activity> type) {
        // Reading the next started intent also removes it, so a second call returns the intent
        // after it, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        // Compares class names, so a screen started for a different class fails here with both
        // names shown.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** As when the user comes back to the screen. */
    public static void comeBack(Activity activity) {
        for (ActivityController<? extends Activity> c : STARTED) {
            // Only the controller holding this activity is paused and resumed; an activity not in
            // STARTED only gets the idle.
            if (c.get() == activity) c.pause().resume();
        }
        idle();
    }

    /** Destroys a started screen (null: all of them); Robolectric leaves that to the test even after finish. */
    public static void close(Activity activity) {
        // Pending main-thread work runs first, before the screens it belongs to are torn down.
        idle();
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = STARTED.get(i);
            if (activity != null && c.get() != activity) continue;
            STARTED.remove(i);
            if (!c.get().isDestroyed()) {
                try {
                    // The controller is already removed from STARTED, so a screen whose teardown
                    // throws is not tried again.
                    c.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // already on its way out
                }
            }
        }
    }

    public static void closeAll() {
        close(null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and runs what the click posts (ButterKnife lets the next click through only then). */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view with text " + text);
        tap(v);
    }

    /** Runs main-thread work until done holds (server answers and worker results arrive there); fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier done) {
        // The condition is checked after every idle, so one that is already true returns at once;
        // otherwise rounds of 20 ms continue until 10000 ms have passed.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The latest toast's text, the app's TipsToast included. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // For a TipsToast the text is read from its tipsText view; any other toast uses the text
        // Robolectric recorded.
        return toast instanceof TipsToast ? ((TipsToast) toast).tipsText.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    public static View find(View v, String text) {
        // Searches depth-first in child order and returns the first TextView whose text equals the
        // given string; contentEquals also matches styled text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void texts(View v, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree; a parent's text is added before its
        // children's, and empty texts are skipped.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private Screens() {
    }
}
