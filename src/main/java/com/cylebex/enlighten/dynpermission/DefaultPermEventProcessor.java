/*
 * Default PermEventListener that acts only when a permission is denied with "don't ask again": it
 * then shows a dialog offering to open the system settings, while grants and plain refusals do
 * nothing. The dialog's text comes from a PermTypeDialogEnum, and the current dialog is kept in
 * the dialog field, which showDialog sets and the button handlers and release clear. The dialog
 * can only be shown through a support FragmentManager; when the context gives none, a short error
 * toast is shown instead.
 */
package com.cylebex.enlighten.dynpermission;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.CommonTipDialog;

import java.util.List;

public class DefaultPermEventProcessor implements PermEventListener{

    public Context context;
    public PermTypeDialogEnum permType;
    public List<String> permissions;
    /**
     * True by default; when cleared, a permanent denial produces neither a dialog nor a toast.
     */
    public boolean showDeniedSettingDialog = true;
    public CommonTipDialog dialog;


    public DefaultPermEventProcessor(@NonNull Context context, PermTypeDialogEnum permType) {
        this(context,permType,null);
    }

    public DefaultPermEventProcessor(@NonNull Context context, PermTypeDialogEnum permType, List<String> permissions) {
        this.context = context;
        this.permType = permType;
        this.permissions = permissions;
    }

    @Override
    public void onGrantEvent(String permissionName) {
    }

    @Override
    public void onDeniedEvent() {
        if (showDeniedSettingDialog){
            showDialog(permType);
        }
    }

    @Override
    public void onRefusedEvent() {
    }

    /**
     * 释放资源
     */
    public void release(){
        // Dismisses only while the dialog is visible and not already being removed, then drops the
        // reference in every case so a later showDialog starts fresh.
        if (dialog != null) {
            if (dialog.isVisible() && !dialog.isRemoving()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public CommonTipDialog getDialog() {
        return dialog;
    }

    public final void showDialog(PermTypeDialogEnum permTypeDialogEnum){
        dialog = CommonTipDialog.makeCustomDialog(
                permTypeDialogEnum.title,
                permTypeDialogEnum.content,
                permTypeDialogEnum.leftText,
                permTypeDialogEnum.rightLeft,
                false,
                false);
        // Each button dismisses the dialog and clears the field; the right one also opens the
        // permission settings for the permissions list, which is null when the two-argument
        // constructor was used.
        dialog.setLeftListener(() -> dismissDialog());
        dialog.setRightListener(() -> dismissDialogAndJumpToSettings());
        boolean showing = false;
        // A support FragmentManager is needed, so the context is tested as a FragmentActivity, and
        // a ContextThemeWrapper is unwrapped one level to its base context before the same test.
        if (context instanceof FragmentActivity) {
            dialog.show(((FragmentActivity)context).getSupportFragmentManager(),"CommonTipDialog");
            showing = true;
        } else if (context instanceof AppCompatActivity) {
            //activity
            dialog.show(((AppCompatActivity)context).getSupportFragmentManager(),"CommonTipDialog");
            showing = true;
        } else if (context instanceof ContextThemeWrapper){
            Context contextWrapper = ((ContextThemeWrapper) context).getBaseContext();
            if (contextWrapper instanceof FragmentActivity){
              dialog.show(((FragmentActivity)contextWrapper).getSupportFragmentManager(),"CommonTipDialog");
              showing = true;
            }
        }

        // 无法展示弹窗时改用提示消息
        if (!showing && permType != null) {
          // The toast text comes from the permType field rather than the argument, and nothing at
          // all is shown when that field is null.
          ToastUtils.showErrorShortMessage(permType.content);
        }
    }

    private void dismissDialog() {
        dialog.dismiss();
        dialog = null;
    }

    private void dismissDialogAndJumpToSettings() {
        dialog.dismiss();
        dialog = null;
        if (context != null){
            AppUtils.getInstance().tryJumpToPermissionPage(context,permissions);
        }
    }


    public boolean isShowDeniedSettingDialog() {
        return showDeniedSettingDialog;
    }

    public void setShowDeniedSettingDialog(boolean showDeniedSettingDialog) {
        this.showDeniedSettingDialog = showDeniedSettingDialog;
    }

}
