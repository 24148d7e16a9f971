package com.cylebex.enlighten;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cylebex.stub.server.ApiServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests and the start run: the API stand-in on localhost, with the app's base URL
 * pointed at it before the app builds its Retrofit client, the host's stand-in keystore, and a wait that keeps the main looper
 * running while requests come back on it.
 */
public final class AppTestSupport {
    static ApiServer server;

    private AppTestSupport() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
            System.setProperty("api.mate.base.url", "http://127.0.0.1:" + server.port() + "/api/mate-api/");
            System.setProperty("toy.base.url", "http://127.0.0.1:" + server.port());
            // the toy module's hosts are read once; a test that loaded them before this gets them here
            com.minonix.sdk.AppConfig.URL_HOST = "http://127.0.0.1:" + server.port() + "/rtoy";
            com.minonix.sdk.AppConfig.URL_UPDATE_HOST = "http://127.0.0.1:" + server.port() + "/rtoy-update";
            System.setProperty("api.upload.url", "http://127.0.0.1:" + server.port() + "/upload/qiniu");
            HostKeyStore.install();
        }
        return server;
    }

    /** Clicks a view, then runs the main looper (ButterKnife drops a second click in the same frame). */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
