/*
 * Opens the story hall through its starter and waits for its rows from the server. It then checks
 * two ways an album opens: the big album row's "more" link, and a cover in that row's nested list
 * of small albums. Each NewMusicListActivity intent is read from the hall's shadow right after its
 * click. items and indexOf search the MultiTypeAdapter's item list by class, whether or not a row
 * is laid out.
 */
package com.cylebex.enlighten.activity.content.story;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.content.music.album.NewMusicListActivity;
import com.cylebex.enlighten.bean.vip.BigBean;
import com.cylebex.enlighten.bean.vip.SmallBean;
import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The story hall, opened as the home tab's "more" opens it: its categories, and albums opened from them. */
@RunWith(RobolectricTestRunner.class)
public class VipCylebexStoryActivityTest {

    @Test
    public void storyHallShowsItsCategoriesAndOpensTheirAlbums() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008801");
        MainApplication app = MainApplication.getInstance();
        VipCylebexStoryActivity.start(app);
        VipCylebexStoryActivity hall = Robolectric.buildActivity(VipCylebexStoryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView page = hall.findViewById(R.id.recyclerview);
        // Waits until a SmallBean sits after the first row; the BigBean index is then taken once
        // and reused below.
        AppTestSupport.waitFor("the categories", () -> indexOf(page, SmallBean.class) > 0);
        int big = indexOf(page, BigBean.class);
        assertEquals("睡前故事", ((BigBean) items(page).get(big)).getTitle());

        // Only laid-out rows have a view holder, so the click waits for one at the big row's
        // position.
        AppTestSupport.waitFor("the big album row", () -> page.findViewHolderForAdapterPosition(big) != null);
        View bigRow = page.findViewHolderForAdapterPosition(big).itemView;
        AppTestSupport.click(bigRow.findViewById(R.id.tv_more));
        // The "more" link's intent carries the big album's own id.
        assertEquals("album-story-1", shadowOf(hall).getNextStartedActivity().getStringExtra(NewMusicListActivity.EXTRA_ALBUM_ID));

        // The big album's small albums: the first opens its list.
        RecyclerView smalls = bigRow.findViewById(R.id.recyclerview);
        AppTestSupport.waitFor("the small albums", () -> smalls.getChildCount() > 0);
        AppTestSupport.click(smalls.getChildAt(0).findViewById(R.id.iv_album_cover));
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(NewMusicListActivity.class.getName(), next.getComponent().getClassName());
        // The first small album opens the list screen with its own id.
        assertEquals("album-story-2", next.getStringExtra(NewMusicListActivity.EXTRA_ALBUM_ID));
    }

    /**
     * An empty list stands in for the items until an adapter is set, so indexOf returns -1 rather
     * than throwing.
     */
    private static List<?> items(RecyclerView page) {
        return page.getAdapter() == null ? java.util.Collections.emptyList() : ((MultiTypeAdapter) page.getAdapter()).getItems();
    }

    /**
     * Returns the first position whose item is an instance of type, or -1 when none is.
     */
    private static int indexOf(RecyclerView page, Class<?> type) {
        List<?> items = items(page);
        for (int i = 0; i < items.size(); i++) if (type.isInstance(items.get(i))) return i;
        return -1;
    }
}
