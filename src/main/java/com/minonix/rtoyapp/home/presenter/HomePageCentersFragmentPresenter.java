/*
 * Presenter contract for the home page centre fragment: turns a HomePageData response into a list
 * of HomepageItem entries, with HomePageCentersFragmentView as its view type.
 */
package com.minonix.rtoyapp.home.presenter;

import com.minonix.rtoyapp.bean.HomePageData;
import com.minonix.rtoyapp.bean.homepage.HomepageItem;
import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.home.ui.view.HomePageCentersFragmentView;
import java.util.List;

public interface HomePageCentersFragmentPresenter extends Presenter<HomePageCentersFragmentView> {
    List<HomepageItem> buildItems(HomePageData response);
}
