/*
 * View contract for the home page: mirrors activity lifecycle and back press methods, and receives
 * master info results (a request type on success) and home page data, with integer error codes on
 * failure.
 */
package com.minonix.rtoyapp.home.ui.view;

import android.content.Intent;
import android.os.Bundle;
import com.minonix.rtoyapp.bean.HomePageData;
import com.minonix.rtoyapp.common.base.BaseView;

public interface HomePageView extends BaseView {
    void onCreate(Bundle savedInstanceState);

    void onNewIntent(Intent intent);

    void onResume();

    void onPause();

    void onDestroy();

    void getMasterInfoError(int errorCode);

    void getMasterInfoSuccess(int reqType);

    void getHomePageDataSuccess(HomePageData pageData);

    void getHomePageDataError(int errorCode);

    void onBackPressed();
}
