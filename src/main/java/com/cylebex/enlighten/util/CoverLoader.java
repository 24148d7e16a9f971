/*
 * A process-wide singleton that decodes cover images from files and derives blurred or circular
 * versions, with one LRU cache for each cover type. init must run first: it stores the application
 * context and creates the three caches, and setRoundLength depends on them. loadCoverByType
 * decodes a file path, or takes a ready Bitmap, and passes it through the ImageUtils chain chosen
 * by the type. The size of circular covers comes from roundLength.
 */
package com.cylebex.enlighten.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.collection.LruCache;

import com.cylebex.common.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class CoverLoader {
    public Context appContext;
    public Map<Type, LruCache<String, Bitmap>> bitmapCaches;
    /**
     * Side length of a circular cover in pixels; it starts at half the screen width, e.g. 540 on a
     * screen 1080 pixels wide.
     */
    public int roundLength = ScreenUtils.getScreenWidth() / 2;
    public final static int THUMBNAIL_MAX_LENGTH = 500;
    public enum Type {THUMB, ROUND, BLUR}

    public void init(Context context) {
        try {
            appContext = context.getApplicationContext();
            // Thumbnail cache budget in KB is one eighth of the heap limit: a 256 MB limit gives
            // 262144 KB / 8 = 32768 KB.
            int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            LruCache<String, Bitmap> thumb = new LruCache<String, Bitmap>(memClass) {
                @Override
                public int sizeOf(String key, Bitmap value) {
                    // Sizes are counted in KB so they match the budget above.
                    return value.getAllocationByteCount() / 1024;
                }
            };
            // These two caches have no sizeOf override, so they count entries and each holds at
            // most 10 bitmaps.
            LruCache<String, Bitmap> round = new LruCache<>(10);
            LruCache<String, Bitmap> blur = new LruCache<>(10);
            bitmapCaches = new HashMap<>(3);
            bitmapCaches.put(Type.THUMB, thumb);
            bitmapCaches.put(Type.ROUND, round);
            bitmapCaches.put(Type.BLUR, blur);
        } catch (Exception e) {
            Log.d("cover_dev", e.getMessage());
        }
    }

    public Bitmap loadCoverByType(String path, Type type) {
        Bitmap original = loadCoverFromFile(path);
        if (original == null) {
            return null;
        }
        switch (type) {
            case BLUR:
                return ImageUtils.blur(original);
            case ROUND:
                // The circular path runs zoomImg, then a square resize to roundLength on each
                // side, then createCircleImage.
                Bitmap zoom = ImageUtils.zoomImg(original);
                Bitmap resize = ImageUtils.resizeImage(zoom, roundLength, roundLength);
                return ImageUtils.createCircleImage(resize);
            default:
                // THUMB returns the decoded bitmap unchanged.
                return original;
        }
    }

    public Bitmap loadCoverFromFile(String imgUrl) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel and drops alpha. decodeFile returns null when the file
        // is missing or is not an image, and loadCoverByType passes that null on.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(imgUrl, options);
    }

    public void setRoundLength(int length) {
        if (roundLength != length) {
            roundLength = length;
            // Circular covers made at the old size no longer fit, so the ROUND cache is emptied.
            // This needs init to have filled bitmapCaches.
            bitmapCaches.get(Type.ROUND).evictAll();
        }
    }

    public Bitmap loadCoverByType(Bitmap bitmap, Type type) {
        if (bitmap == null) {
            return null;
        }
        switch (type) {
            case BLUR:
                return ImageUtils.blur(bitmap);
            case ROUND:
                Bitmap zoom = ImageUtils.zoomImg(bitmap);
                Bitmap resize = ImageUtils.resizeImage(zoom, roundLength, roundLength);
                return ImageUtils.createCircleImage(resize);
            default:
                return bitmap;
        }
    }

    private CoverLoader() {
    }

    public static class SingletonHolder {
        /**
         * Created the first time SingletonHolder is used; JVM class initialisation runs this only
         * once.
         */
        public static CoverLoader instance = new CoverLoader();

        private SingletonHolder() {
        }

        public static CoverLoader getInstance() {
            return instance;
        }
    }

    public static CoverLoader get() {
        return SingletonHolder.getInstance();
    }
}
