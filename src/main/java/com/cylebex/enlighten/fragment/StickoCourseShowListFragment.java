/*
 * Shows a paged, two-column staggered grid of show items, drawing each row by its type string.
 * Scrolling to the bottom calls loadMore: while fewer than totalCount rows are held, it appends a
 * loading row, posts a MessageEvent on the EventBus and waits with loadingMore set. Each page
 * handed to setData replaces the list on page 1 or is appended to it, and it advances the counters
 * and the page number. When all items are in, setData adds a no-more-data row, preceded by a
 * placeholder row when the total is odd. The adapter renders from the same list through four
 * delegates and stretches the loading and no-more rows across both columns.
 */
package com.cylebex.enlighten.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.GuessCommodity;
import com.cylebex.enlighten.model.GuessYouLikeInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.FullyStaggeredGridLayoutManager;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.view.LabelTextView;
import com.cylebex.enlighten.view.RoundedCornersTransformation;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StickoCourseShowListFragment extends BaseFragment {

    public static final String NO_MORE_DATA_TAG = "no_more_data";
    private final String loadMoreTag = "load_more";
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    private Unbinder unbinder;
    private View rootView;
    private StickoCourseShowAdapter adapter;
    /**
     * Rows the adapter renders, real items plus marker rows. Every change here is followed by a
     * notify call on the adapter.
     */
    public List<GuessCommodity> lists = new ArrayList<>();
    /**
     * Page to be delivered next. Page 1 makes setData discard the existing rows, and the number
     * advances after each non-empty page.
     */
    public int mShowCurrentPage = 1;

    private int previousLoadCount = 0;
    /**
     * Items counted as loaded, at 20 per page and capped at totalCount.
     */
    private int loadedCount = 0;
    /**
     * Total item count reported with the latest page; loadMore stops once lists holds this many
     * rows.
     */
    private int totalCount = 0;

    private FullyStaggeredGridLayoutManager layoutManager;

    /**
     * Copy of the visibility hint; gif previews load only while it is true.
     */
    private boolean visibleToUser = false;

    private boolean loadingMore = false;

    public StickoCourseShowListFragment() {
    }

    @Override
    protected View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sticko_course_show_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupRecyclerView();
        addScrollListener();
        return rootView;
    }

    private void setupRecyclerView() {
        // The adapter is built over lists itself, so rows added or removed here are what it shows
        // after a notify.
        adapter = new StickoCourseShowAdapter(getContext(), lists);

        // Two vertical columns. GAP_HANDLING_NONE keeps items from being moved between columns to
        // close gaps.
        layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        layoutManager.setAutoMeasureEnabled(false);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setItemAnimator(null);
        mRecycleView.setItemViewCacheSize(20);
        mRecycleView.setAdapter(adapter);
    }

    private void addScrollListener() {
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled keeps firing while the user stays at the bottom; the loadingMore flag
                // in loadMore stops repeat requests.
                if (isAtBottom()) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image loads are paused while the list moves and resumed once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Glide.with(getContext()).pauseRequests();
                }
            }
        });
    }

    private boolean isAtBottom() {
        // The bottom is reached when the visible extent plus the scroll offset covers the whole
        // range, e.g. 1000 + 2000 >= 3000.
        if (mRecycleView != null && mRecycleView.computeVerticalScrollExtent() + mRecycleView.computeVerticalScrollOffset() >= mRecycleView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    private void loadMore() {
        // The size includes marker rows, so once the final page and its end rows are in, the size
        // reaches totalCount and further bottom scrolls do nothing.
        if (lists.size() < (totalCount)) {
            // Prevents another request while the user stays at the bottom. The flag is cleared
            // when setData receives a page.
            if (loadingMore) {
                return;
            }
            loadingMore = true;
            addLoadingItem();
            previousLoadCount = loadedCount;
            // The fragment sends no request itself; the loading row and the flag stay until
            // setData is called.
            EventBus.getDefault().post(new MessageEvent(45));
        }
    }

    /**
     * The row is added to lists at once, but the insert notification and the scroll are posted, so
     * they run after the current scroll callback returns. Scrolling to the new last position
     * brings the loading row into view.
     */
    private void addLoadingItem() {
        GuessCommodity commodity = new GuessCommodity();
        commodity.type = loadMoreTag;
        lists.add(commodity);
        mRecycleView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemInserted(lists.size() - 1);
                mRecycleView.scrollToPosition(lists.size() - 1);
            }
        });
    }

    /**
     * Removes the last row only when it is the loading marker, and notifies nothing, so the caller
     * must notify the adapter.
     */
    private void removeLoadingItem() {
        if (lists.size() > 0) {
            GuessCommodity commodity = lists.get(lists.size() - 1);
            if (commodity != null) {
                if (TextUtils.equals(commodity.type, loadMoreTag)) {
                    lists.remove(lists.size() - 1);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public View getScrollView() {
        return mRecycleView;
    }

    public void setData(GuessYouLikeInfo guessYouLikeInfo) {
        // A null or empty page drops the loading row and clears loadingMore, then returns.
        if (guessYouLikeInfo == null || guessYouLikeInfo.data == null || guessYouLikeInfo.data.size() <= 0) {
            removeLoadingItem();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loadingMore = false;
            return;
        }

        // oldSize is taken before the loading row is removed, so the removal range below also
        // covers that row. Example: 40 items plus a loading row give oldSize 41 and startPosition
        // 40; a page of 20 makes 60 rows, notified as 1 removed and 20 inserted at position 40.
        int oldSize = lists.size();
        removeLoadingItem();

        // The count from the latest page overrides any earlier total.
        totalCount = guessYouLikeInfo.count;

        // Page 1 discards the old rows, so startPosition is 0.
        if (mShowCurrentPage == 1) {
            lists.clear();
        }
        int startPosition = lists.size();
        mRecycleView.setAnimation(null);
        lists.addAll(guessYouLikeInfo.data);
        previousLoadCount = loadedCount;
        // Advances by a fixed 20 whatever the page held. With totalCount 45 it goes 20, 40, then
        // 60, which is capped to 45, and the end rows are added.
        loadedCount += 20;

        // Measured before the markers are added. Lists of up to 20 items get a full refresh;
        // larger lists are notified as range removals and insertions instead.
        int addedCount = lists.size();
        if (loadedCount >= totalCount) {
            loadedCount = totalCount;

            // With an odd total, the last real item sits alone in its row. The placeholder, drawn
            // empty by EmptyViewHolder, fills the other column before the full-span end row; 41
            // items become 41 rows plus a placeholder and a no-more row.
            if (totalCount % 2 != 0) {
                GuessCommodity commodity = new GuessCommodity();
                commodity.type = "placeHolder";
                lists.add(commodity);
            }

            GuessCommodity commodity = new GuessCommodity();
            commodity.type = NO_MORE_DATA_TAG;
            lists.add(commodity);
        }
        if (addedCount <= 20) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeRemoved(startPosition, oldSize - startPosition);
            adapter.notifyItemRangeInserted(startPosition, lists.size() - startPosition);
        }
        // Only pages with data advance the page number; empty pages return earlier and leave it
        // unchanged.
        mShowCurrentPage++;

        loadingMore = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Gif rows bound from now on load the animation only while this is true.
        visibleToUser = isVisibleToUser;
        // 首次可见时刷新一次列表
        if (isVisibleToUser && !dataShown && adapter != null) {
            adapter.notifyDataSetChanged();
            dataShown = true;
        }
    }

    /**
     * Set on the first visible hint that finds an adapter, so that refresh happens once per
     * fragment instance.
     */
    private boolean dataShown = false;

    @Override
    protected String getPageName() {
        //页面名称
        return "Sticko";
    }

    /**
     * Draws each row of the fragment's lists with one of the four delegates registered below,
     * chosen through their isForViewType checks.
     */
    public class StickoCourseShowAdapter extends MultiItemTypeAdapter<GuessCommodity> {

        private RequestOptions requestOptions;
        private int itemSize;

        public StickoCourseShowAdapter(Context mContext, List<GuessCommodity> list) {
            super(mContext, list);
            registerDelegates();
            this.mContext = mContext;
            // Square cell side: half of the screen width after 40 dp of margins, e.g. (1080 − 120)
            // / 2 = 480 px on a 3x screen.
            this.itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(40)) / 2;
            requestOptions = new RequestOptions();
            requestOptions = requestOptions.override(itemSize, itemSize);
            // Images are resized to the cell, center-cropped, then given 8 dp rounded top corners;
            // DiskCacheStrategy.RESOURCE caches that transformed result on disk.
            requestOptions = requestOptions.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(8), 0, RoundedCornersTransformation.CornerType.TOP)));
            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }

        /**
         * The first three predicates match distinct type strings, and EmptyViewHolder takes every
         * type they reject, so each row, placeholders included, matches exactly one delegate.
         */
        private void registerDelegates() {
            addItemViewDelegate(new BuyingShowViewHolder());
            addItemViewDelegate(new LoadingMoreDataHolder());
            addItemViewDelegate(new NoMoreDataHolder());
            addItemViewDelegate(new EmptyViewHolder());
        }

        public class BuyingShowViewHolder implements ItemViewDelegate<GuessCommodity> {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_rv_so_show;
            }

            @Override
            public boolean isForViewType(GuessCommodity item, int position) {
                return TextUtils.equals("show", item.type);
            }

            @Override
            public void convert(ViewHolder holder, final GuessCommodity commodity, int position) {
                if (commodity != null) {
                    // The image view is set to the same square itemSize that requestOptions loads
                    // into.
                    ImageView commodityIv = (ImageView) holder.getView(R.id.commodity_img);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) commodityIv.getLayoutParams();
                    layoutParams.width = itemSize;
                    layoutParams.height = itemSize;
                    commodityIv.setLayoutParams(layoutParams);
                    commodityIv.setBackgroundResource(R.drawable.bg_round_8);
                    commodityIv.setScaleType(ImageView.ScaleType.FIT_XY);

                    IconFontTextView tvVideo = (IconFontTextView) holder.getView(R.id.iv_video);
                    tvVideo.setVisibility(commodity.hasVideo ? View.VISIBLE : View.GONE);
                    // A gif item bound while the fragment is hidden shows its static cover. The
                    // rebind on first visibility loads the gif.
                    if (commodity.gifPreview != null && TextUtils.equals("gif", commodity.gifPreview.type) && !TextUtils.isEmpty(commodity.gifPreview.url)) {
                        if (visibleToUser) {
                            loadGif(mContext, commodityIv, commodity.gifPreview.url);
                        } else if (!TextUtils.isEmpty(commodity.cover)) {
                            Glide.with(mContext).load(commodity.cover).apply(requestOptions).into(commodityIv);
                        }
                    } else {
                        Glide.with(mContext).load(commodity.cover).apply(requestOptions).into(commodityIv);
                    }

                    LabelTextView labelTextView = (LabelTextView) holder.getView(R.id.tv_commodity_name);
                    List<String> labels = new ArrayList<>();
                    // The title is shown with one label taken from tagAhead.
                    labels.add(commodity.tagAhead);
                    labelTextView.setContentAndLabels(commodity.title, labels);
                    holder.setText(R.id.tv_user_name, commodity.nickName);
                    holder.setText(R.id.tv_like_num, String.valueOf(commodity.vote));
                    SimpleDraweeView headerSdv = (SimpleDraweeView) holder.getView(R.id.iv_head);
                    int headSize = ScreenUtils.dp2px(15);
                    FrescoUtils.setImageUrl(headerSdv, commodity.avatar, headSize, headSize);

                    //点击跳转详情
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //晒单点击埋点
                            BuryDataManager.getInstance().eventUb(getPageName(), "ClickShow", "Number", commodity.showAlias);
                            // The source parameter is joined with &, so it extends a url that
                            // already carries a query part.
                            SchemeJumpUtil.dealSchemeJump(mContext, commodity.url + "&from=" + "StickoShow");
                        }
                    });
                }
            }
        }

        /**
         * Uses the same request options as covers, so gifs get the same size, crop and rounded
         * corners.
         */
        private void loadGif(Context context, ImageView gifView, String gifUrl) {
            Glide.with(context)
                    .load(gifUrl)
                    .apply(requestOptions)
                    .into(gifView);
        }

        public class EmptyViewHolder implements ItemViewDelegate<GuessCommodity> {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_rv_empty;
            }

            @Override
            public boolean isForViewType(GuessCommodity item, int position) {
                // Catches every type the other delegates reject, placeHolder rows among them, and
                // binds nothing for it.
                return !(TextUtils.equals("show", item.type) || TextUtils.equals(loadMoreTag, item.type) || TextUtils.equals(NO_MORE_DATA_TAG, item.type));
            }

            @Override
            public void convert(ViewHolder holder, GuessCommodity s, int position) {

            }
        }

        public class LoadingMoreDataHolder implements ItemViewDelegate<GuessCommodity> {


            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_rv_loading_more_data;
            }

            @Override
            public boolean isForViewType(GuessCommodity item, int position) {
                return TextUtils.equals(item.type, loadMoreTag);
            }

            @Override
            public void convert(ViewHolder holder, GuessCommodity s, int position) {

            }
        }

        public class NoMoreDataHolder implements ItemViewDelegate<GuessCommodity> {


            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_rv_no_more_data;
            }

            @Override
            public boolean isForViewType(GuessCommodity item, int position) {
                return TextUtils.equals(item.type, NO_MORE_DATA_TAG);
            }

            @Override
            public void convert(ViewHolder holder, GuessCommodity s, int position) {

            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            int position = holder.getLayoutPosition();
            // Skips holders that have no position or whose position lies outside the current list.
            if (position >= 0 && position < mDatas.size()) {
                GuessCommodity commodity = mDatas.get(position);
                // Loading and no-more rows span both columns; show and placeholder rows keep a
                // single column.
                if (TextUtils.equals(NO_MORE_DATA_TAG, commodity.type) || TextUtils.equals(loadMoreTag, commodity.type)) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                            holder.itemView.getLayoutParams();
                    layoutParams.setFullSpan(true);
                }
            }
        }
    }
}
