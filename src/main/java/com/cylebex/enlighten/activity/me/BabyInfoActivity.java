/*
 * Shows and edits one baby's profile: avatar, nickname, gender, and birthday (a due date when
 * willBorn is 1). onCreate reads the baby and the baby count from the intent, loads the two round
 * gender icons asynchronously and fills the views. Each edit sends one named field through
 * babyPresenter.modifyAvatar inside addRequest. Nickname and birthday values are held in
 * pendingNickName and pendingBirthday and only shown once modifyAvatarSuccess arrives, while
 * showError discards them. A new avatar comes from the camera (cropped in AvatarCropActivity) or
 * from AlbumActivity, and its URL returns through onNewIntent.
 */
package com.cylebex.enlighten.activity.me;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.login.AddBabyActivity;
import com.cylebex.enlighten.activity.login.CreateBabyActivity;
import com.cylebex.enlighten.activity.record.AlbumActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.dynpermission.DynPermissionManager;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.PersonInfo;
import com.cylebex.enlighten.mvp.contract.BabyContract;
import com.cylebex.enlighten.mvp.contract.DynPermissionContract;
import com.cylebex.enlighten.mvp.presenter.BabyPresenter;
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.util.CameraUtil;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.cylebex.enlighten.view.DeleteDialog;
import com.cylebex.enlighten.view.InputDialog;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * function:宝贝信息
 */

public class BabyInfoActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,
        BabyContract.View, DynPermissionContract.View {

    @Inject
    BabyPresenter babyPresenter;

    @Inject
    DynPermissionPresenter dynPermissionPresenter;

    @BindView(R.id.iv_baby_male)
    ImageView ivBabyMale;

    @BindView(R.id.iv_baby_female)
    ImageView ivBabyFemale;

    @BindView(R.id.tv_baby_born)
    TextView tvBabyBorn;

    @BindView(R.id.check_male)
    CheckBox checkMale;

    @BindView(R.id.check_female)
    CheckBox checkFemale;

    @BindView(R.id.tv_create_baby)
    TextView tvSubmit;

    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.tv_baby_nickname)
    TextView tvBabyNickName;

    @BindView(R.id.scl_baby_nickname)
    ShadowConstraintLayout sclBabyNickName;

    @BindView(R.id.scl_bay_gender)
    ShadowConstraintLayout sclBabyGender;

    @BindView(R.id.scl_baby_birthday)
    ShadowConstraintLayout sclBabyBirthday;

    @BindView(R.id.tv_baby_birthday)
    TextView tvBabyBirthday;

    @BindView(R.id.tv_baby_nickname_label)
    TextView tvBabyNickNameLabel;

    @BindView(R.id.tv_baby_birthday_label)
    TextView tvBabyBirthdayLabel;

    @BindView(R.id.tv_baby_gender_label)
    TextView tvBabyGenderLabel;

    @BindView(R.id.sdv_baby_avatar)
    SimpleDraweeView sdvBabyAvatar;

    /**
     * Read from the "baby" extra; null when the extra is absent, in which case onCreate leaves the
     * fields blank and setAvatar refuses to open.
     */
    private PersonInfo.BabyInfo babyInfo;
    /**
     * Round icons produced by the Glide callbacks in onCreate; they stay null until loading
     * finishes, so the avatar fallback cannot use them before then.
     */
    private Bitmap maleDefaultBitmap, femaleDefaultBitmap;
    /**
     * Holds "未知" until a gender is picked, then "男" or "女"; submitGender maps it to the server
     * codes M, F or N.
     */
    private String babyGender = "未知";
    private TimePickerView birthdayPicker;
    /**
     * Set when a birthday or nickname request is sent, so that modifyAvatarSuccess posts the extra
     * type 5 event only for those fields and not for gender.
     */
    private boolean birthdayChanged = false, nickNameChanged = false;
    /**
     * Used both to format the picker result and as the text sent to the server, e.g. 2020-03-07.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DeleteDialog deleteDialog;
    /**
     * Values already sent but not yet confirmed; they reach the screen only on success.
     */
    private String pendingBirthday, pendingNickName;
    private InputDialog nicknameDialog;
    private ActionSheetDialog avatarActionSheet;
    /**
     * Where the camera writes its photo; onActivityResult hands this path to the crop screen.
     */
    private String cameraImagePath;
    /**
     * Taken from "baby_count", defaulting to 0; deletion is refused only when it is exactly 1.
     */
    private int babyCount;
    private boolean avatarLoaded = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_info);
        ButterKnife.bind(this);
        // Injection has to run before attachView, because both presenter fields are null until
        // then.
        MainApplication.getInstance().getBaseComponent().inject(this);
        babyPresenter.attachView(this);
        dynPermissionPresenter.attachView(this);
        // Registered here and unregistered in onDestroy so onMessageEvent can close the screen.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        babyInfo = (PersonInfo.BabyInfo) intent.getSerializableExtra("baby");
        babyCount = intent.getIntExtra("baby_count", 0);

        // Three paths call loadAvatar: this callback, the female-icon callback and the direct call
        // below. Whichever runs once the needed icon exists shows the gender fallback, so the load
        // order does not matter.
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.mipmap.icon_gender_male, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                maleDefaultBitmap = resource;
                ivBabyMale.setImageBitmap(resource);
                if (babyInfo != null) {
                    loadAvatar(babyInfo.avatar);
                }
            }

            @Override
            public void onException(Exception e) {

            }
        });

        GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.mipmap.icon_gender_female, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                femaleDefaultBitmap = resource;
                ivBabyFemale.setImageBitmap(resource);
                if (babyInfo != null) {
                    loadAvatar(babyInfo.avatar);
                }
            }

            @Override
            public void onException(Exception e) {

            }
        });
        // The listeners are attached before selectGender runs below, so its setChecked calls
        // already reach onCheckedChanged. There they only set the avatar fallback, because the
        // other box is unchecked and no request is sent.
        checkFemale.setOnCheckedChangeListener(this);
        checkMale.setOnCheckedChangeListener(this);


        if (babyInfo != null) {
            loadAvatar(babyInfo.avatar);

            // The placeholder nicknames go in as a hint, not text, so the field reads as empty;
            // submitGender then reports the name as unset and the nickname dialog opens blank.
            if (TextUtils.equals("宝宝", babyInfo.nickName) || TextUtils.equals("男宝宝", babyInfo.nickName) || TextUtils.equals("女宝宝", babyInfo.nickName)) {
                tvBabyNickName.setHint(babyInfo.nickName);
            } else {
                tvBabyNickName.setText(babyInfo.nickName);
            }
            selectGender(babyInfo.sex);
            // For an expected baby, the born button is shown and the gender row is hidden with
            // INVISIBLE, so it still keeps its space in the layout.
            tvBabyBorn.setVisibility(babyInfo.willBorn == 1 ? View.VISIBLE : View.GONE);

            tvDelete.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
            if (babyInfo.willBorn == 1) {
                sclBabyGender.setVisibility(View.INVISIBLE);
            } else {
                sclBabyGender.setVisibility(View.VISIBLE);
            }
            tvBabyBirthday.setText(babyInfo.birthday);
        }
    }

    /**
     * Picks the avatar in this order: the stored URL, then the pregnancy image when willBorn is 1,
     * then the round icon for sex M or F. If that icon has not loaded yet, nothing is set and a
     * later icon callback tries again. Every image is sized 85dp square.
     */
    private void loadAvatar(String defaultAvatar) {
        int px = ScreenUtils.dp2px(85);
        if (TextUtils.isEmpty(defaultAvatar)) {
            if (babyInfo.willBorn == 1) {
                avatarLoaded = true;
                FrescoUtils.setImageUrl(sdvBabyAvatar, R.mipmap.ic_avatar_pregnancy, px, px);
            } else if (TextUtils.equals("M", babyInfo.sex) && maleDefaultBitmap != null) {
                avatarLoaded = true;
                sdvBabyAvatar.setImageBitmap(maleDefaultBitmap);
            } else if (TextUtils.equals("F", babyInfo.sex) && femaleDefaultBitmap != null) {
                avatarLoaded = true;
                sdvBabyAvatar.setImageBitmap(femaleDefaultBitmap);
            }
        } else {
            avatarLoaded = true;
            FrescoUtils.setImageUrl(sdvBabyAvatar, defaultAvatar, px, px);
        }
    }

    private void selectGender(String sex) {
        if (TextUtils.equals("M", babyInfo.sex)) {
            selectMale();
        } else if (TextUtils.equals("F", babyInfo.sex)) {
            selectFemale();
        }
    }

    /**
     * Bound to both the icon and the checkbox. It returns early when male is already chosen, which
     * avoids sending the same gender twice.
     */
    @OnClick({R.id.iv_baby_male, R.id.check_male})
    public void onMaleSelect(View view) {
        if (checkMale.isChecked() && TextUtils.equals("男", babyGender)) {
            return;
        }
        selectMale();
        submitGender();
    }

    private void submitGender() {
        // Maps the display gender to the server code, e.g. "女" becomes "F", and "未知" falls through
        // to "N". The last argument is true when the nickname view holds no text, only a
        // placeholder hint.
        String gender = TextUtils.equals("男", babyGender) ? "M" : TextUtils.equals("女", babyGender) ? "F" : "N";
        addRequest(babyPresenter.modifyAvatar(babyInfo._id, "sex", gender, TextUtils.isEmpty(tvBabyNickName.getText().toString().trim())));
    }

    @OnClick({R.id.iv_baby_female, R.id.check_female})
    public void onFemaleSelect(View view) {
        if (checkFemale.isChecked() && TextUtils.equals("女", babyGender)) {
            return;
        }
        selectFemale();
        submitGender();
    }

    /**
     * Female is unchecked before male is checked, so when checkMale's listener fires, checkFemale
     * is already false and no second request is sent on top of the caller's submitGender.
     */
    private void selectMale() {
        tvBabyNickName.setHint("男宝宝");
        babyGender = "男";
        checkFemale.setChecked(false);
        checkMale.setChecked(true);
        BuryDataManager.getInstance().eventUb(getPageName(), "ChooseGender", "Gender", "Male");
    }

    private void selectFemale() {
        babyGender = "女";
        tvBabyNickName.setHint("女宝宝");
        checkMale.setChecked(false);
        checkFemale.setChecked(true);
        BuryDataManager.getInstance().eventUb(getPageName(), "ChooseGender", "Gender", "Female");
    }

    /**
     * Fires for user taps and for the setChecked calls in selectMale and selectFemale. It always
     * refreshes the default avatar when no avatar URL exists. It submits only when the other box
     * is still checked, i.e. a direct switch that did not go through selectMale or selectFemale.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.check_male) {
            if (isChecked) {
                if (babyInfo != null && TextUtils.isEmpty(babyInfo.avatar)) {
                    if (maleDefaultBitmap != null) {
                        sdvBabyAvatar.setImageBitmap(maleDefaultBitmap);
                    }
                }
                if (checkFemale.isChecked()) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ChooseGender", "Gender", "Male");
                    tvBabyNickName.setHint("男宝宝");
                    babyGender = "男";
                    checkFemale.setChecked(false);
                    submitGender();
                }
            }
        } else if (buttonView.getId() == R.id.check_female) {
            if (isChecked) {
                if (babyInfo != null && TextUtils.isEmpty(babyInfo.avatar)) {
                    if (femaleDefaultBitmap != null) {
                        sdvBabyAvatar.setImageBitmap(femaleDefaultBitmap);
                    }
                }
                if (checkMale.isChecked()) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ChooseGender", "Gender", "Female");
                    tvBabyNickName.setHint("女宝宝");
                    babyGender = "女";
                    checkMale.setChecked(false);
                    submitGender();
                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stores type 2 in preferences each time this screen comes to the front.
        Preferences.saveActivityType(2);
    }

    @Override
    protected String getPageName() {
        // Analytics page name; the pregnancy variant is used for an expected baby.
        return babyInfo != null && babyInfo.willBorn == 1 ? "BabyInfoPregnancy" : "BabyInfo";
    }

    @OnClick(R.id.tv_delete)
    public void deleteBaby(View view) {
        // A count of 0, the default when the extra is missing, is not blocked here.
        if (babyCount == 1) {
            ToastUtils.showErrorShortMessage("您只有一个宝宝哦，无法删除");
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickDelete");
        deleteDialog = new DeleteDialog(this, "删除宝宝后，该宝宝的记录都会消失，确定要删除吗？", "确定", v -> {
            deleteDialog.dismiss();
            BuryDataManager.getInstance().eventUb(getPageName(), "ConfirmDelete");
            // The dim dialog stays up until the presenter reports back; deleteBabySuccess finishes
            // the screen.
            mDialogHelper.showDimDialog(this, "正在删除");
            addRequest(babyPresenter.deleteBaby(babyInfo._id));
        });

        // The field is cleared on dismiss so a later delete builds a fresh dialog.
        deleteDialog.setOnDismissListener(dialog -> deleteDialog = null);
        deleteDialog.show();
    }

    @OnClick(R.id.sdv_baby_avatar)
    public void setAvatar(View view) {
        if (babyInfo == null) {
            ToastUtils.showErrorShortMessage("宝贝信息不存在");
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickProfile");
        avatarActionSheet = new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                    avatarActionSheet.dismiss();
                    takePhoto();
                })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                    Intent intent = new Intent(BabyInfoActivity.this, AlbumActivity.class);
                    intent.putExtra("baby_id", babyInfo._id);
                    startActivity(intent);
                })
                .render();
        // The first sheet item is the camera entry; binding it puts taps through the camera
        // permission flow, and a grant ends in doOnGrant.
        View sheetItem = avatarActionSheet.getSheetItem(0);

        dynPermissionPresenter.bindCameraRxPermission(sheetItem);

        // Closing the sheet disposes any permission subscriptions still running from that binding.
        avatarActionSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dynPermissionManager != null) {
                    dynPermissionManager.disposeAll();
                }
            }
        });
        avatarActionSheet.show();
    }

    @OnClick(R.id.scl_baby_nickname)
    public void modifyBabyNickName(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickName");
        if (nicknameDialog == null) {
            // The dialog is prefilled with the current text, which is empty when only a
            // placeholder hint is showing.
            nicknameDialog = new InputDialog(this, "请输入宝宝的名字", tvBabyNickName.getText().toString().trim(), str -> {
                pendingNickName = str;
                nickNameChanged = true;
                addRequest(babyPresenter.modifyAvatar(babyInfo._id, "nickName", str, false));
                nicknameDialog.dismiss();
            }, v -> nicknameDialog.dismiss());
        }

        // Clearing the reference on dismiss makes the next open rebuild the dialog with the latest
        // nickname.
        nicknameDialog.setOnDismissListener(dialog -> nicknameDialog = null);
        nicknameDialog.show();
    }

    @OnClick(R.id.scl_baby_birthday)
    public void modifyBirthday(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ChooseBirthday");
        showBirthdayPicker();
    }

    private void showBirthdayPicker() {
        // The picker is built once and reused, so its title and date range follow
        // babyInfo.willBorn as it was on first use.
        if (birthdayPicker == null) {
            birthdayPicker = new TimePickerBuilder(this, (date, v) -> {
                pendingBirthday = dateFormat.format(date);
                birthdayChanged = true;
                // The date goes out as yyyy-MM-dd and only appears in tvBabyBirthday after
                // modifyAvatarSuccess.
                addRequest(babyPresenter.modifyAvatar(babyInfo._id, "birthday", pendingBirthday, false));
            }).setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText(babyInfo.willBorn == 1 ? "选择预产期" : "")
                    .setTitleSize(16)
                    .setTitleColor(getResources().getColor(R.color.grey_9))
                    .setTitleBgColor(0xfff9f9f9)
                    .setSubCalSize(17)
                    .setRangDate(babyInfo.willBorn == 1 ? Calendar.getInstance() : null, babyInfo.willBorn != 1 ? Calendar.getInstance() : null)
                    .setSubmitColor(Color.parseColor("#FB8E33"))
                    .setCancelColor(Color.parseColor("#FB8E33"))
                    .build();
        }

        birthdayPicker.show();
    }

    @OnClick(R.id.tv_create_baby)
    public void createBaby(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAdd");
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAddBaby");
        // Opens the add-baby screen with mode 1.
        AddBabyActivity.start(this, 1);
    }

    @OnClick(R.id.tv_baby_born)
    public void babyBorn(View view) {
        // Sends the expected baby's existing data to the creation screen with baby_coming_soon set
        // to false. Values still at their defaults are left out: no empty avatar, no "未知" gender
        // and no placeholder nickname. The gender is passed as "男" or "女", not as a server code.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBabyBorn");
        Intent intent = new Intent(this, CreateBabyActivity.class);
        intent.putExtra("create_baby_page_from", 1);
        intent.putExtra("baby_coming_soon", false);
        if (!TextUtils.isEmpty(babyInfo.avatar)) {
            intent.putExtra("baby_avatar", babyInfo.avatar);
        }

        if (!TextUtils.equals(babyGender, "未知")) {
            intent.putExtra("baby_sex", babyGender);
        }
        String nickName = tvBabyNickName.getText().toString();

        if (!TextUtils.equals(nickName, "宝宝") && !TextUtils.equals(nickName, "男宝宝") && !TextUtils.equals(nickName, "女宝宝")) {
            intent.putExtra("baby_name", nickName);
        }

        intent.putExtra("baby_id", babyInfo._id);
        startActivity(intent);
    }

    private void takePhoto() {
        // Without camera permission, only a toast is shown.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED) {
            ToastUtils.showErrorShortMessage("相机权限未授予，拍照功能暂无法使用，请到系统应用设置中管理相关权限");
        } else {
            File image = null;
            try {
                image = FileUtils.createImageFile(this);
                if (image != null) {
                    // cameraImagePath changes only when a file was really created; a failure
                    // leaves the previous path in place.
                    cameraImagePath = image.getAbsolutePath();
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showErrorShortMessage("无法创建图片文件，拍照功能暂无法使用");
            }
            // Request code 1 must match the check in onActivityResult.
            CameraUtil.takeCamera(this, image, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful capture with code 1 goes on to cropping, using the path saved in
        // takePhoto.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, AvatarCropActivity.class);
            intent.putExtra("avatar_path", cameraImagePath);
            intent.putExtra("baby_id", babyInfo._id);
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String url = intent.getStringExtra("avatar_url");
        int px = ScreenUtils.dp2px(85);
        // Storing the URL on babyInfo means later gender changes no longer swap in the default
        // icon, since onCheckedChanged checks for an empty avatar.
        babyInfo.avatar = url;
        FrescoUtils.setImageUrl(sdvBabyAvatar, url, px, px);
    }

    @Override
    public void showError(String msg, int code) {
        // Discards staged values, so a later success for another field, such as gender, does not
        // display a nickname or birthday that failed.
        super.showError(msg, code);
        birthdayChanged = false;
        nickNameChanged = false;
        pendingBirthday = null;
        pendingNickName = null;
    }

    @Override
    public void modifyAvatarSuccess() {
        // Type 2 is posted after every successful field change; type 5 follows only for nickname
        // or birthday changes.
        EventBus.getDefault().post(new MessageEvent(2));
        ToastUtils.showShortMessage("修改成功");
        if (!TextUtils.isEmpty(pendingNickName)) {
            tvBabyNickName.setText(pendingNickName);
        }
        if (!TextUtils.isEmpty(pendingBirthday)) {
            tvBabyBirthday.setText(pendingBirthday);
        }
        if (birthdayChanged || nickNameChanged) {
            birthdayChanged = false;
            nickNameChanged = false;
            EventBus.getDefault().post(new MessageEvent(5));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super keeps events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void deleteBabySuccess() {
        // Both event types are posted before the screen closes.
        EventBus.getDefault().post(new MessageEvent(2));
        EventBus.getDefault().post(new MessageEvent(5));
        ToastUtils.showShortMessage("宝宝删除成功");
        finish();
    }

    /**
     * Delivered on the main thread, so finish can be called directly; only type 8 is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 8) {
            finish();
        }
    }

    @Override
    public DynPermissionManager getDynManager() {
        // Hands the base class's permission manager to the permission presenter.
        return dynPermissionManager;
    }

    @Override
    public void doOnGrant(String permission) {
        // Only camera grants matter here: the sheet is closed and the capture starts.
        if (Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
            avatarActionSheet.dismiss();
            takePhoto();
        }
    }

    /**
     * Denied and refused results need no action here; the action sheet stays open.
     */
    @Override
    public void doOnDenied(String permission, CommonTipDialog tipDialog) {

    }

    @Override
    public void doOnRefused(String permission, CommonTipDialog tipDialog) {

    }
}
