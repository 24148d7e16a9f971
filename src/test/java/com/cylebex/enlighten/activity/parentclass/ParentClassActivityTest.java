/*
 * Checks the parent class list screen against two lessons on the test server, each under its own
 * class type. Setup signs in an account whose number changes with System.nanoTime, starts the
 * activity without extras, and waits for both lesson rows; the four fields carry that state into
 * each test. The tests read row texts through texts and tap views inside rows. They then check the
 * server's play marks, the queue in MusicResourceManager, the started detail intent, or the rows
 * left after choosing a class type.
 */
package com.cylebex.enlighten.activity.parentclass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.content.parentclass.ParentClassDetailActivity;
import com.cylebex.enlighten.bean.ParentClassDetailInfo;
import com.cylebex.enlighten.util.MusicResourceManager;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The older parent-class list: the server's lessons by class type, played or opened from a row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone tall enough for both lessons below the page's header
public class ParentClassActivityTest {
    private ApiServer server;
    private Store.Account account;
    private ParentClassActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // For a non-negative nanoTime the suffix lies in 10000..19999; a remainder of 2345, for
        // example, gives 139001312345, so each setup is likely to sign in a different account.
        account = MeTestSupport.signedIn(server, "1390013" + (System.nanoTime() % 10000 + 10000));
        // nothing in this version opens the page: it starts as its own code expects, with no extras
        screen = Robolectric.buildActivity(ParentClassActivity.class).setup().get();
        list = screen.findViewById(R.id.rv_parent_class);
        // The tests read child views, so setup waits until both lessons are laid out, not merely
        // loaded.
        AppTestSupport.waitFor("the lessons", () -> list.getChildCount() == 2);
    }

    /**
     * Reads the text of the given view id from each attached child in order; rows that are not
     * laid out are left out of the result.
     */
    private static List<String> texts(RecyclerView rows, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) texts.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    @Test
    public void listsTheServersLessonsAndPlayingOneQueuesThemAndIsCounted() {
        assertEquals(Arrays.asList("宝宝哭闹怎么办", "如何陪宝宝读绘本"), texts(list, R.id.tv_name));
        assertEquals(Arrays.asList("情绪安抚", "亲子阅读"), texts(screen.findViewById(R.id.rv_category), R.id.tv_category_name));
        // The expected play count is built from the server's own mark count for radio-701, so the
        // check holds whatever count is already stored.
        assertEquals(server.store().countMarks("radioPlayed", "radio-701") + "次播放",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_play_count)).getText().toString());

        AppTestSupport.click(list.getChildAt(0).findViewById(R.id.tv_play));

        // The play is reported asynchronously; the queue is read only once the account's mark for
        // radio-701 exists.
        AppTestSupport.waitFor("the play reported", () -> server.store().marks(account, "radioPlayed").contains("radio-701"));
        List<String> queued = new ArrayList<>();
        for (ParentClassDetailInfo info : MusicResourceManager.get().getParentClassDetailInfos()) queued.add(info._id);
        // Playing the first lesson queues every listed lesson in list order, not only the one
        // tapped.
        assertEquals(Arrays.asList("radio-701", "radio-702"), queued);
    }

    @Test
    public void aLessonOpensItsDetailPage() {
        AppTestSupport.click(list.getChildAt(1).findViewById(R.id.ll_content));

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ParentClassDetailActivity.class.getName(), started.getComponent().getClassName());
        // The second row's lesson id travels as the radio_id extra.
        assertEquals("radio-702", started.getStringExtra("radio_id"));
    }

    @Test
    public void aClassTypeListsOnlyItsLessonsAndAllListsEveryOne() {
        RecyclerView types = screen.findViewById(R.id.rv_category);
        // Child 1 of the type list is the second class type, which holds only the picture-book
        // lesson.
        AppTestSupport.click(types.getChildAt(1).findViewById(R.id.ll_game_category));
        AppTestSupport.waitFor("the type's lessons", () -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("如何陪宝宝读绘本"), texts(list, R.id.tv_name));

        // The whole-list entry sits outside the type RecyclerView and brings both lessons back.
        AppTestSupport.click(screen.findViewById(R.id.ll_category_whole));
        AppTestSupport.waitFor("every lesson", () -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("宝宝哭闹怎么办", "如何陪宝宝读绘本"), texts(list, R.id.tv_name));
    }
}
