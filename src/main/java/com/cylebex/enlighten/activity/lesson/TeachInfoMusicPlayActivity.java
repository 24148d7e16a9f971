/*
 * Runs the player screen for TEACH_INFO audio, showing whatever track and list AudioController
 * currently holds. initTitleViewAndData registers for EventBus events, copies the controller's
 * current item and list into TeachInfo objects, and draws the title and cover. refreshDisplay
 * redraws only when the item changed since the last draw. onMessageEvent re-reads the controller
 * on event type 22 and shows the mobile-data dialog on type 23. The three-argument start prepares
 * and starts playback before opening the screen, and onDestroy unregisters from EventBus.
 */
package com.cylebex.enlighten.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.TeachInfo;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeachInfoMusicPlayActivity extends BaseMusicPlayActivity<TeachInfo> {

    /**
     * The item last drawn; comparing against it with TeachInfo.equals skips redrawing and
     * reloading the cover for the same track.
     */
    private TeachInfo lastPlayedInfo;

    private MobileFlowNotifyDialog mobileFlowNotifyDialog;

    @Override
    public PlayTypeEnum getTypeEnum() {
        return PlayTypeEnum.TEACH_INFO;
    }

    @Override
    public void play(TeachInfo musicInfo) {
        AudioController.get().onPrepare(musicInfo, musicInfos);
        AudioController.get().onStart();
        refreshDisplay();
    }

    private void refreshDisplay() {
        if (lastPlayedInfo == null || !lastPlayedInfo.equals(musicInfo)) {
            tvEnTitle.setVisibility(View.VISIBLE);
            tvZhTitle.setVisibility(View.GONE);
            // The name is prefixed with a fixed label, and the English title view is shown in
            // place of the Chinese one.
            tvEnTitle.setText("（电台）" + musicInfo.name);
            // Square cover as wide as the screen less 48dp; for example, 1080 - 144 = 936px on a
            // density-3 screen.
            int size = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(48);
            loadCover(musicInfo.musicCover, size, size);
            tvZhName.setVisibility(View.VISIBLE);
            tvZhName.setText(musicInfo.zhName);
            lastPlayedInfo = musicInfo;
        }
    }

    @Override
    protected void initTitleViewAndData() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        musicInfo = new TeachInfo(AudioController.get().getMusicInfo());
        musicInfos = new ArrayList<>();
        // The list is rebuilt in the controller's order, so positions match the controller's list.
        for (GlobalMusicInfo globalMusicInfo : AudioController.get().getMusicList()) {
            TeachInfo teachInfo = new TeachInfo(globalMusicInfo);
            musicInfos.add(teachInfo);
        }
        mobileFlowNotifyDialog = new MobileFlowNotifyDialog(this);
        refreshDisplay();
    }

    @Override
    protected String getKey() {
        return musicInfo.name;
    }

    @Override
    public void onReloadLrc() {

    }

    @Override
    protected String getMusicName() {
        return musicInfo.name;
    }

    @Override
    protected void goToMusicPage() {
        ChildMusicTeachActivity.start(this, musicInfo);
    }

    @Override
    public boolean isCurrentMusic(TeachInfo musicInfo) {
        // Items are matched by name alone, so two items with equal names count as the same track.
        return this.musicInfo.name.equals(musicInfo.name);
    }

    @Override
    public String getMusicName(TeachInfo musicInfo) {
        return musicInfo.name;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // On type 22 the current item is read again from the controller, then the display and the
        // base class are updated.
        if (event.type == 22) {
            musicInfo = new TeachInfo(AudioController.get().getMusicInfo());
            refreshDisplay();
            notifyMusicInfo();
        } else if (event.type == 23) {
            // On type 23 the event's targetBufferingSize is passed to the dialog.
            mobileFlowNotifyDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize);
        }
    }

    public static void start(Context context, TeachInfo musicInfo, List<TeachInfo> musicInfos) {
        // Playback is prepared and started before the activity opens, and the screen then picks up
        // the state from AudioController.
        AudioController.get().onPrepare(musicInfo, musicInfos);
        AudioController.get().onStart();
        start(context);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TeachInfoMusicPlayActivity.class);
        // NEW_TASK lets a context that is not an Activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return null;
    }
}
