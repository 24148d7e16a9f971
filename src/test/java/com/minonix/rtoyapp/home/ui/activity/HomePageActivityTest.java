package com.minonix.rtoyapp.home.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.utils.AccountUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The toy's home page shows the toy bound to the account, as the toy cloud lists it. */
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
        // the toy list and detail the page asks for keep the toy: the page stays
        AppTestSupport.server().awaitQuiet(200, 5000);
        waitFor("the answers", () -> true);
        assertFalse(home.isFinishing());
        assertEquals(1, AccountUtil.getMasterCount());
    }
}
