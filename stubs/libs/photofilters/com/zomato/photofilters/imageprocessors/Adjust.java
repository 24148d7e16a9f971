// Stand-in for AndroidPhotoFilters (not served by the registry): only the members this app calls.
package com.zomato.photofilters.imageprocessors;

/** The pixel operations the sample filters are built from. */
public final class Adjust {

    private Adjust() {
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) (v + 0.5f);
    }

    /** Adds value (-255..255) to each channel. */
    public static SubFilter brightness(final int value) {
        return curves(v -> v + value);
    }

    /** Stretches each channel away from mid grey by factor. */
    public static SubFilter contrast(final float factor) {
        return curves(v -> (v - 128) * factor + 128);
    }

    /** Moves colours away from (factor > 1) or towards (factor < 1) their grey. */
    public static SubFilter saturation(final float factor) {
        return pixels -> {
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                int r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
                float grey = 0.299f * r + 0.587f * g + 0.114f * b;
                pixels[i] = (p & 0xFF000000) | (clamp(grey + (r - grey) * factor) << 16)
                        | (clamp(grey + (g - grey) * factor) << 8) | clamp(grey + (b - grey) * factor);
            }
        };
    }

    /** Blends a colour (channels 0..1) over the image; depth 0..100 is how strongly. */
    public static SubFilter colorOverlay(final int depth, final float red, final float green, final float blue) {
        final float d = depth / 100f;
        return pixels -> {
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                pixels[i] = (p & 0xFF000000)
                        | (clamp(((p >> 16) & 0xFF) * (1 - d) + red * 255 * d) << 16)
                        | (clamp(((p >> 8) & 0xFF) * (1 - d) + green * 255 * d) << 8)
                        | clamp((p & 0xFF) * (1 - d) + blue * 255 * d);
            }
        };
    }

    /**
     * A tone curve through the given points (x, y pairs, 0..255, x ascending) for the red, green
     * and blue channels; a null curve leaves that channel alone.
     */
    public static SubFilter toneCurve(int[] red, int[] green, int[] blue) {
        final int[] lr = lut(red), lg = lut(green), lb = lut(blue);
        return pixels -> {
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                pixels[i] = (p & 0xFF000000) | (lr[(p >> 16) & 0xFF] << 16) | (lg[(p >> 8) & 0xFF] << 8) | lb[p & 0xFF];
            }
        };
    }

    private interface Curve {
        float map(int v);
    }

    private static SubFilter curves(Curve curve) {
        final int[] lut = new int[256];
        for (int v = 0; v < 256; v++) lut[v] = clamp(curve.map(v));
        return pixels -> {
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                pixels[i] = (p & 0xFF000000) | (lut[(p >> 16) & 0xFF] << 16) | (lut[(p >> 8) & 0xFF] << 8) | lut[p & 0xFF];
            }
        };
    }

    private static int[] lut(int[] points) {
        int[] lut = new int[256];
        for (int v = 0; v < 256; v++) lut[v] = v;
        if (points == null || points.length < 4) return lut;
        for (int k = 0; k + 3 < points.length; k += 2) {
            int x0 = points[k], y0 = points[k + 1], x1 = points[k + 2], y1 = points[k + 3];
            for (int v = x0; v <= x1 && v < 256; v++) {
                lut[v] = clamp(x1 == x0 ? y1 : y0 + (y1 - y0) * (v - x0) / (float) (x1 - x0));
            }
        }
        return lut;
    }
}
