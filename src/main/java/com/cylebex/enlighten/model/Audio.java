/*
 * Describes one audio track (id, checksum, address, size, name, durations, play position, type and
 * rate). It can pass between Android components as a Parcelable or be written with Java
 * serialization. The play position is kept twice, as a double and as its rounded long, and the
 * setters keep the two in step. writeToParcel and the Parcel constructor must list the fields in
 * the same order, and CREATOR rebuilds instances from that stream.
 */
package com.cylebex.enlighten.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Description:音频模型
 */
public class Audio implements Parcelable, Serializable {

	private String _id;
	private String md5;
	private String url;
	private String size;
	private String name;
	private String duration;
	private double playTime;
	/**
	 * Rounded from playTime by both setters and by the getter, so 12.5 becomes 13 and 12.4 becomes
	 * 12.
	 */
	private long realPlayTime;
	private int audioType;
	private String longDuration;
	private float playRate;

	public int getAudioType() {
		return audioType;
	}

	public void setAudioType(int audioType) {
		this.audioType = audioType;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public Audio() {
	}

	public Audio(String url) {
		this.url = url;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getMd5() {
		return md5;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSize() {
		return size;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getDuration() {
		return duration;
	}

	public void setLongDuration(String longDuration) {
		this.longDuration = longDuration;
	}

	public String getLongDuration() {
		return longDuration;
	}

	public double getPlayTime() {
		return playTime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Recomputes the rounded value from playTime on every read instead of returning the stored
	 * field as it is.
	 */
	public long getRealPlayTime() {
		realPlayTime = Math.round(playTime);
		return realPlayTime;
	}

	/**
	 * Sets the position to a whole value and copies it into playTime, so for 7 the two fields hold
	 * 7 and 7.0.
	 */
	public void setRealPlayTime(long realPlayTime) {
		this.realPlayTime = realPlayTime;
		this.playTime = realPlayTime;
	}

	public void setPlayTime(double playTime) {
		this.playTime = playTime;
		this.realPlayTime = Math.round(playTime);
	}

	public float getPlayRate() {
		return playRate;
	}

	public void setPlayRate(float playRate) {
		this.playRate = playRate;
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

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The field order here must match the Parcel constructor exactly; a new field has to go in the
	 * same place in both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this._id);
		dest.writeString(this.md5);
		dest.writeString(this.url);
		dest.writeString(this.size);
		dest.writeString(this.name);
		dest.writeString(this.duration);
		dest.writeDouble(this.playTime);
		dest.writeLong(this.realPlayTime);
		dest.writeInt(this.audioType);
		dest.writeString(this.longDuration);
		dest.writeFloat(this.playRate);
	}

	protected Audio(Parcel in) {
		this._id = in.readString();
		this.md5 = in.readString();
		this.url = in.readString();
		this.size = in.readString();
		this.name = in.readString();
		this.duration = in.readString();
		this.playTime = in.readDouble();
		this.realPlayTime = in.readLong();
		this.audioType = in.readInt();
		this.longDuration = in.readString();
		this.playRate = in.readFloat();
	}

	/**
	 * Android reads this static CREATOR field to rebuild Audio objects and arrays from a Parcel.
	 */
	public static final Creator<Audio> CREATOR = new Creator<Audio>() {
		@Override
		public Audio createFromParcel(Parcel source) {
			return new Audio(source);
		}

		@Override
		public Audio[] newArray(int size) {
			return new Audio[size];
		}
	};
}
