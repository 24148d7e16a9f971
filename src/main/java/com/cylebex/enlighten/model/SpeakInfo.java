/*
 * Holds one speak entry: its text and Chinese text, music and image references, two md5 strings,
 * native music fields, a duration and a numeric id. The fields other than id are public and also
 * have getter and setter pairs, so direct access and accessors reach the same storage. id is
 * reachable only through getId and setId.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;

public class SpeakInfo implements Serializable {
    /**
     * This fixed serialVersionUID keeps older serialized SpeakInfo objects readable after
     * compatible field changes. Changing it breaks that.
     */
    private static final long serialVersionUID = 8214249526278593080L;

    /**
     * id is a boxed Long, so it is null on an object built with the no-arg constructor, and getId
     * then returns null.
     */
    private Long id;
    public String speak;
    public String speakZH;
    public String speakMusic;
    public String paintImg;
    public String musicPath;
    public String md5;
    public String nativeMusic;
    public String nativeMd5;
    /**
     * duration is a String like the other fields here, not a number.
     */
    public String duration;
    public String nativeMusicPath;

    /**
     * The ten arguments after id are all Strings in field order. Swapping two of them still
     * compiles, so callers must match this order exactly.
     */
    public SpeakInfo(Long id, String speak, String speakZH, String speakMusic, String paintImg,
                     String musicPath, String md5, String nativeMusic, String nativeMd5,
                     String duration, String nativeMusicPath) {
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
     * Leaves every field null.
     */
    public SpeakInfo() {
    }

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
}
