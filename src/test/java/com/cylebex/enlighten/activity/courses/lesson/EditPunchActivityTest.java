/*
 * Opens the punch note editor with an empty list, types a note, taps save, then reads the result
 * the screen finishes with. A note holding a word the server's text check blocks still ends with
 * RESULT_OK but carries no user_content extra. A clean note comes back in user_content with its
 * surrounding spaces trimmed.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The punch card's note through the server's text check: a blocked word drops it, a clean note goes back trimmed. */
@RunWith(RobolectricTestRunner.class)
public class EditPunchActivityTest {
    @Test
    public void punchNoteWithABlockedWordIsDropped() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005542");
        // The empty ArrayList is the editor's second argument; neither test needs anything in it.
        EditPunchActivity.start(MainApplication.getInstance(), new ArrayList<>());
        EditPunchActivity screen = CourseTestSupport.started(EditPunchActivity.class);

        ((EditText) screen.findViewById(R.id.et_punch_content)).setText("今天玩了暴力游戏");
        MeTestSupport.tap(screen.findViewById(R.id.tv_save));
        MeTestSupport.waitFor("the check", screen::isFinishing);
        // The result code is OK even though the note was dropped, so a caller must look for the
        // extra rather than the code.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(shadowOf(screen).getResultIntent().hasExtra("user_content"));
    }

    @Test
    public void cleanPunchNoteGoesBackToThePunchCard() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005546");
        EditPunchActivity.start(MainApplication.getInstance(), new ArrayList<>());
        EditPunchActivity screen = CourseTestSupport.started(EditPunchActivity.class);

        ((EditText) screen.findViewById(R.id.et_punch_content)).setText("  今天学会了小星星  ");
        MeTestSupport.tap(screen.findViewById(R.id.tv_save));
        MeTestSupport.waitFor("the check", screen::isFinishing);
        assertEquals("今天学会了小星星", shadowOf(screen).getResultIntent().getStringExtra("user_content"));
    }
}
