/*
 * Checks that CallServer hands a JSON reply to its listener on the main thread. CareWeChatActivity
 * is built only to serve as the request's context. The test POSTs the startup-homepage request and
 * then runs the main looper through Backend.await until the listener has stored the reply.
 */
package com.melmemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.view.activity.CareWeChatActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallServerTest {
    @Test
    public void startupPageComesBackOnTheMainThread() throws Exception {
        Activity activity = Robolectric.buildActivity(CareWeChatActivity.class).setup().get();
        // A one-element array lets the anonymous listener write the result, since a captured local
        // must stay effectively final.
        final JSONObject[] reply = new JSONObject[1];
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.fuel-app.example/v1/index/startup_homepage", RequestMethod.POST);
        CallServer.getRequestInstance().add(activity, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // This fails the test if the success callback runs on a worker thread instead of
                // the main looper.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                reply[0] = response.get();
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A failed request becomes an AssertionError that carries the url and the cause.
                throw new AssertionError(url, exception);
            }
        }, true, true);
        // Backend.await both waits and idles the main looper, which is what lets the callback run
        // at all.
        Backend.await(() -> reply[0] != null);
        assertEquals(200, reply[0].getInt("code"));
        // Both the startup list and the seconds value must be present and non-trivial: at least
        // one entry, and a count above zero.
        assertTrue(reply[0].getJSONObject("data").getJSONArray("startup").length() > 0);
        assertTrue(reply[0].getJSONObject("data").getInt("seconds") > 0);
    }
}
