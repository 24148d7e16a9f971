/*
 * Tests the album picker end to end against a fake media store. DeviceMedia is registered under
 * the "media" authority and answers every query with one image row, built from a PNG that setUp
 * copies into the app's camera folder. The tests select that photo in the grid and go on to the
 * confirm screen. One test also applies a filter there. Each test then reads the publish Intent
 * the application shadow recorded. It decodes the "dataListGsonStr" extra into Media objects and
 * checks the handed-on file and, when a filter was chosen, its filter info.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.album.Media;
import com.cylebex.stub.server.ApiServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/** The album picker over the device's media store: a photo picked, then edited on the confirm screen and handed on to publishing. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPickerActivityTest {
    /** The device's media store as the picker queries it: one photo in the camera folder. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; setUp assigns it before
         * registering the provider, and query and openFile both dereference it.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            // Returning true reports a successful start, so the provider is usable once
            // registered.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection, so column indexes line up with what the
            // picker asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Fills each requested column by name: the file path and name from photo, an image
                // media type, the file's length, id 7 and a 90×160 size.
                switch (projection[i]) {
                    case MediaStore.MediaColumns.DATA: row[i] = photo.getPath(); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = photo.getName(); break;
                    case MediaStore.Files.FileColumns.MEDIA_TYPE: row[i] = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; break;
                    case MediaStore.MediaColumns.SIZE: row[i] = photo.length(); break;
                    case MediaStore.MediaColumns._ID: row[i] = 7; break;
                    case MediaStore.MediaColumns.WIDTH: row[i] = 90; break;
                    case MediaStore.MediaColumns.HEIGHT: row[i] = 160; break;
                    // Any column not listed gets 0, so an unexpected column still reads as a
                    // number.
                    default: row[i] = 0;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the same file read-only whatever URI is asked, so every picked item streams
            // the copied PNG.
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Reports PNG for every URI, which matches the copied file.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not stored: insert returns null, and delete and update below report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ApiServer server;
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Before
    public void setUp() throws IOException {
        server = AppTestSupport.server();
        // A five-digit suffix gives varied numbers: a nanoTime remainder of 42 gives 10042, so the
        // number is "139000610042".
        MeTestSupport.signedIn(server, "1390006" + (System.nanoTime() % 10000 + 10000));
        File camera = new File(MainApplication.getInstance().getExternalFilesDir(null), "DCIM/Camera");
        // mkdirs creates any missing parents and leaves an existing folder as it is.
        camera.mkdirs();
        DeviceMedia.photo = new File(camera, "IMG_0001.png");
        // REPLACE_EXISTING lets the copy overwrite a file left by an earlier test instead of
        // failing.
        Files.copy(Paths.get("stubs/server/media/ad/open-screen-1.png"), DeviceMedia.photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // "media" is MediaStore's authority, so the picker's media queries reach DeviceMedia
        // instead of the framework's provider.
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
    }

    private <T extends android.app.Activity> T open(Class<T> type) {
        return opened.openNext(type).get();
    }

    @Test
    public void pickedPhotoGoesThroughTheConfirmScreenToPublishing() {
        AlbumPickerActivity.start(MainApplication.getInstance(), 9);
        AlbumPickerActivity picker = open(AlbumPickerActivity.class);
        RecyclerView grid = picker.findViewById(R.id.rv_album);
        // Exactly one child is expected, matching the single row DeviceMedia returns.
        MeTestSupport.waitFor("the photo in the grid", () -> grid.getChildCount() == 1);
        MeTestSupport.tap(grid.getChildAt(0).findViewById(R.id.rl_check));
        // Selecting the photo is what enables the next button.
        assertTrue(picker.findViewById(R.id.tv_next).isEnabled());
        MeTestSupport.tap(picker.findViewById(R.id.tv_next));

        PickerConfirmActivity confirm = open(PickerConfirmActivity.class);
        // The preview is ready once the ViewPager2 has its adapter; tapping next before that would
        // run ahead of the screen's setup.
        MeTestSupport.waitFor("the preview", () -> ((androidx.viewpager2.widget.ViewPager2) confirm.findViewById(R.id.viewpager_confirm)).getAdapter() != null);
        MeTestSupport.tap(confirm.findViewById(R.id.tv_next));

        // The publish screen is not opened through the rule; the started Intent is read from the
        // application shadow instead.
        Intent publish = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        assertEquals(PickerPublishActivity.class.getName(), publish.getComponent().getClassName());
        // The anonymous TypeToken keeps the generic list type, so Gson builds Media objects
        // instead of plain maps.
        List<Media> handed = new Gson().fromJson(publish.getStringExtra("dataListGsonStr"), new TypeToken<ArrayList<Media>>() {}.getType());
        assertEquals(1, handed.size());
        // The confirm screen hands on an upload-ready copy of the picked photo.
        assertEquals(1, handed.get(0).mediaType);
        assertTrue(new File(handed.get(0).path).isFile());
        // Going on to publishing must also have finished the picker.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aFilterChosenOnTheConfirmScreenIsTheImageHandedOn() {
        AlbumPickerActivity.start(MainApplication.getInstance(), 9);
        AlbumPickerActivity picker = open(AlbumPickerActivity.class);
        RecyclerView grid = picker.findViewById(R.id.rv_album);
        MeTestSupport.waitFor("the photo in the grid", () -> grid.getChildCount() == 1);
        MeTestSupport.tap(grid.getChildAt(0).findViewById(R.id.rl_check));
        MeTestSupport.tap(picker.findViewById(R.id.tv_next));
        PickerConfirmActivity confirm = open(PickerConfirmActivity.class);

        RecyclerView filters = confirm.findViewById(R.id.rv_filter);
        MeTestSupport.waitFor("the filters", () -> filters.getAdapter() != null);
        // Tapping the filter entry is what shows the filter strip checked below.
        MeTestSupport.tap(confirm.findViewById(R.id.ll_filter));
        assertEquals(android.view.View.VISIBLE, filters.getVisibility());
        MeTestSupport.waitFor("the filter thumbnails", () -> filters.getAdapter().getItemCount() == 6);
        // Scrolls first so that position 1 has a bound view holder to tap.
        filters.scrollToPosition(1);
        MeTestSupport.waitFor("the first filter", () -> filters.findViewHolderForAdapterPosition(1) != null);
        MeTestSupport.tap(filters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail));
        // Waits until no dialog is showing (none yet, or the latest dismissed); only then is next
        // tapped, with the filtered image written.
        MeTestSupport.waitFor("the filtered image", () -> !(org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        MeTestSupport.tap(confirm.findViewById(R.id.tv_next));

        Intent publish = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        List<Media> handed = new Gson().fromJson(publish.getStringExtra("dataListGsonStr"), new TypeToken<ArrayList<Media>>() {}.getType());
        assertNotNull(handed.get(0).filterImageInfo);
        assertTrue(new File(handed.get(0).filterImageInfo.getFilterImagePath()).isFile());
        // 90 is the WIDTH the provider reported for the photo, carried through to the filter info.
        assertEquals(90, handed.get(0).filterImageInfo.getFilterWidth());
    }
}
