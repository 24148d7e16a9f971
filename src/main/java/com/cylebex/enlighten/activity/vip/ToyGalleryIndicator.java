/*
 * Shows a row of up to five colored tabs above a content panel whose color, description, image and
 * optional intro video follow the selected tab. setupIndicator builds the tab views once. onClick
 * restyles the new and old tabs through updateTabStyle and resetTabStyle, notifies the
 * OnTabChangedListener and returns the video area to cover plus play button. Playback starts from
 * the play button, possibly after a mobile-data dialog. The player listener saves per-tab
 * positions in videoPositions, restores them on the next start, toggles a title bar in the host
 * activity and sends analytics events tagged with pageName and the selected tab's name.
 */
package com.cylebex.enlighten.activity.vip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.bean.MagfBuildingGuideInfo;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.ExceptionUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.NetworkUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.MDTextView;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;
import com.cylebex.enlighten.view.ToyGalleryResp;

import java.util.ArrayList;
import java.util.List;

import tcking.github.com.giraffeplayer2.DefaultPlayerListener;
import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.VideoView;

public class ToyGalleryIndicator extends LinearLayout implements View.OnClickListener {

    private static final int cornerRadius = ScreenUtils.dp2px(14);
    private static final int tabPaddingTop = ScreenUtils.dp2px(5);

    /**
     * Both widths are set in onMeasure, so tab views created before the first measure pass get
     * width 0.
     */
    private int unselectedTabWidth;
    private int selectedTabWidth;
    /**
     * Holds every tab passed to setupIndicator, even beyond the five shown; view index i always
     * shows tabs.get(i).
     */
    private List<ToyGalleryResp.Tab> tabs;
    private int selectedIndex = 0;
    /**
     * Saved playback position per tab index, as later passed to seekTo; a missing key reads as 0
     * through SparseIntArray.get.
     */
    private SparseIntArray videoPositions;
    /**
     * Set when the video completes and cleared on every tab switch; it lets the next start rewind
     * to 0 when no position is saved.
     */
    private boolean restartOnStart;

    @BindView(R.id.indicatorLl)
    LinearLayout mIndicatorLl;
    @BindView(R.id.tabContentCl)
    ConstraintLayout mTabContentCl;
    @BindView(R.id.tabDescTxt)
    TextView mTabDesc;
    @BindView(R.id.tabImg)
    SimpleDraweeView mTabImg;
    @BindView(R.id.tabVideoView)
    VideoView mVideoView;
    @BindView(R.id.videoPlayBtn)
    IconFontTextView mVideoPlayBtn;
    @BindView(R.id.videoCoverImg)
    SimpleDraweeView mVideoCoverImg;
    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;

    private DefaultPlayerListener playerListener;
    private MobileFlowNotifyDialog mobileFlowDialog;
    private View titleRootView;

    private OnTabChangedListener tabChangeListener;

    /**
     * Page name attached to every analytics event sent from the player listener.
     */
    private String pageName;

    public ToyGalleryIndicator(Context context) {
        this(context, null);
    }

    public ToyGalleryIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToyGalleryIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    private void init() {
        tabs = new ArrayList<>();
        // The layout is attached to this view first, and ButterKnife.bind must follow so the
        // @BindView fields find their ids; the player listener is built before any showIntroVideo
        // call needs it.
        LayoutInflater.from(getContext()).inflate(R.layout.indicator_toy_gallery, this, true);
        ButterKnife.bind(this);
        videoPositions = new SparseIntArray(5);
        initPlayerListener();

        // Rounds the video's corners with the same radius as the tabs; outline clipping exists
        // only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mVideoView.setOutlineProvider(new TextureVideoViewOutlineProvider(cornerRadius));
            mVideoView.setClipToOutline(true);
        }
    }

    private void showIntroVideo(MagfBuildingGuideInfo.Video introduceVideo, String tabColor) {
        flVideoContainer.setVisibility(VISIBLE);
        // Plays only the first PlayInfo entry; the caller checks that the list is non-empty.
        final MagfBuildingGuideInfo.PlayInfo vinfo = introduceVideo.getPlayInfo().get(0);

        mVideoView.setVideoPath(vinfo.getUrl());

        // The player's own cover and the separate mVideoCoverImg show the same image;
        // mVideoCoverImg stays on top with the play button until toPlayVideo hides them.
        if (mVideoView.getCoverView() != null) {
            mVideoView.getCoverView().setScaleType(ImageView.ScaleType.FIT_XY);
            mVideoView.getCoverView().setImageURI(introduceVideo.getCover());
        }

        if (mVideoView.getVideoInfo() != null) {
            mVideoView.getVideoInfo().setCurrentVideoAsCover(true);
            mVideoView.getVideoInfo().setPortraitWhenFullScreen(true);
            mVideoView.getVideoInfo().setBgColor(Util.parseColor(tabColor));
        }

        if (mVideoView.getPlayer() != null) {
            mVideoView.getPlayer().aspectRatio(1);
        }

        mVideoView.setPlayerListener(playerListener);

        mVideoCoverImg.setVisibility(VISIBLE);
        FrescoUtils.setImageUrl(mVideoCoverImg, introduceVideo.getCover());
        mVideoPlayBtn.setVisibility(VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The row holds four unselected tabs, one selected tab 50 px wider, and the last tab's 1dp
        // left margin. Example: 1053 px wide with 1dp = 3 px gives (1053 - 3 - 50) / 5 = 200 and
        // 250, and 4 × 200 + 250 + 3 = 1053.
        unselectedTabWidth = (getMeasuredWidth() - ScreenUtils.dp2px(1) - 50) / 5;
        selectedTabWidth = unselectedTabWidth + 50;
    }

    public void setupIndicator(List<ToyGalleryResp.Tab> pageInfo, int position) {
        // Runs only while the row is empty, so later calls are ignored even with new data; a null
        // or empty list does nothing.
        if (mIndicatorLl.getChildCount() == 0 && pageInfo != null && pageInfo.size() > 0) {
            mIndicatorLl.removeAllViews();
            tabs.clear();
            tabs.addAll(pageInfo);
            // At most five tabs are shown, and the last one shown gets the separate last-tab
            // style. Example: seven tabs give lessonTabCount 4, normal views for tabs 0 to 3 and
            // the last-style view for tab 4; a single tab gives 0, so only the last-style view is
            // built.
            final int lessonTabCount = Math.min(pageInfo.size(), 5) - 1;
            for (int i = 0; i < lessonTabCount; i++) {
                final ToyGalleryResp.Tab tab = pageInfo.get(i);
                final TextView textView = createTabView(tab.name, tab.bkColor, false, i);
                mIndicatorLl.addView(textView);
            }

            final ToyGalleryResp.Tab lastTab = pageInfo.get(lessonTabCount);
            final TextView lastTextView = createTabView(lastTab.name, lastTab.bkColor, true, lessonTabCount);
            mIndicatorLl.addView(lastTextView);
            // position must be the index of one of the views just added, since updateTabStyle
            // looks that view up by index.
            selectedIndex = position;
            updateTabStyle(selectedIndex);
        }
    }

    private void updateTabStyle(int index) {
        final ToyGalleryResp.Tab tab = tabs.get(index);
        final TextView textView = (TextView) mIndicatorLl.getChildAt(index);
        // The last tab keeps its 14sp text; the others grow to 22sp while selected.
        if (index != mIndicatorLl.getChildCount() - 1) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        lp.width = selectedTabWidth;
        textView.setLayoutParams(lp);
        // Full opacity marks the selected tab; unselected tabs use alpha 127.
        final GradientDrawable drawable = (GradientDrawable) textView.getBackground();
        drawable.setAlpha(255);
        textView.setBackground(drawable);
        GradientDrawable contentDrawable = (GradientDrawable) mTabContentCl.getBackground();
        // The panel color comes from the tag set in createTabView, not from the Tab object.
        String bkColor = (String) textView.getTag(R.id.tag_color);
        contentDrawable.setColor(Util.parseColor(bkColor));
        mTabContentCl.setBackground(contentDrawable);
        mTabDesc.setText(tab.subTitle);
        FrescoUtils.setImageUrl(mTabImg, tab.img);

        // Only tabs with at least one PlayInfo entry load a video here; onClick sets the
        // container's visibility again on every switch.
        if (tab.introduceVideo != null && tab.introduceVideo.getPlayInfo() != null &&
                tab.introduceVideo.getPlayInfo().size() > 0) {
            // show video
            showIntroVideo(tab.introduceVideo, bkColor);
        }
    }

    private void resetTabStyle(int index) {
        final TextView textView = (TextView) mIndicatorLl.getChildAt(index);
        // Mirrors updateTabStyle: the last tab never changed size, so only the others go back to
        // 16sp.
        if (index != mIndicatorLl.getChildCount() - 1) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        lp.width = unselectedTabWidth;
        textView.setLayoutParams(lp);
        final GradientDrawable drawable = (GradientDrawable) textView.getBackground();
        drawable.setAlpha(127);
        textView.setBackground(drawable);
    }

    /**
     * Builds one tab. The last tab is a plain bold TextView with a 1dp left margin and 14sp text;
     * the others use MDTextView at 16sp. Each tab starts unselected, with width unselectedTabWidth
     * and a half-alpha rounded background in its own color.
     */
    private TextView createTabView(String name, String bkColor, boolean isLast, int position) {
        final TextView textView;
        if (isLast) {
            textView = new TextView(getContext());
            textView.setIncludeFontPadding(false);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            LayoutParams lp = new LayoutParams(unselectedTabWidth, LayoutParams.MATCH_PARENT);
            lp.leftMargin = ScreenUtils.dp2px(1);
            textView.setLayoutParams(lp);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            textView = new MDTextView(getContext());
            LayoutParams lp = new LayoutParams(unselectedTabWidth, LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(lp);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        textView.setTextColor(Color.WHITE);
        textView.setText(name);
        textView.setPadding(0, tabPaddingTop, 0, 0);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(Util.parseColor(bkColor));
        drawable.setAlpha(127);
        textView.setGravity(Gravity.TOP | Gravity.CENTER);
        textView.setBackground(drawable);
        // onClick and updateTabStyle read these tags back to get the tab's index and color.
        textView.setTag(R.id.tag_color, bkColor);
        textView.setTag(R.id.tag_index, position);
        textView.setOnClickListener(this);

        return textView;
    }

    /**
     * Pauses the audio controller if it is playing and calls cancelAll on Notifier. This runs when
     * the play button is tapped and again whenever the video starts.
     */
    private void pauseAllMedia() {
        if (AudioController.get().isPlay()) {
            //audio
            AudioController.get().onPause();
        }

        Notifier.get().cancelAll();
    }

    @OnClick(R.id.videoPlayBtn)
    public void toPlayVideo(View view) {
        pauseAllMedia();

        // The dialog appears first only when the device is on mobile data, mobile playback is not
        // enabled in Preferences, and MobileFlowNotifyDialog's tip flag is set.
        final boolean showMobileNotify = NetworkUtils.isActiveNetworkMobile(getContext().getApplicationContext())
                && !Preferences.enableMobileNetworkPlay() && MobileFlowNotifyDialog.isMobileFlowTip();
        if (showMobileNotify) {
            if (mobileFlowDialog == null) {
                mobileFlowDialog = new MobileFlowNotifyDialog(getContext());
            }
            // The dialog is created once and reused. Only onYes starts playback; closing or
            // declining leaves the cover and play button showing.
            mobileFlowDialog.show(new MobileFlowNotifyDialog.VideoNotifyListener() {
                @Override
                public void onYes() {
                    super.onYes();
                    mVideoCoverImg.setVisibility(GONE);
                    mVideoPlayBtn.setVisibility(GONE);
                    mVideoView.setVisibility(VISIBLE);
                    if (mVideoView.getPlayer() != null) {
                        mVideoView.getPlayer().start();
                    }
                }

                @Override
                public void onClose() {

                }

                @Override
                public void onNo() {

                }
            }, 0);
        } else {
            mVideoCoverImg.setVisibility(GONE);
            mVideoPlayBtn.setVisibility(GONE);
            mVideoView.setVisibility(VISIBLE);
            if (mVideoView.getPlayer() != null) {
                mVideoView.getPlayer().start();
            }
        }


    }

    @Override
    public void onClick(View v) {
        // The index comes from the tag set in createTabView; tapping the already selected tab does
        // nothing.
        final int index = (int) v.getTag(R.id.tag_index);
        if (selectedIndex == index) {
            return;
        }
        if (mVideoView.getPlayer() != null && mVideoView.getPlayer().isPlaying()) {
            mVideoView.getPlayer().pause();
        }

        // The new tab is styled before the old one is reset; the two indexes differ, so neither
        // step undoes the other.
        updateTabStyle(index);
        resetTabStyle(selectedIndex);

        // The container shows only for a non-last tab that has an introduceVideo; the last tab
        // always hides it, even if showIntroVideo made it visible.
        if (index != mIndicatorLl.getChildCount() - 1) {
            if (tabs.get(index).introduceVideo != null) {
                flVideoContainer.setVisibility(VISIBLE);
            } else {
                flVideoContainer.setVisibility(GONE);
            }
        } else {
            flVideoContainer.setVisibility(GONE);
        }
        // Listeners receive the old index because selectedIndex is updated only after this call.
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(selectedIndex, index);
        }
        // Each switch returns the video area to the cover and play button, and INVISIBLE keeps the
        // video view's layout space. restartOnStart is cleared so a completion on the previous tab
        // does not force a rewind on this one.
        restartOnStart = false;
        selectedIndex = index;
        mVideoView.setVisibility(INVISIBLE);
        mVideoCoverImg.setVisibility(VISIBLE);
        mVideoPlayBtn.setVisibility(VISIBLE);
    }

    public VideoView getVideoView() {
        return mVideoView;
    }

    /**
     * Returns the field itself, so callers see and change the saved positions directly.
     */
    public SparseIntArray getVideoPosition() {
        return videoPositions;
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        tabChangeListener = listener;
    }

    public interface OnTabChangedListener {
        void onTabChanged(int oldTab, int newTab);
    }

    /**
     * Looks up fl_title in the host Activity once and caches it. Returns false when the context is
     * not an Activity or the view is missing, and callers then skip all title changes.
     */
    private boolean getTitleRootView() {
        if (titleRootView == null && getContext() instanceof Activity) {
            titleRootView = ((Activity) getContext()).findViewById(R.id.fl_title);
        }
        return titleRootView != null;
    }

    private void initPlayerListener() {
        playerListener = new DefaultPlayerListener() {
            @Override
            public boolean onError(GiraffePlayer player, int what, int extra) {
                // Records the error codes, then keeps the default listener's return value.
                ExceptionUtils.dumpExceptionToSDCard(what, "extra = " + extra);
                return super.onError(player, what, extra);
            }

            @Override
            public void onDisplayModelChange(int oldModel, int newModel) {
                super.onDisplayModelChange(oldModel, newModel);
                // The title bar is hidden in display model 0 and shown otherwise, and a click on
                // it toggles full screen. A change to model 1 also logs a ClickFullScreen event
                // for the selected tab.
                if (getTitleRootView()) {
                    titleRootView.setVisibility(newModel == 0 ? View.GONE : View.VISIBLE);
                    titleRootView.setOnClickListener((v) -> {
                        if (mVideoView != null && mVideoView.getPlayer() != null) {
                            mVideoView.getPlayer().toggleFullScreen();
                        }
                    });
                }
                if (newModel == 1) {
                    BuryDataManager.getInstance().eventUb(pageName, "ClickFullScreen", "TabName", tabs.get(selectedIndex).name);
                }
            }

            @Override
            public void needShow(boolean need) {
                super.needShow(need);
                // Title visibility follows the player's need-show flag only while the display
                // model is 1.
                if (mVideoView != null && mVideoView.getPlayer() != null && mVideoView.getPlayer().getDisplayModel() == 1 && getTitleRootView()) {
                    titleRootView.setVisibility(need ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void seekTo(int ms) {
                super.seekTo(ms);
                // Sends a DragProgress event with the tab name and the seek target as parallel key
                // and value lists.
                List<String> keys = new ArrayList<>();
                List<String> values = new ArrayList<>();
                keys.add("TabName");
                keys.add("Time");
                values.add(tabs.get(selectedIndex).name);
                values.add(String.valueOf(ms));
                BuryDataManager.getInstance().eventUb(pageName, "DragProgress", keys, values);
            }

            @Override
            public void onStart(GiraffePlayer player) {
                super.onStart(player);
                BuryDataManager.getInstance().eventUb(pageName, "ClickPlayIntroVideo", "TabName", tabs.get(selectedIndex).name);
                // After a 1 s delay, a saved position larger than the current one is restored.
                // Example: paused at 12000 on this tab, switched away and back, the next start
                // jumps to 12000. With nothing saved, the player rewinds to 0 only after a
                // completion on this same tab.
                mVideoView.postDelayed(() -> {
                    int videoPosition = videoPositions.get(selectedIndex);
                    if (videoPosition > 0) {
                        if (videoPosition > mVideoView.getPlayer().getCurrentPosition()) {
                            mVideoView.getPlayer().seekTo(videoPosition);
                        }
                        return;
                    }
                    if (restartOnStart) {
                        mVideoView.getPlayer().seekTo(0);
                    }
                }, 1_000);

                // Other media is paused every time the video starts, including starts that did not
                // come from toPlayVideo.
                pauseAllMedia();
            }

            @Override
            public void onPause(GiraffePlayer player) {
                super.onPause(player);
                // Saving the position on pause lets a later start on the same tab resume from
                // here.
                videoPositions.put(selectedIndex, mVideoView.getPlayer().getCurrentPosition());
                BuryDataManager.getInstance().eventUb(pageName, "ClickPauseIntroVideo", "TabName", tabs.get(selectedIndex).name);
            }

            @Override
            public void onCompletion(GiraffePlayer player) {
                super.onCompletion(player);
                // Zeroing the saved position makes the delayed check in onStart fall through to
                // the restartOnStart rewind.
                videoPositions.put(selectedIndex, 0);
                restartOnStart = true;
            }
        };
    }


    /**
     * Clips a view to a rounded rectangle covering its current full size with the given radius;
     * init pairs it with setClipToOutline.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static class TextureVideoViewOutlineProvider extends ViewOutlineProvider {
        private float radius;

        public TextureVideoViewOutlineProvider(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            outline.setRoundRect(rect, radius);
        }
    }
}
