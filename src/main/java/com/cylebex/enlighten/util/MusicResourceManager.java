/*
 * Keeps the current playback queue in one shared instance, with a separate list for each content
 * kind: parent class items, child music, music, teaching items and stories. Each setter records
 * its kind in Preferences as the global play type, replaces its in-memory list and saves the items
 * as JSON, and some setters also insert them through DaoHelper. The child music, music, story and
 * teaching setters also reset the saved duration to 0. The parent class, child music, music and
 * teaching lists all write and read one shared Preferences string, while stories use their own.
 * Each getter returns its list, refilling it from stored JSON only when the list is empty.
 */
package com.cylebex.enlighten.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.bean.ParentClassDetailInfo;
import com.cylebex.enlighten.model.ParentClassItem;
import com.cylebex.enlighten.bean.StoreMusicInfo;
import com.cylebex.enlighten.bean.TeachInfo;
import com.cylebex.enlighten.play.GlobalPlayTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 统一管理音乐相关资源
 */
public class MusicResourceManager {

    private List<ParentClassDetailInfo> parentClassDetailInfos = new ArrayList<>();
    private List<ChildMusicInfo> childMusicInfos = new ArrayList<>();
    private List<TeachInfo> teachInfos = new ArrayList<>();
    private List<MusicInfo> musicInfos = new ArrayList<>();

    //故事集合
    private List<StoreMusicInfo> storyMusicInfos = new ArrayList<>();

    private MusicResourceManager() {
    }

    public static MusicResourceManager get() {
        return Singleton.instance;
    }

    public void init() {
    }

    /**
     * Converts each page item to a ParentClassDetailInfo, replacing the previous list, then saves
     * the result under the shared music-info string; an empty input leaves an empty queue and
     * saves "[]".
     */
    public void setPageItems(List<ParentClassItem.PageItem> list) {
        Preferences.saveGlobalMusicPlayType(GlobalPlayTypeEnum.PARENT_CLASS_DETAIL_INFO.getValue());
        parentClassDetailInfos.clear();
        for (ParentClassItem.PageItem pageItem : list) {
            ParentClassDetailInfo info = new ParentClassDetailInfo(pageItem);
            parentClassDetailInfos.add(info);
        }
        Preferences.saveMusicInfos(new Gson().toJson(parentClassDetailInfos));
    }

    /**
     * Builds the same in-memory list as the other overload but leaves the play type and stored
     * JSON untouched; the raw page items go to DaoHelper in a single insert call instead.
     */
    public void setPageItems(List<ParentClassItem.PageItem> list, boolean isreplet) {
        parentClassDetailInfos.clear();
        for (ParentClassItem.PageItem pageItem : list) {
            ParentClassDetailInfo info = new ParentClassDetailInfo(pageItem);
            parentClassDetailInfos.add(info);
        }
        DaoHelper.get().insert(list);
    }

    /**
     * Lazy restore: only when the list is empty and a string is stored is the field replaced by
     * what Gson parses from the shared string, which any of the four sharing setters may have
     * written. Once the list holds items, the stored JSON is ignored.
     */
    public List<ParentClassDetailInfo> getParentClassDetailInfos() {
        String strJson = Preferences.getMusicInfos();
        if ((parentClassDetailInfos == null || parentClassDetailInfos.size() == 0) && strJson != null) {
            parentClassDetailInfos = new Gson().fromJson(strJson, new TypeToken<ArrayList<ParentClassDetailInfo>>() {
            }.getType());
        }
        return parentClassDetailInfos;
    }

    public void setParentClassDetailInfos(List<ParentClassDetailInfo> parentClassDetailInfos) {
        Preferences.saveGlobalMusicPlayType(GlobalPlayTypeEnum.PARENT_CLASS_DETAIL_INFO.getValue());
        // Copying first keeps this working when the caller passes this manager's own list, such as
        // the one from getParentClassDetailInfos; clearing that list before addAll would otherwise
        // empty the argument too.
        List<ParentClassDetailInfo> copy = new ArrayList<>(parentClassDetailInfos);
        this.parentClassDetailInfos.clear();
        this.parentClassDetailInfos.addAll(copy);
        Preferences.saveMusicInfos(new Gson().toJson(copy));
    }

    /**
     * Replaces the child music queue with this one item, so the saved JSON is a one-element array.
     */
    public void setChildMusicInfo(ChildMusicInfo childMusicInfo) {
        Preferences.saveGlobalMusicPlayType(GlobalPlayTypeEnum.CHILD_MUSIC_INFO.getValue());
        Preferences.saveDuration(0L);
        this.childMusicInfos.clear();
        DaoHelper.get().insert(childMusicInfo);
        this.childMusicInfos.add(childMusicInfo);
        Preferences.saveMusicInfos(new Gson().toJson(childMusicInfos));
    }

    /**
     * Copied for the same reason as in setParentClassDetailInfos: the argument may be this
     * manager's own list, which clear would empty.
     */
    public void setChildMusicInfos(List<ChildMusicInfo> childMusicInfo) {
        childMusicInfo = new ArrayList<>(childMusicInfo);
        Preferences.saveGlobalMusicPlayType(GlobalPlayTypeEnum.CHILD_MUSIC_INFO.getValue());
        Preferences.saveDuration(0L);
        this.childMusicInfos.clear();
        this.childMusicInfos.addAll(childMusicInfo);
        Preferences.saveMusicInfos(new Gson().toJson(childMusicInfo));
    }

    /**
     * After the list is replaced, each item is also inserted through DaoHelper one call at a time.
     */
    public void setMusicInfos(List<MusicInfo> musicInfo) {
        musicInfo = new ArrayList<>(musicInfo);
        Preferences.saveGlobalMusicPlayType(GlobalPlayTypeEnum.MUSIC_INFO.getValue());
        Preferences.saveDuration(0L);
        this.musicInfos.clear();
        this.musicInfos.addAll(musicInfo);
        for (MusicInfo musicInfo1 : musicInfo) {
            DaoHelper.get().insert(musicInfo1);
        }
        Preferences.saveMusicInfos(new Gson().toJson(musicInfo));
    }

    public List<MusicInfo> getMusicInfos() {
        String strJson = Preferences.getMusicInfos();
        if ((musicInfos == null || musicInfos.size() == 0) && strJson != null) {
            musicInfos = new Gson().fromJson(strJson, new TypeToken<ArrayList<MusicInfo>>() {
            }.getType());
        }
        return musicInfos;
    }

    /**
     * Stories are saved under their own Preferences key, so this leaves the string shared by the
     * other kinds untouched.
     */
    public void setStoryMusicInfos(List<StoreMusicInfo> storyMusicInfos) {
        storyMusicInfos = new ArrayList<>(storyMusicInfos);
        Preferences.saveGlobalMusicPlayType(GlobalPlayTypeEnum.STORY_MUSIC_INFO.getValue());
        Preferences.saveDuration(0L);
        this.storyMusicInfos.clear();
        this.storyMusicInfos.addAll(storyMusicInfos);
        for (StoreMusicInfo info : storyMusicInfos) {
            DaoHelper.get().insert(info);
        }
        Preferences.saveStoryMusicInfos(new Gson().toJson(storyMusicInfos));
    }

    /**
     * Same lazy restore as the other getters, but reading the story-only string.
     */
    public List<StoreMusicInfo> getStoreMusicInfos() {

        String strJson = Preferences.getStoryMusicInfos();
        if ((storyMusicInfos == null || storyMusicInfos.size() == 0) && strJson != null) {
            storyMusicInfos = new Gson().fromJson(strJson, new TypeToken<ArrayList<StoreMusicInfo>>() {
            }.getType());
        }
        return storyMusicInfos;

    }

    public List<ChildMusicInfo> getChildMusicInfos() {
        String strJson = Preferences.getMusicInfos();
        if ((childMusicInfos == null || childMusicInfos.size() == 0) && strJson != null) {
            childMusicInfos = new Gson().fromJson(strJson, new TypeToken<ArrayList<ChildMusicInfo>>() {
            }.getType());
        }
        return childMusicInfos;
    }

    public void setTeachInfo(TeachInfo info) {
        Preferences.saveGlobalMusicPlayType(GlobalPlayTypeEnum.TEACH_INFO.getValue());
        Preferences.saveDuration(0L);
        this.teachInfos.clear();
        DaoHelper.get().insert(info);
        this.teachInfos.add(info);
        Preferences.saveMusicInfos(new Gson().toJson(teachInfos));
    }

    public void setTeachInfos(List<TeachInfo> infos) {
        infos = new ArrayList<>(infos);
        Preferences.saveGlobalMusicPlayType(GlobalPlayTypeEnum.TEACH_INFO.getValue());
        Preferences.saveDuration(0L);
        this.teachInfos.clear();
        this.teachInfos.addAll(infos);
        for (TeachInfo styleInfo : infos) {
            DaoHelper.get().insert(styleInfo);
        }
        Preferences.saveMusicInfos(new Gson().toJson(infos));
    }

    public List<TeachInfo> getTeachInfos() {
        String strJson = Preferences.getMusicInfos();
        if ((teachInfos == null || teachInfos.size() == 0) && strJson != null) {
            teachInfos = new Gson().fromJson(strJson, new TypeToken<ArrayList<TeachInfo>>() {
            }.getType());
        }
        return teachInfos;
    }

    /**
     * Returns the first teaching item, or null when there is none. It reads the field after
     * getTeachInfos because that call may have replaced the field with a list parsed from JSON.
     */
    public TeachInfo getTeachInfo() {
        if (getTeachInfos().size() != 0) {
            return teachInfos.get(0);
        }
        return null;
    }

    /**
     * Holder class: the JVM creates the instance when this class is first initialized, on the
     * first get call, and class initialization runs once even across threads.
     */
    static class Singleton {
        public static MusicResourceManager instance = new MusicResourceManager();

        private Singleton() {
        }
    }
}
