/*
 * Attaches RecordFragment to a plain activity for a signed-in account, taps its public button to
 * raise the parents' gate, and reads the two factors the gate shows. It answers once wrong and
 * once right. A wrong answer leaves the gate up, the Preferences answer flag false and no newer
 * dialog. The right answer closes the gate, sets the flag and leaves a different dialog showing.
 */
package com.cylebex.enlighten.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.fragment.RecordFragment;
import com.cylebex.enlighten.util.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The parents' gate before the older record tab's camera: a wrong product keeps it shut, the right one lets the parent choose a photo. */
@RunWith(RobolectricTestRunner.class)
public class ParentVerificationDialogTest {
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    /**
     * Types the value, then lets 1.1 seconds of main-looper time pass so any posted or delayed
     * handling of the text runs before the caller checks the gate.
     */
    private static void answer(Dialog gate, int value) {
        ((EditText) gate.findViewById(R.id.et_result)).setText(String.valueOf(value));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void onlyTheRightProductOpensThePhotoChoice() {
        // Clearing the cached person makes the app load the account signed in on the next line.
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800007109");
        FragmentActivity host = opened.add(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
        RecordFragment page = new RecordFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        MeTestSupport.tap(page.getView().findViewById(R.id.iv_public));
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof ParentVerificationDialog && gate.isShowing());
        // The factors are read from the gate rather than fixed in the test because the gate
        // chooses them; for example 3 and 7 give 21, so the first answer would be 22.
        int product = Integer.parseInt(((TextView) gate.findViewById(R.id.tv_num_1)).getText().toString())
                * Integer.parseInt(((TextView) gate.findViewById(R.id.tv_num_2)).getText().toString());

        answer(gate, product + 1);
        assertTrue(gate.isShowing());
        assertFalse(Preferences.isAnswerOk());
        // The same latest dialog means the wrong answer opened nothing new.
        assertSame(gate, ShadowDialog.getLatestDialog());

        answer(gate, product);
        assertFalse(gate.isShowing());
        assertTrue(Preferences.isAnswerOk());
        // A newer dialog that is showing is the photo choice that opens once the gate passes.
        assertNotSame(gate, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
