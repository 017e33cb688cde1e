/*
 * Loads the course list from the server, follows its first row to CourseActivity and then
 * PlayActivity, and checks the no-network overlay when the server is stopped. The list fills
 * asynchronously, so each step waits for rows or for the overlay's visibility instead of asserting
 * at once.
 */
package com.zenreria.app.auxiliarypolice.server;

import static com.zenreria.app.auxiliarypolice.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.activity.CourseActivity;
import com.zenreria.app.auxiliarypolice.activity.CourseListActivity;
import com.zenreria.app.auxiliarypolice.activity.PlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.server.AppServer;

/** Courses: CourseListActivity from the server → CourseActivity → PlayActivity; the no-network overlay. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest extends ServerTests {

    private CourseListActivity openList() {
        return start(CourseListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class));
    }

    @Test
    public void rowOpensTheCourseAndItsVideo() {
        CourseListActivity list = openList();
        // The server serves three courses.
        waitFor("rows", () -> list.recycleContent.getChildCount() == 3);
        TextView title = list.recycleContent.getChildAt(0).findViewById(R.id.tv_video_title);
        assertEquals("公共基础知识精讲", title.getText().toString());
        list.recycleContent.getChildAt(0).performClick();

        CourseActivity course = next(list, CourseActivity.class);
        // The course screen gets type "3" and the row's title; its study button passes the row's
        // index URL and title on to the player.
        assertEquals("3", course.type);
        assertEquals("公共基础知识精讲", ((TextView) course.findViewById(R.id.tv_course_name)).getText().toString());
        click(course, R.id.tv_study);
        PlayActivity play = next(course, PlayActivity.class);
        assertEquals(list.courseList.get(0).getIndexUrl(), play.url);
        assertEquals("公共基础知识精讲", play.videoPlayer.getTitleTextView().getText().toString());
    }

    @Test
    public void serverDownShowsTheOverlayThenReloadAndPullToRefreshAskAgain() throws Exception {
        // With the server gone, the first load fails, which shows the overlay and a network-error
        // toast.
        server.stop();
        server = null;
        CourseListActivity list = openList();
        waitFor("overlay", () -> list.noNetwork.getVisibility() == View.VISIBLE);
        assertEquals("网络错误", toast());

        // Restarting the server and tapping reload fetches the three rows and hides the overlay.
        server = AppServer.start(8080);
        click(list, R.id.restart);
        waitFor("reloaded", () -> list.courseList.size() == 3 && list.noNetwork.getVisibility() == View.GONE);

        server.stop();
        server = null;
        // The main looper is advanced one second so the started refresh can send its request. The
        // failure shows the overlay again but keeps the rows already loaded.
        list.refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("refresh failed", () -> list.noNetwork.getVisibility() == View.VISIBLE);
        assertEquals(3, list.courseList.size());
    }
}
