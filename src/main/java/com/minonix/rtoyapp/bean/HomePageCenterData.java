/*
 * Parcelable play-list entry that can hold child entries of its own type. It carries ids, titles,
 * urls, favourite state and display texts. Other beans build it through the no-argument
 * constructor and setters. writeToParcel and the Parcel constructor handle all fifteen fields in
 * one fixed order, and CREATOR connects reading to both single items and arrays.
 */
package com.minonix.rtoyapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomePageCenterData implements Parcelable {
    private String act;
    private int pid;
    /**
     * Child entries of the same type, parceled recursively.
     */
    private List<HomePageCenterData> childs;
    private String url;
    private int id;
    private String title;
    private int favoriteId;
    private String categoryName;
    private String cateImageUrl;
    private String src;
    private String resourcesKey;

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public int getPid() {
        return pid;
    }

    public List<HomePageCenterData> getChilds() {
        return childs;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    public boolean isFavorite() {
        // A favourite id above zero counts as favourited. For example, 12 gives true, while 0 or
        // -1 gives false.
        return favoriteId > 0;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCateImageUrl() {
        return cateImageUrl;
    }

    public void setCateImageUrl(String cateImageUrl) {
        this.cateImageUrl = cateImageUrl;
    }

    public String getSrc() {
        return src;
    }

    public String getResourcesKey() {
        return resourcesKey;
    }

    /**
     * Declared between methods but still parceled: it is written and read right after
     * resourcesKey.
     */
    private String length;

    public void setId(int id) {
        this.id = id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    private String description;
    private String playType;
    private String thumb;

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getPlayType() {
        return playType;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLength() {
        return length;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setResourcesKey(String resourcesKey) {
        this.resourcesKey = resourcesKey;
    }

    /**
     * Empty instance for building an entry field by field, as buildHomePageCenterData does.
     */
    public HomePageCenterData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A Parcel stores no field names, so changing
     * the order on one side only would shift every later value into the wrong field.
     */
    protected HomePageCenterData(Parcel in) {
        act = in.readString();
        pid = in.readInt();
        // Uses this class's own CREATOR, so nested children are rebuilt to any depth. A null list
        // written by writeTypedList comes back as null.
        childs = in.createTypedArrayList(CREATOR);
        url = in.readString();
        id = in.readInt();
        title = in.readString();
        favoriteId = in.readInt();
        categoryName = in.readString();
        cateImageUrl = in.readString();
        src = in.readString();
        resourcesKey = in.readString();
        length = in.readString();
        description = in.readString();
        playType = in.readString();
        thumb = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(act);
        dest.writeInt(pid);
        // Writes the child count, then each child through its own writeToParcel, matching
        // createTypedArrayList on the read side.
        dest.writeTypedList(childs);
        dest.writeString(url);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(favoriteId);
        dest.writeString(categoryName);
        dest.writeString(cateImageUrl);
        dest.writeString(src);
        dest.writeString(resourcesKey);
        dest.writeString(length);
        dest.writeString(description);
        dest.writeString(playType);
        dest.writeString(thumb);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR. The Parcel constructor also uses it to
     * rebuild childs.
     */
    public static final Creator<HomePageCenterData> CREATOR = new Creator<HomePageCenterData>() {
        @Override
        public HomePageCenterData createFromParcel(Parcel in) {
            return new HomePageCenterData(in);
        }

        @Override
        public HomePageCenterData[] newArray(int size) {
            // Returns an array of nulls of the requested size, for reading typed arrays.
            return new HomePageCenterData[size];
        }
    };
}
