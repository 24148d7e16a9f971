/*
 * Signs in, adds a baby born thirty months ago, and opens the growth plan screen with that baby's
 * id in the intent. The plan's headline text and its tip text must both match the cloud's plan for
 * that age.
 */
package com.minonix.rtoyapp.growthplan.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.waitFor;

import android.content.Intent;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

/** A baby's growth plan page shows the plan the toy cloud has for the baby's age. */
@RunWith(RobolectricTestRunner.class)
public class GrowthPlanActivityTest {

    @Test
    public void showsThePlanForTheBabysAge() {
        ToyTestSupport.signIn("13900000110");
        // The birth date is passed as an ISO date string, thirty months before today.
        String babyId = ToyTestSupport.addBaby("豆豆", LocalDate.now().minusMonths(30).toString());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GrowthPlanActivity.class)
                .putExtra("EXTRA_BABY_ID", babyId);
        ActivityController<GrowthPlanActivity> controller = Robolectric.buildActivity(GrowthPlanActivity.class, start).setup();
        TextView special = controller.get().findViewById(R.id.tv_growth_special);
        TextView tips = controller.get().findViewById(R.id.tv_earyly_edu);
        try {
            // 30 months: the 25-72 month plan, not the 0-24 one
            waitFor("the plan", () -> "想象力快速发展".equals(special.getText().toString()));
            waitFor("its tips", () -> "每天讲一个故事".equals(tips.getText().toString()));
        } finally {
            // The screen is destroyed even when a wait fails, since no rule here closes it.
            controller.pause().stop().destroy();
        }
    }
}
