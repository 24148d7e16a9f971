/*
 * Runs the player screen for story tracks. Initialisation copies the current track and playlist
 * out of AudioController, injects and attaches the presenter, and reads the album id that the
 * four-argument start saved. Each resume asks the presenter for that album. The reply decides VIP
 * status and which tracks are playable, and it rebuilds the base class's lists. EventBus events on
 * the main thread redraw the screen when the playing track changes. Favourite toggles go through
 * the presenter, and their success callbacks write the new flag back into both the local play list
 * and the controller's global list.
 */
package com.cylebex.enlighten.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.exoplayer2.MusicConvertUtils;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.StoreMusicInfoCommon;
import com.cylebex.enlighten.model.VipStoryDetailInfo;
import com.cylebex.enlighten.model.VipStoryDetailInfo.Album;
import com.cylebex.enlighten.mvp.contract.VipStoryDetailContract;
import com.cylebex.enlighten.mvp.presenter.VipStoryDetailPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoryMusicPlayActivity extends BaseMusicPlayActivity<StoreMusicInfoCommon> implements VipStoryDetailContract.View {

    @Inject
    VipStoryDetailPresenter presenter;

    private MobileFlowNotifyDialog mobileFlowDialog;

    /**
     * The track last drawn by updateMusicView; it lets a redraw be skipped when the same track (by
     * equals) is still current.
     */
    private StoreMusicInfoCommon displayedMusicInfo;

    private String albumId;

    /**
     * Filled from the latest album reply; until the first reply arrives, vipEnabled is false and
     * presaleUrl is null.
     */
    private boolean vipEnabled;
    private String presaleUrl;

    private boolean currentFavorite;

    @Override
    public void play(StoreMusicInfoCommon musicInfo) {
        // Prepares playback with the current play list so that next and previous stay within it,
        // then refreshes the header.
        AudioController.get().onPrepare(musicInfo, getPlayMusicList());
        AudioController.get().onStart();
        updateMusicView();
    }

    @Override
    protected void initTitleViewAndData() {
        // Registered here and unregistered in onDestroy, so each screen instance holds exactly one
        // subscription.
        EventBus.getDefault().register(this);
        // Wraps the controller's global track and list in StoreMusicInfoCommon copies for this
        // screen.
        musicInfo = new StoreMusicInfoCommon(AudioController.get().getMusicInfo());
        musicInfos = new ArrayList<>();
        List<GlobalMusicInfo> infos = AudioController.get().getMusicList();
        for (GlobalMusicInfo info : infos) {
            musicInfos.add(new StoreMusicInfoCommon(info));
        }
        mobileFlowDialog = new MobileFlowNotifyDialog(this);

        // Injection must precede attachView, because presenter is null until inject assigns it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        // Reads the id saved by start(context, info, list, albumId); opening through
        // start(context) alone reuses whatever id was saved last.
        albumId = Preferences.getCurrentPlayAlbumId(PlayTypeEnum.STORY_MUSIC_INFO.getName());
        updateMusicView();
    }


    private void updateMusicView() {
        if(displayedMusicInfo != null && displayedMusicInfo.equals(musicInfo)){
            return;
        }
        tvEnTitle.setVisibility(View.GONE);
        tvZhTitle.setVisibility(View.VISIBLE);
        tvZhTitle.setText(musicInfo.name);
        // Sizes a square cover from the screen width minus the dp2px(48) margin.
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(48);
        loadCover(musicInfo.cover, width, width);
        tvZhName.setVisibility(View.GONE);
        musicPageContainer.setVisibility(TextUtils.isEmpty(musicInfo.contentUrl) ? View.GONE:View.VISIBLE);
        displayedMusicInfo = musicInfo;
        // The favourite flag is copied from the matching entry in the play list, found through
        // indexOf, which relies on equals.
        int index = getPlayMusicList().indexOf(musicInfo);
        StoreMusicInfoCommon t = getPlayMusicList().get(index);
        musicInfo.isFavorite = t.isFavorite;
        currentFavorite = musicInfo.isFavorite;
        ivFavorite.setText(currentFavorite ? IconFonts.ICON_FAVORITE_CHECKED() : IconFonts.ICON_FAVORITE());
        ivFavorite.setTextColor(Color.parseColor(currentFavorite ? "#FA413C":"#FFFFFF"));
    }

    @OnClick(R.id.iv_favorite)
    public void favorite(){
        // Picks add or cancel from the current flag; the icon and flag change only in the
        // presenter's success callbacks.
        if(!musicInfo.isFavorite){
            presenter.addToFavorite(musicInfo._id);
        }else{
            presenter.cancalFavorite(musicInfo._id);
        }
    }

    @Override
    public PlayTypeEnum getTypeEnum() {
        return PlayTypeEnum.STORY_MUSIC_INFO;
    }

    @Override
    protected String getKey() {
        return musicInfo._id;
    }

    @Override
    protected String getMusicName() {
        return musicInfo.name;
    }

    @Override
    protected void goToMusicPage() {
        StoryMusicDetailActivity.start(StoryMusicPlayActivity.this, musicInfo, getPlayMusicList());
    }

    @Override
    public boolean isCurrentMusic(StoreMusicInfoCommon musicInfo) {
        // Compares by name, so two tracks with the same name both count as current.
        return this.musicInfo.name.equals(musicInfo.name);
    }

    @Override
    public String getMusicName(StoreMusicInfoCommon musicInfo) {
        return musicInfo.name;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 22: the playing music changed; 23: ask before buffering over mobile data
        if (event.type == 22) {
            // Rebuilds the local copy from the controller before redrawing and notifying the base
            // class.
            musicInfo = new StoreMusicInfoCommon(AudioController.get().getMusicInfo());
            updateMusicView();
            notifyMusicInfo();
        } else if (event.type == 23 && mobileFlowDialog!= null) {
            mobileFlowDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize);
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Refetches the album on every resume, so the VIP status and the playable list follow
            // changes made elsewhere.
            presenter.getStoryAlbumList(albumId);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void start(Context context, StoreMusicInfoCommon musicInfo, List<StoreMusicInfoCommon> musicInfoList, String albumId) {
        // Playback starts before the screen opens, and the album id is saved for
        // initTitleViewAndData to read.
        AudioController.get().onPrepare(musicInfo, musicInfoList);
        AudioController.get().onStart();
        Preferences.saveCurrentPlayAlbumId(PlayTypeEnum.STORY_MUSIC_INFO.getName(), albumId);
        start(context);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, StoryMusicPlayActivity.class);
        // NEW_TASK lets a non-activity context, such as the application, start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean isMusicLocked(StoreMusicInfoCommon playMusicInfo) {
        // Only a VIP level of exactly 1 locks a track; every other level plays freely.
        return playMusicInfo.getVipLevel() == 1.0f;
    }

    @Override
    public boolean isVip() {
        return vipEnabled;
    }

    @Override
    public void getVipStoryBannerSuccess(List<HomeVipGalleryBannerInfo> bannerInfoList) {

    }

    @Override
    public String getPresaleUrl() {
        return presaleUrl;
    }

    @Override
    public void getStoryAlbumListSuccess(VipStoryDetailInfo vipStoryDetailInfo) {
        if (vipStoryDetailInfo == null) {
            return;
        }
        vipEnabled = vipStoryDetailInfo.isVip();
        presaleUrl = vipStoryDetailInfo.getPreLink();
        List<Album> albums = vipStoryDetailInfo.getAlbum();
        // The lists are rebuilt only for a non-empty album, but refreshGlobalMusicList runs in
        // both cases.
        if (albums != null && !albums.isEmpty()) {
            clearOrInit();
            for (Album album : vipStoryDetailInfo.getAlbum()) {
                StoreMusicInfoCommon t = toMusicInfo(album);
                vipMusicInfoList.add(t);
                // Every track goes into vipMusicInfoList, but the playable lists get all of them
                // only for VIP users; for example, levels [0, 1, 0] give a non-VIP user two
                // playable tracks.
                if (vipEnabled) {
                    enablePlayMusicList.add(t);
                    enablePlayMusicInfo.add(toGlobalMusicInfo(t));
                } else if (t.getVipLevel() != 1) {
                    enablePlayMusicList.add(t);
                    enablePlayMusicInfo.add(toGlobalMusicInfo(t));
                }
            }
        }
        refreshGlobalMusicList();
    }

    private GlobalMusicInfo toGlobalMusicInfo(StoreMusicInfoCommon musicInfo) {
        GlobalMusicInfo info = MusicConvertUtils.convert(musicInfo);
        return info;
    }

    /**
     * The album's url fills both url and musicPath, and the albumId comes from this activity, not
     * from the item.
     */
    private StoreMusicInfoCommon toMusicInfo(Album item) {
        StoreMusicInfoCommon musicInfo = new StoreMusicInfoCommon();
        musicInfo.setName(item.getName());
        musicInfo.setUrl(item.getUrl());
        musicInfo.setCover(item.getCover());
        musicInfo.setContentUrl(item.getContentUrl());
        musicInfo.set_id(item.get_id());
        musicInfo.setMusicPath(item.getUrl());
        musicInfo.setVipLevel(item.getVipLevel());
        musicInfo.setAlbumId(albumId);
        musicInfo.setFavorite(item.isFavorite());
        return musicInfo;
    }

    @Override
    public void uploadPlayRecordSuccess() {

    }

    @Override
    public void addToFavoriteSuccess() {
        ToastUtils.showNormalShortMessage("已收藏");
        musicInfo.setFavorite(true);
        ivFavorite.setText(IconFonts.ICON_FAVORITE_CHECKED());
        ivFavorite.setTextColor(Color.parseColor("#FA413C"));
        syncGlobalMusicInfo();
    }

    private void syncGlobalMusicInfo() {
        // Updates the controller's current track, then replaces the entry in the local play list
        // and in a copy of the controller's list (both found by indexOf) and pushes the copy back.
        AudioController.get().refreshGlobalMusicInfo(toGlobalMusicInfo(musicInfo));
        List<StoreMusicInfoCommon> currentList = getPlayMusicList();
        currentList.set(currentList.indexOf(musicInfo), musicInfo);

        List<GlobalMusicInfo> globalMusicInfoList = new ArrayList<>(AudioController.get().getMusicList());
        GlobalMusicInfo curr = toGlobalMusicInfo(musicInfo);
        globalMusicInfoList.set(globalMusicInfoList.indexOf(curr), curr);
        AudioController.get().refreshGlobalMusicInfoList(globalMusicInfoList);
    }

    @Override
    public void cancalFavorite() {
        ToastUtils.showNormalShortMessage("已取消收藏");
        musicInfo.setFavorite(false);
        ivFavorite.setText(IconFonts.ICON_FAVORITE());
        ivFavorite.setTextColor(Color.parseColor("#FFFFFF"));
        syncGlobalMusicInfo();
    }

    @Override
    public void onReloadLrc() {

    }

    @Override
    public boolean isVipMusic() {
        // Always true: this screen plays VIP story content.
        return true;
    }

    @Override
    public void getStoryAlbumListFailed(ApiException e) {

    }
}
