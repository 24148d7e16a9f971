/*
 * Robolectric tests of the parenting gallery page, which is built without extras. firstCategory
 * signs in, waits for the two rows and returns the item view at position 1, the first category.
 * The tests read that row's titles, tap it, and check either the started detail page's extras or
 * the lock dialog. The last test only creates the activity, swaps the presenter's model for one
 * whose page request fails with ConnectException, then starts and resumes it and waits for the
 * error toast.
 */
package com.cylebex.enlighten.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.gallery.ParentingGalleryResp;
import com.cylebex.enlighten.mvp.model.VipParentingModel;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.activity.content.parentclass.VipParentingDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.net.ConnectException;

import rx.Observable;

/** The parenting gallery (its opener, the other-version home page, gives no extras): the radio categories with their albums. */
@RunWith(RobolectricTestRunner.class)
public class ParentingGalleryActivityTest {

    private static View firstCategory(String mobile) {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), mobile);
        // its opener (the other-version home page) gives no extras
        ParentingGalleryActivity page = Robolectric.buildActivity(ParentingGalleryActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerList);
        // Two items, with the first category at position 1; the wait times out on any other count.
        AppTestSupport.waitFor("the categories", () -> list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        AppTestSupport.waitFor("the first category", () -> list.findViewHolderForAdapterPosition(1) != null);
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    @Test
    public void galleryShowsTheCategoryAlbumsAndOpensAnAlbumsFirstLesson() {
        View category = firstCategory("13800008821");
        assertEquals("新手爸妈课", ((TextView) category.findViewById(R.id.ztv_title_prompt_top)).getText().toString());
        assertEquals("宝宝哭闹怎么办", ((TextView) category.findViewById(R.id.ztv_content_prompt_top)).getText().toString());

        // Allows drawing overlays for the tap, which Robolectric reports as denied unless set.
        ShadowSettings.setCanDrawOverlays(true);
        AppTestSupport.click(category.findViewById(R.id.fl_top_layout));
        Intent next = shadowOf((ParentingGalleryActivity) category.getContext()).getNextStartedActivity();
        assertEquals(VipParentingDetailActivity.class.getName(), next.getComponent().getClassName());
        // album_id carries the category's id and album_ratio_id the album's id, both from the stub
        // server's data.
        assertEquals("radio-cat-1", next.getStringExtra("album_id"));
        assertEquals("radio-701", next.getStringExtra("album_ratio_id"));
    }

    @Test
    public void aCategoryWithAMembersAlbumStaysLockedForAnUnpaidAccount() {
        View category = firstCategory("13800008822");
        ParentingGalleryActivity page = (ParentingGalleryActivity) category.getContext();
        // Taps the whole category row, not its top album, for an unpaid account.
        AppTestSupport.click(category);
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("VipLockDialog"));
        // No screen starts while the lock dialog is up.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aGalleryThatCannotReachTheServerSaysSo() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008823");
        // Only create runs here, so the model can be replaced before start and resume, when the
        // page asks for its data.
        ActivityController<ParentingGalleryActivity> controller = Robolectric.buildActivity(ParentingGalleryActivity.class).create();
        // the network is down when the page asks for its data
        controller.get().getPresenter().mModel = new VipParentingModel() {
            @Override
            public Observable<ParentingGalleryResp> doGePageData() {
                return Observable.error(new ConnectException("网络连接失败"));
            }
        };
        controller.start().resume();
        // The toast is expected to show the exception's message, matched exactly.
        AppTestSupport.waitFor("the error", () -> ToastUtils.errorMessageText != null
                && "网络连接失败".equals(ToastUtils.errorMessageText.getText().toString()));
    }
}
