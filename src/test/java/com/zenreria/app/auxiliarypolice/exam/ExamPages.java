package com.zenreria.app.auxiliarypolice.exam;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenreria.app.auxiliarypolice.activity.QuestionInterfaceActivity;
import com.zenreria.app.auxiliarypolice.fragment.QuestionInterfaceFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.TipsToast;

/**
 * Helpers of the collect and exam tests: start screens, turn pages, tap options, read toasts.
 * destroyAll() ends the screens started here, so no EventBus subscriber outlives its test.
 */
public final class ExamPages {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Starts the last screen of class cls asked for (stale subscribers of earlier tests may ask first). */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent found = null;
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (cls.getName().equals(intent.getComponent().getClassName())) found = intent;
        }
        assertNotNull(cls.getSimpleName() + " not started", found);
        return start(cls, found);
    }

    public static QuestionInterfaceActivity questions(int type, int pos) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        extras.putInt("pos", pos);
        return start(QuestionInterfaceActivity.class, new Intent(RuntimeEnvironment.getApplication(), QuestionInterfaceActivity.class).putExtras(extras));
    }

    /** Shows page i of a question pager and returns its fragment. */
    @SuppressWarnings("unchecked")
    public static <F> F page(ViewPager2 pager, List<?> fragments, int i) {
        pager.setCurrentItem(i, false);
        idle();
        return (F) fragments.get(i);
    }

    public static QuestionInterfaceFragment page(QuestionInterfaceActivity activity, int i) {
        return page(activity.viewPage2, activity.fragments, i);
    }

    /** Taps option row i (0 = A) of a question page. */
    public static void choose(RecyclerView options, int i) throws InterruptedException {
        RecyclerView.ViewHolder holder = options.findViewHolderForAdapterPosition(i);
        assertNotNull("no option " + i, holder);
        tap(((QuestionInterfaceFragment.ViewHolder) holder).tvOption);
        Thread.sleep(3); // records keyed by the clock (error ids) stay apart
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static String toast() {
        return ((TipsToast) ShadowToast.getLatestToast()).tipsText.getText().toString();
    }

    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void destroyAll() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        started.clear();
    }

    private ExamPages() {
    }
}
