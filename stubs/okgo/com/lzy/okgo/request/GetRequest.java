// Stand-in for OkGo's com.lzy.okgo.request.GetRequest (library not served); written from the app's callers.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/** GET: params go to the query string. */
public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url, "GET");
    }
}
