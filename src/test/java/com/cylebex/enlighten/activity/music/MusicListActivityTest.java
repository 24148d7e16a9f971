/*
 * Opens a free album's song list for the album id and count passed as extras. The test waits for
 * the server's five songs, checks the album name and total shown, and expects a tap on the first
 * song to start the player.
 */
package com.cylebex.enlighten.activity.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.content.NewMusicPlayActivity;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older album page: a free music album lists its songs from the server and a tap plays one. */
@RunWith(RobolectricTestRunner.class)
public class MusicListActivityTest {

    @Before
    public void setUp() {
        // Signs in without MeTestSupport: the account is created and a token issued in the store,
        // the token is saved in Preferences, and the app is initialised after personInfo is
        // cleared.
        ApiServer server = AppTestSupport.server();
        MainApplication.personInfo = null;
        Preferences.saveToken(server.store().issueToken(server.store().createAccount("13800007101")));
        Preferences.savePrivacyProtocolState(1);
        MainApplication.getInstance().doInit();
    }

    @Test
    public void freeAlbumListsItsSongsAndATapOpensThePlayer() {
        // The album id selects the album on the server, and album_count is passed alongside it as
        // 5, matching the song count the test waits for.
        Intent intent = new Intent(MainApplication.getInstance(), MusicListActivity.class)
                .putExtra("album_id", "album-music-1").putExtra("album_count", 5);
        MusicListActivity screen = Robolectric.buildActivity(MusicListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_music);
        // The wait requires five adapter items and at least one laid-out row, because the row is
        // read right after it.
        AppTestSupport.waitFor("the songs", () -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0);
        assertEquals("宝宝儿歌", screen.tvMusicName.getText().toString());
        assertEquals("共 5 首", screen.tvMusicCount.getText().toString());

        AppTestSupport.click(list.getChildAt(0).findViewById(R.id.ll_music));

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewMusicPlayActivity.class.getName(), started.getComponent().getClassName());
    }
}
