/*
 * Asks the server for more home-page resources for a given age. It builds the URL from the
 * configured host, takes the common request fields from JuanReqData, and posts them under a fixed
 * action name through HttpRequest.post to the caller's listener.
 */
package com.minonix.rtoyapp.jinbaobei;

import android.content.Context;

import com.minonix.basic.net.BaseHttp;
import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AppConfig;
import com.minonix.sdk.base.bean.JuanReqData;

import java.util.Map;

public class MinonixHttp {

    private Context context;

    public MinonixHttp(Context context) {
        this.context = context;
    }

    public void getMoreResource(int age, ResultListener listener) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppConfig.URL_HOST).append("/home/index");
        String url = sb.toString();

        Map<String, Object> dataMap = new JuanReqData().toMap();
        // The age goes out as text, so 3 is sent as "3".
        dataMap.put("age", String.valueOf(age));

        BaseHttp baseHttp = new BaseHttp("index/app_plus_v4",dataMap);
        HttpRequest.post(context, url, baseHttp, listener);
    }
}
