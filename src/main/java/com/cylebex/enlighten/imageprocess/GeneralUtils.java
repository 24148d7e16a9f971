/*
 * Static bitmap helper that copies an image into a new ARGB_8888 bitmap, clipped to a centred
 * circle so the area outside it stays transparent.
 */
package com.cylebex.enlighten.imageprocess;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

public final class GeneralUtils {

    public static Bitmap generateCircularBitmap(final Bitmap source) {
        final int w = source.getWidth(), h = source.getHeight();
        Bitmap target = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Path path = new Path();
        // The radius is half the shorter side. A 200x100 source gets a circle of radius 50 centred
        // at (100, 50), so its left and right ends stay transparent.
        path.addCircle(((float) w / 2), ((float) h / 2), Math.min(((float) w / 2), ((float) h / 2)), Path.Direction.CCW);
        Canvas canvas = new Canvas(target);
        canvas.clipPath(path);
        canvas.drawBitmap(source, 0, 0, null);
        return target;
    }

    private GeneralUtils() {}
}
