/*
 * Lets the user crop a picked photo to a circle and turns the result into a new avatar. onCreate
 * decodes the image named by the avatar_path extra at a reduced sample size, rotates it and shows
 * it in the crop view; tapping OK saves the cropped square. A successful save starts a chain of
 * presenter calls, each answered by a view callback: fetch an upload token, upload the file, then
 * branch on Preferences.getActivityType(). Type 1 updates the person's avatar, type 2 updates the
 * baby's avatar, and type 3 hands the URL to baby creation.
 */
package com.cylebex.enlighten.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.me.baby.BabyInfoActivity;
import com.cylebex.enlighten.activity.me.baby.CreateBabyActivity;
import com.cylebex.enlighten.activity.me.person.PersonInfoActivity;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.PersonInfo;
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
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.CropImageView;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AvatarCropActivity extends BaseActivity implements UploadImageContract.View, PersonContract.View, BabyContract.View {

    @Inject
    public UploadImagePresenter    uploadImagePresenter;
    @Inject
    public PersonPresenter         personPresenter;
    @Inject
    public BabyPresenter           babyPresenter;

    @BindView(R.id.cv_crop_image)
    CropImageView   mCropImageView;

    public String  avatarUrl;
    public String  babyId;
    public File    cropFile;

    /**
     * Deletes each file directly inside the crop location when it exists as a directory. Nested
     * directories are not descended into, and a missing location is a no-op.
     */
    public static void clearCropFiles() {
        File file = FileUtils.getAvatarCropFile();
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File cacheFile : files) {
                cacheFile.delete();
            }
        }
    }

    /**
     * Picks a decode sample size from the bounds already read into options, dividing the longer
     * side by its matching requested size with integer division. Example: a 4000x3000 photo on a
     * 1080x2340 display exceeds the height limit; width is the longer side, so the result is
     * 4000/1080 = 3. An image within both limits keeps 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Scale by the ratio of the longer side to its requested size
            if (width > height) {
                inSampleSize = width / reqWidth;
            } else {
                inSampleSize = height / reqHeight;
            }
        }

        return inSampleSize;
    }

    /**
     * Runs the deletion on a new thread so callers can finish the activity at once without waiting
     * on file I/O.
     */
    public final void clearCropFilesInBackground() {
        new Thread(AvatarCropActivity::clearCropFiles).start();
    }

    @OnClick(R.id.tv_ok)
    public void complete(View view) {
        // The dialog is shown as non-cancelable before saving starts; the save result arrives
        // later through the listener set in onCreate, not from this call.
        if (mDialogHelper != null) {
            mDialogHelper.showDimDialog(this, "上传中", false);
        }
        // Width and height are both screen width minus 19dp, the same square as the focus frame
        // set in onCreate. The file is written to the location that clearCropFiles later empties.
        mCropImageView.saveBitmapToFile(FileUtils.getAvatarCropFile(), ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(19.0F), ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(19.0F), false);
    }

    @OnClick(R.id.tv_cancel)
    public void cancel(View view) {
        finish();
    }

    @Override
    public void createBabySuccess() {

    }

    @Override
    public void deleteBabySuccess() {

    }

    @Override
    public String getPageName() {
        return "AvatarCrop";
    }

    @Override
    public void getPersonInfoSuccess(PersonInfo info) {

    }

    @Override
    public void getQiNiuTokenSuccess(String token) {
        cancelRequest();
        String key = "";
        // Key example: with activity type 1, customer id 42, a current time of 1000 ms and a crop
        // file named a.png, the key is user/42/1000_a.png; every other type, including 3, uses the
        // baby/ prefix.
        if (Preferences.getActivityType() == 1) {
            key = "user/" + Preferences.getCustomerId() + "/" + System.currentTimeMillis() + "_" + cropFile.getName();
        } else {
            key = "baby/" + Preferences.getCustomerId() + "/" + System.currentTimeMillis() + "_" + cropFile.getName();
        }

        // cropFile was set by the save-success listener before the token was requested.
        addRequest(uploadImagePresenter.uploadImage(token, cropFile, key));
    }

    @Override
    public void modifyAvatarSuccess() {
        // Finishes the baby-avatar path. It deletes the crop files off the UI thread, then
        // replaces this screen with BabyInfoActivity, passing the URL saved in uploadImageSuccess.
        clearCropFilesInBackground();
        EventBus.getDefault().post(new MessageEvent(2));
        Intent intent = new Intent(this, BabyInfoActivity.class);
        intent.putExtra("avatar_url", avatarUrl);
        startActivity(intent);
        finish();
    }

    @Override
    public void modifyBabyInfoSuccess() {

    }

    @Override
    public void modifyPersonInfoSuccess() {
        // Same ending as modifyAvatarSuccess, but it opens PersonInfoActivity for the
        // person-avatar path.
        clearCropFilesInBackground();
        EventBus.getDefault().post(new MessageEvent(2));
        Intent intent = new Intent(this, PersonInfoActivity.class);
        intent.putExtra("avatar_url", avatarUrl);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_crop);
        ButterKnife.bind(this);
        // Injection must come before the attachView calls below; until it runs, all three
        // presenter fields are null.
        MainApplication.getInstance().getBaseComponent().inject(this);

        uploadImagePresenter.attachView(this);
        personPresenter.attachView(this);
        babyPresenter.attachView(this);

        Intent intent = getIntent();
        String avatarPath = intent.getStringExtra("avatar_path");
        // babyId is read here but used only by the type-2 avatar update in uploadImageSuccess.
        babyId = intent.getStringExtra("baby_id");
        // The save result arrives here later. On success the file is stored and the token request
        // starts the upload chain; on error a toast is shown and loading ends.
        mCropImageView.setOnBitmapSaveCompleteListener(new CropImageView.OnBitmapSaveCompleteListener() {
            @Override
            public void onBitmapSaveError(File file) {
                ToastUtils.showErrorShortMessage("图像裁剪失败");
                hideLoading();
            }

            @Override
            public void onBitmapSaveSuccess(File file) {
                cropFile = file;
                cancelRequest();
                addRequest(uploadImagePresenter.getQiNiuToken());
            }
        });

        // Two-pass decode: the first pass with inJustDecodeBounds fills only outWidth and
        // outHeight without allocating pixels. The second pass decodes for real using the sample
        // size computed from the display size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(avatarPath, options);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        options.inSampleSize = calculateInSampleSize(options, displayMetrics.widthPixels, displayMetrics.heightPixels);
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(avatarPath, options);

        mCropImageView.setFocusStyle(CropImageView.Style.CIRCLE);
        // The circular focus area is a square of screen width minus 19dp, matching the size saved
        // in complete.
        mCropImageView.setFocusWidth(displayMetrics.widthPixels - ScreenUtils.dp2px(19.0F));
        mCropImageView.setFocusHeight(displayMetrics.widthPixels - ScreenUtils.dp2px(19.0F));
        // The decoded bitmap is rotated by BitmapUtil.getBitmapDegree for the same path before
        // display, so the rotated image is what gets cropped.
        mCropImageView.setImageBitmap(mCropImageView.rotate(bitmap, BitmapUtil.getBitmapDegree(avatarPath)));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void uploadImageSuccess(UploadImageUrl uploadImageUrl) {
        // Kept for the later success callbacks and the type-3 branch, which pass it on as the
        // avatar_url extra.
        avatarUrl = uploadImageUrl.url;
        int activityType = Preferences.getActivityType();
        switch (activityType) {
            case 1:
                cancelRequest();
                addRequest(personPresenter.modifyPersonInfo("avatar", uploadImageUrl.url));
                break;
            case 2:
                cancelRequest();
                addRequest(babyPresenter.modifyAvatar(babyId, "avatar", uploadImageUrl.url, false));
                break;
            // Type 3 needs no profile update: the URL goes straight to CreateBabyActivity. Any
            // other type value does nothing here.
            case 3:
                Intent intent = new Intent(this, CreateBabyActivity.class);
                intent.putExtra("avatar_url", avatarUrl);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void uploadImageSuccess2(UploadImageUrl uploadImageUrl, int block) {

    }
}
