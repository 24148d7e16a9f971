/*
 * Runs the user settings screen. It shows the signed-in user's name, phone and avatar from stored
 * login data and the app cache size, plus rows that open editing screens, name and avatar dialogs,
 * feedback, about and logout. User actions go to SettingUserActivityPresenter, which reports back
 * through the SettingUserActivityView callbacks at the bottom of the class. Changing the avatar
 * takes several steps: the dialog starts a gallery or camera activity, onActivityResult hands the
 * result to the presenter, and the presenter may open the crop screen through
 * showCropImageActivity. The cropped path is then uploaded, and uploadUserImageSuccess sends the
 * returned image and thumbnail URLs in a second updateAvatar request. User info is reread in
 * onResume, so changes made on other screens appear on return.
 */
package com.minonix.rtoyapp.account.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.DataCleanManager;
import com.minonix.rtoyapp.account.presenter.SettingUserActivityPresenter;
import com.minonix.rtoyapp.account.presenter.SettingUserActivityPresenterImpl;
import com.minonix.rtoyapp.account.ui.view.SettingUserActivityView;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bean.UploadUserAvatarData;
import com.minonix.rtoyapp.bind.ui.activity.CropImageActivity;
import com.minonix.rtoyapp.common.dialog.UploadAvatarDialog;
import com.minonix.rtoyapp.member.ui.dialog.InputDialog;
import com.minonix.rtoyapp.model.data.LoginData;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.setting.ui.activity.OpinionActivity;
import com.minonix.rtoyapp.update.ui.activity.AboutMeActivity;
import com.minonix.rtoyapp.utils.DialogUtil;
import com.minonix.rtoyapp.utils.FileUtil;
import com.minonix.rtoyapp.utils.IntentUtil;
import com.minonix.rtoyapp.utils.PlusUtil;
import com.minonix.rtoyapp.utils.SerialUtil;
import com.minonix.rtoyapp.view.CircleImageView;

import java.io.File;

public class SettingUserActivity extends PlusBaseActivity implements SettingUserActivityView {
    public static final String TAG = "SettingUserActivity";

    /**
     * Fields filled by the view binding; they are null before binding and after unbind.
     */
    @BindView(R.id.avatar) CircleImageView mImAvatar;
    @BindView(R.id.user_name) TextView mName;
    @BindView(R.id.phone) TextView mPhone;
    @BindView(R.id.tv_cache) TextView tvCache;
    @BindView(R.id.layout_avatar) View layoutAvatar;
    @BindView(R.id.layout_user_name) View layoutName;
    @BindView(R.id.layout_update_phone) View layoutUpdatePhone;
    @BindView(R.id.layout_update_pwd) View layoutUpdatePwd;
    private SettingUserActivityPresenter presenter;
    private InputDialog nameDialog;
    private UploadAvatarDialog avatarDialog;
    /**
     * Set each time the camera option is chosen, then handed to the presenter when the camera
     * activity returns.
     */
    private File photoFile;//拍照时保存的文件

    public static void launch(Context applicationContext) {
        Intent starter = new Intent(applicationContext, SettingUserActivity.class);
        applicationContext.startActivity(starter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_setting_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void attachPresenter() {
        presenter = new SettingUserActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    public void logoutSuccess() {
        // A successful server logout and a direct logout end in the same local logout through
        // PlusUtil.
        logoutDirect();
    }

    @Override
    public void logoutDirect() {
        PlusUtil.logoutDirect(this);
    }

    @Override
    public void logoutError(int errorCode) {
        //退出失败时也执行退出操作
        logoutDirect();
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    private void initViews() {
        setActionBarTitle(R.string.title_user_setting);
        // Only the cache size is filled here; user details are filled in onResume so they refresh
        // on every return to this screen.
        refreshCacheSize();
    }

    private void refreshUserInfo() {
        // When no stored login data is found, the name, phone and avatar keep whatever they showed
        // before.
        LoginData loginInfo = SerialUtil.readLoginData();
        if (loginInfo != null) {
            mName.setText(loginInfo.getName());
            mPhone.setText(loginInfo.getPhone());
            PlusUtil.showUserHeadImage(mImAvatar);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    @OnClick({R.id.layout_avatar
        , R.id.layout_user_name
        , R.id.layout_update_phone
        , R.id.layout_update_pwd
        , R.id.ll_clear_cache
        , R.id.ll_advice
        , R.id.ll_login_out
        , R.id.ll_about})
    public void onViewClick(View view) {
        // Dispatches on the clicked view's id; each bound row opens a screen or a dialog, and any
        // id not listed falls to default and does nothing.
        switch (view.getId()) {
            case R.id.butn_left:
                finish();
                break;
            case R.id.ll_about:
                AboutMeActivity.launch(this);
                break;
            case R.id.layout_avatar:
                showAvatarDialog();
                break;
            case R.id.layout_update_phone:
                UpdatePhoneActivity.launch(this);
                break;
            case R.id.layout_update_pwd:
                UpdatePasswordActivity.launch(this);
                break;
            case R.id.layout_user_name:
                showUpdateNameDialog();
                break;
            case R.id.ll_advice:
                OpinionActivity.launch(this);
                break;
            case R.id.ll_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.ll_login_out:
                showLogoutConfirm();
                break;
            default:
                break;
        }
    }

    private void showLogoutConfirm() {
        DialogUtil.showLogoutDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes false to logout; logoutSuccess and logoutError both end in logoutDirect,
                // so the user is logged out locally whatever the server says.
                presenter.logout(false);
            }
        });
    }

    private void showClearCacheDialog() {
        DialogUtil.showClearAppCacheDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The size text is reread after clearing so the row shows the new size.
                DataCleanManager.clearAppCache();
                refreshCacheSize();
            }
        });
    }

    private void refreshCacheSize() {
        String appCacheSize = DataCleanManager.getAppCacheSizeStr();
        tvCache.setText(appCacheSize);
    }

    /**
     * 显示更新用户名的对话框
     */
    private void showUpdateNameDialog() {
        // The name on screen is captured when the dialog opens and is the baseline for the
        // no-change check below.
        final String currentName = mName.getText().toString();
        nameDialog = new InputDialog(this);
        nameDialog.setTitle(R.string.title_update_name);
        nameDialog.setHint(R.string.user_name_dialog_hint);
        nameDialog.setInput(currentName);
        nameDialog.setConfirm(R.string.butn_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String newName = nameDialog.getInputText();
                // Rejects null, empty and whitespace-only input; for example "   " trims to empty
                // and shows the name-cannot-be-empty toast.
                if (TextUtils.isEmpty(newName) || TextUtils.isEmpty(newName.trim())) {
                    Toaster.show(R.string.name_can_not_null);
                    return;
                }

                newName = newName.trim();
                // The comparison is made after trimming, so "Amy " against a current name of "Amy"
                // sends no request.
                if (TextUtils.equals(currentName, newName)) {
                    return;
                }
                // 更新用户名
                updateUserName(newName);
            }
        });
        nameDialog.setCancel(R.string.butn_cancel, null);
        // Showing is skipped while the activity is finishing.
        if (!isFinishing() && !nameDialog.isShowing()) {
            nameDialog.show();
        }
    }

    /**
     * 请求更新用户名
     *
     * @param newName 新用户名
     */
    protected void updateUserName(String newName) {
        // Guards this protected entry point, since callers other than the dialog may pass null or
        // empty text.
        if (TextUtils.isEmpty(newName)) {
            return;
        }
        // The label is not changed here; updateUserNameSuccess writes the confirmed name.
        presenter.updateUserName(newName);
    }

    /**
     * 显示头像设置对话框
     */
    private void showAvatarDialog() {
        avatarDialog = new UploadAvatarDialog(this);
        avatarDialog.setFromGalleryListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                IntentUtil.startToMediaActivity(SettingUserActivity.this);
            }
        });
        avatarDialog.setFromCameraListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A fresh target file is made for each camera launch and kept in photoFile for
                // onActivityResult.
                photoFile = FileUtil.getNewPhotoFile();
                IntentUtil.startToCameraActivity(SettingUserActivity.this, photoFile);
            }
        });
        if (!isFinishing() && !avatarDialog.isShowing()) {
            avatarDialog.show();
        }
    }

    /**
     * 更新头像
     */
    private void uploadAvatar(String imgUrl, String thumbUrl, String selectedImagePath) {
        // Second step of the avatar change: sends the URLs returned by the upload together with
        // the local image path.
        presenter.updateAvatar(imgUrl, thumbUrl, selectedImagePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still on screen are dismissed as the activity goes away; a dialog that is not
        // showing keeps its reference.
        if (nameDialog != null && nameDialog.isShowing()) {
            nameDialog.dismiss();
            nameDialog = null;
        }

        if (avatarDialog != null && avatarDialog.isShowing()) {
            avatarDialog.dismiss();
            avatarDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception thrown while handling a result is printed and swallowed, so a bad result
        // leaves the screen as it was.
        try {
            // Gallery results are handled only when data is present; a presenter return of -1 or
            // -2 picks an error message, and any other value shows nothing here.
            if (requestCode == IntentUtil.REQUEST_MEDIA && data != null) {
                // 从gallery返回
                int ret = presenter.dealImageMedia(data);
                if (-1 == ret) {
                    // 未支持图片类型
                    showError(getString(R.string.no_support_image_type));
                } else if (-2 == ret) {
                    //选择图片失败
                    showError(getString(R.string.pick_image_failure));
                }
            } else if (requestCode == IntentUtil.REQUEST_CAMERA) {
                // 从照相机返回
                presenter.dealImageCamera(photoFile);
            } else if (requestCode == 202 && data != null) {
                // 从照片剪切界面返回
                String croppedFilePath = data.getStringExtra("EXTRA_IMAGE");
                // The path comes from the "EXTRA_IMAGE" extra and is null if that extra is absent.
                presenter.uploadAvatar(croppedFilePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateUserNameSuccess(String name) {
        mName.setText(name);
    }

    @Override
    public void updateUserNameError(int errorCode) {
        // Falls back to a generic failure text when the error code has no message.
        String msg = ErrorCodeData.getErrorMsg(errorCode);
        if (TextUtils.isEmpty(msg)) {
            Toaster.show(R.string.update_failed);
        } else {
            Toaster.show(msg);
        }
    }

    @Override
    public void showCropImageActivity(String selectedImagePath) {
        CropImageActivity.launch(SettingUserActivity.this, selectedImagePath);
    }

    @Override
    public void uploadUserImageSuccess(UploadUserAvatarData uploadImgData, String selectedImagePath) {
        try {
            // An upload that returns no image URL counts as a failure, and updateAvatar is not
            // called.
            if (uploadImgData == null || TextUtils.isEmpty(uploadImgData.getImg())) {
                Toaster.show(R.string.upload_avatar_failed);
                return;
            }
            // Only the full image URL is checked; the thumbnail is passed through as returned.
            uploadAvatar(uploadImgData.getImg(),
                uploadImgData.getThumb(),
                selectedImagePath);
        } catch (Exception e) {
            e.printStackTrace();
            Toaster.show(R.string.upload_avatar_failed);
        }
    }

    @Override
    public void uploadUserImageError(int errorCode) {
        Toaster.show(R.string.upload_avatar_failed);
    }

    @Override
    public void updateAvatarSuccess(String imgUrl, String thumbUrl) {
        // The avatar is reloaded through PlusUtil rather than from the URLs passed in.
        PlusUtil.showUserHeadImage(mImAvatar);
        Toaster.show(R.string.update_avatar_succeed);
    }

    @Override
    public void updateAvatarError(int errorCode) {
        Toaster.show(R.string.update_avatar_failed);
    }
}
