/*
 * A web view screen that adds only a static launcher to X5WebViewActivity. The title, url, reverse
 * flag and title back color travel as intent extras, and the reverse flag also selects a
 * slide-in-from-bottom enter animation.
 */
package com.cylebex.enlighten.activity.common;

import android.app.Activity;
import android.content.Intent;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.IntentExtensionKt;

public class TransluentWebviewActivity extends X5WebViewActivity{

    public static void start(Activity activity, String title, String url, boolean reverse, String titleBackColor) {
        Intent intent = new Intent(activity, TransluentWebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // The reverse flag is stored under the key "overridePendingTransition", not "reverse".
        intent.putExtra("overridePendingTransition", reverse);
        intent.putExtra("title_back_color", titleBackColor);

        IntentExtensionKt.startActivitySafely(intent, activity);
        // The animation override must follow the start call to apply to this transition.
        if (reverse) {
            activity.overridePendingTransition(R.anim.in_from_bottom_activity, 0);
        }
    }

}
