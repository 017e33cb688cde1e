/*
 * Opens the customer-service dialog on MainActivity and taps its contact button twice over. The
 * first run records the started intent; the second runs with Robolectric refusing intents that
 * nothing can handle.
 */
package com.zenreria.app.auxiliarypolice.server;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The customer-service dialog on MainActivity: its contact button sends the chat intent. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest extends ServerTests {

    @Test
    public void contactSendsTheChatIntent() {
        MainActivity main = startToMain();
        click(main, R.id.customer_service);
        clickInDialog(main.customerServiceDialog, "联系客服");
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // A VIEW intent on the chat app's scheme is sent, and the dialog is dismissed.
        assertEquals("mqqwpa", chat.getData().getScheme());
        assertFalse(main.customerServiceDialog.isShowing());
    }

    @Test
    public void withNothingToHandleTheChatAToastSaysSo() {
        MainActivity main = startToMain();
        // Makes Robolectric's startActivity throw when no activity resolves the intent, which the
        // dialog's button turns into a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(main, R.id.customer_service);
        clickForToast(main.customerServiceDialog.tvDialogRight, "请先安装QQ");
    }
}
