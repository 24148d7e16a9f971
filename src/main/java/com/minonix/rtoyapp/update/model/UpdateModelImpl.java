/*
 * Posts an app update check to the update host and turns the JSON reply into a ResultSupport for
 * the caller's ResultListener. checkUpdate hands off to requestUpdateCheck, whose result builder
 * checks the reply, then copies its result code and message and keeps the "data" array as JSON
 * text under the "data" key of the result model.
 */
package com.minonix.rtoyapp.update.model;

import android.content.Context;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.error.NetError;
import com.minonix.basic.error.ParseError;
import com.minonix.basic.net.BaseHttp;
import com.minonix.basic.net.DataBuilder;
import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.rtoyapp.base.AbstractServiceImpl;
import com.minonix.rtoyapp.bean.CheckMasterReq;
import com.minonix.rtoyapp.bean.CheckUpdateReqData;
import com.minonix.rtoyapp.bean.JuanReqData;
import com.minonix.rtoyapp.bean.MasterMaxData;
import com.minonix.rtoyapp.bean.MasterUpdateData;
import com.minonix.rtoyapp.bean.PushMessageRspData;
import com.minonix.rtoyapp.network.CommonResponseCallback;
import com.minonix.sdk.AppConfig;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateModelImpl extends AbstractServiceImpl implements UpdateModel {

    private static final MediaType jsonMediaType = MediaType.parse("application/json");

    public UpdateModelImpl(Context context) {
        super(context);
    }

    @Override
    public void checkUpdate(CheckUpdateReqData req, final ResultListener listener) {
        requestUpdateCheck(req, listener);
    }

    @Override
    public void checkMasterUpdate(CheckMasterReq req, CommonResponseCallback.Listener<MasterUpdateData> listener, CommonResponseCallback.ErrorListener errorListener) {

    }

    @Override
    public void getMasterMaxVersion(JuanReqData req, CommonResponseCallback.Listener<MasterMaxData> listener, CommonResponseCallback.ErrorListener errorListener) {

    }

    @Override
    public void getMasterUpdateFeature(JuanReqData req, CommonResponseCallback.Listener<PushMessageRspData> listener, CommonResponseCallback.ErrorListener errorListener) {

    }

    @Override
    public void forceUpdateMaxVersion(JuanReqData req, CommonResponseCallback.Listener<Object> listener, CommonResponseCallback.ErrorListener errorListener) {

    }

    private void requestUpdateCheck(CheckUpdateReqData req, final ResultListener listener) {
        String url = AppConfig.URL_UPDATE_HOST + "/check";
        // The request bean is wrapped in a BaseHttp with the "common/updateinfo" name, and the
        // ResultSupport built from the reply goes to listener.
        HttpRequest.post(context, url, new BaseHttp("common/updateinfo",req), new HttpRequest.ResultBuilder() {
            @Override
            protected ResultSupport buildResult(Object json) throws NetError {
                return parseResult((JSONObject) json);
            }

            protected ResultSupport parseResult(JSONObject json) throws NetError {
                // This check runs before any field is read, so a NetError it throws leaves before
                // a ResultSupport exists.
                DataBuilder.checkResult(json);
                ResultSupport result = new ResultSupport();
                try {
                    // "result" is required: getInt throws JSONException if it is missing or not
                    // numeric, and the catch turns that into a ParseError.
                    int resultCode = json.getInt("result");
                    JSONArray dataJson = null;
                    // "data" is optional, but if present it must be an array; an object or JSON
                    // null there makes getJSONArray throw.
                    if (json.has("data")) {
                        dataJson = json.getJSONArray("data");
                    }
                    // A missing "msg" becomes the empty string, never null.
                    String msg = "";
                    if (json.has("msg")) {
                        msg = json.getString("msg");
                    }
                    result.setMsg(msg);
                    result.setResult(resultCode);
                    Map<String, Object> container = new HashMap<>();
                    // The array is kept as text, and an absent one becomes "". For example, result
                    // 0 with data [{"version":"2.0"}] gives a model mapping data to the string
                    // [{"version":"2.0"}].
                    container.put("data", (dataJson == null ? "" : dataJson.toString()));
                    result.setModel(container);

                } catch (JSONException e) {
                    throw new ParseError(e);
                }
                return result;
            }
        }, listener);
    }
}
