package com.cylebex.enlighten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The screens a test opened: each is paused, stopped and destroyed after the test. */
public final class OpenedScreens extends ExternalResource {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public <T extends Activity> ActivityController<T> add(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    /** The screen the app started next, which must be of this type, set up as the system starts it. */
    public <T extends Activity> ActivityController<T> openNext(Class<T> type) {
        return add(Robolectric.buildActivity(type, nextStarted(type)).setup());
    }

    private static Intent nextStarted(Class<? extends Activity> type) {
        Intent next = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The screen the app started next, which must be of this type, delivered as the system does by
     * the manifest's launch mode: a singleTask screen already open gets the intent through
     * onNewIntent; otherwise a new screen is set up.
     */
    public <T extends Activity> ActivityController<T> deliverNext(Class<T> type) throws PackageManager.NameNotFoundException {
        Intent next = nextStarted(type);
        ActivityInfo info = MainApplication.getInstance().getPackageManager().getActivityInfo(next.getComponent(), 0);
        for (ActivityController<?> controller : opened) {
            Activity open = controller.get();
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && type.isInstance(open) && !open.isFinishing() && !open.isDestroyed()) {
                @SuppressWarnings("unchecked") ActivityController<T> same = (ActivityController<T>) controller;
                return same.newIntent(next);
            }
        }
        return add(Robolectric.buildActivity(type, next).setup());
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }
}
