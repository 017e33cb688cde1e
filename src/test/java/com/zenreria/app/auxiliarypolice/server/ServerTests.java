package com.zenreria.app.auxiliarypolice.server;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.zenreria.app.auxiliarypolice.Screens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import app.constants.ApiUrls;
import app.helper.JsonUtils;
import app.helper.Md5Util;
import d.d.a.a.net.HttpCallbacks;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.AppServer;

/** Server tests' common part: the stand-in on 127.0.0.1:8080, and the screens (Screens) torn down after each test. */
public abstract class ServerTests {

    /**
     * Subclasses may stop the server and set this to null; stopServer checks for that.
     */
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(8080);
    }

    @After
    public void stopServer() {
        // EventBus outlives the test: destroying the screens unregisters them
        Screens.closeAll();
        if (server != null) server.stop();
    }

    /** Waits until no request is in flight and the answers have run. */
    protected static void awaitQuiet() {
        // The dispatcher counts only calls it is executing, so this waits until the app's requests
        // have finished on the shared client; idle() then lets their callbacks run.
        Screens.waitFor("requests done", () -> HttpCallbacks.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        Screens.idle();
    }

    /** Clicks a view, then waits for the toast it leads to. */
    protected static void clickForToast(View view, String toast) {
        // Clearing earlier toasts keeps an old toast with the same text from ending the wait at
        // once.
        ShadowToast.reset();
        view.performClick();
        Screens.waitFor("toast " + toast, () -> toast.equals(Screens.toast()));
    }

    /** SpStore's file, for the values the app stores but never reads back. */
    protected static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("auxiliary_police", Context.MODE_PRIVATE);
    }

    protected static void click(Activity activity, int id) {
        Screens.tap(activity.findViewById(id));
    }

    protected static void clickInDialog(Dialog dialog, String text) {
        Screens.click(dialog.getWindow().getDecorView(), text);
    }

    /** Registers an account straight on the server (picture code read off the stand-in), as test set-up. */
    protected void registerOnServer(String phone, String password, String habit) throws Exception {
        String uid = new JSONObject(JsonUtils.getData(post(ApiUrls.GET_CODE_URL))).getString("uid");
        // The password goes out as Md5Util.md5Hex of the plain text, never as the plain text
        // itself.
        String answer = post(ApiUrls.REGISTER_URL, "phone", phone, "uid", uid, "code", server.code(uid),
                "habit", habit, "password", Md5Util.md5Hex(password));
        // The server's reply is the assertion message, so a failed registration shows why; status
        // 1 counts as success.
        assertEquals(answer, 1, JsonUtils.getStatus(answer));
    }

    private static String post(String url, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // The varargs alternate name, value, name, value. An odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < pairs.length; i += 2) form.add(pairs[i], pairs[i + 1]);
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // execute() blocks the test thread until the answer is in, and try-with-resources closes
        // the response after the body is read.
        try (Response response = HttpCallbacks.getInstance().getClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
