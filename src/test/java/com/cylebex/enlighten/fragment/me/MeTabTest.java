/*
 * Robolectric tests that seed the stub server's store with a signed-in account and one baby, start
 * the home activity, switch to its last tab and check what the Me fragment shows and what it
 * opens. Each test gets its server in setUp. openMeTab changes the store before the activity is
 * built, so the app's first requests already see the nickname and the baby. meFragment is polled
 * because the fragment and its person info arrive asynchronously. The home activity is kept in a
 * field so the lookup and the started-activity checks read the same activity.
 */
package com.cylebex.enlighten.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.me.person.PersonInfoActivity;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab inside home: person and babies from the server, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Stub server for the current test, taken again in setUp before every test.
     */
    private ApiServer server;
    /**
     * Set by openMeTab; meFragment reads it, so meFragment is only usable after a tab has been
     * opened.
     */
    private HomeActivityNew home;

    @Before
    public void setUp() {
        // Taken before each test; the helpers below seed this server's store.
        server = AppTestSupport.server();
    }

    /** A signed-in account with a nickname and one baby, then home on its last tab ("我"). */
    private MeFragment openMeTab(String mobile) {
        Store.Account account = MeTestSupport.signedIn(server, mobile);
        // The store fields are set after signedIn returns and before the activity is built, so the
        // first profile and baby loads read them.
        account.nickName = "Lena";
        Store.Baby baby = server.store().addBaby(account);
        baby.nickName = "Mia";
        baby.sex = "F";
        baby.birthday = "2024-03-01";
        home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        MeTestSupport.waitFor("the tabs", () -> tabs.getTabCount() > 0);
        // The tab is picked by index, not by title, so a change in tab order would select a
        // different tab.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // Waiting on personInfo as well as the view means the profile has arrived, so the name
        // assertion below does not race the request.
        MeTestSupport.waitFor("the Me tab", () -> meFragment() != null && meFragment().personInfo != null);
        return meFragment();
    }

    private MeFragment meFragment() {
        // Only a MeFragment with a created view counts, and the first match wins; null means it is
        // not ready yet.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment && f.getView() != null) return (MeFragment) f;
        }
        return null;
    }

    @Test
    public void meTabShowsThePersonAndTheBabies() {
        MeFragment me = openMeTab("13800009101");
        View root = me.getView();

        assertEquals("Lena", ((TextView) root.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView babies = root.findViewById(R.id.rv_baby);
        // The adapter fills after the baby request, so the child count is polled; exactly one card
        // is expected for the single seeded baby.
        MeTestSupport.waitFor("the baby card", () -> babies.getChildCount() == 1);
        assertEquals("Mia", ((TextView) babies.getChildAt(0).findViewById(R.id.tv_baby_name)).getText().toString());
        // The baby has no avatar yet, so the tab asks for the missing details.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_hint_person_info).getVisibility());
    }

    @Test
    public void avatarOpensPersonInfoWhereTheNicknameIsChanged() {
        MeFragment me = openMeTab("13800009102");
        MeTestSupport.tap(me.getView().findViewById(R.id.sdv_avatar));
        // getNextStartedActivity returns the intent that the avatar tap queued on home; the
        // activity is not started by it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), next.getComponent().getClassName());
        // The profile travels as a serializable extra under "person", and its mobile must be the
        // seeded account's.
        assertEquals("13800009102", ((PersonInfo) next.getSerializableExtra("person")).mobile);

        // The next screen is built by hand from the captured intent.
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class, next).setup().get();
        MeTestSupport.tap(info.findViewById(R.id.ll_nick_name));
        // The nickname row opens an input dialog, and getLatestDialog returns the most recently
        // shown one.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("Nora");
        MeTestSupport.tap(input.findViewById(R.id.tv_yes));

        TextView name = info.findViewById(R.id.tv_name);
        MeTestSupport.waitFor("the new nickname", () -> "Nora".equals(name.getText().toString()));
        // The store check confirms that the new nickname reached the server, not only the label.
        assertEquals("Nora", server.store().accountByMobile("13800009102").nickName);
    }
}
