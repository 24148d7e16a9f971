/*
 * Checks the member code screen for the centre's check-in machine. The first test opens the
 * timetable for an enrolled account, taps its more button and picks the member entry from the
 * latest popup window. It then drains the activity's started intents to find the code page, builds
 * that page and waits for the time label before checking the QR image, centre and baby name. The
 * second test starts the page directly for a centre with no babies and checks that the baby name
 * is empty.
 */
package com.cylebex.enlighten.activity.schedule.crm.membercode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.crm.CrmCenterBabyBean;
import com.cylebex.enlighten.bean.crm.DataSingleton;
import com.cylebex.enlighten.fragment.schedule.crm.CourseTimeTableFragment;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;


/** The member code for the centre's check-in machine, from the timetable's more menu ("会员码"). */
@RunWith(RobolectricTestRunner.class)
public class CrmMemberCodeTest {

    @After
    public void closeAll() {
        // Runs after each test whatever its result, handing the opened screens to
        // CrmTimetableTest.
        CrmTimetableTest.closeOpened();
    }

    @Test
    public void theMemberCodeShowsForTheBabyAtTheCentre() {
        CrmTimetableTest.enrolled(AppTestSupport.server(), "13800009841");
        CourseTimeTableFragment timetable = CrmTimetableTest.openTimetable();
        MeTestSupport.tap(timetable.binding().ivMateMore);
        // The more menu is a PopupWindow, read from the application shadow's latest popup.
        PopupWindow menu = shadowOf(MainApplication.getInstance()).getLatestPopupWindow();
        MeTestSupport.tap(menu.getContentView().findViewById(R.id.ll_member));

        // Home may have started other screens before (the queue holds them all): the code page's is the one wanted.
        Intent[] next = new Intent[1];
        MeTestSupport.waitFor("the code page", () -> {
            // Drains the whole queue and keeps the last matching intent; intents without a
            // component are skipped, because calling getClassName on a null component would throw.
            for (Intent i; (i = shadowOf(timetable.requireActivity()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && CrmMemberQrcodeActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        });
        CrmMemberQrcodeActivity page = CrmTimetableTest.open(Robolectric.buildActivity(CrmMemberQrcodeActivity.class, next[0]));
        TextView time = page.findViewById(R.id.tv_current_time);
        // The test counts a non-empty time label as the sign that the code has loaded.
        MeTestSupport.waitFor("the code", () -> time.getText().length() > 0);
        // The QR image view must hold a drawable by this point.
        assertTrue(((ImageView) page.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        assertEquals("上海徐汇中心", ((TextView) page.findViewById(R.id.tv_center)).getText().toString());
        assertEquals("Mia", ((TextView) page.findViewById(R.id.tv_baby_name)).getText().toString());
    }

    @Test
    public void theCodePageOpensForACentreWithNoBaby() {
        CrmTimetableTest.enrolled(AppTestSupport.server(), "13800009842");
        ArrayList<CrmCenterBabyBean> centres = new ArrayList<>();
        centres.add(new CrmCenterBabyBean("crm-centre-1", "SH01", "上海徐汇中心", Collections.emptyList()));
        DataSingleton.INSTANCE.setCurrentCenterId("crm-centre-1");
        // start only records the intent on the application's shadow; it is taken from there below.
        CrmMemberQrcodeActivity.start(MainApplication.getInstance(), centres);

        CrmMemberQrcodeActivity page = CrmTimetableTest.open(Robolectric.buildActivity(CrmMemberQrcodeActivity.class,
                shadowOf(MainApplication.getInstance()).getNextStartedActivity()));
        assertEquals("上海徐汇中心", ((TextView) page.findViewById(R.id.tv_center)).getText().toString());
        // With no baby, the name label is empty text rather than a failure to open.
        assertEquals("", ((TextView) page.findViewById(R.id.tv_baby_name)).getText().toString());
    }
}
