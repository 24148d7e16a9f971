/*
 * Contract for the user settings screen: renaming, taking an avatar from the gallery or camera,
 * uploading and saving it, and logging out, optionally forced.
 */
package com.minonix.rtoyapp.account.presenter;

import android.content.Intent;
import com.minonix.rtoyapp.account.ui.view.SettingUserActivityView;
import com.minonix.rtoyapp.common.base.Presenter;
import java.io.File;

public interface SettingUserActivityPresenter extends Presenter<SettingUserActivityView> {
    void updateUserName(String name);

    int dealImageMedia(Intent intent);

    void dealImageCamera(File file);

    void uploadAvatar(String avatarPath);

    void updateAvatar(String avatar, String avatarUrl, String avatarFilePath);

    void logout(boolean force);
}
