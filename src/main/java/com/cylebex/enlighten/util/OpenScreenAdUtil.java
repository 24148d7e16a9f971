/*
 * Stores an opening-screen ad's click URL and type in Preferences and, for a new ad, downloads its
 * image into a cache directory. cacheAd is the entry point: it clears the ready flags in
 * Preferences and in MainApplication.isShowOpenScreenAd before it calls downloadAdImage, and only
 * the download's success callback sets them again. deleteOpenScreenAdPic removes the files in the
 * openScreenAd folder of the external cache directory.
 */
package com.cylebex.enlighten.util;

import android.content.Context;
import android.text.TextUtils;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.http.HttpCallback;

import java.io.File;

public class OpenScreenAdUtil {
    public static void downloadAdImage(String adImage, String parentPath, String fName) {
        try {
            File cacheDir = new File(parentPath);
            // mkdir creates only the last path segment, so the parent of parentPath must already
            // exist.
            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }
            DownloadManager.get().downloadImage(adImage, parentPath, fName, new HttpCallback<File>() {
                @Override
                public void onSuccess(File file) {
                    MainApplication.isShowOpenScreenAd = true;
                    Preferences.saveHasCachedScreenAdSuccess(true);
                }

                @Override
                public void onFail(Exception e) {
                    Preferences.saveHasCachedScreenAdSuccess(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cacheAd(String responseUrl, String adImage, String adPicFName, String cachePath) {
        // Treats the ad as new, so the image is downloaded.
        cacheAd(responseUrl, adImage, adPicFName, cachePath, true);
    }
    public static String getPhoneRootPath(Context activity) {
        return activity.getExternalCacheDir().getPath();
    }

    /**
     * 清理广告图片缓存
     */
    public static void deleteOpenScreenAdPic() {
        String cacheDir = getPhoneRootPath(MainApplication.getInstance().getApplicationContext()) + "/openScreenAd";
        File localDir = new File(cacheDir);
        if (localDir.exists() && localDir.isDirectory()) {
            // Only direct entries are deleted; File.delete fails on a subdirectory that still has
            // contents.
            final File[] localFiles = localDir.listFiles();
            //遍历删除其中保存的已下载的文件
            for (File file : localFiles) {
                if (file != null) {
                    file.delete();
                }
            }
        }
    }

    /**
     * 获取原始的开屏广告图自定义的图片名
     *
     * @param adImagePath
     * @return
     */
    public static String getRealOpenScreenAdFName(String adImagePath) {
        if (!TextUtils.isEmpty(adImagePath)) {
            // Keeps the text after the last slash, so a/b/c.jpg gives c.jpg. A path with no slash
            // is returned whole, because lastIndexOf yields -1.
            return adImagePath.substring(adImagePath.lastIndexOf("/") + 1, adImagePath.length());
        } else {
            return "";
        }
    }

    /**
     * 缓存广告
     *
     * @param responseUrl 点击流程跳转
     * @param adImage     广告图片地址
     * @param adPicFName  广告图片格式
     * @param cachePath
     * @param isNewAd
     */
    public static void cacheAd(String responseUrl, String adImage, String adPicFName, String cachePath, boolean isNewAd) {

        Preferences.saveOpenScreenAdClickUrl(responseUrl);
        //图片广告类型
        Preferences.saveOpenScreenAdType(adPicFName);
        //需要下载
        if (isNewAd) {
            // Cleared before the download, so an old image is not counted as ready until the new
            // one succeeds.
            Preferences.saveHasCachedScreenAdSuccess(false);
            MainApplication.isShowOpenScreenAd = false;
            downloadAdImage(adImage, cachePath, getRealOpenScreenAdFName(adImage));
        }

    }
}
