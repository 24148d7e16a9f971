/*
 * A Handler on the main looper reposts one Runnable to advance the pager every loopMs, wrapping
 * from the last page to the first. setLoopData installs a fresh adapter over the shared banners
 * list and restarts the timer. Detaching from the window stops the timer, and reattaching restarts
 * it only if there are banners. initializeData must be called before setLoopData, because the
 * ViewPager is only created there.
 */
package com.minonix.rtoyapp.common.pageview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Banner pages that turn by themselves every loop_ms and go round from the last to the first; the
 * pictures are loaded by the OnDefaultImageViewLoader, taps go to the OnBannerItemClickListener.
 */
public class LoopViewPagerLayout extends FrameLayout {
    private ViewPager viewPager;
    private final ArrayList<BannerInfo> banners = new ArrayList<>();
    /**
     * The delay between turns in milliseconds, 4000 unless setLoop_ms changes it. A new value
     * takes effect from the next scheduled turn.
     */
    private int loopMs = 4000;
    private OnDefaultImageViewLoader imageLoader;
    private OnBannerItemClickListener clickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reschedules itself on every run, even when it cannot move, so the timer keeps running with
     * zero or one banner and only removeCallbacks stops it.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (viewPager != null && banners.size() > 1) {
                // The modulo wraps the index: with 3 banners at item 2, (2 + 1) % 3 gives 0, so
                // the pager animates back to the first page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % banners.size(), true);
            }
            handler.postDelayed(this, loopMs);
        }
    };

    public LoopViewPagerLayout(Context context) {
        super(context);
    }

    public LoopViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates the pager only once; later calls leave the existing one in place.
     */
    public void initializeData(Context context) {
        if (viewPager == null) {
            viewPager = new ViewPager(context);
            addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setLoop_ms(int loopMs) {
        this.loopMs = loopMs;
    }

    public void setOnLoadImageViewListener(OnDefaultImageViewLoader loader) {
        imageLoader = loader;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Copies data into the layout's own list, so later changes to the caller's list do not reach
     * the pager. A new adapter is set on each call, which rebuilds every page.
     */
    public void setLoopData(ArrayList<BannerInfo> data) {
        banners.clear();
        banners.addAll(data);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each page is a new ImageView; its picture is filled only if a loader was set
                // before the page is created.
                ImageView image = new ImageView(container.getContext());
                if (imageLoader != null) {
                    imageLoader.onLoadImageView(image, banners.get(position).data);
                }
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            // position is the one captured when the page was built, and the list
                            // passed is the layout's live banners list.
                            clickListener.onBannerClick(position, banners);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Removing the pending turn first stops two timer chains from running side by side when
        // setLoopData is called more than once.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, loopMs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the Runnable would keep reposting itself after the view has left the
        // window.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only restarts when there are banners; removing first again avoids a second chain.
        if (!banners.isEmpty()) {
            handler.removeCallbacks(turn);
            handler.postDelayed(turn, loopMs);
        }
    }
}
