/*
 * Wraps a PopupWindow whose settings PopupWindowBuilder gathers and build(), run from create(),
 * applies once. The builder writes straight into one CustomPopWindow's fields, so setters called
 * after create() change nothing already built. Each show method darkens the activity window if
 * asked, then shows. build() registers this object as the dismiss listener, so onDismiss restores
 * the window before forwarding to the caller's listener. Show and dismiss calls do nothing until
 * create() has run.
 */
package com.cylebex.enlighten.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow set up through PopupWindowBuilder. It can dim the activity behind it while shown and
 * can close on a touch outside.
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {

    private final Context context;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private boolean touchable = true;
    private boolean outsideTouchableDismiss = true;
    private boolean clippingEnable = true;
    private boolean backgroundDark = false;
    /**
     * This alpha is given to the activity window while the popup shows; 1.0 leaves it unchanged.
     */
    private float bgDarkAlpha = 0.7f;
    /**
     * A value of -1 keeps PopupWindow's default animation; any other value goes to
     * setAnimationStyle.
     */
    private int animationStyle = -1;
    private PopupWindow.OnDismissListener onDismissListener;
    private PopupWindow popupWindow;
    /**
     * The window darken() changed, kept so onDismiss restores that window; it is null when there
     * is nothing to undo.
     */
    private Window darkenedWindow;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        if (popupWindow != null) {
            darken();
            popupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (popupWindow != null) {
            darken();
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        if (popupWindow != null) {
            darken();
            popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        }
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            darken();
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    public void dissmiss() {
        if (popupWindow != null) {
            // PopupWindow calls onDismiss on this object, which undoes the dimming.
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (darkenedWindow != null) {
            WindowManager.LayoutParams params = darkenedWindow.getAttributes();
            // Full opacity and no dim flag undo both steps of darken.
            params.alpha = 1.0f;
            darkenedWindow.setAttributes(params);
            darkenedWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            darkenedWindow = null;
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    private void darken() {
        // Only an Activity context has a window to dim; with any other context, or backgroundDark
        // off, the screen stays unchanged.
        if (!backgroundDark || !(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = bgDarkAlpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
        darkenedWindow = window;
    }

    private CustomPopWindow build() {
        if (contentView == null) {
            // With no view given, an empty View becomes the content.
            contentView = new View(context);
        }
        popupWindow = new PopupWindow(contentView, width, height);
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setClippingEnabled(clippingEnable);
        popupWindow.setTouchable(touchable);
        // Here focusable and outsideTouchable come from the builder, and the transparent
        // background lets a touch outside close the popup. When outside dismissal is off, the else
        // branch ignores both settings.
        if (outsideTouchableDismiss) {
            popupWindow.setFocusable(focusable);
            popupWindow.setOutsideTouchable(outsideTouchable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            // Touches outside neither reach the popup nor close it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
        }
        // The listener is registered on every build, so dimming is undone and the caller's
        // listener is reached through onDismiss.
        popupWindow.setOnDismissListener(this);
        return this;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow customPopWindow;

        public PopupWindowBuilder(Context context) {
            customPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View contentView) {
            customPopWindow.contentView = contentView;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            customPopWindow.width = width;
            customPopWindow.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            customPopWindow.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            customPopWindow.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setTouchable(boolean touchable) {
            customPopWindow.touchable = touchable;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            customPopWindow.outsideTouchableDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder setClippingEnable(boolean enable) {
            customPopWindow.clippingEnable = enable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            customPopWindow.backgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            customPopWindow.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            customPopWindow.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            customPopWindow.onDismissListener = onDismissListener;
            return this;
        }

        public CustomPopWindow create() {
            // Each call returns the same instance; a second call builds a new PopupWindow on it
            // and replaces the old one.
            return customPopWindow.build();
        }
    }
}
