/*
 * Serializable description of one home-page section title. It holds an id, a title, a description,
 * an icon, a topic name and a set of boolean flags that mark the kind of section. The constructor
 * fixes almost everything. Afterwards only title, more, weekRecommend and isOpen can change,
 * through their setters. The flags are separate fields, and nothing here keeps them mutually
 * exclusive, so haveBaby and notHaveBaby can both be true.
 */
package com.minonix.rtoyapp.bean.homepage;

import java.io.Serializable;

public class HomepageTitleItem implements Serializable {
    private boolean habit;
    private int id;
    private boolean notHaveBaby;
    private String title;
    private boolean more;
    private boolean bilingual;
    private String topicname;
    private boolean weekRecommend;
    private boolean growthPlan;
    private boolean haveBaby;
    private String icon;
    private boolean babyAchievement;
    private boolean babyStir;
    private boolean best;
    private boolean favorite;
    private String description;

    /**
     * The argument order differs from the field order. It goes id, title, description, icon,
     * topicname, then the nine flags growthPlan, babyAchievement, bilingual, haveBaby,
     * notHaveBaby, babyStir, best, favorite and habit. Callers pass the booleans by position, so
     * two swapped flags still compile and silently mark the wrong section kind. The constructor
     * does not take more, weekRecommend or isOpen, so they start as false, false and 0.
     */
    public HomepageTitleItem(int id, String title, String description, String icon, String topicname,
                             boolean growthPlan, boolean babyAchievement, boolean bilingual, boolean haveBaby,
                             boolean notHaveBaby, boolean babyStir, boolean best, boolean favorite, boolean habit) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.topicname = topicname;
        this.growthPlan = growthPlan;
        this.babyAchievement = babyAchievement;
        this.bilingual = bilingual;
        this.haveBaby = haveBaby;
        this.notHaveBaby = notHaveBaby;
        this.babyStir = babyStir;
        this.best = best;
        this.favorite = favorite;
        this.habit = habit;
    }

    public String getDescription() {
        return description;
    }

    public boolean isHabit() {
        return habit;
    }

    public int getId() {
        return id;
    }

    public boolean isNotHaveBaby() {
        return notHaveBaby;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The title is one of the few values that can be replaced after construction.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isMore() {
        return more;
    }

    /**
     * Starts false because the constructor never sets it, and only this setter turns it on.
     */
    public void setMore(boolean more) {
        this.more = more;
    }

    public boolean isBilingual() {
        return bilingual;
    }

    public String getTopicname() {
        return topicname;
    }

    public boolean isWeekRecommend() {
        return weekRecommend;
    }

    /**
     * Like more, it starts false and only this setter changes it.
     */
    public void setWeekRecommend(boolean weekRecommend) {
        this.weekRecommend = weekRecommend;
    }

    public boolean isGrowthPlan() {
        return growthPlan;
    }

    public boolean isHaveBaby() {
        return haveBaby;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isBabyAchievement() {
        return babyAchievement;
    }

    public boolean isBabyStir() {
        return babyStir;
    }

    public boolean isBest() {
        return best;
    }

    public boolean isFavorite() {
        return favorite;
    }

    private int isOpen;

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
