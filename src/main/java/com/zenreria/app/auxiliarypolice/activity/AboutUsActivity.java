/*
 * Shows the about screen: a title, the installed version name, and three rows that open web pages
 * through UserActions.openWebPage with a URL and a title from string resources. The activity is
 * the single click listener for the back button and the three rows, and onClick dispatches on the
 * view id.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;

import app.helper.UserActions;

/**
 * 关于我们：版本号，以及用户协议、隐私政策、免责声明三个页面（BaseWebActivity 按 url 键打开）。
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    public TextView tvTitle;
    public TextView tvVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvVersion = findViewById(R.id.tv_version);
        tvTitle.setText(R.string.about_us_title);
        try {
            // The version name is read from the installed package. NameNotFoundException is only
            // logged, and the version text then keeps whatever the layout gave it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // about_us_version is a format string that receives the version name.
            tvVersion.setText(getString(R.string.about_us_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // All four views share this listener; a click on an id without a case falls to default and
        // does nothing.
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        findViewById(R.id.tv_disclaimer).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_user_agreement:
                // Uses the same URL and title resources as PrivacyPolicyDialog's links, so both
                // open the same pages, with 1 passed as the fourth argument in both places.
                UserActions.openWebPage(this, getString(R.string.user_agreement_url), getString(R.string.user_agreement_title), 1);
                break;
            case R.id.tv_privacy_policy:
                UserActions.openWebPage(this, getString(R.string.privacy_policy_url), getString(R.string.privacy_policy_title), 1);
                break;
            case R.id.tv_disclaimer:
                UserActions.openWebPage(this, getString(R.string.disclaimer_url), getString(R.string.about_us_disclaimer), 1);
                break;
            default:
                break;
        }
    }
}
