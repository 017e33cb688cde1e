/*
 * Runs the account flows against the server supplied by ServerTests. Screens are started with the
 * intents the app would send and their fields filled. Results are read from toasts, dialogs,
 * SpStore and the server's own records. The picture code's uid must be known before a submit, so
 * openRegistered waits for it and the tests read the matching code from the server. The validation
 * tests expect each toast in a fixed order, because the screens stop at the first failing check.
 */
package com.zenreria.app.auxiliarypolice.server;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.activity.LoginActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.activity.RegisteredActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.helper.SpStore;
import app.ui.widget.LoginDialog;

/** Register, find password and login (RegisteredActivity, LoginDialog → LoginActivity) against the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTests {

    /**
     * A valid eleven-digit phone number, used for every account here.
     */
    private static final String PHONE = "13800000000";

    /**
     * type selects the screen's mode: these tests use 1 for registering and 2 for finding the
     * password.
     */
    private RegisteredActivity openRegistered(int type, String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisteredActivity.class)
                .putExtra("title", "t").putExtra("type", type).putExtra("phone", phone);
        RegisteredActivity reg = start(RegisteredActivity.class, intent);
        // The picture-code request sets uid, which server.code() needs in order to return the
        // expected code.
        waitFor("picture code", () -> reg.uid != null);
        return reg;
    }

    private static void fill(RegisteredActivity reg, String password, String repeat, String habit, String code) {
        reg.password.setText(password);
        reg.repeatPassword.setText(repeat);
        reg.favoriteSports.setText(habit);
        reg.verificationCode.setText(code);
    }

    private LoginActivity openLogin(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.loginPhone.setText(phone);
        login.loginPassword.setText(password);
        return login;
    }

    @Test
    public void notRegisteredLeadsToRegisterThenLoginShowsMaskedPhone() {
        MainActivity main = startToMain();
        click(main, R.id.rel_user);
        // Ticks the dialog's agreement box; its account entry then opens LoginActivity.
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        dialog.agreeCheckBox.performClick();
        dialog.accountText.performClick();
        LoginActivity login = next(main, LoginActivity.class);
        login.loginPhone.setText(PHONE);
        login.loginPassword.setText("abc123");
        click(login, R.id.tv_agree);
        click(login, R.id.login);
        // The phone is not registered on the server, so the login answers with a dialog whose
        // confirm leads to registration.
        waitFor("not registered dialog", () -> login.publicDialog != null && login.publicDialog.isShowing());
        clickInDialog(login.publicDialog, "确定");

        RegisteredActivity reg = next(login, RegisteredActivity.class);
        waitFor("picture code shown", () -> reg.verificationCodeImage.getDrawable() instanceof BitmapDrawable);
        // The registration screen arrives with the phone already filled in.
        assertEquals(PHONE, reg.account.getText().toString());
        // Picks a code sure to differ from the server's: 1111 if the real code is 0000, otherwise
        // 0000.
        fill(reg, "abc123", "abc123", "篮球", "0000".equals(server.code(reg.uid)) ? "1111" : "0000");
        clickForToast(reg.findViewById(R.id.tv_registered), "验证码错误");
        assertFalse(reg.isFinishing());
        reg.verificationCode.setText(server.code(reg.uid));
        // A wrong code keeps the screen open; the right one finishes it and hands the password
        // back to the login screen.
        clickForToast(reg.findViewById(R.id.tv_registered), "注册成功");
        assertTrue(reg.isFinishing());
        assertEquals("abc123", login.loginPassword.getText().toString());

        click(login, R.id.login);
        // The login stores the login state, the phone and a non-empty token; MainActivity then
        // shows the phone with its middle four digits masked.
        waitFor("login", login::isFinishing);
        assertTrue(SpStore.isLoginState(main));
        assertEquals(PHONE, SpStore.getPhone(main));
        assertFalse(prefs(main).getString("token", "").isEmpty());
        waitFor("masked phone", () -> "138****0000".equals(main.userName.getText().toString()));
    }

    @Test
    public void registrationChecksEachFieldInOrderBeforeAnyRequest() {
        // Each step fixes one field so the next check answers, in this order: empty phone, phone
        // format, empty password, length 6 to 12 (5 and 13 fail, 12 passes), match, favourite
        // sport, then code.
        RegisteredActivity reg = openRegistered(1, "");
        View submit = reg.findViewById(R.id.tv_registered);
        clickForToast(submit, "手机号不能为空");
        reg.account.setText("23800000000");
        clickForToast(submit, "请输入正确的11位手机号");
        reg.account.setText(PHONE);
        clickForToast(submit, "密码不能为空");
        fill(reg, "12345", "12345", "", "");
        clickForToast(submit, "密码长度须为6到12位");
        fill(reg, "1234567890123", "1234567890123", "", "");
        clickForToast(submit, "密码长度须为6到12位");
        fill(reg, "123456789012", "123456", "", "");
        clickForToast(submit, "两次输入的密码不一致");
        fill(reg, "123456", "123456", "", "");
        clickForToast(submit, "请填写最喜欢的运动");
        fill(reg, "123456", "123456", "篮球", "");
        clickForToast(submit, "验证码不能为空");
        assertFalse(reg.isFinishing());
    }

    @Test
    public void findPasswordNeedsTheFavouriteAndChangesThePassword() throws Exception {
        // The account is created on the server directly with its favourite sport, so only the
        // find-password screen is under test.
        registerOnServer(PHONE, "old123", "篮球");
        RegisteredActivity reg = openRegistered(2, PHONE);
        View submit = reg.findViewById(R.id.tv_registered);
        fill(reg, "new456", "new456", "足球", server.code(reg.uid));
        // With a valid picture code, a wrong favourite is refused; the right one changes the
        // password and finishes the screen.
        clickForToast(submit, "喜欢的运动不正确");
        reg.favoriteSports.setText("篮球");
        clickForToast(submit, "密码修改成功");
        assertTrue(reg.isFinishing());

        // The old password now fails and leaves the user logged out; the new one logs in.
        LoginActivity login = openLogin(PHONE, "old123");
        click(login, R.id.tv_agree);
        clickForToast(login.findViewById(R.id.login), "密码错误");
        assertFalse(SpStore.isLoginState(login));
        login.loginPassword.setText("new456");
        click(login, R.id.login);
        waitFor("login", login::isFinishing);
        assertTrue(SpStore.isLoginState(login));
    }

    @Test
    public void loginNeedsTheAgreementAndAValidPhoneAndPassword() {
        LoginActivity login = openLogin("", "");
        View submit = login.findViewById(R.id.login);
        // The agreement is checked first, for both login and register. After agreeing, the phone,
        // its length (ten digits fail) and the password are checked in that order.
        clickForToast(submit, "请阅读并同意隐私政策");
        clickForToast(login.findViewById(R.id.registered), "请阅读并同意隐私政策");
        click(login, R.id.tv_agree);
        clickForToast(submit, "手机号不能为空");
        login.loginPhone.setText("1380000000");
        clickForToast(submit, "请输入正确的11位手机号");
        login.loginPhone.setText(PHONE);
        clickForToast(submit, "密码不能为空");
        // No server answer dialog was ever shown, since no check passed.
        assertNull(login.publicDialog);
    }
}
