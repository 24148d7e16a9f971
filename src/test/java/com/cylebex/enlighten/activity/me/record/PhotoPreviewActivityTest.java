/*
 * photo writes a 300 by 200 JPEG of a single colour into the app's cache and returns its path.
 * These paths feed the "filePaths" extra of a PhotoPreviewActivity opened with NEXT_TO_PUBLISH.
 * The first test waits for the preview's filteredBitmaps, taps next and checks that
 * PublishActivity receives two distinct, non-empty files. The second opens PublishActivity with
 * parallel photo and time lists, then sends a new intent keeping only the second photo. The third
 * makes the decoder reject bad data and checks that a preview given an unreadable file finishes.
 */
package com.cylebex.enlighten.activity.me.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Two picked photos, previewed and prepared for a new record: each becomes its own compressed file. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActivityTest {
    /**
     * Keeps the screens built in these tests under the rule.
     */
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    /**
     * Each call takes its own file name and colour, so two photos differ in both path and content.
     */
    private static String photo(String name, int color) throws Exception {
        File file = new File(MainApplication.getInstance().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void twoPickedPhotosGoOnToThePublishPageAsTwoFiles() throws Exception {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800009321");
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo("a.jpg", 0xFFCC3333));
        picked.add(photo("b.jpg", 0xFF3333CC));
        Intent intent = new Intent(MainApplication.getInstance(), PhotoPreviewActivity.class)
                .putStringArrayListExtra("filePaths", picked).putExtra("preview_next", PhotoPreviewActivity.NEXT_TO_PUBLISH);
        PhotoPreviewActivity preview = opened.add(org.robolectric.Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup()).get();
        // Waits until no entry in filteredBitmaps is null, meaning every picked photo has been
        // filled in.
        MeTestSupport.waitFor("the photos", () -> !preview.filteredBitmaps.contains(null));

        MeTestSupport.tap(preview.findViewById(R.id.tv_next));
        MeTestSupport.waitFor("the publish page", () -> shadowOf(preview).peekNextStartedActivity() != null);
        Intent publish = shadowOf(preview).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        // The prepared files arrive in the "bitmap" extra.
        ArrayList<String> prepared = publish.getStringArrayListExtra("bitmap");
        assertEquals(2, prepared.size());
        // Two separate paths show that each photo got its own file, not one shared output.
        assertNotEquals(prepared.get(0), prepared.get(1));
        assertTrue(new File(prepared.get(0)).length() > 0 && new File(prepared.get(1)).length() > 0);
    }

    @Test
    public void editedPhotosBringTheirOwnTimesToThePublishPage() throws Exception {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800009323");
        String first = photo("e.jpg", 0xFFCC3333);
        String second = photo("f.jpg", 0xFF3333CC);
        // PublishActivity is opened directly. "bitmap" and "photo_time" are matched by index, so
        // the first photo goes with the first time.
        Intent picked = new Intent(MainApplication.getInstance(), PublishActivity.class)
                .putStringArrayListExtra("bitmap", new ArrayList<>(Arrays.asList(first, second)))
                .putStringArrayListExtra("photo_time", new ArrayList<>(Arrays.asList("2025-01-05", "2025-03-01")));
        ActivityController<PublishActivity> publish = opened.add(org.robolectric.Robolectric.buildActivity(PublishActivity.class, picked).setup());

        // The preview sends back the full edited list, here only the second photo, with its time.
        publish.newIntent(new Intent(MainApplication.getInstance(), PublishActivity.class)
                .putStringArrayListExtra("bitmap", new ArrayList<>(Arrays.asList(second)))
                .putStringArrayListExtra("photo_time", new ArrayList<>(Arrays.asList("2025-03-01"))));
        // The time shown follows the one remaining photo, taken from the new intent, not the first
        // photo's time.
        assertEquals("2025-03-01", ((TextView) publish.get().findViewById(R.id.tv_record_time)).getText().toString());
    }

    /** A picked file that is no picture is reported and the preview closes, rather than staying behind its dialog. */
    @Test
    public void aPickedFileThatIsNoPictureClosesThePreview() throws Exception {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800009324");
        // The decoder gives nothing for data that is no picture, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // A file with a picture's extension that holds only text bytes.
        File broken = new File(MainApplication.getInstance().getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a picture".getBytes());
        }
        // A valid photo comes first and the broken file second, so the failure happens after one
        // good decode.
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(photo("g.jpg", 0xFFCC3333), broken.getAbsolutePath()));
        Intent intent = new Intent(MainApplication.getInstance(), PhotoPreviewActivity.class)
                .putStringArrayListExtra("filePaths", picked).putExtra("preview_next", PhotoPreviewActivity.NEXT_TO_PUBLISH);
        PhotoPreviewActivity preview = opened.add(org.robolectric.Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup()).get();

        // The screen must finish on its own, with nothing tapped.
        MeTestSupport.waitFor("the preview closed", preview::isFinishing);
    }
}
