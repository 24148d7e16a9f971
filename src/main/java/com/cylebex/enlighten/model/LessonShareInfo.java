/*
 * Holds the texts, theme, id, link and barrage list used for sharing a lesson, all as public
 * fields. It is Serializable, so serializing it also walks the barrage list and its Barrage
 * elements, which must then be serializable too.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;
import java.util.List;

public class LessonShareInfo implements Serializable {
    /**
     * Fixed version id; changing it stops earlier serialized copies from loading.
     */
    private static final long serialVersionUID = -3647999673438291938L;
    public List<Barrage> barrage;
    public String theme;
    public String id;
    public String slogan;
    public String url;
    public String colourDes;
    public String boldDes;
    public String normalDes;
    public String targe;
    public String frameDes;
    public String bottomShareTitle;
    public String bottomShareDes;
    public String mainTitle;
    public String subTitle;
}
