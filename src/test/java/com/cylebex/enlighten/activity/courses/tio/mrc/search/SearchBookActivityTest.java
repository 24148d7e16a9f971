/*
 * Drives book search, opened from the reading club's search bar, through hot books, typing
 * suggestions, submitted results and the search history kept on the server. searchFor submits one
 * word and waits until its results show and the reloaded history puts that word first, so
 * consecutive searches can't land out of order. The history test revisits the screen to check what
 * the server kept, then clears it through the confirm dialog and checks a third visit finds
 * nothing.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.tio.mrc.ReadingClubActivity;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.stub.server.ApiServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Book search from the reading club: hot books, suggestions while typing, results and the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchBookActivityTest {
    private ApiServer server;
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        MeTestSupport.signedIn(server, "1350000" + (System.nanoTime() % 10000 + 10000));
    }

    private <T extends Activity> T started(Class<T> type) {
        Intent next = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void texts(View view, List<String> out) {
        // isShown also requires every ancestor to be visible, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<String> shown(View root) {
        List<String> out = new ArrayList<>();
        texts(root, out);
        return out;
    }

    /** The search screen as the reading club's search bar opens it, once its hot books have come. */
    private SearchBookActivity search() {
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/mrcList");
        ReadingClubActivity club = started(ReadingClubActivity.class);
        // The listening-time panel becoming visible is taken as the sign that the club home has
        // loaded before its search bar is tapped.
        AppTestSupport.waitFor("the home list", () -> club.findViewById(R.id.cl_time).getVisibility() == View.VISIBLE);
        MeTestSupport.tap(club.findViewById(R.id.ll_search));
        SearchBookActivity search = started(SearchBookActivity.class);
        // Waits for both the hot panel showing and at least one row laid out in its list, since
        // one can come before the other.
        AppTestSupport.waitFor("the hot books", () -> search.findViewById(R.id.cl_search_hot).isShown()
                && ((ViewGroup) search.findViewById(R.id.rv_search_hot)).getChildCount() > 0);
        return search;
    }

    private static void searchFor(SearchBookActivity search, String word) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(word);
        // Submitting through the editor action is what starts a search; setting text alone only
        // drives suggestions.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The last word's results may still show: let this search's requests finish first.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        try {
            // The wait uses 150 and 5000 so requests from the previous word settle before results
            // are checked; results from an earlier word could otherwise still be on screen.
            AppTestSupport.server().awaitQuiet(150, 5000);
        } catch (InterruptedException e) {
            // Re-sets the interrupt flag so an interrupt isn't swallowed; the waits below still
            // run.
            Thread.currentThread().interrupt();
        }
        AppTestSupport.waitFor("the results", () -> search.findViewById(R.id.rv_search_result).isShown()
                && shown(search.findViewById(R.id.rv_search_result)).size() > 1);
        // Each search reloads the history: that answer lands before the next word's (else an older one could land last).
        AppTestSupport.waitFor("the history with " + word, () -> history(search).indexOf(word) == 0);
    }

    private static List<String> history(SearchBookActivity search) {
        List<String> out = new ArrayList<>();
        ViewGroup chips = search.findViewById(R.id.fl_search_history);
        // Each chip is cast to TextView and read in child order, so index 0 is the newest word.
        for (int i = 0; i < chips.getChildCount(); i++) out.add(((TextView) chips.getChildAt(i)).getText().toString());
        return out;
    }

    @Test
    public void typingSuggestsBooksAndSearchingShowsThem() {
        SearchBookActivity search = search();
        assertTrue(shown(search.findViewById(R.id.rv_search_hot)).contains("猜猜我有多爱你"));

        ((EditText) search.findViewById(R.id.et_search)).setText("月亮");
        // Setting text without submitting is enough for the suggestion list to appear.
        AppTestSupport.waitFor("the suggestions", () -> search.findViewById(R.id.rv_search_suggest).isShown()
                && shown(search.findViewById(R.id.rv_search_suggest)).contains("听书"));

        searchFor(search, "兔子");
        List<String> results = shown(search.findViewById(R.id.rv_search_result));
        assertTrue(results.toString(), results.contains("猜猜我有多爱你"));
    }

    @Test
    public void historyKeepsEachWordOnceNewestFirstAndClears() {
        SearchBookActivity search = search();
        AppTestSupport.waitFor("no history yet", () -> search.findViewById(R.id.cl_search_history).getVisibility() == View.GONE);
        searchFor(search, "月亮");
        searchFor(search, "小熊");
        // The repeated word moves to the front instead of being added twice, giving [月亮, 小熊].
        searchFor(search, "月亮");
        AppTestSupport.waitFor("the history, newest first, each word once",
                () -> java.util.Arrays.asList("月亮", "小熊").equals(history(search)));

        // A new visit shows the server's history; clearing it asks first.
        SearchBookActivity again = search();
        AppTestSupport.waitFor("the server's history", () -> java.util.Arrays.asList("月亮", "小熊").equals(history(again)));
        MeTestSupport.tap(again.findViewById(R.id.itv_clear_history));
        // The confirm dialog lives in the first fragment's child fragment manager under the tag
        // CommonTipDialog, not in the activity's own manager.
        DialogFragment ask = (DialogFragment) again.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("CommonTipDialog");
        MeTestSupport.tap(ask.getView().findViewById(R.id.tv_dialog_sure));
        AppTestSupport.waitFor("the history gone", () -> again.findViewById(R.id.cl_search_history).getVisibility() == View.GONE);
        // A third visit reads the history from the server again, so it shows that the clear
        // reached the server and not only this screen.
        SearchBookActivity third = search();
        AppTestSupport.waitFor("no history on the server", () -> third.findViewById(R.id.cl_search_history).getVisibility() == View.GONE);
    }
}
