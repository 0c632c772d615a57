/*
 * Keeps one lazily made request queue for the app and sends each request through it. add wraps the
 * caller's HttpListener: onStart shows an optional wait dialog before passing the event on,
 * success and failure go straight through, and onFinish only closes the dialog. The dialog exists
 * only when isLoading is set and the context is an Activity; if it is cancellable, cancelling it
 * cancels the request.
 */
package com.melmemex.app.nohttp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

/**
 * The one request queue every screen sends through. isLoading shows a wait dialog while the
 * request runs; canCancel lets the user cancel the request by dismissing it.
 */
public class CallServer {
    private static CallServer callServer;
    private final RequestQueue requestQueue;

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    /**
     * synchronized so two threads asking at once cannot each build their own queue.
     */
    public static synchronized CallServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    public <T> void add(final Context context, int what, final Request<T> request, final HttpListener<T> callback, boolean canCancel, boolean isLoading) {
        // A context that is not an Activity, such as the Application, gets no dialog, since a
        // dialog needs an activity window.
        final ProgressDialog dialog = isLoading && context instanceof Activity ? new ProgressDialog(context) : null;
        if (dialog != null) {
            dialog.setMessage("正在加载...");
            // With canCancel false, back and outside taps do not close the dialog, so the wait
            // ends only when the request finishes.
            dialog.setCancelable(canCancel);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    request.cancel();
                }
            });
        }
        requestQueue.add(what, request, new OnResponseListener<T>() {
            @Override
            public void onStart(int what) {
                // Skips showing over an activity that is already finishing, where adding the
                // window can fail; the caller's onStart still runs either way.
                if (dialog != null && !((Activity) context).isFinishing()) {
                    dialog.show();
                }
                callback.onStart(what);
            }

            @Override
            public void onSucceed(int what, Response<T> response) {
                callback.onSucceed(what, response);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                callback.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinish(int what) {
                // onFinish is not passed on, since HttpListener has no such method; callers learn
                // of the end only through onSucceed or onFailed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
