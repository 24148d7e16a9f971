package com.minonix.rtoyapp.baby.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.utils.AccountUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The toy's page turns its ear light on; the toy cloud keeps it on. */
@RunWith(RobolectricTestRunner.class)
public class BabyActivityTest {
    @Rule
    public OpenedScreens screens = new OpenedScreens();

    @Test
    public void earLightTurnedOnIsKept() {
        ToyTestSupport.signIn("13900000303");
        ToyTestSupport.bindToy();
        ToyTestSupport.addBaby("米粒", "2025-03-08");
        ToyTestSupport.login("13900000303", "secret1"); // the toy with its baby
        BabyActivity page = screens.add(Robolectric.buildActivity(BabyActivity.class).setup()).get();
        click(page.findViewById(R.id.light));
        String on = page.getString(R.string.turn_on_light_successful);
        waitFor("the light on", () -> on.equals(ShadowToast.getTextOfLatestToast()));

        ToyTestSupport.login("13900000303", "secret1");
        assertTrue(AccountUtil.getCurrentMaster().isEarLightOn());
    }
}
