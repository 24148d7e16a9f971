/*
 * Runs the full-screen player for story tracks on top of the base play screen. A static start
 * prepares AudioController with the chosen track and list and saves the album id;
 * initTitleViewAndData then rebuilds musicInfo and musicInfos from the controller's global state.
 * Each resume asks the injected presenter for the album list, and its success callback refills the
 * playable lists. Favorite toggles, event-bus messages and pager changes update musicInfo, redraw
 * it through refreshMusicViews and refreshLockState, and push changes back through
 * syncMusicInfoToGlobal, while playback actions are gated on KtxKt's free-content checks.
 */
package com.cylebex.enlighten.activity.content.story;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.OnClick;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.StoreMusicInfoCommon;
import com.cylebex.enlighten.bean.VipStoryDetailInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.exoplayer2.MusicConvertUtils;
import com.cylebex.enlighten.interfaces.OnUnlockCourseBuryListener;
import com.cylebex.enlighten.mvp.contract.VipStoryDetailContract;
import com.cylebex.enlighten.mvp.presenter.VipStoryDetailPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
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
 * 故事音乐播放页
 */

public class StoryMusicPlayActivity extends BaseMusicPlayActivity<StoreMusicInfoCommon> implements VipStoryDetailContract.View {

    /**
     * Stays null until initTitleViewAndData runs the component's inject, which is why onResume
     * checks it first.
     */
    @Inject
    public VipStoryDetailPresenter mVipStoryDetailPresenter;

    /**
     * Mirror of musicInfo.isFavorite, updated only in refreshMusicViews.
     */
    public boolean isFavorite;
    /**
     * Album of the current playlist, read from Preferences; it is used both to fetch the album
     * list and to tag converted tracks.
     */
    public String currentAlbumId;
    public String preLink;
    /**
     * Last track drawn by refreshMusicViews, compared with equals so that redundant redraws are
     * skipped.
     */
    public StoreMusicInfoCommon lastBoundMusicInfo;
    /**
     * Taken from the last accepted album-list response and returned by isVip.
     */
    public boolean vip;
    public MobileFlowNotifyDialog mobileFlowNotifyDialog;

    /**
     * The controller is prepared before the activity opens because initTitleViewAndData reads the
     * track and list back from AudioController, not from the intent. If preparing leaves no
     * current track, nothing opens. Playback starts automatically only when canUseFreeContent
     * accepts the lock flag, so locked tracks open paused.
     */
    public static void start(Context context, StoreMusicInfoCommon musicInfo, List<StoreMusicInfoCommon> musicInfos, String albumId) {
        AudioController.get().onPrepare(musicInfo, musicInfos);
        if (AudioController.get().getMusicInfo() == null) return;
        if (KtxKt.canUseFreeContent(musicInfo.isLock)) {
            AudioController.get().onStart();
        }
        // The album id is stored under the story play-type name, which is the same key
        // initTitleViewAndData reads.
        Preferences.saveCurrentPlayAlbumId(PlayTypeEnum.STORY_MUSIC_INFO.getName(), albumId);
        start(context);
    }

    /**
     * Writes the edited musicInfo back to both the local play list and the controller's global
     * list. Both lookups rely on indexOf, that is, on equals, and a track that is not found is
     * left untouched.
     */
    public final void syncMusicInfoToGlobal() {
        GlobalMusicInfo globalMusicInfo = toGlobalMusicInfo(musicInfo);
        AudioController.get().refreshGlobalMusicInfo(globalMusicInfo);

        List<StoreMusicInfoCommon> storeMusicInfoList = getPlayMusicList();
        int index = storeMusicInfoList.indexOf(musicInfo);
        if (index != -1) {
            storeMusicInfoList.set(index, musicInfo);
        }

        // The controller's list is copied before editing, and the refresh is sent only when the
        // track was found in it.
        List<GlobalMusicInfo> musicInfoList = new ArrayList<>(AudioController.get().getMusicList());
        int i = musicInfoList.indexOf(globalMusicInfo);
        if (i != -1) {
            musicInfoList.set(i, globalMusicInfo);
            AudioController.get().refreshGlobalMusicInfoList(musicInfoList);
        }
    }

    /**
     * Copies each album entry field by field. The play path is filled from the same url, and the
     * album id comes from currentAlbumId rather than from the entry.
     */
    public final StoreMusicInfoCommon toStoreMusicInfo(VipStoryDetailInfo.Album album) {
        StoreMusicInfoCommon storeMusicInfoCommon = new StoreMusicInfoCommon();
        storeMusicInfoCommon.setName(album.getName());
        storeMusicInfoCommon.setUrl(album.getUrl());
        storeMusicInfoCommon.setCover(album.getCover());
        storeMusicInfoCommon.setContentUrl(album.getContentUrl());
        storeMusicInfoCommon.set_id(album.get_id());
        storeMusicInfoCommon.setMusicPath(album.getUrl());
        storeMusicInfoCommon.setVipLevel(album.getVipLevel());
        storeMusicInfoCommon.setAlbumId(currentAlbumId);
        storeMusicInfoCommon.isLock = album.isLock();
        storeMusicInfoCommon.setFavorite(album.isFavorite());
        return storeMusicInfoCommon;
    }

    @Override
    public void addToFavoriteSuccess() {
        ToastUtils.showNormalShortMessage("已收藏");
        musicInfo.setFavorite(true);
        ivFavorite.setText(IconFonts.ICON_FAVORITE_CHECKED());
        ivFavorite.setTextColor(Color.parseColor("#FA413C"));
        syncMusicInfoToGlobal();
    }

    @Override
    public void cancalFavorite() {
        ToastUtils.showNormalShortMessage("已取消收藏");
        musicInfo.setFavorite(false);
        ivFavorite.setText(IconFonts.ICON_FAVORITE());
        ivFavorite.setTextColor(Color.parseColor("#FFFFFF"));
        syncMusicInfoToGlobal();
    }

    @OnClick(R.id.iv_favorite)
    public void favorite() {
        // Picks the request from the current local flag; the icon and flag change only when the
        // presenter calls back addToFavoriteSuccess or cancalFavorite.
        if (!musicInfo.isFavorite) {
            mVipStoryDetailPresenter.addToFavorite(musicInfo._id);
        } else {
            mVipStoryDetailPresenter.cancalFavorite(musicInfo._id);
        }
    }

    @Override
    public ArrayMap<String, Object> getPageParams() {
        // Built once and then cached, so later track changes keep the first track's name and id in
        // these params.
        if (pageParamsMap == null) {
            pageParamsMap = new ArrayMap<>();
            pageParamsMap.put("ContentType", contentType);
            pageParamsMap.put("ContenteName", getMusicName());
            pageParamsMap.put("ContentId", musicInfo._id);
        }
        return pageParamsMap;
    }

    @Override
    public void getStoryAlbumListSuccess(VipStoryDetailInfo vipStoryDetailInfo) {
        if (vipStoryDetailInfo == null || vipStoryDetailInfo.getAlbum() == null || vipStoryDetailInfo.getAlbum().size() == 0) {
            return;
        }
        List<VipStoryDetailInfo.Album> albums = vipStoryDetailInfo.getAlbum();
        // The lock state of the first album entry decides for the whole response. If that entry is
        // not usable, vip, preLink and the lists all keep their previous values.
        if (!KtxKt.canUseFreeContent(albums.get(0).isLock())) {
            return;
        }
        vip = vipStoryDetailInfo.isVip();
        preLink = vipStoryDetailInfo.getPreLink();
        List<VipStoryDetailInfo.Album> albumList = vipStoryDetailInfo.getAlbum();
        if (albumList != null && !albumList.isEmpty()) {
            // clearOrInit runs before the refill. Each album entry then goes into the vip list,
            // the playable list and, converted, the global playable list in the same order, and
            // refreshGlobalMusicList runs afterwards.
            clearOrInit();
            for (VipStoryDetailInfo.Album album : vipStoryDetailInfo.getAlbum()) {
                StoreMusicInfoCommon musicInfo = toStoreMusicInfo(album);
                vipMusicInfoList.add(musicInfo);
                enablePlayMusicList.add(musicInfo);
                enablePlayMusicInfo.add(toGlobalMusicInfo(musicInfo));
            }
        }
        refreshGlobalMusicList();
    }

    @Override
    public void uploadPlayRecordSuccess() {

    }

    @Override
    public void getVipStoryBannerSuccess(List<CommonBannerInfo> commonBannerInfoList) {

    }

    @Override
    public void getStoryAlbumListFailed(ApiException e) {

    }

    @Override
    public void initTitleViewAndData() {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only
        // between those two calls.
        EventBus.getDefault().register(this);
        // New StoreMusicInfoCommon objects are built from the controller's current track and list.
        // Edits to musicInfo therefore reach the controller only through syncMusicInfoToGlobal.
        musicInfo = new StoreMusicInfoCommon(AudioController.get().getMusicInfo());
        musicInfos = new ArrayList<>();
        for (GlobalMusicInfo musicInfo : AudioController.get().getMusicList()) {
            musicInfos.add(new StoreMusicInfoCommon(musicInfo));
        }
        mobileFlowNotifyDialog = new MobileFlowNotifyDialog(this);
        // Injection must come before attachView, since mVipStoryDetailPresenter is null until
        // inject sets it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        mVipStoryDetailPresenter.attachView(this);
        currentAlbumId = Preferences.getCurrentPlayAlbumId(PlayTypeEnum.STORY_MUSIC_INFO.getName());
        // An empty stored id leaves the track's own albumId in place, and onResume then skips the
        // album request.
        if (!TextUtils.isEmpty(currentAlbumId)) {
            musicInfo.albumId = currentAlbumId;
        }
        refreshMusicViews();
        refreshLockState();
    }

    @Override
    public boolean isCurrentMusic(StoreMusicInfoCommon musicInfoCommon) {
        // Tracks are matched by name, not id, so two tracks with equal names count as the same.
        return musicInfo.name.equals(musicInfoCommon.name);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // removeView on the application is called only when the argument-less canUseFreeContent
        // returns false.
        if (!KtxKt.canUseFreeContent()) {
            MainApplication.getInstance().removeView();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            // Re-reads the controller's current track, redraws it and notifies the base screen.
            // refreshMusicViews skips the redraw if the new track equals the last one drawn.
            case 22: {
                musicInfo = new StoreMusicInfoCommon(AudioController.get().getMusicInfo());
                refreshMusicViews();
                notifyMusicInfo();
                break;
            }
            case 23: {
                // Shows the mobile data dialog with the buffering size carried by the event. The
                // dialog exists once initTitleViewAndData has run.
                if (mobileFlowNotifyDialog != null) {
                    mobileFlowNotifyDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public String getMusicName(StoreMusicInfoCommon musicInfoCommon) {
        return musicInfoCommon.name;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVipStoryDetailPresenter != null) {
            // Requests the album list on every resume while an album id is known. The answer
            // arrives in getStoryAlbumListSuccess; getStoryAlbumListFailed does nothing.
            if (!TextUtils.isEmpty(currentAlbumId)) {
                mVipStoryDetailPresenter.getStoryAlbumList(currentAlbumId);
            }
        }
    }

    @Override
    public void onReloadLrc() {

    }

    @Override
    public void onViewPagerSelected(int position) {
        super.onViewPagerSelected(position);
        // Lock controls are recomputed only when the first pager page is selected.
        if (position == 0) {
            refreshLockState();
        }
    }

    @Override
    public void play(StoreMusicInfoCommon musicInfo) {
        // Prepares the tapped track with the current play list, starts it and redraws; the lock
        // state is not recomputed here.
        AudioController.get().onPrepare(musicInfo, getPlayMusicList());
        AudioController.get().onStart();
        refreshMusicViews();
    }

    @Override
    public void playPause(View view) {
        // canUseFreeContentWithDialog decides from the track's lock flag and the page params. When
        // it returns false, the base play/pause is skipped.
        boolean enableContinue = KtxKt.canUseFreeContentWithDialog(this, getPageParams(), musicInfo.isLock, null);
        if (enableContinue) {
            super.playPause(view);
        }
    }

    @Override
    public void toMusicPage() {
        boolean enableContinue = KtxKt.canUseFreeContentWithDialog(this, getPageParams(), musicInfo.isLock, null);
        if (enableContinue) {
            super.toMusicPage();
        }
    }

    public final void refreshMusicViews() {
        // Skips the redraw when the same track (by equals) was drawn last, which also skips
        // re-reading its favorite flag.
        if (lastBoundMusicInfo != null && lastBoundMusicInfo.equals(musicInfo)) {
            return;
        }
        tvEnTitle.setVisibility(View.GONE);
        tvZhTitle.setVisibility(View.VISIBLE);
        tvZhTitle.setText(musicInfo.name);
        // The cover is a square as wide as the screen minus 48dp; for example, a 1080 px screen at
        // density 3 gives 1080 − 144 = 936 px per side.
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(48.0F);
        loadCover(musicInfo.cover, width, width);
        tvZhName.setVisibility(View.GONE);
        // The link to the text page is shown only when the track has a content URL.
        musicPageContainer.setVisibility(TextUtils.isEmpty(musicInfo.contentUrl) ? View.GONE : View.VISIBLE);
        lastBoundMusicInfo = musicInfo;

        List<StoreMusicInfoCommon> musicInfoList = getPlayMusicList();
        // The favorite flag is taken from the matching entry of the play list, which
        // syncMusicInfoToGlobal and the album refresh keep current.
        int i = musicInfoList.indexOf(musicInfo);
        if (i != -1) {
            StoreMusicInfoCommon storeMusicInfoCommon = musicInfoList.get(i);
            musicInfo.isFavorite = storeMusicInfoCommon.isFavorite;
        }

        isFavorite = musicInfo.isFavorite;
        ivFavorite.setText(isFavorite ? IconFonts.ICON_FAVORITE_CHECKED() : IconFonts.ICON_FAVORITE());
        ivFavorite.setTextColor(Color.parseColor(isFavorite ? "#FA413C" : "#FFFFFF"));
    }

    public final void refreshLockState() {
        // All eight playback controls are enabled or disabled together by the same free-content
        // check on the track's lock flag.
        if (KtxKt.canUseFreeContent(musicInfo.isLock)) {
            ivMode.setEnabled(true);
            ivBackForward.setEnabled(true);
            ivFastForward.setEnabled(true);
            ivClock.setEnabled(true);
            ivList.setEnabled(true);
            ivPrev.setEnabled(true);
            ivNext.setEnabled(true);
            sbProgress.setEnabled(true);
        } else {
            ivMode.setEnabled(false);
            ivBackForward.setEnabled(false);
            ivFastForward.setEnabled(false);
            ivClock.setEnabled(false);
            ivList.setEnabled(false);
            ivPrev.setEnabled(false);
            ivNext.setEnabled(false);
            sbProgress.setEnabled(false);
        }
        // Both panels start hidden so that each branch below shows only the one it needs.
        clLock.setVisibility(View.GONE);
        clActivate.setVisibility(View.GONE);

        // Users for whom isForeverNotActivate is true see only the activation panel, 12dp above
        // the bottom, and a ShowTurnGuide event is logged with GuideType Member.
        if (KtxKt.isForeverNotActivate()) {
            clActivate.setVisibility(View.VISIBLE);
            clLock.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) clActivate.getLayoutParams();
            params.bottomMargin = ScreenUtils.dp2px(12.0F);
            ArrayMap<String, Object> params2 = new ArrayMap<>();
            params2.putAll(getPageParams());
            params2.put("GuideType", "Member");
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowTurnGuide", params2);
        } else {
            // For a locked track, the hint text depends first on the subscribe-task flag, then on
            // the vip card state. Every locked branch ends with clLock visible at a 12dp margin.
            // The unlock flow is started with listeners that log only the non-member popup events.
            if (!KtxKt.canUseFreeContent(musicInfo.isLock)) {
                if (KtxKt.isSubscribeTask()) {
                    if (KtxKt.needHidePaidView()) {
                        tvLockHint.setText("内容已到期");
                        tvLockArrow.setText("");
                        clLock.setVisibility(View.GONE);
                    } else {
                        tvLockHint.setText("内容已到期，购买育儿好课可免费解锁");
                        tvLockArrow.setText("去购买>");
                        clLock.setVisibility(View.VISIBLE);
                    }
                } else if (TextUtils.equals(MainApplication.personInfo.vipCardState, "haveVipCard")){
                    tvLockHint.setText("免费延长音乐收听权益");
                    tvLockArrow.setText("");
                } else {
                    tvLockHint.setText("获取 App 权益，");
                    tvLockArrow.setText("免费解锁该内容");
                }
                clLock.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) clLock.getLayoutParams();
                params.bottomMargin = ScreenUtils.dp2px(12.0F);

                KtxKt.unlockCourses("freeCourse", this, new OnUnlockCourseBuryListener() {
                    @Override
                    public void buryOnShowNonmemberPop() {
                        BuryDataManager.getInstance().eventUb(pageNameForShowPopup(StoryMusicPlayActivity.this), "ShowNonmemberBuyPop", getPageParams());
                    }

                    @Override
                    public void buryOnShowMemberPop() {

                    }

                    @Override
                    public void buryOnCloseNonmemberPop() {
                        BuryDataManager.getInstance().eventUb(pageNameForClosePopup(StoryMusicPlayActivity.this), "CloseNonmemberBuyPop", getPageParams());
                    }

                    @Override
                    public void buryOnCloseMemberPop() {

                    }

                    @Override
                    public void buryOnClickNonmemberConsult() {
                        BuryDataManager.getInstance().eventUb(pageNameForClickBuy(StoryMusicPlayActivity.this), "ClickNonmemberBuy", getPageParams());
                    }

                    @Override
                    public void buryOnClickToExchange() {

                    }
                });

                ArrayMap<String, Object> params2 = new ArrayMap<>();
                params2.putAll(getPageParams());
                params2.put("GuideType", "NoneMember");
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowTurnGuide", params2);
            } else if (KtxKt.isSubscribeTask() || TextUtils.equals(MainApplication.personInfo.vipCardState, "vipCardForever")){
                // no lock hint for subscribe-task users or permanent vip cards
            } else if (TextUtils.equals(MainApplication.personInfo.vipCardState, "haveVipCard")) {
                // Unlocked tracks for users with a non-forever vip card show the hint at 52dp,
                // higher than the 12dp used when locked. Subscribe-task users and forever cards
                // fall through above with both panels left hidden.
                tvLockHint.setText("免费延长音乐收听权益");
                tvLockArrow.setText("");
                clLock.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) clLock.getLayoutParams();
                params.bottomMargin = ScreenUtils.dp2px(52.0F);
            } else {
                // Any other unlocked case shows the generic unlock hint, also at 52dp.
                tvLockHint.setText("获取 App 权益，");
                tvLockArrow.setText("免费解锁该内容");
                clLock.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) clLock.getLayoutParams();
                params.bottomMargin = ScreenUtils.dp2px(52.0F);
            }
        }
    }

    /**
     * This helper and the two below all return the activity's getPageName, used for the
     * popup-shown, buy-click and popup-closed events.
     */
    public static String pageNameForShowPopup(StoryMusicPlayActivity activity) {
        return activity.getPageName();
    }

    public static String pageNameForClickBuy(StoryMusicPlayActivity activity) {
        return activity.getPageName();
    }

    public static String pageNameForClosePopup(StoryMusicPlayActivity activity) {
        return activity.getPageName();
    }

    /**
     * Conversion to the controller's track type is delegated to MusicConvertUtils;
     * syncMusicInfoToGlobal and the album refresh both go through here.
     */
    public final GlobalMusicInfo toGlobalMusicInfo(StoreMusicInfoCommon musicInfo) {
        return MusicConvertUtils.convert(musicInfo);
    }

    @Override
    public void goToMusicPage() {
        // Opens the detail page with the current track and play list; that page's play action
        // prepares the controller again with them.
        StoryMusicDetailActivity.start(this, musicInfo, getPlayMusicList());
    }

    @Override
    public String getKey() {
        // The key is the track id.
        return musicInfo._id;
    }

    @Override
    public boolean isVip() {
        return vip;
    }

    @Override
    public boolean isVipMusic() {
        // Reports every story track as vip content, whatever its lock flag.
        return true;
    }

    @Override
    public PlayTypeEnum getTypeEnum() {
        return PlayTypeEnum.STORY_MUSIC_INFO;
    }

    @Override
    public String getMusicName() {
        return musicInfo.name;
    }

    /**
     * Only opens the screen. Callers should prepare AudioController first, as the four-argument
     * start does, because initTitleViewAndData reads from it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StoryMusicPlayActivity.class);
        IntentExtensionKt.startActivitySafely(intent, context);
    }
}
