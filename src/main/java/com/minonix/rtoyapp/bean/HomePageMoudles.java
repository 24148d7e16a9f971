/*
 * One home-page module: title, icon, HomePageCateItem list, id, topic name and description. It
 * also has boolean flags such as habit, favourite, banner and growth plan, baby info, an isopen
 * int, a star total and an attr text. Only title, babyInfo and attr have setters. haveBaby and
 * notHaveBaby each compare attr with a fixed text, so both can be false at once.
 */
package com.minonix.rtoyapp.bean;

import com.minonix.rtoyapp.model.data.BabyInfoData;
import java.io.Serializable;
import java.util.List;

public class HomePageMoudles implements Serializable {
    private String title;
    private String icon;
    private List<HomePageCateItem> categories;
    private int id;
    private boolean habit;
    private boolean favorite;
    private boolean best;
    private boolean babyStir;
    private boolean bilingual;
    private boolean achievement;
    private boolean growthPlan;
    private String topicname;
    private String description;
    private boolean weekRecommend;
    private boolean preference;
    private boolean parentsMustRead;
    /**
     * Named clazz because class is a Java keyword; it is read through isClass.
     */
    private boolean clazz;
    private boolean banner;
    private BabyInfoData babyInfo;
    /**
     * An int, not a flag; this class gives its values no meaning.
     */
    private int isopen;
    private boolean defaultMod;
    private String starTotal;
    private boolean weekClass;
    private String attr;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public List<HomePageCateItem> getCategories() {
        return categories;
    }

    public int getId() {
        return id;
    }

    public boolean isHabit() {
        return habit;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isBest() {
        return best;
    }

    public boolean isBabyStir() {
        return babyStir;
    }

    public boolean isBilingual() {
        return bilingual;
    }

    public boolean isAchievement() {
        return achievement;
    }

    public boolean isGrowthPlan() {
        return growthPlan;
    }

    public String getTopicname() {
        return topicname;
    }

    public String getDescription() {
        return description;
    }

    public boolean isWeekRecommend() {
        return weekRecommend;
    }

    public boolean isPreference() {
        return preference;
    }

    public boolean isParentsMustRead() {
        return parentsMustRead;
    }

    public boolean isClass() {
        return clazz;
    }

    public boolean isBanner() {
        return banner;
    }

    public BabyInfoData getBabyInfo() {
        return babyInfo;
    }

    public void setBabyInfo(BabyInfoData babyInfo) {
        this.babyInfo = babyInfo;
    }

    public int getIsopen() {
        return isopen;
    }

    public boolean isDefaultMod() {
        return defaultMod;
    }

    public String getStarTotal() {
        return starTotal;
    }

    public boolean isWeekClass() {
        return weekClass;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * An exact, case-sensitive match. Calling equals on the literal makes a null attr give false
     * instead of throwing. For example, attr "have_baby" gives true here and false from
     * notHaveBaby.
     */
    public boolean haveBaby() {
        return "have_baby".equals(attr);
    }

    /**
     * Also an exact match. Any other attr, such as null or "have_baby", gives false, so a module
     * may match neither method.
     */
    public boolean notHaveBaby() {
        return "not_hava_baby".equals(attr);
    }
}
