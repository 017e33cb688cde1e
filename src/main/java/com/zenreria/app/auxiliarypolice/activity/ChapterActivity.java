/*
 * Shows a list of practice chapters chosen by a level code stored in SpStore, and opens the
 * question screen for the chapter whose start button is tapped. onCreate binds the views, builds
 * the adapter over the chapters list in initView, then fills that list in loadChapters and
 * notifies the adapter. initView must run first, because loadChapters calls
 * adapter.notifyDataSetChanged. Each row's button passes the row position, chapter id, a title
 * string and type 4 to QuestionInterfaceActivity.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.ChapterBean;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.BaseViewHolder;
import app.helper.SpStore;

import java.util.ArrayList;
import java.util.List;

public class ChapterActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.chapter_recycle)
    public RecyclerView chapterRecycle;


    /**
     * loadChapters fills this list in place and then notifies the adapter that initView built over
     * it.
     */
    public List<ChapterBean> chapters = new ArrayList<>();
    public BaseListAdapter adapter;

    public static void launch(Context mContext) {
        Intent intent = new Intent(mContext, ChapterActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);
        ButterKnife.bind(this);
        initView();
        loadChapters();
    }

    private void loadChapters() {
        // The stored level code selects which chapter set is shown
        int level = SpStore.getLevel(mContext);
        // When the level matches none of the three codes, title stays empty and the list stays
        // empty after the clear, so the header shows an empty title and no rows appear.
        String title = "";
        // Clearing first keeps a repeated call from appending the same chapters twice.
        chapters.clear();
        if (level == 561) {
            title = "公共基础";
            chapters.add(new ChapterBean("公文道德", "10001", "5.0"));
            chapters.add(new ChapterBean("政治", "10002", "5.1"));
            chapters.add(new ChapterBean("经济管理", "10003", "4.9"));
            chapters.add(new ChapterBean("科技、文史、地理", "10005", "5.0"));
        } else if (level == 562) {
            title = getString(R.string.fj_gazy);
            chapters.add(new ChapterBean("基本能力", "10001", "5.1"));
            chapters.add(new ChapterBean("基础知识", "10002", "4.8"));
            chapters.add(new ChapterBean("职业素养", "10003", "5.0"));
        } else if (level == 563) {
            title = getString(R.string.fj_yc);
            chapters.add(new ChapterBean("数量关系", "10001", "4.9"));
            chapters.add(new ChapterBean("言语理解", "10002", "5.0"));
            chapters.add(new ChapterBean("判断推理", "10003", "4.8"));
            chapters.add(new ChapterBean("资料分析", "10004", "5.1"));
        }
        // chapter_title is a format string, and the chosen title is substituted into it.
        tvTitle.setText(getString(R.string.chapter_title, title));
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        adapter = new BaseListAdapter<ChapterBean>(chapters, R.layout.item_to_day, mContext) {
            @Override
            public BaseViewHolder createViewHolder(View view, int viewType) {
                return new ChapterActivity.ViewHolder(view);
            }

            @Override
            public void bindItem(RecyclerView.ViewHolder viewHolder, int position, ChapterBean item) {
                ChapterActivity.ViewHolder vh = (ChapterActivity.ViewHolder) viewHolder;
                vh.itemToDayTitle.setText(item.getTitle());
                // The item layout's date view is not used for chapter rows.
                vh.itemToDayDate.setVisibility(View.GONE);
                vh.itemToDayBtn.setText(R.string.do_start);
                // The item's nandu value is formatted into to_day_main_item_difficult; for
                // example, the first chapter of level 561 shows "5.0".
                vh.itemTodayDifficulty.setText(getString(R.string.to_day_main_item_difficult,item.getNandu()));
                vh.itemToDayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The listener captures position at bind time; rebinding the view replaces
                        // the listener, so the value tracks the row currently shown.
                        bundle.putInt("chapterPos", position);
                        bundle.putString("chapter", item.getChapter());
                        bundle.putString("title", getString(R.string.chapter_desc));
                        bundle.putInt("type", 4);
                        QuestionInterfaceActivity.start(mContext, bundle);
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        chapterRecycle.setLayoutManager(manager);
        chapterRecycle.setAdapter(adapter);
    }


    /**
     * The back control closes the screen.
     */
    @OnClick({R.id.rl_back})
    public void onViewClicked() {
        finish();
    }


    /**
     * Row holder for item_to_day; its constructor fills the four TextViews through
     * ButterKnife.bind, which uses ChapterActivity$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_to_day_title)
        public TextView itemToDayTitle;
        @BindView(R.id.item_to_day_btn)
        public TextView itemToDayBtn;
        @BindView(R.id.item_today_difficulty)
        public TextView itemTodayDifficulty;
        @BindView(R.id.item_to_day_date)
        public TextView itemToDayDate;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
