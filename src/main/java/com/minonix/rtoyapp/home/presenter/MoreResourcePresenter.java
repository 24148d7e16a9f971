/*
 * Declares the presenter contract for loading the more-resource module list into its view.
 */
package com.minonix.rtoyapp.home.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.home.ui.view.MoreResourceView;

public interface MoreResourcePresenter extends Presenter<MoreResourceView> {
    void getMoreResource();
}
