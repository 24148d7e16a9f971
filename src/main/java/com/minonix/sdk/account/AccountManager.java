/*
 * Maps baby-profile, growth, feedback and list calls onto toy-cloud actions through ToyCloud.post,
 * each naming the class its answer's data is read into. addAvatar, deleteBabyInfo and setPushToken
 * send no request; they post ERROR_UNAVAILABLE to the listener on the main thread. The context is
 * used only to pass to each post.
 */
package com.minonix.sdk.account;

import android.content.Context;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.ToyCloud;
import com.minonix.rtoyapp.bean.GrowthPlanData;
import com.minonix.rtoyapp.model.data.BabyInfoData;
import com.minonix.rtoyapp.bean.tts.BabyInfoRspData;
import java.util.List;

// Stand-in for the toy SDK's account manager: account and list requests go to the toy host (ToyCloud.post);
// the rest needs the toy device or its cloud and fails through the caller's listener (ToyCloud.fail).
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
        // The whole BabyMessage goes under the single key "baby"; the reply's data is read as
        // BabyInfoRspData.
        ToyCloud.post(context, "baby/add", BabyInfoRspData.class, listener, "baby", message);
    }

    public void editBabyInfo(BabyMessage message, ResultListener listener) {
        // A null type leaves the reply's data as the cloud sent it.
        ToyCloud.post(context, "baby/edit", null, listener, "baby", message);
    }

    public void addAvatar(String imagePath, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void deleteBabyInfo(List<String> babyIds, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void getGrowthModel(String babyId, ResultListener listener) {
        ToyCloud.post(context, "baby/growth", GrowthPlanData.class, listener, "babyId", babyId);
    }

    public void setPushToken(String clientId, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void addSuggest(String content, String contact, ResultListener listener) {
        ToyCloud.post(context, "suggest/add", null, listener, "content", content, "contact", contact);
    }

    public void getBabyInfoList(ResultListener listener) {
        // No pairs are given, so only the common user and current-toy fields are sent; the data is
        // read as an array of BabyInfoData.
        ToyCloud.post(context, "baby/list", BabyInfoData[].class, listener);
    }
}
