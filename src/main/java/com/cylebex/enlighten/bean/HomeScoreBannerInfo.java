/*
 * Holds a score banner's display state behind private fields with one getter and one setter each
 * and no other logic. Getters hand back the stored values as they are, so getImageArray returns
 * the very list kept here and changes made through it show up in this object; setImageArray
 * likewise keeps the caller's list rather than a copy.
 */
package com.cylebex.enlighten.bean;

import java.util.List;

public class HomeScoreBannerInfo {
    private String bgColor;
    private String bottomText;
    private String buttonText;
    private boolean hidden;
    private List<String> imageArray;
    private boolean limitTimeGood;
    private boolean purchased;
    /**
     * scoreText is an int, so an unset value reads 0, not null or empty text.
     */
    private int scoreText;
    private String topText;

    public String getBgColor() {
        return bgColor;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<String> getImageArray() {
        return imageArray;
    }

    /**
     * Read with getPurchased, while the other two booleans use is-prefixed getters.
     */
    public boolean getPurchased() {
        return purchased;
    }

    public int getScoreText() {
        return scoreText;
    }

    public String getTopText() {
        return topText;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isLimitTimeGood() {
        return limitTimeGood;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setImageArray(List<String> imageArray) {
        this.imageArray = imageArray;
    }

    public void setLimitTimeGood(boolean limitTimeGood) {
        this.limitTimeGood = limitTimeGood;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setScoreText(int scoreText) {
        this.scoreText = scoreText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }
}
