/*
 * Shows a VIP story gallery: a banner on top and a vertical list of albums, each of which may also
 * show three episode tiles. On every resume the injected presenter is asked for banner and album
 * data. Its callbacks fill the banner adapter and refill the shared albums list, and the album
 * callback also stores the vip flag and preLink. Every later album or episode tap logs an event
 * and then calls VipLockDialog.show with those stored values, so taps depend on an earlier album
 * load. The dialog's listener opens VipStoryDetailActivity only when it is passed true.
 */
package com.cylebex.enlighten.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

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
import com.cylebex.enlighten.activity.content.story.VipStoryDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.model.VipStoryCategoryInfo;
import com.cylebex.enlighten.mvp.contract.VipStoryContract;
import com.cylebex.enlighten.mvp.contract.VipStoryPresenter;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.enlighten.view.vip.ObtainVipDialog;
import com.cylebex.enlighten.view.vip.VipLockDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the contract's view: the presenter must be injected and attached in initView before
 * loadData starts any request.
 */
public class VipStoryGalleryActivity extends BaseActivity implements VipStoryContract.View {

    /**
     * Set by inject() in initView, not at construction, so it is null until onCreate has run.
     */
    @Inject
    VipStoryPresenter presenter;

    @BindView(R.id.recycleview_story)
    NestInRecyclerView mStoryRecyleView;

    @BindView(R.id.vip_story_banner)
    BGABanner mBanner;

    private Unbinder unbinder;

    private CommonBannerAdapter<HomeVipGalleryBannerInfo> bannerAdapter;

    /**
     * Passed to AlbumAdapter in initView; getStoryAlbumListSuccess clears and refills this same
     * instance and never assigns a new list.
     */
    List<VipStoryCategoryInfo.Albums> albums = new ArrayList<>();

    private AlbumAdapter adapter;

    /**
     * Taken from the last non-null album response; until one arrives it is false, and every
     * VipLockDialog.show call passes it.
     */
    private boolean vip;
    /**
     * Null until an album response arrives, then passed to every lock dialog and detail-page
     * launch.
     */
    private String preLink;

    /**
     * A null context is silently ignored, so callers get no error and no page.
     */
    public static void openVipStoryGalleryActivity(Context mContext) {
        if (mContext == null) {
            return;
        }

        Intent intent = new Intent(mContext, VipStoryGalleryActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_story);
        // Binding must come before initView, which uses mBanner and mStoryRecyleView.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Injection has to happen before attachView, since presenter is null until then.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        ObtainVipDialog.showObtainDialog(getSupportFragmentManager(), getPageName());

        // The adapter is created as a raw type, so the hooks receive Object and List and cast the
        // models to HomeVipGalleryBannerInfo themselves.
        bannerAdapter = new CommonBannerAdapter(mBanner, this, 15, 4.156f, 8) {
            @Override
            protected void buryOnClick(Object model) {
                trackBannerClick((HomeVipGalleryBannerInfo) model);
            }

            @Override
            protected void buryOnDisplay(List objects) {
                // The whole displayed list is logged as one value, using the list's toString.
                BuryDataManager.getInstance().eventUb(VipStoryGalleryActivity.this.getPageName(), "DisplayBanner",
                        "Url", objects.toString());
            }

            // buryOnClick casts each model to HomeVipGalleryBannerInfo before calling this, so
            // banner items must be of that type.
            protected void trackBannerClick(HomeVipGalleryBannerInfo model) {
                BuryDataManager.getInstance().eventUb(VipStoryGalleryActivity.this.getPageName(), "ClickBanner",
                        "Url", model.getUrl());
            }
        };


        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mStoryRecyleView.setLayoutManager(manager);
        // The adapter reads from the albums field, so later changes to that list show up after
        // notifyDataSetChanged.
        adapter = new AlbumAdapter(this, R.layout.activity_vip_story_category_item, albums);
        mStoryRecyleView.setAdapter(adapter);
    }


    /**
     * Two independent requests are each handed to addRequest; their results come back through the
     * two success callbacks, in either order.
     */
    private void loadData() {
        addRequest(presenter.getVipStoryBanner());
        addRequest(presenter.getStoryAlbumList());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not just the first, so coming back from the detail page fetches
        // the banner and albums again.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void refreshPage(List items, com.cylebex.enlighten.bean.vip.StoryGalleryPageInfo storyGalleryInfo) { /* the newer story page's rows; this page takes getStoryAlbumListSuccess */ }

    @Override
    public void refreshPage(List items) { /* the older gallery presenter's rows; this page takes the album list callbacks */ }

    @Override
    public void getVipStoryBannerSuccess(List<HomeVipGalleryBannerInfo> vipGalleryBannerInfoList) {
        // bannerAdapter is only null before initView has run.
        if (bannerAdapter != null) {
            bannerAdapter.refreshBanner(vipGalleryBannerInfoList);
        }
    }

    @Override
    public void getStoryAlbumListSuccess(VipStoryCategoryInfo vipStoryCategoryInfo) {
        // A null response leaves vip and preLink at their previous values; a response with null
        // albums still updates both.
        if(vipStoryCategoryInfo!=null){
            vip = vipStoryCategoryInfo.isVip();
            preLink = vipStoryCategoryInfo.getPreLink();
        }



        // With null albums the list and adapter keep their old rows.
        if (vipStoryCategoryInfo != null && vipStoryCategoryInfo.getAlbums() != null) {
            albums.clear();
            albums.addAll(vipStoryCategoryInfo.getAlbums());

            adapter.notifyDataSetChanged();


            //存储Vip弹框数据
            if(vipStoryCategoryInfo.getAlbums().size() > 0){
                // Only the first album's vipLevel decides the lock flag, and the listener is null,
                // so nothing reacts to this dialog's result. An empty album list shows no dialog.
                // This runs on every successful load, which means on every resume.
                VipStoryCategoryInfo.Albums album = vipStoryCategoryInfo.getAlbums().get(0);
                VipLockDialog.show(getSupportFragmentManager(),
                          album.getVipLevel()!=0, vip, preLink,"", null,
                        getPageName(), "");
            }




        }
    }

    /**
     * position indexes albums.getItems(); it is only called with 0, 1 or 2 from bindThreeItems,
     * which runs only when there are exactly three items.
     */
    private void clickEpisode(VipStoryCategoryInfo.Albums albums, int position){
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickEpisode", "EpisodeName",
                albums.getItems().get(position).getName());
        VipLockDialog.show(getSupportFragmentManager(),
                albums.getItems().get(position).getVipLevel()!=0, vip, preLink,"",
                new VipLockDialog.VipLockListener() {
                    @Override
                    public void vipLock(boolean b) {
                        if (b) {
                            // When the dialog reports true, the detail page opens only if float
                            // window permission is granted, after createView on the application.
                            // Without permission the permission dialog is shown and there is no
                            // navigation.
                            if (AppUtils.getInstance().checkFloatWindowPermission()) {
                                ((MainApplication) VipStoryGalleryActivity.this.getApplication()).createView();
                                VipStoryDetailActivity.openVipStoryDetailActivity(VipStoryGalleryActivity.this,
                                        albums.get_id(),
                                        albums.getItems().get(position).get_id(),
                                        preLink, albums.getName());
                            } else {
                                showFloatWindowPermissionDialog();
                            }
                        }
                    }
                }, getPageName(), "");
    }

    @Override
    public String getPageName() {
        // This one name is used for every event and dialog on this page.
        return "StoryHall";
    }

    /**
     * An inner, non-static class, so it can reach getPageName, vip, preLink and clickEpisode of
     * the enclosing activity.
     */
    public class AlbumAdapter extends CommonAdapter<VipStoryCategoryInfo.Albums> {

        public AlbumAdapter(Context context, int layoutId,
                            List<VipStoryCategoryInfo.Albums> albums) {
            super(context, layoutId, albums);
        }

        @Override
        protected void convert(ViewHolder holder, final VipStoryCategoryInfo.Albums albums, int position) {
            convertAlbum(holder, albums, position);
        }

        /**
         * A null album leaves the row's views and listeners as they were.
         */
        protected void convertAlbum(ViewHolder holder, final VipStoryCategoryInfo.Albums albums, int position) {
            if (albums != null) {
                SimpleDraweeView game_category_cover = holder.getView(R.id.sdv_game_category_cover);

                if (game_category_cover != null) {
                    // Example: on a 1080 px screen at density 3, 30 dp is 90 px, so width = 990
                    // and height = (int)(990 / 1.021) = 969.
                    int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(15 * 2);
                    int height = (int) (width / 1.021f);
                    FrescoUtils.setImageUrl(game_category_cover, albums.getBackground(), width, height);
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> info = new ArrayList<>();
                        List<String> data = new ArrayList<>();
                        info.add("AlbumName");
                        info.add("Status");
                        data.add(albums.getName());
                        // Any nonzero level is locked, as in the lock dialog below.
                        if(albums.getVipLevel() != 0){
                            data.add("Lock");
                        }else{
                            data.add("Unlock");
                        }
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAlbum",
                                info,data);
                        VipLockDialog.show(getSupportFragmentManager(),
                                albums.getVipLevel()!=0, vip, preLink,"", new VipLockDialog.VipLockListener() {
                            @Override
                            public void vipLock(boolean b) {
                                if (b) {
                                    // Unlike clickEpisode, this opens the detail page with an
                                    // empty episode id and makes no float window permission check.
                                    VipStoryDetailActivity.openVipStoryDetailActivity(VipStoryGalleryActivity.this,
                                            albums.get_id(),
                                            "",
                                            preLink, albums.getName());
                                }
                            }
                        }, getPageName(), "");
                    }
                });


                RelativeLayout threeItemLayout = holder.getView(R.id.rl_item_layout);
                // The tile row is shown only for exactly three items; a null list, 0, 2 or 4 items
                // all hide it.
                if (albums.getItems() != null && albums.getItems().size() == 3) {

                    threeItemLayout.setVisibility(View.VISIBLE);
                    bindThreeItems(holder, albums, position);


                } else {
                    threeItemLayout.setVisibility(View.GONE);
                }
            }
        }


        private void bindThreeItems(ViewHolder viewHolder, final VipStoryCategoryInfo.Albums albums, int position) {

            FrameLayout leftLayout = viewHolder.getView(R.id.fl_left_layout);

            ZhTextView tv_anim_left = viewHolder.getView(R.id.ztv_anim_number_left);
            tv_anim_left.setText(albums.getItems().get(0).getName());
            SimpleDraweeView left_anim_sdv = viewHolder.getView(R.id.left_anim_sdv);
            // The + 10 * 2 is added in pixels, not dp. Example: 1080 px screen at density 3:
            // dp2px(60) = 180, so (1080 − 180 + 20) / 3 = 920 / 3 = 306 by integer division. The
            // same square size is used for all three covers.
            final int dimension = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(15 * 2 + 15 * 2) + 10 * 2) / 3;
            FrescoUtils.setImageUrl(left_anim_sdv, albums.getItems().get(0).getCover(), dimension, dimension);
            // The listeners are set again on every bind, so a recycled row always refers to the
            // album it currently shows.
            leftLayout.setOnClickListener(view -> {
                clickEpisode(albums, 0);
            });


            FrameLayout centerLayout = viewHolder.getView(R.id.fl_center_layout);
            FrameLayout rightLayout = viewHolder.getView(R.id.fl_right_layout);

            ZhTextView tv_anim_center = viewHolder.getView(R.id.ztv_anim_number_center);
            tv_anim_center.setText(albums.getItems().get(1).getName());
            SimpleDraweeView center_anim_sdv = viewHolder.getView(R.id.center_anim_sdv);
            FrescoUtils.setImageUrl(center_anim_sdv, albums.getItems().get(1).getCover(), dimension, dimension);
            centerLayout.setOnClickListener(view -> {
                clickEpisode(albums, 1);
            });


            ZhTextView tv_anim_right = viewHolder.getView(R.id.ztv_anim_number_right);
            tv_anim_right.setText(albums.getItems().get(2).getName());
            SimpleDraweeView right_anim_sdv = viewHolder.getView(R.id.right_anim_sdv);
            FrescoUtils.setImageUrl(right_anim_sdv, albums.getItems().get(2).getCover(), dimension, dimension);
            rightLayout.setOnClickListener(view -> {
                clickEpisode(albums, 2);
            });
        }

    }
}
