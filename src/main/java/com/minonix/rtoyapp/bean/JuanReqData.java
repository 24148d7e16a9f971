package com.minonix.rtoyapp.bean;

import com.minonix.rtoyapp.utils.AccountUtil;

import java.io.Serializable;

/**
 * The fields every request to the toy cloud carries: the user (myid) and the current toy
 * (mainctl), taken when the request is made.
 */
public class JuanReqData implements Serializable {
    private String myid = AccountUtil.getUserId();
    private String mainctl = AccountUtil.getCurrentMasterId();

    public String getMyid() {
        return myid;
    }

    public String getMainctl() {
        return mainctl;
    }
}
