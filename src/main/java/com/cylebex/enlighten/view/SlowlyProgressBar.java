/*
 * Animates a thin bar view's width toward successive progress targets. setProgress turns a 1 to
 * 100 percentage into a pixel target against maxWidth and queues it with a step size. The Handler
 * loop advances one frame per message, re-sent with a 1 ms delay, and loads the next queued target
 * each time the current one is reached. When the queue runs out and the width has reached 100 px,
 * the bar fades out. reset then empties the queue and the bar returns to zero width and full
 * opacity.
 */
package com.cylebex.enlighten.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SlowlyProgressBar {

    @Nullable
    private Handler handler;

    /**
     * targetWidth, step and index describe the queued target being animated; frame counts loop
     * ticks since the last reset and, multiplied by step, gives currentWidth.
     */
    private int targetWidth = 0;
    private int step = 0;
    private int currentWidth = 0;
    private int frame = 0;
    private int progress = 10;
    private int height = 3;
    private boolean running = false;
    private int maxWidth = 0;
    private int index = 0;
    /**
     * Parallel queues: entry i of progressList is a pixel target and entry i of stepList its
     * per-frame step; entries stay in place and index marks the next one to run.
     */
    @Nullable
    private List<Integer> progressList = new ArrayList<>();
    @Nullable
    private List<Integer> stepList = new ArrayList<>();

    private View view;

    public SlowlyProgressBar(View view, int maxWidth) {
        createHandler();
        this.maxWidth = maxWidth;
        this.view = view;
    }

    /**
     * Restores the starting values, keeping the configured height, and empties the queue.
     */
    private void reset() {
        targetWidth = 0;
        step = 0;
        currentWidth = 0;
        frame = 0;
        progress = 10;
        running = false;
        index = 0;
        if (progressList != null) {
            progressList.clear();
        }
        if (stepList != null) {
            stepList.clear();
        }
    }

    /**
     * Empties and drops both queues and the handler, cancelling any pending frame; the fields are
     * null afterwards.
     */
    public void destroy() {
        if (progressList != null) {
            progressList.clear();
            progressList = null;
        }

        if (stepList != null) {
            stepList.clear();
            stepList = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    // 只支持整数
    public void setProgress(int progress) {
        // progress 只支持1-100
        if (progress > 100 || progress <= 0) {
            return;
        }
        // Pixel target, e.g. 40 percent of a 1000px maxWidth is 400px; integer division truncates.
        this.progress = progress * maxWidth / 100;

        int lastProgress;
        int progressListSize = progressList.size();
        if (progressListSize == 0) {
            lastProgress = 0;
        } else {
            lastProgress = progressList.get(progressListSize - 1);
        }

        // Step is 2 px per frame for short moves and scales with distance beyond 100 px, e.g. a
        // 400px jump from 0 gives 2*400/100 = 8; updateLayout caps it at 9.
        int delta = this.progress - lastProgress;
        int numDeci = 2;
        if (delta > 100) {
            numDeci = (int) (numDeci * delta / 100.0);
        }

        progressList.add(this.progress);
        stepList.add(numDeci);

        // Only the first call starts the loop; while it runs, later targets are just queued and
        // picked up in order.
        if (!running) {
            running = true;
            handler.sendEmptyMessage(18);
        }
    }

    @NonNull
    public SlowlyProgressBar setViewHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * Bound to the looper of the constructing thread. Message 18 is one frame: when the current
     * target is reached, the next queued target and step are loaded; when none remain, the loop
     * stops.
     */
    private void createHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 18) {
                    if (currentWidth >= targetWidth) {
                        if (progressList.size() == index) {
                            // Fades only once the width reaches 100 px; otherwise the bar stays
                            // visible with running false, so the next setProgress restarts the
                            // loop.
                            if (currentWidth >= 100) {
                                fadeOut();
                            }
                            running = false;
                            return;
                        } else {
                            targetWidth = progressList.get(index);
                            step = stepList.get(index);
                            index++;
                        }
                    }
                    // The view's current layout width is passed as the bound, so updateLayout only
                    // ever widens the bar.
                    updateLayout(step, view.getLayoutParams().width);
                    handler.sendEmptyMessageDelayed(18, 1);
                }
            }
        };
    }

    private void updateLayout(int step, int maxWidth) {
        if (step > 9) {
            step = 9;
        }
        // Width is frame times step, and frame is not reset between targets, so a step change
        // makes the width jump: after 100 px at step 2 (frame 50), the next frame at step 6 gives
        // 51 × 6 = 306 px.
        currentWidth = frame * step;
        // This is where the view is resized, each time with new RelativeLayout.LayoutParams at the
        // configured dp height, replacing whatever params the view had.
        if (currentWidth >= maxWidth) {
            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(currentWidth,
                    dip2px(view.getContext(), height));
            view.setLayoutParams(layoutParams);
        }
        frame++;
    }

    /**
     * Converts dp to px with the display density and truncates, e.g. 3 dp at density 2.75 gives 8
     * px.
     */
    public int dip2px(@NonNull Context context, int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, context.getResources().getDisplayMetrics());
    }

    private void fadeOut() {
        // Fades alpha from 1 to 0 over 500 ms. Only when the fade ends is the state reset and the
        // view shrunk to zero width and made opaque again, ready for the next load.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        alpha.setDuration(500);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                reset();
                ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0,
                        dip2px(view.getContext(), height));
                view.setLayoutParams(layoutParams);
                view.setAlpha(1);
            }
        });
        alpha.start();
    }

}
