/*
 * Checks that a first launch reaches the main screen and that its sequence-practice total matches
 * the database.
 */
package com.zenreria.app.auxiliarypolice;

import static org.junit.Assert.assertEquals;

import com.zenreria.app.auxiliarypolice.activity.MainActivity;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.dao.AuxiliaryPoliceExamDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.helper.SpStore;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startShowsMainScreenWithLevelQuestionCount() {
        MainActivity main = Screens.startToMain();
        // Counts the questions stored for the level that SpStore holds for the main screen.
        long count = AppAppLication.getDaoSession().getAuxiliaryPoliceExamDao().queryBuilder()
                .where(AuxiliaryPoliceExamDao.Properties.Level.eq(SpStore.getLevel(main))).count();
        // The seeded question data holds 104 questions at that level, and the label shows the
        // count followed by "题", here "104题".
        assertEquals(104, count);
        assertEquals(count + "题", main.practiceSequenceExerciseTotal.getText().toString());
    }
}
