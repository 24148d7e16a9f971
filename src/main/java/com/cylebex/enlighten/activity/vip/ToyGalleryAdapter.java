/*
 * Builds the gallery list as one flat sequence of rows: an optional banner, the tab header, the
 * current tab's lessons, its buyer shows, and an optional end footer. getItemViewType and
 * getItemCount derive each row's type and index from banners, lessonCount, buyerShowCount and
 * hasFooter, so those fields must change together and be followed by a notify call. The header
 * indicator switches currentTab and recounts the rows. A scroll listener asks the
 * OnLoadMoreListener for the next page of 20 buyer shows, and addBuyershowData appends the answer
 * to the tab that asked for it. Lesson taps go to the OnClickLessonListener, while banner, tab and
 * buyer-show events are logged under pageName.
 */
package com.cylebex.enlighten.activity.vip;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.buyershow.BuyershowActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.NetworkUtils;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.LabelTextView;
import com.cylebex.enlighten.view.RoundedCornersTransformation;
import com.cylebex.enlighten.view.ToyGalleryResp;

import java.util.ArrayList;
import java.util.List;

import tcking.github.com.giraffeplayer2.VideoView;

public class ToyGalleryAdapter extends RecyclerView.Adapter<ToyGalleryAdapter.ItemHolder> {

    /**
     * Load more starts once the last visible row in the first span is within this many rows of the
     * end.
     */
    public static final int VISIBLE_THRESHOLD = 5;

    private String pageName;
    private Context context;
    /**
     * Built once in onCreateViewHolder and reused for every header row, so its tab state and video
     * view survive rebinding; it stays null until the header is first created.
     */
    private ToyGalleryIndicator indicator;

    /**
     * Rows always describe tabs.get(currentTab); lessonCount and buyerShowCount are cached copies
     * of that tab's sizes, which getItemViewType and getItemCount read.
     */
    private List<ToyGalleryResp.Tab> tabs;
    private int currentTab;
    private int lessonCount;
    private int buyerShowCount;

    /**
     * hasMore means another page may exist and enables load more; hasFooter adds the no-more-data
     * row only when shows exist and hasMore is false.
     */
    private boolean hasFooter;
    private boolean hasMore;

    private RequestOptions requestOptions;

    /**
     * loadingMore blocks repeat requests until addBuyershowData runs; loadingTab records which tab
     * asked, because the user can switch tabs before the answer arrives.
     */
    private boolean loadingMore;
    private int loadingTab;
    private OnLoadMoreListener loadMoreListener;
    private OnToyLessonCountChanged lessonCountListener;
    private OnClickLessonListener lessonClickListener;

    private CommonBannerAdapter<HomeVipGalleryBannerInfo> bannerAdapter;
    private List<HomeVipGalleryBannerInfo> banners = new ArrayList<>();

    public ToyGalleryAdapter(Context context, String pageName) {
        this.context = context;
        this.pageName = pageName;

        // Buyer show covers are center-cropped with 8 dp rounded top corners, and Glide caches the
        // transformed result on disk.
        requestOptions = new RequestOptions()
                .transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCornersTransformation(ScreenUtils.dp2px(8), 0, RoundedCornersTransformation.CornerType.TOP)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        this.loadingMore = false;
        this.hasMore = false;
        this.hasFooter = false;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                // Only the first header creation builds the indicator; later calls wrap the same
                // view, and its full-span params make it cover both columns.
                if (indicator == null) {
                    indicator = new ToyGalleryIndicator(context);
                    indicator.setPageName(pageName);
                    StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    params.setFullSpan(true);
                    indicator.setLayoutParams(params);
                    // Switching tabs recomputes the counts from the new tab: hasMore holds when
                    // the count is a positive multiple of 20, so 40 gives true, while 27 gives
                    // false and adds a footer. The lesson count listener runs before
                    // notifyDataSetChanged, so the activity's decoration already has the new count
                    // when rows rebind.
                    indicator.setOnTabChangedListener((pos, cur) -> {
                        this.currentTab = cur;
                        ToyGalleryResp.Tab tab = tabs.get(currentTab);
                        this.lessonCount = tab.commonContents == null ? 0 : tab.commonContents.size();
                        this.buyerShowCount = tab.showData == null ? 0 : tab.showData.count;
                        this.hasMore = buyerShowCount > 0 && buyerShowCount % 20 == 0;
                        this.hasFooter = buyerShowCount > 0 && !hasMore;

                        if (lessonCountListener != null) {
                            lessonCountListener.onCountChanged(lessonCount);
                        }
                        notifyDataSetChanged();
                        BuryDataManager.getInstance().eventUb(pageName, "ClickTab", "TabName", tab.name);
                    });
                }
                return new ItemHolder(indicator);
            // Lessons span both columns, whereas buyer shows (type 2) are not full span and fill
            // one column each.
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_toy_lesson, parent, false);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                return new LessonHolder(view);
            case 2:
                return new BuyerShowHolder(LayoutInflater.from(context).inflate(R.layout.home_item_buyer_show, parent, false));
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.item_rv_no_more_data, parent, false);
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                ((StaggeredGridLayoutManager.LayoutParams) p).setFullSpan(true);
                return new NoMoreDataHolder(view);

            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.item_gallery_banner, parent, false);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                return new ItemHolder(view);

            // Type 3 is the fallback of getItemViewType for positions outside every range, and
            // onBindViewHolder binds nothing for it.
            case 3:
            default:
                return new ItemHolder(null);
        }
    }

    public SparseIntArray getVideoPosition() {
        // Returns null until the header row has been created.
        return indicator == null ? null : indicator.getVideoPosition();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // offset is 1 when a banner row sits at position 0, which shifts the header and every
        // later row down by one.
        int offset = hasBanner() ? 1 : 0;

        int type = getItemViewType(position);
        if (type == 3) {
            return;
        }

        if (type == 5) {

            // The banner adapter is built on the first bind of the banner row, with the row's root
            // cast to BGABanner and context cast to Activity, so this adapter must be created with
            // an Activity. Later binds only refresh that same banner adapter with the current
            // list.
            if (bannerAdapter == null) {

                final int padding = 15;
                final int bottom = 8;
                float ratio = 4.156f;

                bannerAdapter = new CommonBannerAdapter<HomeVipGalleryBannerInfo>((BGABanner) holder.rootView, (Activity) context, padding, ratio, bottom) {
                    @Override
                    protected void buryOnClick(HomeVipGalleryBannerInfo event) {
                        onBannerClick(event);
                    }

                    @Override
                    protected void buryOnSelected(String s, int position) {
                        BuryDataManager.getInstance().eventUb(pageName, "DisplayBanner", "Url", s);
                    }

                    @Override
                    protected void buryOnDisplay(List<String> list) {

                    }

                    protected void onBannerClick(HomeVipGalleryBannerInfo item) {
                        BuryDataManager.getInstance().eventUb(pageName, "ClickBanner", "Url", item.getUrl());
                    }
                };
            }

            bannerAdapter.refreshBanner(banners);
        }

        if (type == 0) {
            indicator.setupIndicator(tabs, currentTab);
        }

        if (type == 1 && holder instanceof LessonHolder) {
            LessonHolder h = (LessonHolder) holder;
            ToyGalleryResp.Tab tab = tabs.get(currentTab);
            // The lesson index is the position minus the header and banner rows; with a banner,
            // position 2 maps to lesson 0.
            ToyGalleryResp.ToyLesson toy = tab.commonContents.get(position - 1 - offset);

            h.nameTxt.setText(toy.title);
            h.descTxt.setText(toy.des);

            String count = KtxKt.parseToCountStr(Long.valueOf(toy.viewCount), "玩过");
            // An empty count string hides the label but keeps its space, because an INVISIBLE view
            // still takes part in layout.
            if (TextUtils.isEmpty(count)) {
                h.labelTxt.setVisibility(View.INVISIBLE);
            } else {
                h.labelTxt.setVisibility(View.VISIBLE);
                h.labelTxt.setText(count);
            }

            if (TextUtils.isEmpty(toy.age)) {
                h.ageTagTxt.setVisibility(View.INVISIBLE);
            } else {
                h.ageTagTxt.setVisibility(View.VISIBLE);
                h.ageTagTxt.setText(String.format("%s 月龄", toy.age));
                // The age tag's background is recoloured in place from ageColor, so its layout
                // background must be a GradientDrawable.
                GradientDrawable bgAge = (GradientDrawable) h.ageTagTxt.getBackground();
                bgAge.setColor(Util.parseColor(toy.ageColor));
                h.ageTagTxt.setBackground(bgAge);
            }

            FrescoUtils.setImageUrl(h.coverImg, toy.cover);

            // At most three tags are shown; all three are hidden first because holders are
            // recycled and may still show an earlier lesson's tags.
            int tagSize = toy.tag == null ? 0 : toy.tag.size();
            tagSize = Math.min(3, tagSize);
            h.tag1Txt.setVisibility(View.INVISIBLE);
            h.tag2Txt.setVisibility(View.INVISIBLE);
            h.tag3Txt.setVisibility(View.INVISIBLE);
            // The cases fall through, so a count of N shows tags N down to 1; for example, two
            // tags make tag2Txt and tag1Txt visible and leave tag3Txt hidden. A colour is applied
            // only when tagColor has an entry at that index.
            switch (tagSize) {
                case 3:
                    h.tag3Txt.setVisibility(View.VISIBLE);
                    h.tag3Txt.setText(toy.tag.get(2));
                    if (toy.tagColor != null && toy.tagColor.size() > 2) {
                        GradientDrawable bg = (GradientDrawable) h.tag3Txt.getBackground();
                        bg.setColor(Util.parseColor(toy.tagColor.get(2)));
                        h.tag3Txt.setBackground(bg);
                    }
                case 2:
                    h.tag2Txt.setVisibility(View.VISIBLE);
                    h.tag2Txt.setText(toy.tag.get(1));
                    if (toy.tagColor != null && toy.tagColor.size() > 1) {
                        GradientDrawable bg = (GradientDrawable) h.tag2Txt.getBackground();
                        bg.setColor(Util.parseColor(toy.tagColor.get(1)));
                        h.tag2Txt.setBackground(bg);
                    }
                case 1:
                    h.tag1Txt.setVisibility(View.VISIBLE);
                    h.tag1Txt.setText(toy.tag.get(0));
                    if (toy.tagColor != null && toy.tagColor.size() > 0) {
                        GradientDrawable bg = (GradientDrawable) h.tag1Txt.getBackground();
                        bg.setColor(Util.parseColor(toy.tagColor.get(0)));
                        h.tag1Txt.setBackground(bg);
                    }
                    break;

                default:
                    break;
            }

            h.rootView.setOnClickListener(v -> {
                // Fast repeated taps are dropped by isFastClick before the lesson reaches the
                // listener.
                if (UIUtils.isFastClick()) {
                    return;
                }

                if (lessonClickListener != null) {
                    lessonClickListener.onClickLesson(toy);
                }
            });
        }

        if (type == 2 && holder instanceof BuyerShowHolder) {
            BuyerShowHolder h = (BuyerShowHolder) holder;
            ToyGalleryResp.Tab tab = tabs.get(currentTab);
            // The buyer show index skips the header, banner and lesson rows; with a banner and 3
            // lessons, position 5 maps to show 0. This relies on showData.count matching the
            // number of entries in showData.show.
            ToyGalleryResp.BuyerShowDetail detail =
                    tab.showData.show.get(position - 1 - lessonCount - offset);

            h.nickNameTxt.setText(detail.nickName);

            // tagAhead is cut to its first five characters, so a seven-character tag keeps five;
            // an empty tagAhead gives an empty label.
            String label = !TextUtils.isEmpty(detail.tagAhead) ?
                    detail.tagAhead.length() > 5 ? detail.tagAhead.substring(0, 5) : detail.tagAhead : "";
            h.labelNameTxt.setContentAndLabel(detail.title, label);
            FrescoUtils.setImageUrl(h.avatarImg, detail.avatar);
            h.likeCountTxt.setText(detail.vote);

            h.playFlagIcon.setVisibility(detail.hasVideo ? View.VISIBLE : View.INVISIBLE);

            // The animated preview is loaded only on Wi-Fi, and only when its type is "gif" and it
            // has a URL; otherwise the still cover is loaded. Both use the cropped, rounded
            // request options.
            if (NetworkUtils.isActiveNetworkWifi(context)
                    && detail.gifPreview != null
                    && TextUtils.equals("gif", detail.gifPreview.type)
                    && !TextUtils.isEmpty(detail.gifPreview.url)) {
                Glide.with(h.coverImg)
                        .applyDefaultRequestOptions(requestOptions)
                        .load(detail.gifPreview.url)
                        .into(h.coverImg);
            } else {
                Glide.with(h.coverImg)
                        .applyDefaultRequestOptions(requestOptions)
                        .load(detail.cover)
                        .into(h.coverImg);
            }

            h.rootView.setOnClickListener(v -> {
                if (UIUtils.isFastClick()) {
                    return;
                }
                // The click is logged with the show's _id, while the detail page opens by showId.
                BuryDataManager.getInstance().eventUb(pageName, "ClickBabyShow", "Number", detail._id);
                BuyershowActivity.start(context, detail.showId, pageName);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        int offset = hasBanner() ? 1 : 0;
        if (position == 0) {
            if (hasBanner()) {
                return 5;
            }
            return 0;
        }
        // Without a banner, position 1 falls through to the lesson range, or to the shows when
        // there are no lessons.
        if (position == 1) {
            if (hasBanner()) {
                return 0;
            }
        }
        if (position < 1 + lessonCount + offset) {
            return 1;
        } else if (position < 1 + lessonCount + buyerShowCount + offset) {
            return 2;
        } else if (hasFooter && position == getItemCount() - 1) {
            return 4;
        }
        return 3;
    }

    @Override
    public int getItemCount() {
        int offset = hasBanner() ? 1 : 0;
        // Counts the header row plus the banner, lessons, shows and footer; this must agree with
        // the ranges in getItemViewType.
        return 1 + offset + lessonCount + buyerShowCount + (hasFooter ? 1 : 0);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    // findLastVisibleItemPositions returns one last position per span, and only
                    // the first span's value is compared.
                    int[] spanSize = lm.findLastVisibleItemPositions(null);
                    int totalItemCount = lm.getItemCount();
                    // Nothing is requested while another page is loading or after a short page has
                    // ended the list.
                    if (!hasMore || loadingMore) {
                        return;
                    }

                    // With 25 rows, the check passes once the first span's last visible position
                    // reaches 20.
                    if (spanSize[0] >= totalItemCount - VISIBLE_THRESHOLD) {
                        // End has been reached
                        if (loadMoreListener != null) {
                            ToyGalleryResp.Tab tab = tabs.get(currentTab);
                            // Pages hold 20 shows and are numbered from 1, so 40 loaded shows
                            // request page 3.
                            int page = tab.showData.count / 20 + 1;
                            loadingTab = currentTab;
                            loadMoreListener.onLoadMore(tab._id, page);
                            // loadingMore is set only when a listener exists, so without one the
                            // check simply runs again on the next scroll.
                            loadingMore = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Resets the adapter to the given tab of a new response; here hasMore means a count of at
     * least 20, so a first page of 20 enables load more, and anything smaller shows the footer
     * when it is not empty.
     */
    public void setupToyGalleryData(ToyGalleryResp resp, int index) {
        this.currentTab = index;
        this.tabs = resp.albums;

        ToyGalleryResp.Tab tab = tabs.get(currentTab);
        this.lessonCount = tab.commonContents == null ? 0 : tab.commonContents.size();
        this.buyerShowCount = tab.showData == null ? 0 : tab.showData.count;
        this.hasMore = buyerShowCount >= 20;
        this.hasFooter = buyerShowCount > 0 && !hasMore;

        notifyDataSetChanged();
    }

    public boolean hasBanner() {
        return KtxKt.isNotEmpty(banners);
    }

    /**
     * The list is copied into the adapter's own list, and a full refresh follows because adding or
     * removing the banner row shifts every position.
     */
    public void setupBannerData(List<HomeVipGalleryBannerInfo> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
        notifyDataSetChanged();

    }

    public void setOnLessonCountChangedListener(OnToyLessonCountChanged listener) {
        this.lessonCountListener = listener;
    }

    public void setOnLessonClickListener(OnClickLessonListener listener) {
        this.lessonClickListener = listener;
    }

    /**
     * Shows are always appended to the tab that requested them, along with its stored count, so
     * switching back to that tab later recomputes from the new total. If the user has since moved
     * to another tab, only the loading flag is cleared and the visible rows stay untouched.
     */
    public void addBuyershowData(ToyGalleryResp.Buyershow data) {
        ToyGalleryResp.Tab tab = tabs.get(loadingTab);
        tab.showData.count += data.count;

        tab.showData.show.addAll(data.show);
        if (loadingTab != currentTab) {
            this.loadingMore = false;
            return;
        }
        this.buyerShowCount += data.count;
        // hasMore now depends on this page alone: a full page of 20 keeps loading enabled, while a
        // shorter one ends the list and adds the footer.
        this.hasMore = data.count >= 20;
        this.hasFooter = buyerShowCount > 0 && !hasMore;

        // Insertion starts after the old last show. For example, with no banner, 3 lessons, 20
        // shows and 7 new ones, the list has 32 rows, so 8 rows (7 shows and the footer) are
        // inserted from position 24.
        notifyItemRangeInserted(getItemCount() - data.count - (hasFooter ? 1 : 0), data.count + (hasFooter ? 1 : 0));
        this.loadingMore = false;
    }

    public interface OnToyLessonCountChanged {
        void onCountChanged(int count);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(String tabId, int page);
    }

    public interface OnClickLessonListener {
        void onClickLesson(ToyGalleryResp.ToyLesson lesson);
    }

    /**
     * Base holder that keeps the row's root view, where the typed holders look up children and the
     * click listeners attach.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        View rootView;

        public ItemHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

    class LessonHolder extends ItemHolder {
        TextView nameTxt;
        TextView descTxt;
        SimpleDraweeView coverImg;
        TextView ageTagTxt;
        TextView tag1Txt;
        TextView tag2Txt;
        TextView tag3Txt;
        TextView labelTxt;

        /**
         * The child views are looked up once, when the holder is created, and are reused on every
         * bind.
         */
        public LessonHolder(View itemView) {
            super(itemView);

            nameTxt = rootView.findViewById(R.id.toyNameTxt);
            descTxt = rootView.findViewById(R.id.toyDescTxt);
            coverImg = rootView.findViewById(R.id.toyImg);
            ageTagTxt = rootView.findViewById(R.id.ageTagTxt);
            tag1Txt = rootView.findViewById(R.id.tagTxt1);
            tag2Txt = rootView.findViewById(R.id.tagTxt2);
            tag3Txt = rootView.findViewById(R.id.tagTxt3);
            labelTxt = rootView.findViewById(R.id.labelTxt);
        }
    }

    class BuyerShowHolder extends ItemHolder {
        LabelTextView labelNameTxt;
        SimpleDraweeView avatarImg;
        TextView nickNameTxt;
        TextView likeCountTxt;
        IconFontTextView playFlagIcon;
        ImageView coverImg;

        public BuyerShowHolder(View itemView) {
            super(itemView);

            labelNameTxt = rootView.findViewById(R.id.labelNameTxt);
            avatarImg = rootView.findViewById(R.id.mAvatarSdv);
            nickNameTxt = rootView.findViewById(R.id.nickNameTxt);
            likeCountTxt = rootView.findViewById(R.id.likeCountTxt);
            playFlagIcon = rootView.findViewById(R.id.playFlagIcon);
            coverImg = rootView.findViewById(R.id.showSdv);
        }
    }

    class NoMoreDataHolder extends ItemHolder {

        public NoMoreDataHolder(View itemView) {
            super(itemView);
        }
    }

    public VideoView getVideoView() {
        // Delegates to the single header indicator, so the header row must have been created
        // before this is called.
        return indicator.getVideoView();
    }
}
