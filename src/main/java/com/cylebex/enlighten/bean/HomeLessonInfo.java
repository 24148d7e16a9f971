/*
 * Holds the home screen's lesson data as public fields with no logic: paid lessons, unpaid entries
 * and score banners, each paid lesson nesting its own expiry details. No field has an initializer,
 * so every list and object reads null until assigned.
 */
package com.cylebex.enlighten.bean;

import com.cylebex.enlighten.model.HomeQuickEntryInfo;

import java.util.List;

public class HomeLessonInfo {
    /**
     * Expiry details nested in each paid lesson; isForever reads false when never set.
     */
    public static class ExpireInfo {
        public String deadlineTime;
        public String expires;
        public String expiresIn;
        public boolean isForever;
        public String status;
    }

    /**
     * Nested type that shadows the package's top-level LessonInfo inside this class, so code here
     * gets this one unless it writes the full name.
     */
    public static class LessonInfo {
        public String _id;
        public String cover;
        public String datedCover;
        public int day;
        public String deadlineTime;
        public ExpireInfo expireInfo;
        public String icon;
        public int index;
        public String pid;
        public String invitationName;
        public String invitationUrl;
        public String lessonId;
        public String lessonName;
        public String musicCover;
        public int redDot;
        public boolean sameDay;
        public String skuName;
        public int startDate;
        public String state;
        public String zhName;
        public String title;

        public String musicTag;
        public String type;
    }

    public List<LessonInfo> paid;
    public List<UnpaidInfo> unpaid;
    public List<HomeQuickEntryInfo.Banner> scoreBanner;

    public static class UnpaidInfo {
        public String img;
        public String type;
        public String url;
    }
}
