package com.minonix.rtoyapp.update.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

/**
 * The app-upgrade dialog screen as its presenter sees it: loading is shown through BaseView.
 */
public interface UpgradeDialogActivityView extends BaseView {
}
