/*
 * Form for a baby's avatar, nickname, gender and birth or expected date, sent through
 * PersonPresenter as a new baby, or as an edit when a baby_id extra is present. Intent extras set
 * the source (pageFrom), the stage (comingSoon) and any prefilled values, and refreshLabels
 * adjusts the labels and the gender row to match. A photo comes from the camera, passes through
 * onActivityResult into AvatarCropActivity, and onNewIntent accepts a new avatar through an
 * "avatar_url" extra. createBaby validates the fields in a fixed order before sending, and
 * createBabySuccess picks the next screen from pageFrom.
 */
package com.cylebex.enlighten.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivity;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.me.AvatarCropActivity;
import com.cylebex.enlighten.activity.record.AlbumActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.dynpermission.DynPermissionManager;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.PersonInfo;
import com.cylebex.enlighten.mvp.contract.DynPermissionContract;
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.util.CameraUtil;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.cylebex.enlighten.view.InputDialog;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建宝宝页面
 */
public class CreateBabyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, DynPermissionContract.View, PersonContract.View {

    @BindView(R.id.sdv_baby_avatar)
    SimpleDraweeView sdvBabyAvatar;
    @BindView(R.id.tv_baby_nickname)
    TextView tvBabyNickName;
    @BindView(R.id.tv_baby_birthday)
    TextView tvBabyBirthday;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.check_male)
    CheckBox checkMale;
    @BindView(R.id.check_female)
    CheckBox checkFemale;
    @BindView(R.id.tv_baby_birthday_label)
    TextView tvBabyBirthdayLabel;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.scl_baby_nickname)
    ShadowConstraintLayout sclBabyNickName;
    @BindView(R.id.scl_baby_birthday)
    ShadowConstraintLayout sclBabyBirthday;
    @BindView(R.id.scl_bay_gender)
    ShadowConstraintLayout sclBabyGender;
    @BindView(R.id.tv_baby_nickname_label)
    TextView tvBabyNickNameLabel;
    @BindView(R.id.tv_baby_gender_label)
    TextView tvBabyGenderLabel;
    @BindView(R.id.iv_baby_male)
    ImageView ivBabyMale;
    @BindView(R.id.iv_baby_female)
    ImageView ivBabyFemale;

    private ActionSheetDialog avatarSheet;
    /**
     * Formats every picked date as year, month and day, zero-padded and joined by dashes; it is
     * used only from UI callbacks.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private InputDialog nicknameDialog;
    private TimePickerView birthdayPicker;
    /**
     * Absolute path of the file handed to the camera; onActivityResult reads it back, so it must
     * still be set when the capture returns.
     */
    private String photoPath;
    private String birthday;//出生日期
    private String expectedDate;//预产期
    private String nickName;//昵称
    /**
     * Holds the male, female or unknown label, which createBaby maps to M, F or N; it stays null
     * for a born baby until a gender box is checked.
     */
    private String sex;
    /**
     * Non-empty only when an existing baby was passed in; it makes createBaby call modifyBabyInfo
     * instead of createBaby.
     */
    private String babyId;
    /**
     * Comes from the baby_avatar extra and is replaced in onNewIntent; while it is empty, the
     * gender defaults may set the avatar image.
     */
    private String avatarUrl;
    private int pageFrom;
    private boolean comingSoon;
    /**
     * Rounded default avatars that load asynchronously in initViews; they stay null until loading
     * finishes, which onCheckedChanged checks before using them.
     */
    private Bitmap maleAvatar;
    private Bitmap femaleAvatar;

    @Inject
    PersonPresenter personPresenter;
    @Inject
    DynPermissionPresenter dynPermissionPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_baby);
        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this);
        // Injection has to come before the attachView calls, because the @Inject presenter fields
        // are null until it runs.
        MainApplication.getInstance().getBaseComponent().inject(this);
        personPresenter.attachView(this);
        dynPermissionPresenter.attachView(this);
        pageFrom =getIntent().getIntExtra("create_baby_page_from", AddBabyActivity.SOURCE_FROM_SIGNIN);
        comingSoon =getIntent().getBooleanExtra("baby_coming_soon", false);
        sex =getIntent().getStringExtra("baby_sex");
        nickName =getIntent().getStringExtra("baby_name");
        avatarUrl =getIntent().getStringExtra("baby_avatar");
        babyId =getIntent().getStringExtra("baby_id");
        // Only the sign-in path gets the longer submit caption; every other source shows the short
        // one.
        if (pageFrom == AddBabyActivity.SOURCE_FROM_SIGNIN) {
            tvSubmit.setText("进入金宝贝启蒙");
        } else {
            tvSubmit.setText("完成");
        }
        checkFemale.setOnCheckedChangeListener(this);
        checkMale.setOnCheckedChangeListener(this);
        //获取到男女宝的头像
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.mipmap.icon_gender_male, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                maleAvatar = resource;
                ivBabyMale.setImageBitmap(resource);
            }

            @Override
            public void onException(Exception e) {

            }
        });
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.mipmap.icon_gender_female, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                femaleAvatar = resource;
                ivBabyFemale.setImageBitmap(resource);
            }

            @Override
            public void onException(Exception e) {

            }
        });
        refreshLabels();
    }

    /**
     * In pregnancy mode the gender row is hidden and sex is forced to the unknown label, so the
     * sex check in createBaby passes and the gender is sent as N. On the sign-in path the labels
     * use different text from the other sources.
     */
    private void refreshLabels() {
        if (comingSoon) {
            FrescoUtils.setImageUrl(sdvBabyAvatar, R.mipmap.ic_avatar_pregnancy, ScreenUtils.dp2px(85), ScreenUtils.dp2px(85));
            // INVISIBLE rather than GONE keeps the row's space, so the birthday and nickname rows
            // keep their positions.
            sclBabyGender.setVisibility(View.INVISIBLE);
            sex = "未知";
            if (pageFrom == AddBabyActivity.SOURCE_FROM_SIGNIN) {
                tvBabyBirthdayLabel.setText("预产期(必选)");
                tvBabyNickNameLabel.setText("宝宝小名(选填)");
            } else {
                tvBabyBirthdayLabel.setText("预产期");
                tvBabyNickNameLabel.setText("宝宝小名");
            }
        } else {
            sclBabyGender.setVisibility(View.VISIBLE);
            if (pageFrom == AddBabyActivity.SOURCE_FROM_SIGNIN) {
                tvBabyBirthdayLabel.setText("宝宝生日(必选)");
                tvBabyNickNameLabel.setText("宝宝小名(选填)");
                tvBabyGenderLabel.setText("宝宝性别(必选)");
            } else {
                tvBabyBirthdayLabel.setText("宝宝生日");
                tvBabyNickNameLabel.setText("宝宝小名");
                tvBabyGenderLabel.setText("宝宝性别");
            }
        }
        // A passed-in avatar replaces the pregnancy placeholder set above, and a passed-in
        // nickname fills the field, so editing an existing baby shows its current values.
        if (!TextUtils.isEmpty(avatarUrl)) {
            FrescoUtils.setImageUrl(sdvBabyAvatar, avatarUrl, ScreenUtils.dp2px(85), ScreenUtils.dp2px(85));
        }
        if (!TextUtils.isEmpty(nickName)) {
            tvBabyNickName.setText(nickName);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stores activity type 3 in Preferences each time this screen returns to the front.
        Preferences.saveActivityType(3);
    }

    @Override
    protected String getPageName() {
        // Every analytics call on this screen uses this name, so pregnancy and born-baby events
        // are reported separately.
        return comingSoon ? "AddBabyPregnancy" : "AddBaby";
    }

    @Override
    protected void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "Source", pageFrom ==
                AddBabyActivity.SOURCE_FROM_SIGNIN ? "SignIn" : "Me");
    }

    /**
     * Builds a new sheet on each tap. The camera item's view goes to the permission presenter, and
     * doOnGrant reacts to a CAMERA grant by dismissing this sheet and opening the camera. The
     * item's own callback does the same, and openCamera checks the permission again itself.
     */
    @OnClick({R.id.sdv_baby_avatar, R.id.iv_edit, R.id.sdv_edit_bg})
    public void setAvatar(View v) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickProfile");
        avatarSheet = new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                    avatarSheet.dismiss();
                    openCamera();
                })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY, which ->
                        startActivity(new Intent(this, AlbumActivity.class)))
                .render();
        // Index 0 is the camera item because it was added first.
        View sheetItem = avatarSheet.getSheetItem(0);
        dynPermissionPresenter.bindCameraRxPermission(sheetItem);
        // Disposing on dismiss ends any permission requests still tied to this sheet's views.
        avatarSheet.setOnDismissListener(dialogInterface -> {
            if (null != dynPermissionManager) {
                dynPermissionManager.disposeAll();
            }
        });
        avatarSheet.show();
    }

    @OnClick(R.id.scl_baby_nickname)
    public void modifyBabyNickName(View v) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickName");
        if (nicknameDialog == null) {
            nicknameDialog = new InputDialog(this, "请输入宝宝的小名", "",
                    s -> {
                        nickName = s;
                        tvBabyNickName.setText(nickName);
                        nicknameDialog.dismiss();
                    }, view -> nicknameDialog.dismiss());
        }
        // Clearing the field on dismiss means the next tap builds a new dialog instead of reusing
        // this one.
        nicknameDialog.setOnDismissListener(dif->{
                nicknameDialog=null;
        });
        nicknameDialog.show();
    }

    @OnClick({R.id.check_male, R.id.tv_male})
    public void onMaleSelect(View v) {
        onMaleSelect();
    }

    @OnClick({R.id.check_female, R.id.tv_female})
    public void onFemaleSelect(View v) {
        onFemaleSelect();
    }

    /**
     * Setting one box and clearing the other keeps the pair mutually exclusive; each change fires
     * onCheckedChanged, which acts only on the box that becomes checked.
     */
    public void onMaleSelect() {
        checkMale.setChecked(true);
        checkFemale.setChecked(false);
    }

    public void onFemaleSelect() {
        checkMale.setChecked(false);
        checkFemale.setChecked(true);
    }

    /**
     * Only a change to checked updates sex, so the box cleared by onMaleSelect or onFemaleSelect
     * leaves it alone. On the sign-in path the nickname hint follows the gender, and so does the
     * avatar, but only when no avatar was uploaded and the default bitmap has finished loading.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.check_male) {
            if (isChecked) {
                sex = "男";
                if (pageFrom == AddBabyActivity.SOURCE_FROM_SIGNIN) {
                    tvBabyNickName.setHint("男宝宝");
                    if (TextUtils.isEmpty(avatarUrl)&&null != maleAvatar) {
                        sdvBabyAvatar.setImageBitmap(maleAvatar);
                    }
                }
                BuryDataManager.getInstance().eventUb(getPageName(), "ChooseGender", "Gender", "Male");
            }
        } else if (buttonView.getId() == R.id.check_female) {
            if (isChecked) {
                sex = "女";
                if (pageFrom == AddBabyActivity.SOURCE_FROM_SIGNIN) {
                    tvBabyNickName.setHint("女宝宝");
                    if (TextUtils.isEmpty(avatarUrl)&&null != femaleAvatar) {
                        sdvBabyAvatar.setImageBitmap(femaleAvatar);
                    }
                }
                BuryDataManager.getInstance().eventUb(getPageName(), "ChooseGender", "Gender", "Female");
            }
        }
    }

    @OnClick(R.id.scl_baby_birthday)
    public void chooseBirthday(View v) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ChooseBirthday");
        showBirthdayPicker();
    }

    /**
     * Built once and reused. comingSoon is set only in initViews, so the title and date range
     * fixed at build time stay valid. In pregnancy mode the picker fills expectedDate, otherwise
     * birthday, and both are shown in tvBabyBirthday.
     */
    private void showBirthdayPicker() {
        if (birthdayPicker == null) {
            birthdayPicker = new TimePickerBuilder(this, (date, v) -> {
                String selected = dateFormat.format(date);
                if (comingSoon) {
                    expectedDate = selected;
                    tvBabyBirthday.setText(selected);
                } else {
                    birthday = selected;
                    tvBabyBirthday.setText(selected);
                }

            })
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText(comingSoon ? "选择预产期" : "")
                    .setTitleSize(16)
                    .setTitleColor(getResources().getColor(R.color.grey_9))
                    .setTitleBgColor(0xfff9f9f9)
                    .setSubCalSize(17)
                    //预产期从今天开始，生日截止到今天
                    .setRangDate(comingSoon ? Calendar.getInstance() : null,
                            !comingSoon ? Calendar.getInstance() : null)
                    .setSubmitColor(Color.parseColor("#FB8E33"))
                    .setCancelColor(Color.parseColor("#FB8E33"))
                    .build();
        }
        birthdayPicker.show();
    }

    @OnClick(R.id.tv_submit)
    public void createBaby(View v) {
        // Returns early when isFastClick reports a tap too soon after the previous one, so one
        // press cannot send two requests.
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickFinish");
        // Checks run in order and stop at the first failure. Example: sign-in, born baby, no
        // nickname, male checked and a birthday picked. The avatar check is skipped, nickName
        // becomes the male default and gender becomes M, and createBaby is sent with type 0.
        if (TextUtils.isEmpty(avatarUrl)&&!comingSoon&&pageFrom!=AddBabyActivity.SOURCE_FROM_SIGNIN){
            ToastUtils.showErrorShortMessage("请上传头像");
            return;
        }
        if (comingSoon && TextUtils.isEmpty(expectedDate)) {
            ToastUtils.showErrorShortMessage("请输入预产期");
            return;
        }
        // In pregnancy mode an empty name always gets a default. On sign-in a born baby's name
        // comes from sex, or stays empty when no gender was picked, and then the sex check below
        // rejects the form.
        if (comingSoon&&TextUtils.isEmpty(nickName)){
            nickName="宝宝";
        }else if (TextUtils.isEmpty(nickName) && pageFrom == AddBabyActivity.SOURCE_FROM_SIGNIN) {
            nickName = TextUtils.equals("男", sex) ? "男宝宝" : TextUtils.equals("女", sex) ? "女宝宝" : "";
        }
        // Only reached with an empty name outside sign-in for a born baby, because the branches
        // above filled it in every other case.
        if (TextUtils.isEmpty(nickName) && pageFrom != AddBabyActivity.SOURCE_FROM_SIGNIN) {
            ToastUtils.showErrorShortMessage("请输入宝宝的小名");
            return;
        }
        if (TextUtils.isEmpty(birthday) && !comingSoon) {
            ToastUtils.showErrorShortMessage("请输入宝宝的生日");
            return;
        }
        // In pregnancy mode refreshLabels already set sex, so this rejects only a born baby with
        // neither box checked.
        if (TextUtils.isEmpty(sex)) {
            ToastUtils.showErrorShortMessage("请输入宝宝的性别");
            return;
        }
        // Any label other than male or female, including the pregnancy one, becomes N.
        String gender = TextUtils.equals("男", sex) ? "M" : TextUtils.equals("女", sex) ? "F" : "N";
        // On create, the last argument is 1 for pregnancy and 0 for a born baby; the modify call
        // always passes 0.
        if (TextUtils.isEmpty(babyId)) {
            addRequest(personPresenter.createBaby(avatarUrl,
                    nickName,
                    gender,
                    comingSoon ? expectedDate : birthday,
                    comingSoon ? 1 : 0));
        } else {
            addRequest(personPresenter.modifyBabyInfo(babyId,
                    avatarUrl,
                    nickName,
                    gender,
                    comingSoon ? expectedDate : birthday,
                    0));
        }
    }

    /**
     * Checks the permission itself, because the sheet item can call this method directly. Request
     * code 1 ties the capture to the check in onActivityResult.
     */
    private void openCamera() {
        int permission = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showErrorShortMessage("相机权限未授予，拍照功能暂无法使用，请到系统应用设置中管理相关权限");
            return;
        }
        File photoFile = null;
        try {
            photoFile = FileUtils.createImageFile(this);
            if (photoFile != null) {
                photoPath = photoFile.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        CameraUtil.takeCamera(this, photoFile, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful capture with request code 1 opens the cropper with photoPath;
        // cancelled captures and other codes just go to super.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(this, AvatarCropActivity.class);
            intent.putExtra("avatar_path", photoPath);
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces avatarUrl even when the extra is absent. The image and edit icon are updated
        // only for a non-empty URL.
        avatarUrl = intent.getStringExtra("avatar_url");
        if (!TextUtils.isEmpty(avatarUrl)) {
            FrescoUtils.setImageUrl(sdvBabyAvatar, avatarUrl, false, ScreenUtils.dp2px(85), ScreenUtils.dp2px(85));
            ivEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void createBabySuccess() {
        // From Me: shows a toast, finishes and posts events 2, 5 and 8 on the default EventBus.
        // From any other source: stores a baby count of one, opens HomeActivity marked as a new
        // user, finishes and posts event 4.
        if (pageFrom == AddBabyActivity.SOURCE_FROM_ME) {
            ToastUtils.showShortMessage("创建宝宝成功");
            finish();
            EventBus.getDefault().post(new MessageEvent(2));
            EventBus.getDefault().post(new MessageEvent(5));
            EventBus.getDefault().post(new MessageEvent(8));
        } else {
            Preferences.saveBabyCount(1);
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("is_new_user", true);
            startActivity(intent);
            finish();
            EventBus.getDefault().post(new MessageEvent(4));
        }

    }

    @Override
    public void modifyPersonInfoSuccess() {

    }

    @Override
    public void getPersonInfoSuccess(PersonInfo info) {

    }

    /**
     * Gives the permission presenter the same dynPermissionManager that the sheet's dismiss
     * listener disposes.
     */
    @Override
    public DynPermissionManager getDynManager() {
        return dynPermissionManager;
    }

    @Override
    public void doOnGrant(String permission) {
        // avatarSheet is always set here, because setAvatar builds the sheet before binding its
        // camera item for permission.
        if (Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
            avatarSheet.dismiss();
            openCamera();
        }
    }

    @Override
    public void doOnDenied(String permission, CommonTipDialog dialog) {

    }

    @Override
    public void doOnRefused(String permission, CommonTipDialog dialog) {

    }
}
