package com.calbenix.interview;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** What the job tests share: the stand-in server the app's requests reach, and waiting for the app's callbacks. */
public final class AppTestSupport {
    private static StubServer server;

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in server once per test JVM and points the app's requests at it; the Umeng push services
     * of this test's application cannot be bound, as on a device without them.
     */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("stub.server", "http://127.0.0.1:" + server.port()); // a start test's driver clears it
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        StartDriver.declarePushUnbindable(app);
        return server;
    }

    /** The stand-in server, with the privacy consent and the user agreement accepted. */
    public static StubServer agreed() {
        StubServer s = server();
        com.calbenix.store.SpUtils.putIsAgree(true);
        com.calbenix.store.SpUtils.putIsClickXy(true);
        return s;
    }

    /** As agreed(), logged in as the demo user (1001, practice-room id 5001): the app reads User-Id into OkGo's
     *  common headers once at start. */
    public static void demoUser() {
        agreed();
        com.calbenix.store.SpUtils.putUserId(1001);
        com.calbenix.store.SpUtils.putCxUserId(5001);
        com.lzy.okgo.model.HttpHeaders headers = new com.lzy.okgo.model.HttpHeaders();
        headers.put("User-Id", "1001");
        com.lzy.okgo.OkGo.getInstance().addCommonHeaders(headers);
    }

    /** Runs the main looper until the condition holds: network callbacks arrive there from OkGo's threads. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
