/*
 * Builds BuyershowActivity from the intent its start helper queues on the application, for
 * show-501 opened from HomePage, against the test API server with a freshly signed-in account. One
 * test votes and takes the vote back, checking both the server store's vote marks and the count on
 * screen. The other opens the share dialog and checks it is still shown after a recreate. tearDown
 * pauses, stops and destroys whichever screen a test built.
 */
package com.cylebex.enlighten.activity.buyershow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.WechatShareUrlDialog;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** One buyer show as the home page's buyer-show cards open it: the show from the server, and a vote kept there. */
@RunWith(RobolectricTestRunner.class)
public class BuyershowActivityTest {
    private ApiServer server;
    private Store.Account account;
    private ActivityController<BuyershowActivity> controller;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // The same nanoTime suffix as elsewhere gives a five-digit tail, so repeated runs usually
        // get a different account.
        account = MeTestSupport.signedIn(server, "1390004" + (System.nanoTime() % 10000 + 10000));
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void showOpensFromItsCardAndAVoteIsKeptOnTheServer() {
        Application app = MainApplication.getInstance();
        BuyershowActivity.start(app, "show-501", "HomePage");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        controller = Robolectric.buildActivity(BuyershowActivity.class, next).setup();
        BuyershowActivity screen = controller.get();
        TextView name = screen.findViewById(R.id.nameTxt);
        TextView count = screen.findViewById(R.id.likeCountTxt);
        MeTestSupport.waitFor("the show", () -> "乐乐妈妈".equals(name.getText().toString()));
        // The count starts at 3 from the server's content. A vote must raise it to 4, and taking
        // the vote back must return it to 3.
        assertEquals("3", count.getText().toString());

        // likeIconTxt toggles the vote. The server mark is checked first, then the shown count,
        // since the two may update at different moments.
        MeTestSupport.tap(screen.findViewById(R.id.likeIconTxt));
        MeTestSupport.waitFor("the vote", () -> server.store().marks(account, "buyershow-vote").contains("show-501"));
        MeTestSupport.waitFor("the new count", () -> "4".equals(count.getText().toString()));

        MeTestSupport.tap(screen.findViewById(R.id.likeIconTxt));
        MeTestSupport.waitFor("the vote taken back", () -> server.store().marks(account, "buyershow-vote").isEmpty());
        MeTestSupport.waitFor("the old count", () -> "3".equals(count.getText().toString()));
        assertTrue(screen.findViewById(R.id.buyershowLayout).isShown());
    }

    @Test
    public void theShareDialogIsShownAgainAfterTheShowIsRecreated() {
        BuyershowActivity.start(MainApplication.getInstance(), "show-501", "HomePage");
        controller = Robolectric.buildActivity(BuyershowActivity.class, shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity()).setup();
        BuyershowActivity screen = controller.get();
        MeTestSupport.waitFor("the show", () -> "乐乐妈妈".equals(((TextView) screen.findViewById(R.id.nameTxt)).getText().toString()));
        MeTestSupport.tap(screen.findViewById(R.id.inviteLl));
        // The share dialog is added under an empty tag, so that is the tag it is looked up by.
        MeTestSupport.waitFor("the share dialog", () -> screen.getSupportFragmentManager().findFragmentByTag("") instanceof WechatShareUrlDialog);

        // The fragment manager restores the dialog fragment on recreate, so it is found again on
        // the new activity and its session button is shown.
        controller.recreate();

        Fragment dialog = controller.get().getSupportFragmentManager().findFragmentByTag("");
        assertTrue(dialog instanceof WechatShareUrlDialog);
        assertTrue(dialog.getView().findViewById(R.id.ll_session).isShown());
    }
}
