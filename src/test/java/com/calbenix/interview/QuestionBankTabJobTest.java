/*
 * Opens the question-bank page of the home screen as the demo user and checks where each entry
 * leads: three labelled entries, the second row of the point list, and the search box through a
 * typed query to the first result's paper page. Each tap records one started intent, and the
 * getNextStartedActivity call right after it takes that intent off. So every tap is checked
 * against its own screen, and the steps must stay in this order.
 */
package com.calbenix.interview;

import static com.calbenix.interview.QuestionBankJobTest.home;
import static com.calbenix.interview.QuestionBankJobTest.list;
import static com.calbenix.interview.QuestionBankJobTest.row;
import static com.calbenix.interview.QuestionBankJobTest.shown;
import static com.calbenix.interview.QuestionBankJobTest.tapText;
import static com.calbenix.interview.QuestionBankJobTest.tikuPage;
import static com.calbenix.interview.QuestionBankJobTest.waitFor;
import static com.calbenix.interview.StartDriver.next;
import static com.calbenix.interview.StartDriver.tap;
import static com.calbenix.interview.StartDriver.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbenix.interview.crazypractice.CrazyRealTestPaperInfoActivity;
import com.calbenix.interview.crazypractice.tiku.CrazyTikuTestHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J17's entry: the 题库 page of the home screen's 疯狂训练 tab opens each part of the question bank, and searches. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTabJobTest {

    @Test
    public void entriesAndSearch() {
        AppTestSupport.demoUser();
        HomeActivity home = home();
        View tiku = tikuPage(home);
        // words and top are parallel: tapping words[i] must start top[i], so an entry added to one
        // needs its match in the other.
        String[] words = {"真题狂练", "全真模拟", "练习记录"};
        Class<?>[] top = {RealListAreaActivity.class, CrazyCreateRealTestPaperActivity.class, CrazyTikuTestHistoryActivity.class};
        for (int i = 0; i < top.length; i++) {
            tapText(tiku, words[i]);
            // A label that starts no screen leaves null here, which fails the test with a
            // NullPointerException.
            assertEquals(top[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        RecyclerView tree = shown(tiku, R.id.test_list_recyc);
        tap(row(tree, 1).findViewById(R.id.ll_item)); // 综合分析
        Intent points = shadowOf(home).getNextStartedActivity();
        // getIntExtra falls back to 0, so a missing extra also fails these checks.
        assertEquals(12, points.getIntExtra("mode", 0));
        assertEquals(1, points.getIntExtra("pointId", 0));

        tap(shown(tiku, R.id.search_view));
        Activity search = next(home, RecommendSearchActivity.class);
        assertEquals("practice", search.getIntent().getStringExtra("jumpType"));
        TextView input = search.findViewById(R.id.et_search_input);
        type(input, "社区");
        // type only sets the text; this editor action is what sends the query.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        RecyclerView results = list(search.findViewById(R.id.rv_search_result_1));
        // The results come from the server after the action, so this polls until the adapter holds
        // at least one row.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        tap(row(results, 0));
        // The intent is read from the search screen, not home, because the result row was tapped
        // there.
        Intent question = shadowOf(search).getNextStartedActivity();
        assertEquals(CrazyRealTestPaperInfoActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(4303, question.getIntExtra("moduleId", 0));
    }
}
