/*
 * Opens the baby-stage chooser with the Me-side source and checks that the expecting stage starts
 * the baby form with that stage and the same source. Robolectric records the started intent
 * instead of opening it, so its target and extras are read from the record.
 */
package com.cylebex.enlighten.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.me.baby.CreateBabyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The baby-stage chooser, opened as the older baby page opens it (from the Me side): a stage opens the baby form for that stage. */
@RunWith(RobolectricTestRunner.class)
public class AddBabyActivityTest {

    @Test
    public void aStageOpensTheBabyFormForThatStage() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800001402");
        Intent intent = new Intent(MainApplication.getInstance(), AddBabyActivity.class)
                .putExtra("create_baby_page_from", AddBabyActivity.SOURCE_FROM_ME);
        AddBabyActivity screen = Robolectric.buildActivity(AddBabyActivity.class, intent).setup().get();
        // Opened from the Me side, the chooser shows its back button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.backBtn).getVisibility());
        MeTestSupport.tap(screen.findViewById(R.id.babyComingSoonImg));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateBabyActivity.class.getName(), next.getComponent().getClassName());
        // The false default makes this fail if the stage extra is missing, not just if it is
        // false.
        assertTrue(next.getBooleanExtra("baby_coming_soon", false));
        // The -1 default makes this fail if the source is not passed on to the form.
        assertEquals(AddBabyActivity.SOURCE_FROM_ME, next.getIntExtra("create_baby_page_from", -1));
    }
}
