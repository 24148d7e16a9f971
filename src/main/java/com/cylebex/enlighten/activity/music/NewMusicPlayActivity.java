/*
 * Runs the player screen for music tracks, mirroring the track and queue held by the shared
 * AudioController as MusicInfo objects. start prepares and starts audio and saves the album id,
 * which initTitleViewAndData reads back after injecting and attaching the presenters. For any
 * album other than "favorite" it then requests the album list, whose result sets the VIP flag, the
 * presale link and the playable subset. Track changes arrive as EventBus messages and go through
 * updateMusicView, which refreshes title, cover, lyrics and favourite icon once per track.
 * Favourite taps go to the presenter, and its success callbacks update the local database, the
 * shared favourites collection and the icon.
 */
package com.cylebex.enlighten.activity.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.exoplayer2.MusicConvertUtils;
import com.cylebex.enlighten.interfaces.OnLrcDownloadListener;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.MusicInfo;
import com.cylebex.enlighten.model.VipMusicDetailInfo;
import com.cylebex.enlighten.mvp.contract.MusicFavoriteContract;
import com.cylebex.enlighten.mvp.contract.VipMusicContract;
import com.cylebex.enlighten.mvp.contract.VipMusicDetailContract;
import com.cylebex.enlighten.mvp.presenter.MusicFavoritePresenter;
import com.cylebex.enlighten.mvp.presenter.VipMusicDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.VipMusicPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.DownloadManager;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMusicPlayActivity extends BaseMusicPlayActivity<MusicInfo> implements MusicFavoriteContract.View, VipMusicContract.View, VipMusicDetailContract.View {

    private boolean isFavorite;
    private MobileFlowNotifyDialog mobileFlowNotifyDialog;
    private OnLrcDownloadListener<MusicInfo> lrcDownloadListener;
    /**
     * Track last drawn by updateMusicView; an equal track skips the redraw and the lyric download.
     */
    private MusicInfo lastShownMusicInfo;
    @Inject
    MusicFavoritePresenter favoritePresenter;
    @Inject
    VipMusicPresenter vipMusicPresenter;
    @Inject
    VipMusicDetailPresenter vipMusicDetailPresenter;

    /**
     * These stay false and empty until an album list arrives. Before then, and for the "favorite"
     * album, which never requests one, isVip reports false and getPresaleUrl returns an empty
     * string.
     */
    private boolean userIsVip = false;
    private String presaleLink = "";

    private String currentAlbumId;

    @Override
    public void play(MusicInfo info) {
        // Hands the controller the chosen track together with whatever getPlayMusicList returns at
        // this moment.
        AudioController.get().onPrepare(info, getPlayMusicList());
        AudioController.get().onStart();
        updateMusicView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitleViewAndData() {
        EventBus.getDefault().register(this);
        // Injection must run before the attachView calls, which read the presenter fields it
        // fills.
        MainApplication.getInstance().getBaseComponent().inject(this);
        favoritePresenter.attachView(this);
        vipMusicPresenter.attachView(this);
        vipMusicDetailPresenter.attachView(this);
        // init music info
        musicInfo = new MusicInfo(AudioController.get().getMusicInfo());
        musicInfos = new ArrayList<>();
        for (GlobalMusicInfo musicInfo : AudioController.get().getMusicList()) {
            musicInfos.add(new MusicInfo(musicInfo));
        }
        mobileFlowNotifyDialog = new MobileFlowNotifyDialog(this);

        currentAlbumId = Preferences.getCurrentPlayAlbumId(PlayTypeEnum.MUSIC_INFO.getName());

        // The "favorite" album id fetches no album list, so the VIP state keeps its defaults.
        if (!"favorite".equals(currentAlbumId)) {
            addRequest(vipMusicDetailPresenter.getAlbumList(currentAlbumId));
        }

        updateMusicView();
    }

    private void updateMusicView() {
        // Skips all work when the track equals the one last drawn, so repeated calls from play and
        // from the type 22 event do not restart the lyric download.
        if (lastShownMusicInfo != null && lastShownMusicInfo.equals(musicInfo)) {
            return;
        }
        tvEnTitle.setVisibility(View.VISIBLE);
        tvZhTitle.setVisibility(View.GONE);
        tvEnTitle.setText(musicInfo.name);
        loadCover(musicInfo.coverSqur, 0, 0);
        tvZhName.setVisibility(View.GONE);
        mLrcViewFull.loadDefault();
        mLrcViewFull.loadLrc("");

        // If the local database has a record for this _id, its lyricPath replaces the in-memory
        // value before the download starts. With no record, the field is left as it is.
        MusicInfo musicInfo2 = DaoHelper.get().queryMusicInfoById(musicInfo._id);
        if(musicInfo2 != null) {
            musicInfo.lyricPath = musicInfo2.lyricPath;
        }

        if (!TextUtils.isEmpty(musicInfo.lyricUrl)) {
            // The listener is stored so onReloadLrc can retry with it. Because it outlives track
            // changes, each callback checks the track name before touching the view.
            lrcDownloadListener = new OnLrcDownloadListener<MusicInfo>() {
                @Override
                public void loadFailed(MusicInfo t) {
                    onLrcLoadFailedForMusic(t);
                }

                @Override
                public void setLrcPath(MusicInfo t, String lrcPath, boolean savePath) {
                    onLrcLoaded(t, lrcPath, savePath);
                }

                public void onLrcLoaded(MusicInfo musicInfo, String lrcPath, boolean savePath) {
                    if (musicInfo != null) {
                        // The name comparison drops lyrics for a track that is no longer shown,
                        // while the path is still saved for it below.
                        if (musicInfo.name != null && musicInfo.name.equals(NewMusicPlayActivity.this.musicInfo.name)) {
                            // While isLoadFailed is true, the lyric view is left unchanged even
                            // for the current track.
                            if (!isLoadFailed) {
                                NewMusicPlayActivity.this.loadLrc(lrcPath);
                            }
                        }
                        // The path is persisted by _id only when savePath is true, whichever track
                        // is on screen.
                        if (musicInfo._id != null && savePath) {
                            DaoHelper.get().updateMusicInfoLrcPath(musicInfo._id, lrcPath);
                        }
                    }
                }

                public void onLrcLoadFailedForMusic(MusicInfo musicInfo) {
                    if (musicInfo != null) {
                        if (musicInfo.name != null && musicInfo.name.equals(NewMusicPlayActivity.this.musicInfo.name)) {
                            NewMusicPlayActivity.this.mLrcViewFull.loadFailed();
                        }
                    }
                }
            };
            DownloadManager.get().downloadLrc(musicInfo, lrcDownloadListener);
        } else {
            mLrcViewFull.setLabel("暂无歌词");
            mLrcViewFull.loadLrc("");
        }
        lastShownMusicInfo = musicInfo;

        // When there is no shared favourites collection, the track counts as not favourite; the
        // icon glyph and colour follow the flag.
        isFavorite = MainApplication.favoriteMusicInfos != null ? MainApplication.favoriteMusicInfos.contains(musicInfo) : false;
        ivFavorite.setText(isFavorite ? IconFonts.ICON_FAVORITE_CHECKED() : IconFonts.ICON_FAVORITE());
        ivFavorite.setTextColor(Color.parseColor(isFavorite ? "#FA413C" : "#FFFFFF"));
    }

    @Override
    public void addMusicFavoriteSuccess() {
        ToastUtils.showNormalShortMessage("已收藏");
        EventBus.getDefault().post(new MessageEvent(3));
        // Persists the flag locally and updates the shared collection, which updateMusicView and
        // favorite read on their next call.
        DaoHelper.get().updateMusicInfoFavorite(true, musicInfo._id);
        if (MainApplication.favoriteMusicInfos != null) {
            MainApplication.favoriteMusicInfos.add(musicInfo);
        }
        ivFavorite.setText(IconFonts.ICON_FAVORITE_CHECKED());
        ivFavorite.setTextColor(Color.parseColor("#FA413C"));
    }

    @OnClick(R.id.iv_favorite)
    public void favorite() {
        // Chooses delete when the shared collection holds the track, and add otherwise, including
        // when the collection is null.
        if (MainApplication.favoriteMusicInfos != null && MainApplication.favoriteMusicInfos.contains(musicInfo)) {
            addRequest(favoritePresenter.deleteFavoriteMusic(musicInfo._id));
        } else {
            addRequest(favoritePresenter.addFavoriteMusic(musicInfo._id));
        }
    }

    @Override
    public void deleteMusicFavoriteSuccess() {
        ToastUtils.showNormalShortMessage("已取消收藏");
        EventBus.getDefault().post(new MessageEvent(3));
        DaoHelper.get().updateMusicInfoFavorite(false, musicInfo._id);
        if (MainApplication.favoriteMusicInfos != null) {
            MainApplication.favoriteMusicInfos.remove(musicInfo);
        }
        ivFavorite.setText(IconFonts.ICON_FAVORITE());
        ivFavorite.setTextColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public PlayTypeEnum getTypeEnum() {
        return PlayTypeEnum.MUSIC_INFO;
    }


    @Override
    protected void goToMusicPage() {
    }

    @Override
    protected String getKey() {
        return musicInfo.name;
    }

    @Override
    protected String getMusicName() {
        return musicInfo.name;
    }

    @Override
    public boolean isCurrentMusic(MusicInfo musicInfo) {
        // Tracks are matched by name, not _id, and this.musicInfo.name must be non-null.
        return this.musicInfo.name.equals(musicInfo.name);
    }

    @Override
    public String getMusicName(MusicInfo musicInfo) {
        return musicInfo.name;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 22 re-reads the controller's current track and redraws. Type 23 shows
        // mobileFlowNotifyDialog with the event's buffering size. Type 31 re-requests the album
        // list unless the album is "favorite". Other types are ignored.
        if (event.type == 22) {
            musicInfo = new MusicInfo(AudioController.get().getMusicInfo());
            updateMusicView();
            notifyMusicInfo();
        } else if (event.type == 23) {
            if (mobileFlowNotifyDialog != null) {
                mobileFlowNotifyDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize);
            }
        } else if (event.type == 31) {
            if (vipMusicDetailPresenter != null) {
                if (!"favorite".equals(currentAlbumId)) {
                    addRequest(vipMusicDetailPresenter.getAlbumList(currentAlbumId));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching a screen that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Audio starts and the album id is saved before the activity exists, so initTitleViewAndData
     * finds both the prepared track and the id when it runs.
     */
    public static void start(Context context, MusicInfo musicInfo, List<MusicInfo> musicInfos, String currentAlbumId) {
        AudioController.get().onPrepare(musicInfo, musicInfos);
        AudioController.get().onStart();
        Preferences.saveCurrentPlayAlbumId(PlayTypeEnum.MUSIC_INFO.getName(), currentAlbumId);
        start(context);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NewMusicPlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onReloadLrc() {
        // Reuses the listener from the last updateMusicView, so the stale-track checks still
        // apply; without a lyric URL it shows the same label and empty lyric as that method.
        if (!TextUtils.isEmpty(musicInfo.lyricUrl)) {
            mLrcViewFull.loadDefault();
            DownloadManager.get().downloadLrc(musicInfo, lrcDownloadListener);
        } else {
            mLrcViewFull.setLabel("暂无歌词");
            mLrcViewFull.loadLrc("");
        }
    }

    @Override
    public void refreshPage(List<Object> vipMusicInfoList) {

    }

    @Override
    public boolean isVip() {
        return this.userIsVip;
    }

    @Override
    public boolean isMusicLocked(MusicInfo info) {
        // A vip level of exactly 1 marks a locked track; any other level, including 0, counts as
        // unlocked.
        return info.getVipLevel() == 1;
    }

    @Override
    public String getPresaleUrl() {
        return presaleLink;
    }

    @Override
    public boolean isVipMusic() {
        return true;
    }

    @Override
    public void getAlbumListSuccess(VipMusicDetailInfo vipMusicDetailInfo) {
        // A null result is ignored, leaving the previous VIP flag, link and lists in place.
        if (vipMusicDetailInfo == null) { return; }
        // Both fields are set before loadAlbumList because it reads userIsVip to pick the playable
        // tracks.
        this.userIsVip = vipMusicDetailInfo.isVip();
        this.presaleLink = vipMusicDetailInfo.getPreLink();
        loadAlbumList(vipMusicDetailInfo.getAlbum());
    }

    @Override
    public void getVipMusicDetailBannerSuccess(List<HomeVipGalleryBannerInfo> bannerInfoList) {
    }

    private void loadAlbumList(List<VipMusicDetailInfo.Album> vipMusicList) {
        // clearOrInit runs before any additions, even for a null or empty list, and
        // refreshGlobalMusicList runs afterwards, so an empty response still refreshes.
        clearOrInit();
        // Every album goes into vipMusicInfoList, but a level-1 album joins the two playable lists
        // only for a VIP user. For example, levels 0, 1, 0 give three entries and two playable
        // tracks for a non-VIP user, or three for a VIP user.
        if (vipMusicList != null && vipMusicList.size() > 0) {
            for (VipMusicDetailInfo.Album music : vipMusicList) {
                MusicInfo musicInfo = convertAlbumToMusicInfo(music);
                vipMusicInfoList.add(musicInfo);
                if (musicInfo.getVipLevel() == 1) {
                    if (userIsVip) {
                        enablePlayMusicInfo.add(MusicConvertUtils.convert(musicInfo));
                        enablePlayMusicList.add(musicInfo);
                    }
                } else {
                    enablePlayMusicInfo.add(MusicConvertUtils.convert(musicInfo));
                    enablePlayMusicList.add(musicInfo);
                }
            }
        }
        refreshGlobalMusicList();
    }

    private MusicInfo convertAlbumToMusicInfo(VipMusicDetailInfo.Album albumInfo) {
        // Copies name, url, both covers, _id, lyricUrl and vipLevel; all other MusicInfo fields
        // keep their defaults.
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.setName(albumInfo.getName());
        musicInfo.setUrl(albumInfo.getUrl());
        musicInfo.setCover(albumInfo.getCover());
        musicInfo.setCoverSqur(albumInfo.getCoverSqur());
        musicInfo.set_id(albumInfo.get_id());
        musicInfo.setLyricUrl(albumInfo.getLyricUrl());
        musicInfo.setVipLevel(albumInfo.getVipLevel());
        return musicInfo;
    }

    @Override
    protected String getPageName() {
        return "MusicPlayer";
    }
}
