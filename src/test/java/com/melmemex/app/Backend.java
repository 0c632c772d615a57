package com.melmemex.app;

import static org.junit.Assert.fail;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: waits for the server stand-in (Maven starts it beside the tests) and runs the main
 * looper until a reply has been handled.
 */
public final class Backend {
    private static boolean up;

    private Backend() {
    }

    /** Runs the main looper until the condition holds, up to 20 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        waitForServer();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The body the server stand-in answers to a GET of url. */
    public static String get(String url) throws Exception {
        waitForServer();
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    private static synchronized void waitForServer() throws InterruptedException {
        for (int i = 0; !up && i < 300; i++) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", 443), 200);
                up = true;
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }
    }
}
