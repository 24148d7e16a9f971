/*
 * Shows a VIP parenting page: a banner carousel above a vertical list whose rows are video albums
 * followed by categories. onCreate binds the views, injects the presenter and builds both
 * adapters. Every onResume asks the presenter for banner and album data again. The banner callback
 * feeds the carousel, and the album callback stores the result in categoryInfo, which the list
 * adapter reads for its count, row types and contents. Taps on rows and sub-items go through
 * showVipLockDialog, whose listener decides whether to open a detail screen, and each tap also
 * records an analytics event under this page's name.
 */
package com.cylebex.enlighten.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.activity.content.parentclass.VipParentingDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.bean.VipParentCategoryInfo;
import com.cylebex.enlighten.mvp.contract.VipParentingContract;
import com.cylebex.enlighten.mvp.presenter.VipParentingPresenter;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.enlighten.view.vip.ObtainVipDialog;
import com.cylebex.enlighten.view.vip.VipLockDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Vip育儿画廊
 */

public class VipParentingGalleryActivity extends BaseActivity implements VipParentingContract.View {

    /**
     * Carousel that bannerAdapter fills each time banner data arrives.
     */
    @BindView(R.id.vip_parenting_banner)
    BGABanner mBanner;
    @BindView(R.id.recycleview_parenting)
    NestInRecyclerView mParentingRecyleView;

    /**
     * Returned by ButterKnife.bind in onCreate and used to release the view fields in onDestroy.
     */
    private Unbinder unbinder;

    private VipParentingAdapter parentingAdapter;

    private CommonBannerAdapter<HomeVipGalleryBannerInfo> bannerAdapter;

    /**
     * Null until the first album callback. getItemCount treats null as zero rows, so the adapter
     * can be attached before data exists. getItemViewType and showVipLockDialog read it without a
     * check and are only reached once rows exist.
     */
    private VipParentCategoryInfo categoryInfo;

    /**
     * Filled by the explicit inject call in initView, which must happen before attachView uses it.
     */
    @Inject
    VipParentingPresenter presenter;


    /**
     * A null context returns without starting anything. The intent carries no extras, so the page
     * needs no arguments.
     */
    public static void openVipParentingGalleryActivity(Context context) {

        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, VipParentingGalleryActivity.class);
        context.startActivity(intent);
    }

    /**
     * The order matters: the layout must be set before ButterKnife.bind finds mBanner and the
     * list, and initView needs both of those bound.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vip_parenting);

        unbinder = ButterKnife.bind(this);

        initView();
    }

    /**
     * Injection comes first because attachView dereferences presenter. The obtain-VIP dialog is
     * shown on every creation of the page.
     */
    private void initView() {

        MainApplication.getInstance().getBaseComponent().inject(this);

        presenter.attachView(this);

        ObtainVipDialog.showObtainDialog(getSupportFragmentManager(), getPageName());

        // The three numeric arguments are passed through to CommonBannerAdapter as given. Of the
        // hooks, the display hook does nothing, while selection and click both log the banner's
        // URL. buryOnClick casts the item to HomeVipGalleryBannerInfo, so every banner item must
        // be of that type.
        bannerAdapter = new CommonBannerAdapter(mBanner, this, 15, 4.156f, 8) {
            @Override
            protected void buryOnDisplay(List showList) {

            }

            @Override
            protected void buryOnSelected(String url, int position) {
                BuryDataManager.getInstance().eventUb(VipParentingGalleryActivity.this.getPageName(),
                        "DisplayBanner",
                        "Url",
                        url);
            }

            protected void trackBannerClick(HomeVipGalleryBannerInfo t) {
                BuryDataManager.getInstance().eventUb(VipParentingGalleryActivity.this.getPageName(),
                        "ClickBanner",
                        "Url",
                        t.getUrl());
            }

            @Override
            protected void buryOnClick(Object item) {
                trackBannerClick((HomeVipGalleryBannerInfo) item);
            }
        };

        // Rows stack vertically, one per video album or category.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mParentingRecyleView.setLayoutManager(layoutManager);

        // Attached while empty. Rows appear only after getParentingAlbumListSuccess stores data
        // and calls notifyDataSetChanged.
        parentingAdapter = new VipParentingAdapter();
        mParentingRecyleView.setAdapter(parentingAdapter);
    }

    /**
     * Starts both presenter requests together. Their results arrive through separate callbacks, so
     * neither one waits on the other.
     */
    private void requestData() {
        addRequest(presenter.getVipParentingBanner());
        addRequest(presenter.getParentingAlbumList());
    }

    /**
     * Reloads on every return to the page. As a result, the lock dialog in
     * getParentingAlbumListSuccess can appear again each time the page resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    /**
     * The null check skips unbinding if onCreate never reached ButterKnife.bind.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void refreshPage(List<Object> items, boolean isBanner, String albumId) { /* the newer parenting page's rows; this page takes getParentingAlbumListSuccess */ }

    @Override
    public void getVipParentingBannerSuccess(List<HomeVipGalleryBannerInfo> bannerInfos) {
        // bannerAdapter is created in initView during onCreate, so by the time a request started
        // in onResume returns it is normally set.
        if (bannerAdapter != null) {
            bannerAdapter.refreshBanner(bannerInfos);
        }
    }

    /**
     * Both getDetail and getVideoDetail are read without null checks, so the presenter must supply
     * non-null lists.
     */
    @Override
    public void getParentingAlbumListSuccess(VipParentCategoryInfo parentCategoryInfo) {

        categoryInfo = parentCategoryInfo;

        //默认传值
        int vipLevel = 0;

        // The level is the sum of the first category's and the first video album's vipLevel, and
        // the dialog treats any nonzero sum as locked. For example, first category 0 and first
        // video 2 gives 2, which is locked. Two empty lists give 0.
        if (categoryInfo.getDetail().size() > 0) {
            vipLevel += categoryInfo.getDetail().get(0).getVipLevel();
        }

        if (categoryInfo.getVideoDetail().size() > 0) {
            vipLevel += categoryInfo.getVideoDetail().get(0).vipLevel;
        }

        // A null listener means nothing happens when the dialog reports a result.
        showVipLockDialog(vipLevel, null);

        // Redraws every row, because both the counts and the split between row types may have
        // changed.
        parentingAdapter.notifyDataSetChanged();
    }


    /**
     * Rows 0 to videoCount-1 are video albums (type 1) and the rest are categories (type 2). With
     * 2 videos and 3 categories there are 5 rows: positions 0 and 1 are videos, and positions 2 to
     * 4 map to category indices 0 to 2.
     */
    public class VipParentingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 inflates the video layout. Any other type inflates the category layout.
            if (viewType == 1) {
                return new VideoVH(LayoutInflater.from(VipParentingGalleryActivity.this)
                        .inflate(R.layout.item_video_album_cover, parent, false));
            } else {
                return new CategoryVH(LayoutInflater.from(VipParentingGalleryActivity.this)
                        .inflate(R.layout.activity_vip_parenting_category_item, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            return position < categoryInfo.getVideoDetail().size() ? 1 : 2;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
            // The type is recomputed from the position. The instanceof checks keep a holder of the
            // other kind from being cast wrongly.
            int type = getItemViewType(pos);

            if (type == 1 && holder instanceof VideoVH) {
                // 配视频 专辑
                VipParentCategoryInfo.Video video = categoryInfo.getVideoDetail().get(pos);
                final VideoVH vh = (VideoVH) holder;

                // Forces the row into a square on every bind, since recycled rows keep whatever
                // layout params they had.
                adjustVideoCoverSize(vh);

                FrescoUtils.setImageUrl(vh.bgImg, video.background);
                vh.videoAlbumName.setImageResource(R.mipmap.icon_parenting_video_album);

                // mutate() gives this row its own copy of the background before recoloring, so
                // other views that share the drawable keep their color. The cast requires the root
                // background to be a GradientDrawable.
                GradientDrawable bgDrawable = (GradientDrawable) vh.root.getBackground().mutate();
                bgDrawable.setColor(Util.parseColor(video.bkColor));
                vh.root.setBackground(bgDrawable);
                // After the fast-click guard, the album opens only when the dialog reports it
                // unlocked. The ClickVideoAlbum event is logged on every dialog callback, whether
                // or not the album was unlocked.
                vh.root.setOnClickListener(v -> {
                    if(UIUtils.isFastClick()) return;
                    showVipLockDialog(video.vipLevel, unlock -> {
                        if (unlock) {
                            VipVideoAlbumActivity.start(VipParentingGalleryActivity.this, video._id, 1);
                        }
                        BuryDataManager.getInstance().eventUb(
                                getPageName(),
                                "ClickVideoAlbum"
                        );

                    });

                });

                // All three slots are hidden first, because a recycled holder may still show slots
                // from a longer list bound earlier.
                vh.videoFl1.setVisibility(View.INVISIBLE);
                vh.videoFl2.setVisibility(View.INVISIBLE);
                vh.videoFl3.setVisibility(View.INVISIBLE);

                // The count is capped at 3, and null items give 0. The switch has no breaks, so
                // each case falls through to the lower ones. For example, 2 items enter at case 2,
                // show slots 2 and 1, and leave slot 3 hidden.
                int size = video.items == null ? 0 : Math.min(3, video.items.size());
                switch (size) {
                    case 3:
                        VipParentCategoryInfo.VideoItem videoItem3 = video.items.get(2);
                        vh.videoFl3.setVisibility(View.VISIBLE);
                        FrescoUtils.setImageUrl(vh.videoImg3, videoItem3.cover);
                        vh.videoTitle3.setText(videoItem3.title);
                        // Each slot opens its own video in the album only when unlocked, and logs
                        // the video title on every dialog callback.
                        vh.videoFl3.setOnClickListener(v -> {
                            if(UIUtils.isFastClick()) return;
                            showVipLockDialog(videoItem3.vipLevel, unlock -> {
                                if (unlock) {
                                    ContentVideoDetailActivity.start(VipParentingGalleryActivity.this, video._id, videoItem3._id);
                                }
                                BuryDataManager.getInstance().eventUb(
                                        getPageName(),
                                        "ClickVideo",
                                        "VideoName",
                                        videoItem3.title
                                );

                            });
                        });
                    case 2:
                        VipParentCategoryInfo.VideoItem videoItem2 = video.items.get(1);
                        vh.videoFl2.setVisibility(View.VISIBLE);
                        FrescoUtils.setImageUrl(vh.videoImg2, videoItem2.cover);
                        vh.videoTitle2.setText(videoItem2.title);
                        vh.videoFl2.setOnClickListener(v -> {
                            if(UIUtils.isFastClick()) return;
                            showVipLockDialog(videoItem2.vipLevel, unlock -> {
                                if (unlock) {
                                    ContentVideoDetailActivity.start(VipParentingGalleryActivity.this, video._id, videoItem2._id);
                                }
                                BuryDataManager.getInstance().eventUb(
                                        getPageName(),
                                        "ClickVideo",
                                        "VideoName",
                                        videoItem2.title
                                );
                            });
                        });
                    case 1:
                        VipParentCategoryInfo.VideoItem videoItem1 = video.items.get(0);
                        vh.videoFl1.setVisibility(View.VISIBLE);
                        FrescoUtils.setImageUrl(vh.videoImg1, videoItem1.cover);
                        vh.videoTitle1.setText(videoItem1.title);
                        vh.videoFl1.setOnClickListener(v -> {
                            if(UIUtils.isFastClick()) return;
                            showVipLockDialog(videoItem1.vipLevel, unlock -> {
                                if (unlock) {
                                    ContentVideoDetailActivity.start(VipParentingGalleryActivity.this, video._id, videoItem1._id);
                                }
                                BuryDataManager.getInstance().eventUb(
                                        getPageName(),
                                        "ClickVideo",
                                        "VideoName",
                                        videoItem1.title
                                );
                            });
                        });
                    default:
                }
            }

            // Category rows come after the videos. Their index into getDetail is the position
            // minus the video count.
            if (type == 2 && holder instanceof CategoryVH) {
                //配乐 分类相关view 绑定下
                int p = pos - categoryInfo.getVideoDetail().size();
                VipParentCategoryInfo.Categories artistCategory = categoryInfo.getDetail().get(p);
                CategoryVH vh = (CategoryVH) holder;
                bindCategory(vh, artistCategory, p);
            }
        }

        @Override
        public int getItemCount() {
            // Total rows are videos plus categories, or 0 before any album data has arrived.
            return categoryInfo == null ? 0 : categoryInfo.getVideoDetail().size() + categoryInfo.getDetail().size();
        }

        /**
         * The itemView field hides the ViewHolder field of the same name. Both refer to the same
         * view.
         */
        public class VideoVH extends RecyclerView.ViewHolder {
            @BindView(R.id.rootView)
            View root;
            @BindView(R.id.bgImg) SimpleDraweeView bgImg;
            @BindView(R.id.videoAlbumName)
            ImageView videoAlbumName;
            @BindView(R.id.videoFl1)
            FrameLayout videoFl1;
            @BindView(R.id.videoImg1)
            SimpleDraweeView videoImg1;
            @BindView(R.id.videoTitle1)
            ZhTextView videoTitle1;
            @BindView(R.id.videoFl2)
            FrameLayout videoFl2;
            @BindView(R.id.videoImg2)
            SimpleDraweeView videoImg2;
            @BindView(R.id.videoTitle2)
            ZhTextView videoTitle2;
            @BindView(R.id.videoFl3)
            FrameLayout videoFl3;
            @BindView(R.id.videoImg3)
            SimpleDraweeView videoImg3;
            @BindView(R.id.videoTitle3)
            ZhTextView videoTitle3;

            View itemView;

            public VideoVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }
        }

        /**
         * Holds a cover image and three rows, top, center and bottom. Each row has a container,
         * icon, title and content text.
         */
        public class CategoryVH extends RecyclerView.ViewHolder {

            @BindView(R.id.sdv_parent_category_cover)     SimpleDraweeView categoryCoverImg;
            @BindView(R.id.fl_top_layout)                ConstraintLayout flTopLayout;
            @BindView(R.id.sdv_prompt_top)                SimpleDraweeView headerIconTop;
            @BindView(R.id.ztv_title_prompt_top)          ZhTextView       titleTop;
            @BindView(R.id.ztv_content_prompt_top)        ZhTextView       contentTop;

            @BindView(R.id.fl_center_layout)              ConstraintLayout flLayoutCenter;
            @BindView(R.id.sdv_prompt_center)             SimpleDraweeView headerIconCenter;
            @BindView(R.id.ztv_title_prompt_center)       ZhTextView       titleCenter;
            @BindView(R.id.ztv_content_prompt_center)     ZhTextView       contentCenter;  //对应txt

            @BindView(R.id.fl_bottom_layout)              ConstraintLayout flBottomLayout;
            @BindView(R.id.sdv_prompt_bottom)             SimpleDraweeView headerIconBottom;
            @BindView(R.id.ztv_title_prompt_bottom)       ZhTextView       titleBottom;
            @BindView(R.id.ztv_content_prompt_bottom)     ZhTextView       contentBottom;

            View itemView;

            public CategoryVH(View itemView) {
                super(itemView);
                this.itemView = itemView;
                ButterKnife.bind(this, this.itemView);
            }
        }
    }

    /**
     * Any nonzero level is passed to the dialog as locked. The dialog also receives categoryInfo's
     * VIP status and preLink, so categoryInfo must already be set.
     */
    private void showVipLockDialog(int vipLevel, VipLockDialog.VipLockListener listener) {
        VipLockDialog.show(getSupportFragmentManager(), vipLevel != 0, categoryInfo.isVip(),
                categoryInfo.getPreLink(), "", listener,
                getPageName(), "");
    }

    /**
     * The side is the screen width minus 28 dp. For example, a 1080 px screen where dp2px(28)
     * returns 84 gives a 996 by 996 row. Layout params are written back only when they differ,
     * which avoids extra layout passes.
     */
    private void adjustVideoCoverSize(VipParentingAdapter.VideoVH vh) {
        int size = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(28);
        ViewGroup.LayoutParams lp = vh.itemView.getLayoutParams();
        if(lp.width != size || lp.height != size) {
            lp.width = size;
            lp.height = size;
            vh.itemView.setLayoutParams(lp);
        }
    }

    /**
     * The cover is the screen width minus 40 dp, with the height set to width divided by 0.877.
     * For example, a 1080 px screen where dp2px(40) returns 120 gives a width of 960 and a height
     * of 1094 after truncation.
     */
    private void bindCategory(VipParentingAdapter.CategoryVH vh, VipParentCategoryInfo.Categories category, int pos) {
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(40);
        int height = (int) (width / 0.877f);
        FrescoUtils.setImageUrl(vh.categoryCoverImg, category.getImageUrl(), width, height);

        //AlbumDetails 只支持1到3个元素

        if (category.getAlbumDetails() == null || category.getAlbumDetails().size() > 3 || category.getAlbumDetails().size() < 1) {

            Log.d(TAG, "each theme should have three items...");

        } else {

            // Each array is ordered as container, icon, title, content, which are the indices
            // bindAlbumDetail expects.
            View[] topViews = getTopViews(vh);
            View[] centerViews = getCenterViews(vh);
            View[] bottomViews = getBottomViews(vh);

            // Rows fill top first, then center, then bottom. Rows beyond the item count are
            // hidden here.
            vh.flLayoutCenter.setVisibility(category.getAlbumDetails().size() > 1 ? View.VISIBLE : View.INVISIBLE);
            vh.flBottomLayout.setVisibility(category.getAlbumDetails().size() > 2 ? View.VISIBLE : View.INVISIBLE);
            // The top row is always bound. Center and bottom are bound only when the list has a
            // second or third entry.
            if (category.getAlbumDetails().size() == 1) {
                bindAlbumDetail(topViews, category.get_id(), category.getName(), category.getAlbumDetails().get(0), category.getIsShowAge());

            } else if (category.getAlbumDetails().size() == 2) {
                bindAlbumDetail(topViews, category.get_id(), category.getName(), category.getAlbumDetails().get(0), category.getIsShowAge());
                bindAlbumDetail(centerViews, category.get_id(), category.getName(), category.getAlbumDetails().get(1), category.getIsShowAge());

            } else if (category.getAlbumDetails().size() == 3) {
                bindAlbumDetail(topViews, category.get_id(), category.getName(), category.getAlbumDetails().get(0), category.getIsShowAge());
                bindAlbumDetail(centerViews, category.get_id(), category.getName(), category.getAlbumDetails().get(1), category.getIsShowAge());
                bindAlbumDetail(bottomViews, category.get_id(), category.getName(), category.getAlbumDetails().get(2), category.getIsShowAge());
            }

        }

        // The event pairs AlbumName with the category name and Status with Lock or Unlock, and is
        // logged before the dialog opens. The detail screen opens only when the dialog reports the
        // category as unlocked.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<String> attributeName = new ArrayList<>();
                List<String> attributeValue = new ArrayList<>();

                attributeName.add("AlbumName");
                attributeName.add("Status");

                attributeValue.add(category.getName());

                // Any nonzero level is locked, as in showVipLockDialog.
                if (category.getVipLevel() != 0) {
                    attributeValue.add("Lock");
                } else {
                    attributeValue.add("Unlock");
                }

                BuryDataManager.getInstance().eventUb(
                        getPageName(),
                        "ClickAlbum",
                        attributeName,
                        attributeValue
                );


                showVipLockDialog(category.getVipLevel(), vip -> {
                    if (vip) {
                        VipParentingDetailActivity.openVipMusicDetailActivity(VipParentingGalleryActivity.this,
                                category.getName(),
                                category.get_id(),
                                categoryInfo.getPreLink(),
                                category.getName(),
                                null,
                                null,
                                null,
                                category.getIsShowAge());
                    }
                });

            }
        });
    }


    /**
     * The element order must match the indices used in bindAlbumDetail. The same holds for the
     * center and bottom arrays below.
     */
    private View[] getTopViews(VipParentingAdapter.CategoryVH vh) {
        return new View[]{vh.flTopLayout, vh.headerIconTop, vh.titleTop, vh.contentTop};
    }

    private View[] getCenterViews(VipParentingAdapter.CategoryVH vh) {
        return new View[]{vh.flLayoutCenter, vh.headerIconCenter, vh.titleCenter, vh.contentCenter};
    }

    private View[] getBottomViews(VipParentingAdapter.CategoryVH vh) {
        return new View[]{vh.flBottomLayout, vh.headerIconBottom, vh.titleBottom, vh.contentBottom};
    }


    /**
     * Returns without binding when either argument is null or the array does not hold exactly four
     * views. The icon is a 22 dp square.
     */
    private void bindAlbumDetail(View[] views, String id, String name, VipParentCategoryInfo.AlbumDetails albumDetail, int isShowAge) {

        if (albumDetail == null || views == null || views.length != 4) {
            return;
        }

        //默认尺寸
        int iconSize = 22;
        int size = ScreenUtils.dp2px(iconSize);

        FrescoUtils.setImageUrl((SimpleDraweeView) views[1], albumDetail.getCircleImg(), size, size);

        // Title and content are set only when they are non-empty, so an empty value leaves the
        // text from an earlier bind.
        if(!TextUtils.isEmpty(albumDetail.getName())) {
            ((ZhTextView) views[2]).setText(albumDetail.getName());
        }

        if (albumDetail.getRadio() != null && !TextUtils.isEmpty(albumDetail.getRadio().getName())) {
            ((ZhTextView) views[3]).setText(albumDetail.getRadio().getName());
        }


        // The click is logged even when there is no radio, and a missing radio then ends the
        // handler. When unlocked, the detail screen opens only if float-window permission is held,
        // after the application's createView. Without that permission, the permission dialog is
        // shown instead.
        views[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                trackSingleContentClick(albumDetail.getName(), name);

                if (albumDetail.getRadio() == null) {
                    return;
                }

                showVipLockDialog(albumDetail.getRadio().getVipLevel(), new VipLockDialog.VipLockListener() {
                    @Override
                    public void vipLock(boolean unLock) {
                        if (unLock) {

                            if (AppUtils.getInstance().checkFloatWindowPermission()) {
                                ((MainApplication) getApplication()).createView();

                                if (albumDetail.getRadio() != null) {
                                    VipParentingDetailActivity.openVipMusicDetailActivity(
                                            VipParentingGalleryActivity.this,
                                            name,
                                            id,
                                            categoryInfo.getPreLink(),
                                            albumDetail.getName(),
                                            albumDetail.getRadio().get_id(),
                                            albumDetail.get_id(),
                                            albumDetail.getRadio().getAge(),
                                            isShowAge);
                                }

                            } else {
                                showFloatWindowPermissionDialog();
                            }
                        }
                    }
                });

            }
        });


    }

    /**
     * The two lists pair up by index, giving Title with title and Album with album.
     */
    private void trackSingleContentClick(String title, String album) {
        List<String> attributeName = new ArrayList<>(2);
        List<String> attributeValue = new ArrayList<>(2);

        attributeName.add("Title");
        attributeName.add("Album");

        attributeValue.add(title);
        attributeValue.add(album);

        BuryDataManager.getInstance().eventUb(
                getPageName(),
                "ClickSingleContent",
                attributeName,
                attributeValue
        );
    }

    /**
     * This constant labels every analytics event and dialog on the page.
     */
    @Override
    public String getPageName() {
        return "ParentHall";
    }
}
