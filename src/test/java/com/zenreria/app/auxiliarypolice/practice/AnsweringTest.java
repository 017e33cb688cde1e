/*
 * Robolectric tests of answering on QuestionInterfaceActivity, using the ExamPages helpers:
 * questions opens the screen, page fetches one question's fragment, and choose taps an option.
 * Each test answers through the option list and compares the page's marks with the stored question
 * row, read by stored, and with the wrong-question table. The PracticeScreens instance is shared
 * by the test's steps, and its close runs after every test.
 */
package com.zenreria.app.auxiliarypolice.practice;

import static com.zenreria.app.auxiliarypolice.exam.ExamPages.choose;
import static com.zenreria.app.auxiliarypolice.exam.ExamPages.page;
import static com.zenreria.app.auxiliarypolice.exam.ExamPages.questions;
import static com.zenreria.app.auxiliarypolice.practice.PracticeScreens.stored;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.Screens;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.activity.QuestionInterfaceActivity;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.bean.AuErrorQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuxiliaryPoliceExam;
import com.zenreria.app.auxiliarypolice.dao.AuErrorQuestionDao;
import com.zenreria.app.auxiliarypolice.fragment.QuestionInterfaceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.helper.LetterCodes;
import app.helper.SpStore;

/** Answering on the question screen: marking, practice count, the wrong-question book, analysis, position. */
@RunWith(RobolectricTestRunner.class)
public class AnsweringTest {

    /**
     * A question with nothing chosen has nine zero slots, which are compared as a whole with
     * assertArrayEquals.
     */
    private static final Integer[] NONE = {0, 0, 0, 0, 0, 0, 0, 0, 0};

    private final PracticeScreens screens = new PracticeScreens();

    @After
    public void tearDown() {
        screens.close();
    }

    /**
     * Rows of the wrong-question table for one question id. The list is empty when nothing was
     * saved.
     */
    private static List<AuErrorQuestion> errors(String id) {
        return AppAppLication.getDaoSession().getAuErrorQuestionDao().queryBuilder()
                .where(AuErrorQuestionDao.Properties.Id.eq(id)).list();
    }

    @Test
    public void aWrongSingleAnswerMarksBothAtOnceCountsAndGoesToTheWrongBook() throws Exception {
        QuestionInterfaceActivity questions = questions(2, "pos", 0);
        QuestionInterfaceFragment page = page(questions, 0);
        AuxiliaryPoliceExam exam = page.exam;
        // toCode gives a 1-based code for the answer letter, so subtracting 1 gives the option
        // index. wrong is any other index: if the answer code is 1, right is 0 and wrong is 1,
        // otherwise wrong is 0.
        int right = LetterCodes.toCode(exam.getAnswer()) - 1, wrong = right == 0 ? 1 : 0;
        choose(page.questionOptionRecycle, wrong);
        // One wrong choice marks both options at once: imgStart 2 on the chosen option and 1 on
        // the right one. The analysis block is shown as well.
        assertEquals(2, page.sectionList.get(wrong).getImgStart());
        assertEquals(1, page.sectionList.get(right).getImgStart());
        assertEquals(View.VISIBLE, page.rlMode.getVisibility());
        // the stored analysis is cipher text; the page shows it decrypted
        assertTrue(page.tvQuestionAnswerPars.getText().toString(), page.tvQuestionAnswerPars.getText().toString().startsWith("本题说法"));
        // The stored practice count goes from 0 to 1. One wrong row is saved, holding wrong + 1
        // turned back into a letter.
        assertEquals(1, stored(exam.getId()).getPractice_times());
        List<AuErrorQuestion> saved = errors(exam.getId());
        assertEquals(1, saved.size());
        assertEquals(LetterCodes.toLetter(wrong + 1), saved.get(0).getErrorAnswer());
        // answered: a second choice is refused
        choose(page.questionOptionRecycle, right);
        // Slot 0 still holds the first choice's code, and the stored count stays 1.
        assertEquals(wrong + 1, (int) exam.getOptions()[0]);
        assertEquals(1, stored(exam.getId()).getPractice_times());
    }

    @Test
    public void withTheSaveMistakesSwitchOffAWrongAnswerIsNotSaved() throws Exception {
        MainActivity main = Screens.startToMain();
        // The switch is turned off on the main screen and read by the question screen. The wrong
        // choice is still marked with 2, but no row is saved.
        main.saveMistakesAutomatically.toggle(false);
        QuestionInterfaceActivity questions = questions(2, "pos", 0);
        QuestionInterfaceFragment page = page(questions, 0);
        int right = LetterCodes.toCode(page.exam.getAnswer()) - 1;
        choose(page.questionOptionRecycle, right == 0 ? 1 : 0);
        assertEquals(2, page.sectionList.get(right == 0 ? 1 : 0).getImgStart());
        assertEquals(0, errors(page.exam.getId()).size());
    }

    @Test
    public void multipleChoiceTogglesAndAWrongChoiceIsSavedOnLeaving() throws Exception {
        // At level 562 the first question is multiple choice, type 2, as the assertion below
        // confirms.
        SpStore.setLevel(562, RuntimeEnvironment.getApplication());
        QuestionInterfaceActivity questions = questions(2, "pos", 0);
        QuestionInterfaceFragment page = page(questions, 0);
        AuxiliaryPoliceExam exam = page.exam;
        assertEquals(2, exam.getType());
        String answer = exam.getAnswer();
        // Choosing the same option twice deselects it, leaving all nine slots at 0.
        choose(page.questionOptionRecycle, 0);
        choose(page.questionOptionRecycle, 0);
        assertArrayEquals(NONE, exam.getOptions());
        // one letter of the answer and one that is not: wrong
        int in = LetterCodes.toCode(answer.substring(0, 1)) - 1, out = 0;
        while (answer.contains(LetterCodes.toLetter(out + 1))) out++;
        // in is the index of the answer's first letter. out steps up from 0 to the first letter
        // not in the answer, so an answer of AC gives in 0 and out 1.
        choose(page.questionOptionRecycle, out);
        choose(page.questionOptionRecycle, in);
        // Nothing is saved while choosing. The row appears only on leaving through the back
        // button, and it lists the letters in ascending order whatever order they were tapped: in
        // 0 and out 1 give AB.
        assertEquals(0, errors(exam.getId()).size());
        Screens.tap(questions.findViewById(R.id.rl_back));
        List<AuErrorQuestion> saved = errors(exam.getId());
        assertEquals(1, saved.size());
        String chosen = LetterCodes.toLetter(Math.min(in, out) + 1) + LetterCodes.toLetter(Math.max(in, out) + 1);
        assertEquals(chosen, saved.get(0).getErrorAnswer());
    }

    @Test
    public void showingTheAnswerRevealsItAndBlocksChoices() throws Exception {
        screens.limitOff();
        QuestionInterfaceActivity questions = questions(2, "pos", 0);
        QuestionInterfaceFragment page = page(questions, 0);
        assertEquals(View.GONE, page.rlMode.getVisibility());
        // Showing the analysis before answering blocks the choice with a toast. The options stay
        // empty and the stored count stays 0.
        Screens.tap(page.tvShowMode);
        assertEquals(View.VISIBLE, page.rlMode.getVisibility());
        choose(page.questionOptionRecycle, 0);
        assertEquals("已查看解析，不能再作答", Screens.toast());
        assertArrayEquals(NONE, page.exam.getOptions());
        assertEquals(0, stored(page.exam.getId()).getPractice_times());
    }

    @Test
    public void leavingKeepsThePositionAndReopeningOffersToJumpBack() throws Exception {
        screens.limitOff();
        // Three taps on next from the start reach item 3, the fourth question, and the back press
        // keeps that place.
        QuestionInterfaceActivity questions = questions(2, "pos", 1);
        for (int i = 0; i < 3; i++) {
            Screens.tap(questions.findViewById(R.id.tv_question_next));
        }
        assertEquals(3, questions.viewPage2.getCurrentItem());
        questions.onBackPressed();
        // chapter practice at the same list position keeps its own place
        QuestionInterfaceActivity chapter = Screens.start(QuestionInterfaceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                QuestionInterfaceActivity.class).putExtra("type", 4).putExtra("chapterPos", 1).putExtra("chapter", questions.exams.get(0).getChapter()));
        // Type 4 with the same list position 1 moves one question on and leaves. Its saved place
        // must not overwrite the one kept for type 2.
        Screens.tap(chapter.findViewById(R.id.tv_question_next));
        chapter.onBackPressed();

        // Reopening starts at item 0 and offers to return to question 4, which is item 3 counted
        // from 1. Confirming moves the pager to 3.
        QuestionInterfaceActivity again = questions(2, "pos", 1);
        assertEquals(0, again.viewPage2.getCurrentItem());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.find(dialog, "上次做到第4题，是否继续？") != null);
        Screens.click(dialog, "确定");
        assertEquals(3, again.viewPage2.getCurrentItem());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImageInAnOptionIsLaidOutInThatOption() throws Exception {
        // A 60×200 PNG in a temp file is referenced by file URI in option A of question 4 before
        // that page is built. Native graphics mode decodes the image, and waitFor polls until the
        // option's layout is at least 200 px tall.
        File png = File.createTempFile("option", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(60, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        QuestionInterfaceActivity questions = questions(2, "pos", 0);
        questions.exams.get(3).getOptionList().get(0).setAuSectionInfo("A.<img src=\"" + png.toURI() + "\">");
        QuestionInterfaceFragment page = page(questions, 3);
        TextView option = ((QuestionInterfaceFragment.ViewHolder) page.questionOptionRecycle.findViewHolderForAdapterPosition(0)).tvOption;
        Screens.waitFor("image in the option", () -> option.getLayout().getHeight() >= 200);
    }
}
