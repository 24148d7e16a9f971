/*
 * Shows how much disk space the app's media and cache use, and deletes all of it, only the course
 * media, or everything except the course media. onCreate measures three figures and shows them:
 * total (the app directory plus the internal cache directory), course (three media directories)
 * and other (their difference). Three checkboxes are toggled through their row layouts and kept
 * consistent, so that after a row click the total box is checked only when both other boxes are.
 * Deletion runs on a thread pool and then posts to the main-thread handler, which after one second
 * hides the loading dialog, shows a toast and measures again.
 */
package com.cylebex.enlighten.activity.me;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.minonix.rtoyapp.utils.FileUtil;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

public class ClearCacheActivity extends BaseActivity {

    @BindView(R.id.tv_total_cache_size)
    TextView tvTotalCacheSize;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.cb_total)
    CheckBox cbTotal;
    @BindView(R.id.tv_other_cache_size)
    TextView tvOtherCacheSize;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    @BindView(R.id.tv_course_cache_size)
    TextView tvCourseCacheSize;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.cb_course)
    CheckBox cbCourse;
    @BindView(R.id.btn_clear_cache)
    TextView btnClearCache;

    /**
     * Set only while a confirmation dialog exists; the dismiss listener resets it to null.
     */
    private DeleteDialog deleteDialog;
    /**
     * Sized from the core count: core threads equal the cores, with a maximum of twice that. With
     * an unbounded LinkedBlockingQueue, extra tasks wait in the queue, so the pool stays at its
     * core size.
     */
    private ExecutorService executor;
    /**
     * Absolute path of the internal cache directory, captured in onCreate and read by deletion
     * tasks on worker threads.
     */
    private String cacheDir;

    /**
     * Built on the thread that constructs the activity, the main thread, so runnables that worker
     * tasks post here run on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Copies of the checkbox states, re-read from the views before each decision; the views hold
     * the real state.
     */
    private boolean totalChecked;
    private boolean otherChecked;
    private boolean courseChecked;

    @Override
    protected String getPageName() {
        return "ClearCache";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_cache);
        ButterKnife.bind(this);

        cacheDir = getApplicationContext().getCacheDir().getAbsolutePath();

        // Keep-alive is 1 in whatever unit GlobalConstants.KEEP_ALIVE_TIME_UNIT names.
        executor = new ThreadPoolExecutor(
                GlobalConstants.NUMBER_OF_CORES,
                GlobalConstants.NUMBER_OF_CORES * 2,
                1,
                GlobalConstants.KEEP_ALIVE_TIME_UNIT,
                new LinkedBlockingQueue<>());

        // Sizes are measured synchronously on the main thread, so onCreate waits for every
        // directory walk.
        updateCacheSizes();
    }

    private void updateCacheSizes() {
        long courseCacheSize;
        long otherCacheSize;
        // Other is derived by subtraction below: for example, a 120 MB total with 80 MB of course
        // media shows 40 MB as other.
        final long totalCacheSize = getPathSize(FileUtils.getAppDir()) + getPathSize(cacheDir);
        tvTotalCacheSize.setText(FileUtils.fileSize(totalCacheSize));

        courseCacheSize = getPathSize(FileUtils.getChildMusicDir()) + getPathSize(FileUtils.getVideoDir()) + getPathSize(FileUtils.getReadingMusicDir());
        tvCourseCacheSize.setText(FileUtils.fileSize(courseCacheSize));

        otherCacheSize = totalCacheSize - courseCacheSize;
        tvOtherCacheSize.setText(FileUtils.fileSize(otherCacheSize));
    }

    /**
     * Returns 0 for a path that does not exist, so a missing directory counts as empty and is
     * never passed to getDirSize.
     */
    private long getPathSize(String path) {
        long size = 0;
        final File file = new File(path);
        if (file.exists()) {
            size = FileUtils.getDirSize(file);
        }
        return size;
    }

    /**
     * Flips the total box and then sets both child boxes to its new state, so checking total
     * selects everything and unchecking it clears everything.
     */
    @OnClick(R.id.ll_total)
    public void checkTotal(View view) {
        cbTotal.setChecked(!cbTotal.isChecked());
        totalChecked = cbTotal.isChecked();
        if (totalChecked) {
            cbOther.setChecked(true);
            cbCourse.setChecked(true);
        } else {
            cbOther.setChecked(false);
            cbCourse.setChecked(false);
        }
        updateClearButtonState();
    }

    /**
     * Total becomes checked only if course is already checked, and any uncheck of other clears
     * total. For example, with course on and other off, one click turns on both other and total.
     */
    @OnClick(R.id.ll_other)
    public void checkOther(View view) {
        cbOther.setChecked(!cbOther.isChecked());
        otherChecked = cbOther.isChecked();
        if (otherChecked) {
            cbTotal.setChecked(cbCourse.isChecked());
        } else {
            cbTotal.setChecked(false);
        }
        updateClearButtonState();
    }

    /**
     * Mirrors checkOther: total ends up checked only when other is also checked, and any uncheck
     * of course clears total.
     */
    @OnClick(R.id.ll_course)
    public void checkCourse(View view) {
        cbCourse.setChecked(!cbCourse.isChecked());
        courseChecked = cbCourse.isChecked();
        if (courseChecked) {
            cbTotal.setChecked(cbOther.isChecked());
        } else {
            cbTotal.setChecked(false);
        }
        updateClearButtonState();
    }

    /**
     * Enables the clear button when at least one box is checked. It reads the views, so it sees
     * the changes the click handlers just made.
     */
    private void updateClearButtonState() {
        totalChecked = cbTotal.isChecked();
        otherChecked = cbOther.isChecked();
        courseChecked = cbCourse.isChecked();
        if (!totalChecked && !otherChecked && !courseChecked) {
            btnClearCache.setEnabled(false);
        } else {
            btnClearCache.setEnabled(true);
        }
    }

    /**
     * Branches by precedence: total first, then course. The final branch runs only when other is
     * the sole checked box.
     */
    @OnClick(R.id.btn_clear_cache)
    public void clearCache(View view) {
        totalChecked = cbTotal.isChecked();
        otherChecked = cbOther.isChecked();
        courseChecked = cbCourse.isChecked();

        // With nothing selected, this shows an error toast and stops before any logging or
        // deletion.
        if (!totalChecked && !otherChecked && !courseChecked) {
            ToastUtils.showErrorShortMessage("请选择清理的缓存类别");
            return;
        }

        // A full clear asks for confirmation first; deletion starts only inside the dialog's
        // confirm callback.
        if (totalChecked) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickClear", "Cache", "All");
            deleteDialog = new DeleteDialog(this, "您确定要删除已缓存的音乐和视频内容么？", "确定", v -> {
                deleteDialog.dismiss();

                BuryDataManager.getInstance().eventUb("ConfirmClear");

                // mDialogHelper comes from BaseActivity; when it is null, the clear runs without a
                // loading overlay.
                if (mDialogHelper != null) {
                    mDialogHelper.showDimDialog(this, "正在清除...");
                }

                // Deletes the whole app directory and the cache directory. Exceptions from the
                // webview database deletes are swallowed, so the completion runnable is still
                // posted.
                executor.submit(() -> {
                    FileUtil.deleteFile(new File(FileUtils.getAppDir()));
                    FileUtil.deleteFile(new File(cacheDir));
                    try {
                        deleteDatabase("webview.db");
                        deleteDatabase("webviewCache.db");
                    } catch (Exception ignored) {
                    }
                    // After a one-second delay, hides the loading dialog, shows success and
                    // measures again, all on the main thread.
                    handler.postDelayed(() -> {
                        hideLoading();
                        ToastUtils.showShortMessage("清除缓存成功");
                        updateCacheSizes();
                    }, 1000L);
                });
            });

            // The confirm callback dismisses first, which fires this listener; clearing the field
            // lets a later click build a fresh dialog.
            deleteDialog.setOnDismissListener(dialog -> deleteDialog = null);
            deleteDialog.show();

        } else if (courseChecked) {

            // A course-only clear removes just the three media directories, after the same
            // confirmation flow.
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickClear", "Cache", "MusicCourse");

            deleteDialog = new DeleteDialog(this, "您确定要删除已缓存的音乐和视频内容么？", "确定", v -> {
                deleteDialog.dismiss();

                BuryDataManager.getInstance().eventUb("ConfirmClear");

                if (mDialogHelper != null) {
                    mDialogHelper.showDimDialog(this, "正在清除...");
                }

                executor.submit(() -> {
                    FileUtil.deleteFile(new File(FileUtils.getChildMusicDir()));
                    FileUtil.deleteFile(new File(FileUtils.getVideoDir()));
                    FileUtil.deleteFile(new File(FileUtils.getReadingMusicDir()));
                    handler.postDelayed(() -> {
                        hideLoading();
                        ToastUtils.showShortMessage("清除缓存成功");
                        updateCacheSizes();
                    }, 1000L);
                });
            });

            deleteDialog.setOnDismissListener(dialog -> deleteDialog = null);
            deleteDialog.show();

        } else {
            // An other-only clear skips the confirmation dialog and logs the confirm event
            // straight away.
            BuryDataManager.getInstance().eventUb("ConfirmClear");
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickClear", "Cache", "System");

            if (mDialogHelper != null) {
                mDialogHelper.showDimDialog(this, "正在清除...");
            }

            // Removes the cache directory and the webview databases, then deletes each top-level
            // entry of the app directory except the three course folders, so course media
            // survives.
            executor.submit(() -> {
                File appFile = new File(FileUtils.getAppDir());
                FileUtil.deleteFile(new File(cacheDir));
                try {
                    deleteDatabase("webview.db");
                    deleteDatabase("webviewCache.db");
                } catch (Exception ignored) {
                }
                // Keep the course media folders, delete everything else in the app dir
                if (appFile.exists() && appFile.isDirectory()) {
                    for (File file : appFile.listFiles()) {
                        // Entries are matched by exact name, and only at the top level of the app
                        // directory.
                        if (!"ChildMusic".equals(file.getName()) && !"Video".equals(file.getName()) && !"ReadingMusic".equals(file.getName())) {
                            FileUtil.deleteFile(file);
                        }
                    }
                }

                handler.postDelayed(() -> {
                    hideLoading();
                    ToastUtils.showShortMessage("清除缓存成功");
                    updateCacheSizes();
                }, 1000L);
            });
        }
    }

    /**
     * Drops pending completion runnables and stops the pool from taking new tasks. shutdown lets a
     * running deletion finish and does not interrupt it.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (executor != null) {
            executor.shutdown();
        }
        super.onDestroy();
    }
}
