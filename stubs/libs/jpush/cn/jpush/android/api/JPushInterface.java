// Stand-in for JPush (not served by the registry): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Push set-up of this device. There is no push service to reach from this build, so no messages
 * arrive; the alias and tags are kept locally and setting them succeeds.
 */
public final class JPushInterface {
    private static final String TAG = "JPushInterface";
    /** Letters (any script), digits and _ ! @ # $ & * + = . |, at most 40 characters. */
    private static final Pattern VALID_TAG = Pattern.compile("[\\p{L}\\p{N}_!@#$&*+=.|]{1,40}");

    private static boolean debugMode;
    private static String alias;
    private static Set<String> tags = new LinkedHashSet<>();

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "push set up without a push service");
        }
    }

    /** The tags that may be used, in their order; the others are left out. */
    public static Set<String> filterValidTags(Set<String> candidates) {
        Set<String> valid = new LinkedHashSet<>();
        if (candidates != null) {
            for (String tag : candidates) {
                if (tag != null && VALID_TAG.matcher(tag).matches()) {
                    valid.add(tag);
                }
            }
        }
        return valid;
    }

    /**
     * Replaces the alias and the tags of this device (null leaves that one as it was) and reports
     * the result to callback.
     */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags, final TagAliasCallback callback) {
        final String resultAlias;
        final Set<String> resultTags;
        synchronized (JPushInterface.class) {
            if (newAlias != null) {
                alias = newAlias;
            }
            if (newTags != null) {
                tags = new LinkedHashSet<>(newTags);
            }
            resultAlias = alias;
            resultTags = new LinkedHashSet<>(tags);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, resultAlias, resultTags));
        }
    }
}
