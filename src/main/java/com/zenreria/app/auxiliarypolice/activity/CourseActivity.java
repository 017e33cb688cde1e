package com.zenreria.app.auxiliarypolice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.CourseInfo;

import app.helper.SpStore;
import app.helper.UserActions;
import app.ui.widget.LoginDialog;

/**
 * 课程详情：CourseListActivity 传入 "course"（CourseInfo）和 "type"（"3"、"2"、"1"）。
 * 学习要先登录并开通该类会员，之后以 "title"、"url" 打开 PlayActivity。
 */
public class CourseActivity extends BaseActivity {

    public TextView tvTitle;
    public ImageView ivCourse;
    public CourseInfo course;
    public String type;
    public LoginDialog loginDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        course = (CourseInfo) getIntent().getSerializableExtra("course");
        type = getIntent().getStringExtra("type");
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        ivCourse = findViewById(R.id.iv_course);
        tvTitle.setText(R.string.course_title);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        UserActions.loadImage(this, course.getImgUrl(), ivCourse);
        ((TextView) findViewById(R.id.tv_course_name)).setText(course.getCourseName());
        ((TextView) findViewById(R.id.tv_lab1)).setText(course.getLab1());
        ((TextView) findViewById(R.id.tv_lab2)).setText(course.getLab2());
        ((TextView) findViewById(R.id.tv_course_num)).setText(getString(R.string.course_num, course.getCourseNum()));
        ((TextView) findViewById(R.id.tv_comment_num)).setText(getString(R.string.course_comment, course.getCommentNum()));
        ((TextView) findViewById(R.id.tv_buy_num)).setText(getString(R.string.course_buy, course.getBuyNum()));
        ((TextView) findViewById(R.id.tv_money)).setText(course.getMoney());
        findViewById(R.id.tv_study).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                study();
            }
        });
    }

    /**
     * 课程类型对应会员：3 → isVipGz，2 → isVipGj，其余 → isVip（与 VipResultActivity 的三类会员同序）。
     */
    private boolean hasCourseVip() {
        if ("3".equals(type)) {
            return SpStore.isVipGz(mContext);
        } else if ("2".equals(type)) {
            return SpStore.isVipGj(mContext);
        }
        return SpStore.isVip(mContext);
    }

    private void study() {
        if (!SpStore.isLoginState(mContext)) {
            loginDialog = new LoginDialog(this, true);
            loginDialog.show();
        } else if (hasCourseVip()) {
            Intent intent = new Intent(this, PlayActivity.class);
            intent.putExtra("title", course.getCourseName());
            intent.putExtra("url", course.getIndexUrl());
            startActivity(intent);
        } else {
            showToast(R.string.course_need_vip);
            UserActions.startActivityWithSlide(this, VipActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }
}
