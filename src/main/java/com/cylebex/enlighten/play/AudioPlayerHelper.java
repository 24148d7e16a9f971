/*
 * Picks and starts tracks of several content kinds through the shared NewAudioPlayer, Notifier and
 * DownloadManager. Each play method saves in Preferences which kind is playing and which item, and
 * clears the other kinds' keys. The playXNext methods later read that saved item, find its index
 * in the matching MusicResourceManager list and choose the next index with getPlayMusicPosition
 * under the saved play mode. init must be given a Context before any method that checks for Wi-Fi
 * runs.
 */
package com.cylebex.enlighten.play;

import android.content.Context;

import com.cylebex.enlighten.interfaces.OnLrcDownloadListener;
import com.cylebex.enlighten.interfaces.OnMusicDownListener;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.bean.ParentClassDetailInfo;
import com.cylebex.enlighten.model.ParentClassItem;
import com.cylebex.enlighten.bean.SpeakInfo;
import com.cylebex.enlighten.bean.StoreMusicInfo;
import com.cylebex.enlighten.bean.TeachInfo;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.DownloadManager;
import com.cylebex.enlighten.util.MusicResourceManager;
import com.cylebex.enlighten.util.NetworkUtils;
import com.cylebex.enlighten.util.Preferences;
import com.minonix.appcommon.util.LogUtils;

import java.util.List;
import java.util.Random;

public class AudioPlayerHelper {

    private Context context;

    /**
     * Every call saves the parent-child flag as false before returning the instance, so even plain
     * access resets it.
     */
    public static AudioPlayerHelper get(){
        Preferences.savePlayParentChild(false);
        return SingleTon.instance;
    }

    public void init(Context context) {
        // Keeps the application context, not the caller's, because this singleton lives for the
        // whole process.
        this.context = context.getApplicationContext();
    }

    public void playMusicInfoNext(boolean next, boolean isManual) {
        String musicName = Preferences.getMusicInfoName();
        List<MusicInfo> musicInfos = MusicResourceManager.get().getMusicInfos();
        // Builds a probe object from the saved name; indexOf gives -1 when no element equals it,
        // and getWrappedPosition then turns -1 into 0 for next or size-1 for previous.
        int currentPlayingPosition = musicInfos.indexOf(new MusicInfo(musicName));
        int playMusicPosition = getPlayMusicPosition(currentPlayingPosition, musicInfos.size(), next, isManual);
        playMusic(musicInfos.get(playMusicPosition), 0, null, null);
    }

    public void playChildMusicNext(boolean next, boolean isManual) {
        String musicName = Preferences.getChildMusicName();
        List<ChildMusicInfo> childMusicInfos = MusicResourceManager.get().getChildMusicInfos();
        int currentPlayingPosition = childMusicInfos.indexOf(new ChildMusicInfo(musicName));

        // With one song, an automatic advance in LOOP mode stops the player instead of replaying
        // it; a manual skip still wraps to index 0 and restarts that song.
        if(childMusicInfos.size()==1 &&
                !isManual&&
                Preferences.getLocalPlayMode() == PlayModeEnum.LOOP.value()){
            NewAudioPlayer.get().stopPlayer();
            return;
        }

        int playMusicPosition = getPlayMusicPosition(currentPlayingPosition, childMusicInfos.size(), next, isManual);
        playMusic(childMusicInfos.get(playMusicPosition), 0, null, null);
    }

    public void playTeachInfoNext(boolean next, boolean isManual) {
        String teachInfoName = Preferences.getTeachMusicPlayName();
        List<TeachInfo> teachInfos = MusicResourceManager.get().getTeachInfos();
        int currentPlayingPosition = teachInfos.indexOf(new TeachInfo(teachInfoName));
        int playMusicPosition = getPlayMusicPosition(currentPlayingPosition, teachInfos.size(), next, isManual);
        playMusic(teachInfos.get(playMusicPosition), 0, null, null);
    }

    public void playParentClassNext(boolean isNext, boolean isManual) {
        String radioId = Preferences.getParentRadioId();
        List<ParentClassDetailInfo> parentClassDetailInfos = MusicResourceManager.get().getParentClassDetailInfos();

        int currentPlayingPosition = parentClassDetailInfos.indexOf(new ParentClassDetailInfo(radioId));
        int playMusicPosition = getPlayMusicPosition(currentPlayingPosition, parentClassDetailInfos.size(), isNext, isManual);

        // In index play with LOOP mode, an automatic advance from the third of exactly three items
        // stops playback instead of wrapping to the first. The position chosen on the line above
        // is then not used.
        if(!isManual && Preferences.getIsIndexPlay() && Preferences.getLocalPlayMode() == PlayModeEnum.LOOP.value()){
            int size = parentClassDetailInfos.size();
            if(currentPlayingPosition==2 && size ==3){
                NewAudioPlayer.get().stopPlayer();
                return;
            }
        }

        playDetailInfo(parentClassDetailInfos.get(playMusicPosition), 0, null, null);
    }

    public void playStoryMusicInfoNext(boolean next, boolean isManual) {
        String storyMusicInfoId = Preferences.getStoryMusicInfoId();
        List<StoreMusicInfo> storeMusicInfos = MusicResourceManager.get().getStoreMusicInfos();
        int currentPlayStoryMusicPosition = storeMusicInfos.indexOf(new StoreMusicInfo(storyMusicInfoId));
        int playMusicPosition = getPlayMusicPosition(currentPlayStoryMusicPosition, storeMusicInfos.size(), next, isManual);
        playMusic(storeMusicInfos.get(playMusicPosition), 0, null, null);
    }

    private AudioPlayerHelper(){}

    /**
     * Holder class; the JVM creates the instance the first time SingleTon is touched, which
     * happens in get().
     */
    static class SingleTon{
        public static AudioPlayerHelper instance = new AudioPlayerHelper();

        private SingleTon(){}
    }

    public ParentClassDetailInfo playMusic(final ParentClassItem.PageItem pageItem, List<ParentClassItem.PageItem> pageItems,
                                          final OnMusicPlayerPrepareListener prepareListener, final OnMusicDownListener downloadListener) {
        // Passes isIndexPlay as false, so playParentClassNext will not apply its three-item stop
        // rule.
        return playMusic(pageItem, pageItems, prepareListener, downloadListener,false);
    }

    public ParentClassDetailInfo playMusic(final ParentClassItem.PageItem pageItem, List<ParentClassItem.PageItem> pageItems,
                                          final OnMusicPlayerPrepareListener prepareListener, final OnMusicDownListener downloadListener,boolean isIndexPlay) {
        // Saves the flag and page list before playback so that later calls to playParentClassNext
        // see them.
        Preferences.saveIsIndexPlay(isIndexPlay);
        MusicResourceManager.get().setPageItems(pageItems);
        // Looks the item up by pageItem._id; if nothing is found, playDetailInfo returns null and
        // nothing plays.
        return playMusic(DaoHelper.get().queryParentClassDetailInfoById(pageItem._id), prepareListener, downloadListener);
    }

    public ParentClassDetailInfo playMusic(String id, int start, final OnMusicPlayerPrepareListener prepareListener,
                                           final OnMusicDownListener downloadListener) {
        return playDetailInfo(DaoHelper.get().queryParentClassDetailInfoById(id), start, prepareListener, downloadListener);
    }

    public ParentClassDetailInfo playMusic(ParentClassDetailInfo parentClassDetailInfo, final OnMusicPlayerPrepareListener prepareListener,
                                           final OnMusicDownListener downloadListener) {
        return playDetailInfo(parentClassDetailInfo, 0, prepareListener, downloadListener);
    }

    private ParentClassDetailInfo playDetailInfo(ParentClassDetailInfo parentClassDetailInfo, int start, final OnMusicPlayerPrepareListener prepareListener,
                                                 final OnMusicDownListener downloadListener) {
        // A null item only logs and returns null, leaving the saved kind and keys unchanged.
        if (parentClassDetailInfo == null) {
            LogUtils.d("parentClassDetailInfo is null");
            return null;
        }

        Preferences.saveGlobalMusicPlayType(GlobalPlayTypeEnum.PARENT_CLASS_DETAIL_INFO.getValue());
        Preferences.saveChildMusicName(null);
        Preferences.saveMusicInfoName(null);
        Preferences.saveTeachMusicPlayName(null);
        Preferences.saveStoryMusicInfoId(null);
        Preferences.saveParentRadioId(parentClassDetailInfo._id);
        NewAudioPlayer.get().playMusic(parentClassDetailInfo.musicPath, parentClassDetailInfo.radioUrl, parentClassDetailInfo.md5, start, prepareListener);
        Notifier.get().showPlay(parentClassDetailInfo, true);
        // Downloads only when mobile-network play is allowed; unlike the teach, music and story
        // kinds, being on Wi-Fi alone does not start a download here.
        if (Preferences.getMobileNetworkPlay()) {
            DownloadManager.get().downloadMusic(parentClassDetailInfo, downloadListener);
        }
        return parentClassDetailInfo;
    }

    public void playMusic(final ChildMusicInfo childMusicInfo, int start, final OnMusicPlayerPrepareListener prepareListener,
                          final OnMusicDownListener downloadListener) {
        // Child songs always download, and the download starts before the player is asked to play.
        Preferences.saveGlobalMusicPlayType(GlobalPlayTypeEnum.CHILD_MUSIC_INFO.getValue());
        Preferences.saveChildMusicName(childMusicInfo.musicName);
        Preferences.saveMusicInfoName(null);
        Preferences.saveTeachMusicPlayName(null);
        Preferences.saveParentRadioId(null);
        Preferences.saveStoryMusicInfoId(null);
        DownloadManager.get().downloadMusic(childMusicInfo, downloadListener);
        NewAudioPlayer.get().playMusic(childMusicInfo.musicPath, childMusicInfo.musicUrl, childMusicInfo.md5, start, prepareListener);
        Notifier.get().showPlay(childMusicInfo, true);
    }

    public void playMusic(TeachInfo teachInfo, int start, final OnMusicPlayerPrepareListener prepareListener, final OnMusicDownListener downloadListener) {
        Preferences.saveGlobalMusicPlayType(GlobalPlayTypeEnum.TEACH_INFO.getValue());
        Preferences.saveTeachMusicPlayName(teachInfo.name);
        Preferences.saveMusicInfoName(null);
        Preferences.saveParentRadioId(null);
        Preferences.saveChildMusicName(null);
        Preferences.saveStoryMusicInfoId(null);

        NewAudioPlayer.get().playMusic(teachInfo.musicPath, teachInfo.musicIntro, teachInfo.md5, start, prepareListener);
        Notifier.get().showPlay(teachInfo, true);
        // Downloads when mobile play is allowed or the active network is Wi-Fi; the Wi-Fi check
        // uses the context from init.
        if (Preferences.getMobileNetworkPlay() || NetworkUtils.isActiveNetworkWifi(context)) {
            DownloadManager.get().downloadMusic(teachInfo, downloadListener);
        }
    }

    public void playMusic(final MusicInfo musicInfo,int start, final OnMusicPlayerPrepareListener prepareListener, final OnMusicDownListener downloadListener) {
        Preferences.saveGlobalMusicPlayType(GlobalPlayTypeEnum.MUSIC_INFO.getValue());
        Preferences.saveMusicInfoName(musicInfo.name);
        Preferences.saveStoryMusicInfoId(null);
        Preferences.saveTeachMusicPlayName(null);
        Preferences.saveParentRadioId(null);
        Preferences.saveChildMusicName(null);

        Notifier.get().showPlay(musicInfo, true);
        // Passes musicInfo.name in the first slot, where the other kinds pass a local path, and
        // null for md5.
        NewAudioPlayer.get().playMusic(musicInfo.name, musicInfo.url, null,start, prepareListener);
        if (Preferences.getMobileNetworkPlay()
                || NetworkUtils.isActiveNetworkWifi(context)) {
            DownloadManager.get().downloadMusic(musicInfo, downloadListener);
        }
    }

    public void playMusic(final StoreMusicInfo storeMusicInfo,int start, final OnMusicPlayerPrepareListener prepareListener,
                          final OnMusicDownListener downloadListener) {
        Preferences.saveGlobalMusicPlayType(GlobalPlayTypeEnum.STORY_MUSIC_INFO.getValue());
        Preferences.saveStoryMusicInfoId(storeMusicInfo._id);
        Preferences.saveMusicInfoName(null);
        Preferences.saveTeachMusicPlayName(null);
        Preferences.saveParentRadioId(null);
        Preferences.saveChildMusicName(null);

        Notifier.get().showPlay(storeMusicInfo, true);
        NewAudioPlayer.get().playMusic(storeMusicInfo.musicPath, storeMusicInfo.url, null,start, prepareListener);
        if (Preferences.getMobileNetworkPlay()
                || NetworkUtils.isActiveNetworkWifi(context)) {
            DownloadManager.get().downloadMusic(storeMusicInfo, downloadListener);
        }
    }


    /**
     * Plays the speak track and marks it in the parent-child flags (true, origin false); the
     * global play type is left as it was, so skip buttons keep acting on the previous kind.
     */
    public void playMusic(SpeakInfo speakInfo, final OnMusicPlayerPrepareListener prepareListener,
                          final OnMusicDownListener downloadListener){
        Preferences.savePlayParentChild(true);
        Preferences.savePlayParentChildOrigin(false);
        NewAudioPlayer.get().playMusic(speakInfo.musicPath, speakInfo.speakMusic, speakInfo.md5,
                0, prepareListener);
        DownloadManager.get().downloadMusic(speakInfo, downloadListener);
    }

    /**
     * The positioned overload plays the native recording instead and flips both flags (false,
     * origin true).
     */
    public void playMusic(SpeakInfo speakInfo, int position, final OnMusicPlayerPrepareListener prepareListener,final OnMusicDownListener downloadListener){
        Preferences.savePlayParentChild(false);
        Preferences.savePlayParentChildOrigin(true);
        NewAudioPlayer.get().playMusic(speakInfo.nativeMusicPath, speakInfo.nativeMusic, speakInfo.nativeMd5, 0, prepareListener);
        DownloadManager.get().downloadMusic(speakInfo, position, downloadListener);
    }

    /**
     * Advances from the numeric play position saved in Preferences, not from an id lookup. It
     * saves the new position and id, and playDetailInfo saves the id and type again. Example: in
     * LOOP mode with a saved position of 4 and 5 items, next gives 0, and item 0's id is returned.
     */
    public String playParentClass(boolean isNext, boolean isManual, final OnMusicPlayerPrepareListener prepareListener,
                                  final OnMusicDownListener downloadListener) {
        int currentPosition = Preferences.getPlayPosition();
        List<ParentClassDetailInfo> parentClassDetailInfos = MusicResourceManager.get().getParentClassDetailInfos();
        int playMusicPosition = getPlayMusicPosition(currentPosition, parentClassDetailInfos.size(), isNext, isManual);
        Preferences.savePlayPosition(playMusicPosition);
        ParentClassDetailInfo parentClassDetailInfo = parentClassDetailInfos.get(playMusicPosition);
        Preferences.saveParentRadioId(parentClassDetailInfo._id);
        Preferences.saveGlobalMusicPlayType(GlobalPlayTypeEnum.PARENT_CLASS_DETAIL_INFO.getValue());
        playMusic(parentClassDetailInfo, prepareListener, downloadListener);
        return parentClassDetailInfo._id;
    }

    public void playMusic(final ChildMusicInfo childMusicInfo, boolean isChildMusic, boolean isPlayList, int playPosition,
                          OnMusicDownListener downloadListener, OnMusicPlayerPrepareListener prepareListener
            , OnLrcDownloadListener onLrcDownloadListener) {
        Preferences.saveChildMusicName(childMusicInfo.musicName);
        // Prefers the database record for this name and falls back to the passed object when none
        // exists.
        ChildMusicInfo queryChildMusicInfo = DaoHelper.get().queryChildMusicInfoByName(childMusicInfo.musicName);

        ChildMusicInfo musicInfo = queryChildMusicInfo != null ? queryChildMusicInfo : childMusicInfo;

        // Lyrics are downloaded on every call, while playback starts only for a child song played
        // outside a play list.
        DownloadManager.get().downloadLrc(musicInfo, onLrcDownloadListener);
        if (isChildMusic && !isPlayList) {
            get().playMusic(musicInfo, playPosition, prepareListener, downloadListener);
        }
    }

    /**
     * Returns the index to play next under the saved mode. In LOOP, next from 4 of 5 gives 0 and
     * previous from 0 gives 4. In SINGLE, an automatic step returns the same index unless the
     * current one is -1, and a manual step moves like LOOP. In SHUFFLE, the result is any index in
     * [0, size) whatever the direction, and it may repeat the current one; a size of 0 makes
     * nextInt throw IllegalArgumentException.
     */
    public int getPlayMusicPosition(int currentPlayingPosition, int size, boolean isNext, boolean isManual) {
        int playMusicPosition;

        PlayModeEnum modeEnum = PlayModeEnum.valueOf(Preferences.getLocalPlayMode());
        switch (modeEnum) {
            case LOOP:
                playMusicPosition = getWrappedPosition(isNext, currentPlayingPosition, size);
                break;
            case SINGLE:
                playMusicPosition = (isManual || currentPlayingPosition < 0) ? getWrappedPosition(isNext, currentPlayingPosition, size) : currentPlayingPosition;
                break;
            case SHUFFLE:
                playMusicPosition = new Random().nextInt(size);
                break;
            default:
                playMusicPosition = getWrappedPosition(isNext, currentPlayingPosition, size);
        }
        return playMusicPosition;
    }

    /**
     * Wraps at both ends. Next increments only inside [0, size-2], and any other value (the last
     * index or -1) becomes 0. Previous turns any value at or below 0 into size-1 and otherwise
     * decrements. Example with size 3: next from 2 gives 0, previous from 0 gives 2, and previous
     * from -1 gives 2.
     */
    private int getWrappedPosition(boolean isNext, int position, int size) {
        if (isNext) {
            if (position >= 0 && position < size - 1) {
                position++;
            } else {
                position = 0;
            }
        } else {
            if (position <= 0) {
                position = size - 1;
            } else {
                position--;
            }
        }
        return position;
    }
}
