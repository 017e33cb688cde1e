/*
 * Connects NoteActivity's fields and click handler to its layout using ButterKnife's binding
 * helpers. The one-argument constructor searches from the window's decor view. Both constructors
 * fill tvTitle and noteEd and send clicks on the back area and the save button to onViewClicked.
 * unbind() undoes this work and may run only once.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class NoteActivity_ViewBinding implements Unbinder {
  public NoteActivity target;

  public View viewRlBack;

  public View viewBtnSave;

  @UiThread
  public NoteActivity_ViewBinding(NoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.noteEd = Utils.findRequiredViewAsType(source, R.id.note_ed, "field 'noteEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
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
    NoteActivity target = this.target;
    // A second unbind() ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.noteEd = null;

    // Removing the listeners stops the views kept here from holding the activity through the
    // anonymous classes.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
