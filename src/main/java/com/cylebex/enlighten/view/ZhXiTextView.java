/*
 * A text view drawing with its own font asset, loaded once into a static cache separate from the
 * other views' caches, and with font padding turned off. It always claims focus: isFocused returns
 * true and focus or window-focus losses are not passed to TextView. As a result it keeps behaving
 * as focused while other views hold focus.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ZhXiTextView extends AppCompatTextView {

    public ZhXiTextView(Context context) {
        super(context);
        applyTypeface(context);
    }

    public ZhXiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    public ZhXiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
         * Loads the asset on first use and caches it; if loading throws, null is returned and the
         * next call tries again.
         */
        public synchronized static Typeface getTypeface(Context context) {
            if (null == typeface) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(),
                            "fonts/FZLanTYJW.ttf");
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
