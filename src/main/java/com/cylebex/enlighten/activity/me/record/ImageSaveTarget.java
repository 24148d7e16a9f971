package com.cylebex.enlighten.activity.me.record;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylebex.enlighten.util.ToastUtils;

/**
 * 保存图片目标
 */
public class ImageSaveTarget extends SimpleTarget<Bitmap> {

    /**
     * Writes the bitmap Glide decoded, through the activity's saveBitmap.
     */
    private final BabyRecordActivity activity;

    public ImageSaveTarget(BabyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
        // A failed save (null path) or any exception shows a failure toast. The success toast shows
        // only when the save and the broadcast both return.
        try {
            String filePath = activity.saveBitmap(resource);
            if (filePath == null) {
                ToastUtils.showShortMessage("保存失败");
                return;
            }
            // The broadcast makes the saved file appear in the gallery.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
            ToastUtils.showShortMessage("已保存");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortMessage("保存失败");
        }
    }
}
