/*
 * Stores one lesson's display and progress flags in a Java-serializable object. Every field other
 * than id is public and also has a matching getter and setter, so state can be changed either way
 * and both reach the same field. Instances come either from the full constructor or from the empty
 * one followed by setters.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;

public class LessonInfo implements Serializable {
	/**
	 * Fixed so that serialized instances keep loading after compatible field changes; changing
	 * this value makes earlier serialized forms fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -6485143366472365453L;
	/**
	 * The only private field and the only boxed one, so it can be null, whereas day, lessonType
	 * and redDot default to 0 and the booleans to false.
	 */
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String lessonId;
	public String lessonName;
	public String zhName;
	public String icon;
	public String musicCover;
	public String backgroundColor;
	public String shareImg;
	public int day;
	public boolean isExpand;
	public boolean sameDay;         //是否是今天的课程
	public boolean isStudy;
	public boolean isClickCard;     //该课程是否点击过
	public boolean isShared;        //该课程是否被点击过分享
	public String musicTag;
	public boolean hadCartoon;      //该课程是否有课程动漫
	public int lessonType;
	public int redDot;              //是否显示红点
	public String themeName;        //该课程的主题

	public String getBackgroundColor() {
		return this.backgroundColor;
	}

	public int getDay() {
		return this.day;
	}

	public boolean getHadCartoon() {
		return this.hadCartoon;
	}

	public String getIcon() {
		return this.icon;
	}

	/**
	 * Boolean getters keep the is part of the field name after get, for example getIsClickCard
	 * rather than isClickCard.
	 */
	public boolean getIsClickCard() {
		return this.isClickCard;
	}

	public boolean getIsExpand() {
		return this.isExpand;
	}

	public boolean getIsShared() {
		return this.isShared;
	}

	public boolean getIsStudy() {
		return this.isStudy;
	}

	public String getLessonId() {
		return this.lessonId;
	}

	public String getLessonName() {
		return this.lessonName;
	}

	public int getLessonType() {
		return this.lessonType;
	}

	public String getMusicCover() {
		return this.musicCover;
	}

	public String getMusicTag() {
		return this.musicTag;
	}

	public int getRedDot() {
		return this.redDot;
	}

	public boolean getSameDay() {
		return this.sameDay;
	}

	public String getShareImg() {
		return this.shareImg;
	}

	public String getThemeName() {
		return this.themeName;
	}

	public String getZhName() {
		return this.zhName;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setHadCartoon(boolean hadCartoon) {
		this.hadCartoon = hadCartoon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setIsClickCard(boolean isClickCard) {
		this.isClickCard = isClickCard;
	}

	public void setIsExpand(boolean isExpand) {
		this.isExpand = isExpand;
	}

	public void setIsShared(boolean isShared) {
		this.isShared = isShared;
	}

	public void setIsStudy(boolean isStudy) {
		this.isStudy = isStudy;
	}

	public void setLessonId(String lessonId) {
		this.lessonId = lessonId;
	}

	public void setLessonName(String lessonName) {
		this.lessonName = lessonName;
	}

	public void setLessonType(int lessonType) {
		this.lessonType = lessonType;
	}

	public void setMusicCover(String musicCover) {
		this.musicCover = musicCover;
	}

	public void setMusicTag(String musicTag) {
		this.musicTag = musicTag;
	}

	public void setRedDot(int redDot) {
		this.redDot = redDot;
	}

	public void setSameDay(boolean sameDay) {
		this.sameDay = sameDay;
	}

	public void setShareImg(String shareImg) {
		this.shareImg = shareImg;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}

	public void setZhName(String zhName) {
		this.zhName = zhName;
	}

    /**
     * Assigns all nineteen fields in declaration order. Five booleans run one after another
     * (isExpand, sameDay, isStudy, isClickCard, isShared), so swapping two arguments still
     * compiles and silently stores flags in the wrong fields; lessonType and redDot are adjacent
     * ints with the same risk.
     */
    public LessonInfo(Long id, String lessonId, String lessonName, String zhName,
            String icon, String musicCover, String backgroundColor,
            String shareImg, int day, boolean isExpand, boolean sameDay,
            boolean isStudy, boolean isClickCard, boolean isShared,
            String musicTag, boolean hadCartoon, int lessonType, int redDot,
            String themeName) {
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
	 * Needed because declaring the full constructor stops Java from supplying a no-argument one;
	 * it leaves id and all strings null, ints 0 and booleans false.
	 */
	public LessonInfo() {
	}

	
}
