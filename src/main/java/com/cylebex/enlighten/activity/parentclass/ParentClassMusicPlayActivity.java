/*
 * Shows the playback screen for parent-class audio items. On setup it copies the AudioController's
 * current track and queue into RadioDetails objects, injects the presenter, and reads the saved
 * album id and month filter from Preferences. Each onResume asks the presenter for the album.
 * getAlbumListSuccess stores the vip flag and presale link, then rebuilds the playable lists,
 * leaving out items with vip level 1 unless the user is vip, and calls refreshGlobalMusicList.
 * EventBus messages on the main thread either redraw the current track or show the mobile-data
 * dialog. Registration is dropped in onStop and restored in onRestart, so events only arrive while
 * the screen is visible.
 */
package com.cylebex.enlighten.activity.parentclass;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.exoplayer2.MusicConvertUtils;
import com.cylebex.enlighten.model.GameFilterItem;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.VipParentingDetailInfo;
import com.cylebex.enlighten.model.VipParentingDetailInfo.RadioDetails;
import com.cylebex.enlighten.mvp.contract.VipParentingDetailContract;
import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家长课堂内容详情音乐播放界面
 */

public class ParentClassMusicPlayActivity extends BaseMusicPlayActivity<RadioDetails> implements VipParentingDetailContract.View {

    /**
     * Set by the component in initTitleViewAndData and null before that, which is why onResume
     * checks it.
     */
    @Inject
    VipParentingDetailPresenter presenter;
    /**
     * Holds the item that refreshMusicView last drew, and is compared with equals so the same item
     * is not drawn twice.
     */
    private RadioDetails lastShownMusicInfo;
    /**
     * Stays false until a successful album answer arrives, so until then isVip reports false and
     * locked items are filtered out.
     */
    private boolean vip = false;
    private MobileFlowNotifyDialog notifyDialog;
    /**
     * Starts empty and is replaced by the preLink of each successful album answer.
     */
    private String presaleUrl = "";
    private String albumId;
    private String monthFilter;


    @Override
    public void play(RadioDetails musicInfo) {
        // Sets the current item first, because refreshMusicView and the key and name getters all
        // read it.
        this.musicInfo = musicInfo;
        // The controller gets both the chosen item and the whole list, then starts playback.
        AudioController.get().onPrepare(musicInfo, musicInfos);
        AudioController.get().onStart();
        refreshMusicView();
    }

    @Override
    protected void initTitleViewAndData() {
        // Registers before the copies are made so that a track change during setup still reaches
        // onMessageEvent.
        EventBus.getDefault().register(this);
        // Wraps the controller's current track and each list entry in RadioDetails, keeping the
        // controller's order, so that the base class works with this screen's type.
        musicInfo = new RadioDetails(AudioController.get().getMusicInfo());
        musicInfos = new ArrayList<>();
        List<GlobalMusicInfo> temp = AudioController.get().getMusicList();

        for (GlobalMusicInfo info : temp) {
            musicInfos.add(new RadioDetails(info));
        }
        // The presenter only exists after injection, so injection must come before attachView.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        notifyDialog = new MobileFlowNotifyDialog(this);

        //根据类型获取album id
        this.albumId = Preferences.getCurrentPlayAlbumId(PlayTypeEnum.PARENT_CLASS_DETAIL_INFO.getName());
        // Read once here; onResume only sends a request when this filter is non-empty.
        this.monthFilter = Preferences.getCurrentParentClassRadioMonthFilter();
        refreshMusicView();
    }


    @Override
    public void onResume() {
        super.onResume();

        // No request is sent when the album id is missing or the month filter is empty. Otherwise
        // page 1 is requested together with the current item's own album id.
        if (null != presenter && null != musicInfo && null != albumId && !TextUtils.isEmpty(monthFilter)) {
            presenter.getAlbumList(1, albumId, monthFilter, musicInfo.getAlbumId());
        }
    }

    /***
     * 初始化音乐信息界面ui
     */
    private void refreshMusicView() {
        // Returns early when the same item is already on screen, so repeated events do not reload
        // the cover.
        if (null != lastShownMusicInfo && lastShownMusicInfo.equals(musicInfo)) {
            // 如果音乐信息已经显示了，就不要更新界面
            return;
        }
        tvEnTitle.setVisibility(View.GONE);
        tvZhTitle.setVisibility(View.VISIBLE);
        tvZhTitle.setText(musicInfo.getName());
        // The cover is a square of the screen width minus 48dp. For example, if dp2px(48) is 144
        // px on a 1080 px screen, the cover is 936 by 936.
        int coverSize = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(48);
        loadCover(musicInfo.getCover(), coverSize, coverSize);
        // The subtitle is a fixed label, not a field of the item.
        tvZhName.setText("父母问答");
        lastShownMusicInfo = musicInfo;
    }


    @Override
    public PlayTypeEnum getTypeEnum() {
        return PlayTypeEnum.PARENT_CLASS_DETAIL_INFO;
    }

    @Override
    protected String getKey() {
        return musicInfo.get_id();
    }

    @Override
    protected String getMusicName() {
        return musicInfo.getName();
    }

    @Override
    protected void goToMusicPage() {
        // Passes a new ArrayList holding the same items, so changes the detail page makes to its
        // list do not change this screen's list.
        ParentClassDetailActivity.start(ParentClassMusicPlayActivity.this, musicInfo.get_id(),
                musicInfo.getName(), new ArrayList<>(musicInfos), musicInfo.getAlbumId());
    }

    @Override
    public boolean isCurrentMusic(RadioDetails musicInfo) {
        // Matches by name only, so two items with the same name count as the current one.
        return this.musicInfo.getName().equals(musicInfo.getName());
    }

    @Override
    public void onReloadLrc() {

    }

    @Override
    public String getMusicName(RadioDetails musicInfo) {
        return musicInfo.getName();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 22 re-reads the track from the controller, redraws it and notifies the base class.
        // Type 23 shows the data dialog with the event's buffering size, but only once the dialog
        // has been created.
        if (event.type == 22) {
            musicInfo = new RadioDetails(AudioController.get().getMusicInfo());
            refreshMusicView();
            notifyMusicInfo();
        } else if (event.type == 23 && null != notifyDialog) {
            notifyDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
     */
    public static void start(Context context) {
        final Intent intent = new Intent(context, ParentClassMusicPlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean isVipMusic() {
        return true;
    }

    @Override
    protected void onStop() {
        // Stops events while the screen is hidden. The isRegistered checks here and in onRestart
        // avoid a double registration, which EventBus rejects with an exception.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onRestart();
    }

    @Override
    protected String getPageName() {
        return "MusicPlayerwithDetail";
    }

    @Override
    public boolean isMusicLocked(RadioDetails musicInfo) {
        // Vip level 1 marks an item as locked, the same test getAlbumListSuccess uses when
        // filtering.
        return musicInfo.getVipLevel() == 1;
    }

    @Override
    public boolean isVip() {
        return vip;
    }

    @Override
    public String getPresaleUrl() {
        return presaleUrl;
    }

    @Override
    public void getAlbumListSuccess(VipParentingDetailInfo vipParentingDetailInfo) {
        // A null answer leaves the vip flag and the lists untouched and skips the global refresh.
        if (null == vipParentingDetailInfo) {
            return;
        }

        vip = vipParentingDetailInfo.isVip();
        this.presaleUrl = vipParentingDetailInfo.getPreLink();


        List<RadioDetails> data = vipParentingDetailInfo.getRadioDetails();

        // With null or empty data the lists keep their old contents, but refreshGlobalMusicList
        // still runs with the new vip flag and link.
        if (null != data && data.size() > 0) {
            // Clears the lists before refilling them, so each resume's answer replaces the lists
            // rather than adding to them.
            clearOrInit();


            // For example, with items of levels 0, 1 and 0 and no vip, all three go into
            // vipMusicInfoList but only two are playable. A vip gets all three as playable.
            for (RadioDetails info : data) {
                vipMusicInfoList.add(info);
                if (vip) {
                    enablePlayMusicList.add(info);
                    enablePlayMusicInfo.add(MusicConvertUtils.convert(info));
                } else if (info.getVipLevel() != 1) {
                    enablePlayMusicList.add(info);
                    enablePlayMusicInfo.add(MusicConvertUtils.convert(info));
                }
            }
        }

        refreshGlobalMusicList();
    }

    /**
     * Page and filter callbacks are left as no-ops on this screen.
     */
    @Override
    public void getGameListWithPageSuccess(VipParentingDetailInfo vipParentingDetailInfo) {

    }

    @Override
    public void getGameListWithPageFail() {

    }

    @Override
    public void getAlbumMonthFilterSuccess(List<GameFilterItem> list) {

    }
}
