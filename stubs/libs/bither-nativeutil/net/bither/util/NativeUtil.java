// Stand-in for Bither libjpeg compress (NativeUtil) (not served by the registry): only the members this app calls.
package net.bither.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/** Writes bitmaps as compressed JPEG files; the platform encoder does the native library's work. */
public class NativeUtil {
    private static final int DEFAULT_QUALITY = 60;

    public static void compressBitmap(Bitmap bit, String fileName) {
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            bit.compress(Bitmap.CompressFormat.JPEG, DEFAULT_QUALITY, out);
        } catch (IOException e) {
            Log.e("NativeUtil", "cannot write " + fileName, e);
        }
    }
}
