/*
 * Animates a view inside a RelativeLayout from its current size to a target size while moving its
 * top-left margins from a start point to an end point. Each frame interpolates all four values
 * linearly and writes them into the view's RelativeLayout.LayoutParams. The start width and height
 * are taken when the object is built, so it should be built after the view has been laid out.
 * Otherwise both start at 0.
 */
package com.cylebex.enlighten.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

public class ResizeTranslateAnimation extends Animation {
    public final int startWidth;
    public final int endWidth;

    public final int startHeight;
    public final int endHeight;

    public final float startX;
    public final float startY;

    public final float endX;
    public final float endY;

    public View view;


    public ResizeTranslateAnimation(View view, int toWidth, int toHeight, float endX, float endY) {
        this.view = view;
        this.endWidth = toWidth;
        this.startWidth = view.getWidth();
        this.endHeight = toHeight;
        this.startHeight = view.getHeight();
        // In this constructor the start position comes from Util.getX and Util.getY. The other
        // constructor takes it from the caller.
        this.startX = Util.getX(view);
        this.startY = Util.getY(view);
        this.endX = endX;
        this.endY = endY;
    }

    public ResizeTranslateAnimation(View view, int toWidth, int toHeight, float startX, float startY, float endX, float endY) {
        this.view = view;
        this.endWidth = toWidth;
        this.startWidth = view.getWidth();
        this.endHeight = toHeight;
        this.startHeight = view.getHeight();
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // The value is linear in interpolatedTime. A width going from 100 to 200 at time 0.25
        // gives 100 + 100 × 0.25 = 125.
        int newWidth = (int) (startWidth + (endWidth - startWidth) * interpolatedTime);
        int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
        float newX = startX + (endX - startX) * interpolatedTime;
        float newY = startY + (endY - startY) * interpolatedTime;

        // The cast requires the view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.view.getLayoutParams();
        // The position becomes the left and top margins, truncated to whole pixels. The right and
        // bottom margins are set to 0 on each frame.
        layoutParams.setMargins((int) newX, (int) newY, 0, 0);

        layoutParams.width = newWidth;
        layoutParams.height = newHeight;

        this.view.setLayoutParams(layoutParams);
        this.view.requestLayout();
    }
}
