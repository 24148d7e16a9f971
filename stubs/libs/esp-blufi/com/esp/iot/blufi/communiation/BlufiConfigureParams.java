// Stand-in for Espressif BluFi (not served by the registry): only the members this app calls.
package com.esp.iot.blufi.communiation;

import java.io.Serializable;

/**
 * The network settings sent to a device over Bluetooth; passed between screens in intents.
 */
public class BlufiConfigureParams implements Serializable {
    private String staSSID;
    private String staPassword;

    public void setStaSSID(String staSSID) {
        this.staSSID = staSSID;
    }

    public String getStaSSID() {
        return staSSID;
    }

    public void setStaPassword(String staPassword) {
        this.staPassword = staPassword;
    }

    public String getStaPassword() {
        return staPassword;
    }
}
