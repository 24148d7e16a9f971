package com.cylebex.enlighten.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmaps drawn from views (share posters), saved into the phone's picture gallery, and decoded
 * from data urls or files.
 */
public class BitmapUtil {
    public static final int SAVE_SUCCESS = 0;
    public static final int SAVE_FAILED = -1;

    /**
     * Told how a save into the gallery ended: SAVE_SUCCESS or SAVE_FAILED, with a message.
     */
    public interface SaveListener {
        void onSaved(int statusCode, String message);
    }

    /**
     * The view as it is laid out now, drawn on a bitmap of its size.
     */
    public static Bitmap createBitmapFromViewCache(View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The view as it is laid out now, drawn on a bitmap of its size.
     */
    public static Bitmap createBigBitmapFromViewCache(View view) {
        return createBitmapFromViewCache(view);
    }

    /**
     * The view, laid out scaled down by ratio, drawn back at full size on a width x height bitmap.
     */
    public static Bitmap createBigBitmapFromViewCache(View view, float ratio, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (ratio > 0) {
            canvas.scale(1 / ratio, 1 / ratio);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The view as it is laid out now, drawn in shades of grey.
     */
    public static Bitmap toGray(View view) {
        Bitmap source = createBitmapFromViewCache(view);
        Bitmap gray = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(gray).drawBitmap(source, 0, 0, paint);
        source.recycle();
        return gray;
    }

    /**
     * Lays the view out at width x height pixels and draws it over the background color.
     */
    public static Bitmap createBitmapFromView(int width, int height, View view, int backgroundColor) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves a drawing of the view into the gallery; true when it was written.
     */
    public static boolean createBitmapFromViewCacheToFile(Context context, View view, SaveListener listener) {
        return saveBitmapToFile(context, createBitmapFromViewCache(view), listener);
    }

    /**
     * Writes the bitmap as a JPEG into the gallery's Pictures folder; true when it was written.
     */
    public static boolean saveBitmapToFile(Context context, Bitmap bitmap, SaveListener listener) {
        boolean saved = false;
        if (context != null && bitmap != null) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }
            try {
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = resolver.openOutputStream(uri)) {
                        saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    }
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            listener.onSaved(saved ? SAVE_SUCCESS : SAVE_FAILED, saved ? "saved" : "save failed");
        }
        return saved;
    }

    /**
     * Decodes base64 image data, with or without a "data:image/...;base64," prefix.
     */
    public static Bitmap base64ToBitmap(String data) {
        if (data == null) {
            return null;
        }
        int comma = data.indexOf(',');
        String base64 = data.startsWith("data:") && comma >= 0 ? data.substring(comma + 1) : data;
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The power of two to shrink the image by (options holds its bounds) so it fits in
     * maxWidth x maxHeight.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int sampleSize = 1;
        if (maxWidth <= 0 || maxHeight <= 0) {
            return sampleSize;
        }
        while (options.outWidth / (sampleSize * 2) >= maxWidth || options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * How far the photo's camera turned it, in degrees (0, 90, 180 or 270).
     */
    public static int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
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
}
