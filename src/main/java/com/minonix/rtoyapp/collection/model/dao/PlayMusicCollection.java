/*
 * Entity row for the favourites table, stored by PlayMusicCollectionDao column by column from key
 * through version. The response constructor fills it from a CollectionResponse and stamps it with
 * the current login's user id; act, currentData, version and key stay at their defaults until set.
 * The no-argument constructor serves the DAO's readEntity, which fills every column through the
 * setters.
 */
package com.minonix.rtoyapp.collection.model.dao;

import java.io.Serializable;
import com.minonix.rtoyapp.bean.CollectionResponse;
import com.minonix.rtoyapp.model.data.LoginData;
import com.minonix.rtoyapp.utils.AccountUtil;

/**
 * A favourite kept locally for the logged-in user (userId), shown while the toy cloud does not answer.
 */
public class PlayMusicCollection implements Serializable {
    /**
     * Null until inserted; the DAO's updateKeyAfterInsert writes the new row id here.
     */
    private Long key;
    /**
     * Item id from the response, separate from the local key.
     */
    private int id;
    private String act;
    private String description;
    private int pid;
    private String playType;
    private String thumb;
    private String title;
    private String url;
    /**
     * Kept as text as the response gives it.
     */
    private String length;
    /**
     * Filled from the response's getFavoriteId.
     */
    private int favoriteid;
    /**
     * Holds the response's src value.
     */
    private String resdb;
    /**
     * The DAO property and CATETORY_NAME column use this spelling too.
     */
    private String catetoryName;
    /**
     * Null when nobody was logged in at construction.
     */
    private String userId;
    /**
     * Stored as 0 or 1 in CURRENT_DATA.
     */
    private boolean currentData;
    private int version;

    public PlayMusicCollection() {
    }

    /**
     * Copies the listed response fields; act, currentData, version and key are not part of the
     * response.
     */
    public PlayMusicCollection(CollectionResponse response) {
        id = response.getId();
        pid = response.getPid();
        title = response.getTitle();
        url = response.getUrl();
        thumb = response.getThumb();
        description = response.getDescription();
        length = response.getLength();
        favoriteid = response.getFavoriteId();
        resdb = response.getSrc();
        playType = response.getPlayType();
        catetoryName = response.getCategoryName();
        // Read once at construction; a later login change does not update this entity.
        LoginData login = AccountUtil.getLoginData();
        userId = login != null ? login.getUserId() : null;
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public int getFavoriteid() {
        return favoriteid;
    }

    public void setFavoriteid(int favoriteid) {
        this.favoriteid = favoriteid;
    }

    public String getResdb() {
        return resdb;
    }

    public void setResdb(String resdb) {
        this.resdb = resdb;
    }

    public String getCatetoryName() {
        return catetoryName;
    }

    public void setCatetoryName(String catetoryName) {
        this.catetoryName = catetoryName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isCurrentData() {
        return currentData;
    }

    public void setCurrentData(boolean currentData) {
        this.currentData = currentData;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
