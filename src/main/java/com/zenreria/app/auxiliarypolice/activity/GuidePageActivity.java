/*
 * Entry screen that either shows a first-run privacy dialog or pauses briefly before opening
 * MainActivity. On a first run, accepting the dialog registers a WeChat API object, stores it on
 * the application object and moves on, while declining just closes the screen. On any other
 * launch, a background thread waits one second, then starts MainActivity and finishes.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.helper.SpStore;
import app.helper.UserActions;
import app.ui.widget.DialogActionListener;
import app.police.exam.core.widget.PrivacyPolicyDialog;

public class GuidePageActivity extends BaseActivity {
    public PrivacyPolicyDialog dialog;
    public IWXAPI wxApi;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_guide_page);

        if (SpStore.isFirst(mContext)) {
            dialog = new PrivacyPolicyDialog(this);
            dialog.show();
            dialog.setActionListener(new DialogActionListener() {
                @Override
                public void onPrimaryAction() {
                    // The WeChat API is created only after the user accepts, and it uses the
                    // application context rather than this activity.
                    wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                    wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    AppAppLication.getInstance().setMsgApi(wxApi);

                    UserActions.startActivityWithSlide(GuidePageActivity.this, MainActivity.class);
                    finish();
                }

                @Override
                public void onSecondaryAction() {
                    finish();
                }
            });
        } else {
            enterMainAfterDelay();
        }
    }

    private void enterMainAfterDelay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The wait happens off the main thread, so the screen keeps drawing during the
                    // one-second pause. An interrupt only ends the wait early.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                UserActions.startActivityWithSlide(GuidePageActivity.this, MainActivity.class);
                finish();
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a dialog that is still showing from outliving its activity's
        // window.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
