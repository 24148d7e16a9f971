/*
 * Fills the baby page's name and birthday fields and saves. With a toy bound, a fresh login must
 * show the same baby on the current toy from the cloud. With no toy, saving only has to close the
 * page. A picked gallery file without an extension, passed straight to onActivityResult, must show
 * the pick-failure toast.
 */
package com.minonix.rtoyapp.baby.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.IntentUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** With a toy bound, the baby saved on the baby page becomes the toy's baby, kept by the toy cloud. */
@RunWith(RobolectricTestRunner.class)
public class EditBabyInfoActivityTest {
    @Rule
    public OpenedScreens screens = new OpenedScreens();

    @Test
    public void savedBabyIsTheToysBaby() {
        ToyTestSupport.signIn("13900000135");
        // bindToy also stores the toy as the current one in AccountUtil before the page is built.
        ToyTestSupport.bindToy();
        EditBabyInfoActivity edit = screens.add(Robolectric.buildActivity(EditBabyInfoActivity.class).setup()).get();
        ((EditText) edit.findViewById(R.id.baby_name)).setText("米粒");
        ((TextView) edit.findViewById(R.id.baby_birthday)).setText("2025-03-08");
        click(edit.findViewById(R.id.btn_finish));
        waitFor("the baby saved", edit::isFinishing);
        // This is read from AccountUtil before any fresh login, so it checks the locally held baby
        // data.
        assertEquals("米粒", AccountUtil.getCurrentBabyInfoData().getNickname());

        // The fresh login replaces local data with the cloud's answer, so the next two checks read
        // the toy's baby as the server kept it.
        ToyTestSupport.login("13900000135", "secret1");
        assertEquals("米粒", AccountUtil.getCurrentMaster().getBabyinfo().getNickname());
        assertEquals("2025-03-08", AccountUtil.getCurrentMaster().getBabyinfo().getBirthday());
    }

    @Test
    public void babySavedWithNoToyClosesThePage() {
        ToyTestSupport.signIn("13900007116");
        EditBabyInfoActivity edit = screens.add(Robolectric.buildActivity(EditBabyInfoActivity.class).setup()).get();
        ((EditText) edit.findViewById(R.id.baby_name)).setText("米粒");
        ((TextView) edit.findViewById(R.id.baby_birthday)).setText("2025-03-08");
        // This is the same save with no toy bound; only the page closing is checked, not any
        // stored data.
        click(edit.findViewById(R.id.btn_finish));
        waitFor("the baby saved", edit::isFinishing);
    }

    @Test
    public void pickedPictureThatCannotBeReadSaysThePickFailed() {
        ToyTestSupport.signIn("13900007117");
        EditBabyInfoActivity edit = screens.add(Robolectric.buildActivity(EditBabyInfoActivity.class).setup()).get();
        // a gallery file whose name has no extension
        edit.onActivityResult(IntentUtil.REQUEST_MEDIA, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/IMG_0001")));
        // The toast is read at once with no wait, so the failure must be shown during
        // onActivityResult itself.
        assertEquals(edit.getString(R.string.pick_image_failure), ShadowToast.getTextOfLatestToast());
    }
}
