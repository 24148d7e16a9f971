/*
 * Toy status: its current PlayInfoData and an online flag, both read-only.
 */
package com.minonix.rtoyapp.bean;

import com.minonix.rtoyapp.model.data.PlayInfoData;
import java.io.Serializable;

public class MasterStatusData implements Serializable {
    private PlayInfoData playinfo;
    private boolean online;

    public PlayInfoData getPlayinfo() {
        return playinfo;
    }

    public boolean isOnline() {
        return online;
    }
}
