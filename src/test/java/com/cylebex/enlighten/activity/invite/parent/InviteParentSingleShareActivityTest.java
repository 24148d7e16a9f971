package com.cylebex.enlighten.activity.invite.parent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.common.X5WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * One parent course's invitation page, started as its openers (the other version's course pages,
 * which stay out of the build) start it: it shows that course's card from the server's list, with
 * its QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteParentSingleShareActivityTest {
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    @Test
    public void theCoursesCardShowsWithItsQrCodeAndItsGuideOpens() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800001512");
        Intent intent = new Intent(MainApplication.getInstance(), InviteParentSingleShareActivity.class)
                .putExtra("lesson_type", "pfc").putExtra("lesson_id", "pfc-1")
                .putExtra("source", InviteParentSingleShareActivity.SOURCE_LESSON);
        InviteParentSingleShareActivity page = screens.add(Robolectric.buildActivity(InviteParentSingleShareActivity.class, intent)).setup().get();
        TextView action = page.findViewById(R.id.tv_action);
        MeTestSupport.waitFor("the course's card", () -> action.getText().length() > 0);
        assertEquals("邀你一起学《0-3岁亲子沟通》", action.getText().toString());
        assertEquals("好友加入你得50积分", ((TextView) page.findViewById(R.id.tv_invite_share_tip1)).getText().toString());
        // the poster's QR code loads, so the poster can be shared
        MeTestSupport.waitFor("the QR code", () -> ((ImageView) page.findViewById(R.id.sdv_qrcode)).getDrawable() != null);
        MeTestSupport.tap(page.findViewById(R.id.tv_guide));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), next.getComponent().getClassName());
    }
}
