/*
 * A text view that always reports itself as focused and draws its text with a font loaded once
 * from the app's assets. The font is kept in this class's own static cache, separate from the
 * other views' caches. Focus changes reach TextView only when focus is gained, so the view keeps
 * acting as focused after focus moves elsewhere. Font padding is turned off.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ZhTextView extends AppCompatTextView {

    public ZhTextView(Context context) {
        super(context);
        applyTypeface(context);
    }

    public ZhTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    public ZhTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyTypeface(context);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused) {
            super.onWindowFocusChanged(focused);
        }
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    private void applyTypeface(Context context) {
        this.setTypeface(IconFontTypeFace.getTypeface(context));
        this.setIncludeFontPadding(false);
    }

    public static class IconFontTypeFace {
        private static Typeface typeface;

        /**
         * Lazily loads and caches the asset; a failed load is dropped, returns null and is retried
         * on the next call.
         */
        public synchronized static Typeface getTypeface(Context context) {
            if (null == typeface) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(),
                            "fonts/FZLanTYJW_Zhong.TTF");
                } catch (Exception e) {

                }
            }
            return typeface;
        }

        public synchronized static void clearTypeface() {
            typeface = null;
        }
    }
}
