package com.calbenix.interview;

import static com.calbenix.interview.AppTestSupport.idleUntil;
import static com.calbenix.interview.StartDriver.assertShown;
import static com.calbenix.interview.StartDriver.dialog;
import static com.calbenix.interview.StartDriver.next;
import static com.calbenix.interview.StartDriver.settle;
import static com.calbenix.interview.StartDriver.tap;
import static com.calbenix.interview.StartDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbenix.interview.accurateprogress.AccurateProgressJiLeiItemInfoActivity;
import com.calbenix.interview.course.CourseDetailsActivity;
import com.calbenix.interview.course.CourseDetailsTrySeeActivity;
import com.calbenix.interview.course.CoursePackageDetailsActivity;
import com.calbenix.interview.enjoystudy.EnjoyLearnPayActivity;
import com.calbenix.interview.player.VodVideoActivity;
import com.calbenix.store.SpUtils;
import com.pulltorefreshview.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Course jobs from the home screen's tabs: J06 catalogue, J09 course details (trial, classes, package, owned course,
 *  homework), J05 enjoy-study, J25 my collection, J07 search, J08 accumulation articles, J10 teacher profile. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobTest {

    @Before
    public void logIn() {
        AppTestSupport.demoUser();
    }

    /** J06 + J09: the catalogue's trial course, whose chapter opens to its lessons; the class chosen in the join dialog reaches the order page with the
     *  course price plus the class's, and the server prices the order the same way. */
    @Test
    public void trialCourseBuysChosenClass() {
        HomeActivity home = home(R.id.frame_4);
        RecyclerView rows = shownList(home, R.id.other_online_rv); // header, the package 104, then 101
        tapRow(rows, 2);
        View course = rows.findViewHolderForAdapterPosition(2).itemView; // the cover beside the name, 199 .00 on one line
        assertTrue(rect(course.findViewById(R.id.recent_course_cover_img)).right <= rect(course.findViewById(R.id.tv_name)).left);
        assertEquals(course.findViewById(R.id.tv_price).getTop(), course.findViewById(R.id.tv_price_end).getTop());
        CourseDetailsTrySeeActivity trial = next(home, CourseDetailsTrySeeActivity.class);
        assertShown(trial.findViewById(R.id.tv_course_name));
        RecyclerView chapters = shownList(trial, R.id.rv_chapter);
        tap(chapters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_parent_title_container));
        assertShown(chapters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_chapter_child_name)); // the chapter opened
        assertEquals("评分要素", text(chapters.findViewHolderForAdapterPosition(1).itemView, R.id.tv_chapter_child_name));
        TextView join = trial.findViewById(R.id.tv_join_study);
        assertEquals("加入学习", join.getText().toString());
        tap(join);
        tapRow(dialog().findViewById(R.id.recy_libao), 1); // 批改班, 100 on top of 199
        assertEquals("299.0", ((TextView) dialog().findViewById(R.id.tv_price)).getText().toString());
        tap(R.id.stv_go);
        ConfirmOrderActivity order = next(trial, ConfirmOrderActivity.class);
        assertEquals("批改班", text(order, R.id.tv_libao_name));
        assertEquals("¥299.00", text(order, R.id.tv_course_price));
        assertEquals("¥299.00", text(order, R.id.tv_total_price)); // the server's price for class 902
    }

    /** J09: a class package from the catalogue lists its courses (a course opens its page) and is kept as a
     *  favourite; joining buys the whole package on the order page. */
    @Test
    public void coursePackageListsCoursesAndBuysPackage() {
        HomeActivity home = home(R.id.frame_4);
        tapRow(shownList(home, R.id.other_online_rv), 1);
        CoursePackageDetailsActivity pkg = next(home, CoursePackageDetailsActivity.class);
        RecyclerView courses = shownList(pkg, R.id.rv_package_course);
        assertEquals(2, courses.getAdapter().getItemCount());
        tapRow(courses, 1);
        assertEquals(CourseDetailsActivity.class.getName(), shadowOf(pkg).getNextStartedActivity().getComponent().getClassName());
        View collect = pkg.findViewById(R.id.tl_title).findViewById(R.id.iv_collect);
        tap(collect);
        assertEquals(R.mipmap.has_collect, shadowOf(((android.widget.ImageView) collect).getDrawable()).getCreatedFromResId());
        tap(pkg.findViewById(R.id.tv_join_study));
        assertEquals("面试全程套餐", text(next(pkg, ConfirmOrderActivity.class), R.id.tv_course_name));
    }

    /** J06: the catalogue's region filter (its 省考面试 page): the pop-up lists the regions, and the one submitted
     *  becomes the user's region. */
    @Test
    public void catalogueRegionChosen() {
        HomeActivity home = home(R.id.frame_4);
        tapText(home, "省考面试");
        int w = home.getResources().getDisplayMetrics().widthPixels;
        tap(find(home.getWindow().getDecorView(), x -> x.getId() == R.id.cx_ll_choose_type_container && onScreen(x, w)));
        android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView regions = pop.getContentView().findViewById(R.id.rv_class);
        tapRow(regions, 1); // the first region after 全部
        String region = text(regions.findViewHolderForAdapterPosition(1).itemView, R.id.tv_content);
        tap(pop.getContentView().findViewById(R.id.tv_submit));
        assertEquals(region, SpUtils.getUserInterestArea()[0]);
        assertTrue(!pop.isShowing());
    }

    /** J09 + J10: the trial page's reviews, newest first, and its teacher's profile with courses, reviews and
     *  classes (opening the class page). */
    @Test
    public void trialReviewsAndTeacherProfile() {
        CourseDetailsTrySeeActivity trial = trial101();
        RecyclerView comments = shownList(trial, R.id.rv_comment);
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("考生甲", text(comments.findViewHolderForAdapterPosition(0).itemView, R.id.tv_user_name));
        tapRow(shownList(trial, R.id.rv_teacher_in), 0);
        TeacherDetailsActivity teacher = next(trial, TeacherDetailsActivity.class);
        assertEquals("李老师", text(teacher, R.id.tv_teacher_name));
        assertEquals("(2)", text(teacher, R.id.tv_good_comment_count));
        assertTrue(shownList(teacher, R.id.rv_course).getAdapter().getItemCount() > 0);
        tapRow(shownList(teacher, R.id.rv_class_list), 0);
        assertEquals("协议A班", text(next(teacher, TeacherClassDetailsActivity.class), R.id.tv_class_name));
    }

    /** J09: the trial page plays its free lesson on past its first seconds and stops it at its free minutes (5),
     *  the replay and buy choices covering the player. */
    @Test
    public void trialPlaysForItsFreeMinutes() throws Exception {
        CourseDetailsTrySeeActivity trial = trial101();
        WatchJobTest.playing(trial);
        TextView now = trial.findViewById(R.id.tv_play_time);
        View stopped = trial.findViewById(R.id.free_stop_remind_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(2000); // the page checks the time on its own clock, once a second
        settle();
        assertEquals(View.GONE, stopped.getVisibility());
        for (int i = 0; i < 300 && WatchJobTest.seconds(now) < 300; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> stopped.getVisibility() == View.VISIBLE, 5000);
        assertShown(trial.findViewById(R.id.free_stop_by));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(300, WatchJobTest.seconds(now));
    }

    /** J25 + J09: a favourite course and a favourite article list under 我的收藏; the article's row opens the page of
     *  the article's course (103, not owned: its trial page). */
    @Test
    public void collectionListsFavouriteCourseAndArticle() {
        CourseDetailsTrySeeActivity trial = trial101();
        View collect = trial.findViewById(R.id.tl_title).findViewById(R.id.iv_collect);
        tap(collect);
        assertEquals(R.mipmap.has_collect, shadowOf(((android.widget.ImageView) collect).getDrawable()).getCreatedFromResId());

        HomeActivity home = home(R.id.frame_4);
        tapText(home, "积累");
        View row = shownList(home, R.id.other_online_rv).findViewHolderForAdapterPosition(0).itemView;
        assertTrue("title above introduction", rect(row.findViewById(R.id.tv_name)).bottom <= rect(row.findViewById(R.id.tv_info)).top);
        assertTrue("cover left of title", rect(row.findViewById(R.id.recent_course_cover_img)).right <= rect(row.findViewById(R.id.tv_name)).left);
        tapRow(shownList(home, R.id.other_online_rv), 0);
        AccurateProgressJiLeiItemInfoActivity article = next(home, AccurateProgressJiLeiItemInfoActivity.class);
        tap(article.findViewById(R.id.iv_collect));

        HomeActivity me = home(R.id.frame_5);
        tapRow(shownList(me, R.id.rv_mine_items), 1); // 我的收藏
        MyCollectionActivity collection = next(me, MyCollectionActivity.class);
        assertEquals("结构化面试精讲", text(shownList(collection, R.id.rv_collection_list).findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        assertTrue("我的收藏's title bar sits above its tabs", collection.findViewById(R.id.topbar).getBottom() <= collection.findViewById(R.id.magic_indicator_kcdl).getTop());
        tapText(collection, "素材");
        RecyclerView materials = shownList(collection, R.id.rv_collection_list);
        assertEquals("基层治理新思路", text(materials.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        tapRow(materials, 0);
        CourseDetailsTrySeeActivity course = next(collection, CourseDetailsTrySeeActivity.class);
        assertEquals(103, course.getIntent().getIntExtra(CourseDetailsTrySeeActivity.KEY_ONLINE_COURSE_ID, 0));
        assertEquals("江苏省考面试冲刺", text(course, R.id.tv_course_name));
        assertNotEquals("课程不存在", ShadowToast.getTextOfLatestToast());
    }

    /** J08: a type's article list shows each article once, also after the user scrolls to its end. */
    @Test
    public void articleListDoesNotRepeatRows() {
        HomeActivity home = home(R.id.frame_4);
        tapText(home, "积累");
        RecyclerView rows = shownList(home, R.id.other_online_rv);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 2000); // the user's scroll to the end asks for the next page, which is empty
        settle();
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /** J31 + J09: an owned course with corrected homework, opened from 我的, marks its homework entry. */
    @Test
    public void ownedCourseShowsHomework() throws Exception {
        post("/app/create/pay/order", "userId=1001&courseId=105&payType=ALIPAY"); // free: paid at once
        HomeActivity me = home(R.id.frame_5);
        RecyclerView mine = shownList(me, R.id.rv_my_class_rcyc);
        View row = mine.findViewHolderForAdapterPosition(0).itemView;
        ProgressBar bar = row.findViewById(R.id.pb_study_progress); // a course without a plan service
        assertEquals(0, bar.getProgress()); // none studied
        assertTrue(bar.getWidth() > row.getWidth() * 4 / 5); // a bar, not a spinner
        assertEquals(row.findViewById(R.id.tv_study_progress).getTop(), row.findViewById(R.id.tv_study_progress1).getTop());
        assertTrue("row " + row.getHeight() + " px high", row.getHeight() < 300);
        assertEquals("张老师", text(row, R.id.tv_teacher_name)); // the course's teacher by name under the head
        tapRow(mine, 0);
        CourseDetailsActivity course = next(me, CourseDetailsActivity.class);
        assertEquals("申论作业批改课", text(course, R.id.tv_course_name));
        assertShown(course.findViewById(R.id.iv_homework_dot));
    }

    /** J09: an owned course's page, once its chapter lists are made, can be recreated by the system (a rotation) and
     *  shows the course again. */
    @Test
    public void ownedCoursePageRecreated() throws Exception {
        post("/app/create/pay/order", "userId=1001&courseId=105&payType=ALIPAY"); // free: paid at once
        HomeActivity me = home(R.id.frame_5);
        tapRow(shownList(me, R.id.rv_my_class_rcyc), 0);
        ActivityController<CourseDetailsActivity> page =
                Robolectric.buildActivity(CourseDetailsActivity.class, shadowOf(me).getNextStartedActivity()).setup();
        idleUntil(() -> page.get().getFragments().size() == 2 && page.get().getFragments().get(0).getView() != null, 5000);
        page.recreate();
        idleUntil(() -> "申论作业批改课".equals(text(page.get(), R.id.tv_course_name)), 5000);
    }

    /** J05: 享学 opens the first half of its guided course's sections and locks the rest; a locked section's unlock
     *  pays by WeChat, which answers unpaid, so the "did you pay?" tip closes the pay screen and it stays locked. */
    @Test
    public void enjoyStudyUnlockUnpaidStaysLocked() {
        SpUtils.putUserCxInterest(1, "国考", 0, "全国");
        HomeActivity home = home(R.id.frame_1);
        RecyclerView rows = shownList(home, R.id.cx_rv_chapter); // chapter 1, 111, 112, chapter 2, 121
        idleUntil(() -> locked(rows, 2), 5000); // the lock comes with the second load (onResume)
        assertEquals("国考面试享学课", text(home, R.id.count_info_name));
        assertEquals("50", text(home, R.id.text_study_unlock_value));
        tapRow(rows, 1);
        assertEquals("7111", next(home, VodVideoActivity.class).getIntent().getStringExtra("analyzeUrl"));

        tapRow(rows, 2);
        tap(R.id.sure_click);
        EnjoyLearnPayActivity pay = next(home, EnjoyLearnPayActivity.class);
        assertShown(pay.findViewById(R.id.long_image_view));
        TextView join = pay.findViewById(R.id.cx_join_study);
        idleUntil(() -> join.getText().toString().contains("99.00"), 5000);
        tap(join);
        tap(R.id.ll_wechat_pay);
        idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null, 5000);
        ActivityController<CallPayActivity> call = Robolectric.buildActivity(CallPayActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup();
        call.pause().resume(); // back from the (absent) WeChat app: "did you pay?"
        tap(R.id.tv_btn_cancel);
        assertTrue(call.get().isFinishing());
        RecyclerView again = shownList(home(R.id.frame_1), R.id.cx_rv_chapter);
        idleUntil(() -> locked(again, 2), 5000);
    }

    /** J05: an interest whose subject has no guided course (事业单位面试), chosen from 享学, shows the empty state in
     *  place of the course shown before; choosing 国考面试 again brings its course back in place of the empty state
     *  (and leaves the server's interest as the home screen found it). */
    @Test
    public void enjoyStudyEmptyForInterestWithoutCourse() {
        SpUtils.putUserCxInterest(1, "国考", 0, "全国");
        HomeActivity home = home(R.id.frame_1);
        shownList(home, R.id.cx_rv_chapter);
        assertEquals("国考面试享学课", text(home, R.id.count_info_name));
        chooseSubject(home, 2, "事业单位面试");
        assertShown(home.findViewById(R.id.iv_empty));
        assertShown(home.findViewById(R.id.img_mpty));
        assertEquals("", text(home, R.id.count_info_name));
        chooseSubject(home, 0, "国考面试");
        assertEquals("国考面试享学课", text(home, R.id.count_info_name));
        org.junit.Assert.assertFalse(home.findViewById(R.id.iv_empty).isShown());
    }

    /** Chooses the subject in this row on the interest screen opened from 享学's chip, and waits for 享学's reload. */
    private static void chooseSubject(HomeActivity home, int row, String name) {
        tap(home.findViewById(R.id.addr_select_view));
        Activity flavour = next(home, FlavourActivity.class);
        tapRow(flavour.findViewById(R.id.rv_flavour_subject), row);
        tap(flavour.findViewById(R.id.tv_addition_button));
        idleUntil(() -> name.equals(text(home, R.id.tv_current_subject)), 5000);
        settle();
    }

    /** J07 + J25: the home search: the course hits show together, one opens the trial page, an article hit (from 积累) the
     *  article, which the user collects and un-collects. */
    @Test
    public void searchCoursesAndArticles() throws Exception {
        HomeActivity home = home(R.id.frame_4);
        tap(home.findViewById(R.id.img_search));
        RecommendSearchActivity search = next(home, RecommendSearchActivity.class);
        search(search, "冲刺");
        RecyclerView courses = shownList(search, R.id.rv_search_result_3); // 103, then 101
        for (int i = 0; i < 2; i++) { // both rows at once, each whole within the list
            RecyclerView.ViewHolder row = courses.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i + " is not laid out", row);
            assertShown(row.itemView);
            assertTrue("row " + i + " is cut off", row.itemView.getBottom() <= courses.getHeight());
        }
        tapRow(courses, 0);
        next(search, CourseDetailsTrySeeActivity.class);

        tapText(home, "积累");
        tap(home.findViewById(R.id.img_search));
        RecommendSearchActivity articles = next(home, RecommendSearchActivity.class);
        search(articles, "乡村");
        tapRow(shownList(articles, R.id.rv_search_result_3), 0);
        AccurateProgressJiLeiItemInfoActivity article = next(articles, AccurateProgressJiLeiItemInfoActivity.class);
        android.widget.ImageView collect = article.findViewById(R.id.iv_collect); // collected, then un-collected: no favourite kept
        tap(collect);
        assertEquals(R.mipmap.fav_checked, shadowOf(collect.getDrawable()).getCreatedFromResId());
        tap(collect);
        assertEquals("icon after un-collecting", R.mipmap.fav_uncheck, shadowOf(collect.getDrawable()).getCreatedFromResId());
        assertNotEquals("取消收藏失败：未找到收藏记录", ShadowToast.getTextOfLatestToast());
        String held = post("/prod-api/app/intelligent-accumulate/queryIntelligentUserFavoritesList", "fkIntelligentUser=5001&favoritesType=1");
        assertTrue(held, !held.contains("乡村振兴案例"));
    }

    // ---- helpers

    /** HomeActivity as the app opens it, on the tab with this button. */
    static HomeActivity home(int tab) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        tap(home.findViewById(tab));
        return home;
    }

    /** The trial page of 101, from the catalogue. */
    private static CourseDetailsTrySeeActivity trial101() {
        HomeActivity home = home(R.id.frame_4);
        tapRow(shownList(home, R.id.other_online_rv), 2);
        return next(home, CourseDetailsTrySeeActivity.class);
    }

    private static void search(RecommendSearchActivity s, String word) {
        TextView input = s.findViewById(R.id.et_search_input);
        type(input, word);
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString().trim();
    }

    /** Taps the row at pos, brought into view first. */
    static void tapRow(RecyclerView rows, int pos) {
        rows.scrollToPosition(pos);
        settle();
        assertShown(rows);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, row);
        tap(row.itemView);
    }

    /** Whether the row at pos shows its lock. */
    private static boolean locked(RecyclerView rows, int pos) {
        rows.scrollToPosition(pos);
        settle();
        assertShown(rows);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(pos);
        return row != null && row.itemView.findViewById(R.id.cx_study_progress_clock).getVisibility() == View.VISIBLE;
    }

    /** Taps the shown text (a tab title) that reads exactly t. */
    static void tapText(Activity a, String t) {
        View v = find(a.getWindow().getDecorView(), x -> x instanceof TextView && t.equals(((TextView) x).getText().toString()));
        assertNotNull("no text " + t, v);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
        for (int i = 0; i < 3; i++) { // the pager scrolls to the page as the screen draws
            StartDriver.waitMs(300);
            View root = a.getWindow().getDecorView();
            assertShownLayout(root);
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    /** The list with this id that shows on the screen (pages beside the shown page are skipped), once it has rows. */
    static RecyclerView shownList(Activity a, int id) {
        View root = a.getWindow().getDecorView();
        int w = a.getResources().getDisplayMetrics().widthPixels;
        RecyclerView[] rv = new RecyclerView[1];
        idleUntil(() -> {
            assertShownLayout(root);
            View v = find(root, x -> x.getId() == id && onScreen(x, w));
            View below = v != null ? v : find(root, x -> x.getId() == id && x.getHeight() > 0);
            if (v == null && below != null) { // the user scrolls the page to it
                below.requestRectangleOnScreen(new android.graphics.Rect(0, 0, below.getWidth(), 1), true);
                assertShownLayout(root);
                v = find(root, x -> x.getId() == id && onScreen(x, w));
            }
            if (v == null) return false;
            rv[0] = v instanceof RecyclerView ? (RecyclerView) v : ((PullToRefreshRecyclerView) v).getRecyclerView();
            return rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() > 0;
        }, 5000);
        settle();
        return rv[0];
    }

    private static void assertShownLayout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** Shown, and not clipped away by any parent (a pager's other pages are). */
    private static boolean onScreen(View v, int w) {
        android.graphics.Rect r = rect(v);
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (!r.intersect(rect((View) p))) return false;
        }
        return v.isShown() && r.left < w;
    }

    private static android.graphics.Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static View find(View v, java.util.function.Predicate<View> p) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }

    // ---- kept for the other job tests

    /** The free course 102 ordered on the server as the confirm-order screen would (a free order is paid at once). */
    static void buyFreeCourse102() throws Exception {
        post("/app/create/pay/order", "userId=1001&courseId=102&payType=ALIPAY");
    }

    /** Rows here may fill the screen: brought into view first. */
    static void click(RecyclerView rows, int pos) {
        rows.scrollToPosition(pos);
        QuestionBankJobTest.clickRow(rows, pos);
    }

    static RecyclerView list(Activity a, int id) {
        View outer = a.findViewById(id);
        RecyclerView rv = outer instanceof RecyclerView ? (RecyclerView) outer
                : ((PullToRefreshRecyclerView) outer).getRecyclerView();
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 5000);
        QuestionBankJobTest.layout(rv);
        return rv;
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
}
