/*
 * View callbacks for loading more resources: a list of HomePageMoudles on success, an error code
 * on failure.
 */
package com.minonix.rtoyapp.home.ui.view;

import com.minonix.rtoyapp.bean.HomePageMoudles;
import com.minonix.rtoyapp.common.base.BaseView;
import java.util.List;

public interface MoreResourceView extends BaseView {
    void onGotResourceSuccess(List<HomePageMoudles> data);

    void onGotResourceError(int errorCode);
}
