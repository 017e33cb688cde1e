/*
 * Opens each practice list from its own entry point and compares the questions handed to
 * QuestionInterfaceActivity with a query of the question table. The entry points are sequential
 * groups, random, chapters, not-done and today's sets. The expected lists come from level(), which
 * returns a level's rows in the query's default order, so each slice check relies on the screens
 * using that same order. The level is switched through SpStore before a screen starts, because the
 * screens pick questions by the stored level. The last test adds StudyDay rows to move today's
 * sets into a second week.
 */
package com.zenreria.app.auxiliarypolice.practice;

import static com.zenreria.app.auxiliarypolice.exam.ExamPages.choose;
import static com.zenreria.app.auxiliarypolice.exam.ExamPages.page;
import static com.zenreria.app.auxiliarypolice.exam.ExamPages.questions;
import static com.zenreria.app.auxiliarypolice.practice.PracticeScreens.dao;
import static com.zenreria.app.auxiliarypolice.practice.PracticeScreens.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.Screens;
import com.zenreria.app.auxiliarypolice.activity.ChapterActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.activity.QuestionInterfaceActivity;
import com.zenreria.app.auxiliarypolice.activity.SequentialListActivity;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.bean.AuxiliaryPoliceExam;
import com.zenreria.app.auxiliarypolice.bean.StudyDay;
import com.zenreria.app.auxiliarypolice.dao.AuxiliaryPoliceExamDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;

import app.helper.SpStore;

/** Which questions each practice list hands the question screen, opened from its own screen. */
@RunWith(RobolectricTestRunner.class)
public class PracticeListTest {

    private final PracticeScreens screens = new PracticeScreens();

    @After
    public void tearDown() {
        screens.close();
    }

    /**
     * Returns all questions of one level in the DAO's default query order; this is the reference
     * order for the slicing below.
     */
    private static List<AuxiliaryPoliceExam> level(int level) {
        return dao().queryBuilder().where(AuxiliaryPoliceExamDao.Properties.Level.eq(level)).list();
    }

    @Test
    public void sequentialListHasPagesOfFiftyAndEachOpensItsPage() {
        MainActivity main = Screens.startToMain();
        Screens.tap(main.findViewById(R.id.practice_sequence_exercise));
        SequentialListActivity list = Screens.next(main, SequentialListActivity.class);
        // 104 questions: 50 + 50 + 4
        assertEquals(3, list.sequentialRecycle.getChildCount());
        assertTrue(Screens.find(list.sequentialRecycle, "第3组（每组50题）") != null);
        List<AuxiliaryPoliceExam> all = level(561);
        // Checks groups 1 and 2 (zero-based). Group 1 is rows 50 to 99, and group 2 is rows 100 to
        // 103 because Math.min caps the end at the list size of 104.
        for (int page = 1; page < 3; page++) {
            Screens.tap(list.sequentialRecycle.getChildAt(page).findViewById(R.id.btn_start));
            QuestionInterfaceActivity questions = Screens.next(list, QuestionInterfaceActivity.class);
            assertEquals(ids(all.subList(page * 50, Math.min(all.size(), page * 50 + 50))), ids(questions.exams));
        }
    }

    @Test
    public void randomPracticeTakesFiftyOfTheLevelInRandomOrder() {
        MainActivity main = Screens.startToMain();
        Screens.tap(main.findViewById(R.id.practice_random));
        QuestionInterfaceActivity questions = Screens.next(main, QuestionInterfaceActivity.class);
        // Expects fifty distinct ids, all from level 561, in an order other than the first fifty
        // in table order, which shows they were not simply sliced.
        assertEquals(50, new HashSet<>(ids(questions.exams)).size());
        for (AuxiliaryPoliceExam exam : questions.exams) assertEquals(561, exam.getLevel());
        assertNotEquals(ids(level(561).subList(0, 50)), ids(questions.exams));
    }

    @Test
    public void chapterPracticeOpensTheChaptersQuestionsOnLevels561To563() {
        for (int level = 561; level <= 563; level++) {
            SpStore.setLevel(level, RuntimeEnvironment.getApplication());
            ChapterActivity chapters = Screens.start(ChapterActivity.class, null);
            int rows = chapters.chapterRecycle.getChildCount();
            // Level 562 has three chapters and the others have four; the last row's button is
            // tapped and its chapter code is read from the activity's list.
            assertEquals(level == 562 ? 3 : 4, rows);
            Screens.tap(chapters.chapterRecycle.getChildAt(rows - 1).findViewById(R.id.item_to_day_btn));
            QuestionInterfaceActivity questions = Screens.next(chapters, QuestionInterfaceActivity.class);
            String code = chapters.chapters.get(rows - 1).getChapter();
            // The screen must get every question of that level and chapter, and nothing else.
            long count = dao().queryBuilder().where(AuxiliaryPoliceExamDao.Properties.Level.eq(level),
                    AuxiliaryPoliceExamDao.Properties.Chapter.eq(code)).count();
            assertTrue(count > 0);
            assertEquals(count, questions.exams.size());
            for (AuxiliaryPoliceExam exam : questions.exams) {
                assertEquals(level, exam.getLevel());
                assertEquals(code, exam.getChapter());
            }
        }
    }

    @Test
    public void notDonePracticeOn564LeavesOutAnsweredQuestions() throws Exception {
        SpStore.setLevel(564, RuntimeEnvironment.getApplication());
        MainActivity main = Screens.startToMain();
        Screens.tap(main.findViewById(R.id.practice_special));
        QuestionInterfaceActivity questions = Screens.next(main, QuestionInterfaceActivity.class);
        // All 104 questions are not done at the start; one answer is saved, then the screen is
        // reopened with the same intent so it queries again and leaves that one out.
        assertEquals(104, questions.exams.size());
        String answered = questions.exams.get(0).getId();
        choose(page(questions, 0).questionOptionRecycle, 0);
        questions.finish();

        QuestionInterfaceActivity again = Screens.start(QuestionInterfaceActivity.class, questions.getIntent());
        assertEquals(103, again.exams.size());
        assertFalse(ids(again.exams).contains(answered));
    }

    @Test
    public void todaysSetsAreSevenDisjointBlocksOfTenFromTheEndOfTheList() {
        MainActivity main = Screens.startToMain();
        // Seven rows, one per day; day d gets the ten rows ending d*10 from the end, so day 0 is
        // rows 94 to 103 and day 6 is rows 34 to 43.
        assertEquals(7, main.toDayRecycle.getChildCount());
        List<AuxiliaryPoliceExam> all = level(561);
        for (int day = 0; day < 7; day++) {
            Screens.tap(main.toDayRecycle.getChildAt(day).findViewById(R.id.item_to_day_btn));
            QuestionInterfaceActivity set = Screens.next(main, QuestionInterfaceActivity.class);
            assertEquals(ids(all.subList(all.size() - (day + 1) * 10, all.size() - day * 10)), ids(set.exams));
        }
    }

    @Test
    public void onASecondStudyDayTheSetsMoveOnAWeekAndWrapAtTheStart() {
        // Two StudyDay rows make this the second study day, so every day's set moves a further 70
        // rows back.
        AppAppLication.getDaoSession().getStudyDayDao().insert(new StudyDay(null, "2026-12-14"));
        AppAppLication.getDaoSession().getStudyDayDao().insert(new StudyDay(null, "2026-12-15"));
        // With 104 questions, day 0 of the second week starts at 104 - 80 = 24, so rows 24 to 33.
        // Day 3 would start 110 back, before the first row, so it uses the first week's 104 - 40 =
        // 64, which is rows 64 to 73.
        List<AuxiliaryPoliceExam> all = level(561);
        // day 0 of the second week: 80 from the end
        assertEquals(ids(all.subList(24, 34)), ids(questions(6, "dayPos", 0).exams));
        // day 3 would need 110 of 104 questions: back to the first week's day 3
        assertEquals(ids(all.subList(64, 74)), ids(questions(6, "dayPos", 3).exams));
    }
}
