/*
 * Shows a reading course as a horizontal thumbnail strip (rvBook) kept in step with a full-page
 * ViewPager, and plays video pages through one shared VideoPlayerView that is moved from page to
 * page. The list is requested from BookPresenter after the first window focus gives the pager a
 * height. getBookListSuccess fills bookList with a blank entry at each end and pageList with the
 * same items unpadded, so strip index = page index + 1 throughout. Tapping a thumbnail moves the
 * pager, and the pager's onPageSelected moves the strip highlight, reattaches the player and
 * updates the title. EventBus messages pause the video or mark a book as punched. Taps on a page
 * open an ad link or the book detail, and may record the last opened book in Preferences.
 */
package com.cylebex.enlighten.activity.courses.read;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CustomerServiceAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.BookDataInfo;
import com.cylebex.enlighten.bean.BookInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.mvp.contract.BookContract;
import com.cylebex.enlighten.mvp.presenter.BookPresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.RoundedCornersTransform;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.ScrollSpeedLinearLayoutManger;
import com.cylebex.videoplayer.BackType;
import com.cylebex.videoplayer.DefaultPlayerControllerListener;
import com.cylebex.videoplayer.PlayerModel;
import com.cylebex.videoplayer.VideoPlayerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadListActivity extends BaseActivity implements BookContract.View {

    /**
     * Launches the screen with no extras, so the "source" check in onCreate finds no push source
     * and logs nothing.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ReadListActivity.class);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    /**
     * Injected in onCreate by the base component; it must be set before attachView and before
     * getBookList is requested.
     */
    @Inject
    BookPresenter bookPresenter;

    @BindView(R.id.iv_mask)
    ImageView ivMask;
    @BindView(R.id.iv_task)
    View ivTask;
    @BindView(R.id.tv_book_title)
    TextView tvBookTitle;
    @BindView(R.id.v_color)
    View vColor;
    @BindView(R.id.rv_book)
    RecyclerView rvBook;
    @BindView(R.id.vp_book)
    ViewPager vpBook;
    @BindView(R.id.layout_customer_service)
    View layoutCustomerService;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private CommonAdapter<BookInfo> bookAdapter;
    private BookPagerAdapter pagerAdapter;

    private LinearLayoutManager layoutManager;

    /**
     * Strip data: the fetched items with a "blank" entry added at each end, so strip index = page
     * index + 1.
     */
    private List<BookInfo> bookList = new ArrayList<>();
    /**
     * Pager data: the same BookInfo objects as bookList without the blanks, so a punchStatus set
     * through one list is seen by the other.
     */
    private List<BookInfo> pageList = new ArrayList<>();
    /**
     * Index into bookList, not pageList, of the selected entry; the pager shows item currentIndex
     * - 1.
     */
    private int currentIndex;
    /**
     * True only when the server gave no today index; in that case opening a book saves it in
     * Preferences so the next load can restore it.
     */
    private boolean saveLastBookEnabled;
    /**
     * Pager height captured on the first focus; zero means the pager adapter and list request have
     * not run yet. Book cover sizes in instantiateItem are derived from it.
     */
    private int pagerHeight;
    /**
     * Screen width minus 76dp; it sets each video cover's width and, at 16:9, its height.
     */
    private int itemWidth;//卡片宽度
    /**
     * True while the selected page is a summary or startUp video page; onPause remembers playback
     * only for these pages.
     */
    private boolean isCoverPage;
    /**
     * Video container of each video page, keyed by pager position, filled in instantiateItem and
     * read by attachVideoToPage; a page rebuilt at the same position replaces its entry.
     */
    private ArrayMap<Integer, ViewGroup> coverViews = new ArrayMap<>();
    /**
     * Book id from the last type 24 event; items with this _id are marked punched when they are
     * bound.
     */
    private String punchedBookId;

    /**
     * One player shared by all video pages; attachVideoToPage moves it into the selected page's
     * container.
     */
    private VideoPlayerView videoPlayerView;
    /**
     * Parent the player had when full screen started, so onStopFullScreen can put it back there.
     */
    private ViewGroup videoParent;
    /**
     * Set in onPause when a cover-page video was loading or playing, and cleared once onResume
     * restarts it.
     */
    private boolean resumeVideoOnResume = false;
    /**
     * Whether the first fetched item is an ad; it is saved with the last book index, because an ad
     * at the head shifts every later position by one.
     */
    private boolean firstIsAd = false;
    /**
     * Chooses in updateGlobalView whether the app-wide view is hidden or shown on this screen.
     */
    private boolean globalViewHidden = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_list);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        KtxKt.pauseAudio();

        // Registered here and unregistered in onDestroy; the subscriber runs on the main thread.
        EventBus.getDefault().register(this);
        // Injection must come before attachView, which would otherwise be called on a null
        // presenter.
        MainApplication.getInstance().getBaseComponent().inject(this);
        bookPresenter.attachView(this);

        // Only a launch carrying source "push" logs the OpenPush event.
        if ("push".equals(getIntent().getStringExtra("source"))) {
            BuryDataManager.getInstance().eventUbNoScreen("OpenPush", "Type", "ReadReminder");
        }

        // Example: a 1080px screen at 3x density gives 1080 - 228 = 852px, so video covers become
        // 852 x 479.
        itemWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(56 + 20);

        // The player is built before any page exists, so attachVideoToPage and the fullscreen
        // listener can rely on it.
        initVideoPlayer();

        // Thumbnail height shared by book covers and video covers in the strip.
        int dp72 = ScreenUtils.dp2px(72);

        // Horizontal strip; scrollToCurrentBook moves it to currentIndex.
        layoutManager = new ScrollSpeedLinearLayoutManger(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBook.setLayoutManager(layoutManager);
        rvBook.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Binds each strip entry: blanks as grey spacers, startUp and summary entries with a wide
        // video cover, and other entries with a narrow book cover plus a lock or punched badge. It
        // then sets the selection frame, group tag and theme colors.
        bookAdapter = new CommonAdapter<BookInfo>(ReadListActivity.this, R.layout.listitem_book, bookList) {
            @Override
            protected void convert(ViewHolder holder, BookInfo bookInfo, final int position) {
                SimpleDraweeView sdvBook = holder.getView(R.id.sdv_book);
                SimpleDraweeView sdvVideoCover = holder.getView(R.id.sdv_video_cover);
                TextView tvName = holder.getView(R.id.tv_theme_name);
                TextView tvDay = holder.getView(R.id.tv_day);
                View vColor = holder.getView(R.id.v_color);
                View vCover = holder.getView(R.id.v_cover);
                RelativeLayout rlCover = holder.getView(R.id.rl_cover);
                View vBlank = holder.getView(R.id.v_blank);
                FrameLayout flItem = holder.getView(R.id.fl_item);
                RelativeLayout rlBook = holder.getView(R.id.rl_book);
                RelativeLayout rlLock = holder.getView(R.id.rl_lock);
                RelativeLayout rlPunch = holder.getView(R.id.rl_punch);

                // The position is captured at bind time; every rebind replaces the listener, so it
                // stays current after notifyDataSetChanged.
                flItem.setOnClickListener(v -> selectItem(position, v));

                // Blank padding entries: no cover, label or day, only a grey bar.
                if ("blank".equals(bookInfo.type)) {
                    tvName.setVisibility(View.INVISIBLE);
                    tvName.setText("");
                    rlCover.setVisibility(View.GONE);
                    vBlank.setVisibility(View.VISIBLE);
                    rlBook.setVisibility(View.GONE);
                    tvDay.setVisibility(View.GONE);
                    vColor.setBackgroundColor(Color.parseColor("#4c979797"));
                    vColor.setVisibility(View.VISIBLE);
                } else {
                    tvName.setVisibility(View.VISIBLE);
                    rlCover.setVisibility(View.VISIBLE);
                    vBlank.setVisibility(View.GONE);
                    rlBook.setVisibility(View.VISIBLE);
                    tvDay.setVisibility(View.VISIBLE);

                    tvDay.setText(bookInfo.moduleName);
                    // Video entries use the wide cover and never show the punched badge.
                    if ("startUp".equals(bookInfo.type) || "summary".equals(bookInfo.type)) {
                        sdvBook.setVisibility(View.GONE);
                        sdvVideoCover.setVisibility(View.VISIBLE);
                        // The cover request is made only when the entry has a video.
                        if (bookInfo.video != null) {
                            int width = ScreenUtils.dp2px(126);
                            FrescoUtils.setImageUrlWithAliyun(sdvVideoCover, bookInfo.video.cover, width, dp72);
                        }

                        rlPunch.setVisibility(View.GONE);
                        // Lock badge only on locked summaries. addRule for ALIGN_RIGHT replaces
                        // any anchor a recycled holder got from a book entry, so the badge sits on
                        // the cover that is visible.
                        if ("lock".equals(bookInfo.status) && "summary".equals(bookInfo.type)) {
                            rlLock.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlLock.getLayoutParams();
                            params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.sdv_video_cover);
                            rlLock.setLayoutParams(params);
                        } else {
                            rlLock.setVisibility(View.GONE);
                        }
                    } else {
                        sdvBook.setVisibility(View.VISIBLE);
                        sdvVideoCover.setVisibility(View.GONE);
                        int width = ScreenUtils.dp2px(50);

                        FrescoUtils.setImageUrlWithAliyun(sdvBook, bookInfo.cover, width, dp72);
                        // A non-empty unlockDate marks a book as not yet available, so it shows
                        // the lock instead of the punched badge.
                        if (!TextUtils.isEmpty(bookInfo.unlockDate)) {
                            rlPunch.setVisibility(View.GONE);
                            rlLock.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlLock.getLayoutParams();
                            params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.sdv_book);
                            rlLock.setLayoutParams(params);
                        } else {
                            rlLock.setVisibility(View.GONE);
                            // Applies a punch reported through EventBus by changing the shared
                            // BookInfo, so the pager page built from the same object shows it too.
                            if (!TextUtils.isEmpty(punchedBookId) && punchedBookId.equals(bookInfo._id)) {
                                bookInfo.punchStatus = "punched";
                            }

                            // The punched badge needs all three conditions: punched status, type
                            // "book", and the isAfter4_1RcReadNew flag false.
                            if ("punched".equals(bookInfo.punchStatus) && "book".equals(bookInfo.type)
                                    && !Preferences.isAfter4_1RcReadNew()) {
                                rlPunch.setVisibility(View.VISIBLE);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlPunch.getLayoutParams();
                                params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.sdv_book);
                                rlPunch.setLayoutParams(params);
                            } else {
                                rlPunch.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Only the selected entry shows its cover frame; this overrides the VISIBLE
                    // set above for every other non-blank entry.
                    if (position == currentIndex) {
                        rlCover.setVisibility(View.VISIBLE);
                    } else {
                        rlCover.setVisibility(View.GONE);
                    }

                    // The tag label acts as a group header and is shown only when it is non-empty
                    // and differs from the previous entry's tag. Example: tags A, A, B show the
                    // label at the first A and at B.
                    if (position == 0) {
                        if (TextUtils.isEmpty(bookInfo.tag)) {
                            tvName.setVisibility(View.INVISIBLE);
                        } else {
                            tvName.setVisibility(View.VISIBLE);
                            tvName.setText(bookInfo.tag);
                        }
                    } else {
                        if (TextUtils.isEmpty(bookInfo.tag)) {
                            tvName.setVisibility(View.INVISIBLE);
                        } else if (bookInfo.tag.equals(bookList.get(position - 1).tag)) {
                            tvName.setVisibility(View.INVISIBLE);
                        } else {
                            tvName.setVisibility(View.VISIBLE);
                            tvName.setText(bookInfo.tag);
                        }
                    }

                    // themeColor is used as hex digits without '#'. ad and startUp entries get a
                    // "4c" alpha prefix, and other entries are parsed as given.
                    if (!TextUtils.isEmpty(bookInfo.themeColor)) {
                        try {
                            int color;
                            if ("ad".equals(bookInfo.type) || "startUp".equals(bookInfo.type)) {
                                color = Color.parseColor("#4c" + bookInfo.themeColor);
                            } else {
                                color = Color.parseColor("#" + bookInfo.themeColor);
                            }
                            vColor.setBackgroundColor(color);

                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setCornerRadius(ScreenUtils.dp2px(8));
                            gradientDrawable.setColor(color);
                            tvName.setBackground(gradientDrawable);

                            // vCover fades from the opaque theme color at the top to fully
                            // transparent at the bottom.
                            GradientDrawable topBottom = new GradientDrawable();
                            topBottom.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);//设置方向
                            topBottom.setColors(new int[]{Color.parseColor("#FF" + bookInfo.themeColor), Color.parseColor("#00" + bookInfo.themeColor)});
                            vCover.setBackground(topBottom);
                        } catch (IllegalArgumentException e) {
                            int color = Color.parseColor("#4c979797");
                            vColor.setBackgroundColor(color);

                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setCornerRadius(ScreenUtils.dp2px(8));
                            gradientDrawable.setColor(color);
                            tvName.setBackground(gradientDrawable);

                            GradientDrawable topBottom = new GradientDrawable();
                            topBottom.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);//设置方向
                            topBottom.setColors(new int[]{Color.parseColor("#FF979797"), Color.parseColor("#00979797")});
                            vCover.setBackground(topBottom);
                        }
                    } else {
                        // An empty themeColor gets the same grey fallback as a failed parse.
                        int color = Color.parseColor("#4c979797");
                        vColor.setBackgroundColor(color);

                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(ScreenUtils.dp2px(8));
                        gradientDrawable.setColor(color);
                        tvName.setBackground(gradientDrawable);

                        GradientDrawable topBottom = new GradientDrawable();
                        topBottom.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);//设置方向
                        topBottom.setColors(new int[]{Color.parseColor("#FF979797"), Color.parseColor("#00979797")});
                        vCover.setBackground(topBottom);
                    }
                }
            }

            private void selectItem(int position, View v) {
                // Ignores taps on the current entry and on the blank ends (0 and size - 1).
                if (currentIndex == position || position == 0 || position == bookList.size() - 1) {
                    return;
                }

                // The old and new entries are flipped before the full redraw, so only one isCheck
                // stays true.
                bookList.get(currentIndex).isCheck = false;
                currentIndex = position;
                bookList.get(currentIndex).isCheck = true;
                notifyDataSetChanged();

                // The pager item is strip index - 1. The jump is unanimated, and the page change
                // it causes runs onPageSelected, which reattaches the video and updates the title.
                vpBook.setCurrentItem(currentIndex - 1, false);

                scrollToCurrentBook();
            }

        };

        rvBook.setAdapter(bookAdapter);

        // Created here but attached in onWindowFocusChanged, once pagerHeight is known.
        pagerAdapter = new BookPagerAdapter();
        vpBook.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps everything in step with the newly shown page: ad impression, video player,
                // title, header color and strip highlight.
                BookInfo bookInfo = pageList.get(position);
                if ("ad".equals(bookInfo.type)) {
                    List<String> keys = new ArrayList<>(2);
                    List<String> values = new ArrayList<>(2);
                    keys.add("Title");
                    values.add(bookInfo.title);
                    keys.add("Url");
                    values.add(bookInfo.url);
                    // Page 0 counts as the head ad and any other position as the tail ad.
                    if (position == 0) {
                        BuryDataManager.getInstance().eventUb(getPageName(), "DisplayHeadAD", keys, values);
                    } else {
                        BuryDataManager.getInstance().eventUb(getPageName(), "DisplayTailAD", keys, values);
                    }
                }

                // Set before attachVideoToPage so that a later onPause sees the right page type.
                isCoverPage = "summary".equals(bookInfo.type)
                        || "startUp".equals(bookInfo.type);

                attachVideoToPage(position);

                updateTitle(bookInfo);
                // Header color comes from backgroundColor, with #FF8700 as the fallback passed to
                // Util.parseColor.
                vColor.setBackgroundColor(Util.parseColor(bookInfo.backgroundColor, "#FF8700"));

                // The strip index is page index + 1; for example, selecting page 2 makes
                // currentIndex 3. Only the old and new entries are rebound.
                bookList.get(currentIndex).isCheck = false;
                bookAdapter.notifyItemChanged(currentIndex);
                currentIndex = position + 1;
                // Posted to the strip's message queue, so the scroll runs after this callback has
                // returned.
                rvBook.post(this::scrollToCurrentPage);

                bookList.get(currentIndex).isCheck = true;
                bookAdapter.notifyItemChanged(currentIndex);
            }

            private void scrollToCurrentPage() {
                scrollToCurrentBook();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);

        // The task button shows only when shouldShowScoreZone("rc") is true.
        ivTask.setVisibility(KtxKt.shouldShowScoreZone("rc") ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the shared player once and trims its window and fullscreen controls.
     */
    private void initVideoPlayer() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View videoLayout = inflater.inflate(R.layout.videoview_read_list, null);
        videoPlayerView = videoLayout.findViewById(R.id.videoView);
        videoPlayerView.getControllerWindow()
                .withoutTitleBar();
        videoPlayerView.setEnableCheckFlow(false);
        videoPlayerView.getControllerFullScreen()
                .withoutSpeed()
                .withoutScreenCast()
                .withoutTitleName();
        videoPlayerView.setTag(R.id.tag_page_name, getPageName());
        videoPlayerView.setTag(R.id.tag_video_type, "ReadCourse");
        // Fullscreen moves the player out of its page into the window's content root and back
        // again. onStopFullScreen relies on the videoParent stored by onStartFullScreen, so the
        // two calls must pair.
        videoPlayerView.setOnPlayerControlListener(new DefaultPlayerControllerListener() {
            @Override
            public void onStartFullScreen() {
                videoParent = ((ViewGroup) videoPlayerView.getParent());
                videoParent.removeView(videoPlayerView);
                getContentView().addView(videoPlayerView);
            }

            @Override
            public void onStopFullScreen() {
                getContentView().removeView(videoPlayerView);
                videoParent.addView(videoPlayerView);
                // Restores the transparent status bar after leaving fullscreen.
                SystemUtils.setStatusBarFullTransparent(ReadListActivity.this);
            }
        });
    }

    /**
     * Moves the shared player into the container of the page at position. Pages without a
     * container, such as book and ad pages, leave it detached and paused.
     */
    private void attachVideoToPage(int position) {
        pauseVideo();
        // A view can have only one parent, so the player is removed before the addView below.
        if (videoPlayerView.getParent() != null) {
            ((ViewGroup) videoPlayerView.getParent()).removeView(videoPlayerView);
        }

        ViewGroup coverView = coverViews.get(position);
        if (coverView != null) {
            // The cover image is shown again, and the play icon is shown unless the page is
            // locked, so each new visit starts at the cover until play is tapped.
            coverView.findViewById(R.id.coverImgVideo).setVisibility(View.VISIBLE);
            coverView.findViewById(R.id.playIcon).setVisibility("lock".equals(pageList.get(position).status) ? View.GONE : View.VISIBLE);
            // Index 0 places the player beneath the cover image and icons in drawing order.
            coverView.addView(videoPlayerView, 0);
        }
    }

    private void pauseVideo() {
        if (videoPlayerView != null) {
            videoPlayerView.onPause();
        }
    }

    private void scrollToCurrentBook() {
        // Also makes both the strip and the pager visible, which matters when it runs after the
        // first data load.
        rvBook.scrollToPosition(currentIndex);
        rvBook.setVisibility(View.VISIBLE);
        vpBook.setVisibility(View.VISIBLE);
    }

    private void updateTitle(BookInfo bookInfo) {
        // Books show "Day" plus their index in bold italic; other types show moduleName in bold.
        if ("book".equals(bookInfo.type)) {
            tvBookTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
            tvBookTitle.setText("Day " + bookInfo.index);
        } else {
            tvBookTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvBookTitle.setText(bookInfo.moduleName);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes to the player whenever it exists; the activity's own back handling
        // runs only if the player is null.
        if (videoPlayerView != null) {
            videoPlayerView.onBackPressed(BackType.BACK_KEY);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Guarded so that an unregistered subscriber is not unregistered again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (videoPlayerView != null) {
            videoPlayerView.release();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 13 pauses the video; type 24 carries in arg a book id to mark as punched.
        switch (event.type) {
            case 13:
                pauseVideo();
                break;
            case 24:
                punchedBookId = event.arg;
                // Both adapters are refreshed; the pager rebuilds every page because
                // getItemPosition returns POSITION_NONE.
                bookAdapter.notifyDataSetChanged();
                pagerAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        if (videoPlayerView != null) {
            // Only a cover-page video that is loading or playing is remembered for resume; the
            // player is paused in every case.
            if (isCoverPage && (videoPlayerView.isLoading() || videoPlayerView.isPlaying())) {
                resumeVideoOnResume = true;
            }
            videoPlayerView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes at most once per pause and then clears the flag.
        if (videoPlayerView != null && isCoverPage && resumeVideoOnResume) {
            videoPlayerView.onResume();
            resumeVideoOnResume = false;
        }
        // Reapplies the global view state each time the screen returns.
        updateGlobalView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs while pagerHeight is zero, so the first focus with a laid-out pager sets up the
        // pager and fetches the list; later focus changes skip it.
        if (pagerHeight == 0 && hasFocus) {
            ViewGroup.LayoutParams params = vColor.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth();
            // Height is 16:9 of the screen width; for example, 1080 wide gives 607 high because
            // the int cast drops the .5.
            params.height = (int) (9.0f * params.width / 16.0f);

            vColor.setLayoutParams(params);
            ivMask.setLayoutParams(params);

            pagerHeight = vpBook.getHeight();

            // The adapter is attached only now because instantiateItem sizes book covers from
            // pagerHeight.
            vpBook.setAdapter(pagerAdapter);

            // The result arrives in getBookListSuccess.
            addRequest(bookPresenter.getBookList());
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public String getPageName() {
        return "ReadCourse";
    }

    private void updateGlobalView() {
        if (globalViewHidden) {
            hideGlobalView();
        } else {
            showGlobalView();
        }
    }

    @Override
    public void getBookListSuccess(BookDataInfo bookDataInfo) {
        bookList.clear();
        pageList.clear();
        // A null response or null list leaves both adapters empty.
        if (bookDataInfo == null || bookDataInfo.list == null) {
            bookAdapter.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
            return;
        }

        if (bookDataInfo.list != null && bookDataInfo.list.size() > 0) {
            firstIsAd = "ad".equals(bookDataInfo.list.get(0).type);
        }

        // This stored flag is read later when strip items and pages are bound, and below to hide
        // the customer service entry.
        Preferences.saveIsAfter4_1RcReadNew(bookDataInfo.newUser);

        bookList.add(new BookInfo("blank"));
        bookList.addAll(bookDataInfo.list);
        bookList.add(new BookInfo("blank"));

        pageList.addAll(bookDataInfo.list);

        // Stores the current time when today is punched, otherwise 0.
        if (bookDataInfo.todayPunchStatus) {
            Preferences.saveTodayPunchStatus(System.currentTimeMillis());
        } else {
            Preferences.saveTodayPunchStatus(0L);
        }

        if (bookDataInfo.todayBookIndex != -1) {
            // Converts the server's page index into a strip index.
            currentIndex = bookDataInfo.todayBookIndex + 1;
            saveLastBookEnabled = false;
        } else {
            // The saved index is a pager position, stored together with firstIsAd at that time.
            // Example with saved 3: no head ad either time gives 4, a head ad before but not now
            // gives 3, and none before but one now gives 5.
            if (Preferences.getLastBookIndex() != -1) {
                if (!firstIsAd && Preferences.getLastBookIsAd()) {
                    currentIndex = Preferences.getLastBookIndex();
                } else if (firstIsAd && !Preferences.getLastBookIsAd()) {
                    currentIndex = Preferences.getLastBookIndex() + 2;
                } else {
                    currentIndex = Preferences.getLastBookIndex() + 1;
                }
            } else {
                // Here todayBookIndex is -1, so this is 1, the first real entry.
                currentIndex = bookDataInfo.todayBookIndex + 2;
            }
            // With no today index, opened books are saved and the global view is hidden.
            saveLastBookEnabled = true;
            globalViewHidden = true;
        }

        BookInfo book = bookList.get(currentIndex);
        if ("ad".equals(book.type)) {
            List<String> keys = new ArrayList<>(2);
            List<String> values = new ArrayList<>(2);
            keys.add("Title");
            values.add(book.title);
            keys.add("Url");
            values.add(book.url);
            // A position below 10 is logged as the head ad, otherwise as the tail ad.
            if (currentIndex < 10) {
                BuryDataManager.getInstance().eventUb(getPageName(), "DisplayHeadAD", keys, values);
            } else {
                BuryDataManager.getInstance().eventUb(getPageName(), "DisplayTailAD", keys, values);
            }
        } else if ("book".equals(book.type)) {
            globalViewHidden = true;
        }

        updateGlobalView();
        updateTitle(book);
        vColor.setBackgroundColor(Util.parseColor(book.backgroundColor, "#FF8700"));

        bookAdapter.notifyDataSetChanged();
        rvBook.post(this::scrollToCurrentBook);
        pagerAdapter.notifyDataSetChanged();
        // A limit equal to the page count keeps every page instantiated, so coverViews holds a
        // container for each video page.
        vpBook.setOffscreenPageLimit(pageList.size());
        // Unanimated jump to the page that matches the strip selection.
        vpBook.setCurrentItem(currentIndex - 1, false);

        // At page 0 the pager may already be on item 0, so no page change is dispatched and the
        // video is attached here instead.
        if (currentIndex == 1) {
            attachVideoToPage(0);
        }

        // The customer service entry shows only while the isAfter4_1RcReadNew flag is false.
        if (Preferences.isAfter4_1RcReadNew()) {
            layoutCustomerService.setVisibility(View.GONE);
        } else {
            layoutCustomerService.setVisibility(View.VISIBLE);
            new CustomerServiceAdapter(this, "rc",
                    layoutCustomerService, getPageName(), "", "");
        }
    }

    @OnClick(R.id.iv_task)
    public void toRcTask(View view) {
        // Fast repeated taps are ignored.
        if (UIUtils.isFastClick()) {
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickTask");
        toTask();
    }

    /**
     * Clears the first-time task hint, and clears the over-score hint once the user score reaches
     * 60. It then opens the task page through a scheme jump.
     */
    private void toTask() {
        Preferences.saveShowTaskRedHintFirstTime(false);
        if (Preferences.getUserScore() >= 60) {
            Preferences.saveShowTaskRedHintOverScore(false);
        }

        String url = "https://static-task.example/static-task/index.html#/club";
        SchemeJumpUtil.dealSchemeJump(this, url);
    }

    /**
     * The window's content root, used as the host while the player is fullscreen.
     */
    private ViewGroup getContentView() {
        return ((ViewGroup) findViewById(android.R.id.content));
    }

    private void hideGlobalView() {
        MainApplication.getInstance().hideView();
    }

    private void showGlobalView() {
        MainApplication.getInstance().showView();
    }

    /**
     * Builds one page per pageList item from layout_vp_book, inflating the book stub for book and
     * ad pages and the video stub for every other type.
     */
    private class BookPagerAdapter extends PagerAdapter {
        LayoutInflater inflater;

        BookPagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return pageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object obj) {
            return view == obj;
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, which is
         * how punch updates and new lists reach the pages.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BookInfo bookInfo = pageList.get(position);
            View pageLayout = inflater.inflate(R.layout.layout_vp_book, container, false);
            TextView tvTheme = pageLayout.findViewById(R.id.tv_theme_name);
            TextView tvCount = pageLayout.findViewById(R.id.tv_count);
            TextView tvTitle = pageLayout.findViewById(R.id.tv_title);
            TextView tvSubTitle = pageLayout.findViewById(R.id.tv_sub_title);
            ImageView ivLogo = pageLayout.findViewById(R.id.iv_logo_book);
            ImageView ivShadow = pageLayout.findViewById(R.id.iv_book_shadow);

            ViewStub vsBook = pageLayout.findViewById(R.id.vs_book);
            ViewStub vsVideo = pageLayout.findViewById(R.id.vs_video);

            tvTitle.setText(bookInfo.title);
            tvSubTitle.setText(bookInfo.subtitle);

            // The count label is hidden on ads.
            if ("ad".equals(bookInfo.type)) {
                tvCount.setVisibility(View.GONE);
            } else {
                tvCount.setVisibility(View.VISIBLE);
                // Locked non-summary pages show unlockDate; the others show their view count.
                if (!TextUtils.isEmpty(bookInfo.unlockDate) && !"summary".equals(bookInfo.type)) {
                    tvCount.setText(bookInfo.unlockDate);
                } else {
                    tvCount.setText("播放量 " + bookInfo.views);
                }
            }

            // Book and ad pages show a cover image with a shadow, a hint and badges.
            if ("ad".equals(bookInfo.type) || "book".equals(bookInfo.type)) {
                ivShadow.setVisibility(View.VISIBLE);
                View bookLayout = vsBook.inflate();
                TextView tvHint = bookLayout.findViewById(R.id.tv_hint);
                RelativeLayout rlLock = bookLayout.findViewById(R.id.rl_lock);
                RelativeLayout rlPunch = bookLayout.findViewById(R.id.rl_punch);
                SimpleDraweeView sdvBook = bookLayout.findViewById(R.id.sdv_book);
                // A tap on the cover goes to onPageClick with this page's position.
                sdvBook.setOnClickListener(v -> onPageClick(bookInfo, position, v));

                if ("book".equals(bookInfo.type)) {
                    tvTheme.setVisibility(View.VISIBLE);
                    tvTheme.setText(bookInfo.tag);
                    ivLogo.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(bookInfo.unlockDate)) {
                        rlLock.setVisibility(View.VISIBLE);
                    } else {
                        rlLock.setVisibility(View.GONE);
                        // Same punched logic as the strip, minus the type check, since only books
                        // reach this branch.
                        if (!TextUtils.isEmpty(punchedBookId) && punchedBookId.equals(bookInfo._id)) {
                            bookInfo.punchStatus = "punched";
                        }
                        if ("punched".equals(bookInfo.punchStatus) && !Preferences.isAfter4_1RcReadNew()) {
                            rlPunch.setVisibility(View.VISIBLE);
                        } else {
                            rlPunch.setVisibility(View.GONE);
                        }
                    }
                } else {
                    tvTheme.setVisibility(View.GONE);
                    ivLogo.setVisibility(View.GONE);
                }

                // The cover is sized from the pager height: half as tall, and 0.7 of that as wide.
                // Example: pagerHeight 1000 gives 500 x 350.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sdvBook.getLayoutParams();
                params.height = (int) (pagerHeight / 2.0f);
                params.width = (int) (params.height * 0.7f);
                sdvBook.setLayoutParams(params);

                int width = params.width;
                int height = params.height;

                // The shadow is 1.338 times the cover. leftMargin puts the shadow's right edge at
                // the centred cover's right edge, then shifts it 10dp right. Example: screen 1080,
                // cover 350 and shadow 468 give 365 - 468 + 350 = 247px plus 10dp.
                FrameLayout.LayoutParams shadowParams = (FrameLayout.LayoutParams) ivShadow.getLayoutParams();
                shadowParams.height = (int) (params.height * 1.338f);
                shadowParams.width = (int) (params.width * 1.338f);
                shadowParams.leftMargin = (int) ((ScreenUtils.getScreenWidth() - params.width) / 2.0f - shadowParams.width + params.width) + ScreenUtils.dp2px(10);
                shadowParams.topMargin = params.topMargin - ScreenUtils.dp2px(10);
                ivShadow.setLayoutParams(shadowParams);

                FrescoUtils.setImageUrlWithAliyun(sdvBook, bookInfo.cover, width, height);

                // Ads always show a hint; books show one only when unlocked.
                if ("ad".equals(bookInfo.type)) {
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("立即查看");
                } else {
                    if (!TextUtils.isEmpty(bookInfo.unlockDate)) {
                        tvHint.setVisibility(View.GONE);
                    } else {
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setText("开始学习");
                    }

                }
            } else {
                // Video pages, which include summary, startUp and any other type not handled
                // above.
                ivShadow.setVisibility(View.GONE);
                View videoLayout = vsVideo.inflate();
                ConstraintLayout videoCl = videoLayout.findViewById(R.id.videoCl);
                ImageView coverImg = videoLayout.findViewById(R.id.coverImgVideo);
                IconFontTextView lockIcon = videoLayout.findViewById(R.id.videoLock);
                IconFontTextView palyIcon = videoLayout.findViewById(R.id.playIcon);

                // Tapping play swaps the cover for the shared player on this page.
                palyIcon.setOnClickListener(v -> onVideoPlayClick(palyIcon, coverImg, bookInfo, v));

                if ("summary".equals(bookInfo.type)) {
                    tvTheme.setVisibility(View.VISIBLE);
                    tvTheme.setText(bookInfo.tag);
                    ivLogo.setVisibility(View.GONE);
                } else {
                    tvTheme.setVisibility(View.GONE);
                    ivLogo.setVisibility(View.VISIBLE);
                }

                // Locked pages get the lock icon instead of the play icon; attachVideoToPage
                // applies the same rule when the page is selected again.
                if ("lock".equals(bookInfo.status)) {
                    lockIcon.setVisibility(View.VISIBLE);
                    palyIcon.setVisibility(View.GONE);
                } else {
                    lockIcon.setVisibility(View.GONE);
                    palyIcon.setVisibility(View.VISIBLE);
                }

                // Records the container so attachVideoToPage can put the player into it.
                coverViews.put(position, videoCl);

                ViewGroup.LayoutParams layoutParams = videoCl.getLayoutParams();
                // Sized to itemWidth at 16:9.
                layoutParams.height = (int) (itemWidth * 9.0f / 16.0f);
                layoutParams.width = itemWidth;
                videoCl.setLayoutParams(layoutParams);

                // The cover image is loaded with 4dp rounded corners, and only when a video is
                // present.
                if (bookInfo.video != null) {
                    Glide.with(coverImg).load(bookInfo.video.cover).apply(RequestOptions.bitmapTransform
                            (new RoundedCornersTransform(ReadListActivity.this, ScreenUtils.dp2px(4))))
                            .into(coverImg);
                }
            }

            container.addView(pageLayout, 0);

            return pageLayout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Hides the cover and play icon and starts the shared player, which attachVideoToPage must
         * already have placed in this page's container.
         */
        private void onVideoPlayClick(IconFontTextView playBtn, ImageView cover, BookInfo bookInfo, View view) {
            playBtn.setVisibility(View.GONE);
            cover.setVisibility(View.GONE);
            videoPlayerView.setVisibility(View.VISIBLE);

            // The model is built from the video's md5, cover and url.
            PlayerModel model = new PlayerModel(bookInfo.video.md5, "ReadCourse", bookInfo.video.cover, "", bookInfo.video.url, false, null);
            videoPlayerView.playWithModel(model, true);
        }

        private void onPageClick(BookInfo bookInfo, int position, View view) {
            // Locked entries show a toast, but only for books. Unlocked ads are debounced, logged
            // as head (page 0) or tail, and opened by url. Other entries are saved and opened in
            // detail.
            if (!TextUtils.isEmpty(bookInfo.unlockDate)) {
                if ("book".equals(bookInfo.type)) {
                    ToastUtils.showCustomShortMessage("这本书还没解锁呢，先看看其他的吧");
                }
            } else {
                if ("ad".equals(bookInfo.type)) {
                    if (UIUtils.isFastClick()) {
                        return;
                    }

                    List<String> keys = new ArrayList<>(2);
                    List<String> values = new ArrayList<>(2);
                    keys.add("Title");
                    values.add(bookInfo.title);
                    keys.add("Url");
                    values.add(bookInfo.url);
                    if (position == 0) {
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickHeadAD", keys, values);
                    } else {
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickTailAD", keys, values);
                    }

                    SchemeJumpUtil.dealSchemeJump(ReadListActivity.this, bookInfo.url);
                } else {
                    // Saved only when the server gave no today index. The position is a pager
                    // index, which getBookListSuccess reads back with firstIsAd to rebuild the
                    // strip index.
                    if (saveLastBookEnabled) {
                        Preferences.saveLastBookTitle(bookInfo.title);
                        Preferences.saveLastBookSubTitle(bookInfo.subtitle);
                        Preferences.saveLastBookCover(bookInfo.tabCover);
                        Preferences.saveLastBookIndex(position);
                        Preferences.saveLastBookIsAd(firstIsAd);
                    }

                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "LessonName", bookInfo.title);
                    // Opens the detail screen for this book's _id.
                    ReadDetailActivity.start(ReadListActivity.this, bookInfo._id);
                }
            }
        }
    }

}
