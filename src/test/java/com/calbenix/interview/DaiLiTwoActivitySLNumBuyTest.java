package com.calbenix.interview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.calbenix.delegate.SLNumBuyDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The proxy screen in mode MODE_SL_NUM shows the purchase page for correction counts (SLNumBuyDelegate). */
@RunWith(RobolectricTestRunner.class)
public class DaiLiTwoActivitySLNumBuyTest {

    @Test
    public void modeSlNumShowsTheCountPurchasePage() {
        AppTestSupport.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaiLiTwoActivity.class);
        intent.putExtra("mode", DaiLiTwoActivity.MODE_SL_NUM);
        DaiLiTwoActivity activity = Robolectric.buildActivity(DaiLiTwoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(shown instanceof SLNumBuyDelegate);
        assertTrue(shown.isAdded() && shown.getView() != null);
    }
}
