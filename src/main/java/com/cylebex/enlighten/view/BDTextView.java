/*
 * A text view that applies a font loaded from the app's assets and turns off extra font padding,
 * whichever constructor is used. The font is loaded once into a static cache guarded by the class
 * lock. A load failure is swallowed and leaves the cache null, so the view gets the default
 * typeface and the next call tries again. clearTypeface empties the cache so the next view reloads
 * the font.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BDTextView extends AppCompatTextView {

    public BDTextView(Context context) {
        super(context);
        init(context);
    }

    public BDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BDTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        setTypeface(IconFontTypeFace.getTypeface(context));
        setIncludeFontPadding(false);
    }

    public static class IconFontTypeFace {

        public static Typeface typeface = null;

        public synchronized static Typeface getTypeface(final Context _context) {
            if (typeface == null) {
                try {
                    typeface = Typeface
                            .createFromAsset(_context.getAssets(), "fonts/GothamRnd-Bd.otf");
                } catch (Exception e) {
                }
            }
            return typeface;
        }

        public static synchronized void clearTypeface() {
            typeface = null;
        }
    }
}
