/*
 * Drives the note flow through real screens under Robolectric. Each test opens a question page
 * through ExamPages, taps its add-note label to reach NoteActivity, types the text and saves. It
 * then checks both the page's labels and the row read back through PracticeScreens.stored. The
 * note-mode tests open the question screen from MainActivity or directly, and check that its list,
 * counter and delete button follow the stored notes. tearDown closes every screen a test left
 * open.
 */
package com.zenreria.app.auxiliarypolice.practice;

import static com.zenreria.app.auxiliarypolice.exam.ExamPages.choose;
import static com.zenreria.app.auxiliarypolice.exam.ExamPages.page;
import static com.zenreria.app.auxiliarypolice.exam.ExamPages.questions;
import static com.zenreria.app.auxiliarypolice.practice.PracticeScreens.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.Screens;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.activity.NoteActivity;
import com.zenreria.app.auxiliarypolice.activity.QuestionInterfaceActivity;
import com.zenreria.app.auxiliarypolice.fragment.QuestionInterfaceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Notes: written in NoteActivity from a question, listed and deleted in note mode (type 5). */
@RunWith(RobolectricTestRunner.class)
public class NoteTest {

    /**
     * Only its close() is used here, and that stops a server only when limitOff has started one.
     */
    private final PracticeScreens screens = new PracticeScreens();

    @After
    public void tearDown() {
        screens.close();
    }

    /**
     * Returns the NoteActivity rather than the text, so callers can check whether saving finished
     * it; the page's own activity is expected to start NoteActivity.
     */
    private NoteActivity write(QuestionInterfaceFragment page, String text) {
        Screens.tap(page.tvAddQuestionNote);
        NoteActivity note = Screens.next(page.getActivity(), NoteActivity.class);
        note.noteEd.setText(text);
        Screens.tap(note.findViewById(R.id.btn_save));
        return note;
    }

    @Test
    public void aNoteIsAddedAndChangedFromItsQuestionButNotLeftEmpty() throws Exception {
        QuestionInterfaceActivity questions = questions(2, "pos", 0);
        QuestionInterfaceFragment page = page(questions, 0);
        choose(page.questionOptionRecycle, 0);
        // Before any note is saved, the page shows the placeholder text.
        assertEquals("暂无笔记", page.tvQuestionNote.getText().toString());

        // Text of only spaces counts as empty: the save is refused with a toast and the note
        // screen stays open.
        NoteActivity empty = write(page, "  ");
        assertEquals("笔记内容不能为空", Screens.toast());
        assertFalse(empty.isFinishing());

        // A real save finishes the note screen, fills the page's note text, switches the add
        // button to its change label and writes the note to the question's stored row.
        assertTrue(write(page, "司马迁著《史记》").isFinishing());
        assertEquals("司马迁著《史记》", page.tvQuestionNote.getText().toString());
        assertEquals("修改笔记", page.tvAddQuestionNote.getText().toString());
        assertEquals("司马迁著《史记》", stored(page.exam.getId()).getNote());

        // Tapping the relabelled button again opens NoteActivity already filled with the stored
        // note, and saving replaces that note.
        Screens.tap(page.tvAddQuestionNote);
        NoteActivity change = Screens.next(questions, NoteActivity.class);
        assertEquals("司马迁著《史记》", change.noteEd.getText().toString());
        change.noteEd.setText("纪传体通史");
        Screens.tap(change.findViewById(R.id.btn_save));
        assertEquals("纪传体通史", stored(page.exam.getId()).getNote());

        // a note written before answering stays when the answer is saved
        QuestionInterfaceFragment second = page(questions, 1);
        // The note is written before choose(), so saving the answer must keep the note already on
        // that row.
        write(second, "后记");
        choose(second.questionOptionRecycle, 0);
        assertEquals("后记", stored(second.exam.getId()).getNote());
    }

    @Test
    public void noteModeListsTheNotedQuestionsAndDeletesANote() {
        QuestionInterfaceActivity questions = questions(2, "pos", 0);
        // Notes go on two consecutive questions; the second page is taken straight from the
        // fragment list.
        write(page(questions, 0), "一");
        write((QuestionInterfaceFragment) questions.fragments.get(1), "二");
        String first = questions.exams.get(0).getId(), second = questions.exams.get(1).getId();

        MainActivity main = Screens.startToMain();
        Screens.tap(main.findViewById(R.id.practice_note));
        QuestionInterfaceActivity notes = Screens.next(main, QuestionInterfaceActivity.class);
        // Note mode lists the noted questions in question order and turns the collect button into
        // a delete button.
        assertEquals(Arrays.asList(first, second), PracticeScreens.ids(notes.exams));
        assertEquals("删除", notes.tvQuestionCollect.getText().toString());

        // Each delete clears the current question's note, drops it from the list and renumbers the
        // counter, so two notes become "1/1"; deleting the last one closes the screen.
        Screens.tap(notes.tvQuestionCollect);
        assertNull(stored(first).getNote());
        assertEquals(Arrays.asList(second), PracticeScreens.ids(notes.exams));
        assertEquals("1/1", notes.tvQuestionNum.getText().toString());
        Screens.tap(notes.tvQuestionCollect);
        assertNull(stored(second).getNote());
        assertTrue(notes.isFinishing());
    }

    @Test
    public void noteModeWithoutNotesShowsTheEmptyView() {
        // With no notes stored, note mode gets an empty list and shows the empty view in place of
        // the question area.
        QuestionInterfaceActivity notes = questions(5, "pos", 0);
        assertEquals(0, notes.exams.size());
        assertEquals(View.VISIBLE, notes.llNoteNull.getVisibility());
        assertEquals(View.GONE, notes.rlElse.getVisibility());
        // the empty view takes a real touch on 下一题 below it
        View next = notes.findViewById(R.id.tv_question_next);
        // Takes the window coordinates of the next button's centre, so the dispatched events land
        // where that button is drawn; a width above zero shows that layout has already happened.
        int[] at = new int[2];
        next.getLocationInWindow(at);
        assertTrue(next.getWidth() > 0);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            notes.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + next.getWidth() / 2f, at[1] + next.getHeight() / 2f, 0));
        }
        // Runs any click posted by the touch before checking that the touch did not close the
        // screen.
        Screens.idle();
        assertFalse(notes.isFinishing());
    }
}
