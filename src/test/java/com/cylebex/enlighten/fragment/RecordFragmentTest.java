/*
 * These tests host RecordFragment in a bare FragmentActivity after seeding the stub server with a
 * baby and its dated records. Each test waits until the timeline's first row is bound. It then
 * sets the verification preferences so the parent gate counts as passed, and taps an action on
 * that row. The first test confirms a deletion and checks both the server store and the adapter.
 * The second checks that the share sheet dialog opens.
 */
package com.cylebex.enlighten.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.me.record.BabyRecordTest;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The other version's records tab (nothing in the tree opens it; hosted as its home hosted it): the
 * server's records, newest day first; a parent who passed the gate minutes ago deletes one.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Test
    public void theRecordsShowNewestFirstAndOneIsDeleted() {
        ApiServer server = AppTestSupport.server();
        // Every record below belongs to this account and to the baby added for it.
        Store.Account account = MeTestSupport.signedIn(server, "13800001515");
        Store.Baby baby = server.store().addBaby(account);
        baby.birthday = "2024-03-01";
        // The two records are dated months apart: "r-new" is later, so newest-first ordering puts
        // it in row 0 and "r-old" after it.
        BabyRecordTest.record(server, account, baby, "r-old", "2025-01-05", "第一次翻身");
        BabyRecordTest.record(server, account, baby, "r-new", "2025-05-01", "会叫妈妈了");

        FragmentActivity host = opened.add(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
        RecordFragment page = new RecordFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.rv_timeline);
        // The check on tv_content makes sure the first child is a bound record row and not just
        // any child the list has laid out.
        MeTestSupport.waitFor("the records", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_content) != null);
        assertEquals("会叫妈妈了", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // These three values record that the gate was answered correctly at the current time and
        // is not to be shown again within fifteen minutes, so the delete tap goes straight to its
        // confirm dialog.
        Preferences.saveNotShowVerificationIn15Minute(true);
        Preferences.saveAnswerOk(true);
        Preferences.saveCurrentTime(System.currentTimeMillis());
        MeTestSupport.tap(list.getChildAt(0).findViewById(R.id.tv_delete));
        // The confirm dialog is the latest dialog shown, and its yes button sends the deletion to
        // the server.
        MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        // The store is checked first because the list refreshes only after the server call
        // completes. The count drops from two records to one.
        MeTestSupport.waitFor("the deletion", () -> server.store().history(account, "records").size() == 1);
        MeTestSupport.waitFor("the list", () -> list.getAdapter().getItemCount() == 1);
        // Once "r-new" is gone, the older record moves up to row 0.
        assertEquals("第一次翻身", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aRecordWithoutPhotosOpensTheShareSheet() {
        ApiServer server = AppTestSupport.server();
        Store.Account account = MeTestSupport.signedIn(server, "13800001516");
        Store.Baby baby = server.store().addBaby(account);
        baby.birthday = "2024-03-01";
        // Only text is given to this record, so it has no photos.
        BabyRecordTest.record(server, account, baby, "r-text", "2025-05-01", "会叫妈妈了");

        FragmentActivity host = opened.add(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
        RecordFragment page = new RecordFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.rv_timeline);
        MeTestSupport.waitFor("the record", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_share) != null);

        // The gate values are set as in the deletion test, so the share tap does not stop at
        // verification.
        Preferences.saveNotShowVerificationIn15Minute(true);
        Preferences.saveAnswerOk(true);
        Preferences.saveCurrentTime(System.currentTimeMillis());
        MeTestSupport.tap(list.getChildAt(0).findViewById(R.id.tv_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // ll_session is looked up in the sheet's layout, which shows that the latest dialog is the
        // share sheet and not another dialog.
        assertNotNull(sheet.findViewById(R.id.ll_session));
        assertTrue(sheet.isShowing());
    }
}
