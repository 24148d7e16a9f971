/*
 * Shows a CommonTipDialog about denied permissions and, when the right button is chosen, opens the
 * XXPermissions settings page for the permissions still denied. The Context entry point picks the
 * FragmentActivity or AppCompatActivity overload. Each overload builds the dialog from a
 * PermTypeDialogEnum, sets the left button to dismiss, and sets the right button to the
 * page-opening helper. That helper's page callback relays the final result to the caller's
 * OnPermissionCallback.
 */
package com.cylebex.enlighten.util;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.cylebex.enlighten.dynpermission.PermTypeDialogEnum;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionDeniedDialogUtils {
    public static void openPermissionPage(CommonTipDialog dialog, FragmentActivity activity, List deniedList, OnPermissionCallback callback, List permissionsList) {
        dialog.dismiss();
        // deniedList decides which permissions the settings page shows, while permissionsList is
        // what the callback later reports on.
        XXPermissions.startPermissionActivity(activity, deniedList, new FragmentPermissionPageCallback(callback,permissionsList,activity));
    }

    public static void openAppCompatPermissionPage(CommonTipDialog dialog, AppCompatActivity activity, List deniedList, OnPermissionCallback callback, List permissionsList) {
        dialog.dismiss();
        XXPermissions.startPermissionActivity(activity, deniedList, new AppCompatPermissionPageCallback(callback,permissionsList,activity));
    }

    public static void showDeniedDialog(Context activity, List<String> permissionsList, PermTypeDialogEnum permTypeDialogEnum, OnPermissionCallback callback) {
        if (activity == null){
            return;
        }
        if (activity instanceof FragmentActivity) {
            showDeniedDialog((FragmentActivity) activity, permissionsList, permTypeDialogEnum, callback);
        } else if (activity instanceof AppCompatActivity) {
            showDeniedDialog((AppCompatActivity) activity, permissionsList, permTypeDialogEnum, callback);
        } else if (activity instanceof ContextThemeWrapper) {
            Context baseActivity = ((ContextThemeWrapper) activity).getBaseContext();
            if (baseActivity instanceof FragmentActivity) {
                showDeniedDialog((FragmentActivity) baseActivity, permissionsList, permTypeDialogEnum, callback);
            }
        }
    }

    public static void showDeniedDialog(FragmentActivity activity, List<String> permissionsList, PermTypeDialogEnum permTypeDialogEnum, OnPermissionCallback callback) {
        // The denied subset is worked out once, when the dialog is built, and reused if the right
        // button is pressed later.
        List deniedList = XXPermissions.getDeniedPermissions(activity, permissionsList);
        // Title, content and both button labels come from the enum. The dialog is shown through
        // the support fragment manager under the tag CommonTipDialog.
        CommonTipDialog commonTipDialog = CommonTipDialog.makeCustomDialog(permTypeDialogEnum.title, permTypeDialogEnum.content, permTypeDialogEnum.leftText, permTypeDialogEnum.rightLeft, false, false);
        commonTipDialog.setLeftListener(()->{
            cancelDialog(commonTipDialog);
        });
        commonTipDialog.setRightListener(() -> {
            openPermissionPage(commonTipDialog, activity, deniedList, callback, permissionsList);
        });
        commonTipDialog.show((activity).getSupportFragmentManager(), "CommonTipDialog");
    }

    public static void showDeniedDialog(AppCompatActivity activity, List<String> permissionsList, PermTypeDialogEnum permTypeDialogEnum, OnPermissionCallback callback) {
        // Same flow as the FragmentActivity overload, but the right button goes through
        // openAppCompatPermissionPage and its AppCompat page callback.
        List deniedList = XXPermissions.getDeniedPermissions(activity, permissionsList);
        CommonTipDialog commonTipDialog = CommonTipDialog.makeCustomDialog(permTypeDialogEnum.title, permTypeDialogEnum.content, permTypeDialogEnum.leftText, permTypeDialogEnum.rightLeft, false, false);
        commonTipDialog.setLeftListener(()->{
            cancelAppCompatDialog(commonTipDialog);
        });
        commonTipDialog.setRightListener(() -> {
            openAppCompatPermissionPage(commonTipDialog, activity, deniedList, callback, permissionsList);
        });
        commonTipDialog.show((activity).getSupportFragmentManager(), "CommonTipDialog");
    }

    /**
     * Both cancel helpers only dismiss the dialog; the caller's callback is not invoked when the
     * user declines.
     */
    public static void cancelDialog(CommonTipDialog dialog) {
        dialog.dismiss();
    }

    public static void cancelAppCompatDialog(CommonTipDialog dialog) {
        dialog.dismiss();
    }
}
