/*
 * Finishes a session share once Glide delivers the lesson cover. It closes the dim dialog shown by
 * shareToSession, builds the title and description by the same rules the activity uses when there
 * is no cover, scales the bitmap to a 120 by 120 thumbnail, and calls ShareUtils with the
 * activity's WXAPI handle. On a failed load it only closes the dialog, so nothing is shared.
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

public class ShareSessionTarget extends SimpleTarget<Bitmap> {

    /**
     * Kept so that detailInfo and wxApi can be read through the activity's static accessors at
     * delivery time.
     */
    final private ParentClassDetailActivity activity;
    final private String shareUrl;

    public ShareSessionTarget(ParentClassDetailActivity activity, String url) {
        this.activity = activity;
        shareUrl = url;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap,
            @Nullable Transition<? super Bitmap> transition) {
        DialogHelper.getInstance().dismissDialog();
        String title = Preferences.getParentAnswerMain();
        String desc = Preferences.getParentAnswerSub();
        if (TextUtils.isEmpty(title)) {
            // detailInfo is read when the bitmap arrives, so a newer detail response received in
            // the meantime supplies the name.
            title = ParentClassDetailActivity.getDetailInfo(activity).name;
        } else if (title.contains("{0}")) {
            title = title.replace("{0}", ParentClassDetailActivity.getDetailInfo(activity).name);
        }
        if (TextUtils.isEmpty(desc)) {
            desc = "源自美国的早教专家";
        }
        // zoomImg runs first, then resizeImage fixes the result at 120 by 120.
        bitmap = ImageUtils.zoomImg(bitmap);
        bitmap = ImageUtils.resizeImage(bitmap, 120, 120);
        ShareUtils.shareUrl(ShareUtils.SHARE_TYPE.WECHAT_SESSION, ParentClassDetailActivity.getWxApi(activity), shareUrl, title, desc,
                bitmap);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Closes the dim dialog when the cover cannot be loaded, so the screen does not stay
        // blocked.
        DialogHelper.getInstance().dismissDialog();
    }
}
