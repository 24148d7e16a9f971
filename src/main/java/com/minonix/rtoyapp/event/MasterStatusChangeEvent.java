/*
 * Wraps a MasterStatusData snapshot as an event object; getPlayInfoData returns its play info, or
 * null when the wrapped status is null, so receivers need not check the status themselves.
 */
package com.minonix.rtoyapp.event;

import com.minonix.rtoyapp.bean.MasterStatusData;
import com.minonix.rtoyapp.model.data.PlayInfoData;

public class MasterStatusChangeEvent {

    MasterStatusData mMasterStatusData;

    public MasterStatusChangeEvent(MasterStatusData masterStatusData) {
        this.mMasterStatusData = masterStatusData;
    }

    public PlayInfoData getPlayInfoData() {

        PlayInfoData playInfoData = null;
        if (mMasterStatusData != null) {
            playInfoData = mMasterStatusData.getPlayinfo();
        }
        return playInfoData;
    }

    public MasterStatusData getMasterStatusData() {
        return mMasterStatusData;
    }
}
