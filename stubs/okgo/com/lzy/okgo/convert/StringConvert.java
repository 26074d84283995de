// Stand-in for OkGo's com.lzy.okgo.convert.StringConvert (library not served); written from the app's callers.
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

/** The response body as a string (null when there is no body); closes the response. */
public class StringConvert implements Converter<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        try {
            return body.string();
        } finally {
            response.close();
        }
    }
}
