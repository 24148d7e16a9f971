// Stand-in for AndroidPhotoFilters (not served by the registry): only the members this app calls.
package com.zomato.photofilters;

import com.zomato.photofilters.imageprocessors.Adjust;
import com.zomato.photofilters.imageprocessors.Filter;

/** The five ready-made looks offered under the photo. */
public final class SampleFilters {

    private SampleFilters() {
    }

    /** Crisp: darker shadows, brighter highlights. */
    public static Filter getStarLitFilter() {
        int[] s = {0, 0, 64, 44, 128, 128, 192, 212, 255, 255};
        return new Filter().addSubFilter(Adjust.toneCurve(s, s, s));
    }

    /** Cool and bright: a light blue cast. */
    public static Filter getBlueMessFilter() {
        return new Filter()
                .addSubFilter(Adjust.brightness(20))
                .addSubFilter(Adjust.contrast(1.1f))
                .addSubFilter(Adjust.colorOverlay(20, 0.2f, 0.4f, 0.9f));
    }

    /** Vivid and warm: stronger colours, lifted reds. */
    public static Filter getAweStruckVibeFilter() {
        int[] red = {0, 0, 80, 90, 170, 190, 255, 255};
        return new Filter()
                .addSubFilter(Adjust.saturation(1.4f))
                .addSubFilter(Adjust.toneCurve(red, null, null));
    }

    /** Fresh: a lime-green tint with a little more contrast. */
    public static Filter getLimeStutterFilter() {
        return new Filter()
                .addSubFilter(Adjust.colorOverlay(18, 0.6f, 0.9f, 0.2f))
                .addSubFilter(Adjust.contrast(1.1f));
    }

    /** Quiet: muted colours, deeper contrast, bluish shadows. */
    public static Filter getNightWhisperFilter() {
        int[] blue = {0, 30, 128, 135, 255, 255};
        return new Filter()
                .addSubFilter(Adjust.saturation(0.6f))
                .addSubFilter(Adjust.contrast(1.2f))
                .addSubFilter(Adjust.brightness(-10))
                .addSubFilter(Adjust.toneCurve(null, null, blue));
    }
}
