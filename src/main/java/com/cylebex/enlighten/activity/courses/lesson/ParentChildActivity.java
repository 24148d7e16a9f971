/*
 * Plays two audio clips for one speak entry received through the intent: an explanation
 * (speakMusic) and the original pronunciation (nativeMusic), both through the shared
 * AudioController. Two controller flags record which clip the controller holds. A click pauses or
 * resumes its clip when that clip is already loaded, and otherwise prepares and starts it. As an
 * AudioControlListener, the screen uses isPlay and setCurPositionTime to switch each button
 * between its animated GIF and its static icon. On creation the entry is inserted into or updated
 * in the SpeakInfo table by its speak text, and finish clears the flags and may release the
 * controller.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.SpeakInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.greendao.DaoSession;
import com.cylebex.enlighten.greendao.SpeakInfoDao;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ToastUtils;

public class ParentChildActivity extends BaseActivity implements AudioController.AudioControlListener {

    @BindView(R.id.ll_content)
    FrameLayout llContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zh_name)
    TextView tvZhName;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.iv_play)
    TextView ivPlay;
    @BindView(R.id.sdv_play)
    SimpleDraweeView sdvPlay;
    @BindView(R.id.sdv_play_origin)
    SimpleDraweeView sdvPlayOrigin;
    @BindView(R.id.ift_play_origin)
    IconFontTextView ivPlayOrigin;
    @BindView(R.id.tv_play_duration)
    TextView tvPlayDuration;
    public SpeakInfo speakInfo;
    public DaoSession daoSession;
    /**
     * Whole seconds parsed from speakInfo.duration in onCreate. It stays 0 when the duration is
     * empty or has no colon.
     */
    public int durationSeconds;
    public int lastPosition = 0;
    /**
     * This becomes true once a position update arrives while one of this screen's clips is
     * flagged, and it tells finish to release the controller.
     */
    public boolean needsRelease = false;

    @Override
    public String getPageName() {
        return "LessonOral";
    }

    @Override
    public void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", speakInfo.speak);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_child);
        ButterKnife.bind(this);

        daoSession = MainApplication.getInstance().getDaoSession();
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        // A missing "parent_child" extra closes the screen before any view or database work.
        speakInfo = (SpeakInfo) getIntent().getSerializableExtra("parent_child");
        if (speakInfo == null) {
            ToastUtils.showErrorShortMessage("数据不存在");
            finish();
            return;
        }
        tvName.setText(speakInfo.speak);
        tvZhName.setText(speakInfo.speakZH);
        sdvImage.setImageURI(speakInfo.paintImg);
        String duration = speakInfo.duration; //duration  =  00:03
        if (duration != null && !TextUtils.isEmpty(duration) && speakInfo.duration.contains(":")) {
            String[] durationString = speakInfo.duration.split(":");
            // Minutes parse as an int and seconds as a double, then the sum is truncated:
            // "01:30.5" gives 60 + 30.5 = 90.5, stored as 90. Only the first two parts are read,
            // and a non-numeric part throws NumberFormatException.
            durationSeconds = (int) (Integer.valueOf(durationString[0]) * 60 + Double.valueOf(durationString[1]));
            tvPlayDuration.setText(durationSeconds + "″");
        }
        // An empty speak text also closes the screen. It is checked after the views are filled but
        // before the database lookup, which is keyed on it.
        if (TextUtils.isEmpty(speakInfo.speak)) {
            ToastUtils.showErrorShortMessage("数据不存在");
            finish();
            return;
        }

        if (daoSession != null && daoSession.getSpeakInfoDao() != null) {
            // unique() returns null when no row has this speak text, and greenDAO throws if more
            // than one row does.
            SpeakInfo speakInfo1 = daoSession.getSpeakInfoDao().queryBuilder().where(SpeakInfoDao.Properties.Speak.eq(speakInfo.speak)).build().unique();
            if (speakInfo1 == null) {
                // For a new entry, the whole object received through the intent is inserted.
                daoSession.getSpeakInfoDao().insertInTx(speakInfo);
            } else {
                // For an existing row, only the two audio fields and their md5 values are
                // refreshed; the other stored columns keep their values.
                speakInfo1.speakMusic = speakInfo.speakMusic;
                speakInfo1.nativeMusic = speakInfo.nativeMusic;
                speakInfo1.md5 = speakInfo.md5;
                speakInfo1.nativeMd5 = speakInfo.nativeMd5;
                daoSession.getSpeakInfoDao().updateInTx(speakInfo1);
            }
        }

        // If the controller reports isOutParentChild, whatever it holds is released before this
        // screen starts using it.
        if (AudioController.get().isOutParentChild()) {
            AudioController.get().release();
        }
        // All notifications shown through Notifier are cancelled on entry.
        Notifier.get().cancelAll();
        AudioController.get().addAudioControlListener(this); //在finish中解注册
    }

    @Override
    public void finish() {
        Log.d("FloatView", "onParentChildActivity finished ===============");
        // All three controller flags are cleared before the optional release, so the controller no
        // longer reports either clip as loaded.
        AudioController.get().savePlayParentChild(false);
        AudioController.get().savePlayParentChildOrigin(false);
        AudioController.get().setOutParentChild(false);
        // Release happens only if a position update was seen for one of this screen's clips.
        // Otherwise the controller is left as it is.
        if (needsRelease) {
            AudioController.get().release();
        }
        AudioController.get().removeAudioControlListener(this);
        super.finish();
    }

    @Override
    public void onStop() {
        Log.d("FloatView", "onParentChildActivity onStop ===============");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.d("FloatView", "onParentChildActivity onDestroy ===============");
        // The listener is also removed here, which covers destruction without finish, such as a
        // configuration change.
        AudioController.get().removeAudioControlListener(this);
        super.onDestroy();
    }

    /**
     * 播放原语
     */
    @OnClick(R.id.rl_play_origin)
    public void playOrigin() {
        // Starting or toggling the original resets the explanation button to its static icon.
        sdvPlay.setVisibility(View.GONE);
        ivPlay.setVisibility(View.VISIBLE);

        tvPlayDuration.setText(durationSeconds + "″");
        // The origin flag means the controller already holds the original clip, so the click only
        // pauses or resumes it.
        if (AudioController.get().getIsPlayParentChildOrigin()) {
            if (!AudioController.get().isPause()) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickPausePronunciation", "LessonName", speakInfo.speak);
                AudioController.get().onPause();
                sdvPlayOrigin.setVisibility(View.GONE);
                ivPlayOrigin.setVisibility(View.VISIBLE);
            } else {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayPronunciation", "LessonName", speakInfo.speak);
                // When paused, onPlayPause is called and the GIF is shown again.
                AudioController.get().onPlayPause();
                sdvPlayOrigin.setVisibility(View.VISIBLE);
                ivPlayOrigin.setVisibility(View.GONE);
            }
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayPronunciation", "LessonName", speakInfo.speak);
            // The flags are set before onPrepare, so listener callbacks fired by the new clip see
            // it as the original.
            AudioController.get().savePlayParentChild(false);
            AudioController.get().savePlayParentChildOrigin(true);
            FrescoUtils.loadGif("asset:///sound.gif", sdvPlayOrigin);
            // The clip is nativeMusic, prepared with the speak music directory and the three
            // middle arguments left null.
            AudioController.get().onPrepare(speakInfo.nativeMusic, null, null, null, FileUtils.getSpeakMusicDir());
            AudioController.get().onStart();
        }
    }

    /**
     * 播放讲解
     */
    @OnClick(R.id.iv_sound)
    public void play() {
        // Mirrors playOrigin for speakMusic: the original button is reset first, and the
        // explanation flag decides between a toggle and a fresh prepare.
        sdvPlayOrigin.setVisibility(View.GONE);
        ivPlayOrigin.setVisibility(View.VISIBLE);
        if (AudioController.get().getIsPlayParentChild()) {
            if (!AudioController.get().isPause()) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickPauseExplanation", "LessonName", speakInfo.speak);
                AudioController.get().onPause();
                sdvPlay.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
            } else {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayExplanation", "LessonName", speakInfo.speak);
                AudioController.get().onPlayPause();
                sdvPlay.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
            }
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayExplanation", "LessonName", speakInfo.speak);
            // The explanation flag is set and the origin flag cleared before prepare, so this
            // screen never sets both flags at once.
            AudioController.get().savePlayParentChild(true);
            AudioController.get().savePlayParentChildOrigin(false);
            FrescoUtils.loadGif("asset:///icon_wave.gif", sdvPlay);
            AudioController.get().onPrepare(speakInfo.speakMusic, null, null, null, FileUtils.getSpeakMusicDir());
            AudioController.get().onStart();
        }
    }

    @Override
    public void isPlay(PlayTypeEnum playTypeEnum, String musicId, boolean ispause) {

        // Buttons are updated per clip only when the controller holds one of this screen's clips.
        // Otherwise both buttons are reset to their static icons.
        if (AudioController.get().getIsPlayParentChild() || AudioController.get().getIsPlayParentChildOrigin()) {
            // With ispause false, the active clip's GIF is hidden and its icon is shown. With
            // ispause true, nothing changes here.
            if (!ispause) {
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
        }
    }

    /**
     * The remaining listener callbacks are empty; only isPlay and setCurPositionTime affect this
     * screen.
     */
    @Override
    public void onCountOver5Millis() {

    }

    @Override
    public void setDurationTime(PlayTypeEnum playTypeEnum, String s, long l) {

    }

    @Override
    public void setCurPositionTime(PlayTypeEnum playTypeEnum, String s, long l, boolean ispause, boolean total) {
        if (AudioController.get().getIsPlayParentChild() || AudioController.get().getIsPlayParentChildOrigin()) {
            // Marks that one of this screen's clips has been playing, so finish will release the
            // controller.
            needsRelease = true;
            if (AudioController.get().getIsPlayParentChild()) {
                // The label shows the position in whole seconds only for the explanation clip: l =
                // 3500 gives "3″". For the original, it keeps the durationSeconds set by
                // playOrigin.
                tvPlayDuration.setText(l / 1000 + "″");
            }
            // ispause false shows both static icons. ispause true shows the GIF of whichever clip
            // is flagged, checking the explanation first.
            if (!ispause) {
                sdvPlay.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
                sdvPlayOrigin.setVisibility(View.GONE);
                ivPlayOrigin.setVisibility(View.VISIBLE);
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
        }
    }

    @Override
    public void setCurTimeString(PlayTypeEnum playTypeEnum, String s, String s1) {

    }

    @Override
    public void setUITime(PlayTypeEnum playTypeEnum, String s, String s1) {

    }

    @Override
    public void onChange(PlayTypeEnum playTypeEnum, String s, int i) {

    }

    @Override
    public void onTimer(String s) {

    }

    @Override
    public void onClockCompleted() {

    }
}
