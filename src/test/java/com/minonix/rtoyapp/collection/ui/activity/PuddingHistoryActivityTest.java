package com.minonix.rtoyapp.collection.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The play history page asks the toy cloud; an account whose toy has played nothing gets the empty page, no error. */
@RunWith(RobolectricTestRunner.class)
public class PuddingHistoryActivityTest {

    @Test
    public void historyOfAnAccountWithoutPlaysIsEmpty() throws InterruptedException {
        ToyTestSupport.signIn("13900000112");
        PuddingHistoryActivity activity = Robolectric.buildActivity(PuddingHistoryActivity.class).setup().get();
        TextView empty = activity.findViewById(R.id.error_msg);
        String none = activity.getString(R.string.pudding_history_no_data);
        AppTestSupport.server().awaitQuiet(100, 5000);
        waitFor("the history answer", () -> true);
        assertEquals(0, ShadowToast.shownToastCount()); // a refused request says so in a toast
        assertEquals(none, empty.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_layout).getVisibility());
    }
}
