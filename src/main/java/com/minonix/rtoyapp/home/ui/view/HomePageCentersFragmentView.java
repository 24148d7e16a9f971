package com.minonix.rtoyapp.home.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

/**
 * The home page centre fragment as its presenter sees it: loading is shown through BaseView.
 */
public interface HomePageCentersFragmentView extends BaseView {
}
