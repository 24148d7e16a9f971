/*
 * A text view that draws with a font loaded from the app's assets and drops the extra font
 * padding. The typeface is created once and cached in a static field shared by every instance,
 * behind synchronized accessors.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MDTextView extends AppCompatTextView {

    public MDTextView(Context context) {
        super(context);
        init(context);
    }

    public MDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MDTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context paramContext)
    {
        setTypeface(IconFontTypeFace.getTypeface(paramContext));
        setIncludeFontPadding(false);
    }

    public static class IconFontTypeFace
    {
        public static Typeface typeface;

        /**
         * After clearing, the next getTypeface call loads the font from assets again; views that
         * already have it keep their reference.
         */
        public static synchronized void clearTypeface()
        {
            typeface = null;
        }

        /**
         * Loads the font only while the cache is empty. If loading throws, the exception is
         * swallowed, null is returned and the cache stays empty, so a later call tries again.
         */
        public static synchronized Typeface getTypeface(Context paramContext)
        {

            try {
                if (typeface == null)
                    typeface = Typeface.createFromAsset(paramContext.getAssets(), "fonts/GothamRnd-Md.otf");
            }catch (Exception e){}
            return typeface;
        }
    }
}
