// Stand-in for OkGo's com.lzy.okgo.interceptor.HttpLoggingInterceptor (library not served); written from the app's callers.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** Logs each request and response through java.util.logging; BODY includes headers and text bodies. */
public class HttpLoggingInterceptor implements Interceptor {
    /**
     * Only NONE and BODY exist here, while OkGo's enum also has BASIC and HEADERS, which log less
     * than BODY.
     */
    public enum Level {
        NONE,
        BODY
    }

    private static final long MAX_BODY_LOG = 1024 * 1024;

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level == null ? Level.NONE : level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level == null ? java.util.logging.Level.INFO : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(request);

        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url()).append('\n');
        sb.append(request.headers());
        RequestBody body = request.body();
        if (body != null) {
            MediaType type = body.contentType();
            // Any other request body up to 1 MiB is read and logged as text, whatever its type,
            // and only multipart or larger bodies are skipped.
            if ((type != null && "multipart".equals(type.type())) || body.contentLength() > MAX_BODY_LOG) {
                sb.append("(body of ").append(body.contentLength()).append(" bytes not logged)\n");
            } else {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                sb.append(buffer.readString(charset(body.contentType()))).append('\n');
            }
        }
        sb.append("--> END ").append(request.method());
        logger.log(colorLevel, sb.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log(colorLevel, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1_000_000;
        StringBuilder rs = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url()).append(" (").append(ms).append("ms)\n");
        rs.append(response.headers());
        ResponseBody rb = response.body();
        if (rb != null && isText(rb.contentType())) {
            rs.append(response.peekBody(MAX_BODY_LOG).string()).append('\n');
        }
        rs.append("<-- END HTTP");
        logger.log(colorLevel, rs.toString());
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        String t = type.type() + "/" + type.subtype();
        return "text".equals(type.type()) || t.contains("json") || t.contains("xml") || t.contains("html")
                || t.contains("x-www-form-urlencoded");
    }

    private static Charset charset(MediaType type) {
        Charset c = type == null ? null : type.charset();
        return c != null ? c : StandardCharsets.UTF_8;
    }
}
