/*
 * Connects CollectAnswerCardActivity's title, four count views and answer grid to their layout
 * ids, and sends clicks on rl_back to onViewClicked through a debouncing listener. Each lookup
 * fails at bind time if the id is absent or the view has another type, and the error names the
 * field. The single-argument form uses the activity's decor view as the search root, so
 * setContentView must come first. unbind nulls every bound field, removes the back listener and
 * throws on a second call.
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

public class CollectAnswerCardActivity_ViewBinding implements Unbinder {
  public CollectAnswerCardActivity target;

  public View rlBackView;

  @UiThread
  public CollectAnswerCardActivity_ViewBinding(CollectAnswerCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectAnswerCardActivity_ViewBinding(final CollectAnswerCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.answerNullNum = Utils.findRequiredViewAsType(source, R.id.answer_null_num, "field 'answerNullNum'", TextView.class);
    target.answerDoExamNum = Utils.findRequiredViewAsType(source, R.id.answer_do_exam_num, "field 'answerDoExamNum'", TextView.class);
    target.answerCorrectNum = Utils.findRequiredViewAsType(source, R.id.answer_correct_num, "field 'answerCorrectNum'", TextView.class);
    target.answerErrorNum = Utils.findRequiredViewAsType(source, R.id.answer_error_num, "field 'answerErrorNum'", TextView.class);
    target.answerRecycle = Utils.findRequiredViewAsType(source, R.id.answer_recycle, "field 'answerRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // Rapid repeated taps on the back control are filtered out before they reach onViewClicked.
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
    CollectAnswerCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.answerNullNum = null;
    target.answerDoExamNum = null;
    target.answerCorrectNum = null;
    target.answerErrorNum = null;
    target.answerRecycle = null;

    // Removing the listener drops the anonymous class's hold on the captured activity before the
    // view reference is cleared.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
