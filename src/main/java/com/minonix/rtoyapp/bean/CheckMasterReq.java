package com.minonix.rtoyapp.bean;

/**
 * Asks whether the current toy's firmware has an update: its current version, with the common
 * request fields.
 */
public class CheckMasterReq extends JuanReqData {
    private String version;

    public CheckMasterReq(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
