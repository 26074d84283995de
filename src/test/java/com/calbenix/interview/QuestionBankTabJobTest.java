package com.calbenix.interview;

import static com.calbenix.interview.AppTestSupport.idleUntil;
import static com.calbenix.interview.QuestionBankJobTest.clickRow;
import static com.calbenix.interview.QuestionBankJobTest.layout;
import static com.calbenix.interview.QuestionBankJobTest.open;
import static com.calbenix.interview.QuestionBankJobTest.quiet;
import static com.calbenix.interview.QuestionBankJobTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenix.interview.crazypractice.CrazyPracticeFragment;
import com.calbenix.interview.crazypractice.CrazyRealTestPaperInfoActivity;
import com.calbenix.interview.crazypractice.tiku.CrazyTikuTestHistoryActivity;
import com.calbenix.store.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** J17's entry: the "题库" page of the default tab hands each part of QuestionBankJobTest its start, and searches. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTabJobTest {

    @Test
    public void entriesAndSearch() {
        AppTestSupport.server();
        SpUtils.putIsAgree(true);
        SpUtils.putIsClickXy(true);
        SpUtils.putUserId(1001);
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = ShadowNetworkCapabilities.newInstance(); // Robolectric's network has no internet
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CrazyPracticeFragment tab = new CrazyPracticeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        layout(host.getWindow().getDecorView()); // the pager makes its pages when it is measured
        idleUntil(() -> tab.getFragments().get(1).getView() != null, 5000);
        View tiku = tab.getFragments().get(1).getView();
        RecyclerView tree = tiku.findViewById(R.id.test_list_recyc);
        idleUntil(() -> tree.getAdapter().getItemCount() == 4, 5000); // header + 3 test points
        layout(tree);
        View point = tree.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("综合分析", ((TextView) point.findViewById(R.id.tv_item_name)).getText().toString());
        point.findViewById(R.id.ll_item).performClick();
        Intent points = shadowOf(host).getNextStartedActivity();
        assertEquals(12, points.getIntExtra("mode", 0));
        assertEquals(1, points.getIntExtra("pointId", 0));

        Class<?>[] top = {RealListAreaActivity.class, CrazyCreateRealTestPaperActivity.class, CrazyTikuTestHistoryActivity.class};
        for (int i = 0; i < top.length; i++) {
            clickRow(tiku.findViewById(R.id.vp_practice_top), i);
            assertEquals(top[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }

        tiku.findViewById(R.id.search_view).performClick();
        Activity search = open(host, RecommendSearchActivity.class);
        assertEquals("practice", search.getIntent().getStringExtra("jumpType"));
        TextView input = search.findViewById(R.id.et_search_input);
        input.setText("社区");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        clickRow(rows(search.findViewById(R.id.rv_search_result_1)), 0);
        Intent question = shadowOf(search).getNextStartedActivity();
        assertEquals(CrazyRealTestPaperInfoActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(4303, question.getIntExtra("moduleId", 0));
        quiet();
    }
}
