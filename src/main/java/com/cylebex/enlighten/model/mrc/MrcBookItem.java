/*
 * One book or lesson item that Android can pass between components as a Parcelable. Identity rests
 * only on _id, so two items with the same id count as equal whatever their other fields hold.
 */
package com.cylebex.enlighten.model.mrc;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.enlighten.model.Audio;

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

    public MrcBookItem() {
    }

    /**
     * Sets only _id; since equals compares only _id, this item matches a fully loaded item with
     * that id, for example in List.contains.
     */
    public MrcBookItem(String id) {
        this._id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof MrcBookItem)) {
            return false;
        }

        MrcBookItem other = (MrcBookItem) o;

        // Objects.equals also makes two items with null ids equal.
        return Objects.equals(this._id, other._id);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the field equals compares, so hash-based sets and maps stay consistent
        // with equals.
        return Objects.hash(this._id);
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing either order alone shifts
     * every later value.
     */
    protected MrcBookItem(Parcel in) {
        _id = in.readString();
        name = in.readString();
        desc = in.readString();
        cover = in.readString();
        playCount = in.readLong();
        content = in.readString();
        bookshelfFlag = in.readInt();
        // Audio's class loader is passed so the nested Parcelable can be rebuilt.
        audio = in.readParcelable(Audio.class.getClassLoader());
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
    public int describeContents() {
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
    }
}
