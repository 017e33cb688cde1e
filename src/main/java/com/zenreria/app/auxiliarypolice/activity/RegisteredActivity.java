/*
 * Serves both account registration and password recovery on one form, chosen by the "type" extra.
 * A type of 1 submits to the registration endpoint, any other value to the recovery endpoint, and
 * 2 also relabels the submit button. onCreate binds the views and fills title, type and phone from
 * the extras. It then requests a verification-code image, whose uid is sent back with the
 * submission. Submitting runs validateInput(), which either shows one toast for the first failed
 * rule or opens a loading dialog and calls submitRegister(). A status-1 reply posts GoLoginInfo
 * with the phone and password and closes the screen.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.GoLoginInfo;
import app.constants.ApiUrls;
import d.d.a.a.net.ApiClient;
import d.d.a.a.net.HttpCallbacks;
import app.helper.JsonUtils;
import app.helper.Md5Util;
import app.helper.UserActions;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RegisteredActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.account)
    public EditText account;
    @BindView(R.id.password)
    public EditText password;
    @BindView(R.id.repeat_password)
    public EditText repeatPassword;
    @BindView(R.id.favorite_sports)
    public EditText favoriteSports;
    @BindView(R.id.verification_code)
    public EditText verificationCode;
    @BindView(R.id.verification_code_image)
    public ImageView verificationCodeImage;
    @BindView(R.id.tv_registered)
    public TextView tvRegistered;
    /**
     * Set only by a successful loadVerificationCode() reply and sent as "uid" with the typed code.
     * It is null until that reply arrives.
     */
    public String uid;
    /**
     * A value of 1 means registration. Any other value, including 0 when the extra is absent,
     * takes the recovery path.
     */
    public int type;

    //注册或找回密码提交数据
    private void submitRegister(String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", UserActions.getTrimmedText(account));
        params.put("uid", uid);
        params.put("habit", UserActions.getTrimmedText(favoriteSports));
        // Only the MD5 hex digest of the trimmed password goes into the request.
        params.put("password", Md5Util.md5Hex(UserActions.getTrimmedText(password)));
        params.put("code", UserActions.getTrimmedText(verificationCode));
        params.put("type", String.valueOf(18));
        ApiClient.post(this, url, params, new HttpCallbacks.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Both outcomes first close the loading dialog that validateInput opened, so a
                // failed request does not leave it showing.
                closeLoadDialog();
                showToast(getString(R.string.net_exception));
            }

            @Override
            public void onResponse(String response) {
                closeLoadDialog();
                int status = JsonUtils.getStatus(response);
                String info = JsonUtils.getInfo(response);
                if (!TextUtils.isEmpty(info)) {
                    showToast(info);
                }
                // Any server message is shown first, so a status-1 reply can show a toast and also
                // finish. On any other status the form stays open with its contents.
                if (status == 1) {
                    EventBus.getDefault().post(new GoLoginInfo(true, UserActions.getTrimmedText(account), UserActions.getTrimmedText(password)));
                    finish();
                }
            }
        }, this);
    }

    //验证输入内容
    private void validateInput() {
        // Rules are checked in order, and only the first failure is reported. For example, a valid
        // phone with a 5-character password stops at the length rule, even if the repeat field
        // differs.
        if (UserActions.isTextEmpty(account)) {
            showToast(R.string.toast_account_not_null);
        } else if (UserActions.isInvalidPhone(account)) {
            showToast(R.string.toast_account_is_error);
        } else if (UserActions.isTextEmpty(password)) {
            showToast(R.string.toast_password_not_null);
        } else if (UserActions.getTextLength(password) < 6 || UserActions.getTextLength(password) > 12) {
            showToast(R.string.toast_password_not_length);
        } else if (!UserActions.getTrimmedText(password).equals(UserActions.getTrimmedText(repeatPassword))) {
            showToast(R.string.toast_password_different);
        } else if (UserActions.isTextEmpty(favoriteSports)) {
            showToast(R.string.toast_favorite_sports_not_null);
        } else if (UserActions.isTextEmpty(verificationCode)) {
            showToast(R.string.toast_code_not_null);
        } else {
            // Both the dialog text and the endpoint follow type, and submitRegister closes the
            // dialog in either callback.
            if (type == 1) {
                showLoadDialog(getString(R.string.loading_registered));
                submitRegister(ApiUrls.REGISTER_URL);
            } else {
                showLoadDialog(getString(R.string.loading_retrieve_password));
                submitRegister(ApiUrls.FIND_PASSWORD_URL);
            }
        }
    }

    private void initView() {
        //获取从上个界面传过来的值，判断是注册还是找回密码
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            String title = bundle.getString("title");
            tvTitle.setText(title);
            type = bundle.getInt("type");
            // Only type 2 changes the button label. The title is always taken from the extras.
            if (type == 2) {
                tvRegistered.setText(getString(R.string.dialog_confirm));
            }
            String phone = bundle.getString("phone");
            account.setText(phone);
            // Puts the cursor after the prefilled phone number, at index 11 for an 11-digit
            // number.
            account.setSelection(phone.length());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        ButterKnife.bind(this);
        initView();
        // Runs on every creation, so each new screen starts with a fresh code and uid.
        loadVerificationCode();
    }

    //加载验证码
    public void loadVerificationCode() {
        showLoadDialog(getString(R.string.loading_code));
        // The request sends no parameters. The reply's data object supplies both the uid and the
        // relative image path that getFullUrl expands.
        HashMap<String, String> params = new HashMap<>();
        ApiClient.post(this, ApiUrls.GET_CODE_URL, params, new HttpCallbacks.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                closeLoadDialog();
                e.printStackTrace();
                showToast(getString(R.string.net_exception));
            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                closeLoadDialog();
                // If parsing fails inside the try, the exception is only printed, so uid or the
                // image may keep their previous values.
                if (status == 1) {
                    try {
                        String data = JsonUtils.getData(response);
                        JSONObject jsonObject = new JSONObject(data);
                        uid = jsonObject.getString("uid");
                        String path = UserActions.getFullUrl(jsonObject.getString("path"));
                        UserActions.loadImage(RegisteredActivity.this, path, verificationCodeImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showToast(JsonUtils.getInfo(response));
                }
            }
        }, this);
    }

    @OnClick({R.id.rl_back, R.id.tv_registered, R.id.verification_code_image})
    public void onViewClicked(View view) {
        // Returns without acting when singleClick() reports false. This check covers all three
        // click targets.
        if (!singleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_registered:
                validateInput();
                break;
            case R.id.verification_code_image:
                // Tapping the image requests a new code, which replaces both uid and the picture.
                loadVerificationCode();
                break;
        }
    }
}
