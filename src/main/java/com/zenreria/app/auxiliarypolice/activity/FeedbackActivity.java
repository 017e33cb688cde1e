/*
 * Collects free-text feedback and posts it to one of two endpoints, chosen by the type passed in
 * the launching intent's extras. initView reads type and titleId and sets the screen title. When
 * submit is tapped, the code checks that the text is not empty, then sends either app-wide
 * feedback or level feedback carrying the stored level, its subject name and the titleId. Both
 * requests show a loading dialog, close it on any reply and toast the server's message. They
 * finish the screen only when the reply status is 1.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;

import app.constants.ApiUrls;
import app.helper.JsonUtils;
import app.helper.SpStore;
import app.helper.UserActions;
import d.d.a.a.net.ApiClient;
import d.d.a.a.net.HttpCallbacks.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.feedback_content)
    public EditText feedbackContent;

    /**
     * Set only from the extras in initView. It stays 0 when there are none, and 0 routes
     * submission to the level feedback.
     */
    public int type;
    /**
     * Sent as-is in the level request, and null when the extras lack it.
     */
    public String titleId;

    /**
     * Maps the four known level codes to their subject strings. Any other code returns null, and
     * that null is put into the request's subject.
     */
    private String  getSubjectName(){
        int level = SpStore.getLevel(this);
        if(level== 563){
            return getString(R.string.fj_yc);
        }else if(level==561){
            return getString(R.string.fj_ggjs);
        }else if(level== 562){
            return getString(R.string.fj_gazy);
        }else if(level== 564){
            return getString(R.string.fj_fl);
        }
        return null;
    }

    private void submitLevelFeedback() {
        showLoadDialog(getString(R.string.loading_submit));
        Map<String, String> params = new HashMap<>();
        // The level is sent as decimal text, so 562 goes out as the string 562.
        params.put("level", SpStore.getLevel(this)+"");
        // submitFeedback has already checked this field with UserActions.isViewTextEmpty before
        // any request is built.
        params.put("feedback", feedbackContent.getText().toString().trim());
        params.put("subject", getSubjectName());
        params.put("titleId", titleId);
        ApiClient.post(this, ApiUrls.ADD_EXAM_FEEDBACK_URL, params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                closeLoadDialog();
                showToast(getString(R.string.net_exception));
            }

            @Override
            public void onResponse(String response) {
                closeLoadDialog();
                showToast(JsonUtils.getInfo(response));
                // Any status other than 1 keeps the screen open with the text intact, so the user
                // can read the message and send again.
                if (JsonUtils.getStatus(response) == 1) {
                    finish();
                }
            }
        }, this);
    }

    /**
     * Unlike the level request, this one sends no level or titleId, and its subject is the app
     * name.
     */
    private void submitAppFeedback() {
        showLoadDialog(getString(R.string.loading_submit));

        Map<String, String> params = new HashMap<>();
        params.put("feedback", feedbackContent.getText().toString().trim());
        params.put("subject", getString(R.string.app_name));
        ApiClient.post(this, ApiUrls.ADD_FEEDBACK_URL, params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                closeLoadDialog();
                showToast(getString(R.string.net_exception));
            }

            @Override
            public void onResponse(String response) {
                closeLoadDialog();
                showToast(JsonUtils.getInfo(response));
                if (JsonUtils.getStatus(response) == 1) {
                    finish();
                }
            }
        }, this);
    }

    private void submitFeedback() {
        // When UserActions.isViewTextEmpty reports the field empty, only a toast is shown: no
        // dialog opens and no request is sent.
        if (UserActions.isViewTextEmpty(feedbackContent)) {
            showToast(getString(R.string.feedback_not_size));
            return;
        }

        // Type 1 is general app feedback; anything else is a correction for a question
        if (type == 1) {
            submitAppFeedback();
        } else {
            submitLevelFeedback();
        }

    }

    private void initView() {
        Bundle bund = getIntent().getExtras();
        // Without extras, type stays 0 and the title keeps its layout text. With extras but no
        // type key, Bundle.getInt returns 0, which selects the correction title.
        if (bund != null) {
            type = bund.getInt("type");
            titleId = bund.getString("titleId");
            if (type == 1) {
                tvTitle.setText(getString(R.string.sidebar_menu_help_feedback));
            } else {
                tvTitle.setText(getString(R.string.pop_error_correction));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Binding must come after setContentView and before initView, which writes tvTitle.
        ButterKnife.bind(this);

        initView();
    }

    @OnClick({R.id.rl_back, R.id.feedback_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.feedback_submit:
                submitFeedback();
                break;
        }
    }
}
