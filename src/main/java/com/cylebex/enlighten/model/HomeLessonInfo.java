/*
 * Home lesson model split into paid lessons, unpaid offers and score banners; each paid lesson may
 * carry an ExpireInfo describing its status and expiry.
 */
package com.cylebex.enlighten.model;

import java.util.List;

public class HomeLessonInfo {

    /**
     * Expiry fields are strings except isForever; a deadlineTime field appears both here and on
     * LessonInfo.
     */
    public static class ExpireInfo {
        public String status;
        public String expiresIn;
        public String expires;
        public boolean isForever;
        public String deadlineTime;
    }


    public List<LessonInfo> paid;

    public static class LessonInfo {
        public String _id;
        public String title;
        public String cover;
        public String musicTag;
        public String musicCover;
        public String datedCover;
        public String skuName;
        public String pid;
        public String lessonId;
        public String icon;
        public String lessonName;
        /**
         * day, startDate and index are ints, while most other lesson fields are strings.
         */
        public int day;
        public int startDate;
        public int index;
        public String zhName;
        public boolean sameDay;
        public String state;
        public String type;

        public ExpireInfo expireInfo;
        public String invitationUrl;
        public String invitationName;
        public int redDot;
        public String deadlineTime;
    }

    public List<UnpaidInfo> unpaid;

    /**
     * An unpaid entry carries only display text, an image, a type and a URL.
     */
    public static class UnpaidInfo {
        public String img;
        public String title;
        public String subtitle;
        public String type;
        public String url;
    }

    public List<HomeQuickEntryInfo.Banner> scoreBanner;
}
