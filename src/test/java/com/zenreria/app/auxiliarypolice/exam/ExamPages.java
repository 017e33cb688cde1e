/*
 * Helpers shared by the exam and practice tests, built on Screens. lastStarted drains every intent
 * an activity has started and launches the last one aimed at the wanted class. questions opens the
 * question screen directly with a mode and one int extra. page turns a pager and lets the main
 * looper run so the page's fragment exists, and choose taps an option row on that page. Tests
 * typically chain them: open a screen, page to a question, choose options, then follow the next
 * screen with lastStarted.
 */
package com.zenreria.app.auxiliarypolice.exam;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenreria.app.auxiliarypolice.activity.QuestionInterfaceActivity;
import com.zenreria.app.auxiliarypolice.fragment.QuestionInterfaceFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Helpers of the collect and exam tests, on top of Screens: follow started screens, turn pages,
 * tap options. Screens.closeAll ends the screens started, so no EventBus subscriber outlives its test.
 */
public final class ExamPages {

    /** Starts the last screen of class cls asked for (stale subscribers of earlier tests may ask first). */
    public static <T extends Activity> T lastStarted(Activity from, Class<T> cls) {
        Intent found = null;
        // The whole queue is drained so that intents left by earlier starts cannot be taken for
        // this one; each match overwrites found, so the last matching intent wins.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (cls.getName().equals(intent.getComponent().getClassName())) found = intent;
        }
        assertNotNull(cls.getSimpleName() + " not started", found);
        // Launches the screen itself, because Robolectric only records the intent and never starts
        // it.
        return start(cls, found);
    }

    /** Opens the question screen in mode type, with one int extra (pos, dayPos, …). */
    public static QuestionInterfaceActivity questions(int type, String key, int value) {
        // The title extra is always "t"; only the mode and the single int extra vary between
        // callers.
        return start(QuestionInterfaceActivity.class, new Intent(RuntimeEnvironment.getApplication(), QuestionInterfaceActivity.class)
                .putExtra("type", type).putExtra("title", "t").putExtra(key, value));
    }

    /** Shows page i of a question pager and returns its fragment. */
    @SuppressWarnings("unchecked")
    public static <F> F page(ViewPager2 pager, List<?> fragments, int i) {
        // Jumping without smooth scrolling and then idling lets ViewPager2 create and attach the
        // page's fragment before the list is read.
        pager.setCurrentItem(i, false);
        idle();
        // The index into fragments must match the pager position i; the unchecked cast fails only
        // at the caller's assignment if the type is wrong.
        return (F) fragments.get(i);
    }

    /**
     * Same as above for the question screen's own pager and fragment list.
     */
    public static QuestionInterfaceFragment page(QuestionInterfaceActivity activity, int i) {
        return page(activity.viewPage2, activity.fragments, i);
    }

    /** Taps option row i (0 = A) of a question page. */
    public static void choose(RecyclerView options, int i) {
        // Returns null when row i is not laid out, hence the assertion; rows are 0-based, so the
        // letter code from LetterCodes must be lowered by one.
        RecyclerView.ViewHolder holder = options.findViewHolderForAdapterPosition(i);
        assertNotNull("no option " + i, holder);
        tap(((QuestionInterfaceFragment.ViewHolder) holder).tvOption);
    }

    private ExamPages() {
    }
}
