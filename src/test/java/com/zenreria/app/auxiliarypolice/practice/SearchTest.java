/*
 * Exercises SearchActivity at a chosen level. searchAt stores the level and opens the screen,
 * search() types the text and taps search, chips() reads the history shown on screen, and
 * history() counts the stored rows. Results and history are both scoped by the stored level, so
 * each test sets the level before opening the screen. A matching search opens
 * QuestionInterfaceActivity, while a blank or unmatched one only shows a toast.
 */
package com.zenreria.app.auxiliarypolice.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.Screens;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.activity.QuestionInterfaceActivity;
import com.zenreria.app.auxiliarypolice.activity.SearchActivity;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.bean.AuxiliaryPoliceExam;
import com.zenreria.app.auxiliarypolice.dao.HistorySearchDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.helper.SpStore;

/** SearchActivity: title search within the level, its toasts, and the level's search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private final PracticeScreens screens = new PracticeScreens();

    @After
    public void tearDown() {
        screens.close();
    }

    private SearchActivity searchAt(int level) {
        SpStore.setLevel(level, RuntimeEnvironment.getApplication());
        return Screens.start(SearchActivity.class, null);
    }

    private static void search(SearchActivity search, String text) throws InterruptedException {
        Thread.sleep(2); // history is ordered by the time of each search
        search.searchEd.setText(text);
        Screens.tap(search.findViewById(R.id.search));
    }

    private static List<String> chips(SearchActivity search) {
        List<String> chips = new ArrayList<>();
        // A hidden history layout counts as no chips, even if it still holds old children.
        if (search.historyFl.getVisibility() != View.VISIBLE) return chips;
        for (int i = 0; i < search.historyFl.getChildCount(); i++) chips.add(((TextView) search.historyFl.getChildAt(i)).getText().toString());
        return chips;
    }

    /**
     * Counts the stored history rows for one level, whatever the screen shows.
     */
    private static long history(int level) {
        return AppAppLication.getDaoSession().getHistorySearchDao().queryBuilder().where(HistorySearchDao.Properties.Level.eq(level)).count();
    }

    @Test
    public void aMatchingTitleOpensTheResultsOfTheLevel() throws Exception {
        MainActivity main = Screens.startToMain();
        Screens.tap(main.findViewById(R.id.practice_search));
        SearchActivity search = Screens.next(main, SearchActivity.class);
        // The search opens results as question type 8 with the six level-561 titles that contain
        // the term, and afterwards the input box is cleared.
        search(search, "中国");
        QuestionInterfaceActivity results = Screens.next(search, QuestionInterfaceActivity.class);
        assertEquals(8, results.questionType);
        assertEquals(6, results.exams.size());
        for (AuxiliaryPoliceExam exam : results.exams) {
            assertEquals(561, exam.getLevel());
            assertTrue(exam.getTitle().contains("中国"));
        }
        assertEquals("", search.searchEd.getText().toString());
    }

    @Test
    public void noMatchAndEmptyInputGiveTheirToastsAndOpenNothing() throws Exception {
        SearchActivity search = searchAt(561);
        // Blank input is refused before anything is stored; an unmatched term shows a toast and
        // starts no screen.
        search(search, "  ");
        assertEquals("请输入你要查找的题", Screens.toast());
        assertEquals(0, history(561));
        search(search, "没有这样的题");
        assertEquals("暂无该类关键词的题", Screens.toast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void historyShowsTheLevelsSearchesNewestFirstAndAChipSearchesAgain() throws Exception {
        SearchActivity search = searchAt(561);
        // After two searches, the newer one is listed first.
        search(search, "作者");
        search(search, "中国");
        assertEquals(Arrays.asList("中国", "作者"), chips(search));
        // Cleared so that the next started activity is the one the chip starts.
        shadowOf(search).clearNextStartedActivities();
        // Chip 1 holds the older term; tapping it searches again, passes the term as the content
        // extra and moves that chip to the front.
        Screens.tap(search.historyFl.getChildAt(1));
        assertEquals("作者", shadowOf(search).getNextStartedActivity().getStringExtra("content"));
        assertEquals(Arrays.asList("作者", "中国"), chips(search));

        // the same words on another level go to that level's history
        SearchActivity other = searchAt(564);
        // Level 564 starts with no chips, although level 561 already has two.
        assertEquals(new ArrayList<String>(), chips(other));
        search(other, "中国");
        assertEquals(Arrays.asList("中国"), chips(other));
    }

    @Test
    public void clearingHistoryEmptiesThisLevelsOnly() throws Exception {
        // A level-564 entry is made first, so the test can show that clearing leaves other levels
        // alone.
        search(searchAt(564), "法");
        SearchActivity search = searchAt(561);
        search(search, "作者");
        Screens.tap(search.findViewById(R.id.clear_history));
        // Clearing asks for confirmation and runs asynchronously, so the test waits for the
        // no-history view.
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Screens.waitFor("history cleared", () -> search.noHistory.getVisibility() == View.VISIBLE);
        assertEquals(0, history(561));
        assertEquals(Arrays.asList("法"), chips(searchAt(564)));

        // the screen may close before the clearing is done
        ActivityController<SearchActivity> closing = Robolectric.buildActivity(SearchActivity.class).setup();
        // Built with Robolectric directly, so it uses the stored level, which is 564 at this
        // point.
        search(closing.get(), "作者");
        Screens.tap(closing.get().findViewById(R.id.clear_history));
        // The confirm button is clicked directly and the screen destroyed straight after, so the
        // clearing finishes on a destroyed activity; waiting for its no-history view shows the
        // result is still applied there.
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        closing.pause().stop().destroy();
        Screens.waitFor("cleared", () -> closing.get().noHistory.getVisibility() == View.VISIBLE);
    }
}
