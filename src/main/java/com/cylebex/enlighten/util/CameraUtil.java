/*
 * Starts the system camera to take a photo into a given file. There is one entry point for an
 * Activity and one for a Fragment, and the result comes back to that caller's onActivityResult
 * under requestCode. Both launch only when a camera activity resolves and output is non-null;
 * otherwise nothing is started.
 */
package com.cylebex.enlighten.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * desc: 调用相机工具类
 */
public class CameraUtil {

    /**
     * 拍照
     *
     * @param activity activity
     */
    public static void takeCamera(Activity activity, File output, int requestCode) {
        if (activity == null) {
            return;
        }
        // 创建intent实例，指定action为ACTION_IMAGE_CAPTURE
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            if (output != null) {
                Uri contentUri;
                // Below Android 7.0 a plain file URI is passed. From 7.0 on, file URIs may not be
                // shared with other apps, so a FileProvider content URI under this authority is
                // used, and that needs a matching provider declared in the manifest.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    contentUri = Uri.fromFile(output);
                } else {
                    contentUri = FileProvider.getUriForFile(activity, "com.cylebex.enlighten.fileprovider", output);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                activity.startActivityForResult(intent, requestCode);
            }
        } else {
            System.out.println("_____ resolveActivity is null " + intent);
        }
    }

    /**
     * 拍照
     *
     * @param fragment fragment
     */
    public static void takeCamera(Fragment fragment, File output, int requestCode) {
        if (fragment == null) {
            return;
        }
        // 创建intent实例，指定action为ACTION_IMAGE_CAPTURE
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Needs an attached Activity, both for the package manager and as the FileProvider
        // context; unlike the Activity version, it logs nothing when no camera app resolves.
        if (fragment.getActivity() != null && intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            if (output != null) {
                Uri contentUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    contentUri = Uri.fromFile(output);
                } else {
                    contentUri = FileProvider.getUriForFile(fragment.getActivity(), "com.cylebex.enlighten.fileprovider", output);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                fragment.startActivityForResult(intent, requestCode);
            }
        }
    }
}
