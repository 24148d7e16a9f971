// Stand-in for ImageWatcher (not served by the registry): only the members this app calls.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen black viewer for a group of pictures: swipe between them, tap to close, long
 * press to hear which picture was pressed. The pictures are loaded by the app's Loader.
 */
public class ImageWatcher extends FrameLayout {
    private final ViewPager pager;
    private final TextView indexText;
    private final List<Uri> urls = new ArrayList<>();
    private Loader loader;
    private OnPictureLongPressListener longPressListener;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexText = new TextView(context);
        indexText.setTextColor(Color.WHITE);
        indexText.setTextSize(16);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(indexText, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        setVisibility(View.GONE);
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        longPressListener = listener;
    }

    /** Opens the group at the picture i that was clicked; urlList holds the group's pictures in order. */
    public void show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        urls.clear();
        if (urlList != null) urls.addAll(urlList);
        if (urls.isEmpty()) return;
        int index = imageGroupList == null ? -1 : imageGroupList.indexOfValue(i);
        index = Math.max(0, Math.min(index, urls.size() - 1));
        pager.setAdapter(new PicturesAdapter());
        pager.setCurrentItem(index, false);
        showIndex(index);
        setVisibility(View.VISIBLE);
        bringToFront();
    }

    private void showIndex(int position) {
        indexText.setText(urls.size() > 1 ? (position + 1) + " / " + urls.size() : "");
    }

    /** Closes the viewer if it is open; true when it was. */
    public boolean handleBackPressed() {
        if (getVisibility() != View.VISIBLE) return false;
        // Closes at once and drops the pages. ImageWatcher instead animates the picture back to
        // the thumbnail it was opened from.
        setVisibility(View.GONE);
        pager.setAdapter(null);
        return true;
    }

    private class PicturesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Each page is a plain fitted ImageView, so a picture here cannot be pinched, zoomed
            // or dragged away. ImageWatcher supports those gestures on its pictures.
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            final Uri uri = urls.get(position);
            imageView.setOnClickListener(v -> handleBackPressed());
            imageView.setOnLongClickListener(v -> {
                if (longPressListener != null) longPressListener.onPictureLongPress(imageView, uri, position);
                return true;
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (loader != null) {
                loader.load(container.getContext(), uri, new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (placeholder != null) imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (errorDrawable != null) imageView.setImageDrawable(errorDrawable);
                    }
                });
            }
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** Loads one picture for the viewer. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    /** Where a Loader reports the picture, its placeholder or its failure. */
    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    /** Told which picture was long-pressed. */
    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }
}
