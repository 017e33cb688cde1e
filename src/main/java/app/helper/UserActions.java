/*
 * Static helpers shared by the screens. Navigation builds Intents and applies a slide transition;
 * text helpers read trimmed TextView content; loadImage runs on the shared OkHttp client and posts
 * the bitmap back to the main thread. WeChat login is a chain: sendWeChatAuth asks the WeChat app
 * for a code, loginWithWeChatCode trades it for a token, fetchWxUserInfo gets the profile, and
 * loginWithWxUser logs into the app server, stores the session in SpStore and posts LoginSuccess.
 * checkVip refreshes the VIP flags in SpStore and posts VipInfo.
 */
package app.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.base.BaseWebActivity;
import com.zenreria.app.auxiliarypolice.bean.AccessToken;
import com.zenreria.app.auxiliarypolice.bean.LoginSuccess;
import com.zenreria.app.auxiliarypolice.bean.User;
import com.zenreria.app.auxiliarypolice.bean.VipInfo;
import com.zenreria.app.auxiliarypolice.bean.WXUserInfo;

import app.constants.ApiUrls;
import d.d.a.a.net.ApiClient;
import d.d.a.a.net.HttpCallbacks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared actions of the screens: navigation, input checks, text styling, images, WeChat login and
 * the VIP state.
 */
public class UserActions {

    // 客服 QQ 号
    private static final String SERVICE_QQ = "YOUR_SERVICE_QQ";

    // ---- 页面跳转 ----

    public static void startActivityWithSlide(Activity activity, Class<?> cls) {
        // A null bundle adds no extras.
        startActivityWithSlideBundle(activity, cls, null);
    }

    public static void startActivityWithSlideBundle(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        // Must follow startActivity to replace that launch's default transition; it uses the
        // platform slide animations.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Opens BaseWebActivity; url is a web address or one of the *_url keys it maps to assets.
     */
    public static void openWebPage(Activity activity, String url, String title, int type) {
        Intent intent = new Intent(activity, BaseWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Customer-service chat in QQ; a toast when no app handles it.
     */
    public static void openQqChat(Activity activity) {
        // The mqqwpa URI opens a chat with SERVICE_QQ in the QQ app; with no handler,
        // startActivity throws and the catch shows a toast.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + SERVICE_QQ + "&version=1"));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    // ---- 输入框 ----

    public static String getTrimmedText(TextView view) {
        // Leading and trailing whitespace is removed, so "   " counts as empty below.
        return view.getText().toString().trim();
    }

    public static boolean isTextEmpty(TextView view) {
        return TextUtils.isEmpty(getTrimmedText(view));
    }

    public static boolean isViewTextEmpty(TextView view) {
        // Returns exactly what isTextEmpty returns.
        return isTextEmpty(view);
    }

    public static int getTextLength(TextView view) {
        return getTrimmedText(view).length();
    }

    /**
     * True unless the text is an 11-digit mainland mobile number (1, then 3–9, then 9 digits).
     */
    public static boolean isInvalidPhone(TextView view) {
        // matches needs the whole trimmed text to fit, so 10 or 12 digits fail, as does text whose
        // second digit is 0–2.
        return !getTrimmedText(view).matches("1[3-9]\\d{9}");
    }

    // ---- 文字 ----

    public static int spToPx(Context context, float sp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of cutting off; for
        // example, 13 sp at scaled density 2.75 is 35.75, giving 36.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Shows text with [start, end) in the given colour at 1.5 times the size.
     */
    public static void setStyledText(String text, String color, int start, int end, TextView view) {
        Spannable span = new SpannableString(text);
        // Preconditions: color must parse, for example "#FF0000", and 0 ≤ start ≤ end ≤ text
        // length; otherwise these calls throw.
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(1.5f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }

    /**
     * Exam countdown seconds as HH:mm:ss; below zero shows 00:00:00.
     */
    public static String formatClockTime(int seconds) {
        int s = Math.max(0, seconds);
        // For example, 3725 s gives 01:02:05. Hours are not capped at 24, so 90000 s shows
        // 25:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    public static String getFullUrl(String path) {
        // path is appended as is; since BASE_URL ends with "/", a leading slash gives a double
        // slash.
        return ApiUrls.BASE_URL + path;
    }

    // ---- 图片 ----

    /**
     * Downloads the image off the main thread and shows it; a missing or malformed URL leaves
     * the view as it is.
     */
    public static void loadImage(Context context, String url, final ImageView imageView) {
        // HttpUrl.parse returns null for text that is not an http or https URL, so such input
        // returns before any request is made.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }
        Request request = new Request.Builder().url(httpUrl).build();
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks run off the main
        // thread.
        HttpCallbacks.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx response or an undecodable body gives null, and the view is not
                    // updated.
                    final Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                    if (bitmap != null) {
                        // Views may only be changed on the main thread, so the bitmap is posted to
                        // its Looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } finally {
                    // Closing in finally releases the connection whether decoding succeeded or
                    // threw.
                    response.close();
                }
            }
        });
    }

    // ---- 微信登录 ----

    public static boolean isWeChatInstalled(Context context) {
        IWXAPI api = AppAppLication.getInstance().getWxApi();
        // Returns false instead of throwing when the app holds no IWXAPI instance.
        return api != null && api.isWXAppInstalled();
    }

    public static void sendWeChatAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        // The auth result arrives later and asynchronously; this method only sends the request and
        // returns nothing.
        AppAppLication.getInstance().getWxApi().sendReq(req);
    }

    /**
     * code → access_token → user info → the app's WeChat login; the session is stored as
     * WXEntryActivity.loginWithWxUser does, then LoginSuccess is posted.
     */
    public static void loginWithWeChatCode(String code, final Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "YOUR_WX_APP_ID");
        params.put("secret", "YOUR_WX_APP_SECRET");
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        ApiClient.get(context, ApiUrls.WX_ACCESS_TOKEN_URL, params, new HttpCallbacks.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // Gson maps the token response onto AccessToken; its access_token and openid are
                // the inputs to the profile request.
                AccessToken token = JsonUtils.fromJson(response, AccessToken.class);
                fetchWxUserInfo(token.getAccess_token(), token.getOpenid(), context);
            }
        });
    }

    private static void fetchWxUserInfo(String accessToken, String openid, final Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openid);
        ApiClient.get(context, ApiUrls.WX_USER_INFO_URL, params, new HttpCallbacks.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // The profile JSON is mapped onto WXUserInfo and handed to the app-server login.
                loginWithWxUser(JsonUtils.fromJson(response, WXUserInfo.class), context);
            }
        });
    }

    private static void loginWithWxUser(final WXUserInfo wxUser, final Context context) {
        // The unionid serves as the account's phone and, hashed, as its password below, so an
        // empty one stops the flow with a toast.
        if (TextUtils.isEmpty(wxUser.getUnionid())) {
            Toast.makeText(context, "微信登录失败，请使用账号登录", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("habit", wxUser.getNickname());
        params.put("phone", wxUser.getUnionid());
        // The password is the MD5 hex of the unionid, so the same WeChat account always sends the
        // same credentials.
        params.put("password", Md5Util.md5Hex(wxUser.getUnionid()));
        params.put("userImg", wxUser.getHeadimgurl());
        // Sends the same type value, 18, that checkVip sends.
        params.put("type", String.valueOf(18));
        ApiClient.post(context, ApiUrls.WX_LOGIN_URL, params, new HttpCallbacks.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // Only status 1 counts as success; anything else, including unreadable text
                // (status 0), shows the failure toast.
                if (JsonUtils.getStatus(response) == 1) {
                    String data = JsonUtils.getData(response);
                    // data holds the user object: it is stored raw as userInfo and read through
                    // User for phone, token and isPay.
                    User user = JsonUtils.fromJson(data, User.class);
                    SpStore.setLoginState(true, context);
                    SpStore.setUserImg(wxUser.getHeadimgurl(), context);
                    SpStore.setUserName(wxUser.getNickname(), context);
                    SpStore.setUserInfo(data, context);
                    SpStore.setPhone(user.getPhone(), context);
                    SpStore.setToken(user.getToken(), context);
                    // Only isPay == 1 marks VIP; any other value stores false.
                    SpStore.setIsVip(user.getIsPay() == 1, context);
                    // Posted after all SpStore writes, which apply has already put in memory, so
                    // subscribers read the new session.
                    EventBus.getDefault().post(new LoginSuccess(true));
                    Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "登录失败，请使用账号注册登录！", Toast.LENGTH_SHORT).show();
                }
            }
        }, context);
    }

    // ---- 会员 ----

    /**
     * Asks the server for the user's VIP state ({"isPay","isPayGj","isPayGz": 0/1, "outOfDate"}),
     * stores it and posts VipInfo.
     */
    public static void checkVip(String phone, final Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", String.valueOf(18));
        ApiClient.post(context, ApiUrls.CHECK_VIP_URL, params, new HttpCallbacks.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                String json = JsonUtils.getData(response);
                // A status other than 1, or missing data, leaves the stored VIP flags unchanged.
                if (JsonUtils.getStatus(response) != 1 || json == null) {
                    return;
                }
                try {
                    JSONObject data = new JSONObject(json);
                    // optInt returns 0 for a missing or non-numeric key, so an absent flag counts
                    // as not VIP.
                    boolean vip = data.optInt("isPay") == 1;
                    SpStore.setVip(vip, context);
                    SpStore.setVipGj(data.optInt("isPayGj") == 1, context);
                    SpStore.setVipGz(data.optInt("isPayGz") == 1, context);
                    // optString gives "" when outOfDate is absent.
                    SpStore.setOutOfDate(data.optString("outOfDate"), context);
                    // VipInfo carries only the main flag; the Gj and Gz flags are in SpStore.
                    EventBus.getDefault().post(new VipInfo(vip));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context);
    }
}
