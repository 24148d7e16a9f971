package com.minonix.rtoyapp.jinbaobei;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.model.data.LoginData;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.sdk.account.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs the app's own user into the toy cloud (no second password: the toy SDK's third-party
 * login), keeps the toy account it answers as the module's login, and the user's babies it lists.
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
                    // the answer is the toy account's login, with the host's babies
                    JsonObject answer = JsonParser.parseString(data).getAsJsonObject();
                    AccountUtil.setLoginData(new Gson().fromJson(answer, LoginData.class));
                    List<JbbBaby> list = new Gson().fromJson(answer.get("babies"), new TypeToken<List<JbbBaby>>() { }.getType());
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
