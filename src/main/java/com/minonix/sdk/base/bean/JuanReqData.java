package com.minonix.sdk.base.bean;

import com.minonix.rtoyapp.utils.AccountUtil;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the toy SDK's common request fields.
public class JuanReqData {

    /**
     * The fields every request to the toy cloud carries: the user and the current toy.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("myid", AccountUtil.getUserId());
        map.put("mainctl", AccountUtil.getCurrentMasterId());
        return map;
    }
}
