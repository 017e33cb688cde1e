/*
 * Drives the login screen: taps go through onViewClicked, which requires the agreement checkbox
 * for login, registration and WeChat sign-in, while forgot-password and the two policy pages open
 * without it. attemptLogin validates the fields, then requestLogin posts the phone, an MD5 hex of
 * the password and a type value. The response status decides whether the session is stored,
 * registration is offered, or the server's message is shown. The not-registered dialog is kept in
 * publicDialog so onDestroy can dismiss it, and two EventBus handlers close the screen after a
 * successful login event or prefill the fields from a GoLoginInfo event.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.GoLoginInfo;
import com.zenreria.app.auxiliarypolice.bean.LoginSuccess;
import com.zenreria.app.auxiliarypolice.bean.User;
import com.zenreria.app.auxiliarypolice.view.PublicDialog;

import app.constants.ApiUrls;
import app.helper.JsonUtils;
import app.helper.SpStore;
import app.helper.UserActions;
import app.helper.Md5Util;
import app.ui.widget.DialogActionListener;

import d.d.a.a.net.ApiClient;
import d.d.a.a.net.HttpCallbacks;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

	@BindView(R.id.login_phone)
	public EditText loginPhone;
	@BindView(R.id.login_password)
	public EditText loginPassword;
	@BindView(R.id.tv_agree)
	public CheckedTextView mTvAgree;
	/**
	 * Holds the dialog from the latest showNotRegisteredDialog call; it is null until then and set
	 * back to null in onDestroy.
	 */
	public PublicDialog publicDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fullScreen(this);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissing here stops a dialog that is still showing from outliving the activity's
		// window.
		if (publicDialog != null) {
			publicDialog.dismiss();
			publicDialog = null;
		}
	}

	@OnClick({R.id.login, R.id.registered, R.id.forget_password, R.id.we_chat, R.id
		.user_agreement, R.id.privacy_policy, R.id.tv_agree})
	public void onViewClicked(View view) {
		// Every click, including the agreement toggle, is dropped when singleClick() returns
		// false.
		if (singleClick()) {
			switch (view.getId()) {
				case R.id.login:
					if (mTvAgree.isChecked()) {
						//登录
						attemptLogin();
					} else {
						showToast("请阅读并同意隐私政策");
					}
					break;
				case R.id.registered:
					//注册
					if (mTvAgree.isChecked()) {
						startRegisteredActivity(getString(R.string.user_registered), 1);
					} else {
						showToast("请阅读并同意隐私政策");
					}
					break;
				case R.id.forget_password:
					//忘记密码
					startRegisteredActivity(getString(R.string.retrieve_password), 2);
					break;
				case R.id.we_chat:
					//微信
					if (mTvAgree.isChecked()) {
						if (UserActions.isWeChatInstalled(this)) {
							UserActions.sendWeChatAuth();
						} else {
							showToast(getString(R.string.toast_not_wechat));
						}
					} else {
						showToast("请阅读并同意隐私政策");
					}
					break;
				case R.id.user_agreement:
					UserActions.openWebPage(this, getString(R.string.user_agreement_url),
						getString(R.string.user_agreement_title), 1);
					break;
				case R.id.privacy_policy:
					//隐私协议
					UserActions.openWebPage(this, getString(R.string.privacy_policy_url),
						getString(R.string.privacy_policy_title), 1);
					break;
				// The checkbox state is flipped by hand on each tap, and that state is what the
				// login, register and WeChat cases read.
				case R.id.tv_agree:
					if (mTvAgree.isChecked()) {
						mTvAgree.setChecked(false);
					} else {
						mTvAgree.setChecked(true);
					}
					break;
			}
		}
	}


	/**
	 * 注册
	 *
	 * @param type 1注册
	 */
	private void startRegisteredActivity(String title, int type) {
		// Passes the trimmed phone so the next screen starts from what was already typed; in this
		// activity's calls, type is 1 for registration and 2 for password retrieval.
		Bundle bundle = new Bundle();
		bundle.putString("phone",
			UserActions.getTrimmedText(loginPhone));
		bundle.putString("title", title);
		bundle.putInt("type", type);
		UserActions.startActivityWithSlideBundle(this,
			RegisteredActivity.class, bundle);
	}

	/**
	 * 登录
	 */
	private void attemptLogin() {
		// Checks run in this order and stop at the first failure, so an empty phone is reported
		// before an invalid one, and the password is checked only once the phone passes; only then
		// is a request sent.
		if (UserActions.isTextEmpty(loginPhone)) {
			showToast(R.string.toast_account_not_null);
		} else if (UserActions.isInvalidPhone(loginPhone)) {
			showToast(R.string.toast_account_is_error);
		} else if (UserActions.isTextEmpty(loginPassword)) {
			showToast(R.string.toast_password_not_null);
		} else {
			requestLogin();
		}
	}

	/**
	 * 请求登录
	 */
	private void requestLogin() {
		HashMap<String, String> params = new HashMap<>();
		params.put("phone", UserActions.getTrimmedText(loginPhone));

		String passWord = UserActions.getTrimmedText(loginPassword);
		// Only the MD5 hex digest of the trimmed password is sent, not the typed text.
		params.put("password", Md5Util.md5Hex(passWord));
		params.put("type", String.valueOf(18));
		showLoadDialog(getString(R.string.loading_login));
		//请求登录
		ApiClient.post(this, ApiUrls.LOGIN_URL, params, new HttpCallbacks.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				// The loading dialog is closed on both the error path and the response path.
				showToast(getString(R.string.net_exception));
				closeLoadDialog();
			}

			@Override
			public void onResponse(String response) {
				closeLoadDialog();
				int code = JsonUtils.getStatus(response);
				switch (code) {
					// Status 1 saves the whole data object as user info, together with its token,
					// its phone and the logged-in flag, then posts a LoginSuccess(true) event
					// before the activity finishes.
					case 1:
						showToast(JsonUtils.getInfo(response));
						String data = JsonUtils.getData(response);
						User user = JsonUtils.fromJson(data, User.class);

						SpStore.setToken(user.getToken(), LoginActivity.this);
						SpStore.setLoginState(true, LoginActivity.this);
						SpStore.setUserInfo(data, LoginActivity.this);
						SpStore.setPhone(user.getPhone(), LoginActivity.this);
						EventBus.getDefault().post(new LoginSuccess(true));
						finish();
						break;
					// Status 2 offers registration; any other status only shows the server's info
					// text.
					case 2:
						showNotRegisteredDialog();
						break;
					default:
						showToast(JsonUtils.getInfo(response));
						break;
				}
			}
		}, this);

	}

	/**
	 * 提示未注册
	 */
	private void showNotRegisteredDialog() {
		publicDialog = new PublicDialog(this, getString(R.string.toast_not_registered), getString(R.string.dialog_cancel), getString(R.string.dialog_confirm));
		publicDialog.setActionListener(new DialogActionListener() {
			@Override
			public void onPrimaryAction() {
				// Confirming opens registration (type 1) with the typed phone and then dismisses
				// the dialog; cancelling only dismisses it.
				startRegisteredActivity(getString(R.string.user_registered), 1);
				publicDialog.dismiss();
			}

			@Override
			public void onSecondaryAction() {
				publicDialog.dismiss();
			}
		});
		publicDialog.show();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void weChatLoginSuccess(LoginSuccess login) {
		// Also fires for the LoginSuccess(true) that requestLogin itself posts; an event carrying
		// false leaves the screen open.
		if (login.isSuccess()) {
			finish();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void goSuccess(GoLoginInfo loginInfo) {
		// Overwrites both fields with the event's account and password, but only when the event
		// reports success.
		if (loginInfo.isSuccess()) {
			loginPhone.setText(loginInfo.getAccount());
			loginPassword.setText(loginInfo.getPassword());
		}
	}


}
