/*
 * Connects QuestionInterfaceActivity's sixteen view fields and its single click handler to the
 * layout through ButterKnife's helpers. The constructor looks up each id under source and assigns
 * the field. For the seven clickable ids it installs a listener that passes the clicked view to
 * onViewClicked, which tells them apart by id. Each clickable view is also kept in a viewXxx field
 * of this object, so unbind() can detach its listener after the activity's own fields are cleared.
 * unbind() may run at most once, and afterwards every bound field on the activity is null.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class QuestionInterfaceActivity_ViewBinding implements Unbinder {
  public QuestionInterfaceActivity target;

  public View viewTvQuestionCollect;

  public View viewTvQuestionAnswerCar;

  public View viewTvQuestionUp;

  public View viewTvQuestionNext;

  public View viewTvQuestionJoin;

  public View viewRlElse;

  public View viewRlBack;

  @UiThread
  public QuestionInterfaceActivity_ViewBinding(QuestionInterfaceActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionInterfaceActivity_ViewBinding(final QuestionInterfaceActivity target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions are used only in the exception message raised when an id is missing
    // or the view is not of the stated class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvElse = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tvElse'", TextView.class);
    target.ivQuestionType = Utils.findRequiredViewAsType(source, R.id.iv_question_type, "field 'ivQuestionType'", ImageView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.llQuestionType = Utils.findRequiredViewAsType(source, R.id.ll_question_type, "field 'llQuestionType'", RelativeLayout.class);
    // For ids that are both a field and a click target, one findRequiredView call serves both
    // roles. castView checks the type for the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_question_collect, "field 'tvQuestionCollect' and method 'onViewClicked'");
    target.tvQuestionCollect = Utils.castView(view, R.id.tv_question_collect, "field 'tvQuestionCollect'", TextView.class);
    viewTvQuestionCollect = view;
    // The debouncing listener passes each accepted click on to onViewClicked, so clicks in quick
    // succession may be dropped before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_answer_car, "field 'tvQuestionAnswerCar' and method 'onViewClicked'");
    target.tvQuestionAnswerCar = Utils.castView(view, R.id.tv_question_answer_car, "field 'tvQuestionAnswerCar'", TextView.class);
    viewTvQuestionAnswerCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_up, "field 'tvQuestionUp' and method 'onViewClicked'");
    target.tvQuestionUp = Utils.castView(view, R.id.tv_question_up, "field 'tvQuestionUp'", TextView.class);
    viewTvQuestionUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_next, "field 'tvQuestionNext' and method 'onViewClicked'");
    target.tvQuestionNext = Utils.castView(view, R.id.tv_question_next, "field 'tvQuestionNext'", TextView.class);
    viewTvQuestionNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottom and viewPage2 are bound only as fields and get no listener.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.viewPage2 = Utils.findRequiredViewAsType(source, R.id.view_page2, "field 'viewPage2'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.tv_question_join, "field 'tvQuestionJoin' and method 'onViewClicked'");
    target.tvQuestionJoin = Utils.castView(view, R.id.tv_question_join, "field 'tvQuestionJoin'", TextView.class);
    viewTvQuestionJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_else, "field 'rlElse' and method 'onViewClicked'");
    target.rlElse = Utils.castView(view, R.id.rl_else, "field 'rlElse'", RelativeLayout.class);
    viewRlElse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQuestionAll = Utils.findRequiredViewAsType(source, R.id.ll_question_all, "field 'llQuestionAll'", LinearLayout.class);
    target.llHreader = Utils.findRequiredViewAsType(source, R.id.ll_hreader, "field 'llHreader'", RelativeLayout.class);
    target.llNoteNull = Utils.findRequiredViewAsType(source, R.id.ll_note_null, "field 'llNoteNull'", LinearLayout.class);
    // rl_back is a click target with no field, so after binding it is reachable only through
    // viewRlBack.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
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
    QuestionInterfaceActivity target = this.target;
    // Bindings can be cleared only once: the null target left by an earlier unbind() makes a
    // repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including those whose views also carry
    // listeners.
    target.tvTitle = null;
    target.tvElse = null;
    target.ivQuestionType = null;
    target.tvQuestionNum = null;
    target.llQuestionType = null;
    target.tvQuestionCollect = null;
    target.tvQuestionAnswerCar = null;
    target.tvQuestionUp = null;
    target.tvQuestionNext = null;
    target.llBottom = null;
    target.viewPage2 = null;
    target.tvQuestionJoin = null;
    target.rlElse = null;
    target.llQuestionAll = null;
    target.llHreader = null;
    target.llNoteNull = null;

    // Listeners are detached from the kept views, which are the last references held here, so the
    // anonymous classes no longer point at the activity.
    viewTvQuestionCollect.setOnClickListener(null);
    viewTvQuestionCollect = null;
    viewTvQuestionAnswerCar.setOnClickListener(null);
    viewTvQuestionAnswerCar = null;
    viewTvQuestionUp.setOnClickListener(null);
    viewTvQuestionUp = null;
    viewTvQuestionNext.setOnClickListener(null);
    viewTvQuestionNext = null;
    viewTvQuestionJoin.setOnClickListener(null);
    viewTvQuestionJoin = null;
    viewRlElse.setOnClickListener(null);
    viewRlElse = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
