/*
 * Cycles a list of image URLs through two stacked ImageViews with a slide-and-fade animation,
 * loading each image with Glide. setImgUrlList rebuilds both views, loads the first image and
 * calls switchImage. switchImage loads the next URL into the view chosen by the parity of
 * currentIndex, animates it in while the other view slides out, and brings it to the front. When
 * the incoming animation ends it calls loopNext, which starts the next switch, so the loop keeps
 * going by itself until stopLoopIng sets stopped.
 */
package com.cylebex.enlighten.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class LooperView extends FrameLayout {

    /**
     * The two views swap roles on each switch; the view that matches the parity of currentIndex
     * receives the next image.
     */
    public ImageView imageView1;
    public ImageView imageView2;
    public List<String> imgUrlList;
    public RequestOptions requestOptions;
    public AnimationSet frontAnimSet, backAnimSet;
    /**
     * Counts the URLs taken so far rather than holding a list position; getNextUrl reduces it
     * modulo the list size.
     */
    public int currentIndex = 0;
    /**
     * Time of the last switch; loopNext ignores calls that arrive within one second of it.
     */
    public long lastLoopTime;
    /**
     * -1 means no placeholder, and loadImage then clears the view to no image before it starts
     * loading.
     */
    public int defaultResId = -1;//开始默认绑定的占位图
    /**
     * Read when the show animation ends; true breaks the chain of switches.
     */
    public boolean stopped = false;

    public LooperView(Context context) {
        super(context);
        initRequestOptions(context);
        initAnimations();
    }

    public LooperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRequestOptions(context);
        initAnimations();
    }

    public LooperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRequestOptions(context);
        initAnimations();
    }

    /**
     * Only showAnim has the listener, so only the incoming view's animation starts the next
     * switch. Every part waits 2000ms and then runs for 350ms.
     */
    public final void initAnimations() {
        Animation hideAnim = createTranslateAnimation(0f, -0.5f);
        Animation showAnim = createTranslateAnimation(0.7f, 0f);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!stopped)
                    loopNext();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        Animation fadeOutAnim = createAlphaAnimation(1.0f, 0.0f);
        Animation fadeInAnim = createAlphaAnimation(0.0f, 1.0f);

        frontAnimSet = new AnimationSet(true);
        frontAnimSet.addAnimation(showAnim);
        frontAnimSet.addAnimation(fadeInAnim);
        backAnimSet = new AnimationSet(true);
        backAnimSet.addAnimation(hideAnim);
        backAnimSet.addAnimation(fadeOutAnim);
    }

    /**
     * The placeholder and error drawable take defaultResId at build time, which is during
     * construction. A later setDefaultResId only takes effect once setCorners rebuilds the
     * options.
     */
    @SuppressLint("CheckResult")
    public final void initRequestOptions(Context context) {
        imgUrlList = new ArrayList<>();
        requestOptions = new RequestOptions();
        requestOptions.placeholder(getDefaultResId())
                .transforms(new CenterCrop(), new CircleCrop())//圆形裁剪
                .error(getDefaultResId());
    }

    public static boolean isListEmpty(List list) {
        return null == list || list.isEmpty();
    }

    /**
     * Allows at most one switch per second: after a switch at 1000ms, a call at 1500ms gives 500 <
     * 1000 and returns without switching.
     */
    public final void loopNext() {
        long now = System.currentTimeMillis();

        if (now - lastLoopTime < 1000)
            return;
        lastLoopTime = now;

        switchImage();
    }

    /**
     * Uses the same 2000ms delay and 350ms length as the translate animations, so fading and
     * sliding run together.
     */
    public final Animation createAlphaAnimation(float fromAlpha, float toAlpha) {
        Animation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnim.setDuration(350);
        alphaAnim.setStartOffset(2000);
        alphaAnim.setInterpolator(new DecelerateInterpolator());
        return alphaAnim;
    }

    public final ImageView createImageView() {
        ImageView imageView = new ImageView(getContext());
        LayoutParams lps = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL);
        lps.setMargins(0, 0, 0, 0);
        imageView.setLayoutParams(lps);
        imageView.setBackgroundColor(0x00000000);
        return imageView;
    }

    /**
     * Hide goes from 0 of the parent's height to half the view's own height upward; show rises
     * from 70% of the parent's height down to its resting place.
     */
    public final Animation createTranslateAnimation(float startOffset, float endOffset) {
        // vertical start is relative to the parent, vertical end relative to the view itself
        Animation translateAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, startOffset,
                Animation.RELATIVE_TO_SELF, endOffset);
        translateAnim.setDuration(350);
        translateAnim.setStartOffset(2000);
        translateAnim.setInterpolator(new DecelerateInterpolator());
        return translateAnim;
    }

    public final void switchImage() {

        // With a single URL nothing animates, so the loop never starts.
        if (imgUrlList.size() == 1) {
            return;
        } else {
            // An even currentIndex sends the next image to imageView1 and an odd one to
            // imageView2. loadImage advances currentIndex, so the next call picks the other view.
            if (currentIndex % 2 == 0) {
                realIndex = loadImage(imageView1);
                imageView2.setAnimation(backAnimSet);
                imageView1.setAnimation(frontAnimSet);
                backAnimSet.start();
                frontAnimSet.start();
                // Both sets start together; bringChildToFront draws the incoming view above the
                // outgoing one.
                bringChildToFront(imageView1);
            } else {
                realIndex = loadImage(imageView2);
                imageView1.setAnimation(backAnimSet);
                imageView2.setAnimation(frontAnimSet);
                backAnimSet.start();
                frontAnimSet.start();
                bringChildToFront(imageView2);
            }

        }
    }

    /**
     * Takes the next URL, which advances currentIndex, then shows the placeholder or clears the
     * view and starts the Glide load. It returns the list position just before that URL and wraps
     * position 0 to the last index. With three URLs, index 0 returns 2 and index 2 returns 1. With
     * duplicate URLs indexOf finds the first copy, and a URL not in the list returns 0.
     */
    public final int loadImage(ImageView imageView) {
        String imageUrl = getNextUrl();
        if (defaultResId == -1) {
            imageView.setImageResource(0);
        } else {
            imageView.setImageResource(getDefaultResId());
        }
        Glide.with(this).load(imageUrl).apply(requestOptions).into(imageView);
        if (imgUrlList.indexOf(imageUrl) != -1) {
            return (imgUrlList.indexOf(imageUrl) - 1 < 0) ? imgUrlList.size() - 1 : imgUrlList.indexOf(imageUrl) - 1;
        } else return 0;
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns the URL at currentIndex modulo
     * the size, then increments currentIndex; size 3 with currentIndex 4 gives index 1 and leaves
     * currentIndex at 5.
     */
    private String getNextUrl() {
        if (isListEmpty(imgUrlList)) {
            return null;
        }
        return imgUrlList.get(currentIndex++ % imgUrlList.size());
    }


    public int getDefaultResId() {
        return defaultResId;
    }

    public void setDefaultResId(int defaultResId) {
        this.defaultResId = defaultResId;
    }

    public int realIndex = 0;

    /**
     * Updated by each switchImage from loadImage's return value; the first load in setImgUrlList
     * does not update it.
     */
    public int getRealIndexInList() {
        return realIndex;
    }

    public List<String> getUrlList() {
        return imgUrlList;
    }

    /**
     * Replaces the request options for loads started after this call. Zero or a negative radius
     * gives a circle crop and a positive radius gives rounded corners of that radius, both after
     * CenterInside and both using the current defaultResId.
     */
    public void setCorners(int radius) {
        if (radius <= 0) {
            requestOptions = new RequestOptions();
            requestOptions.placeholder(getDefaultResId()) //加载成功前显示的占位图
                    .transforms(new CenterInside(), new CircleCrop())
                    .error(getDefaultResId());
        } else {
            requestOptions = new RequestOptions();
            requestOptions.placeholder(getDefaultResId()) //加载成功前显示的占位图
                    .transform(new CenterInside(), new RoundedCornersTransformation(radius, 0))
                    .error(getDefaultResId());
        }
    }

    public void setImgUrlList(List<String> imgUrlList, int indexInList) {
        // Copies the argument before clearing the stored list, so passing the very list that
        // getUrlList returns does not empty it.
        List<String> urls = new ArrayList<>(imgUrlList);
        this.imgUrlList.clear();
        this.imgUrlList.addAll(urls);
        // An index outside the list starts the loop from 0.
        if (indexInList >= 0 && indexInList < imgUrlList.size()) {
            currentIndex = indexInList;
        } else {
            currentIndex = 0;
        }
        // Clears the animations and detaches the views from a previous call, so the new pair
        // starts with no leftover state.
        if (getChildCount() >= 1) {
            imageView2.clearAnimation();
            imageView1.clearAnimation();
            removeView(imageView1);
            removeView(imageView2);
            removeAllViews();
            // Without a parent the cast result is null, so this step is skipped.
            ViewGroup parent = (ViewGroup) this.getParent();
            if (parent != null) {
                parent.removeView(imageView1);
                parent.removeView(imageView2);
            }
            imageView1 = null;
            imageView2 = null;
        }
        imageView1 = createImageView();
        imageView2 = createImageView();
        addView(imageView1);
        addView(imageView2);
        // The first image goes into the view that matches the parity of currentIndex, and
        // currentIndex then advances. Starting at 0, URL 0 goes into imageView1 and currentIndex
        // becomes 1, so switchImage loads URL 1 into imageView2 and animates it in after the 2s
        // delay.
        if (currentIndex % 2 == 0) {
            loadImage(imageView1);
        } else {
            loadImage(imageView2);

        }
        stopped = false;
        switchImage();
    }

    /**
     * stopped is set first so that no animation-end callback starts another switch. Both
     * animations are then cleared. When currentIndex is even imageView2 is removed and imageView1
     * stays; when it is odd the reverse happens.
     */
    public void stopLoopIng() {
        stopped = true;
        if (getChildCount() >= 1) {
            imageView2.clearAnimation();
            imageView1.clearAnimation();
            if (currentIndex % 2 == 0) {
                removeView(imageView2);
            } else {
                removeView(imageView1);
            }

        }
    }
}
