/*
 * Crops a picked image to a circle and uploads it as an avatar. onCreate decodes a downsampled
 * copy of the "avatar_path" file, rotates it and shows it in the crop view. The OK tap saves the
 * crop to a file, which requests an upload token, then uploads the file. Upload success branches
 * on Preferences.getActivityType(): 1 changes the user's avatar, 2 changes the baby's avatar, 3
 * moves on to CreateBabyActivity. Modify success clears the crop folder, posts a MessageEvent and
 * opens the matching info screen.
 */
package com.cylebex.enlighten.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.login.CreateBabyActivity;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.PersonInfo;
import com.cylebex.enlighten.model.UploadImageUrl;
import com.cylebex.enlighten.mvp.contract.BabyContract;
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.mvp.contract.UploadImageContract;
import com.cylebex.enlighten.mvp.presenter.BabyPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.UploadImagePresenter;
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.CropImageView;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AvatarCropActivity extends BaseActivity implements BabyContract.View, PersonContract.View, UploadImageContract.View {

    @BindView(R.id.cv_crop_image)
    CropImageView mCropImageView;

    @Inject
    UploadImagePresenter uploadImagePresenter;

    @Inject
    PersonPresenter personPresenter;

    @Inject
    BabyPresenter babyPresenter;

    private String avatarUrl;
    private File cropFile;
    private String babyId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_crop);
        ButterKnife.bind(this);
        // Injection must run before attachView, because the three presenters are null until the
        // component fills them.
        MainApplication.getInstance().getBaseComponent().inject(this);
        uploadImagePresenter.attachView(this);
        personPresenter.attachView(this);
        babyPresenter.attachView(this);
        Intent intent = getIntent();
        String avatarPath = intent.getStringExtra("avatar_path");
        // Only the activity type 2 branch of uploadImageSuccess uses babyId.
        babyId = intent.getStringExtra("baby_id");

        mCropImageView.setOnBitmapSaveCompleteListener(new CropImageView.OnBitmapSaveCompleteListener() {
            @Override
            public void onBitmapSaveSuccess(File file) {
                // Kept for getQiNiuTokenSuccess, which names the upload path after this file and
                // uploads it.
                cropFile = file;
                cancelRequest();
                addRequest(uploadImagePresenter.getQiNiuToken());
            }

            @Override
            public void onBitmapSaveError(File file) {
                ToastUtils.showErrorShortMessage("图像裁剪失败");
            }
        });

        BitmapFactory.Options opts=new BitmapFactory.Options();//获取缩略图显示到屏幕上
        // With only the bounds decoded, the first decodeFile fills outWidth and outHeight without
        // allocating pixels.
        opts.inJustDecodeBounds =true;
        BitmapFactory.decodeFile(avatarPath, opts);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Screen size is the target, so the decoded bitmap is roughly screen-sized instead of full
        // resolution.
        opts.inSampleSize = calculateInSampleSize(opts, dm.widthPixels, dm.heightPixels);
        opts.inJustDecodeBounds =false;
        // Second decode returns the real bitmap, reduced by inSampleSize.
        Bitmap bmp = BitmapFactory.decodeFile(avatarPath, opts);

        mCropImageView.setFocusStyle(CropImageView.Style.CIRCLE);
        // Width and height are both the screen width minus 19dp, giving a square frame for the
        // circle, the same size complete() saves.
        mCropImageView.setFocusWidth(dm.widthPixels - ScreenUtils.dp2px(19));
        mCropImageView.setFocusHeight(dm.widthPixels - ScreenUtils.dp2px(19));
        int degree = BitmapUtil.getBitmapDegree(avatarPath);
        bmp = mCropImageView.rotate(bmp, degree);
        mCropImageView.setImageBitmap(bmp);
    }

    @OnClick(R.id.tv_cancel)
    public void cancel(View view) {
        finish();
    }

    @OnClick(R.id.tv_ok)
    public void complete(View view) {
        // The dim dialog is shown only when BaseActivity has a dialog helper, but the save runs
        // either way.
        if (mDialogHelper != null) {
            mDialogHelper.showDimDialog(this, "上传中", false);
        }
        mCropImageView.saveBitmapToFile(FileUtils.getAvatarCropDir(),  ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(19),  ScreenUtils.getScreenWidth() -  ScreenUtils.dp2px(19), false);
    }

    /**
     * Picks the divisor from the longer source side, using integer division. Example: a 4000x3000
     * source on a 1080x1920 screen exceeds the height, width is longer, so 4000/1080 gives 3. A
     * source fitting both limits gives 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        //源图片的高度和宽度
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth){

            //按较长的一边计算缩放比率
            if (width > height){
                inSampleSize = width / reqWidth;
            }else {
                inSampleSize = height / reqHeight;
            }
        }
        return inSampleSize;
    }

    /**
     * Contract callbacks this screen does not act on are left empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void createBabySuccess() {

    }

    @Override
    public void deleteBabySuccess() {

    }

    @Override
    public void uploadImageSuccess(UploadImageUrl uploadImageUrl) {
        avatarUrl = uploadImageUrl.url;
        // avatarUrl is stored first because the type 3 branch and both modify callbacks pass it on
        // as "avatar_url".
        int activityType = Preferences.getActivityType();
        //个人信息
        if (activityType == 1) {
            cancelRequest();
            addRequest(personPresenter.modifyPersonInfo("avatar", uploadImageUrl.url));
        } else if (activityType == 2) { //baby信息
            cancelRequest();
            addRequest(babyPresenter.modifyAvatar(babyId, "avatar", uploadImageUrl.url));
        } else if (activityType == 3) { //登录
            // Type 3 skips any modify request and hands the URL straight to baby creation.
            Intent intent = new Intent(this, CreateBabyActivity.class);
            intent.putExtra("avatar_url", avatarUrl);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void uploadImageSuccess2(UploadImageUrl uploadImageUrl, int requestCode) {

    }

    @Override
    public void getQiNiuTokenSuccess(String token) {
        cancelRequest();
        String path;
        if (Preferences.getActivityType() == 1) {
            // Type 1 uploads under "user/", every other type under "baby/". Example: customer 42
            // and crop file a.jpg give "user/42/<current millis>_a.jpg", so repeated uploads do
            // not collide.
            path = "user/" + Preferences.getCustomerId() + "/" +  System.currentTimeMillis() + "_" + cropFile.getName();
        } else {
            path = "baby/" + Preferences.getCustomerId() + "/" +  System.currentTimeMillis() + "_" + cropFile.getName();
        }
        addRequest(uploadImagePresenter.uploadImage(token, cropFile, path));
    }

    @Override
    public void modifyAvatarSuccess() {
        // Deletion runs on its own thread, and the next screen starts without waiting for it.
        clearCropDir();
        // Subscribers on the default EventBus learn of the change before this screen finishes.
        EventBus.getDefault().post(new MessageEvent(2));
        Intent intent = new Intent(this, BabyInfoActivity.class);
        intent.putExtra("avatar_url", avatarUrl);
        startActivity(intent);
        finish();
    }

    @Override
    public void getPersonInfoSuccess(PersonInfo personInfo) {

    }

    @Override
    public void modifyPersonInfoSuccess() {
        clearCropDir();
        EventBus.getDefault().post(new MessageEvent(2));
        Intent intent = new Intent(this, PersonInfoActivity.class);
        intent.putExtra("avatar_url", avatarUrl);
        startActivity(intent);
        finish();
    }

    private void clearCropDir() {

        new Thread(() -> {

            File file = FileUtils.getAvatarCropDir();
            if (file.exists() && file.isDirectory()) {

                File[] files = file.listFiles();
                // Only direct children are removed, and File.delete leaves any non-empty
                // subdirectory in place.
                for (File f : files) {
                    f.delete();
                }
            }
        }).start();
    }


    @Override
    protected String getPageName() {
        return "AvatarCrop";
    }
}
