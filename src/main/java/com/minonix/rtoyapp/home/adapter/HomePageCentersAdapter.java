/*
 * Feeds the home page RecyclerView from a flat list of HomepageItem rows. Each row's getType value
 * picks both the layout inflated in onCreateViewHolder and the branch that fills it in
 * onBindViewHolder, so item types and view types must stay in step. Rows include section titles,
 * icon cells, divider lines, a looping banner with a search entry, baby info cards and
 * single-image entries. Shared listener fields read the bound item back from the clicked view's
 * tag; most forward to the OnHomePageAdapterCallBack host when one is set, and a few start
 * activities directly with the stored context.
 */
package com.minonix.rtoyapp.home.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.BaseApplication;
import com.minonix.rtoyapp.AppConfig;
import com.minonix.rtoyapp.bean.HomePageCateItem;
import com.minonix.rtoyapp.bean.homepage.HomepageItem;
import com.minonix.rtoyapp.bean.homepage.HomepageTitleItem;
import com.minonix.rtoyapp.common.pageview.BannerInfo;
import com.minonix.rtoyapp.common.pageview.OnBannerItemClickListener;
import com.minonix.rtoyapp.common.pageview.OnDefaultImageViewLoader;
import com.minonix.rtoyapp.home.adapter.CentersViewHolder.BannerViewHolder;
import com.minonix.rtoyapp.home.adapter.CentersViewHolder.HaveBabyInfoHolder;
import com.minonix.rtoyapp.home.adapter.CentersViewHolder.IconViewHolder;
import com.minonix.rtoyapp.home.adapter.CentersViewHolder.ImageViewOnlyViewHolder;
import com.minonix.rtoyapp.home.adapter.CentersViewHolder.LineViewHolder;
import com.minonix.rtoyapp.home.adapter.CentersViewHolder.NotHaveBabyInfoHolder;
import com.minonix.rtoyapp.home.adapter.CentersViewHolder.ResourceViewHolder;
import com.minonix.rtoyapp.home.adapter.CentersViewHolder.TitleViewHolder;
import com.minonix.rtoyapp.home.adapter.CentersViewHolder.WeekRecommendViewHolder;
import com.minonix.rtoyapp.jinbaobei.play.PlayInAppActivity;
import com.minonix.rtoyapp.jinbaobei.week.WeekRecommendActivity;
import com.minonix.rtoyapp.model.data.BabyInfoData;
import com.minonix.rtoyapp.playlist.ui.activity.SearchActivity;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.ImageLoadUtil;
import com.minonix.rtoyapp.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current row list, an optional host callback and a context; the icon measurements are
 * computed once per adapter instance in field initializers.
 */
public class HomePageCentersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = HomePageCentersAdapter.class.getSimpleName();
    /**
     * View type codes compared against HomepageItem.getType(). The values are not contiguous (9 to
     * 11 and 20 to 22 follow 8), so a new type needs an unused number plus matching cases in
     * onCreateViewHolder and onBindViewHolder.
     */
    public static final int TYPE_TITLE = 0;                         //区域标题
    public static final int TYPE_ICON = 1;                          //icon
    public static final int TYPE_LINE = 2;                          //线
    public static final int TYPE_ACHIEVEMENT = 3;                   //本周季成就
    public static final int TYPE_BILINGUAL = 4;                     //双语启蒙
    public static final int TYPE_HAVE_BABY = 5;                     //有宝宝
    public static final int TYPE_NOT_HAVE_BABY = 6;                 //没有宝宝
    public static final int TYPE_BABY_STIR = 7;                     //宝宝去哪儿了
    public static final int TYPE_NOT_BABY_STIR = 8;                 //未登录
    public static final int TYPE_PREFERENCE = 21;                   //偏好
    public static final int TYPE_PARENTS_MUST_READ = 22;            //父母必读
    public static final int TYPE_RESOURCE = 9;                      //资源入口
    public static final int TYPE_BANNER = 10;                       //轮播图
    public static final int TYPE_TRANSPARENT_LINE = 11;             //透明线

    public static final int TYPE_WEEK_RECOMMEND = 20;               //每周推荐item

    /**
     * Stored by reference in setItems, not copied, so later edits to the caller's list only show
     * after another notify call; null until setItems runs.
     */
    private List<HomepageItem> homepageItems;
    /**
     * May be null; every listener below checks it before calling, so without a host those clicks
     * do nothing.
     */
    private OnHomePageAdapterCallBack callback;
    /**
     * Used to start activities, to read the window service for the banner fallback width and to
     * initialize the banner; views themselves are inflated from BaseApplication.mApp.
     */
    private Context context;

    /**
     * All的响应事件
     */
    private View.OnClickListener allClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // The tag is the HomepageTitleItem stored on all four title views during binding.
            // Habit titles return early, so they never reach onAllClick, matching their hidden All
            // label.
            HomepageTitleItem item = (HomepageTitleItem) v.getTag();
            if (item.isHabit()) {
                return;
            }
            if (callback != null) {
                callback.onAllClick(item);
            }
        }
    };

    /**
     * 每周推荐响应事件
     */
    private View.OnClickListener weekRecommendClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            HomepageTitleItem item = (HomepageTitleItem) v.getTag();
            // Week recommend titles skip the callback and open the week page directly; a missing
            // tag or an id of zero or below is ignored, so only positive ids launch.
            if (item == null || item.getId() <= 0) {
                return;
            }
            WeekRecommendActivity.lauch(context, item.getId());
        }
    };

    /**
     * icon响应事件
     */
    private View.OnClickListener iconClickListener =  new View.OnClickListener() {
        @Override public void onClick(View v) {
            // Reads the keyed tag_first tag, not the plain tag. Icon, week recommend and
            // preference rows all store their HomePageCateItem there, so this one listener serves
            // all three.
            HomePageCateItem item = (HomePageCateItem) v.getTag(R.id.tag_first);
            if (callback != null) {
                callback.onIconClick(item);
            }
        }
    };

    /**
     * 点击后直接进入播放页
     */
    private View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Attached only to parents-must-read rows; it bypasses the callback and starts
            // playback with the data built from the item.
            HomePageCateItem item = (HomePageCateItem) v.getTag(R.id.tag_first);
            PlayInAppActivity.launch(context,item.buildHomePageCenterData());
        }
    };

    /**
     * 周课程响应事件
     */
    private View.OnClickListener weekClazzClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // The tag is null when no baby data or no week class was found at bind time, and it is
            // passed to onWeekClazzClick unchanged.
            HomePageCateItem item = (HomePageCateItem) v.getTag(R.id.tag_first);
            if (callback != null) {
                callback.onWeekClazzClick(item);
            }
        }
    };

    /**
     * 成长计划item响应事件
     */
    private View.OnClickListener growthPlanClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // The plain tag holds the current baby id, or null when no baby data was found; null
            // or empty ids never reach the callback.
            String babyId = (String) v.getTag();
            if (!TextUtils.isEmpty(babyId)) {
                if (callback != null) {
                    callback.onGrowthPlanItemClick(babyId);
                }
            }

        }
    };

    /**
     * 添加宝宝信息响应事件
     */
    private View.OnClickListener addBabyClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // Carries no data from the view; the host decides how the baby is added.
            if (callback != null) {
                callback.onAddBabyInfo();
            }
        }
    };

    /**
     * 资源入口响应事件
     */
    private View.OnClickListener resourceClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // Attached in onBindViewHolder only when a current master account exists.
            if (callback != null) {
                callback.onResourceItemClick();
            }
        }
    };

    //ICON大小
    private int iconSize = (int) (((float) Util.getDisplayMetrics().widthPixels - (Util.dip2px(BaseApplication.mApp, 15) * 2 + Util.dip2px(BaseApplication.mApp, 21) * 4)) * 1 / 4);
    //ICON距离顶部的距离
    private int iconTopMargin = Util.dip2px(BaseApplication.mApp, 3);
    //火爆或最新标志的出现位置，ICON的内部右上角
    private int flagLeftMargin = iconSize - Util.dip2px(BaseApplication.mApp, 25) + iconTopMargin;

    public HomepageItem getItem(int position) {
        // Expects setItems to have been called and position to be in range; a null list or an
        // out-of-range index throws.
        return homepageItems.get(position);
    }


    /**
     * Java runs the field initializers before this body, so the icon sizes are already computed
     * from BaseApplication.mApp and the display width; the application instance must exist before
     * any adapter is created.
     */
    public HomePageCentersAdapter(Context context, OnHomePageAdapterCallBack callBack) {
        this.callback = callBack;
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row through notifyDataSetChanged, with no per-item
     * change tracking.
     */
    public void setItems(@NonNull List<HomepageItem> items) {
        this.homepageItems = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflaterView;
        // Every case inflates with attachToRoot false so RecyclerView attaches the view itself.
        switch (viewType) {
            case TYPE_TITLE:
                inflaterView = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_homepage_title, parent, false);
                return new TitleViewHolder(inflaterView);
            case TYPE_ICON:
                inflaterView = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_homepage_icon, parent, false);
                return new IconViewHolder(inflaterView);
            case TYPE_LINE:
                inflaterView = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_homepage_line, parent, false);
                return new LineViewHolder(inflaterView);
            case TYPE_ACHIEVEMENT:
            case TYPE_BILINGUAL:
                break;
            case TYPE_HAVE_BABY:
                inflaterView = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_homepage_have_babyinfo, parent, false);
                return new HaveBabyInfoHolder(inflaterView);
            case TYPE_NOT_HAVE_BABY:
                inflaterView = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_homepage_not_have_babyinfo, parent, false);
                return new NotHaveBabyInfoHolder(inflaterView);
            case TYPE_BABY_STIR:
            case TYPE_NOT_BABY_STIR:
                break;
            case TYPE_WEEK_RECOMMEND:
                inflaterView = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_homepage_week_recommend, parent, false);
                return new WeekRecommendViewHolder(inflaterView);
            case TYPE_RESOURCE:
                inflaterView = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_homepage_resource, parent, false);
                return new ResourceViewHolder(inflaterView);
            case TYPE_BANNER:
                inflaterView = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_homepage_banner, parent, false);
                /**
                 * 设计稿的图片宽高比例是 750*340
                 */
                int width = AppConfig.WINDOW_WIDTH;
                // Uses the shorter screen side: with WINDOW_WIDTH 1920 and WINDOW_HEIGHT 1080 the
                // width becomes 1080, while a 1080 by 1920 window keeps 1080.
                if (AppConfig.WINDOW_WIDTH >= AppConfig.WINDOW_HEIGHT) {
                    width = AppConfig.WINDOW_HEIGHT;
                    Log.d(TAG, "width is "+ width );
                }
                // A zero width means the AppConfig sizes are not set yet; the display metrics are
                // then read and the shorter side is taken the same way.
                if (width == 0) {
                    Log.d(TAG, "width is 0");
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    width = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);

                }
                // Height keeps the 750 by 340 design ratio: a width of 1080 gives 1080 * 34 / 75 =
                // 489.6, truncated to 489 pixels.
                int height = (int) ((width * 34f / 75f));
                Log.d(TAG, "homepage banner width " + width + " height " + height);
                // Only the height is fixed; the width stays MATCH_PARENT so the banner fills the
                // list while its height follows the shorter screen side.
                inflaterView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        height));
                return new BannerViewHolder(inflaterView);
            case TYPE_TRANSPARENT_LINE:
                // Shares the divider layout and holder class with TYPE_LINE but has its own view
                // type, so RecyclerView never recycles a transparent divider into a visible one.
                // The color is cleared once here because binding has no case for this type.
                inflaterView = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_homepage_line, parent, false);
                inflaterView.findViewById(R.id.line).setBackgroundColor(BaseApplication.mApp.getResources().getColor(R.color.transparent));
                return new LineViewHolder(inflaterView);
            case TYPE_PARENTS_MUST_READ:
                // Both image-only types share one layout; their different heights are applied
                // during binding.
                inflaterView = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_homepage_imageview_only, parent, false);
                return new ImageViewOnlyViewHolder(inflaterView);
            case TYPE_PREFERENCE:
                inflaterView = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_homepage_imageview_only, parent, false);
                return new ImageViewOnlyViewHolder(inflaterView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the item's own type, the same value getItemViewType returned, so each cast
        // below matches the holder class onCreateViewHolder built for that type.
        HomepageItem item = getItem(position);
        int viewType = item.getType();
        switch (viewType) {
            case TYPE_TITLE:
                TitleViewHolder viewHolder = (TitleViewHolder) holder;
                HomepageTitleItem titleItem = (HomepageTitleItem) item.getData();
                // Titles without a baby or for habits never show the All label, whatever isMore
                // says; other titles show it only when isMore is true.
                if (titleItem.isNotHaveBaby() || titleItem.isHabit()) {
                    viewHolder.tvTitle.setText(titleItem.getTitle());
                    viewHolder.tvAll.setVisibility(View.GONE);
                } else {
                    viewHolder.tvAll.setVisibility(titleItem.isMore() ? View.VISIBLE : View.GONE);
                    viewHolder.tvTitle.setText(titleItem.getTitle());
                }
                // The unit row appears only for bilingual titles with a non-empty topic name,
                // which is trimmed before display.
                if (titleItem.isBilingual() && !TextUtils.isEmpty(titleItem.getTopicname())) {
                    viewHolder.tvUnit.setText(titleItem.getTopicname().trim());
                    viewHolder.rlUnit.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rlUnit.setVisibility(View.GONE);
                }
                // All four views carry the same title item so whichever one the user taps, the
                // listener can read it back from the tag.
                viewHolder.tvTitle.setTag(titleItem);
                viewHolder.tvAll.setTag(titleItem);
                viewHolder.view1.setTag(titleItem);
                viewHolder.view2.setTag(titleItem);
                if (titleItem.isWeekRecommend()) {
                    viewHolder.tvTitle.setOnClickListener(weekRecommendClickListener);
                    viewHolder.tvAll.setOnClickListener(weekRecommendClickListener);
                    viewHolder.view1.setOnClickListener(weekRecommendClickListener);
                    viewHolder.view2.setOnClickListener(weekRecommendClickListener);
                } else {
                    viewHolder.tvTitle.setOnClickListener(allClickListener);
                    viewHolder.tvAll.setOnClickListener(allClickListener);
                    viewHolder.view1.setOnClickListener(allClickListener);
                    viewHolder.view2.setOnClickListener(allClickListener);
                }
                // Growth-plan related titles always use the bundled icon; every other title loads
                // its icon URL with a small default placeholder.
                if (titleItem.isNotHaveBaby() || titleItem.isGrowthPlan() || titleItem.isHaveBaby()) {
                    ImageLoadUtil.showImageForResource(R.drawable.icon_growth_plan, viewHolder.imIcon, R.drawable.hp_icon_resource_default_small);
                } else {
                    ImageLoadUtil.showImageForUrl(titleItem.getIcon(), viewHolder.imIcon, R.drawable.hp_icon_resource_default_small);
                }
                break;
            case TYPE_ICON:
                IconViewHolder iconViewHolder = (IconViewHolder) holder;
                HomePageCateItem iconItem = (HomePageCateItem) item.getData();
                iconViewHolder.tvContent.setText(iconItem.getTitle());
                // The icon is a square of iconSize. For example, with a screen 1080 pixels wide
                // and dip2px returning 45 for 15 and 63 for 21, iconSize = (1080 - (45 * 2 + 63 *
                // 4)) / 4 = 738 / 4 = 184.5, truncated to 184.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
                params.topMargin = iconTopMargin;
                iconViewHolder.imIcon.setLayoutParams(params);

                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) iconViewHolder.imFlag.getLayoutParams();
                // The existing params object is changed in place. Continuing the example, with
                // dip2px returning 75 for 25 and 9 for 3, flagLeftMargin = 184 - 75 + 9 = 118,
                // placing the flag inside the icon's top right corner.
                params2.leftMargin = flagLeftMargin;
                // Hot takes precedence over new; an item flagged as both shows only the hot badge,
                // and an item with neither hides the flag.
                if (iconItem.isHots()) {
                    iconViewHolder.imFlag.setImageResource(R.drawable.homepage_hot_guide);
                    iconViewHolder.imFlag.setVisibility(View.VISIBLE);
                } else if (iconItem.isNews()) {
                    iconViewHolder.imFlag.setImageResource(R.drawable.homepage_new_guide);
                    iconViewHolder.imFlag.setVisibility(View.VISIBLE);
                } else {
                    iconViewHolder.imFlag.setVisibility(View.GONE);
                }
                // The thumbnail is preferred; the full image URL is used only when the thumbnail
                // is null or empty.
                if (!TextUtils.isEmpty(iconItem.getThumb())) {
                    ImageLoadUtil.showImageForUrl(iconItem.getThumb(), iconViewHolder.imIcon, R.drawable.icon_home_default_01);
                } else {
                    ImageLoadUtil.showImageForUrl(iconItem.getImg(), iconViewHolder.imIcon, R.drawable.icon_home_default_01);
                }
                iconViewHolder.imIcon.setTag(R.id.tag_first, iconItem);
                iconViewHolder.imIcon.setOnClickListener(iconClickListener);
                break;
            case TYPE_LINE:
                LineViewHolder lineViewHolder = (LineViewHolder) holder;
                // Only the final row hides its divider, e.g. with 10 items position 9; INVISIBLE
                // keeps the line's space in the layout, unlike GONE.
                if (position + 1 == homepageItems.size()) {
                    lineViewHolder.line.setVisibility(View.INVISIBLE);
                } else {
                    lineViewHolder.line.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_ACHIEVEMENT:
            case TYPE_BILINGUAL:
                break;
            case TYPE_HAVE_BABY:
                HaveBabyInfoHolder haveBabyInfoHolder = (HaveBabyInfoHolder) holder;
                // Baby data comes from the current account at bind time, not from the item's data.
                String currentMasterId = AccountUtil.getCurrentMasterId();
                BabyInfoData babyData = AccountUtil.getCurrentBabyInfoData(currentMasterId);
                bindBabyInfo(haveBabyInfoHolder, babyData);
                // Stores the baby id, or null when there is no baby data, for
                // growthPlanClickListener to read.
                haveBabyInfoHolder.itemView.setTag(babyData != null ? babyData.getBabyId() : null);
                haveBabyInfoHolder.itemView.setOnClickListener(growthPlanClickListener);
                // The week class title is cleared when either the baby data or its week class is
                // missing.
                if (babyData != null && babyData.getWeekClass() != null) {
                    haveBabyInfoHolder.tvTitle.setText(babyData.getWeekClass().getTitle());
                } else {
                    haveBabyInfoHolder.tvTitle.setText(null);
                }
                haveBabyInfoHolder.rl_week_class.setTag(R.id.tag_first, babyData != null ? babyData.getWeekClass() : null);
                haveBabyInfoHolder.rl_week_class.setOnClickListener(weekClazzClickListener);
                break;
            case TYPE_NOT_HAVE_BABY:
                NotHaveBabyInfoHolder infoHolder = (NotHaveBabyInfoHolder) holder;
                infoHolder.imAdd.setOnClickListener(addBabyClickListener);
                break;
            case TYPE_RESOURCE:
                ResourceViewHolder vHolder = (ResourceViewHolder) holder;
                // Image and click listener are set only when a master account exists; otherwise
                // the holder's views are not modified.
                if (AccountUtil.getCurrentMaster() != null) {
                    vHolder.ivResource.setImageResource(R.drawable.sel_btn_home_choice);
                    vHolder.ivResource.setOnClickListener(resourceClickListener);
                }
                break;
            case TYPE_BANNER:
                BannerViewHolder viewHolder1 = (BannerViewHolder) holder;
                // The banner is reinitialized on every bind, so a recycled banner holder is reset
                // before new data arrives.
                viewHolder1.loopViewPagerLayout.initializeData(context);
                List<HomePageCateItem> cateItems = (List<HomePageCateItem>) item.getData();
                ArrayList<BannerInfo> infos = new ArrayList<>();
                // Each category item becomes a BannerInfo that keeps the item as its data and uses
                // its description as the banner text.
                for (HomePageCateItem info : cateItems) {
                    infos.add(new BannerInfo(info, info.getDescription()));
                }
                // Pages advance every 5 * 1000 = 5000 milliseconds.
                viewHolder1.loopViewPagerLayout.setLoop_ms(5 * 1000);
                viewHolder1.loopViewPagerLayout.setOnLoadImageViewListener(new OnDefaultImageViewLoader() {
                    @Override
                    public void onLoadImageView(ImageView imageView, Object data) {
                        // Center crop fills the fixed-ratio banner height without stretching
                        // images of other shapes.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        HomePageCateItem info = (HomePageCateItem) data;
                        ImageLoadUtil.showImageForUrl(info.getImg(), imageView, R.drawable.icon_home_default_01);
                    }
                });
                viewHolder1.loopViewPagerLayout.setOnBannerItemClickListener(new OnBannerItemClickListener() {
                    @Override
                    public void onBannerClick(int index, ArrayList<BannerInfo> bannerList) {
                        // Casts the page data back to the HomePageCateItem stored in the loop
                        // above and hands it to the host.
                        HomePageCateItem info = (HomePageCateItem) bannerList.get(index).data;
                        if (callback != null) {
                            callback.onBannerClick(info);
                        }
                        Log.d("banner", "index:" + index + " click info:" + bannerList.get(index).data);

                    }
                });
                // Data is supplied only after the image loader and click listener are in place.
                viewHolder1.loopViewPagerLayout.setLoopData(infos);
                // Search opens directly from the adapter rather than through the callback.
                viewHolder1.searchView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击了搜索按钮
                        SearchActivity.launch(context);
                    }
                });
                break;
            case TYPE_BABY_STIR:
            case TYPE_NOT_BABY_STIR:
                break;

            case TYPE_WEEK_RECOMMEND: //推荐内容
                WeekRecommendViewHolder weekHolder = (WeekRecommendViewHolder) holder;
                HomePageCateItem weekitem = (HomePageCateItem) item.getData();
                // The week recommend cell loads its thumbnail and routes clicks through
                // iconClickListener via the tag_first tag.
                ImageLoadUtil.showImageForUrl(weekitem.getThumb(), weekHolder.im_icon);
                weekHolder.tv_content.setText(weekitem.getTitle());
                weekHolder.itemView.setTag(R.id.tag_first, weekitem);
                weekHolder.itemView.setOnClickListener(iconClickListener);
                break;
            case TYPE_PREFERENCE: //偏好
                ImageViewOnlyViewHolder preferenceHolder = (ImageViewOnlyViewHolder) holder;
                // Preference images get a fixed 70 dp height at full width; the shared image-only
                // layout carries no height of its own here.
                FrameLayout.LayoutParams lpPreference = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(70));
                preferenceHolder.imageView.setLayoutParams(lpPreference);
                HomePageCateItem preferenceitem = (HomePageCateItem) item.getData();
                // Preference rows load the full image URL, while parents-must-read rows below load
                // the thumbnail.
                ImageLoadUtil.showImageForUrl(preferenceitem.getImg(), preferenceHolder.imageView);

                preferenceHolder.imageView.setTag(R.id.tag_first, preferenceitem);
                preferenceHolder.imageView.setOnClickListener(iconClickListener);

                break;

            case TYPE_PARENTS_MUST_READ: //父母必读
                ImageViewOnlyViewHolder parentsHolder = (ImageViewOnlyViewHolder) holder;
                // Parents-must-read images are 85 dp tall and, unlike preference rows, start
                // playback directly when tapped.
                FrameLayout.LayoutParams lpParents = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(85));
                parentsHolder.imageView.setLayoutParams(lpParents);
                HomePageCateItem parentsitem = (HomePageCateItem) item.getData();
                ImageLoadUtil.showImageForUrl(parentsitem.getThumb(), parentsHolder.imageView);

                parentsHolder.imageView.setTag(R.id.tag_first, parentsitem);
                parentsHolder.imageView.setOnClickListener(playClickListener);
                break;
            default:
                break;
        }
    }

    /**
     * 绑定宝宝信息
     */
    private void bindBabyInfo(HaveBabyInfoHolder holder, BabyInfoData info) {
        // With no baby data it returns without touching the nickname, age, tips or avatar views.
        if (info == null) return;
        String nickName = info.getNickname();
        String age = info.getAge();
        holder.babyInfo.setText(nickName);
        holder.baby_age.setText(age);
        holder.babyDes.setText(info.getTips());
        // The avatar is loaded cropped, with the default baby head as the placeholder.
        ImageLoadUtil.setCropBitmap(info.getImg(), holder.imAvatar, R.drawable.icon_baby_head);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's raw type code, which onCreateViewHolder receives as viewType.
        return getItem(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setItems runs.
        return homepageItems == null ? 0 : homepageItems.size();
    }

    /**
     * Implemented by the host screen to handle row clicks; the adapter only calls it through
     * null-checked listeners.
     */
    public interface OnHomePageAdapterCallBack {
        void onBilingualItemClick(HomePageCateItem info);

        void onAchievementItemClick();

        void onPlayBabyStirItemClick(List<HomePageCateItem> cateInfoList, String voice);

        void onOpenBabyStirItemClick(int position);

        void onIconClick(HomePageCateItem info);

        void onAllClick(HomepageTitleItem item);

        void onBannerClick(HomePageCateItem info);

        void onAddBabyInfo();

        void onGrowthPlanItemClick(String babyId);

        void onResourceItemClick();

        void onWeekClazzClick(HomePageCateItem info);
    }


}
