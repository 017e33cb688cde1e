package com.zenreria.app.auxiliarypolice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.zenreria.app.auxiliarypolice.activity.QuestionInterfaceActivity;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.bean.StudyDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Which questions each practice mode of QuestionInterfaceActivity loads from the shipped bank. */
@RunWith(RobolectricTestRunner.class)
public class QuestionListTest {

    static QuestionInterfaceActivity open(int type, String key, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionInterfaceActivity.class)
                .putExtra("type", type).putExtra("title", "t").putExtra(key, value);
        return Robolectric.buildActivity(QuestionInterfaceActivity.class, intent).setup().get();
    }

    @Test
    public void todaysSetOnALaterStudyDayTakesTheDaysBlockOfTen() {
        AppAppLication.getDaoSession().getStudyDayDao().insert(new StudyDay(null, "2026-12-14"));
        AppAppLication.getDaoSession().getStudyDayDao().insert(new StudyDay(null, "2026-12-15"));
        QuestionInterfaceActivity day6 = open(6, "dayPos", 6);
        assertEquals(10, day6.exams.size());
    }
}
