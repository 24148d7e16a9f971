/*
 * Holds one spoken line with its Chinese text, a picture, a remote audio path and a locally stored
 * copy of the audio, each audio with an MD5, plus a numeric id. It is Serializable with a fixed
 * version id, and every field has a getter and a setter. The all-argument constructor sets the
 * eleven fields in declaration order.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;

public class SpeakInfo implements Serializable {
    private static final long serialVersionUID = 8214249526278593080L;


    /**
     * A boxed Long, so it is null until assigned rather than 0. It is the only private instance
     * field and is reached through getId and setId.
     */
    private Long id; //本地数据库的一个id，方便找到speak中的内容为一对一的关系。
    public String speak;
    public String speakZH;
    public String speakMusic;

    public String paintImg;  //本身是url
    public String musicPath;  //表示那么音频路径
    public String md5;   //音频文件的md5值

    public String nativeMusic;//音频文字的本地音频的文件路径
    public String nativeMd5;//音频文字的本地音频的文件路径md5拼接

    public String duration; //音频时长

    public String nativeMusicPath;//音频文字的本地音频的文件路径

    /**
     * Returns the boxed value, which may be null; unboxing it into a long then throws
     * NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSpeak() {
        return speak;
    }

    public void setSpeak(String speak) {
        this.speak = speak;
    }

    public String getSpeakZH() {
        return speakZH;
    }

    public void setSpeakZH(String speakZH) {
        this.speakZH = speakZH;
    }

    public String getSpeakMusic() {
        return speakMusic;
    }

    public void setSpeakMusic(String speakMusic) {
        this.speakMusic = speakMusic;
    }


    public String getPaintImg() {
        return paintImg;
    }

    public void setPaintImg(String paintImg) {
        this.paintImg = paintImg;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getNativeMusic() {
        return nativeMusic;
    }

    public void setNativeMusic(String nativeMusic) {
        this.nativeMusic = nativeMusic;
    }

    public String getNativeMd5() {
        return nativeMd5;
    }

    public void setNativeMd5(String nativeMd5) {
        this.nativeMd5 = nativeMd5;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getNativeMusicPath() {
        return nativeMusicPath;
    }

    public void setNativeMusicPath(String nativeMusicPath) {
        this.nativeMusicPath = nativeMusicPath;
    }


    /**
     * Parameters follow field declaration order. All but id are Strings, so passing two of them in
     * swapped positions, such as md5 and nativeMusic, still compiles.
     */
    public SpeakInfo(Long id, String speak, String speakZH, String speakMusic, String paintImg, String musicPath, String md5, String nativeMusic, String nativeMd5, String duration, String nativeMusicPath) {
        this.id = id;
        this.speak = speak;
        this.speakZH = speakZH;
        this.speakMusic = speakMusic;
        this.paintImg = paintImg;
        this.musicPath = musicPath;
        this.md5 = md5;
        this.nativeMusic = nativeMusic;
        this.nativeMd5 = nativeMd5;
        this.duration = duration;
        this.nativeMusicPath = nativeMusicPath;
    }

    /**
     * Leaves every field null, id included.
     */
    public SpeakInfo() {

    }
}
