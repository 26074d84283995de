package com.calbenix.interview;

import static com.calbenix.interview.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbenix.interview.course.CourseDetailsActivity;
import com.calbenix.interview.course.CourseDetailsTrySeeActivity;
import com.calbenix.interview.crazypractice.room.TrainingRoomPlaybackActivity;
import com.calbenix.interview.crazypractice.room.TrainingRoomPlaybackViewActivity;
import com.calbenix.interview.player.VodVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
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
        Intent play = lesson(102, 0, 0, 0);
        assertEquals(VodVideoActivity.class.getName(), play.getComponent().getClassName());
        ActivityController<VodVideoActivity> vod = Robolectric.buildActivity(VodVideoActivity.class, play).setup();
        playing(vod.get());

        TextView speed = vod.get().findViewById(R.id.tv_video_speed);
        StartDriver.tap(speed);
        assertEquals("1.25X", speed.getText().toString());
        TextView now = vod.get().findViewById(R.id.tv_play_time);
        int before = seconds(now);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(seconds(now) - before >= 23); // 25 s of video in 20 s (a tick may straddle either end)

        swipe(vod.get().findViewById(R.id.fl_bottom_control_container), 400);
        vod.pause();
        idleUntil(() -> !percent(102, 3004).equals("0.0"), 5000);
    }

    /** J14: a custom mark added in the player uploads its screenshot, then the server keeps it with the uploaded
     *  picture and the note; the mark list shows it, and deleting it there removes it from the list and the server. */
    @Test
    public void markAddedWithScreenshotListedAndDeleted() throws Exception {
        CourseJobTest.buyFreeCourse102();
        VodVideoActivity vod = Robolectric.buildActivity(VodVideoActivity.class, lesson(102, 0, 0, 0)).setup().get();
        playing(vod);
        galleryKeepsScreenshot(vod);

        StartDriver.tap(vod.findViewById(R.id.tv_add_mark));
        assertTrue(vod.findViewById(R.id.mark_action_view).isShown());
        StartDriver.tap(vod.findViewById(R.id.mark_action_custom));
        StartDriver.type(vod.findViewById(R.id.mark_zidingyi_edit), "这里要复习");
        StartDriver.tap(vod.findViewById(R.id.mark_top_sure_btn));
        RecyclerView marks = vod.findViewById(R.id.mark_list_rv);
        idleUntil(() -> marks.getAdapter() != null && marks.getAdapter().getItemCount() == 1, 5000);
        assertTrue(marks().contains("/upload/mavendemo/appavatar/"));

        StartDriver.tap(vod.findViewById(R.id.img_mark));
        assertTrue(marks.isShown());
        QuestionBankJobTest.layout(marks);
        View row = marks.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("这里要复习", ((TextView) row.findViewById(R.id.item_mark_zidingyi_txt)).getText().toString());
        StartDriver.tap(row.findViewById(R.id.item_mark_dele_btn));
        idleUntil(() -> marks.getAdapter().getItemCount() == 0, 5000);
        assertTrue(marks().contains("\"courseKpointMarkList\":[]"));
    }

    /** J14: at the end of a bought lesson the player offers the next lesson and plays it; at the end of that one,
     *  whose next lesson is a handout, nothing is offered and the player stays open. */
    @Test
    public void endedLessonOffersNextPlayableOne() throws Exception {
        CourseJobTest.buyFreeCourse102();
        VodVideoActivity vod = Robolectric.buildActivity(VodVideoActivity.class, lesson(102, 0, 0, 1)).setup().get();
        playing(vod);
        View nextButton = vod.findViewById(R.id.iv_play_next_btn);
        assertEquals(View.VISIBLE, nextButton.getVisibility());
        TextView now = vod.findViewById(R.id.tv_play_time);
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return offer() != null;
        }, 20000);
        StartDriver.tap(offer().findViewById(R.id.tv_btn_go));
        assertTrue(((TextView) vod.findViewById(R.id.tv_title)).getText().toString().endsWith("角色分工"));
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return seconds(now) < 600; // the next lesson's video started
        }, 5000);
        assertEquals(View.GONE, nextButton.getVisibility());

        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return seconds(now) == 600;
        }, 20000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(offer() == null && !vod.isFinishing());
    }

    /** J14: a lesson of a course not bought, tapped on its trial page, plays for its free minute, then the tip's buy
     *  button opens the order for the course and the player closes. */
    @Test
    public void trialLessonEndsInOrder() {
        VodVideoActivity vod = trialLesson(0, VodVideoActivity.class);
        playing(vod);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.calbenix.view.dialog.CustomVideoFreeTipDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000); // the player's clock ticks on its own thread
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        StartDriver.tap(tip.findViewById(R.id.dialog_linear_sure));
        assertEquals(ConfirmOrderActivity.class.getName(),
                shadowOf(vod).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // the tip's dismissal is told by message
        assertTrue(vod.isFinishing());
    }

    /** J14: an ended live lesson of a course not bought, tapped on its trial page, replays past its first seconds,
     *  and stops at its free minute with the tip, whose buy button opens the order for the course and closes the replay. */
    @Test
    public void trialReplayStopsAtItsFreeMinute() throws Exception {
        LiveReplayActivity replay = trialLesson(1, LiveReplayActivity.class);
        playingBack(replay);
        TextView at = replay.findViewById(R.id.dv_live).findViewById(R.id.tv_play_duration);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(2000); // the replay checks the time on its own clock, once a second
        StartDriver.settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.calbenix.view.dialog.CustomVideoFreeTipDialog);
        for (int i = 0; i < 60 && seconds(at) < 60; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.calbenix.view.dialog.CustomVideoFreeTipDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000);
        assertEquals(60, seconds(at));
        StartDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_linear_sure));
        Intent order = shadowOf(replay).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(103, ((com.calbenix.model.MyOrderBean.EntityBean.OrderListBean) order.getSerializableExtra("orderBean"))
                .orderDetailsList.get(0).dataId);
        shadowOf(Looper.getMainLooper()).idle(); // the tip's dismissal is told by message
        assertTrue(replay.isFinishing());
    }

    /** J14: the page of my bought course with no live running offers 开始学习 at its first lesson above the lists;
     *  once a lesson of its second chapter is played, 继续学习 in that chapter. */
    @Test
    public void boughtCourseBannerOffersStudy() {
        com.calbenix.store.SpUtils.putUserId(1002); // owns 103, whose live has ended
        com.lzy.okgo.model.HttpHeaders headers = new com.lzy.okgo.model.HttpHeaders();
        headers.put("User-Id", "1002");
        com.lzy.okgo.OkGo.getInstance().addCommonHeaders(headers);
        CourseDetailsActivity course = myCourse(103);
        StartDriver.assertShown(course.findViewById(R.id.fl_live_tip_container));
        assertEquals("开始学习", ((TextView) course.findViewById(R.id.tv_live_tip_type)).getText().toString());
        assertEquals("第1章 第1节 应急应变题", ((TextView) course.findViewById(R.id.tv_live_tip_chapter_name)).getText().toString());
        lesson(course, 1, 0, 0); // the ended live replays
        assertEquals("继续学习", ((TextView) course.findViewById(R.id.tv_live_tip_type)).getText().toString());
        assertEquals("第2章 第1节 应急应变点评回放", ((TextView) course.findViewById(R.id.tv_live_tip_chapter_name)).getText().toString());
    }

    /** J15: a problem reported from the player is sent; leaving a lesson within five minutes closes it without
     *  asking; the rating button adds my rating (the third star touched), which the server keeps, and shows it (two
     *  points per star on the server) when the lesson is opened again. */
    @Test
    public void ratingAddedInPlayerShownLater() throws Exception {
        CourseJobTest.buyFreeCourse102();
        Intent play = lesson(102, 0, 0, 0);
        ActivityController<VodVideoActivity> quick = Robolectric.buildActivity(VodVideoActivity.class, play).setup();
        StartDriver.tap(quick.get().findViewById(R.id.tv_question_feedback)); // the player's problem feedback
        android.app.Dialog feedback = ShadowDialog.getLatestDialog();
        StartDriver.type(feedback.findViewById(R.id.et_comment_input), "画面卡顿");
        StartDriver.tap(feedback.findViewById(R.id.tv_confirm_comment));
        idleUntil(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()), 5000);
        quick.get().onBackPressed();
        assertTrue(quick.get().isFinishing());

        android.app.Dialog rate = rateDialog(play);
        touch(rate.findViewById(R.id.srb_comment_rating), 2.5f / 5);
        StartDriver.type(rate.findViewById(R.id.et_comment_input), "节奏刚好");
        StartDriver.tap(rate.findViewById(R.id.tv_confirm_comment));
        idleUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()), 5000);

        android.app.Dialog mine = rateDialog(play);
        assertEquals("节奏刚好", ((TextView) mine.findViewById(R.id.et_comment_input)).getText().toString());
        assertEquals(3f, ((com.calbenix.view.ratingbar.BaseRatingBar) mine.findViewById(R.id.srb_comment_rating))
                .getRating(), 0.01);
    }

    /** J20: my practice recordings, opened from 我的's 对练回放, list the one I joined and left; it plays back with the
     *  server's token for its room and session. */
    @Test
    public void practiceRecordingPlaysBackFromMe() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StartDriver.settle();
        StartDriver.tap(home.findViewById(R.id.frame_5));
        StartDriver.tap(home.findViewById(R.id.img_me_lm2));
        Activity mine = StartDriver.next(home, TrainingRoomPlaybackActivity.class);
        RecyclerView rows = CourseJobTest.list(mine, R.id.rv_my_live);
        StartDriver.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        idleUntil(() -> shadowOf(mine).peekNextStartedActivity() != null, 5000);
        Intent open = shadowOf(mine).peekNextStartedActivity();
        assertEquals("900001", open.getStringExtra("roomId"));
        assertEquals(32, open.getStringExtra("token").length());
        playingBack(StartDriver.next(mine, TrainingRoomPlaybackViewActivity.class));
    }

    /** J13: the lucky draw sent in the live lesson of a bought course shows its card on entering; joining it is
     *  answered by the server, and a second join is refused on the device. */
    @Test
    public void luckyDrawJoinedInLiveRoom() throws Exception {
        CourseJobTest.buyFreeCourse102();
        com.calbenix.store.SpUtils.putUserPhone("13800000001");
        LivePlayActivity room = Robolectric.buildActivity(LivePlayActivity.class, lesson(102, 1, 0, 0)).setup().get();
        TextView join = room.findViewById(R.id.tv_lucky_gift_go);
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return join.isShown();
        }, 5000);
        assertEquals("奖品：面试答题笔记", ((TextView) room.findViewById(R.id.tv_lucky_gift_name)).getText().toString());
        StartDriver.tap(join);
        idleUntil(() -> "已参与".equals(join.getText().toString()), 5000);
        assertTrue(ShadowToast.showedToast("参与成功")); // the handout tab may toast after it
        assertTrue(CourseJobTest.post("/app/lottery/insertParticipatePeople",
                "fkLotteryMainRecord=2&fkUserUser=1001").contains("您已参与"));
        StartDriver.tap(room.findViewById(R.id.lucky_and_dati_p)); // the floating entry folds the card away
        assertFalse(join.isShown());
    }

    /** J14: in an ended live lesson's replay, turned to full screen, a mark with a note is added from a screenshot
     *  of the lesson; the mark list then shows it. */
    @Test
    public void markAddedInReplayShownInList() throws Exception {
        CourseJobTest.buyFreeCourse102();
        ActivityController<LiveReplayActivity> c = Robolectric.buildActivity(LiveReplayActivity.class, lesson(102, 1, 0, 1)).setup();
        LiveReplayActivity replay = c.get();
        playingBack(replay);
        galleryKeepsScreenshot(replay);

        StartDriver.tap(replay.findViewById(R.id.iv_full_screen));
        RuntimeEnvironment.setQualifiers("+land"); // the device turns as the player asked
        c.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StartDriver.tap(replay.findViewById(R.id.tv_add_mark));
        StartDriver.tap(replay.findViewById(R.id.mark_action_custom));
        StartDriver.type(replay.findViewById(R.id.mark_zidingyi_edit), "这里要复习");
        StartDriver.tap(replay.findViewById(R.id.mark_top_sure_btn));
        RecyclerView marks = replay.findViewById(R.id.mark_list_rv);
        idleUntil(() -> marks.getAdapter() != null && marks.getAdapter().getItemCount() == 1, 5000);

        StartDriver.tap(replay.findViewById(R.id.img_mark));
        QuestionBankJobTest.layout(marks);
        View row = marks.findViewHolderForAdapterPosition(0).itemView;
        StartDriver.assertShown(row);
        assertEquals("这里要复习", ((TextView) row.findViewById(R.id.item_mark_zidingyi_txt)).getText().toString());
    }

    /** J13: a live lesson of a bought course, opened from the course page, enters its room with the
     *  sign the server makes for it; a chat message I send shows in the room's chat, beside the handout's tab.
     *  J14: an ended one replays, and leaving it records the position it played to. */
    @Test
    public void liveLessonEntersRoomAndChatsEndedOneReplays() throws Exception {
        CourseJobTest.buyFreeCourse102();
        Intent live = lesson(102, 1, 0, 0);
        LivePlayActivity room = Robolectric.buildActivity(LivePlayActivity.class, live).setup().get();
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the room's launch steps take time
            return room.getChatVM() != null;
        }, 5000);
        TextView input = room.findViewById(R.id.et_chat_input);
        StartDriver.type(input, "老师好");
        StartDriver.tap(room.findViewById(R.id.tv_send_msg));
        idleUntil(() -> {
            QuestionBankJobTest.layout(room.getWindow().getDecorView());
            return shows(room.getWindow().getDecorView(), "老师好");
        }, 5000);
        assertTrue(shows(room.getWindow().getDecorView(), "讲义")); // the lesson's handout has its tab beside the chat
        assertFalse(room.getMAllChatFragment().getView().findViewById(R.id.et_chat_input_chat).isShown()); // one 说点什么吧 bar, the room's

        Intent replay = lesson(102, 1, 0, 1);
        ActivityController<LiveReplayActivity> c = Robolectric.buildActivity(LiveReplayActivity.class, replay).setup();
        LiveReplayActivity watching = c.get();
        playingBack(watching);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        TextView at = watching.findViewById(R.id.dv_live).findViewById(R.id.tv_play_duration);
        watching.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(watching.isFinishing());
        c.pause();
        idleUntil(() -> !percent(102, 3008).equals("0.0"), 5000);
        assertEquals(seconds(at) / 6.0, Double.parseDouble(percent(102, 3008)), 0.1); // of the stand-in's 10 minutes
    }

    /** J13: the live lesson's 讲义 tab downloads the lesson's handout from the server and names it; the reader SDK
     *  served here cannot open documents, so the tab says the handout is damaged, as the other file screens do. */
    @Test
    public void liveHandoutTabDownloadsItsFile() throws Exception {
        CourseJobTest.buyFreeCourse102();
        LivePlayActivity room = Robolectric.buildActivity(LivePlayActivity.class, lesson(102, 1, 0, 0)).setup().get();
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shows(room.getWindow().getDecorView(), "讲义");
        }, 5000);
        CourseJobTest.tapText(room, "讲义");
        TextView title = room.getMJiangyiFragment().getView().findViewById(R.id.tl_title);
        idleUntil(() -> title.length() > 0, 5000);
        StartDriver.assertShown(title);
        assertEquals("3007.pdf", title.getText().toString());
        java.io.File handout = new java.io.File(com.calbenix.view.download.DownloadPath.TEMP_COURSE_VOD_PAPER_DOWNLOAD_PATH, "3007.pdf");
        try (java.io.InputStream served = new java.net.URL(System.getProperty("stub.server") + "/courseware/102/3007.pdf").openStream()) {
            org.junit.Assert.assertArrayEquals(served.readAllBytes(), java.nio.file.Files.readAllBytes(handout.toPath()));
        }
        assertTrue(ShadowToast.showedToast("讲义文件已损坏"));
    }

    // ---- helpers

    /** The player intent my bought course's page starts for a lesson (see below). */
    static Intent lesson(int courseId, int page, int chapterRow, int lessonRow) {
        return lesson(myCourse(courseId), page, chapterRow, lessonRow);
    }

    /** The page of my (only, bought) course, opened from the course list of HomeActivity's 我的 tab, once it shows
     *  the course's details (its entries do nothing before they arrive). */
    static CourseDetailsActivity myCourse(int courseId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StartDriver.settle();
        StartDriver.tap(home.findViewById(R.id.frame_5));
        RecyclerView mine = home.findViewById(R.id.rv_my_class_rcyc);
        idleUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() > 0, 5000);
        StartDriver.assertShown(mine); // lays the window out
        StartDriver.tap(mine.findViewHolderForAdapterPosition(0).itemView);
        CourseDetailsActivity course = StartDriver.next(home, CourseDetailsActivity.class);
        assertEquals(courseId, course.getIntent().getIntExtra(CourseDetailsActivity.KEY_ONLINE_COURSE_ID, 0));
        TextView name = course.findViewById(R.id.tv_course_name);
        idleUntil(() -> name.isShown() && name.length() > 0, 5000);
        return course;
    }

    /** The player intent the course page starts for a lesson of a chapter of its playback (page 0) or live (page 1)
     *  list. */
    static Intent lesson(CourseDetailsActivity course, int page, int chapterRow, int lessonRow) {
        idleUntil(() -> course.getFragments().size() > page && course.getFragments().get(page).getView() != null, 5000);
        ((androidx.viewpager.widget.ViewPager) course.findViewById(R.id.my_class_viewpage)).setCurrentItem(page);
        RecyclerView chapters = course.getFragments().get(page).getView().findViewById(R.id.rv_chapter);
        idleUntil(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() > chapterRow, 5000);
        StartDriver.tap(QuestionBankJobTest.row(chapters, chapterRow));
        View row = QuestionBankJobTest.row(chapters, chapterRow);
        RecyclerView lessons = row.findViewById(R.id.item_course_chapter_two);
        if (lessons.getVisibility() != View.VISIBLE) {
            StartDriver.tap(row.findViewById(R.id.fl_parent_title_container));
        }
        StartDriver.tap(QuestionBankJobTest.row(lessons, lessonRow));
        idleUntil(() -> shadowOf(course).peekNextStartedActivity() != null, 5000);
        return shadowOf(course).getNextStartedActivity();
    }

    /** The player the trial page of 103 (not bought; from the catalogue's 省考面试) starts for the lesson in this row
     *  of its chapters, the lesson's chapter opened first. */
    private static <T extends Activity> T trialLesson(int row, Class<T> player) {
        HomeActivity home = CourseJobTest.home(R.id.frame_4);
        CourseJobTest.tapText(home, "省考面试");
        CourseJobTest.tapRow(CourseJobTest.shownList(home, R.id.other_online_rv), 0);
        CourseDetailsTrySeeActivity trial = StartDriver.next(home, CourseDetailsTrySeeActivity.class);
        assertEquals(103, trial.getCourseId());
        RecyclerView chapters = CourseJobTest.shownList(trial, R.id.rv_chapter);
        StartDriver.tap(QuestionBankJobTest.row(chapters, row).findViewById(R.id.fl_parent_title_container));
        StartDriver.tap(QuestionBankJobTest.row(chapters, row));
        return StartDriver.next(trial, player);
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

    /** The player's showing offer of the next lesson, if any. */
    private static android.app.Dialog offer() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof com.calbenix.view.dialog.BaseTipDialog && d.isShowing()) return d;
        }
        return null;
    }

    /** My marks of lesson 3004 as the server lists them. */
    private static String marks() throws Exception {
        return CourseJobTest.post("/app/course/kpoint/queryCourseKpointMarkByUserId", "userId=1001&courseId=102&kpointId=3004");
    }

    private static android.app.Dialog rateDialog(Intent play) {
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        VodVideoActivity vod = Robolectric.buildActivity(VodVideoActivity.class, play).setup().get();
        StartDriver.tap(vod.findViewById(R.id.tv_video_comment));
        idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_comment_input) != null, 5000);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the player has the video (the stand-in's videos last ten minutes). */
    static void playing(Activity player) {
        TextView total = player.findViewById(R.id.tv_total_time);
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return total.getText().toString().endsWith("10:00");
        }, 5000);
    }

    /** Waits until a room playback shows its length (the stand-in's playbacks are there at once). */
    static void playingBack(Activity player) {
        TextView length = player.findViewById(R.id.dv_live).findViewById(R.id.tv_video_duration);
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return length.length() > 0;
        }, 5000);
    }

    /** Whether a shown text view under v has this text (a chat row, for instance). */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    static int seconds(TextView t) {
        String[] p = t.getText().toString().split(":");
        return Integer.parseInt(p[p.length - 2]) * 60 + Integer.parseInt(p[p.length - 1]);
    }

    static void swipe(View v, int dx) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx, 102, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 102, 0));
    }

    /** Touches v as a finger does (down and up) at this fraction of its width. */
    static void touch(View v, float fraction) {
        StartDriver.assertShown(v);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * fraction, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() * fraction, v.getHeight() / 2f, 0));
        StartDriver.settle();
    }

    /** The gallery keeps the screenshot the player saves there (the first picture added from this screen). */
    private static void galleryKeepsScreenshot(android.app.Activity player) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        Uri shot = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(player.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(player.getContentResolver()).registerOutputStream(shot, png);
        shadowOf(player.getContentResolver()).registerInputStreamSupplier(shot, () -> new ByteArrayInputStream(png.toByteArray()));
    }
}
