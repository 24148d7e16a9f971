/*
 * Starts CheckUpdateService with the user-forced extra against the shared test server and waits
 * until it starts an activity, which must be UpgradeDialogActivity. That captured intent then
 * builds the dialog screen. The latest dialog must be showing and must contain the expected text
 * somewhere in its view tree, which collectTexts gathers by walking every TextView under the
 * dialog's decor view.
 */
package com.minonix.rtoyapp.update.ui.service;

import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cylebex.enlighten.AppTestSupport;
import com.minonix.rtoyapp.update.ui.activity.UpgradeDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The toy module's update check asks its update host and offers the newer version it answers. */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateServiceTest {

    @Test
    public void userCheckOffersTheNewerVersion() {
        AppTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, CheckUpdateService.class).putExtra("EXTRA_USER_FORCE_CHECK_UPDATE", true);
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(CheckUpdateService.class, start).create().startCommand(0, 1);
        waitFor("the upgrade dialog screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent dialogScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(UpgradeDialogActivity.class.getName(), dialogScreen.getComponent().getClassName());

        // Building from the captured intent keeps whatever extras the service put in it.
        Robolectric.buildActivity(UpgradeDialogActivity.class, dialogScreen).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder();
        collectTexts(dialog.getWindow().getDecorView(), texts);
        // The joined text is the assertion message, so a failure prints what the dialog did hold.
        assertTrue(texts.toString(), dialog.isShowing() && texts.toString().contains("新增睡前故事"));
    }

    /**
     * Depth-first walk: each TextView's text is appended with a | after it, and every ViewGroup is
     * descended child by child. Buttons are TextViews, so their labels are included too.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
