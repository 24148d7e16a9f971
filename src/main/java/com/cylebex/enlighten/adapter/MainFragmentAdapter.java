/*
 * Feeds the home screen's RecyclerView. It shows a fixed run of section rows chosen from a
 * HomePageInfo, then a title row, a paged stream of recommendation cards and, at the end, an
 * optional no-more-data footer. setHomePageInfo rebuilds the ordered itemTypes list, and
 * getItemViewType, getItemCount and getCommodity use that list to map each adapter position onto a
 * section or onto an entry of guessYouLikeInfo. addBuyershowData appends pages to the stream, and
 * the scroll listener installed in onAttachedToRecyclerView asks the registered load-more listener
 * for the next page. Bind methods fill one section each, wire clicks (many gated by the VIP lock
 * dialog) and report analytics through BuryDataManager. Playback events received over EventBus
 * refresh the stored playing-audio info and rebind the two rows that show play state.
 */
package com.cylebex.enlighten.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.buyershow.BuyershowActivity;
import com.cylebex.enlighten.activity.HomeActivity;
import com.cylebex.enlighten.activity.content.game.GameDetailActivity;
import com.cylebex.enlighten.activity.courses.MyCourseListActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookListDetailActivity;
import com.cylebex.enlighten.activity.content.parentclass.ParentClassDetailActivity;
import com.cylebex.enlighten.activity.content.animation.AnimationGalleryActivity;
import com.cylebex.enlighten.activity.vip.ContentVideoDetailActivity;
import com.cylebex.enlighten.activity.vip.GameGalleryActivity;
import com.cylebex.enlighten.activity.vip.MusicGalleryActivity;
import com.cylebex.enlighten.activity.vip.ParentingGalleryActivity;
import com.cylebex.enlighten.activity.vip.StoryGalleryActivity;
import com.cylebex.enlighten.activity.vip.ToyGalleryActivity;
import com.cylebex.enlighten.activity.vip.ToyGalleryAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.bean.GuessCommodity;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.HomeGalleryInfo;
import com.cylebex.enlighten.bean.HomeLessonInfo;
import com.cylebex.enlighten.model.HomeQuickEntryInfo;
import com.cylebex.enlighten.model.HomeReadingInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.VipParentingDetailInfo;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.util.DataGenerator;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideApp;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.NetworkUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.HomePageInfo;
import com.cylebex.enlighten.view.LabelTextView;
import com.cylebex.enlighten.view.LooperView;
import com.cylebex.enlighten.view.MrcBookView;
import com.cylebex.enlighten.view.RoundedCornersTransformation;
import com.cylebex.enlighten.view.ShadowConstraintLayout;
import com.cylebex.enlighten.view.ShadowRelativeLayout;
import com.cylebex.enlighten.view.vip.VipLockDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Positions are laid out as [0, n) fixed rows from itemTypes, n the stream title, n+1 onward one
 * card per stream entry, and, when hasFooter is set, one footer at the last position. For example,
 * with 4 fixed rows and 10 entries, positions 0..3 are sections, 4 is the title, 5..14 are cards
 * and 15 is the footer.
 */
public class MainFragmentAdapter extends RecyclerView.Adapter<MainFragmentAdapter.BaseViewHolder> {
    /**
     * View-type ids. Ids 0..10 only ever come from itemTypes. BUYERSHOW_TITLE and NO_MORE_DATA are
     * derived from the position in getItemViewType. Ids 13..15 are picked per stream entry from
     * its type string. All of them are also switch labels in onCreateViewHolder, so each must stay
     * distinct.
     */
    static final int QUICK = 0;
    static final int SCORE_BANNER = 1;
    static final int LESSON_MY = 2;
    static final int ANIM_MUSIC = 3;
    static final int GAME_LIST = 4;
    static final int PARENTING_LIST = 5;
    static final int TOY_LIST = 6;
    static final int STORY_LIST = 7;
    static final int GALLERY_BANNER = 8;
    static final int LESSON_AD = 9;
    static final int MOM_READING = 10;
    static final int BUYERSHOW_TITLE = 11;
    static final int NO_MORE_DATA = 12;

    /**
     * Card types of the recommendation stream. onCreateViewHolder does not mark them full-span, so
     * a staggered grid lays them out in columns, while every other row spans the full width.
     */
    static final int BUYERSHOW = 13;
    static final int GOODS = 14;
    static final int GUESS_RESOURCE = 15;

    /**
     * Serves as the inflater context, the host for every started screen, the source of the
     * fragment manager for the VIP lock dialog, and, when it is a HomeActivity, the holder of
     * readingSource.
     */
    private AppCompatActivity activity;
    private HomePageInfo homePageInfo;
    /**
     * Ordered view types of the fixed rows. Index i is both adapter position i and that row's
     * type, which is why onMessageEvent can pass indexOf straight to notifyItemChanged. Only
     * buildItemTypes changes it.
     */
    private List<Integer> itemTypes;
    /**
     * Title text colors of the parenting radio rows: highlightColor while that row's audio is
     * playing and not paused, normalColor otherwise.
     */
    private int highlightColor = Color.parseColor("#ff8700");
    private int normalColor = Color.parseColor("#333333");
    /**
     * Adapter of the horizontal paid-lesson list, kept across binds. bindMyLesson builds it only
     * while it is null, so setHomePageInfo and updateLessonInfo null it to make the next bind use
     * the new paid list.
     */
    private HomeLessonAdapter lessonAdapter;
    /**
     * Called by the scroll listener with the next page number. While it is null, no page is
     * requested and loadingMore stays false.
     */
    private ToyGalleryAdapter.OnLoadMoreListener loadMoreListener;
    /**
     * First argument of every BuryDataManager event here. Also passed to the VIP lock dialog, the
     * team-year-card Preferences check and HomeLessonAdapter.
     */
    private String pageName;
    private boolean loadingMore; //是否正在加载
    private boolean hasMore; //是否有更多数据
    private boolean hasFooter; //是否显示底部的

    /**
     * Eight dp converted to pixels once, at class load. All three RequestOptions use it for their
     * rounded corners.
     */
    private static final int cornerRadius = ScreenUtils.dp2px(8f);
    /**
     * topCornerOptions rounds only the top corners, which suits the stream cards (buyer shows and
     * goods). allCornerOptions rounds all four corners and is used for the gallery video covers.
     */
    private RequestOptions topCornerOptions;
    private RequestOptions allCornerOptions;
    private GuessYouLikeInfo guessYouLikeInfo;
    /**
     * Left margin of each quick-entry tag. For example, on a 1080 px wide screen at density 3, 80
     * dp is 240 px, so the margin is (1080 - 240) / 8 = 105 px. It is static, so it is computed
     * once from the screen width at class load.
     */
    private static int itemLeftMargin = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(80f)) / 8;

    public MainFragmentAdapter(AppCompatActivity activity, String pageName) {
        this.activity = activity;
        itemTypes = new ArrayList<>();

        // The center crop runs before the rounding, so the corners are cut from the cropped image.
        // RESOURCE disk caching stores the transformed result rather than the source data.
        topCornerOptions = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.TOP)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        allCornerOptions = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        this.pageName = pageName;
        // A new adapter starts with no stream. hasMore is true, so the first scroll near the end
        // requests page 0 / 20 + 1 = 1, and without a footer getItemCount counts only the fixed
        // rows.
        loadingMore = false;
        hasMore = true;
        hasFooter = false;
        // After registration, onMessageEvent receives MessageEvents posted on the default bus on
        // the main thread, for as long as this adapter stays registered.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        // Inflates with the parent but without attaching, so the view gets layout params from the
        // RecyclerView's layout manager, which setFullSpan relies on. Unknown types get a bare
        // empty View, so creation never fails.
        switch (i) {
            case QUICK:
                view = LayoutInflater.from(activity).inflate(R.layout.home_view_quick_access_and_banner, viewGroup, false);
                setFullSpan(view);
                QuickBannerVH vh0 = new QuickBannerVH(view);
                // initQuickBanner only sets sizes that do not depend on data, so it runs once per
                // holder here instead of on every bind.
                initQuickBanner(vh0);
                return vh0;

            case SCORE_BANNER:
                view = LayoutInflater.from(activity).inflate(R.layout.home_view_score_banner, viewGroup, false);
                setFullSpan(view);
                return new ScoreBannerVH(view);
            case LESSON_MY:
                view = LayoutInflater.from(activity).inflate(R.layout.home_view_my_lesson, viewGroup, false);
                setFullSpan(view);
                // The show event fires once per created holder, not per bind, so a recycled holder
                // scrolling back into view does not report it again.
                BuryDataManager.getInstance().eventUb(pageName, "ShowMyCCourse");
                return new MyLessonVH(view);
            case ANIM_MUSIC:
                view = LayoutInflater.from(activity).inflate(R.layout.home_view_animate_music_gallery, viewGroup, false);
                setFullSpan(view);
                return new AnimMusicVH(view);

            case GAME_LIST:
                view = LayoutInflater.from(activity).inflate(R.layout.home_view_game_gallery, viewGroup, false);
                setFullSpan(view);
                return new GameGalleryVH(view);

            case PARENTING_LIST:
                view = LayoutInflater.from(activity).inflate(R.layout.home_view_parengting_gallery, viewGroup, false);
                setFullSpan(view);
                return new ParentingGalleryVH(view);

            case TOY_LIST:
                view = LayoutInflater.from(activity).inflate(R.layout.home_view_toy_gallery, viewGroup, false);
                setFullSpan(view);
                return new ToyGalleryVH(view);

            case STORY_LIST:
                view = LayoutInflater.from(activity).inflate(R.layout.home_view_story_gallery, viewGroup, false);
                setFullSpan(view);
                return new StoryGalleryVH(view);

            case GALLERY_BANNER:
                view = LayoutInflater.from(activity).inflate(R.layout.home_view_gallery_banner, viewGroup, false);
                setFullSpan(view);
                return new BannerVH(view);
            case LESSON_AD:
                view = LayoutInflater.from(activity).inflate(R.layout.home_view_early_education, viewGroup, false);
                setFullSpan(view);
                // Reads homePageInfo.lessonInfo.unpaid directly. That is safe only because
                // LESSON_AD enters itemTypes when this list is non-empty, and setHomePageInfo must
                // have run first. One ShowChildrenCourse event is sent for each of at most the
                // first three entries, the same three bindLessonAd can show; unrecognised types
                // send nothing.
                int idx = Math.min(3, this.homePageInfo.lessonInfo.unpaid.size());
                for (int i1 = 0; i1 < idx; i1++) { // 早教课神策埋点
                    HomeLessonInfo.UnpaidInfo mUnpaid = this.homePageInfo.lessonInfo.unpaid.get(i1);
                    if (TextUtils.equals(mUnpaid.type, "me")) {
                        BuryDataManager.getInstance().eventUb(pageName, "ShowChildrenCourse", "Sku", "Music");
                    } else if (TextUtils.equals(mUnpaid.type, "so")) {
                        BuryDataManager.getInstance().eventUb(pageName, "ShowChildrenCourse", "Sku", "Sticko");
                    } else if (TextUtils.equals(mUnpaid.type, "mgf")) {
                        BuryDataManager.getInstance().eventUb(pageName, "ShowChildrenCourse", "Sku", "Magformers");
                    } else if (TextUtils.equals(mUnpaid.type, "cm")) {
                        BuryDataManager.getInstance().eventUb(pageName, "ShowChildrenCourse", "Sku", "Classical");
                    }
                }
                return new LessonAdVH(view);
            case MOM_READING:
                view = LayoutInflater.from(activity).inflate(R.layout.home_view_mom_reading, viewGroup, false);
                setFullSpan(view);
                return new MomReadingVH(view);

            case BUYERSHOW_TITLE:
                view = LayoutInflater.from(activity).inflate(R.layout.home_view_buyershow_title, viewGroup, false);
                setFullSpan(view);
                return new BuyershowTitleVH(view);

            // The three stream card types skip setFullSpan so they fill single grid columns.
            case BUYERSHOW:
                view = LayoutInflater.from(activity).inflate(R.layout.home_item_buyer_show, viewGroup, false);
                return new BuyershowVH(view);
            case GOODS:
                view = LayoutInflater.from(activity).inflate(R.layout.item_rv_guess_commodity, viewGroup, false);
                return new GoodsVH(view);

            case NO_MORE_DATA:
                view = LayoutInflater.from(activity).inflate(R.layout.item_rv_no_more_data, viewGroup, false);
                setFullSpan(view);
                return new NoMoreDataVH(view);
            case GUESS_RESOURCE:
                view = LayoutInflater.from(activity).inflate(R.layout.item_rv_guess_resource, viewGroup, false);
                return new GuessResourceVH(view);
            // A blank View keeps the RecyclerView working if an unexpected type id ever reaches
            // this switch. onBindViewHolder has no branch for it, so the row stays empty.
            default:
                return new BaseViewHolder(new View(activity));
        }
    }

    /**
     * Acts only when the layout manager is a StaggeredGridLayoutManager. With any other layout
     * manager the params are of another class and the call does nothing, because every row already
     * spans the full width there.
     */
    private void setFullSpan(View view) {
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            params.setFullSpan(true);
        }
    }

    /**
     * Sizes the placeholder to the status bar height so the quick-entry content starts below the
     * status bar, then spaces the four tag labels.
     */
    private void initQuickBanner(QuickBannerVH vh) {
        //占位高度和状态栏一样
        ViewGroup.LayoutParams params = vh.placeHolder.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight();
        vh.placeHolder.setLayoutParams(params);

        // Each tag view's params are cast to ConstraintLayout.LayoutParams, so each tag's parent
        // in the layout must be a ConstraintLayout, or the cast throws.
        setLeftMargins(vh.tagTxt1, vh.tagTxt2, vh.tagTxt3, vh.tagTxt4);
    }

    /**
     * 设置快捷入口的标签的左Margin: (屏幕宽度 - 80dp) / 8
     */
    private void setLeftMargins(View... views) {
        for (View v : views) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) v.getLayoutParams();
            params.leftMargin = itemLeftMargin;
            v.setLayoutParams(params);
        }
    }

    /**
     * Dispatches to the bind method for the position's type. Stream cards first fetch their entry
     * with getCommodity, using the same position-to-index mapping that getItemViewType used to
     * choose the card type.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        int type = getItemViewType(i);
        // Each branch checks the holder's class as well as the type, so a holder of an unexpected
        // class is left unbound rather than throwing a ClassCastException. The title and footer
        // types have no branch, because their holders hold no views to fill.
        if (type == QUICK && baseViewHolder instanceof QuickBannerVH) {
            bindQuickBanner((QuickBannerVH) baseViewHolder);
        } else if (type == SCORE_BANNER && baseViewHolder instanceof ScoreBannerVH) {
            bindScoreBanner((ScoreBannerVH) baseViewHolder);
        } else if (type == LESSON_MY && baseViewHolder instanceof MyLessonVH) {
            bindMyLesson((MyLessonVH) baseViewHolder);
        } else if (type == ANIM_MUSIC && baseViewHolder instanceof AnimMusicVH) {
            bindAnimMusic((AnimMusicVH) baseViewHolder);
        } else if (type == GAME_LIST && baseViewHolder instanceof GameGalleryVH) {
            bindGameGallery((GameGalleryVH) baseViewHolder);
        } else if (type == PARENTING_LIST && baseViewHolder instanceof ParentingGalleryVH) {
            bindParentingGallery((ParentingGalleryVH) baseViewHolder);
        } else if (type == TOY_LIST && baseViewHolder instanceof ToyGalleryVH) {
            bindToyGallery((ToyGalleryVH) baseViewHolder);
        } else if (type == STORY_LIST && baseViewHolder instanceof StoryGalleryVH) {
            bindStoryGallery((StoryGalleryVH) baseViewHolder);
        } else if (type == GALLERY_BANNER && baseViewHolder instanceof BannerVH) {
            bindGalleryBanner((BannerVH) baseViewHolder);
        } else if (type == LESSON_AD && baseViewHolder instanceof LessonAdVH) {
            bindLessonAd((LessonAdVH) baseViewHolder);
        } else if (type == MOM_READING && baseViewHolder instanceof MomReadingVH) {
            bindMomReading((MomReadingVH) baseViewHolder);
        } else if (type == BUYERSHOW && baseViewHolder instanceof BuyershowVH) {
            GuessCommodity commodity = getCommodity(i);
            bindBuyershow((BuyershowVH) baseViewHolder, commodity);
        } else if (type == GOODS && baseViewHolder instanceof GoodsVH) {
            GuessCommodity commodity = getCommodity(i);
            bindGoods((GoodsVH) baseViewHolder, commodity);
        } else if (type == GUESS_RESOURCE && baseViewHolder instanceof GuessResourceVH) {
            GuessCommodity commodity = getCommodity(i);
            bindGuessResource((GuessResourceVH) baseViewHolder, commodity);
        }
    }

    /**
     * Maps an adapter position to an index in guessYouLikeInfo.data by skipping the fixed rows and
     * the title row. With 5 fixed rows, position 6 maps to 6 - 5 - 1 = 0, the first entry. Valid
     * only for card positions: the title row would map to -1.
     */
    private GuessCommodity getCommodity(int i) {
        return guessYouLikeInfo.data.get(i - itemTypes.size() - 1);
    }

    /**
     * Order matters. Fixed rows are resolved first, then the title row, then the footer. Only
     * after those does getCommodity run, so it is never asked for an index outside the stream.
     */
    @Override
    public int getItemViewType(int position) {
        //前部分的固定布局
        if (position < itemTypes.size()) {
            return itemTypes.get(position);
        }
        //中间部分
        if (position == itemTypes.size()) {
            return BUYERSHOW_TITLE;
        }
        // This check must come before getCommodity. With 4 fixed rows and 10 entries the footer
        // sits at position 15, which would map to data index 15 - 4 - 1 = 10, one past the end of
        // the list.
        if (hasFooter && position == getItemCount() - 1) {
            return NO_MORE_DATA;
        }
        GuessCommodity commodity = getCommodity(position);
        // Entries typed "show" become buyer-show cards and "good" becomes goods cards. Any other
        // value, including null, falls through to GUESS_RESOURCE.
        if (TextUtils.equals("show", commodity.type)) {
            return BUYERSHOW;
        } else if (TextUtils.equals("good", commodity.type)) {
            return GOODS;
        } else {
            return GUESS_RESOURCE;
        }
    }

    @Override
    public int getItemCount() {
        // getBuyershowCount already includes the title row, so the total is fixed rows + entries +
        // 1 + footer. For example, 5 fixed rows, 20 entries and no footer give 5 + 21 + 0 = 26.
        return itemTypes.size() + getBuyershowCount() + (hasFooter ? 1 : 0);
    }

    /**
     * Drops the stream and resets paging flags, so the next page requested is page 1 again. No
     * notify call happens here; the RecyclerView sees the change on the next notify, such as the
     * one in setHomePageInfo.
     */
    public void onRefresh() {
        guessYouLikeInfo = null;
        loadingMore = false;
        hasMore = true;
        hasFooter = false;
    }

    /**
     * 数据刷新之后的入口
     *
     * @param info HomePageInfo
     */
    public void setHomePageInfo(HomePageInfo info) {
        // Also keeps a reference to the info object, so updateLessonInfo later changes the same
        // object and every bind reads whatever it currently holds.
        homePageInfo = info;

        // itemTypes must be rebuilt before any notify, because getItemViewType and getItemCount
        // read it immediately.
        buildItemTypes();

        // 这里需要清楚已有数据
        lessonAdapter = null;

        // A full refresh is used because the number and order of the fixed rows may have changed,
        // so no narrower range notification could describe the change.
        notifyDataSetChanged();
    }

    /**
     * 根据当前的信息构造itemTypeList
     */
    private void buildItemTypes() {
        // Rows are added in display order, and each needs its data present. For example, quick
        // entries present, lessonInfo with an empty scoreBanner and a non-empty paid list, and
        // galleryInfo with only game set give [QUICK, LESSON_MY, ANIM_MUSIC, GAME_LIST].
        itemTypes.clear();
        if (homePageInfo.quickEntryInfo != null) {
            itemTypes.add(QUICK);
        }
        if (homePageInfo.lessonInfo != null) {
            if (KtxKt.isNotEmpty(homePageInfo.lessonInfo.scoreBanner)) {
                itemTypes.add(SCORE_BANNER);
            }
            if (KtxKt.isNotEmpty(homePageInfo.lessonInfo.paid)) {
                itemTypes.add(LESSON_MY);
            }
        }

        if (homePageInfo.galleryInfo != null) {
            itemTypes.add(ANIM_MUSIC);
            // Story needs a non-empty contents list, because bindStoryGallery reads its first
            // entry without checking. Game, parenting and toy only need their section object,
            // since their binders check their own lists for null.
            if (homePageInfo.galleryInfo.story != null && KtxKt.isNotEmpty(homePageInfo.galleryInfo.story.contents)) {
                itemTypes.add(STORY_LIST);
            }
            if (homePageInfo.galleryInfo.game != null) {
                itemTypes.add(GAME_LIST);
            }
            if (homePageInfo.galleryInfo.radio != null) {
                itemTypes.add(PARENTING_LIST);
            }
            if (homePageInfo.galleryInfo.toy != null) {
                itemTypes.add(TOY_LIST);
            }
            // The bottom VIP banner needs both a non-empty vipBanner list (bindGalleryBanner reads
            // its first entry) and a true result from
            // Preferences.needShowTeamYearCardButton(false, "").
            if (KtxKt.isNotEmpty(homePageInfo.galleryInfo.vipBanner) && Preferences.needShowTeamYearCardButton(false, "")) {
                itemTypes.add(GALLERY_BANNER);
            }

        }

        // Placed after the gallery rows. It requires a non-empty unpaid list, which
        // onCreateViewHolder and bindLessonAd index without further checks.
        if (homePageInfo.lessonInfo != null && KtxKt.isNotEmpty(homePageInfo.lessonInfo.unpaid)) {
            itemTypes.add(LESSON_AD);
        }
        if (homePageInfo.readingInfo != null && KtxKt.isNotEmpty(homePageInfo.readingInfo.recommend)) {
            itemTypes.add(MOM_READING);
        }
    }

    /**
     * Appends one page of stream entries and notifies only the inserted range, so the rows already
     * on screen keep their state.
     */
    public void addBuyershowData(GuessYouLikeInfo guessYouLikeInfo) {
        // The item count is taken before merging. Everything from here to the new count is new:
        // the title row (on the first page), the new cards, and the footer if it appears now.
        int start = getItemCount();
        if (this.guessYouLikeInfo == null) {
            this.guessYouLikeInfo = guessYouLikeInfo;
        } else {
            // Later pages extend the first page's info object in place, adding both its list and
            // its count. getBuyershowCount reads count, and getCommodity reads data, so the two
            // must stay in step.
            this.guessYouLikeInfo.data.addAll(guessYouLikeInfo.data);
            this.guessYouLikeInfo.count += guessYouLikeInfo.count;
        }

        // The parameter shadows the field, so this reads the count of the page just received. A
        // page of 20 or more means more may follow. For example, 20 gives hasMore true, while 12
        // ends paging.
        hasMore = guessYouLikeInfo.count >= 20;
        // Once paging ends, the footer is added. For example, 5 fixed rows, a first page of 20 and
        // then a page of 12 give start 26, then total 5 + 33 + 1 = 39, so 13 rows are inserted (12
        // cards and the footer).
        hasFooter = getBuyershowCount() > 0 && !hasMore;
        loadingMore = false;
        // loadingMore is cleared before notifying so the scroll listener may ask for the next page
        // again. An empty first page still inserts the title row and, because 0 < 20, the footer.
        notifyItemRangeInserted(start, getItemCount() - start);
    }

    public int getBuyershowCount() {
        // Counts the stream entries plus one for the title row, and 0 before any page arrives. The
        // scroll listener also uses this value to derive the next page number.
        return guessYouLikeInfo == null ? 0 : guessYouLikeInfo.count + 1;
    }

    /**
     * Replaces any earlier listener. The scroll listener reads this field at each scroll, so a
     * later change takes effect without reattaching.
     */
    public void setOnLoadMoreListener(ToyGalleryAdapter.OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * rootView is the item view itself; the stream-card binders attach their whole-card click
     * listeners to it.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);

            rootView = itemView;
        }
    }

    /**
     * ButterKnife fills the annotated fields in the constructor, so every id must exist in
     * home_view_quick_access_and_banner, or binding fails at creation. Slots 1 to 4 each have a
     * container, tag, image and text, filled by bindQuickBanner.
     */
    static class QuickBannerVH extends BaseViewHolder {
        @BindView(R.id.placeHolder)
        View placeHolder;
        @BindView(R.id.ll1)
        LinearLayout ll1;
        @BindView(R.id.tagTxt1)
        TextView tagTxt1;
        @BindView(R.id.img1)
        LooperView img1;
        @BindView(R.id.txt1)
        TextView txt1;
        @BindView(R.id.ll2)
        LinearLayout ll2;
        @BindView(R.id.tagTxt2)
        TextView tagTxt2;
        @BindView(R.id.img2)
        LooperView img2;
        @BindView(R.id.txt2)
        TextView txt2;
        @BindView(R.id.ll3)
        LinearLayout ll3;
        @BindView(R.id.tagTxt3)
        TextView tagTxt3;
        @BindView(R.id.img3)
        LooperView img3;
        @BindView(R.id.txt3)
        TextView txt3;
        @BindView(R.id.ll4)
        LinearLayout ll4;
        @BindView(R.id.tagTxt4)
        TextView tagTxt4;
        @BindView(R.id.img4)
        LooperView img4;
        @BindView(R.id.txt4)
        TextView txt4;
        @BindView(R.id.quickEntryRl)
        ShadowConstraintLayout quickEntryRl;
        @BindView(R.id.banner)
        BGABanner bgaBanner;

        public QuickBannerVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only the banner is needed here, so it is looked up directly instead of through ButterKnife.
     */
    static class ScoreBannerVH extends BaseViewHolder {
        BGABanner banner;

        public ScoreBannerVH(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
        }
    }

    static class MyLessonVH extends BaseViewHolder {
        @BindView(R.id.lessonCountTxt)
        TextView lessonCountTxt;
        @BindView(R.id.myLessonLl)
        LinearLayout myLessonLl;
        @BindView(R.id.myLessonList)
        RecyclerView myLessonList;

        public MyLessonVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    static class AnimMusicVH extends BaseViewHolder {
        @BindView(R.id.upgradeVipImg)
        SimpleDraweeView upgradeVipImg;
        @BindView(R.id.vipDateTxt)
        TextView vipDateTxt;
        @BindView(R.id.sdv_vip_anim)
        SimpleDraweeView animCoverImg;
        @BindView(R.id.sdv_vip_music)
        SimpleDraweeView musicBgImg;
        @BindView(R.id.animRl)
        View toAnimView;
        @BindView(R.id.musicRl)
        View toMusicView;
        @BindView(R.id.sdvRecomAlbum)
        SimpleDraweeView sdvRecomAlbum;
        @BindView(R.id.txtRecomAlbumName)
        ZhTextView txtRecomAlbumName;

        public AnimMusicVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An inner, non-static class, because bindGameItem uses the enclosing adapter's activity,
     * showVipLock and trackClickGallery.
     */
    public class GameGalleryVH extends BaseViewHolder {
        @BindView(R.id.allLl)
        LinearLayout allLl;
        @BindView(R.id.coverImg)
        ImageView coverImg;
        @BindView(R.id.labelTxt1)
        TextView labelTxt1;
        @BindView(R.id.videoTitle1)
        TextView videoTitle1;
        @BindView(R.id.videoFl1)
        FrameLayout videoFl1;
        @BindView(R.id.coverBanner)
        BGABanner coverBanner;
        @BindView(R.id.labelTxt2)
        TextView labelTxt2;
        @BindView(R.id.videoTitle2)
        TextView videoTitle2;
        @BindView(R.id.videoFl2)
        CardView videoFl2;
        @BindView(R.id.gameLayout1)
        ConstraintLayout gameLayout1;
        @BindView(R.id.gameLayout2)
        ConstraintLayout gameLayout2;

        public GameGalleryVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills one game card, item, with one content entry. index is the ClickPosition value
         * reported when the card is clicked.
         */
        public void bindGameItem(View item, HomeGalleryInfo.GameContentInfo gameContentInfo, String index) {
            item.setVisibility(View.VISIBLE);
            ZhTextView gameTitle = item.findViewById(R.id.gameTitle);
            ZhXiTextView ageTxt = item.findViewById(R.id.ageTxt);
            ZhXiTextView desTxt = item.findViewById(R.id.desTxt);
            SimpleDraweeView gameImg = item.findViewById(R.id.gameImg);
            TextView labelTxt = item.findViewById(R.id.labelTxt);
            LinearLayout tagLl = item.findViewById(R.id.tagLl);
            ZhXiTextView tagTxt1 = item.findViewById(R.id.tagTxt1);
            ZhXiTextView tagTxt2 = item.findViewById(R.id.tagTxt2);
            ZhXiTextView tagTxt3 = item.findViewById(R.id.tagTxt3);

            gameTitle.setText(gameContentInfo.name);
            // gameContentInfo.age is the key passed to DataGenerator.generateMonthRanges().get,
            // and the result is cast to CharSequence, so the list or map it returns must hold text
            // at that key.
            ageTxt.setText((CharSequence) DataGenerator.generateMonthRanges().get(gameContentInfo.age));
            desTxt.setText(gameContentInfo.des);
            labelTxt.setText(KtxKt.parseToCountStr(gameContentInfo.viewCount, "人玩过"));
            FrescoUtils.setImageUrl(gameImg, gameContentInfo.cover);

            // The tracking call runs whether or not the lock was passed; only the navigation
            // depends on unlocked.
            item.setOnClickListener(v -> {
                showVipLock(unlocked -> {
                    if (unlocked) {
                        GameDetailActivity.start(activity, gameContentInfo._id);
                    }
                    trackClickGallery("ClickGames", index, gameContentInfo.name);
                });
            });

            // Shows at most three labels. A null list counts as zero, which hides the whole tag
            // row.
            int count = gameContentInfo.label == null ? 0 : gameContentInfo.label.size();
            count = Math.min(3, count);
            if (count > 0) {
                tagLl.setVisibility(View.VISIBLE);
                // All three tags are reset to INVISIBLE first, because a recycled card may still
                // show tags from its previous entry. INVISIBLE keeps their space, so the remaining
                // tags stay in the same place.
                setInvisible(tagTxt1, tagTxt2, tagTxt3);
                // Cases fall through on purpose: count 3 fills tags 3, 2 and 1, while count 2
                // fills only 2 and 1. When toChineseChar returns an empty string, the raw label is
                // shown instead, and withTextView is called only with a non-empty converted label.
                switch (count) {
                    case 3:
                        tagTxt3.setVisibility(View.VISIBLE);
                        String tag3 = gameContentInfo.label.get(2);
                        String chinese3 = KtxKt.toChineseChar(tag3);
                        if (TextUtils.isEmpty(chinese3)) {
                            tagTxt3.setText(tag3);
                        } else {
                            tagTxt3.setText(chinese3);
                            KtxKt.withTextView(chinese3, tagTxt3);
                        }
                    case 2:
                        tagTxt2.setVisibility(View.VISIBLE);
                        String tag2 = gameContentInfo.label.get(1);
                        String chinese2 = KtxKt.toChineseChar(tag2);
                        if (TextUtils.isEmpty(chinese2)) {
                            tagTxt2.setText(tag2);
                        } else {
                            tagTxt2.setText(chinese2);
                            KtxKt.withTextView(chinese2, tagTxt2);
                        }
                    case 1:
                        tagTxt1.setVisibility(View.VISIBLE);
                        String tag = gameContentInfo.label.get(0);
                        String chinese = KtxKt.toChineseChar(tag);
                        if (TextUtils.isEmpty(chinese)) {
                            tagTxt1.setText(tag);
                        } else {
                            tagTxt1.setText(chinese);
                            KtxKt.withTextView(chinese, tagTxt1);
                        }
                }
            } else {
                tagLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An inner class for the same reason as GameGalleryVH: bindToyItem uses the adapter's
     * activity, showVipLock and trackClickGallery.
     */
    public class ToyGalleryVH extends BaseViewHolder {
        @BindView(R.id.allLl)
        LinearLayout allLl;
        @BindView(R.id.coverImg)
        ImageView coverImg;
        @BindView(R.id.labelTxt1)
        TextView labelTxt1;
        @BindView(R.id.videoTitle1)
        TextView videoTitle1;
        @BindView(R.id.videoFl1)
        FrameLayout videoFl1;
        @BindView(R.id.coverBanner)
        BGABanner coverBanner;
        @BindView(R.id.labelTxt2)
        TextView labelTxt2;
        @BindView(R.id.videoTitle2)
        TextView videoTitle2;
        @BindView(R.id.videoFl2)
        CardView videoFl2;
        @BindView(R.id.toyLesson1)
        View toyLesson1;
        @BindView(R.id.toyLesson2)
        View toyLesson2;

        public ToyGalleryVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills one toy card, item, with one content entry. index is the ClickPosition value
         * reported on click.
         */
        public void bindToyItem(View item, HomeGalleryInfo.ToyContentInfo toy, String index) {
            item.setVisibility(View.VISIBLE);
            TextView toyNameTxt = item.findViewById(R.id.toyNameTxt);
            TextView labelTxt = item.findViewById(R.id.labelTxt);
            TextView toyDescTxt = item.findViewById(R.id.toyDescTxt);
            SimpleDraweeView toyImg = item.findViewById(R.id.toyImg);
            TextView ageTagTxt = item.findViewById(R.id.ageTagTxt);
            TextView tagTxt1 = item.findViewById(R.id.tagTxt1);
            TextView tagTxt2 = item.findViewById(R.id.tagTxt2);
            TextView tagTxt3 = item.findViewById(R.id.tagTxt3);

            toyNameTxt.setText(toy.title);
            labelTxt.setText(KtxKt.parseToCountStr(toy.viewCount, "人看过"));
            toyDescTxt.setText(toy.des);

            // An empty age hides the age tag with INVISIBLE, so the card's layout does not shift.
            if (TextUtils.isEmpty(toy.age)) {
                ageTagTxt.setVisibility(View.INVISIBLE);
            } else {
                ageTagTxt.setVisibility(View.VISIBLE);
                ageTagTxt.setText(String.format("%s 月龄", toy.age));
                // The background must be a GradientDrawable, or this cast throws. mutate() gives
                // this view its own drawable state, so recolouring it does not recolour other
                // views that load the same drawable resource.
                GradientDrawable ageDrawable = (GradientDrawable) ageTagTxt.getBackground();
                ageDrawable.mutate();
                ageDrawable.setColor(Util.parseColor(toy.ageColor));
                ageTagTxt.setBackground(ageDrawable);
            }
            FrescoUtils.setImageUrl(toyImg, toy.cover);

            // At most three tags are shown; a null tag list counts as zero.
            int count = toy.tag == null ? 0 : toy.tag.size();
            count = Math.min(3, count);
            // Resetting all three first clears tags left over from a recycled card before the
            // fall-through below shows only the ones in use.
            tagTxt1.setVisibility(View.INVISIBLE);
            tagTxt2.setVisibility(View.INVISIBLE);
            tagTxt3.setVisibility(View.INVISIBLE);
            // Cases fall through, filling from the last used tag down to the first. A tag is
            // recoloured only when tagColor has an entry at the same index. For example, three
            // tags with two colors leave tag 3 with its current background color.
            switch (count) {
                case 3:
                    tagTxt3.setVisibility(View.VISIBLE);
                    tagTxt3.setText(toy.tag.get(2));
                    if (toy.tagColor != null && toy.tagColor.size() > 2) {
                        GradientDrawable drawable = (GradientDrawable) tagTxt3.getBackground();
                        drawable.mutate();
                        drawable.setColor(Util.parseColor(toy.tagColor.get(2)));
                        tagTxt3.setBackground(drawable);
                    }
                case 2:
                    tagTxt2.setVisibility(View.VISIBLE);
                    tagTxt2.setText(toy.tag.get(1));
                    if (toy.tagColor != null && toy.tagColor.size() > 1) {
                        GradientDrawable drawable = (GradientDrawable) tagTxt2.getBackground();
                        drawable.mutate();
                        drawable.setColor(Util.parseColor(toy.tagColor.get(1)));
                        tagTxt2.setBackground(drawable);
                    }
                case 1:
                    tagTxt1.setVisibility(View.VISIBLE);
                    tagTxt1.setText(toy.tag.get(0));
                    if (toy.tagColor != null && toy.tagColor.size() > 0) {
                        GradientDrawable drawable = (GradientDrawable) tagTxt1.getBackground();
                        drawable.mutate();
                        drawable.setColor(Util.parseColor(toy.tagColor.get(0)));
                        tagTxt1.setBackground(drawable);
                    }
            }

            // The toy detail screen is opened with an empty first argument, which the game and
            // parenting videos fill with albumId. Tracking runs whether or not the lock was
            // passed.
            item.setOnClickListener(v -> {
                showVipLock(unlocked -> {
                    if (unlocked) {
                        ContentVideoDetailActivity.start(activity, "", toy._id);
                    }
                    trackClickGallery("ClickToys", index, toy.title);
                });
            });
        }
    }

    /**
     * Besides the two video areas shared with the other gallery holders, it holds three radio-row
     * slots, each with a title, duration, play count, play animation and play button.
     */
    static class ParentingGalleryVH extends BaseViewHolder {
        @BindView(R.id.allLl)
        LinearLayout allLl;
        @BindView(R.id.coverImg)
        ImageView coverImg;
        @BindView(R.id.labelTxt1)
        TextView labelTxt1;
        @BindView(R.id.videoTitle1)
        TextView videoTitle1;
        @BindView(R.id.videoFl1)
        FrameLayout videoFl1;
        @BindView(R.id.coverBanner)
        BGABanner coverBanner;
        @BindView(R.id.labelTxt2)
        TextView labelTxt2;
        @BindView(R.id.videoTitle2)
        TextView videoTitle2;
        @BindView(R.id.videoFl2)
        CardView videoFl2;
        @BindView(R.id.radioCl1)
        ConstraintLayout radioCl1;
        @BindView(R.id.title1Txt)
        TextView title1Txt;
        @BindView(R.id.time1Txt)
        TextView time1Txt;
        @BindView(R.id.playCount1Txt)
        TextView playCount1Txt;
        @BindView(R.id.playAnim1)
        SimpleDraweeView playAnim1;
        @BindView(R.id.playBtn1)
        IconFontTextView playBtn1;
        @BindView(R.id.radioCl2)
        ConstraintLayout radioCl2;
        @BindView(R.id.title2Txt)
        TextView title2Txt;
        @BindView(R.id.time2Txt)
        TextView time2Txt;
        @BindView(R.id.playCount2Txt)
        TextView playCount2Txt;
        @BindView(R.id.playAnim2)
        SimpleDraweeView playAnim2;
        @BindView(R.id.playBtn2)
        IconFontTextView playBtn2;
        @BindView(R.id.radioCl3)
        ConstraintLayout radioCl3;
        @BindView(R.id.title3Txt)
        TextView title3Txt;
        @BindView(R.id.time3Txt)
        TextView time3Txt;
        @BindView(R.id.playCount3Txt)
        TextView playCount3Txt;
        @BindView(R.id.playAnim3)
        SimpleDraweeView playAnim3;
        @BindView(R.id.playBtn3)
        IconFontTextView playBtn3;

        public ParentingGalleryVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Three cover slots and one title for the story hall card. The whole card, allCl, is the only
     * click target.
     */
    static class StoryGalleryVH extends BaseViewHolder {
        @BindView(R.id.storyNameTxt)
        TextView storyNameTxt;
        @BindView(R.id.coverImg1)
        SimpleDraweeView img1;
        @BindView(R.id.coverImg2)
        SimpleDraweeView img2;
        @BindView(R.id.coverImg3)
        SimpleDraweeView img3;
        @BindView(R.id.allCl)
        ConstraintLayout allCl;

        public StoryGalleryVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The inflated layout's root must itself be an ImageView, because the constructor casts
     * itemView directly.
     */
    static class BannerVH extends BaseViewHolder {
        ImageView imageView;

        public BannerVH(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }

    /**
     * Up to three course images, filled by bindLessonAd, plus the "all" container.
     */
    static class LessonAdVH extends BaseViewHolder {
        @BindView(R.id.img1)
        SimpleDraweeView img1;
        @BindView(R.id.img2)
        SimpleDraweeView img2;
        @BindView(R.id.img3)
        SimpleDraweeView img3;
        @BindView(R.id.allLl)
        LinearLayout allLl;

        public LessonAdVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the recommended-book block (cover, texts, play button, playing GIF) and the book-list
     * block with up to four books.
     */
    static class MomReadingVH extends BaseViewHolder {

        @BindView(R.id.bookTitleTxt)
        TextView bookTitleTxt;
        @BindView(R.id.bookDescTxt)
        TextView bookDescTxt;
        @BindView(R.id.playBtn)
        TextView playBtn;
        @BindView(R.id.bookCoverImg)
        MrcBookView bookCoverImg;
        @BindView(R.id.bookTimeTxt)
        TextView bookTimeTxt;
        @BindView(R.id.bookReadingCount)
        TextView bookReadingCount;
        @BindView(R.id.bookDetailCl)
        ConstraintLayout bookDetailCl;
        @BindView(R.id.bookLabelTxt)
        TextView bookLabelTxt;
        @BindView(R.id.book1Img)
        MrcBookView book1Img;
        @BindView(R.id.book1Title)
        TextView book1Title;
        @BindView(R.id.book2Img)
        MrcBookView book2Img;
        @BindView(R.id.book2Title)
        TextView book2Title;
        @BindView(R.id.book3Img)
        MrcBookView book3Img;
        @BindView(R.id.book3Title)
        TextView book3Title;
        @BindView(R.id.book4Img)
        MrcBookView book4Img;
        @BindView(R.id.book4Title)
        TextView book4Title;
        @BindView(R.id.bookListCl)
        ConstraintLayout bookListCl;
        @BindView(R.id.allLl)
        LinearLayout allLl;
        @BindView(R.id.bookListTitleTxt)
        TextView bookListTitleTxt;
        @BindView(R.id.bookListDescTxt)
        TextView bookListDescTxt;
        @BindView(R.id.bookListTagTxt)
        TextView bookListTagTxt;
        @BindView(R.id.recommendBookCl)
        ConstraintLayout recommendBookCl;
        @BindView(R.id.goBookListBtn)
        TextView goBookListBtn;
        @BindView(R.id.goBookListLl)
        LinearLayout goBookListLl;
        @BindView(R.id.bookListRoot)
        ShadowRelativeLayout bookListRoot;
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        public MomReadingVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One buyer-show card in the staggered grid. The whole card's click is wired on rootView by
     * bindBuyershow.
     */
    static class BuyershowVH extends BaseViewHolder {
        @BindView(R.id.labelNameTxt)
        LabelTextView titleTxt;
        @BindView(R.id.headImg)
        SimpleDraweeView headImg;
        @BindView(R.id.nickNameTxt)
        TextView nameTxt;
        @BindView(R.id.likeCountTxt)
        TextView likeCounts;
        @BindView(R.id.imageView)
        ImageView buyershowImg;
        @BindView(R.id.playFlagIcon)
        IconFontTextView videoFlag;

        public BuyershowVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One goods card. goodsOriginalPrice gets the strike-through style in bindGoods.
     */
    static class GoodsVH extends BaseViewHolder {

        @BindView(R.id.tv_commodity_name)
        LabelTextView goodsName;
        @BindView(R.id.commodity_img)
        SimpleDraweeView goodsImg;
        @BindView(R.id.tv_commodity_price)
        TextView goodsPrice;
        @BindView(R.id.tv_commodity_original_price)
        TextView goodsOriginalPrice;
        @BindView(R.id.tv_label_grey)
        TextView goodsLabel;

        public GoodsVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A single image, looked up by id, that shows a non-"show", non-"good" stream entry.
     */
    static class GuessResourceVH extends BaseViewHolder {

        SimpleDraweeView image;

        public GuessResourceVH(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * The footer and title holders only wrap their inflated layouts; onBindViewHolder never binds
     * them.
     */
    static class NoMoreDataVH extends BaseViewHolder {

        public NoMoreDataVH(View itemView) {
            super(itemView);
        }
    }

    static class BuyershowTitleVH extends BaseViewHolder {

        public BuyershowTitleVH(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Reports a reading-section click. position is one of the fixed labels passed by
     * bindMomReading.
     */
    private void trackClickRead(String position) {
        BuryDataManager.getInstance().eventUb(pageName, "ClickNRead", "ClickPosition", position);
    }

    /**
     * The keys and values lists are paired by index, so each key must be added at the same place
     * as its value.
     */
    private void trackClickBookListBook(String bookListTitle, String bookTitle) {
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();

        keys.add("ClickPosition");
        keys.add("BLTitle");
        keys.add("BookTitle");

        values.add("BLBook");
        values.add(bookListTitle);
        values.add(bookTitle);

        BuryDataManager.getInstance().eventUb(pageName, "ClickNRead", keys, values);
    }

    /**
     * Binds the reading section: the first recommended book, then the first book list. It relies
     * on buildItemTypes having added this row only when recommend is non-empty.
     */
    private void bindMomReading(MomReadingVH vh) {
        //推荐的书
        MrcBookItem book = homePageInfo.readingInfo.recommend.get(0);
        vh.bookCoverImg.setImageUrl(book.cover);
        vh.bookTitleTxt.setText(book.name);
        vh.bookDescTxt.setText(book.desc);
        vh.bookReadingCount.setText(KtxKt.parseToCountStr(book.playCount, " 人听过"));
        // Stays empty when the book has no audio. It is compared below with the current track's
        // key to decide whether this book is the one playing.
        String audioId = "";
        if (book.audio != null) {
            vh.bookTimeTxt.setVisibility(View.VISIBLE);
            vh.bookTimeTxt.setText(KtxKt.toDurationStr2(book.audio.getLongDuration()));
            vh.playBtn.setText(book.audio.getAudioType() == 0 ? "试听" : "播放");
            audioId = book.audio.get_id();
        } else {
            vh.bookTimeTxt.setVisibility(View.INVISIBLE);
            vh.playBtn.setText("播放");
        }
        // The playing GIF replaces the play button only while playback is not paused and the
        // controller's current key equals this book's audio id. onMessageEvent rebinds this row
        // when playback events arrive, so the state stays current.
        if (!AudioController.get().isPause() && audioId.equals(AudioController.get().getMusicInfo().key)) {
            vh.playBtn.setVisibility(View.GONE);
            vh.ivPlay.setVisibility(View.VISIBLE);
            GlideApp.with(vh.ivPlay.getContext())
                    .load("file:///android_asset/audio_play.gif")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(vh.ivPlay);
        } else {
            vh.playBtn.setVisibility(View.VISIBLE);
            vh.ivPlay.setVisibility(View.GONE);
        }
        // Skips the click when UIUtils.isFastClick() returns true. Otherwise it starts playback
        // through KtxKt.play and reports RecommendPlay.
        vh.playBtn.setOnClickListener(v -> {
            if (UIUtils.isFastClick()) {
                return;
            }
            KtxKt.play(book, activity, false, null);
            trackClickRead("RecommendPlay");
        });
        // The book list argument is null here, while the book-list books below pass their whole
        // lessons list.
        vh.bookDetailCl.setOnClickListener(v -> {
            MrcBookDetailActivity.start(activity, book._id, "Home", null);
            trackClickRead("RecommendBook");
        });

        // readingSource is set after the jump call, and only when the host is a HomeActivity;
        // other hosts just navigate.
        vh.allLl.setOnClickListener(v -> {
            SchemeJumpUtil.dealSchemeJump(activity, "cylebex://go/mrcList");
            trackClickRead("All");
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).readingSource = "Home";
            }
        });

        //书单
        if (homePageInfo.readingInfo.bookList == null || homePageInfo.readingInfo.bookList.isEmpty()) {
            vh.bookListRoot.setVisibility(View.GONE);
            // Returning here leaves the hidden book list views unbound.
            return;
        }
        // Only the first book list is used. Its lessons list must not be null, because its size is
        // read below without a check.
        vh.bookListRoot.setVisibility(View.VISIBLE);
        // The recommendBookCl and goBookListLl clicks both open the list's detail screen and send
        // the same BL event; they differ only in whether the event is sent before or after
        // starting the screen.
        HomeReadingInfo.BookList bookList = homePageInfo.readingInfo.bookList.get(0);
        vh.bookListTitleTxt.setText(bookList.name);
        vh.bookListDescTxt.setText(bookList.desc);
        vh.recommendBookCl.setOnClickListener(v -> {
            MrcBookListDetailActivity.start(activity, bookList._id);
            List<String> keys = new ArrayList<>();
            List<String> values = new ArrayList<>();
            keys.add("ClickPosition");
            keys.add("BLTitle");
            values.add("BL");
            values.add(bookList.name);
            BuryDataManager.getInstance().eventUb(pageName, "ClickNRead", keys, values);
        });
        // Shows the total number of books in the list, not just the ones displayed below.
        vh.goBookListBtn.setText(String.format("共 %d 本·进入书单", bookList.lessons.size()));
        vh.goBookListLl.setOnClickListener(v -> {
            List<String> keys = new ArrayList<>();
            List<String> values = new ArrayList<>();
            keys.add("ClickPosition");
            keys.add("BLTitle");
            values.add("BL");
            values.add(bookList.name);
            BuryDataManager.getInstance().eventUb(pageName, "ClickNRead", keys, values);
            MrcBookListDetailActivity.start(activity, bookList._id);
        });
        // With fewer than two books, the grid of book covers is hidden and nothing below is bound.
        if (bookList.lessons.size() < 2) {
            vh.bookListCl.setVisibility(View.GONE);
            return;
        }
        vh.bookListCl.setVisibility(View.VISIBLE);
        // Two or three books show slots 1 and 2 and hide 3 and 4. Four or more also show slots 3
        // and 4. For example, three books display only the first two. Cover and title of each book
        // open the same detail screen, with the full lessons list.
        if (bookList.lessons.size() >= 2) {
            setVisible(vh.book1Img, vh.book1Title, vh.book2Img, vh.book2Title);
            setGone(vh.book3Img, vh.book3Title, vh.book4Img, vh.book4Title);
            MrcBookItem book1 = bookList.lessons.get(0);
            vh.book1Img.setImageUrl(book1.cover);
            vh.book1Title.setText(book1.name);
            vh.book1Img.setOnClickListener(v -> {
                MrcBookDetailActivity.start(activity, book1._id, "Home", bookList.lessons);
                trackClickBookListBook(bookList.name, book1.name);
            });
            vh.book1Title.setOnClickListener(v -> {
                MrcBookDetailActivity.start(activity, book1._id, "Home", bookList.lessons);
                trackClickBookListBook(bookList.name, book1.name);
            });
            MrcBookItem book2 = bookList.lessons.get(1);
            vh.book2Img.setImageUrl(book2.cover);
            vh.book2Title.setText(book2.name);
            vh.book2Img.setOnClickListener(v -> {
                MrcBookDetailActivity.start(activity, book2._id, "Home", bookList.lessons);
                trackClickBookListBook(bookList.name, book2.name);
            });
            vh.book2Title.setOnClickListener(v -> {
                MrcBookDetailActivity.start(activity, book2._id, "Home", bookList.lessons);
                trackClickBookListBook(bookList.name, book2.name);
            });
        }
        // The gone state set for slots 3 and 4 above is undone here only when four books exist.
        // Later books beyond the fourth are not shown.
        if (bookList.lessons.size() >= 4) {
            setVisible(vh.book3Title, vh.book3Img, vh.book4Title, vh.book4Img);
            MrcBookItem book3 = bookList.lessons.get(2);
            vh.book3Img.setImageUrl(book3.cover);
            vh.book3Title.setText(book3.name);
            vh.book3Img.setOnClickListener(v -> {
                MrcBookDetailActivity.start(activity, book3._id, "Home", bookList.lessons);
                trackClickBookListBook(bookList.name, book3.name);
            });
            vh.book3Title.setOnClickListener(v -> {
                MrcBookDetailActivity.start(activity, book3._id, "Home", bookList.lessons);
                trackClickBookListBook(bookList.name, book3.name);
            });
            MrcBookItem book4 = bookList.lessons.get(3);
            vh.book4Img.setImageUrl(book4.cover);
            vh.book4Title.setText(book4.name);
            vh.book4Img.setOnClickListener(v -> {
                MrcBookDetailActivity.start(activity, book4._id, "Home", bookList.lessons);
                trackClickBookListBook(bookList.name, book4.name);
            });
            vh.book4Title.setOnClickListener(v -> {
                MrcBookDetailActivity.start(activity, book4._id, "Home", bookList.lessons);
                trackClickBookListBook(bookList.name, book4.name);
            });
        }
    }

    /**
     * 点击早教课，按课程类型上报 Sku
     */
    private void trackClickLesson(String type) {
        // An empty or null type sends nothing.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Known course types map to an SKU name, and unknown types leave sku null, so no event is
        // sent.
        String sku = null;
        switch (type) {
            case "me":
                sku = "Music";
                break;
            case "so":
                sku = "Sticko";
                break;
            case "mgf":
                sku = "Mag";
                break;
            case "cm":
                sku = "Classical";
                break;
            default:
                break;
        }
        if (sku != null) {
            List<String> keys = new ArrayList<>();
            List<String> values = new ArrayList<>();
            keys.add("ClickPosition");
            keys.add("Sku");
            values.add("Course");
            values.add(sku);
            BuryDataManager.getInstance().eventUb(pageName, "ClickChildrenCourse", keys, values);
        }
    }

    /**
     * Shows up to three unpaid-course images. Each opens its own url and reports its type.
     */
    private void bindLessonAd(LessonAdVH vh) {
        int count = Math.min(homePageInfo.lessonInfo.unpaid.size(), 3);
        // All three images are hidden first so a recycled holder does not keep images from an
        // earlier, longer list.
        setGone(vh.img1, vh.img2, vh.img3);
        // Cases fall through: count 2 shows images 2 and 1 and leaves 3 gone. Each image's click
        // ignores rapid repeats and then jumps through SchemeJumpUtil.
        switch (count) {
            case 3:
                vh.img3.setVisibility(View.VISIBLE);
                HomeLessonInfo.UnpaidInfo unpaid3 = homePageInfo.lessonInfo.unpaid.get(2);
                FrescoUtils.setImageUrl(vh.img3, unpaid3.img);
                vh.img3.setOnClickListener(v -> {
                    if (UIUtils.isFastClick()) {
                        return;
                    }
                    SchemeJumpUtil.dealSchemeJump(activity, unpaid3.url);
                    trackClickLesson(unpaid3.type);
                });
            case 2:
                vh.img2.setVisibility(View.VISIBLE);
                HomeLessonInfo.UnpaidInfo unpaid2 = homePageInfo.lessonInfo.unpaid.get(1);
                FrescoUtils.setImageUrl(vh.img2, unpaid2.img);
                vh.img2.setOnClickListener(v -> {
                    if (UIUtils.isFastClick()) {
                        return;
                    }
                    SchemeJumpUtil.dealSchemeJump(activity, unpaid2.url);
                    trackClickLesson(unpaid2.type);
                });
            case 1:
                vh.img1.setVisibility(View.VISIBLE);
                HomeLessonInfo.UnpaidInfo unpaid1 = homePageInfo.lessonInfo.unpaid.get(0);
                FrescoUtils.setImageUrl(vh.img1, unpaid1.img);
                vh.img1.setOnClickListener(v -> {
                    if (UIUtils.isFastClick()) {
                        return;
                    }
                    SchemeJumpUtil.dealSchemeJump(activity, unpaid1.url);
                    trackClickLesson(unpaid1.type);
                });
        }

        // The "all" entry jumps to a fixed address and reports ClickPosition All.
        vh.allLl.setOnClickListener(v -> {
            if (UIUtils.isFastClick()) {
                return;
            }
            SchemeJumpUtil.dealSchemeJump(activity, "https://app.edu-platform.example/static/common-pages/#/class-list");
            BuryDataManager.getInstance().eventUb(pageName, "ClickChildrenCourse", "ClickPosition", "All");
        });
    }

    /**
     * INVISIBLE keeps the view's space in the layout, while setGone removes it. The bind methods
     * pick one depending on whether neighbouring views should stay in place.
     */
    private void setInvisible(View... views) {
        for (View v : views) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    private void setVisible(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    private void setGone(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * action is the event name. position and title become the ClickPosition and Title values.
     * Gallery cards use "1" and "2" for the videos, "3" to "5" for content items, and "All" for
     * the header.
     */
    private void trackClickGallery(String action, String position, String title) {
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();

        keys.add("ClickPosition");
        keys.add("Title");

        values.add(position);
        values.add(title);

        BuryDataManager.getInstance().eventUb(pageName, action, keys, values);
    }

    /**
     * Binds the game hall: a hero video, a banner of the remaining videos, up to two game cards,
     * and the header click.
     */
    private void bindGameGallery(GameGalleryVH vh) {
        // The video area needs at least two videos: the first is the hero and the rest feed the
        // banner. With exactly one video, both video areas are hidden.
        if (homePageInfo.galleryInfo.game.videos != null && homePageInfo.galleryInfo.game.videos.size() > 1) {
            //视频
            vh.videoFl1.setVisibility(View.VISIBLE);
            HomeGalleryInfo.Video video = homePageInfo.galleryInfo.game.videos.get(0);
            // The animated cover is loaded only when smallGif is set and the active network is not
            // mobile; otherwise the still cover is used.
            if (!TextUtils.isEmpty(video.smallGif) && !NetworkUtils.isActiveNetworkMobile(activity)) {
                Glide.with(vh.coverImg)
                        .applyDefaultRequestOptions(allCornerOptions)
                        .load(video.smallGif)
                        .into(vh.coverImg);
            } else {
                Glide.with(vh.coverImg)
                        .applyDefaultRequestOptions(allCornerOptions)
                        .load(video.smallCover)
                        .into(vh.coverImg);
            }
            vh.labelTxt1.setText(KtxKt.parseToCountStr(video.viewCount, "人玩过"));
            vh.videoTitle1.setText(video.title);
            // The video detail screen opens only when the VIP lock is passed, but the click is
            // tracked either way.
            vh.videoFl1.setOnClickListener(v -> {
                showVipLock(unlocked -> {
                    if (unlocked) {
                        ContentVideoDetailActivity.start(activity, video.albumId, video._id);
                    }
                    trackClickGallery("ClickGames", "1", video.title);
                });
            });

            vh.videoFl2.setVisibility(View.VISIBLE);
            HomeVideoBannerAdapter adapter;
            // The banner adapter is cached in coverBanner's tag, so a rebind of the same holder
            // reuses it instead of attaching a new one. It captures vh and reads homePageInfo when
            // it runs, so it always uses the current data.
            if (vh.coverBanner.getTag() instanceof HomeVideoBannerAdapter) {
                adapter = (HomeVideoBannerAdapter) vh.coverBanner.getTag();
            } else {
                adapter = new HomeVideoBannerAdapter(vh.coverBanner) {
                    @Override
                    protected void buryOnClick(HomeGalleryInfo.Video data) {
                        showVipLock(unlocked -> {
                            if (unlocked) {
                                ContentVideoDetailActivity.start(activity, data.albumId, data._id);
                            }
                            trackClickGallery("ClickGames", "2", data.title);
                        });
                    }

                    @Override
                    protected void buryOnSelected(int index) {
                        // The banner holds videos from index 1 onward, so banner index 0 is video
                        // 1. Adding one maps the selection back to the full list.
                        HomeGalleryInfo.Video video1 = homePageInfo.galleryInfo.game.videos.get(index + 1);
                        vh.videoTitle2.setText(video1.title);
                        vh.labelTxt2.setText(KtxKt.parseToCountStr(video1.viewCount, "人玩过"));
                    }

                };
                vh.coverBanner.setTag(adapter);

            }
            // subList is a view onto the full list, not a copy. The banner sees the same entries
            // that buryOnSelected reads by index.
            adapter.refreshBanner(homePageInfo.galleryInfo.game.videos.subList(1, homePageInfo.galleryInfo.game.videos.size()));
        } else {
            setGone(vh.videoFl1, vh.videoFl2);
        }

        //游戏3\4
        setGone(vh.gameLayout1, vh.gameLayout2);

        // Up to two game cards are shown, after both are hidden for recycling. Card 2 takes
        // contents[1] with position "4" and card 1 takes contents[0] with "3", because positions 1
        // and 2 belong to the videos.
        int count = homePageInfo.galleryInfo.game.contents == null ? 0 : homePageInfo.galleryInfo.game.contents.size();
        count = Math.min(2, count);
        switch (count) {
            case 2:
                vh.bindGameItem(vh.gameLayout2, homePageInfo.galleryInfo.game.contents.get(1), "4");

            case 1:
                vh.bindGameItem(vh.gameLayout1, homePageInfo.galleryInfo.game.contents.get(0), "3");
        }


        // The header opens the full game gallery only when unlocked, and reports ClickGames with
        // position All either way.
        vh.allLl.setOnClickListener(v -> {
            showVipLock(unlocked -> {
                if (unlocked) {
                    GameGalleryActivity.open(activity);
                }
                trackClickGallery("ClickGames", "All", "游戏馆");
            });
        });
    }

    /**
     * Same video layout and rules as the game hall, but its events are ClickParentClass, and below
     * the videos it shows up to three radio rows with play state.
     */
    private void bindParentingGallery(ParentingGalleryVH vh) {
        if (homePageInfo.galleryInfo.radio.videos != null && homePageInfo.galleryInfo.radio.videos.size() > 1) {
            //视频
            vh.videoFl1.setVisibility(View.VISIBLE);
            HomeGalleryInfo.Video video = homePageInfo.galleryInfo.radio.videos.get(0);
            if (!TextUtils.isEmpty(video.smallGif) && !NetworkUtils.isActiveNetworkMobile(activity)) {
                Glide.with(vh.coverImg)
                        .applyDefaultRequestOptions(allCornerOptions)
                        .load(video.smallGif)
                        .into(vh.coverImg);
            } else {
                Glide.with(vh.coverImg)
                        .applyDefaultRequestOptions(allCornerOptions)
                        .load(video.smallCover)
                        .into(vh.coverImg);
            }
            vh.labelTxt1.setText(KtxKt.parseToCountStr(video.viewCount, "人看过"));
            vh.videoTitle1.setText(video.title);
            vh.videoFl1.setOnClickListener(v -> {
                showVipLock(unlocked -> {
                    if (unlocked) {
                        ContentVideoDetailActivity.start(activity, video.albumId, video._id);
                    }
                    trackClickGallery("ClickParentClass", "1", video.title);
                });
            });

            vh.videoFl2.setVisibility(View.VISIBLE);
            HomeVideoBannerAdapter adapter;
            if (vh.coverBanner.getTag() instanceof HomeVideoBannerAdapter) {
                adapter = (HomeVideoBannerAdapter) vh.coverBanner.getTag();
            } else {
                adapter = new HomeVideoBannerAdapter(vh.coverBanner) {
                    @Override
                    protected void buryOnClick(HomeGalleryInfo.Video data) {
                        showVipLock(unlocked -> {
                            if (unlocked) {
                                ContentVideoDetailActivity.start(activity, data.albumId, data._id);
                            }
                            trackClickGallery("ClickParentClass", "2", data.title);
                        });
                    }

                    @Override
                    protected void buryOnSelected(int index) {
                        HomeGalleryInfo.Video video1 = homePageInfo.galleryInfo.radio.videos.get(index + 1);
                        vh.videoTitle2.setText(video1.title);
                        vh.labelTxt2.setText(KtxKt.parseToCountStr(video1.viewCount, "人看过"));
                    }

                };
                vh.coverBanner.setTag(adapter);
            }
            adapter.refreshBanner(homePageInfo.galleryInfo.radio.videos.subList(1, homePageInfo.galleryInfo.radio.videos.size()));

        } else {
            vh.videoFl1.setVisibility(View.GONE);
            vh.videoFl2.setVisibility(View.GONE);
        }

        // 展示课程[3,5]
        int count = homePageInfo.galleryInfo.radio.contents == null ? 0 : homePageInfo.galleryInfo.radio.contents.size();
        count = Math.min(3, count);
        setGone(vh.radioCl1, vh.radioCl2, vh.radioCl3);
        // The pause state is read once for all rows in this bind. The playing item itself is
        // playingMusicInfo, which only onMessageEvent sets.
        boolean isPause = AudioController.get().isPause();
        // Cases fall through from row 3 down to row 1, after all three rows are hidden. A row
        // being played (and not paused) shows the GIF and the highlight color. Any other row shows
        // the play button in normalColor.
        switch (count) {
            case 3:
                vh.radioCl3.setVisibility(View.VISIBLE);
                VipParentingDetailInfo.RadioDetails radio3 = homePageInfo.galleryInfo.radio.contents.get(2);
                vh.title3Txt.setText(radio3.getName());
                vh.playCount3Txt.setText(KtxKt.parseToCountStr(radio3.getViewCount(), " 次播放"));
                vh.time3Txt.setText(radio3.getDuration());
                vh.radioCl3.setOnClickListener(v -> {
                    showVipLock(unlocked -> {
                        if (unlocked) {
                            ParentClassDetailActivity.start(activity, radio3.get_id(), radio3.getName(), homePageInfo.galleryInfo.radio.contents, radio3.getAlbumId());
                        }
                        trackClickGallery("ClickParentClass", "5", radio3.getName());
                    });

                });
                // While this row plays, the play button is hidden, so no new click listener is set
                // on it in this branch.
                if (KtxKt.isPlaying(playingMusicInfo, radio3) && !isPause) {
                    vh.playAnim3.setVisibility(View.VISIBLE);
                    vh.playBtn3.setVisibility(View.GONE);
                    FrescoUtils.loadGif("asset:///audio_play.gif", vh.playAnim3);
                    vh.title3Txt.setTextColor(highlightColor);
                } else {
                    vh.playAnim3.setVisibility(View.GONE);
                    vh.playBtn3.setVisibility(View.VISIBLE);
                    vh.title3Txt.setTextColor(normalColor);
                    // Playback starts only after the VIP lock is passed. The whole contents list
                    // is passed along with the chosen item.
                    vh.playBtn3.setOnClickListener(v -> {
                        showVipLock(unlocked -> {
                            if (unlocked) {
                                KtxKt.play(radio3, activity, homePageInfo.galleryInfo.radio.contents, false);
                            }
                        });
                    });
                }
            case 2:
                vh.radioCl2.setVisibility(View.VISIBLE);
                VipParentingDetailInfo.RadioDetails radio2 = homePageInfo.galleryInfo.radio.contents.get(1);
                vh.title2Txt.setText(radio2.getName());
                vh.playCount2Txt.setText(KtxKt.parseToCountStr(radio2.getViewCount(), " 次播放"));
                vh.time2Txt.setText(radio2.getDuration());
                vh.radioCl2.setOnClickListener(v -> {
                    showVipLock(unlocked -> {
                        if (unlocked) {
                            ParentClassDetailActivity.start(activity, radio2.get_id(), radio2.getName(), homePageInfo.galleryInfo.radio.contents, radio2.getAlbumId());
                        }
                        trackClickGallery("ClickParentClass", "4", radio2.getName());
                    });
                });
                if (KtxKt.isPlaying(playingMusicInfo, radio2) && !isPause) {
                    vh.playAnim2.setVisibility(View.VISIBLE);
                    vh.playBtn2.setVisibility(View.GONE);
                    FrescoUtils.loadGif("asset:///audio_play.gif", vh.playAnim2);
                    vh.title2Txt.setTextColor(highlightColor);
                } else {
                    vh.playAnim2.setVisibility(View.GONE);
                    vh.playBtn2.setVisibility(View.VISIBLE);
                    vh.title2Txt.setTextColor(normalColor);
                    vh.playBtn2.setOnClickListener(v -> {
                        showVipLock(unlocked -> {
                            if (unlocked) {
                                KtxKt.play(radio2, activity, homePageInfo.galleryInfo.radio.contents, false);
                            }
                        });
                    });
                }
            case 1:
                vh.radioCl1.setVisibility(View.VISIBLE);
                VipParentingDetailInfo.RadioDetails radio1 = homePageInfo.galleryInfo.radio.contents.get(0);
                vh.title1Txt.setText(radio1.getName());
                vh.playCount1Txt.setText(KtxKt.parseToCountStr(radio1.getViewCount(), " 次播放"));
                vh.time1Txt.setText(radio1.getDuration());
                vh.radioCl1.setOnClickListener(v -> {
                    showVipLock(unlocked -> {
                        if (unlocked) {
                            ParentClassDetailActivity.start(activity, radio1.get_id(), radio1.getName(), homePageInfo.galleryInfo.radio.contents, radio1.getAlbumId());
                        }
                        trackClickGallery("ClickParentClass", "3", radio1.getName());
                    });
                });
                if (KtxKt.isPlaying(playingMusicInfo, radio1) && !isPause) {
                    vh.playAnim1.setVisibility(View.VISIBLE);
                    vh.playBtn1.setVisibility(View.GONE);
                    FrescoUtils.loadGif("asset:///audio_play.gif", vh.playAnim1);
                    vh.title1Txt.setTextColor(highlightColor);
                } else {
                    vh.playAnim1.setVisibility(View.GONE);
                    vh.playBtn1.setVisibility(View.VISIBLE);
                    vh.title1Txt.setTextColor(normalColor);
                    vh.playBtn1.setOnClickListener(v -> {
                        showVipLock(unlocked -> {
                            if (unlocked) {
                                KtxKt.play(radio1, activity, homePageInfo.galleryInfo.radio.contents, false);
                            }
                        });
                    });
                }
        }

        // The header opens the parenting gallery only when unlocked, and reports position All
        // either way.
        vh.allLl.setOnClickListener(v -> {
            showVipLock(unlocked -> {
                if (unlocked) {
                    ParentingGalleryActivity.open(activity);
                }
                trackClickGallery("ClickParentClass", "All", "育儿百科馆");
            });
        });
    }

    /**
     * Same video layout and rules as the game hall, with ClickToys events and up to two toy cards
     * below.
     */
    private void bindToyGallery(ToyGalleryVH vh) {
        if (homePageInfo.galleryInfo.toy.videos != null && homePageInfo.galleryInfo.toy.videos.size() > 1) {
            //视频
            vh.videoFl1.setVisibility(View.VISIBLE);
            HomeGalleryInfo.Video video = homePageInfo.galleryInfo.toy.videos.get(0);
            if (!TextUtils.isEmpty(video.smallGif) && !NetworkUtils.isActiveNetworkMobile(activity)) {
                Glide.with(vh.coverImg)
                        .applyDefaultRequestOptions(allCornerOptions)
                        .load(video.smallGif)
                        .into(vh.coverImg);
            } else {
                Glide.with(vh.coverImg)
                        .applyDefaultRequestOptions(allCornerOptions)
                        .load(video.smallCover)
                        .into(vh.coverImg);
            }
            vh.labelTxt1.setText(KtxKt.parseToCountStr(video.viewCount, "人看过"));
            vh.videoTitle1.setText(video.title);
            vh.videoFl1.setOnClickListener(v -> {
                showVipLock(unlocked -> {
                    if (unlocked) {
                        // Toy videos open the detail screen with an empty first argument, unlike
                        // the game and parenting videos, which pass albumId.
                        ContentVideoDetailActivity.start(activity, "", video._id);
                    }
                    trackClickGallery("ClickToys", "1", video.title);
                });
            });

            vh.videoFl2.setVisibility(View.VISIBLE);
            HomeVideoBannerAdapter adapter;
            if (vh.coverBanner.getTag() instanceof HomeVideoBannerAdapter) {
                adapter = (HomeVideoBannerAdapter) vh.coverBanner.getTag();
            } else {
                adapter = new HomeVideoBannerAdapter(vh.coverBanner) {
                    @Override
                    protected void buryOnClick(HomeGalleryInfo.Video data) {
                        showVipLock(unlocked -> {
                            if (unlocked) {
                                ContentVideoDetailActivity.start(activity, "", data._id);
                            }
                            trackClickGallery("ClickToys", "2", data.title);
                        });

                    }

                    @Override
                    protected void buryOnSelected(int index) {
                        HomeGalleryInfo.Video video1 = homePageInfo.galleryInfo.toy.videos.get(index + 1);
                        vh.videoTitle2.setText(video1.title);
                        vh.labelTxt2.setText(KtxKt.parseToCountStr(video1.viewCount, "人看过"));
                    }
                };
                vh.coverBanner.setTag(adapter);

            }
            // As in the other halls, the banner is given the videos after the first one, and
            // buryOnSelected adds one to map back.
            adapter.refreshBanner(homePageInfo.galleryInfo.toy.videos.subList(1, homePageInfo.galleryInfo.toy.videos.size()));
        } else {
            setGone(vh.videoFl1, vh.videoFl2);
        }

        // 展示玩具课[3,4]
        int count = homePageInfo.galleryInfo.toy.contents == null ? 0 : homePageInfo.galleryInfo.toy.contents.size();
        // Both toy cards are hidden first. Fall-through then fills card 2 (position "4") before
        // card 1 (position "3") when two contents exist.
        count = Math.min(2, count);
        setGone(vh.toyLesson1, vh.toyLesson2);
        switch (count) {
            case 2:
                vh.bindToyItem(vh.toyLesson2, homePageInfo.galleryInfo.toy.contents.get(1), "4");
            case 1:
                vh.bindToyItem(vh.toyLesson1, homePageInfo.galleryInfo.toy.contents.get(0), "3");
        }


        vh.allLl.setOnClickListener(v -> {
            showVipLock(unlocked -> {
                if (unlocked) {
                    ToyGalleryActivity.start(activity);
                }
                trackClickGallery("ClickToys", "All", "玩具馆");
            });
        });
    }

    /**
     * Reports story hall clicks with ClickPosition and AlbumTitle, paired by index.
     */
    private void trackClickStory(String position, String albumTitle) {
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();

        keys.add("ClickPosition");
        keys.add("AlbumTitle");

        values.add(position);
        values.add(albumTitle);

        BuryDataManager.getInstance().eventUb(pageName, "ClickStoryHall", keys, values);
    }

    /**
     * Relies on buildItemTypes having added this row only when contents is non-empty.
     */
    private void bindStoryGallery(StoryGalleryVH vh) {
        int count = Math.min(3, homePageInfo.galleryInfo.story.contents.size());
        // Fall-through loads covers 3, 2 and 1 as available. The title always comes from the first
        // entry.
        switch (count) {
            case 3:
                HomeGalleryInfo.StoryContentInfo contentInfo3 = homePageInfo.galleryInfo.story.contents.get(2);
                FrescoUtils.setImageUrl(vh.img3, contentInfo3.cover);
            case 2:
                HomeGalleryInfo.StoryContentInfo contentInfo2 = homePageInfo.galleryInfo.story.contents.get(1);
                FrescoUtils.setImageUrl(vh.img2, contentInfo2.cover);
            case 1:
                HomeGalleryInfo.StoryContentInfo contentInfo1 = homePageInfo.galleryInfo.story.contents.get(0);
                FrescoUtils.setImageUrl(vh.img1, contentInfo1.cover);
                vh.storyNameTxt.setText(contentInfo1.name);
        }

        // One click target covers the whole card and opens the story gallery when unlocked. It is
        // tracked either way.
        vh.allCl.setOnClickListener(v -> {
            showVipLock(unlocked -> {
                if (unlocked) {
                    StoryGalleryActivity.start(activity);
                }
                trackClickStory("All", "故事馆");
            });
        });
    }

    /**
     * Created on first use by getFitCenterOptions and reused after that. Unlike the other option
     * sets, it fits the whole image inside the view instead of cropping it, and uses no disk
     * cache.
     */
    private RequestOptions fitCenterOptions;

    private RequestOptions getFitCenterOptions() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new RequestOptions()
                    .transform(new MultiTransformation(new FitCenter(), new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        return fitCenterOptions;
    }

    /**
     * Reports ShowVIPEvent on every bind, then shows the first vipBanner image. buildItemTypes
     * guarantees that this list is non-empty.
     */
    private void bindGalleryBanner(BannerVH vh) {
        BuryDataManager.getInstance().eventUb(pageName, "ShowVIPEvent");
        HomeQuickEntryInfo.Banner banner = homePageInfo.galleryInfo.vipBanner.get(0);
        Glide.with(vh.imageView).applyDefaultRequestOptions(getFitCenterOptions()).load(banner.imageUrl).into(vh.imageView);
        vh.imageView.setOnClickListener(v -> {
            if (UIUtils.isFastClick()) {
                return;
            }
            SchemeJumpUtil.dealSchemeJump(activity, banner.url);
            // The click is first filtered for rapid repeats, then jumps to the banner's url and
            // reports position Bottom.
            BuryDataManager.getInstance().eventUb(pageName, "ClickVIPEvent", "Position", "Bottom");
        });
    }

    private void bindScoreBanner(ScoreBannerVH scoreVh) {
        BuryDataManager.getInstance().eventUb(pageName, "ShowTopInvite");
        // A new banner adapter is built on each bind and given the score banners. Only its click
        // hook does anything: it reports ClickTopInvite. The display hook does nothing.
        CommonBannerAdapter<HomeQuickEntryInfo.Banner> adapter = new CommonBannerAdapter<HomeQuickEntryInfo.Banner>(scoreVh.banner, activity, 0, 5.391f, 8) {
            @Override
            protected void buryOnClick(HomeQuickEntryInfo.Banner data) {
                onBannerClick(data);
            }

            protected void onBannerClick(HomeQuickEntryInfo.Banner data) {
                BuryDataManager.getInstance().eventUb(pageName, "ClickTopInvite");
            }

            @Override
            protected void buryOnDisplay(List<String> bannerList) {
            }
        };
        adapter.refreshBanner(homePageInfo.lessonInfo.scoreBanner);
    }

    /**
     * Binds the header of the VIP galleries: an optional upgrade GIF, the slogan, and the
     * animation and music entry cards.
     */
    private void bindAnimMusic(AnimMusicVH vh) {
        // The upgrade GIF appears only when Preferences.needShowTeamYearCardButton(true, pageName)
        // is true; otherwise it is removed from the layout.
        if (Preferences.needShowTeamYearCardButton(true, pageName)) {
            vh.upgradeVipImg.setVisibility(View.VISIBLE);
            FrescoUtils.loadGif("asset:///free_to_annual.gif", vh.upgradeVipImg);
            BuryDataManager.getInstance().eventUb(pageName, "ShowVIPEvent");

            //免费升级年卡
            vh.upgradeVipImg.setOnClickListener(v -> {
                if (UIUtils.isFastClick()) {
                    return;
                }
                // The click is recorded in Preferences only for users whose vipCard is a team year
                // card. The null checks on personInfo and vipCard keep a missing profile from
                // throwing.
                if (MainApplication.personInfo != null && MainApplication.personInfo.vipCard != null && MainApplication.personInfo.vipCard.isTeamYearCard) {
                    Preferences.saveUserShowTeamYearCardButtonClicked(pageName);
                }

                // ClickVIPEvent is sent twice per click, once without and once with the Position
                // Top pair. The preLink jump happens between them, and only when preLink is not
                // empty.
                BuryDataManager.getInstance().eventUb(pageName, "ClickVIPEvent");
                if (!TextUtils.isEmpty(homePageInfo.galleryInfo.preLink)) {
                    SchemeJumpUtil.dealSchemeJump(activity, homePageInfo.galleryInfo.preLink);
                }
                BuryDataManager.getInstance().eventUb(pageName, "ClickVIPEvent", "Position", "Top");
            });
        } else {
            vh.upgradeVipImg.setVisibility(View.GONE);
        }

        //VIP标题
        vh.vipDateTxt.setText(homePageInfo.galleryInfo.slogan);

        //动画馆
        FrescoUtils.setImageUrl(vh.animCoverImg, homePageInfo.galleryInfo.animeBan);
        vh.toAnimView.setOnClickListener(v -> {
            showVipLock(unlocked -> {
                if (unlocked) {
                    AnimationGalleryActivity.openAnimationGalleryActivity(activity);
                }
                BuryDataManager.getInstance().eventUb(pageName, "ClickAnimationHall");
            });
        });

        //音乐馆
        FrescoUtils.setImageUrl(vh.musicBgImg, homePageInfo.galleryInfo.musicBan);
        // The recommended album cover, its name and the music entry's click handler are all set
        // only when musicRecom is present.
        if (homePageInfo.galleryInfo.musicRecom != null) {
            FrescoUtils.setImageUrl(vh.sdvRecomAlbum, homePageInfo.galleryInfo.musicRecom.cover);
            vh.txtRecomAlbumName.setText(homePageInfo.galleryInfo.musicRecom.name);
            vh.toMusicView.setOnClickListener(v -> {

                showVipLock(unlocked -> {
                    if (unlocked) {
                        MusicGalleryActivity.start(activity);
                    }
                    BuryDataManager.getInstance().eventUb(pageName, "ClickMusicHall");
                });
            });
        }

    }

    /**
     * The header always shows the full paid count, even when the list below is cut to four items.
     */
    private void bindMyLesson(MyLessonVH vh) {
        int paidCount = homePageInfo.lessonInfo.paid.size();
        vh.lessonCountTxt.setText(String.format(Locale.getDefault(), "我的早教课（%d）", paidCount));
        // The layout manager and adapter are set only when lessonAdapter is null, so ordinary
        // rebinds keep the list's scroll position and adapter.
        if (lessonAdapter == null) {
            vh.myLessonList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            List<HomeLessonInfo.LessonInfo> lessonInfoList;
            // Up to four lessons are shown as they are. From five on, the first four are copied
            // and a blank LessonInfo is added as a fifth item. For example, seven paid lessons
            // give four real items plus the blank one.
            if (paidCount < 5) {
                lessonInfoList = homePageInfo.lessonInfo.paid;
            } else {
                lessonInfoList = new ArrayList<>(homePageInfo.lessonInfo.paid.subList(0, 4));
                lessonInfoList.add(new HomeLessonInfo.LessonInfo());
            }
            lessonAdapter = new HomeLessonAdapter(activity, lessonInfoList, pageName);
            vh.myLessonList.setAdapter(lessonAdapter);
        }
        vh.myLessonLl.setOnClickListener(v -> {
            if (UIUtils.isFastClick()) {
                return;
            }
            BuryDataManager.getInstance().eventUb(pageName, "ClickMyCCourse", "ClickPosition", "AllOut");
            MyCourseListActivity.openMyCourseListActivity(activity, "Home");
        });
    }

    /**
     * Binds the top banner (hidden when empty) and up to four quick entries; with no entries the
     * whole entry area is hidden.
     */
    private void bindQuickBanner(QuickBannerVH vh) {
        if (homePageInfo.quickEntryInfo.banner != null && homePageInfo.quickEntryInfo.banner.size() > 0) {
            vh.bgaBanner.setVisibility(View.VISIBLE);
            // A new anonymous adapter is built and filled on every bind. The two-argument
            // buryOnClick sends ClickTopBanner through onBannerClick(banner, position), while the
            // one-argument hooks do nothing.
            new CommonBannerAdapter<HomeQuickEntryInfo.Banner>(vh.bgaBanner, activity, 0, 4.156f, 8) {
                @Override
                protected void buryOnSelected(String url, int num) {
                    List<String> keys = new ArrayList<>();
                    List<String> values = new ArrayList<>();
                    keys.add("Url");
                    keys.add("Num");
                    values.add(url);
                    // num is zero-based, so one is added to report a one-based slot. For example,
                    // the first banner is reported as "1".
                    values.add(String.valueOf(num + 1));
                    BuryDataManager.getInstance().eventUb(pageName, "ShowTopBanner", keys, values);
                }

                protected void onBannerClick(HomeQuickEntryInfo.Banner data) {

                }

                public void onBannerClick(HomeQuickEntryInfo.Banner banner, int position) {
                    List<String> keys = new ArrayList<>();
                    List<String> values = new ArrayList<>();
                    keys.add("Url");
                    keys.add("Num");
                    values.add(banner.url);
                    values.add(String.valueOf(position + 1));
                    BuryDataManager.getInstance().eventUb(pageName, "ClickTopBanner", keys, values);
                    // Banners leading to the reading list also mark the host HomeActivity's
                    // readingSource, so the reading screen can tell the entry point.
                    if (banner.url.startsWith("cylebex://go/mrcList")) {
                        if (activity instanceof HomeActivity) {
                            ((HomeActivity) activity).readingSource = "HomeTopBanner";
                        }
                    }
                }

                @Override
                protected void buryOnDisplay(List<String> bannerList) {

                }

                @Override
                protected void buryOnClick(HomeQuickEntryInfo.Banner data, int position) {
                    onBannerClick(data, position);
                }

                @Override
                protected void buryOnClick(HomeQuickEntryInfo.Banner data) {
                    onBannerClick(data);
                }
            }.refreshBanner(homePageInfo.quickEntryInfo.banner);
        } else {
            vh.bgaBanner.setVisibility(View.GONE);
        }

        // index is 0, so entry.get(3 - index) reads the fourth entry and so on down to get(0).
        int index = 0;
        // A null entry list counts as zero, and more than four entries are cut to four.
        int count = homePageInfo.quickEntryInfo.entry == null ? 0 : Math.min(homePageInfo.quickEntryInfo.entry.size(), 4);
        if (count == 0) {
            vh.quickEntryRl.setVisibility(View.GONE);
            return;
        }
        vh.quickEntryRl.setVisibility(View.VISIBLE);

        // All four slots start INVISIBLE, not GONE, so slots past the entry count keep their space
        // and the shown entries stay in their positions.
        setInvisible(vh.ll1, vh.ll2, vh.ll3, vh.ll4);
        boolean have;
        // Cases fall through from slot 4 down to slot 1. For example, three entries fill slots 3,
        // 2 and 1 and leave slot 4 invisible. A slot's tag is shown only when the entry has one,
        // and its image list is set only when non-empty.
        switch (count) {
            case 4:
                HomeQuickEntryInfo.Entry entry4 = homePageInfo.quickEntryInfo.entry.get(3 - index);
                vh.ll4.setVisibility(View.VISIBLE);
                have = false;
                if (!TextUtils.isEmpty(entry4.tag)) {
                    vh.tagTxt4.setVisibility(View.VISIBLE);
                    vh.tagTxt4.setText(entry4.tag);
                    have = true;
                } else {
                    vh.tagTxt4.setVisibility(View.INVISIBLE);
                }
                if (entry4.imgs != null && entry4.imgs.size() > 0) {
                    vh.img4.setImgUrlList(entry4.imgs, 0);
                }
                vh.txt4.setText(entry4.text);
                // have is reassigned in each case, so each lambda gets its own final copy of the
                // value at that point.
                final boolean have4 = have;
                vh.ll4.setOnClickListener(v -> {
                    if (UIUtils.isFastClick()) {
                        return;
                    }

                    trackTopEntrance(entry4.url, have4);
                    SchemeJumpUtil.dealSchemeJump(activity, entry4.url);
                });
            case 3:
                HomeQuickEntryInfo.Entry entry3 = homePageInfo.quickEntryInfo.entry.get(2 - index);
                vh.ll3.setVisibility(View.VISIBLE);
                have = false;
                if (!TextUtils.isEmpty(entry3.tag)) {
                    vh.tagTxt3.setVisibility(View.VISIBLE);
                    vh.tagTxt3.setText(entry3.tag);
                    have = true;
                } else {
                    vh.tagTxt3.setVisibility(View.INVISIBLE);
                }
                if (entry3.imgs != null && entry3.imgs.size() > 0) {
                    vh.img3.setImgUrlList(entry3.imgs, 0);
                }
                vh.txt3.setText(entry3.text);
                final boolean have3 = have;
                vh.ll3.setOnClickListener(v -> {
                    if (UIUtils.isFastClick()) {
                        return;
                    }

                    trackTopEntrance(entry3.url, have3);
                    SchemeJumpUtil.dealSchemeJump(activity, entry3.url);
                });
            case 2:
                HomeQuickEntryInfo.Entry entry2 = homePageInfo.quickEntryInfo.entry.get(1 - index);
                vh.ll2.setVisibility(View.VISIBLE);
                have = false;
                if (!TextUtils.isEmpty(entry2.tag)) {
                    vh.tagTxt2.setVisibility(View.VISIBLE);
                    vh.tagTxt2.setText(entry2.tag);
                    have = true;
                } else {
                    vh.tagTxt2.setVisibility(View.INVISIBLE);
                }
                if (entry2.imgs != null && entry2.imgs.size() > 0) {
                    vh.img2.setImgUrlList(entry2.imgs, 0);
                }
                vh.txt2.setText(entry2.text);
                final boolean have2 = have;
                vh.ll2.setOnClickListener(v -> {
                    if (UIUtils.isFastClick()) {
                        return;
                    }

                    trackTopEntrance(entry2.url, have2);
                    SchemeJumpUtil.dealSchemeJump(activity, entry2.url);
                });
            case 1:
                HomeQuickEntryInfo.Entry entry1 = homePageInfo.quickEntryInfo.entry.get(0 - index);
                vh.ll1.setVisibility(View.VISIBLE);
                have = false;
                if (!TextUtils.isEmpty(entry1.tag)) {
                    vh.tagTxt1.setVisibility(View.VISIBLE);
                    vh.tagTxt1.setText(entry1.tag);
                    have = true;
                } else {
                    vh.tagTxt1.setVisibility(View.INVISIBLE);
                }
                if (entry1.imgs != null && entry1.imgs.size() > 0) {
                    vh.img1.setImgUrlList(entry1.imgs, 0);
                }
                vh.txt1.setText(entry1.text);
                final boolean have1 = have;
                vh.ll1.setOnClickListener(v -> {
                    if (UIUtils.isFastClick()) {
                        return;
                    }
                    trackTopEntrance(entry1.url, have1);
                    SchemeJumpUtil.dealSchemeJump(activity, entry1.url);
                });
        }
    }

    /**
     * 点击快捷入口
     *
     * @param hasLabel 是否有label
     */
    private void trackTopEntrance(String url, boolean hasLabel) {
        // A null or empty url sends nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String action = null;
        // URLs are matched by substring in this order, and the first match wins. A url matching
        // none of them leaves action null, so nothing is sent.
        if (url.contains("/#/class-list")) {
            action = "ClickTopChildren";
        } else if (url.contains("go/mrcList")) {
            action = "ClickTopNRead";

            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).readingSource = "HomeTopEntrance";
            }
        } else if (url.contains("/#/club")) {
            action = "ClickTopScore";
        } else if (url.contains("home/mall")) {
            action = "ClickTopMall";
        }

        if (action != null) {
            BuryDataManager.getInstance().eventUb(pageName, action, "Label", hasLabel ? "On" : "Off");
        }
    }

    /**
     * Binds one buyer-show card: nickname, label plus title, avatar, vote count and video flag,
     * then the image and the click.
     */
    private void bindBuyershow(final BuyershowVH vh, final GuessCommodity item) {
        vh.nameTxt.setText(item.nickName);
        String label = "";
        // The label is cut to five characters. For example, a seven-character tag keeps its first
        // five. Empty or null tags give an empty label.
        if (!TextUtils.isEmpty(item.tagAhead)) {
            label =  item.tagAhead.length() > 5 ? item.tagAhead.substring(0, 5) : item.tagAhead ;
        }
        vh.titleTxt.setContentAndLabel(item.title, label);
        FrescoUtils.setImageUrl(vh.headImg, item.avatar);
        vh.likeCounts.setText(String.valueOf(item.vote));
        vh.videoFlag.setVisibility(item.hasVideo ? View.VISIBLE : View.INVISIBLE);
        // The GIF preview is used only on Wi-Fi, when the preview's type is "gif" and its url is
        // not empty; otherwise the cover is loaded with the same top-corner options.
        if (NetworkUtils.isActiveNetworkWifi(activity) && item.gifPreview != null && TextUtils.equals("gif", item.gifPreview.type)
                && !TextUtils.isEmpty(item.gifPreview.url)) {
            Glide.with(vh.buyershowImg)
                    .applyDefaultRequestOptions(topCornerOptions)
                    .load(item.gifPreview.url)
                    .into(vh.buyershowImg);
        } else {
            Glide.with(vh.buyershowImg)
                    .applyDefaultRequestOptions(topCornerOptions)
                    .load(item.cover)
                    .into(vh.buyershowImg);
        }
        // The click reports ClickShow, with showAlias sent as the Number value, then opens the
        // buyer-show screen for showId.
        vh.rootView.setOnClickListener(v -> {
            if (UIUtils.isFastClick()) {
                return;
            }

            trackClickShow("", "", item.hasVideo ? "True" : "False", item.showAlias);

            BuyershowActivity.start(activity, item.showId, "HomePage");
        });
    }

    /**
     * Binds a non-show, non-goods stream entry as a plain image that jumps to the entry's url.
     */
    private void bindGuessResource(GuessResourceVH resourceVh, GuessCommodity commodity) {
        FrescoUtils.setImageUrl(resourceVh.image, commodity.cover);
        resourceVh.image.setOnClickListener(v -> {
            if (UIUtils.isFastClick()) {
                return;
            }

            // Reported as type Banner, with the target url.
            trackClickShow("Banner", commodity.url, commodity.hasVideo ? "True" : "False", "");
            SchemeJumpUtil.dealSchemeJump(activity, commodity.url);
        });
    }

    /**
     * Uses the same Wi-Fi and GIF preview rule as bindBuyershow for the card image.
     */
    private void bindGoods(@NonNull GoodsVH vh, GuessCommodity commodity) {
        if (NetworkUtils.isActiveNetworkWifi(activity) && commodity.gifPreview != null
                && TextUtils.equals("gif", commodity.gifPreview.type) && !TextUtils.isEmpty(commodity.gifPreview.url)) {
            Glide.with(vh.goodsImg)
                    .applyDefaultRequestOptions(topCornerOptions)
                    .load(commodity.gifPreview.url)
                    .into(vh.goodsImg);
        } else {
            Glide.with(vh.goodsImg)
                    .applyDefaultRequestOptions(topCornerOptions)
                    .load(commodity.cover)
                    .into(vh.goodsImg);
        }

        // goodsPrice receives originPrice, and the struck-through goodsOriginalPrice receives
        // cuttingPrice.
        vh.goodsPrice.setText(commodity.originPrice);
        vh.goodsOriginalPrice.setText(commodity.cuttingPrice);
        // setFlags replaces all paint flags with the strike-through flag alone, so anti-aliasing
        // has to be turned back on in the next line.
        vh.goodsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        vh.goodsOriginalPrice.getPaint().setAntiAlias(true);


        vh.goodsName.setContentAndLabel(commodity.title,commodity.tagAhead);
        // The label below the name is shown only when tagBelow has text; otherwise it is removed
        // from the layout.
        if (TextUtils.isEmpty(commodity.tagBelow)) {
            vh.goodsLabel.setVisibility(View.GONE);
        } else {
            vh.goodsLabel.setVisibility(View.VISIBLE);
            vh.goodsLabel.setText(commodity.tagBelow);
        }

        vh.rootView.setOnClickListener(v -> {
            if (UIUtils.isFastClick()) {
                return;
            }

            trackClickShow("ScoreGoods", commodity.url, commodity.hasVideo ? "True" : "False", "");
            SchemeJumpUtil.dealSchemeJump(activity, commodity.url);
        });
    }

    /**
     * Sends one ClickShow event with four key/value pairs, paired by index: Type, Url, Video and
     * Number.
     */
    private void trackClickShow(String type, String url, String hasVideo, String number) {
        List<String> keys = new ArrayList<>(5);
        List<String> values = new ArrayList<>(5);
        keys.add("Type");
        keys.add("Url");
        keys.add("Video");
        keys.add("Number");

        values.add(type);
        values.add(url);
        values.add(hasVideo);
        values.add(number);
        BuryDataManager.getInstance().eventUb(pageName, "ClickShow", keys, values);
    }

    /**
     * A scroll listener is added on each attach. It requests the next stream page when the user
     * nears the end of a staggered grid.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a StaggeredGridLayoutManager triggers loading. With any other layout
                // manager, scrolling never requests pages.
                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {

                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    // Passing null lets the layout manager allocate the array. It holds one
                    // last-visible position per span.
                    int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);

                    int count = layoutManager.getItemCount();

                    // Stops when paging has ended (hasMore false) or a request is already in
                    // flight (loadingMore true). addBuyershowData clears loadingMore when the page
                    // arrives.
                    if (!hasMore || loadingMore) {
                        return;
                    }

                    // 第一列最后可见项距离底部不足 5 个时加载下一页
                    int lastPosition = lastPositions[0];
                    // Uses only the first span's last visible position. For example, with 40 items
                    // a last position of 35 or more triggers a load.
                    if (lastPosition >= count - 5 * 1) {
                        if (loadMoreListener != null) {
                            // Page numbers count from 1 in steps of 20 entries. Before any data, 0
                            // / 20 + 1 = 1. After 20 entries, 21 / 20 + 1 = 2. After 40, 41 / 20 +
                            // 1 = 3. The title row's extra one does not change the result.
                            loadMoreListener.onLoadMore(null, getBuyershowCount() / 20 + 1);
                            // Set only after the listener has been called. Without a listener,
                            // loadingMore stays false and every later scroll checks again.
                            loadingMore = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Replaces only lessonInfo on the shared HomePageInfo and rebinds everything. itemTypes is not
     * rebuilt, so the set of rows stays the one computed by the last setHomePageInfo.
     */
    public void updateLessonInfo(HomeLessonInfo lessonInfo) {
        homePageInfo.lessonInfo = lessonInfo;
        lessonAdapter = null;
        notifyDataSetChanged();
    }

    /**
     * Shows the VIP lock dialog. The listener receives whether the content was unlocked. preLink
     * is passed when galleryInfo exists, and an empty string otherwise.
     */
    void showVipLock(VipLockDialog.VipLockListener listener) {
        VipLockDialog.show(activity.getSupportFragmentManager(), homePageInfo.galleryInfo != null ? homePageInfo.galleryInfo.preLink : "", pageName, listener);
    }

    /**
     * Set only by onMessageEvent. bindParentingGallery compares it with each radio row to pick the
     * playing row.
     */
    private GlobalMusicInfo playingMusicInfo; // 记录正在播放的音频

    /**
     * Delivered on the main thread, so notifying the adapter here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        // Only these four event types update play state; all other message types are ignored.
        if (msg.type == 16 || msg.type == 13
                || msg.type == 22 || msg.type == 23) {

            // The current track is read from AudioController before the rows rebind, so
            // bindParentingGallery sees the new value.
            playingMusicInfo = AudioController.get().getMusicInfo();

            // Because fixed rows sit at their index in itemTypes, indexOf gives each row's adapter
            // position, and only these two rows are rebound. The reading row is rebound through
            // bindMomReading, which asks AudioController directly.
            int idx = itemTypes.indexOf(PARENTING_LIST); // 育儿百科馆
            notifyItemChanged(idx);

            idx = itemTypes.indexOf(MOM_READING); // 妈妈素质阅读
            notifyItemChanged(idx);
        }
    }
}
