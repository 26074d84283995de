/*
 * Robolectric tests that run SpUtils and CacheUtils against the test Application's storage. They
 * cover the login id and token, a boolean flag, and the interest area arrays. They also store a
 * Serializable object, read it back under its key and then remove it. The tests share no fixture,
 * and each test's first reads expect the default values, so storage must start empty for every
 * test.
 */
package com.calbenix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.Serializable;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** SpUtils' login state and generic keys; CacheUtils' stored objects. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreTest {

    /**
     * This class is Serializable so that CacheUtils can store it, and the ArrayList is itself
     * Serializable, so the words survive the round trip.
     */
    static class History implements Serializable {
        ArrayList<String> words = new ArrayList<>();
    }

    @Test
    public void loginStateFollowsTheStoredUserId() {
        assertEquals("nobody is logged in at first", 0, SpUtils.getUserId());
        // With no token stored, the token is expected to read as the string "0".
        assertEquals("0", SpUtils.getToken());
        SpUtils.putUserId(42);
        SpUtils.putToken("t1");
        assertEquals(42, SpUtils.getUserId());
        assertEquals(42, SpUtils.readUserId());
        assertEquals("t1", SpUtils.getToken());
        // Storing 0 is how the user is logged out again.
        SpUtils.putUserId(0);
        assertEquals(0, SpUtils.getUserId());
    }

    @Test
    public void genericKeysAndInterestsKeepWhatWasSaved() {
        assertFalse(SpUtils.readBoolean(SpType.CHANGE_TEST_SERVER));
        SpUtils.save(SpType.CHANGE_TEST_SERVER, true);
        // The two-argument read with a default of false still returns the saved true, so a stored
        // value takes precedence over the default.
        assertTrue(SpUtils.readBoolean(SpType.CHANGE_TEST_SERVER, false));

        SpUtils.putUserInterestArea(3, "广东", 31, "广州");
        // The name array holds the province and then the city, and the id array keeps the same
        // order, so index 0 is 广东 and index 1 is 31.
        assertEquals("广东", SpUtils.getUserInterestArea()[0]);
        assertEquals(31, SpUtils.getUserInterestAreaId()[1]);
        assertEquals(1, SpUtils.getUserInterest()[0]);
    }

    @Test
    public void cacheUtilsRoundTripsSerializableObjects() {
        History h = new History();
        h.words.add("面试");
        CacheUtils.get().put("history", h);

        History back = CacheUtils.get().getAsEntity("history", History.class);
        assertEquals("面试", back.words.get(0));
        // Asking for a class other than the stored one gives null rather than throwing.
        assertNull("another class is not returned", CacheUtils.get().getAsEntity("history", String.class));
        assertNull(CacheUtils.get().getAsObject("never-stored"));

        CacheUtils.get().remove("history");
        assertNull(CacheUtils.get().getAsObject("history"));
    }
}
