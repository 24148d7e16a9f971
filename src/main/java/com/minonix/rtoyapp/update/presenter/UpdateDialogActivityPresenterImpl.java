/*
 * Presenter tied to an UpgradeDialogActivityView through BasePresenter, offering toUpdateMaster to
 * that screen.
 */
package com.minonix.rtoyapp.update.presenter;

import android.content.Context;

import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.update.ui.view.UpgradeDialogActivityView;

public class UpdateDialogActivityPresenterImpl extends BasePresenter<UpgradeDialogActivityView>
        implements UpdateDialogActivityPresenter {

    private static final String TAG = "UpdateDialogActivityPresenterImpl";

    /**
     * The context argument is not kept.
     */
    public UpdateDialogActivityPresenterImpl(Context context) {

    }

    @Override
    public void toUpdateMaster() {
    }
}
