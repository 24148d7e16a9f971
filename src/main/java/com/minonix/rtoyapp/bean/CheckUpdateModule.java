/*
 * One module for an update check: name, version name and version code. It has setters and no
 * getters.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class CheckUpdateModule implements Serializable {

    private String name;
    private String vname;
    private int vcode;

    public void setName(String name) {
        this.name = name;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public void setVcode(int vcode) {
        this.vcode = vcode;
    }
}
