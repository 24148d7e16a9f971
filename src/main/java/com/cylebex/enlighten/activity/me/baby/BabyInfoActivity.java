/*
 * Shows and edits an existing baby's profile (avatar, nickname, birthday or due date, gender),
 * seeded from the "baby" and "baby_count" intent extras. Edits are not sent right away: nickname,
 * sex and birthday changes collect in modifiedFields, and only the confirm button sends them
 * through BabyPresenter.modifyBabyInfo. Deletion also goes through the presenter, and its result
 * comes back through deleteBabySuccess. Avatar changes ask for camera or media permission and then
 * leave for the crop or album screens, which deliver the new URL back through onNewIntent. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, posts MessageEvent
 * types 2 and 5 to other screens, and closes itself on type 8.
 */
package com.cylebex.enlighten.activity.me.baby;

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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.me.AvatarCropActivity;
import com.cylebex.enlighten.activity.me.record.AlbumActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.dynpermission.PermTypeDialogEnum;
import com.cylebex.enlighten.dynpermission.PermissionInterceptor;
import com.cylebex.enlighten.mvp.contract.BabyContract;
import com.cylebex.enlighten.mvp.presenter.BabyPresenter;
import com.cylebex.enlighten.util.CameraUtil;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.cylebex.enlighten.view.DeleteDialog;
import com.cylebex.enlighten.view.InputDialog;
import com.cylebex.enlighten.view.ShadowConstraintLayout;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view callback and as the shared listener for both gender checkboxes, so
 * one handler keeps the two boxes mutually exclusive.
 */
public class BabyInfoActivity extends BaseActivity implements BabyContract.View, CompoundButton.OnCheckedChangeListener {

    /**
     * 头像菜单
     */
    public ActionSheetDialog avatarSheet;

    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    @BindView(R.id.sdv_baby_avatar)
    SimpleDraweeView sdvBabyAvatar;

    @BindView(R.id.tv_baby_nickname_label)
    TextView tvBabyNickNameLabel;

    @BindView(R.id.tv_baby_nickname)
    TextView tvBabyNickName;

    @BindView(R.id.tv_baby_birthday_label)
    TextView tvBabyBirthdayLabel;

    @BindView(R.id.tv_baby_birthday)
    TextView tvBabyBirthday;

    @BindView(R.id.tv_baby_born)
    TextView tvBabyBorn;

    @BindView(R.id.iv_baby_male)
    ImageView ivBabyMale;

    @BindView(R.id.iv_baby_female)
    ImageView ivBabyFemale;

    @BindView(R.id.check_male)
    CheckBox checkMale;

    @BindView(R.id.check_female)
    CheckBox checkFemale;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Despite the id, this button confirms edits to the current baby; ackChangeBabyInfo is bound
     * to it.
     */
    @BindView(R.id.tv_create_baby)
    TextView tvSubmit;

    @BindView(R.id.scl_baby_birthday)
    ShadowConstraintLayout sclBabyBirthday;

    /**
     * Hidden for a baby with a due date, because gender is only edited after birth.
     */
    @BindView(R.id.scl_bay_gender)
    ShadowConstraintLayout sclBabyGender;

    @BindView(R.id.tv_baby_gender_label)
    TextView tvBabyGenderLabel;

    @BindView(R.id.scl_baby_nickname)
    ShadowConstraintLayout sclBabyNickName;

    /**
     * 宝宝信息
     */
    public PersonInfo.BabyInfo baby;

    /**
     * 宝贝的个数
     */
    public int babyCount;

    /**
     * 宝宝性别
     */
    public String babyGender = "未知";

    /**
     * 修改宝贝的字段
     */
    public JsonObject modifiedFields;

    /**
     * 男宝默认头像
     */
    public Bitmap maleBitmap;

    /**
     * 女宝默认头像
     */
    public Bitmap femaleBitmap;

    /**
     * 宝宝已出生，默认头像
     */
    public Bitmap bornBitmap;

    /**
     * Reset to null by its dismiss listener, so a reference is held only while the dialog is on
     * screen.
     */
    public DeleteDialog deleteDialog;

    /**
     * 拍照照片的路径
     */
    public String photoPath;

    /**
     * Set to null on dismiss, so the next open builds a fresh dialog pre-filled with the nickname
     * currently shown.
     */
    public InputDialog nicknameDialog;

    @Inject
    public BabyPresenter presenter;

    /**
     * Built once on first use; its title and date range are fixed from the baby's state at that
     * moment.
     */
    public TimePickerView birthdayPicker;

    /**
     * Same pattern that showBirthdayPicker parses with, so a chosen date is stored as, for
     * example, "2023-05-07".
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_info);
        // Views must be bound before the image callbacks or the baby fields below touch them.
        ButterKnife.bind(this);

        MainApplication.getInstance().getBaseComponent().inject(this);
        // Injection has to come first, because attachView is called on the injected presenter.
        presenter.attachView(this);

        EventBus.getDefault().register(this);

        Intent intent = getIntent();

        // May be null if the extra is missing; several handlers check for null before using it.
        baby = (PersonInfo.BabyInfo) intent.getSerializableExtra("baby");

        // Defaults to 0 when absent, and deleteBaby only blocks deletion at exactly 1.
        babyCount = intent.getIntExtra("baby_count", 0);

        /**
         * 男宝图标和默认头像
         */
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.mipmap.icon_gender_male,
                new GlideImageLoader.ImageLoadCallback() {
                    // Each of the three bitmap loads calls loadAvatar again when it finishes,
                    // because loadAvatar falls back to whichever default bitmaps have arrived. For
                    // example, sex "M" with no avatar shows bornBitmap until maleBitmap loads, and
                    // then switches to it.
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        BabyInfoActivity.this.maleBitmap = resource;
                        ivBabyMale.setImageBitmap(resource);
                        // 宝宝信息已存在时刷新头像
                        if (baby != null) {
                            loadAvatar(baby.avatar);
                        }
                    }

                    // On failure the bitmap stays null, and loadAvatar and onCheckedChanged skip
                    // null bitmaps.
                    @Override
                    public void onException(Exception e) {

                    }
                });

        /**
         * 女宝图标和默认头像
         */

        GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.mipmap.icon_gender_female,
                new GlideImageLoader.ImageLoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        BabyInfoActivity.this.femaleBitmap = resource;
                        ivBabyFemale.setImageBitmap(resource);
                        // 宝宝信息已存在时刷新头像
                        if (baby != null) {
                            loadAvatar(baby.avatar);
                        }
                    }

                    @Override
                    public void onException(Exception e) {

                    }
                });

        /**
         * 已出生宝宝的默认头像
         */

        GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.drawable.icon_default_baby_has_born_avatar,
                new GlideImageLoader.ImageLoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        BabyInfoActivity.this.bornBitmap = resource;
                        // 宝宝信息已存在时刷新头像
                        if (baby != null) {
                            loadAvatar(baby.avatar);
                        }
                    }

                    @Override
                    public void onException(Exception e) {

                    }
                });

        // The form is only filled in when a baby was passed; otherwise only the checkbox listeners
        // are attached.
        if (null != baby) {

            loadAvatar(baby.avatar);
            tvBabyNickName.setText(baby.nickName);
            // This runs before the listeners are attached at the end of onCreate, so checking the
            // saved gender does not record a "sex" entry in modifiedFields.
            selectGender(baby.sex);
            // willBorn == 1 marks a baby still expected; only that state offers the "baby born"
            // action.
            tvBabyBorn.setVisibility(baby.willBorn == 1 ? View.VISIBLE : View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
            if (baby.willBorn == 1) {
                tvBabyBirthdayLabel.setText("预产期");
                // INVISIBLE rather than GONE keeps the card's space in the layout.
                sclBabyGender.setVisibility(View.INVISIBLE);
            } else {
                tvBabyBirthdayLabel.setText("宝宝生日");
                sclBabyGender.setVisibility(View.VISIBLE);
            }

            tvBabyBirthday.setText(baby.birthday);
        }

        checkFemale.setOnCheckedChangeListener(this);
        checkMale.setOnCheckedChangeListener(this);

    }

    /**
     * 修改宝贝信息
     *
     * @param view
     */
    @OnClick(R.id.tv_create_baby)
    public void ackChangeBabyInfo(View view) {
        // Nothing was edited, so the screen closes without a request.
        if (modifiedFields == null || modifiedFields.size() == 0) {
            // 和原数据一样，不用修改，直接返回
            this.finish();
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickConfirm");
        // Completion arrives in modifyBabyInfoSuccess, which clears the edits and closes the
        // screen.
        presenter.modifyBabyInfo(baby._id, modifiedFields);
    }

    /**
     * 宝贝出生了（针对待产中的宝贝）
     *
     * @param view
     */
    @OnClick(R.id.tv_baby_born)
    public void babyBorn(View view) {
        // Passes the expected baby's details to the create screen so they can be carried over to
        // the born baby.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBabyBorn");
        Intent intent = new Intent(this, CreateBabyActivity.class);
        intent.putExtra("create_baby_page_from", 1);
        intent.putExtra("baby_coming_soon", false);
        if (!TextUtils.isEmpty(baby.avatar)) {
            intent.putExtra("baby_avatar", baby.avatar);
        }
        // Gender is passed only once it moved off the "未知" placeholder.
        if (!TextUtils.equals(babyGender, "未知")) {
            intent.putExtra("baby_sex", babyGender);
        }
        String babyName = tvBabyNickName.getText().toString();
        // The three stock default names are not forwarded, so only a name the user actually set
        // carries over.
        if (!TextUtils.equals(babyName, "宝宝")
                && !TextUtils.equals(babyName, "男宝宝")
                && !TextUtils.equals(babyName, "女宝宝")
        ) {
            intent.putExtra("baby_name", babyName);
        }
        intent.putExtra("baby_id", baby._id);
        startActivity(intent);
    }

    /**
     * 新增宝宝
     *
     * @param view
     */
    @OnClick(R.id.create_baby)
    public void createBaby(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAdd");
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAddBaby");
        // Opens the baby-state chooser with mode 1.
        SelectBabyStateActivity.start(this, 1);
    }

    /**
     * 删除宝贝
     *
     * @param view
     */
    @OnClick(R.id.tv_delete)
    public void deleteBaby(View view) {
        // A user's last baby cannot be deleted; this depends on baby_count being passed correctly.
        if (babyCount == 1) {
            ToastUtils.showErrorShortMessage("您只有一个宝宝哦，无法删除");
            BuryDataManager.getInstance().eventUb(getPageName(), "DeleteFailed");
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickDelete");
        deleteDialog = new DeleteDialog(this,
                "删除宝宝后，该宝宝的记录都会消失，确定要删除吗？", "确定",
                view1 -> {
                    deleteDialog.dismiss();
                    BuryDataManager.getInstance().eventUb(getPageName(), "ConfirmDelete");
                    // The dim dialog covers the screen while the delete request runs, and the
                    // request is registered through addRequest.
                    mDialogHelper.showDimDialog(BabyInfoActivity.this, "正在删除");
                    addRequest(presenter.deleteBaby(baby._id));
                });
        // Drops the reference on any dismissal, including the dismiss() in the confirm handler.
        deleteDialog.setOnDismissListener(dialog -> deleteDialog = null);
        deleteDialog.show();
    }

    /**
     * 删除宝贝请求成功
     */
    @Override
    public void deleteBabySuccess() {
        // Notifies subscribers with types 2 and 5 before closing.
        EventBus.getDefault().post(new MessageEvent(2));
        EventBus.getDefault().post(new MessageEvent(5));

        ToastUtils.showShortMessage("宝宝删除成功");

        finish();
    }

    /**
     * 修改宝贝信息成功
     */
    @Override
    public void modifyBabyInfoSuccess() {
        ToastUtils.showShortMessage("修改成功");
        // 如果有修改出生日期或昵称
        if (modifiedFields.has("birthday")
                || modifiedFields.has("nickName")) {
            EventBus.getDefault().post(new MessageEvent(5));
        }
        // Clearing the edits means nothing counts as unsaved while the activity finishes.
        modifiedFields = null;
        finish();
    }

    @Override
    public void modifyAvatarSuccess() {
        // NOT USE
    }

    /**
     * 修改宝贝昵称
     *
     * @param view
     */
    @OnClick(R.id.scl_baby_nickname)
    public void modifyBabyNickName(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickName");
        // Because dismissal nulls the field, this check only reuses a dialog that is still
        // showing.
        if (nicknameDialog == null) {
            nicknameDialog = new InputDialog(this, "请输入宝宝的名字",
                    tvBabyNickName.getText().toString().trim(),
                    nickname -> saveNickName(nickname),
                    view1 -> nicknameDialog.dismiss());
        }
        // Set on every open so that any dismissal, whether by save or cancel, resets the field.
        nicknameDialog.setOnDismissListener(dialog -> nicknameDialog = null);
        nicknameDialog.show();
    }

    /**
     * 修改宝贝生日
     *
     * @param view
     */
    @OnClick(R.id.scl_baby_birthday)
    public void modifyBirthday(View view) {
        // The analytics event depends on whether the date being picked is a due date or a
        // birthday.
        if (baby != null && baby.willBorn == 1) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ChooseDueDate");
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), "ChooseBirthday");
        }

        showBirthdayPicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 matches the request code passed to CameraUtil.takeCamera; photoPath holds the
        // file written by the camera.
        if (requestCode == 1) {
            // 打开系统相机
            if (resultCode == RESULT_OK) {
                // 进入修剪界面
                Intent intent = new Intent(this, AvatarCropActivity.class);
                intent.putExtra("avatar_path", photoPath);
                intent.putExtra("baby_id", baby._id);
                startActivity(intent);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 保存昵称，并修改宝贝信息
     */
    private void saveNickName(String nickname) {
        // Only recorded here; the server sees the new name after the user confirms.
        putModifiedField("nickName", nickname);
        tvBabyNickName.setText(nickname);
        nicknameDialog.dismiss();
    }

    @OnClick(R.id.tv_back)
    public void onBackClick(View view) {
        // Same unsaved-changes check as onBackPressed; only the dialog's right button leaves the
        // screen.
        if (modifiedFields != null && modifiedFields.size() > 0) {
            CommonTipDialog tipDialog = new CommonTipDialog();
            tipDialog.setContent("您有暂未保存的宝宝信息，确定要退出吗?");
            tipDialog.setRightListener(() -> {
                BabyInfoActivity.this.finish();
            });
            tipDialog.show(getSupportFragmentManager(), "");
        } else {
            this.finish();
        }
    }

    /**
     * 切换男和女宝
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only transitions to checked do anything; the setChecked(false) calls below re-enter this
        // method with isChecked false and are ignored. Example: female is checked and the user
        // ticks male. "sex" becomes "M", babyGender becomes the male marker, and female is
        // unchecked, which re-enters here without effect.
        int id = buttonView.getId();
        if (id == R.id.check_male) {
            if (isChecked) {
                // The default avatar follows the gender only when the baby has no custom avatar.
                if (baby != null
                        && TextUtils.isEmpty(baby.avatar)
                        && maleBitmap != null) {
                    sdvBabyAvatar.setImageBitmap(maleBitmap);
                }
                putModifiedField("sex", "M");
                if (checkFemale.isChecked()) {
                    BuryDataManager.getInstance().eventUb(getPageName(),
                            "ChooseGender", "Gender", "Male");
                    babyGender = "男";
                    checkFemale.setChecked(false);
                }
            }
        } else if (id == R.id.check_female) {
            if (isChecked) {
                if (baby != null
                        && TextUtils.isEmpty(baby.avatar)
                        && femaleBitmap != null) {
                    sdvBabyAvatar.setImageBitmap(femaleBitmap);
                }
                putModifiedField("sex", "F");
                if (checkMale.isChecked()) {
                    BuryDataManager.getInstance().eventUb(getPageName(),
                            "ChooseGender", "Gender", "Female");
                    babyGender = "女";
                    checkMale.setChecked(false);
                }
            }
        }
    }

    @OnClick(R.id.ll_baby_male)
    public void onMaleSelect(View v) {
        // Tapping the row of the gender already selected does nothing, so no repeat event is
        // logged.
        if (checkMale.isChecked()) {
            return;
        }
        onMaleSelect();
    }

    @OnClick(R.id.ll_baby_female)
    public void onFemaleSelect(View v) {
        if (checkFemale.isChecked()) {
            return;
        }
        onFemaleSelect();
    }

    public final void onMaleSelect() {
        babyGender = "男";
        // Female is unchecked first, so when male is checked, onCheckedChanged finds female
        // already off and skips its own ChooseGender event; the event is then logged exactly once,
        // below.
        checkFemale.setChecked(false);
        checkMale.setChecked(true);
        BuryDataManager.getInstance().eventUb(getPageName(),
                "ChooseGender", "Gender", "Male");
    }

    public final void onFemaleSelect() {
        babyGender = "女";
        // Same ordering as onMaleSelect, so ChooseGender is logged once.
        checkMale.setChecked(false);
        checkFemale.setChecked(true);
        BuryDataManager.getInstance().eventUb(getPageName(),
                "ChooseGender", "Gender", "Female");
    }

    @Override
    public void onBackPressed() {
        // Unsaved edits require confirmation through the tip dialog; otherwise default back
        // handling runs.
        if (modifiedFields != null && modifiedFields.size() > 0) {
            CommonTipDialog tipDialog = new CommonTipDialog();
            tipDialog.setContent("您有暂未保存的宝宝信息，确定要退出吗?");
            tipDialog.setRightListener(() -> {
                BabyInfoActivity.this.finish();
            });
            tipDialog.show(getSupportFragmentManager(), "");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so a destroyed activity does not receive
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Saved on every resume, including a return from the camera, crop or album screens.
        Preferences.saveActivityType(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Type 8 closes this screen; other types are ignored.
        if (messageEvent.type == 8) {
            // 关闭当前界面
            finish();
        }
    }

    /**
     * 编辑头像
     *
     * @param view
     */
    @OnClick(R.id.sdv_baby_avatar)
    public void setAvatar(View view) {
        // Avatar upload needs the baby's _id, so without a baby the menu is not shown.
        if (baby == null) {
            ToastUtils.showErrorShortMessage("宝贝信息不存在");
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickProfile");
        avatarSheet = new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照",
                        ActionSheetDialog.SheetItemColor.GRAY,
                        this::onTakePhotoItem)
                .addSheetItem("从相册选择",
                        ActionSheetDialog.SheetItemColor.GRAY,
                        this::onAlbumItem)
                .render();

        avatarSheet.getSheetItem(0);

        avatarSheet.getSheetItem(1);
        avatarSheet.show();
    }

    /**
     * The item index is not used; each item has its own handler.
     */
    private void onTakePhotoItem(int which) {

        // 关闭菜单并延时申请相机权限
        dismissSheetAndRequestCamera();
    }

    public final void dismissSheetAndRequestCamera() {
        avatarSheet.dismiss();
        // Below API 33 the permission request waits 500 ms after the sheet is dismissed; on 33 and
        // above it runs at once. Posting on the avatar view keeps it on the main thread.
        long delay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? 0L : 500L;
        sdvBabyAvatar.postDelayed(this::requestCameraPermission, delay);
    }

    private void onAlbumItem(int which) {
        // The album path waits for the same delay before asking for permission.
        requestMediaPermissionDelayed();
    }

    public final void requestMediaPermissionDelayed() {
        long delay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? 0L : 500L;
        sdvBabyAvatar.postDelayed(this::requestMediaPermission, delay);
    }

    private void requestCameraPermission() {
        // 申请权限
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .interceptor(new PermissionInterceptor(PermTypeDialogEnum.Camera_Perm))
                .request((permissions, allGranted) -> {
                    // The camera opens only if every requested permission was granted; a denial
                    // just returns.
                    if (allGranted) {
                        takeCameraPhoto();
                    }
                });
    }

    /**
     * 拍照
     */
    private void takeCameraPhoto() {
        File imageFile = null;
        try {
            // photoPath is set only when the file is created; onActivityResult later hands that
            // path to the crop screen.
            imageFile = FileUtils.createImageFile(BabyInfoActivity.this);
            if (imageFile != null) {
                photoPath = imageFile.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showErrorShortMessage("无法创建图片文件，拍照功能暂无法使用");
        }
        CameraUtil.takeCamera(BabyInfoActivity.this, imageFile, 1);
    }

    private void requestMediaPermission() {
        // Asks for READ_MEDIA_IMAGES; once it is granted the album opens for this baby's _id.
        XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .interceptor(new PermissionInterceptor(PermTypeDialogEnum.File_Perm))
                .request((permissions, allGranted) -> {
                    if (allGranted) {
                        // 打开相册
                        Intent intent = new Intent(BabyInfoActivity.this, AlbumActivity.class);
                        intent.putExtra("baby_id", baby._id);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Expects the new avatar URL from the avatar flow.
        String avatarUrl = intent.getStringExtra("avatar_url");
        int size = ScreenUtils.dp2px(85);
        // Storing the URL on baby makes later gender switches and loadAvatar calls keep it instead
        // of a default image.
        baby.avatar = avatarUrl;
        FrescoUtils.setImageUrl(sdvBabyAvatar, avatarUrl, size, size);
    }

    /**
     * 加载头像
     *
     * @param avatar
     */
    public final void loadAvatar(String avatar) {
        // Requires baby to be non-null. A non-empty avatar is loaded from its URL at 85dp square.
        // An empty avatar shows the due-date default for willBorn == 1; otherwise it shows the
        // male or female bitmap matching sex if loaded, else bornBitmap.
        int size = ScreenUtils.dp2px(85);
        if (TextUtils.isEmpty(avatar)) {
            // 待产中, 加载默认待产头像
            if (baby.willBorn == 1) {
                FrescoUtils.setImageUrl(sdvBabyAvatar,
                        R.drawable.icon_default_baby_coming_soon_avatar, size, size);
            } else {
                // 已出生，
                if (TextUtils.equals("M", baby.sex)
                        && maleBitmap != null) {
                    sdvBabyAvatar.setImageBitmap(maleBitmap);
                    return;
                }
                if (TextUtils.equals("F", baby.sex)
                        && femaleBitmap != null) {
                    sdvBabyAvatar.setImageBitmap(femaleBitmap);
                    return;
                }
                sdvBabyAvatar.setImageBitmap(bornBitmap);
            }
        } else {
            FrescoUtils.setImageUrl(sdvBabyAvatar, avatar, size, size);
        }
    }

    /**
     * 根据性别选中对应选项
     *
     * @param sex
     */
    public final void selectGender(String sex) {
        // Reads baby.sex; any value other than "M" or "F" leaves both boxes unchecked and
        // babyGender at its placeholder.
        if (TextUtils.equals("M", baby.sex)) {
            babyGender = "男";
            checkMale.setChecked(true);
        } else if (TextUtils.equals("F", baby.sex)) {
            babyGender = "女";
            checkFemale.setChecked(true);
        }
    }

    public final void putModifiedField(String prop, String value) {
        // Created lazily, so null and empty both mean "no edits" in the confirm and back checks.
        if (modifiedFields == null) {
            modifiedFields = new JsonObject();
        }
        // addProperty replaces an existing key, so only the latest value is kept; picking "M" and
        // then "F" sends sex "F".
        modifiedFields.addProperty(prop, value);
    }

    @Override
    public String getPageName() {
        // Expected babies report a separate page name for every analytics event on this screen.
        if (baby != null && baby.willBorn == 1) {
            return "MeBabyInfoPregnancy";
        }
        return "MeBabyInfo";
    }

    @Override
    public void showError(String message, int code) {
        // Delegates error display to BaseActivity unchanged.
        super.showError(message, code);
    }

    /**
     * 展示日期选择弹框
     */
    public final void showBirthdayPicker() {

        // For a due date the range starts today with no end; for a birthday it ends today with no
        // start. So due dates cannot be past and birthdays cannot be future.
        if (birthdayPicker == null) {

            birthdayPicker = new TimePickerBuilder(this, (date, v) -> {
                onBirthdaySelected(date, v);
            })
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText(baby != null && baby.willBorn == 1 ? "选择预产期" : "")
                    .setTitleSize(16)
                    .setTitleColor(Util.parseResourceColor(R.color.grey_9))
                    .setTitleBgColor(0xfff9f9f9)
                    .setSubCalSize(17)
                    .setRangDate(baby != null && baby.willBorn == 1 ? Calendar.getInstance() : null,
                            baby != null && baby.willBorn == 1 ? null : Calendar.getInstance())
                    .setSubmitColor(Color.parseColor("#FB8E33"))
                    .setCancelColor(Color.parseColor("#FB8E33"))
                    .build();
        }

        // 初始化生日
        Date date = null;
        try {
            // Opens on the stored date, for example "2023-05-07" opens on 7 May 2023. Without a
            // baby or birthday it opens on today, and if parsing fails date stays null, so the
            // calendar below keeps today.
            date = baby == null || baby.birthday == null ?
                    new Date() :
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            .parse(baby.birthday);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        birthdayPicker.setDate(calendar);

        birthdayPicker.show();
    }

    /**
     * 选择了日期
     *
     * @param date
     * @param v
     */
    private void onBirthdaySelected(Date date, View v) {
        // Formatted in the same pattern the picker parses, recorded as an edit and shown at once,
        // but only sent on confirm.
        String birthday = dateFormat.format(date);
        putModifiedField("birthday", birthday);
        tvBabyBirthday.setText(birthday);
    }
}
