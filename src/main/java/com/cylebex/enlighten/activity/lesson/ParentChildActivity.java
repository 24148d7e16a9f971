/*
 * Shows one spoken item from a SpeakInfo passed in the "parent_child" extra. Two buttons play
 * speakMusic and nativeMusic through the shared AudioController, and the controller's two
 * parent-child flags record which clip is active. Each button pauses or resumes when its own flag
 * is set, or starts its clip fresh otherwise. As an AudioControlListener, the page switches
 * between animated GIFs and static icons from playback callbacks. finish clears the flags, removes
 * the listener and releases the player if anything played.
 */
package com.cylebex.enlighten.activity.lesson;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.greendao.DaoSession;
import com.cylebex.enlighten.greendao.SpeakInfoDao;
import com.cylebex.enlighten.model.SpeakInfo;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;

public class ParentChildActivity extends BaseActivity implements AudioController.AudioControlListener {

    @BindView(R.id.ll_content) FrameLayout llContent;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_zh_name) TextView tvZhName;
    @BindView(R.id.sdv_image) SimpleDraweeView sdvImage;
    @BindView(R.id.iv_play) TextView ivPlay;
    @BindView(R.id.sdv_play) SimpleDraweeView sdvPlay;
    @BindView(R.id.sdv_play_origin) SimpleDraweeView sdvPlayOrigin;
    @BindView(R.id.ift_play_origin) IconFontTextView ivPlayOrigin;
    @BindView(R.id.tv_play_duration) TextView tvPlayDuration;

    private SpeakInfo speakInfo;
    private DaoSession daoSession;
    private int retryCount = 0;

    /**
     * Total clip length in whole seconds parsed from speakInfo.duration; it stays 0 when the
     * duration is missing or has no colon.
     */
    private int durationSeconds;
    /**
     * Set by setCurPositionTime once a position update arrives while a parent-child clip is
     * active; finish releases the player only when this is true.
     */
    private boolean hasPlayedAudio = false;

    @Override
    protected String getPageName() {
        return "LessonOral";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_child);
        ButterKnife.bind(this);
        daoSession = MainApplication.getInstance().getDaoSession();
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);

        // A missing extra ends the page at once, and the return keeps the rest of onCreate from
        // using a null speakInfo.
        speakInfo = (SpeakInfo) getIntent().getSerializableExtra("parent_child");
        if (speakInfo == null) {
            ToastUtils.showErrorShortMessage("数据不存在");
            finish();
            return;
        }

        tvName.setText(speakInfo.speak);
        tvZhName.setText(speakInfo.speakZH);
        sdvImage.setImageURI(speakInfo.paintImg);

        // duration is "minutes:seconds"
        if (speakInfo.duration != null && !TextUtils.isEmpty(speakInfo.duration) && speakInfo.duration.contains(":")) {
            String[] parts = speakInfo.duration.split(":");
            // Minutes are parsed as an integer and seconds as a double, then the total is
            // truncated: "1:30.5" gives 60 + 30.5 = 90.5, shown as 90″. Both parts must be
            // numeric.
            durationSeconds = (int) (Integer.valueOf(parts[0]) * 60 + Double.valueOf(parts[1]));
            tvPlayDuration.setText(durationSeconds + "″");
        }

        // Checked before the database write because speak is the lookup key for the
        // insert-or-update below.
        if (TextUtils.isEmpty(speakInfo.speak)) {
            ToastUtils.showErrorShortMessage("数据不存在");
            finish();
            return;
        }

        if (daoSession != null && daoSession.getSpeakInfoDao() != null) {
            // Looks up by speak text, and unique() expects at most one matching row. A new item is
            // inserted. An existing row keeps its other fields and only has speakMusic,
            // nativeMusic, md5 and nativeMd5 refreshed from the extra.
            SpeakInfo queryBean = daoSession.getSpeakInfoDao().queryBuilder().where(SpeakInfoDao.Properties.Speak.eq(speakInfo.speak)).build().unique();
            if (queryBean == null) {
                daoSession.getSpeakInfoDao().insertInTx(speakInfo);
            } else {
                queryBean.speakMusic = speakInfo.speakMusic;
                queryBean.nativeMusic = speakInfo.nativeMusic;
                queryBean.md5 = speakInfo.md5;
                queryBean.nativeMd5 = speakInfo.nativeMd5;
                daoSession.getSpeakInfoDao().updateInTx(queryBean);
            }
        }

        // When the controller's isOutParentChild flag is set, its player is released first.
        // Notifications are then cleared and this page is added as a listener so playback
        // callbacks reach it.
        if (AudioController.get().isOutParentChild()) {
            AudioController.get().release();
        }
        Notifier.get().cancelAll();
        AudioController.get().addAudioControlListener(this);
    }

    @Override
    protected void pageViewDataBury() {
        // Records the page view together with the item's speak text as the lesson name.
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", speakInfo.speak);
    }

    @OnClick(R.id.iv_sound)
    public void play() {
        sdvPlayOrigin.setVisibility(View.GONE);
        ivPlayOrigin.setVisibility(View.VISIBLE);
        if (AudioController.get().getIsPlayParentChild()) {
            if (!AudioController.get().isPause()) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickPauseExplanation",
                        "LessonName", speakInfo.speak);
                AudioController.get().onPause();
                sdvPlay.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
            } else {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayExplanation",
                        "LessonName", speakInfo.speak);
                AudioController.get().onPlayPause();
                sdvPlay.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
            }
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayExplanation",
                    "LessonName", speakInfo.speak);
            // Flags are set before onPrepare so that listener callbacks during preparation already
            // see which clip is active.
            AudioController.get().savePlayParentChild(true);
            AudioController.get().savePlayParentChildOrigin(false);
            FrescoUtils.loadGif("asset:///icon_wave.gif", sdvPlay);
            AudioController.get().onPrepare(speakInfo.speakMusic, null, null, null, FileUtils.getSpeakMusicDir());
            AudioController.get().onStart();
        }
    }

    @OnClick(R.id.rl_play_origin)
    public void playOrigin() {
        sdvPlay.setVisibility(View.GONE);
        ivPlay.setVisibility(View.VISIBLE);
        // Resets the label to the full clip length, because setCurPositionTime overwrites it with
        // the explanation clip's position while that clip plays.
        tvPlayDuration.setText(durationSeconds + "″");
        // Mirrors play() with the roles swapped: the origin flag decides between toggling and a
        // fresh start, and a fresh start plays nativeMusic.
        if (AudioController.get().getIsPlayParentChildOrigin()) {
            if (!AudioController.get().isPause()) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickPausePronunciation",
                        "LessonName", speakInfo.speak);
                AudioController.get().onPause();
                sdvPlayOrigin.setVisibility(View.GONE);
                ivPlayOrigin.setVisibility(View.VISIBLE);
            } else {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayPronunciation",
                        "LessonName", speakInfo.speak);
                AudioController.get().onPlayPause();
                sdvPlayOrigin.setVisibility(View.VISIBLE);
                ivPlayOrigin.setVisibility(View.GONE);
            }
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayPronunciation",
                    "LessonName", speakInfo.speak);
            AudioController.get().savePlayParentChild(false);
            AudioController.get().savePlayParentChildOrigin(true);
            FrescoUtils.loadGif("asset:///sound.gif", sdvPlayOrigin);
            AudioController.get().onPrepare(speakInfo.nativeMusic, null, null, null, FileUtils.getSpeakMusicDir());
            AudioController.get().onStart();
        }
    }

    @Override
    public void finish() {
        Log.d("FloatView", "onParentChildActivity finished ===============");
        // Both flags are cleared here, so any later callback takes the branch that shows both
        // static icons.
        AudioController.get().savePlayParentChild(false);
        AudioController.get().savePlayParentChildOrigin(false);
        AudioController.get().setOutParentChild(false);
        // The player is released only when a clip produced a position update; if nothing played,
        // the controller is left as it was.
        if (hasPlayedAudio) {
            AudioController.get().release();
        }
        // The listener is removed in finish rather than onDestroy, so callbacks stop reaching this
        // page's views as soon as it closes.
        AudioController.get().removeAudioControlListener(this);
        super.finish();
    }

    @Override
    protected void onStop() {
        Log.d("FloatView", "onParentChildActivity onStop ===============");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d("FloatView", "onParentChildActivity onDestroy ===============");
        super.onDestroy();
    }


    @Override
    public void onChange(PlayTypeEnum playTypeEnum, String musicNmae, int position) {

    }

    @Override
    public void isPlay(PlayTypeEnum playTypeEnum, String musicNmae, boolean isPlaying) {
        // With a clip active, only a stop or pause needs handling here, and only that clip's
        // button reverts to its icon; with neither flag set, both buttons revert.
        if (AudioController.get().getIsPlayParentChild() || AudioController.get().getIsPlayParentChildOrigin()) {
            if (!isPlaying) {
                if (AudioController.get().getIsPlayParentChild()) {
                    sdvPlay.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.VISIBLE);
                } else if (AudioController.get().getIsPlayParentChildOrigin()) {
                    sdvPlayOrigin.setVisibility(View.GONE);
                    ivPlayOrigin.setVisibility(View.VISIBLE);
                }
            }
        } else {
            sdvPlay.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
            sdvPlayOrigin.setVisibility(View.GONE);
            ivPlayOrigin.setVisibility(View.VISIBLE);
            //并且gif消失
        }
    }

    /**
     * The duration and time-string callbacks are not used; the label is driven by position updates
     * instead.
     */
    @Override
    public void setDurationTime(PlayTypeEnum playTypeEnum, String musicNmae, long duration) {

    }

    @Override
    public void setDurationTimeString(PlayTypeEnum playTypeEnum, String musicNmae, String durationString) {

    }

    @Override
    public void setCurPositionTime(PlayTypeEnum playTypeEnum, String musicNmae, long positionMs, boolean isPlaying, boolean isFiredByUser) {
        // Only the explanation clip updates the seconds label, so 2500 ms shows 2″. When playback
        // is not running, sdvPlay is hidden whichever clip is active; while playing, the active
        // clip's GIF is shown.
        if (AudioController.get().getIsPlayParentChild() || AudioController.get().getIsPlayParentChildOrigin()) {
            hasPlayedAudio = true;
            if (AudioController.get().getIsPlayParentChild()) {
                tvPlayDuration.setText(positionMs / 1000 + "″");
            }
            if (!isPlaying) {
                sdvPlay.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
            } else {
                if (AudioController.get().getIsPlayParentChild()) {
                    sdvPlay.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                } else if (AudioController.get().getIsPlayParentChildOrigin()) {
                    sdvPlayOrigin.setVisibility(View.VISIBLE);
                    ivPlayOrigin.setVisibility(View.GONE);
                }
            }
        } else {
            sdvPlay.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
            sdvPlayOrigin.setVisibility(View.GONE);
            ivPlayOrigin.setVisibility(View.VISIBLE);
            //并且gif消失
        }
    }

    @Override
    public void setCurTimeString(PlayTypeEnum playTypeEnum, String musicNmae, String curTimeString) {

    }

    @Override
    public void setUITime(PlayTypeEnum playTypeEnum, String musicNmae, String time) {

    }

    @Override
    public void onCountOver5Millis() {

    }

    @Override
    public void onTimer(String musicNmae) {

    }

    @Override
    public void onClockCompleted() {

    }
}
