package com.calbenix.interview;

import static com.calbenix.interview.StartDriver.next;
import static com.calbenix.interview.StartDriver.settle;
import static com.calbenix.interview.StartDriver.tap;
import static com.calbenix.interview.StartDriver.waitMs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenix.interview.crazypractice.CrazyRealTestPaperInfoActivity;
import com.calbenix.interview.crazypractice.CrazyTestInfoActivity;
import com.calbenix.interview.crazypractice.CrazyTestInfoActivityTwo;
import com.calbenix.interview.crazypractice.CrazyTestPreviewInfoActivity;
import com.calbenix.interview.crazypractice.tiku.CrazyAnswerActivity;
import com.calbenix.interview.crazypractice.tiku.CrazyTikuTestHistoryActivity;
import com.calbenix.interview.crazypractice.view.CrazyTestInfoItemFragment;
import com.calbenix.model.CrazyTestInfoModel;
import com.pulltorefreshview.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

/**
 * J17 question bank, each part from the home screen's 疯狂训练 tab and its 题库 page: test points, a mock answer played
 * back from 练习记录, real papers with a voice answer (recorded, previewed, reviewed, submitted, then listed in 练习记录
 * with its detail page), a mock paper of the size asked for in examiner mode, and the answer's five-minute limit.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class QuestionBankJobTest {

    @Before
    public void logIn() {
        AppTestSupport.demoUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /** Test point -> its interview questions -> the question's page (answer, analysis tabs). */
    @Test
    public void a_testPoints() {
        HomeActivity home = home();
        View tiku = tikuPage(home);
        RecyclerView tree = shown(tiku, R.id.test_list_recyc);
        waitFor(() -> tree.getAdapter().getItemCount() == 4); // header + 3 test points
        View point = row(tree, 1);
        assertEquals("综合分析", ((TextView) point.findViewById(R.id.tv_item_name)).getText().toString());
        tap(point.findViewById(R.id.ll_item));
        DaiLiTwoActivity points = next(home, DaiLiTwoActivity.class);
        RecyclerView rows = ((PullToRefreshRecyclerView) points.findViewById(R.id.rv_interview_test)).getRecyclerView();
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        tap(row(rows, 0));
        // the home screen's receiver opens the question through the proxy screen
        DaiLiTwoActivity proxy = next(home, DaiLiTwoActivity.class);
        CrazyRealTestPaperInfoActivity info = next(proxy, CrazyRealTestPaperInfoActivity.class);
        assertShows(info, "躺平");
        // the question's picture, served by the stand-in, is loaded into the text
        TextView text = shown(info.getWindow().getDecorView(), R.id.rt_choice_question_content);
        waitFor(() -> ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class)[0].getDrawable().getBounds().width() > 0);
        tapText(info, "试题解析");
        assertShows(info, "辩证看待现象");
    }

    /** 全真模拟 of one question in voice mode: the answer is reviewed, uploaded and submitted, and 练习记录's detail page
     *  plays the recording back. (It runs before the parts that use the review connection: Robolectric leaves their
     *  screens open, so the connection would stay open, and an answer screen that finds it open is not answered.) */
    @Test
    public void b_mockAnswerPlaysBack() throws IOException {
        HomeActivity home = home();
        CrazyCreateRealTestPaperActivity create = voiceMock(home);
        tap(create.findViewById(R.id.test_count_txt_p));
        tap(dialogView(R.id.crazy_create_bottom_item1_txt_P)); // 1道题
        tap(create.findViewById(R.id.tv_create_btn));
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        ActivityController<CrazyAnswerActivity> c = Robolectric.buildActivity(CrazyAnswerActivity.class,
                shadowOf(create).getNextStartedActivity()).setup();
        CrazyAnswerActivity answer = c.get();
        settle();
        tap(answer.findViewById(R.id.audio_answer_view));
        waitMs(12_000);
        String recorded = ((TextView) answer.findViewById(R.id.tv_used_time)).getText().toString().substring(0, 5);
        tap(answer.findViewById(R.id.audio_answer_view));
        for (int i = 0; i < 30 && !answer.isFinishing(); i++) waitMs(500); // submitted once the review and upload are in
        assertTrue(answer.isFinishing());
        c.pause().stop().destroy(); // as the system ends a finished screen: its review connection closes

        tapText(tikuPage(home), "练习记录");
        Activity history = next(home, CrazyTikuTestHistoryActivity.class);
        RecyclerView records = list(history.findViewById(R.id.rv_interview_dati_history));
        waitFor(() -> records.getAdapter().getItemCount() > 0);
        tap(row(records, 0).findViewById(R.id.watch_info_txt));
        CrazyTestInfoActivity info = next(history, CrazyTestInfoActivity.class);
        assertShows(info, "00:00/" + recorded);
        playsBack(info);
    }

    /** The detail page plays its recording from the address it was given, which the stand-in serves (Robolectric's
     *  player, standing for the device's decoder, is told the recording's length there): the shown time runs past
     *  00:00, and a second tap pauses it. */
    static void playsBack(CrazyTestInfoActivity info) throws IOException {
        CrazyTestInfoModel answer = null;
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof CrazyTestInfoItemFragment) answer = (CrazyTestInfoModel) f.requireArguments().getSerializable("KEY_MODEL");
        }
        String url = answer.getSubjectDetailsVoiceUrlShow();
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, served.getResponseCode());
        served.disconnect();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url),
                new ShadowMediaPlayer.MediaInfo(Integer.parseInt(answer.getLengthOfTime()) * 1000, 0));
        View decor = info.getWindow().getDecorView();
        TextView time = shown(decor, R.id.tv_voice_time);
        tap(shown(decor, R.id.rl_audio_answer_success));
        waitMs(3000);
        String playing = time.getText().toString();
        assertFalse(playing, playing.startsWith("00:00/"));
        tap(shown(decor, R.id.rl_audio_answer_success));
        waitMs(3000);
        assertEquals(playing, time.getText().toString());
    }

    /** 真题狂练: area -> year -> paper -> question page; answered by voice, previewed, reviewed and submitted; the
     *  question page and 练习记录 list the answer, each with its detail page. Examiner mode shows on the turned screen. */
    @Test
    public void b_realPaperVoiceAnswer() throws IOException {
        HomeActivity home = home();
        tapText(tikuPage(home), "真题狂练");
        Activity area = next(home, RealListAreaActivity.class);
        RecyclerView areas = list(area.findViewById(R.id.rv_my_live));
        waitFor(() -> areas.getAdapter().getItemCount() == 3);
        tap(row(areas, 1)); // 江苏
        Activity year = next(area, RealListYearActivity.class);
        RecyclerView years = list(year.findViewById(R.id.rv_my_live));
        waitFor(() -> years.getAdapter().getItemCount() > 0);
        tap(row(years, 0)); // 不限
        Activity papers = next(year, RealListPaperListActivity.class);
        RecyclerView paperRows = list(papers.findViewById(R.id.rv_my_live));
        waitFor(() -> paperRows.getAdapter().getItemCount() == 1);
        assertEquals("2022年江苏省考面试真题", ((TextView) row(paperRows, 0).findViewById(R.id.tv_paper_name)).getText().toString());
        tap(row(paperRows, 0));
        Activity detail = next(papers, RealListPaperListDetailActivity.class);
        RecyclerView questions = list(detail.findViewById(R.id.rv_my_live));
        waitFor(() -> questions.getAdapter().getItemCount() > 0);
        tap(row(questions, 0).findViewById(R.id.btn_submit));
        CrazyRealTestPaperInfoActivity page = next(detail, CrazyRealTestPaperInfoActivity.class);
        assertShows(page, "社区工作人员");

        // 开始答题 opens the answer screen in examiner mode: it turns the screen, then shows the mode
        tap(shown(page.getWindow().getDecorView(), R.id.crazy_start_test));
        ActivityController<CrazyAnswerActivity> answerScreen = Robolectric.buildActivity(CrazyAnswerActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        CrazyAnswerActivity answer = answerScreen.get();
        settle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, answer.getRequestedOrientation());
        turn(answerScreen, "land");
        assertEquals("考官模式", ((TextView) answer.findViewById(R.id.mode_text)).getText().toString());
        // switch to voice mode; the screen turns back
        tap(answer.findViewById(R.id.switch_mode_view));
        tap(dialogView(R.id.rb_audio));
        turn(answerScreen, "port");
        assertTrue(answer.findViewById(R.id.audio_parent_view).isShown());

        // record 12 s: the recognizer hands back what it computed from the recording, the preview opens
        tap(answer.findViewById(R.id.audio_answer_view));
        waitMs(12_000);
        String recorded = ((TextView) answer.findViewById(R.id.tv_used_time)).getText().toString().substring(0, 5);
        tap(answer.findViewById(R.id.audio_answer_view));
        CrazyTestPreviewInfoActivity preview = next(answer, CrazyTestPreviewInfoActivity.class);
        tap(preview.findViewById(R.id.tv_create_btn));
        for (int i = 0; i < 30 && !"提交成功".equals(ShadowToast.getTextOfLatestToast()); i++) waitMs(500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertShows(preview, "暂无AI点评");
        tap(preview.findViewById(R.id.iv_back));
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());

        // the question page lists the answer; its detail page
        tap(row(questions, 0).findViewById(R.id.btn_submit));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ActivityController<CrazyRealTestPaperInfoActivity> page2Screen = Robolectric.buildActivity(CrazyRealTestPaperInfoActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        Activity page2 = page2Screen.get();
        settle();
        RecyclerView mine = shown(page2.getWindow().getDecorView(), R.id.rv_interview_dati_history);
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() > 0);
        tap(row(mine, 0).findViewById(R.id.watch_info_txt));
        page2Screen.pause().stop(); // covered by the detail page
        assertShows(next(page2, CrazyTestInfoActivityTwo.class), "暂无AI点评");
        // back from the detail page, the question page is kept as left: not fetched and rebuilt anew
        page2Screen.restart().resume();
        settle();
        assertTrue("the question page was rebuilt", mine.isShown() && mine.getAdapter().getItemCount() > 0);

        // 练习记录 lists it too; its detail page plays the recording back
        tapText(tikuPage(home), "练习记录");
        Activity history = next(home, CrazyTikuTestHistoryActivity.class);
        RecyclerView records = list(history.findViewById(R.id.rv_interview_dati_history));
        waitFor(() -> records.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(records, 0)).contains("社区工作人员"));
        tap(row(records, 0).findViewById(R.id.watch_info_txt));
        CrazyTestInfoActivity info = next(history, CrazyTestInfoActivity.class);
        assertShows(info, "00:00/" + recorded);
        playsBack(info);
    }

    /** 全真模拟: the guide, then a paper of the count asked for, in examiner mode with the question read aloud. */
    @Test
    public void c_mockPaper() {
        HomeActivity home = home();
        tapText(tikuPage(home), "全真模拟");
        CrazyCreateRealTestPaperActivity create = next(home, CrazyCreateRealTestPaperActivity.class);
        tap(create.findViewById(R.id.tv_watch));
        next(create, CrazyCreateRealTestPaperGuideActivity.class);
        tap(create.findViewById(R.id.rb_test_type_kaoguan));
        tap(create.findViewById(R.id.rb_answer_type_audio)); // 考官读题
        tap(create.findViewById(R.id.test_count_txt_p));
        tap(dialogView(R.id.crazy_create_bottom_item2_txt_P)); // 2道题
        assertEquals("2道题", ((TextView) create.findViewById(R.id.test_count_txt)).getText().toString());
        tap(create.findViewById(R.id.tv_create_btn));
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        List<?> picked = (List<?>) shadowOf(create).peekNextStartedActivity().getSerializableExtra("KEY_QUESTION");
        assertEquals(2, picked.size());
        ActivityController<CrazyAnswerActivity> c = Robolectric.buildActivity(CrazyAnswerActivity.class,
                shadowOf(create).getNextStartedActivity()).setup();
        settle();
        turn(c, "land");
        assertEquals("考官模式", ((TextView) c.get().findViewById(R.id.mode_text)).getText().toString());
        // the examiner reads the question aloud for the time the text takes
        waitFor(() -> "正在播报".equals(ShadowToast.getTextOfLatestToast()));
        waitMs(500);
        assertEquals("正在播报", ShadowToast.getTextOfLatestToast());
        waitMs(30_000);
        assertEquals("结束播报", ShadowToast.getTextOfLatestToast());
    }

    /** 全真模拟 opened from home's 题库 page, voice mode chosen. */
    private static CrazyCreateRealTestPaperActivity voiceMock(HomeActivity home) {
        tapText(tikuPage(home), "全真模拟");
        CrazyCreateRealTestPaperActivity create = next(home, CrazyCreateRealTestPaperActivity.class);
        tap(create.findViewById(R.id.rb_test_type_yuyin));
        return create;
    }

    /** An answer records for at most five minutes. */
    @Test
    public void d_fiveMinuteLimit() {
        CrazyCreateRealTestPaperActivity create = voiceMock(home());
        tap(create.findViewById(R.id.tv_create_btn));
        CrazyAnswerActivity answer = next(create, CrazyAnswerActivity.class);
        tap(answer.findViewById(R.id.audio_answer_view));
        TextView used = answer.findViewById(R.id.tv_used_time);
        for (int s = 0; s < 330 && !used.getText().toString().startsWith("05:00"); s++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("05:00 / 05:00", used.getText().toString());
        waitMs(5000);
        assertEquals("05:00 / 05:00", used.getText().toString());
    }

    // ---- helpers, also used by the other practice tests

    /** The home screen as the app opens it after the start, on its 疯狂训练 tab. */
    static HomeActivity home() {
        online();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        tap(home.findViewById(R.id.frame_2));
        return home;
    }

    /** Robolectric's network has no internet; the device here is online. */
    static void online() {
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The 题库 page of the 疯狂训练 tab, chosen by its tab title. */
    static View tikuPage(HomeActivity home) {
        tapText(home, "题库");
        waitMs(500);
        return pageOf(shown(home.getWindow().getDecorView(), R.id.test_list_recyc));
    }

    private static View pageOf(View v) {
        View page = v;
        while (page.getParent() instanceof View && !(page.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            page = (View) page.getParent();
        }
        return page;
    }

    /** Turns the screen as the system does after the app asked for it (land or port). */
    static void turn(ActivityController<?> c, String orientation) {
        RuntimeEnvironment.setQualifiers("+" + orientation);
        Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        c.configurationChange(config);
        settle();
    }

    /** The shown view with this id under root (hidden tabs keep views with the same ids). */
    @SuppressWarnings("unchecked")
    static <T extends View> T shown(View root, int id) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(root, id)) != null);
        return (T) found[0];
    }

    private static View find(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the shown word on the screen (the tappable view around it). */
    static void tapText(Activity a, String word) {
        tapText(a.getWindow().getDecorView(), word);
    }

    static void tapText(View root, String word) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = findText(root, word)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    private static View findText(View v, String word) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && word.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), word);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A view of the dialog on top. */
    static View dialogView(int id) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        }
        throw new AssertionError("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** The inner list of a pull-to-refresh list (or the list itself). */
    static RecyclerView list(View outer) {
        if (outer instanceof RecyclerView) return (RecyclerView) outer;
        if (outer instanceof PullToRefreshRecyclerView) return ((PullToRefreshRecyclerView) outer).getRecyclerView();
        return ((com.calbenix.view.PullToRefreshRv) outer).getRecyclerView();
    }

    /** The row at pos, the list laid out on the screen. */
    static View row(RecyclerView rv, int pos) {
        StartDriver.assertShown(rv);
        rv.scrollToPosition(pos);
        StartDriver.assertShown(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, h);
        return h.itemView;
    }

    static void waitFor(java.util.function.BooleanSupplier condition) {
        AppTestSupport.idleUntil(condition, 8000);
    }

    /** Waits (the clock running) until the screen shows the words. */
    static void assertShows(Activity screen, String words) {
        View decor = screen.getWindow().getDecorView();
        try {
            waitFor(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                StartDriver.assertShown(decor);
                return texts(decor).contains(words);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + words + "\" in: " + texts(decor));
        }
    }

    static String texts(View v) {
        return String.join("\n", StartDriver.texts(v));
    }

    // ---- kept for the course, download and watch tests

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    static void clickRow(RecyclerView rv, int pos) {
        layout(rv);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /** The screen the activity just started, built from the intent it put. */
    static <T extends Activity> T open(Activity from, Class<T> expected) {
        AppTestSupport.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        layout(screen.getWindow().getDecorView());
        return screen;
    }
}
