/*
 * Robolectric tests of MainActivity. Each test starts the app on the main screen and seeds or
 * changes stored state, either SpStore preferences or DAO rows. It then starts a new MainActivity,
 * or resumes the same one with comeBack, and checks what the views show. The stored level picks
 * the subject, and title, counts and best score must all follow it. The subject dialog and the
 * exam-date picker are driven through their own views. tearDown ends every screen a test opened.
 */
package com.zenreria.app.auxiliarypolice.main;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static com.zenreria.app.auxiliarypolice.main.MainAreaScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.Screens;
import com.zenreria.app.auxiliarypolice.activity.ChapterActivity;
import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.activity.QuestionInterfaceActivity;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.bean.StudyDay;
import com.zenreria.app.auxiliarypolice.dao.AuxiliaryPoliceExamDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.helper.SpStore;
import app.ui.widget.CourseSwitchDialog;

/** The main screen: header and counts per level, study days, today's sets, switching subject, the exam date. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void titleAndSpecialEntryFollowTheLevel() {
        // At the default level the title is 公共基础, and the special entry opens ChapterActivity
        // rather than the question screen.
        MainActivity main = startToMain();
        assertEquals("公共基础", text(main.tvTitle));
        assertEquals("章节练习", text(main.practiceSpecial));
        tap(main.practiceSpecial);
        nextIntent(main, ChapterActivity.class);

        // After level 564 is stored, a newly started MainActivity chooses both its title and its
        // special entry from that level. For this level the entry starts the question screen with
        // type 9 and the entry's own text as title, instead of ChapterActivity.
        SpStore.setLevel(564, main);
        MainActivity law = start(MainActivity.class);
        assertEquals("法律", text(law.tvTitle));
        assertEquals("未做题练习", text(law.practiceSpecial));
        tap(law.practiceSpecial);
        Intent notDone = nextIntent(law, QuestionInterfaceActivity.class);
        assertEquals(9, notDone.getIntExtra("type", 0));
        assertEquals("未做题练习", notDone.getStringExtra("title"));
    }

    @Test
    public void doneCountAndHighestScoreAreThisLevels() {
        MainActivity main = startToMain();
        assertEquals("0", text(main.practiceDone));
        assertEquals("0", text(main.practiceHighestScoreNum));

        // Rows are seeded for two levels after the screen is up, and comeBack resumes the same
        // activity, so the counts must be read again on resume. Level 561 has 3 practised
        // questions and scores 60, 85 and 70, so the screen shows 3 and 85. Level 562's 5
        // questions and its 95 must not leak in.
        practise(561, 3);
        practise(562, 5);
        examRecord(561, 60);
        examRecord(561, 85);
        examRecord(561, 70);
        examRecord(562, 95);
        comeBack(main);

        assertEquals("3", text(main.practiceDone));
        assertEquals("85", text(main.practiceHighestScoreNum));
    }

    @Test
    public void practiceCountsAreResetOnlyOnTheFirstStart() {
        // Practice counts seeded before the very first start are zeroed by that start, so the
        // screen reads 0. The same 4 rows seeded again before a second start survive and read 4,
        // which shows the reset runs once and not on every start.
        practise(561, 4);
        assertEquals("0", text(startToMain().practiceDone));
        practise(561, 4);
        assertEquals("4", text(start(MainActivity.class).practiceDone));
    }

    @Test
    public void studyDaysCountOneRowADay() {
        // Two starts on the same day leave a single StudyDay row, so days are counted per date and
        // not per start.
        MainActivity main = startToMain();
        start(MainActivity.class);
        assertEquals(1, db().getStudyDayDao().count());
        assertEquals("坚持学习1天", text(main.tvStudyDate));

        // Adding yesterday's row makes 2 days. Only the digit is colored: in 坚持学习2天 the digit is
        // character 4, so the span must run from 4 to 5.
        db().getStudyDayDao().insert(new StudyDay(null, LocalDate.now().minusDays(1).toString()));
        Spanned days = (Spanned) start(MainActivity.class).tvStudyDate.getText();
        assertEquals("坚持学习2天", days.toString());
        ForegroundColorSpan number = days.getSpans(0, days.length(), ForegroundColorSpan.class)[0];
        assertEquals(4, days.getSpanStart(number));
        assertEquals(5, days.getSpanEnd(number));
    }

    /**
     * The qualifiers fix a small phone-size screen, so the scroll check below runs against a known
     * height.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void todaysSevenSetsCarryDatesAndDifficulty() {
        MainActivity main = startToMain();
        String[] difficulty = main.getResources().getStringArray(R.array.to_day_difficult);
        assertEquals(7, main.toDayRecycle.getChildCount());
        // the page scrolls down to the last set
        View page = (View) main.toDayRecycle.getParent().getParent();
        // The list's grandparent is the scrolling page. Scrolling far past the end should stop at
        // the bottom, where the last row must be fully visible, meaning its visible height equals
        // its own height.
        page.scrollBy(0, 100000);
        idle();
        Rect shown = new Rect();
        assertTrue(main.toDayRecycle.getChildAt(6).getGlobalVisibleRect(shown));
        assertEquals(main.toDayRecycle.getChildAt(6).getHeight(), shown.height());
        // Row i belongs to the day i days before today. Its texts, in layout order, are: the MM-dd
        // part of the yyyy-MM-dd date (substring from 5) plus 每日一练, then difficulty entry i of
        // to_day_difficult, then the full date, then the start button.
        for (int i = 0; i < 7; i++) {
            String day = LocalDate.now().minusDays(i).toString();
            List<String> row = new ArrayList<>();
            Screens.texts(main.toDayRecycle.getChildAt(i), row);
            assertEquals(Arrays.asList(day.substring(5) + " 每日一练", "难度：" + difficulty[i], day, "开始练习"), row);
        }

        // Starting the third row sends type 6, with dayPos 2 being the row's index.
        Screens.click(main.toDayRecycle.getChildAt(2), "开始练习");
        Intent set = nextIntent(main, QuestionInterfaceActivity.class);
        assertEquals(6, set.getIntExtra("type", 0));
        assertEquals(2, set.getIntExtra("dayPos", -1));
    }

    /** Subjects the course dialog draws highlighted (white text). */
    private static String highlighted(CourseSwitchDialog switcher) {
        StringBuilder out = new StringBuilder();
        for (TextView tab : new TextView[]{switcher.publicFoundationText, switcher.policeMajorText, switcher.lineTestText, switcher.policeLawText}) {
            if (tab.getCurrentTextColor() == Color.WHITE) out.append(tab.getText());
        }
        return out.toString();
    }

    @Test
    public void subjectPickedFromTheTitleIsStoredAndTheScreenFollows() {
        MainActivity main = startToMain();
        // Level 564's rows are seeded while the default level is shown. After the switch, the
        // values 2 and 77 can therefore only come from the newly picked level.
        practise(564, 2);
        examRecord(564, 77);
        tap(main.tvTitle);
        CourseSwitchDialog switcher = main.levelSwitcher;
        assertTrue(switcher.dialog.isShowing());
        assertEquals("公共基础", highlighted(switcher));

        // Clicking the subject's text closes the dialog, stores 564 and refreshes this same
        // activity without a restart. total is counted from the DAO, so the assertion does not
        // depend on how many questions the bank holds.
        Screens.click(switcher.contentView, "法律");

        assertFalse(switcher.dialog.isShowing());
        assertEquals(564, SpStore.getLevel(main));
        assertEquals("法律", text(main.tvTitle));
        assertEquals("未做题练习", text(main.practiceSpecial));
        long total = db().getAuxiliaryPoliceExamDao().queryBuilder().where(AuxiliaryPoliceExamDao.Properties.Level.eq(564)).count();
        assertEquals(total + "题", text(main.practiceSequenceExerciseTotal));
        assertEquals("2", text(main.practiceDone));
        assertEquals("77", text(main.practiceHighestScoreNum));
        assertEquals(7, main.toDayRecycle.getChildCount());
    }

    @Test
    public void subjectDialogFromTheDrawerHighlightsTheStoredLevelAndCloseKeepsIt() {
        // Storing 562 before the first start makes the dialog opened from the drawer highlight
        // 公安专业 instead of the default subject.
        SpStore.setLevel(562, AppAppLication.getInstance());
        MainActivity main = startToMain();
        tap(main, R.id.switch_courses);
        CourseSwitchDialog switcher = main.levelSwitcher;
        assertTrue(switcher.dialog.isShowing());
        assertEquals("公安专业", highlighted(switcher));
        // drawn under the transparent status bar, with dark icons
        int drawnUnder = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Masking with the three flags only checks that they are set and leaves the other
        // visibility bits free.
        assertEquals(drawnUnder, switcher.dialog.getWindow().getDecorView().getSystemUiVisibility() & drawnUnder);

        // Closing without a pick leaves both the stored level and the title unchanged.
        tap(switcher.closeButton);

        assertFalse(switcher.dialog.isShowing());
        assertEquals(562, SpStore.getLevel(main));
        assertEquals("公安专业", text(main.tvTitle));
    }

    @Test
    public void pickedExamDateIsStoredAndTheCountdownShowsTheDaysLeft() {
        MainActivity main = startToMain();
        tap(main, R.id.set_test_time);
        // The picker is reached by its structure. The 确定 button's grandparent holds the wheels at
        // child 1, and each wheel's EditText child shows its current value.
        ViewGroup picker = (ViewGroup) Screens.find(dialog(), "确定").getParent().getParent();
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ViewGroup wheel = (ViewGroup) wheels.getChildAt(i);
            for (int k = 0; k < wheel.getChildCount(); k++) {
                if (wheel.getChildAt(k) instanceof EditText) selected.add(text((EditText) wheel.getChildAt(k)));
            }
        }
        LocalDate today = LocalDate.now();
        assertEquals(Arrays.asList(today.getYear() + "年", today.getMonthValue() + "月", today.getDayOfMonth() + "日"), selected);
        NumberPicker year = (NumberPicker) wheels.getChildAt(0);
        // Moving the year wheel up one picks the same day next year. The days left are counted
        // with ChronoUnit.DAYS, 365 or 366 depending on a leap day in between, and both SpStore
        // and the countdown text must hold that number.
        year.setValue(year.getValue() + 1);
        Screens.click(dialog(), "确定");

        LocalDate exam = LocalDate.now().plusYears(1);
        long days = ChronoUnit.DAYS.between(LocalDate.now(), exam);
        assertEquals(exam.toString(), SpStore.getExamDate(main));
        assertEquals(days, SpStore.getDay(main));
        assertEquals("距考试 " + days + " 天", text(main.tvSetTestTime));
    }

    @Test
    public void todayIsRefusedAsExamDateWithItsToast() {
        MainActivity main = startToMain();
        tap(main, R.id.set_test_time);
        // Confirming the untouched picker chooses today, which is refused with a toast. The stored
        // day count stays 0 and the countdown stays empty.
        Screens.click(dialog(), "确定");

        assertEquals("考试日期不能选今天", toast());
        assertEquals(0, SpStore.getDay(main));
        assertEquals("", text(main.tvSetTestTime));
    }

    @Test
    public void storedExamDateIsCountedAgainOnEachStart() {
        MainActivity main = startToMain();
        // The stale count of 30 is replaced on the next start by a recount from the stored date: a
        // date 10 days ahead gives 10.
        SpStore.setExamDate(main, LocalDate.now().plusDays(10).toString());
        SpStore.setDay(30, main);
        MainActivity later = start(MainActivity.class);
        assertEquals(10, SpStore.getDay(later));
        assertEquals("距考试 10 天", text(later.tvSetTestTime));

        // The second start is a new activity, yet it is the earlier screen, later, that must lose
        // its countdown once the date lies two days in the past.
        SpStore.setExamDate(main, LocalDate.now().minusDays(2).toString());
        start(MainActivity.class);
        // the recount is broadcast: a past date clears the countdown where it shows
        assertEquals("", text(later.tvSetTestTime));
    }
}
