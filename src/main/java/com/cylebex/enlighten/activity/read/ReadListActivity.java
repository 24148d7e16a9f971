/*
 * Shows a reading course as two linked views: a horizontal RecyclerView strip of small thumbnails
 * and a ViewPager of full pages, one per book, ad, start-up video or summary video. The book list
 * is requested the first time the window gains focus, and the presenter hands it back through
 * getBookListSuccess, which fills both lists and picks the starting item. The strip has a blank
 * entry at each end, so the shared currentIndex is kept as the pager position plus one; the strip
 * tap handler and onPageSelected both update it and the isCheck flags. Video pages play through
 * GiraffePlayer, send play time and seeks to analytics, and switch full screen and the
 * MainApplication floating view.
 */
package com.cylebex.enlighten.activity.read;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CustomerServiceAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exception.CylebexException;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.model.BookDataInfo;
import com.cylebex.enlighten.model.BookInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.mvp.contract.BookContract;
import com.cylebex.enlighten.mvp.presenter.BookPresenter;
import com.cylebex.enlighten.util.ExceptionUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.NetworkUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;
import com.cylebex.enlighten.view.ScrollSpeedLinearLayoutManger;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tcking.github.com.giraffeplayer2.DefaultMediaController;
import tcking.github.com.giraffeplayer2.DefaultPlayerListener;
import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.VideoView;

/**
 * Receives the book list through the BookContract.View callback getBookListSuccess. The presenter
 * is injected in onCreate, and attachView is called only after injection.
 */
public class ReadListActivity extends BaseActivity implements BookContract.View {

    @BindView(R.id.ll_content)
    LinearLayout llContent;//
    @BindView(R.id.fl_title)
    FrameLayout flTitle;//
    @BindView(R.id.v_color)
    View vColor;//
    @BindView(R.id.iv_mask)
    ImageView ivMask;//
    @BindView(R.id.vp_book)
    ViewPager vpBook;//
    @BindView(R.id.rv_book)
    RecyclerView rvBook;//
    @BindView(R.id.tv_book_title)
    TextView tvBookTitle;
    @BindView(R.id.iv_task)
    View ivTask;//
    @BindView(R.id.red_hint_small)
    View redHintSmall;//
    @BindView(R.id.rl_cylebex_task_container)
    RelativeLayout rlCylebexTaskContainer;
    @BindView(R.id.layout_customer_service)
    View layoutCustomerService;
    /**
     * Filled by the base component in onCreate; the video start handler still checks it for null
     * before reporting a view.
     */
    @Inject
    BookPresenter presenter;
    private LinearLayoutManager layoutManager;
    /**
     * Renders bookItems into the thumbnail strip. It holds the same list instance, so clearing or
     * adding to bookItems changes what it shows after the next notify call.
     */
    private CommonAdapter<BookInfo> adapter;
    /**
     * Strip data: a "blank" BookInfo, then every server item, then another "blank". The strip tap
     * handler ignores the two blank ends.
     */
    private List<BookInfo> bookItems = new ArrayList<>();
    private BookPagerAdapter pagerAdapter;
    /**
     * Pager data: the same server items without the blank ends, so index i here is index i + 1 in
     * bookItems. Both lists hold the same BookInfo objects.
     */
    private List<BookInfo> pageBooks = new ArrayList<>();
    /**
     * Measured once in onWindowFocusChanged; 0 means not yet measured. Book cover sizes on the
     * pager pages are derived from it.
     */
    private int pagerHeight;//Viewpager的高度
    /**
     * The matching pager page is currentIndex - 1. Example: the third server item is pager page 2
     * and strip item 3.
     */
    private int currentIndex;//当前选中的书籍position, 从1开始
    private int videoWidth;//热门书籍宽度
    /**
     * Stored with the last-read index so getBookListSuccess can realign that index when a head ad
     * has appeared or vanished since.
     */
    private boolean firstIsAd = false;//第一个item是否是广告
    /**
     * True only when the server has no book for today; the cover tap then records the opened book
     * in Preferences.
     */
    private boolean saveLastBook;//是否存储上次阅读的位置信息
    /**
     * Set in getBookListSuccess; when true, and the old-user flag is not set, the global floating
     * view is hidden.
     */
    private boolean shouldHideView = false;
    /**
     * True while a video is full screen; makes Back leave full screen instead of closing the
     * screen.
     */
    private boolean fullScreen;
    /**
     * Set when a video starts or enters full screen; onPause, pauseVideo, Back and the exit button
     * act on it.
     */
    private VideoView currentVideoView;//当前播放的VideoView
    private MobileFlowNotifyDialog mobileFlowDialog;//移动数据流量提示对话框
    /**
     * Set on each page change; onPause keeps the player alive while it is true.
     */
    private boolean isSpecialPage;//是总结或者开屏视频
    /**
     * Book id from a type 24 event; the item with this id is shown as punched whatever its server
     * status says.
     */
    private String punchedBookId;
    /**
     * Both times are whole seconds since the epoch, taken at play start and at pause or
     * completion.
     */
    private long playStartTime;
    private long playEndTime;
    /**
     * Read when a video starts; a positive value is passed to the player's seekTo after a delay.
     */
    private int seekPosition;//进度

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_list);
        // Views must be bound before anything below touches them. The EventBus registration here
        // is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Injection fills presenter, so attachView must come after it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        // Logs a push-open event only when the intent's "source" extra is exactly "push"; a
        // missing extra gives null, which does not match.
        if ("push".equals(getIntent().getStringExtra("source"))) {
            BuryDataManager.getInstance().eventUbNoScreen("OpenPush", "Type", "ReadReminder");
        }

        // Video card width: screen width minus 76 dp of side space. The pager's video pages derive
        // a 16:9 card height from it.
        videoWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(76f);
        // Shared thumbnail height for both book and video covers in the strip.
        int imageHeight = ScreenUtils.dp2px(72f);
        mobileFlowDialog = new MobileFlowNotifyDialog(this);
        layoutManager = new ScrollSpeedLinearLayoutManger(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBook.setLayoutManager(layoutManager);
        // Both callbacks only call the superclass and add no behaviour.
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
        // CommonAdapter calls convert for each row it binds; all the row work is in bindBookItem.
        adapter = new CommonAdapter<BookInfo>(getApplicationContext(), R.layout.listitem_book, bookItems) {
            @Override
            protected void convert(ViewHolder holder, BookInfo book, int position) {
                bindBookItem(holder, book, position);
            }

            // Sets the visibility of every part it uses on each bind, since a recycled row may
            // have shown a blank, a video or a book before.
            protected void bindBookItem(ViewHolder holder, BookInfo data, final int position) {
                SimpleDraweeView bookCover = holder.getView(R.id.sdv_cover);
                SimpleDraweeView videoCover = holder.getView(R.id.sdv_video_cover);
                TextView tvTheme = holder.getView(R.id.tv_theme_name);
                TextView tvDay = holder.getView(R.id.tv_day);
                View vColor = holder.getView(R.id.v_color);
                View vCover = holder.getView(R.id.v_cover);
                RelativeLayout rlCover = holder.getView(R.id.rl_cover);
                View vBlank = holder.getView(R.id.v_blank);
                FrameLayout flItem = holder.getView(R.id.fl_item);
                RelativeLayout rlBook = holder.getView(R.id.rl_book);
                RelativeLayout rlLock = holder.getView(R.id.rl_lock);
                RelativeLayout rlPunch = holder.getView(R.id.rl_punch);

                // A new listener is set on every bind, capturing this row's position.
                flItem.setOnClickListener((v) -> {
                    // Ignores taps on the selected item and on the two blank ends. Example: with
                    // five server items bookItems has size 7, so only positions 1 to 5 react.
                    if (currentIndex != position && position != 0 && position != bookItems.size() - 1) {
                        bookItems.get(currentIndex).isCheck = false;
                        currentIndex = position;
                        bookItems.get(currentIndex).isCheck = true;

                        // A full refresh redraws the cover overlay on both the old and the new
                        // selected rows.
                        adapter.notifyDataSetChanged();

                        // Moves the pager to the matching page without animation; its
                        // onPageSelected then runs the page-change tracking and selection update
                        // for that page.
                        vpBook.setCurrentItem(currentIndex - 1, false);
                        showBookList();
                    }
                });

                // Blank ends show only a grey bar, with no cover, day text or tag.
                if ("blank".equals(data.type)) {
                    tvTheme.setVisibility(View.INVISIBLE);
                    tvTheme.setText("");
                    rlCover.setVisibility(View.GONE);
                    vBlank.setVisibility(View.VISIBLE);
                    rlBook.setVisibility(View.GONE);
                    tvDay.setVisibility(View.GONE);
                    vColor.setBackgroundColor(Color.parseColor("#4c979797"));
                    vColor.setVisibility(View.VISIBLE);
                } else {
                    tvTheme.setVisibility(View.VISIBLE);
                    rlCover.setVisibility(View.VISIBLE);
                    vBlank.setVisibility(View.GONE);
                    rlBook.setVisibility(View.VISIBLE);
                    tvDay.setVisibility(View.VISIBLE);
                    tvDay.setText(data.moduleName);


                    // Start-up and summary items show the wide video thumbnail; a lock is shown
                    // only for a summary whose status is "lock".
                    if ("startUp".equals(data.type) || "summary".equals(data.type)) {
                        bookCover.setVisibility(View.GONE);
                        videoCover.setVisibility(View.VISIBLE);
                        if (data.video != null) {
                            // 126 dp wide, with the shared 72 dp height.
                            int width = ScreenUtils.dp2px(126f);
                            FrescoUtils.setImageUrlWithAliyun(videoCover, data.video.cover, width, imageHeight);
                        }

                        rlPunch.setVisibility(View.GONE);
                        if ("lock".equals(data.status) && "summary".equals(data.type)) {
                            rlLock.setVisibility(View.VISIBLE);
                            // Pins the lock icon to the right edge of the video thumbnail. The
                            // book branch pins it to the book cover; addRule with the same verb
                            // replaces the earlier anchor on a recycled row.
                            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) rlLock.getLayoutParams();
                            layout.addRule(RelativeLayout.ALIGN_RIGHT, R.id.sdv_video_cover);
                            rlLock.setLayoutParams(layout);
                        } else {
                            rlLock.setVisibility(View.GONE);
                        }
                    } else {
                        bookCover.setVisibility(View.VISIBLE);
                        videoCover.setVisibility(View.GONE);
                        int width = ScreenUtils.dp2px(50f);
                        FrescoUtils.setImageUrlWithAliyun(bookCover, data.cover, width, imageHeight);
                        // A non-empty unlockDate marks a locked item: the lock is shown and the
                        // punch badge never is.
                        if (!TextUtils.isEmpty(data.unlockDate)) {
                            rlPunch.setVisibility(View.GONE);
                            rlLock.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) rlLock.getLayoutParams();
                            layout.addRule(RelativeLayout.ALIGN_RIGHT, R.id.sdv_cover);
                            rlLock.setLayoutParams(layout);
                        } else {
                            rlLock.setVisibility(View.GONE);
                            //如果打过卡
                            if (!TextUtils.isEmpty(punchedBookId) && punchedBookId.equals(data._id)) {
                                data.punchStatus = "punched";
                            }
                            // The punch badge is only for "book" items and only when
                            // isAfter4_1RcReadNew is false.
                            if ("punched".equals(data.punchStatus) && "book".equals(data.type) && !Preferences.isAfter4_1RcReadNew()) {
                                rlPunch.setVisibility(View.VISIBLE);
                                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) rlPunch.getLayoutParams();
                                layout.addRule(RelativeLayout.ALIGN_RIGHT, R.id.sdv_cover);
                                rlPunch.setLayoutParams(layout);
                            } else {
                                rlPunch.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Overrides the earlier visibility: only the selected row shows its cover
                    // overlay, which is how the strip highlights the current item.
                    if (position == currentIndex) {
                        rlCover.setVisibility(View.VISIBLE);
                    } else {
                        rlCover.setVisibility(View.GONE);
                    }

                    if (position == 0) {
                        if (TextUtils.isEmpty(data.tag)) {
                            tvTheme.setVisibility(View.INVISIBLE);
                        } else {
                            tvTheme.setVisibility(View.VISIBLE);
                            tvTheme.setText(data.tag);
                        }
                    } else {
                        // The tag label acts as a group header: shown only when the tag differs
                        // from the previous row's tag. Example: tags A, A, B show a label on the
                        // first A and on B only.
                        if (TextUtils.isEmpty(data.tag)) {
                            tvTheme.setVisibility(View.INVISIBLE);
                        } else {
                            if (data.tag.equals(bookItems.get(position - 1).tag)) {
                                tvTheme.setVisibility(View.INVISIBLE);
                            } else {
                                tvTheme.setVisibility(View.VISIBLE);
                                tvTheme.setText(data.tag);
                            }
                        }
                    }

                    // themeColor is hex without "#". Ad and startUp items get the alpha prefix 4c,
                    // other types are parsed as given; the same colour fills the bar and the
                    // rounded tag background.
                    if (!TextUtils.isEmpty(data.themeColor)) {
                        try {
                            int color;
                            if ("ad".equals(data.type) || "startUp".equals(data.type)) {
                                color = Color.parseColor("#4c" + data.themeColor);
                            } else {
                                color = Color.parseColor("#" + data.themeColor);
                            }
                            vColor.setBackgroundColor(color);
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setCornerRadius(ScreenUtils.dp2px(8));
                            gradientDrawable.setColor(color);
                            tvTheme.setBackground(gradientDrawable);

                            // Vertical fade over the cover, from the theme colour with alpha FF at
                            // the top to alpha 00 at the bottom.
                            GradientDrawable gradientDrawable2 = new GradientDrawable();
                            gradientDrawable2.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                            gradientDrawable2.setColors(new int[]{
                                    Color.parseColor("#FF" + data.themeColor),
                                    Color.parseColor("#00" + data.themeColor)
                            });
                            vCover.setBackground(gradientDrawable2);
                        } catch (IllegalArgumentException ignored) {
                            int color = Color.parseColor("#4c979797");
                            vColor.setBackgroundColor(color);
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setCornerRadius(ScreenUtils.dp2px(8));
                            gradientDrawable.setColor(color);
                            tvTheme.setBackground(gradientDrawable);

                            GradientDrawable gradientDrawable2 = new GradientDrawable();
                            gradientDrawable2.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                            gradientDrawable2.setColors(new int[]{
                                    Color.parseColor("#FF979797"),
                                    Color.parseColor("#00979797")
                            });
                            vCover.setBackground(gradientDrawable2);
                        }
                    } else {
                        // No theme colour: grey bar, grey tag background and grey fade.
                        int color = Color.parseColor("#4c979797");
                        vColor.setBackgroundColor(color);
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(ScreenUtils.dp2px(8));
                        gradientDrawable.setColor(color);
                        tvTheme.setBackground(gradientDrawable);

                        GradientDrawable gradientDrawable2 = new GradientDrawable();
                        gradientDrawable2.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                        gradientDrawable2.setColors(new int[]{
                                Color.parseColor("#FF979797"),
                                Color.parseColor("#00979797")
                        });
                        vCover.setBackground(gradientDrawable2);
                    }
                }
            }
        };

        rvBook.setAdapter(adapter);
        // Created here but attached to vpBook only in onWindowFocusChanged, after pagerHeight is
        // measured.
        pagerAdapter = new BookPagerAdapter();
        vpBook.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is a pager index; the strip index for the same item is position + 1.
                BookInfo book = pageBooks.get(position);
                if ("ad".equals(book.type)) {
                    List<String> keys = new ArrayList<>(2);
                    List<String> values = new ArrayList<>(2);
                    keys.add("Title");
                    values.add(book.title);
                    keys.add("Url");
                    values.add(book.url);
                    // Head or tail ad is decided here by page 0 versus any other page;
                    // getBookListSuccess uses index below 10 instead.
                    if (position == 0) {
                        BuryDataManager.getInstance().eventUb(getPageName(), "DisplayHeadAD", keys, values);
                    } else {
                        BuryDataManager.getInstance().eventUb(getPageName(), "DisplayTailAD", keys, values);
                    }
                }

                // Set before pausing so a later onPause knows whether the visible page is a video
                // page.
                isSpecialPage = "summary".equals(book.type) || "startUp".equals(book.type);
                // Pauses whatever video is playing when the page changes; the player is not
                // released here.
                pauseVideo();

                setBookTitle(book);
                vColor.setBackgroundColor(Util.parseColor(book.backgroundColor, "#FF8700"));
                // The old flag is cleared while currentIndex still points at the old row; only the
                // old and new rows are notified.
                bookItems.get(currentIndex).isCheck = false;
                adapter.notifyItemChanged(currentIndex);
                currentIndex = position + 1;
                // The strip scroll is posted to the view's queue rather than run inside this
                // callback.
                rvBook.post(() -> {
                    showBookList();
                });

                bookItems.get(currentIndex).isCheck = true;
                adapter.notifyItemChanged(currentIndex);
            }
        });

        SystemUtils.initSystemBar(llContent);
        SystemUtils.initSystemBar(flTitle);
        SystemUtils.setStatusBarFullTransparent(this);
    }

    /**
     * Books get a bold italic "Day N" title from book.index; every other type shows moduleName in
     * plain bold. Example: index 7 shows "Day 7".
     */
    private void setBookTitle(BookInfo book) {
        if ("book".equals(book.type)) {
            tvBookTitle.setTypeface(Typeface.DEFAULT, Typeface.ITALIC | Typeface.BOLD);
            tvBookTitle.setText("Day " + book.index);
        } else {
            //设置为默认字体，加粗
            tvBookTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvBookTitle.setText(book.moduleName);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The setup runs on the first focus gain while pagerHeight is still 0, because view sizes
        // are only known after layout; later focus changes just call super.
        if (pagerHeight == 0 && hasFocus) {
            ViewGroup.LayoutParams layoutParams = vColor.getLayoutParams();
            // The colour band and its mask get a full-width 16:9 size. Example: 1080 px wide gives
            // 1080 × 607.
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = (int) (layoutParams.width * 9f / 16f);
            vColor.setLayoutParams(layoutParams);
            ivMask.setLayoutParams(layoutParams);
            // Read before setAdapter so instantiateItem can size covers from it.
            pagerHeight = vpBook.getHeight();
            vpBook.setAdapter(pagerAdapter);
            // The list is requested only here; the result comes back through getBookListSuccess.
            addRequest(presenter.getBookList());
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onPause() {
        // Releases the player when leaving the screen unless a summary or start-up page is
        // showing, and clears currentVideoView so later calls skip it.
        if (null != currentVideoView
                && null != currentVideoView.getPlayer()
                && !isSpecialPage) {
            currentVideoView.getPlayer().release();
            currentVideoView = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //首次显示小红点，或用户分数达到60且仍需提示时，显示小红点
        if (Preferences.showTaskRedHintFirstTime() || (Preferences.getUserScore() >= 60 && Preferences.showTaskRedHintOverScore())) {
            redHintSmall.setVisibility(View.VISIBLE);
        } else {
            redHintSmall.setVisibility(View.GONE);
        }
        // Re-applied on each resume, since full-screen playback in this screen also changes the
        // MainApplication view state.
        applyViewVisibility();
    }

    /**
     * 页面布局显示/隐藏逻辑
     */
    private void applyViewVisibility() {
        // The old-user flag wins: with it set, the view is shown even when shouldHideView is true.
        if (Preferences.getRcOldUser() || !shouldHideView) {
            showGlobalView();
        } else {
            hideGlobalView();
        }
    }

    /**
     * 切换视频的时候，暂停正在播放的视频
     */
    private void pauseVideo() {
        // Only pauses and keeps currentVideoView; release happens in onPause.
        if (null != currentVideoView
                && null != currentVideoView.getPlayer()
                && currentVideoView.getPlayer().isPlaying()) {
            currentVideoView.getPlayer().pause();
        }
    }

    @Override
    public void getBookListSuccess(BookDataInfo bookData) {
        // Both lists are emptied first, so a null response or null list leaves the screen with no
        // items.
        bookItems.clear();
        pageBooks.clear();
        if (null == bookData) {
            return;
        }
        // firstIsAd is updated only for a non-empty list; otherwise it keeps its previous value.
        if (bookData.list != null && bookData.list.size() > 0) {
            firstIsAd = "ad".equals(bookData.list.get(0).type);
        }
        // Saved before the null-list check, so the new-user flag is stored even when no list comes
        // back.
        Preferences.saveIsAfter4_1RcReadNew(bookData.newUser);
        if (bookData.list == null) {
            return;
        }
        bookItems.add(new BookInfo("blank"));
        bookItems.addAll(bookData.list);
        bookItems.add(new BookInfo("blank"));
        pageBooks.addAll(bookData.list);

        // Stores the current time when today's punch is done, and 0 otherwise.
        if (bookData.todayPunchStatus) {
            Preferences.saveTodayPunchStatus(System.currentTimeMillis());
        } else {
            Preferences.saveTodayPunchStatus(0L);
        }

        // todayBookIndex is used as a pager index, with -1 meaning no book for today. Example: 3
        // gives currentIndex 4, and the pager shows page 3.
        if (bookData.todayBookIndex != -1) {
            currentIndex = bookData.todayBookIndex + 1;
            saveLastBook = false;
        } else {
            // The stored index is the pager position saved on a cover tap, with whether that list
            // began with an ad. Head ad gone: the position is used as is. Head ad added: add 2.
            // Otherwise add 1. Example: saved page 4 without a head ad, now with one, gives
            // currentIndex 6 and pager page 5.
            if (Preferences.getLastBookIndex() != -1) {
                if (!firstIsAd && Preferences.getLastBookIsAd()) {
                    currentIndex = Preferences.getLastBookIndex();
                } else if (firstIsAd && !Preferences.getLastBookIsAd()) {
                    currentIndex = Preferences.getLastBookIndex() + 2;
                } else {
                    currentIndex = Preferences.getLastBookIndex() + 1;
                }
            } else {
                // todayBookIndex is -1 here, so currentIndex becomes 1, the first server item.
                currentIndex = bookData.todayBookIndex + 2;
            }
            saveLastBook = true;
            shouldHideView = true;
        }

        // The starting item drives the ad event, the title and the header colour below.
        BookInfo book = bookItems.get(currentIndex);
        if ("ad".equals(book.type)) {
            List<String> keys = new ArrayList<>(2);
            List<String> values = new ArrayList<>(2);
            keys.add("Title");
            values.add(book.title);
            keys.add("Url");
            values.add(book.url);
            // A starting index below 10 counts as a head ad, any other as a tail ad.
            if (currentIndex < 10) {
                BuryDataManager.getInstance().eventUb(getPageName(), "DisplayHeadAD", keys, values);
            } else {
                BuryDataManager.getInstance().eventUb(getPageName(), "DisplayTailAD", keys, values);
            }
        } else if ("book".equals(book.type)) {
            // A book as the starting item also hides the floating view.
            shouldHideView = true;
        }
        applyViewVisibility();

        //书籍标题
        setBookTitle(book);

        vColor.setBackgroundColor(Util.parseColor(book.backgroundColor, "#FF8700"));
        // The pager refresh that follows rebuilds every page, because getItemPosition returns
        // POSITION_NONE.
        adapter.notifyDataSetChanged();
        rvBook.post(() -> {
            showBookList();
        });

        pagerAdapter.notifyDataSetChanged();
        // Keeps all pages alive off screen. With one item this is 0, and ViewPager raises any
        // limit below 1 to its default of 1.
        vpBook.setOffscreenPageLimit(pageBooks.size() - 1);
        // Shows the pager page matching currentIndex, without animation.
        vpBook.setCurrentItem(currentIndex - 1, false);

        //新用户不展示task
        if (Preferences.isAfter4_1RcReadNew()) {
            rlCylebexTaskContainer.setVisibility(View.GONE);
        } else {
            rlCylebexTaskContainer.setVisibility(View.VISIBLE);
            //老用户的task
            new CustomerServiceAdapter(this, "rc", layoutCustomerService, getPageName(), "", "");
        }
    }

    private void hideGlobalView() {
        MainApplication.getInstance().hideView();
    }

    private void showGlobalView() {
        MainApplication.getInstance().showView();
    }

    /**
     * duration arrives in seconds and is sent in milliseconds. Example: 42 becomes "42000".
     */
    private void trackVideoDuration(BookInfo book, long duration) {
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        keys.add("ContentName");
        values.add(book.moduleName);
        keys.add("VideoType");
        values.add("ReadCourse");
        keys.add("Duration");
        duration = duration * 1000;
        values.add(duration + "");
        BuryDataManager.getInstance().eventUb("PlayVideo", keys, values);
        // Keys and values are added in different orders but pair up by index: tag, ContentType and
        // Duration match book.tag, book.type and the duration.
        if ("summary".equals(book.type)) {
            List<String> keys1 = new ArrayList<>();
            List<String> values1 = new ArrayList<>();
            keys1.add("tag");
            values1.add(book.tag);
            keys1.add("ContentType");
            keys1.add("Duration");
            values1.add(book.type);
            values1.add(duration + "");
            BuryDataManager.getInstance().eventUb("Read_InterviewDuration", keys1, values1);

            // Summaries with one of four known tags also send a numbered copy of the event with
            // the same data; any other tag sends only the general one.
            if ("理解孩子".equals(book.tag)) {
                BuryDataManager.getInstance().eventUb("Read_InterviewDuration1", keys1, values1);
            } else if ("养育孩子".equals(book.tag)) {
                BuryDataManager.getInstance().eventUb("Read_InterviewDuration2", keys1, values1);

            } else if ("家庭关系".equals(book.tag)) {
                BuryDataManager.getInstance().eventUb("Read_InterviewDuration3", keys1, values1);
            } else if ("自我成长".equals(book.tag)) {
                BuryDataManager.getInstance().eventUb("Read_InterviewDuration4", keys1, values1);
            }
        } else {
            // Non-summary videos send the same event name, keyed by moduleName instead of tag.
            List<String> keys1 = new ArrayList<>();
            List<String> values1 = new ArrayList<>();
            keys1.add("moduleName");
            values1.add(book.moduleName);
            keys1.add("ContentType");
            keys1.add("Duration");
            values1.add(book.type);
            values1.add(duration + "");
            BuryDataManager.getInstance().eventUb("Read_InterviewDuration", keys1, values1);
        }
    }

    @OnClick(R.id.iv_task)
    public void toRcTask(View v) {
        // Fast repeated taps are dropped before tracking and navigation.
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickTask");
        goToTask();
    }


    /**
     * Clears the red-dot flags before leaving; the over-score flag is cleared only once the score
     * has reached 60.
     */
    private void goToTask() {
        //表示第一次启动后显示了任务入口小红点
        Preferences.saveShowTaskRedHintFirstTime(false);
        if (Preferences.getUserScore() >= 60) {
            //表示评分后显示了任务入口小红点
            Preferences.saveShowTaskRedHintOverScore(false);
        }
        SchemeJumpUtil.goToTask(this, "rc");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread because it touches views. Type 13 pauses the current video; type
        // 24 carries a book id in arg and refreshes both adapters so its punch badge appears.
        // Other types are ignored.
        if (event.type == 13) {
            pauseVideo();
        } else if (event.type == 24) {
            //bookId
            punchedBookId = event.arg;
            adapter.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Scrolls the strip to the selected item and makes both lists visible.
     */
    private void showBookList() {
        rvBook.scrollToPosition(currentIndex);
        rvBook.setVisibility(View.VISIBLE);
        vpBook.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back toggles the current video out of full screen instead of finishing;
        // with no current video it does nothing.
        if (!fullScreen) {
            super.onBackPressed();
        } else {
            if (null != currentVideoView) {
                currentVideoView.getPlayer().toggleFullScreen();
            }
        }
    }

    @OnClick(R.id.iv_exit_full_video)
    public void exitFullVideo(View view) {
        // Same toggle as Back in full screen; with no current video the tap does nothing.
        if (null != currentVideoView) {
            currentVideoView.getPlayer().toggleFullScreen();
        }
    }

    @Override
    protected String getPageName() {
        // Page name passed with most analytics events sent from this screen.
        return "ReadCourse";
    }

    public void videoLockClick(View view) {
    }

    /**
     * Builds one page per pageBooks entry; each page view is also its own key object.
     */
    public class BookPagerAdapter extends PagerAdapter {

        /**
         * Taken from the activity when the adapter is built, which happens in onCreate after
         * setContentView.
         */
        LayoutInflater inflater = getLayoutInflater();

        BookPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each call inflates a fresh page layout, so each ViewStub is inflated once per page
            // view. Ads and books use the book stub; every other type uses the video stub.
            final BookInfo info = pageBooks.get(position);
            View view = inflater.inflate(R.layout.layout_vp_book, container, false);
            TextView tvThemeName = view.findViewById(R.id.tv_theme_name);
            TextView tvCount = view.findViewById(R.id.tv_count);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);
            ImageView ivLogo = view.findViewById(R.id.iv_logo_book);
            ImageView ivBadge = view.findViewById(R.id.iv_badge);
            ViewStub vsBook = view.findViewById(R.id.vs_book);
            ViewStub vsVideo = view.findViewById(R.id.vs_video);

            tvTitle.setText(info.title);
            tvSubTitle.setText(info.subtitle);

            if ("ad".equals(info.type)) {
                // Ads show no count line at all.
                tvCount.setVisibility(View.GONE);
            } else {
                tvCount.setVisibility(View.VISIBLE);
                //未解锁的非summary展示解锁日期，其余展示播放量
                if (TextUtils.isEmpty(info.unlockDate) || "summary".equals(info.type)) {
                    tvCount.setText("播放量 " + info.views);
                } else {
                    tvCount.setText(info.unlockDate);
                }
            }

            if ("ad".equals(info.type) || "book".equals(info.type)) {
                ivBadge.setVisibility(View.VISIBLE);
                View bookView = vsBook.inflate();
                TextView tvHint = bookView.findViewById(R.id.tv_hint);
                RelativeLayout rlLock = bookView.findViewById(R.id.rl_lock);
                RelativeLayout rlPunch = bookView.findViewById(R.id.rl_punch);
                SimpleDraweeView ivCover = bookView.findViewById(R.id.sdv_cover);

                ivCover.setOnClickListener(v -> {
                    // Taps act only on unlocked items; a locked book shows a toast and a locked ad
                    // does nothing.
                    if (TextUtils.isEmpty(info.unlockDate)) {
                        if ("ad".equals(info.type)) {
                            if (UIUtils.isFastClick()) return;

                            List<String> keys = new ArrayList<>(2);
                            List<String> values = new ArrayList<>(2);
                            keys.add("Title");
                            values.add(info.title);
                            keys.add("Url");
                            values.add(info.url);
                            // Head or tail by pager page 0, matching onPageSelected.
                            if (position == 0) {
                                BuryDataManager.getInstance().eventUb(getPageName(), "ClickHeadAD", keys, values);
                            } else {
                                BuryDataManager.getInstance().eventUb(getPageName(), "ClickTailAD", keys, values);
                            }
                            SchemeJumpUtil.dealSchemeJump(ReadListActivity.this, info.url);
                        } else {
                            // The saved index is the pager position; stored with firstIsAd, it
                            // lets getBookListSuccess realign it on a later visit.
                            if (saveLastBook) {
                                Preferences.saveLastBookTitle(info.title);
                                Preferences.saveLastBookSubTitle(info.subtitle);
                                Preferences.saveLastBookCover(info.tabCover);
                                Preferences.saveLastBookIndex(position);
                                Preferences.saveLastBookIsAd(firstIsAd);
                            }
                            BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "LessonName", info.title);
                            ReadDetailActivity.start(ReadListActivity.this, info._id);
                        }
                    } else {
                        if ("book".equals(info.type)) {
                            ToastUtils.showCustomShortMessage("这本书还没解锁呢，先看看其他的吧");
                        }
                    }
                });

                // Books show the tag; the lock and punch badge follow the same unlockDate and
                // punched rules as the strip rows.
                if ("book".equals(info.type)) {
                    tvThemeName.setVisibility(View.VISIBLE);
                    tvThemeName.setText(info.tag);
                    ivLogo.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(info.unlockDate)) {
                        rlLock.setVisibility(View.VISIBLE);
                    } else {
                        rlLock.setVisibility(View.GONE);
                        //如果打过卡
                        if (!TextUtils.isEmpty(punchedBookId) && punchedBookId.equals(info._id)) {
                            info.punchStatus = "punched";
                        }
                        if ("punched".equals(info.punchStatus) && !Preferences.isAfter4_1RcReadNew()) {
                            rlPunch.setVisibility(View.VISIBLE);
                        } else {
                            rlPunch.setVisibility(View.GONE);
                        }
                    }
                } else {
                    tvThemeName.setVisibility(View.GONE);
                    ivLogo.setVisibility(View.GONE);
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCover.getLayoutParams();
                // The cover is half the pager height with a 0.7 width ratio. Example: pagerHeight
                // 1000 gives a 350 × 500 cover.
                layoutParams.height = (int) (pagerHeight / 2f);
                layoutParams.width = (int) (layoutParams.height * 0.7f);
                ivCover.setLayoutParams(layoutParams);

                int width = layoutParams.width;
                int height = layoutParams.height;

                FrameLayout.LayoutParams badgeLayout = (FrameLayout.LayoutParams) ivBadge.getLayoutParams();
                // The badge is 1.338 times the cover. Its left margin puts its right edge 10 dp
                // past the right edge of a horizontally centred cover. Example: screen 1080, cover
                // 350 × 500, badge 468 × 669: (1080 - 350) / 2 = 365, 365 - 468 + 350 = 247, plus
                // 10 dp. Its top sits 10 dp above the cover's top margin.
                badgeLayout.height = (int) (layoutParams.height * 1.338f);
                badgeLayout.width = (int) (layoutParams.width * 1.338f);
                badgeLayout.leftMargin = (int) ((ScreenUtils.getScreenWidth() - layoutParams.width) / 2f - badgeLayout.width + layoutParams.width) + ScreenUtils.dp2px(10);
                badgeLayout.topMargin = layoutParams.topMargin - ScreenUtils.dp2px(10);
                ivBadge.setLayoutParams(badgeLayout);

                FrescoUtils.setImageUrlWithAliyun(ivCover, info.cover, width, height);

                // Ads always show the hint; books show it only when unlocked.
                if ("ad".equals(info.type)) {
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("立即查看");
                } else {
                    if (!TextUtils.isEmpty(info.unlockDate)) {
                        tvHint.setVisibility(View.GONE);
                    } else {
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setText("开始学习");
                    }
                }
            } else {
                // Every type other than ad and book gets a video page.
                ivBadge.setVisibility(View.GONE);
                View videoView = vsVideo.inflate();

                VideoView mVideoView = videoView.findViewById(R.id.video_view);
                RelativeLayout rlLock = videoView.findViewById(R.id.rl_video_lock);
                CardView cardView = videoView.findViewById(R.id.cv_video);
                RelativeLayout rlPlay = videoView.findViewById(R.id.rl_video_play);
                IconFontTextView tvPlay = videoView.findViewById(R.id.tv_video_play);

                // Summaries show their tag and may be locked; other video types show the logo
                // instead.
                if ("summary".equals(info.type)) {
                    tvThemeName.setVisibility(View.VISIBLE);
                    tvThemeName.setText(info.tag);
                    ivLogo.setVisibility(View.GONE);
                    if ("lock".equals(info.status)) {
                        rlLock.setVisibility(View.VISIBLE);
                    } else {
                        rlLock.setVisibility(View.GONE);
                    }

                } else {
                    tvThemeName.setVisibility(View.GONE);
                    ivLogo.setVisibility(View.VISIBLE);
                }
                // Without info.video, no video path or cover image is set.
                if (null != info.video) {
                    mVideoView.setVideoPath(info.video.url);
                }

                // The card, lock overlay and play overlay share one LayoutParams object, sized
                // 16:9 at videoWidth. Example: videoWidth 852 gives 852 × 479.
                ViewGroup.LayoutParams layoutParams2 = cardView.getLayoutParams();
                layoutParams2.height = (int) (videoWidth * 9f / 16f);
                layoutParams2.width = videoWidth;
                int width = layoutParams2.width;
                int height = layoutParams2.height;
                cardView.setLayoutParams(layoutParams2);
                rlLock.setLayoutParams(layoutParams2);
                rlPlay.setLayoutParams(layoutParams2);

                if (null != info.video) {
                    FrescoUtils.setImageUrlWithAliyun(mVideoView.getCoverView(), info.video.cover, width, height);
                }
                DefaultMediaController mediaController = (DefaultMediaController) mVideoView.getMediaController();
                mediaController.statusChange(5);
                // Locked videos show the lock overlay and hide the play button, so they cannot be
                // started from this page.
                if ("lock".equals(info.status)) {
                    rlLock.setVisibility(View.VISIBLE);
                    rlPlay.setVisibility(View.GONE);
                } else {
                    rlLock.setVisibility(View.GONE);
                    rlPlay.setVisibility(View.VISIBLE);
                }

                mVideoView.getVideoInfo().setCurrentVideoAsCover(true);
                mVideoView.getVideoInfo().setPortraitWhenFullScreen(true);
                if (null != mVideoView.getPlayer()) {
                    mVideoView.getPlayer().aspectRatio(0);
                }
                mVideoView.setPlayerListener(new DefaultPlayerListener() {

                    @Override
                    public boolean onError(GiraffePlayer player, int what, int extra) {
                        // Reports the error with the video URL when there is one, dumps it
                        // locally, then keeps the default handling.
                        if (null != info.video) {
                            MobclickAgent.reportError(getApplicationContext(),
                                    new CylebexException(what, "extra = " + extra + "; " + "url = " + info.video.url));
                        }
                        ExceptionUtils.dumpExceptionToSDCard(what, "extra = " + extra);
                        return super.onError(player, what, extra);
                    }

                    @Override
                    public void onDisplayModelChange(int oldModel, int newModel) {
                        super.onDisplayModelChange(oldModel, newModel);
                        // newModel 0 is inline; any other value counts as full screen, which
                        // records currentVideoView for Back and the exit button, shows the title
                        // bar and hides the floating view.
                        if (newModel == 0) {
                            //进入非全屏播放
                            fullScreen = false;
                            flTitle.setVisibility(View.GONE);
                            MainApplication.getInstance().setShowView(true);
                        } else {
                            //进入全屏播放
                            BuryDataManager.getInstance().eventUb(getPageName(), "ClickFullScreen", "VideoName", info.title);
                            currentVideoView = mVideoView;
                            fullScreen = true;
                            flTitle.setVisibility(View.VISIBLE);
                            MainApplication.getInstance().setShowView(false);
                        }
                        MainApplication.getInstance().showView();
                    }

                    @Override
                    public void needShow(boolean show) {
                        // The title bar follows the controller's show and hide only in display
                        // model 1; otherwise it stays hidden.
                        if (mVideoView.getPlayer().getDisplayModel() == 1) {
                            flTitle.setVisibility(show ? View.VISIBLE : View.GONE);
                        } else {
                            flTitle.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void seekTo(int msec) {
                        super.seekTo(msec);
                    }

                    @Override
                    public void onSeekComplete(GiraffePlayer player) {
                        super.onSeekComplete(player);
                        // Logs each finished drag with the playback position reached.
                        List<String> keys = new ArrayList<>(2);
                        List<String> values = new ArrayList<>(2);
                        keys.add("VideoName");
                        values.add(info.title);
                        keys.add("Time");
                        values.add(player.getCurrentPosition() + "");
                        BuryDataManager.getInstance().eventUb(getPageName(), "DragProgress", keys, values);
                    }

                    @Override
                    public void onStart(GiraffePlayer player) {
                        super.onStart(player);
                        // Marks this view as current, pauses app audio, records the start second
                        // and reports a view to the presenter.
                        currentVideoView = mVideoView;
                        AudioController.get().onPause();
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayVideo", "VideoName", info.title);
                        playStartTime = System.currentTimeMillis() / 1000;
                        if (null != presenter) {
                            presenter.views(info._id, info.type);
                        }
                        // Seeks to seekPosition 1200 ms after start, only when it is positive.
                        if (seekPosition > 0) {
                            mVideoView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mVideoView.getPlayer().seekTo(seekPosition);
                                }
                            }, 1200);
                        }

                        // The floating view is allowed inline and suppressed in full screen, then
                        // applied at once.
                        if (mVideoView.getPlayer().getDisplayModel() == 0) {
                            MainApplication.getInstance().setShowView(true);
                        } else {
                            MainApplication.getInstance().setShowView(false);
                        }
                        MainApplication.getInstance().showView();
                    }

                    @Override
                    public void onPause(GiraffePlayer player) {
                        super.onPause(player);
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPauseVideo", "VideoName", info.title);

                        // Elapsed seconds since start, dropped if negative and capped at the video
                        // length (player duration / 1000). Example: start 100, pause 190 gives 90
                        // s; a 60000 ms video caps it at 60.
                        playEndTime = System.currentTimeMillis() / 1000;
                        long duration = playEndTime - playStartTime;

                        if (duration < 0) return;
                        if (duration > (mVideoView.getPlayer().getDuration() / 1000)) {
                            duration = mVideoView.getPlayer().getDuration() / 1000;
                        }

                        trackVideoDuration(info, duration);
                    }

                    @Override
                    public void onCompletion(GiraffePlayer player) {
                        super.onCompletion(player);

                        // Uses the same elapsed-time rule as onPause.
                        playEndTime = System.currentTimeMillis() / 1000;
                        long duration = playEndTime - playStartTime;
                        if (duration < 0) return;
                        if (duration > (mVideoView.getPlayer().getDuration() / 1000)) {
                            duration = mVideoView.getPlayer().getDuration() / 1000;
                        }
                        trackVideoDuration(info, duration);
                    }
                });
                tvPlay.setOnClickListener(v -> {
                    // On mobile data, with mobile play not enabled and the tip still on, asks
                    // first and starts only on Yes; No and Close leave the play button shown.
                    if (NetworkUtils.isActiveNetworkMobile(getApplicationContext()) && !Preferences.enableMobileNetworkPlay() && MobileFlowNotifyDialog.isMobileFlowTip()) {
                        mobileFlowDialog.show(new MobileFlowNotifyDialog.VideoNotifyListener() {
                            @Override
                            public void onYes() {
                                super.onYes();
                                rlPlay.setVisibility(View.GONE);
                                AudioController.get().onPause();
                                mVideoView.getPlayer().start();
                            }

                            @Override
                            public void onNo() {
                                super.onNo();
                            }

                            @Override
                            public void onClose() {
                            }
                        }, 0);
                    } else {
                        rlPlay.setVisibility(View.GONE);
                        AudioController.get().onPause();
                        mVideoView.getPlayer().start();
                    }
                });
            }

            // The returned view doubles as the page key checked in isViewFromObject.
            container.addView(view, 0);

            return view;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // An empty pageBooks gives no pages.
            return pageBooks.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes each notifyDataSetChanged destroy and rebuild all pages, which
            // is how new lists and punch badges reach pages already built.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match.
            return view == object;
        }
    }
}
