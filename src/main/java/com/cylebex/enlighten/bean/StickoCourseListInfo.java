package com.cylebex.enlighten.bean;

/**
 * @desc
 * 课程套系列表：isActive tells whether the user has activated any set.
 */
public class StickoCourseListInfo {
    private boolean isActive;
    private java.util.List<List> list;

    public boolean getIsActive() {
        return isActive;
    }

    public java.util.List<List> getList() {
        return list;
    }

    /**
     * One course set: notReady means its content is not out yet, isActive that the user has
     * activated it.
     */
    public static class List {
        private String _id;
        private String name;
        private String nameEn;
        private String symbol;
        private boolean isActive;
        private boolean notReady;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getSymbol() {
            return symbol;
        }

        public boolean getIsActive() {
            return isActive;
        }

        public boolean getNotReady() {
            return notReady;
        }
    }
}
