/*
 * Builds HomePageCenterData items from playable resources and from albums, and reads the favourite
 * id the cloud assigns after an add. Resources get act "leaf", which PlayUtil opens on the play
 * page. Albums keep their own act, or fall back to "tag" when it is empty.
 */
package com.minonix.rtoyapp.playlist.ui.other;

import android.text.TextUtils;

import com.minonix.rtoyapp.bean.AlbumEntity;
import com.minonix.rtoyapp.bean.CollectionPlayAddRspData;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.bean.PlayResourceEntity;

import java.util.List;
import java.util.Map;

/**
 * Turns the toy cloud's list entries into play-page items.
 */
public class PlayListDataUtils {

    /**
     * pid is stored as the parent id, and the resource's img becomes the item's thumb.
     */
    public static HomePageCenterData convertToHomePageCenterData(PlayResourceEntity entity, int pid) {
        HomePageCenterData data = new HomePageCenterData();
        data.setAct("leaf");
        data.setId(entity.getId());
        data.setPid(pid);
        data.setTitle(entity.getTitle());
        data.setUrl(entity.getUrl());
        data.setSrc(entity.getSrc());
        data.setLength(entity.getLength());
        data.setThumb(entity.getImg());
        data.setFavoriteId(entity.getFavoriteId());
        return data;
    }

    public static HomePageCenterData convertToHomePageCenterData(PlayResourceEntity entity, String cid) {
        int pid = 0;
        // A null, empty or non-numeric cid gives pid 0. For example, " 42 " gives 42 after
        // trimming, while "abc" gives 0.
        if (!TextUtils.isEmpty(cid)) {
            try {
                pid = Integer.parseInt(cid.trim());
            } catch (NumberFormatException e) {
                pid = 0;
            }
        }
        return convertToHomePageCenterData(entity, pid);
    }

    public static HomePageCenterData convertToHomePageCenterData(AlbumEntity entity) {
        HomePageCenterData data = new HomePageCenterData();
        // img fills both thumb and cate image, so either field shows the album picture.
        data.setAct(TextUtils.isEmpty(entity.getAct()) ? "tag" : entity.getAct());
        data.setId(entity.getId());
        data.setTitle(entity.getTitle());
        data.setThumb(entity.getImg());
        data.setCateImageUrl(entity.getImg());
        data.setFavoriteId(entity.getFavoriteId());
        return data;
    }

    /**
     * The favourite id the cloud gave the resource rid: the first map of the answer, keyed by rid
     * as text; 0 when absent.
     */
    public static int getCollectionFromAddCollectionRsp(int rid, CollectionPlayAddRspData rspData) {
        if (rspData != null) {
            List<Map<String, Integer>> list = rspData.getList();
            if (list != null && !list.isEmpty()) {
                // Only the first map is read. For rid 7 and a list of [{"7": 15}], the result is
                // 15.
                Integer id = list.get(0).get(String.valueOf(rid));
                if (id != null) {
                    return id;
                }
            }
        }
        return 0;
    }
}
