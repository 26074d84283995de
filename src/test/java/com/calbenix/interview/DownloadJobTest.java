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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.calbenix.application.InterviewApplication;
import com.calbenix.interview.course.CourseDetailsActivity;
import com.calbenix.interview.me.CourseDownLoadForPdfFragment;
import com.calbenix.interview.me.CourseDownLoadManagerActivity;
import com.calbenix.view.download.DownloadPath;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import cn.woblog.android.downloader.domain.DownloadInfo;

import java.io.File;
import java.nio.file.Files;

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
        Activity course = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent().putExtra(CourseDetailsActivity.KEY_ONLINE_COURSE_ID, 102)).setup().get();
        idleUntil(() -> course.findViewById(R.id.fl_bought_paper_container).isShown(), 5000);
        course.findViewById(R.id.fl_bought_paper_container).performClick();
        Activity papers = Robolectric.buildActivity(PaperDownloadActivity.class,
                shadowOf(course).getNextStartedActivity()).setup().get();
        RecyclerView rows = CourseJobTest.list(papers, R.id.rv_paper);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_parent_title_container).performClick();
        CourseJobTest.click(rows, 1); // the chapter opened: its handout lesson
        Intent open = shadowOf(papers).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), open.getComponent().getClassName());

        File fetched = new File(DownloadPath.TEMP_COURSE_VOD_PAPER_DOWNLOAD_PATH, "3006.pdf");
        fetched.delete();
        Activity pdf = Robolectric.buildActivity(PdfViewActivity.class, open).setup().get();
        idleUntil(() -> fetched.length() > 0, 5000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(new String(Files.readAllBytes(fetched.toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertFalse(pdf.isFinishing()); // the renderer fails off the main thread; the screen stays
        assertNull(ShadowToast.getTextOfLatestToast());

        // kept for offline use: the downloader fetches it, the manager lists it under handouts
        online();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        TextView keep = pdf.findViewById(R.id.tv_confirm);
        assertEquals("下载", keep.getText().toString());
        keep.performClick();
        idleUntil(() -> "导出".equals(keep.getText().toString()), 5000);
        String kept = ((PdfViewActivity) pdf).getPaperDownloadPath();
        assertTrue(new File(kept).length() > 0);

        FragmentActivity manager = Robolectric.buildActivity(CourseDownLoadManagerActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) manager.findViewById(R.id.vp_kcdl)).setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView handouts = handoutRows(manager);
        CourseJobTest.click(handouts, 0);
        assertEquals(CacheDetailsForPdfActivity.class.getName(),
                shadowOf(manager).getNextStartedActivity().getComponent().getClassName());

        // a kept file that vanished is forgotten at the next start
        assertTrue(new File(kept).delete());
        Robolectric.buildActivity(StartActivity.class).setup();
        for (DownloadInfo info : InterviewApplication.Companion.getDownloader().findAllDownloaded()) {
            assertNotEquals(kept, info.getPath());
        }
    }

    /** The handouts page's list (each page of the manager has a list of the same id). */
    private static RecyclerView handoutRows(FragmentActivity manager) {
        for (androidx.fragment.app.Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseDownLoadForPdfFragment && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.rv_download_course);
                idleUntil(() -> rv.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                        && !((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty(), 5000);
                QuestionBankJobTest.layout(rv);
                return rv;
            }
        }
        throw new AssertionError("no handouts page");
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
