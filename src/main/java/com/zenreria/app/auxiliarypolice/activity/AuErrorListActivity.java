/*
 * Shows the saved wrong questions of the current level as one AuErrorFragment page per question in
 * a ViewPager2, and lets the user delete the page on screen. onCreate sets up the views and
 * adapter first. loadErrorQuestions then reads the rows through greenDAO, prepares their options
 * and fills two parallel lists, questions and fragments, in which index i names the same question.
 * A delete removes that index from the database and from both lists, and showQuestionNum refreshes
 * the counter after every load, page change and delete.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.AuErrorQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuSection;
import com.zenreria.app.auxiliarypolice.dao.AuErrorQuestionDao;
import com.zenreria.app.auxiliarypolice.fragment.AuErrorFragment;

import app.helper.SpStore;
import app.helper.UserActions;
import app.ui.adapter.FragmentListAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本：当前科目保存的错题，每题一页 AuErrorFragment，可删除当前题。
 */
public class AuErrorListActivity extends BaseActivity {

    public TextView tvTitle;
    public TextView tvQuestionNum;
    public TextView tvEmpty;
    public TextView tvQuestionDelete;
    public ViewPager2 viewPage2;
    /**
     * Parallel to fragments: the fragment at index i was built for the question at index i, so
     * both lists must always change at the same index.
     */
    public List<AuErrorQuestion> questions = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentListAdapter pagerAdapter;
    public AuErrorQuestionDao questionDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_au_error_list);
        // initView must run first, because loading uses questionDao and pagerAdapter, which are
        // set there.
        initView();
        loadErrorQuestions();
    }

    private void initView() {
        questionDao = AppAppLication.getDaoSession().getAuErrorQuestionDao();
        tvTitle = findViewById(R.id.tv_title);
        tvQuestionNum = findViewById(R.id.tv_question_num);
        tvEmpty = findViewById(R.id.tv_empty);
        tvQuestionDelete = findViewById(R.id.tv_question_delete);
        viewPage2 = findViewById(R.id.view_page2);
        tvTitle.setText(R.string.au_error_list_title);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvQuestionDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singleClick()) {
                    mLastClickTime = System.currentTimeMillis();
                    deleteCurrentQuestion();
                }
            }
        });
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPage2.setAdapter(pagerAdapter);
        // Keeps the counter in step when the user swipes to another page.
        viewPage2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                showQuestionNum();
            }
        });
    }

    /**
     * 读出当前科目的错题，按题型生成选项（判断题固定两个选项），每题一页。
     */
    private void loadErrorQuestions() {
        List<AuErrorQuestion> list = questionDao.queryBuilder()
                .where(AuErrorQuestionDao.Properties.Level.eq(SpStore.getLevel(mContext))).list();
        for (AuErrorQuestion question : list) {
            List<String> options = new ArrayList<>();
            // If selection fails to parse, options keeps the empty list made above. If Gson
            // returns null, the null check below leaves the question with no option rows.
            if (question.getType() != 3) {
                try {
                    options = new Gson().fromJson(question.getSelection(), new TypeToken<ArrayList<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                options.add("A.正确");
                options.add("B.错误");
            }
            List<AuSection> sections = new ArrayList<>();
            if (options != null) {
                for (String option : options) {
                    sections.add(new AuSection(1, option, 3));
                }
            }
            // Every load resets the answered flag and the nine-slot options array to zeros, so
            // each page starts unanswered.
            question.setIsanswer(false);
            question.setOptions(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0});
            question.setOptionList(sections);
        }
        questions.clear();
        questions.addAll(list);
        fragments.clear();
        // Each fragment gets its question under "data" and its index under "pos"; with three
        // questions the pages carry pos 0, 1 and 2.
        for (int i = 0; i < questions.size(); i++) {
            Fragment fragment = new AuErrorFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", questions.get(i));
            bundle.putInt("pos", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter.notifyDataSetChanged();
        showQuestionNum();
    }

    /**
     * 从数据库和两个列表中按同一下标删掉当前题；删空后关闭页面。
     */
    private void deleteCurrentQuestion() {
        if (questions.size() == 0) {
            return;
        }
        int index = viewPage2.getCurrentItem();
        // The row is deleted before the lists change, while index still points at this question.
        questionDao.delete(questions.get(index));
        questions.remove(index);
        fragments.remove(index);
        pagerAdapter.notifyDataSetChanged();
        showToast(R.string.delete_success);
        if (questions.size() == 0) {
            finish();
            return;
        }
        // Stays on the same index unless the last page was deleted. Deleting index 2 of three
        // leaves two, and min(2, 1) moves to the new last page; deleting index 0 shows the
        // question that was second.
        viewPage2.setCurrentItem(Math.min(index, questions.size() - 1), false);
        showQuestionNum();
    }

    private void showQuestionNum() {
        boolean empty = questions.size() == 0;
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        tvQuestionDelete.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            tvQuestionNum.setText("");
            return;
        }
        // ViewPager2 counts from 0 and the counter from 1. The colour span covers as many leading
        // characters as current has digits, so page 10 of 12 colours the first 2.
        int current = viewPage2.getCurrentItem() + 1;
        UserActions.setStyledText(getString(R.string.qusetion_num, current, questions.size()), "#2196F3", 0, String.valueOf(current).length(), tvQuestionNum);
    }
}
