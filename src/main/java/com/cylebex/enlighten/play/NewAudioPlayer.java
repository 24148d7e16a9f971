/*
 * Wraps a single MediaPlayer in a process-wide singleton that tracks its own state as an int (0
 * idle, 1 preparing, 2 playing, 3 paused) and sends progress, buffering, start, pause and next
 * events to registered listeners. init must run before any playback method, because it creates the
 * player, the main-thread handler, the focus manager and the noisy-audio receiver that those
 * methods use. playMusic picks a source and prepares it asynchronously, and its prepared callback
 * starts playback. The start, pause, stop and seek methods keep audio focus, the noisy receiver,
 * the media session, EventBus messages and the notification in step with the state. When a track
 * finishes, the player stops (parent-class modes), lets listeners advance, or, with no listeners,
 * asks AudioPlayerHelper for the next item of the saved global play type.
 */
package com.cylebex.enlighten.play;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cylebex.enlighten.interfaces.OnNewPlayListener;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.bean.ParentClassDetailInfo;
import com.cylebex.enlighten.bean.StoreMusicInfo;
import com.cylebex.enlighten.bean.TeachInfo;
import com.cylebex.enlighten.receiver.NoisyAudioStreamReceiver;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.Preferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewAudioPlayer  {
    private Context context;
    private AudioFocusManager audioFocusManager;
    private MediaPlayer mediaPlayer;
    private Handler handler;
    private NoisyAudioStreamReceiver noisyReceiver;
    private IntentFilter noisyFilter;

    /**
     * Callbacks run in registration order; addOnPlayEventListener keeps duplicates out.
     */
    private List<OnPlayerEventListener> listeners = new ArrayList<>();

    /**
     * 0 idle, 1 preparing, 2 playing, 3 paused; the is* methods read it, and only methods of this
     * class change it.
     */
    private int playState = 0;
    // 是否播放当前歌曲
    private boolean playCurrent = false;

    /**
     * Private so that the only instance is the one SingletonHolder creates.
     */
    private NewAudioPlayer() {
    }

    /**
     * Publishes the current position to every listener, but only in state 2, so a tick while
     * paused just reschedules itself. pausePlayer removes it; seekTo, startPlayer and the prepared
     * callback post it again.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                for (OnPlayerEventListener listener : listeners) {
                    listener.onPublish(mediaPlayer.getCurrentPosition());
                }
            }
            // Reposted unconditionally, so the 300 ms loop keeps running until removeCallbacks
            // stops it.
            handler.postDelayed(this, 300);
        }
    };

    /**
     * Holder idiom: the JVM loads SingletonHolder once, on the first call, so the instance is
     * created lazily and exactly once.
     */
    public static NewAudioPlayer get() {
        return SingletonHolder.instance;
    }

    /**
     * Seeks without posting event 13.
     */
    public void seekTo(int position) {
        seekTo(position, false);
    }

    /**
     * Acts only when playing or paused, and leaves the player started in state 2, so seeking while
     * paused also resumes playback, once audio focus is granted again; if it is refused, the
     * player stays paused at the new position. A global play type of -1 skips the notification
     * refresh.
     */
    public void seekTo(int position, boolean isTodayIntroduction) {
        // Idle and preparing calls are ignored, because there is no prepared stream to seek in
        // yet.
        if (isPlaying() || isPausing()) {
            mediaPlayer.seekTo(position);
            MediaSessionManager.get().updatePlaybackState();
            for (OnPlayerEventListener listener : listeners) {
                // Listeners get the target position at once instead of waiting up to 300 ms for
                // the next tick.
                listener.onPublish(position);
            }
            // Pausing gave up audio focus, so a paused player resumes only with focus granted.
            boolean resuming = isPausing();
            if (resuming && !audioFocusManager.requestAudioFocus()) {
                return;
            }
            playState = 2;
            mediaPlayer.start();
            handler.post(progressRunnable);
            MediaSessionManager.get().updatePlaybackState();
            context.registerReceiver(noisyReceiver, noisyFilter);
            if (isTodayIntroduction) {
                EventBus.getDefault().post(new MessageEvent(13));
            }
            // onPlayerStart fires only on a paused-to-playing change, so seeking during playback
            // does not report a new start.
            if (resuming) {
                for (OnPlayerEventListener listener : listeners) {
                    listener.onPlayerStart();
                }
            }

            int globalMusicPlayType = Preferences.getGlobalMusicPlayType();
            if (globalMusicPlayType == -1) return;
            // Each play type rebuilds a bean from the saved name or id so that Notifier can show
            // that item as playing; FREE_MUSIC and MUSIC_INFO both use MusicInfo with the same
            // saved name.
            switch (GlobalPlayTypeEnum.valueOf(globalMusicPlayType)) {
                case FREE_MUSIC:
                    Notifier.get().showPlay(new MusicInfo(Preferences.getMusicInfoName()), true);
                    break;
                case CHILD_MUSIC_INFO:
                    Notifier.get().showPlay(new ChildMusicInfo(Preferences.getChildMusicName()), true);
                    break;
                case TEACH_INFO:
                    Notifier.get().showPlay(new TeachInfo(Preferences.getTeachMusicPlayName()), true);
                    break;
                case PARENT_CLASS_DETAIL_INFO:
                    Notifier.get().showPlay(new ParentClassDetailInfo(Preferences.getParentRadioId()), true);
                    break;
                case MUSIC_INFO:
                    Notifier.get().showPlay(new MusicInfo(Preferences.getMusicInfoName()), true);
                    break;
                case STORY_MUSIC_INFO:
                    Notifier.get().showPlay(new StoreMusicInfo(Preferences.getStoryMusicInfoId()), true);
                    break;
            }

        }
    }

    public boolean isPlayCurrent() {
        return playCurrent;
    }

    public void init(Context context) {
        // The application context is kept so that receiver registration is not tied to an activity
        // passed in; the focus manager still gets the context as given.
        this.context = context.getApplicationContext();
        audioFocusManager = new AudioFocusManager(context);
        mediaPlayer = new MediaPlayer();
        // Bound to the main looper, so progress callbacks reach listeners on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        noisyReceiver = new NoisyAudioStreamReceiver();
        // Matches the broadcast sent when audio output is about to become noisy, for example when
        // headphones are unplugged; the receiver is registered while playing and unregistered on
        // pause.
        noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // In parent-class modes a finished track never advances. The player is stopped and event
        // 19 or 20 is posted instead, here when listeners are registered and in the no-listener
        // branch below otherwise.
        mediaPlayer.setOnCompletionListener(mp -> {
            // Kept for the no-listener branch below, since playCurrent is cleared before it.
            boolean stopAfterCurrent = playCurrent;
            // Parent-class flags win over listeners; when both flags are false, control passes to
            // the else branch and the listeners decide what plays next.
            if (listeners != null && listeners.size() > 0 && (Preferences.getIsPlayParentChild() || Preferences.getIsPlayParentChildOrigin())) {
                //家长课堂列表播放播放完了一条也不切换歌曲
                if (Preferences.getIsPlayParentChild()) {
                    stopPlayer();
                    EventBus.getDefault().post(new MessageEvent(19));
                } else if (Preferences.getIsPlayParentChildOrigin()) {
                    stopPlayer();
                    EventBus.getDefault().post(new MessageEvent(20));
                }
            } else {
                // For each listener, a new Handler on the calling thread's looper schedules next()
                // after 1 s. When playCurrent is set, the first pass also rewinds to 0, sends the
                // stop command to PlayService and clears the flag, and next() is still scheduled.
                for (OnPlayerEventListener listener : listeners) {
                    if (playCurrent) {
                        Log.d("===", "play stop");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // API 26 and later can seek to the closest sync frame; older releases
                            // only have the one-argument seek.
                            mediaPlayer.seekTo(0, MediaPlayer.SEEK_CLOSEST_SYNC);
                        } else {
                            mediaPlayer.seekTo(0);
                        }
                        PlayService.startCommand(context.getApplicationContext(), "me.wcy.music.ACTION_STOP");
                        playCurrent = false;
                    }
                    Log.d("=====", " next music");
                    new Handler().postDelayed(() -> {

                        listener.next();

                    }, 1000);


                }
            }
            // Reached with playCurrent still set only when no listener ran above, that is, with no
            // listeners or in a parent-class mode.
            if (playCurrent) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(0, MediaPlayer.SEEK_CLOSEST_SYNC);
                } else {
                    mediaPlayer.seekTo(0);
                }
                PlayService.startCommand(context.getApplicationContext(), "me.wcy.music.ACTION_STOP");
                playCurrent = false;
            }
            // With no listeners, advancing happens here instead, based on the saved global play
            // type.
            if (listeners == null || listeners.size() == 0) {
                Log.d("listener is null", "play next" + Preferences.getIsPlayParentChild());
                if (Preferences.getIsPlayParentChild() || Preferences.getIsPlayParentChildOrigin()) {
                    //家长课堂列表播放播放完了一条也不切换歌曲
                    if (Preferences.getIsPlayParentChild()) {
                        stopPlayer();
                        EventBus.getDefault().post(new MessageEvent(19));
                    } else if (Preferences.getIsPlayParentChildOrigin()) {
                        stopPlayer();
                        EventBus.getDefault().post(new MessageEvent(20));
                    }
                } else {
                    int globalMusicPlayType = Preferences.getGlobalMusicPlayType();
                    if (globalMusicPlayType != -1) {
                        // If play-current was requested, the finished item stays loaded and
                        // nothing new is started.
                        if (!stopAfterCurrent) {
                            // Each case calls the AudioPlayerHelper next method for its type with
                            // the same arguments; FREE_MUSIC and MUSIC_INFO share
                            // playMusicInfoNext.
                            switch (GlobalPlayTypeEnum.valueOf(globalMusicPlayType)) {
                                case FREE_MUSIC:
                                    AudioPlayerHelper.get().playMusicInfoNext(true, false);
                                    break;
                                case CHILD_MUSIC_INFO:
                                    AudioPlayerHelper.get().playChildMusicNext(true, false);
                                    break;
                                case TEACH_INFO:
                                    AudioPlayerHelper.get().playTeachInfoNext(true, false);
                                    break;
                                case PARENT_CLASS_DETAIL_INFO:
                                    AudioPlayerHelper.get().playParentClassNext(true, false);
                                    break;
                                case MUSIC_INFO:
                                    AudioPlayerHelper.get().playMusicInfoNext(true, false);
                                    break;
                                case STORY_MUSIC_INFO:
                                    AudioPlayerHelper.get().playStoryMusicInfoNext(true, false);
                                    break;
                            }
                        }
                    }

                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            // Both the percent and the current position are saved inside the loop, once per
            // listener, so with no listeners nothing is saved to Preferences.
            for (OnPlayerEventListener listener : listeners) {
                listener.onBufferingUpdate(percent);
                Preferences.savePlayCurrentPosition(mediaPlayer.getCurrentPosition());
                Preferences.savePlayPercent(percent);
            }
        });
    }

    /**
     * When true, the next completion rewinds to 0 and sends the stop command through PlayService,
     * and the no-listener path then skips advancing. The completion handler clears the flag after
     * one track.
     */
    public void setPlayCurrent(boolean playCurrent) {
        this.playCurrent = playCurrent;
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        // contains uses equals, so registering the same listener twice leaves one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }


    /**
     * Acts on the state: preparing is cancelled by stopping, playing pauses and gives up focus,
     * paused resumes, and idle asks newPlayListener to start something. A null listener makes the
     * idle case a no-op.
     */
    public void playPause(OnNewPlayListener newPlayListener) {
        if (isPreparing()) {
            stopPlayer();
        } else if (isPlaying()) {
            pausePlayer(true);
        } else if (isPausing()) {
            startPlayer();
        } else {
            if (newPlayListener != null) {
                newPlayListener.play();
            }
        }
    }


    /**
     * With isMusicPlaying false, a paused player is treated like idle, so newPlayListener is asked
     * to play, and a playing player is left as it is; preparing is stopped either way.
     */
    public void playPause(boolean isMusicPlaying, OnNewPlayListener newPlayListener) {
        if (isPreparing()) {
            stopPlayer();
        } else if (isPlaying()) {
            if (isMusicPlaying) pausePlayer(true);
        } else if (isPausing()) {
            if (isMusicPlaying) startPlayer();
            else {
                if (newPlayListener != null) {
                    newPlayListener.play();
                }
            }
        } else {
            if (newPlayListener != null) {
                newPlayListener.play();
            }
        }
    }


    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Replaces the player without changing playState and without the completion and buffering
     * listeners that init attached to the previous one.
     */
    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void startPlayer() {
        // Only a preparing or paused player is started; every other state returns before focus is
        // requested.
        if (!isPreparing() && !isPausing()) {
            return;
        }
        // When focus is refused, nothing starts, but the notification update below still runs and
        // shows the item as playing.
        if (audioFocusManager.requestAudioFocus()) {
            mediaPlayer.start();
            playState = 2;
            handler.post(progressRunnable);
            MediaSessionManager.get().updatePlaybackState();
            context.registerReceiver(noisyReceiver, noisyFilter);
            // Unlike seekTo, this always posts event 13.
            EventBus.getDefault().post(new MessageEvent(13));
            for (OnPlayerEventListener listener : listeners) {
                listener.onPlayerStart();
            }
        }
        int globalMusicPlayType = Preferences.getGlobalMusicPlayType();
        if (globalMusicPlayType == -1) return;
        // Same per-type notification as in seekTo, shown as playing.
        switch (GlobalPlayTypeEnum.valueOf(globalMusicPlayType)) {
            case FREE_MUSIC:
                Notifier.get().showPlay(new MusicInfo(Preferences.getMusicInfoName()), true);
                break;
            case CHILD_MUSIC_INFO:
                Notifier.get().showPlay(new ChildMusicInfo(Preferences.getChildMusicName()), true);
                break;
            case TEACH_INFO:
                Notifier.get().showPlay(new TeachInfo(Preferences.getTeachMusicPlayName()), true);
                break;
            case PARENT_CLASS_DETAIL_INFO:
                Notifier.get().showPlay(new ParentClassDetailInfo(Preferences.getParentRadioId()), true);
                break;
            case MUSIC_INFO:
                Notifier.get().showPlay(new MusicInfo(Preferences.getMusicInfoName()), true);
                break;
            case STORY_MUSIC_INFO:
                Notifier.get().showPlay(new StoreMusicInfo(Preferences.getStoryMusicInfoId()), true);
                break;
        }
    }

    public void stopPlayer() {
        if (isIdle()) {
            return;
        }
        // This first step releases focus, stops progress ticks and unregisters the receiver, but
        // only when the player is in state 2; reset then returns the MediaPlayer to its idle
        // state, so playMusic can set a new source.
        pausePlayer(true);
        mediaPlayer.reset();
        // Once the state is 0, pause, seek, position and duration calls become no-ops until
        // playMusic runs again.
        playState = 0;
        int globalMusicPlayType = Preferences.getGlobalMusicPlayType();
        if (globalMusicPlayType != -1) {
            switch (GlobalPlayTypeEnum.valueOf(globalMusicPlayType)) {
                case FREE_MUSIC:
                    Notifier.get().showPlay(new MusicInfo(Preferences.getMusicInfoName()), false);
                    break;
                case CHILD_MUSIC_INFO:
                    Notifier.get().showPlay(new ChildMusicInfo(Preferences.getChildMusicName()), false);
                    break;
                case TEACH_INFO:
                    Notifier.get().showPlay(new TeachInfo(Preferences.getTeachMusicPlayName()), false);
                    break;
                case PARENT_CLASS_DETAIL_INFO:
                    Notifier.get().showPlay(new ParentClassDetailInfo(Preferences.getParentRadioId()), false);
                    break;
                case MUSIC_INFO:
                    Notifier.get().showPlay(new MusicInfo(Preferences.getMusicInfoName()), false);
                    break;
                case STORY_MUSIC_INFO:
                    Notifier.get().showPlay(new StoreMusicInfo(Preferences.getStoryMusicInfoId()), false);
                    break;
            }
        }
        EventBus.getDefault().post(new MessageEvent(18));
    }

    /**
     * With abandonAudioFocus false, focus is kept, so a later start need not win it back; every
     * caller in this file passes true.
     */
    public void pausePlayer(boolean abandonAudioFocus) {
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        playState = 3;
        handler.removeCallbacks(progressRunnable);
        MediaSessionManager.get().updatePlaybackState();
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered; here it is only logged.
        try {
            context.unregisterReceiver(noisyReceiver);
        } catch (Exception e) {
            Log.d("player", e.getMessage());
        }
        if (abandonAudioFocus) {
            audioFocusManager.abandonAudioFocus();
        }
        EventBus.getDefault().post(new MessageEvent(16));
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerPause();
        }
        int globalMusicPlayType = Preferences.getGlobalMusicPlayType();
        if (globalMusicPlayType == -1) return;
        // Same per-type notification as in seekTo, shown as paused.
        switch (GlobalPlayTypeEnum.valueOf(globalMusicPlayType)) {
            case FREE_MUSIC:
                Notifier.get().showPlay(new MusicInfo(Preferences.getMusicInfoName()), false);
                break;
            case CHILD_MUSIC_INFO:
                Notifier.get().showPlay(new ChildMusicInfo(Preferences.getChildMusicName()), false);
                break;
            case TEACH_INFO:
                Notifier.get().showPlay(new TeachInfo(Preferences.getTeachMusicPlayName()), false);
                break;
            case PARENT_CLASS_DETAIL_INFO:
                Notifier.get().showPlay(new ParentClassDetailInfo(Preferences.getParentRadioId()), false);
                break;
            case MUSIC_INFO:
                Notifier.get().showPlay(new MusicInfo(Preferences.getMusicInfoName()), false);
                break;
            case STORY_MUSIC_INFO:
                Notifier.get().showPlay(new StoreMusicInfo(Preferences.getStoryMusicInfoId()), false);
                break;
        }
    }

    public boolean isPlaying() {
        return playState == 2;
    }

    public boolean isPausing() {
        return playState == 3;
    }

    public boolean isPreparing() {
        return playState == 1;
    }

    public boolean isIdle() {
        return playState == 0;
    }

    /**
     * Reads the player only in playing or paused states; any other state returns 0 without
     * touching an unprepared player.
     */
    public long getAudioPosition() {
        if (isPlaying() || isPausing()) {
            return mediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    /**
     * Same guard as getAudioPosition, so callers see 0 until preparation has finished.
     */
    public long getAudioduration() {
        if (isPlaying() || isPausing()) {
            return mediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    /**
     * Chooses a source, resets the player and prepares it asynchronously: the state becomes 1
     * after prepareAsync and 2 in the prepared callback. A null remoteUrl on a path that needs it
     * throws IOException, which shows a toast and calls next() on every listener.
     */
    public void playMusic(String localUrl, String remoteUrl, String sourceMd5, int seekTo, OnMusicPlayerPrepareListener onMusicPlayerPrepareListener) {
        try {
            int tempPlayState;
            if (mediaPlayer == null) {
                return;
            }
            // pausePlayer acts only in state 2; in state 1 it returns at once, and the reset below
            // abandons the pending preparation.
            if (playState == 2 || playState == 1) {
                pausePlayer(true);
            }
            tempPlayState = playState;
            // reset is needed before setDataSource can be called on a player that already had a
            // source.
            mediaPlayer.reset();
            // An empty or null localUrl goes straight to remoteUrl.
            if (localUrl == null || TextUtils.isEmpty(localUrl)) {
                if (remoteUrl == null) {
                    throw new IOException();
                }
                mediaPlayer.setDataSource(remoteUrl);
            } else {
                File sourceFile = new File(localUrl);
                String sourceFileMD5 = FileUtils.getFileMD5(sourceFile);
                // The local file is used only if it exists and its MD5 equals sourceMd5; a stale
                // or partial download whose hash differs falls back to remoteUrl.
                if (sourceFile.exists() && (sourceFileMD5 != null && sourceFileMD5.equals(sourceMd5))) {
                    mediaPlayer.setDataSource(localUrl);
                } else if (remoteUrl == null) {
                    throw new IOException();
                } else {
                    mediaPlayer.setDataSource(remoteUrl);
                }
            }
            mediaPlayer.prepareAsync();
            // Runs when preparation completes. It saves and reports the duration first, then
            // starts only if audio focus is granted; if focus is refused, the state stays 1 and
            // nothing plays.
            mediaPlayer.setOnPreparedListener(mp -> {
                Preferences.saveDuration(mp.getDuration());
                if (onMusicPlayerPrepareListener != null) {
                    onMusicPlayerPrepareListener.getDuration(mp.getDuration());
                }
                // The duration is written to the database only for the parent-class play type when
                // the saved radio id is not "-1".
                if (GlobalPlayTypeEnum.PARENT_CLASS_DETAIL_INFO.getValue() == Preferences.getGlobalMusicPlayType() && !"-1".equals(Preferences.getParentRadioId())) {
                    DaoHelper.get().updateParentClassDuration(Preferences.getParentRadioId(), mp.getDuration());

                }

                if (!audioFocusManager.requestAudioFocus()) {
                    return;
                }
                mediaPlayer.start();
                // The seek comes after start, so a resume position such as 30000 ms jumps there
                // right away, and 0 keeps the start of the track.
                mediaPlayer.seekTo(seekTo);
                if (onMusicPlayerPrepareListener != null) {
                    onMusicPlayerPrepareListener.onPlayerStart();
                }
                playState = 2;
                EventBus.getDefault().post(new MessageEvent(13));
                handler.post(progressRunnable);
                context.registerReceiver(noisyReceiver, noisyFilter);
            });
            // Reached only when no IOException was thrown, so a failed source does not set state
            // 1.
            playState = 1;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "当前歌曲无法播放", Toast.LENGTH_SHORT).show();
            // Every listener's next() runs, so two registered listeners request two skips for one
            // failure.
            for (OnPlayerEventListener listener : listeners) {
                listener.next();
            }
        }
    }

    /**
     * Holds the single instance, created when this class is first loaded by get().
     */
    static class SingletonHolder {
        private static NewAudioPlayer instance = new NewAudioPlayer();
    }

}
