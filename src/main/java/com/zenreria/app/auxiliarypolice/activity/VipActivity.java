/*
 * Shows one of two screens chosen by the stored VIP flag: a membership panel with the expiry date,
 * or a purchase panel with three plans. Tapping a plan tile stores its number in buyType and
 * highlights that tile. The pay button sends buyType with the user's phone to the order endpoint,
 * rebuilds the reply's data from a comma-separated byte list, decrypts it with AesCipher and
 * passes the text to WxPayUtil. A WxPaySuccess event marks the user as VIP in SpStore and closes
 * the screen, and onDestroy unregisters the activity from EventBus.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.WxPaySuccess;

import app.constants.ApiUrls;
import app.helper.JsonUtils;
import app.helper.SpStore;
import app.helper.WxPayUtil;
import app.helper.crypto.AesCipher;
import d.d.a.a.net.ApiClient;
import d.d.a.a.net.HttpCallbacks;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseActivity {
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView titleText;
    @BindView(R.id.ll_hreader)
    public RelativeLayout relHead;
    @BindView(R.id.vip_out_date)
    public TextView vipOutDate;
    @BindView(R.id.liner_vip)
    public LinearLayout linerVip;
    @BindView(R.id.pay_money)
    public TextView payMoney;
    @BindView(R.id.pay_one_image)
    public ImageView payOneImage;
    @BindView(R.id.pay_one)
    public RelativeLayout payOne;
    @BindView(R.id.pay_two_image)
    public ImageView payTwoImage;
    @BindView(R.id.pay_two)
    public RelativeLayout payTwo;
    @BindView(R.id.pay_three_image)
    public ImageView payThreeImage;
    @BindView(R.id.pay_three)
    public RelativeLayout payThree;
    @BindView(R.id.liner_pay)
    public LinearLayout linerPay;
    @BindView(R.id.pay_tv_one)
    public TextView payTvOne;
    @BindView(R.id.pay_tv_two)
    public TextView payTvTwo;
    @BindView(R.id.pay_tv_three)
    public TextView payTvThree;
    /**
     * Plan number sent as buyType; it stays 2 until a tile is tapped, so paying without choosing
     * orders plan two.
     */
    public int buyType = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // Binding has to come before initView, which reads the bound fields; without it every view
        // field would still be null.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * All five views reach this one handler through the debouncing listeners set up in the binding
     * class.
     */
    @OnClick({R.id.pay_go, R.id.pay_one, R.id.pay_two, R.id.pay_three, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_go:
                // The app name is sent as the order title.
                createOrder(getString(R.string.app_name));
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.pay_one:
                selectPayType(1);
                break;
            case R.id.pay_two:
                selectPayType(2);
                break;
            case R.id.pay_three:
                selectPayType(3);
                break;
        }
    }

    /**
     * 选择支付项目
     *
     * @param type
     */
    public void selectPayType(int type) {
        // Stored first so a later createOrder sends the plan chosen last; any value other than 1
        // or 2 falls through to the third-plan branch.
        buyType = type;
        // Each branch resets all three tiles, so exactly one tile is highlighted and shows its
        // check image whatever was selected before.
        if (type == 1) {
            payMoney.setText(getString(R.string.money_one));
            payOne.setBackgroundResource(R.drawable.shape_vip_true);
            payTwo.setBackgroundResource(R.drawable.shape_vip_false);
            payThree.setBackgroundResource(R.drawable.shape_vip_false);
            payOneImage.setVisibility(View.VISIBLE);
            payTwoImage.setVisibility(View.GONE);
            payThreeImage.setVisibility(View.GONE);
        } else if (type == 2) {
            payMoney.setText(getString(R.string.money_two));
            payOne.setBackgroundResource(R.drawable.shape_vip_false);
            payTwo.setBackgroundResource(R.drawable.shape_vip_true);
            payThree.setBackgroundResource(R.drawable.shape_vip_false);
            payOneImage.setVisibility(View.GONE);
            payTwoImage.setVisibility(View.VISIBLE);
            payThreeImage.setVisibility(View.GONE);
        } else {
            payMoney.setText(getString(R.string.money_three));
            payOne.setBackgroundResource(R.drawable.shape_vip_false);
            payTwo.setBackgroundResource(R.drawable.shape_vip_false);
            payThree.setBackgroundResource(R.drawable.shape_vip_true);
            payOneImage.setVisibility(View.GONE);
            payTwoImage.setVisibility(View.GONE);
            payThreeImage.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 创建订单
     *
     * @param title
     */
    public void createOrder(String title) {
        // Every outcome below (success, bad status, parse or decrypt failure, network error)
        // closes this dialog.
        showLoadDialog(getString(R.string.loading));
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", SpStore.getPhone(VipActivity.this));
        paramsMap.put("title", title);
        paramsMap.put("type", String.valueOf(18));
        // Sent as a decimal string, for example buyType 3 becomes "3".
        paramsMap.put("buyType", "" + buyType);
        ApiClient.post(VipActivity.this, ApiUrls.CREATE_WEIXIN_ORDER_URL, paramsMap, new HttpCallbacks.ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                // Only status 1 counts as success; any other status shows order_fail without
                // touching the data.
                if (JsonUtils.getStatus(response) == 1) {
                    try {
                        // The data field is a list of signed byte values such as "12,-5,100",
                        // which becomes {12, -5, 100}. Byte.parseByte throws on a token outside
                        // -128..127, on an empty token, or on one with spaces around it, and the
                        // catch below handles that.
                        String[] newData = JsonUtils.getData(response).split(",");
                        byte[] dataByte = new byte[newData.length];
                        for (int i = 0; i < newData.length; i++) {
                            dataByte[i] = Byte.parseByte(newData[i]);
                        }
                        // The decrypted bytes become a String with the platform default charset,
                        // which is UTF-8 on Android; this text is the payload WxPayUtil receives.
                        String decode = new String(AesCipher.decrypt(dataByte, "YOUR_PRIVATE_KEY"));
                        // The dialog is closed before the payment screen is launched so it doesn't
                        // stay on top of it.
                        closeLoadDialog();
                        WxPayUtil.sendWxPay(VipActivity.this, decode);
                    } catch (Exception e) {
                        closeLoadDialog();
                        e.printStackTrace();
                        showToast(getString(R.string.order_fail));
                    }
                } else {
                    closeLoadDialog();
                    showToast(getString(R.string.order_fail));
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                closeLoadDialog();
                showToast(getString(R.string.net_exception));
                e.printStackTrace();
            }
        }, VipActivity.this);
    }

    /**
     * The lint warning is suppressed because the expiry label is built by concatenating strings.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        //根据状态设置界面,是vip
        if (SpStore.isVip(this)) {
            linerPay.setVisibility(View.GONE);
            linerVip.setVisibility(View.VISIBLE);
            // setStatusBarColor is only called on API 21 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //更改状态栏
                setStatusBarColor(this, R.color.theme);
            }
            // In VIP mode the header turns the theme colour and the title and back icon turn white
            // so they stay readable on it.
            relHead.setBackgroundColor(getResources().getColor(R.color.theme));
            titleText.setText(getString(R.string.vip));
            imgBack.setImageResource(R.mipmap.icon_back_white);
            titleText.setTextColor(getResources().getColor(R.color.white));
            // The stored expiry value is appended to the vip_time label exactly as SpStore returns
            // it.
            vipOutDate.setText(getString(R.string.vip_time) + SpStore.getOutOfDate(this));
        } else {  //不是vip
            linerPay.setVisibility(View.VISIBLE);
            linerVip.setVisibility(View.GONE);
            titleText.setText(getString(R.string.pay));
            // setFlags replaces the whole paint flag set, so these prices are drawn struck through
            // and anti-aliased, and any other flag set earlier is dropped.
            payTvOne.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            payTvTwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            payTvThree.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this no more WxPaySuccess events are delivered to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 此处接受界面返回的消息,并做相应的处理
     *
     * @param json
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPaySuccess json) {
        //支付成功  退出界面
        if (json.isPaySuccess()) {
            //保存vip信息到本地
            SpStore.setVip(true, this);
            // The subscription runs on the main thread, so finish is called on the UI thread; an
            // event with isPaySuccess false leaves both the stored flag and the screen as they
            // are.
            finish();
        }
    }


}
