/*
 * Builds the speed panel and two cast-device sheets on a bare FragmentActivity for a signed-in
 * account. The speed test taps the second row, checks the listener gets 1.5 and the panel closes,
 * then reopens the same panel to see that row in the highlight colour and another row in white.
 * The device tests show each sheet with no devices and check that the empty-state text replaces
 * the list. For the portrait sheet, the help link must start a screen whose url extra points at
 * the guide under the API base URL.
 */
package com.cylebex.enlighten.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The video page's speed panel and cast-device sheets (their only openers, the other version's
 * classical video pages, stay out of the build): started as those pages start them.
 */
@RunWith(RobolectricTestRunner.class)
public class TvVideoDialogsTest {
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    /**
     * Each call signs in and builds a fresh host activity, registered with the opened rule.
     */
    private Activity page() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800001518");
        return opened.add(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
    }

    @Test
    public void aPickedSpeedIsPassedOnAndMarkedNextTime() {
        List<Float> picked = new ArrayList<>();
        PopSpeedTvDialog speed = new PopSpeedTvDialog(page(), picked::add);
        speed.show();
        RecyclerView rows = speed.findViewById(R.id.rv_speed);
        // The RecyclerView lays out its rows after the dialog shows, so the test polls until more
        // than three children exist; indexes 1 and 3 are read below.
        MeTestSupport.waitFor("the rows", () -> rows.getChildCount() > 3);
        MeTestSupport.tap(rows.getChildAt(1).findViewById(R.id.tv_speed));
        // One entry holding 1.5 shows the single tap made exactly one listener call, with the
        // speed of the row at index 1.
        assertEquals(java.util.Collections.singletonList(1.5f), picked);
        assertFalse(speed.isShowing());

        // The same instance is shown again to check that it remembers the last pick between shows.
        speed.show();
        MeTestSupport.waitFor("the rows again", () -> rows.getChildCount() > 3);
        // The previously picked row is drawn in the highlight colour, and an unpicked row in
        // white.
        assertEquals(Color.parseColor("#EF7421"), ((TextView) rows.getChildAt(1).findViewById(R.id.tv_speed)).getCurrentTextColor());
        assertEquals(Color.parseColor("#ffffff"), ((TextView) rows.getChildAt(3).findViewById(R.id.tv_speed)).getCurrentTextColor());
    }

    @Test
    public void withNoCastDeviceFoundTheSheetSaysSoAndItsHelpOpensTheGuide() {
        Activity page = page();
        TVDeviceDialog sheet = new TVDeviceDialog(page, info -> { });
        sheet.show(new ArrayList<>());
        assertEquals(View.VISIBLE, sheet.tvNoDevice.getVisibility());
        assertEquals(View.GONE, sheet.rvDevice.getVisibility());
        MeTestSupport.tap(sheet.findViewById(R.id.tv_question));
        Intent next = shadowOf(page).getNextStartedActivity();
        // The expected URL is built from the api.base.url system property, so the test setup must
        // define it; the guide reaches the next screen under the "url" extra.
        assertEquals(System.getProperty("api.base.url") + "static/app-pages/screencast.html", next.getStringExtra("url"));
    }

    @Test
    public void theLandscapeSheetSaysSoToo() {
        TVLandscapeDeviceDialog sheet = new TVLandscapeDeviceDialog(page(), info -> { });
        // Passing null rather than an empty list checks that the landscape sheet also treats null
        // as no devices.
        sheet.show(null);
        assertEquals(View.VISIBLE, sheet.tvNoDevice.getVisibility());
        assertEquals(View.GONE, sheet.rvDevice.getVisibility());
    }
}
