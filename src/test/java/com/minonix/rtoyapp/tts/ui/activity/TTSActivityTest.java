/*
 * Drives the text-to-speech page in Robolectric: each test signs in, builds the activity through
 * setup(), types into the editText field and taps send. Success is judged by the latest toast
 * matching the send_success string and the input being emptied. Failure is judged by the toast
 * carrying the message ErrorCodeData gives for ToyCloud.ERROR_NO_TOY, with the input still enabled
 * and still holding the typed words.
 */
package com.minonix.rtoyapp.tts.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.sdk.ToyCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Words typed for the toy to say go to the toy; with no toy bound, the page says the send failed and keeps the text. */
@RunWith(RobolectricTestRunner.class)
public class TTSActivityTest {

    @Test
    public void wordsGoToTheBoundToy() {
        ToyTestSupport.signIn("13900000151");
        ToyTestSupport.bindToy();
        TTSActivity activity = Robolectric.buildActivity(TTSActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.editText);
        input.setText("宝宝晚安");
        click(activity.findViewById(R.id.btnSendTTS));
        String sent = activity.getString(R.string.send_success);
        // The toast may come after the click returns, so waitFor polls the latest toast until it
        // matches, using the label to name what it waited for.
        waitFor("the send answer", () -> sent.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void sendingWithNoToyToReachFails() {
        ToyTestSupport.signIn("13900000113");
        TTSActivity activity = Robolectric.buildActivity(TTSActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.editText);
        input.setText("宝宝晚安");
        click(activity.findViewById(R.id.btnSendTTS));
        String failed = ErrorCodeData.getErrorMsg(ToyCloud.ERROR_NO_TOY); // the toy cloud knows no toy of the user's
        waitFor("the send answer", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // An enabled field that keeps its text shows the failed send leaves the input ready for
        // another try.
        assertEquals(true, input.isEnabled());
        assertEquals("宝宝晚安", input.getText().toString());
    }
}
