/*
 * Shows one course's image, name, labels, counts and price from the CourseInfo passed in the
 * intent, and its study button opens PlayActivity with the course name and index URL. onCreate
 * must read the extras before initView, because initView reads course to fill every view.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.CourseInfo;

import app.helper.UserActions;

/**
 * 课程详情：CourseListActivity 传入 "course"（CourseInfo）和 "type"（"3"、"2"、"1"）。
 * “立即学习”以 "title"、"url" 打开 PlayActivity。
 */
public class CourseActivity extends BaseActivity {

    public TextView tvTitle;
    public ImageView ivCourse;
    public CourseInfo course;
    public String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        // The extra is read as Serializable and cast, so the sender must put a CourseInfo under
        // "course".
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

    private void study() {
        Intent intent = new Intent(this, PlayActivity.class);
        intent.putExtra("title", course.getCourseName());
        // PlayActivity receives the index URL, not the image URL used above.
        intent.putExtra("url", course.getIndexUrl());
        startActivity(intent);
    }
}
