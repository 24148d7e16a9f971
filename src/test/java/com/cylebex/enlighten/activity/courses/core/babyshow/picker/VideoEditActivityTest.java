/*
 * Opens the video edit screen from the confirm screen on a video made by pickedVideo, which
 * VideoCoverActivityTest also uses. pickedVideo copies a stub MP4 into the cache and gives
 * Robolectric's media retriever a 90x160 frame at time 0, so the cover can be decoded without a
 * real decoder. The second test fakes a trim result and delivers the intent the edit screen starts
 * to the confirm screen that is still open. Robolectric does not do that delivery for a singleTask
 * activity, so the test calls newIntent itself.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.album.Media;
import com.cylebex.enlighten.view.videocut.VideoCutLayout;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/** Editing a picked video from the confirm screen: the edit screen opens on it with its first frame as the cover. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditActivityTest {
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    /**
     * Returns the activity itself, for tests that need no controller.
     */
    private <T extends Activity> T open(Class<T> type) {
        return opened.openNext(type).get();
    }

    /** A 10 s video on the device whose first frame (the only one the media stand-in knows) is a 90x160 picture. */
    static Media pickedVideo(String name) throws IOException {
        // Each call copies the same stub video under a new name, so several pickedVideo files can
        // exist side by side in one test.
        Application app = MainApplication.getInstance();
        File video = new File(app.getCacheDir(), name);
        Files.copy(Paths.get("stubs/server/media/video/video-301.mp4"), video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The frame's 90-pixel width is what the tests later read back as the cover's width.
        Bitmap frame = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        // The shadow retriever keys frames by data source, and a Uri and a path are separate keys.
        // The frame is registered under both so either way of opening the file finds it.
        ShadowMediaMetadataRetriever.addFrame(app, Uri.fromFile(video), 0, frame);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, frame);
        Media media = new Media(video.getPath(), video.getName(), 0, 3, video.length(), 2, "cache", 10000);
        media.setFileUri(Uri.fromFile(video).toString());
        return media;
    }

    @Test
    public void editScreenOpensOnThePickedVideoWithItsFirstFrameAsCover() throws IOException {
        // Signs in with a randomised number, as the other tests do.
        MeTestSupport.signedIn(AppTestSupport.server(), "1390009" + (System.nanoTime() % 10000 + 10000));
        Media media = pickedVideo("video-edit.mp4");
        PickerConfirmActivity.start(MainApplication.getInstance(), new Gson().toJson(Collections.singletonList(media)));
        PickerConfirmActivity confirm = open(PickerConfirmActivity.class);
        // ll_edit_video opens the edit screen on the confirm screen's video.
        MeTestSupport.tap(confirm.findViewById(R.id.ll_edit_video));

        VideoEditActivity edit = open(VideoEditActivity.class);
        // The edit screen received the same file path that was picked.
        assertEquals(media.path, edit.getMediaInfo().path);
        ImageView cover = (ImageView) ((VideoCutLayout) edit.findViewById(R.id.view_cut_layout)).getChildAt(0);
        MeTestSupport.waitFor("the cover", () -> cover.getDrawable() != null);
        // An intrinsic width of 90 shows the cover was drawn from the frame registered at time 0.
        assertEquals(90, cover.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void trimmedVideoGoesBackToTheOpenConfirmScreen() throws IOException, PackageManager.NameNotFoundException {
        MeTestSupport.signedIn(AppTestSupport.server(), "1390019" + (System.nanoTime() % 10000 + 10000));
        Application app = MainApplication.getInstance();
        PickerConfirmActivity.start(app, new Gson().toJson(Collections.singletonList(pickedVideo("video-trim.mp4"))));
        // The controller is kept so the returning intent can later be delivered with newIntent.
        ActivityController<PickerConfirmActivity> confirm = opened.openNext(PickerConfirmActivity.class);
        MeTestSupport.tap(confirm.get().findViewById(R.id.ll_edit_video));
        VideoEditActivity edit = open(VideoEditActivity.class);

        // The trimmer's result: a 5 s cut written beside the picked video.
        Media cut = pickedVideo("video-cut.mp4");
        // The duration is registered under a Uri parsed from the plain path. The 5000L asserted
        // below comes from this value, not from the duration pickedVideo set.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(cut.path)), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // Called directly, the way the trimmer would report a finished cut.
        edit.onFinishTrim(cut.path);

        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(PickerConfirmActivity.class.getName(), back.getComponent().getClassName());
        // singleTask: the system hands the cut to the confirm screen already open below, through its onNewIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // newIntent hands the intent to the open confirm screen, as the system does for a
        // singleTask activity.
        confirm.newIntent(back);
        // The list still has one item, so the cut replaced the picked video instead of being added
        // next to it.
        assertEquals(1, confirm.get().getMediaList().size());
        assertEquals(cut.path, confirm.get().getMediaList().get(0).path);
        assertEquals(5000L, confirm.get().getMediaList().get(0).duration);
    }
}
