/*
 * Turns a server-issued order JSON into a WeChat PayReq and sends it through the app's shared
 * IWXAPI instance. This method returns nothing about the outcome; the payment result is delivered
 * elsewhere, not here.
 */
package app.helper;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands a server-made WeChat order to WeChat; the result comes back in WXPayEntryActivity.
 */
public class WxPayUtil {

    /**
     * @param orderJson the order's pay fields: appid, partnerid, prepayid, package, noncestr,
     *                  timestamp, sign
     */
    public static void sendWxPay(Activity activity, String orderJson) throws JSONException {
        IWXAPI api = AppAppLication.getInstance().getWxApi();
        // Checked before parsing, so when there is no API instance or WeChat is not installed,
        // only the toast appears and orderJson is never read, even if it is malformed.
        if (api == null || !api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // getString throws JSONException for any missing field, so the request is sent only when
        // all seven fields are present.
        JSONObject order = new JSONObject(orderJson);
        PayReq req = new PayReq();
        req.appId = order.getString("appid");
        req.partnerId = order.getString("partnerid");
        req.prepayId = order.getString("prepayid");
        req.packageValue = order.getString("package");
        req.nonceStr = order.getString("noncestr");
        req.timeStamp = order.getString("timestamp");
        req.sign = order.getString("sign");
        api.sendReq(req);
    }
}
