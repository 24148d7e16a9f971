/*
 * Connects the app's playback to the system media session so that media buttons and transport
 * controls drive the shared NewAudioPlayer. init, given the PlayService, creates and activates the
 * session and attaches the callback, and the update methods push playback state and track
 * metadata, so init must run first. Skip requests read the saved global play type and hand off to
 * the matching AudioPlayerHelper next method.
 */
package com.cylebex.enlighten.play;

import android.graphics.BitmapFactory;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.util.CoverLoader;
import com.cylebex.enlighten.util.Preferences;

public class MediaSessionManager {
    /**
     * The service used as the Context that the session is created with.
     */
    private PlayService playService;

    private MediaSessionCompat mediaSession;

    /**
     * Receives the commands that the session turns media buttons and controller requests into.
     */
    private  MediaSessionCompat.Callback callback = new MediaSessionCompat.Callback() {

        // onPlay and onPause both go through playPause(null), which toggles, so each only calls
        // it when the player is not already in the requested state.
        @Override
        public void onPlay() {
            if (!NewAudioPlayer.get().isPlaying() && !NewAudioPlayer.get().isPreparing()) {
                NewAudioPlayer.get().playPause(null);
            }
        }

        @Override
        public void onPause() {
            if (NewAudioPlayer.get().isPlaying() || NewAudioPlayer.get().isPreparing()) {
                NewAudioPlayer.get().playPause(null);
            }
        }

        @Override
        public void onSkipToNext() {
            // -1 is treated as no saved kind, so the skip does nothing.
            int type = Preferences.getGlobalMusicPlayType();
            if (type != -1) {
                GlobalPlayTypeEnum typeEnum = GlobalPlayTypeEnum.valueOf(type);
                switch (typeEnum) {
                    // FREE_MUSIC advances through the same music list as MUSIC_INFO.
                    case FREE_MUSIC:
                        // Skips pass isManual as false. In SINGLE mode a session skip therefore
                        // replays the current track, and in LOOP mode a lone child song stops.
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

        @Override
        public void onSkipToPrevious() {
            int type = Preferences.getGlobalMusicPlayType();
            if (type != -1) {
                GlobalPlayTypeEnum typeEnum = GlobalPlayTypeEnum.valueOf(type);
                switch (typeEnum) {
                    case FREE_MUSIC:
                        AudioPlayerHelper.get().playMusicInfoNext(false, false);
                        break;
                    case CHILD_MUSIC_INFO:
                        AudioPlayerHelper.get().playChildMusicNext(false, false);
                        break;
                    case TEACH_INFO:
                        AudioPlayerHelper.get().playTeachInfoNext(false, false);
                        break;
                    case PARENT_CLASS_DETAIL_INFO:
                        AudioPlayerHelper.get().playParentClassNext(false, false);
                        break;
                    case MUSIC_INFO:
                        AudioPlayerHelper.get().playMusicInfoNext(false, false);
                        break;
                    case STORY_MUSIC_INFO:
                        AudioPlayerHelper.get().playStoryMusicInfoNext(false, false);
                        break;
                }
            }
        }

        @Override
        public void onStop() {
            NewAudioPlayer.get().stopPlayer();
        }

        @Override
        public void onSeekTo(long pos) {
            // Narrows to int for the player; a position above Integer.MAX_VALUE milliseconds would
            // wrap.
            NewAudioPlayer.get().seekTo((int) pos);
        }
    };

    public static MediaSessionManager get(){
        return SingletonHolder.instance;
    }

    private MediaSessionManager(){}

    static class SingletonHolder{
        private static MediaSessionManager instance = new MediaSessionManager();

        private SingletonHolder(){}
    }

    public void init(PlayService playService){
        // The service must be stored before initSession, which passes it to the session
        // constructor.
        this.playService = playService;
        initSession();
    }

    private void initSession() {
        mediaSession = new MediaSessionCompat(playService, "MediaSessionManager");
        // Asks for media buttons and transport controls to be routed to the callback.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setCallback(callback);
        // The session must be active for the system to deliver button events to it.
        mediaSession.setActive(true);
    }

    public void updatePlaybackState() {
        // A track that is still preparing is reported as STATE_PLAYING, matching the onPause check
        // above.
        int state = NewAudioPlayer.get().isPlaying()|| NewAudioPlayer.get().isPreparing()? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackStateCompat.ACTION_SEEK_TO)
                .setState(state, NewAudioPlayer.get().getAudioPosition(), 1.0f).build());
    }

    public void updateMetaData(MusicInfo musicInfo) {
        // A null track clears the metadata instead of leaving the previous title shown.
        if(musicInfo == null){
            mediaSession.setMetadata(null);
            return;
        }
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, musicInfo.name)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, musicInfo.duration)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                        TextUtils.isEmpty(musicInfo.coverPath) ? BitmapFactory.decodeResource(MainApplication.getInstance().getResources(), R.mipmap.icon)
                                : CoverLoader.get().loadCoverByType(musicInfo.coverPath, CoverLoader.Type.THUMB));
        mediaSession.setMetadata(builder.build());
    }

    /**
     * Same as updateMetaData, but for a child song, taking the title from musicName.
     */
    public void updateLocalMetaData(ChildMusicInfo childMusicInfo) {
        if(childMusicInfo == null){
            mediaSession.setMetadata(null);
            return;
        }
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, childMusicInfo.musicName)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, childMusicInfo.duration)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                        TextUtils.isEmpty(childMusicInfo.coverPath) ? BitmapFactory.decodeResource(MainApplication.getInstance().getResources(), R.mipmap.icon)
                                : CoverLoader.get().loadCoverByType(childMusicInfo.coverPath, CoverLoader.Type.THUMB));
        mediaSession.setMetadata(builder.build());
    }
}
