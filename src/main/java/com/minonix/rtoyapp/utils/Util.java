/*
 * Mixed screen helpers: dp conversion, an activity liveness check, phone and password checks,
 * button states, two-digit time text, a 5 GHz frequency test, age-based advice and starting the
 * package installer. The dip2px overloads without a context use the application object's
 * resources.
 */
package com.minonix.rtoyapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import com.cylebex.enlighten.R;
import com.minonix.appcommon.BaseApplication;
import com.minonix.appcommon.util.Toaster;
import java.io.File;
import java.util.Locale;

public class Util {
    public static DisplayMetrics getDisplayMetrics() {
        return BaseApplication.mApp.getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest, so 10 dp at density 1.5 gives 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dip2px(BaseApplication.mApp, dp);
    }

    public static int dip2pxInt(int dp) {
        // The int dp is widened to float, so this rounds the same way as dip2px.
        return dip2px(BaseApplication.mApp, dp);
    }

    public static boolean isActivityFinishing(Activity activity) {
        // Null counts as finishing, so one call guards every case before touching the UI.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Digits only: spaces and dashes typed between groups are dropped.
     */
    public static String getPhone(String phone) {
        // Every non-digit is removed, so a 13-character input with two spaces becomes 11 digits.
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    public static boolean checkPhoneValid(String phone) {
        String digits = getPhone(phone);
        // Valid means exactly 11 digits starting with 1 after stripping. On failure, Toaster.show
        // is called with the phone-check string before returning false.
        if (digits.length() != 11 || !digits.startsWith("1")) {
            Toaster.show(R.string.login_check_phone_empty);
            return false;
        }
        return true;
    }

    /**
     * 6 to 16 letters or digits.
     */
    public static boolean isValidPassword(String pwd) {
        return pwd != null && pwd.matches("[A-Za-z0-9]{6,16}");
    }

    public static void textUnderLine(TextView textView) {
        // setFlags replaces every paint flag, including anti-aliasing, which is why anti-aliasing
        // is turned on again right after.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    public static void disableBtn(TextView btn) {
        // Only disables the button; its background is left as it is.
        btn.setEnabled(false);
    }

    public static void disableBtn(TextView btn, int backgroundRes) {
        btn.setEnabled(false);
        btn.setBackgroundResource(backgroundRes);
    }

    public static void enableBtn(TextView btn, int backgroundRes) {
        btn.setEnabled(true);
        btn.setBackgroundResource(backgroundRes);
    }

    public static String processTimeNumer(int hour) {
        // Pads to at least two digits: 5 gives "05", while 123 stays "123".
        return String.format(Locale.getDefault(), "%02d", hour);
    }

    public static String processMinNumer(int minute) {
        // Same padding as processTimeNumer.
        return String.format(Locale.getDefault(), "%02d", minute);
    }

    public static boolean is5GHz(int frequency) {
        // Both bounds are excluded: 5180 is inside the range, while 2437, 4900 and 5900 are not.
        return frequency > 4900 && frequency < 5900;
    }

    /**
     * A short advice text for the baby's age in months.
     */
    public static String getBabyAdvice(Context context, int month) {
        // Three bands: under 12 months, 12 to 35, and 36 or more. The context is not used.
        if (month < 12) {
            return "多和宝宝说话，给宝宝听儿歌";
        } else if (month < 36) {
            return "陪宝宝听故事，认识身边的事物";
        }
        return "和宝宝一起听故事、学知识";
    }

    public static void installFile(Context context, String filePath) {
        File file = new File(filePath);
        // A missing file makes the call do nothing.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android N, a file URI given to another app is refused, so a content URI from the
        // FileProvider with authority packageName + ".fileprovider" is used. That provider has to
        // be declared in the manifest.
        intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK allows a non-activity context to start the installer, and the read grant lets
        // it open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // If no installer can handle the intent, the exception is caught and only printed.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
