/*
 * Wires ChapterActivity's title view and chapter list to their layout ids, and routes clicks on
 * rl_back to onViewClicked through a debouncing listener. The one-argument constructor searches
 * the activity's decor view, so the content view must be set before binding. unbind nulls the
 * fields, detaches the click listener and throws if called twice.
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

public class ChapterActivity_ViewBinding implements Unbinder {
  public ChapterActivity target;

  public View rlBackView;

  @UiThread
  public ChapterActivity_ViewBinding(ChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterActivity_ViewBinding(final ChapterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.chapterRecycle = Utils.findRequiredViewAsType(source, R.id.chapter_recycle, "field 'chapterRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.chapterRecycle = null;

    // rlBackView is kept as a field so that unbind can remove this listener, which holds the
    // activity through its captured target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
