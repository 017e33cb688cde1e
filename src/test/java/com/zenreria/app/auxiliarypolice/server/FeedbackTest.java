/*
 * Submits feedback from FeedbackActivity and reads what the server stored, as a map of fields per
 * submission. App feedback comes from MainActivity's menu. Error reports come from the more popup
 * of the question and collection screens, and carry the question id, level and subject. Blank text
 * must stop before any request, so that test waits and then checks the server stayed empty.
 */
package com.zenreria.app.auxiliarypolice.server;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.activity.AuCollectActivity;
import com.zenreria.app.auxiliarypolice.activity.FeedbackActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.activity.QuestionInterfaceActivity;
import com.zenreria.app.auxiliarypolice.view.AuPopMore;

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
        MainActivity main = startToMain();
        click(main, R.id.help_feedback);
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        assertEquals("帮助与反馈", feedback.tvTitle.getText().toString());
        // Surrounding spaces are trimmed before sending; the stored subject is the app's name,
        // with kind "app".
        feedback.feedbackContent.setText("  题目加载慢  ");
        click(feedback, R.id.feedback_submit);
        waitFor("sent", feedback::isFinishing);
        assertEquals(1, server.feedback().size());
        Map<String, String> stored = server.feedback().get(0);
        assertEquals("app", stored.get("kind"));
        assertEquals("题目加载慢", stored.get("feedback"));
        assertEquals(main.getString(R.string.app_name), stored.get("subject"));
    }

    /** Reports an error on the question shown, from the more popup of that screen. */
    private Map<String, String> reportError(Activity screen, AuPopMore popup) {
        // Tapping rl_else opens the popup, whose error entry starts FeedbackActivity.
        click(screen, R.id.rl_else);
        popup.errorFeedback.performClick();
        FeedbackActivity feedback = next(screen, FeedbackActivity.class);
        assertEquals("题目纠错", feedback.tvTitle.getText().toString());
        feedback.feedbackContent.setText("答案有误");
        click(feedback, R.id.feedback_submit);
        waitFor("sent", feedback::isFinishing);
        // Takes the latest submission, so earlier reports in the same test do not interfere.
        return server.feedback().get(server.feedback().size() - 1);
    }

    @Test
    public void errorReportFromTheMorePopupCarriesTheQuestionId() {
        // Type 2 at position 0 opens the question list on its first question.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionInterfaceActivity.class)
                .putExtra("type", 2).putExtra("title", "t").putExtra("pos", 0);
        QuestionInterfaceActivity question = start(QuestionInterfaceActivity.class, intent);
        Map<String, String> stored = reportError(question, question.morePopup);
        // An error report has kind "exam" and records the shown question's id, the stored level as
        // text and the subject.
        assertEquals("exam", stored.get("kind"));
        assertEquals(question.exams.get(question.viewPage2.getCurrentItem()).getId(), stored.get("titleId"));
        assertEquals(String.valueOf(SpStore.getLevel(question)), stored.get("level"));
        assertEquals("公共基础", stored.get("subject"));

        // the same from a collected question (我的收藏)
        click(question, R.id.tv_question_collect);
        close(question);
        AuCollectActivity collect = start(AuCollectActivity.class, new Intent(question, AuCollectActivity.class).putExtra("pos", 0));
        assertEquals(question.exams.get(0).getId(), reportError(collect, collect.morePopup).get("titleId"));
    }

    @Test
    public void blankFeedbackIsRefusedBeforeAnyRequest() throws Exception {
        FeedbackActivity feedback = start(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("type", 1));
        feedback.feedbackContent.setText("   ");
        clickForToast(feedback.findViewById(R.id.feedback_submit), "请输入反馈内容");
        // No progress dialog was made, so no request was started.
        assertTrue(feedback.dialog == null);
        // Gives any stray request time to finish and its callbacks time to run, before checking
        // that the screen stayed open and the server got nothing.
        Thread.sleep(300);
        idle();
        assertFalse(feedback.isFinishing());
        assertTrue(server.feedback().isEmpty());
    }
}
