/*
 * Shows one classical-music video collection as a header (cover, name, item count) above a paged
 * list, and opens the video player when an item is tapped. The collection type arrives as an
 * intent extra, and the injected presenter fetches the collection. onCollectionSuccess flattens
 * the themed groups into allItems and reveals them 14 at a time in displayItems, which is the list
 * both the adapter and the title decoration read. Scrolling the list to its bottom adds a loading
 * placeholder row, and 200 ms later swaps it for the next page; after the last page a no-more-data
 * placeholder row is appended. Placeholder rows are WrapperList objects whose only set field is a
 * sentinel id, which convert uses to choose how to draw them.
 */
package com.cylebex.enlighten.activity.courses.classical.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.courses.classical.collection.ClassicalMusicCollectionActivity.CollectionEnum;
import com.cylebex.enlighten.activity.courses.lesson.VideoActivity;
import com.cylebex.enlighten.adapter.Loading;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.VideoInfo;
import com.cylebex.enlighten.bean.classicMusicCollection.ClassicMusicCollectionInfo;
import com.cylebex.enlighten.mvp.contract.ClassicMusicCollectionContract;
import com.cylebex.enlighten.mvp.presenter.ClassicMusicCollectionPresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.view.TitleItemDecoration;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollHelper;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Also acts as the header scroll view's scrollable container, handing it the RecyclerView, and as
 * the view the presenter reports results to.
 */
public class ClassicMusicVideoListActivity extends BaseActivity implements HeaderScrollHelper.ScrollableContainer, ClassicMusicCollectionContract.View {

    /**
     * Intent extra key under which open stores the CollectionEnum and initData reads it back.
     */
    public static final String COLLECTION_TYPE = "collection_type";

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.view_hover)
    HeaderScrollView scrollView;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_music_name)
    ZhTextView tvMusicName;
    @BindView(R.id.tv_music_desc)
    TextView tvMusicDesc;
    @BindView(R.id.tv_music_count)
    TextView tvMusicCount;
    @BindView(R.id.iv_play_whole)
    ImageView mPlayAll;
    @BindView(R.id.ztv_header_title)
    ZhTextView mHeaderTitle;
    private Unbinder unbinder;

    private VideoListAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Every item of the loaded collection, flattened across theme groups in response order;
     * rebuilt by buildItems.
     */
    private List<ClassicMusicCollectionInfo.WrapperList> allItems = new ArrayList<>();
    /**
     * Rows the adapter shows: a prefix of allItems, possibly followed by one placeholder row at
     * the tail. Because placeholders only sit at the end, a real row's position equals its index
     * in allItems.
     */
    private List<ClassicMusicCollectionInfo.WrapperList> displayItems = new ArrayList<>();
    /**
     * Sentinel ids that mark the loading and no-more-data placeholder rows; convert compares
     * against them.
     */
    private final String loadMoreId = "load_more";
    private final String noMoreDataId = "no_more_data";
    private final int pageSize = 14;
    /**
     * pageStart and pageEnd bound the half-open range of allItems copied by the latest appendPage;
     * pageEnd starts at 0, so the first call copies items 0 to 13.
     */
    private int pageStart = 0;
    private int pageEnd = 0;
    /**
     * Size of allItems, set by buildItems; loadMore stops once displayItems holds at least this
     * many rows, counting the trailing no-more row.
     */
    private int totalCount;
    /**
     * Set while a loading row is shown and a page is pending, so repeated onScrolled calls at the
     * bottom schedule only one append.
     */
    private boolean loadingMore = false;

    private Loading loading;
    @Inject
    ClassicMusicCollectionPresenter classicMusicCollectionPresenter;
    /**
     * Read from the intent in initData; initView uses it for the header and the request, and the
     * analytics and playback labels are derived from its index.
     */
    private CollectionEnum collectionType;

    /**
     * Does nothing when context is null; the type is stored under COLLECTION_TYPE and read back by
     * initData.
     */
    public static void open(Context context, CollectionEnum type) {
        if (context != null) {
            Intent intent = new Intent(context, ClassicMusicVideoListActivity.class);
            intent.putExtra(COLLECTION_TYPE, type);
            IntentExtensionKt.startActivitySafely(intent, context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classic_music_collection_list);
        unbinder = ButterKnife.bind(this);
        loading = new Loading(this);
        // initData must run before initView because initView reads collectionType, and binding
        // must come first because initView touches the bound views; the scroll listeners are added
        // once the adapter exists.
        initData();
        initView();
        setupScrollListeners();
    }

    @Override
    public void onDestroy() {
        // Unbinding clears the bound view fields; loading is released before the superclass
        // teardown runs.
        if (unbinder != null) unbinder.unbind();
        if (loading != null) loading.destroy();
        super.onDestroy();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // collectionType stays null if the intent or the extra is missing.
            collectionType = (CollectionEnum) intent.getSerializableExtra(COLLECTION_TYPE);
        }
        if (collectionType != null) {
            int index = collectionType.index;
        }
    }

    private void initView() {
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        // Injection must come before attachView and the request below, since both use the injected
        // presenter.
        MainApplication.getInstance().getBaseComponent().inject(this);
        classicMusicCollectionPresenter.attachView(this);

        mHeaderTitle.setText(collectionType.collectionName);
        FrescoUtils.setImageUrl(sdvImage, collectionType.collectionCover);
        tvMusicName.setText(collectionType.collectionName);
        // The play-all button is shown only for the collection whose index is 0.
        mPlayAll.setVisibility(collectionType.index == 0 ? View.VISIBLE : View.GONE);
        // Registering this activity lets the header scroll view ask getScrollableView for the
        // RecyclerView.
        scrollView.setCurrentScrollableContainer(this);
        scrollView.setCanScroll(true);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter and the decoration both hold the displayItems list itself, so paging changes
        // that list in place and then only notifies the adapter.
        if (adapter == null) {
            adapter = new VideoListAdapter(this, R.layout.list_classic_music_video_collection, displayItems);
        }
        recyclerView.setAdapter(adapter);
        TitleItemDecoration decoration = new TitleItemDecoration<>(this, displayItems);
        // Height of the decoration's title band: 30 dp converted to pixels.
        decoration.setmTitleHeight(ScreenUtils.dp2px(30));

        recyclerView.addItemDecoration(decoration);
        // The response comes back through onCollectionSuccess or showError.
        if (collectionType != null)
            addRequest(classicMusicCollectionPresenter.getCollection(collectionType.type));
    }

    private void setupScrollListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll that leaves the list at its end tries to load the next page; loadMore
                // itself filters out repeats.
                if (isAtBottom()) {
                    loadMore();
                }
            }
        });

        scrollView.setOnScrollListener((l, t) -> updateHeaderTitle(l, t));
    }
    /**
     * Shows the toolbar title only when getLocalVisibleRect returns false, meaning the collection
     * name in the header has scrolled fully out of view; the scroll offsets are not used.
     */
    private void updateHeaderTitle(int scrollX, int scrollY) {
        Rect rect = new Rect();
        boolean localVisibleRect = tvMusicName.getLocalVisibleRect(rect);
        if (!localVisibleRect) {
            mHeaderTitle.setVisibility(View.VISIBLE);
        } else {
            mHeaderTitle.setVisibility(View.GONE);
        }
    }


    private boolean isAtBottom() {
        // Visible extent plus scroll offset reaching the total range means the end of the content
        // is on screen, e.g. extent 800 plus offset 1200 against range 2000.
        return recyclerView != null && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    /**
     * With 30 items and 14 shown, this adds the loading row, sets pageStart to 14 and schedules
     * finishLoadMore. Once displayItems reaches totalCount it does nothing, and the trailing
     * no-more row ensures that after the last page.
     */
    private void loadMore() {
        if (displayItems.size() < totalCount) {
            if (loadingMore) {
                return;
            }
            loadingMore = true;

            showLoadMore();
            pageStart = pageEnd;

            // The 200 ms delay keeps the loading row visible briefly before the page, already held
            // in memory, is appended.
            recyclerView.postDelayed(this::finishLoadMore, 200);
        }
    }

    /**
     * Extends pageEnd by one page, capped at totalCount, and copies allItems from pageStart up to
     * pageEnd. For 30 items the calls copy 0 to 14, then 14 to 28, then 28 to 30; the last call
     * also adds the no-more row, giving 31 rows.
     */
    private void appendPage() {
        loadingMore = false;
        pageEnd += pageSize;
        if (pageEnd > totalCount) {
            pageEnd = totalCount;
        }

        for (int i = pageStart; i < pageEnd; i++) {
            displayItems.add(allItems.get(i));
        }
        if (pageEnd == totalCount) {
            ClassicMusicCollectionInfo.WrapperList noMoreItem = new ClassicMusicCollectionInfo.WrapperList();
            noMoreItem.set_id(noMoreDataId);
            displayItems.add(noMoreItem);
        }

        // The first page replaces whatever the adapter showed. Later pages are reported as
        // inserted from pageStart, covering the new items plus any no-more row, e.g. start 28 and
        // count 3.
        if (pageStart == 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(pageStart, displayItems.size() - pageStart);
        }
    }

    /**
     * The loading row must be removed first so that the next page's first item lands at index
     * pageStart.
     */
    private void finishLoadMore() {
        removeLoadingItem();
        appendPage();
    }

    private void removeLoadingItem() {
        // Expects the last row to be the loading row added by showLoadMore; its old position
        // equals the new size.
        displayItems.remove(displayItems.size() - 1);
        adapter.notifyItemRemoved(displayItems.size());
    }

    private void showLoadMore() {
        // A placeholder with only its id set, which matches the test convert uses to detect
        // placeholders.
        ClassicMusicCollectionInfo.WrapperList loadMore = new ClassicMusicCollectionInfo.WrapperList();
        loadMore.set_id(loadMoreId);
        displayItems.add(loadMore);
        adapter.notifyItemInserted(displayItems.size() - 1);
    }

    /**
     * Rows are recycled, so each state sets all four views explicitly; the no-more text is always
     * hidden here.
     */
    private void setLoadingState(ViewHolder holder, boolean isLoading) {
        holder.getView(R.id.tv_loading).setVisibility(isLoading ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_no_more_data).setVisibility(View.GONE);
        holder.getView(R.id.ll_album).setVisibility(isLoading ? View.GONE : View.VISIBLE);
        holder.getView(R.id.line_local_video).setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    /**
     * Matches collections by index; any other collection gives an empty string.
     */
    private String getVideoTypeLabel(CollectionEnum ce) {
        if (ce.index == CollectionEnum.AppreciationVideoCollection.index) {
            return "Appreciate";
        } else if (ce.index == CollectionEnum.ExploringVideoCollection.index) {
            return "Explore";
        } else if (ce.index == CollectionEnum.GameVideoCollection.index) {
            return "Game";
        } else if (ce.index == CollectionEnum.CreatingVideoCollection.index) {
            return "Create";
        }
        return "";
    }

    /**
     * Category key passed to VideoActivity, using the same index matching and empty fallback as
     * getVideoTypeLabel.
     */
    private String getClassicCategoryKey(CollectionEnum ce) {
        if (ce.index == CollectionEnum.AppreciationVideoCollection.index) {
            return "ClassicAppreciate";
        } else if (ce.index == CollectionEnum.ExploringVideoCollection.index) {
            return "ClassicExplore";
        } else if (ce.index == CollectionEnum.GameVideoCollection.index) {
            return "ClassicGame";
        } else if (ce.index == CollectionEnum.CreatingVideoCollection.index) {
            return "ClassicCreate";
        }
        return "";
    }

    /**
     * Copies the display and playback fields and returns null for a null input. The tag is the
     * title followed by the theme name with no separator, e.g. "Bolero" and "Dance" give
     * "BoleroDance".
     */
    private VideoInfo toVideoInfo(ClassicMusicCollectionInfo.WrapperList music) {
        if (music == null) return null;

        VideoInfo info = null;
        try {
            info = new VideoInfo();
            info.setName(music.getTitle());
            info.setVideoCover(music.getCover());
            info.setVideo264(music.getUrl());
            info.setThemeName(music.getThemeName());
            info.setTag(music.getTitle() + music.getThemeName());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public String getPageName() {
        return "ClassicVideoCollection";
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void pageViewDataBury() {
        // Reports the page view together with the collection's VideoType label.
        BuryDataManager.getInstance().screenUb(getPageName(), "VideoType", getVideoTypeLabel(collectionType));
    }

    @Override
    public void showLoading() {
        loading.withView(recyclerView).loading();
    }

    /**
     * Uses the server-reported total, not the flattened item count, and leaves the text unchanged
     * for a null response; e.g. a total of 30 shows "共 30 首".
     */
    private void showTotalCount(ClassicMusicCollectionInfo models) {
        if (models != null) {
            tvMusicCount.setText("共 " + models.getTotal() + " 首");
        }
    }

    /**
     * Draws real video rows and placeholder rows with one layout by switching its sections on and
     * off.
     */
    public class VideoListAdapter extends CommonAdapter<ClassicMusicCollectionInfo.WrapperList> {

        public VideoListAdapter(Context context, int layoutId, List<ClassicMusicCollectionInfo.WrapperList> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, ClassicMusicCollectionInfo.WrapperList s, int position) {
            if (s != null) {
                // Only a row with an id and every other listed field empty is treated as a
                // placeholder; any other row is drawn as a video.
                if (!TextUtils.isEmpty(s.get_id())
                        && TextUtils.isEmpty(s.getCover())
                        && TextUtils.isEmpty(s.getUrl())
                        && TextUtils.isEmpty(s.getSize())
                        && TextUtils.isEmpty(s.getTitle())
                        && TextUtils.isEmpty(s.getDuration())
                        && TextUtils.isEmpty(s.getThemeName())
                ) {
                    // 仅 id 有值，可能是 load_more/no_more item
                    if (loadMoreId.equals(s.get_id())) {
                        setLoadingState(holder, true);
                    }
                    // No-more row: only the end-of-list text stays visible.
                    if (noMoreDataId.equals(s.get_id())) {
                        holder.getView(R.id.tv_loading).setVisibility(View.GONE);
                        holder.getView(R.id.tv_no_more_data).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_album).setVisibility(View.GONE);
                        holder.getView(R.id.line_local_video).setVisibility(View.GONE);
                    }
                } else {
                    setLoadingState(holder, false);

                    SimpleDraweeView sdvAlbum = holder.getView(R.id.sdv_album);
                    // The cover is requested at the 89 by 50 dp thumbnail size, converted to
                    // pixels.
                    int width = ScreenUtils.dp2px(89);
                    int height = ScreenUtils.dp2px(50);
                    FrescoUtils.setImageUrlWithAliyun(sdvAlbum, s.getCover(), width, height);
                    holder.setText(R.id.tv_album_name, s.getTitle());
                    // The click keeps this bind's position, which matches the item's index in
                    // allItems.
                    holder.getView(R.id.ll_album).setOnClickListener(v -> onVideoClick(s, position, v));
                }
            }
        }

        /**
         * Builds the player queue from every loaded item, including items not yet paged in, so the
         * queue covers the whole collection; position marks the tapped entry in it.
         */
        private void onVideoClick(ClassicMusicCollectionInfo.WrapperList wrapperList, int position, View view) {
            List<VideoInfo> videoInfos = new ArrayList<>();
            for (ClassicMusicCollectionInfo.WrapperList wrapper : allItems) {
                videoInfos.add(toVideoInfo(wrapper));
            }

            // Keys and values are parallel lists: VideoType pairs with the collection label, and
            // LessonName pairs with the tapped title.
            List<String> keys = new ArrayList<>(2);
            List<String> values = new ArrayList<>(2);
            keys.add("VideoType");
            keys.add("LessonName");
            values.add(getVideoTypeLabel(collectionType));
            values.add(wrapperList.getTitle());

            BuryDataManager.getInstance().eventUb(getPageName(), "ClickVideo", keys, values);
            VideoActivity.start(
                    ClassicMusicVideoListActivity.this,
                    toVideoInfo(wrapperList),
                    getClassicCategoryKey(collectionType),
                    new ArrayList<>(videoInfos),
                    false, 4, "Classical", position, null, null
            );
        }
    }

    @Override
    public void onCollectionSuccess(ClassicMusicCollectionInfo models) {
        // A null response or a total of 0 or less disables header scrolling and shows the empty
        // state; otherwise the groups are flattened and the first page is shown. The branch tests
        // getTotal, while paging uses the flattened count.
        mDialogHelper.dismissDialog();
        showTotalCount(models);
        if (models == null || models.getTotal() <= 0) {
            setScrollEnabled(false);
            loading.withView(recyclerView).isEmpty();
        } else {
            setScrollEnabled(true);
            loading.withView(recyclerView).setData();
            buildItems(models.getList());
            appendPage();
        }
    }

    @Override
    public void showError(String message, int code) {
        // Header scrolling is disabled while the error state shows; the code is passed to the
        // loading view.
        setScrollEnabled(false);
        loading.withView(recyclerView).isError(code);
    }


    /**
     * Flattens each theme group's items, in order, into allItems and copies the group's theme name
     * onto every item as both titleName and themeName; e.g. groups of 10 and 20 items give
     * totalCount 30.
     */
    private void buildItems(List<com.cylebex.enlighten.bean.classicMusicCollection.List> lists) {
        allItems.clear();
        List<ClassicMusicCollectionInfo.WrapperList> wrapperLists = new ArrayList<>();
        for (com.cylebex.enlighten.bean.classicMusicCollection.List listBean : lists) {
            for (ClassicMusicCollectionInfo.List item : listBean.getList()) {
                ClassicMusicCollectionInfo.WrapperList wrapperList = new ClassicMusicCollectionInfo.WrapperList();
                wrapperList.set_id(item.get_id());
                wrapperList.titleName = listBean.getThemeName();

                wrapperList.setThemeName(listBean.getThemeName());
                wrapperList.setTitle(item.getTitle());
                wrapperList.setCover(item.getCover());
                wrapperList.setDuration(item.getDuration());
                wrapperList.setMd5(item.getMd5());
                wrapperList.setSize(item.getSize());
                wrapperList.setUrl(item.getUrl());

                wrapperLists.add(wrapperList);
            }
        }
        allItems.addAll(wrapperLists);
        totalCount = allItems.size();

    }

    /**
     * Locks the header when there is nothing to scroll (empty or error) and unlocks it when data
     * arrives.
     */
    private void setScrollEnabled(boolean enabled) {
        scrollView.setCanScroll(enabled);
        scrollView.requestLayout();
    }

}
