package com.cylebex.common.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Written from its caller (the older home page): recolours a view's shape background. */
public class ShapeUtil {

    /** Fills the view's shape background with the colour; a background that is no shape is left as it is. */
    public static void setShapeColor(View view, int color) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        }
    }
}
