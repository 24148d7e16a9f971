/*
 * Drives the mall search screen from its real entry. openSearch opens the home screen on the mall
 * tab, taps its search box, checks that the started intent targets MallSearchActivity, builds the
 * activity from that intent and waits for the hot keywords. The tests then type or tap words and
 * wait on the suggestion, result and history lists through MallTabTest's text helpers. Several
 * also check the history that Preferences keeps afterwards. Each test signs in a different mobile
 * number. One test builds the screen without an intent and recreates it, then counts the pages in
 * its content container.
 */
package com.cylebex.enlighten.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.common.X5WebViewActivity;
import com.cylebex.enlighten.fragment.mall.MallTabTest;
import com.cylebex.enlighten.fragment.mall.search.SearchResultFragment;
import com.cylebex.enlighten.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The mall's search, opened from the search box of the mall tab. */
@RunWith(RobolectricTestRunner.class)
public class MallSearchActivityTest {

    /**
     * Returns only after the hot keywords have arrived, so callers can tap history words or read
     * the hint without racing the load. The mobile number picks the signed-in account.
     */
    private static MallSearchActivity openSearch(String mobile) {
        HomeActivityNew home = MallTabTest.openMallTab(mobile);
        MeTestSupport.tap(MallTabTest.mall(home).getView().findViewById(R.id.cl_search_container));
        Intent next = shadowOf(home).getNextStartedActivity();
        // Fails at once if the search box started anything other than the search screen. The same
        // intent is then given to Robolectric, so whatever extras the mall tab put on it reach the
        // activity.
        assertEquals(MallSearchActivity.class.getName(), next.getComponent().getClassName());
        MallSearchActivity search = Robolectric.buildActivity(MallSearchActivity.class, next).setup().get();
        View history = search.findViewById(R.id.rv_search_history);
        // Hot keywords are listed in the history view. Seeing "绘本" there is the sign that they
        // have loaded.
        MeTestSupport.waitFor("the hot keywords", () -> MallTabTest.texts(history).contains("绘本"));
        return search;
    }

    @Test
    public void searchSuggestsNamesThenShowsTheGoodsFoundAndKeepsTheWord() {
        MallSearchActivity search = openSearch("13800007201");
        // The keyword the mall's search box showed is the hint.
        assertEquals("积木", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());

        ((EditText) search.findViewById(R.id.et_search)).setText("磁力");
        // Typing alone, with no tap, should fill the suggestion list with a goods name containing
        // the typed word.
        View suggest = search.findViewById(R.id.rv_search_suggest);
        MeTestSupport.waitFor("the suggestions", () -> MallTabTest.texts(suggest).contains("磁力积木桶"));
        // tv_search runs the search on the text in the box. Its results show in their own list,
        // not in the suggestion list.
        MeTestSupport.tap(search.findViewById(R.id.tv_search));

        View results = search.findViewById(R.id.rv_search_result);
        MeTestSupport.waitFor("the results", () -> MallTabTest.texts(results).contains("磁力积木桶"));
        // A goods name without the typed word must be absent, so the results are a match and not
        // the whole catalogue.
        assertFalse(MallTabTest.texts(results).contains("木质彩虹积木"));
        // After this one search the history holds exactly the searched word.
        assertEquals(Arrays.asList("磁力"), Preferences.getMallSearchTagHistory());
    }

    @Test
    public void recommendedGoodsOpenTheirStorePage() {
        MallSearchActivity search = openSearch("13800007202");
        // Recommended goods are shown on the history page. A row is found by its title text, and
        // the title's parent is what gets tapped.
        View history = search.findViewById(R.id.rv_search_history);
        View item = null;
        for (TextView t : MallTabTest.textViews(history)) {
            if ("磁力积木 新品".contentEquals(t.getText())) item = (View) t.getParent();
        }
        MeTestSupport.tap(item);

        // Tapping a goods row starts X5WebViewActivity, with the goods page address in its "url"
        // extra.
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The url is the assertion message, so a failure shows the address that was actually sent.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/media/pages/goods.html?id=102"));
    }

    @Test
    public void aRecreatedSearchKeepsOneSetOfPages() {
        // The screen is built with no intent, so no hint keyword is passed. Only a signed-in
        // account is set up.
        MeTestSupport.signedIn(AppTestSupport.server(), "13800007209");
        ActivityController<MallSearchActivity> search = Robolectric.buildActivity(MallSearchActivity.class).setup();
        // recreate destroys and rebuilds the activity, and the fragment manager restores its
        // fragments from saved state. A count of exactly three in fl_search_content shows the
        // restored pages were not added a second time beside new ones.
        search.recreate();
        assertEquals(3, search.get().getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.getId() == R.id.fl_search_content).count());
    }

    /** Taps the first chip or row showing the word in the history page. */
    private static void tapWord(MallSearchActivity search, String word) {
        // Walks every TextView under the history page, chips and rows alike, and taps only the
        // first exact match.
        for (TextView t : MallTabTest.textViews(search.findViewById(R.id.rv_search_history))) {
            if (word.contentEquals(t.getText())) {
                MeTestSupport.tap(t);
                return;
            }
        }
        // A word that is not shown fails the test here, naming the word.
        throw new AssertionError("no " + word);
    }

    @Test
    public void aWordSearchedAgainMovesToTheFrontOfTheHistoryOnce() {
        MallSearchActivity search = openSearch("13800007203");
        EditText word = search.findViewById(R.id.et_search);
        // "积木" is searched twice with "绘本" between, which tests both the ordering and the removal
        // of duplicates.
        for (String w : new String[] {"积木", "绘本", "积木"}) {
            tapWord(search, w);
            // Each search must show its results before the box is cleared.
            MeTestSupport.waitFor("the results for " + w, () -> search.findViewById(R.id.rv_search_result).isShown());
            // Clearing the box brings the history page back, and it must be visible before the
            // next word can be tapped.
            word.setText("");
            MeTestSupport.waitFor("the history", () -> search.findViewById(R.id.rv_search_history).isShown());
        }
        // Expected order: the latest search first, and the repeated word only once. The sequence
        // 积木, 绘本, 积木 gives [积木, 绘本].
        assertEquals(Arrays.asList("积木", "绘本"), Preferences.getMallSearchTagHistory());
    }

    @Test
    public void nothingFoundOffersTheGoodsYouMayLike() throws Exception {
        MallSearchActivity search = openSearch("13800007204");
        // The screen asks for them as it opens; an empty result shows those that have come by then.
        Fragment page = search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchResultFragment).findFirst().get();
        // The recommendations are in a private field, read by reflection. A non-null value means
        // they have arrived.
        Field mayLike = SearchResultFragment.class.getDeclaredField("guessYouLikeProducts");
        mayLike.setAccessible(true);
        MeTestSupport.waitFor("the goods you may like to come", () -> {
            try {
                return mayLike.get(page) != null;
            } catch (IllegalAccessException e) {
                // A reflection failure becomes an AssertionError, so the wait stops with the cause
                // attached.
                throw new AssertionError(e);
            }
        });
        ((EditText) search.findViewById(R.id.et_search)).setText("恐龙");
        MeTestSupport.tap(search.findViewById(R.id.tv_search));

        View results = search.findViewById(R.id.rv_search_result);
        MeTestSupport.waitFor("the goods you may like", () -> MallTabTest.texts(results).contains("洞洞翻翻绘本"));
        // tv_tag inside the result list must be visible when the recommended goods stand in place
        // of results.
        assertEquals(View.VISIBLE, results.findViewById(R.id.tv_tag).getVisibility());
        // Without results there is nothing to sort.
        assertEquals(View.GONE, search.findViewById(R.id.cl_sort).getVisibility());
    }
}
