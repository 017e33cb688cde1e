/*
 * Binds the nine display fields of a course-list row holder to the views with matching ids inside
 * one row view, and releases them again on unbind. The constructor runs once per holder, and
 * unbind clears both the holder's fields and this binding's own reference, so it can succeed only
 * once.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class CourseListActivity$ViewHolder_ViewBinding implements Unbinder {
  public CourseListActivity.ViewHolder target;

  @UiThread
  public CourseListActivity$ViewHolder_ViewBinding(CourseListActivity.ViewHolder target,
      View source) {
    // The target is kept so that unbind can later null the same holder's fields.
    this.target = target;

    // Each lookup searches only the given row view, not the whole screen; a missing id or a view
    // of another class fails at once, with the quoted field name in the error message.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'itemImg'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'itemTitle'", TextView.class);
    target.itemLab1 = Utils.findRequiredViewAsType(source, R.id.tv_lab1, "field 'itemLab1'", TextView.class);
    target.itemLab2 = Utils.findRequiredViewAsType(source, R.id.tv_lab2, "field 'itemLab2'", TextView.class);
    target.itemCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'itemCourseNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commmet_num, "field 'tvCommentNum'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.itemTitle = null;
    target.itemLab1 = null;
    target.itemLab2 = null;
    target.itemCourseNum = null;
    target.tvCommentNum = null;
    target.tvBuyNum = null;
    target.tvMoney = null;
    target.tvPay = null;
  }
}
