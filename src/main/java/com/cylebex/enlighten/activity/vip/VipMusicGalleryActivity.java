/*
 * Shows the VIP music hall: a banner carousel, a horizontal strip of up to six recommended tracks
 * from one featured album, and a three-column grid of category albums under section titles.
 * onCreate binds the views and then calls initData, which injects and attaches the presenter and
 * builds every adapter. Each onResume asks the presenter for banners, the album list and
 * favorites, and the VipMusicContract.View callbacks below fill the lists.
 * getMusicAlbumListSuccess stores the vip flag, preLink and the featured album's id and name,
 * which later clicks reuse. Track and album clicks go through VipLockDialog, and only a reported
 * success starts playback or opens the album detail page.
 */
package com.cylebex.enlighten.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.music.NewFavoriteMusicListActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.model.VipMusicCategoryInfo;
import com.cylebex.enlighten.mvp.contract.VipMusicContract;
import com.cylebex.enlighten.mvp.contract.VipMusicPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.enlighten.view.TitleItemDecoration;
import com.cylebex.enlighten.view.vip.ObtainVipDialog;
import com.cylebex.enlighten.view.vip.VipLockDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VipMusicGalleryActivity extends BaseActivity implements VipMusicContract.View {

    private String albumId;  //精选ID
    private String albumName; //精选名
    /**
     * Set from each album-list response and passed to every VipLockDialog and to the favorites
     * page; false and null until the first response arrives.
     */
    private boolean vip;
    private String preLink;
    private Unbinder unbinder;
    /**
     * Shared by reference with the adapters, and categoryAlbums also with the TitleItemDecoration.
     * Both lists are only cleared and refilled in place, never reassigned, so those holders keep
     * seeing current data.
     */
    List<VipMusicCategoryInfo.Albums> categoryAlbums = new ArrayList<>();
    List<VipMusicCategoryInfo.Album> recommendAlbums = new ArrayList<>();
    private CategoryAlbumAdapter categoryAdapter;
    private RecommendAlbumAdapter recommendAdapter;
    private CommonBannerAdapter<HomeVipGalleryBannerInfo> bannerAdapter;
    /**
     * Applied in RecommendAlbumAdapter.getItemCount to cap how many recommended tracks are shown.
     */
    private final static int RELATE_NUMBER = 6; //精选相关歌曲数
    /**
     * Span count of the category grid. fillCategories pads each category to a multiple of this
     * number so the next category always starts on a fresh row.
     */
    private final static int CATEGORY_NUMBER = 3; //分类专辑列数

    @BindView(R.id.vip_music_banner)
    BGABanner mBanner;

    @BindView(R.id.recycleview_music)
    NestInRecyclerView mMusicRecyleView;

    @BindView(R.id.rv_recommend_music)
    NestInRecyclerView mRecommendRecycleView;

    @BindView(R.id.ztv_recommend_album_name)
    ZhTextView mRecommendAlbumName;


    /**
     * Filled by the injector call at the top of initData; it is null before then, so nothing may
     * touch it earlier.
     */
    @Inject
    VipMusicPresenter presenter;

    /**
     * Launches the page from any context; a null context is silently ignored.
     */
    public static void openVipMusicActivity(Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, VipMusicGalleryActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_music);
        // Must follow setContentView so the @BindView fields exist before initData configures
        // them; the Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        initData();
    }

    /**
     * Order matters: injection comes before attachView, and the adapters are created here so they
     * are non-null by the time onResume's requests report back.
     */
    private void initData() {
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        // The obtain-VIP dialog is offered each time the page is created, tagged with this page's
        // name.
        ObtainVipDialog.showObtainDialog(getSupportFragmentManager(), getPageName());
        // Banner clicks and displays are logged as analytics events under this page's name. The
        // display event records the whole banner list's toString() as its Url value.
        bannerAdapter = new CommonBannerAdapter(mBanner, this, 15, 4.156f,8) {
            @Override
            protected void buryOnClick(Object model) {
                clickBanner((HomeVipGalleryBannerInfo) model);
            }

            @Override
            protected void buryOnDisplay(List banners) {
                BuryDataManager.getInstance().eventUb(getPageName(), "DisplayBanner", "Url", banners.toString());
            }

            protected void clickBanner(HomeVipGalleryBannerInfo banner) {
                BuryDataManager.getInstance().eventUb(getPageName(),  "ClickBanner", "Url", banner.getUrl());
            }
        };

        initRecommendRecycler();
        initCategoryRecycler();
    }

    /**
     * Three-column vertical grid. Nested scrolling is off, so the list does not scroll on its own
     * inside its scrolling parent.
     */
    private void initCategoryRecycler() {
        categoryAdapter = new CategoryAlbumAdapter(this, R.layout.activity_vip_music_category_item_new, categoryAlbums);
        GridLayoutManager layoutManager = new GridLayoutManager(this, CATEGORY_NUMBER);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mMusicRecyleView.setLayoutManager(layoutManager);
        mMusicRecyleView.setHasFixedSize(true);
        mMusicRecyleView.setNestedScrollingEnabled(false);
        mMusicRecyleView.setAdapter(categoryAdapter);

        // The decoration gets the same categoryAlbums list that fillCategories tags with titleName
        // values, so titles follow the current data.
        TitleItemDecoration decoration = new TitleItemDecoration<VipMusicCategoryInfo.Albums>(this, categoryAlbums);
        decoration.setmTitleHeight(ScreenUtils.dp2px(42));
        decoration.setTitleBgColor(Color.WHITE);
        decoration.setTitleColor(getResources().getColor(R.color.cylebex_c2));
        // Converts 18sp to pixels for the current display, so the title text scales with the
        // user's font setting.
        decoration.setmTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        mMusicRecyleView.addItemDecoration(decoration);
    }

    /**
     * Horizontal single-row strip. It is created once here, but getMusicAlbumListSuccess later
     * swaps in a wrapper adapter that adds a footer.
     */
    private void initRecommendRecycler() {
        recommendAdapter = new RecommendAlbumAdapter(this,R.layout.item_music_gallery_recommend, recommendAlbums);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecommendRecycleView.setLayoutManager(layoutManager);
        mRecommendRecycleView.setNestedScrollingEnabled(false);
        mRecommendRecycleView.setAdapter(recommendAdapter);
    }

    /**
     * Called from onResume, so returning to the page reloads banners, albums and favorites every
     * time.
     */
    private void requestData() {
        addRequest(presenter.getVipMusicBanner());
        addRequest(presenter.getMusicAlbumList());
        addRequest(presenter.getFavoriteMusic());
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void refreshPage(List items, com.cylebex.enlighten.bean.gallery.MusicGalleryPageInfo pageInfo) { /* the newer music page's rows; this page takes getMusicAlbumListSuccess */ }

    @Override
    public void refreshPage(List items) { /* the older gallery presenter's rows; this page takes the album list callbacks */ }

    /**
     * The null check covers a callback arriving before initData has built the adapter.
     */
    @Override
    public void getVipMusicBannerSuccess(List<HomeVipGalleryBannerInfo> list) {
        if (bannerAdapter != null) bannerAdapter.refreshBanner(list);
    }

    /**
     * A null response is ignored. The category grid is refilled on every response, but the
     * featured strip, its footer and the lock dialog are only touched when both getRecom() and its
     * album list are non-null.
     */
    @Override
    public void getMusicAlbumListSuccess(VipMusicCategoryInfo vipMusicCategory) {
        if (vipMusicCategory != null) {
            vip = vipMusicCategory.isVip();
            preLink = vipMusicCategory.getPreLink();
            fillCategories(vipMusicCategory);
            if (vipMusicCategory.getRecom() != null && vipMusicCategory.getRecom().getAlbum() != null) {
                albumId = vipMusicCategory.getRecom().get_id();
                albumName = vipMusicCategory.getRecom().getName();
                mRecommendAlbumName.setText(vipMusicCategory.getRecom().getName());
                recommendAlbums.clear();
                recommendAlbums.addAll(vipMusicCategory.getRecom().getAlbum());
                // A new wrapper and footer view are built on each response and replace the list's
                // adapter; the wrapper shows the footer after the recommended items.
                HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(recommendAdapter);
                View footView = LayoutInflater.from(this).inflate(R.layout.view_foot_music_gallery,null,false);
                headerAndFooterWrapper.addFootView(footView);
                // Rapid repeat taps on the footer are dropped via UIUtils.isFastClick before
                // logging and opening the full featured album.
                footView.setOnClickListener(v -> {
                    if (UIUtils.isFastClick()) {
                        return;
                    }
                    BuryDataManager.getInstance().eventUb(getPageName(),"ClickReAll","AlbumName",albumName);
                    openMoreAlbums();
                });
                mRecommendRecycleView.setAdapter(headerAndFooterWrapper);

                // With at least one featured track, the lock dialog is shown for the first track,
                // marked locked when its vipLevel is nonzero, with no listener, so nothing follows
                // from its result.
                if (vipMusicCategory.getRecom().getAlbum().size() > 0) {
                    VipMusicCategoryInfo.Album album = vipMusicCategory.getRecom().getAlbum().get(0);
                    VipLockDialog.show(getSupportFragmentManager(),album.getVipLevel() != 0, vip, preLink, "", null, getPageName(), "");
                }
            }
        }
    }

    /**
     * Flattens every category's albums into one list for the grid, copying each album and tagging
     * the copy with its category's name in titleName. Categories whose album list is null are
     * skipped entirely. The result is built in a local list and swapped in at once before a single
     * notify.
     */
    private void fillCategories(VipMusicCategoryInfo vipMusicCategoryL) {
        categoryAlbums.clear();
        List<VipMusicCategoryInfo.Albums> albumList = new ArrayList<>();
        for (VipMusicCategoryInfo.Categories categories : vipMusicCategoryL.getCategories()) {
            if (categories.getAlbums() == null) {
                continue;
            }
            for (VipMusicCategoryInfo.Albums albums : categories.getAlbums()) {
                VipMusicCategoryInfo.Albums newCategory = new VipMusicCategoryInfo.Albums();
                newCategory.titleName = categories.getName();
                newCategory.set_id(albums.get_id());
                newCategory.setImg(albums.getImg());
                newCategory.setName(albums.getName());
                newCategory.setType(albums.getType());
                newCategory.setVipLevel(albums.getVipLevel());
                albumList.add(newCategory);
            }
            // pad the last row of each category with empty placeholders
            int col = categories.getAlbums().size()%CATEGORY_NUMBER;
            // Worked example: 7 albums gives col = 7 % 3 = 1, so 3 - 1 = 2 placeholders make 9
            // items, three full rows; 6 albums gives col = 0 and no padding.
            if (categories.getAlbums() != null && col != 0) {
                for (int i=0; i<CATEGORY_NUMBER-col; i++) {
                    // Each placeholder has empty id, image, name and type, which
                    // CategoryAlbumAdapter detects to hide the cell.
                    albumList.add(new VipMusicCategoryInfo.Albums());
                }
            }
        }
        categoryAlbums.addAll(albumList);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the app-wide MainApplication.favoriteMusicInfos with the new list, then passes each
     * entry to DaoHelper.updateMusicInfoFavorite.
     */
    @Override
    public void getFavoriteMusicSuccess(List<MusicInfo> musicInfos) {
        MainApplication.favoriteMusicInfos.clear();
        MainApplication.favoriteMusicInfos.addAll(musicInfos);
        for (MusicInfo musicInfo : MainApplication.favoriteMusicInfos) {
            DaoHelper.get().updateMusicInfoFavorite(musicInfo);
        }
    }

    @Override
    public String getPageName() {
        return "MusicHall";
    }


    /**
     * Binds grid cells. A placeholder cell is made INVISIBLE so it keeps its space and the row
     * stays aligned; real cells are set VISIBLE again, because recycled holders may have been
     * hidden before.
     */
    class CategoryAlbumAdapter extends CommonAdapter<VipMusicCategoryInfo.Albums> {
        public CategoryAlbumAdapter(Context context, int layoutId, List<VipMusicCategoryInfo.Albums> datas) {
            super(context, layoutId, datas);
        }
        protected void bindItem(ViewHolder holder, VipMusicCategoryInfo.Albums category, int position) {
            if (category != null) {
                if (TextUtils.isEmpty(category.get_id()) && TextUtils.isEmpty(category.getImg()) && TextUtils.isEmpty(category.getName()) && TextUtils.isEmpty(category.getType())) {
                    holder.getConvertView().setVisibility(View.INVISIBLE);
                    return;
                }
                holder.getConvertView().setVisibility(View.VISIBLE);
                ZhTextView albumName = holder.getView(R.id.ztv_music_number_left);
                if (!TextUtils.isEmpty(category.getName())) {
                    albumName.setText(category.getName());
                } else {
                    albumName.setText("");
                }
                SimpleDraweeView categoryIcon = holder.getView(R.id.left_music_sdv);
                if (categoryIcon != null) {
                    // Each cover is sized to a third of the screen width minus 50dp. For example,
                    // a 1080px screen at density 3 gives (1080 - 150) / 3 = 310px square.
                    int itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(50)) / CATEGORY_NUMBER;
                    FrescoUtils.setImageUrl(categoryIcon, category.getImg(), itemWidth, itemWidth);
                }

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keys and values lists are paired by index: album name, Lock or
                        // Unlock status, and the category title.
                        List<String> keys = new ArrayList<>();
                        List<String> values = new ArrayList<>();
                        keys.add("AlbumName");
                        keys.add("Status");
                        keys.add("Classification");
                        values.add(category.getName());
                        // Status is "Lock" for any nonzero VIP level and "Unlock" for level 0.
                        if (category.getVipLevel() != 0d) {
                            values.add("Lock");
                        } else {
                            values.add("Unlock");
                        }
                        values.add(category.titleName);
                        BuryDataManager.getInstance().eventUb(getPageName(),"ClickMusicAlbum", keys, values);
                        // The album detail page opens only when the dialog reports success, with
                        // preLink and this album's id and name.
                        VipLockDialog.show(getSupportFragmentManager(),category.getVipLevel() != 0d, vip, preLink, "", new VipLockDialog.VipLockListener() {
                            @Override
                            public void vipLock(boolean isLockSuccess) {
                                if (isLockSuccess) {
                                    VipMusicDetailActivity.openVipMusicDetailActivity(VipMusicGalleryActivity.this, category.get_id(), preLink,category.getName());
                                }
                            }
                        }, getPageName(), "");
                    }
                });
            }
        }

        @Override
        protected void convert(ViewHolder holder, VipMusicCategoryInfo.Albums albums, int position) {
            bindItem(holder, albums, position);
        }
    }


    /**
     * Binds the featured strip: a 70dp square cover and a name per track. A tap logs the song,
     * then runs the lock dialog; on success playback starts only if the float-window permission is
     * granted, otherwise the permission dialog is shown.
     */
    class RecommendAlbumAdapter extends CommonAdapter<VipMusicCategoryInfo.Album> {
        public RecommendAlbumAdapter(Context context, int layoutId, List<VipMusicCategoryInfo.Album> datas) {
            super(context, layoutId, datas);
        }
        protected void bindItem(ViewHolder holder, VipMusicCategoryInfo.Album recommendMusic, int position) {
            SimpleDraweeView coverIv = holder.getView(R.id.iv_recommend_music_cover);
            int simpleDraweeSize = ScreenUtils.dp2px(70);
            FrescoUtils.setImageUrl(coverIv, recommendMusic.getCoverSqur(),simpleDraweeSize,simpleDraweeSize);
            ZhTextView recommendMusicName = holder.getView(R.id.ztv_recommend_music_name);
            recommendMusicName.setText(recommendMusic.getName());

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuryDataManager.getInstance().eventUb(getPageName(),"ClickReSong","SongName",recommendMusic.getName());
                    VipLockDialog.show(getSupportFragmentManager(),recommendMusic.getVipLevel() != 0, vip, preLink, "", new VipLockDialog.VipLockListener() {
                        @Override
                        public void vipLock(boolean isLockSuccess) {
                            if (isLockSuccess) {
                                if (isLockSuccess) {
                                    if (AppUtils.getInstance().checkFloatWindowPermission()) {
                                        ((MainApplication)getApplication()).createView();
                                        // The whole adapter list (mDatas) becomes the playlist,
                                        // with the tapped track as the one to prepare.
                                        playAlbum(recommendMusic, mDatas);
                                    } else {
                                        showFloatWindowPermissionDialog();
                                    }
                                }
                            }
                        }
                    }, getPageName(), "");
                }
            });
        }
        @Override
        protected void convert(ViewHolder holder, VipMusicCategoryInfo.Album albums, int position) {
            bindItem(holder, albums, position);
        }
        @Override
        public int getItemCount() {
            // Shows the smaller of the list size and RELATE_NUMBER: 9 tracks show 6, 4 tracks show
            // 4.
            return recommendAlbums.size() <= RELATE_NUMBER ? recommendAlbums.size() : RELATE_NUMBER;
        }
    }

    /**
     * Opens the favorites list, passing the vip flag from the last album-list response.
     */
    @OnClick(R.id.zh_save)
    public void clickSaveMusic() {
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickFavourite");
        NewFavoriteMusicListActivity.openNewFavoriteMusicListActivity(this, vip);
    }

    /**
     * Both the text view and its arrow view lead here; albumId and albumName stay null until the
     * first album-list response.
     */
    @OnClick({R.id.tv_more, R.id.tv_more_arror})
    public void clickMore() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickReMore", "AlbumName", albumName);
        openMoreAlbums();

    }

    private void openMoreAlbums() {
        VipMusicDetailActivity.openVipMusicDetailActivity(VipMusicGalleryActivity.this, albumId,preLink, albumName);
    }

    /**
     * Prepares the controller with the tapped track and the converted list, starts playback, then
     * saves the featured albumId as the current album for the MUSIC_INFO play type.
     */
    private void playAlbum(VipMusicCategoryInfo.Album recommendMusic, List<VipMusicCategoryInfo.Album> musicList) {
        MusicInfo musicInfo = toMusicInfo(recommendMusic);
        List<MusicInfo> musicInfos = toMusicInfoList(musicList);
        if (musicInfo != null && musicInfos != null) {
            AudioController.get().onPrepare(musicInfo, musicInfos);
            AudioController.get().onStart();
            Preferences.saveCurrentPlayAlbumId(PlayTypeEnum.MUSIC_INFO.getName(), albumId);
        }
    }

    /**
     * Cover and square cover both take the album's getCoverSqur value.
     */
    private MusicInfo toMusicInfo(VipMusicCategoryInfo.Album vipMusic) {
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.setName(vipMusic.getName());
        musicInfo.setUrl(vipMusic.getUrl());
        musicInfo.setCover(vipMusic.getCoverSqur());
        musicInfo.setCoverSqur(vipMusic.getCoverSqur());
        musicInfo.set_id(vipMusic.get_id());
        musicInfo.setLyricUrl(vipMusic.getLyricUrl());
        return musicInfo;
    }

    /**
     * Keeps the input order, so list positions match the adapter's positions.
     */
    private List<MusicInfo> toMusicInfoList(List<VipMusicCategoryInfo.Album> vipMusicList) {
        List<MusicInfo> musicInfoList = new ArrayList<>();
        for (VipMusicCategoryInfo.Album vipMusic : vipMusicList) {
            MusicInfo musicInfo = toMusicInfo(vipMusic);
            if (musicInfo != null) {
                musicInfoList.add(musicInfo);
            }
        }
        return musicInfoList;
    }
}
