/*
 * Describes a cartoon collection with VIP flags, counts and a list of CartoonItemInfo entries,
 * each of which may hold a Video with play information. Items compare by _id alone, and toString
 * prints the collection's _id, name and isVip.
 */
package com.cylebex.enlighten.model;

import android.text.TextUtils;

import java.util.List;

/**
 * Definition of content for vip cartoon collection.
 */

public class VipCartoonDetailInfo {
    public String _id;
    public String cover;
    public String name;
    public String subTitle;
    public boolean isVip;
    public String onLineType;
    public int cartoonCount;
    public int specialFlag;
    public String unlockPreLink;         /* 跳转路径 */
    public List<CartoonItemInfo> list;

    public static class CartoonItemInfo {
        public String _id;                 /* 卡通ID */
        public String title;               /* 卡通标题 */
        public String pretitle;            /* 卡通副标题 */
        public Video  video;
        public int    vipLevel;            /* VIP Level */

        /**
         * Two items are equal when their _id strings match, whatever their titles or video;
         * TextUtils.equals treats two null ids as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (obj == null || obj.getClass() != this.getClass()) {
                return false;
            }

            return TextUtils.equals(((CartoonItemInfo) obj)._id, this._id);
        }

        /**
         * Hashes only _id, 0 when null, to stay consistent with equals.
         */
        @Override
        public int hashCode() {
            int result = _id != null ? _id.hashCode() : 0;
            return result;
        }
    }

    public static class Video {
        public String _id;
        public String type;
        public boolean isMultiBitrate;
        public String size;
        public String url;
        public String md5;
        public String name;
        public String duration;
        public String vodId;
        public List<PlayInfo> playInfo;
        public String cover;
        public String contentUrl;
        public String contentRaw;
    }

    /**
     * For _id "x", name "n" and isVip true this yields =[=>x==>n==>true=]=>; null fields print as
     * null.
     */
    @Override
    public String toString() {
        return "=[=>"+_id+"==>"+name+"==>"+isVip+"=]=>";
    }
}
