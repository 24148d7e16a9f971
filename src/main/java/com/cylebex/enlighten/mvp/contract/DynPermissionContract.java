/*
 * Declares a permission-request contract with no Model. The Presenter checks storage, calendar and
 * GPS permissions and answers through the View's grant, refused and denied callbacks, each
 * carrying a String.
 */
package com.cylebex.enlighten.mvp.contract;

import android.content.Context;

import com.cylebex.enlighten.dynpermission.DynPermissionManager;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;
import com.cylebex.enlighten.view.CommonTipDialog;

/**
 * 动态权限申请契约类
 */
public interface DynPermissionContract {

    interface Presenter extends BasePresenter<View> {
        void checkWriteExternalStoragePermission(Context context);
        void bindWriteExternalStoragePermission(final android.view.View view);

        void checkCalendarPermissions(Context context);
        /**
         * Besides the context, the caller passes a CommonTipDialog right-click listener, so it
         * decides what happens when that button is pressed.
         */
        void checkGpsRxPermission(Context context, CommonTipDialog.RightClickListener listener);
    }

    interface View extends BaseView {
        void doOnGrant(String success);
        void doOnRefused(String refuse);
        void doOnDenied(String denied);
        /**
         * The Presenter methods take only a Context or a view, so the View exposes its
         * DynPermissionManager through this getter.
         */
        DynPermissionManager getDynManager();
    }
}
