/*
 * Shows one stored wrong-answer question: its HTML title, option list, correct answer, analysis
 * text and note, styled for the saved night mode and font size. onCreateView binds the views,
 * builds the option adapter over the shared sections list, and then fills everything from the
 * Bundle arguments. Tapping an option updates the question's options array and the imgStart mark
 * on sections. It then posts a DoAnswer event carrying the options and pos, and redraws the list
 * so bindItem picks the matching background. EventModeOrSize events from EventBus restyle the
 * fixed views and refresh the rows.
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
import com.zenreria.app.auxiliarypolice.base.BaseFragment;
import com.zenreria.app.auxiliarypolice.bean.AuErrorQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuSection;
import com.zenreria.app.auxiliarypolice.bean.DoAnswer;
import com.zenreria.app.auxiliarypolice.bean.EventModeOrSize;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.BaseViewHolder;
import app.helper.LetterCodes;
import app.helper.UserActions;
import app.helper.CipherUtils;
import app.helper.SpStore;
import app.quiz.shared.core.widget.HtmlImageGetter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 介绍：错题Fragment
 */

public class AuErrorFragment extends BaseFragment {

    @BindView(R.id.tv_question_title)
    public TextView tvQuestionTitle;
    @BindView(R.id.question_option_recycle)
    public RecyclerView questionOptionRecycle;
    @BindView(R.id.tv_question_answer)
    public TextView tvQuestionAnswer;
    @BindView(R.id.tv_question_answer_pars)
    public TextView tvQuestionAnswerPars;
    @BindView(R.id.tv_question_note)
    public TextView tvQuestionNote;
    @BindView(R.id.tv_add_question_note)
    public TextView tvAddQuestionNote;
    @BindView(R.id.rl_mode)
    public LinearLayout rlMode;
    @BindView(R.id.tv_show_mode)
    public TextView tvShowMode;
    @BindView(R.id.ll_scroll)
    public ScrollView llScroll;
    @BindView(R.id.tv_question_answer_desc)
    public TextView tvQuestionAnswerDesc;
    @BindView(R.id.ll_answer)
    public LinearLayout llAnswer;
    @BindView(R.id.tv_answer_pars_desc)
    public TextView tvAnswerParsDesc;
    @BindView(R.id.ll_answer_pars)
    public LinearLayout llAnswerPars;
    @BindView(R.id.tv_question_note_desc)
    public TextView tvQuestionNoteDesc;
    @BindView(R.id.ll_question_note)
    public LinearLayout llQuestionNote;


    /**
     * Question taken from the "data" argument; bindItem and the click handler read and change its
     * options array and answered flag directly.
     */
    public AuErrorQuestion question;
    /**
     * This is the same list instance the adapter was built on, so loadQuestion refills it in place
     * with clear then addAll and the adapter sees the new contents.
     */
    public List<AuSection> sections = new ArrayList<>();
    public BaseListAdapter adapter;
    /**
     * Set only by tapping tvShowMode; once true, option taps show the show_jiex toast and change
     * nothing.
     */
    public boolean isAnswer = false;
    /**
     * Index read from the "pos" argument and sent back unchanged in every DoAnswer event.
     */
    public int pos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_interface, container, false);
        // Order matters: views must be bound before initAdapter styles them, and the adapter must
        // exist before loadQuestion calls notifyDataSetChanged on it.
        ButterKnife.bind(this, view);
        initAdapter();
        loadQuestion();
        return view;
    }

    private void loadQuestion() {
        Bundle bundle = getArguments();
        // Without arguments the method returns at once, leaving every view in its layout default.
        if (bundle != null) {
            question = (AuErrorQuestion) bundle.getSerializable("data");
            pos = bundle.getInt("pos");
            // The note block is hidden here whatever note text is set below.
            llQuestionNote.setVisibility(View.GONE);
        } else {
            return;
        }

        tvQuestionTitle.setText(Html.fromHtml(question.getTitle(), new HtmlImageGetter(mContext, tvQuestionTitle), null));
        // The analysis text is passed through CipherUtils.decryptByteString before it is rendered
        // as HTML with inline images.
        tvQuestionAnswerPars.setText(Html.fromHtml(CipherUtils.decryptByteString(question.getFenxi()), new HtmlImageGetter(mContext, tvQuestionAnswerPars), null));
        tvQuestionAnswer.setText(question.getAnswer());
        String note = question.getNote();
        // The strings "null" and "NULL" count as no note, just like null or empty, so they show
        // the not_note placeholder and the add-note label instead of the change-note label.
        if (note == null || note.equals("null") || note.equals("NULL") || TextUtils.isEmpty(note)) {
            note = getString(R.string.not_note);
            tvAddQuestionNote.setText(R.string.question_add_note);
        } else {
            tvAddQuestionNote.setText(R.string.question_change_note);
        }
        tvQuestionNote.setText(note);
        List<AuSection> list = question.getOptionList();
        // A null or empty option list leaves sections as they were; otherwise the list is refilled
        // in place and the adapter redrawn.
        if (null != list && list.size() > 0) {
            sections.clear();
            sections.addAll(list);
            adapter.notifyDataSetChanged();
            // Only the first section's type is checked: type 3 hides the tvShowMode button for the
            // whole question.
            if (sections.get(0).getType() == 3) {
                tvShowMode.setVisibility(View.GONE);
            }
        }
        // An already answered question shows the rlMode block at once, unless the first section is
        // type 3.
        if (question.isIsanswer()) {
            if (sections.isEmpty() || sections.get(0).getType() != 3) {
                rlMode.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initAdapter() {
        // Called before the adapter exists, so these calls style the fixed views only; option rows
        // read the same SpStore values again in bindItem.
        applyTextSize(SpStore.getFontSize(mContext));
        applyNightMode(SpStore.isNight(mContext));
        adapter = new BaseListAdapter<AuSection>(sections, R.layout.item_option, mContext) {

            @Override
            public BaseViewHolder createViewHolder(View view, int viewType) {
                // Rows use QuestionInterfaceFragment.ViewHolder, whose tvOption is the
                // CheckedTextView each bind styles.
                return new QuestionInterfaceFragment.ViewHolder(view);
            }

            @Override
            @SuppressLint("NewApi")
            public void bindItem(final RecyclerView.ViewHolder holder, final int position, final AuSection section) {
                final QuestionInterfaceFragment.ViewHolder viewHolder = (QuestionInterfaceFragment.ViewHolder) holder;
                // Option text containing "src" goes through HtmlImageGetter so its images load;
                // other text is rendered as plain HTML.
                boolean flag_img = section.getAuSectionInfo()
                        .contains("src");
                Drawable drawable = null;
                if (flag_img) {
                    viewHolder.tvOption.setText(Html.fromHtml(section.getAuSectionInfo(), new HtmlImageGetter(mContext, viewHolder.tvOption), null));
                } else {
                    viewHolder.tvOption.setText(Html.fromHtml(section.getAuSectionInfo()));
                }
                // Night mode and font size are re-read from SpStore on every bind, so
                // notifyDataSetChanged is enough to restyle rows after a setting changes.
                boolean isNight = SpStore.isNight(mContext);
                if (isNight) {
                    viewHolder.tvOption.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    viewHolder.tvOption.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                viewHolder.tvOption.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserActions.spToPx(mContext, SpStore.getFontSize(mContext)));

                // The background depends on section type and question type; a section type other
                // than 1 or 3 leaves drawable null, so no background is set for that row.
                if (section.getType() == 1) {
                    // Question types 1 and 3 are drawn from imgStart: 3 gives the null shape, 1
                    // the correct shape and any other value the error shape; the click handler
                    // sets these marks to 1 and 2.
                    if (question.getType() == 1 || question.getType() == 3) {
                        if (section.getImgStart() == 3) {
                            drawable = isNight ? mContext.getResources().getDrawable(R.drawable.shape_option_null_night) : mContext.getResources().getDrawable(R.drawable.shape_option_null);
                        } else {
                            if (section.getImgStart() == 1) {
                                drawable = isNight ? mContext.getResources().getDrawable(R.drawable.shape_option_correct_night) : mContext.getResources().getDrawable(R.drawable.shape_option_correct);

                            } else {
                                drawable = isNight ? mContext.getResources().getDrawable(R.drawable.shape_option_error_night) : mContext.getResources().getDrawable(R.drawable.shape_option_error);
                            }
                        }
                        // Binding any type 1 row of an answered question also shows rlMode.
                        if (question.isIsanswer()) {
                            rlMode.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Other question types give each option its own slot: options[position]
                        // equal to position + 1 means chosen, for example options[2] == 3 for the
                        // third row, and that row gets the exam shape.
                        if (question.getOptions()[position] == (position + 1)) {
                            drawable = isNight ? mContext.getResources().getDrawable(R.drawable.shape_option_exam_night) : mContext.getResources().getDrawable(R.drawable.shape_option_exam);
                        } else {
                            drawable = isNight ? mContext.getResources().getDrawable(R.drawable.shape_option_null_night) : mContext.getResources().getDrawable(R.drawable.shape_option_null);
                        }
                    }
                } else if (section.getType() == 3) {
                    if (question.getType() == 1 || question.getType() == 3) {
                        // Types 1 and 3 keep the single choice in options[0] as a 1-based row
                        // number, so options[0] == 2 checks and highlights only the second row.
                        if (question.getOptions()[0] == (position + 1)) {
                            drawable = isNight ? mContext.getResources().getDrawable(R.drawable.shape_option_exam_night) : mContext.getResources().getDrawable(R.drawable.shape_option_exam);
                            viewHolder.tvOption.setChecked(true);
                        } else {
                            drawable = isNight ? mContext.getResources().getDrawable(R.drawable.shape_option_null_night) : mContext.getResources().getDrawable(R.drawable.shape_option_null);
                            viewHolder.tvOption.setChecked(false);

                        }
                    } else {
                        // Other question types check the row whose own slot holds its 1-based
                        // number.
                        if (question.getOptions()[position] == (position + 1)) {
                            viewHolder.tvOption.setChecked(true);
                            drawable = isNight ? mContext.getResources().getDrawable(R.drawable.shape_option_exam_night) : mContext.getResources().getDrawable(R.drawable.shape_option_exam);
                        } else {
                            viewHolder.tvOption.setChecked(false);
                            drawable = isNight ? mContext.getResources().getDrawable(R.drawable.shape_option_null_night) : mContext.getResources().getDrawable(R.drawable.shape_option_null);
                        }
                    }
                }
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    viewHolder.tvOption.setBackground(drawable);
                }
                viewHolder.tvOption.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // once an option has been marked (and it is not a multi-select), further clicks are ignored
                        for (AuSection s : sections) {
                            // Each section must be either still marked 3 or of type 3 for the tap
                            // to go on.
                            if (s.getImgStart() != 3 && s.getType() != 3) {
                                return;
                            }
                        }
                        // With the answer revealed, the toast is shown instead of any change.
                        if (isAnswer) {
                            showToast(R.string.show_jiex);
                            return;
                        }
                        // Single-slot question types: a checked row clears options[0] to 0, and an
                        // unchecked row stores its 1-based number there and marks the question
                        // answered.
                        if (question.getType() == 1 || question.getType() == 3) {
                            if (viewHolder.tvOption.isChecked()) {
                                Integer[] op = question.getOptions();
                                op[0] = 0;
                                question.setOptions(op);
                            } else {
                                Integer[] op = question.getOptions();
                                op[0] = position + 1;
                                question.setOptions(op);
                                question.setIsanswer(true);
                            }
                            // LetterCodes.toCode turns the answer into a 1-based row number. For
                            // example, code 2 with a tap on row 0 gives 1 != 2, so row 0 gets
                            // imgStart 2 (error) and row 1 gets 1 (correct). Later taps then stop
                            // at the guard above when those rows are not type 3.
                            if (LetterCodes.toCode(question.getAnswer()) == (position + 1)) {
                                sections.get(position).setImgStart(1);
                            } else {
                                sections.get(position).setImgStart(2);
                                sections.get(LetterCodes.toCode(question.getAnswer()) - 1).setImgStart(1);
                            }
                            // rlMode appears right after a pick on any section that is not type 3.
                            if (section.getType() != 3) {
                                rlMode.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Other question types toggle the tapped row's own slot between 0 and
                            // position + 1 and leave imgStart untouched.
                            if (viewHolder.tvOption.isChecked()) {
                                Integer[] op = question.getOptions();
                                op[position] = 0;
                                question.setOptions(op);
                            } else {
                                Integer[] op = question.getOptions();
                                op[position] = position + 1;
                                question.setOptions(op);
                                question.setIsanswer(true);
                            }
                        }
                        // The updated options and this fragment's pos are broadcast before the
                        // list is redrawn from the new state.
                        EventBus.getDefault().post(new DoAnswer(question.getOptions(), pos));
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        questionOptionRecycle.setLayoutManager(linearLayoutManager);
        questionOptionRecycle.setAdapter(adapter);
        // Nested scrolling is turned off so the option list does not run its own nested scroll
        // inside llScroll.
        questionOptionRecycle.setNestedScrollingEnabled(false);
    }

    @SuppressLint("NewApi")
    private void applyNightMode(boolean isNight) {
        if (isNight) {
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

    /**
     * Sizes are given in sp and converted to pixels by UserActions.spToPx; the title uses size +
     * 2, so a saved size of 16 gives an 18 sp title and 16 sp elsewhere.
     */
    private void applyTextSize(int size) {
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
     * Row holder that binds its tvOption through ButterKnife when it is constructed.
     */
    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_option)
        public CheckedTextView tvOption;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventModeOrSize(EventModeOrSize eventModeOrSize) {
        // A size of 0 marks a night-mode change and applies isNight; any other size is a font size
        // change and leaves colors alone.
        if (null != eventModeOrSize && eventModeOrSize.getSize() == 0) {
            applyNightMode(eventModeOrSize.isNight());
        } else {
            applyTextSize(eventModeOrSize.getSize());
        }
        // Rows are redrawn in both cases so they pick up the current SpStore values.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_show_mode})
    public void onViewClicked(View view) {
        // tv_show_mode is the only id routed here; it reveals the answer block, sets isAnswer to
        // lock option taps and marks the question answered.
        switch (view.getId()) {
            case R.id.tv_show_mode:
                isAnswer = true;
                rlMode.setVisibility(View.VISIBLE);
                question.setIsanswer(true);
                break;
        }
    }
}
