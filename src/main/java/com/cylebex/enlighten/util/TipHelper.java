/*
 * Vibrates the device through the Vibrator system service looked up from an Activity, either for
 * one fixed duration or by an on/off timing pattern.
 */
package com.cylebex.enlighten.util;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

public class TipHelper {

    public static void vibrate(Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * @param pattern  数组中的数字表示震动时长，但是第一个数字表示等待震动的时间，第二个数字表示震动时长。以此类推。参数3代表是否重复一次数值索引。-1表示不重复
     */
    public static void vibrate(Activity activity, long[] pattern, boolean isRepeat) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        // Repeat index 1 loops back to the first vibration entry, so the initial delay plays once;
        // -1 plays the whole pattern once.
        vib.vibrate(pattern, isRepeat ? 1 : -1);
    }
}
