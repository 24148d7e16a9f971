package com.minonix.rtoyapp.jinbaobei;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.sdk.account.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs the app's own user into the toy cloud (no second password: the toy SDK's third-party
 * login) and keeps the user's babies that the answer lists.
 */
public class AutoLogin {

    public interface OnLoginListener {
        void onLogin(boolean success);
    }

    private static AutoLogin instance;
    private final List<JbbBaby> babies = new ArrayList<>();

    public static synchronized AutoLogin getInstance() {
        if (instance == null) {
            instance = new AutoLogin();
        }
        return instance;
    }

    public void thirdLogin(Context context, final OnLoginListener listener) {
        new LoginManager(context).thirdLogin(new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String data) {
                babies.clear();
                if (data != null) {
                    List<JbbBaby> list = new Gson().fromJson(data, new TypeToken<List<JbbBaby>>() { }.getType());
                    if (list != null) {
                        babies.addAll(list);
                    }
                }
                if (listener != null) {
                    listener.onLogin(true);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (listener != null) {
                    listener.onLogin(false);
                }
            }
        });
    }

    public List<JbbBaby> getBabies() {
        return babies;
    }
}
