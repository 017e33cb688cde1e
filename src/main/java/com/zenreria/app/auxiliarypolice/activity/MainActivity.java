/*
 * Runs the home screen for the level stored in SpStore. It shows practice progress, best score,
 * study-day count and exam countdown, a list of daily practice sets, and a side drawer with user
 * and VIP details. Data comes from greenDAO DAOs taken from the application's session in initView,
 * which must run before any method that queries them. Remote settings and user preferences live in
 * SpStore. EventBus events for login, sign-out, level switch, VIP info and exam-date changes
 * redraw the matching views on the main thread, and one onViewClicked switch routes clicks to
 * other screens or dialogs.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.AuCollectQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuErrorQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuxiliaryPoliceExam;
import com.zenreria.app.auxiliarypolice.bean.DateRefresh;
import com.zenreria.app.auxiliarypolice.bean.ExanInfo;
import com.zenreria.app.auxiliarypolice.bean.LastLoction;
import com.zenreria.app.auxiliarypolice.bean.LoginSuccess;
import com.zenreria.app.auxiliarypolice.bean.Setting;
import com.zenreria.app.auxiliarypolice.bean.SignOut;
import com.zenreria.app.auxiliarypolice.bean.StudyDay;
import com.zenreria.app.auxiliarypolice.bean.SwitchLevel;
import com.zenreria.app.auxiliarypolice.bean.ToDayBean;
import com.zenreria.app.auxiliarypolice.bean.VipInfo;
import com.zenreria.app.auxiliarypolice.dao.AuCollectQuestionDao;
import com.zenreria.app.auxiliarypolice.dao.AuErrorQuestionDao;
import com.zenreria.app.auxiliarypolice.dao.AuxiliaryPoliceExamDao;
import com.zenreria.app.auxiliarypolice.dao.ExanInfoDao;
import com.zenreria.app.auxiliarypolice.dao.LastLoctionDao;
import com.zenreria.app.auxiliarypolice.dao.StudyDayDao;
import com.zenreria.app.auxiliarypolice.view.PublicDialog;
import com.suke.widget.SwitchButton;

import app.constants.ApiUrls;
import app.helper.DateUtils;
import app.helper.JsonUtils;
import app.helper.SpStore;
import app.helper.UserActions;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.widget.CourseSwitchDialog;
import app.ui.widget.DialogActionListener;
import app.common.base.core.widget.ExamDatePicker;
import app.ui.widget.LoginDialog;

import d.d.a.a.net.ApiClient;
import d.d.a.a.net.HttpCallbacks;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Row holder with a picture and a title; ButterKnife fills its fields from the row view when
     * the holder is constructed.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_pic)
        public ImageView itemPic;
        @BindView(R.id.item_title)
        public TextView itemTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder for one daily practice entry; the adapter's bindItem fills its three labels and
     * sets the start button's click handler.
     */
    public static class ToDayViewHolder extends BaseViewHolder {
        @BindView(R.id.item_to_day_title)
        public TextView itemToDayTitle;
        @BindView(R.id.item_to_day_btn)
        public TextView itemToDayBtn;
        @BindView(R.id.item_today_difficulty)
        public TextView itemTodayDifficulty;
        @BindView(R.id.item_to_day_date)
        public TextView itemToDayDate;

        public ToDayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @BindView(R.id.main_title)
    public TextView tvTitle;
    @BindView(R.id.dl)
    public DrawerLayout drawerLayout;
    @BindView(R.id.user_head_portrait)
    public CircleImageView userHeadPortrait;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.user_desc)
    public TextView userDesc;
    @BindView(R.id.vip_picture)
    public ImageView vipPicture;
    @BindView(R.id.tv_vip_expiration_date)
    public TextView tvVipExpirationDate;
    @BindView(R.id.vip_expiration_date)
    public LinearLayout vipExpirationDate;
    @BindView(R.id.tv_study_date)
    public TextView tvStudyDate;
    @BindView(R.id.practice_special)
    public TextView practiceSpecial;
    @BindView(R.id.practice_done)
    public TextView practiceDone;
    @BindView(R.id.practice_highest_score_num)
    public TextView practiceHighestScoreNum;
    @BindView(R.id.practice_sequence_exercise_total)
    public TextView practiceSequenceExerciseTotal;
    @BindView(R.id.share)
    public LinearLayout share;
    @BindView(R.id.save_mistakes_automatically)
    public SwitchButton saveMistakesAutomatically;
    @BindView(R.id.to_day_recycle)
    public RecyclerView toDayRecycle;
    @BindView(R.id.tv_set_test_time)
    public TextView tvSetTestTime;
    /**
     * Dialog references are held so onDestroy can dismiss them; each open creates a new instance
     * and overwrites the previous reference.
     */
    public LoginDialog loginDialog;
    public PublicDialog deleteAllDialog;
    public PublicDialog customerServiceDialog;
    /**
     * These DAOs are assigned in initView and are null before it runs, so every query method
     * depends on onCreate's call order.
     */
    public ExanInfoDao exanInfoDao;
    public AuxiliaryPoliceExamDao examDao;
    public LastLoctionDao lastLocationDao;
    public AuErrorQuestionDao errorQuestionDao;
    public AuCollectQuestionDao collectQuestionDao;
    public StudyDayDao studyDayDao;
    /**
     * Backing list shared with toDayAdapter; loadToDayList clears and refills it in place, so the
     * adapter keeps the same list object and only needs a change notification.
     */
    public List<ToDayBean> toDayBeans = new ArrayList<>();
    public ExamDatePicker datePicker;
    /**
     * Last date picked, as formatted by DateUtils; initTestTime starts it at the picker's upper
     * limit before any choice is made.
     */
    public String selectedDate;
    public BaseListAdapter<ToDayBean> toDayAdapter;
    /**
     * One instance reused by both the title click and the switch-courses click, and dismissed in
     * onDestroy.
     */
    public CourseSwitchDialog levelSwitcher = new CourseSwitchDialog();
    //点击退出 所用
    public Timer exitTimer = new Timer();
    /**
     * Set true by the first back press and reset by exitTimer 2000 ms later, or at onDestroy. It
     * is static, so every MainActivity instance shares one value.
     */
    public static Boolean backPressedOnce = false; // 定义此变量用于第二次触发事件 判断条件

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: initView fetches the DAOs and builds toDayAdapter, which loadToDayList,
        // saveStudyDay and showStudyDays all use; running those first would meet null fields.
        super.onCreate(savedInstanceState);
        setTransparent(this);
        setContentView(R.layout.activity_main);
        transparentStatusBar(this);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout just set.
        ButterKnife.bind(this);
        initView();
        loadToDayList();
        loadSettings();
        saveStudyDay();
        showStudyDays();
    }


    /**
     * Returns today shifted by dayOffset days as yyyy-MM-dd. Calendar.add rolls across month and
     * year ends, so an offset of -1 on the first of a month gives the last day of the previous
     * month.
     */
    private String formatDateOffset(int dayOffset) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        calendar.add(Calendar.DATE, dayOffset);
        Date targetDate = calendar.getTime();
        return format.format(targetDate);
    }


    /**
     * Records today at most once. A StudyDay row is inserted only when none exists with today's
     * yyyy-MM-dd string, so repeated launches on one day add nothing; the row's id is the current
     * time in milliseconds.
     */
    private void saveStudyDay() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        StudyDay studyDay = new StudyDay(System.currentTimeMillis(), simpleDateFormat.format(date));

        List<StudyDay> studyDays = studyDayDao.queryBuilder().where(StudyDayDao.Properties.Day.eq(studyDay.getDay())).list();
        if (studyDays == null || studyDays.size() == 0) {
            studyDayDao.insertOrReplaceInTx(studyDay);
        }

    }

    /**
     * Shows how many StudyDay rows exist; with none, the view keeps its layout text. The styled
     * range starts at 4 and spans the digits, so 12 days gives 4 to 6, which relies on the
     * study_day string placing the count at index 4.
     */
    private void showStudyDays() {
        List<StudyDay> studyDays = studyDayDao.queryBuilder().list();
        if (studyDays != null && studyDays.size() > 0) {
            UserActions.setStyledText(getString(R.string.study_day, studyDays.size()), "#FFF77E", 4, String.valueOf(studyDays.size()).length() + 4, tvStudyDate);
        }
    }

    /**
     * Clears the current level's records off the main thread while a loading dialog shows. Exam
     * results, wrong and collected questions and last positions are deleted, and each exam's
     * practice count and note are reset. The level is read once at the start, so switching levels
     * mid-run does not change which rows are affected.
     */
    private void clearLocalRecords() {
        showLoadDialog(getString(R.string.loading_clear));

        new Thread(() -> {
            int level = SpStore.getLevel(mContext);

            List<ExanInfo> exanInfos = exanInfoDao.queryBuilder().where(ExanInfoDao.Properties.Level.eq(level)).list();
            if (exanInfos != null) for (ExanInfo exanInfo : exanInfos) {
                exanInfoDao.delete(exanInfo);
            }


            List<AuErrorQuestion> errorQuestions = errorQuestionDao.queryBuilder().where(AuErrorQuestionDao.Properties.Level.eq(level)).list();
            if (errorQuestions != null) for (AuErrorQuestion errorQuestion : errorQuestions) {
                errorQuestionDao.delete(errorQuestion);
            }


            List<AuCollectQuestion> collectQuestions = collectQuestionDao.queryBuilder().where(AuCollectQuestionDao.Properties.Level.eq(level)).list();
            if (collectQuestions != null) for (AuCollectQuestion collectQuestion : collectQuestions) {
                collectQuestionDao.delete(collectQuestion);
            }


            // Exam rows are kept, not deleted; their reset values are written back together by
            // updateInTx after the last-position deletions.
            List<AuxiliaryPoliceExam> auxiliaryPoliceExams = examDao.queryBuilder().where(AuxiliaryPoliceExamDao.Properties.Level.eq(level)).list();
            if (auxiliaryPoliceExams != null)
                for (AuxiliaryPoliceExam auxiliaryPoliceExam : auxiliaryPoliceExams) {
                    auxiliaryPoliceExam.setPractice_times(0);
                    auxiliaryPoliceExam.setNote(null);
                }


            List<LastLoction> lastLoctions = lastLocationDao.queryBuilder().where(LastLoctionDao.Properties.Level.eq(level)).list();
            if (lastLoctions != null) for (LastLoction lastLoction : lastLoctions) {
                lastLocationDao.delete(lastLoction);
            }
            examDao.updateInTx(auxiliaryPoliceExams);
            // View calls must run on the main thread, so closing the dialog and showing the toast
            // are posted with runOnUiThread.
            runOnUiThread(() -> {
                closeLoadDialog();
                showToast(getString(R.string.toast_clear_success));
            });
        }).start();

    }

    private void openChapter() {
        ChapterActivity.launch(mContext);
    }

    private void openErrorList() {
        UserActions.startActivityWithSlide(MainActivity.this, AuErrorListActivity.class);
    }

    private void openCollectList() {
        AuCollectListActivity.start(mContext);
    }

    private void openMockExam() {
        ExamPriorActivity.launch(mContext);
    }

    /**
     * Each entry into the question screen passes a title and a type value: 5 here, 1 for random
     * practice, 6 for daily sets and 9 for the not-done list.
     */
    private void openNotes() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.note));
        bundle.putInt("type", 5);
        QuestionInterfaceActivity.start(mContext, bundle);
    }

    private void openSequential() {
        SequentialListActivity.launch(mContext);
    }

    private void openRandom() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("title", getString(R.string.random_exrecises));
        QuestionInterfaceActivity.start(mContext, bundle);
    }

    private void openTranscript() {
        TranscriptActivity.start(mContext);
    }

    /**
     * Builds one entry per string in the to_day_difficult array. Entry i is dated i days before
     * today, so index 0 is today and index 2 is two days back. The title drops the first five
     * characters of the date, the year and its dash, leaving month and day. toDayAdapter must
     * already exist, because initView creates it.
     */
    private void loadToDayList() {
        toDayBeans.clear();
        List<String> difficultList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.to_day_difficult)));

        for (int i = 0; i < difficultList.size(); i++) {
            toDayBeans.add(
                    new ToDayBean(
                            getString(R.string.to_day_main_item_title, formatDateOffset(-i).substring(5)),
                            getString(R.string.to_day_main_item_difficult, difficultList.get(i)),
                            formatDateOffset(-i)
                    )
            );
        }

        toDayAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches remote settings and mirrors them into SpStore. A status of 1 marks success, and each
     * flag counts as on only when it equals 1, so any other value stores false. Only the share
     * entry's visibility changes at once; later resumes read the stored share flag. A failed
     * request hides the share entry and leaves stored values as they were.
     */
    private void loadSettings() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "22");
        params.put("type", "18");
        ApiClient.post(this, ApiUrls.GET_SETTINGS_URL, params, new HttpCallbacks.ResultCallback<String>() {

            @Override
            public void onResponse(String response) {
                if (JsonUtils.getStatus(response) == 1) {
                    String data = JsonUtils.getData(response);
                    Setting setting = JsonUtils.fromJson(data, Setting.class);
                    if (setting != null) {
                        SpStore.setLimitTimes(setting.getTimes(), MainActivity.this);
                        if (setting.getIsLimit() == 1) {
                            SpStore.setLimit(true, MainActivity.this);
                        } else {
                            SpStore.setLimit(false, MainActivity.this);
                        }
                        if (setting.getIsOpenShare() == 1) {
                            SpStore.setOpenShare(true, MainActivity.this);
                            share.setVisibility(View.VISIBLE);
                        } else {
                            SpStore.setOpenShare(false, MainActivity.this);
                            share.setVisibility(View.GONE);
                        }

                        if (setting.getIsOpenAd() == 1) {
                            SpStore.setOpenAd(true, MainActivity.this);
                        } else {
                            SpStore.setOpenAd(false, MainActivity.this);
                        }
                        if (setting.getIsCheck() == 1) {
                            SpStore.setCheck(true, MainActivity.this);
                        } else {
                            SpStore.setCheck(false, MainActivity.this);
                        }
                    }

                }
            }

            @Override
            public void onError(Request request, Exception e) {
                share.setVisibility(View.GONE);
            }
        }, this);

    }

    /**
     * Sets up the exam-date picker, allowing dates from now up to a fixed upper limit, and
     * restores a saved countdown. SpStore.setDay runs before the DateRefresh is posted, because
     * onEventDateRefresh reads the count from SpStore rather than from the event. If parsing
     * fails, day stays 0 and the countdown text is cleared.
     */
    private void initTestTime() {
        long minDate = System.currentTimeMillis();
        long maxDate = DateUtils.parseToMillisWithTime("2030-12-31", false);
        selectedDate = DateUtils.formatMillisWithTime(maxDate, false);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // With no stored exam date, no DateRefresh is posted, so the countdown view keeps its
        // layout text.
        if (!TextUtils.isEmpty(SpStore.getExamDate(this))) {
            int day = 0;
            try {
                day = DateUtils.daysBetween(new Date(), simpleDateFormat.parse(SpStore.getExamDate(this)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SpStore.setDay(day, this);
            DateRefresh refresh = new DateRefresh();
            refresh.setDay(day);
            EventBus.getDefault().post(refresh);
        }

        // The chosen date is saved before its distance is checked. A result of 0 days only shows a
        // toast and leaves the stored day count and countdown unchanged; any other result is
        // stored and broadcast.
        datePicker = new ExamDatePicker(this, timeStamp -> {
            selectedDate = DateUtils.formatMillisWithTime(timeStamp, false);
            Date now = new Date();
            Date date = null;
            try {
                date = simpleDateFormat.parse(selectedDate);
                SpStore.setExamDate(this, selectedDate);
                int day = DateUtils.daysBetween(now, date);
                DateRefresh refresh = new DateRefresh();
                refresh.setDay(day);
                if (day == 0) {
                    showToast(getString(R.string.toast_not_today));
                } else {
                    SpStore.setDay(day, this);
                    EventBus.getDefault().post(refresh);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }, minDate, maxDate);
        datePicker.setCancelable(false);
        datePicker.setShowPreciseTime(false);
        datePicker.setScrollLoop(false);
        datePicker.setShowAnim(false);
    }

    /**
     * Gets the DAOs, sets the title and special-practice label for the stored level, wires the
     * mistake switch and the daily list, then fills progress, best score and the exam picker. Only
     * four level values are matched; any other level leaves the title and label as set in the
     * layout.
     */
    private void initView() {
        studyDayDao = AppAppLication.getDaoSession().getStudyDayDao();
        examDao = AppAppLication.getDaoSession().getAuxiliaryPoliceExamDao();
        errorQuestionDao = AppAppLication.getDaoSession().getAuErrorQuestionDao();
        collectQuestionDao = AppAppLication.getDaoSession().getAuCollectQuestionDao();
        exanInfoDao = AppAppLication.getDaoSession().getExanInfoDao();
        lastLocationDao = AppAppLication.getDaoSession().getLastLoctionDao();
        if (SpStore.getLevel(this) == 563) {
            tvTitle.setText(getString(R.string.fj_yc));
            practiceSpecial.setText(getString(R.string.index_chapter));
        } else if (SpStore.getLevel(this) == 561) {
            tvTitle.setText(getString(R.string.fj_ggjs));
            practiceSpecial.setText(getString(R.string.index_chapter));
        } else if (SpStore.getLevel(this) == 562) {
            tvTitle.setText(getString(R.string.fj_gazy));
            practiceSpecial.setText(getString(R.string.index_chapter));
        } else if (SpStore.getLevel(this) == 564) {
            tvTitle.setText(getString(R.string.fj_fl));
            practiceSpecial.setText(getString(R.string.index_not_do));
        }

        // One-time reset: while the isSecond flag is set, every exam in all levels gets its
        // practice count zeroed, then the flag is cleared so later launches skip this.
        if (SpStore.isSecond(mContext)) {
            List<AuxiliaryPoliceExam> auxiliaryPoliceExams = examDao.queryBuilder().list();
            if (auxiliaryPoliceExams != null)
                for (AuxiliaryPoliceExam auxiliaryPoliceExam : auxiliaryPoliceExams) {
                    auxiliaryPoliceExam.setPractice_times(0);
                }
            examDao.updateInTx(auxiliaryPoliceExams);
            SpStore.setSecond(false, this);
        }

        // Stores the switch state as the save-error preference; onResume sets the switch from that
        // same preference.
        saveMistakesAutomatically.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                SpStore.setSaveError(true, MainActivity.this);
            } else {
                SpStore.setSaveError(false, MainActivity.this);
            }
        });

        toDayAdapter = new BaseListAdapter<ToDayBean>(toDayBeans, R.layout.item_to_day, mContext) {
            @Override
            public BaseViewHolder createViewHolder(View itemView, int position) {
                return new ToDayViewHolder(itemView);
            }

            @Override
            public void bindItem(RecyclerView.ViewHolder holder, int position, ToDayBean item) {
                ToDayViewHolder vh = (ToDayViewHolder) holder;
                vh.itemToDayBtn.setText(getString(R.string.do_start));
                vh.itemToDayDate.setText(item.getToDayDate());
                vh.itemTodayDifficulty.setText(item.getToDayDifficulty());
                vh.itemToDayTitle.setText(item.getToDayTitle());
                vh.itemToDayBtn.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("dayPos", position);
                    bundle.putInt("type", 6);
                    bundle.putString("title", getString(R.string.to_day));
                    QuestionInterfaceActivity.start(mContext, bundle);
                });
            }
        };
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        toDayRecycle.setLayoutManager(manager);
        toDayRecycle.setAdapter(toDayAdapter);
        toDayRecycle.setNestedScrollingEnabled(false);

        showPracticeProgress();
        showHighestScore();
        initTestTime();
    }

    /*
    显示历史最高分
     */
    private void showHighestScore() {
        // Shows the highest getSort value among the current level's exam results, or 0 when there
        // are none. The comparator o2 minus o1 sorts in descending order: scores 80 and 95 become
        // 95 then 80, so element 0 is the maximum. The styled range covers all its digits.
        List<ExanInfo> infos = exanInfoDao.queryBuilder().where(ExanInfoDao.Properties.Level.eq(SpStore.getLevel(this))).list();

        if (infos.size() > 0) {
            Collections.sort(infos, (o1, o2) -> o2.getSort() - o1.getSort());
            UserActions.setStyledText(infos.get(0).getSort() + "", "#59A7F5", 0, String.valueOf(infos.get(0).getSort()).length(), practiceHighestScoreNum);

        } else {
            UserActions.setStyledText(0 + "", "#59A7F5", 0, String.valueOf(0).length(), practiceHighestScoreNum);
        }
    }


    /*
    显示顺序练习总进度
     */
    @SuppressLint("SetTextI18n")
    private void showPracticeProgress() {
        // Shows the level's question count and how many of those have a practice count above zero.
        // For 300 questions with 45 practised, the total reads 300 plus a unit suffix, the done
        // count reads 45, and its styled range is 0 to 2.
        int byBehaviorNum = 0;
        List<AuxiliaryPoliceExam> auxiliaryPoliceExams = examDao.queryBuilder().where(AuxiliaryPoliceExamDao.Properties.Level.eq(SpStore.getLevel(this))).list();
        practiceSequenceExerciseTotal.setText(auxiliaryPoliceExams.size() + "题");
        for (int i = 0; i < auxiliaryPoliceExams.size(); i++) {
            if (auxiliaryPoliceExams.get(i).getPractice_times() > 0) {
                byBehaviorNum++;
            }
        }
        UserActions.setStyledText(byBehaviorNum + "", "#00CCA3", 0, String.valueOf(byBehaviorNum).length(), practiceDone);
    }

    /*
    刷新用户信息
     */
    private void refreshUserInfo() {
        // When logged in, the name comes from the stored user name, falling back to a masked phone
        // number, or to the app name if no phone is stored. When logged out, placeholder texts and
        // the not-signed-in avatar are shown.
        if (SpStore.isLoginState(mContext)) {
            userDesc.setText(getString(R.string.sidebar_menu_user_desc));

            if (TextUtils.isEmpty(SpStore.getUserName(mContext))) {
                if (SpStore.getPhone(mContext).isEmpty()) {
                    userName.setText(getString(R.string.app_name));
                } else {
                    // Masking keeps the first three and the last four characters around a hidden
                    // marker; for an 11-character phone, end is 7, so characters 0 to 2 and 7 to
                    // 10 remain.
                    int start = 3;
                    int end = SpStore.getPhone(mContext).length() - 4;
                    String phone = SpStore.getPhone(mContext);
                    String sub = phone.substring(0, start) + getString(R.string.user_phone_hidden) + phone.substring(end, end + 4);

                    userName.setText(sub);
                    userHeadPortrait.setImageDrawable(getResources().getDrawable(R.mipmap.default_avatar));
                }

            } else {
                userName.setText(SpStore.getUserName(mContext));
                UserActions.loadImage(mContext, SpStore.getUserImg(mContext), userHeadPortrait);
            }

            // A VIP check starts whenever a phone is stored, on every call, which includes each
            // onResume.
            String phone = SpStore.getPhone(mContext);
            if (!TextUtils.isEmpty(phone)) {
                UserActions.checkVip(phone, mContext);
            }


        } else {
            userName.setText(getString(R.string.user_not_login));
            userDesc.setText(getString(R.string.user_not_login_desc));
            userHeadPortrait.setImageDrawable(getResources().getDrawable(R.mipmap.not_sign_in_head_portrait));
        }
    }

    /**
     * Builds a new dialog on each call. Both buttons dismiss it; the primary one first calls
     * UserActions.openQqChat.
     */
    private void showCustomerServiceDialog() {
        customerServiceDialog = new PublicDialog(this, getString(R.string.dialog_customer_service), getString(R.string.dialog_cancel), getString(R.string.dialog_contact));
        customerServiceDialog.setActionListener(new DialogActionListener() {
            @Override
            public void onPrimaryAction() {
                UserActions.openQqChat(MainActivity.this);
                customerServiceDialog.dismiss();
            }

            @Override
            public void onSecondaryAction() {
                customerServiceDialog.dismiss();
            }
        });
        customerServiceDialog.show();
    }

    /**
     * Confirmation step for clearLocalRecords. The dialog is dismissed right after the clear
     * starts, since the clear runs on its own thread behind its own loading dialog.
     */
    private void showDeleteAllDialog() {
        deleteAllDialog = new PublicDialog(this, getString(R.string.dialog_delete_all), getString(R.string.dialog_no), getString(R.string.dialog_yes));
        deleteAllDialog.setActionListener(new DialogActionListener() {
            @Override
            public void onPrimaryAction() {
                clearLocalRecords();
                deleteAllDialog.dismiss();
            }

            @Override
            public void onSecondaryAction() {
                deleteAllDialog.dismiss();
            }
        });
        deleteAllDialog.show();
    }

    /**
     * Refreshes user info and starts a VIP check only after a successful login with a stored
     * phone. Otherwise the drawer keeps its previous state until the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccess success) {
        if (success.isSuccess()) {
            String phone = SpStore.getPhone(mContext);
            if (!TextUtils.isEmpty(phone)) {
                UserActions.checkVip(phone, mContext);
                refreshUserInfo();
            }
        }
    }

    /**
     * Reads the day count from SpStore, not from an event. The prefix is four characters including
     * the space, so the number starts at index 4; 30 days gives a styled range of 4 to 6.
     */
    private void showTestCountdown() {
        String settingText = String.valueOf(SpStore.getDay(this));
        UserActions.setStyledText("距考试 " + settingText + " 天", "#51D367", 4, settingText.length() + 4, tvSetTestTime);
    }

    /**
     * Releases what this screen holds: the exit timer, the course switcher and any open dialogs.
     * The dialogs are nulled after being dismissed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer's thread ends here; the flag it would have reset is reset now.
        exitTimer.cancel();
        backPressedOnce = false;
        levelSwitcher.dismiss();
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }

        if (deleteAllDialog != null) {
            deleteAllDialog.dismiss();
            deleteAllDialog = null;
        }

        if (customerServiceDialog != null) {
            customerServiceDialog.dismiss();
            customerServiceDialog = null;
        }

    }

    /**
     * Zero or negative counts clear the countdown text; a positive count redraws it from the value
     * stored in SpStore.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDateRefresh(DateRefresh dateRefresh) {
        if (dateRefresh != null) {
            if (dateRefresh.getDay() <= 0) {
                tvSetTestTime.setText("");
            } else {
                showTestCountdown();
            }
        }
    }

    /**
     * Repeats initView's level-to-title mapping for the event's level, then reloads progress, best
     * score and the daily list. Progress and best score read the level from SpStore, not from the
     * event, so they show the new level only if it was stored before the event was posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLevel(SwitchLevel switchLevel) {
        if (switchLevel.getLevel() == 563) {
            tvTitle.setText(getString(R.string.fj_yc));
            practiceSpecial.setText(getString(R.string.index_chapter));

        } else if (switchLevel.getLevel() == 561) {
            tvTitle.setText(getString(R.string.fj_ggjs));
            practiceSpecial.setText(getString(R.string.index_chapter));
        } else if (switchLevel.getLevel() == 562) {
            tvTitle.setText(getString(R.string.fj_gazy));
            practiceSpecial.setText(getString(R.string.index_chapter));
        } else if (switchLevel.getLevel() == 564) {
            tvTitle.setText(getString(R.string.fj_fl));
            practiceSpecial.setText(getString(R.string.index_not_do));
        }

        showPracticeProgress();
        showHighestScore();
        loadToDayList();
    }

    /**
     * Back requires two presses within 2000 ms. The first sets backPressedOnce, shows a toast and
     * schedules a reset on exitTimer's thread; a second press before the reset finishes the
     * activity and ends the process. Other keys do nothing here, and false is returned in every
     * case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 当按下返回键，就会触发此事件
            if (!backPressedOnce) {
                backPressedOnce = true;
                Toast.makeText(getBaseContext(), "再按一次退出辅警题库", Toast.LENGTH_SHORT).show();
                TimerTask exitTask = new TimerTask() {
                    public void run() {
                        backPressedOnce = false;//此处将其化为初值false
                    }
                };
                exitTimer.schedule(exitTask, 2000);
            } else {
                finish();// 点击两次以后推出程序
                System.exit(0);
            }
        }
        return false;
    }

    /*
    页面出现时刷新数据
     */
    @Override
    public void onResume() {
        // Refreshes everything other screens may change while this one is hidden: progress, best
        // score, share visibility, the mistake switch, user info and VIP state.
        super.onResume();

        showPracticeProgress();
        showHighestScore();

        if (SpStore.isOpenShare(this)) {
            share.setVisibility(View.VISIBLE);
        } else {
            share.setVisibility(View.GONE);
        }

        if (SpStore.isSaveError(this)) {
            saveMistakesAutomatically.setChecked(true);
        } else {
            saveMistakesAutomatically.setChecked(false);
        }

        refreshUserInfo();
        updateVipState();
    }

    /**
     * VIP users see the expiration row in place of the VIP picture. Only SpStore.isVip is checked
     * here, unlike the drawer click, which also accepts isVipGj and isVipGz.
     */
    private void updateVipState() {
        if (SpStore.isVip(mContext)) {
            vipPicture.setVisibility(View.GONE);
            vipExpirationDate.setVisibility(View.VISIBLE);
        } else {
            vipPicture.setVisibility(View.VISIBLE);
            vipExpirationDate.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignOutEvent(SignOut signOut) {
        // On sign-out, every stored user field is emptied and login state is set false before
        // refreshUserInfo redraws the logged-out view; type 1 also shows the log-in-again toast.
        if (signOut.isExit()) {
            SpStore.setUserName("",mContext);
            SpStore.setUserImg("",mContext);
            SpStore.setUserInfo("",mContext);
            SpStore.setPhone("",mContext);
            SpStore.setOutOfDate("",mContext);
            SpStore.setOtherLogin(false,mContext);
            SpStore.setLoginState(false,mContext);
            refreshUserInfo();
            if(signOut.getType()==1){
                showToast(getString(R.string.toast_again_login));
            }

        }
    }


    /**
     * Single click handler for all listed view IDs; an ID with no case falls to default and does
     * nothing.
     */
    @OnClick({R.id.about_us, R.id.set_test_time, R.id.practice_search, R.id.practice_random, R.id.vip_picture, R.id.switch_courses, R.id.help_feedback, R.id.customer_service, R.id.set_up,
            R.id.vip_expiration_date, R.id.clear_problem_record, R.id.practice_sequence_exercise, R.id.practice_collect, R.id.practice_error, R.id.practice_note, R.id.main_title, R.id.iv_banner,
            R.id.practice_school_report, R.id.practice_mock_examination, R.id.practice_special, R.id.practice_vip, R.id.liner_more, R.id.rel_user, R.id.share})
    @SuppressLint("RtlHardcoded")
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.vip_picture:
            case R.id.rel_user:
                // Logged-in users go to VipResultActivity when any of the three VIP flags is set,
                // otherwise to VipActivity. Logged-out users get a new login dialog, which is kept
                // so onDestroy can dismiss it.
                if (SpStore.isLoginState(this)) {
                    boolean isVip = SpStore.isVip(this);
                    boolean gj = SpStore.isVipGj(this);
                    boolean gz = SpStore.isVipGz(this);

                    if (isVip || gj || gz) {
                        UserActions.startActivityWithSlide(this, VipResultActivity.class);
                    } else {
                        UserActions.startActivityWithSlide(this, VipActivity.class);
                    }
                } else {
                    loginDialog = new LoginDialog(this, true);
                    loginDialog.show();
                }
                break;
            case R.id.set_up:
                UserActions.startActivityWithSlide(this, SetUpActivity.class);
                break;
            case R.id.switch_courses:
                // Toggles the drawer and also shows the course switcher, whatever the drawer's
                // state was.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                levelSwitcher.show(this);
                break;
            case R.id.help_feedback:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                UserActions.startActivityWithSlideBundle(this, FeedbackActivity.class, bundle);
                break;
            case R.id.customer_service:
                showCustomerServiceDialog();
                break;
            case R.id.practice_vip:
                UserActions.startActivityWithSlide(this, CourseListActivity.class);
                break;
            case R.id.vip_expiration_date:
                UserActions.startActivityWithSlide(this, VipActivity.class);
                break;
            case R.id.about_us:
                UserActions.startActivityWithSlide(this, AboutUsActivity.class);
                break;
            case R.id.set_test_time:
                // The picker opens at the current time; datePicker exists because initView calls
                // initTestTime during onCreate.
                datePicker.show(System.currentTimeMillis());
                break;
            case R.id.practice_search:
                UserActions.startActivityWithSlide(this, SearchActivity.class);
                break;
            case R.id.practice_random:
                openRandom();
                break;
            case R.id.practice_school_report:
                openTranscript();
                break;
            case R.id.practice_sequence_exercise:
                openSequential();
                break;
            case R.id.clear_problem_record:
                showDeleteAllDialog();
                break;
            case R.id.practice_mock_examination:
                openMockExam();
                break;
            case R.id.practice_collect:
                openCollectList();
                break;
            case R.id.practice_error:
                openErrorList();
                break;
            case R.id.practice_note:
                openNotes();
                break;
            case R.id.liner_more:

                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.main_title:
                levelSwitcher.show(this);
                break;

            case R.id.practice_special:
                // For level 564 this view opens the not-done question list with type 9; for any
                // other level it opens the chapter screen. This matches the label that initView
                // and onEventLevel set.
                if (SpStore.getLevel(this) == 564) {
                    bundle = new Bundle();
                    bundle.putInt("type", 9);
                    bundle.putString("title", getString(R.string.index_not_do));
                    QuestionInterfaceActivity.start(mContext, bundle);
                } else {
                    openChapter();
                }

                break;
            case R.id.iv_banner:
                UserActions.openWebPage(this, getString(R.string.banner_url), getString(R.string.banner_desc), 2);
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipInfo(VipInfo vipInfo) {
        // Acts only when the event reports VIP: it shows the expiration row and fills in the
        // normalised expiry date from SpStore. A non-VIP event leaves the views unchanged.
        if (vipInfo.isVip()) {
            updateVipState();
            tvVipExpirationDate.setText(DateUtils.normalizeDate(SpStore.getOutOfDate(mContext)));
        }
    }
}
