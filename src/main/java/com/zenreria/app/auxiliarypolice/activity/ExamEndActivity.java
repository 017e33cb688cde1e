/*
 * Shows the result screen after an exam: pass or fail images, a number from the launching bundle,
 * and an upgrade panel hidden from VIP users. start packs the caller's bundle into the intent, and
 * initView reads "isPass" and "sort" from it. Button taps all reach onViewClicked, which first
 * checks singleClick and then opens the chosen screen. The login dialog is kept in a field so that
 * onDestroy can close it.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;

import app.helper.SpStore;
import app.helper.UserActions;
import app.ui.widget.LoginDialog;

/**
 * 考试结束
 */
public class ExamEndActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_exam_edn)
    public ImageView ivExamEdn;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.iv_type)
    public ImageView ivType;
    @BindView(R.id.ll_desc)
    public LinearLayout llDesc;
    /**
     * Set only when rl_desc1 is tapped while logged out; onDestroy closes it.
     */
    public LoginDialog dialog;

    /**
     * The bundle should hold a boolean "isPass" and an int "sort"; a missing key reads as false or
     * 0, so the fail images are shown.
     */
    public static void start(Context context, Bundle arg) {
        Intent intent = new Intent(context, ExamEndActivity.class);
        intent.putExtras(arg);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_end);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.exam_end_title);

        Bundle bundle = getIntent().getExtras();
        boolean isPass = bundle.getBoolean("isPass");
        // A pass keeps the images set in the layout; only a fail swaps them.
        if (!isPass) {
            ivExamEdn.setImageResource(R.mipmap.icon_no_quan);
            ivType.setImageResource(R.mipmap.icon_no_desc);
        }
        int sort = bundle.getInt("sort");
        // The value of sort fills the R.string.scort format; a missing key shows 0.
        tvNum.setText(getString(R.string.scort, sort));
        // VIP users never see the upgrade panel.
        if (SpStore.isVip(mContext)) {
            llDesc.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps its window from staying attached to a destroyed activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_error, R.id.tv_again, R.id.tv_transcript, R.id.rl_desc1})
    public void onViewClicked(View view) {
        // Taps go through only when singleClick() returns true.
        if (singleClick()) {
            switch (view.getId()) {
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.tv_error:
                    // Each navigation branch except rl_desc1 also finishes this screen, so Back
                    // does not return to the result.
                    UserActions.startActivityWithSlide(this, AuErrorListActivity.class);
                    finish();
                    break;
                case R.id.tv_again:
                    ExamPriorActivity.launch(mContext);
                    finish();
                    break;
                case R.id.tv_transcript:
                    TranscriptActivity.start(mContext);
                    finish();
                    break;
                case R.id.rl_desc1:
                    // A logged-in user goes to the VIP screen and this screen stays open;
                    // otherwise a login dialog is shown and kept for onDestroy.
                    if (SpStore.isLoginState(mContext)) {
                        UserActions.startActivityWithSlide(this, VipActivity.class);
                        return;
                    }
                    dialog = new LoginDialog(this, true);
                    dialog.show();
                    break;
            }
        }
    }
}
