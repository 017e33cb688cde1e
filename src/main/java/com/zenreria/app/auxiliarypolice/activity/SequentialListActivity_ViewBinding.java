/*
 * Binds the title text and the recycler view of a SequentialListActivity and sends clicks on the
 * back area to onViewClicked(). That method takes no argument, so the clicked view is not passed
 * on. unbind clears both fields and detaches the back listener.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class SequentialListActivity_ViewBinding implements Unbinder {
  public SequentialListActivity target;

  public View viewBack;

  @UiThread
  public SequentialListActivity_ViewBinding(SequentialListActivity target) {
    // Uses the window's decor view as the root, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SequentialListActivity_ViewBinding(final SequentialListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sequentialRecycle = Utils.findRequiredViewAsType(source, R.id.sequential_recycle, "field 'sequentialRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SequentialListActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sequentialRecycle = null;

    // Detaching the listener drops the back view's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
