package com.cylebex.enlighten.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cylebex.enlighten.MainApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the app keeps its files. Every directory getter makes the directory when it is missing and
 * returns its path ending with a separator, so a file name can be appended to it.
 */
public class FileUtils {

    /**
     * The app's own storage: the external files directory, or the internal one when there is no
     * external storage.
     */
    private static String getRootDir() {
        Context context = MainApplication.getInstance();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return root.getAbsolutePath();
    }

    private static String mkdirs(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }

    private static String getDir(String name) {
        return mkdirs(getRootDir() + File.separator + name);
    }

    public static String getAppDir() {
        return mkdirs(getRootDir());
    }

    public static String getAppCacheDir() {
        Context context = MainApplication.getInstance();
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        return mkdirs(cache.getAbsolutePath());
    }

    public static String getGlobalCacheDir() {
        return getDir("globalCache");
    }

    public static String getGlobalCrashInfoDir() {
        return getDir("crashInfo");
    }

    public static String getAvatarCropDir() {
        return getDir("avatarCrop");
    }

    public static File getAvatarCropFile() {
        return new File(getAvatarCropDir(), "avatar_crop.jpg");
    }

    public static String getBeginDownloadDir() {
        return getDir("download");
    }

    public static String getLrcDir() {
        return getDir("lrc");
    }

    public static String getChildLrcDir() {
        return getDir("childLrc");
    }

    public static String getMusicDir() {
        return getDir("music");
    }

    public static String getChildMusicDir() {
        return getDir("childMusic");
    }

    public static String getTeachMusicDir() {
        return getDir("teachMusic");
    }

    public static String getStoryMusicDir() {
        return getDir("storyMusic");
    }

    public static String getSpeakMusicDir() {
        return getDir("speakMusic");
    }

    public static String getParentChildMusicDir() {
        return getDir("parentChildMusic");
    }

    public static String getPersonalCoreMusicDir() {
        return getDir("personalCoreMusic");
    }

    public static String getReadingMusicDir() {
        return getDir("readingMusic");
    }

    public static String getMrcReadingClubDir() {
        return getDir("mrcReadingClub");
    }

    public static String getClassicalMusicDir() {
        return getDir("classicalMusic");
    }

    public static String getParentCollegeDir() {
        return getDir("parentCollege");
    }

    public static String getPhotoDir() {
        return getDir("photo");
    }

    public static String getVideoCoverDir() {
        return getDir("videoCover");
    }

    public static String getWordCardCoverDir() {
        return getDir("wordCardCover");
    }

    public static String getWordCardVideoDir() {
        return getDir("wordCardVideo");
    }

    public static String getTempImageFileDir() {
        return getDir("tempImage");
    }

    public static String getTempUploadFileDir() {
        return getDir("tempUpload");
    }

    public static File getTempPosterDir() {
        return new File(getDir("tempPoster"));
    }

    public static String getLrcFileName(String name) {
        return name + ".lrc";
    }

    public static String getAlbumFileName(String id) {
        return id + ".jpg";
    }

    /**
     * A card's video is kept under its id alone, with no ".mp4".
     */
    public static String getMp4FileNameWithoutSuffix(String id) {
        return id;
    }

    /**
     * The line the notification shows for a track: its title, or "" when there is none.
     */
    public static String getArtistAndAlbum(String title) {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    /**
     * A new, empty image file in the directory. createTempFile adds random characters to the time
     * stamp, so files made in the same millisecond (photos saved on parallel threads) never share a
     * name.
     */
    private static File newImageFile(String dir) throws IOException {
        String prefix = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + "_";
        return File.createTempFile(prefix, ".jpg", new File(dir));
    }

    /**
     * A new, empty file for a photo the camera takes.
     */
    public static File createImageFile(Context context) throws IOException {
        return newImageFile(getPhotoDir());
    }

    /**
     * A new, empty file for a photo that is taken to be uploaded.
     */
    public static File createImageFileForUpload(Context context) throws IOException {
        return newImageFile(getTempUploadFileDir());
    }

    /**
     * Writes the bitmap as a JPEG into the upload directory. A null bitmap gives an empty file.
     */
    public static File saveImageForUpload(Bitmap bitmap) {
        File file = null;
        try (OutputStream out = new FileOutputStream(file = newImageFile(getTempUploadFileDir()))) {
            if (bitmap != null && !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Could not write image");
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
            file = null;
        }
        return file;
    }

    /**
     * Deletes everything inside each directory; the directories themselves stay.
     */
    public static void deleteFiles(String[] dirs) {
        if (dirs == null) {
            return;
        }
        for (String dir : dirs) {
            if (dir == null) {
                continue;
            }
            File[] children = new File(dir).listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                delete(child);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * The bytes held by the given files and directories, counted recursively.
     */
    public static long getCacheFileSize(String[] paths) {
        long size = 0;
        if (paths == null) {
            return size;
        }
        for (String path : paths) {
            if (path != null) {
                size += size(new File(path));
            }
        }
        return size;
    }

    private static long size(File file) {
        if (!file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    /**
     * A size for people to read: 0 gives "0B", 1536 gives "1.50KB".
     */
    public static String fileSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Reads a text file from the app's assets; "" when it can't be read.
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * MD5 of the file's bytes as lowercase hex; null when the file is missing or unreadable.
     */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new java.io.FileInputStream(file)) {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
