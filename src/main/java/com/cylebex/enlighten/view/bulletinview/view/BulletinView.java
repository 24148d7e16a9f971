/*
 * A ViewFlipper whose children are rebuilt from a BulletinAdapter on each setAdapter call, one
 * child per row. Each row gets a click listener that reports that row's index. Flipping runs every
 * 3 s with 500 ms slides, and it starts only when there are at least two rows. The click listener
 * can be set before or after the adapter, because each row reads the field at click time.
 */
package com.cylebex.enlighten.view.bulletinview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.cylebex.enlighten.view.bulletinview.adapter.BulletinAdapter;

/**
 * Vertical news ticker: shows the adapter's rows one at a time, each sliding up out of view as
 * the next slides in. It flips on its own when it has more than one row.
 */
public class BulletinView extends ViewFlipper {

    public interface OnBulletinItemClickListener {
        void onBulletinItemClick(int position);
    }

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private OnBulletinItemClickListener onBulletinItemClickListener;

    public BulletinView(Context context) {
        this(context, null);
    }

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // Both slides are fractions of the view's own height. Incoming rows start one full height
        // below and end in place; outgoing rows move one full height up.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setAdapter(BulletinAdapter<?> adapter) {
        // Stopping and clearing first means a second call never stacks new rows on the old ones.
        // It also means a shorter new list never keeps an old flip running.
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i);
            final int position = i;
            // Each row captures its own position. The listener field is read only when the row is
            // tapped, so a listener set after setAdapter still receives clicks.
            view.setOnClickListener(v -> {
                if (onBulletinItemClickListener != null) {
                    onBulletinItemClickListener.onBulletinItemClick(position);
                }
            });
            addView(view);
        }
        // With zero or one row, the view stays still.
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }

    public void setOnBulletinItemClickListener(OnBulletinItemClickListener listener) {
        this.onBulletinItemClickListener = listener;
    }
}
