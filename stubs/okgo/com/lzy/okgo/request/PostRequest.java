// Stand-in for OkGo's com.lzy.okgo.request.PostRequest (library not served); written from the app's callers.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/** POST: params as a form body, multipart when a file is added; upJson sends a JSON body instead. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url, "POST");
    }

    /** Sends json as the body (application/json); params are then put in the query string. */
    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }
}
