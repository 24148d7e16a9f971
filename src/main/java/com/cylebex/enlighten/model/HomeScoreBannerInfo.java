/*
 * Carries the settings for one score banner: texts, an image list, a background colour and three
 * flags, reached only through plain getters and setters. Nothing is checked or derived: each
 * setter stores its argument as given, null included. Unset booleans read false, scoreText reads 0
 * and the object fields read null.
 */
package com.cylebex.enlighten.model;

import java.util.List;

public class HomeScoreBannerInfo {


    private boolean purchased;
    private String topText;
    /**
     * Stored as an int, not a string, so a caller that shows it must convert it; when never set it
     * is 0.
     */
    private int scoreText;
    private List<String> imageArray;
    private String bottomText;
    private String buttonText;
    private boolean hidden;
    private boolean limitTimeGood;
    private String bgColor;//背景色


    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    /**
     * Uses the get prefix, while the other two flags below use is.
     */
    public boolean getPurchased() {
        return this.purchased;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public String getTopText() {
        return this.topText;
    }

    public void setScoreText(int scoreText) {
        this.scoreText = scoreText;
    }

    public int getScoreText() {
        return this.scoreText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getBottomText() {
        return this.bottomText;
    }

    public void setImageArray(List<String> imageArray) {
        this.imageArray = imageArray;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object
     * too.
     */
    public List<String> getImageArray() {
        return this.imageArray;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * Defaults to false, so a banner is shown unless the data sets it hidden.
     */
    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isLimitTimeGood() {
        return limitTimeGood;
    }

    public void setLimitTimeGood(boolean limitTimeGood) {
        this.limitTimeGood = limitTimeGood;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
