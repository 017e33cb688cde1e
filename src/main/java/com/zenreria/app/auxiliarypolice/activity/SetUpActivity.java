/*
 * Shows who is signed in and, after a confirm dialog, posts a SignOut event and closes. The
 * account line and the sign-out button are set once in initView from SpStore, so they do not
 * change while the screen stays open. The dialog is kept in a field so onDestroy can dismiss it.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.SignOut;
import com.zenreria.app.auxiliarypolice.view.PublicDialog;

import app.helper.SpStore;
import app.ui.widget.DialogActionListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：显示当前账号，退出登录时发 SignOut，由 MainActivity 清除登录信息。
 */
public class SetUpActivity extends BaseActivity {

    public TextView tvTitle;
    public TextView tvAccount;
    public TextView tvSignOut;
    public PublicDialog signOutDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvAccount = findViewById(R.id.tv_account);
        tvSignOut = findViewById(R.id.tv_sign_out);
        tvTitle.setText(R.string.set_up_title);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSignOutDialog();
            }
        });
        if (SpStore.isLoginState(mContext)) {
            String phone = SpStore.getPhone(mContext);
            // 手机号只露前 3 位和后 4 位；微信登录没有手机号时显示昵称
            if (phone.length() == 11) {
                // substring(7) keeps positions 7 to 10, the last four of eleven, and the hidden
                // marker from the resources goes between them and positions 0 to 2.
                tvAccount.setText(phone.substring(0, 3) + getString(R.string.user_phone_hidden) + phone.substring(7));
            } else {
                tvAccount.setText(SpStore.getUserName(mContext));
            }
            tvSignOut.setVisibility(View.VISIBLE);
        } else {
            tvAccount.setText(R.string.user_not_login);
            // Without a login there is nothing to sign out of, so the button is hidden.
            tvSignOut.setVisibility(View.GONE);
        }
    }

    private void showSignOutDialog() {
        // A new dialog is made on every tap and replaces the one the field held before.
        signOutDialog = new PublicDialog(this, getString(R.string.set_up_sign_out_confirm), getString(R.string.dialog_cancel), getString(R.string.dialog_confirm));
        signOutDialog.setActionListener(new DialogActionListener() {
            @Override
            public void onPrimaryAction() {
                signOutDialog.dismiss();
                // 主动退出：type 0，不提示重新登录
                EventBus.getDefault().post(new SignOut(true, 0));
                // Finishes right after posting; the sign-out work itself is left to the event's
                // receivers.
                finish();
            }

            @Override
            public void onSecondaryAction() {
                signOutDialog.dismiss();
            }
        });
        signOutDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity when the screen
        // closes while the dialog is shown.
        if (signOutDialog != null) {
            signOutDialog.dismiss();
            signOutDialog = null;
        }
    }
}
