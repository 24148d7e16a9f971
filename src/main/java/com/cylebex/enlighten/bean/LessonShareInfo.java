/*
 * Holds a lesson's share texts, link and barrage list as public fields with no logic; barrage
 * stays null until assigned.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;
import java.util.List;

public class LessonShareInfo implements Serializable {
    public String id;
    /**
     * Fixed so serialized instances stay readable after compatible field changes.
     */
    private static final long serialVersionUID = -3647999673438291938L;
    public String targe;
    public String theme;
    public List<Barrage> barrage;
    public String normalDes;
    public String boldDes;
    public String colourDes;
    public String frameDes;
    public String url;
    public String mainTitle;
    public String subTitle;
    public String slogan;

    public String bottomShareTitle;
    public String bottomShareDes;
}
