/*
 * Binds the tvOption field of an AuErrorFragment.ViewHolder to the CheckedTextView with id
 * tv_option inside a row view, and clears it again on unbind.
 */
package com.zenreria.app.auxiliarypolice.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class AuErrorFragment$ViewHolder_ViewBinding implements Unbinder {
  public AuErrorFragment.ViewHolder holder;

  @UiThread
  public AuErrorFragment$ViewHolder_ViewBinding(AuErrorFragment.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuErrorFragment.ViewHolder holder = this.holder;
    // A second unbind finds holder already null and throws, so each binding can be released only
    // once.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvOption = null;
  }
}
