package com.minonix.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.error.NetError;
import com.minonix.basic.error.ParseError;
import com.minonix.basic.net.BaseHttp;
import com.minonix.basic.net.DataBuilder;
import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.base.bean.JuanReqData;

import org.json.JSONObject;

import java.util.Map;

// Stand-in for the toy cloud behind the SDK managers: the account and list requests go to the toy
// host (AppConfig.URL_HOST/<action>) with the common fields; what the cloud does not serve, and
// what needs the toy device itself (needsToy), report an error through the caller's listener (on
// the main thread).
public class ToyCloud {
    public static final int ERROR_UNAVAILABLE = -1;
    public static final String MSG_UNAVAILABLE = "toy cloud not available";
    public static final int ERROR_NO_TOY = -2;
    public static final String MSG_NO_TOY = "the toy itself is needed";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void fail(ResultListener listener) {
        fail(listener, ERROR_UNAVAILABLE, MSG_UNAVAILABLE);
    }

    /** A command the toy itself carries out: there is no toy to reach. */
    public static void needsToy(ResultListener listener) {
        fail(listener, ERROR_NO_TOY, MSG_NO_TOY);
    }

    private static void fail(final ResultListener listener, final int code, final String msg) {
        if (listener == null) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(code, msg);
            }
        });
    }

    /**
     * Posts the common fields plus the pairs given (name, value, name, value...); the answer's data
     * reaches the listener read as type (or as its text when type is null).
     */
    public static void post(Context context, String action, final Class<?> type, ResultListener listener,
                            Object... pairs) {
        Map<String, Object> data = new JuanReqData().toMap();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            data.put((String) pairs[i], pairs[i + 1]);
        }
        HttpRequest.post(context, AppConfig.URL_HOST + "/" + action, new BaseHttp(action, data),
                new HttpRequest.ResultBuilder() {
                    @Override
                    protected ResultSupport buildResult(Object json) throws NetError {
                        ResultSupport result = DataBuilder.build((JSONObject) json);
                        Object text = result.getModel("data");
                        try {
                            if (type != null && text != null) {
                                result.getModel().put("data", new Gson().fromJson((String) text, type));
                            }
                        } catch (RuntimeException e) {
                            throw new ParseError(e);
                        }
                        return result;
                    }
                }, listener);
    }
}
