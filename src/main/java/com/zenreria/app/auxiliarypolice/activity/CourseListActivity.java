/*
 * Shows a pull-to-refresh list of courses loaded from the server and opens a course screen when a
 * row is tapped. onCreate binds the views, initViews wires the listeners and builds the adapter
 * over courseList, and loadCourses posts the request. The response callback refills that same list
 * and tells the adapter to redraw. The first load, pull-to-refresh and the reload button on the
 * no-network panel all go through loadCourses.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.CourseInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.BaseViewHolder;
import app.constants.ApiUrls;
import app.helper.UserActions;
import app.helper.JsonUtils;
import d.d.a.a.net.ApiClient;
import d.d.a.a.net.HttpCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * 课程列表
 */

public class CourseListActivity extends BaseActivity {

    @BindView(R.id.recycle_content)
    public RecyclerView recycleContent;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.no_network)
    public RelativeLayout noNetwork;
    @BindView(R.id.restart)
    public TextView mTvReload;
    @BindView(R.id.rl_back)
    public RelativeLayout mRlBack;

    /**
     * Kept as one instance for the activity's life: loadCourses empties and refills it rather than
     * replacing it, and the row click handler reads from it by position.
     */
    public List<CourseInfo> courseList = new ArrayList<>();
    public BaseListAdapter<CourseInfo> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_list_act);
        // Binding must come before initViews, which uses every bound field and would hit nulls
        // otherwise.
        ButterKnife.bind(this);
        initViews();
        // Loads the first page as soon as the screen opens, without waiting for a pull.
        loadCourses();
    }

    private void initViews() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("课程");
        refresh.setRefreshHeader(new ClassicsHeader(this));
        // A pull reruns the same request; the callbacks call finishRefresh to stop the header
        // animation.
        refresh.setOnRefreshListener((refreshlayout) -> loadCourses());
        mTvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user retry from the no-network panel that onError shows.
                loadCourses();
            }
        });
        // Each row is inflated from item_mine_content and wrapped in this file's ViewHolder.
        this.adapter = new BaseListAdapter<CourseInfo>(courseList, R.layout.item_mine_content, this) {
            @Override
            public BaseViewHolder createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void bindItem(RecyclerView.ViewHolder holder, int position, CourseInfo item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                UserActions.loadImage(CourseListActivity.this, item.getImgUrl(), viewHolder.itemImg);
                viewHolder.itemTitle.setText(item.getCourseName());
                // For example, a course number of 12 shows as "12课时".
                viewHolder.itemCourseNum.setText(item.getCourseNum() + "课时");

                // A comment value of 95 shows as "好评率：95%".
                viewHolder.tvCommentNum.setText("好评率：" + item.getCommentNum() + "%");
                viewHolder.tvBuyNum.setText(item.getBuyNum() + "人购买");
                viewHolder.itemLab1.setText(item.getLab1());
                viewHolder.itemLab2.setText(item.getLab2());
                viewHolder.tvMoney.setText(item.getMoney());
                viewHolder.tvPay.setText("立即学习");
            }
        };
        adapter.setClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes courseList directly, so the list must still match what the
                // adapter is showing.
                CourseInfo info = courseList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("course", info);
                Intent intent = new Intent(CourseListActivity.this, CourseActivity.class);
                // The type extra depends only on the row position: row 0 sends "3", row 1 sends
                // "2", and any later row, such as row 5, sends "1".
                intent.putExtra("type", position == 0 ? "3" : position == 1 ? "2" : "1");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleContent.setLayoutManager(layoutManager);
        recycleContent.setAdapter(adapter);
    }

    private void loadCourses() {
        // The request carries no parameters.
        HashMap<String, String> params = new HashMap<>();
        ApiClient.post(this, ApiUrls.COURSE_LIST_URL, params, new HttpCallbacks.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                showToast("网络错误");
                // Showing the panel makes the reload button reachable; finishRefresh(false) ends
                // the pull animation as a failed refresh.
                noNetwork.setVisibility(View.VISIBLE);
                refresh.finishRefresh(false);
            }

            @Override
            public void onResponse(String response) {
                // The panel is hidden on any reply, even one whose status is not 1.
                noNetwork.setVisibility(View.GONE);
                int status = JsonUtils.getStatus(response);
                // The refresh is ended before the status is checked, so the spinner stops whatever
                // the server says.
                refresh.finishRefresh(true);
                // Only status 1 replaces the rows; any other status leaves the current list on
                // screen with no message.
                if (status == 1) {
                    List<CourseInfo> infos = JsonUtils.listFromJson(JsonUtils.getData(response), CourseInfo.class);
                    // Clearing and refilling the same list, then calling notifyDataSetChanged,
                    // redraws every row from the new data.
                    courseList.clear();
                    courseList.addAll(infos);
                    adapter.notifyDataSetChanged();
                }
            }
        }, this);
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the annotated fields.
     */
    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_banner)
        public ImageView itemImg;
        @BindView(R.id.tv_video_title)
        public TextView itemTitle;
        @BindView(R.id.tv_lab1)
        public TextView itemLab1;
        @BindView(R.id.tv_lab2)
        public TextView itemLab2;
        @BindView(R.id.tv_course_num)
        public TextView itemCourseNum;
        @BindView(R.id.tv_commmet_num)
        public TextView tvCommentNum;
        @BindView(R.id.tv_buy_num)
        public TextView tvBuyNum;
        @BindView(R.id.tv_money)
        public TextView tvMoney;
        @BindView(R.id.tv_pay)
        public TextView tvPay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
