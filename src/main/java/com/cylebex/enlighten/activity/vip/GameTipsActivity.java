/*
 * Shows an album's game tips in a four-column grid, filtered by a month-age range chosen from a
 * slide-down panel. On create it binds views, injects and attaches the presenter, then asks for
 * the filter list; getGameFilterSuccess picks a default range and requests page 1, whose result
 * replaces the list, while reaching the bottom of the scroll view requests later pages that are
 * appended. page, total and loadingMore together drive paging and the footer states (loading,
 * failed, no more), and monthFilterReady blocks panel taps while each 300 ms animation runs.
 * Tapping a tip goes through VipLockDialog before GameTipDetailActivity opens, and two EventBus
 * message types reload page 1.
 */
package com.cylebex.enlighten.activity.vip;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.AlbumGameTipsInfo;
import com.cylebex.enlighten.model.GameFilterItem;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.mvp.contract.AlbumGameTipsContract;
import com.cylebex.enlighten.mvp.presenter.AlbumGameTipsPresenter;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.cylebex.enlighten.view.vip.VipLockDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: the presenter reports each response back through showError or one
 * of the success methods below.
 */
public class GameTipsActivity extends BaseActivity implements AlbumGameTipsContract.View {

    /**
     * Intent extra key: openGameTipsActivity stores the album id under it and initData reads it
     * back.
     */
    public static String ALBUM_ID = "album_id";

    private Unbinder unbinder;

    @BindView(R.id.tv_month_filter)
    TextView tvMonthFilter;

    @BindView(R.id.rv_game_month_filter)
    RecyclerView rvGameMonthFilter;

    @BindView(R.id.rv_game_tips)
    RecyclerView rvGames;

    @BindView(R.id.fl_month_filter)
    FrameLayout flMonthFilter;

    @BindView(R.id.bg_month_filter)
    View bgMonthFilter;

    @BindView(R.id.iv_arrow)
    View ivArrow;

    @BindView(R.id.tv_baby_label)
    TextView tvBabyLabel;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.tv_fail)
    TextView tvFail;

    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;

    @BindView(R.id.fl_abnormal_layout)
    FrameLayout mAbnormalLayout;

    @BindView(R.id.tv_no_more_data)
    TextView tvNoMoreData;

    @BindView(R.id.tv_loading)
    TextView tvLoading;

    @BindView(R.id.error)
    View error;

    @BindView(R.id.empty)
    View empty;

    private String albumId;

    /**
     * True while a next-page request is outstanding, so onBottom cannot send a second one; both
     * success handlers and showError clear it.
     */
    private boolean loadingMore;

    @Inject
    AlbumGameTipsPresenter presenter;

    //月龄筛选是否准备状态
    private boolean monthFilterReady = true;
    //月龄筛选范围，默认吧是0-36（月）
    private String monthValue = "0-36";
    //月龄筛选list集合
    private List<GameFilterItem> monthFilterItems = new ArrayList<>();
    //游戏列表集合
    private List<AlbumGameTipsInfo.GameTipsInfo> gameTips = new ArrayList<>();
    //请求分页数
    private int page = 1;
    //总数
    private int total;

    /**
     * Both adapters hold the monthFilterItems and gameTips lists themselves, so those lists are
     * only changed in place and then notified, never reassigned.
     */
    private CommonAdapter<GameFilterItem> monthFilterAdapter;

    private CommonAdapter<AlbumGameTipsInfo.GameTipsInfo> gameTipsAdapter;

    /**
     * Column count of the games grid; the item decoration and the logo height both depend on it.
     */
    private int spanCount = 4;
    /**
     * 1 dp converted to pixels, used as the gap to the left of and above the grid cells.
     */
    private int itemSpacing = ScreenUtils.dp2px(1);

    /**
     * Taken from the latest tips response and handed to VipLockDialog when a tip is tapped,
     * together with preLink.
     */
    private boolean vip = false;
    private String preLink;
    //判断是第一次进入页面还是主动刷新页面
    private boolean firstLoad = true;
    /**
     * Runs the month filter's 300 ms tasks; those still pending are dropped in onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * Does nothing for a null context; a null album id is passed unchanged into every tips
     * request.
     */
    public static void openGameTipsActivity(Context context, String albumId) {
        if (null == context) return;
        Intent intent = new Intent(context, GameTipsActivity.class);
        intent.putExtra(ALBUM_ID, albumId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_tips);
        // Binding must happen before initData, because initViews uses the bound views right away.
        unbinder = ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        EventBus.getDefault().register(this);
        // Injection fills presenter, so it has to run before attachView is called on it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        if (getIntent() != null) {
            Intent intent = getIntent();
            if (intent != null) {
                albumId = intent.getStringExtra(ALBUM_ID);
            }
        }
        initViews();
        // Only the filter list is requested here; the first tips request waits for
        // getGameFilterSuccess so that it uses the chosen default range.
        requestGameFilter();
    }

    private void initViews() {
        //初始化月龄筛选RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvGameMonthFilter.setLayoutManager(linearLayoutManager);
        // Each row shows the range key and an optional nickname label, and tapping a row applies
        // that range.
        monthFilterAdapter = new CommonAdapter<GameFilterItem>(getApplicationContext(), R.layout.listitem_month_filter, monthFilterItems) {
            @Override
            protected void convert(ViewHolder holder, GameFilterItem gameFilterItem, int i) {
                bindMonthFilterItem(holder, gameFilterItem, i);
            }

            protected void bindMonthFilterItem(ViewHolder holder, GameFilterItem item, int position) {
                TextView tvMonth = ((TextView) holder.getView(R.id.tv_month));
                tvMonth.setText(item.key);
                TextView tvBabyLabel = ((TextView) holder.getView(R.id.tv_baby_label));
                // Items without a nickname hide the label row instead of showing "适合" with nothing
                // after it.
                if (TextUtils.isEmpty(item.nickName)) {
                    tvBabyLabel.setVisibility(View.GONE);
                } else {
                    tvBabyLabel.setVisibility(View.VISIBLE);
                    tvBabyLabel.setText("适合" + item.nickName);
                }
                // Only the checked item gets the highlight text colour; every other item uses the
                // default dark text.
                if (item.isCheck) {
                    tvMonth.setTextColor(Color.parseColor("#FF8700"));
                } else {
                    tvMonth.setTextColor(Color.parseColor("#333333"));
                }
                holder.getView(R.id.ll_month_filter).setOnClickListener(v -> {
                    // The tap makes this item the only checked one, copies its key and nickname
                    // label into the title bar, and then plays the closing animations.
                    monthValue = item.value;
                    BuryDataManager.getInstance().eventUb(getPageName(), "ChooseMonth", "Month", monthValue);
                    for (int i = 0, count = monthFilterItems.size(); i < count; i++) {
                        monthFilterItems.get(i).isCheck = i == position;
                    }
                    notifyDataSetChanged();
                    if (!TextUtils.isEmpty(item.nickName)) {
                        GameTipsActivity.this.tvBabyLabel.setText("适合" + item.nickName);
                    } else {
                        GameTipsActivity.this.tvBabyLabel.setText("");
                    }
                    tvMonthFilter.setText(item.key);
                    // Cleared so title taps are ignored until the delayed task below has hidden
                    // the panel.
                    monthFilterReady = false;
                    ObjectAnimator anim = ObjectAnimator.ofFloat(rvGameMonthFilter, "translationY", 0, -rvGameMonthFilter.getHeight());
                    anim.setDuration(300);
                    anim.setInterpolator(new AccelerateDecelerateInterpolator());
                    anim.start();

                    ObjectAnimator anim2 = ObjectAnimator.ofFloat(bgMonthFilter, "alpha", 0.8f, 0f);
                    anim2.setDuration(300);
                    anim2.setInterpolator(new AccelerateDecelerateInterpolator());
                    anim2.start();

                    ObjectAnimator anim4 = ObjectAnimator.ofFloat(ivArrow, "rotation", 180f, 0);
                    anim4.setDuration(300);
                    anim4.setInterpolator(new AccelerateDecelerateInterpolator());
                    anim4.start();

                    // After the 300 ms animations, the panel is hidden and the list reloads for
                    // the new range through getAlbumGameTipsInfo, with page reset to 1; that
                    // method's success handler replaces the list instead of appending to it.
                    handler.postDelayed(() -> {
                        if (bgMonthFilter != null) {
                            bgMonthFilter.clearAnimation();
                        }

                        if (rvGameMonthFilter != null) {
                            rvGameMonthFilter.clearAnimation();
                        }

                        flMonthFilter.setVisibility(View.GONE);
                        monthFilterReady = true;
                        mDialogHelper.showDimDialog(GameTipsActivity.this, "正在加载游戏小贴士列表");
                        page = 1;
                        cancelRequest();
                        addRequest(presenter.getAlbumGameTipsInfo(page, monthValue, albumId));
                    }, 300);
                });
            }
        };
        rvGameMonthFilter.setAdapter(monthFilterAdapter);
        //设置游戏列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), spanCount);
        rvGames.setLayoutManager(gridLayoutManager);
        // Adds a left gap to every cell except the first in a row and a top gap to every row but
        // the first; with spanCount 4, position 5 (row 1, column 1) gets both, and position 4 gets
        // only the top gap.
        rvGames.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position % spanCount != 0) {
                    outRect.left = itemSpacing;
                }
                if (position >= spanCount) {
                    outRect.top = itemSpacing;
                }
            }
        });
        gameTipsAdapter = new CommonAdapter<AlbumGameTipsInfo.GameTipsInfo>(getApplicationContext(), R.layout.item_game_tip, gameTips) {
            @Override
            protected void convert(ViewHolder holder, AlbumGameTipsInfo.GameTipsInfo gameTipsInfo, int i) {
                bindGameTipItem(holder, gameTipsInfo, i);
            }

            protected void bindGameTipItem(ViewHolder holder, AlbumGameTipsInfo.GameTipsInfo gameTipsInfo, int position) {
                // Zero-pads the 1-based index to two digits: position 0 shows "01", position 8
                // shows "09", and position 9 shows "10".
                holder.setText(R.id.tv_index, (position < 9 ? "0" : "") + (position + 1));
                holder.setText(R.id.tv_name, gameTipsInfo.name);
                holder.setBackgroundColor(R.id.rl_root, Util.parseColor(gameTipsInfo.bkColour));

                View view = holder.getView(R.id.logo);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // Cell width is the screen width minus the three 1 dp gaps, divided by four, and
                // the logo height keeps a 93:124 ratio to it; on a 1080 px screen where 3 dp is 9
                // px, that is 1071 / 4 = 267.75, times 124 / 93 = 357 px.
                layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2pxToFloat(3)) / spanCount * 124F / 93F);
                view.setLayoutParams(layoutParams);
                holder.getView(R.id.rl_root).setOnClickListener(v -> {
                    // Repeated taps in quick succession are dropped, so the dialog is not shown
                    // twice.
                    if (UIUtils.isFastClick()) {
                        return;
                    }
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickGame", "GameName", gameTipsInfo.name);
                    // The tip counts as locked when its vipLevel is non-zero; the detail screen
                    // opens only if the dialog reports hasPermission as true.
                    VipLockDialog.show(getSupportFragmentManager(), gameTipsInfo.vipLevel != 0, vip, preLink, "", new VipLockDialog.VipLockListener() {
                        @Override
                        public void vipLock(boolean hasPermission) {
                            if (hasPermission) {
                                GameTipDetailActivity.openGameTipDetailActivity(GameTipsActivity.this, gameTipsInfo._id, gameTipsInfo.bkColour, gameTipsInfo.name);
                            }
                        }
                    },getPageName(), "");
                });
            }
        };
        rvGames.setAdapter(gameTipsAdapter);
        // Only onBottom is used here: reaching the bottom of the scroll view is what triggers
        // loading the next page.
        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrollStop(int y, int oldy) {

            }

            @Override
            public void onBottom() {
                // Sends a request only when none is running and fewer tips are loaded than total;
                // for example, with 20 of 30 loaded and page at 2, it requests page 2.
                if (!loadingMore && gameTips.size() < total) {
                    mAbnormalLayout.setVisibility(View.GONE);
                    tvLoading.setVisibility(View.VISIBLE);
                    tvNoMoreData.setVisibility(View.GONE);
                    tvFail.setVisibility(View.GONE);
                    loadingMore = true;
                    cancelRequest();
                    addRequest(presenter.getAlbumGameTipsInfoWithPage(page, monthValue, albumId));
                }
            }
        });
    }

    /**
     * 获取筛选月龄
     */
    private void requestGameFilter() {
        mDialogHelper.showDimDialog(this, "正在加载游戏列表");
        addRequest(presenter.getGameFilter());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending 300 ms panel tasks so that none of them runs after the bound views
        // have been cleared below.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.ll_title)
    public void monthFilter(View view) {
        // A tap while an animation runs does nothing in either branch; otherwise an open panel
        // closes and a closed one opens.
        if (flMonthFilter.getVisibility() == View.VISIBLE && monthFilterReady) {
            hideMonthFilter();
        } else if (monthFilterReady) {
            monthFilterReady = false;
            flMonthFilter.setVisibility(View.VISIBLE);

            // The list slides down from one panel height above its resting place while the
            // backdrop fades in to 0.8 alpha and the arrow turns 180 degrees.
            ObjectAnimator anim = ObjectAnimator.ofFloat(rvGameMonthFilter, "translationY", -rvGameMonthFilter.getHeight(), 0);
            anim.setDuration(300);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.start();

            ObjectAnimator anim2 = ObjectAnimator.ofFloat(bgMonthFilter, "alpha", 0f, 0.8f);
            anim2.setDuration(300);
            anim2.setInterpolator(new AccelerateDecelerateInterpolator());
            anim2.start();

            ObjectAnimator anim4 = ObjectAnimator.ofFloat(ivArrow, "rotation", 0, 180f);
            anim4.setDuration(300);
            anim4.setInterpolator(new AccelerateDecelerateInterpolator());
            anim4.start();

            // Taps are accepted again only once the 300 ms animations have finished.
            handler.postDelayed(() -> {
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
     * 关闭月龄筛选view
     */
    private void hideMonthFilter() {
        // Reverses the opening animations; the panel is set to GONE only once they have finished,
        // so it stays visible while it slides out.
        monthFilterReady = false;
        ObjectAnimator anim = ObjectAnimator.ofFloat(rvGameMonthFilter, "translationY", 0, -rvGameMonthFilter.getHeight());
        anim.setDuration(300);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.start();

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(bgMonthFilter, "alpha", 0.8f, 0f);
        anim2.setDuration(300);
        anim2.setInterpolator(new AccelerateDecelerateInterpolator());
        anim2.start();

        ObjectAnimator anim4 = ObjectAnimator.ofFloat(ivArrow, "rotation", 180f, 0);
        anim4.setDuration(300);
        anim4.setInterpolator(new AccelerateDecelerateInterpolator());
        anim4.start();

        handler.postDelayed(() -> {
            if (bgMonthFilter != null) {
                bgMonthFilter.clearAnimation();
            }

            if (rvGameMonthFilter != null) {
                rvGameMonthFilter.clearAnimation();
            }

            // Hiding the panel afterwards is what makes monthFilter and the back button treat it
            // as closed.
            flMonthFilter.setVisibility(View.GONE);
            monthFilterReady = true;
        }, 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume: while the filter panel is open, back closes the panel instead of
        // finishing the activity.
        ivBack.setOnClickListener(view -> {
            if (flMonthFilter.getVisibility() == View.VISIBLE) {
                hideMonthFilter();
            } else {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only message types 31 and 14 reload the list, and only after the first tips response has
        // arrived; before that, the first load started from getGameFilterSuccess is still on its
        // way.
        if (event.type == 31 || event.type == 14) {
            if (!firstLoad) {
                page = 1;
                cancelRequest();
                addRequest(presenter.getAlbumGameTipsInfo(page, monthValue, albumId));
            }
        }
    }

    @OnClick(R.id.bg_month_filter)
    public void bgMonthFilter(View view) {
        hideMonthFilter();
    }

    @OnClick(R.id.tv_retry)
    public void retry(View view) { //点击重试事件
        mDialogHelper.showDimDialog(this, "正在加载游戏列表");
        error.setVisibility(View.GONE);
        //重置page
        page = 1;
        addRequest(presenter.getAlbumGameTipsInfo(page, monthValue, albumId));
    }

    @Override
    public void showError(String msg, int errorCode) {
        super.showError(msg, errorCode);
        // A failed later page keeps the loaded tips and offers the footer retry.
        if (loadingMore && page > 1) {
            tvLoading.setVisibility(View.GONE);
            tvFail.setVisibility(View.VISIBLE);
            loadingMore = false;
            return;
        }
        // Any other failure, including a failed first page, replaces the grid with the error view
        // and hides every footer state.
        mAbnormalLayout.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        tvFail.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
        tvNoMoreData.setVisibility(View.GONE);
        rvGames.setVisibility(View.GONE);
        loadingMore = false;
    }

    @Override
    public void getAlbumGameTipsInfoSuccess(AlbumGameTipsInfo albumGameTipsInfo) {
        // Cleared even when the response is null, so later EventBus messages can trigger reloads.
        firstLoad = false;
        if (albumGameTipsInfo == null) {
            return;
        }
        vip = albumGameTipsInfo.isVip;
        preLink = albumGameTipsInfo.preLink;
        total = albumGameTipsInfo.total;
        gameTips.clear();
        gameTips.addAll(albumGameTipsInfo.list);
        // Page 1 has just been loaded, so the next page to request is 2; onBottom and loadMore
        // both send the current value.
        page = 2;
        if (gameTips.size() <= 0) {
            //数据为空，页面显示 “空”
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
            gameTipsAdapter.notifyDataSetChanged();
            // A fresh list starts at the top instead of keeping the scroll position from the old
            // range.
            scrollView.scrollTo(0, 0);
        }
        loadingMore = false;
        // The footer switches to "no more" when everything is loaded; for example, total 8 with 8
        // tips loaded. total 0 is excluded because that case shows the empty view.
        if (gameTips.size() >= total && total != 0) {
            //数据已全部加载，页面显示 “没有更多”
            mAbnormalLayout.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAlbumGameTipsInfoWithPageSuccess(AlbumGameTipsInfo albumGameTipsInfo) {
        if (albumGameTipsInfo == null) {
            return;
        }
        vip = albumGameTipsInfo.isVip;
        preLink = albumGameTipsInfo.preLink;
        total = albumGameTipsInfo.total;
        // New rows are inserted after the existing ones; for example, with 20 loaded and 10
        // received, rows 20 to 29 are inserted and page goes from 2 to 3.
        int oldCount = gameTips.size();
        gameTips.addAll(albumGameTipsInfo.list);
        // page advances only on success, so after a failure loadMore asks for the same page number
        // again.
        page++;
        gameTipsAdapter.notifyItemRangeInserted(oldCount, albumGameTipsInfo.list.size());
        loadingMore = false;
        if (gameTips.size() >= total) {
            // When total is 0, the empty view shows even though a page has been appended.
            if (total == 0) {
                //数据为空，页面显示 “空”
                mAbnormalLayout.setVisibility(View.VISIBLE);
                empty.setVisibility(View.VISIBLE);
                error.setVisibility(View.GONE);
                tvLoading.setVisibility(View.GONE);
                tvNoMoreData.setVisibility(View.GONE);
                tvFail.setVisibility(View.GONE);
            }
            if (total >= 1) {
                //数据已全部加载，页面显示 “没有更多”
                mAbnormalLayout.setVisibility(View.GONE);
                tvLoading.setVisibility(View.GONE);
                tvNoMoreData.setVisibility(View.VISIBLE);
                tvFail.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.tv_load_more)
    public void loadMore(View view) { //点击加载失败的“加载更多”
        mAbnormalLayout.setVisibility(View.GONE);
        tvLoading.setVisibility(View.VISIBLE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.GONE);
        loadingMore = true;
        cancelRequest();
        addRequest(presenter.getAlbumGameTipsInfoWithPage(page, monthValue, albumId));
    }

    @Override
    public void getGameFilterSuccess(List<GameFilterItem> data) {
        // With two or more ranges, the second item (index 1) becomes the default: it is checked,
        // and its value, key and nickname are applied.
        if (data.size() > 1) {
            GameFilterItem item = data.get(1);
            monthValue = item.value;
            item.isCheck = true;
            if (!TextUtils.isEmpty(item.nickName)) {
                tvBabyLabel.setText("适合" + item.nickName);
            } else {
                tvBabyLabel.setText("");
            }
            tvMonthFilter.setText(item.key);
        } else {
            tvMonthFilter.setText("全部月龄游戏");
            tvBabyLabel.setText("");
            // A single item is marked checked, but monthValue keeps its initial "0-36"; with no
            // items at all, nothing is checked.
            if (data.size() == 1) {
                data.get(0).isCheck = true;
            }
        }
        // The items are appended to the list the adapter holds, after the default item has been
        // marked.
        monthFilterItems.addAll(data);
        monthFilterAdapter.notifyDataSetChanged();
        page = 1;
        addRequest(presenter.getAlbumGameTipsInfo(page, monthValue, albumId));
    }

    @Override
    protected String getPageName() {
        // Used as the page name in the BuryDataManager events for month selection and game clicks,
        // and passed to VipLockDialog.
        return "GameTips";
    }
}
