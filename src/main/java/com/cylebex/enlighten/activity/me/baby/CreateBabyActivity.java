/*
 * Runs the add-baby screen. It reads the baby's existing details and the entry source from the
 * launching Intent, then collects four things: an avatar (camera or album, each behind a runtime
 * permission request), a nickname from an input dialog, a birth or due date from a time picker,
 * and a gender from two check boxes. Each choice is kept in a field. On submit, createBaby checks
 * those fields against rules that depend on the expected-baby mode and the source page, then asks
 * the injected presenter to create a new record or modify the one named by babyId. The presenter
 * answers through the PersonContract.View callbacks. An avatar URL delivered later to this running
 * instance through onNewIntent replaces babyAvatar.
 */
package com.cylebex.enlighten.activity.me.baby;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.me.AvatarCropActivity;
import com.cylebex.enlighten.activity.me.record.AlbumActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.dynpermission.PermTypeDialogEnum;
import com.cylebex.enlighten.dynpermission.PermissionInterceptor;
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.util.CameraUtil;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.InputDialog;
import com.cylebex.enlighten.view.ShadowConstraintLayout;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the listener for both gender check boxes, so the box that becomes checked decides
 * babySex.
 */
public class CreateBabyActivity extends BaseActivity implements PersonContract.View, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.check_female)
    CheckBox checkFemale;
    @BindView(R.id.check_male)
    CheckBox checkMale;
    @BindView(R.id.sdv_baby_avatar)
    SimpleDraweeView sdvBabyAvatar;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_baby_female)
    ImageView ivBabyFemale;
    @BindView(R.id.iv_baby_male)
    ImageView ivBabyMale;
    @BindView(R.id.scl_baby_nickname)
    ShadowConstraintLayout sclBabyNickName;
    @BindView(R.id.scl_bay_gender)
    ShadowConstraintLayout sclBabyGender;
    @BindView(R.id.scl_baby_birthday)
    ShadowConstraintLayout sclBabyBirthday;
    @BindView(R.id.tv_baby_birthday_label)
    TextView tvBabyBirthdayLabel;
    @BindView(R.id.tv_baby_nickname_label)
    TextView tvBabyNickNameLabel;
    @BindView(R.id.tv_baby_gender_label)
    TextView tvBabyGenderLabel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_baby_nickname)
    TextView tvBabyNickName;
    @BindView(R.id.tv_baby_birthday)
    TextView tvBabyBirthday;

    /**
     * Set by the injection call in init, which must run before attachView and before any request
     * is sent.
     */
    @Inject
    public PersonPresenter presenter;

    /**
     * Absolute path of the file handed to the camera in openCamera; onActivityResult reads it back
     * when request code 1 succeeds.
     */
    public String cameraImagePath;
    public InputDialog nickNameDialog;
    public TimePickerView birthdayPicker;
    /**
     * Entry source from the "create_baby_page_from" extra. 0, which is also the default, gives the
     * sign-in flow and any other value the profile flow; this changes labels, required fields and
     * what happens after success.
     */
    public int fromPage;
    /**
     * When true, the picked date is a due date rather than a birthday, and the gender row is
     * hidden with babySex forced to the unknown label.
     */
    public boolean isComingSoon;
    /**
     * Holds a birthday formatted by dateFormat; dueDate holds the expected-baby date in the same
     * format, and createBaby sends whichever one matches the mode.
     */
    public String birthday;
    public String babyId;
    /**
     * Holds the on-screen label 男, 女 or 未知 rather than the request code; createBaby maps it to M,
     * F or N.
     */
    public String babySex;
    public String babyAvatar;
    public String babyName;
    public String dueDate;
    /**
     * Rounded gender icons delivered by the loader callbacks in init. They stay null if loading
     * fails or has not finished, so onCheckedChanged checks for null before showing them.
     */
    public Bitmap femaleIcon;
    public Bitmap maleIcon;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public ActionSheetDialog actionSheetDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_baby);
        init();
    }

    /**
     * Binding and injection come first because every later step touches bound views or the
     * presenter. Missing string extras leave the fields null, which TextUtils.isEmpty treats as
     * empty.
     */
    public final void init() {
        ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        fromPage = getIntent().getIntExtra("create_baby_page_from", 0);
        isComingSoon = getIntent().getBooleanExtra("baby_coming_soon", false);
        babySex = getIntent().getStringExtra("baby_sex");
        babyName = getIntent().getStringExtra("baby_name");
        babyAvatar = getIntent().getStringExtra("baby_avatar");
        babyId = getIntent().getStringExtra("baby_id");
        if (fromPage == 0) {
            tvSubmit.setText("进入星芽早教");
        } else {
            tvSubmit.setText("完成");
        }
        // Registering the listeners makes the setChecked calls in onMaleSelect and onFemaleSelect
        // update babySex through onCheckedChanged.
        checkFemale.setOnCheckedChangeListener(this);
        checkMale.setOnCheckedChangeListener(this);
        // The two icons are loaded through callbacks; each success fills both the cached field and
        // the image view beside its check box.
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.mipmap.icon_gender_male, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                maleIcon = bitmap;
                ivBabyMale.setImageBitmap(bitmap);
            }

            @Override
            public void onException(Exception e) {
            }
        });
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.mipmap.icon_gender_female, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                femaleIcon = bitmap;
                ivBabyFemale.setImageBitmap(bitmap);
            }

            @Override
            public void onException(Exception e) {
            }
        });
        updateBabyViews();
    }

    /**
     * Applies the mode to the screen. An expected baby gets the pregnancy avatar, a hidden gender
     * row and the unknown sex label, which later passes createBaby's gender check and is sent as
     * N. The "required" and "optional" label suffixes appear only in the sign-in flow.
     */
    public final void updateBabyViews() {
        if (isComingSoon) {
            FrescoUtils.setImageUrl(sdvBabyAvatar, R.drawable.ic_avatar_pregnancy, ScreenUtils.dp2px(85f), ScreenUtils.dp2px(85f));
            sclBabyGender.setVisibility(View.INVISIBLE);
            babySex = "未知";
            if (fromPage == 0) {
                tvBabyBirthdayLabel.setText("预产期(必选)");
                tvBabyNickNameLabel.setText("宝宝小名(选填)");
            } else {
                tvBabyBirthdayLabel.setText("预产期");
                tvBabyNickNameLabel.setText("宝宝小名");
            }
        } else {
            sclBabyGender.setVisibility(View.VISIBLE);
            if (fromPage == 0) {
                tvBabyBirthdayLabel.setText("宝宝生日(必选)");
                tvBabyNickNameLabel.setText("宝宝小名(选填)");
                tvBabyGenderLabel.setText("宝宝性别(必选)");
            } else {
                tvBabyBirthdayLabel.setText("宝宝生日");
                tvBabyNickNameLabel.setText("宝宝小名");
                tvBabyGenderLabel.setText("宝宝性别");
            }
        }
        // Runs after the mode defaults, so an avatar URL or name passed in the Intent overrides
        // them.
        if (!TextUtils.isEmpty(babyAvatar)) {
            FrescoUtils.setImageUrl(sdvBabyAvatar, babyAvatar, ScreenUtils.dp2px(85f), ScreenUtils.dp2px(85f));
        }
        if (!TextUtils.isEmpty(babyName)) {
            tvBabyNickName.setText(babyName);
        }
    }

    @Override
    public String getPageName() {
        // Every analytics event on this screen uses this name, so events from the two modes are
        // reported separately.
        return isComingSoon ? "AddBabyPregnancy" : "AddBaby";
    }

    @Override
    public void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "Source", fromPage == 0 ? "SignIn" : "Me");
    }

    @OnClick({R.id.iv_baby_male, R.id.check_male})
    public void onMaleSelect(View view) {
        onMaleSelect();
    }

    /**
     * Checking one box and clearing the other makes the pair behave like a radio group.
     */
    public void onMaleSelect() {
        checkMale.setChecked(true);
        checkFemale.setChecked(false);
    }

    @OnClick({R.id.iv_baby_female, R.id.check_female})
    public void onFemaleSelect(View view) {
        onFemaleSelect();
    }

    public void onFemaleSelect() {
        checkMale.setChecked(false);
        checkFemale.setChecked(true);
    }

    @OnClick({R.id.sdv_baby_avatar, 2131296415, R.id.iv_edit})
    public void setAvatar(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickProfile");
        // Each sheet item leads to a permission request and then to the camera or the album.
        actionSheetDialog = new ActionSheetDialog(CreateBabyActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY, position -> onTakePhotoSelected(position))
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY, position -> onAlbumSelected(position))
                .render();
        actionSheetDialog.show();
    }

    private void onTakePhotoSelected(int position) {
        actionSheetDialog.dismiss();
        requestCameraPermissionDelayed();
    }

    /**
     * Posting through the avatar view runs the request after the current click handling returns,
     * even when the delay is 0.
     */
    public final void requestCameraPermissionDelayed() {
        actionSheetDialog.dismiss();
        // Below Android 13 the permission request is delayed by 500 ms
        sdvBabyAvatar.postDelayed(() -> {
            requestCameraPermission();
        }, Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? 500 : 0);
    }

    private void onAlbumSelected(int position) {
        requestAlbumPermissionDelayed();
    }

    public final void requestAlbumPermissionDelayed() {
        // Below Android 13 the permission request is delayed by 500 ms
        sdvBabyAvatar.postDelayed(() -> {
            requestAlbumPermission();
        }, Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? 500 : 0);
    }

    @OnClick(R.id.scl_baby_nickname)
    public void modifyBabyNickName(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickName");
        if (nickNameDialog == null) {
            // Created lazily with empty initial text. The dismiss listener below nulls the field,
            // so each opening after a dismissal builds a fresh dialog.
            nickNameDialog = new InputDialog(CreateBabyActivity.this, "请输入宝宝的小名", "",
                    nickName -> onNickNameConfirmed(nickName),
                    cancelView -> onNickNameCancelled(cancelView));
        }
        nickNameDialog.setOnDismissListener(dialog -> clearNickNameDialog(dialog));
        nickNameDialog.show();
    }

    private void onNickNameConfirmed(String nickName) {
        // The dismiss call that follows also fires clearNickNameDialog.
        babyName = nickName;
        tvBabyNickName.setText(nickName);
        nickNameDialog.dismiss();
    }

    private void onNickNameCancelled(View view) {
        nickNameDialog.dismiss();
    }

    private void clearNickNameDialog(DialogInterface dialogInterface) {
        nickNameDialog = null;
    }

    @OnClick(R.id.scl_baby_birthday)
    public void chooseBirthday(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ChooseBirthday");
        showBirthdayPicker();
    }

    public final void showBirthdayPicker() {
        // Built once and reused, so the title and range reflect the mode at first opening. For an
        // expected baby the range starts today with no end, allowing only today or later;
        // otherwise it ends today with no start, allowing only past dates up to today.
        if (birthdayPicker == null) {
            birthdayPicker = new TimePickerBuilder(this, (date, view1) -> onBirthdayPicked(date, view1))
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText(isComingSoon ? "选择预产期" : "")//标题
                    .setTitleSize(16)//标题文字大小
                    .setTitleColor(Util.parseResourceColor(R.color.grey_9))//标题文字颜色
                    .setTitleBgColor(0xfff9f9f9)//标题背景颜色
                    .setSubCalSize(17)//确定和取消文字大小
                    .setRangDate(isComingSoon ? Calendar.getInstance() : null, !isComingSoon ? Calendar.getInstance() : null)//设置起始时间
                    .setSubmitColor(Color.parseColor("#FB8E33"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#FB8E33"))//取消按钮文字颜色
                    .build();
        }
        birthdayPicker.show();
    }

    private void onBirthdayPicked(Date date, View view) {
        // The same text view shows the result in both modes; only the field that stores it
        // differs.
        String dateStr = dateFormat.format(date);
        if (isComingSoon) {
            dueDate = dateStr;
            tvBabyBirthday.setText(dateStr);
        } else {
            birthday = dateStr;
            tvBabyBirthday.setText(dateStr);
        }
    }

    @OnClick({R.id.tv_submit})
    public void createBaby(View view) {
        // Ignores rapid repeat taps so that one submit does not start two requests.
        if (UIUtils.isFastClick()) {
            return;
        }

        // The checks run in order and the first failure shows a toast and stops submission.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickFinish");
        // An avatar is required only for a born baby outside the sign-in flow.
        if (TextUtils.isEmpty(babyAvatar) && !isComingSoon && fromPage != 0) {
            ToastUtils.showErrorShortMessage("请上传头像");
            return;
        }
        if (isComingSoon && TextUtils.isEmpty(dueDate)) {
            ToastUtils.showErrorShortMessage("请输入预产期");
            return;
        }
        // Fills in default names. An expected baby without a name becomes "宝宝". In the sign-in
        // flow a male baby with no name gets "男宝宝", matching the hint set in onCheckedChanged.
        // With no gender chosen the name becomes empty, and the gender check below then stops
        // submission.
        if (isComingSoon && TextUtils.isEmpty(babyName)) {
            babyName = "宝宝";
        } else if (TextUtils.isEmpty(babyName) && fromPage == 0) {
            babyName = TextUtils.equals("男", babySex) ? "男宝宝" : (TextUtils.equals("女", babySex) ? "女宝宝" : "");
        }
        // Only outside the sign-in flow can an empty name still reach this check and be rejected.
        if (TextUtils.isEmpty(babyName) && fromPage != 0) {
            ToastUtils.showErrorShortMessage("请输入宝宝的小名");
            return;
        }
        if (TextUtils.isEmpty(birthday) && !isComingSoon) {
            ToastUtils.showErrorShortMessage("请输入宝宝的生日");
            return;
        }
        // For an expected baby updateBabyViews already set the unknown label, so this check passes
        // in that mode.
        if (TextUtils.isEmpty(babySex)) {
            ToastUtils.showErrorShortMessage("请输入宝宝的性别");
            return;
        }
        // For example, 男 gives M, 女 gives F, and 未知 or any other value gives N.
        String gender;
        if (TextUtils.equals("男", babySex)) {
            gender = "M";
        } else if (TextUtils.equals("女", babySex)) {
            gender = "F";
        } else {
            gender = "N";
        }
        // An empty babyId creates a new record, passing 1 as the last argument for an expected
        // baby and 0 otherwise. A present id modifies that record instead.
        if (TextUtils.isEmpty(babyId)) {
            addRequest(presenter.createBaby(babyAvatar, babyName, gender, isComingSoon ? dueDate : birthday, isComingSoon ? 1 : 0));
        } else {
            addRequest(presenter.modifyBabyInfo(babyId, babyAvatar, babyName, gender, isComingSoon ? dueDate : birthday, 0));
        }
    }

    @Override
    public void getPersonInfoSuccess(PersonInfo personInfo) {

    }

    @Override
    public void createBabySuccess() {
        // A source of 1 returns to the previous screen and posts three events. Any other source,
        // sign-in included, stores a baby count of 1, opens the home screen and posts one event.
        if (fromPage == 1) {
            ToastUtils.showShortMessage("创建宝宝成功");
            finish();
            EventBus.getDefault().post(new MessageEvent(2));
            EventBus.getDefault().post(new MessageEvent(5));
            EventBus.getDefault().post(new MessageEvent(8));
        } else {
            presenter.autoShowPcTab();
            Preferences.saveBabyCount(1);
            HomeActivityNew.start(CreateBabyActivity.this, true);
            finish();
            EventBus.getDefault().post(new MessageEvent(4));
        }
    }

    @Override
    public void modifyPersonInfoSuccess() {

    }

    /**
     * Only a box becoming checked has an effect, so unchecking leaves babySex at the last checked
     * value. In the sign-in flow it also sets the nickname hint to the default createBaby would
     * use. If no avatar URL is set and the icon has loaded, it shows that gender's icon as a
     * placeholder avatar.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.check_male) {
            if (isChecked) {
                babySex = "男";
                if (fromPage == 0) {
                    tvBabyNickName.setHint("男宝宝");
                    if (TextUtils.isEmpty(babyAvatar)) {
                        if (maleIcon != null) {
                            sdvBabyAvatar.setImageBitmap(maleIcon);
                        }
                    }
                }
                BuryDataManager.getInstance().eventUb(getPageName(), "ChooseGender", "Gender", "Male");
            }
        } else if (buttonView.getId() == R.id.check_female) {
            if (isChecked) {
                babySex = "女";
                if (fromPage == 0) {
                    tvBabyNickName.setHint("女宝宝");
                    if (TextUtils.isEmpty(babyAvatar)) {
                        if (femaleIcon != null) {
                            sdvBabyAvatar.setImageBitmap(femaleIcon);
                        }
                    }
                }
                BuryDataManager.getInstance().eventUb(getPageName(), "ChooseGender", "Gender", "Female");
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "avatar_url" extra sets babyAvatar to null and leaves the displayed image and
        // the edit icon as they were.
        babyAvatar = intent.getStringExtra("avatar_url");
        if (!TextUtils.isEmpty(babyAvatar)) {
            FrescoUtils.setImageUrl(sdvBabyAvatar, babyAvatar, false, ScreenUtils.dp2px(85f), ScreenUtils.dp2px(85f));
            ivEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stores this screen's activity type in preferences each time it comes to the foreground.
        Preferences.saveActivityType(3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one openCamera passes to CameraUtil.takeCamera. The crop screen is
        // started as a plain activity, not for a result.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, AvatarCropActivity.class);
            intent.putExtra("avatar_path", cameraImagePath);
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void requestCameraPermission() {
        // Asks for camera and external-storage write access; the interceptor shows the camera-type
        // permission dialog.
        XXPermissions.with(CreateBabyActivity.this)
                .permission(Manifest.permission.CAMERA)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor(PermTypeDialogEnum.Camera_Perm))
                .request((permissions, allGranted) -> openCamera(permissions, allGranted));
    }

    private void openCamera(@NonNull List<String> permissions, boolean allGranted) {
        // Acts only when every requested permission was granted. If creating the file throws or
        // returns null, cameraImagePath keeps its old value and takeCamera receives a null file.
        if (allGranted) {
            File imgFile = null;
            try {
                imgFile = FileUtils.createImageFile(this);
                if (imgFile != null) {
                    cameraImagePath = imgFile.getAbsolutePath();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            CameraUtil.takeCamera(CreateBabyActivity.this, imgFile, 1);
        }
    }

    private void requestAlbumPermission() {
        // Asks for media-image read and external-storage write access; the interceptor shows the
        // file-type permission dialog.
        XXPermissions.with(CreateBabyActivity.this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor(PermTypeDialogEnum.File_Perm))
                .request((permissions, allGranted) -> openAlbum(permissions, allGranted));
    }

    private void openAlbum(@NonNull List<String> permissions, boolean allGranted) {
        // Unlike the camera path, this starts the album screen without a request code.
        if (allGranted) {
            startActivity(new Intent(CreateBabyActivity.this, AlbumActivity.class));
        }
    }
}
