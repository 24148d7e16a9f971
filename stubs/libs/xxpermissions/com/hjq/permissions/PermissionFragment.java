// Stand-in for XXPermissions (not served by the registry): only the members this app calls.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A view-less fragment added to the Activity for one request: it asks the system for the
 * permissions (or opens the settings page), takes the answer and removes itself.
 */
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_PERMISSIONS = 1024;
    private static final int REQUEST_SETTINGS = 1025;

    private List<String> allPermissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;
    private boolean started;

    public PermissionFragment() {
    }

    static void launch(Activity activity, List<String> permissions, IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.allPermissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    static void launchSettingsPage(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.allPermissions = new ArrayList<>(permissions);
        fragment.pageCallback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) return;
        started = true;
        if (allPermissions == null) {
            // Re-created by the system after the request's owner went away: nothing to report to.
            finish();
        } else if (pageCallback != null) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getActivity().getPackageName(), null));
            try {
                startActivityForResult(intent, REQUEST_SETTINGS);
            } catch (RuntimeException e) {
                onActivityResult(REQUEST_SETTINGS, Activity.RESULT_CANCELED, null);
            }
        } else {
            Set<String> toAsk = new LinkedHashSet<>();
            for (String permission : XXPermissions.getDeniedPermissions(getActivity(), allPermissions)) {
                toAsk.add(XXPermissions.systemName(permission));
            }
            requestPermissions(toAsk.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) return;
        Activity activity = getActivity();
        finish();
        if (activity == null || interceptor == null) return;
        List<String> denied = XXPermissions.getDeniedPermissions(activity, allPermissions);
        List<String> granted = new ArrayList<>(allPermissions);
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, allPermissions, granted, true, callback);
            return;
        }
        interceptor.deniedPermissionRequest(activity, allPermissions, denied,
                XXPermissions.isDoNotAskAgainPermissions(activity, denied), callback);
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, allPermissions, granted, false, callback);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SETTINGS) return;
        Activity activity = getActivity();
        finish();
        if (activity == null || pageCallback == null) return;
        if (XXPermissions.getDeniedPermissions(activity, allPermissions).isEmpty()) {
            pageCallback.onGranted();
        } else {
            pageCallback.onDenied();
        }
    }

    private void finish() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
