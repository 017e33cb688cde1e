/*
 * Wires MainActivity's views. The constructor finds seventeen views by id and stores them in the
 * activity's fields, and gives twenty-four views a debouncing click listener that forwards the
 * tapped view to the activity's onViewClicked. Five of those clickable views are also activity
 * fields; the other nineteen are click targets only. Every clicked view is kept in a field of this
 * class, so unbind can detach its listener after it has set the activity's seventeen fields to
 * null.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind, which uses its null value to reject a second call.
   */
  public MainActivity target;

  /**
   * One field per clickable view; these exist so unbind can remove each listener and release each
   * view.
   */
  public View mainTitleView;

  public View vipPictureView;

  public View vipExpirationDateView;

  public View shareView;

  public View practiceSpecialView;

  public View linerMoreView;

  public View ivBannerView;

  public View relUserView;

  public View switchCoursesView;

  public View setTestTimeView;

  public View clearProblemRecordView;

  public View helpFeedbackView;

  public View aboutUsView;

  public View customerServiceView;

  public View setUpView;

  public View practiceVipView;

  public View practiceErrorView;

  public View practiceCollectView;

  public View practiceNoteView;

  public View practiceSequenceExerciseView;

  public View practiceMockExaminationView;

  public View practiceSearchView;

  public View practiceRandomView;

  public View practiceSchoolReportView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the ids can sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The title is both an activity field (as a TextView) and a click target, so the view is found
    // once, cast, stored here and given a listener.
    view = Utils.findRequiredView(source, R.id.main_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.main_title, "field 'tvTitle'", TextView.class);
    // Keeping the view here, rather than reading target.tvTitle back, lets unbind clear the
    // listener after the activity's field has already been nulled.
    mainTitleView = view;
    // The tapped view is the only argument onViewClicked receives from any of the twenty-four
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These eight views are bound as fields only, with no listener; a missing id or a view of
    // another class throws, and the message names the field.
    target.toDayRecycle = Utils.findRequiredViewAsType(source, R.id.to_day_recycle, "field 'toDayRecycle'", RecyclerView.class);
    target.tvStudyDate = Utils.findRequiredViewAsType(source, R.id.tv_study_date, "field 'tvStudyDate'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl, "field 'drawerLayout'", DrawerLayout.class);
    // The expected class is the SwitchButton widget, so the layout must declare that widget for
    // this id or the cast fails.
    target.saveMistakesAutomatically = Utils.findRequiredViewAsType(source, R.id.save_mistakes_automatically, "field 'saveMistakesAutomatically'", SwitchButton.class);
    target.tvSetTestTime = Utils.findRequiredViewAsType(source, R.id.tv_set_test_time, "field 'tvSetTestTime'", TextView.class);
    // CircleImageView must likewise match the widget the layout declares for user_head_portrait.
    target.userHeadPortrait = Utils.findRequiredViewAsType(source, R.id.user_head_portrait, "field 'userHeadPortrait'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userDesc = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'userDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_picture, "field 'vipPicture' and method 'onViewClicked'");
    target.vipPicture = Utils.castView(view, R.id.vip_picture, "field 'vipPicture'", ImageView.class);
    vipPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The date text and its clickable container have separate ids: tv_vip_expiration_date only
    // fills a TextView field, while vip_expiration_date is the LinearLayout that takes clicks.
    target.tvVipExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_expiration_date, "field 'tvVipExpirationDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_expiration_date, "field 'vipExpirationDate' and method 'onViewClicked'");
    target.vipExpirationDate = Utils.castView(view, R.id.vip_expiration_date, "field 'vipExpirationDate'", LinearLayout.class);
    vipExpirationDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // share is a LinearLayout that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three practice views are TextView fields with no listener.
    target.practiceDone = Utils.findRequiredViewAsType(source, R.id.practice_done, "field 'practiceDone'", TextView.class);
    target.practiceSequenceExerciseTotal = Utils.findRequiredViewAsType(source, R.id.practice_sequence_exercise_total, "field 'practiceSequenceExerciseTotal'", TextView.class);
    target.practiceHighestScoreNum = Utils.findRequiredViewAsType(source, R.id.practice_highest_score_num, "field 'practiceHighestScoreNum'", TextView.class);
    // practice_special is the last view that is both a field and clickable; every view after it is
    // a click target only.
    view = Utils.findRequiredView(source, R.id.practice_special, "field 'practiceSpecial' and method 'onViewClicked'");
    target.practiceSpecial = Utils.castView(view, R.id.practice_special, "field 'practiceSpecial'", TextView.class);
    practiceSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on each lookup uses findRequiredView alone because no activity field is bound to
    // these ids; the view is still required and throws if absent.
    view = Utils.findRequiredView(source, R.id.liner_more, "method 'onViewClicked'");
    linerMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_banner and rel_user must exist in the layout even though no activity field is bound to
    // them.
    view = Utils.findRequiredView(source, R.id.iv_banner, "method 'onViewClicked'");
    ivBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user, "method 'onViewClicked'");
    relUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_courses, "method 'onViewClicked'");
    switchCoursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // set_test_time is the clickable view, separate from the tv_set_test_time text bound earlier
    // as a field.
    view = Utils.findRequiredView(source, R.id.set_test_time, "method 'onViewClicked'");
    setTestTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_problem_record, "method 'onViewClicked'");
    clearProblemRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_feedback, "method 'onViewClicked'");
    helpFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_up, "method 'onViewClicked'");
    setUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The practice_* views below follow the same pattern: look up the view, store it for unbind,
    // and attach a listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.practice_vip, "method 'onViewClicked'");
    practiceVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_error, "method 'onViewClicked'");
    practiceErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_collect, "method 'onViewClicked'");
    practiceCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_note, "method 'onViewClicked'");
    practiceNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // practice_sequence_exercise takes clicks, while practice_sequence_exercise_total, bound
    // earlier, only fills a TextView field.
    view = Utils.findRequiredView(source, R.id.practice_sequence_exercise, "method 'onViewClicked'");
    practiceSequenceExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_mock_examination, "method 'onViewClicked'");
    practiceMockExaminationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_search, "method 'onViewClicked'");
    practiceSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_random, "method 'onViewClicked'");
    practiceRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // practice_school_report is the last of the twenty-four click targets, and unbind must clear
    // every one stored here.
    view = Utils.findRequiredView(source, R.id.practice_school_report, "method 'onViewClicked'");
    practiceSchoolReportView = view;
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
    MainActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The seventeen activity fields are nulled, the same set the constructor assigned, so the
    // activity keeps no view references after unbinding.
    target.tvTitle = null;
    target.toDayRecycle = null;
    target.tvStudyDate = null;
    target.drawerLayout = null;
    target.saveMistakesAutomatically = null;
    target.tvSetTestTime = null;
    target.userHeadPortrait = null;
    target.userName = null;
    target.userDesc = null;
    // This group includes the five fields that are also click targets; their listeners are removed
    // below through the views stored in this class.
    target.vipPicture = null;
    target.tvVipExpirationDate = null;
    target.vipExpirationDate = null;
    target.share = null;
    target.practiceDone = null;
    target.practiceSequenceExerciseTotal = null;
    target.practiceHighestScoreNum = null;
    target.practiceSpecial = null;

    // Each stored view loses its listener before its reference is dropped, so no listener keeps
    // pointing at the activity.
    mainTitleView.setOnClickListener(null);
    mainTitleView = null;
    vipPictureView.setOnClickListener(null);
    vipPictureView = null;
    vipExpirationDateView.setOnClickListener(null);
    vipExpirationDateView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    practiceSpecialView.setOnClickListener(null);
    practiceSpecialView = null;
    linerMoreView.setOnClickListener(null);
    linerMoreView = null;
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
    relUserView.setOnClickListener(null);
    relUserView = null;
    switchCoursesView.setOnClickListener(null);
    switchCoursesView = null;
    setTestTimeView.setOnClickListener(null);
    setTestTimeView = null;
    clearProblemRecordView.setOnClickListener(null);
    clearProblemRecordView = null;
    helpFeedbackView.setOnClickListener(null);
    helpFeedbackView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    setUpView.setOnClickListener(null);
    setUpView = null;
    practiceVipView.setOnClickListener(null);
    practiceVipView = null;
    practiceErrorView.setOnClickListener(null);
    practiceErrorView = null;
    practiceCollectView.setOnClickListener(null);
    practiceCollectView = null;
    practiceNoteView.setOnClickListener(null);
    practiceNoteView = null;
    practiceSequenceExerciseView.setOnClickListener(null);
    practiceSequenceExerciseView = null;
    practiceMockExaminationView.setOnClickListener(null);
    practiceMockExaminationView = null;
    practiceSearchView.setOnClickListener(null);
    practiceSearchView = null;
    practiceRandomView.setOnClickListener(null);
    practiceRandomView = null;
    // Every view stored in the constructor needs its matching pair of lines here, or its listener
    // stays attached.
    practiceSchoolReportView.setOnClickListener(null);
    practiceSchoolReportView = null;
  }
}
