/*
 * Receives the Glide bitmap requested by ShareHtmlRunnable and completes the WeChat link share
 * with it. It takes the share type, target URL and activity from the runnable, and the title and
 * description from its own fields. A failed load falls back to the app icon through the same
 * success path, so a share is still sent.
 */
package com.cylebex.enlighten.activity.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.ImageUtils;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.ShareUtils.SHARE_TYPE;

public class ShareImageTarget extends SimpleTarget<Bitmap> {
    public final ShareHtmlRunnable shareHtmlRunnable;
    public final String title;
    public final String desc;

    public ShareImageTarget(ShareHtmlRunnable shareHtmlRunnable, String title, String desc) {
        this.shareHtmlRunnable = shareHtmlRunnable;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        DialogHelper.getInstance().dismissDialog();
        resource = ImageUtils.zoomImg(resource);
        Bitmap bitmap = ImageUtils.resizeImage(resource, 120, 120);
        String shareType = shareHtmlRunnable.shareType;
        SHARE_TYPE st = "0".equals(shareType) ? SHARE_TYPE.WECHAT_SESSION : SHARE_TYPE.WECHAT_TIMELINE;
        ShareUtils.shareUrl(st, shareHtmlRunnable.activity.getWxApi(), shareHtmlRunnable.url, title, desc, bitmap);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // Reuses onResourceReady with the app icon and a null transition, so the dialog is still
        // dismissed and the link is still shared when the image cannot be loaded.
        onResourceReady(BitmapFactory.decodeResource(shareHtmlRunnable.activity.getResources(), R.mipmap.icon), null);
    }
}
