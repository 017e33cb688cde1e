/*
 * Checks how FlowLayout wraps children into rows. The first test goes through SearchActivity,
 * whose search button adds one history chip per term. The second uses plain views of known sizes.
 * Together they pin the left edge, the gap a chip needs before it wraps, the row height set by
 * each row's tallest child, and the same total height under AT_MOST and UNSPECIFIED height specs.
 */
package com.zenreria.app.auxiliarypolice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** FlowLayout as SearchActivity's history chips use it. */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void searchHistoryChipsWrapToANewRowAlignedUnderTheFirst() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Eight terms are searched, which is more than one row holds.
        for (int i = 0; i < 8; i++) {
            activity.searchEd.setText("关键词" + i);
            activity.findViewById(R.id.search).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a new time (id) per term
        }
        FlowLayout fl = activity.historyFl;
        assertEquals(8, fl.getChildCount());

        View first = fl.getChildAt(0);
        View wrapped = null;
        // The loop stops at the first chip that sits lower than the first one. Every chip up to it
        // must stay inside the right padding.
        for (int i = 1; i < fl.getChildCount() && wrapped == null; i++) {
            View chip = fl.getChildAt(i);
            assertTrue("chip " + i + " passes the right edge", chip.getRight() <= fl.getWidth() - fl.getPaddingRight());
            if (chip.getTop() > first.getTop()) {
                wrapped = chip;
                // it wrapped because it would not fit after the one before it
                View before = fl.getChildAt(i - 1);
                // Wrapping happens only when the previous chip's right edge, plus a 20-pixel gap,
                // plus this chip's width would pass the right padding.
                assertTrue(before.getRight() + 20 + chip.getWidth() > fl.getWidth() - fl.getPaddingRight());
            }
        }
        assertTrue("no chip wrapped", wrapped != null);
        assertTrue(wrapped.getTop() >= first.getBottom());
        assertEquals(first.getLeft(), wrapped.getLeft());
        // With the history chips, the first chip starts 10 pixels in from the left padding, and
        // the wrapped chip lines up with it.
        assertEquals(fl.getPaddingLeft() + 10, first.getLeft());
    }

    @Test
    public void aRowIsAsTallAsItsOwnTallestChild() {
        FlowLayout fl = new FlowLayout(RuntimeEnvironment.getApplication());
        for (int height : new int[]{20, 20, 50, 10}) {
            fl.addView(new View(fl.getContext()), new ViewGroup.MarginLayoutParams(90, height));
        }
        // With a width of 200 and 90-wide children, 90 + 90 = 180 fits, so chips 0 and 1 share the
        // first row and chips 2 and 3 form the second.
        fl.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        fl.layout(0, 0, 200, fl.getMeasuredHeight());
        // The rows are as tall as their tallest child: 20 for the first row and 50 for the second,
        // 70 in all.
        assertEquals(70, fl.getMeasuredHeight());
        assertEquals(20, fl.getChildAt(2).getTop());
        // The 10-tall chip 3 starts at the row's top (20), not at its own lower position.
        assertEquals(20, fl.getChildAt(3).getTop());
        // in a scroll view the height is left open: the rows still give it
        fl.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(70, fl.getMeasuredHeight());
    }
}
