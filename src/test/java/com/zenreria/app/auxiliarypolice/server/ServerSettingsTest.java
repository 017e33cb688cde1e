package com.zenreria.app.auxiliarypolice.server;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenreria.app.auxiliarypolice.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.helper.SpStore;

/** MainActivity.loadSettings: the server's settings reach SpStore and the share entry. */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingsTest extends ServerTests {

    @Test
    public void serverSettingsReachSpStoreAndShareEntry() {
        // The assertions below read these back as limit off, a limit count of 7, and the share, ad
        // and check flags on.
        server.setSettings(0, 7, 1, 1, 1);
        MainActivity main = startToMain();
        // The settings arrive through an asynchronous request, so the test polls for the count
        // before it checks the other values.
        waitFor("settings", () -> SpStore.getLimitTimes(main) == 7);
        assertFalse(SpStore.isLimit(main));
        assertTrue(SpStore.isOpenShare(main));
        assertTrue(prefs(main).getBoolean("openAd", false));
        assertTrue(prefs(main).getBoolean("check", false));
        assertEquals(View.VISIBLE, main.share.getVisibility());
    }

    @Test
    public void serverNotAnsweringHidesShare() {
        server.stop();
        // Nulling the field makes the @After hook skip a second stop().
        server = null;
        // Setting the flag to true first means a GONE share entry must come from the failed load,
        // not from a default.
        SpStore.setOpenShare(true, RuntimeEnvironment.getApplication());
        MainActivity main = startToMain();
        waitFor("share hidden", () -> main.share.getVisibility() == View.GONE);
        assertTrue(SpStore.isOpenShare(main));
    }
}
