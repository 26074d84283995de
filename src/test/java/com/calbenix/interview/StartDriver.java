package com.calbenix.interview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stub.server.Store;
import stub.server.StubServer;

/**
 * Drives the app's start the way a user does, under Robolectric: the stand-in server runs in this process on a
 * free loopback port and the app reaches it through -Dstub.server; screens are the app's real activities and
 * dialogs, and taps are performClick on their real buttons.
 */
final class StartDriver implements AutoCloseable {
    final StubServer server;

    /** The server with the data of stubs/server/data.json. */
    StartDriver() {
        server = StubServer.start(0);
        System.setProperty("stub.server", "http://127.0.0.1:" + server.port());
        // The Umeng push services live in the push AAR's manifest, which is not merged here: as on a device
        // without them, binding to them fails (Robolectric would otherwise "connect" with a null name).
        declarePushUnbindable(RuntimeEnvironment.getApplication());
    }

    /** The push services cannot be bound; any other service the push SDK binds (it takes class names and actions
     *  from its messages, and keeps running from one test into the next) connects to one that answers nothing. */
    static void declarePushUnbindable(Application app) {
        for (String service : PUSH_SERVICES) {
            shadowOf(app).declareComponentUnbindable(new ComponentName(app, service));
        }
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, "absent.Service"), null);
        // A bind the push SDK's threads made before this (between tests) connects with no name, which its own callback
        // cannot take: those run out here, before the test's first screen.
        for (int i = 0; i < 5; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            } catch (NullPointerException e) {
                if (e.getStackTrace().length == 0 || !e.getStackTrace()[0].getClassName().startsWith("com.taobao.accs")) throw e;
            }
        }
    }

    static final String[] PUSH_SERVICES = {"com.taobao.accs.ChannelService",
            "com.taobao.accs.ChannelService$KernelService", "com.taobao.accs.data.MsgDistributeService",
            "com.taobao.accs.internal.AccsJobService", "org.android.agoo.accs.AgooService",
            "com.umeng.message.UmengIntentService", "com.umeng.message.XiaomiIntentService",
            "com.umeng.message.UmengMessageIntentReceiverService", "org.android.agoo.client.MessageReceiverService",
            "com.umeng.message.UmengMessageCallbackHandlerService", "com.umeng.message.UmengDownloadResourceService"};

    /** The server with data.json, its splash ads replaced by adsJson (a JSON array). */
    static StartDriver withAds(String adsJson) throws Exception {
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8))
                .getAsJsonObject();
        data.add("ads", JsonParser.parseString(adsJson));
        File f = File.createTempFile("start-data", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(Store.DATA_PROPERTY, f.getPath());
        try {
            return new StartDriver();
        } finally {
            System.clearProperty(Store.DATA_PROPERTY);
        }
    }

    @Override
    public void close() {
        server.stop();
        System.clearProperty("stub.server");
    }

    /** Runs the main looper until no request is in flight and the replies have been handed to the app. */
    static void settle() {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        int quiet = 0;
        while (quiet < 3 && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            OkHttpClient client = OkGo.getInstance().getOkHttpClient();
            Dispatcher d = client == null ? null : client.dispatcher();
            quiet = d == null || d.runningCallsCount() + d.queuedCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets ms of the app's clock pass (its timers fire), then settles. */
    static void waitMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /** The dialog on top, if one is showing. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** How many consent dialogs (privacy, notice, user agreement) have been shown so far. */
    static int consentDialogs() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.btn_ok) != null || d.findViewById(R.id.button_yes) != null) n++;
        }
        return n;
    }

    /** Taps the button with this id in the dialog on top. */
    static void tap(int id) {
        Dialog d = dialog();
        assertNotNull("no dialog is showing", d);
        tap(d.findViewById(id));
    }

    /** Taps v as a person does: it fails unless v is shown to the user (see assertShown). */
    static void tap(View v) {
        assertShown(v);
        v.performClick();
        settle();
    }

    /** Types text into v as a person does: it fails unless v is shown to the user. */
    static void type(TextView v, CharSequence text) {
        assertShown(v);
        v.setText(text);
        settle();
    }

    /** Fails unless v is shown to the user, its window laid out on the screen: shown up to its window, with a size,
     *  inside the window or inside something that scrolls that is; a tappable text must show a word. */
    static void assertShown(View v) {
        assertNotNull("no such view", v);
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
        assertTrue(name + " is not shown", v.isShown());
        View root = v.getRootView();
        int w = v.getResources().getDisplayMetrics().widthPixels;
        int h = v.getResources().getDisplayMetrics().heightPixels;
        boolean fills = root.getLayoutParams() == null || root.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT;
        int mode = fills ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, mode), View.MeasureSpec.makeMeasureSpec(h, mode));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        assertTrue(name + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
        if (v instanceof TextView && !(v instanceof android.widget.EditText) && v.getBackground() == null) {
            assertFalse(name + " shows no word", String.valueOf(((TextView) v).getText()).trim().isEmpty());
        }
        View outer = v;
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof android.widget.ScrollView || p instanceof androidx.core.widget.NestedScrollView
                    || p instanceof android.widget.HorizontalScrollView || p instanceof androidx.recyclerview.widget.RecyclerView
                    || p instanceof android.widget.AbsListView || p instanceof androidx.viewpager.widget.ViewPager) {
                outer = (View) p;
            }
        }
        int[] at = new int[2];
        outer.getLocationInWindow(at);
        assertTrue(name + " lies off the screen", at[0] < root.getWidth() && at[1] < root.getHeight()
                && at[0] + outer.getWidth() > 0 && at[1] + outer.getHeight() > 0 && outer.getWidth() > 0 && outer.getHeight() > 0);
    }

    /** Starts a screen from the launcher as the system does. */
    static <T extends Activity> T launch(Class<T> cls) {
        T a = Robolectric.buildActivity(cls, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
                .setup().get();
        settle();
        return a;
    }

    /** The screen `from` started (it must be a cls), created as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, i).setup().get();
        settle();
        return a;
    }

    /** Prints the screen's class and the texts it shows (and those of a dialog over it). */
    static void show(Activity a) {
        System.out.println("== " + a.getClass().getName());
        System.out.println("   texts: " + texts(a.getWindow().getDecorView()));
        Dialog d = dialog();
        if (d != null) System.out.println("   dialog: " + texts(d.getWindow().getDecorView()));
    }

    /** The non-empty texts of the shown TextViews under v, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String t = String.valueOf(((TextView) v).getText()).trim().replaceAll("\\s+", " ");
            if (!t.isEmpty()) out.add(t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the screen (needs @GraphicsMode(NATIVE)) into a PNG file. */
    static File png(Activity a, File file) throws Exception {
        View root = a.getWindow().getDecorView();
        int w = a.getResources().getDisplayMetrics().widthPixels;
        int h = a.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
