/*
 * Callbacks for the baby edit screen: a saved record's values, add and delete results, upload
 * results with the cropped image path, and a request to show cropping for a path.
 */
package com.minonix.rtoyapp.baby.ui.view;

import com.minonix.rtoyapp.bean.UploadUserAvatarData;
import com.minonix.rtoyapp.common.base.BaseView;

public interface EditBabyInfoActivityView extends BaseView {
    void modifyBabyInfoSuccess(String babyId, String babyNameStr, String babyBirthdayStr,             String sexStr);

    void addBabyInfoError();

    void uploadBabyImageSuccess(UploadUserAvatarData uploadUserAvatarData, String cropImagePath);

    void uploadBabyImageError(int resultCode);

    void showCropImageActivity(String cropImagePath);

    void deleteBaBySuccessful();

    void deleteBaByFailure();
}
