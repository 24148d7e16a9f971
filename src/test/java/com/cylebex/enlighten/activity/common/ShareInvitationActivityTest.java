package com.cylebex.enlighten.activity.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.invite.parent.InviteParentFragment;
import com.cylebex.enlighten.activity.invite.parent.InviteParentShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invite a friend: the share types come as tabs from the server, each tab lists its cards and a card opens its share page. */
@RunWith(RobolectricTestRunner.class)
public class ShareInvitationActivityTest {
    private ShareInvitationActivity screen;

    @Before
    public void setUp() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800001401");
        Intent intent = new Intent(MainApplication.getInstance(), ShareInvitationActivity.class).putExtra("share_type", "all");
        screen = Robolectric.buildActivity(ShareInvitationActivity.class, intent).setup().get();
    }

    private RecyclerView cards(Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void tabsAndParentCardsLoadAndACardOpensItsSharePage() {
        MeTestSupport.waitFor("the parent-course cards", () -> cards(InviteParentFragment.class) != null
                && cards(InviteParentFragment.class).getChildCount() > 0);
        assertEquals(2, screen.recycleHeader.getAdapter().getItemCount());
        RecyclerView list = cards(InviteParentFragment.class);
        assertEquals("0-3岁亲子沟通", text(list, 0, R.id.tv_name));
        assertEquals("+50积分", text(list, 0, R.id.tv_score));
        MeTestSupport.tap(list.getChildAt(0).findViewById(R.id.srl_container));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(InviteParentShareActivity.class.getName(), next.getComponent().getClassName());
    }
}
