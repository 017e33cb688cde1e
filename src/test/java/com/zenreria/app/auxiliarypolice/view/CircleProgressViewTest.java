/*
 * Renders CircleProgressView into a 100×100 bitmap with native graphics and samples pixels to
 * check the background ring and the progress arc. It then advances the paused main looper to check
 * that the animation passes through values between 0 and the target and ends exactly on the set
 * progress, even when the view is measured again while the animation runs.
 */
package com.zenreria.app.auxiliarypolice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** CircleProgressView: the ring and arc it draws, and where its animation stops. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleProgressViewTest {

    /**
     * Measures and lays out at exactly 100×100, which puts the center at (50,50).
     */
    static CircleProgressView laidOut(CircleProgressView view) {
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        return view;
    }

    @Test
    public void drawsTheBackgroundCircleAndAProgressArcFromTwelveOClock() {
        CircleProgressView view = new CircleProgressView(RuntimeEnvironment.getApplication());
        // In the sampled pixels, the first color appears as the ring and the second as the arc.
        view.setColors(Color.RED, Color.BLUE, Color.BLACK);
        view.setRadius(40);
        view.setStokewidth(10);
        view.setProgress(25);
        laidOut(view);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // center (50,50), radius 40: 25% runs clockwise from 12 to 3 o'clock
        assertEquals(Color.BLUE, bitmap.getPixel(78, 22));  // 1:30, inside the arc
        assertEquals(Color.RED, bitmap.getPixel(78, 78));   // 4:30, background only
        assertEquals(Color.RED, bitmap.getPixel(22, 22));   // 10:30, background only
        assertEquals(Color.RED, bitmap.getPixel(50, 90));   // 6 o'clock
        // The center is never painted.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 50));
    }

    @Test
    public void animationClimbsAndEndsOnTheSetValue() {
        CircleProgressView view = new CircleProgressView(RuntimeEnvironment.getApplication());
        view.setProgress(50);
        view.setSpeed(10);
        laidOut(view); // measuring with a speed starts the 500 ms animation

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // At 200 ms into the 500 ms run, progress must lie strictly between 0 and 50.
        assertTrue("mid-animation " + view.progress, view.progress > 0 && view.progress < 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A new layout pass mid-run must not stop the animation or move where it ends.
        view.requestLayout();
        laidOut(view); // measured again while it runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // A delta of 0 demands exactly 50.0 once the animation is well past its end.
        assertEquals(50.0, view.progress, 0);
    }
}
