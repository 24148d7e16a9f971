/*
 * Exercises the toy settings page for a signed-in user with one bound toy: renaming through the
 * name dialog, unbinding through the confirm dialog, and cancelling that dialog. Dialogs are
 * driven by walking every view under the latest dialog's decor view. dialogViews collects them
 * depth-first, and lastButton takes the last clickable TextView that is not an EditText as the
 * confirm button. What the cloud keeps is checked by logging in again and reading the account.
 */
package com.minonix.rtoyapp.setting.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.bind.ui.activity.PreAddPuddingActivity;
import com.minonix.rtoyapp.model.data.BabyInfoData;
import com.minonix.rtoyapp.utils.AccountUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The toy's settings: a new name and an unbinding are kept by the toy cloud; a prompt's button closes it. */
@RunWith(RobolectricTestRunner.class)
public class SettingNomalActivityTest {
    @Rule
    public OpenedScreens screens = new OpenedScreens();

    @Test
    public void renamedToyKeepsItsName() {
        ToyTestSupport.signIn("13900000133");
        ToyTestSupport.bindToy();
        SettingNomalActivity settings = screens.add(Robolectric.buildActivity(SettingNomalActivity.class).setup()).get();
        click(settings.findViewById(R.id.layout_master_name));
        // Every EditText in the rename dialog gets the new name.
        for (View v : dialogViews()) if (v instanceof EditText) ((EditText) v).setText("叮当");
        // The confirm button is the last clickable text view in the dialog.
        click(lastButton());
        TextView name = settings.findViewById(R.id.master_name);
        waitFor("the new name", () -> "叮当".equals(name.getText().toString()));

        // A fresh login follows, so the check shows the cloud kept the name and not only the page.
        ToyTestSupport.login("13900000133", "secret1");
        assertEquals("叮当", AccountUtil.getCurrentMaster().getName());
    }

    @Test
    public void unbindingTheOnlyToyOpensAddingOne() {
        ToyTestSupport.signIn("13900000134");
        ToyTestSupport.bindToy();
        SettingNomalActivity settings = screens.add(Robolectric.buildActivity(SettingNomalActivity.class).setup()).get();
        click(settings.findViewById(R.id.layout_master_unbind));
        click(lastButton()); // confirm
        // A one-slot array lets the lambda keep the intent it found. getNextStartedActivity
        // removes the intent from its queue, so a second call after the wait would return null.
        Intent[] next = new Intent[1];
        waitFor("adding a toy opens", () -> (next[0] = shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals(PreAddPuddingActivity.class.getName(), next[0].getComponent().getClassName());

        ToyTestSupport.login("13900000134", "secret1");
        // No toy is left on the account after unbinding.
        assertEquals(0, AccountUtil.getMasterCount());
    }

    @Test
    public void unbindingTheOnlyToyForgetsItsBaby() {
        ToyTestSupport.signIn("13900008802");
        ToyTestSupport.bindToy();
        // A baby is stored locally before unbinding, so the test can see it cleared afterwards.
        BabyInfoData baby = new BabyInfoData();
        baby.setNickname("米粒");
        AccountUtil.setCurrentBabyInfoData(baby);
        SettingNomalActivity settings = screens.add(Robolectric.buildActivity(SettingNomalActivity.class).setup()).get();
        click(settings.findViewById(R.id.layout_master_unbind));
        click(lastButton()); // confirm
        // Here the next started activity only marks that the unbind finished; its class is checked
        // in the test above.
        waitFor("adding a toy opens", () -> shadowOf(settings).getNextStartedActivity() != null);
        assertNull(AccountUtil.getCurrentBabyInfoData());
    }

    @Test
    public void cancellingTheDeletePromptClosesIt() {
        ToyTestSupport.signIn("13900000431");
        ToyTestSupport.bindToy();
        SettingNomalActivity settings = screens.add(Robolectric.buildActivity(SettingNomalActivity.class).setup()).get();
        click(settings.findViewById(R.id.layout_master_unbind));
        // The dialog is captured before the click, so isShowing is asked of the same dialog
        // afterwards.
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Only the text view reading 取消 is clicked.
        for (View v : dialogViews()) if (v instanceof TextView && "取消".contentEquals(((TextView) v).getText())) click(v);
        assertFalse(prompt.isShowing());
    }

    private static View lastButton() {
        View confirm = null;
        // Later matches overwrite earlier ones, so the last match in depth-first order wins.
        // EditTexts are excluded because they are TextViews too. The method returns null when no
        // view matches.
        for (View v : dialogViews()) if (v instanceof TextView && !(v instanceof EditText) && v.hasOnClickListeners()) confirm = v;
        return confirm;
    }

    private static List<View> dialogViews() {
        List<View> views = new ArrayList<>();
        // The walk starts from the latest dialog's decor view, so a dialog must already be
        // showing.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        return views;
    }

    private static void collect(View view, List<View> out) {
        // The parent is added before its children, so the list is in depth-first pre-order.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
