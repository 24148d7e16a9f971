/*
 * Starts the publish screen with one cached PNG as the chosen media, types a title and posts it.
 * It then reads what the stub API server stored for the signed-in account. Next it opens the
 * baby-show list for the same month age and follows the row's link to the show's web page. setUp
 * creates the server and a fresh account for each test, and the assertions read both through
 * server.store().
 */
package com.cylebex.enlighten.activity.courses.core.babyshow.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.buyershow.PrivateBuyershowActivity;
import com.cylebex.enlighten.activity.common.WebPagesTest;
import com.cylebex.enlighten.activity.common.X5WebViewActivity;
import com.cylebex.enlighten.album.Media;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Publishing a baby show with the photo the picker hands on: uploaded to the upload host, posted, then listed on the baby-show page, where it opens its page. */
@RunWith(RobolectricTestRunner.class)
public class PickerPublishActivityTest {
    /**
     * The stub server. Its store keeps each account's request history, and the assertions read
     * from it.
     */
    private ApiServer server;
    private Store.Account account;
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // The phone number gets a varying suffix. Because System.nanoTime can be negative,
        // nanoTime % 10000 lies in -9999..9999, and adding 10000 gives 1..19999. For example, a
        // remainder of 3456 gives "139000513456".
        account = MeTestSupport.signedIn(server, "1390005" + (System.nanoTime() % 10000 + 10000));
    }

    /**
     * Unlike the crop test, this helper returns the activity itself.
     */
    private <T extends android.app.Activity> T open(Class<T> type) {
        return opened.openNext(type).get();
    }

    @Test
    public void photoIsUploadedPostedAndListedUnderItsMonthAge() throws Exception {
        Application app = MainApplication.getInstance();
        File photo = new File(app.getCacheDir(), "photo-1.png");
        // REPLACE_EXISTING keeps a copy left from an earlier run from failing the test.
        Files.copy(Paths.get("stubs/server/media/ad/open-screen-1.png"), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Media media = new Media(photo.getPath(), photo.getName(), 0, 1, photo.length(), 1, "cache", 0);
        // Width and height are set by hand rather than read from the copied file.
        media.width = 90;
        media.height = 160;
        media.setFileUri(android.net.Uri.fromFile(photo).toString());
        List<Media> chosen = new ArrayList<>();
        chosen.add(media);
        // The month age saved here is the one the post carries. The assertion on "age" below
        // expects this 6.
        Preferences.savePrivateBuyerShowSelectedAge(6);

        PickerPublishActivity.start(app, new Gson().toJson(chosen));
        PickerPublishActivity screen = open(PickerPublishActivity.class);
        ((EditText) screen.findViewById(R.id.et_title)).setText("第一次翻身");
        // The title "第一次翻身" has five characters, so the counter against the 20-character limit
        // reads 5/20.
        assertEquals("5/20", ((TextView) screen.findViewById(R.id.tv_title_max_length_hint)).getText().toString());
        MeTestSupport.tap(screen.findViewById(R.id.tv_next));
        // The upload and the post run asynchronously. The wait ends once the account's "buyershow"
        // history holds exactly one entry.
        MeTestSupport.waitFor("the posted show", () -> server.store().history(account, "buyershow").size() == 1);
        JsonObject show = server.store().history(account, "buyershow").get(0);
        assertEquals("第一次翻身", show.get("title").getAsString());
        assertEquals(6, show.get("age").getAsInt());
        // The resource URL lies under the upload path, which shows the photo went through the
        // upload before the post.
        assertTrue(show.getAsJsonArray("resource").get(0).getAsJsonObject().get("url").getAsString().contains("/upload/qiniu/ugc/"));
        // The screen closes after a successful post.
        MeTestSupport.waitFor("the screen to close", screen::isFinishing);

        // The list is opened for month age 6, the same age saved before posting.
        PrivateBuyershowActivity.start(app, 6);
        PrivateBuyershowActivity list = open(PrivateBuyershowActivity.class);
        RecyclerView shows = list.findViewById(R.id.buyershowRv);
        // Rows can appear before they are bound, so titleTxt is checked for null before its text
        // is read.
        MeTestSupport.waitFor("the own show in the list", () -> shows.getChildCount() > 0
                && shows.getChildAt(0).findViewById(R.id.titleTxt) != null
                && "第一次翻身".equals(((TextView) shows.getChildAt(0).findViewById(R.id.titleTxt)).getText().toString()));

        // 查看晒单 > opens the show's page, which the server made from it
        MeTestSupport.tap(shows.getChildAt(0).findViewById(R.id.gotoBuyershow));
        // The show's page URL is passed to the web screen in the "url" extra.
        String page = opened.openNext(X5WebViewActivity.class).get().getIntent().getStringExtra("url");
        // A page title equal to the show's title shows that the page served at that URL was made
        // from this show.
        assertTrue(WebPagesTest.served(page).contains("<title>第一次翻身</title>"));
    }
}
