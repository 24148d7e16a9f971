// Stand-in for the uCrop fork the app used (not served by the registry): only the members this app calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the crop screen of the served uCrop library for one image and reads its result. The
 * result arrives in onActivityResult with request code UCrop.REQUEST_CROP (69): RESULT_OK with
 * the output, or UCrop.RESULT_ERROR (96) with the error.
 */
public class UCrop2 {
    private final UCrop crop;

    private UCrop2(UCrop crop) {
        this.crop = crop;
    }

    /**
     * The third argument chose a behaviour of the fork's own crop screen; the served crop screen
     * has no such option, so it changes nothing here.
     */
    public static UCrop2 of(Uri source, Uri destination, boolean forkOption) {
        return new UCrop2(UCrop.of(source, destination));
    }

    public UCrop2 withOptions(Options options) {
        crop.withOptions(options);
        return this;
    }

    public void start(Activity activity) {
        crop.start(activity);
    }

    public static Uri getOutput(Intent result) {
        return UCrop.getOutput(result);
    }

    public static Throwable getError(Intent result) {
        return UCrop.getError(result);
    }

    /**
     * The crop settings (format, quality, allowed gestures...) of uCrop.
     */
    public static class Options extends UCrop.Options {
    }
}
