/*
 * Opens picture-book level pb-1 for a signed-in account and waits for the list of three items: a
 * heading row and two books from the stub server. It checks the level's heading and that the first
 * book is open while the second is locked.
 */
package com.cylebex.enlighten.activity.courses.pb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.PictureBookContent;
import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A picture-book level as its course row opens it: the books, a members-only one locked. */
@RunWith(RobolectricTestRunner.class)
public class PictureBookActivityTest {
    @Test
    public void pictureBookLevelListsItsBooks() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005521");
        PictureBookActivity.start(MainApplication.getInstance(), "pb-1");
        PictureBookActivity screen = CourseTestSupport.started(PictureBookActivity.class);
        RecyclerView list = screen.findViewById(R.id.pageRv);

        // the heading row, then the two books
        MeTestSupport.waitFor("the books", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("Level 1", ((TextView) screen.findViewById(R.id.pbDescTxt)).getText().toString());
        // Items are read straight from the MultiTypeAdapter. Index 0 is the heading row, so the
        // books are at 1 and 2.
        PictureBookContent first = (PictureBookContent) ((MultiTypeAdapter) list.getAdapter()).getItems().get(1);
        PictureBookContent second = (PictureBookContent) ((MultiTypeAdapter) list.getAdapter()).getItems().get(2);
        // The lock flag is read off each book's video: open for the first, set for the second.
        assertFalse(first.getVideo().isLock());
        assertTrue(second.getVideo().isLock());
    }
}
