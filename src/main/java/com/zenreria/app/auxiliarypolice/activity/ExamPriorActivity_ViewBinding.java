/*
 * ButterKnife binding for ExamPriorActivity. The constructor looks up each annotated view under
 * the source view, assigns it to the activity's public fields, and routes taps on the back and
 * start views to onViewClicked. It keeps the two clickable views so that unbind can detach their
 * listeners and clear every field it set.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class ExamPriorActivity_ViewBinding implements Unbinder {
  public ExamPriorActivity target;

  public View rlBackView;

  public View tvDoStartView;

  @UiThread
  public ExamPriorActivity_ViewBinding(ExamPriorActivity target) {
    // With no source given, the window's decor view is the root that gets searched, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamPriorActivity_ViewBinding(final ExamPriorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExamDate = Utils.findRequiredViewAsType(source, R.id.tv_exam_date, "field 'tvExamDate'", TextView.class);
    target.tvExamTotle = Utils.findRequiredViewAsType(source, R.id.tv_exam_totle, "field 'tvExamTotle'", TextView.class);
    target.tvExamTip = Utils.findRequiredViewAsType(source, R.id.tv_exam_tip, "field 'tvExamTip'", TextView.class);
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_start, "method 'onViewClicked'");
    tvDoStartView = view;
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
    ExamPriorActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call to mark the binding as
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvExamDate = null;
    target.tvExamTotle = null;
    target.tvExamTip = null;
    target.tvExamTitle = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvDoStartView.setOnClickListener(null);
    tvDoStartView = null;
  }
}
