/*
 * Shows one theme's lessons as swipeable pages over two stacked background images that cross-fade
 * and slide vertically as the user swipes. onCreate binds the views, injects and attaches the
 * presenter, reads the theme id from the intent, installs an empty adapter and a page-change
 * listener, and requests the theme last. getThemeInfosByIdSuccess then fills the adapter, the
 * headers and the first background. The adapter stores each page's background bitmap in
 * bitmapCache as it loads, and the scroll callbacks read that cache to feed the two image layers.
 * Page clicks log an event and open a music or creations screen by item type, and onResume and
 * onPause time the visit.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CmThemeInfo;
import com.cylebex.enlighten.mvp.contract.GetThemeInfosContract;
import com.cylebex.enlighten.mvp.presenter.GetThemeInfosPresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.MDTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 课程专辑详情页
 */
public class ClassicalThemeDetailActivity extends BaseActivity implements GetThemeInfosContract.View {
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.ztv_theme)
    ZhTextView ztvTheme;
    @BindView(R.id.mtv_en_theme)
    MDTextView mtvEnTheme;
    @BindView(R.id.theme_pager)
    ViewPager themePager;
    /**
     * Layer holding currentPage's background; it trades views with sdvTarget after each page
     * change, so this field does not always refer to the view with id sdv_current.
     */
    @BindView(R.id.sdv_current)
    ImageView sdvCurrent;
    /**
     * Layer that fades in with the neighbouring page's background during a swipe; it is fully
     * transparent whenever the pager is idle.
     */
    @BindView(R.id.sdv_target)
    ImageView sdvTarget;
    @BindView(R.id.iv_classical_note)
    ImageView ivSymbol;
    @Inject
    public GetThemeInfosPresenter presenter;
    public ThemePagerAdapter pagerAdapter;
    public String themeId;
    /**
     * Set by onPageSelected and cleared when a drag starts; tells the idle or next-drag handler
     * whether the two layers must trade roles.
     */
    public boolean swapImages = false;
    /**
     * Page whose background sits on sdvCurrent; it is copied from lastPage only when scrolling
     * goes idle or a new drag interrupts, so it lags onPageSelected during a scroll.
     */
    public int currentPage = 0;
    public int lastPage = 0;
    /**
     * True once the last scroll reached idle; a drag that starts while it is false first completes
     * the unfinished transition.
     */
    public boolean settled = true;
    public CmThemeInfo themeInfo;
    public String themeTitle;
    /**
     * Set when a music lesson is opened from this screen.
     */
    public boolean musicOpened = false;

    /**
     * The id travels under the "themeId" extra, which onCreate reads back with the same key.
     */
    public static void start(Context context, String themeId) {
        Intent intent = new Intent(context, ClassicalThemeDetailActivity.class);
        intent.putExtra("themeId", themeId);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void getThemeInfosByIdSuccess(CmThemeInfo data) {
        // Kept so the share action can pass the theme title later.
        themeInfo = data;
        List<CmThemeInfo.Item> list = data.list;
        // The first background goes straight onto sdvCurrent because currentPage starts at 0 and
        // no scroll event has filled the layer yet.
        if (list != null && list.size() > 0) {
            GlideImageLoader.loadBitmapForUrlDiskSource(themeInfo.list.get(0).bgCover, new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap bitmap) {
                    sdvCurrent.setImageBitmap(bitmap);
                }

                @Override
                public void onException(Exception e) {
                }
            });
        }
        // A null list is accepted here: setItems turns it into an empty list, giving zero pages.
        pagerAdapter.setItems(themeInfo.list);
        ztvTheme.setText(data.title);
        mtvEnTheme.setText(data.subtitle);

        GlideImageLoader.loadBitmapForUrlDiskSource(data.symbol, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                ivSymbol.setImageBitmap(bitmap);
            }

            @Override
            public void onException(Exception e) {

            }
        });

        themeTitle = data.title;
        // 进入主题
        BuryDataManager.getInstance().screenUb(getPageName(), "ThemeName", data.title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classical_theme_detail);
        ButterKnife.bind(this);
        // Injection must precede attachView, since the presenter field stays null until this call.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);

        themeId = getIntent().getStringExtra("themeId");

        // Starts with null items, so getCount is 0 until the theme arrives.
        pagerAdapter = new ThemePagerAdapter(null);
        themePager.setAdapter(pagerAdapter);
        themePager.setPageMargin(ScreenUtils.dp2px(20));
        // 预加载
        GlideImageLoader.loadBitmapForUrlDiskSource(Preferences.getPersonAvatar(), null);

        themePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    settled = true;
                    // Commits the page recorded by onPageSelected once motion has fully stopped.
                    currentPage = lastPage;
                    // After a completed page change the layer that faded in now shows the new
                    // page, so it becomes the current layer.
                    if (swapImages) {
                        ImageView temp = sdvTarget;
                        sdvTarget = sdvCurrent;
                        sdvCurrent = temp;
                    }
                    // 滑动结束后重置
                    sdvCurrent.setAlpha(1.0f);
                    sdvTarget.setAlpha(0.0f);
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // A new drag clears the selection flag. If the previous scroll never reached
                    // idle, for example a drag during a fling, that transition is finished here so
                    // the layers match lastPage before the new scroll starts; they swap only if a
                    // page was selected.
                    if (!settled) {
                        currentPage = lastPage;
                        if (swapImages) {
                            ImageView temp = sdvTarget;
                            sdvTarget = sdvCurrent;
                            sdvCurrent = temp;
                        }
                        sdvCurrent.setAlpha(1.0f);
                        sdvTarget.setAlpha(0.0f);
                    }
                    swapImages = false;
                    settled = false;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Forward swipe: position is the current page and the offset grows from 0 to 1.
                // For example, at 0.25 the target layer has alpha 0.25 and the current layer 0.75.
                if (currentPage == position) {
                    setParallaxOffset(sdvTarget, positionOffset);
                    setParallaxOffset(sdvCurrent, 1 - positionOffset);

                    // The cache may not hold the bitmap yet; the layer then keeps whatever image
                    // it already had.
                    Bitmap bitmapCurrent = pagerAdapter.bitmapCache.get(currentPage);
                    if (bitmapCurrent != null) {
                        sdvCurrent.setImageBitmap(bitmapCurrent);
                    }
                    Bitmap bitmapPre = pagerAdapter.bitmapCache.get(currentPage + 1);
                    if (bitmapPre != null) {
                        sdvTarget.setImageBitmap(bitmapPre);
                    }
                } else if (position == currentPage - 1) {
                    setParallaxOffset(sdvCurrent, positionOffset);
                    setParallaxOffset(sdvTarget, 1 - positionOffset);
                    Bitmap bitmapCurrent = pagerAdapter.bitmapCache.get(currentPage);
                    if (bitmapCurrent != null) {
                        sdvCurrent.setImageBitmap(bitmapCurrent);
                    }
                    Bitmap bitmapPre = pagerAdapter.bitmapCache.get(currentPage - 1);
                    if (bitmapPre != null) {
                        sdvTarget.setImageBitmap(bitmapPre);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Fires before the scroll ends; the choice is only recorded here and applied when
                // the pager goes idle or the next drag starts.
                lastPage = position;
                swapImages = true;
            }
        });

        // Sent after the adapter and listener exist, so the success callback can fill them.
        addRequest(presenter.getThemeInfosById(themeId));
    }

    @Override
    public void onPause() {
        // pageStartTime is set in onResume, so this reports the visible time in milliseconds
        // before the superclass pauses.
        long endTime = System.currentTimeMillis();
        long l = endTime - pageStartTime;
        BuryDataManager.getInstance().screenUb(l, getPageName());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        pageStartTime = System.currentTimeMillis();
    }

    @Override
    public String getPageName() {
        return "ClassicTheme";
    }

    /**
     * Inflates one lesson card per page and caches each page's background bitmap by position for
     * the parallax layers.
     */
    public class ThemePagerAdapter extends PagerAdapter {

        public List<CmThemeInfo.Item> items;
        /**
         * Filled asynchronously when background loads finish; entries are only added, and setItems
         * does not clear them.
         */
        public Map<Integer, Bitmap> bitmapCache = new HashMap<>();

        public ThemePagerAdapter(List<CmThemeInfo.Item> items) {
            this.items = items;
        }

        public void setItems(List<CmThemeInfo.Item> items) {
            // Copies into a new list, so later changes to the caller's list do not alter the
            // pages.
            this.items = new ArrayList<>();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the inflated card view itself.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View item = getLayoutInflater().inflate(R.layout.layout_classical_music_pager_item, container, false);
            ZhTextView tvTitle = item.findViewById(R.id.tv_title);
            MDTextView tvEnTitle = item.findViewById(R.id.tv_en_title);
            SimpleDraweeView sdvIcon = item.findViewById(R.id.sdv_icon);
            IconFontTextView iftShare = item.findViewById(R.id.ift_share);

            if (items != null) {
                CmThemeInfo.Item d = items.get(position);
                tvTitle.setText(d.title);
                tvEnTitle.setText(d.subtitle);
                FrescoUtils.setImageUrl(sdvIcon, d.cover, false, ScreenUtils.dp2px(110), ScreenUtils.dp2px(110));
                GlideImageLoader.loadBitmapForUrlDiskSource(d.bgCover, new GlideImageLoader.ImageLoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        // The callback captures this page's position, so the bitmap is cached
                        // under the index the scroll handler looks up.
                        bitmapCache.put(position, bitmap);
                    }

                    @Override
                    public void onException(Exception e) {

                    }
                });
                // INVISIBLE hides the share icon for creations while keeping its layout space.
                if ("creations".equals(d.type)) {
                    iftShare.setVisibility(View.INVISIBLE);
                } else {
                    iftShare.setVisibility(View.VISIBLE);
                }
                bindClickListeners(item, d);

                // 预加载
                if (d.share != null) {
                    GlideImageLoader.loadBitmapForUrlDiskSource(d.share.shareBgCover, null);
                    GlideImageLoader.loadBitmapForUrlDiskSource(d.share.qrcode, null);
                }
            }

            // Inserted at index 0; ViewPager positions its children itself, so index order does
            // not set page order.
            container.addView(item, 0);
            return item;
        }

        /**
         * A tap on the card and a tap on the icon both lead to dispatchItemClick but log different
         * event names; the share icon opens the share screen.
         */
        public final void bindClickListeners(View view, CmThemeInfo.Item item) {
            view.findViewById(R.id.ift_share).setOnClickListener(v -> onShareClicked(item, v));
            view.setOnClickListener(v -> onStudyClicked(item, v));
            view.findViewById(R.id.sdv_icon).setOnClickListener(v -> onPicClicked(item, v));
        }

        private void onShareClicked(CmThemeInfo.Item item, View view) {
            List<String> keys = new ArrayList<>(2);
            List<String> values = new ArrayList<>(2);
            keys.add("ThemeName");
            values.add(themeTitle);
            keys.add("LessonName");
            values.add(item.title);
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickShare", keys, values);
            ThemeShareActivity.start(ClassicalThemeDetailActivity.this, item.share, item.cover, themeInfo.title, item.title, item.subtitle);
        }

        private void onStudyClicked(CmThemeInfo.Item item, View view) {
            List<String> keys = new ArrayList<>(2);
            List<String> values = new ArrayList<>(2);
            keys.add("ThemeName");
            values.add(themeTitle);
            keys.add("LessonName");
            values.add(item.title);
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", keys, values);
            dispatchItemClick(item);
        }

        private void onPicClicked(CmThemeInfo.Item item, View view) {
            List<String> keys = new ArrayList<>(2);
            List<String> values = new ArrayList<>(2);
            keys.add("ThemeName");
            values.add(themeTitle);
            keys.add("LessonName");
            values.add(item.title);
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickPic", keys, values);
            dispatchItemClick(item);
        }
    }

    /**
     * Types other than "music" and "creations" do nothing.
     */
    public final void dispatchItemClick(CmThemeInfo.Item item) {
        if ("music".equals(item.type)) {
            musicOpened = true;
            MusicDetailActivity.start(this, themeId, item._id, item.title, item.subtitle, item.cover, item.backgroundColor);
        } else if ("creations".equals(item.type)) {
            CreationDetailActivity.start(this, item.title, item.videos);
        }
    }

    /**
     * Alpha equals the offset, and the top margin moves the layer up by up to 30dp; the cast
     * requires the view's parent to be a FrameLayout.
     */
    public final void setParallaxOffset(ImageView view, float positionOffset) {
        view.setAlpha(positionOffset);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // For example, if dp2px(30) returns 90, an offset of 0.5 gives a top margin of -45.
        layoutParams.topMargin = (int) (-ScreenUtils.dp2px(30) * positionOffset);
        view.setLayoutParams(layoutParams);
    }
}
