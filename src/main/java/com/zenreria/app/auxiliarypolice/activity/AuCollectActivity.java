/*
 * Shows the collected questions for the user's stored level as pages in a ViewPager2, with one
 * AuCollectFragment per question. onCreate binds views, then initView sets up the DAO, level,
 * adapter and page callback and reads the page index from the intent. After that,
 * loadCollectQuestions queries one 50-row page, resets each question's answer state and builds its
 * option sections, and buildFragments refills the fragments list that the adapter was given. The
 * questions and fragments lists stay index-aligned, so pager item i shows questions.get(i).
 * EventBus handlers and the bottom buttons jump pages, switch night mode, open feedback, delete
 * the current question or open the answer card.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.AuCollectQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuSection;
import com.zenreria.app.auxiliarypolice.bean.ClickErrorBack;
import com.zenreria.app.auxiliarypolice.bean.EventAnswerCar;
import com.zenreria.app.auxiliarypolice.bean.EventModeOrSize;
import com.zenreria.app.auxiliarypolice.dao.AuCollectQuestionDao;
import com.zenreria.app.auxiliarypolice.fragment.AuCollectFragment;
import com.zenreria.app.auxiliarypolice.view.AuPopMore;

import app.ui.adapter.FragmentListAdapter;
import app.helper.JsonUtils;
import app.helper.SpStore;
import app.helper.UserActions;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class AuCollectActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_else)
    public TextView tvElse;
    @BindView(R.id.rl_else)
    public RelativeLayout rlElse;
    @BindView(R.id.ll_hreader)
    public RelativeLayout llHreader;
    @BindView(R.id.tv_null_desc)
    public TextView tvNullDesc;
    @BindView(R.id.ll_note_null)
    public LinearLayout llNoteNull;
    @BindView(R.id.iv_question_type)
    public ImageView ivQuestionType;
    @BindView(R.id.tv_question_num)
    public TextView tvQuestionNum;
    @BindView(R.id.ll_question_type)
    public RelativeLayout llQuestionType;
    @BindView(R.id.view_page2)
    public ViewPager2 viewPage2;
    @BindView(R.id.tv_question_collect)
    public TextView tvQuestionCollect;
    @BindView(R.id.tv_question_join)
    public TextView tvQuestionJoin;
    @BindView(R.id.tv_question_answer_car)
    public TextView tvQuestionAnswerCar;
    @BindView(R.id.tv_question_up)
    public TextView tvQuestionUp;
    @BindView(R.id.tv_question_next)
    public TextView tvQuestionNext;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_question_all)
    public LinearLayout llQuestionAll;
    /**
     * Handed to pagerAdapter in initView and only changed in place (clear, add, remove), never
     * reassigned, so the adapter keeps working on this same list.
     */
    public List<Fragment> fragments;

    /**
     * Read from SpStore in initView and used as the Level filter of the query.
     */
    public int level;

    public FragmentListAdapter pagerAdapter;

    /**
     * The "pos" extra; each query page is 50 rows, so pageIndex 2 loads rows 100 to 149.
     */
    public int pageIndex;

    /**
     * Kept index-aligned with fragments; deletion removes the same index from both.
     */
    public List<AuCollectQuestion> questions;

    /**
     * Null until initView runs; loadCollectQuestions and deleteCurrentQuestion depend on it.
     */
    public AuCollectQuestionDao questionDao;

    public AuPopMore morePopup;


    /**
     * The lists exist before initView passes fragments to the adapter.
     */
    public AuCollectActivity() {
        fragments = new ArrayList<>();
        questions = new ArrayList<>();
    }


    /**
     * Swaps backgrounds, text colours and top icons between the night and light resources. The
     * collect button gets the delete icon because this screen relabels that button as delete.
     */
    @SuppressLint("NewApi")
    private void applyNightMode(boolean night) {
        if (night) {
            llHreader.setBackgroundColor(getColor(R.color.night));
            llQuestionAll.setBackgroundColor(getColor(R.color.night));
            llQuestionType.setBackgroundColor(getColor(R.color.night));
            llBottom.setBackgroundColor(getColor(R.color.night));

            tvTitle.setTextColor(getColor(R.color.night_color));
            tvQuestionNum.setTextColor(getColor(R.color.night_color));

            tvQuestionAnswerCar.setTextColor(getColor(R.color.night_color));
            tvQuestionCollect.setTextColor(getColor(R.color.night_color));
            tvQuestionJoin.setTextColor(getColor(R.color.night_color));
            Drawable drawable = getDrawable(R.mipmap.icon_answer_car_night);
            if (drawable != null) {
                // setCompoundDrawables draws nothing until bounds are set, so each icon is sized
                // to its minimum width and height first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvQuestionAnswerCar.setCompoundDrawables(null, drawable, null, null);
            }
            tvElse.setBackground(getResources().getDrawable(R.mipmap.icon_au_else_night));
            Drawable deleteDrawable = getDrawable(R.mipmap.question_delete_night);
            if (deleteDrawable != null) {
                deleteDrawable.setBounds(0, 0, deleteDrawable.getMinimumWidth(), deleteDrawable.getMinimumHeight());
                tvQuestionCollect.setCompoundDrawables(null, deleteDrawable, null, null);
            }

        } else {
            llHreader.setBackgroundColor(getColor(R.color.white));
            llQuestionAll.setBackgroundColor(getColor(R.color.white));
            llQuestionType.setBackgroundColor(getColor(R.color.white));
            llBottom.setBackgroundColor(getColor(R.color.white));
            tvTitle.setTextColor(getColor(R.color.black));
            tvQuestionNum.setTextColor(getColor(R.color.black));
            tvQuestionAnswerCar.setTextColor(getColor(R.color.black));
            tvQuestionCollect.setTextColor(getColor(R.color.black));
            tvQuestionJoin.setTextColor(getColor(R.color.black));
            Drawable drawable = getDrawable(R.mipmap.icon_answer_car);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvQuestionAnswerCar.setCompoundDrawables(null, drawable, null, null);
            }
            Drawable deleteDrawable = getDrawable(R.mipmap.question_delete);
            if (deleteDrawable != null) {
                deleteDrawable.setBounds(0, 0, deleteDrawable.getMinimumWidth(), deleteDrawable.getMinimumHeight());
                tvQuestionCollect.setCompoundDrawables(null, deleteDrawable, null, null);
            }
            tvElse.setBackground(getResources().getDrawable(R.mipmap.icon_au_else));
        }
    }

    /**
     * Deletes the question shown on the current page from the database and from both lists. The DB
     * row is deleted first because the object is looked up by the current item before the list
     * removal shifts later entries down.
     */
    private void deleteCurrentQuestion() {
        questionDao.delete(questions.get(viewPage2.getCurrentItem()));
        //删除前保存当前页码
        int index = viewPage2.getCurrentItem();
        //删除问题
        questions.remove(viewPage2.getCurrentItem());
        showToast(R.string.delete_success);
        // finish() does not return from this method, so the fragment removal and adapter reset
        // below still run.
        if (questions.size() == 0) {
            finish();
        }
        //移除fragment，重新构建
        fragments.remove(viewPage2.getCurrentItem());
        // Detaching and reattaching the adapter makes the pager rebuild its pages from the
        // shortened fragments list.
        viewPage2.setAdapter(null);
        viewPage2.setAdapter(pagerAdapter);
        // Returns to the deleted question's slot, which now holds the next question. Example:
        // deleting item 2 of 5 shows the former item 3 at index 2. ViewPager2 clamps an index past
        // the end to the last item.
        viewPage2.setCurrentItem(index, false);
        viewPage2.setCurrentItem(index);
        pagerAdapter.notifyDataSetChanged();
        // Refreshes the counter. The colour covers as many leading characters as the current
        // number has digits, so on question 12 of 30 the first 2 characters are coloured.
        UserActions.setStyledText(getString(R.string.qusetion_num, viewPage2.getCurrentItem() + 1, questions.size()), "#2196F3", 0, String.valueOf(viewPage2.getCurrentItem() + 1).length(), tvQuestionNum);


    }




    /**
     * The bundle should carry the int "pos". When it is absent, getInt yields 0 and the first 50
     * rows load.
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, AuCollectActivity.class);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    /**
     * Question types 1, 2 and 3 each map to their own icon. Any other type leaves the previously
     * shown icon in place. The size check only protects against an empty list.
     */
    private void showQuestionTypeIcon(int pos) {
        if (questions.size() > 0) {
            Drawable topDrawable = null;
            int type = questions.get(pos).getType();
            if (type == 1) {
                topDrawable = getResources().getDrawable(R.mipmap.topic_dxt);
            } else if (type == 2) {
                topDrawable = getResources().getDrawable(R.mipmap.icon_dx);
            } else if (type == 3) {
                topDrawable = getResources().getDrawable(R.mipmap.icon_pd);
            }
            if (topDrawable != null) {
                topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                ivQuestionType.setImageDrawable(topDrawable);
            }
        }
    }

    /**
     * Loads one page of at most 50 collected questions for the current level, offset by pageIndex
     * times 50, so pageIndex 1 covers rows 50 to 99.
     */
    private void loadCollectQuestions() {
        QueryBuilder<AuCollectQuestion> queryBuilder = questionDao.queryBuilder();
        queryBuilder.limit(50);
        List<AuCollectQuestion> collectQuestions = queryBuilder.where(AuCollectQuestionDao.Properties.Level.eq(level)).offset(pageIndex * 50).list();
        if (collectQuestions.size() > 0) {
            for (AuCollectQuestion question : collectQuestions) {
                String options = question.getSelection();
                List<String> list = new ArrayList<>();
                //判断题使用固定选项，其余题型从JSON解析选项
                if (question.getType() != 3) {
                    try {
                        Gson gson = new Gson();
                        list = gson.fromJson(options, new TypeToken<ArrayList<String>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    list.add("A.正确");
                    list.add("B.错误");
                }
                List<AuSection> sections = new ArrayList<>();
                if (list.size() > 0) {
                    for (String content : list) {
                        // Each option string becomes one AuSection with the same fixed first and
                        // third arguments.
                        sections.add(new AuSection(1, content, 3));
                    }
                }
                // Every loaded question starts unanswered, with nine zeroed option slots, whatever
                // was saved before.
                question.setIsanswer(false);
                question.setOptions(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0});
                question.setOptionList(sections);

            }
            // The list is only replaced when the query returned rows. An empty result leaves the
            // lists and the adapter as they were.
            questions.clear();
            questions.addAll(collectQuestions);
            buildFragments();
        }
    }

    /**
     * Clears first so that repeated calls replace the fragments instead of appending. Each
     * fragment receives its index under "pso" and its question under "data".
     */
    private void buildFragments() {
        if (questions.size() > 0) {
            fragments.clear();
            for (int i = 0; i < questions.size(); i++) {
                Fragment fragment = new AuCollectFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pso", i);
                bundle.putSerializable("data", questions.get(i));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            pagerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Must run after ButterKnife.bind, because it touches bound views. It must also run before
     * loadCollectQuestions, which needs questionDao, level and pageIndex.
     */
    @SuppressLint("NewApi")
    private void initView() {
        questionDao = AppAppLication.getDaoSession().getAuCollectQuestionDao();
        tvTitle.setText(R.string.au_collect);
        level = SpStore.getLevel(mContext);

        morePopup = new AuPopMore(mContext);
        tvElse.setBackground(getResources().getDrawable(R.mipmap.icon_au_else));
        rlElse.setVisibility(View.VISIBLE);
        applyNightMode(SpStore.isNight(mContext));
        tvQuestionCollect.setText(R.string.delete);


        //将pagerview和fragment中转
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPage2.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page built.
        viewPage2.setOffscreenPageLimit(1);

        //监听页面切换
        viewPage2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                UserActions.setStyledText(getString(R.string.qusetion_num, position + 1, questions.size()), "#2196F3", 0, String.valueOf(position + 1).length(), tvQuestionNum);

                if (position == 0) {
                    //隐藏上一题
                    tvQuestionUp.setVisibility(View.GONE);
                } else {
                    tvQuestionUp.setVisibility(View.VISIBLE);
                }
                showQuestionTypeIcon(position);
                // A single question has no next page. onPageSelected's last-page branch skips size
                // 1, so the next button is hidden here instead.
                if (questions.size() == 1) {
                    tvQuestionNext.setVisibility(View.GONE);
                }


            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                hideToast();
                // On the last page of two or more questions, a toast is shown and next is hidden.
                // Every other page shows next again.
                if (position == questions.size() - 1 && questions.size() != 1) {
                    showToast(R.string.last);
                    tvQuestionNext.setVisibility(View.GONE);
                } else {
                    tvQuestionNext.setVisibility(View.VISIBLE);
                }


            }
        });
        // Only read here. The query that uses it runs afterwards in onCreate.
        pageIndex = getIntent().getExtras().getInt("pos");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerCard(EventAnswerCar carPos) {
        if (carPos != null) {
            // Jumps without animation to the position picked on the answer card.
            viewPage2.setCurrentItem(carPos.getPos(), false);
        }

    }

    /**
     * 题目纠错 from the more popup: feedback of type 2 on the collected question shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventErrorCorrection(ClickErrorBack clickErrorBack) {
        // Only fires when the event reports an actual click. The question id comes from whatever
        // page is current.
        if (clickErrorBack != null && clickErrorBack.isClick()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("titleId", questions.get(viewPage2.getCurrentItem()).getId());
            UserActions.startActivityWithSlideBundle(this, FeedbackActivity.class, bundle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_interface);
        ButterKnife.bind(this);
        initView();
        loadCollectQuestions();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeMode(EventModeOrSize event) {
        // Only events whose size is 0 change the mode here. Other events are ignored by this
        // screen.
        if (event != null && event.getSize() == 0) {
            //更改夜间模式
            applyNightMode(event.isNight());
        }
    }

    @OnClick({R.id.rl_else, R.id.tv_question_collect, R.id.tv_question_join, R.id.tv_question_answer_car,
            R.id.tv_question_up, R.id.tv_question_next, R.id.rl_back})
    public void onViewClicked(View view) {
        // Clicks are dropped whenever singleClick() returns false.
        if (!singleClick()) {
            return;
        }else {
            switch (view.getId()) {
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.rl_else:
                    //更多
                    morePopup.show();
                    break;
                case R.id.tv_question_collect:
                    //删除当前
                    deleteCurrentQuestion();
                    break;

                case R.id.tv_question_join:

                    // This button does nothing on this screen.
                    break;

                case R.id.tv_question_answer_car:
                    //答题卡
                    Bundle bundle = new Bundle();
                    // The questions are handed over through SpStore as JSON, so the bundle passed
                    // to CollectAnswerCardActivity stays empty.
                    String questionJson = JsonUtils.toJson(questions);
                    // Stores the whole in-memory question list, including the reset answer state
                    // and options.
                    SpStore.setQuestionData(mContext,questionJson);
                    CollectAnswerCardActivity.launch(mContext, bundle);
                    break;

                case R.id.tv_question_up:
                    //上一题
                    viewPage2.setCurrentItem(viewPage2.getCurrentItem() - 1);
                    break;

                case R.id.tv_question_next:
                    //下一题
                    viewPage2.setCurrentItem(viewPage2.getCurrentItem() + 1);
                    break;
            }

        }

    }
}
