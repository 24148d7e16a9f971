/*
 * Static helpers that build, fill and show the app's dialogs from string resources and caller
 * listeners, with no shared state between calls. Most helpers create the dialog before a try
 * block, set it up and show it inside the block, and print any exception instead of throwing it.
 * They then return the dialog even if setup failed, so the caller can still dismiss it.
 * showRemoveMemberDialog and showIKnowDialog create the dialog inside the try and return nothing.
 * showClearAppCacheDialog, showLogoutDialog and showGuideDialog have no try, so their exceptions
 * reach the caller.
 */
package com.minonix.rtoyapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import androidx.annotation.StringRes;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.DataCleanManager;
import com.minonix.rtoyapp.common.dialog.ChoiceWifiDialog;
import com.minonix.rtoyapp.common.dialog.ConfigWifiFailedDialog;
import com.minonix.rtoyapp.common.dialog.CustomDialog;
import com.minonix.rtoyapp.common.dialog.GuideDialog;
import com.minonix.rtoyapp.common.dialog.IKnowDialog;

import java.util.List;

public class DialogUtil {

  /**
   * Asks before restarting the master device. Confirm runs onClickListener, and cancel is given a
   * null listener.
   */
  public static CustomDialog showRestartMasterDialog(Activity activity, DialogInterface.OnClickListener onClickListener,
      String lcd) {
    CustomDialog customDialog = new CustomDialog(activity);
    try {
      customDialog.setTitle(R.string.restart_master_device);
      // getString with a format argument puts lcd into the placeholder of restart_master_content.
      String contentString = activity.getResources().getString(R.string.restart_master_content,lcd);
      customDialog.setMessage(contentString);
      customDialog.setConfirm(R.string.butn_confirm, onClickListener);
      customDialog.setCancel(R.string.butn_cancel, null);
      customDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return customDialog;
  }

  /**
   * Short form of the overload below: the title is fixed to title_notify, the button label to
   * butn_confirm, and message is a string resource id.
   */
  public static CustomDialog showConfirmDialog(Activity activity, DialogInterface.OnClickListener onClickListener,
      int message) {
    return showConfirmDialog(activity, onClickListener, R.string.title_notify, R.string.butn_confirm, message);
  }

  /**
   * title, confirm and message are all resource ids. This overload sets no cancel button, so the
   * dialog has only the confirm action.
   */
  public static CustomDialog showConfirmDialog(Activity activity, DialogInterface.OnClickListener onClickListener,
      int title, int confirm, int message) {
    CustomDialog customDialog = new CustomDialog(activity);
    try {
      customDialog.setTitle(title);
      customDialog.setMessage(message);
      customDialog.setConfirm(confirm, onClickListener);
      customDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return customDialog;
  }


  /**
   * Arguments come in this order: title id, confirm label id, confirm listener, cancel label id,
   * cancel listener, message id. The dismiss flag is passed unchanged to setCannotClose.
   */
  public static CustomDialog showConfirmCancelDialog(Activity activity, int title, int confirm, DialogInterface
      .OnClickListener onClickListener, int cancel,
                                                   DialogInterface.OnClickListener cancelDialogInterface,
                                                   int message, boolean dismiss) {
    CustomDialog customDialog = new CustomDialog(activity);
    try {
      customDialog.setTitle(title);
      customDialog.setMessage(message);
      customDialog.setConfirm(confirm, onClickListener);
      customDialog.setCancel(cancel, cancelDialogInterface);
      customDialog.setCannotClose(dismiss);
      customDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return customDialog;
  }

  public static ChoiceWifiDialog showConfigWifiDialog(Activity activity, DialogInterface.OnClickListener onClickListener, List<ScanResult> wifiList,String wifiSSID) {
    // The scan results and the current SSID are given at construction. Only the confirm listener
    // is attached afterwards.
    ChoiceWifiDialog choiceWifiDialog = new ChoiceWifiDialog(activity,wifiList,wifiSSID);
    try {
      choiceWifiDialog.setConfirm(onClickListener);
      choiceWifiDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return choiceWifiDialog;
  }

  public static ConfigWifiFailedDialog showConfigWifiFailedDialog(Activity activity, DialogInterface.OnClickListener onClickCancelListener,
                                                                  DialogInterface.OnClickListener onClickConfirmListener,
                                                                  DialogInterface.OnClickListener onClickSkipListener) {
    ConfigWifiFailedDialog configWifiFailedDialog = new ConfigWifiFailedDialog(activity);
    try {
      // The dialog is made non-cancelable before it is shown, and each of the three listeners goes
      // to its own button setter.
      configWifiFailedDialog.setCancelable(false);
      configWifiFailedDialog.setConfirm(onClickConfirmListener);
      configWifiFailedDialog.setCancel(onClickCancelListener);
      configWifiFailedDialog.setSkip(onClickSkipListener);
      configWifiFailedDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return configWifiFailedDialog;
  }

  /**
   * Returns nothing, so the caller cannot keep this dialog. The dismiss listener is its only
   * callback, because the confirm button gets a null listener.
   */
  public static void showRemoveMemberDialog(Activity context, String message,
                                            DialogInterface.OnDismissListener example) {
    try {
      CustomDialog customDialog = new CustomDialog(context);
      customDialog.setDismissIsCancel(true);
      customDialog.setTitle(R.string.title_notify_t);
      customDialog.setMessage(message);
      // The label is resolved to a String here, while the other helpers pass the resource id.
      customDialog.setConfirm(context.getString(R.string.butn_confirm), null);
      customDialog.setOnDismissListener(example);
      customDialog.show();
    }catch (Exception e){
      e.printStackTrace();
    }
  }
  /**
   * action is the label of the single button. The runnable, which may be null, runs once the
   * dialog is dismissed.
   */
  public static void showIKnowDialog(final Activity context, String title,String message,String action,final Runnable runnable) {
    try {
      final IKnowDialog knowDialog = new IKnowDialog(context);
      knowDialog.setTitle(title);
      knowDialog.setMessage(message);
      knowDialog.setCancel(action, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // The button only dismisses the dialog; the dismiss listener set below is what runs the
          // runnable.
          knowDialog.dismiss();
        }
      });
      knowDialog.show();
      // The listener is set after show(), so the runnable would not run for a dismissal that
      // happened before this line.
      knowDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          if (runnable != null){
            runnable.run();
          }
        }
      });
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  /**
   * Prompt shown when the Wi-Fi field is empty. Confirm runs the caller's listener, and cancel has
   * none.
   */
  public static Dialog showWifiPwdIsNullDialog(Activity activity, DialogInterface.OnClickListener onClickConfirmListener) {
    CustomDialog customDialog = new CustomDialog(activity);
    try {
      customDialog.setTitle(R.string.title_notify);
      customDialog.setMessage(R.string.wifi_name_not_null_tips);
      customDialog.setConfirm(R.string.butn_confirm, onClickConfirmListener);
      customDialog.setCancel(R.string.butn_cancel, null);
      customDialog.show();
    }catch (Exception e){
      e.printStackTrace();
    }
    return customDialog;
  }


  /**
   * Prompt after a failed resend, with separate confirm and cancel listeners.
   */
  public static Dialog showResendFailDialog(Activity activity, DialogInterface.OnClickListener onClickConfirmListener, DialogInterface.OnClickListener onClickCancelListener) {
    CustomDialog customDialog = new CustomDialog(activity);
    try {
      customDialog.setTitle(R.string.config_wifi_sound_tips);
      customDialog.setMessage(R.string.config_wifi_sound_content);
      customDialog.setConfirm(R.string.config_wifi_sound_confirm, onClickConfirmListener);
      customDialog.setCancel(R.string.config_wifi_sound_cancel, onClickCancelListener);
      customDialog.show();
    }catch (Exception e){
      e.printStackTrace();
    }
    return customDialog;
  }

  /**
   * Shows no dialog when getAppCacheSize() reports zero or less; a toast appears instead.
   */
  public static void showClearAppCacheDialog(Activity activity, DialogInterface.OnClickListener onClickConfirmListener) {
    if (DataCleanManager.getAppCacheSize() <= 0) {
      Toaster.show(R.string.clear_app_cache_not_need);
      return;
    }

    CustomDialog customDialog = new CustomDialog(activity);

    customDialog.setMessageLeftGravity();
    customDialog.setTitle(R.string.clear_app_cache_title);
    customDialog.setMessage(R.string.clear_app_cache_content);
    // The caller's listener is wrapped in a null check, so passing null gives a confirm button
    // that does nothing.
    customDialog.setConfirm(R.string.clear_app_cache, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (onClickConfirmListener != null) {
          onClickConfirmListener.onClick(dialog, which);
        }
      }
    });
    customDialog.setCancel(R.string.butn_cancel, null);
    customDialog.show();
  }

  /**
   * Uses the same null-guarded confirm wrapper as showClearAppCacheDialog. Nothing is caught here,
   * so an exception from show() reaches the caller.
   */
  public static void showLogoutDialog(Activity activity, DialogInterface.OnClickListener onClickLogout) {
    CustomDialog customDialog = new CustomDialog(activity);
    customDialog.setTitle(R.string.logout_title);
    customDialog.setMessage(R.string.logout_content);
    customDialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (onClickLogout != null) {
          onClickLogout.onClick(dialog, which);
        }
      }
    });
    customDialog.setCancel(R.string.butn_cancel, null);
    customDialog.show();

  }

  /**
   * Prompt to update the app. Both listeners are passed straight to the confirm and cancel
   * buttons.
   */
  public static Dialog showGuideUpdateAppDialog(Activity activity, DialogInterface.OnClickListener onClickConfirmListener, DialogInterface.OnClickListener onClickCancelListener) {
    CustomDialog customDialog = new CustomDialog(activity);
    try {
      customDialog.setTitle(R.string.update_app_tips);
      customDialog.setMessage(R.string.update_app_content);
      customDialog.setConfirm(R.string.update_app_confirm, onClickConfirmListener);
      customDialog.setCancel(R.string.update_app_cancel, onClickCancelListener);
      customDialog.show();
    }catch (Exception e){
      e.printStackTrace();
    }
    return customDialog;
  }
  /**
   * The skip flag and the title resource go to GuideDialog's constructor, and the dialog is shown
   * at once without a try block.
   */
  public static Dialog showGuideDialog(Activity activity, boolean skip,@StringRes int dialogTitle) {
    GuideDialog guideDialog = new GuideDialog(activity,skip,dialogTitle);
    guideDialog.show();
    return guideDialog;
  }
}
