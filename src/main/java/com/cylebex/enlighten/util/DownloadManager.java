/*
 * Downloads lyric, audio, image and APK files through HttpClient.downloadFile and reports results
 * to listeners. Each lyric or music overload only takes the local path, remote URL, optional md5,
 * target folder and file name from its bean and hands them to a shared worker. The worker asks
 * needDownload whether the local copy is missing or stale. If so it starts a download and reports
 * the new absolute path; if not it reports the existing local path. The lyric workers also report
 * a failure when a download is still running five seconds after it began.
 */
package com.cylebex.enlighten.util;

import android.text.TextUtils;

import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.Content;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.bean.ParentClassDetailInfo;
import com.cylebex.enlighten.bean.SpeakInfo;
import com.cylebex.enlighten.bean.StoreMusicInfo;
import com.cylebex.enlighten.bean.TeachInfo;
import com.cylebex.enlighten.bean.paywall.MusicItem;
import com.cylebex.enlighten.http.HttpCallback;
import com.cylebex.enlighten.http.HttpClient;
import com.cylebex.enlighten.interfaces.OnLrcDownloadListener;
import com.cylebex.enlighten.interfaces.OnMusicDownListener;

import java.io.File;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DownloadManager {
    /**
     * Holder class: its static field is created the first time Singleton is used, which get()
     * does.
     */
    public static class Singleton {
        public static DownloadManager instance = new DownloadManager();

        private Singleton() {
        }

        public static DownloadManager getInstance() {
            return instance;
        }
    }

    private DownloadManager() {
    }

    public static DownloadManager get() {
        return Singleton.getInstance();
    }

    public void downloadLrc(Content currentContent, OnLrcDownloadListener listener) {
        // A null checksum means needDownload only tests whether the file exists.
        downloadLrcWithChecksum(currentContent, currentContent.getLyricPath(),
                currentContent.getLyricUrl(), null,
                FileUtils.getLrcDir(), currentContent.getName(), listener);
    }

    public void downloadLrc(MusicInfo currentMusicInfo, OnLrcDownloadListener<MusicInfo> listener) {
        downloadLrcFile(currentMusicInfo, ExtensionsKt.getLrcPath(currentMusicInfo),
                currentMusicInfo.getLyricUrl(),
                FileUtils.getLrcDir(), ExtensionsKt.getDestFileName(currentMusicInfo), listener);
    }

    public void downloadLrc(@Nullable MusicItem currentMusicInfo, @NotNull OnLrcDownloadListener<MusicItem> listener) {
        downloadLrcFile(currentMusicInfo, ExtensionsKt.getLrcPath(currentMusicInfo),
                currentMusicInfo.getLyricUrl(),
                FileUtils.getLrcDir(), ExtensionsKt.getDestFileName(currentMusicInfo), listener);
    }

    /**
     * Child lyrics go to their own folder, named from the music name through
     * FileUtils.getLrcFileName.
     */
    public void downloadLrc(ChildMusicInfo info, OnLrcDownloadListener listener) {
        downloadLrcWithChecksum(info, info.lyricPath, info.musicLyricUrl,
                null, FileUtils.getChildLrcDir(), info.musicName, listener);
    }

    public final void downloadLrcWithChecksum(final Object tag, final String lrcPath, String url,
                                              String checksum, String dir, String name,
                                              final OnLrcDownloadListener listener) {
        // isLoadFailed is reset before starting so a failure flag from an earlier download does
        // not carry over to this one.
        if (needDownload(lrcPath, url, checksum)) {
            if (listener != null) {
                listener.isLoadFailed = false;
            }
            HttpClient.downloadFile(url, dir, FileUtils.getLrcFileName(name),
                    new HttpCallback<File>() {
                        // Starts at Long.MAX_VALUE so currentMillis - startMillis is negative and
                        // no time check can fire until onBefore records the real start time.
                        public long startMillis = Long.MAX_VALUE;
                        @Override
                        public void onFail(Exception e) {
                            if (listener != null) {
                                listener.isLoadFailed = true;
                                listener.loadFailed(tag);
                            }
                        }

                        @Override
                        public void onSuccess(File file) {
                            if (listener != null) {
                                // true marks a fresh download; the local-path branch below passes
                                // false.
                                listener.setLrcPath(tag, file == null ? null :
                                        file.getAbsolutePath(), true);
                            }
                        }

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            // The final progress report skips the time check, so a download that
                            // has just completed is not flagged as failed at that point.
                            if (progress == 1) {
                                return;
                            }
                            long currentMillis = System.currentTimeMillis();
                            // Once 5000 ms have passed, failure is reported a single time. The
                            // download is not stopped, so onSuccess can still follow.
                            if (currentMillis - startMillis > 5000) {
                                startMillis = Long.MAX_VALUE;
                                if (listener != null) {
                                    listener.isLoadFailed = true;
                                    listener.loadFailed(tag);
                                }
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            startMillis = System.currentTimeMillis();
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        } else {
            // If no download is needed and lrcPath is null, for example when the URL is empty and
            // no local path is known, the listener gets no callback at all.
            if (listener != null) {
                if (lrcPath != null) {
                    listener.setLrcPath(tag, lrcPath, false);
                }
            }
        }
    }

    /**
     * Same flow as downloadLrcWithChecksum but without a checksum, and filename is used exactly as
     * given rather than passed through FileUtils.getLrcFileName.
     */
    public final void downloadLrcFile(final Object tag, String localLrcPath, String downloadUrl,
                                      String dir, String filename, final OnLrcDownloadListener listener) {
        if (needDownload(localLrcPath, downloadUrl, null)) {
            if (listener != null) {
                listener.isLoadFailed = false;
            }
            HttpClient.downloadFile(downloadUrl, dir, filename, new HttpCallback<File>() {
                public long startMillis = Long.MAX_VALUE;
                @Override
                public void onFail(Exception e) {
                    if (listener != null) {
                        listener.isLoadFailed = true;
                        listener.loadFailed(tag);
                    }
                }

                @Override
                public void onSuccess(File file) {
                    if (listener != null) {
                        listener.setLrcPath(tag, file == null ? null : file.getAbsolutePath(), true);
                    }
                }

                @Override
                public void inProgress(float progress, long total, int id) {
                    if (progress == 1) {
                        return;
                    }
                    long currentMillis = System.currentTimeMillis();
                    // Example: onBefore at t = 1000 and a progress report at t = 6500 give 5500 >
                    // 5000, so loadFailed fires and startMillis goes back to Long.MAX_VALUE; later
                    // reports then see a negative difference.
                    if (currentMillis - startMillis > 5000) {
                        startMillis = Long.MAX_VALUE;
                        if (listener != null) {
                            listener.isLoadFailed = true;
                            listener.loadFailed(tag);
                        }
                    }
                }

                @Override
                public void onBefore(Request request, int id) {
                    startMillis = System.currentTimeMillis();
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            if (listener != null) {
                if (localLrcPath != null) {
                    listener.setLrcPath(tag, localLrcPath, false);
                }
            }
        }
    }

    /**
     * Returns false whenever the URL is empty, since there is nothing to fetch, and true when the
     * URL is set but no local path is known. Otherwise it returns true when the file is missing
     * or, if md5 is given, when the file's md5 differs. Example: the file is present, "a1" is
     * expected and "b2" is computed, so the result is true. A missing file gives true whatever the
     * md5 comparison says.
     */
    public boolean needDownload(String lrcPath, String url, String md5) {
        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(lrcPath)) {
                return true;
            }
            File checkFile = new File(lrcPath);
            boolean needDownload = !checkFile.exists();
            if (!TextUtils.isEmpty(md5)) {
                String fileMD5 = FileUtils.getFileMD5(checkFile);
                if (!md5.equals(fileMD5)) {
                    return true;
                }
            }
            return needDownload;
        } else {
            return false;
        }
    }

    // The older player's audio files: each kept under its own folder, checked against its md5.
    public void downloadMusic(ParentClassDetailInfo info, OnMusicDownListener listener) {
        downloadMusicFile(info, info.musicPath, info.radioUrl, info.md5, FileUtils.getParentChildMusicDir(), info._id, listener);
    }

    public void downloadMusic(ChildMusicInfo info, OnMusicDownListener listener) {
        downloadMusicFile(info, info.musicPath, info.musicUrl, info.md5, FileUtils.getChildMusicDir(), info.musicName, listener);
    }

    public void downloadMusic(TeachInfo info, OnMusicDownListener listener) {
        downloadMusicFile(info, info.musicPath, info.musicIntro, info.md5, FileUtils.getTeachMusicDir(), info.name, listener);
    }

    public void downloadMusic(MusicInfo info, OnMusicDownListener listener) {
        downloadMusicFile(info, info.musicPath, info.url, info.md5, FileUtils.getMusicDir(), info.name, listener);
    }

    public void downloadMusic(StoreMusicInfo info, OnMusicDownListener listener) {
        // No md5 is passed, so an existing file is kept whatever its content, and the file is
        // named by _id.
        downloadMusicFile(info, info.musicPath, info.url, null, FileUtils.getStoryMusicDir(), info._id, listener);
    }

    public void downloadMusic(SpeakInfo info, OnMusicDownListener listener) {
        downloadMusicFile(info, info.musicPath, info.speakMusic, info.md5, FileUtils.getSpeakMusicDir(), info.speak, listener);
    }

    /**
     * The item's own-language recording; position is the item's place in its list.
     */
    public void downloadMusic(SpeakInfo info, int position, OnMusicDownListener listener) {
        // Appending the position keeps each entry's recording apart: speak "cat" at position 2 is
        // saved as cat_2.mp3, while the overload above saves cat.mp3 in the same folder.
        downloadMusicFile(info, info.nativeMusicPath, info.nativeMusic, info.nativeMd5, FileUtils.getSpeakMusicDir(), info.speak + "_" + position, listener);
    }

    private void downloadMusicFile(final Object tag, String path, String url, String md5, String dir, String name, final OnMusicDownListener listener) {
        // Here the flag is true when an existing local file is reported and false after a fresh
        // download, the reverse of the lyric workers. As there, a null path with no download
        // needed gives no callback.
        if (!needDownload(path, url, md5)) {
            if (listener != null && path != null) {
                listener.setMusicPath(tag, path, true);
            }
            return;
        }
        // Every audio file gets .mp3 appended to name. onFail is empty and a null file on success
        // is skipped, so a failed download reaches the listener with no call at all.
        HttpClient.downloadFile(url, dir, name + ".mp3", new HttpCallback<File>() {
            @Override
            public void onSuccess(File file) {
                if (listener != null && file != null) {
                    listener.setMusicPath(tag, file.getAbsolutePath(), false);
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    public void downloadImage(String url, String dir, String filename) {
        // Any empty or null argument makes the call do nothing; this overload passes no callback,
        // so the result is not reported.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(dir) && !TextUtils.isEmpty(filename)) {
            HttpClient.downloadFile(url, dir, filename, null);
        }
    }

    public void downloadImage(String url, String dir, String filename, HttpCallback<File> listener) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(dir) && !TextUtils.isEmpty(filename)) {
            HttpClient.downloadFile(url, dir, filename, listener);
        }
    }

    public void downloadApk(String url, HttpCallback<File> listener) {
        // A null or empty URL does nothing, and the listener is never called.
        if (!TextUtils.isEmpty(url)) {
            // The file name is always "cylebex.apk", so every APK download targets the same path.
            HttpClient.downloadFile(url, FileUtils.getAppDir(), "cylebex.apk", listener);
        }
    }


}
