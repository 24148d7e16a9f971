/*
 * Shows the parent-college track that the shared AudioController is currently playing. It rebuilds
 * musicInfo and the list from the controller's global data when it starts, when it restarts after
 * being stopped, and when event type 22 arrives. refreshCover redraws the titles and cover only
 * when the shown lesson changes. In onResume it requests the course list for the product id that
 * the detail page saved. The success callback then rebuilds the playable list from every lesson
 * that is bought or free and passes it to the base class. EventBus registration follows the
 * visible lifetime: it is dropped in onStop and restored in onRestart.
 */
package com.cylebex.enlighten.activity.music;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.exoplayer2.MusicConvertUtils;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.ParentCollegeCourseListInfo;
import com.cylebex.enlighten.mvp.contract.ParentCollegeCourseListContract;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeCourseListPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 正在播放音乐的activity
 */
public class ParentCollegeMusicPlayActivity extends BaseMusicPlayActivity<ParentCollegeCourseListInfo.Lessons> implements ParentCollegeCourseListContract.View {

    /**
     * Created in initTitleViewAndData and shown when event type 23 arrives.
     */
    private MobileFlowNotifyDialog mobileFlowDialog;
    /**
     * The lesson whose cover and title are on screen, which lets refreshCover skip redundant
     * redraws.
     */
    private ParentCollegeCourseListInfo.Lessons shownLesson;
    @Inject
    ParentCollegeCourseListPresenter presenter;

    @Override
    public void play(ParentCollegeCourseListInfo.Lessons musicInfo) {
        this.musicInfo = musicInfo;
        // Prepares the controller with this single lesson only, not with a list.
        AudioController.get().onPrepare(musicInfo);
        AudioController.get().onStart();
        refreshCover();
    }

    @Override
    public void onReloadLrc() {

    }

    @Override
    protected void initTitleViewAndData() {
        // Injection must run before attachView, which uses the presenter field.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        EventBus.getDefault().register(this);
        // Wraps the controller's current track and list as lesson objects, so the base class's
        // list and current item start in line with what is playing.
        musicInfo = new ParentCollegeCourseListInfo.Lessons(AudioController.get().getMusicInfo());
        musicInfos = new ArrayList<>();
        for (GlobalMusicInfo global : AudioController.get().getMusicList()) {
            musicInfos.add(new ParentCollegeCourseListInfo.Lessons(global));
        }
        mobileFlowDialog = new MobileFlowNotifyDialog(this);
        refreshCover();
    }

    private void refreshCover() {
        // Returns early when equals reports that the lesson on screen is the same one, so repeated
        // events do not reload the cover.
        if (null != shownLesson && shownLesson.equals(musicInfo)) {
            return;
        }
        tvEnTitle.setVisibility(View.GONE);
        tvZhTitle.setVisibility(View.VISIBLE);
        tvZhTitle.setText(musicInfo.getTitle());
        // The cover is square and as wide as the screen minus 48 dp. For example, on a screen 1080
        // px wide at density 3, 48 dp is 144 px, so the cover is 936 by 936 px.
        int screenWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(48.0f);
        loadCover(musicInfo.getCover(), screenWidth, screenWidth);

        tvZhName.setText("父母学院");
        shownLesson = musicInfo;
    }

    @Override
    public PlayTypeEnum getTypeEnum() {
        return PlayTypeEnum.PARENT_COLLEGE;
    }

    @Override
    protected String getPageName() {
        return "ParentCollegeMusicPlayActivity";
    }

    @Override
    protected String getKey() {
        return musicInfo.get_id();
    }

    @Override
    protected String getMusicName() {
        return musicInfo.getTitle();
    }

    @Override
    protected void goToMusicPage() {
        // Opens the detail page with the current lesson and the current list.
        ParentCollegeCourseAudioDetailActivity.start(ParentCollegeMusicPlayActivity.this,
                musicInfo.get_id(), musicInfo, musicInfos);
    }

    /**
     * Matches by lesson id, so lessons that only share a title are different tracks.
     */
    @Override
    public boolean isCurrentMusic(ParentCollegeCourseListInfo.Lessons lessons) {
        return musicInfo.get_id().equals(lessons.get_id());
    }

    @Override
    public String getMusicName(ParentCollegeCourseListInfo.Lessons music) {
        return music.getTitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 22 resyncs the screen with the controller's current track. Type 23 shows the mobile
        // data dialog with the buffering size carried by the event.
        if (event.type == 22) {
            musicInfo = new ParentCollegeCourseListInfo.Lessons(AudioController.get().getMusicInfo());
            refreshCover();
            notifyMusicInfo();
        } else if (event.type == 23) {
            mobileFlowDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ParentCollegeMusicPlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {

        // Checked before unregistering so the call is harmless if registration was already
        // dropped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }


    @Override
    protected void onRestart() {
        // Registration is restored before the resync below, so events from then on reach this
        // screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.onRestart();
        // Track changes while stopped were not delivered, so resync with the controller.
        musicInfo = new ParentCollegeCourseListInfo.Lessons(AudioController.get().getMusicInfo());
        refreshCover();
        notifyMusicInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The product id is the one the detail page saved in playMusic, so the list follows the
        // product that was last played from there.
        presenter.getParentCollegeCourseList(Preferences.getParentCollegeProductId());

    }

    @Override
    public void getParentCollegeCourseListSuccess(ParentCollegeCourseListInfo result) {
        if (result == null) {
            return;
        }
        showCourseList(result);
    }

    private void showCourseList(ParentCollegeCourseListInfo parentCollegeAudioDetailInfo) {
        // An empty theme list returns before anything is cleared, so the previous list stays in
        // place.
        if (parentCollegeAudioDetailInfo == null || parentCollegeAudioDetailInfo.getThemes().size()<=0) {
            return;
        }
        clearOrInit();
        musicInfos.clear();
        for (ParentCollegeCourseListInfo.Themes theme : parentCollegeAudioDetailInfo.getThemes()) {
            for (ParentCollegeCourseListInfo.Lessons lessonsBean : theme.getLessons()) {
                // A lesson is playable when the whole product is bought or when its isFree value
                // is not zero. Each playable lesson is added both as a lesson and in its global
                // music form.
                if (parentCollegeAudioDetailInfo.getBought()|| (lessonsBean.getIsFree()!=0)) {
                    enablePlayMusicList.add(lessonsBean);
                    GlobalMusicInfo globalMusicInfo = MusicConvertUtils.convert(lessonsBean);
                    enablePlayMusicInfo.add(globalMusicInfo);
                }
            }
        }
        // Hands the rebuilt playable lists to the base class once all themes have been walked.
        refreshGlobalMusicList();
    }
}
