/*
 * Lists the questions of the current level as numbered pages of 50, and opens a page in
 * QuestionInterfaceActivity when its start button is pressed. onCreate binds the views and then
 * calls initView, which creates the adapter over pageLabels, before populatePages counts the
 * questions and fills that same list. This order matters because populatePages notifies the
 * adapter. Each row shows its label, its one-based number and a start button.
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
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.dao.AuxiliaryPoliceExamDao;

import app.helper.SpStore;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SequentialListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.sequential_recycle)
    public RecyclerView sequentialRecycle;
    /**
     * Shared with the adapter and refilled in place, so the adapter sees the changes without being
     * rebuilt.
     */
    public List<String> pageLabels = new ArrayList<>();
    public BaseListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sequential_list);
        ButterKnife.bind(this);
        initView();
        populatePages();
    }


    public static void launch(Context context) {
        context.startActivity(new Intent(context, SequentialListActivity.class));
    }

    private void populatePages() {
        // Loads every question row of the current level only to count them.
        int size = AppAppLication.getDaoSession().getAuxiliaryPoliceExamDao().queryBuilder().where(AuxiliaryPoliceExamDao.Properties.Level.eq(SpStore.getLevel(mContext))).list().size();
        // one page per 50 questions, the last page may be partial
        int totalPages = size / 50 + (size % 50 == 0 ? 0 : 1);
        pageLabels.clear();
        // Example: 120 questions give 120 / 50 = 2 pages, plus 1 for the remainder of 20, so 3
        // labels numbered 1 to 3.
        for (int i = 0; i < totalPages; i++) {
            pageLabels.add(getString(R.string.btms, i + 1));
        }
        // With no questions the list stays empty and no notification is sent.
        if (pageLabels.size() > 0)
            adapter.notifyDataSetChanged();
    }

    private void initView() {
        tvTitle.setText(getString(R.string.sequential_list_title));

        adapter = new BaseListAdapter<String>(pageLabels, R.layout.item_sequential, mContext) {
            @Override
            public BaseViewHolder createViewHolder(
                    final View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void bindItem(RecyclerView.ViewHolder base, final int position, String item) {
                ViewHolder holder = (ViewHolder) base;

                holder.itemTvTitle.setText(item);
                // The row shows position + 1, while the bundle below carries the zero-based
                // position.
                holder.itemIvIcon.setText(String.valueOf(position + 1));
                // The listener is replaced on every bind, so a recycled row always opens the page
                // it currently shows.
                holder.btnStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.sequential_list_title));
                        bundle.putInt("type", 2);
                        // "pos" is the zero-based page index, so the first page sends 0.
                        bundle.putInt("pos", position);
                        QuestionInterfaceActivity.start(mContext, bundle);
                    }
                });
            }
        };
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        sequentialRecycle.setLayoutManager(layoutManager);
        sequentialRecycle.setAdapter(adapter);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_iv_icon)
        public TextView itemIvIcon;
        @BindView(R.id.item_tv_title)
        public TextView itemTvTitle;
        @BindView(R.id.btn_start)
        public TextView btnStart;

        /**
         * Fields are filled by the ButterKnife bind call once the base class has taken the item
         * view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
