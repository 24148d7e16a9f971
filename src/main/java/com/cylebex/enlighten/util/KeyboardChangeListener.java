/*
 * Detects the soft keyboard opening and closing by watching the height of the activity's
 * android.R.id.content view on each global layout pass. The first non-zero height is kept as the
 * full height. Any later change is reported to the KeyBoardListener as open, with the height lost,
 * or as closed. The layout listener is attached in the constructor, so the KeyBoardListener can be
 * set afterwards.
 */
package com.cylebex.enlighten.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public View contentView;
    public int lastHeight;
    public int fullHeight;
    public KeyBoardListener listener;

    public KeyboardChangeListener(Activity activity) {
        // A null activity leaves contentView null and attaches nothing, so no callback ever fires.
        if (activity == null) {
            return;
        }
        contentView = findContentView(activity);
        if (contentView != null) {
            addLayoutListener();
        }
    }

    @Override
    public void onGlobalLayout() {
        int currentHeight = contentView.getHeight();
        // Zero heights from before the first real layout are skipped, so they are never stored as
        // the full height.
        if (currentHeight == 0) {
            return;
        }

        boolean interval = false;
        // 等于0，表示可能初始化，而不是键盘状态改变引起
        if (lastHeight == 0) {
            // 初始化
            lastHeight = currentHeight;
            fullHeight = currentHeight;
        } else if (lastHeight != currentHeight) {
            lastHeight = currentHeight;
            interval = true;
        }

        // Example: with a full height of 1920, a new height of 1200 reports open with
        // keyboardHeight 720; going back to 1920 reports closed with 0.
        if (interval) {
            // 当前高度与初始高度不同，认为键盘打开了
            boolean isOpen = fullHeight != currentHeight;
            int keyboardHeight = isOpen ? (fullHeight - currentHeight) : 0;
            if (listener != null) {
                listener.onKeyboardChange(isOpen, keyboardHeight);
            }
        }
    }

    public final void addLayoutListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public final View findContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        this.listener = listener;
    }

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
