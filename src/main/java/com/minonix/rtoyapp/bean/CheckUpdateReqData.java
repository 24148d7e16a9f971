/*
 * Body of an update check: a list of CheckUpdateModule entries, a client id and a network text.
 * Each is set through a setter, and the class never reads them back.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

public class CheckUpdateReqData implements Serializable {
    private List<CheckUpdateModule> modules;

    public void setModules(List<CheckUpdateModule> modules) {
        this.modules = modules;
    }

    private String clientId;
    private String net;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setNet(String net) {
        this.net = net;
    }
}
