/*
 * Decides during a request whether to call o.a().a with the remaining time, gating it on stored
 * switch values, the manufacturer, the OS version, a permission and a stored call counter. Each
 * outcome is logged, and any exception, such as a version string that fails to parse, is caught
 * and logged.
 */
package network;

import android.content.Context;
import android.os.Build;

import com.chuanglan.shanyan_sdk.tool.a_2;
import com.chuanglan.shanyan_sdk.tool.f_2;
import com.chuanglan.shanyan_sdk.tool.o;

/**
 * 移动网络检查（开关开启，或OPPO且系统版本为6~9时按条件处理）
 */
public class MobileNetworkChecker extends a_2 {

    public static volatile a_2 instance;

    /**
     * Double-checked locking: the volatile field plus the second null check under the class lock
     * ensure that concurrent callers create only one instance.
     */
    public static a_2 getInstance() {
        if (instance == null) {
            synchronized (MobileNetworkChecker.class) {
                if (instance == null) {
                    instance = new MobileNetworkChecker();
                }
            }
        }
        return instance;
    }

    @Override
    public void a(Context context, boolean initR, int requestType, long timeLeft) {
        try {
            String networkSwitch = PrefStore.getString(context, "cl_jm_d3", "0");
            int switchCount = PrefStore.getInt(context, "cl_jm_f3", 0);

            // 取系统版本号首位（如 7.1 取 7）
            int systemVersion = Integer.parseInt(Build.VERSION.RELEASE.substring(0, 1));
            String manufacturer = f_2.g().e();

            // && binds tighter than ||, so switch "1" always passes, while switch "0" passes only
            // for manufacturer "OPPO" with a first version digit from 6 to 9.
            if ("1".equals(networkSwitch) || "0".equals(networkSwitch) &&
                    "OPPO".equals(manufacturer) &&
                    systemVersion <= 9 && systemVersion >= 6) {

                boolean preWase = PrefStore.getBoolean(context, "cl_jm_f1", false);

                if (AuthReporter.hasPermission(context, "android.permission.CHANGE_WIFI_STATE") &&
                        initR && !preWase && requestType == 1 && switchCount < 5) {
                    // The counter is written before the call, and counts 0 to 4 are allowed, so
                    // the call runs at most five times unless the stored count is reset.
                    PrefStore.putInt(context, "cl_jm_f3", switchCount + 1);
                    o.a().a(context, timeLeft);
                }

                NetworkLogger.info("NetworkShanYanLogger",
                        "checkMobileNetwork initR", initR, "preinit", preWase, "intCount", switchCount);
            }

            NetworkLogger.info("NetworkShanYanLogger",
                    "checkMobileNetwork networkSwitch", networkSwitch,
                    "osType", systemVersion, "manufacturer", manufacturer);

        } catch (Exception e) {
            e.printStackTrace();
            NetworkLogger.error("NetworkShanYanLogger", "checkMobileNetwork Exception", e);
        }
    }
}
