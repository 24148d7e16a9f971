package com.cylebex.enlighten.dynpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Asks for runtime permissions and delivers the answer on an RxJava 2 stream. A "combined" request
 * gives one Permission for all the names: granted only when every one is granted. Requests go
 * through the host activity's result registry, so they must start on the main thread.
 */
public class RxPermissions {
    private static final AtomicInteger nextKey = new AtomicInteger();

    private final Activity activity;
    private final Fragment fragment;
    /**
     * Whether a listener may show its explanation dialog after a refusal; set per registration by
     * DynPermissionManager.
     */
    private boolean needShowTipDialog;

    public RxPermissions(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    /**
     * The fragment's activity is looked up at request time, so the fragment may be attached later.
     */
    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public void setNeedShowTipDialog(boolean needShowTipDialog) {
        this.needShowTipDialog = needShowTipDialog;
    }

    /**
     * Asks for all the permissions at once (those already granted are not asked again) and emits
     * one combined Permission, then completes.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(emitter -> request(permissions, permission -> {
            emitter.onNext(permission);
            emitter.onComplete();
        }));
    }

    /**
     * For each item of the upstream (e.g. a click), asks for the permissions and emits the combined
     * answer.
     */
    public <T> ObservableTransformer<T, Permission> ensureEachCombined(final String... permissions) {
        return upstream -> upstream.flatMap(item -> requestEachCombined(permissions));
    }

    private interface ResultCallback {
        void onResult(Permission permission);
    }

    private Activity host() {
        return activity != null ? activity : fragment.getActivity();
    }

    private void request(final String[] permissions, final ResultCallback callback) {
        final Activity host = host();
        if (host == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || allGranted(host, permissions)) {
            callback.onResult(combine(host, permissions));
            return;
        }
        if (host instanceof ComponentActivity) {
            final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> request = ((ComponentActivity) host).getActivityResultRegistry().register(
                    "dyn_permission_" + nextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher[0].unregister();
                        callback.onResult(combine(host, permissions));
                    });
            launcher[0] = request;
            request.launch(permissions);
        } else {
            // A plain Activity can't hand the answer back here: ask, and report the state as it is.
            ActivityCompat.requestPermissions(host, permissions, 0);
            callback.onResult(combine(host, permissions));
        }
    }

    private static boolean allGranted(Activity host, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The combined answer: granted when all are; never-ask-again when a refused one may no longer
     * be explained (the system stopped showing its dialog for it).
     */
    private static Permission combine(Activity host, String[] permissions) {
        StringBuilder name = new StringBuilder();
        boolean granted = true;
        boolean neverAskAgain = false;
        for (String permission : permissions) {
            if (name.length() > 0) {
                name.append(", ");
            }
            name.append(permission);
            if (host == null) {
                granted = false;
                continue;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(host, permission)) {
                    neverAskAgain = true;
                }
            }
        }
        return new Permission(name.toString(), granted, neverAskAgain);
    }
}
