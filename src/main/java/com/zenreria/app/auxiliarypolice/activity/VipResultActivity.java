/*
 * Shows which of three memberships the stored SpStore flags say the user holds, one row for each
 * flag, plus the logged-in user's name and avatar. Everything is read once from onCreate, so
 * changes made while the screen is open are not reflected. The back row just finishes the
 * activity.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;

import app.helper.SpStore;
import app.helper.UserActions;

public class VipResultActivity extends BaseActivity {
    @BindView(R.id.ll_vip1)
    public RelativeLayout mLlVip1;
    @BindView(R.id.ll_vip2)
    public RelativeLayout mLlVip2;
    @BindView(R.id.ll_vip3)
    public RelativeLayout mLlVip3;
    @BindView(R.id.ivVipIcon)
    public ImageView ivHeard;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvDesc)
    public TextView tvNameDesc;
    public boolean hasVip1, hasVip2, hasVip3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay2);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // These fields are only read within this method; each flag alone decides whether its row
        // is shown.
        hasVip1 = SpStore.isVip(this);
        hasVip2 = SpStore.isVipGj(this);
        hasVip3 = SpStore.isVipGz(this);
        if (hasVip1) {
            mLlVip1.setVisibility(View.VISIBLE);
        } else {
            mLlVip1.setVisibility(View.GONE);
        }
        if (hasVip2) {
            mLlVip2.setVisibility(View.VISIBLE);
        } else {
            mLlVip2.setVisibility(View.GONE);
        }
        if (hasVip3) {
            mLlVip3.setVisibility(View.VISIBLE);
        } else {
            mLlVip3.setVisibility(View.GONE);
        }
        // When the user isn't logged in, the name, description and avatar keep their layout
        // defaults.
        if (SpStore.isLoginState(this)) {
            tvNameDesc.setText(getString(R.string.sidebar_menu_user_desc));
            // Fallback order for the name: the stored user name, then a masked phone number, then
            // the app name when the phone is empty too.
            if (TextUtils.isEmpty(SpStore.getUserName(this))) {
                if (SpStore.getPhone(this).isEmpty()) {
                    tvName.setText(getString(R.string.app_name));
                } else {
                    int length = SpStore.getPhone(this).length();
                    // Keeps the first three and last four characters around the hidden marker, for
                    // example "0123456789" becomes "012" + marker + "6789". The phone must have at
                    // least four characters for both substring ranges to be valid.
                    String myName = SpStore.getPhone(this).substring(0, 3) +
                            getString(R.string.user_phone_hidden) +
                            SpStore.getPhone(this).substring(length - 4, length);
                    tvName.setText(myName);
                    //设置用户头像
                    ivHeard.setImageDrawable(getResources().getDrawable(R.mipmap.default_avatar));
                }
            } else {
                tvName.setText(SpStore.getUserName(this));
                // Users with a stored name get their stored image loaded into the avatar view.
                UserActions.loadImage(this, SpStore.getUserImg(this), ivHeard);
            }
        }
    }

    /**
     * There is a single case, and back only finishes; no result is returned to the caller.
     */
    @OnClick(R.id.rlBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
        }
    }
}
