/*
 * Opens GameCompleteShareDialog on a bare activity with a game name, a skill name and two click
 * listeners. It checks the description built from both names, then taps the moments row and checks
 * that only the second listener ran and the dialog is gone.
 */
package com.cylebex.enlighten.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The finished-game sheet (its opener, the other version's game page, stays out): it names the game and the skill grown, and a share choice reaches its listener. */
@RunWith(RobolectricTestRunner.class)
public class GameCompleteShareDialogTest {
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Test
    public void theSheetNamesTheGameAndTheShareChoiceIsHandedOn() {
        Activity host = opened.add(Robolectric.buildActivity(Activity.class)).setup().get();
        List<String> chosen = new ArrayList<>();
        // A one-element array lets the listener lambdas reach the sheet they are passed to, since
        // the reference is assigned only after the constructor returns.
        GameCompleteShareDialog[] sheet = new GameCompleteShareDialog[1];
        sheet[0] = new GameCompleteShareDialog(host, "找找小动物", "认知",
                v -> { chosen.add("friend"); sheet[0].dismiss(); }, v -> { chosen.add("moments"); sheet[0].dismiss(); });
        sheet[0].show();
        // getDialog gives the dialog created by show; the description view is looked up inside it.
        TextView desc = sheet[0].getDialog().findViewById(R.id.tv_share_desc);
        assertEquals("您和宝宝完成了游戏：《找找小动物》\n宝宝的「认知」得到了发展哦。\n分享记录下宝宝的成长吧！", desc.getText().toString());

        AppTestSupport.click(sheet[0].getDialog().findViewById(R.id.ll_share_someuse));
        // The friend listener is the first argument and the moments listener the second, so a list
        // holding only "moments" shows ll_share_someuse is wired to the second.
        assertEquals(java.util.Collections.singletonList("moments"), chosen);
        // A null dialog after the listener dismisses shows the sheet lets go of its dialog on
        // dismissal.
        assertNull(sheet[0].getDialog());
    }
}
