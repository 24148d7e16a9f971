/*
 * Opens the paid area's music library through its deep link against the test server, then checks
 * how the list is laid out and what a tap on an album starts. An account is signed in first so the
 * screen can load. The scheme jump then starts the library, and its recycler view is polled until
 * the server's albums have filled it. The adapter's items are read by position, and a Chinese
 * album's row is tapped to check the intent for the detail screen.
 */
package com.cylebex.enlighten.activity.courses.tio.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.paywall.TioAlbumItem;
import com.cylebex.enlighten.bean.paywall.TioAlbumLayoutBean;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The paid area's music library, as its link opens it: the server's albums by language, each opening its album. */
@RunWith(RobolectricTestRunner.class)
public class TmMusicAlbumActivityTest {
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    @Test
    public void theLibraryListsTheAlbumsByLanguageAndOpensOne() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800038101");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://paidArea/musicLibrary");
        TmMusicAlbumActivity library = screens.openNext(TmMusicAlbumActivity.class).get();
        RecyclerView list = library.findViewById(R.id.recyclerview);
        // Polls until the adapter holds more than one item, which shows the server's answer has
        // arrived; the reads below take items at indexes 1 and 3 by cast, so they assume that
        // layout.
        MeTestSupport.waitFor("the albums", () -> list.getAdapter().getItemCount() > 1);

        // English albums in one row, then each Chinese album in its own
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        assertEquals("英文儿歌", ((TioAlbumLayoutBean) items.get(1)).getList().get(0).getName());
        assertEquals("中文儿歌", ((TioAlbumItem) items.get(3)).getName());
        // A row that the recycler view has not laid out has no view holder, so without the scroll
        // findViewHolderForAdapterPosition(3) returns null and the tap has nothing to hit.
        list.scrollToPosition(3);
        MeTestSupport.waitFor("the Chinese album's row", () -> list.findViewHolderForAdapterPosition(3) != null);
        MeTestSupport.tap(list.findViewHolderForAdapterPosition(3).itemView);
        Intent album = shadowOf(library).getNextStartedActivity();
        assertEquals(TmMusicAlbumDetailActivity.class.getName(), album.getComponent().getClassName());
        // The detail screen is told which album to show only through the key_album_id extra.
        assertEquals("album-children-cn", album.getStringExtra("key_album_id"));
    }
}
