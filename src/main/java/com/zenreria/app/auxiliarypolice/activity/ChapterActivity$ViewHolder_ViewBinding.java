/*
 * Binds a ChapterActivity.ViewHolder's four TextView fields to the views with matching ids inside
 * one list row, and clears them again on unbind. The constructor looks up each id in source and
 * fails when a view is missing or has the wrong type.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class ChapterActivity$ViewHolder_ViewBinding implements Unbinder {
  public ChapterActivity.ViewHolder target;

  @UiThread
  public ChapterActivity$ViewHolder_ViewBinding(ChapterActivity.ViewHolder target, View source) {
    this.target = target;

    target.itemToDayTitle = Utils.findRequiredViewAsType(source, R.id.item_to_day_title, "field 'itemToDayTitle'", TextView.class);
    target.itemToDayBtn = Utils.findRequiredViewAsType(source, R.id.item_to_day_btn, "field 'itemToDayBtn'", TextView.class);
    target.itemTodayDifficulty = Utils.findRequiredViewAsType(source, R.id.item_today_difficulty, "field 'itemTodayDifficulty'", TextView.class);
    target.itemToDayDate = Utils.findRequiredViewAsType(source, R.id.item_to_day_date, "field 'itemToDayDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemToDayTitle = null;
    target.itemToDayBtn = null;
    target.itemTodayDifficulty = null;
    target.itemToDayDate = null;
  }
}
