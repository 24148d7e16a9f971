/*
 * A text view that draws with the icon font from the app's assets, shared through a lazily loaded
 * static Typeface, and drops the extra font padding so glyphs sit tight in their bounds.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

public class IconFontTextView extends AppCompatTextView {

    public IconFontTextView(Context context) {
        super(context);
        applyTypeface(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyTypeface(context);
    }

    private void applyTypeface(Context context) {
        this.setTypeface(IconFontTypeFace.getTypeface(context));
        this.setIncludeFontPadding(false);
    }

    public static class IconFontTypeFace {
        private static Typeface typeface;

        /**
         * Loads the asset once and caches it. If loading throws, the error is dropped and null is
         * returned, and the next call tries again; synchronized so concurrent first calls load it
         * only once.
         */
        public synchronized static Typeface getTypeface(Context context) {
            if (null == typeface) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(),
                            "fonts/iconfont.ttf");
                } catch (Exception e) {

                }
            }
            return typeface;
        }

        /**
         * Drops the cache so the next getTypeface call reads the asset again; views already styled
         * keep their typeface.
         */
        public synchronized static void clearTypeface() {
            typeface = null;
        }
    }
}
