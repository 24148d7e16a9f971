/*
 * Full-screen music player screen built on the shared player base. The static start call primes
 * the shared AudioController with a track and its list, then opens the screen, and initData copies
 * the controller's current track and list into its own MusicInfo objects. Setup registers for
 * EventBus messages and attaches the favorite and album-detail presenters. Outside the OFF_CRM
 * play type it also requests the current album's track list, marks each item locked or free and
 * pushes the result back into the global play list. Track-change events refresh the title, cover,
 * lyrics and favorite icon, and the lock state enables or disables the controls and chooses
 * purchase or activation prompts, each logged as a tracking event; favorite state lives in an
 * application-wide map keyed by track id.
 */
package com.cylebex.enlighten.activity.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.OnClick;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.bean.gallery.Album;
import com.cylebex.enlighten.bean.gallery.AlbumItem;
import com.cylebex.enlighten.bean.gallery.ChildrenHomeBean;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.exoplayer2.MusicConvertUtils;
import com.cylebex.enlighten.interfaces.OnLrcDownloadListener;
import com.cylebex.enlighten.interfaces.OnUnlockCourseBuryListener;
import com.cylebex.enlighten.mvp.contract.MusicAlbumDetailContract;
import com.cylebex.enlighten.mvp.contract.MusicAlbumDetailPresenter;
import com.cylebex.enlighten.mvp.contract.MusicFavoriteContract;
import com.cylebex.enlighten.mvp.presenter.MusicFavoritePresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.DownloadManager;
import com.cylebex.enlighten.util.GlideImageLoaderKt;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both presenter view contracts so the favorite and album-detail presenters can report
 * results back here; fields such as musicInfo, musicInfos and the play lists are inherited from
 * the base class.
 */
public class NewMusicPlayActivity extends BaseMusicPlayActivity<MusicInfo> implements MusicFavoriteContract.View, MusicAlbumDetailContract.View {

    /**
     * Filled by the dependency injector in initTitleViewAndData and null before that, so favorite
     * requests depend on that setup having run first.
     */
    @Inject
    public MusicFavoritePresenter musicFavoritePresenter;
    /**
     * Created in initTitleViewAndData and shown on event type 23 with the buffering size carried
     * by the event.
     */
    public MobileFlowNotifyDialog mobileFlowNotifyDialog;
    /**
     * Track last rendered by updateMusicInfoViews; when the next call gets an equal track it
     * returns early, so repeated events for the same track don't reload the cover or lyrics.
     */
    public MusicInfo lastMusicInfo;
    /**
     * Album id reserved for the favorites list: when the current album id equals it, no album
     * request is made, and addAlbumItems marks every item as favorite.
     */
    public final String favoriteKey = "favorite";
    /**
     * Album whose list is requested at setup and again on event 31; read from saved preferences,
     * falling back to the track's own album id.
     */
    public String currentAlbumId;
    public MusicAlbumDetailPresenter musicAlbumDetailPresenter = new MusicAlbumDetailPresenter();
    /**
     * Receives lyric download results; both callbacks compare the result's track name with the
     * current track, so a late result for a track already left is dropped.
     */
    public final OnLrcDownloadListener<MusicInfo> lrcDownloadListener = new OnLrcDownloadListener<MusicInfo>() {
        @Override
        public void setLrcPath(MusicInfo musicInfo, String lrcPath, boolean flag) {
            // Lyrics are applied only while the lyric view has not been marked as failed.
            if (musicInfo.name != null && TextUtils.equals(musicInfo.name, NewMusicPlayActivity.this.musicInfo.name)
                    && !isLoadFailed) {
                loadLrc(lrcPath);
            }
        }

        @Override
        public void loadFailed(MusicInfo musicInfo) {
            if (musicInfo.name != null && TextUtils.equals(musicInfo.name, NewMusicPlayActivity.this.musicInfo.name)) {
                mLrcViewFull.loadFailed();
            }
        }
    };
    /**
     * Set from the album response to record whether the loaded album is a VIP album.
     */
    public boolean albumVip = false;

    /**
     * Prepares the shared controller with the track and its list before the screen opens, so
     * initData can copy them. If preparing leaves no current track, nothing starts and no screen
     * opens; a locked track is prepared but not started.
     */
    public static void start(Context context, MusicInfo musicInfo, List<MusicInfo> musicInfoList, String albumId) {
        AudioController.get().onPrepare(musicInfo, musicInfoList);
        if (AudioController.get().getMusicInfo() == null) {
            return;
        }
        if (KtxKt.canUseFreeContent(musicInfo.isLock)) {
            AudioController.get().onStart();
        }
        // Saved under the MUSIC_INFO play type name so initTitleViewAndData can read it back as
        // currentAlbumId.
        Preferences.saveCurrentPlayAlbumId(PlayTypeEnum.MUSIC_INFO.getName(), albumId);
        start(context);
    }

    public static void start(Context context) {
        IntentExtensionKt.startActivitySafely(new Intent(context, NewMusicPlayActivity.class), context);
    }

    @Override
    public String getMusicName() {
        return musicInfo.name;
    }

    /**
     * Matches tracks by name, not by id.
     */
    @Override
    public boolean isCurrentMusic(MusicInfo musicInfo) {
        return this.musicInfo.name.equals(musicInfo.name);
    }

    @Override
    public void play(MusicInfo musicInfo) {
        // Rebuilds the controller queue from the current play list before starting, then refreshes
        // the views for the new track.
        AudioController.get().onPrepare(musicInfo, getPlayMusicList());
        AudioController.get().onStart();
        updateMusicInfoViews();
    }

    @Override
    public String getMusicName(MusicInfo musicInfo) {
        return musicInfo.name;
    }

    @Override
    public boolean isVip() {
        // Only these two card states count as VIP; any other state, including vipCardForever,
        // gives false.
        return TextUtils.equals(MainApplication.personInfo.vipCardState, "haveVipCard") ||
                TextUtils.equals(MainApplication.personInfo.vipCardState, "haveVipCardAndForeverNotActivate");
    }

    @Override
    public boolean isVipMusic() {
        return true;
    }

    @Override
    public boolean loadBackColor() {
        // The background color is used unless the track is show type 6 with a background picture,
        // which updateMusicInfoViews loads instead.
        return musicInfo.show_type != 6 || TextUtils.isEmpty(musicInfo.backgroundPicture);
    }

    @Override
    public void initData() {
        // Copies the controller's current track and queue into this screen's own objects;
        // super.initData runs last so the base setup sees them.
        musicInfo = new MusicInfo(AudioController.get().getMusicInfo());

        musicInfos = new ArrayList<>();
        for (GlobalMusicInfo globalMusicInfo : AudioController.get().getMusicList()) {
            musicInfos.add(new MusicInfo(globalMusicInfo));
        }

        mShowType = musicInfo.show_type;
        // Show type 5 reveals the pitch control, restores the last saved pitch and sets both clock
        // labels to the same fixed text; other types hide the pitch control.
        if (mShowType == 5) {
            mPitchContainer.setVisibility(View.VISIBLE);
            pitch = Preferences.getLastSavePitch();
            tvClock.setText("播完");
            tvClockWhite.setText("播完");
        } else {
            mPitchContainer.setVisibility(View.GONE);
        }
        super.initData();
    }

    @Override
    public void initTitleViewAndData() {
        // Injection must run before attachView, because the favorite presenter field stays null
        // until the component injects it.
        EventBus.getDefault().register(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        musicFavoritePresenter.attachView(this);
        musicAlbumDetailPresenter.attachView(this);
        mobileFlowNotifyDialog = new MobileFlowNotifyDialog(this);
        updateMusicInfoViews();
        // Outside OFF_CRM the album id saved by start is read back; an empty value falls back to
        // the track's album id, and the favorites key or a still-empty id skips the album request.
        if (Preferences.getGlobalMusicPlayType() != PlayTypeEnum.OFF_CRM.getValue()) {
            currentAlbumId = Preferences.getCurrentPlayAlbumId(PlayTypeEnum.MUSIC_INFO.getName());
            if (TextUtils.isEmpty(currentAlbumId)) {
                currentAlbumId = musicInfo.albumId;
            }
            if (!TextUtils.equals(favoriteKey, currentAlbumId) && !TextUtils.isEmpty(currentAlbumId)) {
                addRequest(musicAlbumDetailPresenter.getMusicAlbumListById(currentAlbumId, mShowType));
            }
        }
        // OFF_CRM hides the favorite button; otherwise the lock state is applied, except for show
        // type 6.
        if (Preferences.getGlobalMusicPlayType() == PlayTypeEnum.OFF_CRM.getValue()) {
            ivFavorite.setVisibility(View.GONE);
        } else {
            if (musicInfo.show_type != 6) {
                updateLockState();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Locked tracks outside OFF_CRM ask the application to remove a view before the base
        // teardown runs.
        if (!KtxKt.canUseFreeContent(musicInfo.isLock) && musicInfo.typeEnum != PlayTypeEnum.OFF_CRM) {
            MainApplication.getInstance().removeView();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        // Event 22 re-copies the controller's current track and refreshes the views, 23 shows the
        // mobile data dialog, and 31 re-requests the current album list under the same conditions
        // as setup.
        switch (msg.type) {
            case 22:
                musicInfo = new MusicInfo(AudioController.get().getMusicInfo());
                updateMusicInfoViews();
                notifyMusicInfo();
                break;
            case 23:
                if (mobileFlowNotifyDialog != null) {
                    mobileFlowNotifyDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), msg.targetBufferingSize);
                }
                break;
            case 31:
                // reload the current album list
                if (musicAlbumDetailPresenter != null && !TextUtils.equals(favoriteKey, currentAlbumId) && !TextUtils.isEmpty(currentAlbumId)) {
                    addRequest(musicAlbumDetailPresenter.getMusicAlbumListById(currentAlbumId, mShowType));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onReloadLrc() {
        // With a lyric URL, shows the default lyric state and downloads again; without one, shows
        // the no-lyrics label with empty lyrics.
        if (!TextUtils.isEmpty(musicInfo.lyricUrl)) {
            mLrcViewFull.loadDefault();
            DownloadManager.get().downloadLrc(musicInfo, lrcDownloadListener);
        } else {
            mLrcViewFull.setLabel("暂无歌词");
            mLrcViewFull.loadLrc("");
        }
    }

    @Override
    public void onViewPagerSelected(int oldPosition) {
        super.onViewPagerSelected(oldPosition);

        // Lock state is reapplied when the pager leaves page 0, except under OFF_CRM.
        if (oldPosition == 0 && Preferences.getGlobalMusicPlayType() != PlayTypeEnum.OFF_CRM.getValue()) {
            updateLockState();
        }
    }

    @Override
    public void playPause(View view) {
        // Outside OFF_CRM, playback toggles only when the free-content check passes; that check
        // gets the page params and may show a dialog. OFF_CRM always toggles.
        if (musicInfo.typeEnum != PlayTypeEnum.OFF_CRM) {
            //如果音频可以播放
            if (KtxKt.canUseFreeContentWithDialog(this, getPageParams(), musicInfo.isLock, musicInfo.show_type)) {
                super.playPause(view);
            }
        } else {
            super.playPause(view);
        }
    }

    /**
     * Refreshes the title, cover, lyrics and favorite icon for the current track; skipped when the
     * track equals the last one rendered.
     */
    public final void updateMusicInfoViews() {
        if (lastMusicInfo != null && lastMusicInfo.equals(musicInfo)) {
            return;
        }

        // Show type 6 loads the background picture if one is set and swaps in the white
        // controller, hiding the pager and the bottom controller; other types hide the white
        // controller.
        if (musicInfo.show_type == 6) {
            if (!TextUtils.isEmpty(musicInfo.backgroundPicture)) {
                GlideImageLoaderKt.load(ivPlayingBg, musicInfo.backgroundPicture, this, 0f);
            }
            clWhiteController.setVisibility(View.VISIBLE);
            flMusicVPContainer.setVisibility(View.GONE);
            llBottomController.setVisibility(View.GONE);

        } else {
            clWhiteController.setVisibility(View.GONE);
        }
        tvEnTitle.setVisibility(View.VISIBLE);
        tvZhTitle.setVisibility(View.GONE);
        tvEnTitle.setText(musicInfo.name);
        loadCover(musicInfo.coverSqur, 0, 0);
        tvZhName.setVisibility(View.GONE);
        mLrcViewFull.loadDefault();
        mLrcViewFull.loadLrc("");
        // Seeds the shared favorite map from the track only when the id is absent, so a value
        // already set by a favorite action or an album load takes precedence over the track's own
        // flag.
        if (!MainApplication.getInstance().getMusicFavoriteMap().containsKey(musicInfo._id)) {
            MainApplication.getInstance().getMusicFavoriteMap().put(musicInfo._id, musicInfo.isFavorite);
        }
        if (!TextUtils.isEmpty(musicInfo.lyricUrl)) {
            DownloadManager.get().downloadLrc(musicInfo, lrcDownloadListener);
        } else {
            mLrcViewFull.setLabel("暂无歌词");
            mLrcViewFull.loadLrc("");
        }

        lastMusicInfo = musicInfo;
        if (Preferences.getGlobalMusicPlayType() == PlayTypeEnum.OFF_CRM.getValue()) {
            ivFavorite.setVisibility(View.GONE);
        } else {
            ivFavorite.setVisibility(View.VISIBLE);
            // The track counts as favorite only when the map holds TRUE for its id; a missing id,
            // false or null gives the unchecked icon.
            boolean isFavorite = musicInfo != null
                    && MainApplication.getInstance().getMusicFavoriteMap().containsKey(musicInfo._id)
                    && Boolean.TRUE.equals(MainApplication.getInstance().getMusicFavoriteMap().get(musicInfo._id));
            ivFavorite.setText(isFavorite ? IconFonts.ICON_FAVORITE_CHECKED() : IconFonts.ICON_FAVORITE());
            ivFavorite.setTextColor(Color.parseColor(isFavorite ? "#FA413C" : "#FFFFFF"));
        }
    }

    /**
     * Enables or disables the playback controls according to whether the track is free to use,
     * then shows at most one prompt: activation when the account is forever-not-activated, a lock
     * prompt when the track is locked, or an extension prompt for an unlocked track outside
     * subscribe-task mode. Each prompt shown logs a ShowTurnGuide event with its own guide type.
     */
    public final void updateLockState() {
        if (KtxKt.canUseFreeContent(musicInfo.isLock)) {
            ivMode.setEnabled(true);
            ivBackForward.setEnabled(true);
            ivFastForward.setEnabled(true);
            ivClock.setEnabled(true);
            ivList.setEnabled(true);
            ivPrev.setEnabled(true);
            ivNext.setEnabled(true);
            sbProgress.setEnabled(true);
            mAlbumCoverView.setEnabled(true);
            mShowLrc.setEnabled(true);
        } else {
            ivMode.setEnabled(false);
            ivBackForward.setEnabled(false);
            ivFastForward.setEnabled(false);
            ivClock.setEnabled(false);
            ivList.setEnabled(false);
            ivPrev.setEnabled(false);
            ivNext.setEnabled(false);
            sbProgress.setEnabled(false);
            mAlbumCoverView.setEnabled(false);
            mShowLrc.setEnabled(false);
        }
        // Both prompts start hidden so that only one branch below can show one.
        clLock.setVisibility(View.GONE);
        clActivate.setVisibility(View.GONE);
        //如果未激活
        if (KtxKt.isForeverNotActivate()) {
            clActivate.setVisibility(View.VISIBLE);
            ((ConstraintLayout.LayoutParams) clActivate.getLayoutParams()).bottomMargin= ScreenUtils.dp2px(52f);

            // Tracking params are copied into a new map, so adding the guide type leaves the
            // cached page params unchanged.
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.putAll(getPageParams());
            params.put("GuideType", "OfflineMember");
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowTurnGuide", params);
        } else if (!KtxKt.canUseFreeContent(musicInfo.isLock)) {
            // In subscribe-task mode the lock prompt is either hidden or shows the buy text;
            // otherwise its text depends on whether the card state is haveVipCard.
            if (KtxKt.isSubscribeTask()) {
                if (KtxKt.needHidePaidView()) {
                    clLock.setVisibility(View.GONE);
                } else {
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    params.putAll(getPageParams());
                    params.put("GuideType", "OfficialFan");
                    BuryDataManager.getInstance().eventUb(getPageName(), "ShowTurnGuide", params);
                    tvLockHint.setText("内容已到期，购买育儿好课可免费解锁");
                    tvLockArrow.setText("去购买>");
                    clLock.setVisibility(View.VISIBLE);
                }
            } else {
                if (MainApplication.personInfo != null && TextUtils.equals(MainApplication.personInfo.vipCardState, "haveVipCard")) {
                    tvLockHint.setText("免费延长音乐收听权益");
                    tvLockArrow.setText("");
                } else {
                    tvLockHint.setText("获取 App 权益，");
                    tvLockArrow.setText("免费解锁该内容");
                }

                ArrayMap<String, Object> params = new ArrayMap<>();
                params.putAll(getPageParams());
                params.put("GuideType", "NonOfficialFan");
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowTurnGuide", params);
                clLock.setVisibility(View.VISIBLE);
            }
            ((ConstraintLayout.LayoutParams) clLock.getLayoutParams()).bottomMargin= ScreenUtils.dp2px(52f);
            // Sets up unlock handling for the locked track; only the non-member popup show, close
            // and consult callbacks send tracking events, and the member and exchange callbacks do
            // nothing.
            KtxKt.unlockCourses("freeCourse", this, new OnUnlockCourseBuryListener() {
                @Override
                public void buryOnShowNonmemberPop() {
                    BuryDataManager.getInstance().eventUb(NewMusicPlayActivity.this.getPageName(), "ShowNonmemberBuyPop", NewMusicPlayActivity.this.getPageParams());
                }

                @Override
                public void buryOnShowMemberPop() {

                }

                @Override
                public void buryOnCloseNonmemberPop() {
                    BuryDataManager.getInstance().eventUb(NewMusicPlayActivity.this.getPageName(), "CloseNonmemberBuyPop", NewMusicPlayActivity.this.getPageParams());
                }

                @Override
                public void buryOnCloseMemberPop() {

                }

                @Override
                public void buryOnClickNonmemberConsult() {
                    BuryDataManager.getInstance().eventUb(NewMusicPlayActivity.this.getPageName(), "ClickNonmemberBuy", NewMusicPlayActivity.this.getPageParams());
                }

                @Override
                public void buryOnClickToExchange() {

                }
            });
        } else if (!KtxKt.isSubscribeTask()){
            // For an unlocked track outside subscribe-task mode, a known card state other than
            // vipCardForever still gets the lock prompt with extension text; null person info or
            // vipCardForever shows nothing.
            if (MainApplication.personInfo != null && !TextUtils.equals(MainApplication.personInfo.vipCardState, "vipCardForever")) {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.putAll(getPageParams());
                params.put("GuideType", "NonOfficialFan");
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowTurnGuide", params);
                if (TextUtils.equals(MainApplication.personInfo.vipCardState, "haveVipCard")) {
                    tvLockHint.setText("免费延长音乐收听权益");
                    tvLockArrow.setText("");
                } else {
                    tvLockHint.setText("获取 App 权益，");
                    tvLockArrow.setText("免费解锁该内容");
                }
                clLock.setVisibility(View.VISIBLE);
                ((ConstraintLayout.LayoutParams) clLock.getLayoutParams()).bottomMargin= ScreenUtils.dp2px(52f);
            }
        }
    }

    /**
     * Toggles favorite from the shared map: TRUE sends a delete request and anything else an add;
     * the map and icon change only when the presenter reports success.
     */
    @OnClick(R.id.iv_favorite)
    public void favorite() {
        boolean isFavorite = (musicInfo != null && MainApplication.getInstance().getMusicFavoriteMap().containsKey(musicInfo._id))
                ? Boolean.TRUE.equals(MainApplication.getInstance().getMusicFavoriteMap().get(musicInfo._id)) : false;
        if (isFavorite) {
            addRequest(musicFavoritePresenter.deleteFavoriteMusic(musicInfo._id));
        } else {
            if (musicInfo != null) {
                addRequest(musicFavoritePresenter.addFavoriteMusic(musicInfo._id));
            }
        }
    }

    @Override
    public void addMusicFavoriteSuccess() {
        ToastUtils.showNormalShortMessage("已收藏");
        // Marks the id TRUE in the shared map so updateMusicInfoViews and later toggles see the
        // new state.
        MainApplication.getInstance().getMusicFavoriteMap().put(musicInfo._id, true);
        ivFavorite.setText(IconFonts.ICON_FAVORITE_CHECKED());
        ivFavorite.setTextColor(Color.parseColor("#FA413C"));
    }

    @Override
    public void deleteMusicFavoriteSuccess() {
        ToastUtils.showNormalShortMessage("已取消收藏");
        // Also clears the track's own flag, but the map entry set to false is what decides the
        // icon.
        musicInfo.isFavorite = false;
        MainApplication.getInstance().getMusicFavoriteMap().put(musicInfo._id, false);
        ivFavorite.setText(IconFonts.ICON_FAVORITE());
        ivFavorite.setTextColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public void getFavoriteAlbumListSuccess(@Nullable List<AlbumItem> albumItems) {
        // Passes the favorites key so addAlbumItems marks every returned item as favorite.
        addAlbumItems(albumItems, favoriteKey);
    }

    @Override
    public String getKey() {
        return musicInfo._id;
    }

    @Override
    public PlayTypeEnum getTypeEnum() {
        return musicInfo.typeEnum;
    }

    @Override
    public void goToMusicPage() {
    }

    @Override
    public void getChildrenHomeSuccess(@Nullable ChildrenHomeBean result) {

    }

    @Override
    public void getMusicAlbumListByIdSuccess(@NonNull String albumId, @Nullable Album album, @Nullable Integer showType) {
        // The list is applied only when an album came back and free content can be used.
        if (album != null && KtxKt.canUseFreeContent()) {
            albumVip = album.isVip();
            addAlbumItems(album.getAlbum(), albumId);
        }
    }

    @Override
    public void getStoryAlbumListByIdSuccess(@NonNull String albumId, @Nullable Album album) {
    }

    @Override
    public ArrayMap<String, Object> getPageParams() {
        // Built on the first call and returned as the same map afterwards.
        if (pageParamsMap == null) {
            pageParamsMap = new ArrayMap<>();
            pageParamsMap.put("ContentType", contentType);
            pageParamsMap.put("ContenteName", getMusicName());
            pageParamsMap.put("ContentId", musicInfo._id);
        }
        return pageParamsMap;
    }

    /** 添加AlbumItem列表到全局播放库中，isLock设置锁的状态 */
    public final void addAlbumItems(List<AlbumItem> albumItems, String albumId) {
        // Calls clearOrInit before refilling, and refreshes the global list even when the input is
        // null or empty and nothing was added.
        clearOrInit();
        if (albumItems != null && !albumItems.isEmpty()) {
            for (int i = 0; i < albumItems.size(); i++) {
                AlbumItem albumItem = albumItems.get(i);
                boolean isLock = true;
                // The first 10 items are free under show type 7 and the first 2 otherwise.
                // Example: 12 items with type 7 leave items 0 to 9 unlocked and 10 to 11 locked;
                // with type 5 only items 0 and 1 are unlocked.
                if (mShowType == 7 ? (i < 10) : (i < 2)) {
                    isLock = false;
                }
                albumItem.setLock(isLock);
                // For a normal album only a non-null favorite flag updates the shared map; for the
                // favorites album each item is set to TRUE.
                if (!TextUtils.equals(favoriteKey, albumId)) {
                    if (albumItem.isFavorite() != null) {
                        MainApplication.getInstance().getMusicFavoriteMap().put(albumItem.get_id(), albumItem.isFavorite());
                    }
                } else {
                    MainApplication.getInstance().getMusicFavoriteMap().put(albumItem.get_id(), Boolean.TRUE);
                }
                albumItem.setShowType(mShowType);
                MusicInfo musicInfo = albumItem.toMusicInfo(albumId, mShowType);
                // An item joins the three play lists unless the user has a VIP card and the item
                // is locked; without a card, locked items are still listed.
                if (!KtxKt.haveVipCard() || !musicInfo.isLock) {
                    enablePlayMusicInfo.add(MusicConvertUtils.convert(musicInfo));
                    enablePlayMusicList.add(musicInfo);
                    vipMusicInfoList.add(musicInfo);
                }
            }
        }
        refreshGlobalMusicList();
    }
}
