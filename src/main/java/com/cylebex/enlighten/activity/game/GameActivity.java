/*
 * Shows a paged list of games that the user narrows by category and by age range, with two
 * drop-down panels and a detail screen for each game. onCreate wires four adapters over lists that
 * are only changed in place, then asks for the age filters first; getGameFilterSuccess picks the
 * default range and requests page 1, and reaching the bottom of the scroll view asks for later
 * pages. Every request is built from the same three fields (page, selectedAgeRange and
 * selectedCategory), so each filter change resets page to 1 before requesting again. The category
 * grid and the age panel open and close with 300 ms animations guarded by a ready flag, and most
 * header taps close whichever panel is open instead of doing their own action.
 */
package com.cylebex.enlighten.activity.game;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.content.NewMusicPlayActivity;
import com.cylebex.enlighten.activity.content.story.StoryMusicPlayActivity;
import com.cylebex.enlighten.activity.content.game.GameDetailActivity;
import com.cylebex.enlighten.activity.courses.lesson.TeachInfoMusicPlayActivity;
import com.cylebex.enlighten.activity.WebViewActivity;
import com.cylebex.enlighten.activity.courses.lesson.NewChildMusicPlayActivity;
import com.cylebex.enlighten.activity.content.parentclass.ParentClassMusicPlayActivity;
import com.cylebex.enlighten.model.AlbumGame;
import com.cylebex.enlighten.model.GameCategoryItem;
import com.cylebex.enlighten.bean.GameFilterItem;
import com.cylebex.enlighten.bean.GameInfo;
import com.cylebex.enlighten.bean.GameItem;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.mvp.contract.GameContract;
import com.cylebex.enlighten.mvp.presenter.GamePresenter;
import com.cylebex.enlighten.play.GlobalPlayTypeEnum;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.cylebex.enlighten.view.UnlockedSuccessDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view side of GameContract: the presenter is injected and attached in onCreate,
 * and the overridden success and failure methods further down are its view callbacks.
 */
public class GameActivity extends BaseActivity implements GameContract.View {

    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_music)
    View ivMusic;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.tv_category_whole)
    TextView tvCategoryWhole;
    @BindView(R.id.rv_game_category)
    RecyclerView rvGameCategory;
    @BindView(R.id.rv_game_category_grid)
    RecyclerView rvGameCategoryGrid;
    @BindView(R.id.bg_filter)
    View bgFilter;
    @BindView(R.id.fl_category_grid)
    FrameLayout flCategoryGrid;
    @BindView(R.id.bg_month_filter)
    View bgMonthFilter;
    @BindView(R.id.rv_game_month_filter)
    RecyclerView rvGameMonthFilter;
    @BindView(R.id.fl_month_filter)
    FrameLayout flMonthFilter;
    @BindView(R.id.iv_arrow)
    View ivArrow;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.rv_games)
    RecyclerView rvGames;
    @BindView(R.id.tv_month_filter)
    TextView tvMonthFilter;
    @BindView(R.id.tv_baby_label)
    TextView tvBabyLabel;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_no_more_data)
    TextView tvNoMoreData;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.error)
    View error;

    /**
     * Set by the application's base component inside onCreate; it must be injected before
     * attachView runs and before any request is built from it.
     */
    @Inject
    GamePresenter presenter;

    /**
     * Each adapter is built over one of the lists declared below and keeps using that list, so
     * handlers change the list in place and then notify the adapter, never assigning a new list.
     */
    private CommonAdapter<GameCategoryItem> categoryAdapter;
    private CommonAdapter<GameCategoryItem> gridCategoryAdapter;
    private CommonAdapter<GameFilterItem> monthFilterAdapter;
    private CommonAdapter<GameItem> gameAdapter;

    //游戏分类选择器
    private String selectedCategory = "";

    //游戏月龄选择器
    private String selectedAgeRange = "0-36";

    //游戏分类
    private List<GameCategoryItem> categories = new ArrayList<>();

    //分类网格选择器列表
    private List<GameCategoryItem> gridCategories = new ArrayList<>();

    //月龄选择器列表
    private List<GameFilterItem> monthFilters = new ArrayList<>();

    //游戏列表
    private List<GameItem> games = new ArrayList<>();

    //游戏月龄
    private SparseArray<String> ageLabels = new SparseArray<>();

    //标签名称
    private Map<String, String> labelNames = new HashMap<>();

    /**
     * Next page to request: 1 for a fresh load, set to 2 once the first page succeeds and raised
     * by one after each later page succeeds. Example: after the first page and two more pages it
     * holds 4.
     */
    private int page = 1;

    /**
     * Game count the server reports for the current filters; paging stops once games.size()
     * reaches it, and the no-more footer appears at that point.
     */
    private int total;

    /**
     * True while a later-page request is out; onBottom skips while it is set, and showError plus
     * the three list handlers clear it.
     */
    private boolean loading;

    /**
     * False while the category grid is sliding; toggleCategoryGrid ignores taps until the 300 ms
     * delayed task sets it back to true.
     */
    private boolean categoryGridReady = true;

    /**
     * The same guard for the age panel; monthFilter checks it before opening or closing, while
     * hideMonthFilter itself does not.
     */
    private boolean monthFilterReady = true;

    /**
     * Cover edge in pixels for 154 dp, used both as the decode size and in the size query appended
     * to each cover URL.
     */
    private int coverSize = ScreenUtils.dp2px(154);

    /**
     * Created once here and shown from getGameListSuccess when the album extra allows it.
     */
    private UnlockedSuccessDialog unlockDialog;

    /**
     * Extra written by start(); null when the launching intent has no such extra, in which case no
     * unlock dialog is shown.
     */
    private AlbumGame albumGame;

    /**
     * Binds views and injects before any view or the presenter is touched, fills the fixed
     * category, age and label tables, builds all four adapters and the scroll listener, then
     * starts by requesting the filters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // Must follow setContentView so every @BindView field is set before the adapters and
        // listeners below use it.
        ButterKnife.bind(this);
        // Injection has to come before attachView, which needs the presenter instance.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        // Paired with the unregister in onDestroy; onMessageEvent receives events from this point
        // on.
        EventBus.getDefault().register(this);
        unlockDialog = new UnlockedSuccessDialog(this);

        albumGame = (AlbumGame) getIntent().getSerializableExtra("album_game_req");

        // These tables must be filled before any row binds, and categories must be filled before
        // the grid list copies it below.
        initAgeLabels();

        initCategories();

        initLabelNames();

        SystemUtils.initSystemBar(llTitle);
        SystemUtils.setStatusBarFullTransparent(this);

        // The grid starts with an "all games" entry whose value is the empty string and that
        // starts checked, followed by the very same item objects as the strip. So a grid index is
        // one more than the strip index of the same category, and an isCheck flag set through
        // either list is seen by both.
        gridCategories.add(new GameCategoryItem("全部游戏", "", true));
        gridCategories.addAll(categories);

        // Horizontal strip of the 14 categories with no "all" entry; the separate tvCategoryWhole
        // view and its underline stand for that state.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGameCategory.setLayoutManager(linearLayoutManager);
        categoryAdapter = new CommonAdapter<GameCategoryItem>(getApplicationContext(), R.layout.listitem_game_category, categories) {
            @Override
            protected void convert(ViewHolder holder, GameCategoryItem gameCategoryItem, int position) {
                bindCategory(holder, gameCategoryItem, position);
            }

            // Checked items get orange text and a visible underline; the else branch resets both
            // because rows are recycled and may still show an earlier state.
            protected void bindCategory(ViewHolder holder, final GameCategoryItem gameCategoryItem, final int position) {
                TextView tvCategoryName = holder.getView(R.id.tv_category_name);
                View bottomLine = holder.getView(R.id.bottom_line);
                tvCategoryName.setText(gameCategoryItem.key);
                if (gameCategoryItem.isCheck) {
                    tvCategoryName.setTextColor(Color.parseColor("#FF8700"));
                    bottomLine.setVisibility(View.VISIBLE);
                } else {
                    tvCategoryName.setTextColor(Color.parseColor("#999999"));
                    bottomLine.setVisibility(View.INVISIBLE);
                }
                View llCategory = holder.getView(R.id.ll_game_category);
                // Closes the grid if it is open, ignores a tap on the category already selected,
                // then marks the tapped item, clears the "all" header mark and reloads from page
                // 1. Since the two lists share item objects, the second loop repeats the strip
                // flags and also updates grid entry 0, the "all" item that is not in the strip.
                llCategory.setOnClickListener(v -> {
                    if (flCategoryGrid.getVisibility() == View.VISIBLE) {
                        hideCategoryGrid();
                    }
                    // Tapping the current category again only closes the grid and sends no
                    // request.
                    if (gameCategoryItem.value.equals(selectedCategory)) {
                        return;
                    }
                    selectedCategory = gameCategoryItem.value;
                    //分类列表选择效果
                    tvCategoryWhole.setTextColor(Color.parseColor("#999999"));
                    GameActivity.this.bottomLine.setVisibility(View.INVISIBLE);
                    for (int i = 0; i < categories.size(); i++) {
                        categories.get(i).isCheck = i == position;
                    }
                    notifyDataSetChanged();
                    //网格分类列表选择效果
                    for (int i = 0; i < gridCategories.size(); i++) {
                        gridCategories.get(i).isCheck = gameCategoryItem.equals(gridCategories.get(i));
                    }
                    gridCategoryAdapter.notifyDataSetChanged();
                    //加载游戏列表
                    mDialogHelper.showDimDialog(GameActivity.this, "正在加载游戏列表");
                    // A filter change restarts paging at 1 and cancels the pending request before
                    // sending the first-page request for the new category.
                    page = 1;
                    cancelRequest();
                    addRequest(presenter.getGameList(page, selectedAgeRange, selectedCategory));
                });
            }
        };
        rvGameCategory.setAdapter(categoryAdapter);

        // Three-column grid of 15 entries (the "all" item plus the 14 categories), so it shows
        // five rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        rvGameCategoryGrid.setLayoutManager(gridLayoutManager);
        gridCategoryAdapter = new CommonAdapter<GameCategoryItem>(getApplicationContext(), R.layout.listitem_game_category_grid, gridCategories) {
            @Override
            protected void convert(ViewHolder holder, GameCategoryItem gameCategoryItem, int position) {
                bindGridCategory(holder, gameCategoryItem, position);
            }

            protected void bindGridCategory(ViewHolder holder, final GameCategoryItem gameCategoryItem, final int position) {
                final TextView tvCategoryName = holder.getView(R.id.tv_category_name);
                tvCategoryName.setText(gameCategoryItem.key);
                if (gameCategoryItem.isCheck) {
                    tvCategoryName.setTextColor(Color.parseColor("#FFFFFF"));
                    tvCategoryName.setBackgroundResource(R.drawable.bg_game_category_check);
                } else {
                    tvCategoryName.setTextColor(Color.parseColor("#999999"));
                    tvCategoryName.setBackgroundResource(R.drawable.bg_game_category);
                }
                // Unlike the strip, a tap here reloads even when the entry is already selected. It
                // updates both lists, logs the choice, scrolls the strip to the same category,
                // then closes the grid and reloads only after the 300 ms close has finished.
                tvCategoryName.setOnClickListener(v -> {
                    selectedCategory = gameCategoryItem.value;
                    //网格分类列表选择效果
                    for (int i = 0; i < gridCategories.size(); i++) {
                        gridCategories.get(i).isCheck = i == position;
                    }
                    notifyDataSetChanged();
                    //分类列表选择效果
                    for (int i = 0; i < categories.size(); i++) {
                        categories.get(i).isCheck = gameCategoryItem.equals(categories.get(i));
                    }
                    categoryAdapter.notifyDataSetChanged();
                    //埋点
                    if (position == 0) {
                        tvCategoryWhole.setTextColor(Color.parseColor("#FF8700"));
                        bottomLine.setVisibility(View.VISIBLE);
                        rvGameCategory.scrollToPosition(0);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("Classify", "All");
                        pageClick("Games_ClickClickClassify", map);
                    } else {
                        tvCategoryWhole.setTextColor(Color.parseColor("#999999"));
                        bottomLine.setVisibility(View.INVISIBLE);
                        rvGameCategory.scrollToPosition(position - 1);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("Classify", selectedCategory);
                        pageClick("Games_ClickClickClassify", map);
                    }

                    // The same close animation as hideCategoryGrid, written out here so the reload
                    // can run in the same delayed task once the panel is hidden.
                    categoryGridReady = false;
                    // Slides the grid up by its own height while the dim background fades from 0.8
                    // to 0 over the same 300 ms.
                    ObjectAnimator tranAnim = ObjectAnimator.ofFloat(rvGameCategoryGrid, "translationY", 0, -rvGameCategoryGrid.getHeight());
                    tranAnim.setDuration(300);
                    tranAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                    tranAnim.start();
                    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(bgFilter, "alpha", 0.8f, 0f);
                    alphaAnim.setDuration(300);
                    alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                    alphaAnim.start();
                    new Handler().postDelayed(() -> {
                        if (bgFilter != null) {
                            bgFilter.clearAnimation();
                        }
                        if (rvGameCategoryGrid != null) {
                            rvGameCategoryGrid.clearAnimation();
                        }
                        flCategoryGrid.setVisibility(View.GONE);
                        categoryGridReady = true;

                        // The loading dialog and request start only after the frame is gone and
                        // categoryGridReady is true again.
                        mDialogHelper.showDimDialog(GameActivity.this, "正在加载游戏列表");
                        //加载游戏列表
                        page = 1;
                        cancelRequest();
                        addRequest(presenter.getGameList(page, selectedAgeRange, selectedCategory));
                    }, 300);
                });
            }
        };
        rvGameCategoryGrid.setAdapter(gridCategoryAdapter);

        // Vertical list of the age filters that arrive in getGameFilterSuccess; it is empty until
        // then.
        rvGameMonthFilter.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        monthFilterAdapter = new CommonAdapter<GameFilterItem>(getApplicationContext(), R.layout.listitem_month_filter, monthFilters) {
            @Override
            protected void convert(ViewHolder holder, GameFilterItem gameFilterItem, int position) {
                bindMonthFilter(holder, gameFilterItem, position);
            }

            protected void bindMonthFilter(ViewHolder holder, final GameFilterItem gameFilterItem, final int position) {
                TextView tvMonth = holder.getView(R.id.tv_month);
                tvMonth.setText(gameFilterItem.key);
                TextView tvBabyLabel = holder.getView(R.id.tv_baby_label);
                // An empty nickName hides the row caption; otherwise the caption reads "适合"
                // followed by the nickname.
                if (TextUtils.isEmpty(gameFilterItem.nickName)) {
                    tvBabyLabel.setVisibility(View.GONE);
                } else {
                    tvBabyLabel.setVisibility(View.VISIBLE);
                    tvBabyLabel.setText("适合" + gameFilterItem.nickName);
                }
                if (gameFilterItem.isCheck) {
                    tvMonth.setTextColor(Color.parseColor("#FF8700"));
                } else {
                    tvMonth.setTextColor(Color.parseColor("#333333"));
                }
                View llMonthFilter = holder.getView(R.id.ll_month_filter);
                // Picks the age range, checks only this row, copies its key and caption into the
                // header, closes the panel (slide up, fade, arrow back from 180 to 0) and reloads
                // from page 1 after 300 ms. Picking the row already selected still reloads.
                llMonthFilter.setOnClickListener(v -> {
                    selectedAgeRange = gameFilterItem.value;
                    for (int i = 0; i < monthFilters.size(); i++) {
                        monthFilters.get(i).isCheck = i == position;
                    }
                    notifyDataSetChanged();

                    // The header caption follows the chosen row and is cleared when the nickname
                    // is empty, so the caption of an earlier choice does not remain.
                    if (!TextUtils.isEmpty(gameFilterItem.nickName)) {
                        GameActivity.this.tvBabyLabel.setText("适合" + gameFilterItem.nickName);
                    } else {
                        GameActivity.this.tvBabyLabel.setText("");
                    }
                    tvMonthFilter.setText(gameFilterItem.key);

                    monthFilterReady = false;
                    ObjectAnimator tranAnim = ObjectAnimator.ofFloat(rvGameMonthFilter, "translationY", 0, -rvGameMonthFilter.getHeight());
                    tranAnim.setDuration(300);
                    tranAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                    tranAnim.start();
                    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(bgMonthFilter, "alpha", 0.8f, 0f);
                    alphaAnim.setDuration(300);
                    alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                    alphaAnim.start();
                    ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(ivArrow, "rotation", 180f, 0f);
                    rotateAnim.setDuration(300);
                    rotateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                    rotateAnim.start();
                    new Handler().postDelayed(() -> {
                        if (bgMonthFilter != null) {
                            bgMonthFilter.clearAnimation();
                        }
                        if (rvGameMonthFilter != null) {
                            rvGameMonthFilter.clearAnimation();
                        }
                        flMonthFilter.setVisibility(View.GONE);
                        monthFilterReady = true;

                        mDialogHelper.showDimDialog(GameActivity.this, "正在加载游戏列表");
                        //加载游戏列表
                        page = 1;
                        cancelRequest();
                        addRequest(presenter.getGameList(page, selectedAgeRange, selectedCategory));
                    }, 300);
                });
            }
        };
        rvGameMonthFilter.setAdapter(monthFilterAdapter);

        // Main list of games; its rows bind the name, description, age text, cover, finished mark
        // and label chips.
        rvGames.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        gameAdapter = new CommonAdapter<GameItem>(getApplicationContext(), R.layout.listitem_game, games) {
            @Override
            protected void convert(ViewHolder holder, GameItem gameItem, int position) {
                bindGame(holder, gameItem, position);
            }

            protected void bindGame(ViewHolder holder, GameItem gameItem, int position) {
                holder.setText(R.id.tv_game_name, gameItem.getName());
                holder.setText(R.id.tv_game_desc, gameItem.getDes());
                // The age maps through ageLabels; an age outside 1 to 36 has no entry and
                // SparseArray.get returns null for it.
                holder.setText(R.id.tv_game_age, ageLabels.get(gameItem.getAge()));
                SimpleDraweeView ivGame = holder.getView(R.id.sdv_game);
                if (!TextUtils.isEmpty(gameItem.getCover())) {
                    // Example: with coverSize 462 the request URL is the cover URL followed by
                    // "?imageView2/0/w/462/h/462/interlace/1". An empty cover clears the image a
                    // recycled row still shows.
                    ResizeOptions bitmapResize = new ResizeOptions(coverSize, coverSize);
                    ImageRequest request = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(gameItem.getCover() + "?imageView2/0/w/" + coverSize + "/h/" + coverSize + "/interlace/1"))
                            .setResizeOptions(bitmapResize)
                            .build();
                    ivGame.setImageRequest(request);
                } else {
                    ivGame.setImageURI((Uri) null);
                }

                ImageView ivFinish = holder.getView(R.id.iv_finish);
                // isRead is nullable; null and 0 both hide the finished mark and any other value
                // shows it.
                if(gameItem.isRead() == null || gameItem.isRead() == 0){
                    ivFinish.setVisibility(View.GONE);
                }else{
                    ivFinish.setVisibility(View.VISIBLE);
                }

                LinearLayout llLabels = holder.getView(R.id.ll_labels);
                if (gameItem.getLabel() != null && gameItem.getLabel().size() > 0) {
                    llLabels.setVisibility(View.VISIBLE);
                    // Rows are recycled, so chips from an earlier binding are removed before this
                    // game's chips are added.
                    llLabels.removeAllViews();
                    for (String label : gameItem.getLabel()) {
                        // Inflated with a null root, so the chip's root layout attributes are
                        // dropped and addView gives it the container's default parameters.
                        View tagView = getLayoutInflater().inflate(R.layout.item_label, null);
                        TextView tvLabel = tagView.findViewById(R.id.tv_label);

                        // Labels may arrive as pinyin keys or as display names: a known key is
                        // shown by its display name, and anything else is shown as it came.
                        String labelName = labelNames.get(label);
                        if (!TextUtils.isEmpty(labelName)) {
                            tvLabel.setText(labelName);
                        } else {
                            tvLabel.setText(label);
                        }

                        // Each chip gets its own rounded background; a label that matches none of
                        // the branches keeps a background with only the 8 dp corner radius and no
                        // fill colour set.
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(ScreenUtils.dp2px(8));
                        // Each branch accepts both the key and its display name, matching the
                        // pairs in labelNames, so a chip has the same colours in either form.
                        if ("tansuo".equals(label) || "探索游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#5677FC"));
                            gd.setColor(Color.parseColor("#E7E9FD"));
                        } else if ("yinyue".equals(label) || "音乐动作".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#CDDC39"));
                            gd.setColor(Color.parseColor("#F0F4C3"));
                        } else if ("yishu".equals(label) || "艺术欣赏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#E91E63"));
                            gd.setColor(Color.parseColor("#FCE4EC"));
                        } else if ("xiangxiangli".equals(label) || "想象力".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#3F51B5"));
                            gd.setColor(Color.parseColor("#E8EAF6"));
                        } else if ("xizao".equals(label) || "洗澡游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#00BCD4"));
                            gd.setColor(Color.parseColor("#E0F7FA"));
                        } else if ("huanniaobu".equals(label) || "换尿布".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#FF9800"));
                            gd.setColor(Color.parseColor("#FFF3E0"));
                        } else if ("zhiti".equals(label) || "肢体游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#9C27B0"));
                            gd.setColor(Color.parseColor("#F3E5F5"));
                        } else if ("chujue".equals(label) || "触觉游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#E84E40"));
                            gd.setColor(Color.parseColor("#FDE0DC"));
                        } else if ("chengche".equals(label) || "乘车游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#009688"));
                            gd.setColor(Color.parseColor("#E0F2F1"));
                        } else if ("huwai".equals(label) || "户外游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#8D6E63"));
                            gd.setColor(Color.parseColor("#F6EBE5"));
                        } else if ("ganguan".equals(label) || "感官探索".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#FBC02D"));
                            gd.setColor(Color.parseColor("#FFF9C4"));
                        } else if ("qiulei".equals(label) || "球类游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#8BC34A"));
                            gd.setColor(Color.parseColor("#DCEDC8"));
                        } else if ("shouzhi".equals(label) || "手指游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#0A7E07"));
                            gd.setColor(Color.parseColor("#EDFBED"));
                        } else if ("xishui".equals(label) || "戏水游戏".equals(label)) {
                            tvLabel.setTextColor(Color.parseColor("#07AAF4"));
                            gd.setColor(Color.parseColor("#E1F5FE"));
                        }
                        tvLabel.setBackground(gd);
                        llLabels.addView(tagView);
                    }
                } else {
                    llLabels.setVisibility(View.GONE);
                }

                View llItem = holder.getView(R.id.ll_item);
                // Opens the detail screen with the game id and the read flag, sending 0 when the
                // flag is null.
                llItem.setOnClickListener(v -> {
                    pageClick("Games_ClickGames");
                    Intent intent = new Intent(GameActivity.this, GameDetailActivity.class);
                    intent.putExtra("game_id", gameItem.get_id());
                    intent.putExtra("game_is_read", gameItem.isRead() == null ? 0 : gameItem.isRead());
                    startActivity(intent);
                });
            }
        };
        rvGames.setAdapter(gameAdapter);

        // Only onBottom acts. It fetches the next page when no page request is running and fewer
        // games are held than total. Example: after a first load, 20 of 45 held requests page 2;
        // at 45 of 45 nothing is sent.
        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

            }

            @Override
            public void onScrollStop(int y, int scrollY2) {

            }

            @Override
            public void onBottom() {
                // Shows the loading footer and sets loading before sending, so further bottom
                // events are ignored until a handler clears the flag.
                if (!loading && games.size() < total) {
                    tvLoading.setVisibility(View.VISIBLE);
                    tvNoMoreData.setVisibility(View.GONE);
                    tvFail.setVisibility(View.GONE);
                    loading = true;
                    //加载游戏列表
                    cancelRequest();
                    addRequest(presenter.getGameListWithPage(page, selectedAgeRange, selectedCategory));
                }
            }
        });

        // The game list is not requested yet: getGameFilterSuccess sends the first page once the
        // default age range is known.
        mDialogHelper.showDimDialog(this, "正在加载游戏列表");
        addRequest(presenter.getGameFilter());
    }

    /**
     * Maps the 14 pinyin label keys to the display names shown on chips; the same pairs appear in
     * the colour branches and in the category list.
     */
    private void initLabelNames() {
        labelNames.put("tansuo", "探索游戏");
        labelNames.put("yinyue", "音乐动作");
        labelNames.put("yishu", "艺术欣赏");
        labelNames.put("xiangxiangli", "想象力");
        labelNames.put("xizao", "洗澡游戏");
        labelNames.put("huanniaobu", "换尿布");
        labelNames.put("zhiti", "肢体游戏");
        labelNames.put("chujue", "触觉游戏");
        labelNames.put("chengche", "乘车游戏");
        labelNames.put("huwai", "户外游戏");
        labelNames.put("ganguan", "感官探索");
        labelNames.put("qiulei", "球类游戏");
        labelNames.put("shouzhi", "手指游戏");
        labelNames.put("xishui", "戏水游戏");
    }

    /**
     * Strip categories, with the display name as key and the request value as value; none starts
     * checked, so the "all" state holds at start.
     */
    private void initCategories() {
        categories.add(new GameCategoryItem("探索游戏", "tansuo", false));
        categories.add(new GameCategoryItem("音乐动作", "yinyue", false));
        categories.add(new GameCategoryItem("艺术欣赏", "yishu", false));
        categories.add(new GameCategoryItem("想象力", "xiangxiangli", false));
        categories.add(new GameCategoryItem("洗澡游戏", "xizao", false));
        categories.add(new GameCategoryItem("换尿布", "huanniaobu", false));
        categories.add(new GameCategoryItem("肢体游戏", "zhiti", false));
        categories.add(new GameCategoryItem("触觉游戏", "chujue", false));
        categories.add(new GameCategoryItem("乘车游戏", "chengche", false));
        categories.add(new GameCategoryItem("户外游戏", "huwai", false));
        categories.add(new GameCategoryItem("感官探索", "ganguan", false));
        categories.add(new GameCategoryItem("球类游戏", "qiulei", false));
        categories.add(new GameCategoryItem("手指游戏", "shouzhi", false));
        categories.add(new GameCategoryItem("戏水游戏", "xishui", false));
    }

    /**
     * Age text for the values 1 to 36; the lower bound steps by 3 up to 12 and by 6 after that, so
     * 5 reads 3-5 and 20 reads 18-20.
     */
    private void initAgeLabels() {
        ageLabels.put(1, "0-1月龄游戏");
        ageLabels.put(2, "0-2月龄游戏");
        ageLabels.put(3, "0-3月龄游戏");
        ageLabels.put(4, "3-4月龄游戏");
        ageLabels.put(5, "3-5月龄游戏");
        ageLabels.put(6, "3-6月龄游戏");
        ageLabels.put(7, "6-7月龄游戏");
        ageLabels.put(8, "6-8月龄游戏");
        ageLabels.put(9, "6-9月龄游戏");
        ageLabels.put(10, "9-10月龄游戏");
        ageLabels.put(11, "9-11月龄游戏");
        ageLabels.put(12, "9-12月龄游戏");
        ageLabels.put(13, "12-13月龄游戏");
        ageLabels.put(14, "12-14月龄游戏");
        ageLabels.put(15, "12-15月龄游戏");
        ageLabels.put(16, "12-16月龄游戏");
        ageLabels.put(17, "12-17月龄游戏");
        ageLabels.put(18, "12-18月龄游戏");
        ageLabels.put(19, "18-19月龄游戏");
        ageLabels.put(20, "18-20月龄游戏");
        ageLabels.put(21, "18-21月龄游戏");
        ageLabels.put(22, "18-22月龄游戏");
        ageLabels.put(23, "18-23月龄游戏");
        ageLabels.put(24, "18-24月龄游戏");
        ageLabels.put(25, "24-25月龄游戏");
        ageLabels.put(26, "24-26月龄游戏");
        ageLabels.put(27, "24-27月龄游戏");
        ageLabels.put(28, "24-28月龄游戏");
        ageLabels.put(29, "24-29月龄游戏");
        ageLabels.put(30, "24-30月龄游戏");
        ageLabels.put(31, "30-31月龄游戏");
        ageLabels.put(32, "30-32月龄游戏");
        ageLabels.put(33, "30-33月龄游戏");
        ageLabels.put(34, "30-34月龄游戏");
        ageLabels.put(35, "30-35月龄游戏");
        ageLabels.put(36, "30-36月龄游戏");
    }

    /**
     * A three-way toggle: an open category grid is only closed, an open and idle age panel is
     * closed, and otherwise the panel opens if no animation is running. The frame is made visible
     * first so the slide from minus its height to 0 and the arrow turning from 0 to 180 can be
     * seen.
     */
    @OnClick(R.id.ll_month_filter)
    public void monthFilter(View v) {
        if (flCategoryGrid.getVisibility() == View.VISIBLE) {
            hideCategoryGrid();
        } else if (flMonthFilter.getVisibility() == View.VISIBLE && monthFilterReady) {
            hideMonthFilter();
        } else if (monthFilterReady) {
            pageClick("Games_ClickAge");

            monthFilterReady = false;
            flMonthFilter.setVisibility(View.VISIBLE);
            ObjectAnimator tranAnim = ObjectAnimator.ofFloat(rvGameMonthFilter, "translationY", -rvGameMonthFilter.getHeight(), 0);
            tranAnim.setDuration(300);
            tranAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            tranAnim.start();
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(bgMonthFilter, "alpha", 0f, 0.8f);
            alphaAnim.setDuration(300);
            alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            alphaAnim.start();
            ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(ivArrow, "rotation", 0f, 180f);
            rotateAnim.setDuration(300);
            rotateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            rotateAnim.start();
            // Only the ready flag is restored after the opening animation; the panel stays visible
            // until something closes it.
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
     * Opens the safety notice page unless a panel is open, in which case the tap only closes that
     * panel. The URL is the system property api.base.url, or a built-in base when the property is
     * unset, followed by a fixed path.
     */
    @OnClick(R.id.tv_criticism)
    public void warning(View v) {
        if (flCategoryGrid.getVisibility() == View.VISIBLE) {
            hideCategoryGrid();
        } else if (flMonthFilter.getVisibility() == View.VISIBLE) {
            hideMonthFilter();
        } else {
            pageClick("Games_ClickAttention");
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title", "特别安全提示");
            intent.putExtra("url", System.getProperty("api.base.url", "https://app.kidsplay.example/") + "static/app-pages/game-disclaimer.html");
            startActivity(intent);
        }
    }

    /**
     * Does not check the panels, so it opens the explanation page even while one of them is open.
     * The URL is built from the same base as the notice page.
     */
    @OnClick(R.id.iv_game_banner)
    public void gameBanner(View v) {
        pageClick("Games_ClickBanner");
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "乐童游戏介绍");
        intent.putExtra("url", System.getProperty("api.base.url", "https://app.kidsplay.example/") + "static/app-pages/game-explanation.html");
        startActivity(intent);
    }

    /**
     * Selects "all" by setting selectedCategory to the empty string. When "all" is already
     * selected it only closes the grid; otherwise it logs the choice, clears every strip check,
     * checks grid entry 0 and reloads from page 1.
     */
    @OnClick(R.id.tv_category_whole)
    public void wholeCategory(View v) {
        if (flCategoryGrid.getVisibility() == View.VISIBLE) {
            hideCategoryGrid();
        }
        //游戏分类选择非全部游戏
        if ("".equals(selectedCategory)) {
            return;
        }
        selectedCategory = "";
        //埋点
        HashMap<String, String> map = new HashMap<>();
        map.put("Classify", "All");
        pageClick("Games_ClickClickClassify", map);
        //分类选择效果
        tvCategoryWhole.setTextColor(Color.parseColor("#FF8700"));
        bottomLine.setVisibility(View.VISIBLE);
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).isCheck = false;
        }
        categoryAdapter.notifyDataSetChanged();
        //网格分类选择效果
        gridCategories.get(0).isCheck = true;
        // Starts at 1 because entry 0 was just checked; the shared items were already cleared by
        // the strip loop above.
        for (int i = 1; i < gridCategories.size(); i++) {
            gridCategories.get(i).isCheck = false;
        }
        gridCategoryAdapter.notifyDataSetChanged();
        //加载游戏列表
        mDialogHelper.showDimDialog(this, "正在加载游戏列表");
        page = 1;
        cancelRequest();
        addRequest(presenter.getGameList(page, selectedAgeRange, selectedCategory));
    }

    /**
     * Closes the grid when it is open and idle; otherwise, when no animation is running, logs the
     * tap, shows the frame and slides the grid down while the background fades in to 0.8.
     */
    @OnClick(R.id.iv_expand)
    public void toggleCategoryGrid(View v) {
        if (flCategoryGrid.getVisibility() == View.VISIBLE && categoryGridReady) {
            hideCategoryGrid();
        } else if (categoryGridReady) {
            //埋点
            HashMap<String, String> map = new HashMap<>();
            map.put("Classify", "More");
            pageClick("Games_ClickClickClassify", map);

            categoryGridReady = false;
            flCategoryGrid.setVisibility(View.VISIBLE);
            ObjectAnimator tranAnim = ObjectAnimator.ofFloat(rvGameCategoryGrid, "translationY", -rvGameCategoryGrid.getHeight(), 0);
            tranAnim.setDuration(300);
            tranAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            tranAnim.start();
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(bgFilter, "alpha", 0f, 0.8f);
            alphaAnim.setDuration(300);
            alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            alphaAnim.start();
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
     * Closes the grid without checking categoryGridReady, so callers such as the background tap
     * can start a close at any time; the frame is hidden and the flag restored after 300 ms.
     */
    private void hideCategoryGrid() {
        categoryGridReady = false;
        ObjectAnimator tranAnim = ObjectAnimator.ofFloat(rvGameCategoryGrid, "translationY", 0, -rvGameCategoryGrid.getHeight());
        tranAnim.setDuration(300);
        tranAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        tranAnim.start();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(bgFilter, "alpha", 0.8f, 0f);
        alphaAnim.setDuration(300);
        alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnim.start();
        new Handler().postDelayed(() -> {
            if (bgFilter != null) {
                bgFilter.clearAnimation();
            }
            if (rvGameCategoryGrid != null) {
                rvGameCategoryGrid.clearAnimation();
            }
            flCategoryGrid.setVisibility(View.GONE);
            categoryGridReady = true;
        }, 300);
    }

    /**
     * Same close for the age panel, also turning the arrow back from 180 to 0; the frame is hidden
     * and monthFilterReady restored after 300 ms.
     */
    private void hideMonthFilter() {
        monthFilterReady = false;
        ObjectAnimator tranAnim = ObjectAnimator.ofFloat(rvGameMonthFilter, "translationY", 0, -rvGameMonthFilter.getHeight());
        tranAnim.setDuration(300);
        tranAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        tranAnim.start();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(bgMonthFilter, "alpha", 0.8f, 0f);
        alphaAnim.setDuration(300);
        alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnim.start();
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(ivArrow, "rotation", 180f, 0f);
        rotateAnim.setDuration(300);
        rotateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateAnim.start();
        new Handler().postDelayed(() -> {
            if (bgMonthFilter != null) {
                bgMonthFilter.clearAnimation();
            }
            if (rvGameMonthFilter != null) {
                rvGameMonthFilter.clearAnimation();
            }
            flMonthFilter.setVisibility(View.GONE);
            monthFilterReady = true;
        }, 300);
    }

    /**
     * The listeners are set again on every resume, and each call replaces the previous listener on
     * the same view.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Back closes an open panel first, the grid taking priority, and finishes the screen only
        // when neither panel is open.
        ivBack.setOnClickListener(v -> {
            if (flCategoryGrid.getVisibility() == View.VISIBLE) {
                hideCategoryGrid();
            } else if (flMonthFilter.getVisibility() == View.VISIBLE) {
                hideMonthFilter();
            } else {
                finish();
            }
        });
        ivMusic.setOnClickListener(v -> {
            if (flCategoryGrid.getVisibility() == View.VISIBLE) {
                hideCategoryGrid();
            } else if (flMonthFilter.getVisibility() == View.VISIBLE) {
                hideMonthFilter();
            } else {
                pageClick("Overall_ClickCD");

                // -1 means no saved play type, and the tap then opens nothing; otherwise the saved
                // type picks a player screen, and MUSIC_INFO and FREE_MUSIC open the same one.
                int playType = Preferences.getGlobalMusicPlayType();
                if (playType != -1) {
                    switch (GlobalPlayTypeEnum.valueOf(playType)) {
                        case MUSIC_INFO:
                            startActivity(new Intent(this, NewMusicPlayActivity.class));
                            break;
                        case CHILD_MUSIC_INFO:
                            startActivity(new Intent(this, NewChildMusicPlayActivity.class));
                            break;
                        case PARENT_CLASS_DETAIL_INFO:
                            startActivity(new Intent(this, ParentClassMusicPlayActivity.class));
                            break;
                        case TEACH_INFO:
                            startActivity(new Intent(this, TeachInfoMusicPlayActivity.class));
                            break;
                        case FREE_MUSIC:
                            startActivity(new Intent(this, NewMusicPlayActivity.class));
                            break;
                        case STORY_MUSIC_INFO:
                            startActivity(new Intent(this, StoryMusicPlayActivity.class));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Unregisters before super.onDestroy so no event is delivered to a screen being torn down.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Tapping the dim area behind the grid closes it, even while an animation runs.
     */
    @OnClick(R.id.bg_filter)
    public void bgFilterClick(View v) {
        hideCategoryGrid();
    }

    @OnClick(R.id.bg_month_filter)
    public void bgMonthFilter(View v) {
        hideMonthFilter();
    }

    /**
     * Hides the error view and requests page 1 again with the current filters; the list shows
     * again only when getGameListSuccess receives games.
     */
    @OnClick(R.id.retry)
    public void retry(View v) {
        mDialogHelper.showDimDialog(this, "正在加载游戏列表");
        error.setVisibility(View.GONE);
        page = 1;
        addRequest(presenter.getGameList(page, selectedAgeRange, selectedCategory));
    }

    /**
     * Replaces the list with the error view and clears loading so that paging can resume after a
     * retry.
     */
    @Override
    public void showError(String msg, int errorCode) {
        super.showError(msg, errorCode);
        empty.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        rvGames.setVisibility(View.GONE);
        loading = false;
    }

    /**
     * Handles a fresh list: it replaces all games, sets page to 2 as the next page to fetch, and
     * shows either the empty view or the list scrolled back to the top.
     */
    @Override
    public void getGameListSuccess(GameInfo gameInfo) {
        this.total = gameInfo.total;

        games.clear();
        games.addAll(gameInfo.list);
        page = 2;
        if (games.size() <= 0) {
            empty.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            rvGames.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            rvGames.setVisibility(View.VISIBLE);
            gameAdapter.notifyDataSetChanged();
            scrollView.scrollTo(0, 0);
            // Shown when an album extra exists, isLock is false and its type is not "free";
            // because this runs on every non-empty fresh load, each filter change that returns
            // games can show it again.
            if (albumGame != null) {
                if (!albumGame.isLock) {
                    if (!"free".equals(albumGame.type)) {
                        unlockDialog.show(albumGame.type, 200, "个", albumGame.albumId, "乐童游戏");
                    }
                }
            }
        }
        loading = false;
        // Example: total 12 with 12 games held shows the no-more footer; an empty result with
        // total 0 shows it as well.
        if (games.size() >= total) {
            tvLoading.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a later page and notifies only the new range. Example: 20 held plus 10 received
     * inserts 10 rows at position 20 and raises page by one, say from 2 to 3.
     */
    @Override
    public void getGameListWithPageSuccess(GameInfo gameInfo) {
        this.total = gameInfo.total;

        final int beginPosition = games.size();
        games.addAll(gameInfo.list);
        page = page + 1;
        gameAdapter.notifyItemRangeInserted(beginPosition, gameInfo.list.size());
        loading = false;
        if (games.size() >= total) {
            tvLoading.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the loading footer for the failure footer; page was not advanced, so loadMore retries
     * the same page.
     */
    @Override
    public void getGameListWithPageFail() {
        loading = false;
        tvLoading.setVisibility(View.GONE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.VISIBLE);
    }

    /**
     * With two or more filters the second one becomes the default range and fills the header; with
     * exactly one, that one is checked while selectedAgeRange keeps its initial 0-36; with none,
     * nothing is checked. Either way page 1 is then requested.
     */
    @Override
    public void getGameFilterSuccess(List<GameFilterItem> gameFilterList) {
        if (gameFilterList.size() > 1) {
            GameFilterItem gameFilterItem = gameFilterList.get(1);
            selectedAgeRange = gameFilterItem.value;
            gameFilterItem.isCheck = true;
            if (!TextUtils.isEmpty(gameFilterItem.nickName)) {
                tvBabyLabel.setText("适合" + gameFilterItem.nickName);
            } else {
                tvBabyLabel.setText("");
            }
            tvMonthFilter.setText(gameFilterItem.key);
        } else {
            tvMonthFilter.setText("全部月龄游戏");
            tvBabyLabel.setText("");
            if (gameFilterList.size() == 1) {
                gameFilterList.get(0).isCheck = true;
            }
        }
        // Appended rather than replaced, so the list holds the entries of every call made to this
        // method.
        monthFilters.addAll(gameFilterList);
        monthFilterAdapter.notifyDataSetChanged();

        page = 1;
        addRequest(presenter.getGameList(page, selectedAgeRange, selectedCategory));
    }

    /**
     * Retries the failed later page: it shows the loading footer, sets loading and requests the
     * unchanged page with the current filters.
     */
    @OnClick(R.id.ll_fail)
    public void loadMore(View v) {
        tvLoading.setVisibility(View.VISIBLE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.GONE);
        loading = true;
        cancelRequest();
        addRequest(presenter.getGameListWithPage(page, selectedAgeRange, selectedCategory));
    }

    /**
     * Runs on the main thread. Type 11 reloads page 1 with the current filters, types 13 and 16
     * call resetMusic, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 11) {
            page = 1;
            addRequest(presenter.getGameList(page, selectedAgeRange, selectedCategory));
        } else if (event.type == 13 || event.type == 16) {
            resetMusic();
        }
    }

    /**
     * Launch helper; the album is stored under the key that onCreate reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, AlbumGame albumGame) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra("album_game_req", albumGame);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "Games";
    }
}
