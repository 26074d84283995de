/*
 * Robolectric test of the shared ActivityStack's finishToActivity, which finishes and removes the
 * activities added after one of a given class, and with true also finishes and removes that one.
 */
package com.calbenix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Unwinding the open activities back to one screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityStackTest {

    public static class Home extends Activity { }
    public static class Page extends Activity { }

    /**
     * getInstance returns the same instance to every test, hence the clearing in tearDown.
     */
    private final ActivityStack stack = ActivityStack.getInstance();

    @After
    public void tearDown() {
        // Clears the list directly so activities from one test don't remain for the next.
        stack.getStack().clear();
    }

    @Test
    public void finishToActivityClosesEverythingOpenedAfterIt() {
        // The activities are only created, not shown, and are added to the stack by hand.
        Activity home = Robolectric.buildActivity(Home.class).create().get();
        Activity a = Robolectric.buildActivity(Page.class).create().get();
        Activity b = Robolectric.buildActivity(Page.class).create().get();
        stack.addActivity(home);
        stack.addActivity(a);
        stack.addActivity(b);

        // false keeps Home: only a and b, added after it, are finished and removed.
        stack.finishToActivity(Home.class, false);

        // Compares with equals against a one-element List, so both the content and the order must
        // match.
        assertEquals(List.of(home), stack.getStack());
        assertTrue(a.isFinishing() && b.isFinishing());
        assertFalse(home.isFinishing());
        assertTrue(stack.contains(Home.class));

        // true also finishes Home and removes it, leaving no Home in the stack.
        stack.finishToActivity(Home.class, true);
        assertTrue(home.isFinishing());
        assertFalse(stack.contains(Home.class));
    }
}
