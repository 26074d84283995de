package com.calbenix.interview;

import static com.calbenix.interview.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenix.fragment.TiKuOtherOnLineFragment;
import com.calbenix.interview.accurateprogress.AccurateProgressCxFragment;
import com.calbenix.interview.accurateprogress.AccurateProgressJiLeiItemInfoActivity;
import com.calbenix.interview.course.CourseDetailsActivity;
import com.calbenix.interview.course.CourseDetailsTrySeeActivity;
import com.calbenix.interview.course.CoursePackageDetailsActivity;
import com.calbenix.interview.enjoystudy.EnjoyLearnPayActivity;
import com.calbenix.interview.enjoystudy.EnjoyStudyFragment;
import com.calbenix.interview.player.VodVideoActivity;
import com.calbenix.store.SpUtils;
import com.pulltorefreshview.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Course jobs: J09 course details (trial, favourite), J25 my collection, J06 catalogue, J31 my courses, J05 enjoy-study,
 *  J07 search, J08 accumulation articles, J10 teacher profile. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobTest {

    @Before
    public void logIn() {
        AppTestSupport.demoUser();
    }

    /** J09 + J25: the trial screen of a course not bought; favouriting it lists it under my collection. */
    @Test
    public void trialCourseFavouriteShowsInCollection() {
        Intent i = new Intent().putExtra(CourseDetailsTrySeeActivity.KEY_ONLINE_COURSE_ID, 101);
        Activity trial = Robolectric.buildActivity(CourseDetailsTrySeeActivity.class, i).setup().get();
        idleUntil(() -> collect(trial) != null, 5000);
        View collect = collect(trial);
        collect.performClick();
        idleUntil(() -> shadowOf(((android.widget.ImageView) collect).getDrawable()).getCreatedFromResId()
                == R.mipmap.has_collect, 5000);

        Activity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView rows = list(collection, R.id.rv_collection_list);
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("结构化面试精讲", name.getText().toString().trim());
    }

    /** J06: the catalogue's rows open by the code's rule: package screen, trial screen, or (once bought) the owned screen. */
    @Test
    public void catalogueChoosesScreenByPackageAndOwnership() throws Exception {
        FragmentActivity structured = catalogue(340); // header row first, then 101 and the package 104
        RecyclerView rows = list(structured, R.id.other_online_rv);
        idleUntil(() -> rows.getAdapter().getItemCount() > 1, 5000); // the header shows before the courses
        java.util.Set<String> opened = new java.util.HashSet<>();
        for (int pos = 1; pos < rows.getAdapter().getItemCount(); pos++) opened.add(clickAndNext(structured, rows, pos));
        assertTrue(opened.contains(CoursePackageDetailsActivity.class.getName()));
        assertTrue(opened.contains(CourseDetailsTrySeeActivity.class.getName()));

        buyFreeCourse102();
        FragmentActivity group = catalogue(342);
        assertEquals(CourseDetailsActivity.class.getName(), clickAndNext(group, list(group, R.id.other_online_rv), 0));
    }

    /** J09: a class package from the catalogue lists its courses (a course opens the course screen); joining buys
     *  the whole package on the order screen. */
    @Test
    public void coursePackageListsCoursesAndBuysPackage() {
        FragmentActivity structured = catalogue(340);
        RecyclerView rows = list(structured, R.id.other_online_rv);
        idleUntil(() -> rows.getAdapter().getItemCount() > 2, 5000);
        click(rows, 1); // the package 104, the newest
        Activity pkg = QuestionBankJobTest.open(structured, CoursePackageDetailsActivity.class);
        RecyclerView courses = list(pkg, R.id.rv_package_course);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals("无领导小组讨论", ((TextView) courses.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_name)).getText().toString().trim());
        click(courses, 1);
        assertEquals(CourseDetailsActivity.class.getName(), next(pkg));

        pkg.findViewById(R.id.tv_join_study).performClick();
        Activity order = QuestionBankJobTest.open(pkg, ConfirmOrderActivity.class);
        assertEquals("面试全程套餐", ((TextView) order.findViewById(R.id.tv_course_name)).getText().toString());
    }

    /** J09: the trial screen's section tabs end in the reviews, which list the server's comments newest first. */
    @Test
    public void trialCommentTabListsComments() {
        Activity trial = Robolectric.buildActivity(CourseDetailsTrySeeActivity.class,
                new Intent().putExtra(CourseDetailsTrySeeActivity.KEY_ONLINE_COURSE_ID, 101)).setup().get();
        RecyclerView comments = list(trial, R.id.rv_comment);
        assertEquals("评价", ((com.google.android.material.tabs.TabLayout) trial.findViewById(R.id.tl_course_detail_page))
                .getTabAt(3).getText().toString());
        assertEquals(2, comments.getAdapter().getItemCount());
        View first = comments.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("考生甲", ((TextView) first.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("例题很实用", ((TextView) first.findViewById(R.id.tv_user_comment_content)).getText().toString());
    }

    /** J09: an owned course lists teachers with a picture first (longer path first), the placeholder teacher last. */
    @Test
    public void teachersSortPictureFirstPlaceholderLast() {
        java.util.List<com.calbenix.model.TeacherDetailsBean.TeacherBean> l = new java.util.ArrayList<>();
        for (String s : new String[]{"松弛名师:/a/long.png", "李老师:", "王老师:/b.png"}) {
            com.calbenix.model.TeacherDetailsBean.TeacherBean t = new com.calbenix.model.TeacherDetailsBean.TeacherBean();
            t.name = s.split(":")[0];
            t.picPath = s.endsWith(":") ? null : s.split(":")[1];
            l.add(t);
        }
        l.sort(new com.calbenix.interview.course.TeacherSortComparator<>());
        assertEquals("王老师,李老师,松弛名师", l.get(0).name + "," + l.get(1).name + "," + l.get(2).name);
    }

    /** J31: a bought course is listed under my courses and opens the owned-course screen. */
    @Test
    public void myCoursesListBoughtCourse() throws Exception {
        buyFreeCourse102();
        Activity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView rows = list(mine, R.id.rv_my_live);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra(CourseDetailsActivity.KEY_ONLINE_COURSE_ID, 0));
    }

    /** J05: the enjoy-study flow keeps its first third open and locks the rest; unlocking pays by WeChat, which
     *  answers unpaid, so the "did you pay?" tip closes the pay screen and the sections stay locked. */
    @Test
    public void enjoyStudyUnlockUnpaidStaysLocked() {
        SpUtils.putUserCxInterest(1, "国考", 0, "全国");
        FragmentActivity home = enjoyStudy();
        RecyclerView rows = list(home, R.id.cx_rv_chapter); // chapter 1, 111, 112, chapter 2, 121
        assertEquals("国考面试享学课", ((TextView) home.findViewById(R.id.count_info_name)).getText().toString());
        assertEquals("50", ((TextView) home.findViewById(R.id.text_study_unlock_value)).getText().toString());
        click(rows, 1);
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(VodVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("7111", play.getStringExtra("analyzeUrl"));

        click(rows, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_click).performClick();
        Intent unlock = shadowOf(home).getNextStartedActivity();
        Activity pay = Robolectric.buildActivity(EnjoyLearnPayActivity.class, unlock).setup().get();
        TextView join = pay.findViewById(R.id.cx_join_study);
        idleUntil(() -> join.getText().toString().contains("99.00"), 5000);
        join.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat_pay).performClick();
        idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null, 5000);
        ActivityController<CallPayActivity> call = Robolectric.buildActivity(CallPayActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup();
        idleUntil(() -> { call.pause().resume(); return ShadowDialog.getLatestDialog().isShowing(); }, 5000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_cancel).performClick();
        assertTrue(call.get().isFinishing());

        FragmentActivity again = enjoyStudy();
        assertTrue(locked(list(again, R.id.cx_rv_chapter), 2));
    }

    /** J07: the three searches: home courses (a hit opens the trial screen; the word stays in the local history of
     *  the next search), home articles (a hit opens the article) and practice papers (a hit opens the paper). */
    @Test
    public void searchCoursesArticlesAndPapers() {
        ActivityController<RecommendSearchActivity> courses = search("shouye", "冲刺");
        click(list(courses.get(), R.id.rv_search_result_3), 0);
        assertEquals(CourseDetailsTrySeeActivity.class.getName(), next(courses.get()));
        courses.pause().stop().destroy();
        Activity again = search("shouye", "").get();
        RecyclerView history = list(again, R.id.rv_search_history);
        assertEquals("冲刺", ((TextView) history.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_search_history)).getText().toString());

        Activity articles = search("shouye_article", "乡村").get();
        click(list(articles, R.id.rv_search_result_3), 0);
        assertEquals(AccurateProgressJiLeiItemInfoActivity.class.getName(), next(articles));

        Activity papers = search("practice", "江苏").get();
        ((com.google.android.material.tabs.TabLayout) papers.findViewById(R.id.tl_search_type)).getTabAt(1).select();
        click(list(papers, R.id.rv_search_result_2), 0);
        assertEquals(RealListPaperListDetailActivity.class.getName(), next(papers));
    }

    /** J08: an accumulation article from its type's list (one tab per type, loaded once); favouriting shows on
     *  reopening, where unfavouriting (by the favourite's record) sticks too. */
    @Test
    public void accumulationArticleFavouriteAndUnfavourite() {
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AccurateProgressCxFragment()).commitNow();
        idleUntil(() -> tab.findViewById(R.id.other_online_rv) != null, 5000); // the type tabs' pages
        assertEquals(2, ((com.google.android.material.tabs.TabLayout) tab.findViewById(R.id.tiku_course_type))
                .getTabCount());
        click(list(tab, R.id.other_online_rv), 0);
        Intent open = shadowOf(tab).getNextStartedActivity();
        assertEquals(AccurateProgressJiLeiItemInfoActivity.class.getName(), open.getComponent().getClassName());

        Activity article = article(open, R.mipmap.fav_uncheck);
        assertEquals("基层治理新思路", ((TextView) article.findViewById(R.id.tv_article_name)).getText().toString());
        article.findViewById(R.id.iv_collect).performClick();
        idleUntil(() -> icon(article, R.id.iv_collect) == R.mipmap.fav_checked, 5000);
        Activity again = article(open, R.mipmap.fav_checked);
        again.findViewById(R.id.iv_collect).performClick();
        idleUntil(() -> icon(again, R.id.iv_collect) == R.mipmap.fav_uncheck, 5000);
        article(open, R.mipmap.fav_uncheck);
    }

    /** J10: a teacher's profile shows the teacher, the taught courses and the reviews; the classes come with the
     *  schedule server's token and open the class page with its reviews. */
    @Test
    public void teacherProfileCoursesReviewsAndClasses() {
        Activity teacher = Robolectric.buildActivity(TeacherDetailsActivity.class,
                new Intent().putExtra("teacherId", 1).putExtra("teacherName", "李老师")).setup().get();
        RecyclerView reviews = list(teacher, R.id.rv_comment);
        assertTrue(list(teacher, R.id.rv_course).getAdapter().getItemCount() > 0); // with the teacher's name
        assertEquals("李老师", ((TextView) teacher.findViewById(R.id.tv_teacher_name)).getText().toString());
        assertEquals("(2)", ((TextView) teacher.findViewById(R.id.tv_good_comment_count)).getText().toString());
        assertEquals(2, reviews.getAdapter().getItemCount());

        click(list(teacher, R.id.rv_class_list), 0);
        Intent open = shadowOf(teacher).getNextStartedActivity();
        Activity cls = Robolectric.buildActivity(TeacherClassDetailsActivity.class, open).setup().get();
        assertEquals("协议A班", ((TextView) cls.findViewById(R.id.tv_class_name)).getText().toString());
    }

    // ---- helpers

    private static ActivityController<RecommendSearchActivity> search(String jumpType, String word) {
        ActivityController<RecommendSearchActivity> c = Robolectric.buildActivity(RecommendSearchActivity.class,
                new Intent().putExtra("jumpType", jumpType)).setup();
        if (!word.isEmpty()) {
            TextView input = c.get().findViewById(R.id.et_search_input);
            input.setText(word);
            input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        }
        return c;
    }

    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The article screen opened anew, once its favourite icon shows the expected state. */
    private static Activity article(Intent open, int favIcon) {
        Activity a = Robolectric.buildActivity(AccurateProgressJiLeiItemInfoActivity.class, open).setup().get();
        idleUntil(() -> icon(a, R.id.iv_collect) == favIcon
                && ((TextView) a.findViewById(R.id.tv_article_name)).getText().length() > 0, 5000);
        return a;
    }

    private static int icon(Activity a, int id) {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) a.findViewById(id)).getDrawable();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }


    /** Tab 0 as the home screen shows it; waits for its second load (onResume), which applies the lock. */
    private static FragmentActivity enjoyStudy() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EnjoyStudyFragment()).commitNow();
        idleUntil(() -> {
            RecyclerView rv = host.findViewById(R.id.cx_rv_chapter);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 2 && locked(rv, 2);
        }, 5000);
        return host;
    }

    /** Rows here may fill the screen: brought into view first. */
    static void click(RecyclerView rows, int pos) {
        rows.scrollToPosition(pos);
        QuestionBankJobTest.clickRow(rows, pos);
    }

    private static boolean locked(RecyclerView rows, int pos) {
        rows.scrollToPosition(pos);
        QuestionBankJobTest.layout(rows);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(pos);
        return row != null && row.itemView.findViewById(R.id.cx_study_progress_clock).getVisibility() == View.VISIBLE;
    }


    private static FragmentActivity catalogue(int subjectId) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TiKuOtherOnLineFragment.Companion.newInstance(subjectId, 8)).commitNow();
        return host;
    }

    private static String clickAndNext(Activity host, RecyclerView rows, int pos) {
        click(rows, pos);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("row " + pos + " opened nothing", next);
        return next.getComponent().getClassName();
    }

    /** The free course 102 ordered on the server as the confirm-order screen would (a free order is paid at once). */
    static void buyFreeCourse102() throws Exception {
        post("/app/create/pay/order", "userId=1001&courseId=102&payType=ALIPAY");
    }

    /** A form POST to the stand-in server, as the app sends them; returns the reply. */
    static String post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty("stub.server") + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** The visible favourite button of the trial screen's title bars, once the course arrived. */
    private static View collect(Activity a) {
        for (int bar : new int[]{R.id.tl_title, R.id.tl_title_no}) {
            View b = a.findViewById(bar);
            if (b != null && b.isShown()) {
                View c = b.findViewById(R.id.iv_collect);
                if (c != null && c.getVisibility() == View.VISIBLE) return c;
            }
        }
        return null;
    }

    static RecyclerView list(Activity a, int id) {
        View outer = a.findViewById(id);
        RecyclerView rv = outer instanceof RecyclerView ? (RecyclerView) outer
                : ((PullToRefreshRecyclerView) outer).getRecyclerView();
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 5000);
        QuestionBankJobTest.layout(rv);
        return rv;
    }
}
