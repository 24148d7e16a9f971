/*
 * Wraps common permission requests for a view. Each method builds a DefaultPermEventProcessor with
 * the matching toast and dialog texts. It then registers that processor on the
 * DynPermissionManager and starts the check with checkOnClick. The listener must be registered
 * before checkOnClick so that the check's outcome reaches this processor and, through it, the
 * caller's PermissionHasGtantListener. If the manager is null, or no permissions are given, only
 * the processor is built and the listener is never called.
 */
package com.cylebex.enlighten.dynpermission;

import android.view.View;

import com.cylebex.enlighten.view.CommonTipDialog;

/**
 * @description 可以理解为一般权限的封装仓库
 */
public class SpecificPermissionStore {

    /**
     * 应用权限
     *
     * @param dynPermissionUtils
     * @param view
     * @param listener
     */
    public static void addRxPermissions(DynPermissionManager dynPermissionUtils, final View view,
                                        final PermissionHasGtantListener listener) {
        // view.getContext() is called before any null check, so view must not be null even when
        // the manager is. Both constructor arguments are dialog entries here, unlike the other
        // methods, which pass a toast entry first.
        DefaultPermEventProcessor processor = new DefaultPermEventProcessor(view.getContext(),
                PermTypeDialogEnum.App_perm, PermTypeDialogEnum.App_perm) {
            @Override
            public void onGrantEvent() {
                if (listener != null){
                    listener.onGrant();
                }
            }
            
            @Override
            public void onRefusedEvent() {
                // The base handling runs first, so getDialog() hands the listener whatever dialog
                // the processor holds after its default refusal handling.
                super.onRefusedEvent();
                if (listener != null) {
                    listener.onRefused(getDialog());
                }
            }
    
            @Override
            public void onDeniedEvent() {
                super.onDeniedEvent();
                if (listener != null) {
                    listener.onDenied(getDialog());
                }
            }
        };
        if (dynPermissionUtils != null) {
            dynPermissionUtils.setPermEventListener(processor);
            // The permission list is the manager's fixed appPermissions set, not one chosen by the
            // caller.
            dynPermissionUtils.checkOnClick(view, DynPermissionManager.appPermissions);
        }
    }

    /**
     * 摄像头权限
     *
     * @param dynPermissionUtils
     * @param view
     * @param listener
     * @param permissions
     */
    public static void addCameraRxPermission(DynPermissionManager dynPermissionUtils, final View view, final PermissionHasGtantListener listener, String... permissions) {

        // Only the grant is forwarded to the listener. Refusal and denial get just the processor's
        // default handling, so onRefused and onDenied are never called from here.
        DefaultPermEventProcessor processor = new DefaultPermEventProcessor(view.getContext(),
                PermTypeToastEnum.Camera_perm, PermTypeDialogEnum.Camera_Perm) {
            @Override
            public void onGrantEvent() {
                if (listener != null) {
                    listener.onGrant();
                }
            }
        };

        // With an empty or null permission array nothing is checked, and the caller gets no
        // callback at all.
        if (dynPermissionUtils != null && permissions != null
                && permissions.length >= 1) {
            dynPermissionUtils.setPermEventListener(processor);
            dynPermissionUtils.checkOnClick(view, permissions);
        }
    }

    /**
     * 文件权限
     *
     * @param dynPermissionUtils
     * @param view
     * @param listener
     * @param permissions
     */
    public static void addFileRxPermission(DynPermissionManager dynPermissionUtils, final View view, final PermissionHasGtantListener listener, String... permissions) {
        // Same flow as the camera request, with the file texts. Only onGrant reaches the listener.
        DefaultPermEventProcessor processor = new DefaultPermEventProcessor(view.getContext(),
                PermTypeToastEnum.File_perm, PermTypeDialogEnum.File_Perm) {
            @Override
            public void onGrantEvent() {
                if (listener != null) {
                    listener.onGrant();
                }
            }
        };

        if (dynPermissionUtils != null && permissions != null
                && permissions.length >= 1) {
            dynPermissionUtils.setPermEventListener(processor);
            dynPermissionUtils.checkOnClick(view, permissions);
        }
    }

    /**
     * 蓝牙权限
     *
     * @param dynPermissionUtils
     * @param view
     * @param listener
     * @param permissions
     */
    public static void addBlueKeyRxPermission(DynPermissionManager dynPermissionUtils, final View view, final PermissionHasGtantListener listener, String... permissions) {
        // Same flow with the BlueKey texts. The caller chooses which permissions to check.
        DefaultPermEventProcessor processor = new DefaultPermEventProcessor(view.getContext(),
                PermTypeToastEnum.BlueKey_perm, PermTypeDialogEnum.BlueKey_perm) {
            @Override
            public void onGrantEvent() {
                if (listener != null) {
                    listener.onGrant();
                }
            }
        };

        if (dynPermissionUtils != null && permissions != null
                && permissions.length >= 1) {
            dynPermissionUtils.setPermEventListener(processor);
            dynPermissionUtils.checkOnClick(view, permissions);
        }
    }

    /**
     * 位置权限
     *
     * @param dynPermissionUtils
     * @param view
     * @param listener
     * @param permissions
     */
    public static void addLocationRxPermission(DynPermissionManager dynPermissionUtils, final View view, final PermissionHasGtantListener listener, String... permissions) {
        // Same flow with the location texts. Again only a grant is forwarded to the listener.
        DefaultPermEventProcessor processor = new DefaultPermEventProcessor(view.getContext(),
                PermTypeToastEnum.Location_perm, PermTypeDialogEnum.Location_perm) {
            @Override
            public void onGrantEvent() {
                if (listener != null) {
                    listener.onGrant();
                }
            }
        };
        if (dynPermissionUtils != null && permissions != null
                && permissions.length >= 1) {
            dynPermissionUtils.setPermEventListener(processor);
            dynPermissionUtils.checkOnClick(view, permissions);
        }
    }


    /**
     * Of the methods here, only addRxPermissions ever calls onRefused or onDenied. The others call
     * onGrant alone.
     */
    public interface PermissionHasGtantListener {
        void onGrant();
        
        void onRefused(CommonTipDialog dialog);
    
        void onDenied(CommonTipDialog dialog);
    }

    /**
     * A do-nothing implementation of every callback, so callers can override only the ones they
     * need.
     */
    public static class PermissionHasGtantListenerImpl implements PermissionHasGtantListener {
        public void onGrant() {
        }
    
        @Override
        public void onRefused(CommonTipDialog dialog) {
        
        }
    
        @Override
        public void onDenied(CommonTipDialog dialog) {
        
        }
    }
}
