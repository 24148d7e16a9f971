/*
 * Shows one classical-music video collection, picked by the enum passed to open(), as a header and
 * a paged list of videos. When the presenter delivers the collection, onCollectionSuccess flattens
 * its theme groups into allItems. appendNextPage then copies pages of 14 items into
 * displayedItems, the list the adapter and title decoration both read. Scrolling the list to the
 * bottom adds a "load_more" placeholder row, and after 200 ms swaps it for the next page. Once
 * every item is shown, a "no_more_data" row is added. Tapping a row opens VideoActivity with every
 * collection item converted to VideoInfo.
 */
package com.cylebex.enlighten.activity.classical.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.classical.collection.ClassicalMusicCollectionActivity.CollectionEnum;
import com.cylebex.enlighten.activity.lesson.VideoActivity;
import com.cylebex.enlighten.adapter.Loading;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.greendao.DaoSession;
import com.cylebex.enlighten.model.VideoInfo;
import com.cylebex.enlighten.model.classicMusicCollection.ClassicMusicCollectionInfo;
import com.cylebex.enlighten.model.classicMusicCollection.ClassicMusicCollectionInfo.WrapperList;
import com.cylebex.enlighten.mvp.contract.ClassicMusicCollectionContract;
import com.cylebex.enlighten.mvp.presenter.ClassicMusicCollectionPresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.view.TitleItemDecoration;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollHelper;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 古典音乐视频合集列表页面
 */
public class ClassicMusicVideoListActivity extends BaseActivity implements ClassicMusicCollectionContract.View, HeaderScrollHelper.ScrollableContainer{

    /**
     * Intent extra key: open() stores the collection enum under it and loadCollectionType reads it
     * back with getSerializableExtra.
     */
    public static final String COLLECTION_TYPE = "collection_type";

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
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

    /**
     * Filled in initViews through the application's base component; it must be injected before
     * attachView and getCollection are called on it.
     */
    @Inject
    ClassicMusicCollectionPresenter presenter;

    private VideoListAdapter adapter;
    private Unbinder unbinder;
    private Loading loadingView;
    private DaoSession daoSession;

    /**
     * Read from the launching Intent; initViews reads its name, cover, index and type, and both
     * bury-name helpers map its index to a label.
     */
    private CollectionEnum collectionType;
    private List<WrapperList> allItems = new ArrayList<>(); //所有条目
    private List<WrapperList> displayedItems = new ArrayList<>(); //已显示完条目
    private LinearLayoutManager layoutManager;
    /**
     * Number of flattened videos in allItems, set by buildWrapperList; loadMoreIfNeeded compares
     * it with displayedItems.size() to decide whether pages remain.
     */
    private int totalCount;

    /**
     * Ids of the placeholder rows added to displayedItems; bindItem tells them apart from real
     * videos because every other field is empty.
     */
    private final String loadMoreTag = "load_more";
    private final String noMoreDataTag = "no_more_data";

    private final int pageSize = 14;
    /**
     * pageStart and pageEnd bound the half-open range [pageStart, pageEnd) of allItems that the
     * next appendNextPage call copies into displayedItems.
     */
    private int pageStart = 0;
    private int pageEnd = 0;
    /**
     * Set while the delayed append scheduled by loadMoreIfNeeded is pending, so repeated scroll
     * events at the bottom do not queue a second page; appendNextPage clears it.
     */
    private boolean loadingMore = false;

    /**
     * 被别的Activity调用
     * @param context 源Activity
     * @param typeEnums 音频enum
     */
    public static void open(Context context, CollectionEnum typeEnums) {
        // With no context there is nothing to start from, so the call silently does nothing.
        if (null == context) return;
        Intent intent = new Intent(context, ClassicMusicVideoListActivity.class);
        intent.putExtra(COLLECTION_TYPE, typeEnums);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classic_music_collection_list);

        // Views must be bound before initViews and bindListeners touch them.
        unbinder = ButterKnife.bind(this);
        daoSession = MainApplication.getInstance().getDaoSession();
        loadingView = new Loading(this);

        // loadCollectionType must run before initViews, which reads collectionType for the header
        // and the request.
        loadCollectionType();
        initViews();
        bindListeners();
    }

    /**
     * 获取这个Activity显示的音频类型
     * 应该是包含了音频类型的枚举值
     */
    private void loadCollectionType() {
        Intent intent = getIntent();
        if (null != intent) {
            collectionType = (CollectionEnum) intent.getSerializableExtra(COLLECTION_TYPE);
        }
        if (null != collectionType) {
            int msg = collectionType.index;
        }
    }

    @Override
    protected String getPageName() {
        return "ClassicVideoCollection";
    }

    @Override
    protected void pageViewDataBury() {
        // The screen event carries the collection's short type name; an index matching none of the
        // four known collections sends an empty string.
        BuryDataManager.getInstance().screenUb(getPageName(), "VideoType", getVideoTypeName(collectionType));
    }

    private void initViews(){
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);

        // The presenter is injected first and attached before the request, so its success and
        // error callbacks reach this activity.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        mHeaderTitle.setText(collectionType.collectionName);
        FrescoUtils.setImageUrl(sdvImage, collectionType.collectionCover);
        tvMusicName.setText(collectionType.collectionName);

        // 只有 index 为 0 的合集显示播放全部
        boolean needPlayAll = collectionType.index == 0;
        mPlayAll.setVisibility(needPlayAll ? View.VISIBLE : View.GONE);

        // Registers this activity as the scrollable container, so HeaderScrollView gets the
        // RecyclerView through getScrollableView.
        scrollView.setCurrentScrollableContainer(this);
        scrollView.setCanScroll(true);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter and the TitleItemDecoration below get the same displayedItems instance, so
        // items added to or removed from it show up in both once the adapter is notified.
        if (adapter == null) {
            adapter = new VideoListAdapter(this, R.layout.list_classic_music_video_collection, displayedItems);
        }
        recyclerView.setAdapter(adapter);

        TitleItemDecoration titleItemDecoration = new TitleItemDecoration<>(this, displayedItems);
        titleItemDecoration.setmTitleHeight(ScreenUtils.dp2px(30));
        recyclerView.addItemDecoration(titleItemDecoration);

        if (null != collectionType) {
            this.addRequest(presenter.getCollection(collectionType.type));
        }
    }

    /**
     * 对视图绑定监听事件
     */
    private void bindListeners() {
        // 滑动列表监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Called on every scroll step; loadMoreIfNeeded itself filters out repeats while a
                // page is pending or when everything is shown.
                if (isAtBottom()) {
                    loadMoreIfNeeded();
                }
            }
        });
        // 合集名称滑出可见区域后显示顶部标题
        scrollView.setOnScrollListener(new HeaderScrollView.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // getLocalVisibleRect returns false once the collection name has scrolled wholly
                // out of view, and the small header title then takes its place.
                if (!tvMusicName.getLocalVisibleRect(new Rect())) {
                    mHeaderTitle.setVisibility(View.VISIBLE);
                } else {
                    mHeaderTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    private String getVideoTypeName(CollectionEnum collectionEnum) {
        // Matching is by the enum's index field, not by identity.
        if (collectionEnum.index == CollectionEnum.AppreciationVideoCollection.index) {
            return "Appreciate";
        }
        if (collectionEnum.index == CollectionEnum.ExploringVideoCollection.index) {
            return "Explore";
        }
        if (collectionEnum.index == CollectionEnum.GameVideoCollection.index) {
            return "Game";
        }
        if (collectionEnum.index == CollectionEnum.CreatingVideoCollection.index) {
            return "Create";
        }
        return "";
    }

    private String getBuryPageName(CollectionEnum collectionEnum) {
        if (collectionEnum.index == CollectionEnum.AppreciationVideoCollection.index) {
            return "ClassicAppreciate";
        }
        if (collectionEnum.index == CollectionEnum.ExploringVideoCollection.index) {
            return "ClassicExplore";
        }
        if (collectionEnum.index == CollectionEnum.GameVideoCollection.index) {
            return "ClassicGame";
        }
        if (collectionEnum.index == CollectionEnum.CreatingVideoCollection.index) {
            return "ClassicCreate";
        }
        return "";
    }

    /**
     * Switches a recycled row between the loading view and the normal video content, and always
     * hides the no-more text, since a reused holder may have shown it earlier.
     */
    private void setLoadingState(ViewHolder viewHolder, boolean showLoading) {
        viewHolder.getView(R.id.tv_loading).setVisibility(showLoading ? View.VISIBLE : View.GONE);
        viewHolder.getView(R.id.tv_no_more_data).setVisibility(View.GONE);
        viewHolder.getView(R.id.ll_album).setVisibility(showLoading ? View.GONE : View.VISIBLE);
        viewHolder.getView(R.id.line_local_video).setVisibility(showLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Unbinding views and releasing the loading view happen before the superclass teardown.
        if (null != unbinder) unbinder.unbind();
        if (null != loadingView) loadingView.destroy();
        super.onDestroy();
    }

    @Override
    public void showError(String errMsg, int errCode) {
        // Scrolling of the header container is turned off so the error view stays in place; the
        // error code is handed to the loading view.
        setScrollEnabled(false);
        loadingView.withView(recyclerView).isError(errCode);
    }

    /**
     * 将API服务器返回的数据（按分类显示）改成平坦的列表
     * @param list 按主题分组的数据
     */
    private void buildWrapperList(List<com.cylebex.enlighten.model.classicMusicCollection.List> list) {
        // 清空
        allItems.clear();
        // 合并
        List<WrapperList> result = new ArrayList<>();
        // Each theme group's videos become flat entries that carry the theme name, so two themes
        // of 3 and 2 videos give 5 entries in theme order and totalCount 5.
        for (com.cylebex.enlighten.model.classicMusicCollection.List apiList : list) {
            for (ClassicMusicCollectionInfo.List data : apiList.getList()) {
                WrapperList wrapperList = new WrapperList();
                wrapperList.set_id(data.get_id());

                wrapperList.titleName = apiList.getThemeName();
                wrapperList.setThemeName(apiList.getThemeName());
                wrapperList.setTitle(data.getTitle());
                wrapperList.setCover(data.getCover());
                wrapperList.setDuration(data.getDuration());
                wrapperList.setMd5(data.getMd5());
                wrapperList.setSize(data.getSize());
                wrapperList.setUrl(data.getUrl());

                result.add(wrapperList);
            }
        }
        allItems.addAll(result);
        totalCount = allItems.size();
    }

    /**
     * Example with totalCount 30: the first call copies items 0–13. After a bottom scroll,
     * pageStart becomes 14 and this call copies 14–27. The next call clamps pageEnd from 42 to 30,
     * copies 28–29 and adds the no-more row, leaving 31 displayed entries.
     */
    private void appendNextPage() {
        loadingMore = false;
        pageEnd += pageSize;
        if (pageEnd > totalCount) {
            pageEnd = totalCount;
        }
        for (int i = pageStart; i < pageEnd; i++) {
            displayedItems.add(allItems.get(i));
        }
        if (pageEnd == totalCount) {
            WrapperList noMoreData = new WrapperList();
            noMoreData.set_id(noMoreDataTag);
            displayedItems.add(noMoreData);
        }
        // A size no larger than one page can only come from the first call, so the whole list is
        // refreshed; later calls notify only the range from pageStart, which includes the no-more
        // row when one was added.
        if (displayedItems.size() <= pageSize) {
            // 第一次加载数据
            adapter.notifyDataSetChanged();
        } else {
            // 追加
            adapter.notifyItemRangeInserted(pageStart, displayedItems.size() - pageStart);
        }
    }

    /**
     * 开始请求数据
     */
    @Override
    public void showLoading() {
        loadingView.withView(recyclerView).loading();
    }

    @Override
    public void onCollectionSuccess(ClassicMusicCollectionInfo data) {
        // Closes the dialog held by the base class before the header and list are updated.
        mDialogHelper.dismissDialog();

        showTotalCount(data);

        // Emptiness is judged by the server's total, not by the flattened list; with no data,
        // scrolling is disabled and the empty view is shown.
        if (data == null || data.getTotal() <= 0) {
            setScrollEnabled(false);
            loadingView.withView(recyclerView).isEmpty();
        } else {
            setScrollEnabled(true);
            loadingView.withView(recyclerView).setData();
            buildWrapperList(data.getList());
            appendNextPage();
        }
    }

    private void setScrollEnabled(boolean canScroll) {
        scrollView.setCanScroll(canScroll);
        scrollView.requestLayout();
    }

    private void showTotalCount(ClassicMusicCollectionInfo data) {
        if (null != data) {
            tvMusicCount.setText("共 " + data.getTotal() + " 首");
        }
    }

    /**
     * Assumes the load-more row is still the last entry, which holds because nothing else is
     * appended while loadingMore is set.
     */
    private void removeLoadMoreItem() {
        displayedItems.remove(displayedItems.size() - 1);
        adapter.notifyItemRemoved(displayedItems.size());
    }

    private void addLoadMoreItem() {
        WrapperList loadMoreItem = new WrapperList();
        loadMoreItem.set_id(loadMoreTag);
        displayedItems.add(loadMoreItem);
        adapter.notifyItemInserted(displayedItems.size() - 1);
    }

    private boolean isAtBottom() {
        // At the bottom when the visible extent plus the scrolled offset reaches the full content
        // range; a list shorter than its viewport already counts as at the bottom.
        return recyclerView != null && (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()) >= recyclerView.computeVerticalScrollRange();
    }

    private void loadMoreIfNeeded() {
        // The no-more row counts toward the size, so once it is added the size exceeds totalCount
        // and no further loading starts.
        if (displayedItems.size() >= totalCount) return;
        if (loadingMore) return;
        loadingMore = true;
        addLoadMoreItem();
        // The next page starts where the previous one ended.
        pageStart = pageEnd;
        // The short delay keeps the loading row visible before it is replaced; removal must come
        // before appendNextPage so pageStart again points just past the last real item.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeLoadMoreItem();
                appendNextPage();
            }
        }, 200);
    }

    public class VideoListAdapter extends CommonAdapter {

        public VideoListAdapter(Context context, int layoutId, List<WrapperList> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, Object o, int position) {
            bindItem(holder, (WrapperList) o, position);
        }

        protected void bindItem(ViewHolder viewHolder, WrapperList data, int position) {

            if (null == data) return;
            // A placeholder has only its id set, so any row with an id and every content field
            // empty is treated as a marker and is not bound as a video.
            if (!TextUtils.isEmpty(data.get_id())
                    && TextUtils.isEmpty(data.getCover())
                    && TextUtils.isEmpty(data.getUrl())
                    && TextUtils.isEmpty(data.getSize())
                    && TextUtils.isEmpty(data.getTitle())
                    && TextUtils.isEmpty(data.getDuration())
                    && TextUtils.isEmpty(data.getThemeName())) {
                if (loadMoreTag.equals(data.get_id()))
                    setLoadingState(viewHolder, true);
                if (noMoreDataTag.equals(data.get_id())) {
                    viewHolder.getView(R.id.tv_loading).setVisibility(View.GONE);
                    viewHolder.getView(R.id.tv_no_more_data).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.ll_album).setVisibility(View.GONE);
                    viewHolder.getView(R.id.line_local_video).setVisibility(View.GONE);
                }
                return;
            }

            // Real rows must undo any loading or no-more state left by a recycled placeholder
            // holder.
            setLoadingState(viewHolder, false);

            SimpleDraweeView sdv_album = viewHolder.getView(R.id.sdv_album);
            int itemHeight = ScreenUtils.dp2px(89);
            int itemWidth = ScreenUtils.dp2px(50);
            // The cover is requested at 89 dp height and 50 dp width, converted to pixels.
            FrescoUtils.setImageUrlWithAliyun(sdv_album, data.getCover(), itemHeight, itemWidth);
            viewHolder.setText(R.id.tv_album_name, data.getTitle());

            viewHolder
                    .getView(R.id.ll_album)
                    .setOnClickListener(v -> {
                        // The player gets the whole collection, not just the displayed pages.
                        // displayedItems is always a prefix of allItems with markers only at the
                        // end, so the row position is also this item's index in allItems.
                        List<VideoInfo> runtimeList = new ArrayList<>();
                        for (WrapperList item: allItems) {
                            VideoInfo newItem = toVideoInfo(item);
                            runtimeList.add(newItem);
                        }
                        List<String> keyList = new ArrayList<>(2);
                        List<String> valueList = new ArrayList<>(2);
                        keyList.add("VideoType");
                        keyList.add("LessonName");
                        valueList.add(getVideoTypeName(collectionType));
                        valueList.add(data.getTitle());
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickVideo", keyList, valueList);
                        VideoActivity.start(ClassicMusicVideoListActivity.this, toVideoInfo(data), getBuryPageName(collectionType), new ArrayList<>(runtimeList), false, 4, "Classical", position, null, null);
                    });
        }
    }

    /**
     * 将 WrapperList 转换为 VideoInfo
     */
    private VideoInfo toVideoInfo(WrapperList iListInfo) {
        // Null input gives null; otherwise the fields are copied one to one.
        if (iListInfo == null) return null;

        VideoInfo result = null;
        try {
            result = new VideoInfo();
            result.setName(iListInfo.getTitle());
            result.setVideoCover(iListInfo.getCover());
            result.setVideo264(iListInfo.getUrl());
            result.setThemeName(iListInfo.getThemeName());
            // The tag is the title followed directly by the theme name, with no separator.
            result.setTag(iListInfo.getTitle() + iListInfo.getThemeName());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

}
