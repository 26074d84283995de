// Stand-in for OkGo's com.lzy.okgo.model.HttpHeaders (library not served); written from the app's callers.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Ordered header names and values; a later put of the same name replaces the value. */
public class HttpHeaders {
    final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    /** A null name or value is ignored. */
    public void put(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
    }

    public void put(HttpHeaders other) {
        if (other != null) headers.putAll(other.headers);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        return headers.toString();
    }
}
