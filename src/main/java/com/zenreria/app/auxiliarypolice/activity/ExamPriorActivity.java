/*
 * Shows the rules of the exam tied to the level code stored in SpStore before the user starts it,
 * then hands off to the question screen. onCreate inflates the layout, binds the views through
 * ButterKnife and then fills the title, duration, question count and scoring text in initView.
 * Tapping back just closes the screen. Tapping start opens QuestionInterfaceActivity with the exam
 * title and type 3, then closes this screen.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;

import app.helper.SpStore;

public class ExamPriorActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_exam_date)
    public TextView tvExamDate;
    @BindView(R.id.tv_exam_totle)
    public TextView tvExamTotle;
    @BindView(R.id.tv_exam_tip)
    public TextView tvExamTip;
    @BindView(R.id.tv_exam_title)
    public TextView tvExamTitle;

    /**
     * Must run after ButterKnife.bind, since every TextView it writes is assigned by the binding.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        tvTitle.setText(getString(R.string.exam_title));

        // The stored level code selects which exam's rules are shown
        if (SpStore.getLevel(mContext) == 561) {

            // 30 single-choice questions at 2 points plus 20 true/false questions at 2 points
            // gives 60 + 40 = 100, which matches the 50 questions and the 60-point pass mark
            // shown.
            tvExamTitle.setText(getString(R.string.exam_prior_title, getString(R.string.fj_ggjs)));
            tvExamDate.setText("考试时间：90分钟");
            tvExamTotle.setText("总题数：50道");
            tvExamTip.setText("\n" +
                            "单项选择题：\n\n" +
                            "本类题共30小题，每小题2分，共60分，每小题备选答案中，只有一个符合题意的答案，多选、错选、不选均不得分 \n\n" +
                            "判断选择题：\n\n" +
                            "本类题共20小题，每小题2分，共40分，每小题备选答案中，只有一个符合题意的答案，多选、错选、不选均不得分 \n\n" +
                            "合格标准：\n\n" +
                            "满分100分，获得60分即为合格");

        } else if (SpStore.getLevel(mContext) == 562) {
            // Here each of the 100 questions is worth 1 point: 50 single-choice plus 50
            // multiple-choice gives 50 + 50 = 100, and the pass mark is still 60.
            tvExamTitle.setText(getString(R.string.exam_prior_title, getString(R.string.fj_gazy)));
            tvExamDate.setText("考试时间：120分钟");
            tvExamTotle.setText("总题数：100道");
            tvExamTip.setText("\n" +
                    "单项选择题：\n\n" +
                    "本类题共50小题，每小题1分，共50分，每小题备选答案中，只有一个符合题意的答案，多选、错选、不选均不得分 \n\n" +
                    "多项选择题：\n\n" +
                    "本类题共50小题，每小题1分，共50分，每小题备选答案中，有多个符合题意的答案，错选、不选均不得分 \n\n" +
                    "合格标准：\n\n" +
                    "满分100分，获得60分即为合格");
        } else if (SpStore.getLevel(mContext) == 564) {
            // Level 564's exam runs like 561's: 30 single-choice × 2 plus 20 true/false × 2, 90 minutes.
            tvExamTitle.setText(getString(R.string.exam_prior_title, getString(R.string.fj_fl)));
            tvExamDate.setText("考试时间：90分钟");
            tvExamTotle.setText("总题数：50道");
            tvExamTip.setText("\n" +
                    "单项选择题：\n\n" +
                    "本类题共30小题，每小题2分，共60分，每小题备选答案中，只有一个符合题意的答案，多选、错选、不选均不得分 \n\n" +
                    "判断选择题：\n\n" +
                    "本类题共20小题，每小题2分，共40分，每小题备选答案中，只有一个符合题意的答案，多选、错选、不选均不得分 \n\n" +
                    "合格标准：\n\n" +
                    "满分100分，获得60分即为合格");
        } else {
            // Every level code other than 561, 562 and 564 lands here, so an unknown code still
            // gets full text: 50 single-choice questions at 2 points each make the 100-point total
            // over 120 minutes.
            tvExamTitle.setText(getString(R.string.exam_prior_title, getString(R.string.fj_yc)));
            tvExamDate.setText("考试时间：120分钟");
            tvExamTotle.setText("总题数：50道");
            tvExamTip.setText("\n" +
                            "单项选择题：\n\n" +
                            "本类题共50小题，每小题2分，共100分，每小题备选答案中，只有一个符合题意的答案，多选、错选、不选均不得分 \n\n" +
                            "合格标准：\n\n" +
                            "满分100分，获得60分即为合格");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView, bind and initView must run in this order: binding looks up views in the
        // inflated layout, and initView writes to the bound fields.
        setContentView(R.layout.activity_exam_prior);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.rl_back, R.id.tv_do_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_do_start:
                Bundle bund = new Bundle();
                bund.putString("title", getString(R.string.exam_title));
                // The title and type travel in a Bundle handed to QuestionInterfaceActivity.start,
                // and this path sends type 3.
                bund.putInt("type", 3);
                QuestionInterfaceActivity.start(mContext, bund);
                // Because this screen finishes right after starting the next one, pressing back
                // from the question screen skips this rules page.
                finish();
                break;
        }
    }

    /**
     * Needs no extras, because everything shown comes from the stored level.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ExamPriorActivity.class);
        context.startActivity(intent);
    }
}
