/*
 * Plays classical music items on the shared BaseMusicPlayActivity screen. The current track and
 * the playlist come from the AudioController singleton, and each GlobalMusicInfo is wrapped in a
 * CmMediaDetailInfo. updateViews then fills titles, background colour and cover, and leaves the
 * lyric view empty with a label. EventBus messages keep the screen in step with the controller:
 * type 22 reloads the current track and type 23 opens the mobile-data notice. The static start
 * overload that takes an item prepares and starts playback before it opens the screen.
 */
package com.cylebex.enlighten.activity.classical;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.model.CmMediaDetailInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassicalMusicPlayActivity extends BaseMusicPlayActivity<CmMediaDetailInfo> {

  private CmMediaDetailInfo lastShownInfo;
  private MobileFlowNotifyDialog notifyDialog;

  @Override
  protected String getPageName() {
    return null;
  }

  @Override
  public void play(CmMediaDetailInfo musicInfo) {
    // Hands the chosen item and the current list to the controller, starts playback, then
    // refreshes the views, which updateViews skips if that item is already shown.
    AudioController.get().onPrepare(musicInfo, musicInfos);
    AudioController.get().onStart();
    updateViews();
  }

  @Override
  public PlayTypeEnum getTypeEnum() {
    return PlayTypeEnum.CLASSICAL_MUSIC;
  }

  @Override
  protected void goToMusicPage() {
  }

  @Override
  protected String getKey() {
    // Assumes musicInfo and its audio are non-null; the audio id serves as this track's key.
    return this.musicInfo.audio._id;
  }

  @Override
  protected String getMusicName() {
    return this.musicInfo.title;
  }

  @Override
  public void onReloadLrc() {
  }

  @Override
  public boolean isCurrentMusic(CmMediaDetailInfo musicInfo) {
    // Returns false when there is no current item or it has no audio; otherwise it compares audio
    // ids, so the argument's audio must be non-null.
    return this.musicInfo == null ? false : (this.musicInfo.audio == null ? false : this.musicInfo.audio._id.equals(musicInfo.audio._id));
  }

  @Override
  public String getMusicName(CmMediaDetailInfo musicInfo) {
    return musicInfo.title;
  }

  @Override
  protected void initTitleViewAndData() {
    // Registering here lets onMessageEvent receive track-change and mobile-data events on the main
    // thread.
    EventBus.getDefault().register(this);
    // The screen shows whatever the controller is already playing, rather than an item passed in
    // through the intent.
    this.musicInfo = new CmMediaDetailInfo(AudioController.get().getMusicInfo());
    Log.d(TAG, "=musicInfo is =>" + musicInfo);
    musicInfos = new ArrayList<>();
    for (GlobalMusicInfo musicInfo : AudioController.get().getMusicList()) {
      musicInfos.add(new CmMediaDetailInfo(musicInfo));
    }

    // Must exist before any type 23 event arrives, since onMessageEvent calls show on it directly.
    notifyDialog = new MobileFlowNotifyDialog(this);
    updateViews();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    if (event.type == 22) {
      // Re-reads the controller's current track so the screen follows a track switch made by the
      // player.
      musicInfo = new CmMediaDetailInfo(AudioController.get().getMusicInfo());
      updateViews();
      notifyMusicInfo();
    } else if (event.type == 23) {
      // Passes the audio size to the dialog so the notice can refer to the size of the track.
      notifyDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), musicInfo.audio.size);
    }
  }

  private void updateViews() {
    // Uses equals, so a repeat refresh for the same item, for example a type 22 event for the
    // track already shown, leaves the views untouched.
    if (lastShownInfo != null && lastShownInfo.equals(musicInfo)) {
      return;
    }

    tvEnTitle.setVisibility(View.VISIBLE);
    tvZhTitle.setVisibility(View.GONE);
    tvEnTitle.setText(musicInfo.title);
    loadColor(musicInfo.backgroundColor);
    if (!TextUtils.isEmpty(musicInfo.subtitle)) {
      tvZhName.setText(musicInfo.subtitle);
      tvZhName.setVisibility(View.VISIBLE);
    } else {
      tvZhName.setVisibility(View.GONE);
    }
    // Classical items carry no lyrics here, so the lyric view is cleared with an empty string and
    // shown with a no-lyrics label.
    mLrcViewFull.setLabel("暂无歌词");
    mLrcViewFull.loadLrc("");
    loadCover(musicInfo.musicCover, 0, 0);

    // Recorded only after every view is filled, so the equality check above compares against what
    // is actually on screen.
    lastShownInfo = musicInfo;
  }

  public static void start(Context context, CmMediaDetailInfo musicInfo, List<CmMediaDetailInfo> musicInfos) {
    // Playback is prepared and started before the activity opens, so initTitleViewAndData finds
    // this item as the controller's current track.
    AudioController.get().onPrepare(musicInfo, musicInfos);
    AudioController.get().onStart();
    start(context);
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, ClassicalMusicPlayActivity.class);
    // NEW_TASK allows start to be called with a non-activity context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
