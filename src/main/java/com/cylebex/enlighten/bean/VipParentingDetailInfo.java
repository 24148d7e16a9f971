/*
 * Holds the data for a paid parenting listing: a count, a membership flag, a link, and two lists,
 * one of album entries and one of audio entries. RadioDetails entries can be built empty, from a
 * GlobalMusicInfo playback record, from an id alone, or from a Parcel. They compare and hash by
 * _id only, so an entry made from an id alone equals any fully filled entry with the same id.
 * Passing an entry through a Parcel works only while writeToParcel and the Parcel constructor
 * handle the same fields in the same order.
 */
package com.cylebex.enlighten.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;

import java.util.List;

public class VipParentingDetailInfo {

    /**
     * Kept as a float here, while VipStoryDetailInfo keeps its count as an int.
     */
    private float count;
    private boolean isVip;
    private String preLink;
    private List<AlbumDetails> albumDetails;
    private List<RadioDetails> radioDetails;

    public List<AlbumDetails> getAlbumDetails() {
        return albumDetails;
    }

    public float getCount() {
        return count;
    }

    public String getPreLink() {
        return preLink;
    }

    public List<RadioDetails> getRadioDetails() {
        return radioDetails;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setAlbumDetails(List<AlbumDetails> albumDetails) {
        this.albumDetails = albumDetails;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public void setRadioDetails(List<RadioDetails> radioDetails) {
        this.radioDetails = radioDetails;
    }

    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }


    /**
     * Audio entry that can be passed between Android components as a Parcelable; equality depends
     * on _id alone.
     */
    public static class RadioDetails implements Parcelable {

        private int vipLevel;
        private String _id;
        private String duration;
        private String md5;
        private String radioUrl;
        private String cover;
        private String url;
        private long playCount;
        private long viewCount;
        private String name;
        private int age;
        private String albumId;
        private String type;

        public RadioDetails(){}

        /**
         * Copies five fields from the playback record and leaves the rest at their defaults (0 for
         * numbers, null for strings). musicUrl goes into radioUrl, not url, and key becomes _id,
         * so the result equals any listing entry carrying that key. A null musicInfo throws
         * NullPointerException on the first field read.
         */
        public RadioDetails(GlobalMusicInfo musicInfo){
            this.radioUrl = musicInfo.musicUrl;
            this.cover = musicInfo.cover;
            this._id = musicInfo.key;
            this.name = musicInfo.mainTitle;
            this.albumId = musicInfo.albumId;
        }

        /**
         * Builds an entry with only _id set, which is enough for equals and hashCode to match a
         * full entry.
         */
        public RadioDetails(String key){
            this._id = key;
        }

        /**
         * getClass() is compared rather than instanceof, so a subclass instance never equals a
         * RadioDetails. Two entries whose _id is null count as equal, and entries with the same
         * _id are equal even when name or url differ; for example, new RadioDetails("a") equals a
         * full entry whose _id is "a".
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RadioDetails that = (RadioDetails) o;

            return _id != null ? _id.equals(that._id) : that._id == null;
        }

        /**
         * Hashes the same single field that equals compares, so equal entries land in the same
         * hash bucket; a null _id hashes to 0.
         */
        @Override
        public int hashCode() {
            return _id != null ? _id.hashCode() : 0;
        }

        /**
         * Used by the Android framework to rebuild entries from a Parcel through the Parcel
         * constructor; newArray returns an array of the requested size with every slot null.
         */
        public static final Creator<RadioDetails> CREATOR = new Creator<RadioDetails>() {
            public RadioDetails createFromParcel(Parcel source) {
                return new RadioDetails(source);
            }

            public RadioDetails[] newArray(int size) {
                return new RadioDetails[size];
            }
        };

        public int getAge() {
            return age;
        }

        public String getAlbumId() {
            return albumId;
        }

        public String getCover() {
            return cover;
        }

        public String getDuration() {
            return duration;
        }

        public String getMd5() {
            return md5;
        }

        public String getName() {
            return name;
        }

        public long getPlayCount() {
            return playCount;
        }

        public String getRadioUrl() {
            return radioUrl;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public long getViewCount() {
            return viewCount;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public String get_id() {
            return _id;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayCount(long playCount) {
            this.playCount = playCount;
        }

        public void setRadioUrl(String radioUrl) {
            this.radioUrl = radioUrl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setViewCount(long viewCount) {
            this.viewCount = viewCount;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes thirteen values in a fixed order: an int, six strings, two longs, a string, an
         * int and two strings. A new field needs its write and its read at the same position in
         * both methods, or every later read picks up the wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.vipLevel);
            dest.writeString(this._id);
            dest.writeString(this.duration);
            dest.writeString(this.md5);
            dest.writeString(this.radioUrl);
            dest.writeString(this.cover);
            dest.writeString(this.url);
            dest.writeLong(this.playCount);
            dest.writeLong(this.viewCount);
            dest.writeString(this.name);
            dest.writeInt(this.age);
            dest.writeString(this.albumId);
            dest.writeString(this.type);
        }

        /**
         * Reads back the values in exactly the order writeToParcel wrote them; readInt and
         * readLong must line up with writeInt and writeLong.
         */
        public RadioDetails(Parcel in) {

            this.vipLevel = in.readInt();
            this._id = in.readString();
            this.duration = in.readString();
            this.md5 = in.readString();
            this.radioUrl = in.readString();
            this.cover = in.readString();
            this.url = in.readString();
            this.playCount = in.readLong();
            this.viewCount = in.readLong();
            this.name = in.readString();
            this.age = in.readInt();
            this.albumId = in.readString();
            this.type = in.readString();
        }
    }

    /**
     * Album entry with public fields. The constructor sets three of them, so vipLevel stays 0
     * unless it is assigned directly. It is not Parcelable and does not override equals, so two
     * instances are equal only if they are the same object.
     */
    public static class AlbumDetails {

        public String name;
        public String _id;
        public boolean isCheck;
        public int vipLevel;

        public AlbumDetails(String name, String _id, boolean isCheck) {
            this.name = name;
            this._id = _id;
            this.isCheck = isCheck;
        }
    }
}
