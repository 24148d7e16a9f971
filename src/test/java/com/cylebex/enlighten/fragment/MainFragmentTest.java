/*
 * This test opens MainFragment in a bare FragmentActivity for a signed-in account and waits for
 * the server's VIP data to bind. It then checks the slogan and the recommended album name, taps
 * the music tile, and reads the started intent through the host's Robolectric shadow.
 */
package com.cylebex.enlighten.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.vip.VipMusicGalleryActivity;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The other version's older home page (nothing opens it; hosted as a home tab): its VIP tiles and the music hall behind one. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Test
    public void theVipTilesShowTheSloganAndRecommendedAlbumAndTheMusicTileOpensTheMusicHall() {
        // Cleared so that no profile from an earlier test stands in for the account signed in
        // next.
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800009939");

        FragmentActivity host = opened.add(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
        MainFragment page = new MainFragment();
        // commitNow runs the transaction at once, so the fragment's view exists when it is read on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.getView();
        // The slogan is found by searching the whole view tree for its text, because it arrives
        // only after the server answers.
        MeTestSupport.waitFor("the VIP slogan", () -> CrmTimetableTest.find(root, "会员每天都有新儿歌和故事") != null);
        // The recommended album's name, cut to six characters.
        assertEquals("宝宝儿歌", ((android.widget.TextView) root.findViewById(R.id.txtRecomAlbumName)).getText().toString());

        // Tapping the music tile must start the music gallery activity, and that activity is the
        // next one recorded on the host.
        AppTestSupport.click(root.findViewById(R.id.rl_to_music));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VipMusicGalleryActivity.class.getName(), next.getComponent().getClassName());
    }
}
