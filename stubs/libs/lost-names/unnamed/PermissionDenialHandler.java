// Stand-in for a class whose name was lost in the first commit (unnamed.*): only the members this app calls.
package unnamed;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * The denial handling the picture screens' permission callbacks share. It is what a callback
 * does by default on a denial: nothing; the photo is simply not taken.
 */
public final class PermissionDenialHandler {

    private PermissionDenialHandler() {
    }

    public static void onDenied(OnPermissionCallback callback, List permissions, boolean doNotAskAgain) {
    }

    public static void handleDenied(OnPermissionCallback callback, List permissions, boolean doNotAskAgain) {
    }
}
