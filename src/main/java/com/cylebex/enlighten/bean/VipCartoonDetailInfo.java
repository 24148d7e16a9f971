/*
 * Holds a cartoon collection page: summary fields, a VIP flag and a list of CartoonItemInfo
 * entries, each of which may carry a Video with its media fields and a list of PlayInfo.
 */
package com.cylebex.enlighten.bean;

import android.text.TextUtils;

import java.util.List;

public class VipCartoonDetailInfo {
    public String cover;

    public String name;

    public int cartoonCount;

    public String _id;

    public String onLineType;

    public String subTitle;

    public int specialFlag;

    public boolean isVip;

    public String unlockPreLink;

    public List<CartoonItemInfo> list;

    /**
     * Builds a compact debug string. For _id "a1", name "Pig" and isVip true it returns
     * =[=>a1==>Pig==>true=]=>, and null fields print as null.
     */
    @Override
    public String toString() {
        return "=[=>" + _id + "==>" + name + "==>" + isVip + "=]=>";
    }

    public static class CartoonItemInfo {
        public String pretitle;

        public String title;

        public int vipLevel;

        public String _id;

        public Video video;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj == null || obj.getClass() != this.getClass()) {
                return false;
            }
            // 只要他们的id 相同的时候，就是同一个对象
            return TextUtils.equals(((CartoonItemInfo) obj)._id, this._id);
        }

        /**
         * Hashes _id alone, using 0 for null, which keeps it consistent with equals. Two items
         * whose _id is null are equal to each other, because TextUtils.equals treats two nulls as
         * equal.
         */
        @Override
        public int hashCode() {
            return _id != null ? _id.hashCode() : 0;
        }
    }

    public static class Video {
        public String size;

        public String name;

        public String duration;

        public String vodId;

        public String contentRaw;

        public String type;

        public String url;

        public String md5;

        public String _id;

        public String contentUrl;

        public String cover;

        public boolean isMultiBitrate;

        public List<PlayInfo> playInfo;
    }
}
