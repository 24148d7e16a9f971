/*
 * Holds two checks on the account page. The first renames the account through the dialog opened
 * from the name row, confirmed by the shown name and by a fresh login that reads the name back
 * from the toy cloud. The second feeds a gallery file with no extension straight into
 * onActivityResult, which must show the pick-failure toast. The collect helper flattens a view
 * tree so the dialog's fields can be found by type.
 */
package com.minonix.rtoyapp.account.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The account page renames the toy account; the toy cloud keeps the name for the next login. */
@RunWith(RobolectricTestRunner.class)
public class SettingUserActivityTest {

    @Test
    public void newNameIsShownAndKept() {
        ToyTestSupport.signIn("13900000115");
        SettingUserActivity activity = Robolectric.buildActivity(SettingUserActivity.class).setup().get();
        click(activity.findViewById(R.id.layout_user_name));
        List<View> views = new ArrayList<>();
        // The dialog's views are gathered from its decor view, because its field and buttons are
        // found by class rather than by id.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        // Every EditText in the dialog receives the name, so the dialog is expected to hold only
        // the name field.
        for (View v : views) if (v instanceof EditText) ((EditText) v).setText("豆豆爸爸");
        View confirm = null;
        // confirm is overwritten on each match, so it ends on the last clickable TextView that is
        // not an EditText, in pre-order.
        for (View v : views) if (v instanceof TextView && !(v instanceof EditText) && v.hasOnClickListeners()) confirm = v;
        click(confirm); // the last button: save
        TextView name = activity.findViewById(R.id.user_name);
        waitFor("the new name", () -> "豆豆爸爸".equals(name.getText().toString()));

        // Logging in again replaces the stored login data with the cloud's answer, so the name
        // check reads what the server kept rather than the local copy.
        ToyTestSupport.login("13900000115", "secret1");
        assertEquals("豆豆爸爸", AccountUtil.getLoginData().getName());
    }

    @Test
    public void pickedPictureThatCannotBeReadSaysThePickFailed() {
        ToyTestSupport.signIn("13900007118");
        SettingUserActivity activity = Robolectric.buildActivity(SettingUserActivity.class).setup().get();
        // a gallery file whose name has no extension
        activity.onActivityResult(IntentUtil.REQUEST_MEDIA, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/IMG_0001")));
        assertEquals(activity.getString(R.string.pick_image_failure), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Adds a view before its children, depth first, so a container precedes its contents; a view
     * that is not a ViewGroup adds only itself.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
