/*
 * Path and file helpers for photos, voice clips and serial data, plus recursive delete and rename.
 * The directory getters create their folder if needed and return it with a trailing separator, so
 * callers can append a file name directly.
 */
package com.minonix.rtoyapp.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.minonix.appcommon.BaseApplication;

import java.io.File;
import java.util.Random;

public class FileUtil {

    public static final String CHAT_VOICE_DIR_NAME = "Chat_Voice";

    /**
     * 获取拍照的文件名并创建所在目录
     */
    public static File getNewPhotoFile() {
        // The name is the date string, a random number from 0 to 999998 and ".jpg". If that file
        // exists, "(1)" is inserted once before the extension.
        String filename = DateUtil.getSimpleDateFile();
        filename = getPhotoPath() + filename + "." + new Random().nextInt(999999) + ".jpg";
        File fil = new File(filename);
        if (!fil.getParentFile().exists()) {
            fil.getParentFile().mkdirs();
        }
        if (fil.exists()) {
            fil = new File(fil.getAbsolutePath().replace(".jpg", "(1).jpg"));
        }
        return fil;
    }

    /**
     * Builds "pic_" plus the date string plus ".jpg". The file itself is not created; only
     * getPhotoPath creates the folder.
     */
    public static File getPhotoFilename() {
        String filename = DateUtil.getSimpleDateFile();
        filename = getPhotoPath() + "pic_" + filename + ".jpg";
        File file = new File(filename);
        return file;
    }

    public static String getVoicePath(Context context) {
        // 获取到缓存的目录地址
        String dir = "";
        File voiceDir = null;
        // Uses the app's external files folder when storage is mounted or not removable, and
        // internal storage otherwise. Returns "" when no directory is returned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            voiceDir = context.getExternalFilesDir(CHAT_VOICE_DIR_NAME);
        } else {
            voiceDir = context.getFileStreamPath(CHAT_VOICE_DIR_NAME);
        }
        if (voiceDir != null) {
            dir = voiceDir.getPath();
        }
        return dir;
    }

    /**
     * 是否存在SD卡
     *
     * @return true存在，false不存在
     */
    public static boolean isSdcardExist() {
        // True only for the MEDIA_MOUNTED state; read-only and other states return false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 照片的缓存的目录
     */
    public static String getPhotoPath() {
        File temp = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + "/pudding/photo/");
        if (!temp.exists()) {
            temp.mkdirs();
        }
        return temp.getAbsolutePath() + File.separator;
    }

    public static String getOldSerialPath() {
        // Old location, under the application's cache directory as returned by Util.getCacheDir.
        File temp = new File(com.minonix.sdk.base.utils.Util.getCacheDir(BaseApplication.mApp)
                + "/pudding/serial/");
        if (!temp.exists()) {
            temp.mkdirs();
        }
        return temp.getAbsolutePath() + File.separator;
    }

    public static String getNewSerialPath() {
        // New location, under the directory returned by Util.getFileDirPath.
        File temp = new File(com.minonix.sdk.base.utils.Util.getFileDirPath(BaseApplication.mApp)
                + "/pudding/serial/");
        if (!temp.exists()) {
            temp.mkdirs();
        }
        return temp.getAbsolutePath() + File.separator;
    }

    /**
     * Returns the extension with its dot, taken only from the name part. For example
     * "/a.b/photo.JPG" gives ".JPG", while "/a.b/photo" gives null.
     */
    public static String getFileType(String fileName) {
        File file = new File(fileName);
        String fileAbsolutePath = file.getName();
        int lastIndex = fileAbsolutePath.lastIndexOf(".");
        if (lastIndex < 0) {
            return null;
        } else {
            String fileType = fileAbsolutePath.substring(lastIndex,
                    fileAbsolutePath.length());
            if (TextUtils.isEmpty(fileType)) {
                return null;
            } else {
                return fileType;
            }
        }
    }

    /**
     * Expects an extension with its dot, as getFileType returns it, and compares it ignoring case.
     */
    public static Boolean allowablePhoto(String filename) {

        Boolean result = false;

        if (filename.equalsIgnoreCase(".png")
                || filename.equalsIgnoreCase(".jpg")
                || filename.equalsIgnoreCase(".jpeg")
                || filename.equalsIgnoreCase(".bmp")) {

            result = true;

        }

        return result;

    }

    /**
     * 删除文件或文件夹
     *
     * @param file
     */
    public static boolean deleteFile(File file) {
        // A plain file returns its own delete result. A path that is neither a file nor a folder
        // returns true.
        if (file.isFile()) {
            return file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                // Deletes children depth-first and stops with false at the first failure. After
                // all children succeed, the result of deleting the emptied folder is not checked,
                // and true is returned.
                for (File child : files) {
                    if (!deleteFile(child)) {
                        return false;
                    }
                }
                file.delete();
            } else {
                return file.delete();
            }
        }
        return true;
    }

    /**
     * 重命名文件
     */
    public static boolean renameFile(String srcFileName,
                                     String targetFileNameWithPath) {

        try {
            // Returns false when the two paths are equal or the source is missing. An existing
            // target is deleted before renameTo, and any exception also ends in false.
            if (srcFileName.equals(targetFileNameWithPath)) {
                return false;
            }
            File targetFile = new File(srcFileName);
            File newTargetFile = new File(targetFileNameWithPath);
            if (!targetFile.exists()) {
                return false;
            }
            if (newTargetFile.exists()) {
                newTargetFile.delete();
            }

            return targetFile.renameTo(newTargetFile);
        } catch (Exception r) {
            r.printStackTrace();
        }
        return false;
    }

}
