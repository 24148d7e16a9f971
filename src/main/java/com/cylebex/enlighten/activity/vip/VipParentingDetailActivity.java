package com.cylebex.enlighten.activity.vip;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.parentclass.ParentClassDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.model.GameFilterItem;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.PersonInfo;
import com.cylebex.enlighten.model.VipParentingDetailInfo;
import com.cylebex.enlighten.mvp.contract.VipParentingDetailContract;
import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.cylebex.enlighten.view.vip.VipLockDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员模式 亲子专辑
 */
public class VipParentingDetailActivity extends BaseActivity implements VipParentingDetailContract.View {

    /**
     * Text for the empty view; initView sets it once, and it shows whenever a first-page load
     * returns no lessons.
     */
    public static final String EMPTY_CONTENT = "暂时没有新内容哦\n去其他模块看看吧";

    /**
     * ButterKnife binds these views in onCreate and unbinder releases them in onDestroy, which is
     * why the delayed animation callbacks null-check them before touching them.
     */
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.error)
    View error;
    /**
     * Holds the lesson rows. It sits inside scrollView with nested scrolling turned off, so paging
     * is driven by scrollView reporting its bottom rather than by this list.
     */
    @BindView(R.id.rv_games)
    RecyclerView rvRadioRecycleView;
    @BindView(R.id.rv_game_category)
    RecyclerView rvGameCategory;
    @BindView(R.id.rv_game_category_grid)
    RecyclerView rvGameCategoryGrid;
    @BindView(R.id.rv_game_month_filter)
    RecyclerView rvGameMonthFilter;
    @BindView(R.id.fl_category_grid)
    FrameLayout flCategoryGrid;
    @BindView(R.id.fl_month_filter)
    FrameLayout flMonthFilter;
    @BindView(R.id.tv_category_whole)
    TextView tvCategoryWhole;
    @BindView(R.id.tv_month_filter)
    TextView tvMonthFilter;
    /**
     * Header label beside the month filter. It shows the chosen filter's nickName after a fixed
     * prefix, or is blank when that filter has no nickName.
     */
    @BindView(R.id.tv_baby_label)
    TextView tvBabyLabel;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.iv_arrow)
    View ivArrow;
    @BindView(R.id.bg_filter)
    View bgFilter;
    @BindView(R.id.bg_month_filter)
    View bgMonthFilter;
    @BindView(R.id.ztv_page_title)
    ZhTextView mPageTitle;
    @BindView(R.id.ll_month_filter)
    LinearLayout mMonthFilterLayout;
    @BindView(R.id.tv_empty)
    TextView mEmptyContent;
    /**
     * Injected in initView, so it is only usable after initView runs; every list and filter
     * request goes through it.
     */
    @Inject
    VipParentingDetailPresenter presenter;
    @BindView(R.id.ll_title)
    LinearLayout llContent;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_no_more_data)
    TextView tvNoMoreData;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.iv_back)
    View ivBack;
    private Unbinder unbinder;
    private String categoryName;
    /**
     * Required. parseIntent closes the screen when it is empty, and it is sent with every list
     * request.
     */
    private String albumId;
    /**
     * Starts from the intent but is replaced by every first-page response; it is passed to each
     * VipLockDialog.
     */
    private String preLink;
    /**
     * Lesson id to auto-play after the first list load. autoPlayRadio clears it, so later reloads
     * do not start playback again.
     */
    private String ratioId;
    /**
     * Sub-album to preselect. getAlbumMonthFilterSuccess moves it into categoryId, a found
     * auto-play lesson can set it again, and autoPlayRadio clears it.
     */
    private String radioAlbumId;
    private String albumName;
    /**
     * Value of the chosen month filter item, or "all" when the default is taken; sent with every
     * list request.
     */
    private String monthFilter;
    /**
     * 1 shows the month filter bar; any other value hides it. parseIntent defaults it to 1 when
     * the extra is missing.
     */
    private int showAgeFilter;
    /**
     * Taken from the latest first-page response; decides whether lessons with VIP level 1 are
     * playable and auto-playable.
     */
    private boolean isVip;
    /**
     * Lesson total reported by the server. It is a float compared with int list sizes to decide
     * whether more pages remain.
     */
    private float totalCount;
    /**
     * True while a next-page request is pending, so onBottom does not fire it twice. The success,
     * fail and error callbacks all reset it.
     */
    private boolean loadingMore;

    /**
     * Snapshot of the player's current item. It is refreshed on playback events and compared with
     * each row to find the one playing.
     */
    private GlobalMusicInfo musicInfo;
    // 此集合保存所有的lesson
    private List<VipParentingDetailInfo.RadioDetails> radioDetails = new ArrayList<>();
    /**
     * The playable subset of the loaded lessons, used as the player queue and copied into a new
     * list when the lesson screen opens.
     */
    private List<VipParentingDetailInfo.RadioDetails> playableRadios = new ArrayList<>();
    private RadioDetailsAdapter radioAdapter;
    /**
     * Adapter position of the row last drawn or started as playing, or -1 when none; lets playback
     * events redraw just that row.
     */
    private int playingIndex = -1;
    /**
     * An empty string means all sub-albums; otherwise it holds the _id of the selected tab and is
     * sent as the category of each request.
     */
    private String categoryId = "";
    private CommonAdapter<VipParentingDetailInfo.AlbumDetails> categoryAdapter;
    private List<VipParentingDetailInfo.AlbumDetails> albumDetails = new ArrayList<>();
    /**
     * Grid data. Index 0 is the synthetic all entry and the rest are the same objects as
     * albumDetails, so grid position n matches tab position n - 1.
     */
    private List<VipParentingDetailInfo.AlbumDetails> categoryItems = new ArrayList<>();
    private CommonAdapter<VipParentingDetailInfo.AlbumDetails> gridCategoryAdapter;
    private List<GameFilterItem> monthFilterItems = new ArrayList<>();
    private CommonAdapter<GameFilterItem> monthFilterAdapter;
    /**
     * Next page number to request. The first-page handler sets it to 2 and each appended page
     * raises it by one.
     */
    private int page = 1;
    /**
     * Both ready flags are false while their panel animates; open and close taps are ignored until
     * the 300 ms callback sets them back.
     */
    private boolean categoryGridReady = true;
    private boolean monthFilterReady = true;
    /**
     * Lets only the first showLoading call through to the base class, so later reloads do not show
     * that loader again.
     */
    private boolean loadingShown = true;

    /**
     * Starts this screen with extras whose keys parseIntent reads back; a key changed here must
     * change there too. A null context does nothing.
     */
    public static void openVipMusicDetailActivity(Context context, String categoryName, String albumId,
                                                  String preLink, String albumName, String ratioId,
        String radioAlbumId, String monthFilter, int showAgeFilter) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VipParentingDetailActivity.class);
        intent.putExtra("radio_category_name", categoryName);
        intent.putExtra("album_id", albumId);
        intent.putExtra("pre_link", preLink);
        intent.putExtra("album_name", albumName);
        intent.putExtra("album_ratio_id", ratioId);
        intent.putExtra("album_radio_album_id", radioAlbumId);
        intent.putExtra("radio_month_filter", monthFilter);
        intent.putExtra("album_show_age_filter", showAgeFilter);

        context.startActivity(intent);
    }

    /**
     * EventBus registration here is paired with unregister in onDestroy. initView must run before
     * loadMonthFilter, because the filter callback requests lessons through the presenter and
     * adapters that initView sets up.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.StatusBarWhiteContent(this);
        setContentView(R.layout.activity_vip_parenting_detail);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initView();
        loadMonthFilter();
    }

    private void initView() {
        // Runs first so the title, albumId and showAgeFilter are known before the views and the
        // presenter are set up.
        parseIntent();
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        // The presenter is attached before any request, since loadMonthFilter issues the first one
        // right after initView returns.
        presenter.attachView(this);

        if (!TextUtils.isEmpty(categoryName)) {
            mPageTitle.setText(categoryName);
        }
        mEmptyContent.setText(EMPTY_CONTENT);

        initCategoryList();
        initCategoryGrid();
        initMonthFilter();
        // 此处更新播放列表
        initRadioList();
        initScrollListener();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            categoryName = intent.getStringExtra("radio_category_name");
            albumId = intent.getStringExtra("album_id");
            preLink = intent.getStringExtra("pre_link");
            albumName = intent.getStringExtra("album_name");
            ratioId = intent.getStringExtra("album_ratio_id");
            radioAlbumId = intent.getStringExtra("album_radio_album_id");
            monthFilter = intent.getStringExtra("radio_month_filter");
            // A missing age-filter extra counts as 1, which keeps the month filter bar visible.
            showAgeFilter = intent.getIntExtra("album_show_age_filter", 1);
        }

        // finish only schedules the close; the rest of initView and loadMonthFilter still run in
        // this onCreate.
        if (TextUtils.isEmpty(albumId)) {
            ToastUtils.showErrorShortMessage("专辑不存在");
            finish();
        }
    }

    private void initCategoryGrid() {
        // Three-column grid showing every tab at once, led by the all entry.
        rvGameCategoryGrid.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        gridCategoryAdapter = new CommonAdapter<VipParentingDetailInfo.AlbumDetails>(getApplicationContext(),
                R.layout.listitem_game_category_grid, categoryItems) {
            @Override
            protected void convert(ViewHolder holder, VipParentingDetailInfo.AlbumDetails mgItem, int position) {
                bindCategoryGridItem(holder, mgItem, position);
            }

            protected void bindCategoryGridItem(ViewHolder holder, final VipParentingDetailInfo.AlbumDetails item, final int position) {
                TextView tvCategoryName = holder.getView(R.id.tv_category_name);
                tvCategoryName.setText(item.name);
                if (item.isCheck) {
                    tvCategoryName.setTextColor(Color.parseColor("#FFFFFF"));
                    tvCategoryName.setBackgroundResource(R.drawable.bg_game_category_check);
                } else {
                    tvCategoryName.setTextColor(Color.parseColor("#999999"));
                    tvCategoryName.setBackgroundResource(R.drawable.bg_game_category);
                }
                // A grid tap selects that category, syncs check flags in both tab lists, moves the
                // tab row to match, closes the panel, and reloads page 1 once the close animation
                // ends.
                tvCategoryName.setOnClickListener(v -> {
                    categoryId = item._id;
                    trackCategoryClick(item.name);
                    // Exactly one grid entry stays checked: the one tapped.
                    for (int i = 0; i < categoryItems.size(); i++) {
                        categoryItems.get(i).isCheck = i == position;
                    }
                    notifyDataSetChanged();
                    for (int i = 0; i < albumDetails.size(); i++) {
                        albumDetails.get(i).isCheck = item.equals(albumDetails.get(i));
                    }
                    categoryAdapter.notifyDataSetChanged();

                    // Grid position 0 is the all entry, which has no tab, so the all label is lit
                    // instead. Other grid positions sit one ahead of the tabs: grid position 3
                    // scrolls the row to tab 2.
                    if (position == 0) {
                        tvCategoryWhole.setTextColor(Color.parseColor("#FF8700"));
                        bottomLine.setVisibility(View.VISIBLE);
                        rvGameCategory.scrollToPosition(0);

                    } else {
                        tvCategoryWhole.setTextColor(Color.parseColor("#999999"));
                        bottomLine.setVisibility(View.INVISIBLE);
                        rvGameCategory.scrollToPosition(position - 1);
                    }
                    // Blocks panel toggles until the delayed callback below finishes the close.
                    categoryGridReady = false;
                    // Slides the grid up by its own height while the backdrop fades from 0.8 to 0
                    // over the same 300 ms.
                    ObjectAnimator outAnim = ObjectAnimator.ofFloat(rvGameCategoryGrid,
                        "translationY", 0f, -rvGameCategoryGrid.getHeight());
                    outAnim.setDuration(300);
                    outAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                    outAnim.start();

                    ObjectAnimator alphaOutAnim = ObjectAnimator.ofFloat(bgFilter,
                        "alpha", 0.8f, 0.0f);
                    alphaOutAnim.setDuration(300);
                    alphaOutAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                    alphaOutAnim.start();

                    // Runs 300 ms later on the main thread, matching the animation length, then
                    // hides the container and starts the reload so the request begins after the
                    // panel is gone.
                    new Handler().postDelayed(() -> {
                        if (bgFilter != null) {
                            bgFilter.clearAnimation();
                        }
                        if (rvGameCategoryGrid != null) {
                            rvGameCategoryGrid.clearAnimation();
                        }
                        if (flCategoryGrid == null) {
                            return;
                        }
                        flCategoryGrid.setVisibility(View.GONE);
                        categoryGridReady = true;
                        page = 1;
                        cancelRequest();
                        addRequest(presenter.getAlbumList(page, albumId, monthFilter, categoryId));
                    }, 300);
                });
            }
        };
        rvGameCategoryGrid.setAdapter(gridCategoryAdapter);
    }

    private void initCategoryList() {
        // Horizontal tab row for the sub-albums; it shares element objects with the grid's list.
        LinearLayoutManager linearManager = new LinearLayoutManager(getApplicationContext());
        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGameCategory.setLayoutManager(linearManager);
        categoryAdapter = new CommonAdapter<VipParentingDetailInfo.AlbumDetails>(getApplicationContext(),
                R.layout.listitem_game_category, albumDetails) {
            @Override
            protected void convert(ViewHolder holder, VipParentingDetailInfo.AlbumDetails mgItem, int position) {
                bindCategoryItem(holder, mgItem, position);
            }

            protected void bindCategoryItem(ViewHolder holder, final VipParentingDetailInfo.AlbumDetails item, final int position) {
                TextView tvCategoryName = holder.getView(R.id.tv_category_name);
                View bottomLine = holder.getView(R.id.bottom_line);
                tvCategoryName.setText(item.name);
                if (item.isCheck) {
                    tvCategoryName.setTextColor(Color.parseColor("#FF8700"));
                    bottomLine.setVisibility(View.VISIBLE);
                } else {
                    tvCategoryName.setTextColor(Color.parseColor("#999999"));
                    bottomLine.setVisibility(View.INVISIBLE);
                }

                holder.getView(R.id.ll_game_category).setOnClickListener(v -> {
                    // An open grid is closed first, so tapping the tab already selected still
                    // closes the panel and then returns without a reload.
                    if (flCategoryGrid.getVisibility() == View.VISIBLE) {
                        hideCategoryGrid();
                    }
                    if (item._id.equals(categoryId)) {
                        return;
                    }
                    categoryId = item._id;
                    // Picking a real tab dims the separate all label and hides its underline.
                    tvCategoryWhole.setTextColor(Color.parseColor("#999999"));
                    VipParentingDetailActivity.this.bottomLine.setVisibility(View.INVISIBLE);
                    trackCategoryClick(item.name);
                    for (int i = 0; i < albumDetails.size(); i++) {
                        albumDetails.get(i).isCheck = i == position;
                    }
                    notifyDataSetChanged();

                    // Scrolls past the tapped tab so one or two following tabs come into view.
                    // With 6 tabs, tapping 1 scrolls to 3, tapping 4 scrolls to 5, and tapping 5
                    // stays at 5.
                    if (position < albumDetails.size() - 2) {
                        rvGameCategory.scrollToPosition(position + 2);
                    } else if (position < albumDetails.size() - 1) {
                        rvGameCategory.scrollToPosition(position + 1);
                    } else {
                        rvGameCategory.scrollToPosition(position);
                    }
                    // Keeps the grid's check flags in step with the tab row.
                    for (int i = 0; i < categoryItems.size(); i++) {
                        categoryItems.get(i).isCheck = item.equals(categoryItems.get(i));
                    }
                    gridCategoryAdapter.notifyDataSetChanged();
                    page = 1;
                    cancelRequest();
                    addRequest(presenter.getAlbumList(page, albumId, monthFilter, categoryId));
                });
            }
        };
        rvGameCategory.setAdapter(categoryAdapter);
    }

    private void initMonthFilter() {
        // Vertical list of month-age filters shown in the drop-down panel.
        rvGameMonthFilter.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        monthFilterAdapter = new CommonAdapter<GameFilterItem>(getApplicationContext(),
                R.layout.listitem_month_filter, monthFilterItems) {
            @Override
            protected void convert(ViewHolder holder, GameFilterItem mgItem, int position) {
                bindMonthFilterItem(holder, mgItem, position);
            }

            protected void bindMonthFilterItem(ViewHolder holder, final GameFilterItem item, final int position) {
                TextView tvMonth = holder.getView(R.id.tv_month);
                tvMonth.setText(item.key);
                TextView tvBabyLabel = holder.getView(R.id.tv_baby_label);
                // The per-row label appears only for filters that carry a nickName.
                if (TextUtils.isEmpty(item.nickName)) {
                    tvBabyLabel.setVisibility(View.GONE);
                } else {
                    tvBabyLabel.setVisibility(View.VISIBLE);
                    tvBabyLabel.setText("适合" + item.nickName);
                }
                if (item.isCheck) {
                    tvMonth.setTextColor(Color.parseColor("#FF8700"));
                } else {
                    tvMonth.setTextColor(Color.parseColor("#333333"));
                }

                holder.getView(R.id.ll_month_filter).setOnClickListener(v -> {
                    // The chosen value is stored before the tracking event so the event reports
                    // the new stage.
                    monthFilter = item.value;
                    List<String> keys1 = new ArrayList<>();
                    List<String> values1 = new ArrayList<>();
                    keys1.add("AlbumName");
                    keys1.add("Stage");
                    values1.add(albumName);
                    values1.add(monthFilter);
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickAge",
                        keys1, values1);
                    for (int i = 0; i < monthFilterItems.size(); i++) {
                        monthFilterItems.get(i).isCheck = i == position;
                    }
                    notifyDataSetChanged();
                    // Copies this filter's nickName and key into the header so the bar shows the
                    // current choice after the panel closes.
                    if (!TextUtils.isEmpty(item.nickName)) {
                        VipParentingDetailActivity.this.tvBabyLabel.setText("适合" + item.nickName);
                    } else {
                        VipParentingDetailActivity.this.tvBabyLabel.setText("");
                    }
                    tvMonthFilter.setText(item.key);

                    // Same close steps as hideMonthFilter, but the delayed callback also reloads
                    // page 1 with the new filter.
                    monthFilterReady = false;
                    ObjectAnimator outAnim = ObjectAnimator.ofFloat(rvGameMonthFilter,
                        "translationY", 0f, -rvGameMonthFilter.getHeight());
                    outAnim.setDuration(300);
                    outAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                    outAnim.start();
                    ObjectAnimator alphaOutAnim = ObjectAnimator.ofFloat(bgMonthFilter,
                        "alpha", 0.8f, 0.0f);
                    alphaOutAnim.setDuration(300);
                    alphaOutAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                    alphaOutAnim.start();
                    // Turns the arrow from 180 back to 0 degrees, marking the panel as closed.
                    ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(ivArrow, "rotation", 180.0f, 0.0f);
                    rotationAnim.setDuration(300);
                    rotationAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                    rotationAnim.start();

                    new Handler().postDelayed(() -> {
                        if (bgMonthFilter != null) {
                            bgMonthFilter.clearAnimation();
                        }
                        if (rvGameMonthFilter != null) {
                            rvGameMonthFilter.clearAnimation();
                        }
                        if (flMonthFilter == null) {
                            return;
                        }
                        flMonthFilter.setVisibility(View.GONE);
                        monthFilterReady = true;
                        page = 1;
                        cancelRequest();
                        addRequest(presenter.getAlbumList(page, albumId, monthFilter, categoryId));
                    }, 300);
                });
            }
        };
        rvGameMonthFilter.setAdapter(monthFilterAdapter);
        // Hides the whole filter bar unless the launcher passed 1.
        mMonthFilterLayout.setVisibility(showAgeFilter == 1 ? View.VISIBLE : View.GONE);
    }

    private void initRadioList() {
        rvRadioRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Fixed size and no nested scrolling let the list lay out in full inside scrollView, which
        // does the scrolling.
        rvRadioRecycleView.setHasFixedSize(true);
        rvRadioRecycleView.setNestedScrollingEnabled(false);
        // Snapshot taken before the adapter first binds rows, so the first binding can already
        // mark the playing lesson.
        musicInfo = AudioController.get().getMusicInfo();
        radioAdapter = new RadioDetailsAdapter(
            getApplicationContext(), R.layout.listitem_parent_class_inner,
            radioDetails);
        rvRadioRecycleView.setAdapter(radioAdapter);
    }

    private void initScrollListener() {
        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
            }

            // Fires the next-page request only when none is pending and fewer lessons are loaded
            // than totalCount. With 20 of 25 loaded it asks for page 2; once 25 are loaded it
            // stays quiet.
            @Override
            public void onBottom() {
                if (!loadingMore && radioDetails.size() < totalCount) {
                    tvLoading.setVisibility(View.VISIBLE);
                    tvNoMoreData.setVisibility(View.GONE);
                    tvFail.setVisibility(View.GONE);
                    loadingMore = true;
                    cancelRequest();
                    addRequest(presenter.getAlbumListWithPage(page, albumId, monthFilter, categoryId));
                }
            }

            @Override
            public void onScrollStop(int top, int left) {
            }
        });
    }

    /**
     * 获取全部月龄数据
     */
    private void loadMonthFilter() {
        // First step of the startup chain. The list request waits until the filters arrive,
        // because it needs the chosen monthFilter.
        mDialogHelper.showDimDialog(this, "正在加载列表");
        addRequest(presenter.getAlbumMonthFilter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ivBack.setOnClickListener(v -> {
            if (flCategoryGrid.getVisibility() == View.VISIBLE) {
                hideCategoryGrid();
            } else if (flMonthFilter.getVisibility() == View.VISIBLE) {
                hideMonthFilter();
            } else {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound view fields, which the delayed animation callbacks test for.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Thin adapter over radioDetails. Binding is handed to the outer bindRadioItem so rows can
     * read activity state such as musicInfo, isVip and playingIndex.
     */
    class RadioDetailsAdapter extends CommonAdapter<VipParentingDetailInfo.RadioDetails> {

        public RadioDetailsAdapter(Context context, int layoutId, List<VipParentingDetailInfo.RadioDetails> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, VipParentingDetailInfo.RadioDetails item, int position) {
            bindItem(holder, item, position);
        }

        protected void bindItem(ViewHolder holder, VipParentingDetailInfo.RadioDetails details, final int position) {
            bindRadioItem(holder, details, position);
        }
    }

    private void bindRadioItem(ViewHolder holder, VipParentingDetailInfo.RadioDetails details, final int position) {
        // Fills the row's name, play count and duration; the count text comes from
        // formatPlayCount.
        holder.setText(R.id.tv_name, details.getName());
        String playCount = formatPlayCount(details.getPlayCount()) + "次播放";
        holder.setText(R.id.tv_play_count, playCount);
        holder.setText(R.id.tv_duration, details.getDuration());

        // A row is the current one only when its id matches the player's key and the player's type
        // is PARENT_CLASS_DETAIL_INFO, so a matching id from another kind of playback does not
        // count.
        final boolean isCurrentPlayer = musicInfo != null && details.get_id().equals(musicInfo.key)
                                            && PlayTypeEnum.PARENT_CLASS_DETAIL_INFO.equals(musicInfo.typeEnum);

        boolean isPause = AudioController.get().isPause();

        if (isCurrentPlayer) {
            holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.cylebex_orange));
        } else {
            holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.dark));
        }
        View tvPlay = holder.getView(R.id.tv_play);
        final SimpleDraweeView sdvPlay = holder.getView(R.id.sdv_play);
        // Remembers where the current lesson sits so playback events and a new play can redraw
        // that row.
        if (isCurrentPlayer) {
            playingIndex = position;
        }

        boolean isPlaying = false;
        // An animated indicator shows only while the current lesson is not paused; a paused or
        // other lesson shows the static play text.
        if (isCurrentPlayer && !isPause) {
            isPlaying = true;
            // 播放gif图片
            sdvPlay.setVisibility(View.VISIBLE);
            FrescoUtils.loadGif("asset:///audio_play.gif", sdvPlay);
            tvPlay.setVisibility(View.INVISIBLE);
        } else {
            // 播放文字
            tvPlay.setVisibility(View.VISIBLE);
            sdvPlay.setVisibility(View.INVISIBLE);
        }

        // isPlaying is captured at bind time; the listeners use that value until the row is bound
        // again.
        bindClickListeners(isPlaying, holder, details, position);
    }

    private void bindClickListeners(boolean isPlaying, ViewHolder holder, final VipParentingDetailInfo.RadioDetails details,
                                    final int position) {
        // Tapping the name tracks a lesson click and asks VipLockDialog whether the lesson is
        // open; on unlock it saves the album and filter and opens the lesson screen with a copy of
        // the playable queue.
        holder.getView(R.id.tv_name).setOnClickListener(view -> {
            List<String> keys = new ArrayList<>();
            List<String> values = new ArrayList<>();
            keys.add("AlbumName");
            keys.add("LessonName");
            values.add(albumName);
            values.add(details.getName());
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickLesson", keys, values);

            VipLockDialog.show(getSupportFragmentManager(), (details.getVipLevel() != 0), isVip, preLink,
                "", new VipLockDialog.VipLockListener() {
                @Override
                public void vipLock(boolean isUnLock) {
                    if (isUnLock) {
                        Preferences.saveCurrentPlayAlbumId(PlayTypeEnum.PARENT_CLASS_DETAIL_INFO.getName(), albumId);
                        Preferences.saveCurrentParentClassRadioMonthFilter(monthFilter);
                        ParentClassDetailActivity.start(VipParentingDetailActivity.this,
                            details.get_id(), details.getName(), new ArrayList<>(playableRadios), details.getAlbumId());
                    }
                }
            }, getPageName(), "");

        });
        // Tapping the row body does the same as tapping the name, except that albumName is passed
        // as the dialog's last argument in place of an empty string.
        holder.getView(R.id.ll_content).setOnClickListener(v -> {
            List<String> keys = new ArrayList<>();
            List<String> values = new ArrayList<>();
            keys.add("AlbumName");
            keys.add("LessonName");
            values.add(albumName);
            values.add(details.getName());
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickLesson", keys, values);
            VipLockDialog.show(getSupportFragmentManager(), (details.getVipLevel() != 0), isVip, preLink,
                "", new VipLockDialog.VipLockListener() {
                @Override
                public void vipLock(boolean isUnLock) {
                    if (isUnLock) {
                        Preferences.saveCurrentPlayAlbumId(PlayTypeEnum.PARENT_CLASS_DETAIL_INFO.getName(), albumId);
                        Preferences.saveCurrentParentClassRadioMonthFilter(monthFilter);
                        ParentClassDetailActivity.start(VipParentingDetailActivity.this,
                            details.get_id(), details.getName(), new ArrayList<>(playableRadios), details.getAlbumId());
                    }
                }
            }, getPageName(), albumName);
        });
        // The play button tracks a play click only for a lesson not already playing, then goes
        // through the same lock dialog before starting playback here.
        holder.getView(R.id.fl_play).setOnClickListener(view -> {
            if (!isPlaying) {
                List<String> keys = new ArrayList<>();
                List<String> values = new ArrayList<>();
                keys.add("AlbumName");
                keys.add("LessonName");
                values.add(albumName);
                values.add(details.getName());
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlay", keys, values);
            }

            VipLockDialog.show(getSupportFragmentManager(), (details.getVipLevel() != 0), isVip, preLink, "",
                    new VipLockDialog.VipLockListener() {
                        @Override
                        public void vipLock(boolean isUnLock) {
                            if (isUnLock) {
                                // 正在播放当前音频，避免重复调用
                                if (isPlaying) {
                                    return;
                                }
                                // Playback starts only when the floating-window check passes;
                                // otherwise the permission dialog is shown and nothing plays.
                                if (AppUtils.getInstance().checkFloatWindowPermission()) {
                                    ((MainApplication) VipParentingDetailActivity.this.getApplication()).createView();
                                    // Redraws the previously playing row so its indicator can
                                    // switch off before the new position is recorded.
                                    if (playingIndex != -1) {
                                        radioAdapter.notifyItemChanged(playingIndex);
                                    }
                                    playingIndex = position;
                                    playRadio(details, position);
                                } else {
                                    showFloatWindowPermissionDialog();
                                }
                            }
                        }
                    }, getPageName(), albumName);
        });
    }

    /**
     * Counts under 10000 print as is; exact multiples of 10000 print as whole units with a w
     * suffix; others keep one decimal. Examples: 9999 gives "9999", 20000 gives "2w", 12345 gives
     * "1.2w".
     */
    private String formatPlayCount(long playCount) {
        if (playCount < 10000) {
            return playCount + "";
        } else if (playCount % 10000 == 0) {
            return playCount / 10000 + "w";
        } else {
            return String.format(Locale.CHINA, "%.1fw", playCount * 1.0f / 10000);
        }
    }

    private void playRadio(VipParentingDetailInfo.RadioDetails details, int position) {
        // Saves the album id and month filter with the play, then prepares the chosen lesson
        // against the playable queue before starting it.
        playingIndex = position;
        Preferences.saveCurrentPlayAlbumId(PlayTypeEnum.PARENT_CLASS_DETAIL_INFO.getName(), albumId);
        Preferences.saveCurrentParentClassRadioMonthFilter(monthFilter);
        AudioController.get().onPrepare(details, playableRadios);
        AudioController.get().onStart();
    }

    @Override
    public void showLoading() {
        if (loadingShown) {
            loadingShown = false;
            super.showLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            case 16:
            case 13:
                musicInfo = AudioController.get().getMusicInfo();
                if (playingIndex != -1) {
                    radioAdapter.notifyItemChanged(playingIndex);
                }
                break;
            case 22:
                musicInfo = AudioController.get().getMusicInfo();
                if (playingIndex != -1) {
                    radioAdapter.notifyItemChanged(playingIndex);
                }
                int newPlayingIndex = -1;
                // The new row is found only for PARENT_CLASS_DETAIL_INFO playback, by building a
                // RadioDetails from the key and locating it with indexOf, which relies on that
                // class's equals.
                if (musicInfo.typeEnum == PlayTypeEnum.PARENT_CLASS_DETAIL_INFO) {
                    VipParentingDetailInfo.RadioDetails tmp = new VipParentingDetailInfo.RadioDetails(musicInfo.key);
                    newPlayingIndex = radioDetails.indexOf(tmp);
                }
                if (newPlayingIndex != -1) {
                    radioAdapter.notifyItemChanged(newPlayingIndex);
                }
                break;
        }
    }

    @Override
    public void getAlbumListSuccess(VipParentingDetailInfo data) {
        // A null response only hides the loading text and leaves the lists as they were.
        if (data == null) {
            tvLoading.setVisibility(View.GONE);
            return;
        }

        totalCount = data.getCount();
        // isVip must be set before findInitialRadio and filterByVipLevel, since both decide
        // level-1 lessons from it.
        isVip = data.isVip();
        preLink = data.getPreLink();
        VipParentingDetailInfo.RadioDetails initialDetails = findInitialRadio(data.getRadioDetails());
        if (initialDetails != null) {
            // The auto-play lesson's sub-album becomes the one bindAlbumDetails preselects.
            radioAlbumId = initialDetails.getAlbumId();
        }
        bindAlbumDetails(data);
        radioDetails.clear();
        radioDetails.addAll(data.getRadioDetails());

        playableRadios.clear();
        playableRadios.addAll(filterByVipLevel(data.getRadioDetails()));

        // Page 1 is now on screen, so the next page request asks for 2.
        page = 2;

        // An empty result shows the empty view and hides the list and every footer text.
        if (radioDetails.size() <= 0) {
            empty.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.GONE);
            tvFail.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            rvRadioRecycleView.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            rvRadioRecycleView.setVisibility(View.VISIBLE);
            radioAdapter.notifyDataSetChanged();
            // Returns to the top so a new category or filter starts from its first lesson.
            scrollView.scrollTo(0, 0);
        }
        // When every lesson is loaded, the footer switches to the no-more-data text; an empty list
        // keeps it hidden.
        if (radioDetails.size() >= totalCount && radioDetails.size() != 0) {
            tvLoading.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.GONE);
        }
        loadingMore = false;
        // Runs last, after the queue is rebuilt, so the player receives the new playable list.
        autoPlayRadio(initialDetails);
    }

    private void bindAlbumDetails(VipParentingDetailInfo data) {
        // Rebuilds both tab lists from the response, putting a synthetic all entry with an empty
        // id at the front of the grid list.
        albumDetails.clear();
        albumDetails.addAll(data.getAlbumDetails());

        categoryItems.clear();
        VipParentingDetailInfo.AlbumDetails allAlbums = new VipParentingDetailInfo.AlbumDetails("全部",
                "", false);
        categoryItems.add(allAlbums);
        categoryItems.addAll(albumDetails);

        // When a sub-album is set to preselect, categoryId takes it and the all label is dimmed;
        // then each entry is checked only if its _id equals categoryId. With an empty categoryId,
        // only the all entry matches.
        for (VipParentingDetailInfo.AlbumDetails item : categoryItems) {
            if (!TextUtils.isEmpty(radioAlbumId)) {
                categoryId = radioAlbumId;
                tvCategoryWhole.setTextColor(Color.parseColor("#999999"));
                bottomLine.setVisibility(View.INVISIBLE);
            }
            if (TextUtils.equals(item._id, categoryId)) {
                item.isCheck = true;
            } else {
                item.isCheck = false;
            }
        }

        categoryAdapter.notifyDataSetChanged();
        gridCategoryAdapter.notifyDataSetChanged();
    }


    /**
     * Keeps lessons of level 0, keeps level 1 only for a VIP, and drops any other level. With
     * levels [0, 1, 2] a non-VIP gets one lesson and a VIP two.
     */
    private List<VipParentingDetailInfo.RadioDetails> filterByVipLevel(List<VipParentingDetailInfo.RadioDetails> data) {
        List<VipParentingDetailInfo.RadioDetails> list = new ArrayList<>();
        if (data == null || data.size() <= 0) {
            return list;
        }
        for (VipParentingDetailInfo.RadioDetails details: data) {
            if (details.getVipLevel() == 1) {
                if (isVip) {
                    list.add(details);
                }
            } else if (details.getVipLevel() == 0){
                list.add(details);
            }
        }

        return list;
    }

    @Override
    protected void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "AlbumName", albumName);
    }

    /**
     * Returns the first lesson whose id equals ratioId and that the user may play. A level-1 match
     * is skipped for a non-VIP and the search continues; no match returns null.
     */
    private VipParentingDetailInfo.RadioDetails findInitialRadio(List<VipParentingDetailInfo.RadioDetails> data) {
        if (data == null || data.size() <= 0) {
            return null;
        }

        for (VipParentingDetailInfo.RadioDetails details: data) {
            if (!TextUtils.isEmpty(details.get_id()) && details.get_id().equals(ratioId)) {
                if (details.getVipLevel() == 1) {
                    if (isVip) {
                        return details;
                    }
                } else {
                    return details;
                }
            }
        }

        return null;
    }

    private void autoPlayRadio(VipParentingDetailInfo.RadioDetails details) {
        // Does nothing unless a lesson id came with the intent and that lesson was found playable.
        if (TextUtils.isEmpty(ratioId) || details == null) {
            return;
        }
        AudioController.get().onPrepare(details, playableRadios);
        AudioController.get().onStart();
        Preferences.saveCurrentPlayAlbumId(PlayTypeEnum.PARENT_CLASS_DETAIL_INFO.getName(), albumId);
        Preferences.saveCurrentParentClassRadioMonthFilter(monthFilter);
        // Clearing both ids makes later list loads neither replay the lesson nor force its
        // sub-album again.
        ratioId = "";
        radioAlbumId = "";
    }

    private void hideCategoryGrid() {
        // Same close steps as a grid tap, but with no reload; used by back, the backdrop, and tab
        // taps.
        categoryGridReady = false;
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(rvGameCategoryGrid,
            "translationY", 0f, -rvGameCategoryGrid.getHeight());
        outAnim.setDuration(300);
        outAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        outAnim.start();

        ObjectAnimator alphaOutAnim = ObjectAnimator.ofFloat(bgFilter,
            "alpha", 0.8f, 0.0f);
        alphaOutAnim.setDuration(300);
        alphaOutAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaOutAnim.start();

        new Handler().postDelayed(() -> {
            if (bgFilter != null) {
                bgFilter.clearAnimation();
            }
            if (rvGameCategoryGrid != null) {
                rvGameCategoryGrid.clearAnimation();
            }
            if (flCategoryGrid == null) {
                return;
            }
            flCategoryGrid.setVisibility(View.GONE);
            categoryGridReady = true;
        }, 300);
    }

    private void hideMonthFilter() {
        // Closes the month panel and turns the arrow back, with no reload, so the current filter
        // stays.
        monthFilterReady = false;
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(rvGameMonthFilter,
            "translationY", 0f, -rvGameMonthFilter.getHeight());
        outAnim.setDuration(300);
        outAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        outAnim.start();
        ObjectAnimator alphaOutAnim = ObjectAnimator.ofFloat(bgMonthFilter,
            "alpha", 0.8f, 0.0f);
        alphaOutAnim.setDuration(300);
        alphaOutAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaOutAnim.start();
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(ivArrow, "rotation", 180.0f, 0.0f);
        rotationAnim.setDuration(300);
        rotationAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationAnim.start();

        new Handler().postDelayed(() -> {
            if (bgMonthFilter != null) {
                bgMonthFilter.clearAnimation();
            }
            if (rvGameMonthFilter != null) {
                rvGameMonthFilter.clearAnimation();
            }
            if (flMonthFilter == null) {
                return;
            }
            flMonthFilter.setVisibility(View.GONE);
            monthFilterReady = true;
        }, 300);
    }

    /**
     * 显示月度筛选列表
     */
    @OnClick(R.id.ll_month_filter)
    public void monthFilter(View v) {
        // An open category grid is closed first, with no other action. Otherwise the tap closes
        // the month panel when it is open, or opens it, and only when no animation is running.
        if (flCategoryGrid.getVisibility() == View.VISIBLE) {
            hideCategoryGrid();
        } else if (flMonthFilter.getVisibility() == View.VISIBLE && monthFilterReady) {
            hideMonthFilter();
        } else if (monthFilterReady) {
            monthFilterReady = false;
            // The container is made visible before the slide-in, so the list animates from one
            // panel height above into place while the backdrop fades in to 0.8.
            flMonthFilter.setVisibility(View.VISIBLE);
            ObjectAnimator inAnim = ObjectAnimator.ofFloat(rvGameMonthFilter,
                "translationY", -rvGameMonthFilter.getHeight(), 0f);
            inAnim.setDuration(300);
            inAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            inAnim.start();
            ObjectAnimator alphaInAnim = ObjectAnimator.ofFloat(bgMonthFilter,
                "alpha", 0.0f, 0.8f);
            alphaInAnim.setDuration(300);
            alphaInAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            alphaInAnim.start();
            ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(ivArrow, "rotation", 0.0f, 180.0f);
            rotationAnim.setDuration(300);
            rotationAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            rotationAnim.start();

            new Handler().postDelayed(() -> {
                if (bgMonthFilter != null) {
                    bgMonthFilter.clearAnimation();
                }
                if (rvGameMonthFilter != null) {
                    rvGameMonthFilter.clearAnimation();
                }
                monthFilterReady = true;
            }, 300);
        }
    }

    /**
     * 全部分类
     */
    @OnClick(R.id.ll_whole)
    public void wholeCategory(View v) {
        // Closes an open grid first, then returns when all is already selected; otherwise it
        // selects the all entry in both lists and reloads page 1 with an empty category.
        if (flCategoryGrid.getVisibility() == View.VISIBLE) {
            hideCategoryGrid();
        }

        if ("".equals(categoryId)) {
            return;
        }

        trackCategoryClick("全部");
        categoryId = "";
        tvCategoryWhole.setTextColor(Color.parseColor("#FF8700"));
        bottomLine.setVisibility(View.VISIBLE);
        for (int i = 0; i < albumDetails.size(); i++) {
            albumDetails.get(i).isCheck = false;
        }
        categoryAdapter.notifyDataSetChanged();

        // The all entry is grid position 0, so it is checked there and every later entry is
        // cleared.
        if (!categoryItems.isEmpty()) {
            categoryItems.get(0).isCheck = true;
        }
        for (int i = 1; i < categoryItems.size(); i++) {
            categoryItems.get(i).isCheck = false;
        }
        gridCategoryAdapter.notifyDataSetChanged();
        page = 1;
        cancelRequest();
        addRequest(presenter.getAlbumList(page, albumId, monthFilter, categoryId));
    }

    /**
     * 显示所有分类列表
     */
    @OnClick(R.id.rl_more)
    public void toggleCategoryGrid(View v) {
        // Opens or closes the grid only when no animation is running; taps during the 300 ms are
        // ignored.
        if (flCategoryGrid.getVisibility() == View.VISIBLE && categoryGridReady) {
            hideCategoryGrid();
        } else if (categoryGridReady) {
            categoryGridReady = false;
            flCategoryGrid.setVisibility(View.VISIBLE);
            ObjectAnimator inAnim = ObjectAnimator.ofFloat(rvGameCategoryGrid,
                "translationY", -rvGameCategoryGrid.getHeight(), 0f);
            inAnim.setDuration(300);
            inAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            inAnim.start();
            ObjectAnimator alphaInAnim = ObjectAnimator.ofFloat(bgFilter,
                "alpha", 0.0f, 0.8f);
            alphaInAnim.setDuration(300);
            alphaInAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            alphaInAnim.start();

            new Handler().postDelayed(() -> {
                if (bgFilter != null) {
                    bgFilter.clearAnimation();
                }
                if (rvGameCategoryGrid != null) {
                    rvGameCategoryGrid.clearAnimation();
                }
                categoryGridReady = true;
            }, 300);
        }
    }

    /**
     * 背景点击事件
     */
    @OnClick(R.id.bg_filter)
    public void bgFilterClick(View v) {
        // A backdrop tap closes the category panel without changing the selection.
        hideCategoryGrid();
    }

    /**
     * 背景点击事件
     */
    @OnClick(R.id.bg_month_filter)
    public void bgMonthFilter(View v) {
        // A backdrop tap closes the month panel without changing the filter.
        hideMonthFilter();
    }

    @OnClick(R.id.retry)
    public void retry(View view) {
        // Reloads page 1 with the current filter and category after a failed load, hiding the
        // error view while it waits.
        mDialogHelper.showDimDialog(this, "正在加载列表");
        error.setVisibility(View.GONE);
        page = 1;
        addRequest(presenter.getAlbumList(page, albumId, monthFilter, categoryId));
    }

    @OnClick(R.id.load_more)
    public void loadMore(View view) {
        // Fetches the next page like onBottom, but without the loaded-versus-total check.
        tvLoading.setVisibility(View.VISIBLE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.GONE);
        loadingMore = true;
        cancelRequest();
        addRequest(presenter.getAlbumListWithPage(page, albumId, monthFilter, categoryId));
    }

    @Override
    public void showError(String message, int code) {
        super.showError(message, code);
        empty.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        rvRadioRecycleView.setVisibility(View.GONE);
        loadingMore = false;
    }

    @Override
    public void getAlbumMonthFilterSuccess(List<GameFilterItem> filters) {
        if (TextUtils.isEmpty(ratioId)) {
            // allBaby stays true when there is no person info or baby list, or when no baby has
            // willBorn equal to 0.
            boolean allBaby = MainApplication.personInfo == null
                || MainApplication.personInfo.babies == null;
            if (!allBaby) {
                allBaby = true;
                for (PersonInfo.BabyInfo info : MainApplication.personInfo.babies) {
                    if (info.willBorn == 0) {
                        allBaby = false;
                        break;
                    }
                }
            }
            // With at least one baby whose willBorn is 0 and two or more filters, the second
            // filter is selected; otherwise the value is "all" and the first filter, if any, is
            // checked.
            if (!allBaby && filters.size() >= 2) {
                GameFilterItem item = filters.get(1);
                monthFilter = item.value;
                item.isCheck = true;
                if (!TextUtils.isEmpty(item.nickName)) {
                    tvBabyLabel.setText("适合" + item.nickName);
                } else {
                    tvBabyLabel.setText("");
                }
                tvMonthFilter.setText(item.key);
            } else {
                tvBabyLabel.setText("");
                monthFilter = "all";
                if (filters.size() > 0) {
                    filters.get(0).isCheck = true;
                    tvMonthFilter.setText(filters.get(0).key);
                } else {
                    // Fallback header text used when the server returns no filters.
                    tvMonthFilter.setText("全部月龄");
                }
            }
        }
        monthFilterItems.addAll(filters);
        monthFilterAdapter.notifyDataSetChanged();
        page = 1;
        // A sub-album passed by the launcher becomes the category of this first request and is
        // then cleared.
        if (!TextUtils.isEmpty(radioAlbumId)) {
            categoryId = radioAlbumId;
            radioAlbumId = "";
        }
        addRequest(presenter.getAlbumList(page, albumId, monthFilter, categoryId));
    }

    @Override
    public void getGameListWithPageFail() {
        loadingMore = false;
        tvLoading.setVisibility(View.GONE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.VISIBLE);
    }

    @Override
    public void getGameListWithPageSuccess(VipParentingDetailInfo data) {
        if (data == null) {
            return;
        }
        // The total is refreshed on each page so the no-more-data check uses the latest count.
        totalCount = data.getCount();
        radioDetails.size();
        // The response is appended to the shown lessons and the queue; page 1 (a category pick)
        // replaces them. page then moves one ahead for the next request.
        if (page == 1) {
            radioDetails.clear();
            playableRadios.clear();
        }
        playableRadios.addAll(filterByVipLevel(data.getRadioDetails()));
        radioDetails.addAll(data.getRadioDetails());
        page += 1;
        if (data.getRadioDetails() != null) {
            radioAdapter.notifyDataSetChanged();
        }
        // With a total of 25, loading the last 5 after 20 brings the size to 25 and shows the
        // no-more-data text.
        if (radioDetails.size() >= totalCount && radioDetails.size() != 0) {
            tvLoading.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.GONE);
        }
        loadingMore = false;
    }

    /**
     * One classify event carrying the album name and the tapped category's name, with the all
     * entry passing its own label.
     */
    private void trackCategoryClick(String name) {
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        keys.add("AlbumName");
        keys.add("Theme");
        values.add(albumName);
        values.add(name);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickClassify", keys, values);
    }

    @Override
    protected String getPageName() {
        return "ParentAlbum";
    }
}
