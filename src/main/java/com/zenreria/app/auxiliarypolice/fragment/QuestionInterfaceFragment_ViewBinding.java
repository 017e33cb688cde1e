/*
 * Connects a QuestionInterfaceFragment to its inflated layout. The constructor finds each required
 * view under the source view by ID, casts it to the field's type, stores it on the fragment, and
 * routes clicks from the two clickable views to the fragment. unbind reverses this by clearing the
 * fragment's fields and those listeners, and it may run only once per binding. Both sides run on
 * the UI thread, so the fragment's view fields are usable only between construction and unbind.
 */
package com.zenreria.app.auxiliarypolice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class QuestionInterfaceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is how a second unbind call is detected.
   */
  public QuestionInterfaceFragment target;

  /**
   * The clickable views are also kept here, apart from the fragment's fields, so unbind can remove
   * their listeners after it has nulled the fragment's references.
   */
  public View viewTvAddQuestionNote;

  public View viewTvShowMode;

  @UiThread
  public QuestionInterfaceFragment_ViewBinding(final QuestionInterfaceFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing from source or the view has another type,
    // and the quoted text names the field in that error message.
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.questionOptionRecycle = Utils.findRequiredViewAsType(source, R.id.question_option_recycle, "field 'questionOptionRecycle'", RecyclerView.class);
    target.tvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_question_answer, "field 'tvQuestionAnswer'", TextView.class);
    target.tvQuestionAnswerPars = Utils.findRequiredViewAsType(source, R.id.tv_question_answer_pars, "field 'tvQuestionAnswerPars'", TextView.class);
    target.tvQuestionNote = Utils.findRequiredViewAsType(source, R.id.tv_question_note, "field 'tvQuestionNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_question_note, "field 'tvAddQuestionNote' and method 'onViewClicked'");
    target.tvAddQuestionNote = Utils.castView(view, R.id.tv_add_question_note, "field 'tvAddQuestionNote'", TextView.class);
    viewTvAddQuestionNote = view;
    // Debouncing drops repeat clicks that arrive before the main thread has moved on, so a double
    // tap reaches onViewClicked once; the fragment tells the two clickable views apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_mode, "field 'tvShowMode' and method 'onViewClicked'");
    target.tvShowMode = Utils.castView(view, R.id.tv_show_mode, "field 'tvShowMode'", TextView.class);
    viewTvShowMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llScroll = Utils.findRequiredViewAsType(source, R.id.ll_scroll, "field 'llScroll'", ScrollView.class);
    target.tvQuestionAnswerDesc = Utils.findRequiredViewAsType(source, R.id.tv_question_answer_desc, "field 'tvQuestionAnswerDesc'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.tvAnswerParsDesc = Utils.findRequiredViewAsType(source, R.id.tv_answer_pars_desc, "field 'tvAnswerParsDesc'", TextView.class);
    target.llAnswerPars = Utils.findRequiredViewAsType(source, R.id.ll_answer_pars, "field 'llAnswerPars'", LinearLayout.class);
    target.tvQuestionNoteDesc = Utils.findRequiredViewAsType(source, R.id.tv_question_note_desc, "field 'tvQuestionNoteDesc'", TextView.class);
    target.llQuestionNote = Utils.findRequiredViewAsType(source, R.id.ll_question_note, "field 'llQuestionNote'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionInterfaceFragment target = this.target;
    // Clearing target before anything else makes any later unbind call fail here instead of
    // touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionTitle = null;
    target.questionOptionRecycle = null;
    target.tvQuestionAnswer = null;
    target.tvQuestionAnswerPars = null;
    target.tvQuestionNote = null;
    target.tvAddQuestionNote = null;
    target.rlMode = null;
    target.tvShowMode = null;
    target.llScroll = null;
    target.tvQuestionAnswerDesc = null;
    target.llAnswer = null;
    target.tvAnswerParsDesc = null;
    target.llAnswerPars = null;
    target.tvQuestionNoteDesc = null;
    target.llQuestionNote = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which capture
    // the fragment.
    viewTvAddQuestionNote.setOnClickListener(null);
    viewTvAddQuestionNote = null;
    viewTvShowMode.setOnClickListener(null);
    viewTvShowMode = null;
  }
}
