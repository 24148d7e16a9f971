package com.cylebex.enlighten.activity.courses.tio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.tio.mrc.ReadingClubActivity;
import com.cylebex.enlighten.bean.ReadingClubHomeBean;
import com.cylebex.enlighten.bean.paywall.McLayoutBean;
import com.cylebex.enlighten.bean.paywall.TioLayoutBean;
import com.cylebex.enlighten.bean.paywall.TioLessonItem;
import com.cylebex.enlighten.mvp.presenter.HomePresenter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.view.paywall.PaywallLockDialog;
import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The paid area's home as its link opens it, for an account that never bought a paid-area order. */
@RunWith(RobolectricTestRunner.class)
public class PaywallActivityTest {

    @Test
    public void anUnpaidAccountSeesTheSectionsAndLockedFavourites() {
        PaywallActivity page = open("13800008871");
        RecyclerView sections = page.findViewById(R.id.recyclerview);

        // The cartoon album's section, then the songs by language in the code's order, then the reading club.
        List<?> items = ((MultiTypeAdapter) sections.getAdapter()).getItems();
        assertTrue(items.get(0) instanceof McLayoutBean);
        List<?> music = ((TioLayoutBean) items.get(1)).getList();
        assertEquals("英文儿歌", ((TioLessonItem) music.get(0)).getTitle());
        assertEquals("中文儿歌", ((TioLessonItem) music.get(1)).getTitle());
        assertTrue(items.get(2) instanceof ReadingClubHomeBean);

        // Favourites stay locked: the lock dialog shows and no list opens.
        AppTestSupport.click(page.findViewById(R.id.tv_pay_fav));
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock instanceof PaywallLockDialog && lock.isShowing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void theReadingClubSectionOpensTheReadingClub() {
        PaywallActivity page = open("13800008872");
        RecyclerView sections = page.findViewById(R.id.recyclerview);
        sections.scrollToPosition(2);
        AppTestSupport.waitFor("the reading club row", () -> sections.findViewHolderForAdapterPosition(2) != null);

        MeTestSupport.tap(sections.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cl_view_all));

        assertEquals(ReadingClubActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The paid area's home as the home tab's entry link opens it, once its three sections came. */
    private static PaywallActivity open(String mobile) {
        MeTestSupport.signedIn(AppTestSupport.server(), mobile).payShow = true;
        // The paid-area switch, as the home asks the server for it at its start.
        new HomePresenter().getSettingForPaidProgram();
        MeTestSupport.waitFor("the paid area shown", () -> !Preferences.getNeedHidePaidView());
        MainApplication app = MainApplication.getInstance();
        SchemeJumpUtil.dealSchemeJump(app, "cylebex://paidArea/home");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), next.getComponent().getClassName());
        PaywallActivity page = Robolectric.buildActivity(PaywallActivity.class, next).setup().get();
        RecyclerView sections = page.findViewById(R.id.recyclerview);
        AppTestSupport.waitFor("the sections", () -> sections.getAdapter().getItemCount() == 3);
        return page;
    }
}
