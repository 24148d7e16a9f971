/*
 * Drives one photo from the album picker through the confirm screen and the uCrop screen, then
 * reads what the confirm screen passes on to publishing. setUp copies a PNG into the app's
 * external DCIM/Camera folder and registers the media provider from AlbumPickerActivityTest under
 * the "media" authority, so the picker grid can list that one photo. Each test then opens its
 * screens in order through the OpenedScreens rule. Robolectric does not carry a result from one
 * activity back to another, so the crop test hands uCrop's result to the confirm screen itself.
 * The second test skips the picker and gives the confirm screen a file that is not an image.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.album.Media;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cropping a picked photo on the confirm screen: the uCrop screen writes the crop, and the confirm
 * screen hands it on. uCrop cuts from the decoded bitmap by the view's matrix, so real graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerCropTest {
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Before
    public void setUp() throws IOException {
        // The photo is placed under the app's own external files directory. mkdirs returns false
        // when the folder already exists, and the result is not checked.
        File camera = new File(MainApplication.getInstance().getExternalFilesDir(null), "DCIM/Camera");
        camera.mkdirs();
        // This is a static field on the provider class that is registered below. It is set before
        // registration, and each run of setUp overwrites it.
        AlbumPickerActivityTest.DeviceMedia.photo = new File(camera, "IMG_0002.png");
        // REPLACE_EXISTING lets setUp run before every test without failing on the copy left
        // behind by an earlier test.
        Files.copy(Paths.get("stubs/server/media/ad/open-screen-1.png"), AlbumPickerActivityTest.DeviceMedia.photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // "media" is the authority of MediaStore content URIs, so the picker's media queries are
        // answered by DeviceMedia.
        Robolectric.setupContentProvider(AlbumPickerActivityTest.DeviceMedia.class, "media");
    }

    /**
     * Returns the controller rather than the activity, so callers call get() themselves.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> type) {
        return opened.openNext(type);
    }

    @Test
    public void croppedPhotoIsTheImageHandedOnToPublishing() {
        AlbumPickerActivity.start(MainApplication.getInstance(), 9);
        AlbumPickerActivity picker = open(AlbumPickerActivity.class).get();
        RecyclerView grid = picker.findViewById(R.id.rv_album);
        // The grid fills asynchronously. One row means the single photo copied in setUp has been
        // listed.
        MeTestSupport.waitFor("the photo in the grid", () -> grid.getChildCount() == 1);
        // Tapping rl_check selects the photo, and tv_next then moves on to the confirm screen.
        MeTestSupport.tap(grid.getChildAt(0).findViewById(R.id.rl_check));
        MeTestSupport.tap(picker.findViewById(R.id.tv_next));
        PickerConfirmActivity confirm = open(PickerConfirmActivity.class).get();
        // The preview pager gets its adapter once the chosen media is loaded, so a non-null
        // adapter marks the screen as ready.
        MeTestSupport.waitFor("the preview", () -> ((androidx.viewpager2.widget.ViewPager2) confirm.findViewById(R.id.viewpager_confirm)).getAdapter() != null);

        MeTestSupport.tap(confirm.findViewById(R.id.ll_crop));
        // A peek leaves the request in the queue. Its intent is kept so receiveResult below can
        // match the result to this request.
        Intent cropStart = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        UCropActivity crop = open(UCropActivity.class).get();
        ShadowActivity cropShadow = shadowOf(crop);
        android.widget.ImageView image = crop.findViewById(com.yalantis.ucrop.R.id.image_view_crop);
        // The crop menu is pressed only after the crop view holds the decoded image.
        MeTestSupport.waitFor("the image in the crop view", () -> image.getDrawable() != null);
        cropShadow.clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        // uCrop writes the crop off the main thread, so the test waits for the activity to finish
        // instead of asserting right away.
        MeTestSupport.waitFor("the crop written", crop::isFinishing);
        assertEquals(Activity.RESULT_OK, cropShadow.getResultCode());
        // The result intent uCrop set, which carries the written crop, is handed to the confirm
        // screen together with the request it answers.
        shadowOf(confirm).receiveResult(cropStart, Activity.RESULT_OK, cropShadow.getResultIntent());

        MeTestSupport.tap(confirm.findViewById(R.id.tv_next));
        // The publish request is read from the application's shadow.
        Intent publish = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        // The list travels as JSON in the "dataListGsonStr" extra. The TypeToken keeps the element
        // type, so Gson builds Media objects rather than maps.
        List<Media> handed = new Gson().fromJson(publish.getStringExtra("dataListGsonStr"), new TypeToken<ArrayList<Media>>() {}.getType());
        File cropped = new File(handed.get(0).path);
        // The path handed on must name an existing file starting with crop_, not the original
        // IMG_0002.png.
        assertTrue(cropped.getName().startsWith("crop_") && cropped.isFile());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile reads only the header and returns no bitmap. It
        // fills outWidth, which stays at zero or below when the file does not decode.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), size);
        assertTrue(size.outWidth > 0);
    }

    /** A picked photo that cannot be decoded does not keep the confirm screen waiting: its preview still comes up. */
    @Test
    public void undecodablePhotoStillReachesThePreview() throws IOException {
        // The file holds plain text, so decoding it as a picture fails.
        File broken = new File(MainApplication.getInstance().getCacheDir(), "broken.jpg");
        Files.write(broken.toPath(), "not a picture".getBytes());
        // The Media is built directly and passed to the confirm screen, so the picker and its
        // provider are not involved.
        Media media = new Media(broken.getPath(), broken.getName(), 0, 1, broken.length(), 3, "cache", 0);
        media.setFileUri(Uri.fromFile(broken).toString());
        PickerConfirmActivity.start(MainApplication.getInstance(), new Gson().toJson(Collections.singletonList(media)));
        PickerConfirmActivity confirm = open(PickerConfirmActivity.class).get();
        // Only the adapter being set is checked. What the preview shows for the broken file is not
        // asserted.
        MeTestSupport.waitFor("the preview", () -> ((androidx.viewpager2.widget.ViewPager2) confirm.findViewById(R.id.viewpager_confirm)).getAdapter() != null);
    }
}
