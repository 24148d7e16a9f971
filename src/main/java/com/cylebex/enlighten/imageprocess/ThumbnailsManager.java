package com.cylebex.enlighten.imageprocess;

import android.graphics.Bitmap;

import com.cylebex.enlighten.model.ThumbnailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the filter strip's entries (filterThumbs) and makes their previews: processThumbs scales
 * each entry's image down to a thumbnail and runs its filter on it. The entries stay, so a new
 * image can be set on them and processed again.
 */
public final class ThumbnailsManager {

    /**
     * Longest side of a processed thumbnail, in pixels.
     */
    private static final int THUMB_SIZE = 200;

    private static final ThumbnailsManager sInstance = new ThumbnailsManager();

    public final List<ThumbnailItem> filterThumbs = new ArrayList<>();

    private ThumbnailsManager() {
    }

    public static ThumbnailsManager getsInstance() {
        return sInstance;
    }

    public synchronized void addThumb(ThumbnailItem thumbnailItem) {
        filterThumbs.add(thumbnailItem);
    }

    public synchronized void clear() {
        filterThumbs.clear();
    }

    /**
     * A new list of filtered thumbnails, one for each entry, in the order added. An entry with no
     * image gives a thumbnail with no image.
     */
    public synchronized List<ThumbnailItem> processThumbs() {
        List<ThumbnailItem> processedThumbs = new ArrayList<>();
        for (ThumbnailItem thumb : filterThumbs) {
            ThumbnailItem processed = new ThumbnailItem();
            processed.name = thumb.name;
            processed.filter = thumb.filter;
            if (thumb.image != null) {
                Bitmap scaled = scaleDown(thumb.image);
                processed.image = thumb.filter == null ? scaled : thumb.filter.processFilter(scaled);
            }
            processedThumbs.add(processed);
        }
        return processedThumbs;
    }

    /**
     * A mutable ARGB_8888 copy that fits in THUMB_SIZE x THUMB_SIZE, keeping the aspect ratio.
     */
    private static Bitmap scaleDown(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(width, height));
        int w = Math.max(1, Math.round(width * scale));
        int h = Math.max(1, Math.round(height * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(source, w, h, true);
        if (scaled == source || !scaled.isMutable() || scaled.getConfig() != Bitmap.Config.ARGB_8888) {
            scaled = scaled.copy(Bitmap.Config.ARGB_8888, true);
        }
        return scaled;
    }
}
