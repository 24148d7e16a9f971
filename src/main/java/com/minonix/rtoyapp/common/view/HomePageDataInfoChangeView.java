/*
 * A small spinner sits beside a tip text whose alpha pulses. The animator is created on the first
 * startAnimation and reused afterwards. Detaching cancels a running pulse and notes that it should
 * restart on reattach, while stopLoadingView clears that note.
 */
package com.minonix.rtoyapp.common.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "loading the home page" banner: a spinner and a tip that pulses while loading;
 * stopLoadingView ends the pulse and then runs the given action.
 */
public class HomePageDataInfoChangeView extends LinearLayout {
    private final TextView tipView;
    private ObjectAnimator pulse;
    private boolean resumePulse;

    public HomePageDataInfoChangeView(Context context) {
        this(context, null);
    }

    public HomePageDataInfoChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        tipView = new TextView(context);
        addView(tipView);
    }

    public void setTipText(String text) {
        tipView.setText(text);
    }

    public void startAnimation() {
        if (pulse == null) {
            // Fades the tip from full to 0.4 alpha over 600 ms, then reverses, repeating without
            // end.
            pulse = ObjectAnimator.ofFloat(tipView, "alpha", 1f, 0.4f);
            pulse.setDuration(600);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
        }
        pulse.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only a pulse that was running when the view was detached.
        if (resumePulse && pulse != null) {
            resumePulse = false;
            pulse.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pulse != null && pulse.isStarted()) {
            resumePulse = true;
            pulse.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Clearing resumePulse stops a view that was detached while pulsing from restarting later.
     * Alpha is reset to 1 because cancelling leaves the tip at whatever alpha it had reached.
     * onStopped runs synchronously on the calling thread, after the reset.
     */
    public void stopLoadingView(Runnable onStopped) {
        resumePulse = false;
        if (pulse != null) {
            pulse.cancel();
        }
        tipView.setAlpha(1f);
        if (onStopped != null) {
            onStopped.run();
        }
    }
}
