package com.minonix.rtoyapp.home.ui.view;

import android.content.Intent;
import android.os.Bundle;
import com.minonix.rtoyapp.bean.HomePageData;
import com.minonix.rtoyapp.common.base.BaseView;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.model.data.User;

public interface MasterInfoView extends BaseView {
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

    void transManagerSuccess();

    void transManagerError(int statusCode, User user);

    void deleteMasterSuccess();

    void deleteMasterError(int statusCode);

    void updateMasterNameSuccess(MasterDetail newMasterDetail);

    void updateMasterNameError(int statusCode);

    void restartMasterSuccess();

    void restartMasterError(int statusCode);

    void updateMasterUpdateMask(boolean isNeedUpdate);

    void setMasterIsUpdatingUi();

    void getMasterInfoFail(int statusCode);

    void showMasterUpdateDialog(String desc);

    void onForceUpdateMasterSuccess();

    void onForceUpdateMasterFailed(int i);
}
