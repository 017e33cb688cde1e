package com.zenreria.app.auxiliarypolice.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.zenreria.app.auxiliarypolice.Screens;
import com.zenreria.app.auxiliarypolice.activity.GuidePageActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.constants.ApiUrls;
import app.helper.JsonUtils;
import app.helper.Md5Util;
import app.ui.widget.TipsToast;
import d.d.a.a.net.HttpCallbacks;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.AppServer;

/** Server tests' common part: the stand-in on 127.0.0.1:8080, screens built and torn down, bounded waits. */
public abstract class ServerTests {

    protected AppServer server;
    private final List<ActivityController<?>> built = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(8080);
    }

    @After
    public void stopServer() {
        // EventBus outlives the test: destroying the screens unregisters them
        for (int i = built.size() - 1; i >= 0; i--) {
            built.get(i).destroy();
        }
        if (server != null) server.stop();
    }

    protected <T extends Activity> T build(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        built.add(controller);
        return controller.get();
    }

    /** The screen `from` started last, checked to be `cls`, built. */
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return build(cls, intent);
    }

    /** As Screens.startToMain, with the screens kept for tear-down. */
    protected MainActivity startMain() {
        GuidePageActivity guide = build(GuidePageActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        return next(guide, MainActivity.class);
    }

    /** Runs main-thread work until cond holds; fails after 10 s. */
    protected static void await(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no request is in flight and the answers have run. */
    protected static void awaitQuiet() {
        await("requests done", () -> HttpCallbacks.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view, then waits for the toast it leads to. */
    protected static void clickForToast(View view, String toast) {
        ShadowToast.reset();
        view.performClick();
        await("toast " + toast, () -> toast.equals(toastText()));
    }

    /** The latest toast's text, the app's TipsToast included. */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast instanceof TipsToast ? ((TipsToast) toast).tipsText.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** SpStore's file, for the values the app stores but never reads back. */
    protected static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("auxiliary_police", Context.MODE_PRIVATE);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickInDialog(Dialog dialog, String text) {
        Screens.click(dialog.getWindow().getDecorView(), text);
    }

    /** Registers an account straight on the server (picture code read off the stand-in), as test set-up. */
    protected void registerOnServer(String phone, String password, String habit) throws Exception {
        String uid = new JSONObject(JsonUtils.getData(post(ApiUrls.GET_CODE_URL))).getString("uid");
        String answer = post(ApiUrls.REGISTER_URL, "phone", phone, "uid", uid, "code", server.code(uid),
                "habit", habit, "password", Md5Util.md5Hex(password));
        assertEquals(answer, 1, JsonUtils.getStatus(answer));
    }

    private static String post(String url, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) form.add(pairs[i], pairs[i + 1]);
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = HttpCallbacks.getInstance().getClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
