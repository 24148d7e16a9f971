/*
 * Stores a playback position for one theme and album pair, and hands it back only when asked about
 * that same pair.
 */
package com.cylebex.enlighten.model;

import android.text.TextUtils;

public class MgfBuildGuideVideoDetailSaveInfo {

    public String themeId;
    public String albumId;
    public int lastPos;

    public MgfBuildGuideVideoDetailSaveInfo(String themeId, String albumId, int lastPos) {
        this.albumId = albumId;
        this.themeId = themeId;
        this.lastPos = lastPos;
    }

    /**
     * TextUtils.equals treats two nulls as equal. A save of ("t1","a1",42) returns 42 for
     * ("t1","a1") and 0 for ("t1","a2"), so a 0 can also mean no match.
     */
    public int getLastPos(String themeId, String albumId) {

        if (TextUtils.equals(this.themeId, themeId)
                && TextUtils.equals(this.albumId, albumId)) {
            return this.lastPos;
        }
        return 0;
    }
}
