package com.cylebex.enlighten.view.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A scroll view that its PullToRefreshLayout may pull down at the top and up at the bottom, unless forbidden. */
public class PullableScrollView extends ScrollView {
    private boolean noPullDown;
    private boolean noPullUp;

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void forbidPullDown(boolean forbid) {
        noPullDown = forbid;
    }

    public void forbidPullUp(boolean forbid) {
        noPullUp = forbid;
    }

    boolean canPullDown() {
        return !noPullDown && getScrollY() == 0;
    }

    boolean canPullUp() {
        return !noPullUp && (getChildCount() == 0 || getScrollY() + getHeight() >= getChildAt(0).getHeight());
    }
}
