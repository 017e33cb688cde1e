/*
 * Binds VipResultActivity's three membership rows, avatar, name and description into its public
 * fields and forwards clicks on the back row to onViewClicked through a debouncing listener. The
 * back view is kept so unbind can detach its listener, and unbind clears everything exactly once.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class VipResultActivity_ViewBinding implements Unbinder {
  public VipResultActivity target;

  public View viewBack;

  @UiThread
  public VipResultActivity_ViewBinding(VipResultActivity target) {
    // Searches the window decor view, so it has to be created after setContentView or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipResultActivity_ViewBinding(final VipResultActivity target, View source) {
    this.target = target;

    View view;
    target.mLlVip1 = Utils.findRequiredViewAsType(source, R.id.ll_vip1, "field 'mLlVip1'", RelativeLayout.class);
    target.mLlVip2 = Utils.findRequiredViewAsType(source, R.id.ll_vip2, "field 'mLlVip2'", RelativeLayout.class);
    target.mLlVip3 = Utils.findRequiredViewAsType(source, R.id.ll_vip3, "field 'mLlVip3'", RelativeLayout.class);
    target.ivHeard = Utils.findRequiredViewAsType(source, R.id.ivVipIcon, "field 'ivHeard'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNameDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvNameDesc'", TextView.class);
    // rlBack is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipResultActivity target = this.target;
    // A second unbind throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlVip1 = null;
    target.mLlVip2 = null;
    target.mLlVip3 = null;
    target.ivHeard = null;
    target.tvName = null;
    target.tvNameDesc = null;

    // Removing the listener drops the captured activity reference held by the anonymous listener.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
