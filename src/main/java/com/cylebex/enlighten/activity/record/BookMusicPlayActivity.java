/*
 * Runs the book-reading audio player screen on top of BaseMusicPlayActivity, taking the current
 * item and playlist from the shared AudioController and wrapping each entry as a BookDetailInfo.
 * updateDisplay renders title, subtitle, background color and cover for musicInfo, and skips the
 * work when that item is already shown. An EventBus subscription refreshes the screen on event
 * type 22 and shows a mobile-data dialog on type 23. It is made in initTitleViewAndData, dropped
 * in onStop and onDestroy, and restored in onRestart.
 */
package com.cylebex.enlighten.activity.record;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.activity.common.TransluentWebviewActivity;
import com.cylebex.enlighten.activity.read.ReadDetailActivity;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.model.BookDetailInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐播放页
 */

public class BookMusicPlayActivity extends BaseMusicPlayActivity<BookDetailInfo> {
    /**
     * Last item rendered by updateDisplay; compared with musicInfo so the same item is not
     * redrawn.
     */
    private BookDetailInfo displayedInfo;
    private MobileFlowNotifyDialog flowDialog;

    @Override
    public PlayTypeEnum getTypeEnum() {
        return PlayTypeEnum.BOOK_READING;
    }

    @Override
    public void play(BookDetailInfo pInfo) {
        // Hands the chosen item and the current playlist to the shared controller and starts it;
        // the redraw then uses whatever musicInfo holds at this point.
        AudioController.get().onPrepare(pInfo, musicInfos);
        AudioController.get().onStart();
        updateDisplay();
    }

    private void updateDisplay() {
        if (displayedInfo != null && displayedInfo.equals(musicInfo)) {
            return;
        }
        tvEnTitle.setVisibility(View.GONE);

        tvZhTitle.setVisibility(View.VISIBLE);
        tvZhTitle.setText(musicInfo.title);

        loadColor(musicInfo.backgroundColor);

        // The cover is the screen width minus 87dp wide, and its height keeps a 0.714
        // width-to-height ratio. A 1080 px screen at 3x density gives 1080 - 261 = 819 px wide and
        // 819 / 0.714 = 1147 px tall.
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(87f);
        loadCover(musicInfo.cover, width, (int) (width / 0.714f));

        tvZhName.setVisibility(View.VISIBLE);
        tvZhName.setText(musicInfo.subtitle);


        displayedInfo = musicInfo;
    }

    /**
     * The playback-control overrides below only pass through to the base class.
     */
    @Override
    public void playPause(View v) {
        super.playPause(v);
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
    public void backForward(View v) {
        super.backForward(v);
    }

    @Override
    public void fastForward(View v) {
        super.fastForward(v);
    }

    @Override
    public void toMusicPage() {
        super.toMusicPage();
    }

    /**
     * Left empty, so a lyrics reload request has no effect on this screen.
     */
    @Override
    public void onReloadLrc() {

    }


    @Override
    protected void initTitleViewAndData() {
        EventBus.getDefault().register(this);
        // The current item and the list are copies built from AudioController's state when this
        // runs, so later controller changes reach the screen only through event type 22.
        musicInfo = new BookDetailInfo(AudioController.get().getMusicInfo());
        musicInfos = new ArrayList<>();
        for (GlobalMusicInfo info : AudioController.get().getMusicList()) {
            musicInfos.add(new BookDetailInfo(info));
        }
        flowDialog = new MobileFlowNotifyDialog(this);
        updateDisplay();
    }

    @Override
    protected String getKey() {
        return musicInfo._id;
    }

    @Override
    protected String getMusicName() {
        return musicInfo.title;
    }

    @Override
    protected void goToMusicPage() {
        // Items with no inline content open the book detail page by id; otherwise the content is
        // shown in a translucent web view with the item's title and background color.
        if (TextUtils.isEmpty(musicInfo.content)) {
            ReadDetailActivity.start(BookMusicPlayActivity.this, musicInfo._id);
        } else {
            TransluentWebviewActivity.start(this, musicInfo.title, musicInfo.content, true, musicInfo.backgroundColor);
        }
    }

    @Override
    public boolean isCurrentMusic(BookDetailInfo otherInfo) {
        return musicInfo._id.equals(otherInfo._id);
    }

    @Override
    public String getMusicName(BookDetailInfo pInfo) {
        return pInfo.title;
    }

    @Override
    protected String getPageName() {
        return "BookMusicPlay";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 22) {
            // Re-reads the controller's current item, redraws if it differs from the one shown,
            // then tells the base class through notifyMusicInfo.
            musicInfo = new BookDetailInfo(AudioController.get().getMusicInfo());
            updateDisplay();
            notifyMusicInfo();
        } else if (event.type == 23) {
            flowDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize);
        }
    }

    public static void start(Context context, BookDetailInfo pInfo, List<BookDetailInfo> pInfos) {
        // Playback starts before the screen launches, so when the screen opens AudioController
        // already reports the new item and list.
        AudioController.get().onPrepare(pInfo, pInfos);
        AudioController.get().onStart();
        start(context);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        super.onRestart();
    }

    @Override
    protected void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    public static void start(Context pContext) {
        Intent intent = new Intent(pContext, BookMusicPlayActivity.class);
        // NEW_TASK lets callers pass a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pContext.startActivity(intent);
    }
}
