/*
 * Reports for logout, renaming, picking and uploading a picture, and setting the avatar; each
 * failure carries an int error code.
 */
package com.minonix.rtoyapp.account.ui.view;

import com.minonix.rtoyapp.bean.UploadUserAvatarData;
import com.minonix.rtoyapp.common.base.BaseView;

public interface SettingUserActivityView extends BaseView {
    void logoutSuccess();

    void logoutDirect();

    void logoutError(int errorCode);

    void updateUserNameSuccess(String name);

    void updateUserNameError(int errorCode);

    void showCropImageActivity(String selectedImagePath);

    /**
     * Carries the upload result together with the picked image path.
     */
    void uploadUserImageSuccess(UploadUserAvatarData uploadImgData, String selectedImagePath);

    void uploadUserImageError(int errorCode);

    void updateAvatarSuccess(String imgUrl, String thumbUrl);

    void updateAvatarError(int errorCode);
}
