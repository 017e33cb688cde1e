/*
 * Runs the app's first launch under Robolectric and writes screenshots. The local server starts
 * before any screen, so the app's requests get an answer. The privacy dialog is captured before it
 * is agreed to, and MainActivity is built from the exact intent the guide screen started. save
 * measures, lays out and draws each view into a bitmap itself, since a view that was never laid
 * out has zero size.
 */
package com.zenreria.app.auxiliarypolice;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenreria.app.auxiliarypolice.activity.GuidePageActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import android.os.Looper;

import standin.server.AppServer;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start: Robolectric plays the host. It runs the server stand-in on 127.0.0.1:8080,
 * starts GuidePageActivity as the launcher intent does, agrees to the privacy dialog, lands on MainActivity, prints the main screen's texts
 * and saves a PNG of each screen under target/. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start(8080);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class, launch).setup().get();
        // The latest dialog is the one shown while the guide screen was set up; it is grabbed now,
        // before the click closes it.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        save(Screens.root(guide), "target/screen-1-guide.png");
        save(dialog, "target/screen-2-privacy.png");
        Screens.click(dialog, "同意");
        // getNextStartedActivity hands over the intent the guide screen started, extras included.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        // Twenty rounds of 50 ms give the request thread about one second; each idle then runs
        // whatever that thread posted to the main looper.
        for (int i = 0; i < 20; i++) {
            // the settings request answers on the main looper
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> texts = new ArrayList<>();
        Screens.texts(Screens.root(main), texts);
        System.out.println("Main screen: " + String.join(" | ", texts));
        save(Screens.root(main), "target/screen-3-main.png");
        System.out.println("Screens saved: target/screen-*.png");
        server.stop();
    }

    private static void save(View view, String file) throws Exception {
        // A view that was never laid out falls back to 1080 by 1920 pixels, which is the
        // configured 360dp by 640dp screen at the xxhdpi factor of 3.
        int w = view.getWidth() > 0 ? view.getWidth() : 1080, h = view.getHeight() > 0 ? view.getHeight() : 1920;
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
