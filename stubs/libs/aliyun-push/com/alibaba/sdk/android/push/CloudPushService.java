// Stand-in for Aliyun mobile push (not served by the registry): only the members this app calls.
package com.alibaba.sdk.android.push;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The push account of this device, kept locally: the bound account and the device tags. With no
 * push service to reach, the bookkeeping is all there is, and it succeeds.
 */
public class CloudPushService {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> deviceTags = new LinkedHashSet<>();
    private String account;

    public synchronized void bindAccount(String account, CommonCallback callback) {
        if (TextUtils.isEmpty(account)) {
            fail(callback, "account is empty");
            return;
        }
        this.account = account;
        succeed(callback, account);
    }

    public synchronized void unbindAccount(CommonCallback callback) {
        account = null;
        succeed(callback, "");
    }

    /**
     * Target 1 is the device; the stand-in keeps device tags whatever the target (the alias is
     * only used by alias targets).
     */
    public synchronized void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        if (tags == null) {
            fail(callback, "tags are null");
            return;
        }
        for (String tag : tags) {
            if (!TextUtils.isEmpty(tag)) {
                deviceTags.add(tag);
            }
        }
        succeed(callback, TextUtils.join(",", deviceTags));
    }

    public synchronized void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
        if (tags != null) {
            deviceTags.removeAll(Arrays.asList(tags));
        }
        succeed(callback, TextUtils.join(",", deviceTags));
    }

    /** Reports the tags, comma-separated. */
    public synchronized void listTags(int target, CommonCallback callback) {
        succeed(callback, TextUtils.join(",", deviceTags));
    }

    private void succeed(final CommonCallback callback, final String response) {
        if (callback != null) {
            main.post(() -> callback.onSuccess(response));
        }
    }

    private void fail(final CommonCallback callback, final String message) {
        if (callback != null) {
            main.post(() -> callback.onFailed("-1", message));
        }
    }
}
