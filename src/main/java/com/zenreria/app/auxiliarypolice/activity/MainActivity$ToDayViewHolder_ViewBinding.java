/*
 * Connects a ToDayViewHolder to its row view. The constructor looks up four required TextViews by
 * ID and stores them in the holder's fields. unbind clears those fields and drops the held holder.
 * findRequiredViewAsType fails when a view is missing or is not a TextView, and its message names
 * the field.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class MainActivity$ToDayViewHolder_ViewBinding implements Unbinder {
  public MainActivity.ToDayViewHolder target;

  @UiThread
  public MainActivity$ToDayViewHolder_ViewBinding(MainActivity.ToDayViewHolder target,
      View source) {
    this.target = target;

    target.itemToDayTitle = Utils.findRequiredViewAsType(source, R.id.item_to_day_title, "field 'itemToDayTitle'", TextView.class);
    target.itemToDayBtn = Utils.findRequiredViewAsType(source, R.id.item_to_day_btn, "field 'itemToDayBtn'", TextView.class);
    target.itemTodayDifficulty = Utils.findRequiredViewAsType(source, R.id.item_today_difficulty, "field 'itemTodayDifficulty'", TextView.class);
    target.itemToDayDate = Utils.findRequiredViewAsType(source, R.id.item_to_day_date, "field 'itemToDayDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity.ToDayViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than clearing fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemToDayTitle = null;
    target.itemToDayBtn = null;
    target.itemTodayDifficulty = null;
    target.itemToDayDate = null;
  }
}
