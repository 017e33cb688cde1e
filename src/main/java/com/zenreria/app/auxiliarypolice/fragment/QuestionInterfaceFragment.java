/*
 * Shows one exam question from the fragment arguments, with its options in a RecyclerView, an
 * answer-and-analysis panel that starts hidden, and a note. Option taps change the question's
 * options array and the marks on its sections, then post a DoAnswer event with the options and
 * this fragment's position, count a practice in the database and redraw the rows; a wrong
 * single-choice tap may also save an error record. EventBus events change font size, night mode
 * and the note text, and the note button opens NoteActivity, whose edit comes back as an
 * EventNote.
 */
package com.zenreria.app.auxiliarypolice.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.activity.NoteActivity;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.base.BaseFragment;
import com.zenreria.app.auxiliarypolice.bean.AuErrorQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuSection;
import com.zenreria.app.auxiliarypolice.bean.AuxiliaryPoliceExam;
import com.zenreria.app.auxiliarypolice.bean.DoAnswer;
import com.zenreria.app.auxiliarypolice.bean.EventModeOrSize;
import com.zenreria.app.auxiliarypolice.bean.EventNote;
import com.zenreria.app.auxiliarypolice.view.PublicDialog;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.BaseViewHolder;
import app.helper.LetterCodes;
import app.helper.CipherUtils;
import app.helper.UserActions;
import app.helper.SpStore;
import app.helper.VipChecker;
import app.quiz.shared.core.widget.HtmlImageGetter;
import app.ui.widget.LoginDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//答题界面
public class QuestionInterfaceFragment extends BaseFragment {

    @BindView(R.id.tv_question_title)
    public TextView tvQuestionTitle;
    @BindView(R.id.question_option_recycle)
    public RecyclerView questionOptionRecycle;
    /**
     * Read from the "pso" argument and sent with every DoAnswer event, so the receiver knows which
     * question changed.
     */
    public int position;//题目所在位置
    @BindView(R.id.tv_question_answer_pars)
    public TextView tvQuestionAnswerPars;
    @BindView(R.id.tv_question_answer)
    public TextView tvQuestionAnswer;
    @BindView(R.id.tv_question_note)
    public TextView tvQuestionNote;
    @BindView(R.id.tv_question_note_desc)
    public TextView tvQuestionNoteDesc;
    @BindView(R.id.tv_question_answer_desc)
    public TextView tvQuestionAnswerDesc;
    @BindView(R.id.tv_add_question_note)
    public TextView tvAddQuestionNote;
    @BindView(R.id.tv_show_mode)
    public TextView tvShowMode;
    @BindView(R.id.rl_mode)
    public LinearLayout rlMode;
    @BindView(R.id.tv_answer_pars_desc)
    public TextView tvAnswerParsDesc;

    @BindView(R.id.ll_answer)
    public LinearLayout llAnswer;
    @BindView(R.id.ll_answer_pars)
    public LinearLayout llAnswerPars;
    @BindView(R.id.ll_question_note)
    public LinearLayout llQuestionNote;
    @BindView(R.id.ll_scroll)
    public ScrollView llScroll;
    /**
     * Passed to VipChecker.checkVipAccess together with publicDialog, and dismissed in onDestroy
     * if set.
     */
    public LoginDialog tipDialog;
    public PublicDialog publicDialog;
    /**
     * The list given to the adapter. initData fills it in place with clear and addAll, so the
     * adapter keeps seeing the same object, and option taps change the marks of its entries.
     */
    public List<AuSection> sectionList = new ArrayList<>();
    public BaseListAdapter adapter;//选项适配器
    /**
     * The question read from the "data" argument. Its options array holds the choice: for types 1
     * and 3 only slot 0 is used, holding the tapped row index plus one or 0; for other types slot
     * i holds i + 1 when row i is chosen and 0 otherwise.
     */
    public AuxiliaryPoliceExam exam;
    public boolean isShowMode = false;//是否显示了答案解析

    //加载参数
    private void initData() {
        Bundle arguments = getArguments();
        // Without arguments nothing is shown; with them, the "data" argument is expected to hold a
        // question, since its fields are read directly.
        if (arguments != null) {
            exam = (AuxiliaryPoliceExam) arguments.getSerializable("data");
            position = arguments.getInt("pso");
            String question_title = exam.getTitle();
            tvQuestionTitle.setText(Html.fromHtml(question_title, new HtmlImageGetter(mContext, tvQuestionTitle), null));

            //展示解析
            String fxStr = exam.getFenxi();
            // The analysis goes through CipherUtils.decryptByteString before it is rendered as
            // HTML with inline images.
            String fx = CipherUtils.decryptByteString(fxStr);
            tvQuestionAnswerPars.setText(Html.fromHtml(fx, new HtmlImageGetter(mContext, tvQuestionAnswerPars), null));
            String answerStr = exam.getAnswer();
            tvQuestionAnswer.setText(answerStr);

            String currNoter = exam.getNote();
            // A missing or empty note, or the literal text null in either case, counts as no note:
            // the placeholder is shown and the button offers to add one. openNote later compares
            // the shown text against this same placeholder.
            if (currNoter == null || currNoter.equals("null") || currNoter.equals("NULL") || TextUtils.isEmpty(currNoter)) {
                currNoter = getString(R.string.not_note);
                tvAddQuestionNote.setText(R.string.question_add_note);
            } else {
                tvAddQuestionNote.setText(R.string.question_change_note);
            }
            tvQuestionNote.setText(currNoter);

            List<AuSection> sectionList = exam.getOptionList();
            if (sectionList != null && sectionList.size() > 0) {
                this.sectionList.clear();
                this.sectionList.addAll(sectionList);
                adapter.refresh();
                // When the first option is of type 3, the show-answer button is hidden, and the
                // check below also keeps the answer panel hidden for such lists.
                if (this.sectionList.get(0).getType() == 3) {
                    tvShowMode.setVisibility(View.GONE);
                }
            }
            // A question already answered, for example on an earlier visit, opens with the answer
            // panel visible unless its options are of type 3.
            if (exam.isIsanswer()) {
                if (this.sectionList.isEmpty() || this.sectionList.get(0).getType() != 3) {
                    rlMode.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Applies the stored font size and night mode to the fixed views and builds the option adapter
     * with its row binding and tap handling.
     */
    private void initView() {
        int size = SpStore.getFontSize(mContext);
        this.setFontSize(size);
        this.setNight(SpStore.isNight(mContext));
        adapter = new BaseListAdapter<AuSection>(sectionList,R.layout.item_option,mContext) {

            @Override
            public BaseViewHolder createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @SuppressLint("NewApi")
            @Override
            public void bindItem(RecyclerView.ViewHolder hold, final int position, final AuSection item) {
                ViewHolder holder = (ViewHolder) hold;
                // Option text containing "src" is treated as having images and is rendered with an
                // image getter; other text uses plain HTML parsing.
                if (item.getAuSectionInfo().contains("src")) {
                    holder.tvOption.setText(Html.fromHtml(item.getAuSectionInfo(), new HtmlImageGetter(mContext, holder.tvOption), null));
                } else {
                    holder.tvOption.setText(Html.fromHtml(item.getAuSectionInfo()));
                }
                Drawable drawable = null;
                boolean isNight = SpStore.isNight(mContext);
                if (isNight) {
                    holder.tvOption.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.tvOption.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                holder.tvOption.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserActions.spToPx(mContext, SpStore.getFontSize(mContext)));
                //判断单选 多选题画背景色
                if (item.getType() == 1) {//单选
                    if (exam.getType() == 1 || exam.getType() == 3) {
                        if (item.getImgStart() == 3) {
                            if (isNight) {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_null_night);
                            } else {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_null);
                            }
                        } else if (item.getImgStart() == 1) {
                            if (isNight) {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_correct_night);
                            } else {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_correct);
                            }
                        } else {
                            if (isNight) {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_error_night);
                            } else {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_error);
                            }
                        }
                        // Binding an answered question also shows the answer panel, so it appears
                        // after the refresh that follows the first tap.
                        if (exam.isIsanswer()) {
                            rlMode.setVisibility(View.VISIBLE);
                        }
                    } else {//浅蓝色选项
                        // Other question types check the row's own slot: row 2 is selected when
                        // slot 2 holds 3.
                        if (exam.getOptions()[position] == position + 1) {//这是选中蓝色背景
                            holder.tvOption.setChecked(true);
                            if (isNight) {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_exam_night);
                            } else {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_exam);
                            }
                        } else {//未选中蓝色背景
                            holder.tvOption.setChecked(false);
                            if (isNight) {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_null_night);
                            } else {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_null);
                            }

                        }
                    }
                } else if (item.getType() == 3) {//多选
                    // Type-3 rows in a question of type 1 or 3 share slot 0, so at most one row,
                    // the one whose index plus one is stored there, is checked.
                    if (exam.getType() == 1 || exam.getType() == 3) {

                        if (exam.getOptions()[0] == position + 1) {//选中
                            if (isNight) {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_exam_night);
                            } else {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_exam);
                            }
                            //浅蓝色
                            holder.tvOption.setChecked(true);
                        } else {
                            if (isNight) {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_null_night);
                            } else {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_null);
                            }
                            holder.tvOption.setChecked(false);
                        }
                    } else {
                        if (exam.getOptions()[position] == position + 1) {
                            holder.tvOption.setChecked(true);
                            if (isNight) {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_exam_night);
                            } else {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_exam);
                            }
                        } else {
                            holder.tvOption.setChecked(false);
                            if (isNight) {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_null_night);
                            } else {
                                drawable = mContext.getResources().getDrawable(R.drawable.shape_option_null);
                            }
                        }
                    }
                }

                // For rows of any other option type the drawable stays null and the background is
                // left as it is.
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.tvOption.setBackground(drawable);
                }

                holder.tvOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //已作答的题不能再选
                        for (AuSection auSection : sectionList) {
                            // Single-type rows are marked only after an answer, so any mark other
                            // than 3 on a row not of type 3 means the question was answered, and
                            // the tap is ignored. A list whose options are all type 3 never stops
                            // here.
                            if (auSection.getImgStart() != 3 && auSection.getType() != 3) {
                                return;
                            }
                        }
                        if (item.getType() == 3) {
                            // On type-3 rows a tap is refused when some slot is already set and
                            // the question's next flag is on; otherwise the flag is cleared before
                            // the choice is recorded.
                            Integer[] options = exam.getOptions();
                            for (Integer option : options) {
                                if (option != 0 && exam.isNext()) {//已选且不能选
                                    return;
                                }
                            }
                            //重置不能选
                            exam.setNext(false);
                        }
                        // After the answer is revealed, choices are frozen and the user gets a
                        // toast instead.
                        if (isShowMode) {
                            showToast(R.string.show_jiex);
                            return;
                        }
                        // 单选 选过之后 画对错背景色

                        if (exam.getType() == 1 || exam.getType() == 3) {//题类型 单选 判断
                            // Tapping the checked row clears slot 0. Tapping another row stores
                            // its index plus one and marks the question answered.
                            if (holder.tvOption.isChecked()) {
                                Integer[] options = exam.getOptions();
                                options[0] = 0;
                                exam.setOptions(options);
                            } else {
                                Integer[] options = exam.getOptions();
                                options[0] = position + 1;
                                exam.setOptions(options);
                                exam.setIsanswer(true);
                            }
                            // Worked case: if LetterCodes.toCode gives 3 for the answer and row 0
                            // is tapped, 1 differs from 3, so row 0 is marked 2 and row 2 is
                            // marked 1. A code of 0 or less marks no row as correct.
                            if (LetterCodes.toCode(exam.getAnswer()) == position + 1) {
                                sectionList.get(position).setImgStart(1);
                            } else {//选错了，标出正确答案
                                sectionList.get(position).setImgStart(2);
                                if (LetterCodes.toCode(exam.getAnswer()) > 0) {
                                    sectionList.get(LetterCodes.toCode(exam.getAnswer()) - 1).setImgStart(1);
                                }
                                // Wrong taps on single-type rows are saved as error questions;
                                // wrong taps on type-3 rows are not.
                                if (item.getType() != 3) {
                                    saveErrorQuestion(exam);
                                }
                            }
                            if (item.getType() != 3) {
                                rlMode.setVisibility(View.VISIBLE);
                            }
                        } else {//多选判断
                            // Multiple choice toggles the row's own slot: tapping row 1 stores 2
                            // in slot 1, and tapping it again resets the slot to 0.
                            if (holder.tvOption.isChecked()) {
                                Integer[] options = exam.getOptions();
                                options[position] = 0;
                                exam.setOptions(options);
                            } else {
                                Integer[] options = exam.getOptions();
                                options[position] = position + 1;
                                exam.setOptions(options);
                                exam.setIsanswer(true);
                            }
                        }
                        // After every accepted tap, including a deselect, the whole options array
                        // is broadcast, the practice count grows by one, and all rows are rebound
                        // to show the new state.
                        EventBus.getDefault().post(new DoAnswer(exam.getOptions(), QuestionInterfaceFragment.this.position));
                        incrementPracticeTimes();
                        adapter.refresh();
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        questionOptionRecycle.setLayoutManager(manager);
        questionOptionRecycle.setAdapter(adapter);
        //让recycleView在ScrollView中完整展示
        questionOptionRecycle.setNestedScrollingEnabled(false);
    }

    private void incrementPracticeTimes() {
        // Writes the whole question entity, so any mapped fields the tap changed on exam are
        // stored along with the new count.
        exam.setPractice_times(exam.getPractice_times() + 1);
        AppAppLication.getDaoSession().getAuxiliaryPoliceExamDao().update(exam);
    }

    /**
     * 记录错题。
     */
    private void saveErrorQuestion(AuxiliaryPoliceExam exam) {
        // Copies the question fields into a separate error record, stamped with the current time
        // to the minute; the database numbers it, as QuestionInterfaceActivity's records.
        final AuErrorQuestion aq = new AuErrorQuestion();
        aq.setAnswer(exam.getAnswer());
        aq.setChapter(exam.getChapter());
        aq.setChapterName(exam.getChapterName());
        aq.setFenxi(exam.getFenxi());
        aq.setId(exam.getId());
        aq.setLevel(exam.getLevel());
        aq.setNum(exam.getNum());
        aq.setSection(exam.getSection());
        aq.setSectionName(exam.getSectionName());
        aq.setCourseName(exam.getCourseName());
        aq.setTitle(exam.getTitle());
        aq.setType(exam.getType());
        aq.setSelection(exam.getSelection());
        aq.setNote(exam.getNote());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = sdf.format(new Date());
        aq.setDate(date);


        // The wrong answer is stored as letters. Types 1 and 3 use slot 0 alone; other types join
        // every non-zero slot in order, so slots 1, 0, 3 give the letters for 1 and 3.
        if (exam.getType() == 1 || exam.getType() == 3) {
            aq.setErrorAnswer(LetterCodes.toLetter(exam.getOptions()[0]));
        } else {
            StringBuilder str = new StringBuilder();
            for (Integer s : exam.getOptions()) {
                if (s != 0) {
                    str.append(LetterCodes.toLetter(s));
                }
            }
            aq.setErrorAnswer(str.toString());
        }

        // The record is built every time but is written only when saving errors is switched on in
        // SpStore.
        if (SpStore.isSaveError(mContext)) {
            AppAppLication.getDaoSession().getAuErrorQuestionDao().insertOrReplaceInTx(aq);
        }
    }

    /**
     * 开启注释界面
     */
    private void openNote() {
        Bundle bundle = new Bundle();
        bundle.putString("id", exam.getId());
        String note = tvQuestionNote.getText().toString();
        // Content is sent only when the note view shows real text, not the no-note placeholder
        // that initData puts there; the edited note comes back through onEventNote, matched by the
        // id.
        if (!note.equals(getString(R.string.not_note))) {
            bundle.putString("content", note);
        }
        NoteActivity.start(mContext, bundle);
    }

    @SuppressLint("NewApi")
    private void setNight(boolean state) {
        // Only the fixed views are recoloured here; option rows take night mode when the adapter
        // rebinds them.
        if (state) {
            llScroll.setBackgroundColor(mContext.getResources().getColor(R.color.night));
            llAnswer.setBackgroundResource(R.drawable.shape_au_night);
            llAnswerPars.setBackgroundResource(R.drawable.shape_au_night);
            llQuestionNote.setBackgroundResource(R.drawable.shape_au_night);
            tvAnswerParsDesc.setTextColor(mContext.getResources().getColor(R.color.night_color));
            tvQuestionAnswerDesc.setTextColor(mContext.getResources().getColor(R.color.night_color));
            tvQuestionNoteDesc.setTextColor(mContext.getResources().getColor(R.color.night_color));
            tvQuestionAnswerPars.setTextColor(mContext.getResources().getColor(R.color.night_color));
            tvQuestionTitle.setTextColor(mContext.getResources().getColor(R.color.night_color));
            tvQuestionNote.setTextColor(mContext.getResources().getColor(R.color.night_color));
        } else {
            llScroll.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            llAnswer.setBackgroundResource(R.drawable.shape_au);
            llAnswerPars.setBackgroundResource(R.drawable.shape_au);
            llQuestionNote.setBackgroundResource(R.drawable.shape_au);
            tvAnswerParsDesc.setTextColor(mContext.getResources().getColor(R.color.black));
            tvQuestionAnswerDesc.setTextColor(mContext.getResources().getColor(R.color.black));
            tvQuestionNoteDesc.setTextColor(mContext.getResources().getColor(R.color.black));
            tvQuestionAnswerPars.setTextColor(mContext.getResources().getColor(R.color.black));
            tvQuestionTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            tvQuestionNote.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    private void setFontSize(int size) {
        // Every text view gets the chosen size except the title, which is two units larger: a size
        // of 16 gives the title 18. Each value goes through spToPx and is set in pixel units.
        tvAnswerParsDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserActions.spToPx(mContext, size));
        tvQuestionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserActions.spToPx(mContext, size + 2));
        tvQuestionAnswerPars.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserActions.spToPx(mContext, size));
        tvQuestionAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserActions.spToPx(mContext, size));
        tvQuestionNoteDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserActions.spToPx(mContext, size));
        tvQuestionAnswerDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserActions.spToPx(mContext, size));
        tvShowMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserActions.spToPx(mContext, size));
        tvAddQuestionNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserActions.spToPx(mContext, size));
        tvQuestionNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserActions.spToPx(mContext, size));
    }

    /**
     * Holds one option row. The checked state of its CheckedTextView is what option taps read to
     * choose between selecting and deselecting.
     */
    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_option)
        public CheckedTextView tvOption;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_interface, container, false);
        // Views are bound first so both init methods can use the injected fields. initView must
        // come before initData, because loading the options refreshes the adapter that initView
        // creates.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs still held when the fragment is destroyed are dismissed and their references
        // dropped.
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog.cancel();
            tipDialog = null;
        }
        if (publicDialog != null) {
            publicDialog.dismiss();
            publicDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventModeOrSize(EventModeOrSize event) {
        // A size of 0 marks a night-mode switch carrying the new flag; any other size is a new
        // font size. Either way the option rows are rebound, and they read both settings from
        // SpStore.
        if (event != null && event.getSize() == 0) {
            //切换模式
            this.setNight(event.isNight());
        } else {
            //切换字号大小
            this.setFontSize(event.getSize());
        }
        adapter.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNote(EventNote event) {
        // Only the fragment showing the question with the event's id reacts. It keeps the new note
        // on its question, so later writes of the question carry it, and writes a fresh entity
        // built from the current fields, with the new note put in place of the stored one.
        if (event != null && event.getId().equals(exam.getId())) {
            exam.setNote(event.getNote());
            AppAppLication.getDaoSession().getAuxiliaryPoliceExamDao()
                    .update(new AuxiliaryPoliceExam(exam.getIds(), exam.getId(), exam.getTitle(), exam.getType(), exam.getLevel(),
                            exam.getFenxi(), exam.getAnswer(), exam.getSelection(), exam.getChapter(), exam.getSection(), exam.getChapterName(),
                            exam.getSectionName(), exam.getCourseName(), exam.getNum(), exam.getPractice_times(), exam.getError_count(), event.getNote(), exam.getCorrect_count()));
            // The screen then shows the new note, and the button switches to the change-note
            // label, as initData does for an existing note.
            tvQuestionNote.setText(event.getNote());
            tvAddQuestionNote.setText(R.string.question_change_note);
        }
    }

    @OnClick({R.id.tv_add_question_note, R.id.tv_show_mode})
    public void onViewClicked(View view) {
        // The note button opens NoteActivity. The show-answer button reveals the answer at once
        // when SpStore reports no limit. With a limit, VIP users get the answer directly, and
        // others get it only if VipChecker.checkVipAccess returns true.
        switch (view.getId()) {
            case R.id.tv_add_question_note:
                openNote();
                break;
            case R.id.tv_show_mode:
                if (SpStore.isLimit(Objects.requireNonNull(this.getActivity()))) {
                    if (SpStore.isVip(this.getActivity())){
                        revealAnswer();
                    }else {
                        if (VipChecker.checkVipAccess(this.getActivity(), 0, publicDialog, tipDialog)){
                            revealAnswer();
                        }
                    }
                    return;
                }
                revealAnswer();
                break;
        }
    }

    private void revealAnswer() {
        // Shows the answer panel, marks the question answered and sets isShowMode, which makes
        // later option taps show a toast instead of changing the choice.
        isShowMode = true;
        rlMode.setVisibility(View.VISIBLE);
        exam.setIsanswer(true);
    }


}
