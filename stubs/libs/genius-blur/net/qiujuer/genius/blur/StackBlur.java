// Stand-in for Genius-Android blur (not served by the registry): only the members this app calls.
package net.qiujuer.genius.blur;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap in plain Java: three passes of a horizontal and a vertical running-average box
 * blur, which together come close to a Gaussian blur of the given radius.
 */
public final class StackBlur {

    private StackBlur() {
    }

    /**
     * Returns the blurred image. With canReuseInBitmap the given bitmap is blurred in place (it must
     * be mutable); otherwise a blurred copy is returned and the original is left as it is.
     */
    public static Bitmap blurNatively(Bitmap original, int radius, boolean canReuseInBitmap) {
        if (original == null) return null;
        Bitmap bitmap = canReuseInBitmap && original.isMutable()
                ? original : original.copy(Bitmap.Config.ARGB_8888, true);
        radius = Math.max(1, Math.min(radius, 254));
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        // Three box passes of radius r/3 each add up to about the requested spread.
        int r = Math.max(1, radius / 3);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, w, h, r);
            boxBlur(temp, pixels, h, w, r);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Running-average blur along rows of src (width w, height h); the result is written transposed
     * into dst, so a second call with w and h swapped blurs the columns and turns it back.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r) {
        int window = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[row + Math.max(0, Math.min(w - 1, i))];
                a += p >>> 24;
                red += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int x = 0; x < w; x++) {
                dst[x * h + y] = ((a / window) << 24) | ((red / window) << 16) | ((g / window) << 8) | (b / window);
                int out = src[row + Math.max(0, x - r)];
                int in = src[row + Math.min(w - 1, x + r + 1)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }
}
