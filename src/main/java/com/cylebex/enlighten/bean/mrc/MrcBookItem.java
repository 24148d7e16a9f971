/*
 * A lesson or book item that can travel through an Android Parcel. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, so adding or moving a field means
 * changing both methods in step. CREATOR rebuilds items through that constructor. Equality and
 * hash use _id alone, so two items with the same id but different names or audio count as one in
 * sets and maps.
 */
package com.cylebex.enlighten.bean.mrc;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.enlighten.bean.Audio;

import java.util.Objects;

public class MrcBookItem implements Parcelable {

    public String _id;

    public String name;

    public String desc;

    public String cover;

    public long playCount;

    public String content;

    public int bookshelfFlag;

    public Audio audio;

    public boolean isBrandStory;

    /**
     * These defaults apply only to the no-arg and id constructors; the Parcel constructor
     * overwrites both fields with whatever was written.
     */
    public int isExchange = 0;

    public String dateline ="";

    public MrcBookItem() {
    }

    public MrcBookItem(String id) {
        this._id = id;
    }

    public MrcBookItem(Parcel in) {
        _id = in.readString();
        name = in.readString();
        desc = in.readString();
        cover = in.readString();
        playCount = in.readLong();
        content = in.readString();
        bookshelfFlag = in.readInt();
        // Audio's class loader is passed so the nested Parcelable can be rebuilt; a null audio
        // written by writeParcelable comes back as null.
        audio = in.readParcelable(Audio.class.getClassLoader());
        // The boolean travels as one byte, 1 for true and 0 for false, to match writeToParcel.
        isBrandStory = in.readByte() != 0;
        isExchange = in.readInt();
        dateline = in.readString();
    }


    public static final Creator<MrcBookItem> CREATOR = new Creator<MrcBookItem>() {
        @Override
        public MrcBookItem createFromParcel(Parcel in) {
            return new MrcBookItem(in);
        }

        @Override
        public MrcBookItem[] newArray(int size) {
            return new MrcBookItem[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MrcBookItem)) return false;
        MrcBookItem that = (MrcBookItem) obj;
        // Objects.equals treats two null ids as equal, so items built with the no-arg constructor
        // all equal each other.
        return Objects.equals(this._id, that._id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(_id);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(cover);
        dest.writeLong(playCount);
        dest.writeString(content);
        dest.writeInt(bookshelfFlag);
        dest.writeParcelable(audio, flags);
        dest.writeByte((byte) (isBrandStory ? 1 : 0));
        dest.writeInt(isExchange);
        dest.writeString(dateline);
    }
}
