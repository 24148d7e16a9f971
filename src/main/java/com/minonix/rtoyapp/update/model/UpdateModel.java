/*
 * Declares the network calls for updates. One is the app's own update check, which reports through
 * a single ResultListener. Four others concern the toy's (master's) version; each takes a request
 * bean, a success listener typed to its response, and a separate error listener.
 */
package com.minonix.rtoyapp.update.model;

import com.minonix.basic.net.ResultListener;
import com.minonix.rtoyapp.bean.CheckMasterReq;
import com.minonix.rtoyapp.bean.CheckUpdateReqData;
import com.minonix.rtoyapp.bean.MasterMaxData;
import com.minonix.rtoyapp.bean.MasterUpdateData;
import com.minonix.rtoyapp.bean.PushMessageRspData;
import com.minonix.rtoyapp.network.CommonResponseCallback;
import com.minonix.rtoyapp.bean.JuanReqData;

public interface UpdateModel {
    void checkUpdate(CheckUpdateReqData req, ResultListener listener);

    void checkMasterUpdate(CheckMasterReq req, CommonResponseCallback.Listener<MasterUpdateData> listener, CommonResponseCallback.ErrorListener errorListener);

    void getMasterMaxVersion(JuanReqData req, CommonResponseCallback.Listener<MasterMaxData> listener, CommonResponseCallback.ErrorListener errorListener);

    void getMasterUpdateFeature(JuanReqData req, CommonResponseCallback.Listener<PushMessageRspData> listener, CommonResponseCallback.ErrorListener errorListener);

    /**
     * The success type is Object, so callers get no typed payload from a forced update.
     */
    void forceUpdateMaxVersion(JuanReqData req, CommonResponseCallback.Listener<Object> listener, CommonResponseCallback.ErrorListener errorListener);
}
