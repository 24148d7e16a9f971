/*
 * Holds one saved position for a theme and album id pair.
 */
package com.cylebex.enlighten.bean;

import android.text.TextUtils;

public class MgfBuildGuideVideoDetailSaveInfo {
    public String themeId;
    public String albumId;
    public int lastPos;
    public MgfBuildGuideVideoDetailSaveInfo(String themeId,String albumId,int pos){
        this.albumId=albumId;
        this.themeId=themeId;
        this.lastPos=pos;
    }
    /**
     * Example: after new (t1, a1, 42), getLastPos(t1, a1) gives 42 and getLastPos(t1, a2) gives 0.
     * TextUtils.equals counts two nulls as equal.
     */
    public int getLastPos(String themeId,String albumId){
        if(TextUtils.equals(this.themeId,themeId)&&TextUtils.equals(this.albumId,albumId)){
            return lastPos;
        }else{
            return 0;
        }
    }
}
