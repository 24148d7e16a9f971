package com.cylebex.enlighten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.util.RequestBodyUtilKt;
import com.cylebex.stub.server.ApiServer;

import org.robolectric.Robolectric;

/** For the course screens' tests: the screen the app just asked to start, built as the system does. */
public final class CourseTestSupport {
    private CourseTestSupport() {
    }

    public static <T extends Activity> T started(Class<T> type) {
        Intent next = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The signed-in account redeems a code the test registers for the course, as the exchange page does. */
    public static void redeemed(ApiServer server, String kind, String courseId) {
        redeemed(server, kind, courseId, null);
    }

    /** The same, for a code that also names a sticko set to activate. */
    public static void redeemed(ApiServer server, String kind, String courseId, String setId) {
        String code = "GRANT-" + courseId + "-" + System.nanoTime();
        server.store().addRedeemCode(code, kind, courseId, setId, "2099-12-31");
        RetrofitUtils.getDefaultApi().doExchangeCode(RequestBodyUtilKt.toRequestBody("{\"code\":\"" + code + "\"}")).toBlocking().first();
    }
}
