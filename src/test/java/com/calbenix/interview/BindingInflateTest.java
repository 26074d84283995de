package com.calbenix.interview;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;


import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

/** Every ViewBinding class in the build inflates its layout and finds each of its views with the declared class. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingInflateTest {
    private final String name;

    public BindingInflateTest(String name) {
        this.name = name;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> bindings() {
        List<Object[]> list = new ArrayList<>();
        File dir = new File("target/classes/com/calbenix/interview/databinding");
        String build = System.getProperty("build.dir");
        if (build != null) dir = new File(build, "classes/com/calbenix/interview/databinding");
        String[] files = dir.list();
        if (files != null) {
            java.util.Arrays.sort(files);
            for (String f : files) {
                if (f.endsWith("Binding.class")) list.add(new Object[]{f.substring(0, f.length() - 6)});
            }
        }
        return list;
    }

    @Test
    public void inflates() throws Exception {
        Class<?> c = Class.forName("com.calbenix.interview.databinding." + name);
        // the views are inflated in an activity, as the screens do; the live document view works only in its own screen
        Class<? extends android.app.Activity> host = name.equals("ActivityLivePlayBinding")
                ? LivePlayActivity.class : androidx.appcompat.app.AppCompatActivity.class;
        android.app.Activity context = org.robolectric.Robolectric.buildActivity(host).get();
        LayoutInflater inflater = LayoutInflater.from(context);
        Object binding;
        try {
            binding = c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException merge) { // a <merge> layout inflates into its parent
            Method inflate = c.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
            binding = inflate.invoke(null, inflater, new android.widget.FrameLayout(context));
        }
        assertNotNull(c.getMethod("getRoot").invoke(binding));
    }
}
