/*
 * Carries a VIP parenting radio collection: a VIP flag, a link string, a float count and two
 * lists, one of AlbumDetails and one of RadioDetails. RadioDetails is Parcelable: it writes its
 * thirteen fields to a Parcel in one fixed order, and its Parcel constructor, reached through
 * CREATOR, reads them back in the same order. RadioDetails can also be built from a
 * GlobalMusicInfo, and it compares and hashes on _id alone, so two records with the same id act as
 * one in sets and maps.
 */
package com.cylebex.enlighten.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;

import java.util.List;

/**
 * Definition of VIP Parenting detail information belongs to radios collection.
 */
public class VipParentingDetailInfo {
    private boolean              isVip;
    private String               preLink;
    /**
     * Set independently of the lists, so nothing here keeps it equal to either list's size.
     */
    private float                count;
    private List<AlbumDetails>   albumDetails;
    private List<RadioDetails>   radioDetails;

    public List<AlbumDetails> getAlbumDetails() {
        return albumDetails;
    }

    public void setAlbumDetails(List<AlbumDetails> albumDetails) {
        this.albumDetails = albumDetails;
    }

    public List<RadioDetails> getRadioDetails() {
        return radioDetails;
    }

    public void setRadioDetails(List<RadioDetails> radioDetails) {
        this.radioDetails = radioDetails;
    }

    public String getPreLink() {
        return preLink;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    /**
     * Album entry with a selection flag; a different class from
     * VipParentCategoryInfo.AlbumDetails.
     */
    public static class AlbumDetails {
        public String _id;
        public String name;
        public boolean isCheck;
        public int    vipLevel;

        /**
         * Takes the name first and the id second; vipLevel is not a parameter and stays 0 until
         * set.
         */
        public AlbumDetails(String name, String Id,boolean isCheck) {
            this.name = name;
            this._id = Id;
            this.isCheck = isCheck;
        }
    }

    public static class RadioDetails implements Parcelable {
        private String _id;
        private String name;
        private String url;
        private int    age;
        private String duration;
        private String md5;
        private String radioUrl;
        private String cover;
        private String type;
        private int    vipLevel;
        private long   playCount;
        private long   viewCount;
        private String albumId;

        public RadioDetails(String Id) {
            this._id = Id;
        }

        public RadioDetails() {

        }

        /**
         * Copies five values: musicUrl into radioUrl, cover into cover, key into _id, mainTitle
         * into name, and albumId into albumId; every other field keeps its default of null or 0. A
         * null musicInfo throws NullPointerException on the first read.
         */
        public RadioDetails(GlobalMusicInfo musicInfo) {
            radioUrl = musicInfo.musicUrl;
            cover = musicInfo.cover;
            _id = musicInfo.key;
            name = musicInfo.mainTitle;
            albumId = musicInfo.albumId;
        }

        /**
         * Equal when _id matches, compared null-safely with TextUtils.equals so two null ids
         * match; names, urls and counts are ignored.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (obj == null || obj.getClass() != this.getClass()) {
                return false;
            }

            return TextUtils.equals(((RadioDetails) obj)._id, this._id);
        }

        /**
         * Hashes only _id, 0 for null, matching equals.
         */
        @Override
        public int hashCode() {
            int result = _id != null ? _id.hashCode() : 0;
            return result;
        }

        /**
         * Returns 0 because no file descriptors are written to the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes vipLevel, _id, duration, md5, radioUrl, cover, url, playCount, viewCount, name,
         * age, albumId and type in that order. The Parcel carries no field names, so the Parcel
         * constructor must read the same types in the same order, and a new field has to go in at
         * matching positions in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(vipLevel);
            dest.writeString(_id);
            dest.writeString(duration);
            dest.writeString(md5);
            dest.writeString(radioUrl);
            dest.writeString(cover);
            dest.writeString(url);
            dest.writeLong(playCount);
            dest.writeLong(viewCount);
            dest.writeString(name);
            dest.writeInt(age);
            dest.writeString(albumId);
            dest.writeString(type);
        }


        /**
         * Mirror of writeToParcel; reading an int where a String was written, or skipping a value,
         * shifts every later field.
         */
        protected RadioDetails(Parcel in) {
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

        /**
         * Android looks up this public static CREATOR field to rebuild RadioDetails from a Parcel
         * and to allocate arrays of it; without it unparcelling fails.
         */
        public static final Parcelable.Creator<RadioDetails> CREATOR = new Parcelable.Creator<RadioDetails>() {
            @Override
            public RadioDetails createFromParcel(Parcel source) {
                return new RadioDetails(source);
            }

            @Override
            public RadioDetails[] newArray(int size) {
                return new RadioDetails[size];
            }
        };

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void set_id(String Id) {
            this._id = Id;
        }

        public String get_id() {
            return _id;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDuration() {
            return duration;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getMd5() {
            return md5;
        }

        public void setRadioUrl(String radioUrl) {
            this.radioUrl = radioUrl;
        }

        public String getRadioUrl() {
            return radioUrl;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover() {
            return cover;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setPlayCount(long playCount) {
            this.playCount = playCount;
        }

        public long getPlayCount() {
            return playCount;
        }

        public void setViewCount(long viewCount) {
            this.viewCount = viewCount;
        }

        public long getViewCount() {
            return viewCount;
        }

        public void setName(String ItemName) {
            this.name = ItemName;
        }

        public String getName() {
            return name;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getAge() {
            return age;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public String getAlbumId() {
            return albumId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
