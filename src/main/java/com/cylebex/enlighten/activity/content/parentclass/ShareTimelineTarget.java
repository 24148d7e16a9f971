/*
 * Mirrors the session target for the timeline share type. After Glide loads the cover, it closes
 * the dim dialog opened by shareToTimeline, picks the title and description by the same fallbacks,
 * shrinks the bitmap to 120 by 120, and shares the link through the activity's WXAPI handle. A
 * failed load just closes the dialog.
 */
package com.cylebex.enlighten.activity.content.parentclass;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.ImageUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ShareUtils;

public class ShareTimelineTarget extends SimpleTarget<Bitmap> {

    /**
     * Activity reference used by the static accessors; the target holds it until Glide calls back.
     */
    final private ParentClassDetailActivity activity;
    final private String shareUrl;

    public ShareTimelineTarget(ParentClassDetailActivity activity, String url) {
        this.activity = activity;
        shareUrl = url;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap,
            @Nullable Transition<? super Bitmap> transition) {
        DialogHelper.getInstance().dismissDialog();
        String title = Preferences.getParentAnswerMain();
        String desc = Preferences.getParentAnswerSub();
        // An empty preference title falls back to the lesson name; otherwise any '{0}' placeholder
        // is replaced with that name.
        if (TextUtils.isEmpty(title)) {
            title = ParentClassDetailActivity.getDetailInfo(activity).name;
        } else if (title.contains("{0}")) {
            title = title.replace("{0}", ParentClassDetailActivity.getDetailInfo(activity).name);
        }
        if (TextUtils.isEmpty(desc)) {
            desc = "源自美国的早教专家";
        }
        // Two-step scaling: zoomImg first, then a fixed 120 by 120 resize for the share thumbnail.
        bitmap = ImageUtils.zoomImg(bitmap);
        bitmap = ImageUtils.resizeImage(bitmap, 120, 120);
        ShareUtils
                .shareUrl(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE, ParentClassDetailActivity.getWxApi(activity), shareUrl, title,
                        desc,
                        bitmap);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Closes the dim dialog when the cover cannot be loaded, so the screen does not stay
        // blocked.
        DialogHelper.getInstance().dismissDialog();
    }
}
