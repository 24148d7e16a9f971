/*
 * Audio track model that can travel both as Serializable and as an Android Parcelable. It holds
 * id, URL, size, name and duration strings plus playback state: a fractional play position, its
 * rounded long twin, a type and a play rate. The two position fields are kept in step by the
 * setters and by getRealPlayTime. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.cylebex.enlighten.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Audio implements Serializable, Parcelable {

    private String _id;
    private String md5;
    private String url;
    private String size;
    private String name;
    private String duration;
    private double playTime; // 播放的时间点
    /**
     * Kept equal to Math.round(playTime) by the position setters and by its getter.
     */
    private long realPlayTime; // 真实播放的时间点

    /**
     * 音频类型
     */
    private int audioType;

    /**
     * 音频时长
     */
    private String longDuration;

    /**
     * 播放速率
     */
    private float playRate;

    public Audio() {

    }

    /**
     * Only the URL is set; playRate and the other numbers stay 0.
     */
    public Audio(String url) {
        this.url = url;
    }

    /**
     * Reads all eleven fields in the order writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    public Audio(Parcel in) {
        _id = in.readString();
        md5 = in.readString();
        url = in.readString();
        size = in.readString();
        name = in.readString();
        duration = in.readString();
        playTime = in.readDouble();
        realPlayTime = in.readLong();
        audioType = in.readInt();
        longDuration = in.readString();
        playRate = in.readFloat();
    }

    public static final Creator<Audio> CREATOR = new Creator<Audio>() {
        @Override
        public Audio createFromParcel(Parcel in) {
            return new Audio(in);
        }

        @Override
        public Audio[] newArray(int size) {
            return new Audio[size];
        }
    };

    public int getAudioType() {
        return audioType;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLongDuration() {
        return longDuration;
    }

    public void setLongDuration(String longDuration) {
        this.longDuration = longDuration;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPlayTime() {
        return playTime;
    }

    public void setPlayTime(double playTime) {
        this.playTime = playTime;
        // Example: 12.6 gives realPlayTime 13, while 12.4 gives 12.
        this.realPlayTime = Math.round(playTime);
    }

    public float getPlayRate() {
        return playRate;
    }

    public void setPlayRate(float playRate) {
        this.playRate = playRate;
    }

    public void setRealPlayTime(long realPlayTime) {
        this.realPlayTime = realPlayTime;
        // Widening back to double keeps both fields equal; for example, 13 sets playTime to 13.0.
        playTime = realPlayTime;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public long getRealPlayTime() {
        // Recomputed from playTime on every read and stored back, so the result is the rounded
        // position whichever setter ran last.
        realPlayTime = Math.round(playTime);
        return realPlayTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(md5);
        dest.writeString(url);
        dest.writeString(size);
        dest.writeString(name);
        dest.writeString(duration);
        dest.writeDouble(playTime);
        dest.writeLong(realPlayTime);
        dest.writeInt(audioType);
        dest.writeString(longDuration);
        dest.writeFloat(playRate);
    }

    @Override
    public String toString() {
        return "Audio{" +
                "_id='" + _id + '\'' +
                ", md5='" + md5 + '\'' +
                ", url='" + url + '\'' +
                ", size='" + size + '\'' +
                ", name='" + name + '\'' +
                ", duration='" + duration + '\'' +
                ", playTime=" + playTime +
                ", realPlayTime=" + realPlayTime +
                ", audioType=" + audioType +
                ", longDuration='" + longDuration + '\'' +
                ", playRate=" + playRate +
                '}';
    }
}
