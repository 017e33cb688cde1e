package com.zenreria.app.auxiliarypolice.server;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.activity.LoginActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.helper.SpStore;
import app.ui.widget.LoginDialog;

/** WeChat sign-in after WeChat's callback (WXEntryActivity.onResp), and the buttons without WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WeChatSignInTest extends ServerTests {

    /**
     * Starts a fresh WXEntryActivity and calls onResp directly with a sign-in response built from
     * the given error code and code. The activity is returned so callers can check that it
     * finished.
     */
    private WXEntryActivity answer(int errCode, String code) {
        WXEntryActivity wx = start(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        wx.onResp(resp);
        return wx;
    }

    @Test
    public void codeFromWeChatSignsInAndTheMenuShowsTheNickname() {
        MainActivity main = startToMain();
        WXEntryActivity wx = answer(BaseResp.ErrCode.ERR_OK, "auth-code-1");
        assertTrue(wx.isFinishing());
        waitFor("signed in", () -> SpStore.isLoginState(main));
        // The token is read from the raw preferences file through prefs(), since SpStore is not
        // asked for it.
        assertFalse(prefs(main).getString("token", "").isEmpty());
        // A newly signed-in WeChat account starts without VIP.
        assertFalse(SpStore.isVip(main));
        waitFor("nickname in menu", () -> SpStore.getUserName(main).equals(main.userName.getText().toString()));
    }

    @Test
    public void cancelDeniedOrEmptyCodeFailsTheSignIn() {
        MainActivity main = startToMain();
        // ERR_OK is paired with an empty code, and the other two get a real code. All three must
        // fail: the first two because of the error code alone, the third because the code is
        // empty.
        for (int err : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_OK}) {
            ShadowToast.reset();
            WXEntryActivity wx = answer(err, err == BaseResp.ErrCode.ERR_OK ? "" : "auth-code-2");
            waitFor("failure toast", () -> "登录失败".equals(toast()));
            assertTrue(wx.isFinishing());
        }
        // None of the three results signed the user in.
        assertFalse(SpStore.isLoginState(main));

        // a share's answer only closes the screen
        ShadowToast.reset();
        WXEntryActivity share = start(WXEntryActivity.class, new Intent(main, WXEntryActivity.class));
        share.onResp(new SendMessageToWX.Resp());
        assertTrue(share.isFinishing());
        // A share answer shows no toast at all.
        assertEquals(null, toast());
    }

    @Test
    public void withoutWeChatInstalledTheLoginButtonsSaySo() {
        MainActivity main = startToMain();
        click(main, R.id.rel_user);
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        // Without the agreement ticked, the WeChat text asks the user to read and accept the terms
        // first.
        clickForToast(dialog.weChatText, "请先阅读并同意用户协议和隐私政策");
        dialog.agreeCheckBox.performClick();
        // Once agreed, the same click reports that WeChat is not installed, and the dialog stays
        // open.
        clickForToast(dialog.weChatText, "没有安装微信，请先安装微信");
        assertTrue(dialog.isShowing());

        LoginActivity login = start(LoginActivity.class, new Intent(main, LoginActivity.class));
        // The agreement is ticked first, so the only toast left is the missing-WeChat one.
        click(login, R.id.tv_agree);
        clickForToast(login.findViewById(R.id.we_chat), "没有安装微信，请先安装微信");
    }
}
