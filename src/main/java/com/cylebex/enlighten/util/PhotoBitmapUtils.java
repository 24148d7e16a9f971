package com.cylebex.enlighten.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * Photo helpers: the EXIF rotation of a photo file, turning a bitmap upright, and decoding a
 * photo at a reduced size.
 */
public class PhotoBitmapUtils {

    /**
     * Longest side, in pixels, that getCompressPhoto decodes to at most.
     */
    private static final int COMPRESS_MAX_SIDE = 1280;

    /**
     * The clockwise rotation (0, 90, 180 or 270) the photo's EXIF data asks for; 0 when it has
     * none or cannot be read.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * bitmap turned clockwise by angle; the same bitmap when angle is 0 or bitmap is null.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if (bitmap == null || angle % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * The photo decoded with its longest side at most COMPRESS_MAX_SIDE and turned upright; null
     * when the file cannot be decoded.
     */
    public static Bitmap getCompressPhoto(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        int longest = Math.max(options.outWidth, options.outHeight);
        while ((longest + sampleSize - 1) / sampleSize > COMPRESS_MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return rotaingImageView(readPictureDegree(path), bitmap);
    }
}
