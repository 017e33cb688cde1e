/*
 * Wires VipActivity's views: each required view is found by id in the source tree, cast, and
 * assigned to the activity's public fields. The five clickable views get debouncing listeners that
 * forward to VipActivity.onClick. The binding keeps its own references to those views so unbind
 * can remove the listeners after it has cleared the activity's fields. unbind can run only once; a
 * non-null target marks a live binding.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already unbound".
   */
  public VipActivity target;

  /**
   * The clickable views are kept here because pay_go and rl_back have no field on the activity,
   * and unbind still has to reach all five to remove their listeners.
   */
  public View viewPayOne;

  public View viewPayTwo;

  public View viewPayThree;

  public View viewPayGo;

  public View viewBack;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // This form searches the whole window decor view, so it has to run after setContentView or the
    // required lookups will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception ButterKnife throws when the id is
    // missing or the view has the wrong type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.ll_hreader, "field 'relHead'", RelativeLayout.class);
    target.vipOutDate = Utils.findRequiredViewAsType(source, R.id.vip_out_date, "field 'vipOutDate'", TextView.class);
    target.linerVip = Utils.findRequiredViewAsType(source, R.id.liner_vip, "field 'linerVip'", LinearLayout.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payOneImage = Utils.findRequiredViewAsType(source, R.id.pay_one_image, "field 'payOneImage'", ImageView.class);
    // The view is looked up once and then cast, so the same object fills the field and holds the
    // listener.
    view = Utils.findRequiredView(source, R.id.pay_one, "field 'payOne' and method 'onClick'");
    target.payOne = Utils.castView(view, R.id.pay_one, "field 'payOne'", RelativeLayout.class);
    viewPayOne = view;
    // The debouncing listener drops a repeat tap that comes before the previous one has finished
    // being handled, so for example a double tap on pay_go cannot start two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payTwoImage = Utils.findRequiredViewAsType(source, R.id.pay_two_image, "field 'payTwoImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_two, "field 'payTwo' and method 'onClick'");
    target.payTwo = Utils.castView(view, R.id.pay_two, "field 'payTwo'", RelativeLayout.class);
    viewPayTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payThreeImage = Utils.findRequiredViewAsType(source, R.id.pay_three_image, "field 'payThreeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_three, "field 'payThree' and method 'onClick'");
    target.payThree = Utils.castView(view, R.id.pay_three, "field 'payThree'", RelativeLayout.class);
    viewPayThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linerPay = Utils.findRequiredViewAsType(source, R.id.liner_pay, "field 'linerPay'", LinearLayout.class);
    target.payTvOne = Utils.findRequiredViewAsType(source, R.id.pay_tv_one, "field 'payTvOne'", TextView.class);
    target.payTvTwo = Utils.findRequiredViewAsType(source, R.id.pay_tv_two, "field 'payTvTwo'", TextView.class);
    target.payTvThree = Utils.findRequiredViewAsType(source, R.id.pay_tv_three, "field 'payTvThree'", TextView.class);
    // pay_go and rl_back are bound only for clicks, with no activity field.
    view = Utils.findRequiredView(source, R.id.pay_go, "method 'onClick'");
    viewPayGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call sees the binding as finished.
    this.target = null;

    target.imgBack = null;
    target.titleText = null;
    target.relHead = null;
    target.vipOutDate = null;
    target.linerVip = null;
    target.payMoney = null;
    target.payOneImage = null;
    target.payOne = null;
    target.payTwoImage = null;
    target.payTwo = null;
    target.payThreeImage = null;
    target.payThree = null;
    target.linerPay = null;
    target.payTvOne = null;
    target.payTvTwo = null;
    target.payTvThree = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity alive.
    viewPayOne.setOnClickListener(null);
    viewPayOne = null;
    viewPayTwo.setOnClickListener(null);
    viewPayTwo = null;
    viewPayThree.setOnClickListener(null);
    viewPayThree = null;
    viewPayGo.setOnClickListener(null);
    viewPayGo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
