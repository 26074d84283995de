package com.calbenix.interview;

import static com.calbenix.interview.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calbenix.interview.crazypractice.CrazyRealTestPaperInfoActivity;
import com.calbenix.interview.crazypractice.CrazyTestInfoActivity;
import com.calbenix.interview.crazypractice.CrazyTestInfoActivityTwo;
import com.calbenix.interview.crazypractice.CrazyTestPreviewInfoActivity;
import com.calbenix.interview.crazypractice.tiku.CrazyAnswerActivity;
import com.calbenix.interview.crazypractice.tiku.CrazyTikuTestHistoryActivity;
import com.calbenix.model.PaperMainBean;
import com.calbenix.model.PreviewAnswerQuestionModel;
import com.calbenix.model.TestAnswerDetailBean;
import com.calbenix.utils.TestAnswerListUtils;
import com.calbenix.store.SpUtils;
import com.lzy.okgo.OkGo;
import com.pulltorefreshview.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * J17 question bank: test points, real papers, mock paper, answering (preview, AI review stand-in, submit), history.
 * Each part starts with what the "题库" page (CrazyPracticeTikuFragment) starts, through the app's own launchers
 * (QuestionBankTabJobTest checks that page's entries). d_ submits the record that e_ finds in the history.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class QuestionBankJobTest {
    private FragmentActivity host;

    @Before
    public void logIn() {
        AppTestSupport.demoUser();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    @After
    public void settle() {
        quiet();
    }

    /** Waits till every request is answered and handled: screens ask more than once, and a late reply would reach
     *  a list taken before it, or the next test's start. */
    static void quiet() {
        okhttp3.Dispatcher net = OkGo.getInstance().getOkHttpClient().dispatcher();
        idleUntil(() -> net.runningCallsCount() + net.queuedCallsCount() == 0
                && shadowOf(android.os.Looper.getMainLooper()).isIdle(), 5000);
    }

    /** A host activity in place of the home screen the question-bank page lives in. */
    private FragmentActivity tab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        return host;
    }

    /** Test point -> its interview questions (paged) -> the question's paper with answer, analysis, sample tabs. */
    @Test
    public void a_testPoints() {
        // a tap on the test point 综合分析 of the tree
        DaiLiTwoActivity.Companion.newInstance(tab(), 12, 311, 1, "综合分析");
        Activity points = open(host, DaiLiTwoActivity.class);
        PullToRefreshRecyclerView list = points.findViewById(R.id.rv_interview_test);
        RecyclerView rows = rows(list);
        assertEquals(1, rows.getAdapter().getItemCount()); // one question under 综合分析 (311 papers)
        // paging: the next page is empty, the rows stay
        list.getRecyclerView().scrollBy(0, 50);
        idleUntil(() -> !list.isRefreshing(), 3000);
        assertEquals(1, rows.getAdapter().getItemCount());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent sent = lastBroadcast("interviewTest");
        // what the home screen's receiver (NewHomeDelegate) starts for this broadcast
        Intent mode23 = new Intent(host, DaiLiTwoActivity.class).putExtra("mode", 23)
                .putExtra("viewReport", sent.getBooleanExtra("viewReport", false))
                .putExtra("moduleId", sent.getIntExtra("moduleId", 0)).putExtra("paperId", sent.getIntExtra("paperId", 0));
        Activity proxy = Robolectric.buildActivity(DaiLiTwoActivity.class, mode23).setup().get();
        assertTrue(proxy.isFinishing());
        CrazyRealTestPaperInfoActivity info = open(proxy, CrazyRealTestPaperInfoActivity.class);
        assertQuestionShown(info, "躺平");
        ViewPager tabs = info.findViewById(R.id.viewpager);
        tabs.setCurrentItem(1);
        assertQuestionShown(info, "辩证看待现象");
        tabs.setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** 真题狂练: area -> year -> paper list -> the paper's questions -> a question's answer screen. */
    @Test
    public void b_realPapers() {
        RealListAreaActivity.Companion.newInstance(tab()); // 真题狂练
        Activity area = open(host, RealListAreaActivity.class);
        RecyclerView areas = rows(area.findViewById(R.id.rv_my_live));
        assertEquals(3, areas.getAdapter().getItemCount());
        clickRow(areas, 1); // 江苏
        Activity year = open(area, RealListYearActivity.class);
        clickRow(rows(year.findViewById(R.id.rv_my_live)), 0); // 不限
        Activity papers = open(year, RealListPaperListActivity.class);
        RecyclerView paperRows = rows(papers.findViewById(R.id.rv_my_live));
        assertEquals(1, paperRows.getAdapter().getItemCount());
        assertEquals("2022年江苏省考面试真题", ((TextView) paperRows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_paper_name)).getText().toString());
        clickRow(paperRows, 0);
        Activity detail = open(papers, RealListPaperListDetailActivity.class);
        RecyclerView questions = rows(detail.findViewById(R.id.rv_my_live));
        questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_submit).performClick();
        CrazyRealTestPaperInfoActivity info = open(detail, CrazyRealTestPaperInfoActivity.class);
        assertQuestionShown(info, "社区工作人员");
        // the answer sheet of the page: one entry per question, in page order
        List<TestAnswerDetailBean> sheet = TestAnswerListUtils.INSTANCE.getUserAnswerList(4303);
        assertEquals(1, sheet.size());
        assertEquals(4303, sheet.get(0).getMQuestionId());
    }

    /** 全真模拟: the guide, then a random paper of the chosen size opens the answer screen in the chosen mode. */
    @Test
    public void c_mockPaper() {
        CrazyCreateRealTestPaperActivity.Companion.startAction(tab()); // 全真模拟
        Activity create = open(host, CrazyCreateRealTestPaperActivity.class);
        create.findViewById(R.id.tv_watch).performClick();
        open(create, CrazyCreateRealTestPaperGuideActivity.class);
        create.findViewById(R.id.rb_test_type_yuyin).performClick();
        create.findViewById(R.id.tv_create_btn).performClick();
        idleUntil(() -> shadowOf(create).peekNextStartedActivity() != null, 5000);
        Intent answer = shadowOf(create).getNextStartedActivity();
        assertEquals(CrazyAnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(CrazyAnswerActivity.TYPE_YUYIN_TEST, answer.getIntExtra("KEY_ANSWER_TYPE", 0));
        List<?> picked = (List<?>) answer.getSerializableExtra("KEY_QUESTION");
        assertFalse(picked.isEmpty());
        Robolectric.buildActivity(CrazyAnswerActivity.class, answer).setup();
    }

    /**
     * Answering by voice: the recording runs, speech recognition (iFlytek stand-in) hears nothing and the
     * screen says so; the preview of a recorded answer plays it back, asks for the AI review (stand-in: none
     * available) and submits the record.
     */
    @Test
    public void d_answerAndSubmit() throws Exception {
        // examiner mode reading the question aloud: the speech stand-in can't, the screen ends the reading
        CrazyAnswerActivity examiner = Robolectric.buildActivity(CrazyAnswerActivity.class,
                answerIntent(3, CrazyAnswerActivity.TYPE_KAOGUAN_TEST).putExtra("KEY_READ_MODE", 2)).setup().get();
        idleUntil(() -> "结束播报".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // mirror mode records through the camera: there is none, so no recording starts
        CrazyAnswerActivity mirror = Robolectric.buildActivity(CrazyAnswerActivity.class,
                answerIntent(3, CrazyAnswerActivity.TYPE_DUIJIN_TEST)).setup().get();
        mirror.findViewById(R.id.audio_answer_view).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(mirror.findViewById(R.id.iv_video_recorder_state_icon).isSelected());
        examiner.finish();
        mirror.finish();

        CrazyAnswerActivity answer = Robolectric.buildActivity(CrazyAnswerActivity.class,
                answerIntent(3, CrazyAnswerActivity.TYPE_YUYIN_TEST)).setup().get();
        answer.findViewById(R.id.audio_answer_view).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        answer.findViewById(R.id.audio_answer_view).performClick();
        idleUntil(() -> "语音识别失败，请重新答题".equals(ShadowToast.getTextOfLatestToast()), 5000);

        // the preview the answer screen opens with a recognised answer: review asked for, record submitted
        ActivityController<CrazyTestPreviewInfoActivity> preview = submitPreview(answer, 3, "先安抚居民情绪");
        CrazyTestPreviewInfoActivity p = preview.get();
        assertTrue(text(p.findViewById(R.id.paper_video_tip_text)).contains("暂无AI点评"));
        p.findViewById(R.id.tv_finish_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        preview.destroy(); // as the system does: else it would still hear (and submit on) f_'s review
    }

    /** 练习记录: the submitted record is listed; its details show the recorded answer. */
    @Test
    public void e_history() {
        tab().startActivity(new Intent(host, CrazyTikuTestHistoryActivity.class)); // 练习记录
        Activity history = open(host, CrazyTikuTestHistoryActivity.class);
        RecyclerView rows = rows(history.findViewById(R.id.rv_interview_dati_history));
        assertTrue(text(rows.findViewHolderForAdapterPosition(0).itemView).contains("江苏"));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.watch_info_txt).performClick();
        CrazyTestInfoActivity info = open(history, CrazyTestInfoActivity.class);
        assertQuestionShown(info, "00:00/00:12"); // the recorded answer (12 s) to play back
        assertQuestionShown(info, "暂无AI点评");

        // the question's page (as the home screen opens it for a test-point question) lists my answer to it
        Intent page = new Intent(host, DaiLiTwoActivity.class).putExtra("mode", 23).putExtra("moduleId", 4303);
        CrazyRealTestPaperInfoActivity question = open(Robolectric.buildActivity(DaiLiTwoActivity.class, page).setup().get(),
                CrazyRealTestPaperInfoActivity.class);
        quiet(); // its answer tab asks twice (the screen resumes it too), may build its pages twice and drop the first
        assertQuestionShown(question, "社区工作人员");
        RecyclerView answers = rows(question.findViewById(R.id.rv_interview_dati_history));
        answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.watch_info_txt).performClick();
        assertQuestionShown(open(question, CrazyTestInfoActivityTwo.class), "暂无AI点评");
    }

    /**
     * Rules the answering rests on: an answer records for at most five minutes; the submitted record names the
     * paper only for mock and real papers (a test-point question is listed by its question).
     */
    @Test
    public void f_rules() throws Exception {
        CrazyAnswerActivity answer = Robolectric.buildActivity(CrazyAnswerActivity.class,
                answerIntent(1, CrazyAnswerActivity.TYPE_YUYIN_TEST)).setup().get();
        answer.findViewById(R.id.audio_answer_view).performClick();
        TextView used = answer.findViewById(R.id.tv_used_time);
        for (int s = 0; s < 330 && !used.getText().toString().startsWith("05:00"); s++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertEquals("05:00 / 05:00", used.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals("05:00 / 05:00", used.getText().toString());

        submitPreview(answer, 1, "一道考点题的回答");
        tab().startActivity(new Intent(host, CrazyTikuTestHistoryActivity.class));
        Activity history = open(host, CrazyTikuTestHistoryActivity.class);
        RecyclerView rows = rows(history.findViewById(R.id.rv_interview_dati_history));
        String newest = text(rows.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(newest, newest.contains("社区工作人员") && !newest.contains("江苏"));
    }

    // ---- helpers

    /** The real paper's question 4303 as the screens put it into the answer screen. */
    private static PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean question() {
        PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean q =
                new PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean();
        q.id = 4303;
        q.smallMainType = 5;
        q.smallMainQuestionContent = "假如你是社区工作人员，你会怎么处理？";
        return q;
    }

    /** What CrazyAnswerActivity.startAction puts. */
    private static Intent answerIntent(int testType, int mode) {
        ArrayList<Object> list = new ArrayList<>();
        list.add(question());
        return new Intent(RuntimeEnvironment.getApplication(), CrazyAnswerActivity.class)
                .putExtra("KEY_MODEL_ID", 0).putExtra("KEY_PAPER_ID", 402).putExtra("KEY_QUESTION", list)
                .putExtra("KEY_TEST_TYPE", testType).putExtra("KEY_ANSWER_TYPE", mode)
                .putExtra("KEY_READ_MODE", 1).putExtra("KEY_PAPER_NAME", "2022年江苏省考面试真题");
    }

    /** The preview of a 12 s recorded answer (as the answer screen opens it); asks for the review, waits for the submit. */
    private static ActivityController<CrazyTestPreviewInfoActivity> submitPreview(Activity answer, int testType, String said) throws Exception {
        File wav = File.createTempFile("answer", ".wav");
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(new byte[2048]);
        }
        PreviewAnswerQuestionModel model = new PreviewAnswerQuestionModel();
        model.paperId = 402;
        model.paperName = "2022年江苏省考面试真题";
        model.testType = testType;
        model.currentModel = CrazyAnswerActivity.TYPE_YUYIN_TEST;
        model.question = question();
        model.targetPath = wav.getPath();
        model.usedTime = 12;
        model.analysisResult = said;
        Intent preview = new Intent(answer, CrazyTestPreviewInfoActivity.class).putExtra("KEY_MODEL", model);
        ActivityController<CrazyTestPreviewInfoActivity> c = Robolectric.buildActivity(CrazyTestPreviewInfoActivity.class, preview).setup();
        CrazyTestPreviewInfoActivity p = c.get();
        p.findViewById(R.id.tv_create_btn).performClick();
        // the reply's end is handled a second later (Handler delay): let the clock run
        for (int i = 0; i < 50 && !"提交成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            idleUntil(() -> true, 100);
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        return c;
    }

    /** Waits (letting the clock run, so the screen lays out its pages) until the screen shows the words. */
    private static void assertQuestionShown(Activity screen, String words) {
        View decor = screen.getWindow().getDecorView();
        try {
            idleUntil(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                layout(decor);
                return text(decor).contains(words);
            }, 5000);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + words + "\" in: " + text(decor));
        }
    }

    private static Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) if (action.equals(sent.get(i).getAction())) return sent.get(i);
        throw new AssertionError("no broadcast " + action);
    }

    /** All text shown under a view. */
    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(text(g.getChildAt(i)));
        }
        return sb.toString();
    }

    /** The inner list of a pull-to-refresh list (or the list itself), once rows arrived. */
    static RecyclerView rows(View outer) {
        RecyclerView rv = outer instanceof RecyclerView ? (RecyclerView) outer : ((PullToRefreshRecyclerView) outer).getRecyclerView();
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 5000);
        layout(rv);
        return rv;
    }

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
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        layout(screen.getWindow().getDecorView()); // the screen draws before the network answers
        return screen;
    }
}
