/*
 * Drives the message-settings screen in Robolectric for a signed-in account, using a PersonInfo
 * built by the test, then taps the class-notice switch with raw touch events. In one test the
 * member type lets the switch change: the test waits for the server's answer to turn it off while
 * the before-class switch stays on. In the other test the type is refused: the test expects a
 * toast and the switch left off.
 */
package com.cylebex.enlighten.activity.me.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.PersonInfo;
import com.github.iielse.switchbutton.SwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Message settings (settings, "消息设置"): the offline-class notices a store member turns on and off. */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingTest {

    /**
     * Sign-in comes first. MainApplication.personInfo is then replaced with a fresh PersonInfo
     * whose only set field is offLineType, and this happens before setup(), so the activity is
     * created with that value already in place.
     */
    private static MessageSettingActivity open(String mobile, String offLineType) {
        MeTestSupport.signedIn(AppTestSupport.server(), mobile);
        MainApplication.personInfo = new PersonInfo();
        MainApplication.personInfo.offLineType = offLineType;
        return Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
    }

    /** A finger tap: down and up, then the double-tap wait after which the tap counts. */
    private static void touch(View view) {
        // Both events share down time t. The up event comes 50 ms later at (5, 5) in view
        // coordinates. idleFor then advances the main looper by 500 ms, so delayed tap handling
        // runs before the caller reads the switch.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void aStoreMemberTurnsTheClassNoticeOffOnTheServer() {
        MessageSettingActivity screen = open("13800009121", "paid");
        SwitchView classTip = screen.findViewById(R.id.classTipSv);
        // The switch is only on after the stored config arrives, so the test waits before touching
        // it; a touch during the load could toggle a switch that is still off.
        MeTestSupport.waitFor("the stored config", classTip::isOpened);

        touch(classTip);

        MeTestSupport.waitFor("the server's answer", () -> !classTip.isOpened());
        assertTrue(((SwitchView) screen.findViewById(R.id.beforeClassSv)).isOpened());
    }

    @Test
    public void othersAreToldTheNoticesAreForStoreMembers() {
        MessageSettingActivity screen = open("13800009122", "N");
        SwitchView classTip = screen.findViewById(R.id.classTipSv);

        touch(classTip);

        // The refusal is checked right after the touch with no wait, so the toast must come from
        // local handling of the member type rather than a server round trip.
        assertEquals("门店会员用户可设置哦", ShadowToast.getTextOfLatestToast());
        assertFalse(classTip.isOpened());
    }
}
