/*
 * Checks the recently-heard books page. Two play-history entries are stored for the account in the
 * stub server, the page is opened, and the test expects both books listed newest first along with
 * the page's subtitle.
 */
package com.cylebex.enlighten.activity.mrc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older recently-heard books page: the books the account heard, newest first, from the server's play log. */
@RunWith(RobolectricTestRunner.class)
public class MrcListenRecentlyActivityTest {

    @Test
    public void heardBooksAreListedNewestFirst() {
        ApiServer server = AppTestSupport.server();
        Store.Account account = MeTestSupport.signedIn(server, "13800007107");
        // mrc-1 is added before mrc-2, so newest first puts mrc-2 at index 0 and mrc-1 at index 1.
        server.store().addHistory(account, "mrc", "mrc-1", new JsonObject());
        server.store().addHistory(account, "mrc", "mrc-2", new JsonObject());

        MrcListenRecentlyActivity screen = Robolectric.buildActivity(MrcListenRecentlyActivity.class,
                new Intent(MainApplication.getInstance(), MrcListenRecentlyActivity.class)).setup().get();
        // getDatas() is filled asynchronously, so the test waits until it holds both entries.
        AppTestSupport.waitFor("the heard books", () -> screen.getDatas().size() == 2);
        assertEquals("mrc-2", screen.getDatas().get(0)._id);
        assertEquals("好饿的毛毛虫", screen.getDatas().get(1).name);
        assertEquals("最近 30 天收听记录", ((TextView) screen.findViewById(R.id.tv_header_subtitle)).getText().toString());
    }
}
