/*
 * Connects a ViewHolder to its option row. The constructor looks up the view with id tv_option
 * inside the source view as a CheckedTextView and stores it in the holder's tvOption, failing if
 * it is missing. unbind clears that field.
 */
package com.zenreria.app.auxiliarypolice.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class QuestionInterfaceFragment$ViewHolder_ViewBinding implements Unbinder {
  public QuestionInterfaceFragment.ViewHolder target;

  @UiThread
  public QuestionInterfaceFragment$ViewHolder_ViewBinding(QuestionInterfaceFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionInterfaceFragment.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
