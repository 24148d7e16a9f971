/*
 * Serializable play state envelope: a status string and a PlayInfoExtras holding the content.
 */
package com.minonix.rtoyapp.model.data;

import java.io.Serializable;

public class PlayInfoData implements Serializable {
    private String status;
    private PlayInfoExtras extras;

    public String getStatus() {
        return status;
    }

    public PlayInfoExtras getExtras() {
        return extras;
    }
}
