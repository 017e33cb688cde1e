/*
 * Lists the mock exam records of the current level in a RecyclerView, newest first. initView sets
 * up an adapter over the exanInfos list. loadRecords then fills that list from greenDAO and
 * refreshes the adapter, and the empty view is shown only when no record is found. Each row shows
 * its place in the list, the score, the formatted time used and the stored date text.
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
import com.zenreria.app.auxiliarypolice.bean.ExanInfo;
import com.zenreria.app.auxiliarypolice.dao.ExanInfoDao;

import app.helper.SpStore;
import app.helper.UserActions;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩单：当前科目的模拟考试记录（分数、用时、日期），最新的在前。
 */
public class TranscriptActivity extends BaseActivity {

    public TextView tvTitle;
    public TextView tvEmpty;
    public RecyclerView transcriptRecycle;
    /**
     * loadRecords clears and refills this list in place, then calls refresh on the adapter that
     * was built over it.
     */
    public List<ExanInfo> exanInfos = new ArrayList<>();
    public BaseListAdapter<ExanInfo> adapter;

    /**
     * Needs no extras, since the level comes from SpStore.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TranscriptActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transcript);
        initView();
        loadRecords();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvEmpty = findViewById(R.id.tv_empty);
        transcriptRecycle = findViewById(R.id.transcript_recycle);
        tvTitle.setText(R.string.transcript_title);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new BaseListAdapter<ExanInfo>(exanInfos, R.layout.item_transcript, mContext) {
            @Override
            public BaseViewHolder createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void bindItem(RecyclerView.ViewHolder base, int position, ExanInfo item) {
                ViewHolder holder = (ViewHolder) base;
                // The number is the row's position in this list, not a stored field: the newest
                // record is 1 and the next older is 2.
                holder.tvIndex.setText(String.valueOf(position + 1));
                holder.tvScore.setText(getString(R.string.transcript_score, item.getSort()));
                // timeCost 是考试用掉的秒数
                holder.tvTime.setText(getString(R.string.transcript_time, UserActions.formatClockTime(item.getTimeCost())));
                // The date is shown as stored, with no formatting here.
                holder.tvDate.setText(item.getDatetime());
            }
        };
        transcriptRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        transcriptRecycle.setAdapter(adapter);
    }

    private void loadRecords() {
        // id 是交卷时的时间戳，倒序即最新的在前
        List<ExanInfo> list = AppAppLication.getDaoSession().getExanInfoDao().queryBuilder()
                .where(ExanInfoDao.Properties.Level.eq(SpStore.getLevel(mContext)))
                .orderDesc(ExanInfoDao.Properties.Id).list();
        exanInfos.clear();
        exanInfos.addAll(list);
        adapter.refresh();
        // Set after refilling, so it reflects this load: zero records show the empty view, and one
        // or more hide it.
        tvEmpty.setVisibility(exanInfos.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the four text views of item_transcript, found once when the row view is created so
     * that binding does not look them up again.
     */
    public static class ViewHolder extends BaseViewHolder {
        public TextView tvIndex;
        public TextView tvScore;
        public TextView tvTime;
        public TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_index);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
