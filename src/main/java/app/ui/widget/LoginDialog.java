/*
 * Login prompt that offers WeChat or account login, each allowed only after the agreement box is
 * checked, plus links that open the user agreement and privacy policy pages. The constructor only
 * stores the host activity and the cancel mode. onCreate then inflates the layout, binds the
 * views, applies the cancel rules, wires the listeners and sizes the window, so every view field
 * stays null until the dialog is first created.
 */
package app.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.activity.LoginActivity;

import app.helper.UserActions;

public class LoginDialog extends Dialog {

    public TextView weChatText;
    public TextView accountText;
    public TextView userAgreementText;
    public TextView privacyPolicyText;
    public CheckedTextView agreeCheckBox;
    /**
     * When true, a touch outside closes the dialog; when false, both outside touches and the back
     * key are blocked.
     */
    public boolean cancelable = false;
    public Activity activity;

    public LoginDialog(@NonNull Activity activity, boolean cancelable) {
        super(activity, R.style.DialogStyle);
        this.activity = activity;
        this.cancelable = cancelable;
    }

    /**
     * Returns null until onCreate has run, because the views are bound there.
     */
    //绑定所有的控件
    private void bindViews(View content) {
        weChatText = content.findViewById(R.id.tv_we_chat);
        accountText = content.findViewById(R.id.tv_account);
        userAgreementText = content.findViewById(R.id.tv_user_agreement);
        privacyPolicyText = content.findViewById(R.id.tv_privacy_policy);
        agreeCheckBox = content.findViewById(R.id.tv_agree);
    }

    /**
     * bindViews must run before bindListeners, because every listener reads the view fields.
     */
    private void initContent(Activity hostActivity, boolean cancelable) {
        View content = View.inflate(hostActivity, R.layout.dialog_login, null);
        bindViews(content);
        if (cancelable) {
            //点击Dialog外部，消失
            this.setCanceledOnTouchOutside(true);
        } else {
            //无法取消，也无法点点击外部取消
            this.setCancelable(false);
            // The back key is blocked by setCancelable(false) above; this line also stops outside
            // touches.
            this.setCanceledOnTouchOutside(false);
        }
        bindListeners(hostActivity);
        setContentView(content);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics displayMetrics = hostActivity.getResources().getDisplayMetrics();
        // The width is 80% of the screen width in pixels, multiplied before dividing so integer
        // math keeps it: 1080 * 8 = 8640, and 8640 / 10 = 864. Dividing 8 / 10 first would give 0.
        lp.width = displayMetrics.widthPixels * 8 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    //绑定所有的事件
    private void bindListeners(Activity hostActivity) {
        weChatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both login paths check the agreement box first. The WeChat path also needs
                // WeChat installed, and the dialog closes only after the auth request is sent;
                // otherwise a toast explains which condition failed.
                if (agreeCheckBox.isChecked()) {
                    if (UserActions.isWeChatInstalled(hostActivity)) {
                        UserActions.sendWeChatAuth();
                        LoginDialog.this.dismiss();
                    } else {
                        Toast.makeText(hostActivity, hostActivity.getString(R.string.toast_not_wechat), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(hostActivity, hostActivity.getString(R.string.toast_not_agree), Toast.LENGTH_LONG).show();
                }
            }
        });
        accountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeCheckBox.isChecked()) {
                    // Opens the account login screen and closes this dialog; while the box is
                    // unchecked, a toast is shown instead.
                    UserActions.startActivityWithSlide(hostActivity, LoginActivity.class);
                    LoginDialog.this.dismiss();
                } else {
                    Toast.makeText(hostActivity, hostActivity.getString(R.string.toast_not_agree), Toast.LENGTH_LONG).show();
                }
            }
        });
        userAgreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement and privacy links open whether or not the box is checked.
                UserActions.openWebPage(hostActivity, hostActivity.getString(R.string.user_agreement_url), hostActivity.getString(R.string.user_agreement_title), 1);
            }
        });
        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActions.openWebPage(hostActivity, hostActivity.getString(R.string.privacy_policy_url), hostActivity.getString(R.string.privacy_policy_title), 1);
            }
        });
        agreeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckedTextView does not toggle itself on click, so the listener flips the state
                // by hand.
                if (agreeCheckBox.isChecked()) {
                    agreeCheckBox.setChecked(false);
                } else {
                    agreeCheckBox.setChecked(true);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs here instead of in the constructor, so the content and window sizing are
        // applied when the dialog is first created.
        initContent(this.activity, this.cancelable);
    }
}
