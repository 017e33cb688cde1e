/*
 * Wires the exam result screen: it fills five display fields by id and attaches a debouncing click
 * listener to five more ids, each forwarding to onViewClicked. The clickable views are kept in
 * fields so that unbind can detach their listeners. Both constructors must run after the layout is
 * set, and unbind may succeed only once.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class ExamEndActivity_ViewBinding implements Unbinder {
  public ExamEndActivity target;

  /**
   * These five fields keep the clickable views so that unbind can remove their listeners.
   */
  public View rlBackView;

  public View tvErrorView;

  public View tvAgainView;

  public View tvTranscriptView;

  public View rlDesc1View;

  @UiThread
  public ExamEndActivity_ViewBinding(ExamEndActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamEndActivity_ViewBinding(final ExamEndActivity target, View source) {
    this.target = target;

    // One local view is reused for each clickable id in turn.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivExamEdn = Utils.findRequiredViewAsType(source, R.id.iv_exam_edn, "field 'ivExamEdn'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    // The error text names the handler method rather than a field, because this view is only
    // clicked and never stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // cleared, on top of the activity's own singleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, which chooses what to do from the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onViewClicked'");
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transcript, "method 'onViewClicked'");
    tvTranscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc1, "method 'onViewClicked'");
    rlDesc1View = view;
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
    ExamEndActivity target = this.target;
    // Calling unbind twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivExamEdn = null;
    target.tvNum = null;
    target.ivType = null;
    target.llDesc = null;

    // Removing the listeners stops the views from holding the anonymous classes that capture the
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    tvTranscriptView.setOnClickListener(null);
    tvTranscriptView = null;
    rlDesc1View.setOnClickListener(null);
    rlDesc1View = null;
  }
}
