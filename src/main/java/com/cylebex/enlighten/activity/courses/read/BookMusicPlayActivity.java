/*
 * Shows the now-playing screen for book reading audio, built on the shared music player base. The
 * playing item and list live in AudioController: the activity rebuilds them as BookDetailInfo
 * objects, draws title, subtitle, colour and cover through refreshInfo, and sends play requests
 * back to the controller. EventBus messages keep musicInfo in step from registration until onStop,
 * and onRestart resyncs after a stop.
 */
package com.cylebex.enlighten.activity.courses.read;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.activity.common.TransluentWebviewActivity;
import com.cylebex.enlighten.bean.BookDetailInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookMusicPlayActivity extends BaseMusicPlayActivity<BookDetailInfo> {

    /**
     * Item last drawn by refreshInfo, so an unchanged musicInfo is not drawn again.
     */
    public BookDetailInfo boundInfo;
    public MobileFlowNotifyDialog mobileFlowNotifyDialog;

    /**
     * Playback is prepared and started before launch because initTitleViewAndData reads the
     * current item and list from AudioController, not from the intent.
     */
    public static void start(Context context, BookDetailInfo info, List<BookDetailInfo> list) {
        AudioController.get().onPrepare(info, list);
        AudioController.get().onStart();
        start(context);
    }

    @Override
    public void onReloadLrc() {

    }

    @Override
    public void toMusicPage() {
        super.toMusicPage();
    }

    @Override
    public void goToMusicPage() {
        // Empty content opens the detail page by _id; otherwise the content opens in the
        // translucent web page with the item's title and background colour.
        if (TextUtils.isEmpty(musicInfo.content)) {
            ReadDetailActivity.start(this,musicInfo._id);
            return;
        }
        TransluentWebviewActivity.start(this,musicInfo.title,musicInfo.content,true,musicInfo.backgroundColor);
    }

    @Override
    public void initTitleViewAndData() {
        // Registered here so events reach onMessageEvent; onStop unregisters and onRestart
        // registers again.
        EventBus.getDefault().register(this);
        // The current item and the list are rebuilt as BookDetailInfo objects from the
        // controller's GlobalMusicInfo values; musicInfo is rebuilt again on event type 22 and in
        // onRestart.
        musicInfo = new BookDetailInfo(AudioController.get().getMusicInfo());
        musicInfos = new ArrayList<>();
        List<GlobalMusicInfo> infos = AudioController.get().getMusicList();
        for (GlobalMusicInfo info : infos) {
            musicInfos.add(new BookDetailInfo(info));
        }
        // Must exist before an event of type 23 is handled; handlers run on the main thread, so
        // one posted from another thread waits until this method returns.
        mobileFlowNotifyDialog = new MobileFlowNotifyDialog(this);
        refreshInfo();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 22 rebuilds musicInfo from the controller and redraws; type 23 shows the dialog
        // with the event's targetBufferingSize; other types are ignored.
        switch (event.type) {
            case 22:
                musicInfo = new BookDetailInfo(AudioController.get().getMusicInfo());
                refreshInfo();
                notifyMusicInfo();
                break;
            case 23:
                mobileFlowNotifyDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize);
                break;
        }
    }

    @Override
    public void onRestart() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onRestart();
        // Track changes while stopped were not delivered, so resync with the controller.
        musicInfo = new BookDetailInfo(AudioController.get().getMusicInfo());
        refreshInfo();
        notifyMusicInfo();
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    public final void refreshInfo() {
        // Skipped when boundInfo equals musicInfo by BookDetailInfo.equals; boundInfo starts null,
        // so the first call always draws.
        if (boundInfo != null && boundInfo.equals(musicInfo)) {
            return;
        }
        tvEnTitle.setVisibility(View.GONE);
        tvZhTitle.setVisibility(View.VISIBLE);
        tvZhTitle.setText(musicInfo.title);

        loadColor(musicInfo.backgroundColor);

        // Cover width is the screen width minus 87dp and height is width / 0.714; e.g. a 1080px
        // screen where dp2px(87) gives 261 yields w = 819 and h = 1147 after truncation.
        int w = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(87);
        int h = (int)((float)w / 0.714f);
        loadCover(musicInfo.cover, w, h);

        tvZhName.setVisibility(View.VISIBLE);
        tvZhName.setText(musicInfo.subtitle);
        boundInfo = musicInfo;
    }

    @Override
    public String getMusicName() {
        return musicInfo.title;
    }

    @Override
    public String getPageName() {
        return "BookMusicPlay";
    }

    @Override
    public String getKey() {
        return musicInfo._id;
    }

    @Override
    public String getMusicName(BookDetailInfo musicInfo) {
        return musicInfo.title;
    }

    @Override
    public boolean isCurrentMusic(BookDetailInfo musicInfo) {
        return this.musicInfo._id.equals(musicInfo._id);
    }

    @Override
    public void play(BookDetailInfo musicInfo) {
        // The chosen item is passed with the current list; refreshInfo then redraws from musicInfo
        // as it stands, not from the argument.
        AudioController.get().onPrepare(musicInfo, musicInfos);
        AudioController.get().onStart();
        refreshInfo();
    }

    @Override
    public PlayTypeEnum getTypeEnum() {
        return PlayTypeEnum.BOOK_READING;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BookMusicPlayActivity.class);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void backForward(View view) {
        super.backForward(view);
    }

    @Override
    public void clock() {
        super.clock();
    }

    @Override
    public void speed() {
        super.speed();
    }

    @Override
    public void playPause(View view) {
        super.playPause(view);
    }

    @Override
    public void fastForward(View view) {
        super.fastForward(view);
    }
}
