// Stand-in for a class whose name was lost in the first commit (unnamed.*): only the members this app calls.
package unnamed;

import com.cylebex.enlighten.mvp.contract.LoginContract;

/**
 * What the change-mobile and WeChat-sign-in screens do once the string config has loaded. The
 * presenter has already stored the config in the application, and neither screen shows anything
 * from it, so there is nothing left to do. (Neither screen asks for the config either.)
 */
public final class StringConfigHelper {

    private StringConfigHelper() {
    }

    public static void onStringConfigFinished(LoginContract.View view) {
    }

    public static void load(LoginContract.View view) {
    }
}
