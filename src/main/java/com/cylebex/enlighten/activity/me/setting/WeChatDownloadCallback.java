/*
 * Reports an APK download back to SettingActivity: onBefore resets progress, prepares the
 * notification and starts the polling thread, and inProgress writes the percentage. Success or
 * failure cancels the notification, with success also installing the file.
 */
package com.cylebex.enlighten.activity.me.setting;

import com.cylebex.enlighten.http.HttpCallback;
import com.cylebex.enlighten.util.ToastUtils;

import java.io.File;

import okhttp3.Request;

/**
 * 安装包下载回调
 */
public class WeChatDownloadCallback extends HttpCallback<File> {

    private final SettingActivity activity;

    public WeChatDownloadCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        activity.downloadProgress = 0;
        activity.initNotification();
        // Qualified inner-class creation ties the thread to this activity, so it reads this
        // activity's downloadProgress.
        activity.new DownloadProgressThread().start();
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        // The cast truncates: a progress of 0.425 becomes 42.
        activity.downloadProgress = (int) (progress * 100);
    }

    @Override
    public void onSuccess(File response) {
        // 100 here matches SettingActivity.NOTIFICATION_ID.
        activity.notificationManager.cancel(100);
        SettingActivity.installApk(response);
    }

    @Override
    public void onFail(Exception e) {
        // Forcing 100 is what ends the DownloadProgressThread loop after a failure.
        activity.downloadProgress = 100;
        activity.notificationManager.cancel(100);
        ToastUtils.showErrorShortMessage("下载出现未知错误，请稍后重试~");
    }
}
