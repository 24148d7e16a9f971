/*
 * Checks and recovers the permissions the app cannot run without: phone state plus external
 * storage read and write. necessaryPermissionHasGrant tests access by actually reading the device
 * id and writing a file, and falls back to the plain grant check in isNecessaryChecked.
 * showDeniedPermissionDialog gives the user two choices: end the process, or open the permission
 * settings page.
 */
package com.cylebex.enlighten.dynpermission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.view.CommonTipDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DynPermissionUtil {

    /**
     * Returns true only when phone-state access (reading the device id, or on Android 10 and later
     * the granted permission) and creating a file on external storage both succeed. A
     * SecurityException or a missing phone-state permission gives false. An IOException
     * falls back to the permission check, so a storage failure with all permissions granted still
     * gives true.
     */
    public static boolean necessaryPermissionHasGrant() {
        // Declared outside the try so the finally block can close the stream on every path,
        // including when an exception is thrown after the file was opened.
        FileOutputStream outputStream = null;
        try {
            // Probe phone-state and storage access by actually using them
            TelephonyManager tm = (TelephonyManager) MainApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // From Android 10 on, getDeviceId throws for ordinary apps even with the permission
            // granted, so only the grant is checked there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(MainApplication.getInstance().getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            } else if (null != tm) {
                // The return value is ignored. The call is made only so that a missing permission
                // surfaces as a SecurityException.
                tm.getDeviceId();
            }
            // Creating a real file tests write access to external storage. Any failure here lands
            // in one of the catch blocks.
            File saveFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "permission.ymt");
            outputStream = new FileOutputStream(saveFile);
            outputStream.flush();
            outputStream.close();
            // The probe file is removed so it does not stay on storage after a successful check.
            saveFile.delete();
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
            // isNecessaryChecked runs twice here, once for the log and once for the return value.
            // Both calls read the current grant state.
            Log.d("devtag", "io exception，isNecessaryChecked is " + isNecessaryChecked());
            return isNecessaryChecked();
        } catch (SecurityException ex) {
            ex.printStackTrace();
            Log.d("devtag", "SecurityException，isNecessaryChecked is " + isNecessaryChecked());
            // Unlike the IOException branch, this path ignores the grant state and always reports
            // failure.
            return false;
        } finally {
            // Covers the error paths. On success the stream was already closed, and closing a
            // FileOutputStream a second time has no effect.
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the fixed App_perm dialog texts and offers two choices: end the process, or go to the
     * settings page.
     */
    public static void showDeniedPermissionDialog(final AppCompatActivity activity) {
        // Without an activity and its fragment manager there is nowhere to show the dialog, so the
        // call quietly does nothing.
        if (activity == null || activity.getSupportFragmentManager() == null) {
            return;
        }
        final CommonTipDialog dialog = CommonTipDialog.makeCustomDialog(
                PermTypeDialogEnum.App_perm.title,
                PermTypeDialogEnum.App_perm.content,
                PermTypeDialogEnum.App_perm.leftText,
                PermTypeDialogEnum.App_perm.rightLeft,
                false, false);
        dialog.setLeftListener(new CommonTipDialog.LeftClickListener() {
            @Override
            public void onLeftClick() {
                // Ends the app's own process immediately. The dialog is not dismissed first.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        dialog.setRightListener(new CommonTipDialog.RightClickListener() {
            @Override
            public void onRightClick() {
                AppUtils.getInstance().tryJumpToPermissonPage(activity);
                // The dialog is dismissed only if it is not already being removed as a fragment,
                // which avoids a second dismissal of the same dialog.
                if (dialog != null && !dialog.isRemoving()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "CommonTipDialog");
    }

    /**
     * Reads only the recorded grant state for all three permissions and returns true only if every
     * one is granted. No device id or storage access is attempted.
     */
    public static boolean isNecessaryChecked() {
        return (ContextCompat.checkSelfPermission(MainApplication.getInstance().getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                &&
                (ContextCompat.checkSelfPermission(MainApplication.getInstance().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                &&
                (ContextCompat.checkSelfPermission(MainApplication.getInstance().getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }
}
