/*
 * Shows the WeChat Pay result screen and reports the payment outcome. onCreate inflates the layout
 * and binds its views, then creates an IWXAPI and dispatches the launching intent. onNewIntent
 * does the same for a later intent, so onResp runs for each payment response delivered. Success is
 * broadcast on EventBus as WxPaySuccess, while failure and cancel show a toast and hide the VIP
 * row before closing.
 */
package com.zenreria.app.auxiliarypolice.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.WxPaySuccess;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 描 述 ：微信支付结果界面
 */
@SuppressLint("Registered")
public class WXPayEntryActivity extends BaseActivity implements
        IWXAPIEventHandler, View.OnClickListener {
    @BindView(R.id.rl_back) public RelativeLayout rlBack;
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.rl_vip) public RelativeLayout mRlVip;

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // Views must be bound before tvTitle and rlBack are used on the next lines; until then
        // those fields are still null.
        ButterKnife.bind(this);
        tvTitle.setText("支付结果");
        rlBack.setOnClickListener(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this newer intent instead of the one that
        // first started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only 0, -1 and -2 close the screen; any other errCode, for example -3, falls to default
        // and leaves the result screen open.
        switch (((PayResp) resp).errCode) {
            case 0:                                 //微信支付成功
                EventBus.getDefault().post(new WxPaySuccess(true));
                finish();
                break;
            case -1:
                showToast("支付失败");
                mRlVip.setVisibility(View.GONE);
                finish();                           //微信支付失败
                break;
            case -2:
                showToast("支付取消");
                mRlVip.setVisibility(View.GONE);
                finish();                           //微信支付取消
                break;
            default:
                break;
        }
    }
}
