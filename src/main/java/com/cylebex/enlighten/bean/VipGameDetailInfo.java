/*
 * Holds a paged game listing: a total count, a link string, a VIP flag and a list of entries of
 * the nested class List. That nested class is named List, so it shadows java.util.List inside this
 * file. Every collection type here is therefore written with its full name, and an unqualified
 * List means the entry class.
 */
package com.cylebex.enlighten.bean;

public class VipGameDetailInfo {
    /**
     * Stored separately from list and never checked against its size.
     */
    private int total;
    private String preLink;
    private boolean isVip;
    private java.util.List<List> list;

    public java.util.List<List> getList() {
        return list;
    }

    public String getPreLink() {
        return preLink;
    }

    public int getTotal() {
        return total;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setList(java.util.List<List> list) {
        this.list = list;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * Static nested entry type. Code outside this class should name it as VipGameDetailInfo.List
     * to keep it apart from an imported java.util.List.
     */
    public static class List {
        private String _id;
        private String name;
        private String cover;
        private String des;
        private int age;
        /**
         * Kept as a double rather than a boolean or int, so a stored 1 reads back as 1.0.
         */
        private double isRead;
        private long viewCount;
        /**
         * Also a double here, unlike the int levels in the other page models; a level of 2 reads
         * back as 2.0.
         */
        private double vipLevel;
        /**
         * May be null, and getLabel returns the stored list itself rather than a copy.
         */
        private java.util.List<String> label;

        public int getAge() {
            return age;
        }

        public String getCover() {
            return cover;
        }

        public String getDes() {
            return des;
        }

        public double getIsRead() {
            return isRead;
        }

        public java.util.List<String> getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public long getViewCount() {
            return viewCount;
        }

        public double getVipLevel() {
            return vipLevel;
        }

        public String get_id() {
            return _id;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setIsRead(double isRead) {
            this.isRead = isRead;
        }

        public void setLabel(java.util.List<String> label) {
            this.label = label;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setViewCount(long viewCount) {
            this.viewCount = viewCount;
        }

        public void setVipLevel(double vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
