package com.minonix.rtoyapp.playlist.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.resource.ui.activity.AllResourceSelectActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An album tapped on a module's albums page opens its play list with the songs the toy cloud has in it. */
@RunWith(RobolectricTestRunner.class)
public class PlayListActivityTest {

    @Test
    public void albumListsItsSongs() {
        RecyclerView albums = AllResourceSelectActivityTest.albums(2);
        albums.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayListActivity.class.getName(), open.getComponent().getClassName());

        PlayListActivity page = Robolectric.buildActivity(PlayListActivity.class, open).setup().get();
        ListView songs = page.findViewById(R.id.playlist_lv);
        // the list has a header and a footer around the songs
        waitFor("the songs", () -> songs.getAdapter().getCount() > 2);
        assertEquals("小红帽", ((HomePageCenterData) songs.getAdapter().getItem(1)).getTitle());
    }
}
