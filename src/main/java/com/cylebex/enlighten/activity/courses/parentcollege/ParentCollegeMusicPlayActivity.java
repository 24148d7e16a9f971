/*
 * Shows the player screen for parent-college lessons, adapting the generic music player base to
 * tracks held by a shared audio controller. On setup it injects and attaches a presenter,
 * registers for events, and copies the controller's current track and list into lessons. Each
 * resume asks the presenter for the course list, and the success callback rebuilds the playable
 * list from lessons that are bought or free. Event subscription is dropped in onStop and restored
 * in onRestart, which then resyncs the title and cover with the controller.
 */
package com.cylebex.enlighten.activity.courses.parentcollege;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.ParentCollegeCourseListInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.exoplayer2.MusicConvertUtils;
import com.cylebex.enlighten.mvp.contract.ParentCollegeCourseListContract;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeCourseListPresenter;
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

public class ParentCollegeMusicPlayActivity extends BaseMusicPlayActivity<ParentCollegeCourseListInfo.Lessons> implements ParentCollegeCourseListContract.View {

    @Inject
    public ParentCollegeCourseListPresenter mParentCollegeCourseListPresenter;
    public ParentCollegeCourseListInfo.Lessons lastShownLessons;
    public MobileFlowNotifyDialog notifyDialog;

    /**
     * Starts the player with no extras; the screen reads its current track from the audio
     * controller, not from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ParentCollegeMusicPlayActivity.class);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void initTitleViewAndData() {
        // Injection must come before attachView, since the presenter field stays null until the
        // component fills it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        mParentCollegeCourseListPresenter.attachView(this);
        EventBus.getDefault().register(this);
        // The current track and the list are wrapped from the controller's global infos, so the
        // screen opens on whatever is already loaded there.
        musicInfo = new ParentCollegeCourseListInfo.Lessons(AudioController.get().getMusicInfo());
        musicInfos = new ArrayList<>();
        List<GlobalMusicInfo> mList = AudioController.get().getMusicList();
        for (GlobalMusicInfo info : mList) {
            musicInfos.add(new ParentCollegeCourseListInfo.Lessons(info));
        }
        notifyDialog = new MobileFlowNotifyDialog(this);
        updateTitleView();
    }

    @Override
    public void onDestroy() {
        mParentCollegeCourseListPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Delivered on the main thread, so the handler can update views directly. Type 22 rebuilds the
     * current lesson from the controller and refreshes the title and state. Type 23 shows the
     * notify dialog with the event's buffering size. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.type == 22) {
            musicInfo = new ParentCollegeCourseListInfo.Lessons(AudioController.get().getMusicInfo());
            updateTitleView();
            notifyMusicInfo();
        } else if (messageEvent.type == 23) {
            notifyDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), messageEvent.targetBufferingSize);
        }
    }

    @Override
    public void onRestart() {
        // Checked first because onStop unregisters while the activity stays alive, and EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onRestart();
        // Track changes while stopped were not delivered, so resync with the controller.
        musicInfo = new ParentCollegeCourseListInfo.Lessons(AudioController.get().getMusicInfo());
        updateTitleView();
        notifyMusicInfo();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the playable list is requested again each time the screen
        // returns; the result arrives through getParentCollegeCourseListSuccess.
        mParentCollegeCourseListPresenter.getParentCollegeCourseList(Preferences.getParentCollegeProductId());
    }

    @Override
    public void onStop() {
        // Guarded so a stop without a matching registration does not try to unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public PlayTypeEnum getTypeEnum() {
        return PlayTypeEnum.PARENT_COLLEGE;
    }

    public final void updateTitleView() {
        // Skips redrawing when the shown lesson equals the current one by the lessons' equals,
        // which avoids reloading the cover for the same track.
        if (lastShownLessons != null && lastShownLessons.equals(musicInfo)) {
            return;
        }
        tvEnTitle.setVisibility(View.GONE);
        tvZhTitle.setVisibility(View.VISIBLE);
        tvZhTitle.setText(musicInfo.getTitle());
        // The cover is a square as wide as the screen minus 48dp; for example, a 1080px screen
        // where 48dp is 144px gives a 936 by 936 cover.
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(48.0F);
        loadCover(musicInfo.getCover(), width, width);
        // Sets the name line to the same fixed literal for every lesson.
        tvZhName.setText("\u7236\u6bcd\u5b66\u9662");
        // Recorded only after drawing, so the early return above fires only for a lesson already
        // on screen.
        lastShownLessons = musicInfo;
    }


    /**
     * 刷新可播放列表
     */
    public final void refreshEnablePlayList(ParentCollegeCourseListInfo topic) {
        // A null topic, or one with no themes, returns before anything is cleared, so all lists
        // stay unchanged.
        if (topic == null || topic.getThemes().size() <= 0) {
            return;
        }
        boolean giftOrBuy;
        clearOrInit();
        musicInfos.clear();
        GlobalMusicInfo globalMusicInfo;
        for (ParentCollegeCourseListInfo.Themes themes : topic.getThemes()) {
            List<ParentCollegeCourseListInfo.Lessons> mAudioEntities = themes.getLessons();
            for (ParentCollegeCourseListInfo.Lessons audioEntity : mAudioEntities) {
                // A lesson is playable when the whole topic is bought or its free flag is nonzero;
                // for example, with an unbought topic and lessons flagged 0 and 1, only the second
                // is added.
                giftOrBuy = topic.getBought() || audioEntity.getIsFree() != 0L;
                if (giftOrBuy) {
                    // The lesson list and the converted global list are appended together, so both
                    // keep the same theme-then-lesson order and matching indexes.
                    enablePlayMusicList.add(audioEntity);
                    globalMusicInfo = MusicConvertUtils.convert(audioEntity);
                    enablePlayMusicInfo.add(globalMusicInfo);
                }
            }
        }
        // Called once, after both lists are complete.
        refreshGlobalMusicList();
    }

    @Override
    public String getPageName() {
        return "ParentCollegeMusicPlayActivity";
    }


    @Override
    public String getKey() {
        // Keys the page by the current lesson's id.
        return musicInfo.get_id();
    }

    @Override
    public void goToMusicPage() {
        // Passes the current lesson's id, the lesson itself, and the musicInfos list.
        ParentCollegeCourseAudioDetailActivity.start(this, musicInfo.get_id(), musicInfo, musicInfos);
    }

    @Override
    public String getMusicName() {
        return musicInfo.getTitle();
    }

    @Override
    public String getMusicName(ParentCollegeCourseListInfo.Lessons lessons) {
        return lessons.getTitle();
    }

    @Override
    public void play(ParentCollegeCourseListInfo.Lessons lessons) {
        musicInfo = lessons;
        // The controller is prepared with the lesson before it starts, and the title is redrawn
        // afterwards because musicInfo has changed.
        AudioController.get().onPrepare(musicInfo);
        AudioController.get().onStart();
        updateTitleView();
    }

    @Override
    public void onReloadLrc() {

    }

    @Override
    public boolean isCurrentMusic(ParentCollegeCourseListInfo.Lessons lessons) {
        // Matches by lesson id, so lessons that only share a title are different tracks.
        return musicInfo.get_id().equals(lessons.get_id());
    }

    @Override
    public void getParentCollegeCourseListSuccess(ParentCollegeCourseListInfo list) {
        // A null result is ignored, which keeps the previous playable list.
        if (null != list) {
            refreshEnablePlayList(list);
        }
    }
}
