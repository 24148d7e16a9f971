package com.cylebex.enlighten.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * BDTextView (GothamRnd-Bd font) on a single line that scrolls when too long for its width; it
 * reports itself focused so the marquee runs without taking the focus.
 */
public class BDMarqueeTextView extends BDTextView {

    public BDMarqueeTextView(Context context) {
        super(context);
        initMarquee();
    }

    public BDMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMarquee();
    }

    public BDMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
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
