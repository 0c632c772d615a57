// Stand-in for NoHttp's RequestQueue (see NoHttp.java): runs each request on a worker thread over
// HttpURLConnection and hands the outcome to the listener on the main thread.
package com.yolanda.nohttp.rest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService executor;
    private final Handler main = new Handler(Looper.getMainLooper());

    public RequestQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize);
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        final Context app = NoHttp.getContext();
        listener.onStart(what);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                int code = -1;
                T result = null;
                Exception error = null;
                try {
                    HttpURLConnection conn = open(request);
                    code = conn.getResponseCode();
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    String body = read(in);
                    if (code >= 400) {
                        throw new java.io.IOException("HTTP " + code);
                    }
                    result = request.parse(body);
                } catch (Exception e) {
                    error = e;
                }
                deliver(app, what, request, listener, code, result, error, System.currentTimeMillis() - start);
            }
        });
    }

    private <T> void deliver(final Context app, final int what, final Request<T> request, final OnResponseListener<T> listener, final int code,
                             final T result, final Exception error, final long millis) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // A reply to an application that is gone (a test's, under Robolectric) reaches
                // nobody, as when the process that asked has died.
                if (app != NoHttp.getContext()) {
                    return;
                }
                if (request.isCanceled()) {
                    listener.onFinish(what);
                    return;
                }
                if (error == null) {
                    listener.onSucceed(what, new Response<T>(code, result));
                } else {
                    // The third argument, which the library fills with the request's tag, is
                    // always null in this stub.
                    listener.onFailed(what, request.url(), null, error, code, millis);
                }
                listener.onFinish(what);
            }
        });
    }

    private static HttpURLConnection open(Request<?> request) throws Exception {
        String params = request.encodedParams();
        boolean post = request.getRequestMethod() == RequestMethod.POST;
        String url = request.url();
        if (!post && !params.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + params;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        conn.setRequestMethod(post ? "POST" : "GET");
        if (post) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(params.getBytes("UTF-8"));
            out.close();
        }
        return conn;
    }

    private static String read(InputStream in) throws Exception {
        if (in == null) return "";
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        in.close();
        return buf.toString("UTF-8");
    }
}
