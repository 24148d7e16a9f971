package com.cylebex.enlighten.view;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2 transformer: neighbouring pages are pulled in so pageOffset px of each shows beside
 * the current page, pageMargin px apart from it, and are shrunk a little.
 */
public class ZoomOutPageTransformer2 implements ViewPager2.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    private final int pageOffset;
    private final int pageMargin;

    public ZoomOutPageTransformer2(int pageOffset, int pageMargin) {
        this.pageOffset = pageOffset;
        this.pageMargin = pageMargin;
    }

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        float offset = -position * (2 * pageOffset + pageMargin);
        ViewPager2 pager = page.getParent() != null && page.getParent().getParent() instanceof ViewPager2
                ? (ViewPager2) page.getParent().getParent() : null;
        if (pager != null && pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setTranslationX(offset);
        } else {
            page.setTranslationY(offset);
        }
    }
}
