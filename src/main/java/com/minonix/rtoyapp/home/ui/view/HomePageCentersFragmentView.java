package com.minonix.rtoyapp.home.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface HomePageCentersFragmentView extends BaseView {

}
