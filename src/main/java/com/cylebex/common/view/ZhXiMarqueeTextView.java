package com.cylebex.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Single-line ZhXiTextView that scrolls a text too long for it; it reports itself focused so the
 * marquee runs without taking the focus.
 */
public class ZhXiMarqueeTextView extends ZhXiTextView {

    public ZhXiMarqueeTextView(Context context) {
        super(context);
        initMarquee();
    }

    public ZhXiMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMarquee();
    }

    public ZhXiMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMarquee();
    }

    private void initMarquee() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
