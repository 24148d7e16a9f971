// Stand-in for ImageWatcher (not served by the registry): only the members this app calls.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/** Puts an ImageWatcher over an activity's content the first time pictures are shown. */
public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private ImageWatcher.OnPictureLongPressListener longPressListener;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        longPressListener = listener;
        if (watcher != null) watcher.setOnPictureLongPressListener(listener);
        return this;
    }

    public ImageWatcher show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
            watcher.setLoader(loader);
            watcher.setOnPictureLongPressListener(longPressListener);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        watcher.show(i, imageGroupList, urlList);
        return watcher;
    }

    public boolean handleBackPressed() {
        return watcher != null && watcher.handleBackPressed();
    }
}
