/*
 * Requests Android runtime permissions for a view that supplies a permission manager, and reports
 * each outcome back to that view. Every check method builds a DefaultPermEventProcessor subclass
 * whose grant, denied and refused callbacks forward a permission name to the view. It registers
 * that processor with the view's manager for the permissions in question, then starts the check,
 * either tied to a clicked View or directly. The view field is set by attachView and cleared by
 * detachView, and each check returns at once while it is null.
 */
package com.cylebex.enlighten.mvp.presenter;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.dynpermission.DefaultPermEventProcessor;
import com.cylebex.enlighten.dynpermission.PermTypeDialogEnum;
import com.cylebex.enlighten.mvp.contract.DynPermissionContract;
import com.cylebex.enlighten.view.CommonTipDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DynPermissionPresenter implements DynPermissionContract.Presenter {
    /**
     * Shared by every processor callback; the callbacks read this field when they fire, not when
     * they are registered.
     */
    public DynPermissionContract.View view;

    @Inject public DynPermissionPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(DynPermissionContract.View view) {
        this.view = view;
    }

    @Override
    public void bindWriteExternalStoragePermission(View v) {
        // Nothing is registered or requested unless a view, its manager and the clicked View are
        // all present.
        if (view == null || view.getDynManager() == null || v == null) {
            return;
        }

        // Uses the clicked View's context and the file-permission dialog type for the prompts the
        // base processor shows.
        DefaultPermEventProcessor processor = new DefaultPermEventProcessor(v.getContext(), PermTypeDialogEnum.File_Perm) {

            @Override
            public void onGrantEvent(String permission) {
                super.onGrantEvent(permission);

                // On API 33 (TIRAMISU) and later the reported name is READ_MEDIA_IMAGES, earlier
                // it is WRITE_EXTERNAL_STORAGE. This matches the permission requested below, so
                // the view sees the same name it asked for.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    view.doOnGrant(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    view.doOnGrant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                
            }

            @Override
            public void onDeniedEvent() {
                super.onDeniedEvent();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    view.doOnDenied(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    view.doOnDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                
            }

            @Override
            public void onRefusedEvent() {
                super.onRefusedEvent();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    view.doOnRefused(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    view.doOnRefused(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

            }
        };

        // The same SDK split picks which permission to register and check. The two steps must name
        // the same permission so the listener matches the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            view.getDynManager().addPermEventListener(processor, new String[]{Manifest.permission.READ_MEDIA_IMAGES});
            // checkOnClick hands over the clicked View, unlike the other methods, which call
            // checkDirectly.
            view.getDynManager().checkOnClick(v, Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            view.getDynManager().addPermEventListener(processor, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            view.getDynManager().checkOnClick(v, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void checkGpsRxPermission(Context context, CommonTipDialog.RightClickListener listener) {
        if (view == null || view.getDynManager() == null || context == null) {
            return;
        }

        // Holds the fine-location permission; it is passed to the processor as its third
        // constructor argument.
        List<String> rationPermissions = new ArrayList<>();
        rationPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);

        // Location dialog type; the callbacks report ACCESS_FINE_LOCATION whatever permission the
        // base class passes in.
        DefaultPermEventProcessor processor = new DefaultPermEventProcessor(context, PermTypeDialogEnum.Location_perm, rationPermissions) {

            @Override
            public void onGrantEvent(String permission) {
                super.onGrantEvent(permission);
                view.doOnGrant(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            @Override
            public void onDeniedEvent() {
                super.onDeniedEvent();
                view.doOnDenied(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            @Override
            public void onRefusedEvent() {
                super.onRefusedEvent();
                view.doOnRefused(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        };

        // Registers through the overload that takes an extra boolean, passed as false here, then
        // checks without a View.
        view.getDynManager().addPermEventListener(processor, false, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        view.getDynManager().checkDirectly(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void checkCalendarPermissions(Context context) {
        if (view == null || view.getDynManager() == null || context == null) {
            return;
        }

        // Grant forwards whichever permission the base class reports, while denied and refused
        // always report WRITE_CALENDAR.
        DefaultPermEventProcessor processor = new DefaultPermEventProcessor(context, PermTypeDialogEnum.Calendar_perm) {

            @Override
            public void onGrantEvent(String permission) {
                super.onGrantEvent(permission);
                view.doOnGrant(permission);
            }

            @Override
            public void onDeniedEvent() {
                super.onDeniedEvent();
                view.doOnDenied(Manifest.permission.WRITE_CALENDAR);
            }

            @Override
            public void onRefusedEvent() {
                super.onRefusedEvent();
                view.doOnRefused(Manifest.permission.WRITE_CALENDAR);
            }
        };

        // Registers both write and read calendar permissions and checks both in one call.
        view.getDynManager().addPermEventListener(processor, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR});
        view.getDynManager().checkDirectly(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
    }

    /**
     * Same flow as the one-argument version, except the processor's denied-setting dialog flag is
     * set from isShowTip.
     */
    public void checkCalendarPermissions(Context context, boolean isShowTip) {
        if (view == null || view.getDynManager() == null || context == null) {
            return;
        }

        DefaultPermEventProcessor processor = new DefaultPermEventProcessor(context, PermTypeDialogEnum.Calendar_perm) {

            @Override
            public void onGrantEvent(String permission) {
                super.onGrantEvent(permission);
                view.doOnGrant(permission);
            }

            @Override
            public void onDeniedEvent() {
                super.onDeniedEvent();

                view.doOnDenied(Manifest.permission.WRITE_CALENDAR);
                
            }

            @Override
            public void onRefusedEvent() {
                super.onRefusedEvent();
                view.doOnRefused(Manifest.permission.WRITE_CALENDAR);
            }
        };
        // Set before registration and the check, so the flag is already in place when a denial
        // event arrives.
        processor.setShowDeniedSettingDialog(isShowTip);

        view.getDynManager().addPermEventListener(processor, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR});
        view.getDynManager().checkDirectly(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
    }

    /**
     * Same permission split as bindWriteExternalStoragePermission, but takes a Context and calls
     * checkDirectly instead of a click-bound check.
     */
    @Override
    public void checkWriteExternalStoragePermission(Context context) {
        if (view == null || view.getDynManager() == null || context == null) {
            return;
        }

        DefaultPermEventProcessor processor = new DefaultPermEventProcessor(context, PermTypeDialogEnum.File_Perm) {

            @Override
            public void onGrantEvent(String permission) {
                super.onGrantEvent(permission);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    view.doOnGrant(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    view.doOnGrant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                
            }

            @Override
            public void onDeniedEvent() {
                super.onDeniedEvent();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    view.doOnDenied(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    view.doOnDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                
            }

            @Override
            public void onRefusedEvent() {
                super.onRefusedEvent();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    view.doOnRefused(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    view.doOnRefused(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            view.getDynManager().addPermEventListener(processor, new String[]{Manifest.permission.READ_MEDIA_IMAGES});
            view.getDynManager().checkDirectly(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            view.getDynManager().addPermEventListener(processor, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            view.getDynManager().checkDirectly(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void detachView() {
        // After this, every check method returns at its guard.
        view = null;
    }
}
