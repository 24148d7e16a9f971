// Stand-in for MobLink (not served by the registry): only the members this app calls.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;

/**
 * Restores the scene a shared link pointed at. Scenes come from the link service, which this
 * build cannot reach, so an intent never carries one and there is nothing to restore.
 */
public final class MobLink {

    private MobLink() {
    }

    public static void updateNewIntent(Intent intent, Activity activity) {
    }
}
