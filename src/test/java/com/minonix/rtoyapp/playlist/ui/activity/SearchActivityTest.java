package com.minonix.rtoyapp.playlist.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.bean.HomePageCenterData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A word searched on the toy's search page lists the toy cloud's songs whose title holds it; a song opens the play page. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchedWordListsItsSongs() {
        AppTestSupport.server();
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText word = page.findViewById(R.id.search_edittext);
        word.setText("小");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView songs = page.findViewById(R.id.search_list_lv);
        // the list has a margin header and a footer around the songs
        waitFor("the songs", () -> songs.getAdapter().getCount() > 2);
        assertEquals(5, songs.getAdapter().getCount()); // 小星星, 小红帽, 三只小猪
        assertEquals("小星星", ((HomePageCenterData) songs.getAdapter().getItem(1)).getTitle());
        songs.performItemClick(null, 1, 0);
        assertEquals(PlayPageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheListsMarginOpensNothing() {
        AppTestSupport.server();
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText word = page.findViewById(R.id.search_edittext);
        word.setText("小");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView songs = page.findViewById(R.id.search_list_lv);
        waitFor("the songs", () -> songs.getAdapter().getCount() > 2);
        songs.performItemClick(null, 0, 0); // the margin header above the songs
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aWordSearchedBeforeTheLastOnesSongsCameListsOnlyItsOwn() throws InterruptedException {
        AppTestSupport.server();
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText word = page.findViewById(R.id.search_edittext);
        word.setText("小");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        word.setText("红帽"); // searched while 小's songs are still on their way
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView songs = page.findViewById(R.id.search_list_lv);
        waitFor("the songs", () -> songs.getAdapter().getCount() > 2);
        AppTestSupport.server().awaitQuiet(200, 5000);
        shadowOf(Looper.getMainLooper()).idle(); // both answers are in
        assertEquals(3, songs.getAdapter().getCount()); // 小红帽 alone, between the margin header and the footer
        assertEquals("小红帽", ((HomePageCenterData) songs.getAdapter().getItem(1)).getTitle());
    }
}
