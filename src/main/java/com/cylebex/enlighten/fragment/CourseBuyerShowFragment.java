/*
 * Shows buyer-show entries in a two-column staggered grid and loads them in 20-item pages through
 * CourseBuyerShowPresenter. The first page is requested only once. Whichever of getContentView or
 * setUserVisibleHint first finds the fragment both visible and injected sends that request. Later
 * pages are requested by the scroll listener when the grid nears its end. Results arrive in
 * getCourseBuyerShowListSuccess and go to setData, which appends to lists, the same List instance
 * CourseShowAdapter displays, and adds a full-width footer item once a page comes back short. The
 * adapter picks a layout delegate from each item's type and starts GIF previews only while the
 * fragment is visible.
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
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.GuessCommodity;
import com.cylebex.enlighten.model.GuessYouLikeInfo;
import com.cylebex.enlighten.mvp.contract.CourseBuyerShowContract;
import com.cylebex.enlighten.mvp.presenter.CourseBuyerShowPresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.view.LabelTextView;
import com.cylebex.enlighten.view.RoundedCornersTransformation;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 买家秀
 * **/
public class CourseBuyerShowFragment extends BaseFragment implements CourseBuyerShowContract.View {

    /**
     * Filled by CourseBuyerShowFragment_ViewBinding when bound, and set to null again when
     * onDestroy unbinds.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;

    /**
     * setupRecyclerView hands this same instance to the adapter, so entries appended here appear
     * as soon as the adapter is notified. It holds "show" entries, plus a trailing
     * NO_MORE_DATA_TAG footer once a short or empty page has arrived.
     */
    public List<GuessCommodity> lists = new ArrayList<>();
    private CourseShowAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private int loadedCount = 0;
    /**
     * Holds the last value passed to setUserVisibleHint. getContentView reads it for the first
     * request, and BuyingShowViewHolder reads it to choose between GIF and cover.
     */
    private boolean userVisible2 = false;
    /**
     * Type marker for the synthetic footer item; loadNextPage also tests it to stop paging.
     */
    public static final String NO_MORE_DATA_TAG = "no_more_data";
    private final String loadMoreType = "load_more";
    private Unbinder unbinder;
    private View rootView;
    // 两列的瀑布流的分页
    private boolean loading;

    /**
     * Injected in getContentView through the application's component and null before that, which
     * is why setUserVisibleHint checks it.
     */
    @Inject
    CourseBuyerShowPresenter presenter;


    /**
     * The grid and adapter are set up before the presenter is attached, so both exist by the time
     * a response reaches setData.
     */
    @Override
    protected View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_buyer_show, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupRecyclerView();
        setupScrollListener();

        // Injection fills presenter; no request can be made before this line.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        // Covers setUserVisibleHint(true) arriving before the view existed: at that point
        // presenter was still null and the request was skipped, so it is sent here instead.
        if (userVisible2 && !initialLoadRequested) {
            initialLoadRequested = true;
            // The page number comes from the list size, so an empty list asks for page 1.
            presenter.getCourseBuyerShowList(lists.size()/20 + 1);
        }
        return rootView;
    }

    private void setupRecyclerView() {
        adapter = new CourseShowAdapter(getContext(), lists);
        // Two vertical columns. With the item animator removed, inserted pages appear without
        // animation.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setItemAnimator(null);
        mRecycleView.setAdapter(adapter);
    }

    private void setupScrollListener() {
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll callback. The loading flag and the size checks in
                // loadNextPage keep this from sending duplicate requests.
                if (isNearBottom()) {
                    loadNextPage();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image requests are paused while the list moves and resumed once it settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Glide.with(getContext()).pauseRequests();
                }
            }
        });
    }


    private boolean isNearBottom() {
        // The array holds one entry per span, and only the first column's entry is used.
        int[] lastVisibleItemPositions = layoutManager.findLastCompletelyVisibleItemPositions(null);
        int lastVisibleItemPosition = lastVisibleItemPositions[0];
        int totalItemCount = layoutManager.getItemCount();
        int loadThreshold = 5;
        // True when that position is within 5 of the end: with 40 items, from position 35 on. An
        // empty list gives -1 >= -5, which is true, but loadNextPage then does nothing because
        // lists is empty.
        return lastVisibleItemPosition >= totalItemCount - loadThreshold;
    }

    private void loadNextPage() {
        if (lists.size() > 0) {
            // 每次请求 20 条数据，数量是 20 的倍数时才可能还有更多数据
            if (lists.size() % 20 == 0 && !NO_MORE_DATA_TAG.equals(lists.get(lists.size() - 1).type)) {
                // loading stays true until setData or the failure callback clears it, so scrolling
                // keeps only one page request in flight.
                if (loading) return;
                loading = true;
                // With 40 items, this asks for page 3.
                presenter.getCourseBuyerShowList(lists.size()/20 + 1);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets mRecycleView back to null through the view binding.
        if (unbinder != null)
            unbinder.unbind();
    }

    public View getScrollView() {
        return mRecycleView;
    }

    @Override
    protected String getPageName() {
        // Also used as the page name for the click event logged in BuyingShowViewHolder.
        return "Course";
    }
    /**
     * Appends a page and notifies only the inserted range, starting at position, the count before
     * appending. For example, with 20 items and a page of 12, the 12 entries and a footer are
     * added and the range (20, 13) is notified. A page of 20 notifies (20, 20) with no footer. An
     * empty page adds only the footer at its own index. The range length uses
     * guessYouLikeInfo.count rather than the size of data, plus one for a footer.
     */
    public void setData(GuessYouLikeInfo guessYouLikeInfo) {
        int position = adapter.getItemCount();
        mRecycleView.setAnimation(null);
        lists.addAll(guessYouLikeInfo.data);
        loadedCount = lists.size();
        if (guessYouLikeInfo.count > 0) {
            int count = 1;
            // 不足 20 条说明没有更多数据，追加底部提示 item
            if (guessYouLikeInfo.count < 20) {
                GuessCommodity loadMore = new GuessCommodity();
                loadMore.type = NO_MORE_DATA_TAG;
                lists.add(loadMore);
            } else {
                count = 0;
            }

            adapter.notifyItemRangeInserted(position, guessYouLikeInfo.count + count);
        } else {
            GuessCommodity noMore = new GuessCommodity();
            noMore.type = NO_MORE_DATA_TAG;
            lists.add(noMore);
            adapter.notifyItemInserted(lists.size() - 1);
        }
        // Cleared last, which lets loadNextPage request the next page.
        loading = false;
    }

    @Override
    public void getCourseBuyerShowListSuccess(GuessYouLikeInfo guessYouLikeInfo) {
        setData(guessYouLikeInfo);
    }

    @Override
    public void getCourseBuyerShowListFailed(String msg) {
        // Only the flag is reset and lists is unchanged, so the next near-bottom scroll asks for
        // the same page again.
        loading = false;
    }

    /**
     * Makes sure the first page is requested only once, even though both getContentView and
     * setUserVisibleHint can trigger it.
     */
    boolean initialLoadRequested = false;
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        this.userVisible2 = visible;
        // Before getContentView injects the presenter nothing can be requested, but userVisible2
        // has already been recorded for that method to use.
        if (presenter == null) return;
        if (this.userVisible2 && !initialLoadRequested) {
            initialLoadRequested = true;
            presenter.getCourseBuyerShowList(lists.size()/20 + 1);
        } else if (this.userVisible2) {
            // Reruns convert for every bound row, not only rows with GIFs.
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Multi-type adapter over lists. Each item is drawn by the delegate whose isForViewType
     * matches its type.
     */
    public class CourseShowAdapter extends MultiItemTypeAdapter<GuessCommodity> {

        /**
         * Pixel width of one column, also used as the height of the square image.
         */
        private int itemSize;
        private RequestOptions imageOptions;

        public CourseShowAdapter(Context mContext, List<GuessCommodity> list) {
            super(mContext, list);
            addItemDelegates();
            this.mContext = mContext;
            // The two columns share the screen width minus 40 dp. For example, on a 1080 px screen
            // where 40 dp is 120 px, each column is 480 px.
            itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(40)) / 2;

            // Shared by cover and GIF loads. The image is scaled to an itemSize square,
            // center-cropped, then given rounded top corners. RESOURCE caching stores the
            // transformed result on disk.
            imageOptions = new RequestOptions();
            imageOptions.override(itemSize, itemSize)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(8), 0, RoundedCornersTransformation.CornerType.TOP)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }

        /**
         * The three isForViewType checks don't overlap: "show" goes to BuyingShowViewHolder, the
         * footer goes to NoMoreDataHolder, and any other type except loadMoreType goes to
         * EmptyViewHolder.
         */
        private void addItemDelegates() {
            addItemViewDelegate(new BuyingShowViewHolder());
            addItemViewDelegate(new NoMoreDataHolder());
            addItemViewDelegate(new EmptyViewHolder());
        }


        /**
         * Uses the same options as the cover, so the GIF fills the same rounded square.
         */
        private void loadGif(Context mContext, ImageView imgView, String url) {
            Glide.with(mContext)
                    .load_4(url)
                    .apply(imageOptions)
                    .into(imgView);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // The layout position can be -1 or stale, hence the bounds check before indexing
            // mDatas.
            int position = holder.getLayoutPosition();
            if (position >= 0 && position < mDatas.size()) {
                GuessCommodity item = mDatas.get(position);
                if (NO_MORE_DATA_TAG.equals(item.type) || loadMoreType.equals(item.type)) {
                    // Footer rows are stretched across both columns. The cast holds only because
                    // the RecyclerView uses a StaggeredGridLayoutManager.
                    StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                    lp.setFullSpan(true);
                }
            }
        }

        /**
         * Static loading row for loadMoreType items; convert binds nothing.
         */
        public class LoadingMoreDataHolder implements ItemViewDelegate<GuessCommodity> {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_rv_loading_more_data;
            }

            @Override
            public boolean isForViewType(GuessCommodity item, int position) {
                return TextUtils.equals(item.type, loadMoreType);
            }

            @Override
            public void convert(ViewHolder holder, final GuessCommodity commodity, int position) {

            }
        }
        /**
         * Footer row shown after the last page; its layout is static, so convert binds nothing.
         */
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
            public void convert(ViewHolder holder, final GuessCommodity commodity, int position) {

            }
        }

        /**
         * Fallback layout, so items with an unrecognised or null type still get a view, since
         * TextUtils.equals treats null as unequal.
         */
        public class EmptyViewHolder implements ItemViewDelegate<GuessCommodity> {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_rv_empty;
            }

            @Override
            public boolean isForViewType(GuessCommodity item, int position) {
                return !(TextUtils.equals("show", item.type) || TextUtils.equals(loadMoreType, item.type) || TextUtils.equals(NO_MORE_DATA_TAG, item.type));
            }

            @Override
            public void convert(ViewHolder holder, final GuessCommodity commodity, int position) {

            }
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
                    ImageView commodityImg = (ImageView) holder.getView(R.id.commodity_img);
                    // The image size is set on every bind because holders are recycled.
                    RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) commodityImg.getLayoutParams();
                    imgLp.width = itemSize;
                    imgLp.height = itemSize;
                    commodityImg.setLayoutParams(imgLp);
                    commodityImg.setBackgroundResource(R.drawable.bg_round_8);
                    commodityImg.setScaleType(ImageView.ScaleType.FIT_XY);

                    IconFontTextView ivVideo = holder.getView(R.id.iv_video);
                    // Visibility is set both ways so a recycled holder doesn't keep the previous
                    // item's badge.
                    ivVideo.setVisibility(commodity.hasVideo ? View.VISIBLE : View.GONE);

                    // In this branch the cover is loaded even when it is empty, unlike the branch
                    // for a non-visible GIF below.
                    if (commodity.gifPreview == null || (!TextUtils.equals("gif", commodity.gifPreview.type) || TextUtils.isEmpty(commodity.gifPreview.url))) {
                        Glide.with((Context) mContext)
                                .load_4(commodity.cover)
                                .apply(imageOptions)
                                .into(commodityImg);
                    } else {
                        // GIFs load only while the fragment is visible, with the static cover shown
                        // until then; setUserVisibleHint rebinds later to start them.
                        if (userVisible2) {
                            loadGif(mContext, commodityImg, commodity.gifPreview.url);
                        } else if (!TextUtils.isEmpty(commodity.cover)) {
                            Glide.with((Context) mContext)
                                    .load_4(commodity.cover)
                                    .apply(imageOptions)
                                    .into(commodityImg);
                        }
                    }
                    LabelTextView productName = (LabelTextView) holder.getView(R.id.tv_commodity_name);
                    // A single-entry label list built from tagAhead.
                    List<String> tags = new ArrayList<>();
                    tags.add(commodity.tagAhead);
                    productName.setContentAndLabels(commodity.title, tags);

                    holder.setText(R.id.tv_user_name, commodity.nickName);
                    // Converted to a String to match setText.
                    holder.setText(R.id.tv_like_num, String.valueOf(commodity.vote));
                    int size = ScreenUtils.dp2px(15);
                    // Requests the avatar as a 15 dp square.
                    FrescoUtils.setImageUrl((SimpleDraweeView) holder.getView(R.id.iv_head), commodity.avatar, size, size);

                    // Replaces the listener left by the holder's previous item, so a click always
                    // uses the commodity bound here.
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The event is logged before navigation, under the page name "Course".
                            BuryDataManager.getInstance().eventUb(getPageName(), "ClickShow", "Number", commodity.showAlias);
                            // The suffix is joined with "&", so url must already carry a query
                            // string.
                            SchemeJumpUtil.dealSchemeJump(mContext, commodity.url + "&from=MCShow");
                        }
                    });

                }

            }
        }

    }
}
