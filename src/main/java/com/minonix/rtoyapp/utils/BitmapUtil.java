/*
 * Decodes, rotates, crops and saves bitmaps for photo handling. decodeFile(File, int) reads the
 * bounds first and then decodes with a power-of-two sample size. getBitmapRotation reads the EXIF
 * orientation so that rotate can turn a decoded image upright. compressQuanlity and saveJpeg write
 * JPEG at quality 80, and scaleCenterCrop fills a target size and trims the overflow.
 */
package com.minonix.rtoyapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import com.minonix.appcommon.BaseApplication;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * Only the bounds of the image are read.
     */
    public static BitmapFactory.Options decodeFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, no pixels are allocated: only outWidth and outHeight are
        // filled in, and the decode itself returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options;
    }

    /**
     * Decodes with a sample size that keeps the longer side near maxSize.
     */
    public static Bitmap decodeFile(File file, int maxSize) {
        BitmapFactory.Options options = decodeFile(file);
        int sample = 1;
        // Doubles the sample while one more halving still leaves the longer side at or above
        // maxSize. For example, 4000 with maxSize 1000 gives 1, then 2 (4000/2=2000), then 4
        // (4000/4=1000), and stops at 4000/8=500, so the side decodes to 1000. A source of 3000
        // stops at 2 (3000/4=750) and decodes to 1500.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        // A fresh Options clears inJustDecodeBounds, so this decode returns pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    public static Bitmap decodeResource(int resId) {
        return BitmapFactory.decodeResource(BaseApplication.mApp.getResources(), resId);
    }

    public static int getBitmapRotation(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            // Only the three plain rotations map to degrees. Mirrored or unknown orientations give
            // 0, and so does a file that cannot be read.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        return rotate(bitmap, degrees, true);
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees, boolean recycle) {
        // Null and multiples of 360 are returned as they are, and nothing is recycled.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the same object, so the source is recycled only when a new
        // bitmap exists. Callers must not use the original afterwards when recycle is true.
        if (recycle && rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    public static boolean compressQuanlity(Bitmap bitmap, File destFile) {
        if (bitmap == null) {
            return false;
        }
        // Try-with-resources closes the stream. The result of compress is returned, and an error
        // opening or writing the file gives false.
        try (FileOutputStream out = new FileOutputStream(destFile)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean saveJpeg(String path, Bitmap bitmap) {
        return compressQuanlity(bitmap, new File(path));
    }

    public static Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
        // Note the order is height, then width. A null source or a non-positive size returns the
        // source unchanged, and the source is never recycled here.
        if (source == null || newHeight <= 0 || newWidth <= 0) {
            return source;
        }
        // The larger ratio makes the scaled image cover the target in both directions. For
        // example, 400x200 into 100x100 gives scale max(0.25, 0.5) = 0.5, a 200x100 image and left
        // = -50, so 50 pixels are cut from each side.
        float scale = Math.max((float) newWidth / source.getWidth(), (float) newHeight / source.getHeight());
        float scaledWidth = scale * source.getWidth();
        float scaledHeight = scale * source.getHeight();
        float left = (newWidth - scaledWidth) / 2;
        float top = (newHeight - scaledHeight) / 2;
        // A source whose config is null falls back to ARGB_8888.
        Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(source, null, new RectF(left, top, left + scaledWidth, top + scaledHeight), null);
        return dest;
    }
}
