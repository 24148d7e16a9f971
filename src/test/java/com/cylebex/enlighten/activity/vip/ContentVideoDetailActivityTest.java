/*
 * Robolectric tests of the content video detail page, each starting it with album and video extras
 * for a freshly signed-in account. open builds the activity through the OpenedScreens rule and
 * waits until the title row exists. Every view is looked up on the player's portrait full-screen
 * controller, which shown reaches. The tests read the title, praise count, age, tags and goods,
 * and tap praise or the goods. They then check both the views and the marks stored on the stub
 * server.
 */
package com.cylebex.enlighten.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.VideoTestSupport;
import com.cylebex.enlighten.activity.common.X5WebViewActivity;
import com.cylebex.stub.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A content video's page (its openers are other-version galleries: started with their extras). */
@RunWith(RobolectricTestRunner.class)
public class ContentVideoDetailActivityTest {
    /**
     * Holds each activity passed to add so the rule can close them after the test.
     */
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    /**
     * Set by open so that tests can query this account's marks on the server.
     */
    private Store.Account account;

    // the page's rows sit on the player's portrait full-screen controller
    private static View shown(ContentVideoDetailActivity page, int id) {
        return page.videoView.getControllerPortraitFullScreen().findViewById(id);
    }

    private ContentVideoDetailActivity open(String mobile, String videoId) {
        // Each test signs in with its own mobile number, so one test's server state does not leak
        // into another.
        account = MeTestSupport.signedIn(AppTestSupport.server(), mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentVideoDetailActivity.class)
                .putExtra("album_id", "cva-game-1").putExtra("video_id", videoId);
        ContentVideoDetailActivity page = screens.add(Robolectric.buildActivity(ContentVideoDetailActivity.class, intent).setup()).get();
        // The title view exists only once the page has loaded the video's data, and later lookups
        // assume it is there.
        AppTestSupport.waitFor("the video's page", () -> shown(page, R.id.tv_title) != null);
        return page;
    }

    @Test
    public void aFreeVideoPlaysAndItsPraiseIsKeptAndTakenBack() {
        ContentVideoDetailActivity page = open("13813130001", "cv-801");
        assertEquals("拍拍手", ((TextView) shown(page, R.id.tv_title)).getText().toString());
        // A current model with this id means the player was handed the free video.
        assertEquals("cv-801", page.videoView.getMCurrentModel().get_id());
        TextView count = (TextView) shown(page, R.id.tv_praise_count);
        // The count starts at 3 from the server's data; each tap moves it by one, 3 to 4 and then
        // back to 3.
        assertEquals("3", count.getText().toString());

        AppTestSupport.click(shown(page, R.id.iftv_praise));
        AppTestSupport.waitFor("the praise", () -> "4".equals(count.getText().toString()));
        // The praise is also checked on the server, as a contentPraise mark holding the video's
        // id.
        assertTrue(AppTestSupport.server().store().marks(account, "contentPraise").contains("cv-801"));

        // a second tap takes the praise back
        AppTestSupport.click(shown(page, R.id.iftv_praise));
        AppTestSupport.waitFor("the praise taken back", () -> "3".equals(count.getText().toString()));
        assertFalse(AppTestSupport.server().store().marks(account, "contentPraise").contains("cv-801"));
    }

    @Test
    public void aMembersVideoStaysLockedForAnUnpaidAccount() {
        ContentVideoDetailActivity page = open("13813130002", "cv-802");
        assertEquals("颜色变变变", ((TextView) shown(page, R.id.tv_title)).getText().toString());
        // No current model means the player was never handed the members' video for this unpaid
        // account.
        assertNull(page.videoView.getMCurrentModel());
    }

    @Test
    public void aToyVideoShowsItsAgeAndTagsAndPlays() {
        ContentVideoDetailActivity page = open("13813130008", "cv-804");
        assertEquals("0-6月龄", ((TextView) shown(page, R.id.tv_age)).getText().toString());
        assertEquals("听觉", ((TextView) shown(page, R.id.tv_tag_1)).getText().toString());
        assertEquals("cv-804", page.videoView.getMCurrentModel().get_id());
        // it has no goods: no goods bag either
        assertFalse(shown(page, R.id.iv_shopping_bag).isShown());
    }

    @Test
    public void aVideosGoodsOpenTheirPage() {
        ContentVideoDetailActivity page = open("13813130009", "cv-803");
        TextView goods = (TextView) shown(page, R.id.tv_content_contains);
        assertEquals("安抚小夜灯", goods.getText().toString());
        assertTrue(goods.isShown());
        AppTestSupport.click(goods);
        // The goods tap starts a web page activity; only the URL extra's ending is checked, so the
        // host may vary.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("media/pages/night-light.html"));
    }

    @Test
    public void aVideoWithGoodsPlaysToItsEnd() {
        // The network type is set to Wi-Fi before the page opens, so it is already in place when
        // playback starts.
        VideoTestSupport.network(ConnectivityManager.TYPE_WIFI);
        ContentVideoDetailActivity page = open("13813130010", "cv-803");
        // at its end the goods picture scales out and goes
        MeTestSupport.waitFor("the video's end", () -> shown(page, R.id.iv_goods).getVisibility() == View.GONE);
    }
}
