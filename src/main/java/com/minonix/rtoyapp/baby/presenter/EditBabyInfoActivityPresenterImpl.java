/*
 * Turns the baby-profile editing screen's requests into AccountManager calls and local image work,
 * and reports each outcome to the attached view. Whether a profile is added or edited depends on
 * whether a baby ID is given. Add, edit, avatar upload and delete all finish in
 * CommonResultListener callbacks, and each callback checks that a view is still attached before
 * touching it. Gallery and camera pictures are decoded, rotated, recompressed into a new photo
 * file and then handed to the view's crop step.
 */
package com.minonix.rtoyapp.baby.presenter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.minonix.appcommon.BaseApplication;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.baby.ui.view.EditBabyInfoActivityView;
import com.minonix.rtoyapp.bean.UploadUserAvatarData;
import com.minonix.rtoyapp.bean.tts.BabyInfoRspData;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.utils.BitmapUtil;
import com.minonix.rtoyapp.utils.FileUtil;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.sdk.account.AccountManager;

import java.io.File;
import java.util.ArrayList;

public class EditBabyInfoActivityPresenterImpl extends BasePresenter<EditBabyInfoActivityView>
        implements EditBabyInfoActivityPresenter {

    /**
     * Built from the constructor's context and shared by every server call below.
     */
    private final AccountManager accountManager;

    public EditBabyInfoActivityPresenterImpl(Context context) {
        accountManager = new AccountManager(context);
    }

    @Override
    public void addOrUpdateBabyInfo(final String babyId, final String nickName, final String birthday, final String gender, final String imgPath) {
        // Fields are copied onto a fresh message. An empty ID or image path is not copied, so that
        // field keeps whatever value the message starts with.
        AccountManager.BabyMessage baby = new AccountManager.BabyMessage();
        if (!TextUtils.isEmpty(babyId)) {
            baby.babyID = babyId;
        }
        baby.nickName = nickName;
        baby.birthday = birthday;
        baby.gender = gender;
        if (!TextUtils.isEmpty(imgPath)) {
            baby.imgPath = imgPath;
        }
        // A null or empty ID means a new baby. The add call returns the server's record, while a
        // successful edit only echoes back the arguments given here.
        if (TextUtils.isEmpty(babyId)) {
            accountManager.addBabyInfo(baby, new CommonResultListener<BabyInfoRspData>() {
                @Override
                public void onResultSuccess(BabyInfoRspData data) {
                    handleBabyInfoAdded(data);
                }

                public void handleBabyInfoAdded(BabyInfoRspData data) {
                    if (getActivityView() != null) {
                        // The ID, name, birthday and sex come from the response, because a new
                        // baby's ID exists only after the server creates it.
                        getActivityView().modifyBabyInfoSuccess(data.getBabyId(), data.getNickname(), data.getBirthday(), data.getSex());
                    }
                }

                @Override
                public void onResultFailed(int code) {
                    if (getActivityView() != null) {
                        // Add and edit failures both report the same addBabyInfoError, and the
                        // error code is dropped.
                        getActivityView().addBabyInfoError();
                    }
                }
            });
        } else {
            accountManager.editBabyInfo(baby, new CommonResultListener<Object>() {
                @Override
                public void onResultSuccess(Object data) {
                    if (getActivityView() != null) {
                        // The edit response body is ignored, and the captured arguments are
                        // reported as the saved values.
                        getActivityView().modifyBabyInfoSuccess(babyId, nickName, birthday, gender);
                    }
                }

                @Override
                public void onResultFailed(int code) {
                    if (getActivityView() != null) {
                        getActivityView().addBabyInfoError();
                    }
                }
            });
        }
    }

    @Override
    public void uploadBabyImage(final String imagePath) {
        // An empty path returns before the loading indicator is shown, so no matching hide is
        // needed.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        accountManager.addAvatar(imagePath, new CommonResultListener<UploadUserAvatarData>() {
            @Override
            public void onResultSuccess(UploadUserAvatarData data) {
                handleAvatarUploaded(data);
            }

            public void handleAvatarUploaded(UploadUserAvatarData data) {
                // Loading is hidden before the null check, so a null response still clears the
                // indicator. Exceptions thrown by the view callbacks are printed and not passed to
                // the listener's caller.
                try {
                    if (getActivityView() != null) {
                        getActivityView().hideLoading();
                    }

                    if (data == null) {
                        return;
                    }

                    if (getActivityView() != null) {
                        // The local path is passed back together with the upload result.
                        getActivityView().uploadBabyImageSuccess(data, imagePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResultFailed(int code) {
                if (getActivityView() != null) {
                    // A failure hides loading and forwards the raw error code, but only while a
                    // view is attached.
                    getActivityView().hideLoading();
                    getActivityView().uploadBabyImageError(code);
                }
            }
        });
    }

    @Override
    public String getBabyAdviceByMonth(Context context, int month) {
        return Util.getBabyAdvice(context, month);
    }

    /**
     * Returns 0 when the intent has no URI or the image reached the crop step. Returns -1 when the
     * file type is not an allowed photo, and -2 when the content query gives no cursor or any step
     * throws.
     */
    @Override
    public int dealImageMedia(Intent data) {
        Uri uri = data.getData();
        if (uri != null) {
            try {
                String filePath = null;
                // A URI with an authority is resolved through the media DATA column. A URI without
                // one is taken directly as a file path.
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    Cursor cursor = BaseApplication.mApp.getContentResolver().query(uri,
                            new String[] { MediaStore.Images.Media.DATA }, null, null, null);
                    if (null == cursor) {
                        return -2;
                    }
                    try {
                        // If the cursor has no row, the read throws and the outer catch returns
                        // -2. The finally block closes the cursor either way.
                        cursor.moveToFirst();
                        filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    } finally {
                        cursor.close();
                    }
                } else {
                    filePath = uri.getPath();
                }

                // Only a non-empty path is type-checked. A path whose type FileUtil rejects
                // returns -1 before any decoding.
                if (!TextUtils.isEmpty(filePath)
                        && !FileUtil.allowablePhoto(FileUtil.getFileType(filePath))) {
                    return -1;
                }

                File inputFile = new File(filePath);
                File destFile = FileUtil.getPhotoFilename();

                // Rotation is read from the original file before decoding, then applied to the
                // decoded bitmap. This way the saved copy carries the orientation that the source
                // records.
                int rotation = BitmapUtil.getBitmapRotation(inputFile);
                Bitmap bitmap = BitmapUtil.decodeFile(inputFile, 600);
                bitmap = BitmapUtil.rotate(bitmap, rotation);

                // The result goes to a newly named photo file, and the source file is left as it
                // is.
                BitmapUtil.compressQuanlity(bitmap, destFile);

                // The bitmap is recycled once it is written, because only the destination file is
                // passed on.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                if (getActivityView() != null) {
                    getActivityView().showCropImageActivity(destFile.toString());
                }

            } catch (Exception e) {
                e.printStackTrace();
                return -2;
            }
        }
        return 0;
    }

    @Override
    public void dealImageCamera(File file) {
        File inputFile = new File(file.getAbsolutePath());
        // A zero-length file is deleted instead of processed. Otherwise the same decode, rotate,
        // compress and crop steps as the gallery path run, with no type check and no return code.
        if (inputFile.length() > 0) {
            File destFile = FileUtil.getPhotoFilename();
            int rotation = BitmapUtil.getBitmapRotation(inputFile);
            Bitmap bitmap = BitmapUtil.decodeFile(inputFile, 600);
            bitmap = BitmapUtil.rotate(bitmap, rotation);

            BitmapUtil.compressQuanlity(bitmap, destFile);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            if (getActivityView() != null) {
                getActivityView().showCropImageActivity(destFile.toString());
            }
        } else {
            inputFile.delete();
        }
    }

    @Override
    public void deleteBaby(final String babyId) {
        // The delete API takes a list, so the single ID is wrapped in one. The success payload is
        // not used.
        ArrayList<String> babyIdList = new ArrayList<>();
        babyIdList.add(babyId);
        accountManager.deleteBabyInfo(babyIdList, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String data) {
                handleDeleteSuccess(data);
            }

            public void handleDeleteSuccess(String data) {
                if (getActivityView() != null) {
                    getActivityView().deleteBaBySuccessful();
                }
            }

            @Override
            public void onResultFailed(int errCode) {
                if (getActivityView() != null) {
                    getActivityView().deleteBaByFailure();
                }
            }
        });
    }
}
