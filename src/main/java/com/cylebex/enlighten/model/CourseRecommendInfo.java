/*
 * Lists a recommended course's name, picture, descriptions, price, priority, type, purchase URL,
 * score and purchase flag as public fields with no logic. The price is held as a long, while the
 * score is held as a string.
 */
package com.cylebex.enlighten.model;

public class CourseRecommendInfo {
    public String courseName;
    public String coursePic;
    public String courseInterestsDes;
    public String courseInviteDes;
    public long coursePrice;
    public int priority;
    public String courseType;
    public String coursePurchaseUrl;
    public String courseScore;
    public boolean coursePurchaseTag;
}
