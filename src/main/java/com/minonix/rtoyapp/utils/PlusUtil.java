/*
 * Account and toy helpers. logout passes null login data to AccountUtil and either opens the login
 * screen or just closes the activity. showUserHeadImage prefers a local avatar file over the
 * remote one. The upgrade pair treats a start time kept by SharedPreferencesUtil as a ten-minute
 * window.
 */
package com.minonix.rtoyapp.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.account.ui.activity.LoginActivity;
import com.minonix.rtoyapp.model.data.LoginData;
import java.io.File;

public class PlusUtil {
    /** An upgrade of the toy counts as running for ten minutes after it starts. */
    private static final long MASTER_UPDATE_TIME = 10 * 60 * 1000L;

    public static void logout(Activity activity, boolean showLogin) {
        AccountUtil.setLoginData(null);
        // With showLogin, the login screen opens before the activity finishes. With a null
        // activity, only the login data is dropped.
        if (showLogin) {
            logoutDirect(activity);
        } else if (activity != null) {
            activity.finish();
        }
    }

    public static void logoutDirect(Activity activity) {
        AccountUtil.setLoginData(null);
        if (activity != null) {
            LoginActivity.launch(activity);
            activity.finish();
        }
    }

    public static void showUserHeadImage(ImageView imageView) {
        LoginData data = AccountUtil.getLoginData();
        // getLoginData must not return null here, since its fields are read at once.
        String avatar = data.getAvatarFilePath();
        // Falls back to the avatar URL when no local path is set or the file is gone.
        if (TextUtils.isEmpty(avatar) || !new File(avatar).exists()) {
            avatar = data.getAvatar();
        }
        ImageLoadUtil.setCropBitmap(avatar, imageView, R.drawable.icon_baby_head);
    }

    public static boolean isMasterUpdateing() {
        long start = SharedPreferencesUtil.getMasterUpdingStartTime();
        // A start of 0 (after resetMasterUpdating) or more than ten minutes old means not
        // updating. A start in the future counts as updating, because the difference is negative.
        return start > 0 && System.currentTimeMillis() - start < MASTER_UPDATE_TIME;
    }

    public static void resetMasterUpdating() {
        SharedPreferencesUtil.setMasterUpdingStartTime(0L);
    }
}
