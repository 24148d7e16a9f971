/*
 * Covers the update download in two ways. The first test runs the whole path: forced check,
 * upgrade dialog, a tap on its last clickable text, then the UpdateDownloadService start that the
 * tap requests. It ends when an ACTION_VIEW activity is started and the kept file has the served
 * package's length. The second test starts the download service directly with the package address
 * and the file's hash. It checks that the install intent and the notification with id 105 both
 * carry content addresses, with read permission granted and an immutable PendingIntent.
 */
package com.minonix.rtoyapp.update.ui.service;

import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.minonix.appcommon.util.MD5Util;
import com.minonix.rtoyapp.push.NotifyUtil;
import com.minonix.rtoyapp.update.ui.activity.UpgradeDialogActivity;
import com.minonix.rtoyapp.update.ui.other.UpdateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Accepting the offered update downloads the package from the update host, checks it and offers to install it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadServiceTest {

    @Test
    public void acceptedUpdateIsDownloadedAndOfferedForInstall() {
        AppTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        Intent check = new Intent(app, CheckUpdateService.class).putExtra("EXTRA_USER_FORCE_CHECK_UPDATE", true);
        Robolectric.buildService(CheckUpdateService.class, check).create().startCommand(0, 1);
        waitFor("the upgrade dialog screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Robolectric.buildActivity(UpgradeDialogActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        List<TextView> buttons = new ArrayList<>();
        // The walk keeps view-tree order, so the dialog's last clickable text ends up last in the
        // list.
        clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), buttons);
        buttons.get(buttons.size() - 1).performClick(); // confirm: the last button

        // getNextStartedService removes the intent from the queue, unlike peek, so the tap must
        // already have asked for the download service.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateDownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(UpdateDownloadService.class, download).create().startCommand(0, 1);
        // Only an ACTION_VIEW activity counts as the install offer; any other started activity
        // keeps the wait going.
        waitFor("the install offer", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        // the package kept is the one the update host serves (its checksum matched)
        assertEquals(new File("stubs/server/media/app/toy.apk").length(), new File(UpdateUtil.getUpdateApkFilePath()).length());
    }

    @Test
    public void verifiedPackageIsOfferedThroughTheFileProvider() {
        // The package address is built from the port of AppTestSupport's server.
        String url = "http://127.0.0.1:" + AppTestSupport.server().port() + "/media/app/toy.apk";
        Application app = RuntimeEnvironment.getApplication();
        // extra_md5 is computed from the same file the address serves, so the download should pass
        // its hash check.
        Intent download = new Intent(app, UpdateDownloadService.class).putExtra("EXTRA_APP_DOWNLOAD_URL", url)
                .putExtra("extra_md5", MD5Util.getInstance().getFileHash("stubs/server/media/app/toy.apk"));
        Robolectric.buildService(UpdateDownloadService.class, download).create().startCommand(0, 1);
        waitFor("the install offer", () -> shadowOf(app).peekNextStartedActivity() != null);
        // a plain file address in an intent throws on Android 7 and later; the installer gets a granted content address
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("content", install.getData().getScheme());
        // The flag is tested bitwise because other flags may be set on the same intent.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The notification posted under id 105 must offer the same kind of content address when
        // tapped, through an immutable PendingIntent.
        PendingIntent tap = shadowOf(NotifyUtil.mNotificationManager).getNotification(105).contentIntent;
        assertEquals("content", shadowOf(tap).getSavedIntent().getData().getScheme());
        assertTrue(shadowOf(tap).isImmutable());
    }

    /**
     * Depth-first walk that keeps only TextViews with a click listener, in view-tree order, so the
     * caller can pick one by position.
     */
    private static void clickable(View view, List<TextView> out) {
        if (view instanceof TextView && view.hasOnClickListeners()) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickable(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
