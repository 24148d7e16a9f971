/*
 * Drives the parent-class audio player screen, mirroring the shared AudioController's current
 * track and playlist as VipParentingDetailInfo.RadioDetails items. initTitleViewAndData builds
 * these local copies, injects and attaches the presenter, and reads the album id and month filter
 * from Preferences. Each onResume then asks the presenter for page 1 of that album, and
 * getAlbumListSuccess refills the playable lists and the VIP state. EventBus messages keep the
 * title and cover in step with track changes and can show the flow dialog; the subscription is
 * dropped in onStop and restored in onRestart.
 */
package com.cylebex.enlighten.activity.content.parentclass;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.bean.GameFilterItem;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.VipParentingDetailInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.exoplayer2.MusicConvertUtils;
import com.cylebex.enlighten.mvp.contract.VipParentingDetailContract;
import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentClassMusicPlayActivity extends BaseMusicPlayActivity<VipParentingDetailInfo.RadioDetails> implements VipParentingDetailContract.View {

    @Inject public VipParentingDetailPresenter presenter;

    /**
     * Both are read once at setup; onResume fetches only when the album id is non-null and the
     * month filter is non-empty.
     */
    public String playingAlbumId;
    public String monthFilter;

    public MobileFlowNotifyDialog flowNotifyDialog;
    /**
     * The item last drawn by updateTitle, compared against musicInfo to skip redrawing the same
     * item.
     */
    public VipParentingDetailInfo.RadioDetails shownMusicInfo;
    /**
     * Stays false until a successful album reply sets it; isVip reports this value.
     */
    public boolean vip = false;//是否vip
    public String preLink = "";

    @Override
    public void initTitleViewAndData() {
        // Registered first so track-change events arrive from setup onward; onStop and onRestart
        // manage the subscription afterwards.
        EventBus.getDefault().register(this);

        musicInfo = new VipParentingDetailInfo.RadioDetails(AudioController.get().getMusicInfo());
        musicInfos = new ArrayList<>();
        // Each controller entry is wrapped in a new RadioDetails, so musicInfos is this screen's
        // own list.
        for(GlobalMusicInfo globalMusicInfo : AudioController.get().getMusicList()) {
            musicInfos.add(new VipParentingDetailInfo.RadioDetails(globalMusicInfo));
        }

        // The presenter field is null until this injection, which is why onResume checks it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        flowNotifyDialog = new MobileFlowNotifyDialog(this);
        playingAlbumId = Preferences.getCurrentPlayAlbumId(PlayTypeEnum.PARENT_CLASS_DETAIL_INFO.getName());
        monthFilter = Preferences.getCurrentParentClassRadioMonthFilter();

        updateTitle();
    }

    @Override
    public PlayTypeEnum getTypeEnum() {
        return PlayTypeEnum.PARENT_CLASS_DETAIL_INFO;
    }

    @Override
    public boolean isVipMusic() {
        return true;
    }

    @Override
    public void goToMusicPage() {
        // A new ArrayList is passed so the detail screen gets its own copy of the playlist.
        ParentClassDetailActivity.start(this, musicInfo.get_id(), musicInfo.getName(), new ArrayList<>(musicInfos), musicInfo.getAlbumId());
    }

    @Override
    public String getPageName() {
        return "MusicPlayerwithDetail";
    }

    @Override
    public boolean isVip() {
        return vip;
    }

    @Override
    public void getAlbumListSuccess(VipParentingDetailInfo data) {
        // A null reply returns before vip, preLink or the lists change, and refreshGlobalMusicList
        // is not called.
        if (data == null) {
            return;
        }
        vip = data.isVip();
        preLink = data.getPreLink();

        List<VipParentingDetailInfo.RadioDetails> list = data.getRadioDetails();
        // With a null or empty list, clearOrInit and the adds are skipped, but
        // refreshGlobalMusicList below still runs on the lists as they were.
        if(list != null && list.size() > 0) {
            clearOrInit();

            // Each item goes into all three lists in the same order; the third list receives the
            // MusicConvertUtils form.
            for (VipParentingDetailInfo.RadioDetails item : list) {
                vipMusicInfoList.add(item);
                enablePlayMusicList.add(item);
                enablePlayMusicInfo.add(MusicConvertUtils.convert(item));
            }
        }
        refreshGlobalMusicList();
    }

    @Override
    public void getGameListWithPageSuccess(VipParentingDetailInfo data) {

    }

    @Override
    public void getAlbumMonthFilterSuccess(List<GameFilterItem> data) {

    }

    @Override
    public String getKey() {
        return musicInfo.get_id();
    }

    @Override
    public String getMusicName() {
        return musicInfo.getName();
    }

    @Override
    public String getMusicName(VipParentingDetailInfo.RadioDetails musicInfo) {
        return musicInfo.getName();
    }

    @Override
    public boolean isCurrentMusic(VipParentingDetailInfo.RadioDetails musicInfo) {
        // Matching is by name only, so two items with equal names count as the same track.
        return this.musicInfo.getName().equals(musicInfo.getName());
    }

    @Override
    public void play(VipParentingDetailInfo.RadioDetails musicInfo) {
        // Set before onPrepare so the updateTitle call below shows the chosen item; the whole
        // musicInfos list is handed over as the queue.
        this.musicInfo = musicInfo;
        AudioController.get().onPrepare(musicInfo, musicInfos);
        AudioController.get().onStart();

        updateTitle();
    }

    @Override
    public void onReloadLrc() {

    }

    @Override
    public void getGameListWithPageFail() {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            case 22 :
                musicInfo = new VipParentingDetailInfo.RadioDetails(AudioController.get().getMusicInfo());
                updateTitle();
                notifyMusicInfo();
                break;
            case 23 :
                if (flowNotifyDialog != null) {
                    flowNotifyDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize);
                }
                break;
            default :
                break;
        }
    }

    @Override
    public void onRestart() {
        // EventBus throws when an already registered subscriber registers again, so registration
        // is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onRestart();
        // Track changes while stopped were not delivered, so resync with the controller.
        musicInfo = new VipParentingDetailInfo.RadioDetails(AudioController.get().getMusicInfo());
        updateTitle();
        notifyMusicInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter != null && musicInfo != null && playingAlbumId != null && !TextUtils.isEmpty(monthFilter)) {
            // Requests page 1 for the stored album and filter; the reply arrives in
            // getAlbumListSuccess.
            presenter.getAlbumList(1, playingAlbumId, monthFilter, musicInfo.getAlbumId());
        }
    }

    @Override
    public void onStop() {
        // Unregistering here stops delivery while the screen is not visible; onRestart registers
        // again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    public final void updateTitle () {
        // Relies on RadioDetails.equals, and when the item is unchanged nothing below runs.
        if(shownMusicInfo != null && shownMusicInfo.equals(musicInfo)) {
            //避免重复刷新
            return;
        }
        tvEnTitle.setVisibility(View.GONE);
        tvZhTitle.setVisibility(View.VISIBLE);
        tvZhTitle.setText(musicInfo.getName());
        // The cover is a square as wide as the screen minus 48dp: if 48dp is 144px on a
        // 1080px-wide screen, it loads at 936 by 936.
        int size = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(48F);
        loadCover(musicInfo.getCover(), size, size);
        tvZhName.setText("父母问答");

        shownMusicInfo = musicInfo;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ParentClassMusicPlayActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentExtensionKt.startActivitySafely(intent, context);
    }
}
