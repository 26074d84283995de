/*
 * Tests how the network callbacks route a response, using hand-built okhttp and OkGo responses
 * under Robolectric with a plain Application. Recorder subclasses SimpleJsonCallback and logs each
 * hook's name as it fires, so a test can compare the whole call order at once. run drives a
 * callback through start, then success or error, then finish. The other tests check that
 * convertResponse parses a real okhttp body, and that LoaderNetCallBacks and NetCallBacks send a
 * null body to onError.
 */
package com.calbenix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How the callbacks turn a response into onResult / afterError / onError calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetCallbacksTest {

    /**
     * Item and Reply mirror the JSON that the parse test feeds in,
     * {"success":...,"entity":[{"id":...,"name":...}]}, so their field names must match those
     * keys.
     */
    static class Item {
        int id;
        String name;
    }

    static class Reply<T> {
        boolean success;
        T entity;
    }

    /**
     * Always returns a 200 with a JSON body; the URL is never contacted and is set only because
     * Response.Builder needs a request.
     */
    private static okhttp3.Response http(String body) {
        return new okhttp3.Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/x").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(body, MediaType.get("application/json")))
                .build();
    }

    /** Records the hooks of a SimpleJsonCallback in call order; the screen is a plain object, so no tip shows. */
    static class Recorder<T> extends SimpleJsonCallback<T, Object> {
        final List<String> calls = new ArrayList<>();
        T result;

        Recorder() {
            super(new Object());
        }

        @Override public void onResult(T result) { this.result = result; calls.add("onResult"); }
        @Override public void afterBefore() { calls.add("afterBefore"); }
        @Override public void afterError() { calls.add("afterError"); }
        @Override public void afterCacheError() { calls.add("afterCacheError"); }
        @Override public void afterAll() { calls.add("afterAll"); }
    }

    /**
     * Calls the hooks in the order OkGo uses: onStart, then exactly one of onError or onSuccess,
     * then onFinish. onStart is given null as the request.
     */
    private static <T> void run(SimpleJsonCallback<T, ?> cb, Response<T> response, boolean error) {
        cb.onStart(null);
        if (error) cb.onError(response); else cb.onSuccess(response);
        cb.onFinish();
    }

    @Test
    public void bodyIsParsedIntoTheTypeTheSubclassDeclares() throws Throwable {
        // The empty anonymous body is needed: it makes a subclass whose generic supertype keeps
        // Reply<List<Item>>, the type convertResponse parses into. A plain new Recorder<...>()
        // would leave only the erased T.
        Recorder<Reply<List<Item>>> cb = new Recorder<Reply<List<Item>>>() { };
        Reply<List<Item>> reply = cb.convertResponse(http("{\"success\":true,\"entity\":[{\"id\":7,\"name\":\"a\"}]}"));
        assertTrue(reply.success);
        assertEquals(7, reply.entity.get(0).id);
        assertEquals("a", reply.entity.get(0).name);

        SimpleStringCallback<Object> text = new SimpleStringCallback<Object>(new Object()) {
            @Override public void onResult(String result) { }
        };
        assertEquals("{\"a\":1}", text.convertResponse(http("{\"a\":1}")));
        // A body of only whitespace converts to null instead of throwing.
        assertNull("an empty body gives no body", cb.convertResponse(http("  ")));
    }

    @Test
    public void simpleJsonCallbackHandsOnSuccessEmptyBodyAndFailure() {
        Recorder<String> ok = new Recorder<String>() { };
        // The first argument, false, marks the response as not from cache. A non-null body reaches
        // onResult between afterBefore and afterAll.
        run(ok, Response.success(false, "body", null, null), false);
        assertEquals(List.of("afterBefore", "onResult", "afterAll"), ok.calls);
        assertEquals("body", ok.result);

        Recorder<String> empty = new Recorder<String>() { };
        // A successful response with a null body fires the same hooks as the network failure
        // below.
        run(empty, Response.<String>success(false, null, null, null), false);
        assertEquals(List.of("afterBefore", "afterError", "afterAll"), empty.calls);

        Recorder<String> failed = new Recorder<String>() { };
        run(failed, Response.<String>error(false, null, null, new java.io.IOException("down")), true);
        assertEquals(List.of("afterBefore", "afterError", "afterAll"), failed.calls);

        Recorder<String> cached = new Recorder<String>() { };
        // A cached body still reaches onResult, but afterCacheError follows it. afterBefore is
        // absent because onStart is never called here.
        cached.onCacheSuccess(Response.success(true, "old", null, null));
        assertEquals(List.of("onResult", "afterCacheError"), cached.calls);
    }

    @Test
    public void loaderAndPlainCallbacksSendAnEmptyBodyToOnError() {
        List<String> calls = new ArrayList<>();
        LoaderNetCallBacks<String> loader = new LoaderNetCallBacks<String>(new Object(), false) {
            @Override public void onError(Response<String> response) { calls.add("onError:" + response.getException().getMessage()); }
        };
        // The listener is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        loader.setOnLoadListener(body -> { calls.add("listener:" + body); return kotlin.Unit.INSTANCE; });
        loader.onSuccess(Response.success(false, "x", null, null));
        loader.onSuccess(Response.<String>success(false, null, null, null));
        // The listener, not onResult, gets the body "x". A null body becomes onError with an
        // exception whose message is "empty response body".
        assertEquals(List.of("listener:x", "onError:empty response body"), calls);

        List<String> plain = new ArrayList<>();
        // NetCallBacks takes no screen but routes the same way: a body goes to onResult, and a
        // null body goes to onError.
        NetCallBacks<String> net = new NetCallBacks<String>() {
            @Override public void onResult(String result) { plain.add("onResult:" + result); }
            @Override public void onError(Response<String> response) { plain.add("onError"); }
        };
        net.onSuccess(Response.success(false, "y", null, null));
        net.onSuccess(Response.<String>success(false, null, null, null));
        assertEquals(List.of("onResult:y", "onError"), plain);
    }
}
