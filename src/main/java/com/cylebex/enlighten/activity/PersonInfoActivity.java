/*
 * Shows a person's profile from the serialized "person" extra and lets the user edit the nickname,
 * family relation and avatar, and copy the id shown in tvCylebexId. Each edit goes through the
 * injected presenter. The editor stores the chosen value in newNickName or newFamilyRelation and
 * sends modifyPersonInfo, and the presenter's success callback copies those stored values into the
 * labels. The camera path runs checkCameraPermission, then launchCamera, then createImageFile, and
 * onActivityResult passes photoPath on to AvatarCropActivity. onNewIntent loads any "avatar_url"
 * extra at the same 60 dp size that onCreate uses.
 */
package com.cylebex.enlighten.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import butterknife.OnLongClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.PersonInfo;
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.TipHelper;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.InputDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoActivity extends BaseActivity implements PersonContract.View {
    @Inject
    PersonPresenter presenter;

    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_family)
    TextView tvFamily;
    @BindView(R.id.tv_cylebex_id)
    TextView tvCylebexId;

    private InputDialog nickNameDialog;
    private OptionsPickerView familyPicker;
    /**
     * Seven fixed relation labels, filled at the end of onCreate. The picker's first-level index
     * is used directly as a position in this list.
     */
    private List<String> familyRelations = new ArrayList<>();
    /**
     * These hold the last values sent to the presenter. modifyPersonInfoSuccess copies each
     * non-empty one into its label, and neither is reset afterwards, so each later success applies
     * both again.
     */
    private String newNickName;
    private String newFamilyRelation;
    /**
     * Absolute path of the file made by createImageFile, which onActivityResult reads when the
     * camera returns. It stays null until a capture has been started.
     */
    private String photoPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        // Views must be bound before the intent data below is written into them.
        ButterKnife.bind(this);
        // Injection has to come before attachView, because presenter stays null until the
        // component fills it in.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        // Pixel size of a 60 dp square, used both in the URL query and as the decode size. If
        // dp2px returns 180, the source becomes avatar + "?imageView2/0/w/180/h/180/interlace/1"
        // and decoding is resized to 180 by 180.
        int size = ScreenUtils.dp2px(60);
        PersonInfo info = (PersonInfo) getIntent().getSerializableExtra("person");
        // Without the extra, every label keeps its layout text and no avatar request is made.
        if (null != info) {
            String avatar = info.avatar;
            if (!TextUtils.isEmpty(avatar)) {
                ImageRequest imageRequest =
                        ImageRequestBuilder.newBuilderWithSource(Uri.parse(avatar + "?imageView2/0/w/" + size +
                                "/h/" + size + "/interlace/1"))
                                .setResizeOptions(new ResizeOptions(size, size))
                                .build();
                // Passing the old controller lets Fresco reuse the view's existing controller
                // instead of allocating a new one.
                DraweeController controller =
                        Fresco.newDraweeControllerBuilder()
                                .setOldController(sdvAvatar.getController())
                                .setImageRequest(imageRequest).build();
                sdvAvatar.setController(controller);
            }
            // An empty nickname falls back to the plain name.
            if (!TextUtils.isEmpty(info.nickName)) {
                tvName.setText(info.nickName);
            } else {
                tvName.setText(info.name);
            }
            tvFamily.setText(info.familyRelation);
            tvCylebexId.setText(info._id);
        }
        familyRelations.add("爸爸");
        familyRelations.add("妈妈");
        familyRelations.add("爷爷");
        familyRelations.add("奶奶");
        familyRelations.add("外公");
        familyRelations.add("外婆");
        familyRelations.add("其他");
    }

    @Override
    protected String getPageName() {
        return "PersonInfo";
    }

    @Override
    protected void onResume() {
        super.onResume();
        Preferences.saveActivityType(1);
    }

    @OnClick(R.id.ll_nick_name)
    public void modifyNickName(View view) {
        pageClick("click_edit_nickname");
        // A dialog is built once per showing, and its prefill is read from tvName at build time.
        // The dismiss listener below clears the field, so the next tap rebuilds the dialog with
        // the current name.
        if (nickNameDialog == null) {
            nickNameDialog = new InputDialog(this,
                    "请输入昵称", tvName.getText().toString().trim(),
                    msg -> {
                        newNickName = msg;
                        // The new name is kept for the success callback. The label only changes
                        // once the presenter reports success.
                        addRequest(presenter.modifyPersonInfo("nickName", msg));
                        nickNameDialog.dismiss();
                    },
                    v -> nickNameDialog.dismiss()
            );
        }
        nickNameDialog.setOnDismissListener(dialog -> {
            nickNameDialog = null;
        });
        nickNameDialog.show();
    }

    @OnClick(R.id.ll_family)
    public void chooseFamily(View view) {
        // A fresh picker is built on every tap and stored in familyPicker. The finish and cancel
        // listeners read that field when clicked, so they act on this latest picker.
        familyPicker = new OptionsPickerBuilder(PersonInfoActivity.this,
                (options1, option2, options3, v) -> {

                    // 返回的分别是三个级别的选中位置
                    newFamilyRelation = familyRelations.get(options1);
                    // Only the first level is used. Choosing the third row gives options1 = 2, so
                    // familyRelations.get(2) is sent as the familyRelation value.
                    addRequest(presenter.modifyPersonInfo("familyRelation", newFamilyRelation));
                })
                .setContentTextSize(17)
                .setLineSpacingMultiplier(2.4f)
                .setLayoutRes(R.layout.pickerview_custom_options, customView -> {
                    TextView tvSubmit = (TextView) customView.findViewById(R.id.tv_finish);
                    TextView tvCancel = (TextView) customView.findViewById(R.id.tv_cancel);
                    tvSubmit.setOnClickListener(v -> {
                        // returnData passes the current wheel position to the select listener
                        // above, which sends the request. Cancel only dismisses, so nothing is
                        // sent.
                        familyPicker.returnData();
                        familyPicker.dismiss();
                    });
                    tvCancel.setOnClickListener(v -> familyPicker.dismiss());
                }).build();
        familyPicker.setPicker(familyRelations);
        familyPicker.show();
    }

    @OnClick(R.id.ll_avatar)
    public void setAvatar(View view) {
        pageClick("click_edit_person_avatar");
        // The camera item goes through the permission check, while the album item opens
        // AlbumActivity with no check.
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY,
                        v -> checkCameraPermission())
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY,
                        v -> startActivity(new Intent(PersonInfoActivity.this, AlbumActivity.class)))
                .show();
    }

    private void checkCameraPermission() {
        // This only reports a missing CAMERA grant and makes no runtime request, so the user must
        // grant it in system settings.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager
                .PERMISSION_GRANTED) {
            ToastUtils.showErrorShortMessage("相机权限未授予，拍照功能暂无法使用，请到系统应用设置中管理相关权限");
        } else {
            launchCamera();
        }
    }

    private void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles image capture the tap does nothing; if the file cannot be created an error is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ToastUtils.showErrorShortMessage("无法创建图片文件，拍照功能暂无法使用");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(photoFile)
                        : FileProvider.getUriForFile(this, "com.cylebex.enlighten.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // onActivityResult matches request code 1 to start cropping.
                startActivityForResult(takePictureIntent, 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture or any other request code does nothing. photoPath still names the
        // file that was made before the camera started.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent intent = new Intent(PersonInfoActivity.this, AvatarCropActivity.class);
            intent.putExtra("avatar_path", photoPath);
            startActivity(intent);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // This is the app-specific external pictures directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile puts a random number between prefix and suffix, giving
        // JPEG_<yyyyMMdd_HHmmss>_<digits>.jpg, so two shots in the same second still get distinct
        // files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path so the crop screen can open the photo
        photoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a non-empty "avatar_url" extra changes the avatar. Otherwise the current image
        // stays.
        String url = intent.getStringExtra("avatar_url");
        int size = ScreenUtils.dp2px(60);
        if (!TextUtils.isEmpty(url)) {
            ImageRequest imageRequest =
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(url + "?imageView2/0/w/" + size +
                            "/h/" + size + "/interlace/1"))
                            .setResizeOptions(new ResizeOptions(size, size))
                            .build();
            DraweeController controller =
                    Fresco.newDraweeControllerBuilder()
                            .setOldController(sdvAvatar.getController())
                            .setImageRequest(imageRequest).build();
            sdvAvatar.setController(controller);
        }
    }

    @Override
    public void getPersonInfoSuccess(PersonInfo info) {

    }

    @Override
    public void modifyPersonInfoSuccess() {
        // The event is posted to the default bus before the labels change, so subscribers learn of
        // the edit.
        EventBus.getDefault().post(new MessageEvent(2));
        ToastUtils.showShortMessage("修改成功");
        if (!TextUtils.isEmpty(newNickName)) {
            tvName.setText(newNickName);
        }
        if (!TextUtils.isEmpty(newFamilyRelation)) {
            tvFamily.setText(newFamilyRelation);
        }
    }

    @Override
    public void createBabySuccess() {

    }

    @OnLongClick(R.id.ll_cylebex_id)
    public boolean onLongClick() {
        // getSystemService can return null, so the copy is guarded and an error toast is shown
        // instead.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (null != cmb) {
            cmb.setText(tvCylebexId.getText().toString().trim());
            ToastUtils.showShortMessage("已复制到剪贴板");
            TipHelper.vibrate(this, 50);
        } else {
            ToastUtils.showErrorShortMessage("系统服务出错，无法复制");
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
