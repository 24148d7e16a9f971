/*
 * Shows one image, passed in the "imageUri" extra, full screen in a zoomable PhotoView, and lets
 * the user save it as a JPEG. initViews starts a Glide load whose listener swaps the loading
 * overlay for the image, or hides both views on failure. A tap on the photo or Back closes the
 * screen with the out_from_center exit animation. A long press opens an action sheet whose one
 * item loads the same URI again as a Bitmap and passes it to saveBitmap, which writes the file and
 * returns its path so the media scanner can be told about it. getResources pins the font scale to
 * 1 so text size ignores the system setting.
 */
package com.cylebex.enlighten.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class WebImagePreviewActivity extends FragmentActivity implements PhotoViewAttacher.OnPhotoTapListener {

    private PhotoView photoView;
    private LinearLayout loadingView;
    /**
     * Names have one-second resolution, so two saves in the same second map to the same path, and
     * the second write replaces the first file's contents.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * Read once in initViews and reused by the long-press save action, which fetches the image
     * again from this string.
     */
    private String imageUri;
    /**
     * Set on every saveBitmap call to the base name without the ".jpg" extension.
     */
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webimage_preview);
        initViews();
        // The toolbar back button only finishes, without the custom exit animation that photo taps
        // and the Back key use.
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
    }

    /**
     * When fontScale is already 1.0 the original Resources object is returned untouched.
     * Otherwise, on API 17 and above, a configuration context built from the scale-1 configuration
     * supplies the returned resources, and scaledDensity is reset to density × 1.0 so sp and dp
     * match. Older versions update the existing Resources in place instead.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (resources != null && configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Context configurationContext = createConfigurationContext(configuration);
                resources = configurationContext.getResources();
                dm.scaledDensity = dm.density * configuration.fontScale;
            } else {
                resources.updateConfiguration(configuration, dm);
            }
        }

        return resources;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
        overridePendingTransition(0, R.anim.out_from_center);
    }

    /**
     * Taps outside the image bounds are ignored.
     */
    @Override
    public void onOutsidePhotoTap() {

    }

    @Override
    public void onBackPressed() {
        // The exit animation is set right after finish so that it applies to this close.
        // super.onBackPressed then runs the default back handling.
        finish();
        overridePendingTransition(0, R.anim.out_from_center);
        super.onBackPressed();
    }

    private void initViews() {
        photoView = findViewById(R.id.zoom_image_view);
        loadingView = findViewById(R.id.ll_loading);
        // The overlay starts visible and is hidden by either listener callback, or at once when
        // there is no URI.
        loadingView.setVisibility(View.VISIBLE);

        // Callers must start this screen with an extras bundle; if getExtras() returns null, this
        // line throws before any view is filled.
        imageUri = getIntent().getExtras().getString("imageUri");

        if (!TextUtils.isEmpty(imageUri)) {
            Glide.with(this)
                    .load_5(Uri.parse(imageUri))
                    .listener(new RequestListener() {
                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // The cast holds because the load goes into an ImageView target, which
                            // receives a Drawable.
                            return showImage((Drawable) resource, model, target, dataSource, isFirstResource);
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target,
                                                    boolean isFirstResource) {
                            ToastUtils.showErrorShortMessage("图片加载失败");
                            photoView.setVisibility(View.GONE);
                            loadingView.setVisibility(View.GONE);
                            // Returning true tells Glide the failure is handled, so the target
                            // gets no error drawable. Both views are hidden, and the toast is the
                            // only feedback.
                            return true;
                        }

                        public boolean showImage(Drawable resource, Object model, Target<Drawable> target,
                                                 DataSource dataSource, boolean isFirstResource) {
                            // FIT_CENTER shows the whole image before the user zooms.
                            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            photoView.setVisibility(View.VISIBLE);
                            loadingView.setVisibility(View.GONE);
                            // Returning false lets Glide go on and set the drawable into
                            // photoView; this method only changes visibility.
                            return false;
                        }
                    })
                    .into(photoView);
        } else {
            loadingView.setVisibility(View.GONE);
            photoView.setVisibility(View.GONE);
        }

        photoView.setOnPhotoTapListener(this);
        photoView.setOnLongClickListener(view -> {
            // No dialog may be shown on a dead activity. isDestroyed exists only from API 17, so
            // older versions check isFinishing instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (isDestroyed()) {
                    return false;
                }
            } else {
                if (isFinishing()) {
                    return false;
                }
            }

            new ActionSheetDialog(WebImagePreviewActivity.this).builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("保存到相册", ActionSheetDialog.SheetItemColor.GRAY,
                            which -> Glide.with(WebImagePreviewActivity.this)
                                    .asBitmap()
                                    .load_5(imageUri)
                                    .into(new SimpleTarget() {
                                        @Override
                                        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                            saveImage((Bitmap) resource, transition);
                                        }

                                        public void saveImage(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            try {
                                                // saveBitmap returns null only when an IOException
                                                // occurred while creating or writing the file.
                                                String saved = saveBitmap(resource);
                                                if (saved == null) {
                                                    ToastUtils.showErrorShortMessage("保存失败");
                                                    return;
                                                }
                                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saved)));
                                                ToastUtils.showShortMessage("已保存");
                                            } catch (Exception e) {
                                                // Other exceptions are only logged, so the user sees
                                                // neither toast.
                                                e.printStackTrace();
                                            }
                                        }
                                    })).show();
            // Returning false leaves the long click unconsumed.
            return false;
        });
    }

    /**
     * Returns the absolute path of the written JPEG, or null on an IOException. The shared
     * external directory GlobalConstants.RECORD_SAVE_DIR is used only when external storage is
     * mounted; otherwise the app's own Pictures directory is used.
     */
    private String saveBitmap(Bitmap bitmap) {
        String saveDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            saveDir = GlobalConstants.RECORD_SAVE_DIR;
        } else {
            saveDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        }
        File file;
        try {
            fileName = "JPEG_" + dateFormat.format(new Date());
            file = new File(saveDir + File.separator + fileName + ".jpg");
            // Parent directories are created only when the target file does not exist yet, and the
            // results of mkdirs and createNewFile are not checked. An existing file is simply
            // opened and truncated by FileOutputStream.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            FileOutputStream fileOutputStream = new FileOutputStream(file);

            try {
                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                // The finally block closes the stream even when compress or flush throws. That
                // IOException, like one from close, reaches the catch below and yields null.
                fileOutputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
