/*
 * Drives the mock exam end to end under Robolectric, on a tall screen so that many rows are laid
 * out. A test opens the rules screen or the question screen, answers by tapping option rows
 * through ExamPages, then lets time pass or submits. It checks the record written through
 * ExanInfoDao and follows the result, transcript and error-book screens. All tests share the app's
 * DAO session; tearDown closes every started screen.
 */
package com.zenreria.app.auxiliarypolice.exam;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static com.zenreria.app.auxiliarypolice.exam.ExamPages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.Screens;
import com.zenreria.app.auxiliarypolice.activity.AuErrorListActivity;
import com.zenreria.app.auxiliarypolice.activity.ExamEndActivity;
import com.zenreria.app.auxiliarypolice.activity.ExamPriorActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.activity.QuestionInterfaceActivity;
import com.zenreria.app.auxiliarypolice.activity.TranscriptActivity;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.bean.AuErrorQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuxiliaryPoliceExam;
import com.zenreria.app.auxiliarypolice.bean.ExanInfo;
import com.zenreria.app.auxiliarypolice.dao.ExanInfoDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.helper.LetterCodes;
import app.helper.SpStore;
import app.helper.UserActions;

/** Mock exam: the rules screen per level, the exam, its result screen and the transcript. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MockExamTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Exam records written by the screens under test; the tests read them back to check score,
     * time and level.
     */
    private final ExanInfoDao records = AppAppLication.getDaoSession().getExanInfoDao();

    @After
    public void tearDown() {
        closeAll();
    }

    /** Taps the right option(s) of question i, or only the first letter when partly is set. */
    private static void answer(QuestionInterfaceActivity exam, int i, boolean partly) throws Exception {
        // The answer is a string of option letters, e.g. "AC"; each letter maps to a 1-based code,
        // so "C" becomes row 2.
        String answer = exam.exams.get(i).getAnswer();
        // With partly set, only the first letter is tapped, which leaves a multiple-choice answer
        // incomplete and therefore wrong.
        for (int k = 0; k < (partly ? 1 : answer.length()); k++) {
            // The page is looked up again for every letter so that its fragment is shown and its
            // rows are bound before each tap.
            choose(page(exam, i).questionOptionRecycle, LetterCodes.toCode(answer.substring(k, k + 1)) - 1);
        }
    }

    private static QuestionInterfaceActivity begin(ExamPriorActivity prior) {
        // Starting the exam finishes the rules screen, and the question screen is followed from
        // the intent it left.
        tap(prior.findViewById(R.id.tv_do_start));
        assertTrue(prior.isFinishing());
        return lastStarted(prior, QuestionInterfaceActivity.class);
    }

    private static void submit(QuestionInterfaceActivity exam, String title) {
        // Submitting opens a confirm dialog whose title states how many questions are unanswered;
        // the right button confirms and ends the exam screen.
        tap(exam.tvQuestionJoin);
        assertEquals(title, exam.joinDialog.tvDialogTitle.getText().toString());
        tap(exam.joinDialog.tvDialogRight);
        assertTrue(exam.isFinishing());
    }

    /** Lets the exam clock count down the given seconds (its ticks drift a little behind the clock). */
    private static void tick(QuestionInterfaceActivity exam, int seconds) {
        // Loops on the screen's own counter rather than on a fixed time, because its ticks drift.
        // For example, from 5400 seconds with seconds 60, the loop stops once remainingSeconds
        // reaches 5340.
        for (int end = exam.remainingSeconds - seconds; exam.remainingSeconds > end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private Object icon(int id) {
        // Two drawables from the same resource share a constant state, so comparing states tells
        // which icon a view shows.
        return app.getDrawable(id).getConstantState();
    }

    @Test
    public void rulesScreenOfEachLevelDescribesTheExamItStarts() throws Exception {
        // The empty first entry makes indexOf return 1, 2 and 3 for the three question kinds,
        // matching the type codes stored on questions.
        List<String> types = Arrays.asList("", "单项", "多项", "判断");
        // The four levels run in one test, so records from earlier iterations stay in the
        // database; the query below filters by level for that reason.
        for (int level = 561; level <= 564; level++) {
            SpStore.setLevel(level, app);
            ExamPriorActivity prior = start(ExamPriorActivity.class);
            // Used as the failure message, so a failing assertion names the level and the rules
            // text.
            String rules = level + " " + prior.tvExamTitle.getText() + prior.tvExamDate.getText() + prior.tvExamTotle.getText() + prior.tvExamTip.getText();
            // Keeps only the digits, so a duration text holding "90" gives 90 minutes and an
            // initial clock of 5400 seconds.
            int minutes = Integer.parseInt(prior.tvExamDate.getText().toString().replaceAll("\\D", ""));
            int total = Integer.parseInt(prior.tvExamTotle.getText().toString().replaceAll("\\D", ""));
            QuestionInterfaceActivity exam = begin(prior);
            assertEquals(rules, total, exam.exams.size());
            assertEquals(rules, UserActions.formatClockTime(minutes * 60), exam.tvTitle.getText().toString());

            // Each match is one section of the tip: a two-character kind name, its question count,
            // and the points per question.
            Matcher part = Pattern.compile("(..)选择题：\\s*本类题共(\\d+)小题，每小题(\\d+)分").matcher(prior.tvExamTip.getText());
            int counted = 0, points = 0;
            while (part.find()) {
                // If a kind name is not in types, indexOf gives -1, no question matches, and the
                // count assertion fails.
                int type = types.indexOf(part.group(1)), n = 0;
                for (AuxiliaryPoliceExam question : exam.exams) {
                    if (question.getType() == type && question.getLevel() == level) n++;
                }
                assertEquals(rules, Integer.parseInt(part.group(2)), n);
                counted += n;
                // Only the first question is answered correctly, so the expected score is the
                // per-question points of that question's kind.
                if (type == exam.exams.get(0).getType()) points = Integer.parseInt(part.group(3));
            }
            assertEquals(rules, total, counted);
            answer(exam, 0, false);
            // One question answered leaves total minus one unanswered; e.g. a total of 50 yields
            // 49 in the title.
            submit(exam, "还有" + (total - 1) + "道题未作答，确定交卷吗？");
            assertEquals(rules, points, records.queryBuilder().where(ExanInfoDao.Properties.Level.eq(level)).list().get(0).getSort());
        }
    }

    @Test
    public void examFromTheMainScreenEndsWithScoreTranscriptAndHighestScore() throws Exception {
        MainActivity main = Screens.startToMain();
        tap(main.findViewById(R.id.practice_mock_examination));
        // The main screen's button opens the rules screen, and begin starts the exam from it.
        QuestionInterfaceActivity exam = begin(lastStarted(main, ExamPriorActivity.class));
        tick(exam, 60);
        // A clock at 01:29:00 after 60 seconds means level 561 starts at 90 minutes, the 5400
        // seconds used below.
        assertEquals("01:29:00", exam.tvTitle.getText().toString());
        // Answering 30 of 50 correctly leaves the 20 unanswered that the dialog reports and gives
        // the 60 points checked below.
        for (int i = 0; i < 30; i++) answer(exam, i, false);
        // Read before submitting, so it matches the time cost the exam saves.
        int used = 5400 - exam.remainingSeconds;
        submit(exam, "还有20道题未作答，确定交卷吗？");

        ExanInfo saved = records.loadAll().get(0);
        assertEquals(Arrays.asList(60, used, 561), Arrays.asList(saved.getSort(), saved.getTimeCost(), saved.getLevel()));
        ExamEndActivity end = lastStarted(exam, ExamEndActivity.class);
        assertEquals("60分", end.tvNum.getText().toString());
        // The fail icon is not shown for a score of 60.
        assertNotSame(icon(R.mipmap.icon_no_quan), end.ivExamEdn.getDrawable().getConstantState());

        tap(end.findViewById(R.id.tv_transcript));
        // Opening the transcript finishes the result screen.
        assertTrue(end.isFinishing());
        TranscriptActivity transcript = lastStarted(end, TranscriptActivity.class);
        TranscriptActivity.ViewHolder row = (TranscriptActivity.ViewHolder) transcript.transcriptRecycle.findViewHolderForAdapterPosition(0);
        assertEquals("60分", row.tvScore.getText().toString());
        assertEquals("用时 " + UserActions.formatClockTime(used), row.tvTime.getText().toString());
        assertEquals(saved.getDatetime(), row.tvDate.getText().toString());
        // A fresh main screen reads the best score stored for the level.
        assertEquals("60", start(MainActivity.class).practiceHighestScoreNum.getText().toString());
    }

    @Test
    public void timeRunningOutSubmitsAndLevel562ScoresOnePointPerRightAnswer() throws Exception {
        SpStore.setLevel(562, app);
        // Mode 3 opens the timed exam directly at page 0, skipping the rules screen.
        QuestionInterfaceActivity exam = questions(3, "pos", 0);
        // Question 50 is a multiple-choice question, so answering it in full gives the second
        // right answer.
        assertEquals(2, exam.exams.get(50).getType());
        answer(exam, 0, false);
        answer(exam, 50, false);
        // The first of questions 51 and 52 with a multi-letter answer is taken; tapping only its
        // first letter makes a wrong answer that is still recorded.
        int wrong = exam.exams.get(51).getAnswer().length() > 1 ? 51 : 52;
        answer(exam, wrong, true);
        for (int i = 1; i < 6; i++) { // wrong single answers, saved in one quick loop at the end
            // Taps row code % 4, which always differs from the right row code - 1: codes 1, 2, 3
            // and 4 give rows 1, 2, 3 and 0, so all five answers are wrong.
            choose(page(exam, i).questionOptionRecycle, LetterCodes.toCode(exam.exams.get(i).getAnswer()) % 4);
        }
        // Letting the whole 7200 seconds of level 562 run out submits the exam without the confirm
        // dialog.
        tick(exam, 7200);
        assertTrue(exam.isFinishing());

        ExanInfo saved = records.loadAll().get(0);
        // Two right answers at one point each give a score of 2, and the time cost is the full
        // limit.
        assertEquals(Arrays.asList(2, 7200), Arrays.asList(saved.getSort(), saved.getTimeCost()));
        List<AuErrorQuestion> errors = AppAppLication.getDaoSession().getAuErrorQuestionDao().loadAll();
        // Six errors: the five wrong single answers plus the partly answered one, which is last
        // and keeps the first letter as its error answer.
        assertEquals(6, errors.size());
        assertEquals(exam.exams.get(wrong).getAnswer().substring(0, 1), errors.get(5).getErrorAnswer());

        ExamEndActivity end = lastStarted(exam, ExamEndActivity.class);
        assertEquals("2分", end.tvNum.getText().toString());
        // With a score of 2, the fail icon is shown along with the matching type icon.
        assertSame(icon(R.mipmap.icon_no_quan), end.ivExamEdn.getDrawable().getConstantState());
        assertSame(icon(R.mipmap.icon_no_desc), ((ImageView) end.findViewById(R.id.iv_type)).getDrawable().getConstantState());
        tap(end.findViewById(R.id.tv_error));
        // The error book opens at the first of the six saved errors.
        AuErrorListActivity book = lastStarted(end, AuErrorListActivity.class);
        assertEquals("1/6", book.tvQuestionNum.getText().toString());
        assertEquals(exam.exams.get(wrong).getId(), book.questions.get(5).getId());
        // The result screen is started again from its own intent, so the retry button can be
        // tested on a live screen.
        ExamEndActivity again = start(ExamEndActivity.class, end.getIntent());
        tap(again.findViewById(R.id.tv_again));
        assertTrue(again.isFinishing());
        // Retrying finishes the result screen and returns to the rules screen.
        lastStarted(again, ExamPriorActivity.class);
    }

    @Test
    public void leavingTheExamAsksFirstAndSavesNothing() throws Exception {
        QuestionInterfaceActivity exam = questions(3, "pos", 0);
        // A partly answered question is present, so leaving discards real progress.
        answer(exam, 0, true);
        exam.onBackPressed();
        idle();
        assertEquals("确定退出本次练习吗？", exam.exitDialog.tvDialogTitle.getText().toString());
        // The left button cancels, so the exam stays open; the back arrow then shows the same
        // dialog again.
        tap(exam.exitDialog.tvDialogLeft);
        assertFalse(exam.isFinishing());
        tap(exam.findViewById(R.id.rl_back));
        tap(exam.exitDialog.tvDialogRight);
        assertTrue(exam.isFinishing());
        // A confirmed exit writes no record and opens no result screen.
        assertEquals(0, records.count());
        assertNull(shadowOf(exam).getNextStartedActivity());
    }

    @Test
    public void transcriptListsThisLevelsRecordsNewestFirstAndMainShowsTheHighest() {
        // Arguments are read from the assertions: score, time cost in seconds, level, and date
        // text; 3000 seconds displays as 00:50:00.
        records.insert(new ExanInfo(1000L, 80, 1500, 561, "01-02 10:00"));
        records.insert(new ExanInfo(2000L, 40, 3000, 561, "01-03 09:30"));
        records.insert(new ExanInfo(3000L, 96, 100, 562, "01-04 08:00"));
        TranscriptActivity transcript = start(TranscriptActivity.class);
        // Only the two level-561 records are listed; the level-562 record is left out.
        assertEquals(2, transcript.transcriptRecycle.getAdapter().getItemCount());
        TranscriptActivity.ViewHolder newest = (TranscriptActivity.ViewHolder) transcript.transcriptRecycle.findViewHolderForAdapterPosition(0);
        // The record dated 01-03 comes first even though it was inserted second.
        assertEquals("40分 用时 00:50:00 01-03 09:30", newest.tvScore.getText() + " " + newest.tvTime.getText() + " " + newest.tvDate.getText());
        // The best score of level 561 is 80, not the later 40 or the other level's 96.
        assertEquals("80", Screens.startToMain().practiceHighestScoreNum.getText().toString());

        SpStore.setLevel(563, app);
        // Level 563 has no records, so the empty view is shown.
        assertEquals(View.VISIBLE, start(TranscriptActivity.class).tvEmpty.getVisibility());
    }
}
