package com.calbenix.interview;

import static com.calbenix.interview.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbenix.interview.course.CourseDetailsActivity;
import com.calbenix.interview.player.VodVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Watching: J14 recorded lessons and replays, J13 live class, J15 rating, J20 practice-room playbacks. */
@RunWith(RobolectricTestRunner.class)
public class WatchJobTest {

    @Before
    public void logIn() {
        new CourseJobTest().logIn();
    }

    /** J14: a bought course's recorded lesson plays (token from the server), the speed button steps the rate,
     *  and a seek by swipe is recorded as the lesson's progress when the player pauses. */
    @Test
    public void recordedLessonPlaysAtSpeedAndRecordsProgress() throws Exception {
        CourseJobTest.buyFreeCourse102();
        Intent play = lesson(102, 0);
        assertEquals(VodVideoActivity.class.getName(), play.getComponent().getClassName());
        ActivityController<VodVideoActivity> vod = Robolectric.buildActivity(VodVideoActivity.class, play).setup();
        TextView total = vod.get().findViewById(R.id.tv_total_time);
        idleUntil(() -> total.getText().toString().endsWith("01:00"), 5000);

        TextView speed = vod.get().findViewById(R.id.tv_video_speed);
        speed.performClick();
        assertEquals("1.25X", speed.getText().toString());
        TextView now = vod.get().findViewById(R.id.tv_play_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("00:05", now.getText().toString().substring(now.length() - 5));

        swipe(vod.get().findViewById(R.id.fl_bottom_control_container), 400);
        vod.pause();
        idleUntil(() -> !percent(102, 3004).equals("0.0"), 5000);
    }

    // ---- helpers

    /** The player intent the bought course's page starts for the first lesson of its chapter. */
    static Intent lesson(int courseId, int chapterRow) {
        Activity course = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent().putExtra(CourseDetailsActivity.KEY_ONLINE_COURSE_ID, courseId)).setup().get();
        RecyclerView chapters = CourseJobTest.list(course, R.id.rv_chapter);
        CourseJobTest.click(chapters, chapterRow);
        View row = chapters.findViewHolderForAdapterPosition(chapterRow).itemView;
        RecyclerView lessons = row.findViewById(R.id.item_course_chapter_two);
        if (lessons.getVisibility() != View.VISIBLE) {
            row.findViewById(R.id.fl_parent_title_container).performClick();
            QuestionBankJobTest.layout(chapters);
        }
        QuestionBankJobTest.clickRow(lessons, 0);
        idleUntil(() -> shadowOf(course).peekNextStartedActivity() != null, 5000);
        return shadowOf(course).getNextStartedActivity();
    }

    /** A lesson's progress as the course page reads it from the server. */
    static String percent(int courseId, int lessonId) {
        try {
            String info = CourseJobTest.post("/app/course/courseInfo", "userId=1001&courseId=" + courseId);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"id\":" + lessonId + ",.*?\"percent\":([0-9.]+)")
                    .matcher(info);
            return m.find() ? m.group(1) : "none";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void swipe(View v, int dx) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx, 102, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 102, 0));
    }
}
