package com.zenreria.app.auxiliarypolice.main;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static com.zenreria.app.auxiliarypolice.main.MainAreaScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.activity.AboutUsActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.base.BaseWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

/** AboutUsActivity and BaseWebActivity: which page each entry opens and how the web screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @After
    public void tearDown() {
        closeAll();
    }

    private static BaseWebActivity web(String url) {
        // Builds the intent by hand, with url, title and type 2, for checks that do not start from
        // a menu entry.
        return start(BaseWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("url", url).putExtra("title", "页面").putExtra("type", 2));
    }

    private static String loaded(BaseWebActivity web) {
        return shadowOf(web.webView).getLastLoadedUrl();
    }

    /** Opens the page the intent asks for, titled as given: it must load the shipped asset. */
    private static void assertShippedPage(Intent intent, String title, String asset) throws Exception {
        assertEquals(title, intent.getStringExtra("title"));
        BaseWebActivity page = start(BaseWebActivity.class, intent);
        assertEquals("file:///android_asset/" + asset, loaded(page));
        // A missing asset makes open throw and fails the test, and in.read() >= 0 requires at
        // least one byte.
        try (InputStream in = page.getAssets().open(asset)) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void aboutShowsTheVersionAndOpensAgreementDisclaimerAndPrivacyPages() throws Exception {
        MainActivity main = startToMain();
        tap(main, R.id.about_us);
        AboutUsActivity about = next(main, AboutUsActivity.class);
        assertEquals("关于我们", text(about.tvTitle));
        assertEquals("版本 1.0", text(about.tvVersion));

        tap(about, R.id.tv_user_agreement);
        assertShippedPage(nextIntent(about, BaseWebActivity.class), "用户协议", "user_agreement.html");
        tap(about, R.id.tv_disclaimer);
        assertShippedPage(nextIntent(about, BaseWebActivity.class), "免责声明", "disclaimer.html");
        tap(about, R.id.tv_privacy_policy);
        Intent privacy = nextIntent(about, BaseWebActivity.class);
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        // The privacy page is checked only by the file name at the end of its URL, so the base it
        // loads from is left open.
        assertTrue(loaded(start(BaseWebActivity.class, privacy)).endsWith("/privacy_policy.html"));
    }

    @Test
    public void bannerOpensTheExamNotice() throws Exception {
        MainActivity main = startToMain();
        tap(main, R.id.iv_banner);
        assertShippedPage(nextIntent(main, BaseWebActivity.class), "考试须知", "ksxz.html");
    }

    @Test
    public void aRealUrlLoadsAsIs() {
        // A URL that already has a scheme is loaded unchanged, unlike the bare asset names above.
        assertEquals("http://127.0.0.1:8080/page.html", loaded(web("http://127.0.0.1:8080/page.html")));
    }

    @Test
    public void aLoadErrorShowsTheErrorView() {
        BaseWebActivity page = web("http://127.0.0.1:1/none.html");
        // Reporting a refused connection to the client the activity installed must hide the
        // WebView, show the error layout with its message, and raise the server toast.
        shadowOf(page.webView).getWebViewClient()
                .onReceivedError(page.webView, WebViewClient.ERROR_CONNECT, "refused", "http://127.0.0.1:1/none.html");

        assertEquals(View.GONE, page.webView.getVisibility());
        assertEquals(View.VISIBLE, page.linerException.getVisibility());
        assertEquals("网络异常，请检查网络后重试", text(page.tvException));
        assertEquals("服务器开小差了，请稍后重试", toast());
    }
}
