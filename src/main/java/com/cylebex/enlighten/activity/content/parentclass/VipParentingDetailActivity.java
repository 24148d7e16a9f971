/*
 * Shows one album's list of audio lessons, with a category tab row, a three-column category grid
 * and an age filter panel, and plays lessons through AudioController. After the views are bound,
 * the age filters are fetched first. Their response settles the age value and the selected
 * category and then requests page 1. That response fills the displayed rows, the playlist copy and
 * both category lists, and may start a lesson named in the launch intent. Reaching the bottom of
 * the scroll view, or tapping the no-more-data text, asks for the next page; picking a category or
 * an age starts again from page 1. The two filter panels share a 300 ms slide-and-fade scheme, and
 * EventBus playback events redraw the rows that gain or lose the playing mark.
 */
package com.cylebex.enlighten.activity.content.parentclass;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.GameFilterItem;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.bean.VipParentingDetailInfo;
import com.cylebex.enlighten.bean.VipParentingDetailInfo.AlbumDetails;
import com.cylebex.enlighten.bean.VipParentingDetailInfo.RadioDetails;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.mvp.contract.VipParentingDetailContract;
import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipParentingDetailActivity extends BaseActivity implements VipParentingDetailContract.View {
    @Inject VipParentingDetailPresenter presenter;
    @BindView(R.id.ll_title) LinearLayout llContent;
    @BindView(R.id.ztv_page_title) ZhTextView mPageTitle;
    @BindView(R.id.tv_baby_label) TextView tvBabyLabel;
    @BindView(R.id.iv_back) View ivBack;
    @BindView(R.id.rv_games) RecyclerView rvRadioRecycleView;
    @BindView(R.id.empty) View empty;
    @BindView(R.id.error) View error;
    @BindView(R.id.ll_month_filter) LinearLayout mMonthFilterLayout;
    @BindView(R.id.scroll_view) ObservableScrollView scrollView;
    @BindView(R.id.tv_empty) TextView mEmptyContent;
    @BindView(R.id.tv_no_more_data) TextView tvNoMoreData;
    @BindView(R.id.tv_fail) TextView tvFail;
    @BindView(R.id.tv_loading) TextView tvLoading;
    @BindView(R.id.rv_game_category) RecyclerView rvGameCategory;
    @BindView(R.id.tv_category_whole) TextView tvCategoryWhole;
    @BindView(R.id.bottom_line) View bottomLine;
    @BindView(R.id.fl_category_grid) FrameLayout flCategoryGrid;
    @BindView(R.id.rv_game_category_grid) RecyclerView rvGameCategoryGrid;
    @BindView(R.id.iv_arrow) View ivArrow;
    @BindView(R.id.bg_filter) View bgFilter;
    @BindView(R.id.fl_month_filter) FrameLayout flMonthFilter;
    @BindView(R.id.bg_month_filter) View bgMonthFilter;
    @BindView(R.id.rv_game_month_filter) RecyclerView rvGameMonthFilter;
    @BindView(R.id.tv_month_filter) TextView tvMonthFilter;

    private RadioAdapter radioAdapter;
    private CommonAdapter<AlbumDetails> categoryAdapter;
    private CommonAdapter<AlbumDetails> gridAdapter;
    private Unbinder unbinder;
    /**
     * Rows shown by radioAdapter, in server order; its size is compared with albumCount to decide
     * whether more pages exist.
     */
    private List<RadioDetails> radioList = new ArrayList<>();
    /**
     * Playlist handed to AudioController and to the detail screen. filterVipRadios fills it, so it
     * holds every row of radioList when isVip is true and stays empty otherwise.
     */
    private List<RadioDetails> filteredRadioList = new ArrayList<>();
    /**
     * Adapter position of the row last known to be playing, or -1 when none is known.
     * bindRadioItem also sets it while binding, so it follows the player even without a tap.
     */
    private int playingPosition = -1;
    private GlobalMusicInfo musicInfo;
    public static final String EMPTY_CONTENT = "暂时没有新内容哦\n去其他模块看看吧";
    /**
     * ratioId and pendingAlbumId come from the launch intent and name a lesson and its category to
     * preselect and autoplay; autoPlayPending empties both once that is done.
     */
    private String radioCategoryName, albumId, ratioId, albumName, pendingAlbumId;
    /**
     * Category id sent with every list request; the empty string stands for the leading all entry,
     * as wholeCategory shows.
     */
    private String selectedAlbumId = "";
    /**
     * Age value sent with every list request; initData overwrites this default with the intent
     * extra, which may be null.
     */
    private String monthFilterValue = "all";
    private List<AlbumDetails> albumDetails = new ArrayList<>();
    /**
     * Same categories as albumDetails, preceded by one extra all entry, so grid position p matches
     * tab position p - 1.
     */
    private List<AlbumDetails> albumsWithAll = new ArrayList<>();
    private List<GameFilterItem> monthFilterItems = new ArrayList<>();

    /**
     * Next page to request: 1 after any filter change, 2 after a first-page load, and one more
     * after each appended page.
     */
    private int pageNumber = 1;
    /**
     * Intent flag; the age filter row is shown only when it equals 1, which is also the default
     * when the extra is missing.
     */
    private int showAgeFilter;
    // false while a show/hide animation of the filter panel is running
    private boolean gridIdle = true;
    /**
     * Same role as gridIdle, for the age filter panel.
     */
    private boolean monthIdle = true;
    /**
     * Total lesson count reported by the last response; stored as a float and compared with the
     * int size of radioList.
     */
    private float albumCount;
    /**
     * Set while a next-page request is in flight so that repeated bottom-of-scroll callbacks do
     * not send it twice; every success or failure path clears it.
     */
    private boolean loadingMore;
    /**
     * VIP flag from the latest first-page response; it decides both the playlist contents and
     * whether an intent lesson may autoplay.
     */
    private boolean isVip;
    /**
     * Lets the base class loading indicator appear only on the first showLoading call.
     */
    private boolean loadingShown = true;
    private static final String BUNDLE_PRE_LINK = "pre_link";

    /**
     * Builds the launch intent; the extra keys written here must match the ones initData reads. A
     * null context silently does nothing, and radioPrentLinkId is stored under BUNDLE_PRE_LINK,
     * which initData does not read back.
     */
    public static void openVipMusicDetailActivity(Context context, String radioCategoryName,
                                                String albumId, String radioPrentLinkId,
                                                String albumName, String ratioId,
                                                String pendingAlbumId, String monthFilterValue,
                                                int showAgeFilter) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VipParentingDetailActivity.class);
        intent.putExtra("radio_category_name", radioCategoryName);
        intent.putExtra("album_id", albumId);
        intent.putExtra(BUNDLE_PRE_LINK, radioPrentLinkId);
        intent.putExtra("album_name", albumName);
        intent.putExtra("album_ratio_id", ratioId);
        intent.putExtra("album_radio_album_id", pendingAlbumId);
        intent.putExtra("radio_month_filter", monthFilterValue);
        intent.putExtra("album_show_age_filter", showAgeFilter);
        IntentExtensionKt.startActivitySafely(intent, context);
    }


    /**
     * Binding must come before init because init touches the bound views, and loadMonthFilters
     * runs last because its response leads to the first list request.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.StatusBarWhiteContent(this);
        setContentView(R.layout.activity_vip_parenting_detail);
        unbinder = ButterKnife.bind(this);
        // Registration lets onMessageEvent receive playback changes; onDestroy unregisters it so
        // that a destroyed screen gets no events.
        EventBus.getDefault().register(this);
        init();
        loadMonthFilters();
    }

    /**
     * ButterKnife's unbind nulls the bound view fields; that is why delayed handler callbacks
     * elsewhere check those fields for null.
     */
    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "ParentAlbum";
    }

    @Override
    public void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "AlbumName", albumName);
    }

    /**
     * Keeps the playing mark in step with the player. For type 22 it redraws the old row and then
     * the row of the new track, found with indexOf, so the match depends on RadioDetails.equals on
     * a copy built from the track key. Types 16 and 13 only redraw the old row. Other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int type = event.type;
        if (type == 22) {
            musicInfo = AudioController.get().getMusicInfo();
            if (playingPosition != -1) {
                radioAdapter.notifyItemChanged(playingPosition);
            }
            int audioPosition = -1;
            // Tracks of another play type cannot be in this list, so no row lookup is made for
            // them.
            if (musicInfo.typeEnum == PlayTypeEnum.PARENT_CLASS_DETAIL_INFO) {
                audioPosition = radioList.indexOf(new RadioDetails(musicInfo.key));
            }
            if (audioPosition != -1) {
                radioAdapter.notifyItemChanged(audioPosition);
            }
        } else if (type == 16 || type == 13) {
            musicInfo = AudioController.get().getMusicInfo();
            if (playingPosition != -1) {
                radioAdapter.notifyItemChanged(playingPosition);
            }
        }
    }

    /**
     * The back listener is set here rather than in onCreate; it is simply reset on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        ivBack.setOnClickListener(this::handleBackAction);
    }

    /**
     * Bound to the no-more-data text, so a tap asks for pageNumber again with the current filters,
     * the same request the bottom-of-scroll listener sends.
     */
    @OnClick(R.id.tv_no_more_data)
    public void loadMore(View v) {
        tvLoading.setVisibility(View.VISIBLE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.GONE);
        loadingMore = true;
        // Drops any earlier request so that an older response cannot land after this one.
        cancelRequest();
        addRequest(presenter.getAlbumListWithPage(pageNumber, albumId, monthFilterValue, selectedAlbumId));
    }

    /**
     * Selects the all choice in the tab row. An open grid is closed first, even when all is
     * already selected, and in that case nothing else happens.
     */
    @OnClick({R.id.tv_category_whole})
    public void wholeCategory(View v) {
        if (flCategoryGrid.getVisibility() == View.VISIBLE) {
            hideCategoryGrid();
        }
        if ("".equals(selectedAlbumId)) return;
        trackClassify("全部");
        selectedAlbumId = "";
        tvCategoryWhole.setTextColor(Color.parseColor("#FF8700"));
        bottomLine.setVisibility(View.VISIBLE);
        // Unchecks every tab and checks only the leading all entry of the grid, so both lists
        // agree on the selection.
        for (int i = 0; i < albumDetails.size(); i++) albumDetails.get(i).isCheck = false;
        categoryAdapter.notifyDataSetChanged();
        if (!albumsWithAll.isEmpty()) albumsWithAll.get(0).isCheck = true;
        for (int i = 1; i < albumsWithAll.size(); i++) albumsWithAll.get(i).isCheck = false;
        gridAdapter.notifyDataSetChanged();
        // A new filter starts from page 1 through getAlbumList, whose success handler replaces the
        // rows instead of appending.
        pageNumber = 1;
        cancelRequest();
        addRequest(presenter.getAlbumList(pageNumber, albumId, monthFilterValue, selectedAlbumId));
    }

    @OnClick(R.id.bg_filter)
    public void bgFilterClick(View view) {
        hideCategoryGrid();
    }

    @OnClick(R.id.bg_month_filter)
    public void bgMonthFilter(View view) {
        hideMonthFilter();
    }

    /**
     * Opens or closes the age panel. An open category grid wins: the tap only closes it, so the
     * two panels are never opening together. A tap during either panel animation is ignored.
     */
    @OnClick(R.id.fl_month_filter)
    public void monthFilter(View view) {
        if (flCategoryGrid.getVisibility() == View.VISIBLE) {
            hideCategoryGrid();
            return;
        }
        if (flMonthFilter.getVisibility() == View.VISIBLE && monthIdle) {
            hideMonthFilter();
            return;
        }
        if (!monthIdle) return;
        monthIdle = false;
        flMonthFilter.setVisibility(View.VISIBLE);

        // Starts the list one full height above its resting place and slides it down; if the panel
        // has not yet been laid out, getHeight returns 0 and it appears with no slide.
        ObjectAnimator translateYAnimation = ObjectAnimator.ofFloat(rvGameMonthFilter, "translationY", -rvGameMonthFilter.getHeight(), 0);
        translateYAnimation.setDuration(300);
        translateYAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateYAnimation.start();

        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(bgMonthFilter, "alpha", 0f, 0.8f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimation.start();

        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(ivArrow, "rotation", 0, 180);
        rotationAnimator.setDuration(300);
        rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationAnimator.start();
        // After the 300 ms animations end, the panel stays visible and the idle flag is restored
        // so that the next tap can close it.
        new Handler(Looper.getMainLooper()).postDelayed(
                this::resetMonthFilterState, 300);

    }

    /**
     * Reloads page 1 with the current filters after a failure, under a dim dialog; unlike the
     * filter handlers it does not call cancelRequest first.
     */
    @OnClick(R.id.tv_retry)
    public void retry(View v) {
        mDialogHelper.showDimDialog(this, "正在加载列表");
        error.setVisibility(View.GONE);
        pageNumber = 1;
        addRequest(presenter.getAlbumList(1, albumId, monthFilterValue, selectedAlbumId));
    }

    /**
     * Category grid counterpart of monthFilter: a tap closes it when open and idle, is ignored
     * while animating, and otherwise slides it in and fades the backdrop to 0.8 alpha.
     */
    @OnClick(R.id.ll_filter)
    public void toggleCategoryGrid(View view) {
        if (flCategoryGrid.getVisibility() == View.VISIBLE && gridIdle) {
            hideCategoryGrid();
            return;
        }
        if (!gridIdle) return;
        gridIdle = false;
        flCategoryGrid.setVisibility(View.VISIBLE);

        ObjectAnimator translateYAnimation = ObjectAnimator.ofFloat(rvGameCategoryGrid, "translationY", -rvGameCategoryGrid.getHeight(), 0);
        translateYAnimation.setDuration(300);
        translateYAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateYAnimation.start();

        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(bgFilter, "alpha", 0f, 0.8f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimation.start();

        // resetCategoryGridState only clears animations and the flag; the grid stays visible until
        // hideCategoryGrid runs.
        new Handler(Looper.getMainLooper()).postDelayed(
                this::resetCategoryGridState, 300);
    }

    /**
     * Any presenter error hides both the list and the empty view, so only the retry view remains;
     * clearing loadingMore lets a later bottom scroll send a request again.
     */
    @Override
    public void showError(String msg, int errorCode) {
        super.showError(msg, errorCode);
        empty.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        rvRadioRecycleView.setVisibility(View.GONE);
        loadingMore = false;
    }


    /**
     * Only the first call reaches the base class; later loads rely on the dim dialog or the footer
     * texts instead.
     */
    @Override
    public void showLoading() {
        if (loadingShown) {
            loadingShown = false;
            super.showLoading();
        }
    }

    /**
     * Handles page-1 responses. A null response only hides the loading footer and keeps the old
     * rows. Otherwise it replaces both lists, shows either the empty view or the list scrolled to
     * the top, and shows the no-more-data footer when one page holds the whole count.
     */
    @Override
    public void getAlbumListSuccess(final VipParentingDetailInfo info) {
        if (info == null) {
            tvLoading.setVisibility(View.GONE);
            return;
        }
        albumCount = info.getCount();
        // isVip must be set before findCurrentRadio and filterVipRadios, both of which read it for
        // this response.
        isVip = info.isVip();
        // When the intent lesson is found, its category id becomes pendingAlbumId so that
        // updateAlbumList selects that tab.
        RadioDetails currentRadio = findCurrentRadio(info.getRadioDetails());
        if (currentRadio != null) {
            pendingAlbumId = currentRadio.getAlbumId();
        }
        updateAlbumList(info);
        radioList.clear();
        radioList.addAll(info.getRadioDetails());
        filteredRadioList.clear();
        filteredRadioList.addAll(filterVipRadios(info.getRadioDetails()));
        // Page 1 is now loaded, so the next bottom scroll asks for page 2.
        pageNumber = 2;
        if (radioList.size() <= 0) {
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
            scrollView.scrollTo(0, 0);
        }
        // Example: count 12 with 12 rows shows the no-more-data footer, while 10 rows keeps it
        // hidden so that scrolling can load more. An empty list never shows it, since the empty
        // view is used instead.
        if (radioList.size() >= albumCount && !radioList.isEmpty()) {
            tvLoading.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.GONE);
        }
        loadingMore = false;
        // Runs last so that filteredRadioList already holds this response when it is handed to the
        // player.
        autoPlayPending(currentRadio);
    }

    /**
     * Picks the starting age filter and then fires the first list request. Without an intent
     * lesson (ratioId empty), the second item is chosen when the signed-in user has at least one
     * baby with willBorn equal to 0 and there are two or more items; otherwise the value falls
     * back to all and the first item is checked. With an intent lesson, the age value from the
     * intent is kept and no item is marked.
     */
    @Override
    public void getAlbumMonthFilterSuccess(List<GameFilterItem> data) {
        if (TextUtils.isEmpty(ratioId)) {
            // Stays true when personInfo or its babies list is null or holds no baby with willBorn
            // equal to 0.
            boolean noBaby = true;
            if (MainApplication.personInfo != null && MainApplication.personInfo.babies != null) {
                for (PersonInfo.BabyInfo babyInfo : MainApplication.personInfo.babies) {
                    if (babyInfo.willBorn == 0) {
                        noBaby = false;
                        break;
                    }
                }
            }
            // Example: two babies, one with willBorn 0, and three items give index 1; the same
            // user with one item gets index 0 and the value all.
            if (noBaby || data.size() < 2) {
                tvBabyLabel.setText("");
                monthFilterValue = "all";
                if (data.size() > 0) {
                    data.get(0).isCheck = true;
                    tvMonthFilter.setText(data.get(0).key);
                } else {
                    tvMonthFilter.setText("全部月龄");
                }
            } else {
                GameFilterItem filterItem = data.get(1);
                monthFilterValue = filterItem.value;
                filterItem.isCheck = true;
                if (!TextUtils.isEmpty(filterItem.nickName)) {
                    tvBabyLabel.setText("适合" + filterItem.nickName);
                } else {
                    tvBabyLabel.setText("");
                }
                tvMonthFilter.setText(filterItem.key);
            }
        }
        // Appends rather than replaces; loadMonthFilters is called once, from onCreate, so the
        // list is filled once.
        monthFilterItems.addAll(data);
        monthAdapter.notifyDataSetChanged();
        pageNumber = 1;
        // Moves the intent category into the request filter and clears pendingAlbumId;
        // findCurrentRadio may set it again from the response.
        if (!TextUtils.isEmpty(pendingAlbumId)) {
            selectedAlbumId = pendingAlbumId;
            pendingAlbumId = "";
        }
        addRequest(presenter.getAlbumList(pageNumber, albumId, monthFilterValue, selectedAlbumId));
    }

    /**
     * Handles getAlbumListWithPage responses. A null response changes nothing, and loadingMore
     * stays set.
     */
    @Override
    public void getGameListWithPageSuccess(VipParentingDetailInfo info) {
        if (info != null) {
            albumCount = info.getCount();
            radioList.size();
            // Appends the response to the rows and extends the playlist; page 1 (a category
            // pick) replaces them. pageNumber then moves on by one.
            if (pageNumber == 1) {
                radioList.clear();
                filteredRadioList.clear();
            }
            // If getRadioDetails returns null, filterVipRadios copes, but addAll on radioList
            // would throw; the later null check only skips the redraw.
            filteredRadioList.addAll(filterVipRadios(info.getRadioDetails()));
            radioList.addAll(info.getRadioDetails());
            pageNumber++;
            if (info.getRadioDetails() != null) {
                radioAdapter.notifyDataSetChanged();
            }
            // Same end-of-list test as in getAlbumListSuccess, now against the grown list.
            if (radioList.size() >= albumCount && radioList.size() != 0) {
                tvLoading.setVisibility(View.GONE);
                tvNoMoreData.setVisibility(View.VISIBLE);
                tvFail.setVisibility(View.GONE);
            }
            loadingMore = false;
        }
    }

    /**
     * Shows the fail footer; the next bottom scroll or a tap on the no-more-data text asks for the
     * same page again, since pageNumber was not advanced.
     */
    @Override
    public void getGameListWithPageFail() {
        loadingMore = false;
        tvLoading.setVisibility(View.GONE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.VISIBLE);
    }

    /**
     * isPlaying here means playing and not paused, as computed by bindRadioItem, so a paused
     * current row can still be started from its play button.
     */
    private void bindRadioClicks(final boolean isPlaying, ViewHolder viewHolder, final RadioDetails singleData, final int position) {
        viewHolder.getView(R.id.ll_content).setOnClickListener(v -> openRadioDetail(singleData, v));
        viewHolder.getView(R.id.fl_play).setOnClickListener(v -> onPlayClicked(isPlaying, singleData, position, v));
    }

    /**
     * Logs the tap, stores this album and age value as the current playback context, and opens the
     * lesson screen with a fresh list copy of the playlist, which is empty for non-VIP users.
     */
    private void openRadioDetail(RadioDetails singleData, View v) {
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        keys.add("AlbumName");
        keys.add("LessonName");
        values.add(albumName);
        values.add(singleData.getName());
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickLesson", keys, values);
        Preferences.saveCurrentPlayAlbumId(PlayTypeEnum.PARENT_CLASS_DETAIL_INFO.getName(), albumId);
        Preferences.saveCurrentParentClassRadioMonthFilter(monthFilterValue);
        ParentClassDetailActivity.start(VipParentingDetailActivity.this, singleData.get_id(), singleData.getName(),
                new ArrayList<>(filteredRadioList), singleData.getAlbumId());
    }

    /**
     * A tap on the row that is playing now is neither logged nor acted on. Otherwise
     * KtxKt.canUseFreeContent must allow it, or a toast is shown. The float window permission must
     * also be granted: the application then creates its float view and playback starts; without it
     * a permission dialog is shown instead.
     */
    private void onPlayClicked(boolean isPlaying, RadioDetails singleData, int position, View v) {
        if (!isPlaying) {
            List<String> keys = new ArrayList<>();
            List<String> values = new ArrayList<>();
            keys.add("AlbumName");
            keys.add("LessonName");
            values.add(albumName);
            values.add(singleData.getName());
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlay", keys, values);
        }
        if (isPlaying) return;
        if (!KtxKt.canUseFreeContent()) {
            ToastUtils.showCustomShortMessage("内容未解锁");
            return;
        }
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            ((MainApplication) getApplication()).createView();
            // Redraws the previous row before the index moves, so its playing mark can be cleared.
            if (playingPosition != -1) {
                radioAdapter.notifyItemChanged(playingPosition);
            }
            playingPosition = position;
            playRadio(singleData, position);
        } else {
            showFloatWindowPermissionDialog();
        }
    }

    /**
     * Saves the album and age value before starting, so the stored playback context matches the
     * playlist just prepared.
     */
    private void playRadio(RadioDetails singleData, int position) {
        playingPosition = position;
        Preferences.saveCurrentPlayAlbumId(PlayTypeEnum.PARENT_CLASS_DETAIL_INFO.getName(), albumId);
        Preferences.saveCurrentParentClassRadioMonthFilter(monthFilterValue);
        AudioController.get().onPrepare(singleData, filteredRadioList);
        AudioController.get().onStart();
    }

    /**
     * Sends a ClickClassify event whose keys and values pair up by index: AlbumName with
     * albumName, and Theme with the chosen category name.
     */
    private void trackClassify(String classify) {
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        keys.add("AlbumName");
        keys.add("Theme");
        values.add(albumName);
        values.add(classify);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickClassify", keys, values);
    }

    /**
     * Returns the first row whose id equals ratioId, and only for a VIP response; null for a null
     * or empty list or when nothing matches.
     */
    private RadioDetails findCurrentRadio(List<RadioDetails> details) {
        if (details == null || details.isEmpty()) {
            return null;
        }
        for (RadioDetails detail : details) {
            if (!TextUtils.isEmpty(detail.get_id()) && detail.get_id().equals(ratioId) && isVip) {
                return detail;
            }
        }
        return null;
    }

    /**
     * All-or-nothing: a VIP response keeps every row in order, and any other gives an empty list.
     * A null input also gives an empty list.
     */
    private List<RadioDetails> filterVipRadios(List<RadioDetails> details) {
        List<RadioDetails> result = new ArrayList<>();
        if (details == null || details.isEmpty()) {
            return result;
        }
        for (RadioDetails detail : details) {
            if (isVip) {
                result.add(detail);
            }
        }
        return result;
    }

    /**
     * Counts below 10000 are shown as they are; larger ones are shown in units of 10000 with a w
     * suffix. Example: 9999 gives 9999, 20000 gives 2w, and 12345 gives 1.2w, since 1.2345 is
     * rounded to one decimal place.
     */
    private String formatPlayCount(long count) {
        if (count < 10000) {
            return count + "";
        } else if (count % 10000 == 0) {
            return count / 10000 + "w";
        } else {
            return String.format(Locale.CHINA, "%.1fw", count * 1.0f / 10000);
        }
    }

    /**
     * Slides the grid up and fades the backdrop out over 300 ms, then hides it and restores
     * gridIdle. The flag is cleared first so that taps during the slide are ignored.
     */
    private void hideCategoryGrid() {
        gridIdle = false;
        ObjectAnimator animatorTranslateY = ObjectAnimator.ofFloat(
                rvGameCategoryGrid, "translationY", 0, -rvGameCategoryGrid.getHeight());
        animatorTranslateY.setDuration(300);
        animatorTranslateY.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorTranslateY.start();
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(bgFilter, "alpha", 0.8f, 0f);
        animatorAlpha.setDuration(300);
        animatorAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorAlpha.start();
        new Handler(Looper.getMainLooper()).postDelayed(
                this::hideCategoryGridNow, 300);
    }

    /**
     * Age panel counterpart of hideCategoryGrid, which also turns the arrow back from 180 to 0
     * degrees.
     */
    private void hideMonthFilter() {
        monthIdle = false;
        ObjectAnimator animatorTranslate = ObjectAnimator.ofFloat(
                rvGameMonthFilter, "translationY", 0, -rvGameMonthFilter.getHeight());
        animatorTranslate.setDuration(300);
        animatorTranslate.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorTranslate.start();
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(bgMonthFilter, "alpha", 0.8f, 0f);
        animatorAlpha.setDuration(300);
        animatorAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorAlpha.start();
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(ivArrow, "rotation", 180, 0);
        rotationAnimator.setDuration(300);
        rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationAnimator.start();
        new Handler(Looper.getMainLooper()).postDelayed(
                this::hideMonthFilterNow, 300);
    }


    /**
     * Horizontal tab row over albumDetails; the checked tab gets the orange text and the
     * underline.
     */
    private void initCategoryList() {
        LinearLayoutManager linearLayoutManagerCategory =
                new LinearLayoutManager(this);
        linearLayoutManagerCategory.setOrientation(RecyclerView.HORIZONTAL);
        rvGameCategory.setLayoutManager(linearLayoutManagerCategory);
        categoryAdapter = new CommonAdapter<AlbumDetails>(this, R.layout.listitem_game_category, albumDetails) {
            @Override
            protected void convert(ViewHolder viewHolder, AlbumDetails item, int position) {
                TextView tvCategoryName =
                        (TextView) viewHolder.getView(R.id.tv_category_name);
                View bottomLine = viewHolder.getView(R.id.bottom_line);
                tvCategoryName.setText(item.name);
                if (item.isCheck) {
                    tvCategoryName.setTextColor(Color.parseColor("#FF8700"));
                    bottomLine.setVisibility(View.VISIBLE);
                } else {
                    tvCategoryName.setTextColor(Color.parseColor("#999999"));
                    bottomLine.setVisibility(View.INVISIBLE);
                }
                viewHolder.getView(R.id.ll_game_category).setOnClickListener((view) -> {
                    // Any tab tap closes an open grid first, even when the same tab is tapped
                    // again and nothing else changes.
                    if (flCategoryGrid.getVisibility() == View.VISIBLE) {
                        hideCategoryGrid();
                    }
                    if (item._id.equals(selectedAlbumId)) {
                        return;
                    }
                    selectedAlbumId = item._id;
                    tvCategoryWhole.setTextColor(Color.parseColor("#999999"));
                    VipParentingDetailActivity.this.bottomLine.setVisibility(View.INVISIBLE);
                    trackClassify(item.name);
                    for (int i = 0; i < albumDetails.size(); i++) {
                        albumDetails.get(i).isCheck = (i == position);
                    }
                    notifyDataSetChanged();
                    // Scrolls two tabs past the tapped one so that the next choices stay in view.
                    // Example with 5 tabs: position 1 scrolls to 3, position 3 to 4, and position
                    // 4 stays at 4.
                    if (position < albumDetails.size() - 2) {
                        rvGameCategory.scrollToPosition(position + 2);
                    } else if (position < albumDetails.size() - 1) {
                        rvGameCategory.scrollToPosition(position + 1);
                    } else {
                        rvGameCategory.scrollToPosition(position);
                    }
                    // Marks the matching grid entry through AlbumDetails.equals, and unmarks the
                    // leading all entry unless it equals the tapped item.
                    for (int i = 0; i < albumsWithAll.size(); i++) {
                        albumsWithAll.get(i).isCheck = item.equals(albumsWithAll.get(i));
                    }
                    gridAdapter.notifyDataSetChanged();
                    pageNumber = 1;
                    cancelRequest();
                    addRequest(presenter.getAlbumList(pageNumber, albumId, monthFilterValue, selectedAlbumId));
                });
            }
        };
        rvGameCategory.setAdapter(categoryAdapter);
    }

    /**
     * Three-column grid over albumsWithAll. Tapping an entry selects it in both lists, closes the
     * grid, and requests page 1 only after the 300 ms close, unlike a tab tap, which requests at
     * once.
     */
    private void initCategoryGrid() {
        rvGameCategoryGrid.setLayoutManager(new GridLayoutManager(this, 3));
        gridAdapter = new CommonAdapter<AlbumDetails>(this, R.layout.listitem_game_category_grid, albumsWithAll) {
            @Override
            protected void convert(ViewHolder viewHolder, AlbumDetails item, int position) {
                TextView tvCategoryName =
                        (TextView) viewHolder.getView(R.id.tv_category_name);
                tvCategoryName.setText(item.name);
                if (item.isCheck) {
                    tvCategoryName.setTextColor(Color.parseColor("#FFFFFF"));
                    tvCategoryName.setBackgroundResource(R.drawable.bg_game_category_check);
                } else {
                    tvCategoryName.setTextColor(Color.parseColor("#999999"));
                    tvCategoryName.setBackgroundResource(R.drawable.bg_game_category);
                }
                tvCategoryName.setOnClickListener(v -> {
                    selectedAlbumId = item._id;
                    trackClassify(item.name);
                    for (int i = 0; i < albumsWithAll.size(); i++) {
                        albumsWithAll.get(i).isCheck = (i == position);
                    }
                    notifyDataSetChanged();
                    for (int i = 0; i < albumDetails.size(); i++) {
                        albumDetails.get(i).isCheck = item.equals(albumDetails.get(i));
                    }
                    categoryAdapter.notifyDataSetChanged();
                    // Position 0 is the all entry, so the header all label is highlighted; any
                    // other grid position p maps to tab p - 1.
                    if (position == 0) {
                        tvCategoryWhole.setTextColor(Color.parseColor("#FF8700"));
                        bottomLine.setVisibility(View.VISIBLE);
                        rvGameCategory.scrollToPosition(0);
                    } else {
                        tvCategoryWhole.setTextColor(Color.parseColor("#999999"));
                        bottomLine.setVisibility(View.INVISIBLE);
                        rvGameCategory.scrollToPosition(position - 1);
                    }
                    // This repeats the closing animation of hideCategoryGrid, so that the request
                    // can be added to the same delayed step.
                    gridIdle = false;
                    ObjectAnimator animatorTranslateY = ObjectAnimator.ofFloat(
                            rvGameCategoryGrid, "translationY", 0, -rvGameCategoryGrid.getHeight());
                    animatorTranslateY.setDuration(300);
                    animatorTranslateY.setInterpolator(new AccelerateDecelerateInterpolator());
                    animatorTranslateY.start();
                    ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(bgFilter, "alpha", 0.8f, 0f);
                    animatorAlpha.setDuration(300);
                    animatorAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
                    animatorAlpha.start();
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // The screen may have been destroyed and unbound during the delay, so no
                        // hide or request is made then.
                        if (flCategoryGrid == null) return;
                        hideCategoryGridNow();
                        pageNumber = 1;
                        cancelRequest();
                        addRequest(presenter.getAlbumList(pageNumber, albumId, monthFilterValue, selectedAlbumId));
                    }, 300);
                });
            }
        };
        rvGameCategoryGrid.setAdapter(gridAdapter);
    }

    private GameFilterAdapter monthAdapter;

    /**
     * Vertical list of age filters sharing monthFilterItems with getAlbumMonthFilterSuccess, which
     * fills it later.
     */
    private void initMonthFilter() {
        rvGameMonthFilter.setLayoutManager(new LinearLayoutManager(this));
        monthAdapter = new GameFilterAdapter(this, R.layout.listitem_month_filter,
                monthFilterItems);
        rvGameMonthFilter.setAdapter(monthAdapter);
        mMonthFilterLayout.setVisibility(showAgeFilter == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The list sits inside the scroll view with nested scrolling off, so paging is driven by the
     * scroll view's onBottom rather than by the RecyclerView.
     */
    private void initRadioList() {
        rvRadioRecycleView.setLayoutManager(new LinearLayoutManager(this));
        rvRadioRecycleView.setHasFixedSize(true);
        rvRadioRecycleView.setNestedScrollingEnabled(false);
        // Reads the current track once so that the first bind can mark a lesson that was already
        // playing.
        musicInfo = AudioController.get().getMusicInfo();
        radioAdapter = new RadioAdapter(this, R.layout.listitem_parent_class_inner, radioList);
        rvRadioRecycleView.setAdapter(radioAdapter);
    }

    /**
     * Starts the intent lesson once, only when ratioId is set and a VIP response contained it.
     * Emptying ratioId and pendingAlbumId stops later page-1 loads from restarting it or from
     * forcing its category again.
     */
    private void autoPlayPending(RadioDetails currentRadio) {
        if (TextUtils.isEmpty(ratioId) || currentRadio == null) {
            return;
        }
        AudioController.get().onPrepare(currentRadio, filteredRadioList);
        AudioController.get().onStart();
        Preferences.saveCurrentPlayAlbumId(PlayTypeEnum.PARENT_CLASS_DETAIL_INFO.getName(), albumId);
        Preferences.saveCurrentParentClassRadioMonthFilter(monthFilterValue);
        ratioId = "";
        pendingAlbumId = "";
    }

    /**
     * Fills one lesson row. A row counts as current when its id matches the player key and the
     * play type is this screen's; a current row that is not paused shows the animated GIF instead
     * of the play icon.
     */
    private void bindRadioItem(ViewHolder viewHolder, RadioDetails singleData, int pos) {
        viewHolder.setText(R.id.tv_name, singleData.getName());
        viewHolder.setText(R.id.tv_play_count, formatPlayCount(singleData.getPlayCount()) + "次播放");
        viewHolder.setText(R.id.tv_duration, singleData.getDuration());
        // A null musicInfo leaves every row unmarked; a row with a null id would throw here.
        boolean isPlaying = musicInfo != null
                && singleData.get_id().equals(musicInfo.key)
                && PlayTypeEnum.PARENT_CLASS_DETAIL_INFO.equals(musicInfo.typeEnum);
        boolean isPause = AudioController.get().isPause();
        viewHolder.setTextColor(R.id.tv_name, Util.parseResourceColor(isPlaying
                ? R.color.cylebex_orange : R.color.dark));
        View tvPlay = viewHolder.getView(R.id.tv_play);
        SimpleDraweeView sdvPlay = (SimpleDraweeView) viewHolder.getView(R.id.sdv_play);
        final boolean isPlayNow = isPlaying && !isPause;
        // Binding keeps playingPosition in step with the player, so the next event redraws the
        // right row.
        if (isPlaying) {
            playingPosition = pos;
        }
        if (isPlaying && !isPause) {
            sdvPlay.setVisibility(View.VISIBLE);
            FrescoUtils.loadGif("asset:///audio_play.gif", sdvPlay);
            tvPlay.setVisibility(View.INVISIBLE);
        } else {
            tvPlay.setVisibility(View.VISIBLE);
            sdvPlay.setVisibility(View.INVISIBLE);
        }
        bindRadioClicks(isPlayNow, viewHolder, singleData, pos);
    }

    /**
     * Final step of hideCategoryGrid after the delay. A null grid means the views were unbound,
     * and then the idle flag is left unchanged.
     */
    private void hideCategoryGridNow() {
        if (bgFilter != null) {
            bgFilter.clearAnimation();
        }
        if (rvGameCategoryGrid != null) {
            rvGameCategoryGrid.clearAnimation();
        }
        // The earlier null checks on bgFilter and rvGameCategoryGrid cover the same unbound case.
        if (flCategoryGrid == null) {
            return;
        }
        flCategoryGrid.setVisibility(View.GONE);
        gridIdle = true;
    }

    private void hideMonthFilterNow() {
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
        monthIdle = true;
    }

    /**
     * Ends the opening animation: the grid stays visible, and only the idle flag is reset, so that
     * the next tap can close it.
     */
    private void resetCategoryGridState() {
        if (bgFilter != null) {
            bgFilter.clearAnimation();
        }
        if (rvGameCategoryGrid != null) {
            rvGameCategoryGrid.clearAnimation();
        }
        gridIdle = true;
    }

    /**
     * Age panel counterpart of resetCategoryGridState.
     */
    private void resetMonthFilterState() {
        if (bgMonthFilter != null) {
            bgMonthFilter.clearAnimation();
        }
        if (rvGameMonthFilter != null) {
            rvGameMonthFilter.clearAnimation();
        }
        monthIdle = true;
    }

    /**
     * Back closes an open category grid first, then an open age panel, and leaves the screen only
     * when neither is visible.
     */
    private void handleBackAction(View view) {
        if (flCategoryGrid.getVisibility() == View.VISIBLE) {
            hideCategoryGrid();
            return;
        }
        if (flMonthFilter.getVisibility() == View.VISIBLE) {
            hideMonthFilter();
            return;
        }
        finish();
    }

    /**
     * Delegates to bindRadioItem so that binding can read and update the activity's playing state.
     */
    public class RadioAdapter extends CommonAdapter<RadioDetails> {

        RadioAdapter(Context context, int layoutId, List<RadioDetails> data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder viewHolder, RadioDetails singleData, int pos) {
            bindRadioItem(viewHolder, singleData, pos);
        }
    }

    /**
     * initData runs first because the title, filters and adapters all use its fields. Injection
     * must come before attachView, which needs the presenter.
     */
    private void init() {
        initData();
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        if (!TextUtils.isEmpty(radioCategoryName)) {
            mPageTitle.setText(radioCategoryName);
        }
        mEmptyContent.setText(EMPTY_CONTENT);
        initCategoryList();
        initCategoryGrid();
        initMonthFilter();
        initRadioList();
        initScrollListener();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            radioCategoryName = intent.getStringExtra("radio_category_name");
            albumId = intent.getStringExtra("album_id");
            albumName = intent.getStringExtra("album_name");
            ratioId = intent.getStringExtra("album_ratio_id");
            pendingAlbumId = intent.getStringExtra("album_radio_album_id");
            monthFilterValue = intent.getStringExtra("radio_month_filter");
            showAgeFilter = intent.getIntExtra("album_show_age_filter", 1);
        }
        // A missing album id ends the screen with a toast. init still carries on in this call,
        // since finish only schedules the close.
        if (TextUtils.isEmpty(albumId)) {
            ToastUtils.showErrorShortMessage("专辑不存在");
            finish();
        }
    }

    /**
     * The dim dialog shown here is expected to be closed by the base class when the request
     * finishes; that code is not in this class.
     */
    private void loadMonthFilters() {
        mDialogHelper.showDimDialog(this, "正在加载列表");
        addRequest(presenter.getAlbumMonthFilter());
    }

    /**
     * Rebuilds both category lists from a page-1 response and marks the entry whose id equals
     * selectedAlbumId. The all entry is added first, so it comes out checked when selectedAlbumId
     * is empty.
     */
    private void updateAlbumList(VipParentingDetailInfo info) {
        albumDetails.clear();
        albumDetails.addAll(info.getAlbumDetails());
        albumsWithAll.clear();
        albumsWithAll.add(new AlbumDetails("全部", "", false));
        albumsWithAll.addAll(albumDetails);
        for (AlbumDetails details : albumsWithAll) {
            // A pending category from findCurrentRadio wins over the current choice and greys the
            // all label; the test is the same on every loop pass.
            if (!TextUtils.isEmpty(pendingAlbumId)) {
                selectedAlbumId = pendingAlbumId;
                tvCategoryWhole.setTextColor(Color.parseColor("#999999"));
                bottomLine.setVisibility(View.INVISIBLE);
            }
            if (TextUtils.equals(details._id, selectedAlbumId)) {
                details.isCheck = true;
            } else {
                details.isCheck = false;
            }
        }
        categoryAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Only onBottom is used. It requests the next page when none is in flight and fewer rows than
     * albumCount are loaded; an error leaves loadingMore false but radioList unchanged.
     */
    private void initScrollListener() {
        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }

            @Override
            public void onBottom() {
                if (!loadingMore && radioList.size() < albumCount) {
                    tvLoading.setVisibility(View.VISIBLE);
                    tvNoMoreData.setVisibility(View.GONE);
                    tvFail.setVisibility(View.GONE);
                    loadingMore = true;
                    cancelRequest();
                    addRequest(presenter.getAlbumListWithPage(pageNumber, albumId, monthFilterValue, selectedAlbumId));
                }
            }

            @Override
            public void onScrollStop(int t, int oldt) {
            }
        });
    }

    /**
     * Age filter rows. The checked row is orange, and a baby label appears only for rows with a
     * nickname.
     */
    private class GameFilterAdapter extends CommonAdapter<GameFilterItem> {
        GameFilterAdapter(Context context, int layoutId,
                                 List<GameFilterItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, GameFilterItem mangerImformation, int pos) {
            final TextView tv = viewHolder.getView(R.id.tv_month);
            tv.setText(mangerImformation.key);

            TextView tvBabyLabel = viewHolder.getView(R.id.tv_baby_label);
            if (TextUtils.isEmpty(mangerImformation.nickName)) {
                tvBabyLabel.setVisibility(View.GONE);
            } else {
                tvBabyLabel.setVisibility(View.VISIBLE);
                tvBabyLabel.setText(String.format(Locale.getDefault(), "适合%s", mangerImformation.nickName));
            }

            if (mangerImformation.isCheck) {
                //选中的设为橙色
                tv.setTextColor(Color.parseColor("#FF8700"));
            } else {
                tv.setTextColor(Color.parseColor("#333333"));
            }

            // A row tap sets the age value at once, logs it, checks only this row, updates the
            // header labels, closes the panel, and requests page 1 after the 300 ms close.
            viewHolder.getView(R.id.ll_month_filter).setOnClickListener(v -> {
                monthFilterValue = mangerImformation.value;
                List<String> keys = new ArrayList<>();
                List<String> values = new ArrayList<>();
                keys.add("AlbumName");
                keys.add("Stage");
                values.add(albumName);
                values.add(monthFilterValue);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickAge", keys, values);
                //点击以后选中的去掉选中，新来的选中
                for (int i = 0; i < monthFilterItems.size(); i++) {
                    monthFilterItems.get(i).isCheck = (i == pos);

                }
                notifyDataSetChanged();
                if (!TextUtils.isEmpty(mangerImformation.nickName)) {
                    VipParentingDetailActivity.this.tvBabyLabel.setText(String.format(Locale.getDefault(), "适合%s", mangerImformation.nickName));
                } else {
                    VipParentingDetailActivity.this.tvBabyLabel.setText("");
                }
                tvMonthFilter.setText(mangerImformation.key);
                monthIdle = false;
                ObjectAnimator animatorTranslate = ObjectAnimator.ofFloat(
                        rvGameMonthFilter, "translationY", 0, -rvGameMonthFilter.getHeight());
                animatorTranslate.setDuration(300);
                animatorTranslate.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorTranslate.start();
                ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(bgMonthFilter, "alpha", 0.8f, 0f);
                animatorAlpha.setDuration(300);
                animatorAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorAlpha.start();
                ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(ivArrow, "rotation", 180, 0);
                rotationAnimator.setDuration(300);
                rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                rotationAnimator.start();
                // Runs after the panel close; if the views were unbound in the meantime, the null
                // checks stop it before any request is made.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (bgMonthFilter != null) bgMonthFilter.clearAnimation();
                    if (rvGameMonthFilter != null) rvGameMonthFilter.clearAnimation();
                    if (flMonthFilter == null) return;
                    flMonthFilter.setVisibility(View.GONE);
                    monthIdle = true;
                    // The page-1 request keeps selectedAlbumId, so the category stays as chosen
                    // while only the age changes.
                    pageNumber = 1;
                    cancelRequest();
                    addRequest(presenter.getAlbumList(pageNumber, albumId, monthFilterValue,
                            selectedAlbumId));
                }, 300);
            });
        }
    }
}
