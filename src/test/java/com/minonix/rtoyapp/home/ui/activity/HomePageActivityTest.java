package com.minonix.rtoyapp.home.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.bind.ui.activity.PreAddPuddingActivity;
import com.minonix.rtoyapp.chat.ui.activity.ChatActivity;
import com.minonix.rtoyapp.home.ui.fragment.HomePageCentersFragment;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.sdk.device.DeviceManager;
import com.minonix.rtoyapp.utils.AccountUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The toy's home page shows the toy bound to the account, as the toy cloud lists it, and the resources for
 * its baby's age; its side menu opens the toy's chat; with no toy listed it opens adding one.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    @Rule
    public OpenedScreens screens = new OpenedScreens();

    @Test
    public void boundToyIsShown() throws InterruptedException {
        ToyTestSupport.signIn("13900000132");
        ToyTestSupport.bindToy();
        HomePageActivity home = screens.add(Robolectric.buildActivity(HomePageActivity.class).setup()).get();
        TextView name = home.findViewById(R.id.homepage_pudding_name);
        waitFor("the toy's name", () -> "小布丁".equals(name.getText().toString()));
        // the toy cloud's home index for the baby's age fills the page
        waitFor("the home resources", () -> home.findViewById(R.id.recycle_view) != null
                && ((RecyclerView) home.findViewById(R.id.recycle_view)).getAdapter().getItemCount() > 0);
        // the toy list and detail the page asks for keep the toy: the page stays
        AppTestSupport.server().awaitQuiet(200, 5000);
        waitFor("the answers", () -> true);
        assertFalse(home.isFinishing());
        assertEquals(1, AccountUtil.getMasterCount());
    }

    @Test
    public void pageOpenedAgainShowsOneResourceList() throws InterruptedException {
        ToyTestSupport.signIn("13900000400");
        ToyTestSupport.bindToy();
        HomePageActivity first = screens.add(Robolectric.buildActivity(HomePageActivity.class).setup()).get();
        waitFor("the home resources", () -> first.getSupportFragmentManager().findFragmentByTag(HomePageCentersFragment.TAG) != null);
        AppTestSupport.server().awaitQuiet(200, 5000);
        // opened again (as picking a baby does): the kept copy and the cloud's answer both fill the page
        HomePageActivity home = screens.add(Robolectric.buildActivity(HomePageActivity.class).setup()).get();
        waitFor("the home resources", () -> home.getSupportFragmentManager().findFragmentByTag(HomePageCentersFragment.TAG) != null);
        AppTestSupport.server().awaitQuiet(200, 5000);
        waitFor("the answers", () -> true);
        long lists = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomePageCentersFragment).count();
        assertEquals(1, lists);
    }

    @Test
    public void sideMenuMessagesOpenTheToysChat() {
        ToyTestSupport.signIn("13900000304");
        MasterDetail toy = ToyTestSupport.bindToy();
        HomePageActivity home = screens.add(Robolectric.buildActivity(HomePageActivity.class).setup()).get();
        ExpandableListView menu = (ExpandableListView) ((ViewGroup) home.findViewById(R.id.slidingmenu_frame)).getChildAt(0);
        menu.performItemClick(null, 3, 0); // the current toy's rows: battery, volume, messages, settings
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(toy.getId(), chat.getStringExtra(ChatActivity.EXTRA_MASTER_ID));
    }

    @Test
    public void toyUnboundElsewhereOpensAddingOne() {
        ToyTestSupport.signIn("13900000302");
        MasterDetail toy = ToyTestSupport.bindToy();
        // another phone of the family unbinds the toy
        boolean[] done = new boolean[1];
        new DeviceManager(RuntimeEnvironment.getApplication()).deleteDevice(toy, false, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object o) {
                done[0] = true;
            }

            @Override
            public void onResultFailed(int errorCode) {
            }
        });
        waitFor("the toy unbound", () -> done[0]);
        HomePageActivity home = screens.add(Robolectric.buildActivity(HomePageActivity.class).setup()).get();
        waitFor("the page closed", home::isFinishing);
        assertEquals(PreAddPuddingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AccountUtil.getMasterCount());
    }
}
