/*
 * Tests the double back press that exits from the main screen. setUp clears the main screen's
 * static back flag and installs a security manager that allows everything except exit, which it
 * turns into an exception carrying the status. back sends one key press and returns that message,
 * or null when no exit was requested. tearDown restores the previous manager before closing the
 * screens.
 */
package com.zenreria.app.auxiliarypolice.main;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static com.zenreria.app.auxiliarypolice.main.MainAreaScreens.*;
import static org.junit.Assert.*;

import android.view.KeyEvent;

import com.zenreria.app.auxiliarypolice.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/**
 * Back on the main screen: the first press warns, a second within two seconds exits the app.
 * The exit is System.exit, which a security manager turns into an exception here (Java 17).
 */
@RunWith(RobolectricTestRunner.class)
public class BackToExitTest {

    private SecurityManager before;

    @Before
    public void setUp() {
        // The flag is static, so a press from an earlier test could otherwise count as the first
        // one here.
        MainActivity.backPressedOnce = false;
        before = System.getSecurityManager();
        // Both checkPermission overloads allow everything, so only the exit call is stopped.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so that back can report it, e.g. "exit 0".
                throw new SecurityException("exit " + status);
            }
        });
    }

    @After
    public void tearDown() {
        // The manager is restored before screens are closed, so later tests can exit normally.
        System.setSecurityManager(before);
        closeAll();
    }

    /** A back press (key down and up); the exit it asks for, or null. */
    private static String back(MainActivity main) {
        try {
            // Key down and key up are both dispatched, the pair that makes a full back press.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            idle();
            return null;
        } catch (SecurityException e) {
            // The exception ends the press, so the looper is not idled in this case.
            return e.getMessage();
        }
    }

    @Test
    public void firstBackWarnsAndASecondExits() {
        MainActivity main = startToMain();
        assertNull(back(main));
        assertEquals("再按一次退出辅警题库", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // A second press within the window exits with status 0 and finishes the screen.
        assertEquals("exit 0", back(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aBackMoreThanTwoSecondsLaterOnlyWarnsAgain() throws InterruptedException {
        MainActivity main = startToMain();
        back(main);
        // Real time is slept, since the two-second window is measured on the wall clock and not on
        // the looper.
        Thread.sleep(2500);
        // Clears the first press's toast, so the check below sees only the second press's warning.
        ShadowToast.reset();

        assertNull(back(main));
        assertEquals("再按一次退出辅警题库", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
