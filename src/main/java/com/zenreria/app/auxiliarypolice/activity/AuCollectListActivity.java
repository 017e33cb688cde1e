/*
 * Lists the current level's collected questions in groups of 50. onResume counts the
 * AuCollectQuestionDao rows whose Level matches SpStore's level, rebuilds pageLabels in place and
 * refreshes the adapter, which holds that same list. A count of zero shows tvEmpty instead. Each
 * row shows its 1-based number and label, and tapping the row or its start button opens
 * AuCollectActivity with the 0-based group index under "pos".
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.dao.AuCollectQuestionDao;

import app.helper.SpStore;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：当前科目的收藏题按每 50 题一组列出，点一组打开 AuCollectActivity（"pos" 为组下标）。
 */
public class AuCollectListActivity extends BaseActivity {

    public TextView tvTitle;
    public TextView tvEmpty;
    public RecyclerView collectRecycle;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled rather than replaced;
     * otherwise the adapter would keep showing the old labels.
     */
    public List<String> pageLabels = new ArrayList<>();
    public BaseListAdapter<String> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AuCollectListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_au_collect_list);
        initView();
    }

    /**
     * 收藏页里可删题，回到这里时重新分组。
     */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first fill happens here, after initView has
        // created the adapter.
        populatePages();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvEmpty = findViewById(R.id.tv_empty);
        collectRecycle = findViewById(R.id.collect_recycle);
        tvTitle.setText(R.string.au_collect);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // No click listener is set on this adapter, so the row listeners that bindItem installs
        // stay in place.
        adapter = new BaseListAdapter<String>(pageLabels, R.layout.item_sequential, mContext) {
            @Override
            public BaseViewHolder createViewHolder(View view, int viewType) {
                // Rows reuse SequentialListActivity's holder and its item_sequential layout,
                // taking the title, icon text and start button from it.
                return new SequentialListActivity.ViewHolder(view);
            }

            @Override
            public void bindItem(RecyclerView.ViewHolder base, final int position, String item) {
                SequentialListActivity.ViewHolder holder = (SequentialListActivity.ViewHolder) base;
                holder.itemTvTitle.setText(item);
                // Group numbers shown start at 1, while "pos" stays 0-based.
                holder.itemIvIcon.setText(String.valueOf(position + 1));
                View.OnClickListener open = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // position is captured at bind time. Every rebuild calls refresh, which
                        // rebinds all rows, so the captured index matches the label shown.
                        bundle.putInt("pos", position);
                        AuCollectActivity.start(mContext, bundle);
                    }
                };
                holder.itemView.setOnClickListener(open);
                holder.btnStart.setOnClickListener(open);
            }
        };
        collectRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        collectRecycle.setAdapter(adapter);
    }

    private void populatePages() {
        // Only the count is queried; the questions themselves are loaded by AuCollectActivity from
        // the group index.
        long size = AppAppLication.getDaoSession().getAuCollectQuestionDao().queryBuilder()
                .where(AuCollectQuestionDao.Properties.Level.eq(SpStore.getLevel(mContext))).count();
        // 每 50 题一组，最后一组可不满
        long totalPages = size / 50 + (size % 50 == 0 ? 0 : 1);
        pageLabels.clear();
        for (int i = 0; i < totalPages; i++) {
            // btms is a format string that receives the 1-based group number.
            pageLabels.add(getString(R.string.btms, i + 1));
        }
        adapter.refresh();
        // The empty message shows only when there are no groups.
        tvEmpty.setVisibility(pageLabels.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
