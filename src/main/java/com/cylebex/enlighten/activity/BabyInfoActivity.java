/*
 * Shows the profile of one baby passed in the launching intent, and lets the user change its
 * avatar, nickname, sex and birthday or delete it. Each edit goes through the injected presenter
 * as a request registered with addRequest. The presenter answers through modifyAvatarSuccess,
 * deleteBabySuccess or showError, and the success callback applies the pending values and change
 * flags that were stored before the request. A camera capture is written to a temp file whose path
 * survives recreation through the saved state, then handed to AvatarCropActivity; onNewIntent
 * reloads the avatar from an avatar_url extra. EventBus stays registered from onCreate to
 * onDestroy, so event type 8 closes the screen.
 */
package com.cylebex.enlighten.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.login.CreateBabyActivity;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.PersonInfo;
import com.cylebex.enlighten.mvp.contract.BabyContract;
import com.cylebex.enlighten.mvp.presenter.BabyPresenter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.DeleteDialog;
import com.cylebex.enlighten.view.InputDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyInfoActivity extends BaseActivity implements BabyContract.View {


    @Inject
    BabyPresenter presenter;

    @BindView(R.id.sdv_baby_avatar)
    SimpleDraweeView sdvBabyAvatar;
    @BindView(R.id.tv_baby_name)
    TextView tvBabyName;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_baby_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_baby_sex)
    TextView tvSex;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private InputDialog nickNameDialog;
    private DeleteDialog deleteDialog;
    /**
     * Null when the intent carries no "baby" extra. In that case the avatar, nickname, sex and
     * birthday handlers show an error toast and return, and onCreate leaves tvDelete's visibility
     * untouched.
     */
    private PersonInfo.BabyInfo baby;
    /**
     * Defaults to 0 when the extra is missing. deleteBaby blocks deletion only when the count is
     * exactly 1.
     */
    private int babyCount;

    /**
     * Absolute path of the latest camera temp file. createImageFile sets it before the camera
     * starts, and onActivityResult reads it afterwards. It is saved in onSaveInstanceState because
     * the activity may be recreated while the camera app is in front.
     */
    private String imagePath;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private OptionsPickerView sexPicker;
    /**
     * The list order defines the picker indexes: index 0 is sent as "M" and any other index as
     * "F".
     */
    private List<String> sexOptions = new ArrayList<>(2);

    /**
     * Only birthday and nickname edits set these flags. modifyAvatarSuccess posts event 5 only
     * when one of them is set and then clears both, so sex edits never post it.
     */
    private boolean birthdayChanged = false;
    private boolean nickNameChanged = false;

    /**
     * These are not cleared after a success, so every later success re-applies any non-empty
     * pending value to the labels.
     */
    private String newNickName;
    private String newBirthday;
    private String newSex;


    @Override
    protected String getPageName() {
        return "BabyInfo";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first so that a camera result delivered to a recreated activity still finds its
        // file path.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("image_path");
        }
        setContentView(R.layout.activity_baby_info);
        ButterKnife.bind(this);
        // Added once per activity instance. Adding them again would shift no indexes but would
        // duplicate picker rows.
        sexOptions.add("男");
        sexOptions.add("女");
        // Injection must come before attachView, because the presenter field is null until the
        // component fills it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        baby = (PersonInfo.BabyInfo) intent.getSerializableExtra("baby");
        babyCount = intent.getIntExtra("baby_count", 0);
        if (baby != null) {
            String avatarUrl = baby.avatar;
            if (!TextUtils.isEmpty(avatarUrl)) {
                // The same pixel size feeds both the URL query and the ResizeOptions, which makes
                // the request square. If dp2px returns 255, the URL gets
                // "?imageView2/0/w/255/h/255/interlace/1" appended.
                int avatarWidth = ScreenUtils.dp2px(85);
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(avatarUrl +
                        "?imageView2/0/w/" + avatarWidth + "/h/" + avatarWidth + "/interlace/1"))
                        .setResizeOptions(new ResizeOptions(avatarWidth, avatarWidth))
                        .build();
                // Passing the old controller lets Fresco reuse the existing one rather than build
                // a new one from scratch.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(sdvBabyAvatar.getController())
                        .setImageRequest(request)
                        .build();
                sdvBabyAvatar.setController(controller);
            }
            // The header shows the nickname and falls back to the formal name when the nickname is
            // null or empty.
            if (TextUtils.isEmpty(baby.nickName)) {
                tvBabyName.setText(baby.name);
            } else {
                tvBabyName.setText(baby.nickName);
            }
            tvNickName.setText(baby.nickName);
            tvBirthday.setText(baby.birthday);
            // The stored codes M and F are mapped to the two display options; any other value is
            // shown as it is.
            if ("M".equals(baby.sex)) {
                tvSex.setText("男");
            } else if ("F".equals(baby.sex)) {
                tvSex.setText("女");
            } else {
                tvSex.setText(baby.sex);
            }
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Preferences.saveActivityType(2);
    }

    @OnClick(R.id.tv_delete)
    public void deleteBaby(View v) {
        // Only an exact count of 1 is refused, so a missing extra (0) still reaches the confirm
        // dialog.
        if (babyCount == 1) {
            ToastUtils.showErrorShortMessage("您只有一个宝宝哦，无法删除");
            return;
        }
        // The confirm handler dismisses the dialog, shows a dim progress dialog, then sends the
        // delete request; deleteBabySuccess finishes the screen.
        deleteDialog = new DeleteDialog(BabyInfoActivity.this,
                "删除宝宝后，该宝宝的记录都会消失，确定要删除吗？", "确定", view -> {
            deleteDialog.dismiss();
            mDialogHelper.showDimDialog(this, "正在删除");
            addRequest(presenter.deleteBaby(baby._id));
        });
        // Clearing the field on dismiss means each tap builds a fresh dialog.
        deleteDialog.setOnDismissListener(dialog -> deleteDialog = null);
        deleteDialog.show();
    }

    @OnClick(R.id.sdv_baby_avatar)
    public void setAvatar(View view) {
        if (baby == null) {
            ToastUtils.showErrorShortMessage("宝贝信息不存在");
            return;
        }
        pageClick("click_edit_baby_avatar");
        // "Take photo" goes through the permission check. "Choose from album" opens AlbumActivity
        // with the baby id.
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY,
                        v -> checkCameraAndCapture())
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY,
                        v -> {
                            Intent intent = new Intent(BabyInfoActivity.this, AlbumActivity.class);
                            intent.putExtra("baby_id", baby._id);
                            startActivity(intent);
                        }).show();
    }

    @OnClick(R.id.ll_baby_nickname)
    public void modifyBabyNickName(View view) {
        if (baby == null) {
            ToastUtils.showErrorShortMessage("宝贝信息不存在");
            return;
        }
        pageClick("click_edit_baby_nickname");
        // The dismiss listener below resets the field to null, so the dialog is rebuilt on each
        // open, seeded with the current nickname label.
        if (nickNameDialog == null) {
            nickNameDialog = new InputDialog(BabyInfoActivity.this,
                    "请输入宝宝的名字", tvNickName.getText().toString().trim(), nickName -> {
                newNickName = nickName;
                nickNameChanged = true;
                // newNickName and the flag are set before the request, so modifyAvatarSuccess can
                // apply them. showError resets both.
                addRequest(presenter.modifyAvatar(baby._id, "nickName", nickName));
                nickNameDialog.dismiss();
            }, v -> nickNameDialog.dismiss());
        }
        nickNameDialog.setOnDismissListener(dialog -> nickNameDialog = null);
        nickNameDialog.show();
    }

    @OnClick(R.id.ll_baby_sex)
    public void modifyBabySex(View view) {
        if (baby == null) {
            ToastUtils.showErrorShortMessage("宝贝信息不存在");
            return;
        }
        // A new picker is built on every tap. The select callback receives the chosen row as
        // options1, and newSex keeps the display text for modifyAvatarSuccess.
        sexPicker = new OptionsPickerBuilder(BabyInfoActivity.this, (options1, option2, options3, v) -> {
            newSex = sexOptions.get(options1);
            String sex = "男".equals(newSex) ? "M" : "F";
            addRequest(presenter.modifyAvatar(baby._id, "sex", sex));
        })
                .setContentTextSize(17)
                .setLineSpacingMultiplier(2.4f)
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    TextView tvFinish = v.findViewById(R.id.tv_finish);
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    tvFinish.setOnClickListener(v1 -> {
                        // The custom layout replaces the picker's own buttons, so returnData is
                        // what fires the select callback above; it has to run before dismiss.
                        sexPicker.returnData();
                        sexPicker.dismiss();
                    });
                    tvCancel.setOnClickListener(v12 -> sexPicker.dismiss());
                })
                .build();
        sexPicker.setPicker(sexOptions);
        sexPicker.show();
    }

    @OnClick(R.id.ll_baby_birthday)
    public void modifyBirthday(View view) {
        if (baby == null) {
            ToastUtils.showErrorShortMessage("宝贝信息不存在");
            return;
        }
        // The chosen date is formatted as year-month-day with hyphens, stored in newBirthday, and
        // flagged for event 5.
        new TimePickerBuilder(BabyInfoActivity.this, (date, v) -> {
            newBirthday = dateFormat.format(date);
            birthdayChanged = true;
            addRequest(presenter.modifyAvatar(baby._id, "birthday", newBirthday));
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("")
                .setTitleBgColor(0xfff9f9f9) // 标题背景颜色
                .setSubCalSize(17)
                .setRangDate(null, Calendar.getInstance())
                .setSubmitColor(Color.parseColor("#FB8E33"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FB8E33"))//取消按钮文字颜色
                .build()
                .show();
    }

    @OnClick(R.id.tv_create_baby)
    public void createBaby(View v) {
        Intent intent = new Intent(this, CreateBabyActivity.class);
        intent.putExtra("create_baby_type", 1);
        startActivity(intent);
    }

    /**
     * Only the current grant is checked. No runtime request is made, so a missing grant always
     * ends at the toast.
     */
    private void checkCameraAndCapture() {
        //检测相机权限
        if (PermissionChecker.checkSelfPermission(BabyInfoActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showErrorShortMessage("相机权限未授予，拍照功能暂无法使用，请到系统应用设置中管理相关权限");
        } else {
            launchCamera();
        }
    }

    private void launchCamera() {
        // If no camera app resolves the intent nothing happens; if the file cannot be created an
        // error is shown.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ToastUtils.showErrorShortMessage("无法创建图片文件，拍照功能暂无法使用");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(photoFile)
                                : FileProvider.getUriForFile(this, "com.cylebex.enlighten.fileprovider", photoFile));
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(intent, 1);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed captures are ignored. On success, imagePath holds the file that
        // createImageFile made for this capture.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent intent = new Intent(BabyInfoActivity.this, AvatarCropActivity.class);
            intent.putExtra("avatar_path", imagePath);
            intent.putExtra("baby_id", baby._id);
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private File createImageFile() throws IOException {
        File image;
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // This is the app-specific external pictures directory. createTempFile throws IOException
        // when the file cannot be made there, and launchCamera turns that into a toast.
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Storing the path is a required side effect: onActivityResult has no other way to find
        // the capture.
        imagePath = image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the avatar_url extra is read here. Any other intent leaves the avatar as it is, and
        // the image is sized the same way as in onCreate.
        String avatarUrl = intent.getStringExtra("avatar_url");
        if (!TextUtils.isEmpty(avatarUrl)) {
            int avatarWidth = ScreenUtils.dp2px(85);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(avatarUrl +
                    "?imageView2/0/w/" + avatarWidth + "/h/" + avatarWidth + "/interlace/1"))
                    .setResizeOptions(new ResizeOptions(avatarWidth, avatarWidth))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(sdvBabyAvatar.getController())
                    .setImageRequest(request)
                    .build();
            sdvBabyAvatar.setController(controller);
        }
    }

    @Override
    public void showError(String errMsg, int requestCode) {
        super.showError(errMsg, requestCode);
        // The flags and the pending nickname are cleared so that a failed edit does not cause
        // event 5 or a stale display after a later successful one.
        birthdayChanged = false;
        nickNameChanged = false;
        newNickName = null;
    }


    @Override
    public void modifyAvatarSuccess() {
        // Event 2 is posted after every successful edit, whichever field changed.
        EventBus.getDefault().post(new MessageEvent(2));
        ToastUtils.showShortMessage("修改成功");
        // Only non-empty pending values are applied. Both the header and the nickname row take the
        // new nickname.
        if (!TextUtils.isEmpty(newNickName)) {
            tvNickName.setText(newNickName);
            tvBabyName.setText(newNickName);
        }
        if (!TextUtils.isEmpty(newSex)) {
            tvSex.setText(newSex);
        }
        if (!TextUtils.isEmpty(newBirthday)) {
            tvBirthday.setText(newBirthday);
        }
        // Clearing the flags here keeps a later sex-only edit from posting event 5 again.
        if (birthdayChanged || nickNameChanged) {
            birthdayChanged = false;
            nickNameChanged = false;
            EventBus.getDefault().post(new MessageEvent(5));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore at the start of onCreate.
        outState.putString("image_path", imagePath);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here mirrors the register call in onCreate, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void deleteBabySuccess() {
        // Both events are posted before finish, so subscribers can refresh while this screen
        // closes.
        EventBus.getDefault().post(new MessageEvent(2));
        EventBus.getDefault().post(new MessageEvent(5));
        ToastUtils.showShortMessage("宝宝删除成功");
        BabyInfoActivity.this.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any other event type is ignored.
        if (messageEvent.type == 8) {
            finish();
        }
    }
}
