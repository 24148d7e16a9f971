/*
 * Shows buyer-show items from CourseBuyerShowPresenter in a two-column staggered grid, fetched in
 * pages of 20 numbered from 1. getContentView binds the views, builds the adapter over the shared
 * lists field, and injects and attaches the presenter. If the fragment is already visible it sends
 * the first request there; otherwise setUserVisibleHint sends it, and firstRequestSent stops both
 * paths from firing. Scrolling near the bottom calls loadMore for the next page. The presenter
 * answers through getCourseBuyerShowListSuccess, which appends via setData, or
 * getCourseBuyerShowListFailed, and loadingMore blocks overlapping requests meanwhile. GIF
 * previews load only while the fragment is visible.
 */
package com.cylebex.enlighten.fragment.courses.lesson;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.GuessCommodity;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.mvp.contract.CourseBuyerShowContract;
import com.cylebex.enlighten.mvp.presenter.CourseBuyerShowPresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.view.LabelTextView;
import com.cylebex.enlighten.view.RoundedCornersTransformation;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CourseBuyerShowFragment extends BaseFragment implements CourseBuyerShowContract.View{

    @Inject
    public CourseBuyerShowPresenter presenter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;

    public Unbinder unbinder;
    /**
     * Backing list shared with the adapter. setData appends pages and no-more-data marker items to
     * it, and page numbers are computed from its size.
     */
    public List<GuessCommodity> lists = new ArrayList<>();
    public CourseShowAdapter adapter;
    public View rootView2;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Type values for marker items. onViewAttachedToWindow stretches items of either type across
     * both columns.
     */
    public static final String NO_MORE_DATA_TAG = "no_more_data";
    public final String loadMoreType = "load_more";
    public int dataSize = 0;
    /**
     * Holds the last setUserVisibleHint value. It decides whether getContentView sends the first
     * request and whether convert loads a GIF or the static cover.
     */
    public boolean userVisible = false;
    /**
     * Set by loadMore when a page request goes out and cleared by setData or the failure callback,
     * so scroll events in between do not request the same page again.
     */
    public boolean loadingMore = false;

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView2 = inflater.inflate(R.layout.fragment_buyer_show, container, false);
        unbinder = ButterKnife.bind(this, rootView2);
        adapter = new CourseShowAdapter(getContext(), lists);
        // Two vertical columns; isNearBottom reads item positions from this manager.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setItemAnimator(null);
        mRecycleView.setAdapter(adapter);
        setupScrollListener();
        // presenter is only set by this injection, so it must come before attachView and the first
        // request.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        // This covers the fragment becoming visible before its view existed. setUserVisibleHint
        // then found presenter null and returned, so the first page is requested here: an empty
        // list gives 0 / 20 + 1 = 1.
        if (userVisible && !firstRequestSent) {
            firstRequestSent = true;
            presenter.getCourseBuyerShowList(lists.size() / 20 + 1);
        }
        return rootView2;
    }

    /**
     * 滚动监听：
     * 1. 底部：加载更多
     * 2. 停止滚动时恢复图片加载，滚动时暂停
     */
    public final void setupScrollListener() {
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // onScrolled fires on every small scroll step, so loadMore's own checks keep this
                // from sending more than one request per page.
                if (isNearBottom()) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests are paused while the list is moving and resumed once it settles,
                // so images for items flung past are held back.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Glide.with(getContext()).pauseRequests();
                }
            }
        });
    }

    /**
     * 判断是否接近底部（剩余 5 条内容时）
     */
    public final boolean isNearBottom() {
        // Passing null lets the manager allocate one entry per span (two here), but only the first
        // column's position is compared. If no item in that column is fully visible, the entry is
        // RecyclerView.NO_POSITION, -1.
        int[] lastVisibleItemPositions = layoutManager.findLastCompletelyVisibleItemPositions(null);
        int totalItemCount = layoutManager.getItemCount();
        int threshold = 5;
        // Example: with 40 items the threshold is 35, so this is true once position 35 or later is
        // fully visible in the first column.
        return lastVisibleItemPositions[0] >= totalItemCount - threshold;
    }

    /**
     * 触发加载更多
     */
    public final void loadMore() {
        // A page is requested only when the list size is a positive multiple of 20. An empty list,
        // or a size such as 35, returns without a request.
        if (lists.size() <= 0 || lists.size() % 20 != 0) {
            return;
        }
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // Example: 40 items gives page 40 / 20 + 1 = 3.
        int page = lists.size() / 20 + 1;
        presenter.getCourseBuyerShowList(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is only set in getContentView, so this guard covers a fragment destroyed before
        // its view was created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Picks each item's layout from its type field, using square covers of a fixed column width.
     */
    public class CourseShowAdapter extends MultiItemTypeAdapter<GuessCommodity> {

        public int itemWidth;
        public RequestOptions requestOptions;

        public CourseShowAdapter(Context mContext, List<GuessCommodity> datas) {
            super(mContext, datas);
            // BuyingShowViewHolder takes "show", NoMoreDataHolder takes the no-more-data marker,
            // and EmptyViewHolder takes any type except those two and loadMoreType.
            addItemViewDelegate(new BuyingShowViewHolder());
            addItemViewDelegate(new NoMoreDataHolder());
            addItemViewDelegate(new EmptyViewHolder());
            this.mContext = mContext;
            // Column width is the screen width less 40 dp, halved. Example: 1080 px at 3x density
            // gives (1080 - 120) / 2 = 480 px.
            itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(20f + 20f)) / 2;
            //原生Glide设置
            requestOptions = new RequestOptions();
            // Every cover and GIF is sized to an itemWidth square, center-cropped, then given 8 dp
            // rounded top corners. RESOURCE puts the transformed result in the disk cache.
            requestOptions.override(itemWidth, itemWidth)
                    .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0, RoundedCornersTransformation.CornerType.TOP)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            //瀑布流使用
            int position = holder.getLayoutPosition();
            // Marker items get the whole row across both columns. The bounds check skips holders
            // whose layout position lies outside the data, such as -1.
            if (position >= 0 && position < mDatas.size()){
                GuessCommodity bean = mDatas.get(position);
                if (NO_MORE_DATA_TAG.equals(bean.type) || loadMoreType.equals(bean.type)){
                    StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                    lp.setFullSpan(true);
                }
            }
        }

        /**
         * 往下滑的item为展示item 可能有不同的类型
         */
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
                if (null != commodity) {
                    //商品封面
                    ImageView imageView = holder.getView(R.id.commodity_img);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    // The cell is forced to itemWidth square so it matches the size requested from
                    // Glide through requestOptions.
                    lp.width = itemWidth;
                    lp.height = itemWidth;
                    imageView.setLayoutParams(lp);
                    imageView.setBackgroundResource(R.drawable.bg_round_8);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    //是否Video

                    IconFontTextView ivVideo = holder.getView(R.id.iv_video);
                    ivVideo.setVisibility(commodity.hasVideo ? View.VISIBLE : View.GONE);
                    // A GIF is used only when gifPreview exists, its type is "gif" and its url is
                    // non-empty. Every other item shows the cover.
                    if (commodity.gifPreview != null && TextUtils.equals("gif", commodity.gifPreview.type) && !TextUtils.isEmpty(commodity.gifPreview.url)) {
                        // GIFs load only while the fragment is visible, the cover until then.
                        // setUserVisibleHint rebinds all items once it becomes visible.
                        if(userVisible)loadGifInto(getGifContext(), imageView, commodity.gifPreview.url);
                        else Glide.with(getCoverContext()).load(commodity.cover).apply(requestOptions).into(imageView);
                    }else{
                        Glide.with(getCoverContext()).load(commodity.cover).apply(requestOptions).into(imageView);
                    }
                    LabelTextView commodityName = holder.getView(R.id.tv_commodity_name);
                    List<String> tags = new ArrayList<>();
                    // The label list always has exactly one entry, tagAhead, passed as stored.
                    tags.add(commodity.tagAhead);
                    commodityName.setContentAndLabels(commodity.title, tags);
                    holder.setText(R.id.tv_user_name, commodity.nickName);
                    String like = String.valueOf(commodity.vote);
                    holder.setText(R.id.tv_like_num, like);
                    // The avatar is requested at 15 dp square, converted to pixels.
                    int size = ScreenUtils.dp2px(15);
                    FrescoUtils.setImageUrl((SimpleDraweeView) holder.getView(R.id.iv_head), commodity.avatar, size, size);
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records a ClickShow event with the item's showAlias, then follows
                            // the item's url with "&from=MCShow" appended.
                            BuryDataManager.getInstance().eventUb(getPageName(), "ClickShow", "Number", commodity.showAlias);
                            SchemeJumpUtil.dealSchemeJump(getClickContext(), commodity.url+"&from=MCShow");
                        }
                    });
                }
            }

        }

        /**
         * 没有更多数据的Holder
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
            public void convert(ViewHolder holder, GuessCommodity commodity, int position) {
            }
        }

        /**
         * 空数据item
         */
        public class EmptyViewHolder implements ItemViewDelegate<GuessCommodity> {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_rv_empty;
            }

            @Override
            public boolean isForViewType(GuessCommodity item, int position) {
                // Matches every type other than "show", loadMoreType and the no-more-data tag,
                // including a null type. TextUtils.equals handles null without throwing.
                return !(TextUtils.equals("show", item.type)
                        || TextUtils.equals(loadMoreType, item.type)
                        || TextUtils.equals(NO_MORE_DATA_TAG, item.type));
            }

            @Override
            public void convert(ViewHolder holder, GuessCommodity commodity, int position) {
            }
        }

        /**
         * 数据加载更多布局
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
            public void convert(ViewHolder holder, GuessCommodity bean, int position) {
            }
        }

        /**
         * Applies the same square, cropped, rounded options as the covers, so GIF and cover cells
         * look alike in size.
         */
        public final void loadGifInto(Context context, ImageView imageView, String gifUrl) {
            Glide.with(context)
                    .load(gifUrl)
                    .apply(requestOptions)
                    .into(imageView);
        }

        private Context getGifContext() {
            return mContext;
        }

        private Context getCoverContext() {
            return mContext;
        }

        private Context getClickContext() {
            return mContext;
        }

    }

    @Override
    public void getCourseBuyerShowListSuccess(GuessYouLikeInfo courseBuyerShowList) {
        // All list and adapter updates for a successful page happen in setData.
        setData(courseBuyerShowList);
    }

    @Override
    public void getCourseBuyerShowListFailed(String msg) {
        // Only the in-flight flag is cleared. lists is unchanged, so the next scroll near the
        // bottom retries the same page.
        loadingMore = false;
    }

    public void setData(GuessYouLikeInfo guessList) {
        // 记录下添加前的位置
        int posPreAdd = adapter.getItemCount();

        mRecycleView.setAnimation(null);
        lists.addAll(guessList.data);
        dataSize = lists.size();
        // guessList.count, not the size of data, decides the marker and the notified range.
        // Example: count 12 appends 12 items plus a marker and notifies 13 insertions at
        // posPreAdd. Count 20 appends 20 items with no marker, and count 0 appends only the
        // marker.
        if (guessList.count > 0) {
            if (guessList.count < 20) {
                // 不足20条时添加一条没有更多数据的item
                GuessCommodity commodity = new GuessCommodity();
                commodity.type = NO_MORE_DATA_TAG;
                lists.add(commodity);
            }
            adapter.notifyItemRangeInserted(posPreAdd, guessList.count + (guessList.count < 20 ? 1 : 0));
        } else {
            //后台已经返回空了
            GuessCommodity commodity = new GuessCommodity();
            commodity.type = NO_MORE_DATA_TAG;
            lists.add(commodity);
            adapter.notifyItemInserted(lists.size() - 1);
        }
        // Cleared after the list has grown, so the next loadMore computes its page from the new
        // size.
        loadingMore = false;
    }

    /**
     * Ensures that only one of getContentView and setUserVisibleHint sends the first page request.
     */
    public boolean firstRequestSent = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // On first visibility the first page is requested only if the presenter already exists.
        // Later visibility rebinds every item so convert can switch covers to GIFs now that
        // userVisible is true.
        if(isVisibleToUser && !firstRequestSent){
            // Before the view is created, getContentView sends the first request instead.
            if(presenter == null) return;
            firstRequestSent = true;
            int page = lists.size() / 20  + 1;
            presenter.getCourseBuyerShowList(page);
        } else {
            // Becoming invisible only records the flag; no rebind happens.
            if(isVisibleToUser)adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getPageName() {
        return "Course";
    }

    /**
     * Returns the bound RecyclerView, which is null until getContentView has bound the views.
     */
    public View getScrollView() {
        return mRecycleView;
    }
}
