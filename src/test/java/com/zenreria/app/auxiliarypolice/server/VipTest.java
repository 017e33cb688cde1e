package com.zenreria.app.auxiliarypolice.server;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.activity.LoginActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.activity.VipActivity;
import com.zenreria.app.auxiliarypolice.activity.VipResultActivity;
import com.zenreria.app.auxiliarypolice.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.helper.SpStore;
import app.helper.UserActions;

/** VIP (billing stand-in answers unpaid): checkVip, VipActivity's WeChat order, the pay result, VipResultActivity. */
@RunWith(RobolectricTestRunner.class)
public class VipTest extends ServerTests {

    private static final String PHONE = "13900000000";

    /**
     * Registers on the server, then writes the phone and login state straight into SpStore,
     * skipping the login screen.
     */
    private void signedIn() throws Exception {
        registerOnServer(PHONE, "abc123", "篮球");
        Context app = RuntimeEnvironment.getApplication();
        SpStore.setPhone(PHONE, app);
        SpStore.setLoginState(true, app);
    }

    @Test
    public void loginLeavesTheUserUnpaidUntilThePaymentIsOnTheServer() throws Exception {
        registerOnServer(PHONE, "abc123", "篮球");
        MainActivity main = startToMain();
        SpStore.setVip(true, main); // stale flag: the server's answer replaces it
        LoginActivity login = start(LoginActivity.class, new Intent(main, LoginActivity.class));
        login.loginPhone.setText(PHONE);
        login.loginPassword.setText("abc123");
        click(login, R.id.tv_agree);
        click(login, R.id.login);
        // The flag was forced to true above, so it turning false shows the login's check replaced
        // it.
        waitFor("checkVip answer", () -> !SpStore.isVip(main));
        awaitQuiet(); // both checks of the login have answered
        // An unpaid user sees the VIP picture, and both the user row and that picture open
        // VipActivity.
        assertEquals(View.VISIBLE, main.vipPicture.getVisibility());
        click(main, R.id.rel_user);
        nextIntent(main, VipActivity.class);
        click(main, R.id.vip_picture);
        nextIntent(main, VipActivity.class);

        server.markPaid(PHONE);
        // checkVip is called by hand because markPaid alone changes nothing in the app.
        UserActions.checkVip(PHONE, main);
        waitFor("paid", () -> SpStore.isVip(main));
        assertEquals(View.VISIBLE, main.vipExpirationDate.getVisibility());
        assertEquals(SpStore.getOutOfDate(main), main.tvVipExpirationDate.getText().toString());
        // The expiry date is stored as yyyy-MM-dd and shown unchanged.
        assertTrue(SpStore.getOutOfDate(main).matches("\\d{4}-\\d{2}-\\d{2}"));

        // Once paid, the user row opens VipResultActivity instead of the purchase screen.
        click(main, R.id.rel_user);
        VipResultActivity result = next(main, VipResultActivity.class);
        assertEquals(View.VISIBLE, result.mLlVip1.getVisibility());
        assertEquals(View.GONE, result.mLlVip2.getVisibility());
        assertEquals(View.GONE, result.mLlVip3.getVisibility());
        // The phone number keeps its first three and last four digits: 13900000000 becomes
        // 139****0000.
        assertEquals("139****0000", result.tvName.getText().toString());
        click(main, R.id.vip_expiration_date);
        nextIntent(main, VipActivity.class);
    }

    @Test
    public void vipScreenOffersThreePlansAndTheServersOrderReachesWeChat() throws Exception {
        signedIn();
        VipActivity vip = start(VipActivity.class, new Intent(RuntimeEnvironment.getApplication(), VipActivity.class));
        assertEquals(View.VISIBLE, vip.linerPay.getVisibility());
        String[] money = {"¥18.00", "¥38.00", "¥68.00"};
        int[] plans = {R.id.pay_one, R.id.pay_two, R.id.pay_three};
        // Plan i sets both the price and buyType i + 1; for example, pay_two shows ¥38.00 and sets
        // buyType 2.
        for (int i = 0; i < 3; i++) {
            click(vip, plans[i]);
            assertEquals(money[i], vip.payMoney.getText().toString());
            assertEquals(i + 1, vip.buyType);
        }
        // the order decrypts and goes to WeChat, which is not installed: nothing is paid
        clickForToast(vip.findViewById(R.id.pay_go), "请先安装微信");
        assertFalse(SpStore.isVip(vip));

        // With no phone stored, the order fails with the order-failed toast.
        SpStore.setPhone("", vip);
        clickForToast(vip.findViewById(R.id.pay_go), "下单失败，请稍后重试");
    }

    @Test
    public void payResultFromWeChatSetsVipOnlyOnSuccess() throws Exception {
        signedIn();
        VipActivity vip = start(VipActivity.class, new Intent(RuntimeEnvironment.getApplication(), VipActivity.class));
        // The codes -1 and -2 pair with the failure and cancel toasts; 0 is success and shows no
        // toast.
        int[] codes = {-1, -2, 0};
        String[] toasts = {"支付失败", "支付取消", null};
        for (int i = 0; i < 3; i++) {
            // A new WXPayEntryActivity is started each round because onResp finishes it, as
            // asserted below.
            WXPayEntryActivity pay = start(WXPayEntryActivity.class, new Intent(vip, WXPayEntryActivity.class));
            PayResp resp = new PayResp();
            resp.errCode = codes[i];
            ShadowToast.reset();
            pay.onResp(resp);
            assertTrue(pay.isFinishing());
            String toast = toasts[i];
            if (toast != null) waitFor(toast, () -> toast.equals(toast()));
            // Success comes last, so the two failures must have left the VIP flag false.
            assertEquals(codes[i] == 0, SpStore.isVip(vip));
        }
        // After the three results, the purchase screen itself is finishing.
        assertTrue(vip.isFinishing());
    }
}
