/*
 * A Glide bitmap target that hands the downloaded image to WebImagePreviewActivity.saveBitmap,
 * then tells the media scanner about the written file and confirms with a short toast. A null path
 * from saveBitmap and any exception thrown along the way both end in the same failure toast.
 */
package com.cylebex.enlighten.activity.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylebex.enlighten.util.ToastUtils;

public class SaveImageTarget extends SimpleTarget<Bitmap> {
    /**
     * Owning screen: it provides saveBitmap and the context used to send the scanner broadcast.
     */
    private final WebImagePreviewActivity activity;
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        try {

            // saveBitmap returns null when writing the JPEG fails with an IOException.
            String path = activity.saveBitmap(resource);
            if (path == null) {
                ToastUtils.showShortMessage("保存失败");
                return;
            }
            // The media scanner broadcast makes the new file appear in gallery apps. Any exception
            // is logged, and a failure toast is shown instead.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
            ToastUtils.showShortMessage("已保存");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortMessage("保存失败");
        }

    }

    public SaveImageTarget(WebImagePreviewActivity activity) {
        this.activity = activity;
    }
}
