/*
 * Drives the collection and wrong-question screens with Robolectric and checks the stored rows
 * through the DAOs of the app's own DaoSession. Level 561 is the level the practice screen writes,
 * as the first test asserts. Rows at level 562 are inserted to prove that another level's rows
 * stay out of the lists and counts. Each test expects empty tables at its start and leaves its
 * screens to tearDown, which destroys them.
 */
package com.zenreria.app.auxiliarypolice.collect;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static com.zenreria.app.auxiliarypolice.exam.ExamPages.*;
import static org.junit.Assert.*;

import android.view.View;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.Screens;
import com.zenreria.app.auxiliarypolice.activity.AuCollectActivity;
import com.zenreria.app.auxiliarypolice.activity.AuCollectListActivity;
import com.zenreria.app.auxiliarypolice.activity.AuErrorListActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.activity.QuestionInterfaceActivity;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.bean.AuCollectQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuErrorQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuxiliaryPoliceExam;
import com.zenreria.app.auxiliarypolice.dao.AuCollectQuestionDao;
import com.zenreria.app.auxiliarypolice.dao.AuErrorQuestionDao;
import com.zenreria.app.auxiliarypolice.dao.AuxiliaryPoliceExamDao;
import com.zenreria.app.auxiliarypolice.fragment.AuErrorFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.helper.LetterCodes;

/** Collect (toggle in practice, groups of 50, paging and deleting) and the wrong-question book. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    /**
     * Shares the session the screens use, so rows they write are visible here without reopening
     * anything.
     */
    private final AuCollectQuestionDao collects = AppAppLication.getDaoSession().getAuCollectQuestionDao();

    @After
    public void tearDown() {
        // Screens stay alive after a test unless destroyed, so they are closed before the next
        // test starts.
        closeAll();
    }

    private long collected() {
        // Counts only level 561, so the level 562 rows the tests insert never show up here.
        return collects.queryBuilder().where(AuCollectQuestionDao.Properties.Level.eq(561)).count();
    }

    private static String title(Object errorPage) {
        // The cast also covers collect pages, since AuCollectFragment extends AuErrorFragment.
        return ((AuErrorFragment) errorPage).tvQuestionTitle.getText().toString();
    }

    @Test
    public void practiceTogglesTheShownQuestionInTheCollection() {
        QuestionInterfaceActivity practice = questions(2, "pos", 0);
        page(practice, 3);
        // The first tap stores the shown question, index 3, with its exam id and level 561; the
        // second tap on the same question removes it again.
        tap(practice.tvQuestionCollect);
        assertEquals("收藏成功", toast());
        // The table starts empty, so the only row is the one just collected.
        AuCollectQuestion row = collects.loadAll().get(0);
        assertEquals(practice.exams.get(3).getId(), row.getId());
        assertEquals(561, row.getLevel());
        tap(practice.tvQuestionCollect);
        assertEquals("已取消收藏", toast());
        assertEquals(0, collected());
    }

    @Test
    public void collectionPagesThroughCollectedQuestionsAndDeletesOne() {
        MainActivity main = Screens.startToMain();
        QuestionInterfaceActivity practice = questions(2, "pos", 0);
        tap(practice.tvQuestionCollect);
        page(practice, 1);
        // Two collected questions, indexes 0 and 1, make a single group label.
        tap(practice.tvQuestionCollect);

        tap(main.findViewById(R.id.practice_collect));
        AuCollectListActivity list = lastStarted(main, AuCollectListActivity.class);
        assertEquals("[第1组（每组50题）]", list.pageLabels.toString());
        tap(list.collectRecycle.findViewHolderForAdapterPosition(0).itemView);
        AuCollectActivity collect = lastStarted(list, AuCollectActivity.class);
        // The counter reads position/total: the first of the two collected questions.
        assertEquals("1/2", collect.tvQuestionNum.getText().toString());
        assertEquals(practice.exams.get(0).getTitle(), title(page(collect.viewPage2, collect.fragments, 0)));
        tap(collect.tvQuestionNext);
        assertEquals("2/2", collect.tvQuestionNum.getText().toString());
        assertEquals(practice.exams.get(1).getTitle(), title(collect.fragments.get(1)));

        // On the collect screen the same button deletes the shown question, the second one. The
        // first stays, the counter drops to 1/1, and the page shown is the first question's.
        tap(collect.tvQuestionCollect);
        assertEquals("删除成功", toast());
        assertEquals(practice.exams.get(0).getId(), collects.loadAll().get(0).getId());
        assertEquals(1, collected());
        assertEquals("1/1", collect.tvQuestionNum.getText().toString());
        assertEquals(practice.exams.get(0).getTitle(), title(collect.fragments.get(collect.viewPage2.getCurrentItem())));
    }

    @Test
    public void listGroupsTheLevelsCollectionByFiftyAndAGroupOpensItsQuestions() {
        assertEquals(View.VISIBLE, start(AuCollectListActivity.class).tvEmpty.getVisibility());
        List<AuxiliaryPoliceExam> exams = AppAppLication.getDaoSession().getAuxiliaryPoliceExamDao().queryBuilder()
                .where(AuxiliaryPoliceExamDao.Properties.Level.eq(561)).limit(51).list();
        long key = 0;
        for (AuxiliaryPoliceExam e : exams) {
            // Keys count up from 1, so these rows get 1 to 51 and the other level's row gets 52.
            collects.insert(new AuCollectQuestion(++key, e.getId(), e.getTitle(), e.getType(), 561, e.getFenxi(), e.getAnswer(),
                    e.getSelection(), e.getChapter(), e.getSection(), e.getChapterName(), e.getSectionName(), e.getCourseName(), e.getNum(), null));
        }
        // A level 562 row, which must add neither a group nor a count.
        collects.insert(new AuCollectQuestion(++key, "x", "另一科目", 1, 562, null, "A", "[\"A.x\"]", null, null, null, null, null, 1, null));

        AuCollectListActivity list = start(AuCollectListActivity.class);
        assertEquals(2, list.pageLabels.size());
        // Position 1 is the second group, which holds only exams.get(50).
        tap(list.collectRecycle.findViewHolderForAdapterPosition(1).itemView);
        AuCollectActivity collect = lastStarted(list, AuCollectActivity.class);
        assertEquals(1, collect.questions.size());
        assertEquals(exams.get(50).getId(), collect.questions.get(0).getId());
        // Deleting the group's only question leaves 50 collected and finishes the screen, as
        // nothing is left to show.
        tap(collect.tvQuestionCollect);
        assertEquals(50, collected());
        assertTrue(collect.isFinishing());
    }

    @Test
    public void wrongAnswersFromPracticeShowInTheBookAndOneIsDeleted() throws Exception {
        AuErrorQuestionDao errors = AppAppLication.getDaoSession().getAuErrorQuestionDao();
        MainActivity main = Screens.startToMain();
        QuestionInterfaceActivity practice = questions(2, "pos", 0);
        List<AuxiliaryPoliceExam> exams = practice.exams;
        for (int i = 0; i < 2; i++) {
            // The option picked depends on whether the answer's code is 1, so that each of the two
            // questions is answered wrongly and lands in the wrong-question book.
            choose(page(practice, i).questionOptionRecycle, LetterCodes.toCode(exams.get(i).getAnswer()) == 1 ? 1 : 0);
        }
        // Another level's wrong question; the book must still count 2, not 3.
        errors.insert(new AuErrorQuestion(null, "x", "另一科目", 1, 562, null, "A", "[\"A.x\"]", null, null, null, null, null, 1, "B", null, null));

        tap(main.findViewById(R.id.practice_error));
        AuErrorListActivity book = lastStarted(main, AuErrorListActivity.class);
        assertEquals("1/2", book.tvQuestionNum.getText().toString());
        AuErrorFragment first = page(book.viewPage2, book.fragments, 0);
        assertEquals(exams.get(0).getTitle(), title(first));
        // The first page shows the first question and its correct answer.
        assertEquals(exams.get(0).getAnswer(), first.tvQuestionAnswer.getText().toString());

        // Deleting the shown first question leaves only the second at level 561, and the book
        // moves to it.
        tap(book.tvQuestionDelete);
        assertEquals("删除成功", toast());
        List<AuErrorQuestion> left = errors.queryBuilder().where(AuErrorQuestionDao.Properties.Level.eq(561)).list();
        assertEquals(1, left.size());
        assertEquals(exams.get(1).getId(), left.get(0).getId());
        assertEquals("1/1", book.tvQuestionNum.getText().toString());
        assertEquals(exams.get(1).getTitle(), title(book.fragments.get(book.viewPage2.getCurrentItem())));
    }

    @Test
    public void aWrongQuestionWithoutOptionsKeepsItsShownAnswerWhenPagedBackTo() {
        AuErrorQuestionDao errors = AppAppLication.getDaoSession().getAuErrorQuestionDao();
        for (int i = 0; i < 6; i++) {
            // Six wrong questions of type 2 at level 561; only the first has an empty option list
            // "[]", and the others have two options each.
            errors.insert(new AuErrorQuestion(null, "e" + i, "题" + i, 2, 561, null, "A", i == 0 ? "[]" : "[\"A.x\",\"B.y\"]", null, null, null, null, null, 1, "B", null, null));
        }
        AuErrorListActivity book = start(AuErrorListActivity.class);
        AuErrorFragment first = page(book.viewPage2, book.fragments, 0);
        // Switches the first page, the one without options, to the mode that shows rlMode.
        tap(first.tvShowMode);
        for (int i = 1; i < 6; i++) page(book.viewPage2, book.fragments, i);
        first = page(book.viewPage2, book.fragments, 0); // its page is built again
        // rlMode must still be visible after the rebuild, so the chosen mode has to outlive the
        // page's views.
        assertEquals(View.VISIBLE, first.rlMode.getVisibility());
    }
}
