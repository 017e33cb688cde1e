/*
 * Tests the answer card and the "more" popup of the practice question screen, opened in mode 2 at
 * page 0. Answers are tapped through ExamPages; the card is then opened from the practice screen,
 * and its four counters and cell backgrounds are checked against the taps. Popup settings are
 * applied to pages that are already open and are read again by a newly opened practice screen, so
 * one test ends by switching back to daytime.
 */
package com.zenreria.app.auxiliarypolice.exam;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static com.zenreria.app.auxiliarypolice.exam.ExamPages.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.activity.CollectAnswerCardActivity;
import com.zenreria.app.auxiliarypolice.activity.FeedbackActivity;
import com.zenreria.app.auxiliarypolice.activity.QuestionInterfaceActivity;
import com.zenreria.app.auxiliarypolice.bean.AuxiliaryPoliceExam;
import com.zenreria.app.auxiliarypolice.fragment.QuestionInterfaceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.helper.LetterCodes;
import app.helper.SpStore;
import app.helper.UserActions;

/** The answer card and the "more" popup (day/night, font size, error correction) of practice pages. */
@RunWith(RobolectricTestRunner.class)
public class PracticeToolsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        closeAll();
    }

    private static int first(String answer) {
        // Turns the first letter of an answer into a 0-based option row, e.g. "B..." gives 1.
        return LetterCodes.toCode(answer.substring(0, 1)) - 1;
    }

    private CollectAnswerCardActivity card(QuestionInterfaceActivity practice, String... counts) {
        tap(practice.tvQuestionAnswerCar);
        // Checks the counters in this order: right, wrong, answered, unanswered.
        CollectAnswerCardActivity card = lastStarted(practice, CollectAnswerCardActivity.class);
        assertArrayEquals(counts, new String[]{card.answerCorrectNum.getText().toString(), card.answerErrorNum.getText().toString(),
                card.answerDoExamNum.getText().toString(), card.answerNullNum.getText().toString()});
        return card;
    }

    private void assertCell(CollectAnswerCardActivity card, int i, int shape) {
        // Cells far down the list are not bound until they are scrolled to and the looper runs;
        // otherwise findViewHolderForAdapterPosition would return null.
        card.answerRecycle.scrollToPosition(i);
        idle();
        View cell = ((CollectAnswerCardActivity.ViewHolder) card.answerRecycle.findViewHolderForAdapterPosition(i)).itemAnswer;
        // Cells are numbered from 1, so cell i shows i + 1.
        assertEquals(String.valueOf(i + 1), ((android.widget.TextView) cell).getText().toString());
        assertSame(app.getDrawable(shape).getConstantState(), cell.getBackground().getConstantState());
    }

    private void assertBackground(int color, View... views) {
        // Assumes a plain color background; any other drawable makes the cast fail.
        for (View view : views) assertEquals(app.getColor(color), ((ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void answerCardCountsThePracticeAndJumpsToATappedQuestion() throws Exception {
        QuestionInterfaceActivity practice = questions(2, "pos", 0);
        List<AuxiliaryPoliceExam> exams = practice.exams;
        choose(page(practice, 0).questionOptionRecycle, first(exams.get(0).getAnswer()));
        // Picks row 1 when the right row is 0 and row 0 otherwise, so question 1 is always
        // answered wrongly.
        choose(page(practice, 1).questionOptionRecycle, first(exams.get(1).getAnswer()) == 0 ? 1 : 0);

        // One right and one wrong make two answered, which leaves 48 of the 50 questions
        // unanswered.
        CollectAnswerCardActivity card = card(practice, "1", "1", "2", "48");
        assertEquals(50, card.answerRecycle.getAdapter().getItemCount());
        assertCell(card, 0, R.drawable.shape_answer_correct);
        assertCell(card, 1, R.drawable.shape_answer_error);
        assertCell(card, 2, R.drawable.shape_answer_null);
        // Tapping cell 6 closes the card and moves the practice pager to question 6.
        tap(card.answerRecycle.findViewHolderForAdapterPosition(6).itemView);
        assertTrue(card.isFinishing());
        assertEquals(6, practice.viewPage2.getCurrentItem());
    }

    @Test
    public void aMultipleChoiceIsRightOnlyWithAllItsLetters() throws Exception {
        SpStore.setLevel(562, app);
        QuestionInterfaceActivity practice = questions(2, "pos", 0);
        int full = -1, part = -1;
        // The loop stops at the second multi-letter multiple-choice question; full keeps the first
        // one and part the second.
        for (int i = 0; i < practice.exams.size() && part < 0; i++) {
            if (practice.exams.get(i).getType() != 2 || practice.exams.get(i).getAnswer().length() < 2) continue;
            if (full < 0) full = i; else part = i;
        }
        String answer = practice.exams.get(full).getAnswer();
        // Letters are tapped in reverse, so the answer counts as right whatever order its letters
        // are tapped in.
        for (int k = answer.length() - 1; k >= 0; k--) {
            // substring(k) starts at letter k, so first picks that letter's row.
            choose(page(practice, full).questionOptionRecycle, first(answer.substring(k)));
        }
        // Only the first letter is tapped for part, which must count as wrong.
        choose(page(practice, part).questionOptionRecycle, first(practice.exams.get(part).getAnswer()));

        CollectAnswerCardActivity card = card(practice, "1", "1", "2", "48");
        assertCell(card, full, R.drawable.shape_answer_correct);
        assertCell(card, part, R.drawable.shape_answer_error);
    }

    @Test
    public void morePopupSwitchesModeAndFontSizeOnOpenPagesAndKeepsThem() {
        QuestionInterfaceActivity practice = questions(2, "pos", 0);
        QuestionInterfaceFragment question = page(practice, 0);
        tap(practice.rlElse);
        assertTrue(practice.morePopup.isShowing());
        View popup = practice.morePopup.getContentView();
        // Night mode recolors the header and the page that is already open.
        tap(popup.findViewById(R.id.nighttime));
        assertBackground(R.color.night, practice.llHreader, question.llScroll);
        assertEquals(app.getColor(R.color.night_color), question.tvQuestionTitle.getCurrentTextColor());
        // Pairs of popup button and expected analysis size in sp; the title is always 2 sp larger,
        // e.g. 12 sp analysis with a 14 sp title.
        int[] sizes = {R.id.small_size, 12, R.id.medium_size, 13, R.id.large_size, 14};
        for (int i = 0; i < sizes.length; i += 2) {
            tap(popup.findViewById(sizes[i]));
            assertEquals(UserActions.spToPx(app, sizes[i + 1] + 2), question.tvQuestionTitle.getTextSize(), 0.01);
            assertEquals(UserActions.spToPx(app, sizes[i + 1]), question.tvQuestionAnswerPars.getTextSize(), 0.01);
        }

        // A second practice screen keeps night mode and the last size chosen: 14 sp analysis, so a
        // 16 sp title.
        QuestionInterfaceActivity reopened = questions(2, "pos", 0);
        QuestionInterfaceFragment again = page(reopened, 0);
        assertBackground(R.color.night, reopened.llHreader, again.llScroll);
        assertEquals(UserActions.spToPx(app, 16), again.tvQuestionTitle.getTextSize(), 0.01);
        tap(reopened.rlElse);
        tap(reopened.morePopup.getContentView().findViewById(R.id.daytime));
        // Daytime is stored as well as applied, so later screens open in day mode.
        assertFalse(SpStore.isNight(app));
        assertBackground(R.color.white, reopened.llHreader, again.llScroll);
    }

    @Test
    public void errorCorrectionOpensFeedbackForTheShownQuestion() {
        QuestionInterfaceActivity practice = questions(2, "pos", 0);
        // Page 3 is shown so that the feedback is tied to question 3 rather than the first one.
        page(practice, 3);
        tap(practice.rlElse);
        tap(practice.morePopup.errorFeedback);
        // Choosing correction closes the popup before the feedback screen opens.
        assertFalse(practice.morePopup.isShowing());
        FeedbackActivity feedback = lastStarted(practice, FeedbackActivity.class);
        assertEquals(practice.exams.get(3).getId(), feedback.titleId);
        assertEquals("题目纠错", feedback.tvTitle.getText().toString());
    }
}
