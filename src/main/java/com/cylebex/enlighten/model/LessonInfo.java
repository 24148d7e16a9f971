/*
 * Describes one lesson entry: ids and names, image and colour values, a day number, several status
 * flags, a type and a red-dot count. The fields other than id are public and also have getters and
 * setters, so either path reads or changes the same value. The full constructor fills every field
 * in one call; the empty one leaves the Java defaults. The class is Serializable with a fixed
 * version id.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;

public class LessonInfo implements Serializable {
    /**
     * Fixed so that serialized copies stay readable as long as the field set stays compatible;
     * changing this number makes earlier serialized data fail to load.
     */
    private static final long serialVersionUID = -6485143366472365453L;
    /**
     * The only private field, and a boxed Long, so it can be null, unlike the int and boolean
     * fields.
     */
    private Long id;
    public String lessonId;
    public String lessonName;
    public String zhName;
    public String icon;
    public String musicCover;
    public String backgroundColor;
    public String shareImg;
    /**
     * An int, so it reads 0 when never set.
     */
    public int day;
    public boolean isExpand;
    public boolean sameDay;
    public boolean isStudy;
    public boolean isClickCard;
    public boolean isShared;
    public String musicTag;
    public boolean hadCartoon;
    /**
     * A plain int code with no range check anywhere in this class.
     */
    public int lessonType;
    /**
     * Held as an int count rather than a flag; it reads 0 when never set.
     */
    public int redDot;
    public String themeName;


    /**
     * Takes all 19 values in field order; since many parameters share a type, swapping two
     * booleans or two strings compiles silently and stores the wrong values.
     */
    public LessonInfo(Long id, String lessonId, String lessonName, String zhName,
                      String icon, String musicCover, String backgroundColor, String shareImg,
                      int day, boolean isExpand, boolean sameDay, boolean isStudy,
                      boolean isClickCard, boolean isShared, String musicTag, boolean hadCartoon,
                      int lessonType, int redDot, String themeName) {
        this.id = id;
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.zhName = zhName;
        this.icon = icon;
        this.musicCover = musicCover;
        this.backgroundColor = backgroundColor;
        this.shareImg = shareImg;
        this.day = day;
        this.isExpand = isExpand;
        this.sameDay = sameDay;
        this.isStudy = isStudy;
        this.isClickCard = isClickCard;
        this.isShared = isShared;
        this.musicTag = musicTag;
        this.hadCartoon = hadCartoon;
        this.lessonType = lessonType;
        this.redDot = redDot;
        this.themeName = themeName;
    }

    /**
     * Leaves every field at its default: id and the strings null, the ints 0 and the booleans
     * false.
     */
    public LessonInfo() {
    }

    /**
     * May return null, as id is a boxed Long; unboxing it into a long throws NullPointerException
     * when it is unset.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return this.lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getZhName() {
        return this.zhName;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMusicCover() {
        return this.musicCover;
    }

    public void setMusicCover(String musicCover) {
        this.musicCover = musicCover;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getShareImg() {
        return this.shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public int getDay() {
        return this.day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * The getter keeps the field's is prefix after get, so the name reads getIsExpand, not
     * isExpand.
     */
    public boolean getIsExpand() {
        return this.isExpand;
    }

    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public boolean getSameDay() {
        return this.sameDay;
    }

    public void setSameDay(boolean sameDay) {
        this.sameDay = sameDay;
    }

    public boolean getIsStudy() {
        return this.isStudy;
    }

    public void setIsStudy(boolean isStudy) {
        this.isStudy = isStudy;
    }

    public boolean getIsClickCard() {
        return this.isClickCard;
    }

    public void setIsClickCard(boolean isClickCard) {
        this.isClickCard = isClickCard;
    }

    public boolean getIsShared() {
        return this.isShared;
    }

    public void setIsShared(boolean isShared) {
        this.isShared = isShared;
    }

    public String getMusicTag() {
        return this.musicTag;
    }

    public void setMusicTag(String musicTag) {
        this.musicTag = musicTag;
    }

    public int getLessonType() {
        return this.lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public int getRedDot() {
        return this.redDot;
    }

    public void setRedDot(int redDot) {
        this.redDot = redDot;
    }

    public String getThemeName() {
        return this.themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    /**
     * Listed last, though the field and constructor place hadCartoon before lessonType; the order
     * of accessors has no effect.
     */
    public boolean getHadCartoon() {
        return this.hadCartoon;
    }

    public void setHadCartoon(boolean hadCartoon) {
        this.hadCartoon = hadCartoon;
    }
}
