/*
 * Opens ImageBrowseActivity in two ways. In the first, a stub image is copied into the cache and
 * wrapped in a Media object, which is serialized into PickerPublishActivity's start call. The test
 * taps the first chosen photo, waits for the viewer's PhotoView to get a drawable, clicks the
 * close button and checks the viewer is finishing. In the second, the viewer is started directly
 * with one image that carries a name and price; the test clicks the add-to-cart label and checks
 * the viewer stays open. findText and findPhotoView walk the view tree depth-first to reach views
 * by text or type.
 */
package com.cylebex.enlighten.view.imageviewer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.core.babyshow.picker.PickerPublishActivity;
import com.cylebex.enlighten.album.Media;
import com.cylebex.enlighten.view.imageviewer.core.DraggableParamsInfo;
import com.cylebex.enlighten.view.imageviewer.extension.entities.DraggableImageInfo;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** The image viewer as the publish screen opens it: a tap on a chosen photo shows it full screen; the close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowseActivityTest {
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    /**
     * Returns the activity of the given type that the previous step started, taken through the
     * rule's openNext.
     */
    private <T extends Activity> T open(Class<T> type) {
        return opened.openNext(type).get();
    }

    @Test
    public void chosenPhotoShowsFullScreenAndTheCloseButtonClosesIt() throws IOException {
        // For a non-negative nanoTime, the remainder plus 10000 falls in 10000..19999, so it
        // always adds five digits; for example 4321 becomes 14321, which gives each run a likely
        // unused account.
        MeTestSupport.signedIn(AppTestSupport.server(), "1390008" + (System.nanoTime() % 10000 + 10000));
        Application app = MainApplication.getInstance();
        File photo = new File(app.getCacheDir(), "photo-browse.png");
        // A real image file from the stub server's media is needed for the viewer to decode;
        // REPLACE_EXISTING lets repeated runs overwrite it.
        Files.copy(Paths.get("stubs/server/media/ad/open-screen-1.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Media media = new Media(photo.getPath(), photo.getName(), 0, 1, photo.length(), 1, "cache", 0);
        media.setFileUri(android.net.Uri.fromFile(photo).toString());
        // The start call takes the chosen media as a JSON string, so a one-item list is serialized
        // with Gson.
        PickerPublishActivity.start(app, new Gson().toJson(Collections.singletonList(media)));
        PickerPublishActivity publish = open(PickerPublishActivity.class);
        RecyclerView chosen = publish.findViewById(R.id.rv_media);
        // Polled because the chosen-media list binds its rows after the screen is created.
        MeTestSupport.waitFor("the chosen photo", () -> chosen.getChildCount() > 0);
        MeTestSupport.tap(chosen.getChildAt(0));

        ImageBrowseActivity viewer = open(ImageBrowseActivity.class);
        // The whole decor view is searched for the first PhotoView; a null result fails the next
        // assertion.
        PhotoView image = findPhotoView(viewer.getWindow().getDecorView());
        assertNotNull(image);
        // Image loading is asynchronous, so a non-null drawable is the sign that the photo
        // actually loaded.
        MeTestSupport.waitFor("the photo in the viewer", () -> image.getDrawable() != null);

        // The close button is found by position, as the third child of the content root's first
        // child; a change in the viewer's layout order would point this at another view.
        android.view.ViewGroup gallery = (android.view.ViewGroup) ((android.view.ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        gallery.getChildAt(2).performClick(); // the close button
        // Half a second of main-looper time lets any posted or delayed finish take effect before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void addingToTheCartWithoutAProductIdLeavesTheViewerOpen() {
        MeTestSupport.signedIn(AppTestSupport.server(), "1390028" + (System.nanoTime() % 10000 + 10000));
        ArrayList<DraggableImageInfo> images = new ArrayList<>();
        // The name and price shown in the product bar are given both in the image info and to
        // start, and the last start argument is left empty.
        images.add(new DraggableImageInfo("", "", "", new DraggableParamsInfo(), "image", 0L, true, false, 0, "积木", "39.9"));
        ImageBrowseActivity.start(MainApplication.getInstance(), images, 0, "Mall", "积木", "39.9", "");

        ImageBrowseActivity viewer = open(ImageBrowseActivity.class);
        // The product bar is found by its label text, and polled because it is not there at once.
        MeTestSupport.waitFor("the product bar", () -> findText(viewer.getWindow().getDecorView(), "加入购物车") != null);
        findText(viewer.getWindow().getDecorView(), "加入购物车").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Still not finishing after the click and the idle means the add-to-cart tap did not close
        // the viewer.
        assertFalse(viewer.isFinishing());
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly; it
     * returns null if none matches.
     */
    private static android.view.View findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first PhotoView in tree order, or null if there is none.
     */
    private static PhotoView findPhotoView(android.view.View view) {
        if (view instanceof PhotoView) return (PhotoView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PhotoView found = findPhotoView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
