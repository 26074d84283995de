package com.calbenix.interview;

import static com.calbenix.interview.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.calbenix.application.InterviewApplication;
import com.calbenix.interview.course.CourseDetailsActivity;
import com.calbenix.interview.me.CourseDownLoadForPdfFragment;
import com.calbenix.interview.me.CourseDownLoadFragment;
import com.calbenix.interview.me.CourseDownLoadManagerActivity;
import com.calbenix.interview.player.VodVideoActivity;
import com.calbenix.view.download.DownloadPath;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import cn.woblog.android.downloader.domain.DownloadInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** J28: handouts and lessons kept for offline use, and the downloads manager. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobTest {

    @Before
    public void logIn() {
        new CourseJobTest().logIn();
    }

    /** J28: a bought course's handout list opens a handout, which the viewer fetches from the file server (its native
     *  PDF renderer is absent here and fails in the background; the screen stays open); keeping it downloads it for
     *  offline use, the downloads manager lists it, and once its file vanished the next start forgets it. */
    @Test
    public void handoutViewedKeptListedAndForgottenWhenGone() throws Exception {
        CourseJobTest.buyFreeCourse102();
        Activity course = WatchJobTest.myCourse(102);
        StartDriver.tap(course.findViewById(R.id.fl_bought_paper_container));
        Activity papers = Robolectric.buildActivity(PaperDownloadActivity.class,
                shadowOf(course).getNextStartedActivity()).setup().get();
        RecyclerView rows = CourseJobTest.list(papers, R.id.rv_paper);
        StartDriver.assertShown(rows); // lays the window out
        StartDriver.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_parent_title_container));
        StartDriver.tap(rows.findViewHolderForAdapterPosition(1).itemView); // the chapter opened: its handout lesson
        Intent open = shadowOf(papers).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), open.getComponent().getClassName());

        File fetched = new File(DownloadPath.TEMP_COURSE_VOD_PAPER_DOWNLOAD_PATH, "3006.pdf");
        fetched.delete();
        Activity pdf = Robolectric.buildActivity(PdfViewActivity.class, open).setup().get();
        idleUntil(() -> fetched.length() > 0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(new String(Files.readAllBytes(fetched.toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertFalse(pdf.isFinishing()); // the renderer fails off the main thread; the screen stays
        assertNull(ShadowToast.getTextOfLatestToast());

        // kept for offline use: the downloader fetches it, the manager lists it under handouts
        online();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        TextView keep = pdf.findViewById(R.id.tv_confirm);
        assertEquals("下载", keep.getText().toString());
        StartDriver.tap(keep);
        idleUntil(() -> "导出".equals(keep.getText().toString()), 5000);
        String kept = ((PdfViewActivity) pdf).getPaperDownloadPath();
        assertTrue(new File(kept).length() > 0);

        // exported: 导出 offers the share targets; WeChat takes the kept file to the system's share chooser
        StartDriver.tap(keep);
        StartDriver.tap(R.id.ll_wechat_share);
        Intent chooser = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        FragmentActivity manager = Robolectric.buildActivity(CourseDownLoadManagerActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) manager.findViewById(R.id.vp_kcdl)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView handouts = pageRows(manager, CourseDownLoadForPdfFragment.class);
        StartDriver.tap(handouts.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(CacheDetailsForPdfActivity.class.getName(),
                shadowOf(manager).getNextStartedActivity().getComponent().getClassName());

        // a kept file that vanished is forgotten at the next start
        assertTrue(new File(kept).delete());
        Robolectric.buildActivity(StartActivity.class).setup();
        for (DownloadInfo info : InterviewApplication.Companion.getDownloader().findAllDownloaded()) {
            assertNotEquals(kept, info.getPath());
        }
    }

    /** J28: a handout lesson on a course's chapter list (102's trial page, from the search) downloads into the paper folder. */
    @Test
    public void chapterListHandoutDownloadsIntoPaperFolder() {
        com.calbenix.store.SpUtils.putUserId(1002); // does not own 102 (the other tests' demo user may)
        com.lzy.okgo.model.HttpHeaders headers = new com.lzy.okgo.model.HttpHeaders();
        headers.put("User-Id", "1002");
        com.lzy.okgo.OkGo.getInstance().addCommonHeaders(headers);
        online();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        HomeActivity home = CourseJobTest.home(R.id.frame_4);
        StartDriver.tap(home.findViewById(R.id.img_search));
        RecommendSearchActivity search = StartDriver.next(home, RecommendSearchActivity.class);
        StartDriver.type(search.findViewById(R.id.et_search_input), "小组讨论");
        ((TextView) search.findViewById(R.id.et_search_input)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        CourseJobTest.tapRow(CourseJobTest.shownList(search, R.id.rv_search_result_3), 0);
        Activity trial = StartDriver.next(search, com.calbenix.interview.course.CourseDetailsTrySeeActivity.class);
        RecyclerView chapters = CourseJobTest.shownList(trial, R.id.rv_chapter);
        StartDriver.tap(QuestionBankJobTest.row(chapters, 0).findViewById(R.id.fl_parent_title_container));
        StartDriver.tap(QuestionBankJobTest.row(chapters, 3)); // 讨论角色讲义, the chapter's handout
        idleUntil(() -> "查看讲义".equals(text(chapters, 3, R.id.tv_video_type)), 5000);
        DownloadInfo kept = null;
        for (DownloadInfo info : InterviewApplication.Companion.getDownloader().findAllDownloaded()) {
            if (info.getUri().endsWith("/3006.pdf")) kept = info;
        }
        assertEquals(new File(DownloadPath.COURSE_VOD_PAPER_DOWNLOAD_PATH), new File(kept.getPath()).getParentFile());
        assertTrue(new File(kept.getPath()).length() > 0);
    }

    /** J28: a bought course's download entry lists its lessons; a chosen recorded lesson is fetched by the BaiJiaYun
     *  downloader with the server's token; in the downloading list it pauses (no bytes come while paused) and resumes
     *  to the end; the videos page of the downloads manager then lists the course, whose lesson plays from the cache
     *  and is deleted with its file. */
    @Test
    public void lessonDownloadedPausedResumedPlayedAndDeleted() throws Exception {
        CourseJobTest.buyFreeCourse102();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        Activity course = WatchJobTest.myCourse(102);
        StartDriver.tap(course.findViewById(R.id.fl_bought_download_container));
        Activity choose = QuestionBankJobTest.open(course, CourseDownloadActivity.class);
        RecyclerView lessons = CourseJobTest.list(choose, R.id.rv_course_chapter);
        StartDriver.assertShown(lessons); // lays the window out
        StartDriver.tap(lessons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_parent_title_container));
        StartDriver.tap(lessons.findViewHolderForAdapterPosition(0).itemView); // the chapter opened: its recorded lesson chosen
        // Confirming starts an endless shake of the downloads button, which the tap on it stops. Left to itself,
        // Robolectric moves the clock a frame on for each frame drawn, so while the confirming tap settled the shake
        // ran the stand-in's one-second steps to the end; paused, frames wait for the clock, as on a device.
        ShadowChoreographer.setPaused(true);
        StartDriver.tap(choose.findViewById(R.id.tv_confirm_download));
        StartDriver.tap(choose.findViewById(R.id.tv_addition_button)); // to my downloads; stops the button's shake
        ShadowChoreographer.setPaused(false);
        StartDriver.waitMs(ShadowChoreographer.getFrameDelay().toMillis()); // the frame asked for meanwhile
        idleUntil(() -> "正在缓存".equals(text(lessons, 0, R.id.tv_download_status)), 5000);
        Activity result = QuestionBankJobTest.open(choose, CourseDownloadResultActivity.class);
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_downloading_count)).getText().toString());
        // the unfinished lesson is counted as downloading only, not listed as downloaded
        RecyclerView downloaded = result.findViewById(R.id.rv_download_course);
        assertTrue("listed as downloaded", ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) downloaded.getAdapter()).getData().isEmpty());
        StartDriver.tap(result.findViewById(R.id.tv_view_downloading));
        Activity downloading = QuestionBankJobTest.open(result, CourseDownloadManagerActivity.class);
        RecyclerView tasks = CourseJobTest.list(downloading, R.id.rv_download_info);
        QuestionBankJobTest.layout(tasks);
        View row = tasks.findViewHolderForAdapterPosition(0).itemView;
        ProgressBar progress = row.findViewById(R.id.pb_download_progress);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartDriver.tap(row.findViewById(R.id.iv_download_control)); // pause
        assertEquals("缓存暂停", text(tasks, 0, R.id.tv_download_status));
        int sofar = progress.getProgress();
        assertTrue(sofar > 0 && sofar < 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(sofar, progress.getProgress());
        StartDriver.tap(row.findViewById(R.id.iv_download_control)); // resume
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在缓存", text(tasks, 0, R.id.tv_download_status));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, tasks.getAdapter().getItemCount()); // finished rows leave the list

        FragmentActivity manager = Robolectric.buildActivity(CourseDownLoadManagerActivity.class).setup().get();
        StartDriver.tap(pageRows(manager, CourseDownLoadFragment.class).findViewHolderForAdapterPosition(0).itemView);
        Activity cache = QuestionBankJobTest.open(manager, CacheDetailsActivity.class);
        RecyclerView cached = CourseJobTest.list(cache, R.id.rv_cache_details);
        idleUntil(() -> text(cached, 0, R.id.tv_chapter_name).equals("第1章 第1节 开场与陈述"), 5000);
        StartDriver.assertShown(cached);
        StartDriver.tap(cached.findViewHolderForAdapterPosition(0).itemView);
        Intent play = shadowOf(cache).getNextStartedActivity();
        assertEquals(VodVideoActivity.class.getName(), play.getComponent().getClassName());
        File file = new File(((com.baijiayun.download.DownloadModel) play.getSerializableExtra("videoDownloadInfo")).targetName);
        assertEquals(1024 * 1024, file.length());

        StartDriver.tap(cache.findViewById(R.id.tv_addition_button)); // manage
        StartDriver.assertShown(cached);
        StartDriver.tap(cached.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete_download));
        assertEquals("共0个缓存", ((TextView) cache.findViewById(R.id.tv_cache_count)).getText().toString());
        assertFalse(file.exists());
    }

    private static String text(RecyclerView rows, int pos, int id) {
        QuestionBankJobTest.layout(rows);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(pos);
        return row == null ? "" : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** The list of the manager's page of that class (each page has a list of the same id). */
    private static RecyclerView pageRows(FragmentActivity manager, Class<?> page) {
        for (androidx.fragment.app.Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.rv_download_course);
                idleUntil(() -> rv.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                        && !((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty(), 5000);
                QuestionBankJobTest.layout(rv);
                return rv;
            }
        }
        throw new AssertionError("no such page");
    }

    /** The device on Wi-Fi (Robolectric's default network has no internet capability). */
    static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
