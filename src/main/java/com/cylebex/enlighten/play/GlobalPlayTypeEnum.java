/*
 * Names the content kind now playing, stored in Preferences as an int so that skip requests can
 * route to the matching next method.
 */
package com.cylebex.enlighten.play;

public enum GlobalPlayTypeEnum {
    //空闲音乐播放类型
    FREE_MUSIC(0),
    //音乐课程播放类型
    MUSIC_INFO(1),
    //早教课程播放类型
    TEACH_INFO(2),
    //儿歌播放类型
    CHILD_MUSIC_INFO(3),
    //家长课堂播放类型
    PARENT_CLASS_DETAIL_INFO(4),

    STORY_MUSIC_INFO(5);

    /**
     * The int saved by Preferences.saveGlobalMusicPlayType and read back through valueOf(int).
     */
    private int value;
    GlobalPlayTypeEnum(int value){
        this.value = value;
    }

    /**
     * Maps a saved int back to a constant; any number outside 0 to 5 returns null.
     */
    public static GlobalPlayTypeEnum valueOf(int type) {
        GlobalPlayTypeEnum typeEnum = null;
        switch (type){
            case 0:
                typeEnum = FREE_MUSIC;
                break;
            case 1:
                typeEnum = MUSIC_INFO;
                break;
            case 2:
                typeEnum = TEACH_INFO;
                break;
            case 3:
                typeEnum = CHILD_MUSIC_INFO;
                break;
            case 4:
                typeEnum = PARENT_CLASS_DETAIL_INFO;
                break;
            case 5:
                typeEnum = STORY_MUSIC_INFO;
        }
        return typeEnum;
    }

    public int getValue(){
        return value;
    }
}
