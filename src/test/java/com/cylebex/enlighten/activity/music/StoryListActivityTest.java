/*
 * Checks the story list screen opened for album-story-3 with a freshly created account. Setup
 * clears the cached person info, saves a token issued for a new account, saves the privacy state
 * and runs the application's doInit. The test then waits for the album's two stories and expects
 * the unlock dialog to be showing on arrival. It dismisses that dialog and checks that tapping a
 * story shows it again and starts no activity.
 */
package com.cylebex.enlighten.activity.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.ContentWaitUnlockedDialog;
import com.cylebex.stub.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older story album page: a members' album lists its stories but stays locked for an unpaid account. */
@RunWith(RobolectricTestRunner.class)
public class StoryListActivityTest {

    @Before
    public void setUp() {
        ApiServer server = AppTestSupport.server();
        // Cleared so that no person info cached by an earlier test stays in place for the new
        // account.
        MainApplication.personInfo = null;
        Preferences.saveToken(server.store().issueToken(server.store().createAccount("13800007103")));
        Preferences.savePrivacyProtocolState(1);
        // doInit runs last, after the token and privacy state have been saved.
        MainApplication.getInstance().doInit();
    }

    @Test
    public void membersAlbumListsItsStoriesAndATapOnlyAsksToUnlock() {
        Intent intent = new Intent(MainApplication.getInstance(), StoryListActivity.class).putExtra("album_id", "album-story-3");
        StoryListActivity screen = Robolectric.buildActivity(StoryListActivity.class, intent).setup().get();
        // The adapter must hold both stories and at least one row must be laid out before the test
        // taps the first child.
        AppTestSupport.waitFor("the stories", () -> screen.rvMusic.getAdapter().getItemCount() == 2 && screen.rvMusic.getChildCount() > 0);
        assertEquals("自然小百科", screen.tvMusicName.getText().toString());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ContentWaitUnlockedDialog && prompt.isShowing());
        // The dialog is dismissed here, so the isShowing check after the tap passes only if the
        // tap shows this same dialog again.
        prompt.dismiss();

        AppTestSupport.click(screen.rvMusic.getChildAt(0).findViewById(R.id.ll_music));

        assertTrue(prompt.isShowing());
        // A null result means the tap opened no player or other screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
