/*
 * Drives the question screen against the test server: a signed-in account types into the question
 * box and taps submit. A real question makes the screen finish and opens the result page, and the
 * account's pcQuestion history on the server holds the text. A blank one brings a warning toast,
 * keeps the screen open and stores nothing.
 */
package com.cylebex.enlighten.activity.courses.core.parents.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A parent's question sent from the month-age course: stored on the server, then the thank-you page. */
@RunWith(RobolectricTestRunner.class)
public class ParentQuestionActivityTest {
    @Test
    public void questionIsStoredAndTheResultPageOpens() {
        MainApplication.personInfo = null;
        ApiServer server = AppTestSupport.server();
        // The returned account is the key used later to read what the server stored for it.
        Store.Account account = MeTestSupport.signedIn(server, "13800005522");
        ParentQuestionActivity.start(MainApplication.getInstance());
        ParentQuestionActivity screen = CourseTestSupport.started(ParentQuestionActivity.class);

        ((EditText) screen.findViewById(R.id.et_question)).setText("宝宝不爱睡午觉怎么办");
        MeTestSupport.tap(screen.findViewById(R.id.tv_submit));
        // Finishing is the sign that the submit went through; only after it is the result screen
        // looked for.
        MeTestSupport.waitFor("the result page", screen::isFinishing);
        CourseTestSupport.started(ParentQuestionResultActivity.class);
        assertEquals("宝宝不爱睡午觉怎么办", server.store().history(account, "pcQuestion").get(0).get("content").getAsString());
    }

    @Test
    public void blankQuestionIsNotSent() {
        MainApplication.personInfo = null;
        ApiServer server = AppTestSupport.server();
        Store.Account account = MeTestSupport.signedIn(server, "13800005527");
        ParentQuestionActivity.start(MainApplication.getInstance());
        ParentQuestionActivity screen = CourseTestSupport.started(ParentQuestionActivity.class);

        ((EditText) screen.findViewById(R.id.et_question)).setText("   ");
        MeTestSupport.tap(screen.findViewById(R.id.tv_submit));
        // The toast uses its own layout, so its text is read from the tv_msg view inside it.
        MeTestSupport.waitFor("the warning", () -> ShadowToast.getLatestToast() != null
                && "输入不能为空".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString()));
        assertFalse(screen.isFinishing());
        // An empty history shows no question reached the store, beyond the screen merely staying
        // open.
        assertTrue(server.store().history(account, "pcQuestion").isEmpty());
    }
}
