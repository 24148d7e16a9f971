/*
 * Shows items in a two-column staggered grid and loads them one page at a time. A scroll listener
 * asks the host, through OnLoadMoreListener, for the current page once the user nears the end. The
 * host passes the results back to addBuyershowData, which appends them, updates the paging state
 * and adds an end marker when paging stops. The loading flag is set when a request goes out and
 * cleared when data arrives, so no second request is sent in between.
 */
package com.cylebex.enlighten.fragment.courses.sticko;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drakeet.multitype.MultiTypeAdapter;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.GuessCommodity;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.itemview.buyershow.BuyershowItemDecoration;
import com.cylebex.enlighten.itemview.buyershow.BuyershowItemViewBinder;
import com.cylebex.enlighten.itemview.buyershow.NoMoreData;
import com.cylebex.enlighten.itemview.buyershow.NoMoreItemViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 晒单列表页面
 */
public class StickoCourseShowListFragment extends BaseFragment {

    public View contentView;
    public Unbinder unbinder;

    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;

    /**
     * The adapter is built over this list: commodity items, then at most one NoMoreData marker at
     * the end.
     */
    public List<Object> lists = new ArrayList<>();
    public MultiTypeAdapter adapter;
    /**
     * Makes the full refresh in setUserVisibleHint happen once, the first time the page is visible
     * after the adapter exists.
     */
    public boolean hasLoaded = false;

    /**
     * Page to request next; starts at 1 and advances only when a full page of 20 arrives.
     */
    public int page = 1 ;
    public boolean hasMore = true;
    /**
     * True from the time a request is sent until addBuyershowData runs; during that time the
     * scroll listener sends nothing new.
     */
    public boolean loading = false;
    /**
     * Total items received over all pages; when it is zero the end marker is skipped.
     */
    public int loadedCount = 0;
    public StickoCourseShowListFragment.OnLoadMoreListener loadMoreListener;

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_sticko_course_show_list, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        // The adapter and layout manager are set first because the scroll listener casts the
        // layout manager.
        setupRecyclerView();
        addLoadMoreScrollListener();
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public final void setupRecyclerView() {
        adapter = new MultiTypeAdapter(lists);
        adapter.register(GuessCommodity.class, new BuyershowItemViewBinder("StickoShow"));
        adapter.register(NoMoreData.class, new NoMoreItemViewBinder());

        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // With no item animator, appended pages appear without animation.
        mRecycleView.setItemAnimator(null);
        mRecycleView.setItemViewCacheSize(20);
        mRecycleView.addItemDecoration(new BuyershowItemDecoration());
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!hasLoaded && null != adapter){
                adapter.notifyDataSetChanged();
                hasLoaded = true;
            }
        }
    }

    @Override
    public String getPageName() {
        return "Sticko";
    }

    public View getScrollView() {
        return mRecycleView;
    }

    /**
     * 添加一个滚动下拉监听。
     * 如果还能进行加载并且已经到了离最后一个item还有五个item的时候进行数据加载
     */
    public final void addLoadMoreScrollListener() {
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    // Passing null lets the layout manager allocate an array with one last-visible
                    // position per column; only column 0 is compared below.
                    int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);
                    int totalItemCount = layoutManager.getItemCount();

                    if (hasMore && !loading) {
                        // Fires within five items of the end: with 40 items, the request goes out
                        // once column 0's last visible position reaches 35.
                        if (lastPositions[0] >= totalItemCount - 1 - 4 && null != loadMoreListener) {
                            loadMoreListener.onLoadMore(null, page);
                            loading = true;
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Host callback for page requests; until one is set, scrolling requests nothing.
     */
    public void setOnLoadMoreListener(StickoCourseShowListFragment.OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Appends one page and clears loading. A page of 20 or more items advances page. A shorter
     * page ends paging and adds the end marker unless nothing was ever loaded. Example: pages of
     * 20 and then 7 items leave page at 2, hasMore false, and 27 items plus the marker.
     */
    public void addBuyershowData(GuessYouLikeInfo guessYouLikeInfo) {
        this.loading = false;
        // Count taken before appending, so the insert notification below covers exactly the new
        // items plus any marker.
        int totalCount = adapter.getItemCount();

        this.loadedCount += guessYouLikeInfo.data.size();
        if (guessYouLikeInfo.data.size() < 20) {
            this.hasMore = false;
        } else {
            this.hasMore = true;
            this.page = this.page + 1;
        }

        lists.addAll(guessYouLikeInfo.data);
        if (!hasMore && loadedCount > 0) {
            lists.add(new NoMoreData());
        }

        int oldCount = totalCount;
        adapter.notifyItemRangeInserted(oldCount, lists.size() - oldCount);
    }

    /**
     * 滚动到接近底部时自动加载数据的回调
     */
    public interface OnLoadMoreListener {

        /**
         * 滚动到接近底部，请求加载下一页
         *
         * @param msg  附加信息，目前传入null
         * @param page 要加载的页码
         */
        void onLoadMore(String msg, int page);

    }

}
