/*
 * Builds a SendMessageToWX request for a bitmap or a web page and hands it to the given IWXAPI.
 * Image sharing first checks that the WeChat app is installed and shows a toast if it is not. Link
 * sharing only checks for a null api.
 */
package com.cylebex.enlighten.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Sends pictures and links to WeChat: to a chat (WECHAT_SESSION) or to Moments (WECHAT_TIMELINE).
 */
public class ShareUtils {

    public enum SHARE_TYPE {
        WECHAT_SESSION, WECHAT_TIMELINE
    }

    /**
     * WeChat takes a thumbnail of at most 32 KB.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Anything other than WECHAT_TIMELINE, including null, goes to a chat.
     */
    private static int scene(SHARE_TYPE type) {
        return type == SHARE_TYPE.WECHAT_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    }

    private static boolean canShare(IWXAPI api, Context context) {
        if (api == null) {
            return false;
        }
        if (!api.isWXAppInstalled()) {
            ToastUtils.showNormalShortMessage("您还未安装微信客户端");
            return false;
        }
        return true;
    }

    public static void share(SHARE_TYPE type, IWXAPI api, Bitmap bitmap, Context context) {
        if (bitmap == null || !canShare(api, context)) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.thumbData = thumbData(bitmap);
        api.sendReq(request(type, "img", message));
    }

    public static void share(SHARE_TYPE type, IWXAPI api, Bitmap bitmap) {
        share(type, api, bitmap, null);
    }

    /**
     * A missing file shares nothing. A file that does not decode gives a null bitmap, which the
     * bitmap overload then drops.
     */
    public static void share(SHARE_TYPE type, Context context, IWXAPI api, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        share(type, api, BitmapFactory.decodeFile(file.getAbsolutePath()), context);
    }

    public static void shareUrl(SHARE_TYPE type, IWXAPI api, String url, String title, String desc, Bitmap thumb) {
        if (api == null) {
            return;
        }
        api.sendReq(getUrlShareReq(type, url, title, desc, thumb));
    }

    /**
     * Public so a caller can build the link request without sending it. The thumbnail is optional
     * here, while an image share always carries one.
     */
    public static SendMessageToWX.Req getUrlShareReq(SHARE_TYPE type, String url, String title, String desc, Bitmap thumb) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = desc;
        if (thumb != null) {
            message.thumbData = thumbData(thumb);
        }
        return request(type, "webpage", message);
    }

    private static SendMessageToWX.Req request(SHARE_TYPE type, String kind, WXMediaMessage message) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with its kind ("img" or "webpage") followed by the current
        // milliseconds.
        req.transaction = kind + System.currentTimeMillis();
        req.message = message;
        req.scene = scene(type);
        return req;
    }

    /**
     * Squeezes the bitmap to 150 x 150 whatever its shape, then encodes it as JPEG at quality 90.
     * While the result is over 32 KB it retries at 70, 50, 30 and 10. After quality 10 it stops
     * and returns that result even if it is still too big.
     */
    private static byte[] thumbData(Bitmap bitmap) {
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > 32 * 1024 && quality > 10) {
            out.reset();
            quality -= 20;
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
