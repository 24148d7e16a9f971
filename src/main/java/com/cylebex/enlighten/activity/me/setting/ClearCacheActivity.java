/*
 * Shows the sizes of three cache groups and lets the user pick which ones to delete: course media
 * directories, general cache directories plus WebView databases and storage, and the video player
 * cache. Row clicks toggle their check boxes and call updateSelectionState, which keeps the total
 * box and the clear button in step with the three group boxes. The clear button copies the boxes
 * into the boolean fields and asks for confirmation in a DeleteDialog. On confirmation the
 * deletion runs on the thread pool, and the worker posts back to the main-thread handler after one
 * second to hide the progress dialog, show a toast and recompute the sizes.
 */
package com.cylebex.enlighten.activity.me.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.DeleteDialog;
import com.cylebex.videoplayer.util.VideoCacheManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

public class ClearCacheActivity extends BaseActivity {

    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.cb_total)
    CheckBox cbTotal;
    @BindView(R.id.tv_total_cache_size)
    TextView tvTotalCacheSize;

    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    @BindView(R.id.tv_other_cache_size)
    TextView tvOtherCacheSize;

    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.cb_course)
    CheckBox cbCourse;
    @BindView(R.id.tv_course_cache_size)
    TextView tvCourseCacheSize;

    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.cb_video)
    CheckBox cbVideo;
    @BindView(R.id.tv_video_cache_size)
    TextView tvVideoCacheSize;

    @BindView(R.id.btn_clear_cache)
    TextView btnClearCache;

    /**
     * Snapshots of the check boxes, written on the main thread by clearCache and
     * updateSelectionState and read on a pool thread by clearSelectedCaches, so they must be set
     * before the task is submitted.
     */
    public boolean totalChecked;
    public boolean otherChecked;
    public boolean courseChecked;
    public boolean videoChecked;
    /**
     * Bound to the main looper so the worker's completion callbacks touch views on the UI thread;
     * onDestroy clears its pending callbacks.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public DeleteDialog deleteDialog;
    /**
     * Created in onCreate and shut down in onDestroy; the deletion tasks run here so file removal
     * stays off the main thread.
     */
    public ExecutorService executor;

    /**
     * Directories counted and cleared as the "other" group, together with the WebView database
     * files below.
     */
    public String[] cacheDirs = new String[]{FileUtils.getAppCacheDir(), FileUtils.getTempImageFileDir(),
            FileUtils.getGlobalCrashInfoDir(), FileUtils.getTempUploadFileDir(), FileUtils.getAvatarCropDir(),
            FileUtils.getPhotoDir(), FileUtils.getBeginDownloadDir()};

    /**
     * Database names removed by clearWebStorage through deleteDatabase and measured by
     * getDatabaseCacheSize through getDatabasePath.
     */
    public String[] databaseNames = new String[]{"webview.db", "webviewCache.db"};

    /**
     * Directories counted and cleared as the "course" group.
     */
    public String[] courseDirs = new String[]{
            FileUtils.getWordCardCoverDir(), FileUtils.getWordCardVideoDir(), FileUtils.getVideoCoverDir(),
            FileUtils.getLrcDir(), FileUtils.getSpeakMusicDir(), FileUtils.getChildLrcDir(), FileUtils.getMusicDir()};

    @Override
    public String getPageName() {
        return "ClearCache";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clear_cache);
        ButterKnife.bind(this);
        // The core size is the core count and the maximum is twice that, but the
        // LinkedBlockingQueue has no bound, so extra tasks wait in the queue instead of starting
        // threads beyond the core count.
        executor = new ThreadPoolExecutor(GlobalConstants.NUMBER_OF_CORES, GlobalConstants.NUMBER_OF_CORES * 2,
                1L, GlobalConstants.KEEP_ALIVE_TIME_UNIT, new LinkedBlockingQueue<>());
        // Fills in the four size labels on the main thread as soon as the views are bound.
        refreshCacheSizes();
    }

    @Override
    public void onDestroy() {
        // Dropping pending callbacks keeps onAllCacheCleared or onSelectedCacheCleared from
        // running against a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (executor != null) {
            // shutdown lets a deletion that was already submitted finish, but the pool accepts no
            // new tasks.
            executor.shutdown();
        }
        super.onDestroy();
    }

    @OnClick(R.id.ll_total)
    public void checkTotal(View view) {
        // The total row sets all three group boxes to its own new state. updateSelectionState is
        // then told the change came from the total box, so it does not re-derive that box.
        cbTotal.setChecked(!cbTotal.isChecked());
        totalChecked = cbTotal.isChecked();
        if (totalChecked) {
            cbOther.setChecked(true);
            cbCourse.setChecked(true);
            cbVideo.setChecked(true);
        } else {
            cbOther.setChecked(false);
            cbCourse.setChecked(false);
            cbVideo.setChecked(false);
        }
        updateSelectionState(true);
    }

    @OnClick(R.id.ll_other)
    public void checkOther(View view) {
        // Only the group box is toggled here; updateSelectionState re-derives the total box from
        // all three groups.
        cbOther.setChecked(!cbOther.isChecked());
        updateSelectionState(false);
    }

    @OnClick(R.id.ll_course)
    public void checkCourse(View view) {
        cbCourse.setChecked(!cbCourse.isChecked());
        updateSelectionState(false);
    }

    @OnClick(R.id.ll_video)
    public void checkVideo(View view) {
        cbVideo.setChecked(!cbVideo.isChecked());
        updateSelectionState(false);
    }

    @OnClick(R.id.btn_clear_cache)
    public void clearCache(View view) {
        // Read from the boxes at click time so the worker acts on exactly the selection that was
        // confirmed.
        totalChecked = cbTotal.isChecked();
        otherChecked = cbOther.isChecked();
        courseChecked = cbCourse.isChecked();
        videoChecked = cbVideo.isChecked();

        // With no group selected it shows an error toast asking the user to pick a category and
        // stops. updateSelectionState also disables the button in that state.
        if (!otherChecked && !courseChecked && !videoChecked) {
            ToastUtils.showErrorShortMessage("请选择清理的缓存类别");
            return;
        }

        // The total box decides between wiping everything and clearing only the selected groups.
        // In the second case the dialog text depends only on whether the course group is selected.
        if (totalChecked) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickClear", "Cache", "All");
            deleteDialog = new DeleteDialog(this, "您确定要删除已缓存的音乐和视频内容么？", "确定", this::onConfirmAllClear);
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickClear", "Cache", "MusicCourse");
            if (!courseChecked) {
                deleteDialog = new DeleteDialog(this, "您确定要删除已缓存的内容吗?", "确定", this::onConfirmSelectedClear);
            } else {
                deleteDialog = new DeleteDialog(this, "您确定要删除已缓存的音乐和视频内容么？", "确定", this::onConfirmSelectedClear);
            }
        }
        // Clearing the field on dismiss drops the dialog reference however the dialog was closed.
        deleteDialog.setOnDismissListener(this::onDeleteDialogDismissed);
        deleteDialog.show();
    }

    private void onDeleteDialogDismissed(DialogInterface dialogInterface) {
        deleteDialog = null;
    }

    /**
     * isFromTotal is true only when checkTotal has already set every group box. Otherwise cbTotal
     * is checked exactly when all three groups are checked; for example, with other and course
     * checked, ticking video makes all three true and checks total. The clear button is enabled
     * whenever at least one group is checked.
     */
    public final void updateSelectionState(boolean isFromTotal) {
        otherChecked = cbOther.isChecked();
        courseChecked = cbCourse.isChecked();
        videoChecked = cbVideo.isChecked();
        if (!isFromTotal) {
            if (otherChecked && courseChecked && videoChecked) {
                cbTotal.setChecked(true);
            } else {
                cbTotal.setChecked(false);
            }
        }

        if (!otherChecked && !courseChecked && !videoChecked) {
            btnClearCache.setEnabled(false);
        } else {
            btnClearCache.setEnabled(true);
        }
    }

    /**
     * Closes the confirmation, records the event, and shows a dim progress dialog if the base
     * class provides a helper. It then hands the full wipe to the pool.
     */
    private void onConfirmAllClear(View v) {
        deleteDialog.dismiss();
        BuryDataManager.getInstance().eventUb("ConfirmClear");
        if (mDialogHelper != null) {
            mDialogHelper.showDimDialog(this, "正在清除...");
        }
        executor.submit(this::clearAllCaches);
    }

    private void onConfirmSelectedClear(View v) {
        deleteDialog.dismiss();
        BuryDataManager.getInstance().eventUb("ConfirmClear");
        if (mDialogHelper != null) {
            mDialogHelper.showDimDialog(this, "正在清除...");
        }
        executor.submit(this::clearSelectedCaches);
    }

    /**
     * Runs on a pool thread and removes every group regardless of the boxes: course directories,
     * the video player cache, the other directories and web storage. The result is posted on the
     * main handler with a fixed one-second delay, so the progress dialog stays up at least that
     * long after deletion ends.
     */
    private void clearAllCaches() {
        FileUtils.deleteFiles(courseDirs);
        VideoCacheManager.getInstance().clearCache();
        FileUtils.deleteFiles(cacheDirs);
        clearWebStorage();

        handler.postDelayed(this::onAllCacheCleared, 1000);
    }

    /**
     * Runs on a pool thread and clears only the groups whose flags clearCache set; the other group
     * also includes web storage.
     */
    private void clearSelectedCaches() {
        if (courseChecked) {
            FileUtils.deleteFiles(courseDirs);
        }
        if (otherChecked) {
            FileUtils.deleteFiles(cacheDirs);
            clearWebStorage();
        }

        if (videoChecked) {
            VideoCacheManager.getInstance().clearCache();
        }

        handler.postDelayed(this::onSelectedCacheCleared, 1000);
    }

    /**
     * Runs on the main thread: hides the progress dialog, shows the success toast and recomputes
     * the labels so they show what remains.
     */
    private void onAllCacheCleared() {
        hideLoading();
        ToastUtils.showShortMessage("清除缓存成功");
        refreshCacheSizes();
    }

    private void onSelectedCacheCleared() {
        hideLoading();
        ToastUtils.showShortMessage("清除缓存成功");
        refreshCacheSizes();
    }

    // Clears both the system WebView storage and the X5 (Tencent) WebView storage
    public final void clearWebStorage() {
        // Any exception from the database or storage deletion is caught and printed, so it does
        // not end the caller's deletion task. A failure part-way skips the steps after it.
        try {
            for (String databaseName : databaseNames) {
                deleteDatabase(databaseName);
            }
            android.webkit.WebStorage.getInstance().deleteAllData();
            com.tencent.smtt.sdk.WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads all file sizes on the calling thread, which is the main thread both from onCreate and
     * from the completion callbacks. The total label sums the three raw byte counts before
     * formatting; for example 10 MB of video, 5 MB of course and 1 MB of other shows 16 MB.
     */
    public final void refreshCacheSizes() {
        long videoCacheSize = VideoCacheManager.getInstance().getCacheSize();

        tvVideoCacheSize.setText(FileUtils.fileSize(videoCacheSize));

        long courseCacheSize = FileUtils.getCacheFileSize(courseDirs);

        tvCourseCacheSize.setText(FileUtils.fileSize(courseCacheSize));

        long otherCacheSize = FileUtils.getCacheFileSize(cacheDirs) + getDatabaseCacheSize();
        tvOtherCacheSize.setText(FileUtils.fileSize(otherCacheSize));
        tvTotalCacheSize.setText(FileUtils.fileSize(videoCacheSize + courseCacheSize + otherCacheSize));
    }

    /**
     * Resolves each name to its absolute database path and sums the files with the same helper
     * used for the directories. Any exception yields 0, so the other label still shows the
     * directory sizes.
     */
    public final long getDatabaseCacheSize() {
        try {
            String paths[] = new String[databaseNames.length];
            for (int i = 0; i < databaseNames.length; i++) {
                paths[i] = getDatabasePath(databaseNames[i]).getAbsolutePath();
            }
            return FileUtils.getCacheFileSize(paths);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }
}
