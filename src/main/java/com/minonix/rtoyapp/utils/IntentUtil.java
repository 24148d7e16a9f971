/*
 * Opens the gallery picker or the camera for a result, using REQUEST_MEDIA and REQUEST_CAMERA for
 * the calling activity to match in onActivityResult. Also broadcasts the home-data refresh action.
 */
package com.minonix.rtoyapp.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import com.minonix.appcommon.BaseApplication;
import java.io.File;

public class IntentUtil {
    public static final int REQUEST_CAMERA = 200;
    public static final int REQUEST_MEDIA = 201;

    public static void startToMediaActivity(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_MEDIA);
    }

    public static void startToCameraActivity(Activity activity, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full photo to this file, and the result
        // intent may carry no image data. The caller therefore reads the file it passed.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static void sendReceiverUpdateHomeData() {
        // Carries no extras, only the action string that receivers register for.
        BaseApplication.mApp.sendBroadcast(new Intent("com.minonix.rtoy.action.receiver.updatehome"));
    }
}
