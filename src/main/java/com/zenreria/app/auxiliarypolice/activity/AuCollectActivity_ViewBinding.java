/*
 * Binds AuCollectActivity's annotated view fields to views found under a source view, and routes
 * clicks on seven views to the activity's onViewClicked. The constructor does all the lookups and
 * listener wiring, and unbind later clears the fields and listeners. unbind can run only once,
 * because target is nulled on the first call.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

/**
 * Held from construction until unbind, which sets it to null to mark the bindings as cleared.
 */
public class AuCollectActivity_ViewBinding implements Unbinder {
  public AuCollectActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. backView is the only
   * reference to the back button, because the activity has no field for it.
   */
  public View rlElseView;
  public View questionCollectView;
  public View questionJoinView;
  public View questionAnswerCarView;
  public View questionUpView;
  public View questionNextView;
  public View backView;

  @UiThread
  public AuCollectActivity_ViewBinding(AuCollectActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuCollectActivity_ViewBinding(final AuCollectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted text names the field
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvElse = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tvElse'", TextView.class);
    // Views that also get a click handler are first looked up as plain View, so the same reference
    // can be cast into the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_else, "field 'rlElse' and method 'onViewClicked'");
    target.rlElse = Utils.castView(view, R.id.rl_else, "field 'rlElse'", RelativeLayout.class);
    rlElseView = view;
    // The debouncing listener ignores further clicks until its re-enable post has run on the main
    // thread. The activity's singleClick check sits on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHreader = Utils.findRequiredViewAsType(source, R.id.ll_hreader, "field 'llHreader'", RelativeLayout.class);
    target.tvNullDesc = Utils.findRequiredViewAsType(source, R.id.tv_null_desc, "field 'tvNullDesc'", TextView.class);
    target.llNoteNull = Utils.findRequiredViewAsType(source, R.id.ll_note_null, "field 'llNoteNull'", LinearLayout.class);
    target.ivQuestionType = Utils.findRequiredViewAsType(source, R.id.iv_question_type, "field 'ivQuestionType'", ImageView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.llQuestionType = Utils.findRequiredViewAsType(source, R.id.ll_question_type, "field 'llQuestionType'", RelativeLayout.class);
    target.viewPage2 = Utils.findRequiredViewAsType(source, R.id.view_page2, "field 'viewPage2'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.tv_question_collect, "field 'tvQuestionCollect' and method 'onViewClicked'");
    target.tvQuestionCollect = Utils.castView(view, R.id.tv_question_collect, "field 'tvQuestionCollect'", TextView.class);
    questionCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_join, "field 'tvQuestionJoin' and method 'onViewClicked'");
    target.tvQuestionJoin = Utils.castView(view, R.id.tv_question_join, "field 'tvQuestionJoin'", TextView.class);
    questionJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_answer_car, "field 'tvQuestionAnswerCar' and method 'onViewClicked'");
    target.tvQuestionAnswerCar = Utils.castView(view, R.id.tv_question_answer_car, "field 'tvQuestionAnswerCar'", TextView.class);
    questionAnswerCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_up, "field 'tvQuestionUp' and method 'onViewClicked'");
    target.tvQuestionUp = Utils.castView(view, R.id.tv_question_up, "field 'tvQuestionUp'", TextView.class);
    questionUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_next, "field 'tvQuestionNext' and method 'onViewClicked'");
    target.tvQuestionNext = Utils.castView(view, R.id.tv_question_next, "field 'tvQuestionNext'", TextView.class);
    questionNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llQuestionAll = Utils.findRequiredViewAsType(source, R.id.ll_question_all, "field 'llQuestionAll'", LinearLayout.class);
    // Bound for its click only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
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
    AuCollectActivity target = this.target;
    // A second call fails here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null, so it must not run once
    // bindings are cleared.
    target.tvTitle = null;
    target.tvElse = null;
    target.rlElse = null;
    target.llHreader = null;
    target.tvNullDesc = null;
    target.llNoteNull = null;
    target.ivQuestionType = null;
    target.tvQuestionNum = null;
    target.llQuestionType = null;
    target.viewPage2 = null;
    target.tvQuestionCollect = null;
    target.tvQuestionJoin = null;
    target.tvQuestionAnswerCar = null;
    target.tvQuestionUp = null;
    target.tvQuestionNext = null;
    target.llBottom = null;
    target.llQuestionAll = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    rlElseView.setOnClickListener(null);
    rlElseView = null;
    questionCollectView.setOnClickListener(null);
    questionCollectView = null;
    questionJoinView.setOnClickListener(null);
    questionJoinView = null;
    questionAnswerCarView.setOnClickListener(null);
    questionAnswerCarView = null;
    questionUpView.setOnClickListener(null);
    questionUpView = null;
    questionNextView.setOnClickListener(null);
    questionNextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
