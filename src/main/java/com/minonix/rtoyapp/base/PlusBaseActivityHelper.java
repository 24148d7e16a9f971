/*
 * Keeps a static, app-wide list of live activities and, for each activity's helper, registers
 * broadcast receivers that react to app actions: finishing activities to reach home or login,
 * forwarding network changes, and showing session-expiry, membership and binding dialogs. An
 * activity adds itself with addRunningActivity and registers its receivers through
 * registerBaseReceiver and registerDialogReceiver, pairing them with the unregister methods.
 * Because every registered activity gets each broadcast, the token handlers act only in the
 * activity that is last in the shared list. The dialog fields belong to one helper, while the
 * activity list is shared by all helpers.
 */
package com.minonix.rtoyapp.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.RToyApplication;
import com.minonix.rtoyapp.account.ui.activity.LoginActivity;
import com.minonix.rtoyapp.account.ui.activity.RegisterInputVCodeActivity;
import com.minonix.rtoyapp.bind.ui.activity.PreAddPuddingActivity;
import com.minonix.rtoyapp.common.dialog.CustomDialog;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;
import com.minonix.rtoyapp.home.ui.fragment.HomePageLeftFragment;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.DialogUtil;
import com.minonix.rtoyapp.utils.NetworkUtil;
import com.minonix.rtoyapp.utils.PlusUtil;

import java.util.LinkedList;

public class PlusBaseActivityHelper {

    /**
     * Static, so every helper instance reads and changes the same list; it stays null until the
     * first addRunningActivity call, so the lookups that don't check for null need an earlier add.
     */
    private static LinkedList<Activity> runningActivities;

    public LinkedList<Activity> getRunningActivities() {
        return runningActivities;
    }

    public boolean checkRunningActivity(Activity activity) {
        return runningActivities.contains(activity);
    }

    /**
     * Removing before adding moves an existing entry to the end instead of duplicating it, so the
     * last element is always the most recently added activity; for example [A, B] becomes [B, A]
     * after adding A again.
     */
    public void addRunningActivity(Activity activity) {
        if (runningActivities == null) {
            runningActivities = new LinkedList<Activity>();
        }
        removeRunningActivity(activity);
        runningActivities.add(activity);
    }

    public void removeRunningActivity(Activity activity) {
        if (runningActivities != null && runningActivities.contains(activity)) {
            runningActivities.remove(activity);
        }
    }

    private ActionReceiver baseReceiver;
    private ActionReceiver dialogReceiver;
    /**
     * These dialog fields are reset to null whenever a dialog is closed through its own listeners,
     * so a later broadcast builds a fresh dialog.
     */
    public CustomDialog mTokenHasOtherLoginDialog;
    public CustomDialog mTokenTimeoutDialog;

    /**
     * Set only by registerBaseReceiver; isNoNetWork reads it, so it reflects the activity that
     * last registered through this helper.
     */
    private Activity currentActivity;

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Dismissing the timeout dialog runs its dismiss listener, which logs out; the other-login
     * dialog logs out only from its button handlers, so dismissing it here does not.
     */
    public void dismissAllDialog() {
        if (mTokenHasOtherLoginDialog != null && mTokenHasOtherLoginDialog.isShowing()) {
            mTokenHasOtherLoginDialog.dismiss();
        }
        if (mTokenTimeoutDialog != null && mTokenTimeoutDialog.isShowing()) {
            mTokenTimeoutDialog.dismiss();
        }
    }

    /**
     * Unregistering the old receiver first keeps a repeated call from leaving two receivers
     * attached, which would handle each broadcast twice.
     */
    public void registerBaseReceiver(Activity activity) {
        currentActivity = activity;
        unRegisterBaseReceiver(activity);
        baseReceiver = new ActionReceiver(activity);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.minonix.rtoy.action.showHome");
        filter.addAction("com.minonix.rtoy.action.showLogin");
        filter.addAction("com.minonix.rtoy.action.receiver.netChanged");
        filter.addAction("com.minonix.rtoy.action.receiver.switchMaster");
        registerAppReceiver(activity, baseReceiver, filter);
    }

    /**
     * On API 33 and above a flag is needed when registering; older versions fall back to the
     * two-argument overload.
     */
    private static void registerAppReceiver(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        // 33 = Build.VERSION_CODES.TIRAMISU, 4 = Context.RECEIVER_NOT_EXPORTED
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, filter, 4);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    /**
     * The field is cleared after unregistering so a second call is a no-op instead of
     * unregistering a receiver that is already gone.
     */
    public void unRegisterBaseReceiver(Activity activity) {
        if (baseReceiver != null) {
            activity.unregisterReceiver(baseReceiver);
            baseReceiver = null;
        }
    }

    /**
     * Handles the session and membership actions, kept apart from the base receiver so they can be
     * registered and unregistered separately.
     */
    public void registerDialogReceiver(Activity activity) {
        unregisterDialogReceiver(activity);
        dialogReceiver = new ActionReceiver(activity);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.minonix.rtoy.action.token.timeout");
        filter.addAction("com.minonix.rtoy.action.token.has_other_login");
        filter.addAction("com.minonix.rtoy.action.receiver.removeMember");
        filter.addAction("com.minonix.rtoy.action.receiver.inviteMember");
        filter.addAction("com.minonix.rtoy.action.receiver.macNotBind");
        registerAppReceiver(activity, dialogReceiver, filter);
    }

    public void unregisterDialogReceiver(Activity activity) {
        if (dialogReceiver != null) {
            activity.unregisterReceiver(dialogReceiver);
            dialogReceiver = null;
        }
    }

    /**
     * Only PlusBaseActivity and HomePageActivity are notified; other activity types are ignored.
     * PlusBaseActivity is checked first, so an activity matching both takes that branch.
     * networkChanged always runs, while networkOffline runs only when there is no connection.
     */
    public void handleNetWorkChange(Activity activity) {
        // a network state of 2 means no connection
        int networkState = NetworkUtil.getNetworkState(activity);
        if (activity instanceof PlusBaseActivity) {
            PlusBaseActivity baseActivity = (PlusBaseActivity) activity;
            baseActivity.networkChanged(NetworkUtil.getNetState(baseActivity));
            if (networkState == 2) {
                baseActivity.networkOffline();
            }
        } else if (activity instanceof HomePageActivity) {
            HomePageActivity baseActivity = (HomePageActivity) activity;
            baseActivity.networkChanged(NetworkUtil.getNetState(baseActivity));
            if (networkState == 2) {
                baseActivity.networkOffline();
            }
        }
    }

    public boolean isNoNetWork() {
        return NetworkUtil.getNetworkState(currentActivity) == 2;
    }

    /**
     * The intent carries only the action string, so it reaches the receivers registered here whose
     * filters list that action.
     */
    public void sendBaseBroadcast(String msg) {
        Intent intent = new Intent(msg);
        RToyApplication.mApp.sendBroadcast(intent);
    }

    /**
     * An inner class, so its handlers read and write the enclosing helper's dialog fields and the
     * shared activity list; the activity passed in is the one that registered it.
     */
    public class ActionReceiver extends BroadcastReceiver {

        private Activity activity;

        public ActionReceiver(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception inside a handler is caught and printed, so one failing handler does
            // not crash the app.
            try {
                Log.d("PlusBaseActivityHelper", "BaseReceiver onReceive action:" + intent.getAction());
                if ("com.minonix.rtoy.action.receiver.netChanged".equals(intent.getAction())) {
                    handleNetWorkChange(activity);
                } else if ("com.minonix.rtoy.action.showLogin".equals(intent.getAction())) {
                    // Every running activity is finished, including HomePageActivity instances.
                    if (runningActivities != null && !runningActivities.isEmpty()) {
                        for (Activity activity : runningActivities) {
                            try {
                                activity.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if ("com.minonix.rtoy.action.showHome".equals(intent.getAction())) {
                    // Finishes everything but HomePageActivity instances, leaving the home screen
                    // as the visible one.
                    if (runningActivities != null && !runningActivities.isEmpty()) {
                        for (Activity activity : runningActivities) {
                            if (activity instanceof HomePageActivity) {
                                continue;
                            }
                            try {
                                activity.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if ("com.minonix.rtoy.action.token.timeout".equals(intent.getAction())) {
                    // Without EXTRA_LOGOUT set to true the broadcast is ignored.
                    boolean logout = intent.getBooleanExtra("EXTRA_LOGOUT", false);
                    if (!logout) {
                        return;
                    }
                    // Each registered activity receives this broadcast, so only the activity at
                    // the end of the list goes on; with [Home, Settings], Home stops at index 0
                    // and Settings, at index 1, shows the dialog.
                    if (runningActivities.indexOf(activity) < 0) {
                        return;
                    }
                    if (runningActivities.indexOf(activity) != runningActivities.size() - 1) {
                        return;
                    }
                    // Login and code-entry screens are skipped, since the user is already signing
                    // in there.
                    if ((activity instanceof LoginActivity)
                            || (activity instanceof RegisterInputVCodeActivity)) {
                        return;
                    }
                    if (mTokenTimeoutDialog != null && mTokenTimeoutDialog.isShowing()) {
                        return;
                    }
                    // A dialog that exists but is no longer showing is cancelled and replaced by a
                    // new one.
                    if (mTokenTimeoutDialog != null) {
                        mTokenTimeoutDialog.cancel();
                        mTokenTimeoutDialog = null;
                    }
                    mTokenTimeoutDialog = new CustomDialog(activity);
                    mTokenTimeoutDialog.setTitle(R.string.title_notify);
                    mTokenTimeoutDialog.setMessage(R.string.token_timeout);
                    // The confirm button has no listener, so pressing it just closes the dialog
                    // and the dismiss listener handles logout.
                    mTokenTimeoutDialog.setConfirm(activity.getString(R.string.butn_confirm), null);
                    // Logout runs on every dismissal, whether from the button or from
                    // dismissAllDialog.
                    mTokenTimeoutDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface arg0) {
                            mTokenTimeoutDialog = null;
                            PlusUtil.logout(activity, true);
                        }
                    });
                    mTokenTimeoutDialog.show();
                } else if ("com.minonix.rtoy.action.token.has_other_login".equals(intent.getAction())) {
                    // Passes through the same filters as the timeout case, so only one dialog
                    // appears across all registered activities.
                    boolean logout = intent.getBooleanExtra("EXTRA_LOGOUT", false);
                    if (!logout) {
                        return;
                    }
                    if (runningActivities.indexOf(activity) < 0) {
                        return;
                    }
                    if (runningActivities.indexOf(activity) != runningActivities.size() - 1) {
                        return;
                    }
                    if ((activity instanceof LoginActivity)
                            || (activity instanceof RegisterInputVCodeActivity)) {
                        return;
                    }
                    if (mTokenHasOtherLoginDialog != null && mTokenHasOtherLoginDialog.isShowing()) {
                        return;
                    }
                    if (mTokenHasOtherLoginDialog != null) {
                        mTokenHasOtherLoginDialog.cancel();
                        mTokenHasOtherLoginDialog = null;
                    }
                    mTokenHasOtherLoginDialog = new CustomDialog(activity);
                    mTokenHasOtherLoginDialog.setTitle(R.string.title_notify);
                    mTokenHasOtherLoginDialog.setMessage(R.string.token_has_other_login);
                    // Confirm logs out with true and cancel logs out with false; each clears the
                    // field first so a later broadcast can show the dialog again.
                    mTokenHasOtherLoginDialog.setConfirm(activity.getString(R.string.butn_confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mTokenHasOtherLoginDialog.dismiss();
                                    mTokenHasOtherLoginDialog = null;
                                    PlusUtil.logout(activity, true);
                                }
                            });

                    mTokenHasOtherLoginDialog.setCancel("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mTokenHasOtherLoginDialog.dismiss();
                            mTokenHasOtherLoginDialog = null;
                            PlusUtil.logout(activity, false);
                        }
                    });
                    mTokenHasOtherLoginDialog.show();
                } else if ("com.minonix.rtoy.action.receiver.macNotBind".equals(intent.getAction())) {
                    // Shows the error message for code -312; once dismissed, the user goes to the
                    // device-adding screen when no masters are left, otherwise the home page is
                    // refreshed.
                    DialogUtil.showRemoveMemberDialog(activity, ErrorCodeData.getErrorMsg(-312), new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface arg0) {
                            if (AccountUtil.getMasterCount() == 0) {
                                PreAddPuddingActivity.launch(activity);
                            } else {
                                HomePageActivity.launchRefresh(activity, true);
                            }
                        }
                    });

                } else if ("com.minonix.rtoy.action.receiver.inviteMember".equals(intent.getAction())) {
                    // This dialog is kept in a local variable rather than a field, so the
                    // open-dialog check used in the token cases does not apply here.
                    String msg = intent.getStringExtra("EXTRA_PUSH_MSG_CONTENT");
                    CustomDialog dialog = new CustomDialog(activity);
                    dialog.setTitle(R.string.title_notify);
                    dialog.setMessage(msg);
                    dialog.setConfirm(R.string.butn_iknow, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HomePageActivity.launch(activity, "com.minonix.rtoy.action.receiver.inviteMember");
                        }
                    });
                    dialog.show();
                } else if ("com.minonix.rtoy.action.receiver.removeMember".equals(intent.getAction())) {
                    String msg = intent.getStringExtra("EXTRA_PUSH_MSG_CONTENT");
                    // Shows the pushed message; on dismissal, with zero masters the user goes to
                    // the device-adding screen, otherwise home is launched with the inviteMember
                    // action string.
                    DialogUtil.showRemoveMemberDialog(activity, msg, new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface arg0) {
                            if (AccountUtil.getMasterCount() == 0) {
                                PreAddPuddingActivity.launch(activity);
                            } else {
                                HomePageActivity.launch(activity, "com.minonix.rtoy.action.receiver.inviteMember");
                            }
                        }
                    });
                } else if ("com.minonix.rtoy.action.receiver.switchMaster".equals(intent.getAction())) {
                    // Only a HomePageActivity acts on this; the left fragment is found by tag and
                    // is null if not added, in which case nothing is refreshed.
                    if (activity instanceof HomePageActivity) {
                        HomePageLeftFragment leftFragment = (HomePageLeftFragment) ((HomePageActivity) activity).getSupportFragmentManager().findFragmentByTag("HomePageLeftFragment");
                        if (leftFragment != null) {
                            String userId = intent.getStringExtra("EXTRA_MASTER_ID");
                            leftFragment.refreshHomeReceiver(userId);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
