/*
 * Shares a web page link to WeChat from the X5WebViewActivity, and is meant to run on the UI
 * thread through runOnUiThread. When no image URL is given, it shares at once with the bundled app
 * icon as the thumbnail. Otherwise it shows a dim dialog and hands the Glide load to
 * ShareImageTarget, which reads this runnable's public fields to finish the share.
 */
package com.cylebex.enlighten.activity.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.ShareUtils.SHARE_TYPE;

public class ShareHtmlRunnable implements Runnable {
    public final X5WebViewActivity activity;
    public final String imageUrl;
    public final String shareType;
    public final String url;
    public final String title;
    public final String desc;

    public ShareHtmlRunnable(X5WebViewActivity activity, String imageUrl, String shareType, String url, String title, String desc) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.shareType = shareType;
        this.url = url;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public void run() {
        // An empty or null image URL skips the network load, so no dialog is shown and the share
        // is synchronous.
        if (TextUtils.isEmpty(imageUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon);
            // Only the exact string "0" selects a chat session; any other value, including null,
            // shares to the timeline.
            SHARE_TYPE st = "0".equals(shareType) ? SHARE_TYPE.WECHAT_SESSION : SHARE_TYPE.WECHAT_TIMELINE;
            ShareUtils.shareUrl(st, activity.getWxApi(), url, title, desc, bitmap);
        } else {
            DialogHelper.getInstance().showDimDialog(activity, "正在请求");
            // The dim dialog shown here is dismissed by ShareImageTarget in both its success and
            // failure paths.
            Glide.with(activity).asBitmap().load(imageUrl).into(new ShareImageTarget(this, title, desc));
        }
    }
}
