/*
 * Connects an AuPopMore popup to its inflated content view. The constructor looks up each required
 * view by ID, stores the typed ones on the popup, and routes clicks on six views to the popup's
 * onViewClicked. unbind clears the popup's fields and removes all six listeners, and it can run
 * only once. The three size rows are bound only for clicks; the icons inside them are separate
 * ImageView fields that the popup restyles.
 */
package com.zenreria.app.auxiliarypolice.view;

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

public class AuPopMore_ViewBinding implements Unbinder {
  public AuPopMore target;

  /**
   * Each clickable view is kept here so unbind can detach its listener. For the size rows these
   * are the only references, since the popup has no field for them.
   */
  public View viewErrorFeedback;

  public View viewNighttime;

  public View viewDaytime;

  public View viewSmallSize;

  public View viewMediumSize;

  public View viewLargeSize;

  @UiThread
  public AuPopMore_ViewBinding(final AuPopMore target, View source) {
    this.target = target;

    View view;
    // A lookup throws when the ID is missing under source, and castView also throws when the view
    // is not a TextView; the quoted text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.error_feedback, "field 'errorFeedback' and method 'onViewClicked'");
    target.errorFeedback = Utils.castView(view, R.id.error_feedback, "field 'errorFeedback'", TextView.class);
    viewErrorFeedback = view;
    // Every listener forwards the clicked view itself, so the popup's single handler can switch on
    // its ID. Debouncing keeps a rapid double tap from toggling or posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nighttime, "field 'nighttime' and method 'onViewClicked'");
    target.nighttime = Utils.castView(view, R.id.nighttime, "field 'nighttime'", TextView.class);
    viewNighttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daytime, "field 'daytime' and method 'onViewClicked'");
    target.daytime = Utils.castView(view, R.id.daytime, "field 'daytime'", TextView.class);
    viewDaytime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linPop = Utils.findRequiredViewAsType(source, R.id.lin_pop, "field 'linPop'", LinearLayout.class);
    target.popState = Utils.findRequiredViewAsType(source, R.id.pop_state, "field 'popState'", LinearLayout.class);
    target.igSmallSize = Utils.findRequiredViewAsType(source, R.id.ig_small_size, "field 'igSmallSize'", ImageView.class);
    target.igMediumSize = Utils.findRequiredViewAsType(source, R.id.ig_medium_size, "field 'igMediumSize'", ImageView.class);
    target.igLargeSize = Utils.findRequiredViewAsType(source, R.id.ig_large_size, "field 'igLargeSize'", ImageView.class);
    // Only the view is needed here, not a field, so there is no cast; the ImageView icons were
    // found separately above.
    view = Utils.findRequiredView(source, R.id.small_size, "method 'onViewClicked'");
    viewSmallSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.medium_size, "method 'onViewClicked'");
    viewMediumSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.large_size, "method 'onViewClicked'");
    viewLargeSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuPopMore target = this.target;
    // target is cleared first, so a repeated unbind throws here rather than touching views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorFeedback = null;
    target.nighttime = null;
    target.daytime = null;
    target.linPop = null;
    target.popState = null;
    target.igSmallSize = null;
    target.igMediumSize = null;
    target.igLargeSize = null;

    // Removing the listeners drops their captured reference to the popup.
    viewErrorFeedback.setOnClickListener(null);
    viewErrorFeedback = null;
    viewNighttime.setOnClickListener(null);
    viewNighttime = null;
    viewDaytime.setOnClickListener(null);
    viewDaytime = null;
    viewSmallSize.setOnClickListener(null);
    viewSmallSize = null;
    viewMediumSize.setOnClickListener(null);
    viewMediumSize = null;
    viewLargeSize.setOnClickListener(null);
    viewLargeSize = null;
  }
}
