/*
 * Downloads an APK from a given URL, shows progress in a notification, and checks the file's MD5
 * against the expected value. On a match, the notification is made to open the installer and
 * installation starts; on a mismatch, the file is deleted. The static currentDownloadUrl is shared
 * across starts: a start with the URL already downloading only shows a toast, and each outcome
 * clears it so the URL can be fetched again. A failed download leaves a notification that restarts
 * this service with the same URL and MD5, and zeroes CheckUpdateService's stored check time.
 */
package com.minonix.rtoyapp.update.ui.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.cylebex.enlighten.R;
import com.lidroid.xutils.exception.HttpException;
import com.minonix.appcommon.BaseApplication;
import com.minonix.appcommon.util.MD5Util;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.download.DownloadUtil;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.push.NotifyUtil;
import com.minonix.rtoyapp.update.ui.other.UpdateUtil;
import com.minonix.rtoyapp.utils.SharedPreferencesUtil;
import com.minonix.rtoyapp.utils.Util;

import java.io.File;

/**
 * 下载更新的Service
 */
public class UpdateDownloadService extends Service {

    /**
     * This is static, so it outlives a single service instance within the process; null or empty
     * means no download is in progress.
     */
    private static String currentDownloadUrl;//当前下载更新的app 下载链接
    private static final String TAG = UpdateDownloadService.class.getSimpleName();
    private String expectedMd5;
    private NotificationCompat.Builder notificationBuilder;//下载新版本的notification

    public static void launch(Context context, String downloadUrl, String md5) {
        Intent intent = new Intent(context, UpdateDownloadService.class);
        intent.putExtra("EXTRA_APP_DOWNLOAD_URL", downloadUrl);
        intent.putExtra("extra_md5", md5);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent stops the service at once.
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        String newUrl = intent.getStringExtra("EXTRA_APP_DOWNLOAD_URL");
        expectedMd5 = intent.getStringExtra("extra_md5");
        // A new progress builder is made on every start, including duplicate ones. The download
        // callbacks read this field, so later updates go through the newest builder.
        notificationBuilder = NotifyUtil.showProgressNotifier(getResources().getString(R.string.title_download_apk),
                getResources().getString(R.string.progress_start_download), true);
        Log.d(TAG, "currentDownloadingUrl:" + currentDownloadUrl + "     newUrl:" + newUrl);
        // For the same URL as the download in progress, only a toast is shown and no second
        // download starts.
        if (!TextUtils.isEmpty(currentDownloadUrl) && currentDownloadUrl.equals(newUrl)) {
            Toaster.show(R.string.update_repeat_download_tips);
        } else {
            Toaster.show(R.string.update_tips);
            currentDownloadUrl = newUrl;
            startDownload();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void startDownload() {
        final String DIR_PATH = UpdateUtil.getUpdateApkFilePath();
        // This guards a start whose intent carried no URL, since trim() below needs a non-null
        // string.
        if (TextUtils.isEmpty(currentDownloadUrl)) {
            Log.d(TAG, "download apk url is null");
            return;
        }
        DownloadUtil.download(this, currentDownloadUrl.trim(), "365family.apk", DIR_PATH, new DownloadUtil.DownloadCallback() {
            @Override
            public void success() {
                try {
                    String apkDownloadFilePath = UpdateUtil.getUpdateApkFilePath();
                    String localMd5 = MD5Util.getInstance().getFileHash(apkDownloadFilePath);
                    Log.d(TAG, "[UpdateDownloadService] local md5:" + localMd5 + " serverMD5:" + expectedMd5);
                    // A match needs the file to exist, an expected MD5, and equal hashes ignoring
                    // case; a null expected MD5 always fails the check.
                    boolean md5Match = new File(apkDownloadFilePath).exists() && expectedMd5 != null
                            && expectedMd5.equalsIgnoreCase(localMd5);

                    notificationBuilder.setContentText(getString(R.string.update_app_success))
                            .setProgress(0, 0, false);
                    if (md5Match) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                ? FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(apkDownloadFilePath))
                                : Uri.fromFile(new File(apkDownloadFilePath)), "application/vnd.android.package-archive");
                        // The read grant lets the installer open the content URI.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        final int REQUEST_CODE_FILE_OPEN_DIALOG = 0x05;//通知栏点击安装的请求码
                        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                                REQUEST_CODE_FILE_OPEN_DIALOG, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        notificationBuilder.setContentIntent(pendingIntent);
                    }
                    // Every notify call in this service uses id 105, so each one replaces the
                    // previous notification.
                    NotifyUtil.mNotificationManager.notify(105, notificationBuilder.build());

                    if (md5Match) {
                        // Installation uses DIR_PATH, the same path the download was given.
                        Util.installFile(getApplicationContext(), DIR_PATH);
                        Log.d(TAG, "[UpdateDownloadService] md5 match! go install!");
                    } else {
                        Log.d(TAG, "[UpdateDownloadService] md5 not match! delete!");
                        Toaster.show("\u6587\u4ef6\u5f02\u5e38!");
                        new File(apkDownloadFilePath).delete();
                    }
                    // Clearing the URL lets a later start download it again.
                    currentDownloadUrl = null;
                    stopSelf();
                } catch (Exception e) {
                    e.printStackTrace();
                    currentDownloadUrl = null;
                    stopSelf();
                }
            }

            @Override
            public void fail(HttpException e, String s) {
                try {
                    // A 500 code takes its title from ErrorCodeData; any other failure uses the
                    // generic failed title.
                    if (e != null && e.getExceptionCode() == 500) {
                        notificationBuilder.setContentTitle(ErrorCodeData.getErrorMsg(500));
                    } else {
                        Log.d(TAG, "download failed:" + s + ";exception:" + (e != null ? e.getMessage() + ";" + e.getExceptionCode() : "null"));
                        notificationBuilder.setContentTitle(getString(R.string.progress_download_title_failed));
                    }

                    Intent intent = new Intent(BaseApplication.mApp, UpdateDownloadService.class);
                    // The URL is read here before it is cleared below, so tapping the notification
                    // restarts this service for the same URL and MD5.
                    intent.putExtra("EXTRA_APP_DOWNLOAD_URL",currentDownloadUrl);
                    intent.putExtra("extra_md5",expectedMd5);
                    PendingIntent pendingIntent = PendingIntent.getService(BaseApplication.mApp,105,intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    //点击通知栏重新启动该service下载
                    notificationBuilder.setContentText(getString(R.string.progress_download_failed))
                            .setProgress(0, 0, false).setContentIntent(pendingIntent);
                    NotifyUtil.mNotificationManager.notify(105, notificationBuilder.build());

                    currentDownloadUrl = null;

                    // Zeroing the check time lets CheckUpdateService check again on its next
                    // start.
                    SharedPreferencesUtil.setLongValue(CheckUpdateService.PREF_KEY_LAST_CHECK_TIME,0);

                    stopSelf();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    currentDownloadUrl = null;
                    stopSelf();
                }

            }

            @Override
            public void downloading(long total, long current, boolean isUploading) {
                // Requiring total > 0 avoids dividing by zero when the size is unknown.
                if (total > 0 && current >= 0) {
                    try {
                        // The percent is clamped to 100, and 0 is raised to 1. For example, 512 of
                        // 2048 bytes gives 51200 / 2048 = 25.
                        long progress = (current * 100) / total > 100 ? 100 : (current * 100) / total;
                        if (progress == 0) {
                            progress = 1;
                        }
                        Log.d(TAG, "downloading apk,current progress:" + current + ",total progress:" + total + ",progress:" + progress);
                        notificationBuilder.setProgress(100, (int) progress, false);
                        notificationBuilder.setContentText(getString(R.string.progress_download_progree, "" + progress) + "%");
                        NotifyUtil.mNotificationManager.notify(105, notificationBuilder.build());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
