/*
 * Shows a scrollable list of parent-class audio items with a horizontal category filter, a sticky
 * top bar and paged loading. onCreate binds views, injects the presenter, wires two adapters and a
 * scroll listener, then requests page 1. Results come back through the ParentClassContract.View
 * callbacks: getParentClassSuccess replaces the list, while getParentClassSuccessWithPage appends
 * to it. Both callbacks advance the shared page counter and clear loadingMore. The scroll listener
 * and the success callbacks share scrollY, scrollThreshold and topLayoutParams to decide where the
 * top bar sits. EventBus messages refresh the play highlight or reset playback.
 */
package com.cylebex.enlighten.activity.parentclass;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.content.parentclass.ParentClassDetailActivity;
import com.cylebex.enlighten.model.GameCategoryItem;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.model.ParentClassItem;
import com.cylebex.enlighten.mvp.contract.ParentClassContract;
import com.cylebex.enlighten.mvp.presenter.ParentClassPresenter;
import com.cylebex.enlighten.play.AudioPlayerHelper;
import com.cylebex.enlighten.play.GlobalPlayTypeEnum;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentClassActivity extends BaseActivity implements ParentClassContract.View {
    @Inject
    ParentClassPresenter presenter;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.fl_scroll_top)
    FrameLayout flScrollTop;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rv_parent_class)
    RecyclerView rvParentClass;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.error)
    View error;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.tv_no_more_data)
    TextView tvNoMoreData;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.tv_category_whole)
    TextView tvCategoryWhole;
    @BindView(R.id.bottom_line)
    View bottomLine;

    private LinearLayout.LayoutParams topLayoutParams;
    private RelativeLayout.LayoutParams nameLayoutParams;
    /**
     * total is the server-reported item count. page is the next page to request, and only the
     * success callbacks advance it.
     */
    private int total, page;
    /**
     * Scroll offset at which the top bar sticks. adjustTopLayout sets it, and it stays 0 below
     * KitKat.
     */
    private int scrollThreshold;
    /**
     * Last scroll offset seen by the listener, reused to restore the bar position after a reload.
     */
    private int scrollY;
    /**
     * Guards onBottom against firing a second paged request while one is pending.
     */
    private boolean loadingMore;
    private LinearLayoutManager parentClassLayoutManager;
    private List<ParentClassItem.PageItem> pageItems = new ArrayList<>();
    /**
     * An empty string means the "whole" filter. Any other value is a category's value that is sent
     * to the presenter.
     */
    private String selectedCategory = "";
    /**
     * Filled only on the first successful load, from data.label.
     */
    private List<GameCategoryItem> categories = new ArrayList<>();
    private CommonAdapter<GameCategoryItem> categoryAdapter;
    private CommonAdapter<ParentClassItem.PageItem> pageAdapter;

    @Override
    public String getPageName() {
        return "ParentClass";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_class);

        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy, which receives onMessageEvent
        // on the main thread.
        EventBus.getDefault().register(this);

        // The presenter must be injected and attached before the first addRequest at the end of
        // onCreate uses it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        // These cached params objects are mutated later and reassigned, so the casts must match
        // the parents' layout types.
        nameLayoutParams = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
        topLayoutParams = (LinearLayout.LayoutParams) topView.getLayoutParams();

        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(getApplicationContext());
        categoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCategory.setLayoutManager(categoryLayoutManager);

        categoryAdapter = new CommonAdapter<GameCategoryItem>(getApplicationContext(), R.layout.listitem_game_category, categories) {
            @Override
            protected void convert(ViewHolder holder, GameCategoryItem item, int position) {
                bindCategory(holder, item, position);
            }

            protected void bindCategory(ViewHolder holder, GameCategoryItem item, int position) {

                TextView tvCategoryName = (TextView) holder.getView(R.id.tv_category_name);
                View bottomLine = holder.getView(R.id.bottom_line);

                tvCategoryName.setText(item.key);

                // A checked category is drawn in orange with its underline shown. Every other
                // category is grey, and its underline is INVISIBLE, so it keeps its space.
                if (item.isCheck) {
                    tvCategoryName.setTextColor(Color.parseColor("#FF8700"));
                    bottomLine.setVisibility(View.VISIBLE);
                } else {
                    tvCategoryName.setTextColor(Color.parseColor("#999999"));
                    bottomLine.setVisibility(View.INVISIBLE);
                }

                holder.getView(R.id.ll_game_category).setOnClickListener(v -> {
                    HashMap param = new HashMap<>();
                    param.put("typeName", item.key);
                    pageClick("ParentsClass_ClickClassify", param);

                    // Tapping the already-selected category only logs the click and triggers no
                    // reload.
                    if (item.value.equals(selectedCategory)) {
                        return;
                    }

                    selectedCategory = item.value;
                    tvCategoryWhole.setTextColor(Color.parseColor("#999999"));
                    // The qualifier is needed because the local bottomLine of the row shadows the
                    // activity field that underlines the "whole" tab.
                    ParentClassActivity.this.bottomLine.setVisibility(View.INVISIBLE);
                    // Exactly one category ends up checked: the tapped position.
                    for (int i = 0; i < categories.size(); i++) {
                        categories.get(i).isCheck = i == position;
                    }
                    notifyDataSetChanged();

                    mDialogHelper.showDimDialog(ParentClassActivity.this, "正在加载");
                    // The page counter restarts at 1, and this first-page result goes to
                    // getParentClassSuccess, which replaces pageItems rather than appending.
                    page = 1;
                    cancelRequest();
                    addRequest(presenter.getParentClass(page, selectedCategory));
                });
            }
        };

        rvCategory.setAdapter(categoryAdapter);

        parentClassLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvParentClass.setLayoutManager(parentClassLayoutManager);

        pageAdapter = new CommonAdapter<ParentClassItem.PageItem>(getApplicationContext(), R.layout.listitem_parent_class_inner, pageItems) {
            @Override
            protected void convert(ViewHolder holder, ParentClassItem.PageItem item, int position) {
                bindPageItem(holder, item, position);
            }

            protected void bindPageItem(ViewHolder holder, final ParentClassItem.PageItem item, int position) {
                holder.setText(R.id.tv_name, item.name);
                holder.setText(R.id.tv_play_count, formatPlayCount(item.playCount) + "次播放");
                holder.setText(R.id.tv_duration, item.duration);

                // An item is highlighted only when both the stored radio id matches and the stored
                // play type is PARENT_CLASS_DETAIL_INFO. Enum valueOf throws
                // IllegalArgumentException for a stored name that is not a constant.
                boolean hasPlaying = (Preferences.getParentRadioId().equals(item._id)) &&
                        (GlobalPlayTypeEnum.valueOf(Preferences.getGlobalMusicPlayType()) == GlobalPlayTypeEnum.PARENT_CLASS_DETAIL_INFO);
                holder.setTextColor(R.id.tv_name, getResources().getColor(hasPlaying ? R.color.cylebex_orange : R.color.dark));
                holder.setImageDrawable(R.id.tv_play, getResources().getDrawable(hasPlaying ? R.mipmap.icon_playing : R.mipmap.icon_play));

                SimpleDraweeView image = (SimpleDraweeView) holder.getView(R.id.sdv_cover);
                // No image request is built when cover is empty.
                if (!TextUtils.isEmpty(item.cover)) {
                    // At a density of 3, 50dp gives 150, so the URL asks for a 150 by 150 image
                    // and the decode is resized to match.
                    int dimen = ScreenUtils.dp2px(50f);
                    ImageRequest request = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(item.cover + "?imageView2/0/w/" + dimen + "/h/" + dimen + "/interlace/1"))
                            .setResizeOptions(new ResizeOptions(dimen, dimen)).build();
                    // Passing the view's current controller lets Fresco reuse it instead of
                    // building a new one for each bind.
                    PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().
                            setOldController(image.getController()).
                            setImageRequest(request).
                            build();
                    image.setController(controller);
                }

                holder.getView(R.id.tv_name).setOnClickListener(v -> pageClick("ParentsClass_ClickTitle"));

                holder.getView(R.id.ll_content).setOnClickListener(v -> {
                    pageClick("ParentsClass_Click");
                    // Rebinding every row recomputes hasPlaying before leaving for the detail
                    // screen.
                    notifyDataSetChanged();
                    Intent intent = new Intent(ParentClassActivity.this, ParentClassDetailActivity.class);
                    intent.putExtra("radio_id", item._id);
                    startActivity(intent);
                });

                holder.getView(R.id.tv_play).setOnClickListener(v -> {
                    pageClick("ParentsClass_ClickPlay");
                    presenter.recordPlayCount(item._id);
                    // The whole loaded pageItems list goes to the player along with the tapped
                    // item. The refresh that follows moves the highlight to the new row.
                    AudioPlayerHelper.get().playMusic(item, pageItems, null, null);
                    notifyDataSetChanged();
                });
            }
        };

        rvParentClass.setAdapter(pageAdapter);
        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView recyclerView, int scrollX, int scrollY, int oldX, int oldY) {
                // Saved for getParentClassSuccess, which clamps and restores it after a reload.
                ParentClassActivity.this.scrollY = scrollY;

                // Move the top bar between the scrolling area and the fixed content so it sticks once scrolled past
                int dy = scrollY - oldY;
                // When scrolling down past scrollThreshold, flTop moves from the scrolling
                // container into the fixed flContent. When scrolling up to topMargin or above, it
                // moves back. The parent checks prevent adding a view that already has a parent,
                // which addView rejects.
                if (dy > 0 && scrollY >= scrollThreshold) {
                    tvTitle.setVisibility(View.VISIBLE);
                    if (flTop.getParent() == flScrollTop) {
                        flScrollTop.removeView(flTop);
                        flContent.addView(flTop, 1);
                    }
                } else if (dy < 0 && scrollY <= topLayoutParams.topMargin) {
                    tvTitle.setVisibility(View.GONE);
                    if (flTop.getParent() == flContent) {
                        flContent.removeView(flTop);
                        flScrollTop.addView(flTop, 1);
                    }
                }
            }

            @Override
            public void onScrollStop(int x, int y) {
            }

            @Override
            public void onBottom() {
                // More pages are requested only when none is pending and fewer than total items
                // are loaded. page already points past the last page received.
                if (!loadingMore && pageItems.size() < total) {
                    tvLoading.setVisibility(View.VISIBLE);
                    tvNoMoreData.setVisibility(View.GONE);
                    tvFail.setVisibility(View.GONE);
                    loadingMore = true;
                    cancelRequest();
                    addRequest(presenter.getParentClassWithPage(page, selectedCategory));
                }
            }
        });

        // This must run before any scrolling so that scrollThreshold and the margins exist when
        // the listener first fires.
        adjustTopLayout();

        SystemUtils.setStatusBarFullTransparent(this);

        // Initial load with the "whole" filter and page 1.
        mDialogHelper.showDimDialog(this);
        page = 1;
        addRequest(presenter.getParentClass(page, selectedCategory));
    }

    /**
     * Counts under 10000 are returned as is: 9999 gives "9999". Exact multiples are divided: 30000
     * gives "3w". Others keep one decimal: 25000 gives "2.5w" and 12345 gives "1.2w".
     */
    private String formatPlayCount(long playCount) {
        if (playCount < 10000) {
            return playCount + "";
        } else {
            long _10000 = 10000;
            if (playCount % _10000 == 0) {
                return playCount / 10000 + "w";
            } else {
                return String.format(Locale.CHINA, "%.1fw", (float) playCount * 1.0f / 10000);
            }
        }
    }

    /**
     * Selects the "whole" filter, unchecks every category, and reloads page 1. It does nothing if
     * "whole" is already selected.
     */
    @OnClick(R.id.ll_category_whole)
    public void wholeCategory(View view) {
        if ("".equals(selectedCategory)) {
            return;
        }
        selectedCategory = "";
        tvCategoryWhole.setTextColor(Color.parseColor("#FF8700"));
        bottomLine.setVisibility(View.VISIBLE);
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).isCheck = false;
        }
        categoryAdapter.notifyDataSetChanged();

        mDialogHelper.showDimDialog(this, "正在加载");
        page = 1;
        cancelRequest();
        addRequest(presenter.getParentClass(page, selectedCategory));
    }

    /**
     * Below KitKat nothing here runs, so scrollThreshold stays 0. In that case the bar sticks on
     * any downward scroll.
     */
    private void adjustTopLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int stateHeight = ScreenUtils.getStatusBarHeight();
            llContent.setPadding(0, stateHeight, 0, 0);
            // Example: a 1080px-wide screen at density 3 with a 72px status bar gives 800 - 144 -
            // 36 - 72 = 548.
            scrollThreshold = (int) (ScreenUtils.getScreenWidth() / 1.35f - ScreenUtils.dp2px(48f) - ScreenUtils.dp2px(12f) - ScreenUtils.getStatusBarHeight());
            topLayoutParams.topMargin = scrollThreshold;
            topView.setLayoutParams(topLayoutParams);

            // The name uses the same formula with 80dp in place of 12dp, so its margin is 68dp
            // smaller than scrollThreshold.
            nameLayoutParams.topMargin = (int) (ScreenUtils.getScreenWidth() / 1.35f - ScreenUtils.dp2px(48f) - ScreenUtils.dp2px(80f) - ScreenUtils.getStatusBarHeight());
            tvName.setLayoutParams(nameLayoutParams);
        }
    }

    /**
     * Hides the error view and reloads page 1 with the current filter.
     */
    @OnClick(R.id.error)
    public void retry(View view) {
        DialogHelper.getInstance().showDimDialog(this);

        error.setVisibility(View.GONE);
        page = 1;
        addRequest(presenter.getParentClass(page, selectedCategory));
    }

    @Override
    public void showError(String errorMessage, int archorId) {
        super.showError(errorMessage, archorId);
        empty.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        rvParentClass.setVisibility(View.GONE);
        loadingMore = false;
    }

    @Override
    public void getParentClassSuccess(ParentClassItem data) {
        total = data.total;
        pageItems.clear();
        pageItems.addAll(data.list);

        if (categories.size() <= 0) {
            categories.addAll(data.label);
            categoryAdapter.notifyDataSetChanged();
        }

        page++;

        int dataSize = pageItems.size();
        // With an empty list, the top margin shrinks by the clamped scrollY so the bar keeps its
        // on-screen position. Example: a threshold of 548 and scrollY of 200 give a margin of 348.
        if (dataSize <= 0) {
            empty.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            rvParentClass.setVisibility(View.GONE);

            if (scrollY > scrollThreshold) {
                scrollY = scrollThreshold;
            }
            topLayoutParams.topMargin = scrollThreshold - scrollY;
            topView.setLayoutParams(topLayoutParams);
        } else {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            rvParentClass.setVisibility(View.VISIBLE);

            pageAdapter.notifyDataSetChanged();

            // With at least 10 rows, the restore is posted so it runs after the RecyclerView lays
            // out. The full margin is restored and the view scrolls back to the clamped offset.
            // The title shows only when that offset equals the threshold.
            if (dataSize >= 10) {
                rvParentClass.post(() -> {
                    if (scrollY > scrollThreshold) {
                        scrollY = scrollThreshold;
                    }
                    topLayoutParams.topMargin = scrollThreshold;
                    topView.setLayoutParams(topLayoutParams);

                    scrollView.scrollTo(0, scrollY);

                    if (scrollY == scrollThreshold) {
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // With fewer than 10 rows, the same margin adjustment as the empty case is used.
                if (scrollY > scrollThreshold) {
                    scrollY = scrollThreshold;
                }
                topLayoutParams.topMargin = scrollThreshold - scrollY;
                topView.setLayoutParams(topLayoutParams);
            }
        }

        loadingMore = false;
        // Once every item is loaded, the footer shows the no-more-data text. This also happens
        // when total is 0.
        if (pageItems.size() >= total) {
            tvLoading.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.GONE);
        }
    }

    @Override
    public void getParentClassSuccessWithPage(ParentClassItem data) {
        total = data.total;
        int start = pageItems.size();
        pageItems.addAll(data.list);
        page++;

        pageAdapter.notifyItemRangeInserted(start, data.list.size());

        loadingMore = false;
        if (pageItems.size() >= total) {
            tvLoading.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_fail)
    public void loadMore(View view) {
        tvLoading.setVisibility(View.VISIBLE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.GONE);
        loadingMore = true;
        cancelRequest();
        addRequest(presenter.getParentClassWithPage(page, selectedCategory));
    }

    @Override
    public void getParentClassFailWithPage() {
        tvLoading.setVisibility(View.GONE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.VISIBLE);
        loadingMore = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 12) {
            pageAdapter.notifyDataSetChanged();
        } else if (event.type == 13 || event.type == 16) {
            resetMusic();
        }
    }

    @Override
    public void onDestroy() {
        // The isRegistered check avoids unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
