/*
 * Builds an answer card for a question set read from SpStore as JSON. It counts correct, wrong and
 * unanswered questions, shows those totals, and lays out one numbered, colour-coded cell per
 * question in a five-column grid. onCreate creates the adapter before loadAnswers fills the
 * answers list, since loadAnswers notifies that adapter. loadAnswers and bindItem apply the same
 * grading rule, so changing one without the other makes the totals disagree with the cell colours.
 * Tapping a cell posts an EventAnswerCar carrying its position on the default EventBus and closes
 * the screen.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.AuCollectQuestion;
import com.zenreria.app.auxiliarypolice.bean.EventAnswerCar;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.BaseViewHolder;
import app.helper.JsonUtils;
import app.helper.LetterCodes;
import app.helper.SpStore;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class CollectAnswerCardActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.answer_null_num)
    public TextView answerNullNum;
    @BindView(R.id.answer_do_exam_num)
    public TextView answerDoExamNum;
    @BindView(R.id.answer_correct_num)
    public TextView answerCorrectNum;
    @BindView(R.id.answer_error_num)
    public TextView answerErrorNum;

    @BindView(R.id.answer_recycle)
    public RecyclerView answerRecycle;


    public List<AuCollectQuestion> answers = new ArrayList<>();
    public BaseListAdapter adapter;

    public static void launch(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, CollectAnswerCardActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_car);
        ButterKnife.bind(this);
        initView();
        loadAnswers();
    }

    private void loadAnswers() {
        // Without intent extras, the counts and the grid stay empty.
        if (getIntent().getExtras() == null)
            return;
        String questionData = SpStore.getQuestionData(mContext);
        List<AuCollectQuestion> quesList = JsonUtils.listFromJson(questionData, AuCollectQuestion.class);
        // A null or empty parse also leaves the count views at their layout defaults and the grid
        // empty.
        if (quesList == null || quesList.size() <= 0)
            return;
        // Count correct, wrong and unanswered questions
        int correct = 0, error = 0, none = 0;
        for (AuCollectQuestion question : quesList) {
            String answer = question.getAnswer();
            // For types 1 and 3, the first option entry is compared with the answer letter
            // converted by LetterCodes.toCode, and 0 means unanswered. For other types, every
            // option id is turned into a letter and the letters are concatenated in order, so the
            // result must equal the answer exactly. For example, ids that LetterCodes maps to A
            // then C give "AC", which matches "AC" but not "CA".
            if (question.getType() == 1 || question.getType() == 3) {
                if (question.getOptions()[0] != 0) {
                    if (LetterCodes.toCode(answer) == question.getOptions()[0]) {
                        correct++;
                    } else {
                        error++;
                    }
                } else {
                    none++;
                }
            } else {
                StringBuilder builder = new StringBuilder();
                for (Integer optionId : question.getOptions()) {
                    builder.append(LetterCodes.toLetter(optionId));
                }
                // An empty concatenation counts as unanswered rather than wrong.
                if (!TextUtils.isEmpty(builder.toString())) {
                    if (builder.toString().equals(answer)) {
                        correct++;
                    } else {
                        error++;
                    }
                } else {
                    none++;
                }
            }
        }
        answerCorrectNum.setText(String.valueOf(correct));
        // Attempted is correct plus error; for example, 10 questions with 6 right, 2 wrong and 2
        // blank show 8 attempted and 2 unanswered.
        answerDoExamNum.setText(String.valueOf(correct + error));
        answerErrorNum.setText(String.valueOf(error));
        answerNullNum.setText(String.valueOf(none));
        // The list is replaced only after the counts are computed, and then the adapter is told to
        // redraw every cell.
        answers.clear();
        answers.addAll(quesList);
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        tvTitle.setText(R.string.answer_title);
        adapter = new BaseListAdapter<AuCollectQuestion>(answers, R.layout.item_answer, mContext) {
            @Override
            public BaseViewHolder createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @SuppressLint("NewApi")
            @Override
            public void bindItem(RecyclerView.ViewHolder viewHolder, int position, AuCollectQuestion item) {
                ViewHolder vh = (ViewHolder) viewHolder;
                // Cells are numbered from 1, so position 0 shows "1".
                vh.itemAnswer.setText(String.valueOf(position + 1));
                Drawable drawable = null;
                String answer = item.getAnswer();
                // The same rule as in loadAnswers picks the correct, error or null shape for the
                // cell background.
                if (item.getType() == 1 || item.getType() == 3) {
                    if (item.getOptions()[0] != 0) {
                        if (LetterCodes.toCode(answer) == item.getOptions()[0]) {
                            drawable = getResources().getDrawable(R.drawable.shape_answer_correct);
                        } else {
                            drawable = getResources().getDrawable(R.drawable.shape_answer_error);
                        }
                    } else {
                        drawable = getResources().getDrawable(R.drawable.shape_answer_null);
                    }
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (Integer optionId : item.getOptions()) {
                        builder.append(LetterCodes.toLetter(optionId));
                    }
                    if (TextUtils.isEmpty(builder.toString())){
                        drawable = getResources().getDrawable(R.drawable.shape_answer_null);
                    }else {
                        if (builder.toString().equals(answer)) {
                            drawable = getResources().getDrawable(R.drawable.shape_answer_correct);
                        } else {
                            drawable = getResources().getDrawable(R.drawable.shape_answer_error);
                        }
                    }
                }
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    vh.itemAnswer.setBackground(drawable);
                }
            }
        };
        // Five cells per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        answerRecycle.setLayoutManager(manager);
        answerRecycle.setAdapter(adapter);
        adapter.setClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View v) {
                // The card closes right after posting the tapped position, leaving the receiving
                // screen to act on it.
                EventBus.getDefault().post(new EventAnswerCar(pos));
                finish();
            }
        });
    }


    @OnClick({R.id.rl_back})
    public void onViewClicked() {
        finish();
    }


    /**
     * Grid cell holder; ButterKnife.bind fills itemAnswer through
     * CollectAnswerCardActivity$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_answer)
        public TextView itemAnswer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
