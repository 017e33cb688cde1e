/*
 * Binds a CollectAnswerCardActivity.ViewHolder's itemAnswer to the item_answer view of one
 * answer-card cell, failing if that view is missing or is not a TextView. unbind clears the field
 * and throws if the binding was already cleared.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class CollectAnswerCardActivity$ViewHolder_ViewBinding implements Unbinder {
  public CollectAnswerCardActivity.ViewHolder target;

  @UiThread
  public CollectAnswerCardActivity$ViewHolder_ViewBinding(CollectAnswerCardActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.itemAnswer = Utils.findRequiredViewAsType(source, R.id.item_answer, "field 'itemAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAnswerCardActivity.ViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAnswer = null;
  }
}
