/*
 * Opens a module's albums page the way the app does, through AllResourceSelectActivity.launch, and
 * checks that module 1 lists its two albums in order. The play-list tests reuse albums() to reach
 * module 2's albums.
 */
package com.minonix.rtoyapp.resource.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A module of the "more resources" page opens its albums, as the toy cloud lists them for the module. */
@RunWith(RobolectricTestRunner.class)
public class AllResourceSelectActivityTest {

    @Test
    public void listsTheModulesAlbums() {
        RecyclerView albums = albums(1);
        // Module 1 is expected to have exactly two albums, in this order.
        assertEquals(2, albums.getAdapter().getItemCount());
        assertEquals("摇篮曲", text(albums, 0));
        assertEquals("手指谣", text(albums, 1));
    }

    /** Starts the albums page of a module as the more-resources list does and waits for its albums. */
    public static RecyclerView albums(int moduleId) {
        // The test server is obtained before any page asks it for albums.
        AppTestSupport.server();
        // A bare host activity gives launch() a context, and its shadow records the intent
        // launch() starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AllResourceSelectActivity.launch(host, moduleId);
        AllResourceSelectActivity page = Robolectric.buildActivity(AllResourceSelectActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        FrameLayout frame = page.findViewById(R.id.fl_list);
        // The wait ends once fl_list holds a RecyclerView as its first child.
        waitFor("the albums", () -> frame.getChildCount() > 0 && frame.getChildAt(0) instanceof RecyclerView);
        RecyclerView list = (RecyclerView) frame.getChildAt(0);
        // The list is measured and laid out on a 1080 by 1920 area, because a RecyclerView creates
        // view holders only during layout. Without this, findViewHolderForAdapterPosition would
        // find none.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(RecyclerView list, int position) {
        // Each album row's item view is itself a TextView.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }
}
