/*
 * Drives the user-settings screen: renaming the user, turning a gallery pick or camera shot into a
 * rotated, compressed cache image for the crop screen, uploading that avatar, recording the new
 * avatar on the account, and logging out. Each server call goes through LoginManager or
 * AccountManager and reports back through an anonymous listener. That listener hides the loading
 * indicator and calls a success or error method on the view, usually after checking that a view is
 * still attached. Successful rename and avatar updates are also written into the cached login data
 * and master detail through AccountUtil.
 */
package com.minonix.rtoyapp.account.presenter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.minonix.appcommon.BaseApplication;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.account.ui.view.SettingUserActivityView;
import com.minonix.rtoyapp.bean.UploadUserAvatarData;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.model.data.LoginData;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.model.data.User;
import com.minonix.rtoyapp.push.NotifyUtil;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.BitmapUtil;
import com.minonix.rtoyapp.utils.FileUtil;
import com.minonix.rtoyapp.utils.SerialUtil;
import com.minonix.sdk.account.AccountManager;
import com.minonix.sdk.account.LoginManager;

import java.io.File;
import java.util.ArrayList;

public class SettingUserActivityPresenterImpl extends BasePresenter<SettingUserActivityView>
    implements SettingUserActivityPresenter {
    private static final String TAG = "SettingUserActivityPresenterImpl";
    private LoginManager loginManager;
    private AccountManager accountManager;

    /**
     * Both managers are built once from the given Context and reused by every request.
     */
    public SettingUserActivityPresenterImpl(Context context) {
        loginManager = new LoginManager(context);
        accountManager = new AccountManager(context);
    }

    @Override
    public void updateUserName(final String name) {
        // This showLoading call has no null check, so a view must be attached before
        // updateUserName is called.
        getActivityView().showLoading("");
        loginManager.updateUserName(name, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String s) {
                handUpdateNameSuccess(s);
            }

            private void handUpdateNameSuccess(String s) {
                Log.d(TAG,"updateUserName onResultSuccess:"+s);
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                // The name saved locally and shown is the one requested, not the string the server
                // returns.
                saveLoginName(name);
                getActivityView().updateUserNameSuccess(name);
            }

            @Override
            public void onResultFailed(int i) {
                Log.d(TAG,"updateUserName onResultFailed:"+i);
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().updateUserNameError(i);
            }
        });
    }

    /**
     * Returns -1 when the file type is not an allowed photo type, and -2 when the media query
     * gives no cursor or any step throws.
     */
    @Override
    public int dealImageMedia(Intent intent) {
        Uri data = intent.getData();
        String selectedPhoto = null;
        if (data != null) {
            try {
                // A URI with an authority is read through the content resolver, taking the file
                // path from the MediaStore DATA column; otherwise the URI path is used as the file
                // path.
                if (!TextUtils.isEmpty(data.getAuthority())) {
                    Cursor cursor = BaseApplication.mApp.getContentResolver().query(data,
                            new String[] { android.provider.MediaStore.Images.ImageColumns.DATA }, null,
                            null, null);
                    if (cursor == null) {
                        return -2;
                    }
                    try {
                        // An empty cursor or a missing column makes getString throw, and the outer
                        // catch turns that into -2.
                        cursor.moveToFirst();
                        int columnIndex = cursor
                                .getColumnIndex(android.provider.MediaStore.Images.ImageColumns.DATA);
                        selectedPhoto = cursor.getString(columnIndex);
                    } finally {
                        // Closed in finally so the cursor is released even when reading the column
                        // throws.
                        cursor.close();
                    }
                } else {
                    selectedPhoto = data.getPath();
                }

                // -1: the chosen file is not an allowed photo type
                if (!TextUtils.isEmpty(selectedPhoto)
                        && !FileUtil.allowablePhoto(FileUtil.getFileType(selectedPhoto))) {
                    return -1;
                }

                // The picked photo is not changed: it is decoded with the size argument 600,
                // turned by its stored rotation, and compressed into a new cache file, which is
                // what the crop screen receives.
                File sourceFile = new File(selectedPhoto);
                File cacheFile = FileUtil.getPhotoFilename();

                int rotation = BitmapUtil.getBitmapRotation(sourceFile);
                Bitmap bitmap = BitmapUtil.decodeFile(sourceFile, 600);
                bitmap = BitmapUtil.rotate(bitmap, rotation);
                BitmapUtil.compressQuanlity(bitmap, cacheFile);
                // The bitmap is recycled once written, since only the cache file is used after
                // this point.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                Log.i(TAG, "gallery photo is " + selectedPhoto);
                if (getActivityView() != null) {
                    getActivityView().showCropImageActivity(cacheFile.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                return -2;
            }
        }

        // Reached both after a hand-off to the crop screen and when the intent had no data URI, so
        // 0 alone does not mean the crop screen opened.
        return 0;
    }

    /**
     * A zero-length camera file is deleted and nothing is shown. A non-empty one goes through the
     * same rotate, decode and compress steps as a gallery pick.
     */
    @Override
    public void dealImageCamera(File file) {
        Log.i(TAG, "camera photo is " + file.getAbsolutePath());
        File cameraFile = new File(file.getAbsolutePath());

        if (cameraFile.length() > 0) {
            File cacheFile = FileUtil.getPhotoFilename();

            int rotation = BitmapUtil.getBitmapRotation(cameraFile);
            Bitmap bitmap = BitmapUtil.decodeFile(cameraFile, 600);
            bitmap = BitmapUtil.rotate(bitmap, rotation);
            BitmapUtil.compressQuanlity(bitmap, cacheFile);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            if (getActivityView() != null) {
                getActivityView().showCropImageActivity(cacheFile.toString());
            }
        } else {
            cameraFile.delete();
        }
    }

    /**
     * An empty path returns before the loading indicator is shown. On success the view gets the
     * server data with the local path that was uploaded; a null reply only hides the indicator.
     */
    @Override
    public void uploadAvatar(final String avatarPath) {
        if (TextUtils.isEmpty(avatarPath)) {
            return;
        }
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        accountManager.addAvatar(avatarPath, new CommonResultListener<UploadUserAvatarData>() {
            @Override
            public void onResultSuccess(UploadUserAvatarData uploadUserAvatarData) {
                handleUploadSuccess(uploadUserAvatarData);
            }

            private void handleUploadSuccess(UploadUserAvatarData data) {
                // Exceptions thrown by the view callbacks are caught and printed so they do not
                // escape the listener.
                try {
                    if (getActivityView() != null) {
                        getActivityView().hideLoading();
                    }
                    if (data == null) {
                        return;
                    }
                    if (getActivityView() != null) {
                        getActivityView().uploadUserImageSuccess(data, avatarPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResultFailed(int i) {
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().uploadUserImageError(i);
                }
            }
        });
    }

    /**
     * Only avatar is sent to the server; avatarUrl and avatarFilePath are stored locally once the
     * server accepts it. An empty avatar returns before loading is shown.
     */
    @Override
    public void updateAvatar(final String avatar, final String avatarUrl, final String avatarFilePath) {
        if (TextUtils.isEmpty(avatar)) {
            return;
        }
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }

        loginManager.updateAvatar(avatar, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String s) {
                handleUpdateAvatarSuccess(s);
            }

            private void handleUpdateAvatarSuccess(String s) {
                Log.d(TAG,"updateAvatar onResultSuccess:"+s);
                try {

                    if (getActivityView() != null) {
                        getActivityView().hideLoading();
                    }

                    // With no current master, or later with no login data, the method returns
                    // after hiding the indicator, and the view never hears of success.
                    MasterDetail master = AccountUtil.getCurrentMaster();
                    if (master == null) {
                        Log.e(TAG, "update avatarUrl fail,current master is null");
                        return;
                    }
                    User newUserModel = AccountUtil.getCurrentUser();
                    ArrayList<User> users = master.getUsers();

                    if (users != null && !users.isEmpty() && newUserModel != null) {
                        Log.d(TAG, "user list not null and current user not null,update current master of my avatarUrl");
                        // Each user whose id matches the current user gets the local file path as
                        // avatar, and the master is saved again for every match.
                        for (User user : users) {
                            if (TextUtils.equals(user.getUserId(), newUserModel.getUserId())) {
                                user.setAvatar(avatarFilePath);
                                master.setUsers(users);
                                AccountUtil.setMasterDetail(master);
                            }
                        }
                    }

                    LoginData loginData = AccountUtil.getLoginData();
                    if (loginData == null) {
                        return;
                    }
                    // Login data keeps both the remote URL and the local path, while the user
                    // entry in the master keeps only the path.
                    loginData.setAvatar(avatarUrl);
                    loginData.setAvatarFilePath(avatarFilePath);
                    AccountUtil.setLoginData(loginData);

                    if (getActivityView() != null) {
                        // The view gets an empty string in place of a URL, plus the local path.
                        getActivityView().updateAvatarSuccess("", avatarFilePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResultFailed(int i) {
                Log.d(TAG,"updateAvatar onResultFailed:"+i);
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().updateAvatarError(i);
                }

            }
        });
    }

    /**
     * Notifications are cleared first in both modes. A forced logout skips the server and calls
     * logoutDirect at once with no loading indicator; otherwise the server result picks
     * logoutSuccess or logoutError.
     */
    @Override
    public void logout(boolean force) {
        NotifyUtil.clearAllNotify();

        if (force) {
            if (getActivityView() != null){
                getActivityView().logoutDirect();
            }

            return;
        }

        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        loginManager.logout(new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String s) {
                handleLogoutSuccess(s);
            }
            private void handleLogoutSuccess(String s) {
                Log.d(TAG,"logout onResultSuccess:"+s);
                if (getActivityView() != null) {
                    getActivityView().hideLoading();

                    getActivityView().logoutSuccess();
                }
            }

            @Override
            public void onResultFailed(int i) {
                Log.d(TAG,"logout onResultFailed:"+i);
                if (getActivityView() != null) {
                    getActivityView().hideLoading();

                    getActivityView().logoutError(i);
                }

            }
        });
    }

    /**
     * Reads login data through SerialUtil and writes it back through AccountUtil.setLoginData;
     * with no stored login data the new name is not saved.
     */
    private void saveLoginName(String name) {
        LoginData data = SerialUtil.readLoginData();
        if (data != null) {
            data.setName(name);
            AccountUtil.setLoginData(data);
        }
    }
}
