/*
 * Connects an AuErrorFragment to its layout. The constructor looks up each required view in source
 * by id and assigns it to the matching fragment field. It also routes clicks on tv_show_mode to
 * onViewClicked through a DebouncingOnClickListener. unbind reverses this by nulling the fields
 * and removing that listener, and it may run only once; the constructor is marked @UiThread.
 */
package com.zenreria.app.auxiliarypolice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class AuErrorFragment_ViewBinding implements Unbinder {
  public AuErrorFragment fragment;

  /**
   * Kept so unbind can detach the click listener after the fragment fields are cleared.
   */
  public View viewSource;

  @UiThread
  public AuErrorFragment_ViewBinding(final AuErrorFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup carries the field name in its message, so a missing view or a wrong type reports
    // which field failed.
    fragment.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    fragment.questionOptionRecycle = Utils.findRequiredViewAsType(source, R.id.question_option_recycle, "field 'questionOptionRecycle'", RecyclerView.class);
    fragment.tvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_question_answer, "field 'tvQuestionAnswer'", TextView.class);
    fragment.tvQuestionAnswerPars = Utils.findRequiredViewAsType(source, R.id.tv_question_answer_pars, "field 'tvQuestionAnswerPars'", TextView.class);
    fragment.tvQuestionNote = Utils.findRequiredViewAsType(source, R.id.tv_question_note, "field 'tvQuestionNote'", TextView.class);
    fragment.tvAddQuestionNote = Utils.findRequiredViewAsType(source, R.id.tv_add_question_note, "field 'tvAddQuestionNote'", TextView.class);
    fragment.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", LinearLayout.class);
    // tv_show_mode is looked up once as a plain View, then cast for the field and given the click
    // listener, since both the field and the method use it.
    viewSource = Utils.findRequiredView(source, R.id.tv_show_mode, "field 'tvShowMode' and method 'onViewClicked'");
    fragment.tvShowMode = Utils.castView(viewSource, R.id.tv_show_mode, "field 'tvShowMode'", TextView.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    fragment.llScroll = Utils.findRequiredViewAsType(source, R.id.ll_scroll, "field 'llScroll'", ScrollView.class);
    fragment.tvQuestionAnswerDesc = Utils.findRequiredViewAsType(source, R.id.tv_question_answer_desc, "field 'tvQuestionAnswerDesc'", TextView.class);
    fragment.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    fragment.tvAnswerParsDesc = Utils.findRequiredViewAsType(source, R.id.tv_answer_pars_desc, "field 'tvAnswerParsDesc'", TextView.class);
    fragment.llAnswerPars = Utils.findRequiredViewAsType(source, R.id.ll_answer_pars, "field 'llAnswerPars'", LinearLayout.class);
    fragment.tvQuestionNoteDesc = Utils.findRequiredViewAsType(source, R.id.tv_question_note_desc, "field 'tvQuestionNoteDesc'", TextView.class);
    fragment.llQuestionNote = Utils.findRequiredViewAsType(source, R.id.ll_question_note, "field 'llQuestionNote'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuErrorFragment fragment = this.fragment;
    // A second call finds fragment null and throws instead of clearing twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.tvQuestionTitle = null;
    fragment.questionOptionRecycle = null;
    fragment.tvQuestionAnswer = null;
    fragment.tvQuestionAnswerPars = null;
    fragment.tvQuestionNote = null;
    fragment.tvAddQuestionNote = null;
    fragment.rlMode = null;
    fragment.tvShowMode = null;
    fragment.llScroll = null;
    fragment.tvQuestionAnswerDesc = null;
    fragment.llAnswer = null;
    fragment.tvAnswerParsDesc = null;
    fragment.llAnswerPars = null;
    fragment.tvQuestionNoteDesc = null;
    fragment.llQuestionNote = null;

    // Removing the listener stops later clicks on the retained view from reaching the fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
