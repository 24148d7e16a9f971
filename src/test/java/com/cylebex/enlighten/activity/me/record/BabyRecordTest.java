/*
 * record builds a record as JSON, with an empty photo wall, and files it under the account's
 * "records" history in the stub store. Both tests add a baby with a birthday, add records, open
 * BabyRecordActivity and wait until the timeline adapter holds the expected count and at least one
 * row is laid out. The first checks ordering by day, the age label, and a deletion through the
 * confirm dialog, seen in both the list and the store. The second checks that sharing a record
 * without photos opens the share sheet.
 */
package com.cylebex.enlighten.activity.me.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The baby records opened from the Me tab: the account's records, newest day first, and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class BabyRecordTest {

    /**
     * socialContactId is the record's id, selectionTime its day, and babyId ties it to the baby.
     * id is also the key under which the store files it.
     */
    public static void record(ApiServer server, Store.Account account, Store.Baby baby, String id, String day, String text) {
        JsonObject r = new JsonObject();
        r.addProperty("socialContactId", id);
        r.addProperty("writing", text);
        // An empty photo wall makes this a text-only record, which the share test relies on.
        r.add("photoWall", new com.google.gson.JsonArray());
        r.addProperty("selectionTime", day);
        r.addProperty("babyId", baby.id);
        server.store().addHistory(account, "records", id, r);
    }

    @Test
    public void recordsAreListedNewestFirstAndOneIsDeleted() {
        ApiServer server = AppTestSupport.server();
        Store.Account account = MeTestSupport.signedIn(server, "13800009111");
        Store.Baby baby = server.store().addBaby(account);
        // The nickname and birthday are set on the stored baby before the screen loads it.
        baby.nickName = "Mia";
        baby.birthday = "2024-03-01";
        // The older record is added first, so a newer one at the top shows sorting by day, not by
        // insertion order.
        record(server, account, baby, "r-old", "2025-01-05", "第一次翻身");
        record(server, account, baby, "r-new", "2025-05-01", "会叫妈妈了");

        BabyRecordActivity screen = Robolectric.buildActivity(BabyRecordActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_timeline);
        // Both conditions are needed: the adapter holds both records, and a row exists for
        // getChildAt(0).
        MeTestSupport.waitFor("the records", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        assertEquals("会叫妈妈了", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // Age is counted from the birthday to the record's day. Fourteen months gives 1岁2个月.
        assertEquals("1岁2个月", ((TextView) list.getChildAt(0).findViewById(R.id.tv_age)).getText().toString());

        MeTestSupport.tap(list.getChildAt(0).findViewById(R.id.tv_delete));
        // tv_yes is the confirm button in the delete dialog.
        MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));

        MeTestSupport.waitFor("the deletion", () -> list.getAdapter().getItemCount() == 1);
        // The store must have lost the record too, not only the list.
        assertEquals(1, server.store().history(account, "records").size());
        // After the deletion the remaining, older record is the first row.
        assertEquals("第一次翻身", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aRecordWithoutPhotosOpensTheShareSheet() {
        ApiServer server = AppTestSupport.server();
        Store.Account account = MeTestSupport.signedIn(server, "13800009112");
        Store.Baby baby = server.store().addBaby(account);
        baby.nickName = "Mia";
        baby.birthday = "2024-03-01";
        record(server, account, baby, "r-text", "2025-05-01", "会叫妈妈了");

        BabyRecordActivity screen = Robolectric.buildActivity(BabyRecordActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_timeline);
        MeTestSupport.waitFor("the record", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() > 0);

        MeTestSupport.tap(list.getChildAt(0).findViewById(R.id.tv_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The ll_session view is what identifies the latest dialog as the share sheet.
        assertNotNull(sheet.findViewById(R.id.ll_session));
        assertTrue(sheet.isShowing());
    }
}
