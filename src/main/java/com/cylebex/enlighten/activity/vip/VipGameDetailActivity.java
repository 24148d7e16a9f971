/*
 * Shows one album's games as a paged list that can be filtered by a month range. initData injects
 * the presenter, reads the album id from the Intent, builds both adapters and asks for the filter
 * list. When the filters arrive, getGameFilterSuccess picks the starting range and asks for page
 * 1. Later pages are appended when the scroll view reaches its bottom. The fields pageIndex,
 * loading, total and monthRange are shared by every request path and each presenter callback, and
 * filterIdle blocks panel toggles while the 300 ms open or close animation runs.
 */
package com.cylebex.enlighten.activity.vip;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.game.GameDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.GameFilterItem;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.PersonInfo;
import com.cylebex.enlighten.model.VipGameDetailInfo;
import com.cylebex.enlighten.mvp.contract.VipGameDetailContract;
import com.cylebex.enlighten.mvp.presenter.VipGameDetailPresenter;
import com.cylebex.enlighten.util.DataGenerator;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.cylebex.enlighten.view.vip.VipLockDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter reports back through the VipGameDetailContract.View callbacks below. The requests
 * it returns are handed to addRequest and cancelRequest from BaseActivity.
 */
public class VipGameDetailActivity extends BaseActivity implements VipGameDetailContract.View {

    /**
     * This field stays null until initData injects it, so every presenter call has to come after
     * that injection and after attachView.
     */
    @Inject VipGameDetailPresenter presenter;

    @BindView(R.id.empty) View empty;
    @BindView(R.id.error) View error;
    @BindView(R.id.scroll_view) ObservableScrollView scrollView;
    @BindView(R.id.tv_loading) TextView tvLoading;
    @BindView(R.id.tv_no_more_data) TextView tvNoMoreData;
    @BindView(R.id.tv_fail) TextView tvFail;

    @BindView(R.id.rv_game_month_filter) RecyclerView rvGameMonthFilter;
    @BindView(R.id.bg_month_filter) View bgMonthFilter;
    @BindView(R.id.rv_games) RecyclerView rvGames;
    @BindView(R.id.fl_month_filter) FrameLayout flMonthFilter;
    @BindView(R.id.tv_month_filter) TextView tvMonthFilter;
    @BindView(R.id.tv_baby_label) TextView tvBabyLabel;
    @BindView(R.id.ll_title) LinearLayout llTitle;
    @BindView(R.id.iv_arrow) View ivArrow;
    @BindView(R.id.fl_abnormal_layout) FrameLayout mAbnormalLayout;

    /**
     * Set to false when an open or close animation starts and back to true by a Handler post 300
     * ms later. monthFilter ignores taps while it is false.
     */
    private boolean filterIdle = true;
    /**
     * Both branches of getGameFilterSuccess replace this before its first list request. Until
     * then, a retry or a later onResume would send this default.
     */
    private String monthRange = "0-36";

    /**
     * Backs monthFilterAdapter. After a tap on a row, only that row has isCheck set to true.
     */
    private List<GameFilterItem> monthFilters = new ArrayList<>();
    /**
     * Backs gameAdapter. It is only cleared, refilled or appended to, never reassigned, so it
     * remains the same object that was handed to the adapter's constructor.
     */
    private List<VipGameDetailInfo.List> games = new ArrayList<>();
    private Unbinder unbinder;
    private CommonAdapter<GameFilterItem> monthFilterAdapter;
    private CommonAdapter<VipGameDetailInfo.List> gameAdapter;

    /**
     * Maps the int from game.getAge() to the age text in each row. A key that is not present gives
     * null from SparseArray.get.
     */
    private SparseArray<String> monthRanges = DataGenerator.generateMonthRanges();
    /**
     * Maps a raw label key to its display text. Keys with no entry are shown as they are.
     */
    private Map<String, String> labelConverts = DataGenerator.generateLabelConverts();

    private String albumId;
    private String albumCategory;

    /**
     * The next page to request. A fresh load uses 1, getGameListSuccess sets it to 2, and each
     * appended page adds 1. For example, after page 1 loads it is 2, onBottom requests page 2, and
     * the success sets it to 3.
     */
    private int pageIndex = 1;
    /**
     * True while a paged request is in flight, so repeated onBottom calls do not send duplicates.
     * Each success, failure and showError sets it back to false.
     */
    private boolean loading;
    /**
     * The server's item count for the current range. onBottom requests more only while
     * games.size() is below it.
     */
    private int total;
    /**
     * The cover edge in pixels. It is used both for Fresco's decode ResizeOptions and for the
     * width and height in the image URL.
     */
    private int coverSize = ScreenUtils.dp2px(154);
    /**
     * Taken from the latest list response and passed to VipLockDialog when a game is tapped.
     */
    private boolean isVip;
    /**
     * Taken from the latest list response together with isVip, and likewise handed to
     * VipLockDialog.
     */
    private String preLink;

    /**
     * The first onResume comes straight after onCreate, and that path already loads through the
     * filter request. Only later resumes, such as returning from GameDetailActivity, reload page
     * 1.
     */
    private boolean skipNextResume = true;

    public static String ALBUM_ID = "album_id";
    public static String ALBUM_CATEGORY = "album_category";


    /**
     * Does nothing when context is null. Otherwise it starts the activity with the album id and
     * category as extras.
     */
    public static void openVipGameDetailActivity(Context context, String albumId,String albumCategory) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context,VipGameDetailActivity.class);
        intent.putExtra(ALBUM_ID,albumId);
        intent.putExtra(ALBUM_CATEGORY, albumCategory);

        context.startActivity(intent);
    }

    /**
     * Views must be bound before initData runs, because initData and initAdapters use the bound
     * fields right away.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_game_detail);
        unbinder = ButterKnife.bind(this);
        // Registering here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initData();
    }


    private void initData() {
        // Injection has to come before attachView, because presenter is null until then.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        if (getIntent()!=null){
            Intent intent=getIntent();
            if (intent!=null){
                albumId=intent.getStringExtra(ALBUM_ID);
                albumCategory=intent.getStringExtra(ALBUM_CATEGORY);
            }
        }
        // Makes the status bar fully transparent. llTitle is passed to initSystemBar, presumably
        // to make room for the bar.
        SystemUtils.initSystemBar(llTitle);
        SystemUtils.setStatusBarFullTransparent(this);
        initAdapters();
        initListeners();
    }

    private void initAdapters() {
        // The month panel is a vertical list. It is shown or hidden as a whole through
        // flMonthFilter.
        rvGameMonthFilter.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        monthFilterAdapter = new CommonAdapter<GameFilterItem>(getApplicationContext(), R.layout.listitem_month_filter,
            monthFilters) {
            @Override protected void convert(ViewHolder holder, GameFilterItem filterItem, int position) {
                bindMonthItem(holder, filterItem, position);
            }

            // Shows the range key and, when a nickname exists, a prefixed baby label. The checked
            // row's text is orange (#FF8700) and the others are dark grey.
            protected void bindMonthItem(ViewHolder holder, GameFilterItem filterItem, final int position) {
                TextView tvMonth = (TextView) holder.getView(R.id.tv_month);
                tvMonth.setText(filterItem.key);
                TextView tvBabyAlias=(TextView)holder.getView(R.id.tv_baby_label);
                if (TextUtils.isEmpty(filterItem.nickName)){
                    tvBabyAlias.setVisibility(View.GONE);
                }else {
                    tvBabyAlias.setVisibility(View.VISIBLE);
                    tvBabyAlias.setText("适合"+filterItem.nickName);
                }
                if (filterItem.isCheck) {
                    tvMonth.setTextColor(Color.parseColor("#FF8700"));
                } else {
                    tvMonth.setTextColor(Color.parseColor("#333333"));
                }
                // Tapping a row records the choice and marks only this position as checked. It
                // then copies the key and label into the header, starts the same 300 ms close
                // animation that hideMonthFilter uses, and reloads once the animation is over.
                holder.getView(R.id.ll_month_filter).setOnClickListener(v -> {
                    monthRange = filterItem.value;
                    BuryDataManager.getInstance().eventUb(getPageName(),"ChooseMonth","Month",monthRange);
                    for (int i = 0; i < monthFilters.size(); i++) {
                        GameFilterItem item = monthFilters.get(i);
                        item.isCheck = (i == position);
                    }
                    notifyDataSetChanged();

                   if (!TextUtils.isEmpty(filterItem.nickName)){
                       tvBabyLabel.setText("适合"+filterItem.nickName);
                   }else {
                       tvBabyLabel.setText("");
                   }
                    tvMonthFilter.setText(filterItem.key);
                    filterIdle = false;
                    // Slides the list up by its own height, moving it from 0 to minus the height,
                    // so it ends just above its container.
                    ObjectAnimator animOut = ObjectAnimator.ofFloat(rvGameMonthFilter, "translationY",
                        0, -rvGameMonthFilter.getHeight());
                    animOut.setDuration(300);
                    animOut.setInterpolator(new AccelerateDecelerateInterpolator());
                    animOut.start();

                    ObjectAnimator animAlphaOut = ObjectAnimator.ofFloat(bgMonthFilter, "alpha", 0.8f, 0.0f);
                    animAlphaOut.setDuration(300);
                    animAlphaOut.setInterpolator(new AccelerateDecelerateInterpolator());
                    animAlphaOut.start();

                    ObjectAnimator animArrowIn = ObjectAnimator.ofFloat(ivArrow, "rotation", 180, 0);
                    animArrowIn.setDuration(300);
                    animArrowIn.setInterpolator(new AccelerateDecelerateInterpolator());
                    animArrowIn.start();
                    // The delay equals the animation length. The null check matters because the
                    // runnable can run after onDestroy has unbound the views.
                    new Handler().postDelayed(() -> {
                        if (flMonthFilter == null) {
                            return;
                        }
                        if (bgMonthFilter != null) {
                            bgMonthFilter.clearAnimation();
                        }
                        if (rvGameMonthFilter != null) {
                            rvGameMonthFilter.clearAnimation();
                        }
                        flMonthFilter.setVisibility(View.GONE);
                        filterIdle = true;
                        // The reload always begins at page 1 of the new range. cancelRequest comes
                        // first, so a response for the old range is dropped before the new request
                        // is queued.
                        mDialogHelper.showDimDialog(VipGameDetailActivity.this, "正在加载游戏列表");
                        pageIndex = 1;
                        cancelRequest();
                        addRequest(presenter.getGameList(pageIndex, monthRange,
                            albumId));
                    }, 300);
                });
            }
        };
        rvGameMonthFilter.setAdapter(monthFilterAdapter);

        rvGames.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        gameAdapter = new CommonAdapter<VipGameDetailInfo.List>(getApplicationContext(), R.layout.listitem_game,
            games) {
            @Override protected void convert(ViewHolder holder, VipGameDetailInfo.List game, int position) {
                bindGame(holder, game, position);
            }

            // Fills one game row. Every view that differs between games is set explicitly, because
            // holders are reused across positions.
            protected void bindGame(ViewHolder holder, VipGameDetailInfo.List game, final int position) {
                holder.setText(R.id.tv_game_name, game.getName());
                holder.setText(R.id.tv_game_desc, game.getDes());
                // If the age has no entry in monthRanges, the lookup gives null.
                holder.setText(R.id.tv_game_age, monthRanges.get(game.getAge()));
                SimpleDraweeView ivGame = (SimpleDraweeView) holder.getView(R.id.sdv_game);
                if (!TextUtils.isEmpty(game.getCover())) {
                    ResizeOptions resizeOptions = new ResizeOptions(coverSize, coverSize);
                    // Asks the image server for a cover sized to coverSize through query
                    // parameters. For example, with coverSize 462 the URL ends in
                    // /w/462/h/462/interlace/1, and Fresco also decodes it at 462 by 462.
                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(game.getCover()
                        + "?imageView2/0" + "/w/" + coverSize + "/h/" + coverSize + "/interlace/1")).setResizeOptions(
                        resizeOptions).build();
                    ivGame.setImageRequest(imageRequest);
                } else {
                    // A null URI clears the cover that a reused holder may still be showing.
                    ivGame.setImageURI((Uri) null);
                }
                TextView mHadReadTxt = (TextView) holder.getView(R.id.labelTxt);
                // An empty count string hides the text with INVISIBLE rather than GONE, so the row
                // keeps its layout space.
                String hadReadStr = KtxKt.parseToCountStr(Long.valueOf(game.getViewCount()),"玩过");
                if (TextUtils.isEmpty(hadReadStr)) {
                    mHadReadTxt.setVisibility(View.INVISIBLE);
                } else {
                    mHadReadTxt.setVisibility(View.VISIBLE);
                    mHadReadTxt.setText(hadReadStr);
                }

                ImageView mHadRead = (ImageView) holder.getView(R.id.iv_hadRead);
                if (game.getIsRead() == 1) {
                    mHadRead.setVisibility(View.VISIBLE);
                }else if (game.getIsRead() == 0) {
                    mHadRead.setVisibility(View.GONE);
                }

                // Label chips are rebuilt from scratch each time. removeAllViews stops chips from
                // an earlier binding of this holder from piling up.
                LinearLayout llLabels = (LinearLayout) holder.getView(R.id.ll_labels);
                if (game.getLabel() != null && game.getLabel().size() > 0) {
                    llLabels.setVisibility(View.VISIBLE);
                    llLabels.removeAllViews();
                    for (String label: game.getLabel()) {
                        View llItemLabel = getLayoutInflater().inflate(R.layout.item_label, null);
                        TextView tvLabel = (TextView) llItemLabel.findViewById(R.id.tv_label);
                        // Uses the display text when labelConverts has a non-empty entry, and
                        // otherwise the raw label.
                        String labelStr = labelConverts.get(label);
                        if (!TextUtils.isEmpty(labelStr)) {
                            tvLabel.setText(labelStr);
                        } else {
                            tvLabel.setText(label);
                        }
                        // Every chip gets an 8 dp corner radius. Its colours are chosen by
                        // matching either the raw key or its display text. A label that matches no
                        // branch keeps the default text colour and a background with no fill
                        // colour set.
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setCornerRadius(ScreenUtils.dp2px(8));
                        if ("tansuo".equals(label) || "探索游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#5677FC"));
                            drawable.setColor(Color.parseColor("#E7E9FD"));
                        } else if ("yinyue".equals(label) || "音乐动作".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#CDDC39"));
                            drawable.setColor(Color.parseColor("#F0F4C3"));
                        } else if ("yishu".equals(label) || "艺术欣赏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#E91E63"));
                            drawable.setColor(Color.parseColor("#FCE4EC"));
                        } else if ("xiangxiangli".equals(label) || "想象力".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#3F51B5"));
                            drawable.setColor(Color.parseColor("#E8EAF6"));
                        } else if ("xizao".equals(label) || "洗澡游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#00BCD4"));
                            drawable.setColor(Color.parseColor("#E0F7FA"));
                        } else if ("huanniaobu".equals(label) || "换尿布".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#FF9800"));
                            drawable.setColor(Color.parseColor("#FFF3E0"));
                        } else if ("zhiti".equals(label) || "肢体游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#9C27B0"));
                            drawable.setColor(Color.parseColor("#F3E5F5"));
                        } else if ("chujue".equals(label) || "触觉游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#E84E40"));
                            drawable.setColor(Color.parseColor("#FDE0DC"));
                        } else if ("chengche".equals(label) || "乘车游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#009688"));
                            drawable.setColor(Color.parseColor("#E0F2F1"));
                        } else if ("huwai".equals(label) || "户外游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#8D6E63"));
                            drawable.setColor(Color.parseColor("#F6EBE5"));
                        } else if ("ganguan".equals(label) || "感官探索".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#FBC02D"));
                            drawable.setColor(Color.parseColor("#FFF9C4"));
                        } else if ("qiulei".equals(label) || "球类游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#8BC34A"));
                            drawable.setColor(Color.parseColor("#DCEDC8"));
                        } else if ("shouzhi".equals(label) || "手指游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#0A7E07"));
                            drawable.setColor(Color.parseColor("#EDFBED"));
                        } else if ("xishui".equals(label) || "戏水游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#07AAF4"));
                            drawable.setColor(Color.parseColor("#E1F5FE"));
                        }
                        tvLabel.setBackground(drawable);
                        llLabels.addView(llItemLabel);
                    }
                } else {
                    llLabels.setVisibility(View.GONE);
                }

                // Tapping a row logs a ClickGame event and then opens VipLockDialog. The dialog is
                // told the game is locked when vipLevel is non-zero, and it also gets the stored
                // isVip and preLink. GameDetailActivity opens only when the dialog calls back with
                // goVip set to true.
                holder.getView(R.id.ll_item).setOnClickListener(v -> {
                    BuryDataManager.getInstance().eventUb(getPageName(),"ClickGame","GameName",game.getName());

                    VipLockDialog.show(getSupportFragmentManager(), (game.getVipLevel() != 0), isVip,preLink,"",new VipLockDialog.VipLockListener() {
                        @Override public void vipLock(boolean goVip) {
                            if (goVip) {
                                Intent intent = new Intent(VipGameDetailActivity.this, GameDetailActivity.class);
                                intent.putExtra("game_id", game.get_id());
                                intent.putExtra("game_is_read", game.getIsRead());
                                startActivity(intent);
                            }
                        }
                    },getPageName(),"");

                });
            }
        };
        rvGames.setAdapter(gameAdapter);

        // Of the listener's callbacks, only onBottom has a body, and it drives paging.
        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {

            }

            @Override public void onScrollStop(int x, int y) {

            }

            @Override public void onBottom() {
                // The two guards stop a second request while one is in flight, and stop any
                // request once every item is loaded. For example, with total 25 and 20 games
                // loaded, it asks for pageIndex. With 25 loaded, it does nothing.
                if (!loading && games.size() < total) {
                    mAbnormalLayout.setVisibility(View.GONE);
                    tvLoading.setVisibility(View.VISIBLE);
                    tvNoMoreData.setVisibility(View.GONE);
                    tvFail.setVisibility(View.GONE);

                    loading = true;
                    cancelRequest();
                    addRequest(presenter.getGameListWithPage(pageIndex, monthRange,albumId));
                }
            }
        });

        // Only the filter list is requested here. The first game list request comes from
        // getGameFilterSuccess, after a range has been chosen.
        mDialogHelper.showDimDialog(this, "正在加载游戏列表");
        addRequest(presenter.getGameFilter());
    }

    @Override
    protected void onDestroy() {
        // After unbind, the bound view fields are null again. That is why the delayed runnables
        // check those fields before using them.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * When the panel is visible and idle, a tap closes it. When it is hidden and idle, a tap opens
     * it. While an animation runs, taps are ignored.
     */
    @OnClick(R.id.fl_month_filter)
    public void monthFilter(View v) {
        if (flMonthFilter.getVisibility() == View.VISIBLE && filterIdle) {
            hideMonthFilter();
        } else if (filterIdle) {
            filterIdle = false;
            // The container is made visible before the slide starts, so the list can be seen as it
            // moves down from minus its height to 0 and the backdrop fades to 0.8 alpha.
            flMonthFilter.setVisibility(View.VISIBLE);
            ObjectAnimator animIn = ObjectAnimator.ofFloat(rvGameMonthFilter, "translationY",
                -rvGameMonthFilter.getHeight(), 0);
            animIn.setDuration(300);
            animIn.setInterpolator(new AccelerateDecelerateInterpolator());
            animIn.start();

            ObjectAnimator animAlphaIn = ObjectAnimator.ofFloat(bgMonthFilter, "alpha", 0.0f, 0.8f);
            animAlphaIn.setDuration(300);
            animAlphaIn.setInterpolator(new AccelerateDecelerateInterpolator());
            animAlphaIn.start();

            ObjectAnimator animArrowIn = ObjectAnimator.ofFloat(ivArrow, "rotation", 0, 180);
            animArrowIn.setDuration(300);
            animArrowIn.setInterpolator(new AccelerateDecelerateInterpolator());
            animArrowIn.start();

            // Once the 300 ms opening is over, this clears the animations and lets the next toggle
            // through. The panel itself stays visible.
            new Handler().postDelayed(() -> {
                if (bgMonthFilter != null) {
                    bgMonthFilter.clearAnimation();
                }
                if (rvGameMonthFilter != null) {
                    rvGameMonthFilter.clearAnimation();
                }
                filterIdle = true;
            }, 300);
        }
    }

    /**
     * Tapping the dimmed backdrop closes the panel without changing the range.
     */
    @OnClick(R.id.bg_month_filter) public void bgMonthFilter(View v) {
        hideMonthFilter();
    }


    /**
     * Hides the error view and reloads page 1 of the current range and album.
     */
    @OnClick(R.id.retry) public void retry(View v) {
        mDialogHelper.showDimDialog(this, "正在加载游戏列表");
        error.setVisibility(View.GONE);
        pageIndex = 1;
        addRequest(presenter.getGameList(pageIndex, monthRange,albumId));
    }

    /**
     * Switches to a full-page error state and hides the list and every footer. loading is reset so
     * that paging can start again after a retry.
     */
    @Override public void showError(String msg, int errorCode) {
        super.showError(msg, errorCode);
        mAbnormalLayout.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        tvFail.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
        tvNoMoreData.setVisibility(View.GONE);
        rvGames.setVisibility(View.GONE);
        loading = false;
    }

    /**
     * Loads of page 1 land here. The list is replaced rather than appended, and pageIndex becomes
     * 2 because page 1 is now shown.
     */
    @Override
    public void getGameListSuccess(VipGameDetailInfo vipGameDetailInfo) {
        if (vipGameDetailInfo == null) {
            return;
        }
        isVip = vipGameDetailInfo.isVip();
        preLink = vipGameDetailInfo.getPreLink();
        total = vipGameDetailInfo.getTotal();
        games.clear();
        games.addAll(vipGameDetailInfo.getList());
        pageIndex = 2;
        // An empty page shows the empty view in place of the list. A non-empty page refreshes the
        // adapter and scrolls back to the top, since the range may have changed.
        if (games.size() <= 0) {
            mAbnormalLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.GONE);
            tvFail.setVisibility(View.GONE);
            rvGames.setVisibility(View.GONE);

            tvNoMoreData.setVisibility(View.GONE);
        } else {
            mAbnormalLayout.setVisibility(View.GONE);
            rvGames.setVisibility(View.VISIBLE);
            gameAdapter.notifyDataSetChanged();
            scrollView.scrollTo(0, 0);
        }
        loading = false;
        // The no-more footer appears only when every item is loaded and total is not 0. For
        // example, total 8 with 8 games shows it. Total 0 with 0 games keeps the empty view
        // instead.
        if (games.size() >= total && total != 0) {
            mAbnormalLayout.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.GONE);
        }
    }

    /**
     * Loads of page 2 and later land here. New items are appended at the old size. For example,
     * with 10 games and a 10-item page, it inserts positions 10 to 19 and raises pageIndex from 2
     * to 3.
     */
    @Override
    public void getGameListWithPageSuccess(VipGameDetailInfo vipGameDetailInfo) {
        if (vipGameDetailInfo == null) {
            return;
        }
        isVip = vipGameDetailInfo.isVip();
        preLink = vipGameDetailInfo.getPreLink();
        total = vipGameDetailInfo.getTotal();
        int begin = games.size();
        games.addAll(vipGameDetailInfo.getList());
        pageIndex = pageIndex + 1;
        gameAdapter.notifyItemRangeInserted(begin, vipGameDetailInfo.getList().size());
        loading = false;
        // Once every item is loaded, total 0 shows the empty state, and a total of 1 or more shows
        // the no-more footer.
        if (games.size() >= total) {
            if(total == 0) {
                mAbnormalLayout.setVisibility(View.VISIBLE);
                empty.setVisibility(View.VISIBLE);
                error.setVisibility(View.GONE);
                tvLoading.setVisibility(View.GONE);
                tvNoMoreData.setVisibility(View.GONE);
                tvFail.setVisibility(View.GONE);
            }
            if(total >= 1) {
                mAbnormalLayout.setVisibility(View.GONE);
                tvLoading.setVisibility(View.GONE);
                tvNoMoreData.setVisibility(View.VISIBLE);
                tvFail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Leaves the loaded games in place and shows tv_fail as a tap-to-retry footer. pageIndex was
     * not raised, so a retry asks for the same page again.
     */
    @Override
    public void getGameListWithPageFail() {
        loading = false;
        mAbnormalLayout.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.VISIBLE);
    }

    @Override
    public void getGameFilterSuccess(List<GameFilterItem> gameFilterItems) {
        // Stays true when there is no person info, no baby list, or no baby with willBorn set to
        // 0.
        boolean isPregnant = true;
        if (MainApplication.personInfo != null && MainApplication.personInfo.babies != null) {
            for (PersonInfo.BabyInfo baby : MainApplication.personInfo.babies) {
                if (baby.willBorn == 0) {
                    isPregnant = false;
                    break;
                }
            }
        }
        // When at least one baby has willBorn set to 0 and there are two or more items, the second
        // item is the starting range. In every other case monthRange becomes "all" and the first
        // item, if there is one, is checked.
        if (!isPregnant && gameFilterItems.size() >= 2) {
            //有宝宝的情况 初始选择第二项月龄段
            GameFilterItem item = gameFilterItems.get(1);
            monthRange = item.value;
            item.isCheck = true;

            if (!TextUtils.isEmpty(item.nickName)) {
                tvBabyLabel.setText("适合" + item.nickName);
            } else {
                tvBabyLabel.setText("");
            }
            tvMonthFilter.setText(item.key);
        } else {
            tvBabyLabel.setText("");

            //孕妈妈的情况默认选择第一项全部月龄
            monthRange="all";
            if (gameFilterItems.size() > 0) {
                gameFilterItems.get(0).isCheck = true;
                tvMonthFilter.setText(gameFilterItems.get(0).key);
            } else {
                tvMonthFilter.setText("全部月龄游戏");
            }
        }
        // Items are appended to monthFilters, not swapped in, after the choice above has set
        // isCheck on one of them.
        monthFilters.addAll(gameFilterItems);
        monthFilterAdapter.notifyDataSetChanged();
        pageIndex = 1;
        // This is the first game list request after the screen opens. It uses the range chosen
        // above.
        addRequest(presenter.getGameList(pageIndex, monthRange,albumId));
    }

    /**
     * Tapping tv_fail sends the paged request that failed again, for the same pageIndex, and shows
     * the loading footer meanwhile.
     */
    @OnClick(R.id.tv_fail) public void loadMore(View view) {
        mAbnormalLayout.setVisibility(View.GONE);
        tvLoading.setVisibility(View.VISIBLE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.GONE);
        loading = true;
        cancelRequest();
        addRequest(presenter.getGameListWithPage(pageIndex, monthRange,albumId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    private void initListeners() {

    }

    /**
     * The page key sent with every BuryDataManager event on this screen.
     */
    @Override protected String getPageName() {
        return "ParentGameList";
    }

    /**
     * While the panel is open, the first tap only closes it. The disclaimer opens on a tap made
     * while the panel is hidden.
     */
    @OnClick(R.id.iv_warning)
    public void warning(View v) {
        if (flMonthFilter.getVisibility() == View.VISIBLE) {
            hideMonthFilter();
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickTips");
        SchemeJumpUtil.goGameDisclaimer(this);
    }

    /**
     * Unlike the warning icon, this tap opens the explanation page even while the month panel is
     * open.
     */
    @OnClick(R.id.game_banner)
    public void gameBanner(View v) {
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickIntro");
        SchemeJumpUtil.goGameExplanation(this);
    }

    /**
     * Runs the same 300 ms close animation as a row tap, but leaves the range and the list
     * unchanged. filterIdle blocks toggles until the panel is hidden.
     */
    private void hideMonthFilter() {
        filterIdle = false;
        ObjectAnimator animOut = ObjectAnimator.ofFloat(rvGameMonthFilter, "translationY",
            0, -rvGameMonthFilter.getHeight());
        animOut.setDuration(300);
        animOut.setInterpolator(new AccelerateDecelerateInterpolator());
        animOut.start();

        ObjectAnimator animAlphaOut = ObjectAnimator.ofFloat(bgMonthFilter, "alpha", 0.8f, 0.0f);
        animAlphaOut.setDuration(300);
        animAlphaOut.setInterpolator(new AccelerateDecelerateInterpolator());
        animAlphaOut.start();

        ObjectAnimator animArrowIn = ObjectAnimator.ofFloat(ivArrow, "rotation", 180, 0);
        animArrowIn.setDuration(300);
        animArrowIn.setInterpolator(new AccelerateDecelerateInterpolator());
        animArrowIn.start();
        // The delay matches the animation length. flMonthFilter is checked because the views may
        // have been unbound by onDestroy before this runs.
        new Handler().postDelayed(() -> {
            if (flMonthFilter == null) {
                return;
            }
            if (bgMonthFilter != null) {
                bgMonthFilter.clearAnimation();
            }
            if (rvGameMonthFilter != null) {
                rvGameMonthFilter.clearAnimation();
            }
            flMonthFilter.setVisibility(View.GONE);
            filterIdle = true;
        }, 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ivBack is bound again on every resume. If the month panel is open, back closes it first;
        // otherwise back finishes the activity.
        ivBack.setOnClickListener(v -> {
            if (flMonthFilter.getVisibility() == View.VISIBLE) {
                hideMonthFilter();
                return;
            }
            finish();
        });
        // On later resumes, page 1 of the current range and album is reloaded, so changes made in
        // GameDetailActivity show up in the list.
        if (skipNextResume) {
            skipNextResume = false;
        } else {
            pageIndex = 1;
            // A page still in flight would be appended after this reload, so it is dropped.
            if (loading) {
                loading = false;
                tvLoading.setVisibility(View.GONE);
                cancelRequest();
            }
            addRequest(presenter.getGameList(pageIndex, monthRange,albumId));
        }
    }
}
