/*
 * Checks, for a signed-in account that has bought nothing, the home tab's rights banner, the
 * absence of a new-user gift, and the lock on songs marked free. setUp fetches the person info
 * through the API before it builds the activity, so the home starts as it would right after
 * sign-in. The tests find rows by item type, scroll them into view, tap them, and then check which
 * dialog is the latest one showing. answersIn lets every server answer land before the test checks
 * that a dialog is absent.
 */
package com.cylebex.enlighten.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.bean.EarlyEduMusic;
import com.cylebex.enlighten.bean.FamilyEduLeadsBanner;
import com.cylebex.enlighten.view.NewUserRightsDialog;
import com.cylebex.enlighten.view.dialog.UserRightsPostponeDialog;
import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The home tab's rights and free-content checks for a signed-in account that has bought nothing. */
@RunWith(RobolectricTestRunner.class)
public class FamilyEduRightsTest {
    private HomeActivityNew home;

    @Before
    public void setUp() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005679");
        // The person info as sign-in leaves it: the server's answer for this account.
        MainApplication.personInfo = RetrofitUtils.getDefaultApi().getPersonInfo().toBlocking().first().data;
        home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
    }

    private RecyclerView page() {
        return home.findViewById(R.id.familyEduRv);
    }

    /**
     * Gives -1 until the page and its adapter exist, so it can be polled while the home loads.
     */
    private int indexOf(Class<?> type) {
        RecyclerView rv = page();
        if (rv == null || rv.getAdapter() == null) return -1;
        List<?> rows = ((MultiTypeAdapter) rv.getAdapter()).getItems();
        for (int i = 0; i < rows.size(); i++) if (type.isInstance(rows.get(i))) return i;
        return -1;
    }

    private View rowView(int position) {
        page().scrollToPosition(position);
        AppTestSupport.waitFor("row " + position, () -> page().findViewHolderForAdapterPosition(position) != null);
        return page().findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Only the latest dialog is checked, and it must still be showing.
     */
    private static boolean showing(Class<? extends Dialog> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        return type.isInstance(d) && d.isShowing();
    }

    @Test
    public void theRightsCheckOffersAnExpiredAccountAFreeRenewalAndNoNewUserGift() {
        AppTestSupport.waitFor("the rights banner", () -> indexOf(FamilyEduLeadsBanner.class) >= 0);
        View banner = rowView(indexOf(FamilyEduLeadsBanner.class));
        // The expired account's banner shows the expiry text and the free-renewal button, which
        // its tap below opens as the postpone dialog.
        assertEquals("已过期", ((TextView) banner.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("免费续期", ((TextView) banner.findViewById(R.id.btn)).getText().toString());
        // The new-user rights answer has come: it grants nothing, so no gift dialog is queued.
        answersIn();
        // The absence is checked only after answersIn, so a late rights answer could not show the
        // gift after this check.
        assertFalse(showing(NewUserRightsDialog.class));

        MeTestSupport.tap(banner);

        assertTrue(showing(UserRightsPostponeDialog.class));
    }

    @Test
    public void theFreeContentCheckLocksEvenTheFreeSongsForAnAccountWithoutACard() {
        AppTestSupport.waitFor("the music section", () -> indexOf(EarlyEduMusic.class) >= 0);
        RecyclerView section = rowView(indexOf(EarlyEduMusic.class)).findViewById(R.id.contentRv);
        AppTestSupport.waitFor("the songs", () -> section.getChildCount() > 0);
        RecyclerView songs = section.getChildAt(0).findViewById(R.id.rv_music);
        AppTestSupport.waitFor("the first song", () -> songs.findViewHolderForAdapterPosition(0) != null);
        View first = songs.findViewHolderForAdapterPosition(0).itemView;
        // The first song is locked even though the content marks it free, because the account has
        // no card.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_lock).getVisibility());

        MeTestSupport.tap(first);

        // The locked song opens the renewal offer instead of playing.
        assertTrue(showing(UserRightsPostponeDialog.class));
    }

    /** Waits until the server has answered every request so far, then lets the answers land. */
    private static void answersIn() {
        try {
            // An interruption is rethrown as an AssertionError, so callers need no throws clause.
            AppTestSupport.server().awaitQuiet(300, 5000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        MeTestSupport.waitFor("the answers to land", () -> true);
        // A final idle of the main looper runs anything the landed answers posted.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
