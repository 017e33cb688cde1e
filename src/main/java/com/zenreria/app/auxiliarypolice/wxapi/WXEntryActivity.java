/*
 * Receives the WeChat SDK's callbacks for login and sharing, and turns a WeChat user into a login
 * with the app's own backend. onCreate hands the launching intent to the IWXAPI kept by the
 * application object, and that API calls back onResp. A share response just closes the screen. A
 * successful auth response is posted on EventBus as a WxEntryCode for a subscriber to use.
 * fetchAccessToken, fetchUserInfo and loginWithWxUser form a chain in which each HTTP callback
 * starts the next request, ending in a POST whose success is stored in SpStore. Finished paths
 * call overridePendingTransition(0, 0) so the activity closes without an exit animation.
 */
package com.zenreria.app.auxiliarypolice.wxapi;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.AccessToken;
import com.zenreria.app.auxiliarypolice.bean.LoginSuccess;
import com.zenreria.app.auxiliarypolice.bean.User;
import com.zenreria.app.auxiliarypolice.bean.WXUserInfo;
import com.zenreria.app.auxiliarypolice.bean.WxEntryCode;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.constants.ApiUrls;
import app.helper.JsonUtils;
import app.helper.Md5Util;
import app.helper.SpStore;
import d.d.a.a.net.ApiClient;
import d.d.a.a.net.HttpCallbacks;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 描 述 ：微信的回调接口
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object comes from the application rather than being built here; handleIntent
        // parses the launching intent and dispatches it to onReq or onResp on this handler.
        wxApi = AppAppLication.getInstance().getWxApi();
        wxApi.handleIntent(getIntent(), this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        // Share results are handled first because they carry no auth code; the cast to
        // SendAuth.Resp below treats every other response type as a login response.
        int type = baseResp.getType();
        if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) { //类型：分享
            finish();
            return;
        }

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                final String code = ((SendAuth.Resp) baseResp).code;
                // A null or empty code is handled like any other failed login instead of being
                // posted.
                if (code == null || code.equals("")) {
                    Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                    finish();
                    overridePendingTransition(0, 0);
                    return;
                } else {
                    // The code leaves this activity only through the WxEntryCode event, so the
                    // screen can finish right after posting; the SpStore flag is written before
                    // the post so a subscriber that reads it on delivery already sees true.
                    SpStore.setFirstWxLogin(true, this);
                    EventBus.getDefault().post(new WxEntryCode(true, code));
                    finish();
                    overridePendingTransition(0, 0);
                }
                break;
            // Every error code, including user cancel and auth denied, and any unknown code take
            // the same toast-and-finish path; only ERR_OK differs.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
            default:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * 用授权 code 获得 access_token
     *
     * @param code 微信授权 code
     */
    private void fetchAccessToken(String code) { //请求access_token的参数列表
        // Query parameters for the OAuth exchange; grant_type authorization_code asks the endpoint
        // to trade the one-time code for an access token and openid.
        HashMap<String, String> accessTokenParams = new HashMap<>();
        accessTokenParams.put("appid", "YOUR_WX_APP_ID");
        accessTokenParams.put("secret", "YOUR_WX_APP_SECRET");
        accessTokenParams.put("code", code);
        accessTokenParams.put("grant_type", "authorization_code");

        ApiClient.get(this, "https://api.weixin.qq.com/sns/oauth2/access_token", accessTokenParams, new HttpCallbacks.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onResponse(String response) {
                //初始化bean-----1
                AccessToken accessToken = JsonUtils.fromJson(response, AccessToken.class);
                // The parsed token and openid go straight into the user-info request, so the two
                // WeChat calls always run in this order and nothing is stored between them.
                fetchUserInfo(accessToken.getAccess_token(), accessToken.getOpenid());
            }
        });
    }

    /**
     * 请求用户信息
     *
     * @param accessToken access_token
     * @param openid      用户 openid
     */
    private void fetchUserInfo(String accessToken, String openid) {
        HashMap<String, String> userInfoParams = new HashMap<>();
        userInfoParams.put("access_token", accessToken);
        userInfoParams.put("openid", openid);

        ApiClient.get(this, "https://api.weixin.qq.com/sns/userinfo", userInfoParams, new HttpCallbacks.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onResponse(String response) {
                //初始化bean-----2
                WXUserInfo wxUserInfo = JsonUtils.fromJson(response, WXUserInfo.class);
                // The profile feeds the app login; no SpStore value changes until
                // loginWithWxUser's own request reports success.
                loginWithWxUser(wxUserInfo);
            }
        });
    }


    public void loginWithWxUser(final WXUserInfo wxUser) {
        // The nickname is always sent as habit; the remaining fields are added only when a unionid
        // exists.
        HashMap<String, String> wxLoginParams = new HashMap<>();
        wxLoginParams.put("habit", wxUser.getNickname());
        // TextUtils.isEmpty already returns true for null, so the request runs only for a
        // non-empty unionid; otherwise a toast is shown and no request is made.
        if (wxUser.getUnionid() != null && !TextUtils.isEmpty(wxUser.getUnionid())) {
            wxLoginParams.put("phone", wxUser.getUnionid());
            // Because the password is the MD5 hex of the unionid, the same WeChat account sends
            // the same phone and password pair on every login.
            wxLoginParams.put("password", Md5Util.md5Hex(wxUser.getUnionid()));
            wxLoginParams.put("userImg", wxUser.getHeadimgurl());
            wxLoginParams.put("type", String.valueOf(18));
            ApiClient.post(this, ApiUrls.WX_LOGIN_URL, wxLoginParams, new HttpCallbacks.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                    finish();
                    overridePendingTransition(0, 0);
                }

                @Override
                public void onResponse(String response) {
                    // A status of 1 from JsonUtils.getStatus means success; any other value is
                    // shown as a failure that asks the user to register an account.
                    if (JsonUtils.getStatus(response) == 1) {
                        SpStore.setLoginState(true, WXEntryActivity.this);                              //登录状态
                        SpStore.setUserImg(wxUser.getHeadimgurl(), WXEntryActivity.this);               //微信头像
                        SpStore.setUserName(wxUser.getNickname(), WXEntryActivity.this);                //微信名字
                        // The data part of the response is kept twice: stored as raw user JSON,
                        // and parsed into User to read the token, phone and isPay.
                        String data = JsonUtils.getData(response);
                        User user = JsonUtils.fromJson(data, User.class);
                        String token = user.getToken();
                        String phone = user.getPhone();
                        int isPay = user.getIsPay();
                        // Only an isPay of 1 marks the user as VIP; 0 or any other value, for
                        // example 2, stores false.
                        boolean isV = (isPay == 1) ? true : false;
                        SpStore.setUserInfo(data, WXEntryActivity.this);                                //用户信息User
                        SpStore.setPhone(phone, WXEntryActivity.this);   //手机号码
                        SpStore.setToken(token, WXEntryActivity.this);                                  //token
                        SpStore.setIsVip(isV, WXEntryActivity.this);                               //是否会员
                        // LoginSuccess is posted after all SpStore writes, so subscribers reacting
                        // to it can read the new session state.
                        EventBus.getDefault().post(new LoginSuccess(true));
                        Toast.makeText(WXEntryActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        finish();
                        overridePendingTransition(0, 0);
                    } else {
                        Toast.makeText(WXEntryActivity.this, "登录失败，请使用账号注册登录！", Toast.LENGTH_SHORT).show();
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }
            }, this);
        } else {
            Toast.makeText(this, "微信登录失败，请使用账号登录", Toast.LENGTH_SHORT).show();
        }
    }
}
