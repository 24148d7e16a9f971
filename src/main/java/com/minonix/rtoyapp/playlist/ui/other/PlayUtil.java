package com.minonix.rtoyapp.playlist.ui.other;

import android.app.Activity;

import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.playlist.ui.activity.PlayListActivity;
import com.minonix.rtoyapp.playlist.ui.activity.PlayPageActivity;

/**
 * Opens what a home-page item leads to: a single resource ("leaf") opens the play page, anything
 * else its list.
 */
public class PlayUtil {
    public static void startPlayStatus(Activity activity, HomePageCenterData data) {
        if (activity == null || data == null) {
            return;
        }
        if ("leaf".equals(data.getAct())) {
            PlayPageActivity.startPlayPageActivity(activity, data, "", false);
        } else {
            PlayListActivity.launch(activity, data, false);
        }
    }
}
