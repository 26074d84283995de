/*
 * Drives the app's start through its real screens against an in-process StubServer. It covers
 * consent, user agreement and splash on a first start up to the home screen and its tabs, declines
 * that stop the start, a second start without dialogs, a splash ad's course target, version update
 * from settings, and the consent links. Each test holds a StartDriver in try-with-resources, so
 * the server and its system property are cleared afterwards. Screens advance through launch and
 * next, which build each started activity from its recorded intent, so started screens must be
 * taken in the order they were started.
 */
package com.calbenix.interview;

import static com.calbenix.interview.StartDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calbenix.delegate.NewHomeDelegate;
import com.calbenix.interview.accurateprogress.AccurateProgressFragment;
import com.calbenix.interview.course.CourseDetailsTrySeeActivity;
import com.calbenix.interview.crazypractice.CrazyPracticeFragment;
import com.calbenix.interview.enjoystudy.EnjoyStudyFragment;
import com.calbenix.interview.me.MeFragment;
import com.calbenix.store.CacheUtils;
import com.calbenix.store.SpUtils;
import com.calbenix.uri.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

/** J01 + J02: the start from the launcher to the home screen, through the real code, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    /**
     * TABS and TAB_BUTTONS are parallel: tapping TAB_BUTTONS[i] must leave TABS.get(i) as the one
     * unhidden tab, so both must keep the same order.
     */
    private static final List<Class<?>> TABS = Arrays.asList(EnjoyStudyFragment.class, CrazyPracticeFragment.class,
            AccurateProgressFragment.class, MeFragment.class);
    private static final int[] TAB_BUTTONS = {R.id.frame_1, R.id.frame_2, R.id.frame_4, R.id.frame_5};

    /** Consent, agreement and splash on a first start; returns the home screen. */
    private static HomeActivity firstStart() {
        FirstActivity first = launch(FirstActivity.class);
        assertNotNull("privacy dialog", dialog());
        // Accepting makes FirstActivity finish and start StartActivity, which next() reads below.
        tap(R.id.btn_ok);
        assertTrue(SpUtils.getIsAgree());
        assertTrue(first.isFinishing());
        StartActivity start = next(first, StartActivity.class);
        assertNotNull("user agreement dialog", dialog());
        tap(R.id.button_yes);
        assertTrue(SpUtils.getIsClickXy());
        // Moves the app clock 2000 ms so the splash screen's timers fire; without it next() finds
        // no started screen.
        waitMs(2000);
        assertTrue(start.isFinishing());
        return next(start, HomeActivity.class);
    }

    private static Fragment shownTab(HomeActivity home) {
        // The tabs are child fragments of the NewHomeDelegate in fl_container, not of the
        // activity.
        NewHomeDelegate root = (NewHomeDelegate) home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertNotNull("NewHomeDelegate", root);
        Fragment shown = null;
        int tabs = 0;
        // Fragments not in TABS are skipped, and of the rest at most one may be unhidden. If all
        // four are hidden this returns null, and the caller's getClass fails.
        for (Fragment f : root.getChildFragmentManager().getFragments()) {
            if (!TABS.contains(f.getClass())) continue;
            tabs++;
            if (!f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = f;
            }
        }
        // All four tab fragments must exist, hidden or not.
        assertEquals(4, tabs);
        return shown;
    }

    @Test
    public void firstStartGoesFromLauncherToHomeWithFourTabs() {
        try (StartDriver app = new StartDriver()) {
            HomeActivity home = firstStart();
            // StartActivity cached the region and location lists from the server
            assertNotNull(CacheUtils.get().getAsObject("locationCache"));
            assertNotNull(CacheUtils.get().getAsObject("regionLocationCache"));
            assertEquals(View.VISIBLE, home.findViewById(R.id.bottom_navigation).getVisibility());
            // Before any tap the shown tab is CrazyPracticeFragment, index 1 of TABS.
            assertEquals(CrazyPracticeFragment.class, shownTab(home).getClass());
            for (int i = 0; i < 4; i++) {
                tap(home.findViewById(TAB_BUTTONS[i]));
                assertEquals(TABS.get(i), shownTab(home).getClass());
            }
        }
    }

    @Test
    public void decliningConsentOrAgreementFinishes() {
        try (StartDriver app = new StartDriver()) {
            // privacy: 不同意 -> notice: 不同意 closes the app's entry screen, nothing else starts
            FirstActivity first = launch(FirstActivity.class);
            // The first 不同意 declines the privacy dialog; the second declines the notice dialog it
            // brings up.
            tap(R.id.btn_no);
            tap(R.id.btn_no);
            assertTrue(first.isFinishing());
            assertFalse(SpUtils.getIsAgree());
            // null means FirstActivity started no screen at all.
            assertNull(shadowOf(first).getNextStartedActivity());

            // consent given, user agreement declined on the splash screen: it finishes without home
            first = launch(FirstActivity.class);
            tap(R.id.btn_ok);
            StartActivity start = next(first, StartActivity.class);
            tap(R.id.tv_no);
            assertTrue(start.isFinishing());
            assertFalse(SpUtils.getIsClickXy());
            // Waiting past the splash timers shows that the decline also stops the timed move to
            // home.
            waitMs(2000);
            assertNull(shadowOf(start).getNextStartedActivity());
        }
    }

    @Test
    public void secondStartSkipsTheDialogs() {
        try (StartDriver app = new StartDriver()) {
            firstStart();
            // The count is taken after the first start, so equality at the end means the second
            // start showed no consent dialog.
            int dialogs = consentDialogs();
            FirstActivity first = launch(FirstActivity.class);
            StartActivity start = next(first, StartActivity.class);
            assertEquals(View.VISIBLE, start.findViewById(R.id.ll_ad_container).getVisibility()); // the ad reply is awaited
            waitMs(2000);
            next(start, HomeActivity.class);
            assertEquals(dialogs, consentDialogs());
        }
    }

    /** A "live" ad's course page opens once the home screen is reached. */
    @Test
    public void adWithJumpTargetIsStoredAndUsedOnce() throws Exception {
        // withAds writes data.json with this ads array to a temp file and points Store at it only
        // while the server starts.
        try (StartDriver app = StartDriver.withAds(
                "[{\"imagesUrl\": \"/images/ad/start.png\", \"jump\": \"live\", \"previewUrl\": \"course/live/101\"}]")) {
            FirstActivity first = launch(FirstActivity.class);
            tap(R.id.btn_ok);
            StartActivity start = next(first, StartActivity.class);
            tap(R.id.button_yes);                       // the ad reply is in: the ad shows instead of the logo
            assertEquals(View.VISIBLE, start.findViewById(R.id.ll_ad_container).getVisibility());
            tap(start.findViewById(R.id.ll_ad_container));
            // The stored target pairs the ad's jump value live with the 101 that ends its
            // previewUrl.
            assertEquals("live-101", SpUtils.getStartAdTarget());
            HomeActivity home = next(start, HomeActivity.class); // the home screen takes the target and clears it
            assertEquals("", SpUtils.getStartAdTarget());
            CourseDetailsTrySeeActivity course = next(home, CourseDetailsTrySeeActivity.class);
            assertEquals("结构化面试精讲", ((TextView) course.findViewById(R.id.tv_course_name)).getText().toString());
        }
    }

    /** 版本更新: a start and settings find this build the newest; once the server has a newer version, settings' row
     *  shows the update dialog with its text, whose update button downloads the installer to 32edu.apk and opens it. */
    @Test
    public void versionUpdateFromSettings() throws Exception {
        try (StartDriver app = new StartDriver()) {
            HomeActivity home = firstStart();
            // During the first start no dialog with update_str appeared, because the server's
            // version was not newer.
            assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                    .noneMatch(d -> d.findViewById(R.id.update_str) != null));
            tap(home.findViewById(R.id.frame_5));
            tap(home.findViewById(R.id.iv_setting));
            SystemSettingActivity set = next(home, SystemSettingActivity.class);
            // Opening settings checks the version on its own and reports the result with this
            // toast.
            assertEquals("当前已是最新版本", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

            // From here the server reports a newer version, so the row tap brings up the update
            // dialog.
            app.server.setAppVersion(2);
            tap(set.findViewById(R.id.item_current_version));
            assertEquals("1. 修复已知问题\n2. 优化学习体验",
                    ((TextView) dialog().findViewById(R.id.update_str)).getText().toString());
            tap(R.id.tv_btn_sure);
            assertNull(dialog());
            byte[] served;
            // The installer is fetched from the server directly, so the downloaded file can be
            // compared byte for byte.
            try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:" + app.server.port()
                    + "/upload/app/32edu.apk").openStream()) {
                served = in.readAllBytes();
            }
            java.io.File apk = new java.io.File(set.getExternalFilesDir(null), "32edu.apk");
            org.junit.Assert.assertArrayEquals(served, java.nio.file.Files.readAllBytes(apk.toPath()));
            // After the download the app starts an ACTION_VIEW intent on the saved file.
            android.content.Intent open = shadowOf(set).getNextStartedActivity();
            assertEquals(android.content.Intent.ACTION_VIEW, open.getAction());
            assertTrue(open.getData().getPath().endsWith("/32edu.apk"));
        }
    }

    /** Taps the link that reads label in the text view tv (which must be shown). */
    private static void tapLink(TextView tv, String label) {
        assertShown(tv);
        // The cast needs text with spans; a plain String text fails here with ClassCastException.
        Spanned text = (Spanned) tv.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // The label must equal the span's covered text exactly, book-title marks included.
            if (label.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                // Calls the span's own click handler on tv, then settles so the screen it starts
                // is recorded.
                span.onClick(tv);
                settle();
                return;
            }
        }
        // With no matching link, the test fails with the whole text in the message.
        throw new AssertionError("no link " + label + " in " + text);
    }

    @Test
    public void consentLinksOpenTheirPagesOnce() {
        try (StartDriver app = new StartDriver()) {
            FirstActivity first = launch(FirstActivity.class);
            tapLink(dialog().findViewById(R.id.tv_content), "《隐私权政策》");
            assertEquals(com.calbenix.baseweb.BaseWebActivity.class.getName(),
                    shadowOf(first).getNextStartedActivity().getComponent().getClassName());
            // A second read returning null shows that the one tap started exactly one screen.
            assertNull("the privacy page opens once", shadowOf(first).getNextStartedActivity());
            tap(R.id.btn_ok);
            StartActivity start = next(first, StartActivity.class);
            tapLink(dialog().findViewById(R.id.tv_subtitle), "《用户协议》");
            AgreementActivity page = next(start, AgreementActivity.class);
            // ShadowWebView keeps the last URL that the page's WebView loaded.
            assertEquals(Address.INSTANCE.getUSER_AGREEMENT(),
                    ((ShadowWebView) org.robolectric.shadow.api.Shadow.extract(page.findViewById(R.id.wv_content))).getLastLoadedUrl());
            assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        }
    }
}
