/*
 * Fills the three TextView fields of a SequentialListActivity.ViewHolder from one item view and
 * clears them again in unbind. No click listener is attached here, because the list adapter sets
 * the start button's listener for each row.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class SequentialListActivity$ViewHolder_ViewBinding implements Unbinder {
  public SequentialListActivity.ViewHolder target;

  @UiThread
  public SequentialListActivity$ViewHolder_ViewBinding(SequentialListActivity.ViewHolder target,
      View source) {
    this.target = target;

    // itemIvIcon is bound as a TextView. The adapter writes the one-based row number into it.
    target.itemIvIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_icon, "field 'itemIvIcon'", TextView.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SequentialListActivity.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvIcon = null;
    target.itemTvTitle = null;
    target.btnStart = null;
  }
}
