/*
 * Remembers a playback position for one album item so that it can be restored later.
 */
package com.cylebex.enlighten.model;

import android.text.TextUtils;

public class AnimationDetailSaveInfo {
    public String albumId;
    public String itemId;
    public int lastPos;

    public AnimationDetailSaveInfo(String albumId, String itemId, int lastPos) {
        this.albumId = albumId;
        this.itemId = itemId;
        this.lastPos = lastPos;
    }

    /**
     * Returns the stored position only when both ids match, otherwise 0; TextUtils.equals treats
     * two nulls as equal, so null ids match each other.
     */
    public int getLastPos(String albumId, String itemId) {
        if (TextUtils.equals(this.albumId, albumId) && TextUtils.equals(this.itemId, itemId)) {
            return lastPos;
        }
        return 0;
    }
}
