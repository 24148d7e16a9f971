package com.minonix.sdk.account;

import android.content.Context;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.ToyCloud;
import java.util.List;

// Stand-in for the toy SDK's account manager: the toy cloud is not rebuilt, so each request fails through
// the listener the caller registered (ToyCloud.fail).
public class AccountManager {
    private final Context context;

    public AccountManager(Context context) {
        this.context = context;
    }
    private String appId;

    /**
     * The baby profile sent by addBabyInfo/editBabyInfo.
     */
    public static class BabyMessage {
        public String babyID;
        public String nickName;
        public String birthday;
        public String gender;
        public String imgPath;
    }

    public void setAppID(String appId) {
        this.appId = appId;
    }

    public void addBabyInfo(BabyMessage message, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void editBabyInfo(BabyMessage message, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void addAvatar(String imagePath, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void deleteBabyInfo(List<String> babyIds, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void getGrowthModel(String babyId, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void setPushToken(String clientId, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void addSuggest(String content, String contact, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void getBabyInfoList(ResultListener listener) {
        ToyCloud.fail(listener);
    }
}
