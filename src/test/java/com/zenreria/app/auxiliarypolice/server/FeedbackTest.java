package com.zenreria.app.auxiliarypolice.server;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.activity.FeedbackActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.activity.QuestionInterfaceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.helper.SpStore;

/** FeedbackActivity: app feedback and a question's error report stored by the server; blank text refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends ServerTests {

    @Test
    public void appFeedbackFromTheMenuIsStored() {
        MainActivity main = startMain();
        click(main, R.id.help_feedback);
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        assertEquals("帮助与反馈", feedback.tvTitle.getText().toString());
        feedback.feedbackContent.setText("  题目加载慢  ");
        click(feedback, R.id.feedback_submit);
        waitFor("sent", feedback::isFinishing);
        assertEquals(1, server.feedback().size());
        Map<String, String> stored = server.feedback().get(0);
        assertEquals("app", stored.get("kind"));
        assertEquals("题目加载慢", stored.get("feedback"));
        assertEquals(main.getString(R.string.app_name), stored.get("subject"));
    }

    @Test
    public void errorReportFromTheMorePopupCarriesTheQuestionId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionInterfaceActivity.class)
                .putExtra("type", 2).putExtra("title", "t").putExtra("pos", 0);
        QuestionInterfaceActivity question = start(QuestionInterfaceActivity.class, intent);
        click(question, R.id.rl_else);
        question.morePopup.errorFeedback.performClick();
        FeedbackActivity feedback = next(question, FeedbackActivity.class);
        assertEquals("题目纠错", feedback.tvTitle.getText().toString());
        feedback.feedbackContent.setText("答案有误");
        click(feedback, R.id.feedback_submit);
        waitFor("sent", feedback::isFinishing);
        Map<String, String> stored = server.feedback().get(0);
        assertEquals("exam", stored.get("kind"));
        assertEquals(question.exams.get(question.viewPage2.getCurrentItem()).getId(), stored.get("titleId"));
        assertEquals(String.valueOf(SpStore.getLevel(question)), stored.get("level"));
        assertEquals("公共基础", stored.get("subject"));
    }

    @Test
    public void blankFeedbackIsRefusedBeforeAnyRequest() throws Exception {
        FeedbackActivity feedback = start(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("type", 1));
        feedback.feedbackContent.setText("   ");
        clickForToast(feedback.findViewById(R.id.feedback_submit), "请输入反馈内容");
        assertTrue(feedback.dialog == null);
        Thread.sleep(300);
        waitFor("idle", () -> true);
        assertFalse(feedback.isFinishing());
        assertTrue(server.feedback().isEmpty());
    }
}
