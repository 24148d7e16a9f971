package com.minonix.rtoyapp.baby.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;

import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The toy's page asks the toy to turn its ear light on; with no toy to reach, it says the toy is needed. */
@RunWith(RobolectricTestRunner.class)
public class BabyActivityTest {
    @Rule
    public OpenedScreens screens = new OpenedScreens();

    @Test
    public void earLightNeedsTheToy() {
        ToyTestSupport.signIn("13900000303");
        ToyTestSupport.bindToy();
        ToyTestSupport.addBaby("米粒", "2025-03-08");
        ToyTestSupport.login("13900000303", "secret1"); // the toy with its baby
        BabyActivity page = screens.add(Robolectric.buildActivity(BabyActivity.class).setup()).get();
        click(page.findViewById(R.id.light));
        String noToy = page.getString(R.string.hint_no_device);
        waitFor("the answer", () -> noToy.equals(ShadowToast.getTextOfLatestToast()));
    }
}
