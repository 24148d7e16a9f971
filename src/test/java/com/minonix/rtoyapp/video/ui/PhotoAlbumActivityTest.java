/*
 * Saves one 8-by-8 bitmap through MultimediaHelper for the bound toy while VideoActivity is open.
 * It then opens the gallery from the page's button and checks that the grid holds exactly that
 * item. Tapping the item must show the detail image. After that, edit mode, select-all and delete
 * must empty both the grid adapter and the helper's media list. The OpenedScreens rule holds the
 * screens the test adds and hands over the gallery opened next.
 */
package com.minonix.rtoyapp.video.ui;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.video.MultimediaHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video page's baby gallery shows the toy's saved screenshots, opens one, and in edit mode deletes the selected ones. */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumActivityTest {
    @Rule
    public OpenedScreens screens = new OpenedScreens();

    @Test
    public void savedScreenshotIsShownAndDeleted() {
        ToyTestSupport.signIn("13900000156");
        String toy = ToyTestSupport.bindToy().getId();
        VideoActivity video = screens.add(Robolectric.buildActivity(VideoActivity.class).setup()).get();
        MultimediaHelper media = new MultimediaHelper(video, toy);
        media.saveBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)); // as a call's screenshot is kept
        click(video.findViewById(R.id.btnBabyPhotoAlbum));
        PhotoAlbumActivity gallery = screens.openNext(PhotoAlbumActivity.class).get();
        GridView grid = gallery.findViewById(R.id.gridView);
        assertEquals(1, grid.getAdapter().getCount());
        // getView with a null convertView builds a fresh item view, and clicking it runs that
        // item's click handling.
        click(grid.getAdapter().getView(0, null, grid)); // opens the screenshot
        View detail = gallery.findViewById(R.id.imgDetail);
        waitFor("the screenshot shown", () -> detail.getVisibility() == View.VISIBLE);
        click(detail);

        click(gallery.findViewById(R.id.butn_right)); // edit
        ((CheckBox) gallery.findViewById(R.id.cbSelectAll)).setChecked(true);
        click(gallery.findViewById(R.id.btnDelete));
        // Both checks are needed, because the grid could empty while the helper still listed the
        // saved media.
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(0, media.getMedia().size());
    }
}
