/*
 * Runs one question session over a local greenDAO question table, with one ViewPager2 page per
 * question, in the mode given by the "type" extra. onCreate binds views and then calls initView,
 * which reads the level, the extras, the DAOs, the adapter and the page callback. loadQuestions
 * must run after it: it queries the mode's questions, parses each one's options, builds the
 * fragments, starts the countdown in exam mode and offers to resume at a saved position. Answers
 * come back as DoAnswer events and are written into the current question's options array; the
 * exams and fragments lists stay aligned by index with the pager position. Leaving a non-exam mode
 * saves the position and any wrong multi-choice answers, while exam mode (type 3) is graded by
 * finishExam, which stores the score and opens ExamEndActivity.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.AuCollectQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuErrorQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuSection;
import com.zenreria.app.auxiliarypolice.bean.AuxiliaryPoliceExam;
import com.zenreria.app.auxiliarypolice.bean.ClickErrorBack;
import com.zenreria.app.auxiliarypolice.bean.DoAnswer;
import com.zenreria.app.auxiliarypolice.bean.EventAnswerCar;
import com.zenreria.app.auxiliarypolice.bean.EventModeOrSize;
import com.zenreria.app.auxiliarypolice.bean.ExanInfo;
import com.zenreria.app.auxiliarypolice.bean.LastLoction;
import com.zenreria.app.auxiliarypolice.bean.LoginSuccess;
import com.zenreria.app.auxiliarypolice.bean.StudyDay;
import com.zenreria.app.auxiliarypolice.dao.AuCollectQuestionDao;
import com.zenreria.app.auxiliarypolice.dao.AuxiliaryPoliceExamDao;
import com.zenreria.app.auxiliarypolice.dao.LastLoctionDao;
import com.zenreria.app.auxiliarypolice.fragment.QuestionInterfaceFragment;
import com.zenreria.app.auxiliarypolice.view.AuPopMore;
import com.zenreria.app.auxiliarypolice.view.PublicDialog;

import app.ui.adapter.FragmentListAdapter;

import app.helper.JsonUtils;
import app.helper.LetterCodes;
import app.helper.SpStore;
import app.helper.UserActions;
import app.helper.VipChecker;

import app.ui.widget.DialogActionListener;
import app.ui.widget.LoginDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Holds every piece of session state in public fields. The pager, the button handlers and the
 * EventBus handlers read these fields rather than passing values to each other.
 */
public class QuestionInterfaceActivity extends BaseActivity {
    @BindView(R.id.iv_question_type)
    public ImageView ivQuestionType;
    @BindView(R.id.tv_question_num)
    public TextView tvQuestionNum;
    @BindView(R.id.view_page2)
    public ViewPager2 viewPage2;
    @BindView(R.id.tv_question_up)
    public TextView tvQuestionUp;
    @BindView(R.id.tv_question_next)
    public TextView tvQuestionNext;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_hreader)
    public RelativeLayout llHreader;
    @BindView(R.id.ll_question_all)
    public LinearLayout llQuestionAll;
    @BindView(R.id.ll_question_type)
    public RelativeLayout llQuestionType;
    @BindView(R.id.tv_question_answer_car)
    public TextView tvQuestionAnswerCar;
    @BindView(R.id.ll_note_null)
    public LinearLayout llNoteNull;
    @BindView(R.id.tv_question_collect)
    public TextView tvQuestionCollect;
    @BindView(R.id.tv_question_join)
    public TextView tvQuestionJoin;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_else)
    public RelativeLayout rlElse;
    @BindView(R.id.tv_else)
    public TextView tvElse;
    /**
     * Holds one QuestionInterfaceFragment per question at the same index as exams; it is the list
     * the pager adapter shows.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Each question's options array has nine slots of answer codes, and 0 means not chosen; a
     * DoAnswer event replaces the whole array.
     */
    public List<AuxiliaryPoliceExam> exams = new ArrayList<>();
    /**
     * questionType picks the mode: 1 random 50, 2 a page of 50 at exercisePos, 3 a timed exam, 4
     * one chapter, 5 noted questions, 6 a daily block at dayPos, 8 a title search and 9 questions
     * never practised; level comes from SpStore.
     */
    public int questionType, level, exercisePos = 0, chapterPos = 0, dayPos = 0;
    public String chapterKey;
    /**
     * Starts at 7200 seconds (120 minutes); initView lowers it to 90*60 = 5400 for levels 561 and
     * 564, and finishExam subtracts what is left from the same budget.
     */
    public int remainingSeconds = 7200;
    /**
     * Each message is one tick: it takes off a second, shows the clock and posts the next message
     * a second later, so the chain keeps itself going once loadQuestions posts the first one in
     * exam mode.
     */
    public Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            remainingSeconds--;
            tvTitle.setText(UserActions.formatClockTime(remainingSeconds));
            // At zero the exam is graded and the screen finishes; the chain itself stops only when
            // onDestroy removes pending messages.
            if (remainingSeconds == 0) {
                finishExam();
            }
            timerHandler.sendMessageDelayed(new Message(), 1000);
            return false;
        }
    });
    /**
     * Filled only by finishExam and never reset, so they count a single grading pass.
     */
    public int wrongCount = 0, rightCount = 0;
    public AuCollectQuestionDao collectDao;
    public AuxiliaryPoliceExamDao examDao;
    public LastLoctionDao lastLocationDao;
    public LoginDialog promptDialog;
    public FragmentListAdapter pagerAdapter;
    /**
     * Kept as fields so onDestroy can dismiss whichever of them were created.
     */
    public PublicDialog joinDialog, noticeDialog, exitDialog, lastLocationDialog;
    public AuPopMore morePopup;
    /**
     * Search text for type 8; loadQuestions puts it between % signs in a LIKE pattern.
     */
    public String searchContent;

    /**
     * Copies the caller's extras whole; initView expects "type" and "title" there, plus "pos",
     * "chapterPos"/"chapter", "dayPos" or "content" depending on the mode.
     */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, QuestionInterfaceActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * Toggles the current question in the collection table. It copies the question into an
     * AuCollectQuestion, then deletes the first stored match by id and level if one exists, or
     * inserts the copy if none does, and finally swaps the icon and shows a toast.
     */
    private void collectQuestion() {
        AuxiliaryPoliceExam exam = exams.get(viewPage2.getCurrentItem());
        AuCollectQuestion collect = new AuCollectQuestion();
        collect.setId(exam.getId());
        collect.setAnswer(exam.getAnswer());
        collect.setChapter(exam.getChapter());
        collect.setChapterName(exam.getChapterName());
        // The collect id is the current time in milliseconds plus one.
        collect.setCollectId(System.currentTimeMillis() + 1);
        collect.setCourseName(exam.getCourseName());
        collect.setFenxi(exam.getFenxi());
        collect.setLevel(exam.getLevel());
        collect.setNote(exam.getNote());
        collect.setNum(exam.getNum());
        collect.setSection(exam.getSection());
        collect.setSectionName(exam.getSectionName());
        collect.setSelection(exam.getSelection());
        collect.setTitle(exam.getTitle());
        collect.setType(exam.getType());
        Drawable drawable;
        // The check runs before any write, so this branch sees the state from before the toggle:
        // collected means remove.
        if (isCurrentCollected()) {
            List<AuCollectQuestion> collectExams = collectDao.queryBuilder().where(AuCollectQuestionDao.Properties.Id.eq(collect.getId()), AuCollectQuestionDao.Properties.Level.eq(level)).list();
            if (collectExams.size() > 0) {
                collectDao.delete(collectExams.get(0));
            }
            if (SpStore.isNight(mContext)) {
                drawable = getResources().getDrawable(R.mipmap.icon_collect_night);
            } else {
                drawable = getResources().getDrawable(R.mipmap.icon_collect);
            }
            showToast(R.string.clone_collect);
        } else {
            // Inserting by key replaces any row that already has the same key instead of failing.
            collectDao.insertOrReplaceInTx(collect);
            drawable = getResources().getDrawable(R.mipmap.icon_collect_select);
            showToast(R.string.success_collect);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvQuestionCollect.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Only multi-choice questions (type 2) are checked here. The letters of the chosen slots are
     * joined in slot order and compared exactly with the stored answer; questions with nothing
     * chosen are skipped. For example, built "AC" against a stored "CA" counts as wrong, because
     * String.equals is order-sensitive.
     */
    private void saveWrongQuestions() {
        for (AuxiliaryPoliceExam exam : exams) {
            if (exam.getType() == 2) {
                StringBuilder stringBuilder = new StringBuilder();
                String answer = exam.getAnswer();
                for (Integer option : exam.getOptions()) {
                    if (option != 0) {
                        stringBuilder.append(LetterCodes.toLetter(option));
                    }
                }
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    if (!stringBuilder.toString().equals(answer)) {
                        saveErrorQuestion(exam);
                    }
                }
            }
        }
    }

    /**
     * Copies the question into an error record stamped with the current time; the database numbers
     * it, so records saved in one quick loop keep a row each. Types 1 and 3 store only the first
     * slot's letter, and other types store all chosen letters joined. Nothing is written unless
     * SpStore.isSaveError is on.
     */
    private void saveErrorQuestion(AuxiliaryPoliceExam exam) {
        AuErrorQuestion errors = new AuErrorQuestion();
        errors.setAnswer(exam.getAnswer());
        errors.setChapter(exam.getChapter());
        errors.setChapterName(exam.getChapterName());
        errors.setFenxi(exam.getFenxi());
        errors.setId(exam.getId());
        errors.setLevel(exam.getLevel());
        errors.setNum(exam.getNum());
        errors.setSection(exam.getSection());
        errors.setSectionName(exam.getSectionName());
        errors.setCourseName(exam.getCourseName());
        errors.setTitle(exam.getTitle());
        errors.setType(exam.getType());
        errors.setSelection(exam.getSelection());
        errors.setNote(exam.getNote());
        // The date is kept to the minute, so records saved in the same minute carry the same date
        // text.
        errors.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        // Single-choice (1) and judgement (3) questions keep only slot 0, the one slot those types
        // fill.
        if (exam.getType() == 1 || exam.getType() == 3) {
            errors.setErrorAnswer(LetterCodes.toLetter(exam.getOptions()[0]));
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (Integer option : exam.getOptions()) {
                if (option != 0) {
                    stringBuilder.append(LetterCodes.toLetter(option));
                }
            }
            errors.setErrorAnswer(stringBuilder.toString());
        }
        if (SpStore.isSaveError(mContext)) {
            AppAppLication.getDaoSession().getAuErrorQuestionDao().insertOrReplaceInTx(errors);
        }
    }

    /**
     * Restyles the header, the panels, the text colours and the three bottom icons for night or
     * day. It is called from initView and from EventModeOrSize events.
     */
    @SuppressLint("NewApi")
    private void applyNightMode(boolean isNight) {
        if (isNight) {
            llHreader.setBackgroundColor(getResources().getColor(R.color.night));
            llQuestionAll.setBackgroundColor(getResources().getColor(R.color.night));
            llQuestionType.setBackgroundColor(getResources().getColor(R.color.night));
            llBottom.setBackgroundColor(getResources().getColor(R.color.night));

            tvTitle.setTextColor(getResources().getColor(R.color.night_color));
            tvQuestionNum.setTextColor(getResources().getColor(R.color.night_color));
            tvQuestionAnswerCar.setTextColor(getResources().getColor(R.color.night_color));
            tvQuestionCollect.setTextColor(getResources().getColor(R.color.night_color));
            tvQuestionJoin.setTextColor(getResources().getColor(R.color.night_color));

            Drawable textDrawable = getDrawable(R.mipmap.icon_exam_jq_night);
            if (textDrawable != null) {
                textDrawable.setBounds(0, 0, textDrawable.getMinimumWidth(), textDrawable.getMinimumHeight());
                tvQuestionJoin.setCompoundDrawables(null, textDrawable, null, null);
            }

            Drawable collectDrawable = getDrawable(R.mipmap.icon_answer_car_night);
            if (collectDrawable != null) {
                collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());
                tvQuestionAnswerCar.setCompoundDrawables(null, collectDrawable, null, null);
            }

            Drawable drawable;

            // In mode 5 the collect button acts as a delete button, so it gets the delete icon
            // instead of the collect state.
            if (questionType == 5) {
                drawable = getDrawable(R.mipmap.question_delete_night);
            } else {
                // The selected-collect icon is the same drawable in both themes; only the
                // unselected icon changes with the theme.
                if (isCurrentCollected()) {
                    drawable = getDrawable(R.mipmap.icon_collect_select);
                } else {
                    drawable = getDrawable(R.mipmap.icon_collect_night);
                }
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvQuestionCollect.setCompoundDrawables(null, drawable, null, null);
            }

            tvElse.setBackground(getResources().getDrawable(R.mipmap.icon_au_else_night));
        } else {
            llHreader.setBackgroundColor(getResources().getColor(R.color.white));
            llQuestionAll.setBackgroundColor(getResources().getColor(R.color.white));
            llQuestionType.setBackgroundColor(getResources().getColor(R.color.white));
            llBottom.setBackgroundColor(getResources().getColor(R.color.white));

            tvTitle.setTextColor(getResources().getColor(R.color.black));
            tvQuestionNum.setTextColor(getResources().getColor(R.color.black));
            tvQuestionAnswerCar.setTextColor(getResources().getColor(R.color.black));
            tvQuestionCollect.setTextColor(getResources().getColor(R.color.black));
            tvQuestionJoin.setTextColor(getResources().getColor(R.color.black));

            Drawable textDrawable = getDrawable(R.mipmap.icon_exam_jq);
            if (textDrawable != null) {
                textDrawable.setBounds(0, 0, textDrawable.getMinimumWidth(), textDrawable.getMinimumHeight());
                tvQuestionJoin.setCompoundDrawables(null, textDrawable, null, null);
            }
            Drawable collectDrawable = getDrawable(R.mipmap.icon_answer_car);
            if (collectDrawable != null) {
                collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());
                tvQuestionAnswerCar.setCompoundDrawables(null, collectDrawable, null, null);
            }

            Drawable drawable;

            if (questionType == 5) {
                drawable = getDrawable(R.mipmap.question_delete);
            } else {
                if (isCurrentCollected()) {
                    drawable = getDrawable(R.mipmap.icon_collect_select);
                } else {
                    drawable = getDrawable(R.mipmap.icon_collect);
                }
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvQuestionCollect.setCompoundDrawables(null, drawable, null, null);
            }

            tvElse.setBackground(getResources().getDrawable(R.mipmap.icon_au_else));
        }
    }

    /**
     * Has no mode-5 check of its own, so callers skip it in mode 5, where the same button shows
     * the delete icon.
     */
    private void updateCollectIcon() {
        Drawable drawable;
        if (isCurrentCollected()) {
            drawable = getResources().getDrawable(R.mipmap.icon_collect_select);
        } else {
            if (SpStore.isNight(mContext)) {
                drawable = getResources().getDrawable(R.mipmap.icon_collect_night);
            } else {
                drawable = getResources().getDrawable(R.mipmap.icon_collect);
            }
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvQuestionCollect.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Removes the current question from the noted list. The row is written back as a copy that
     * leaves out getNote and passes null between the error count and correct count, then the
     * question leaves both exams and fragments at the same index.
     */
    private void deleteCurrentQuestion() {
        if (exams.size() > 0) {
            int currentItem = viewPage2.getCurrentItem();
            AuxiliaryPoliceExam exam = exams.get(currentItem);
            AuxiliaryPoliceExam auxiliaryPoliceExam = new AuxiliaryPoliceExam(exam.getIds(), exam.getId(), exam.getTitle(), exam.getType(), exam.getLevel(), exam.getFenxi(), exam.getAnswer(), exam.getSelection(), exam.getChapter(), exam.getSection(), exam.getChapterName(), exam.getSectionName(), exam.getCourseName(), exam.getNum(), exam.getPractice_times(), exam.getError_count(), null, exam.getCorrect_count());
            // update writes this copy over the stored row that has the same key.
            examDao.update(auxiliaryPoliceExam);
            exams.remove(exams.get(currentItem));
            showToast(getString(R.string.delete_success));
            // When the last question is removed, the activity is asked to finish.
            if (exams.size() == 0) {
                finish();
            }
            // The fragments are removed at the pager index because they share their index with
            // exams.
            fragments.remove(viewPage2.getCurrentItem());
            // Detaching and reattaching the adapter makes ViewPager2 rebuild its pages from the
            // shortened list instead of reusing cached fragments.
            viewPage2.setAdapter(null);
            viewPage2.setAdapter(pagerAdapter);
            viewPage2.setCurrentItem(currentItem, false);
            pagerAdapter.notifyDataSetChanged();
            // Highlights as many leading characters as the new position number has digits; for
            // example, question 12 highlights two characters.
            UserActions.setStyledText(getString(R.string.qusetion_num, viewPage2.getCurrentItem() + 1, exams.size()), "#2196F3", 0, String.valueOf(viewPage2.getCurrentItem() + 1).length(), tvQuestionNum);
        }
    }

    /**
     * Looks up a saved position for this level and mode. The chapter column holds exercisePos in
     * mode 2 and chapterPos otherwise, matching the key that saveLastLocation writes.
     */
    private void checkLastLocation() {
        int position;
        if (questionType == 2) {
            position = exercisePos;
        } else {
            position = chapterPos;
        }
        List<LastLoction> lastLocations = lastLocationDao.queryBuilder().where(LastLoctionDao.Properties.Level.eq(level), LastLoctionDao.Properties.Chapter.eq(position), LastLoctionDao.Properties.Type.eq(questionType))
                .list();
        if (lastLocations != null && lastLocations.size() > 0) {
            // The dialog shows the stored index plus one, so the user sees a 1-based question
            // number.
            lastLocationDialog = new PublicDialog(mContext, getString(R.string.last_loaction_title, lastLocations.get(0).getLastposition() + 1), getString(R.string.btn_no), getString(R.string.btn_yes));
            lastLocationDialog.setActionListener(new DialogActionListener() {
                @Override
                public void onPrimaryAction() {
                    // The primary button jumps to the stored index with the pager's normal
                    // animation.
                    viewPage2.setCurrentItem(lastLocations.get(0).getLastposition());
                    lastLocationDialog.dismiss();
                }

                @Override
                public void onSecondaryAction() {
                    lastLocationDialog.dismiss();
                }
            });
            // A stored index of 0 is the first page, where the pager already is, so the dialog is
            // only shown for later positions.
            if (lastLocations.get(0).getLastposition() > 0) {
                lastLocationDialog.show();
            }
        }
    }

    /**
     * Only types 1, 2 and 3 have icons; for any other type the image view keeps whatever it showed
     * last.
     */
    private void setQuestionTypeIcon(int position) {
        Drawable drawable = null;
        int type = exams.get(position).getType();
        if (type == 1) {
            drawable = getResources().getDrawable(R.mipmap.topic_dxt);
        } else if (type == 2) {
            drawable = getResources().getDrawable(R.mipmap.icon_dx);
        } else if (type == 3) {
            drawable = getResources().getDrawable(R.mipmap.icon_pd);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivQuestionType.setImageDrawable(drawable);

        }
    }

    /**
     * Fills a working list according to questionType, then gives each question its parsed options
     * and a cleared answer array. exams is replaced only when the new list is non-empty, and
     * afterwards the pages, the timer, the collect icon and the resume prompt follow.
     */
    private void loadQuestions() {
        List<AuxiliaryPoliceExam> list = new ArrayList<>();
        if (questionType == 1) {
            QueryBuilder<AuxiliaryPoliceExam> builder = examDao.queryBuilder();
            // Ordering by SQLite's RANDOM() with a limit of 50 draws a fresh random set each time.
            builder.limit(50);
            List<AuxiliaryPoliceExam> data = builder.orderRaw("RANDOM()").where(AuxiliaryPoliceExamDao.Properties.Level.eq(level)).list();
            if (data != null) {
                list.clear();
                list.addAll(data);
            }
        } else if (questionType == 2) {
            QueryBuilder<AuxiliaryPoliceExam> builder = examDao.queryBuilder();
            builder.limit(50);
            // Pages of 50 in query order; for example, exercisePos 2 gives offset 100, which is
            // the 101st to 150th questions of the level.
            List<AuxiliaryPoliceExam> data = builder.where(AuxiliaryPoliceExamDao.Properties.Level.eq(level)).offset(exercisePos * 50).list();
            if (data != null) {
                list.clear();
                list.addAll(data);
            }
        } else if (questionType == 3) {
            // Exam papers differ by level: 562 takes up to 50 single-choice and 50 multi-choice
            // questions, 561 and 564 take 30 single-choice and 20 judgement questions, and 563
            // takes 50 single-choice questions. Any other level loads nothing in exam mode.
            if (level == 562) {
                QueryBuilder<AuxiliaryPoliceExam> singleBuilder = examDao.queryBuilder();
                singleBuilder.limit(50);
                List<AuxiliaryPoliceExam> singleData = singleBuilder.orderRaw("RANDOM()").where(AuxiliaryPoliceExamDao.Properties.Level.eq(level), AuxiliaryPoliceExamDao.Properties.Type.eq(1)).list();
                QueryBuilder<AuxiliaryPoliceExam> docBuilder = examDao.queryBuilder();
                docBuilder.limit(50);
                List<AuxiliaryPoliceExam> docData = docBuilder.orderRaw("RANDOM()").where(AuxiliaryPoliceExamDao.Properties.Level.eq(level), AuxiliaryPoliceExamDao.Properties.Type.eq(2)).list();
                if (singleData != null) {
                    list.clear();
                    list.addAll(singleData);
                    list.addAll(docData);
                }
            } else if (level == 561 || level == 564) {
                QueryBuilder<AuxiliaryPoliceExam> singleBuilder = examDao.queryBuilder();
                singleBuilder.limit(30);
                List<AuxiliaryPoliceExam> singleData = singleBuilder.orderRaw("RANDOM()").where(AuxiliaryPoliceExamDao.Properties.Level.eq(level), AuxiliaryPoliceExamDao.Properties.Type.eq(1)).list();
                QueryBuilder<AuxiliaryPoliceExam> judgeBuilder = examDao.queryBuilder();
                judgeBuilder.limit(20);
                List<AuxiliaryPoliceExam> judgeData = judgeBuilder.orderRaw("RANDOM()").where(AuxiliaryPoliceExamDao.Properties.Level.eq(level), AuxiliaryPoliceExamDao.Properties.Type.eq(3)).list();
                if (singleData != null) {
                    list.clear();
                    list.addAll(singleData);
                    list.addAll(judgeData);
                }
            } else if (level == 563) {
                QueryBuilder<AuxiliaryPoliceExam> singleBuilder = examDao.queryBuilder();
                singleBuilder.limit(50);
                List<AuxiliaryPoliceExam> singleData = singleBuilder.orderRaw("RANDOM()").where(AuxiliaryPoliceExamDao.Properties.Level.eq(level), AuxiliaryPoliceExamDao.Properties.Type.eq(1)).list();
                if (singleData != null) {
                    list.clear();
                    list.addAll(singleData);
                }
            }
        } else if (questionType == 4) {
            // Mode 4 matches the chapter column against the string key from the extras, not
            // against chapterPos.
            List<AuxiliaryPoliceExam> data = examDao.queryBuilder().where(AuxiliaryPoliceExamDao.Properties.Level.eq(level), AuxiliaryPoliceExamDao.Properties.Chapter.eq(chapterKey)).list();
            if (data != null) {
                list.clear();
                list.addAll(data);
            }
        } else if (questionType == 5) {
            // With no noted questions, the empty-state view is shown and the more button hidden,
            // and the method returns before any pages, icon or resume prompt are set up.
            List<AuxiliaryPoliceExam> noteQuestions = examDao.queryBuilder().where(AuxiliaryPoliceExamDao.Properties.Level.eq(level), AuxiliaryPoliceExamDao.Properties.Note.isNotNull()).list();
            if (noteQuestions != null && noteQuestions.size() > 0) {
                list.clear();
                list.addAll(noteQuestions);
            } else {
                llNoteNull.setVisibility(View.VISIBLE);
                rlElse.setVisibility(View.GONE);
                return;
            }
        } else if (questionType == 6) {
            // Counts StudyDay rows per day value; only the number of distinct days (map.size) is
            // used below.
            List<StudyDay> days = AppAppLication.getDaoSession().getStudyDayDao().queryBuilder().list();
            Map<String, Integer> map = new HashMap<>();
            for (StudyDay day : days) {
                if (map.containsKey(day.getDay())) {
                    int count = map.get(day.getDay()) + 1;
                    map.put(day.getDay(), count);
                } else {
                    map.put(day.getDay(), 1);
                }
            }
            List<AuxiliaryPoliceExam> exams = examDao.queryBuilder().where(AuxiliaryPoliceExamDao.Properties.Level.eq(level)).list();
            List<AuxiliaryPoliceExam> dayList = new ArrayList<>();
            if (exams != null) {
                // Gives the block count minus one; for example, 3 distinct days give weekPos 2,
                // and no days gives 0.
                int weekPos = map.size() - 1;
                if (weekPos < 0) {
                    weekPos = 0;
                }
                // This runs when the block needed for weekPos and dayPos would start before index
                // 0. Example: with 200 questions, weekPos 20 and dayPos 0, (20*7+1)*10 = 1410
                // exceeds 200, so weekPos is wrapped modulo SpStore.getToNum. The saved state is
                // cleared first, using the unwrapped weekPos - 1.
                if (exams.size() - (dayPos + 1 + weekPos * 7) * 10 < 0) {
                    if (SpStore.isSave(this)) {
                        SpStore.setSaveState(false, weekPos - 1, this);
                    }
                    // SpStore.getToNum must not return 0 here, or the modulo throws an
                    // ArithmeticException.
                    weekPos = weekPos % SpStore.getToNum(this);
                }
                // Blocks of ten questions per day, seven days per block, counted from the end of the list
                for (int i = exams.size() - (dayPos + 1 + weekPos * 7) * 10; i < exams.size() - (dayPos + weekPos * 7) * 10; i++) {
                    // Example: with 500 questions, dayPos 1 and weekPos 2, i runs from 500 - 16*10
                    // = 340 to below 500 - 15*10 = 350, so questions 340 to 349 are copied.
                    dayList.add(exams.get(i));
                }
            }
            // If no block was collected, the working list stays empty and exams keeps its earlier
            // content.
            if (dayList.size() > 0) {
                list.clear();
                list.addAll(dayList);
            }
        } else if (questionType == 8) {
            QueryBuilder<AuxiliaryPoliceExam> builder = examDao.queryBuilder();
            builder.limit(10);
            // At most 10 matches on a substring of the title. The text goes into the pattern as
            // typed, so any % or _ in it act as LIKE wildcards.
            List<AuxiliaryPoliceExam> data = builder.where(AuxiliaryPoliceExamDao.Properties.Level.eq(level), AuxiliaryPoliceExamDao.Properties.Title.like("%" + searchContent + "%")).list();
            if (data != null) {
                list.clear();
                list.addAll(data);
            }
        } else if (questionType == 9) {
            // Mode 9 selects questions whose practice count is still 0.
            List<AuxiliaryPoliceExam> data = examDao.queryBuilder().where(AuxiliaryPoliceExamDao.Properties.Level.eq(level), AuxiliaryPoliceExamDao.Properties.Practice_times.eq(0)).list();
            if (data != null) {
                list.clear();
                list.addAll(data);
            }
        }
        if (list.size() > 0) {
            for (AuxiliaryPoliceExam exam : list) {
                String selection = exam.getSelection();
                List<String> options = new ArrayList<>();
                // Non-judgement questions store their options as a JSON array of strings;
                // judgement questions always get the same two fixed options.
                if (exam.getType() != 3) {
                    try {
                        options = new Gson().fromJson(selection, new TypeToken<ArrayList<String>>() {
                        }.getType());
                    } catch (Exception e) {
                        // After a parse exception, options is still the empty list, so that
                        // question gets no sections.
                        e.printStackTrace();
                    }
                } else {
                    options.add("A.正确");
                    options.add("B.错误");
                }
                List<AuSection> sections = new ArrayList<>();
                if (options.size() > 0) {
                    for (String option : options) {
                        // In exam mode the sections are built with 3 as the first argument, and
                        // with 1 in every other mode.
                        if (questionType == 3) {
                            sections.add(new AuSection(3, option, 3));
                        } else {
                            sections.add(new AuSection(1, option, 3));
                        }
                    }
                }
                exam.setIsanswer(false);
                // Nine zero slots mean nothing chosen yet; grading and answer counting both treat
                // 0 as empty.
                exam.setOptions(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0});
                exam.setOptionList(sections);
            }
            exams.clear();
            exams.addAll(list);
        }
        // Runs even when exams is empty; createFragments then adds nothing.
        createFragments();
        if (questionType == 3) {
            // Only exam mode starts the one-second tick chain.
            timerHandler.sendMessageDelayed(new Message(), 1000);
        }
        if (questionType != 5) {
            updateCollectIcon();
        }
        checkLastLocation();
    }

    /**
     * Appends one page per question, passing its index as "pso" and the question itself as "data".
     * It appends without clearing, so it relies on loadQuestions being the only caller.
     */
    private void createFragments() {
        if (exams.size() > 0) {
            for (int i = 0; i < exams.size(); i++) {
                Fragment fragment = new QuestionInterfaceFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pso", i);
                bundle.putSerializable("data", exams.get(i));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            pagerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Queries the collection table by level and the current page's question id; it returns false
     * when there are no questions or no match.
     */
    private boolean isCurrentCollected() {
        if (exams.size() > 0) {
            String id = exams.get(viewPage2.getCurrentItem()).getId();
            List<AuCollectQuestion> collectExams = collectDao.queryBuilder()
                    .where(AuCollectQuestionDao.Properties.Level.eq(level), AuCollectQuestionDao.Properties.Id.eq(id))
                    .list();
            if (collectExams != null && collectExams.size() > 0) {
                return true;
            }
        }
        return false;

    }

    /**
     * Grades every question. Types 1 and 3 compare slot 0 with the code of the stored answer,
     * while other types compare the joined letters with the answer text; unanswered questions
     * count neither right nor wrong, and wrong ones are passed to saveErrorQuestion.
     */
    private void finishExam() {
        for (AuxiliaryPoliceExam exam : exams) {
            if (exam.getType() == 1 || exam.getType() == 3) {
                int option = exam.getOptions()[0];
                int rightAnswer = LetterCodes.toCode(exam.getAnswer());
                if (option != 0) {
                    if (rightAnswer == option) {
                        rightCount++;
                    } else {
                        wrongCount++;
                        saveErrorQuestion(exam);
                    }
                }
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                String answer = exam.getAnswer();
                for (Integer option : exam.getOptions()) {
                    if (option != 0) {
                        stringBuilder.append(LetterCodes.toLetter(option));
                    }
                }
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    if (stringBuilder.toString().equals(answer)) {
                        rightCount++;
                    } else {
                        wrongCount++;
                        saveErrorQuestion(exam);
                    }
                }
            }
        }
        // Two points per right answer for 561, 563 and 564, and one point for 562. For example, 35
        // right on level 561 gives 70, and 55 right on level 562 gives 55.
        int score = 0;
        if (level == 561 || level == 563 || level == 564) {
            score = rightCount * 2;
        } else if (level == 562) {
            score = rightCount;
        }
        int allTime;
        // Must match the starting value of remainingSeconds set in initView, or the time cost
        // below comes out wrong.
        if (level == 561 || level == 564) {
            allTime = 90 * 60;
        } else {
            allTime = 120 * 60;
        }
        ExanInfo exanInfo = new ExanInfo();
        exanInfo.setId(System.currentTimeMillis() + 1);
        exanInfo.setSort(score);
        // Time spent in seconds; for example, 5400 - 1800 left gives 3600.
        exanInfo.setTimeCost(allTime - remainingSeconds);
        exanInfo.setDatetime(new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
        exanInfo.setLevel(level);
        AppAppLication.getDaoSession().getExanInfoDao().insert(exanInfo);
        boolean isPass = false;
        // Every level passes at 60 points, whatever its scoring rate.
        if (score >= 60) {
            isPass = true;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPass", isPass);
        bundle.putInt("sort", score);
        // The result screen gets the pass flag and the score under the key "sort".
        ExamEndActivity.start(mContext, bundle);
        finish();
    }

    /**
     * Only exercise (type 2) and chapter (type 4) modes remember a position. Any record already
     * stored for this level, chapter and type is deleted before the new one is inserted.
     */
    private void saveLastLocation() {
        if (questionType == 2 || questionType == 4) {
            LastLoction loction = new LastLoction();
            loction.setType(questionType);
            // Stores the current page index, which checkLastLocation later shows plus one and
            // jumps back to.
            loction.setLastposition(viewPage2.getCurrentItem());
            loction.setLevel(level);
            loction.setId(System.currentTimeMillis());
            int position = 0;
            if (questionType == 4) {
                position = chapterPos;
                loction.setChapter(chapterPos);
            } else {
                position = exercisePos;
                loction.setChapter(exercisePos);

            }
            List<LastLoction> lastLocations = lastLocationDao.queryBuilder()
                    .where(LastLoctionDao.Properties.Level.eq(level), LastLoctionDao.Properties.Chapter.eq(position), LastLoctionDao.Properties.Type.eq(questionType))
                    .list();
            if (lastLocations.size() > 0) {
                lastLocationDao.delete(lastLocations.get(0));
            }
            lastLocationDao.insertOrReplaceInTx(loction);
        }
    }

    /**
     * Called on every resume. When the limit flag is on, a logged-in non-VIP user goes through
     * VipChecker with mode 0, a VIP user's notice is dismissed, and a logged-out user gets a login
     * dialog. When the flag is off, only the notice is dismissed.
     */
    private void checkDialogs() {
        if (SpStore.isLimit(this)) {
            if (SpStore.isLoginState(this)) {
                if (!SpStore.isVip(this)) {
                    VipChecker.checkVipAccess(this, 0, noticeDialog, promptDialog);
                } else if (noticeDialog != null) {
                    noticeDialog.dismiss();
                }
            } else {
                // The null check creates the login dialog only once, so repeated resumes do not
                // stack dialogs.
                if (promptDialog == null) {
                    promptDialog = new LoginDialog(QuestionInterfaceActivity.this, false);
                    promptDialog.show();
                }
            }
        } else if (noticeDialog != null) {
            noticeDialog.dismiss();
        }

    }

    /**
     * Colours and enlarges the first characters of the text, as many as num + 1 has digits; for
     * example, num 8 styles one character ("9") and num 9 styles two ("10"). The text must
     * therefore begin with that number.
     */
    private void setQuestionNumText(String text, int num) {
        Spannable textSpan = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#2196F3"));
        textSpan.setSpan(foregroundColorSpan, 0, String.valueOf(num + 1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpan.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(num + 1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvQuestionNum.setText(textSpan);
    }

    /**
     * 显示提交试卷对话框
     */
    private void showJoinDialog() {
        int doNum = 0;
        // A question counts as answered once, at its first non-zero slot, however many slots are
        // set. For example, 50 questions with 47 answered leave noNum 3 for the prompt.
        for (AuxiliaryPoliceExam exam : exams) {
            int num = 0;
            for (Integer option : exam.getOptions()) {
                if (option != 0) {
                    num++;
                    if (num == 1) {
                        doNum++;
                    }
                }
            }
        }
        int noNum = exams.size() - doNum;
        if (noNum == 0) {
            joinDialog = new PublicDialog(mContext, getString(R.string.join_title1), getString(R.string.btn_no), getString(R.string.btn_yes));
        } else {
            joinDialog = new PublicDialog(mContext, getString(R.string.join_title, noNum), getString(R.string.btn_no), getString(R.string.btn_yes));
        }
        joinDialog.setActionListener(new DialogActionListener() {
            @Override
            public void onPrimaryAction() {
                // finishExam grades and stores the result before the dialog closes.
                finishExam();
                joinDialog.dismiss();
                finish();
            }

            @Override
            public void onSecondaryAction() {
                joinDialog.dismiss();
            }
        });
        joinDialog.show();
    }

    @SuppressLint("NewApi")
    private void initView() {
        level = SpStore.getLevel(mContext);
        morePopup = new AuPopMore(mContext);
        tvElse.setBackground(getResources().getDrawable(R.mipmap.icon_au_else));
        rlElse.setVisibility(View.VISIBLE);
        lastLocationDao = AppAppLication.getDaoSession().getLastLoctionDao();
        examDao = AppAppLication.getDaoSession().getAuxiliaryPoliceExamDao();
        collectDao = AppAppLication.getDaoSession().getAuCollectQuestionDao();
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPage2.setAdapter(pagerAdapter);
        // Keeps one page on each side alive next to the visible one.
        viewPage2.setOffscreenPageLimit(1);
        viewPage2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Clears the previous page's toast before the new page is shown.
                hideToast();
                if (questionType != 5) {
                    updateCollectIcon();
                }
                if (SpStore.isLimit(QuestionInterfaceActivity.this)) {
                    if (!SpStore.isVip(QuestionInterfaceActivity.this)) {
                        // Page changes call VipChecker with mode 1, while resume checks use mode
                        // 0.
                        VipChecker.checkVipAccess(QuestionInterfaceActivity.this, 1, noticeDialog, promptDialog);
                    }
                }
                // On the last page the next button hides with a "last" toast; a single-question
                // list is handled in onPageScrolled instead.
                if (position == exams.size() - 1 && exams.size() != 1) {
                    showToast(R.string.last);
                    tvQuestionNext.setVisibility(View.GONE);
                } else {
                    tvQuestionNext.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                String num = getString(R.string.qusetion_num, position + 1, exams.size());
                setQuestionNumText(num, position);
                if (position == 0) {
                    tvQuestionUp.setVisibility(View.GONE);
                } else {
                    tvQuestionUp.setVisibility(View.VISIBLE);
                }
                setQuestionTypeIcon(position);
                if (exams.size() == 1) {
                    tvQuestionNext.setVisibility(View.GONE);
                }
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("title");
            tvTitle.setText(title);
            questionType = bundle.getInt("type");
            if (questionType == 5) {
                tvQuestionCollect.setText(R.string.delete);
            }
            if (questionType == 2) {
                exercisePos = bundle.getInt("pos");
            } else if (questionType == 4) {
                chapterPos = bundle.getInt("chapterPos");
                chapterKey = bundle.getString("chapter");
            } else if (questionType == 6) {
                dayPos = bundle.getInt("dayPos");
            } else if (questionType == 3) {
                // Exam levels 561 and 564 get 90 minutes, and the title shows the clock instead of
                // the passed title.
                if (level == 561 || level == 564) {
                    remainingSeconds = 90 * 60;
                }
                tvTitle.setText(UserActions.formatClockTime(remainingSeconds));
                tvQuestionJoin.setVisibility(View.VISIBLE);
            } else if (questionType == 8) {
                searchContent = bundle.getString("content");
            }
            // The theme is only applied when extras were passed.
            applyNightMode(SpStore.isNight(mContext));
        }

    }

    /**
     * Used in exam mode only; confirming finishes without grading and without saving any position
     * or errors.
     */
    public void showExitDialog() {
        exitDialog = new PublicDialog(mContext, getString(R.string.exit_title), getString(R.string.btn_no), getString(R.string.btn_yes));
        exitDialog.setActionListener(new DialogActionListener() {
            @Override
            public void onPrimaryAction() {
                exitDialog.dismiss();
                finish();
            }

            @Override
            public void onSecondaryAction() {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (questionType == 3) {
            showExitDialog();
        } else {
            saveLastLocation();
            saveWrongQuestions();
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_interface);
        ButterKnife.bind(this);
        initView();
        loadQuestions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all messages ends the self-posting timer chain, so no tick runs against a
        // destroyed screen.
        timerHandler.removeCallbacksAndMessages(null);
        if (promptDialog != null) {
            promptDialog.dismiss();
            promptDialog.cancel();
            promptDialog = null;
        }
        if (joinDialog != null) {
            joinDialog.dismiss();
            joinDialog = null;
        }
        if (lastLocationDialog != null) {
            lastLocationDialog.dismiss();
            lastLocationDialog = null;
        }
        if (morePopup != null) {
            morePopup.dismiss();
            morePopup = null;
        }
        if (noticeDialog != null) {
            noticeDialog.dismiss();
            noticeDialog = null;
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventErrorCorrection(ClickErrorBack clickErrorBack) {
        if (clickErrorBack != null) {
            boolean click = clickErrorBack.isClick();
            if (click) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("titleId", exams.get(viewPage2.getCurrentItem()).getId());
                UserActions.startActivityWithSlideBundle(this, FeedbackActivity.class, bundle);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCarChange(EventAnswerCar eventAnswerCar) {
        if (eventAnswerCar != null) {
            viewPage2.setCurrentItem(eventAnswerCar.getPos(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeMode(EventModeOrSize eventModeOrSize) {
        if (eventModeOrSize != null) {
            if (eventModeOrSize.getSize() == 0) {
                applyNightMode(eventModeOrSize.isNight());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeOption(DoAnswer doAnswer) {
        if (doAnswer != null) {
            AuxiliaryPoliceExam exam = exams.get(viewPage2.getCurrentItem());
            exam.setOptions(doAnswer.getIntents());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccess loginSuccess) {
        if (loginSuccess.isSuccess()) {
            if (promptDialog != null) {
                promptDialog.dismiss();
                promptDialog.cancel();
            }
        }
    }

    @Override
    public void onResume() {
        // Re-runs the access checks, for example after returning from login or purchase screens.
        super.onResume();
        checkDialogs();
    }

    @OnClick({R.id.rl_back, R.id.rl_else, R.id.tv_question_up, R.id.tv_question_next, R.id.tv_question_answer_car, R.id.tv_question_collect, R.id.tv_question_join})
    public void onViewClicked(View view) {
        // singleClick gates every button, so rapid repeated taps are dropped.
        if (singleClick()) {
            switch (view.getId()) {
                // Does the same as onBackPressed, but calls finish directly.
                case R.id.rl_back:
                    if (questionType == 3) {
                        showExitDialog();
                    } else {
                        saveLastLocation();
                        saveWrongQuestions();
                        finish();
                    }
                    break;
                case R.id.rl_else:
                    morePopup.show();
                    break;
                case R.id.tv_question_up:
                    viewPage2.setCurrentItem(viewPage2.getCurrentItem() - 1);
                    break;
                case R.id.tv_question_next:
                    // Marks the question as moved past before advancing.
                    AuxiliaryPoliceExam exam = exams.get(viewPage2.getCurrentItem());
                    exam.setNext(true);
                    viewPage2.setCurrentItem(viewPage2.getCurrentItem() + 1);
                    break;
                case R.id.tv_question_answer_car:
                    Bundle bundle = new Bundle();
                    // The whole list, with the current answers, is stored so that
                    // CollectAnswerCardActivity can show it. Picking a question there comes back as
                    // EventAnswerCar.
                    SpStore.setQuestionData(mContext, JsonUtils.toJson(exams));
                    bundle.putInt("type", questionType);
                    // The answer card gets the mode through the bundle and the questions through
                    // SpStore.
                    CollectAnswerCardActivity.launch(mContext, bundle);
                    break;
                case R.id.tv_question_collect:
                    if (questionType == 5) {
                        // In mode 5 this button deletes the question instead of collecting it.
                        deleteCurrentQuestion();
                    } else {
                        collectQuestion();
                    }
                    break;
                case R.id.tv_question_join:
                    // Only exam mode makes this button visible, in initView.
                    showJoinDialog();
                    break;
            }
        }
    }
}
