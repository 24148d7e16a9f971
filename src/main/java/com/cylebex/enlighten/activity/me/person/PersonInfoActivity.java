/*
 * Shows one person's avatar, display name, family relation and ID, and lets the user change them.
 * Avatar changes open a two-item action sheet, ask for the camera or media-images permission, then
 * open the camera or AlbumActivity; a camera result is handed to AvatarCropActivity. The avatar
 * comes back through onNewIntent. Nickname and relation edits go through
 * PersonPresenter.modifyPersonInfo, and the pending fields keep the chosen value until
 * modifyPersonInfoSuccess shows it. A long press copies the ID to the clipboard.
 */
package com.cylebex.enlighten.activity.me.person;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.facebook.drawee.view.SimpleDraweeView;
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
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.util.CameraUtil;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.TipHelper;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.InputDialog;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息页面
 */
public class PersonInfoActivity extends BaseActivity implements PersonContract.View {

    /**
     * Filled by the injection in onCreate, so it is null before that call runs.
     */
    @Inject public PersonPresenter personPresenter;

    @BindView(R.id.sdv_avatar) SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_family) TextView tvFamily;
    @BindView(R.id.tv_cylebex_id) TextView tvCylebexId;

    public ActionSheetDialog avatarDialog;
    public InputDialog nickNameDialog;
    public OptionsPickerView familyPicker;
    /**
     * Filled in onCreate. The picker reports a position, which indexes straight into this list, so
     * the order of entries decides which relation is saved.
     */
    public List<String> familyOptions = new ArrayList<>();
    /**
     * Set just before the camera opens and read back in onActivityResult, so it bridges the two
     * steps across the external camera screen.
     */
    public String photoPath;
    public View photoAlbumView;
    /**
     * These two values are held until the server confirms the change, and only then written to the
     * views.
     */
    public String pendingNickName;
    public String pendingFamilyRelation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        // Views are bound and the presenter injected before attachView. Reversing the order would
        // call attachView on a null presenter.
        ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        personPresenter.attachView(this);
        int size = ScreenUtils.dp2px(60);
        // When the "person" extra is missing, every view keeps its layout default and only the
        // relation list is built.
        PersonInfo personInfo = (PersonInfo) getIntent().getSerializableExtra("person");
        if (personInfo != null) {
            String avatar = personInfo.avatar;
            FrescoUtils.setImageUrl(sdvAvatar, avatar, size, size);
            // A non-empty nickname wins; otherwise the plain name is shown, even if that is empty
            // too.
            if (!TextUtils.isEmpty(personInfo.nickName)) {
                tvName.setText(personInfo.nickName);
            } else {
                tvName.setText(personInfo.name);
            }
            tvFamily.setText(personInfo.familyRelation);
            tvCylebexId.setText(personInfo._id);
        }
        // Seven fixed entries, so picker positions 0 to 6 are valid; for example, position 6 saves
        // "其他".
        familyOptions.add("爸爸");
        familyOptions.add("妈妈");
        familyOptions.add("爷爷");
        familyOptions.add("奶奶");
        familyOptions.add("外公");
        familyOptions.add("外婆");
        familyOptions.add("其他");
    }

    @OnClick(R.id.ll_avatar)
    public void setAvatar(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickProfile");
        // Sheet item 0 starts the camera flow and item 1 the album flow; each callback gets the
        // item position, which it ignores.
        avatarDialog = new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY,
                        this::onPhotoSheetItemSelected)
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY,
                        this::onAlbumSheetItemSelected)
                .render();
        avatarDialog.getSheetItem(0);
        // The album view is kept so requestAlbumPermissionDelayed can stop early when the sheet
        // did not produce it.
        photoAlbumView = avatarDialog.getSheetItem(1);
        avatarDialog.show();
    }

    public final void requestCameraPermissionDelayed() {
        avatarDialog.dismiss();
        // Below API 33 the permission request runs 500 ms after the sheet is dismissed; from API
        // 33 it runs with no delay. Posting on sdvAvatar runs it on the UI thread.
        long delay = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? 500L : 0;
        sdvAvatar.postDelayed(this::requestCameraPermission, delay);
    }

    private void onPhotoSheetItemSelected(int position) {
        avatarDialog.dismiss();
        requestCameraPermissionDelayed();
    }

    public final void requestAlbumPermissionDelayed() {
        // Returns before any dismiss or request when the album item view was never obtained.
        if (photoAlbumView == null) {
            System.out.println("__ photoAlbumView null return ");
            return;
        }
        avatarDialog.dismiss();
        long delay = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? 500L : 0;
        sdvAvatar.postDelayed(this::requestAlbumPermission, delay);
    }
    private void onAlbumSheetItemSelected(int position) {
        requestAlbumPermissionDelayed();
    }

    @OnClick(R.id.ll_family)
    public void chooseFamily(View view) {
        // options1 is the chosen row. The value is remembered for the success callback and sent as
        // the "familyRelation" field.
        familyPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            String familyValue = familyOptions.get(options1);
            this.pendingFamilyRelation = familyValue;
            BuryDataManager.getInstance().eventUb(getPageName(), "ChooseRelationship", "Relationship", familyValue);
            addRequest(personPresenter.modifyPersonInfo("familyRelation", familyValue));
        })
                .setContentTextSize(17)
                .setLineSpacingMultiplier(2.4f)
                .setLayoutRes(R.layout.pickerview_custom_options, layoutView -> {
                    TextView tvFinish = layoutView.findViewById(R.id.tv_finish);
                    TextView tvCancel = layoutView.findViewById(R.id.tv_cancel);
                    tvFinish.setOnClickListener(v -> {
                        // returnData passes the wheel's current selection to the select listener
                        // given to the builder, which sends the request; dismiss only closes the
                        // picker.
                        familyPicker.returnData();
                        familyPicker.dismiss();
                    });
                    tvCancel.setOnClickListener(v -> familyPicker.dismiss());
                })
                .build();
        // A new picker is built on every tap and bound to the same options list.
        familyPicker.setPicker(familyOptions);
        familyPicker.show();
    }

    @OnClick(R.id.ll_nick_name)
    public void modifyNickName(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickNick");
        // The input dialog is prefilled with the name shown now, trimmed. Because the dismiss
        // listener clears the field, each tap normally builds a fresh dialog with the latest name.
        if (nickNameDialog == null) {
            nickNameDialog = new InputDialog(this, "请输入昵称", tvName.getText().toString().trim(), input -> saveNickName(input), v -> nickNameDialog.dismiss());
        }
        nickNameDialog.setOnDismissListener(dialog -> nickNameDialog = null);
        nickNameDialog.show();
    }

    /**
     * The input is stored before the request so the success callback can show it. The dialog is
     * closed without waiting for the result.
     */
    private void saveNickName(String input) {
        pendingNickName = input;
        addRequest(personPresenter.modifyPersonInfo("nickName", input));
        nickNameDialog.dismiss();
    }

    /**
     * 长按ID文字，复制到剪贴板
     */
    @OnLongClick(R.id.ll_cylebex_id)
    public boolean onLongClick() {
        // getSystemService can return null, so a failure toast replaces the copy.
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb == null) {
            ToastUtils.showErrorShortMessage("系统服务出错，无法复制");

        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), "LongPressID");
            cmb.setPrimaryClip(ClipData.newPlainText(null, tvCylebexId.getText().toString().trim()));
            ToastUtils.showShortMessage("已复制到剪贴板");
            TipHelper.vibrate(this, 50);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void modifyPersonInfoSuccess() {
        // Both pending values are reapplied on every success. After a nickname change followed by
        // a relation change, the earlier nickname is written again along with the new relation.
        EventBus.getDefault().post(new MessageEvent(2));
        ToastUtils.showShortMessage("修改成功");
        if (!TextUtils.isEmpty(pendingNickName)) {
            tvName.setText(pendingNickName);
        }
        if (!TextUtils.isEmpty(pendingFamilyRelation)) {
            tvFamily.setText(pendingFamilyRelation);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The cropped avatar URL comes back in a new intent and is loaded at the same 60 dp square
        // size used in onCreate.
        String avatar = intent.getStringExtra("avatar_url");
        int size = ScreenUtils.dp2px(60);
        FrescoUtils.setImageUrl(sdvAvatar, avatar, size, size);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        Preferences.saveActivityType(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Open dialogs are closed and released so they do not outlive the activity window.
        if (nickNameDialog != null) {
            nickNameDialog.dismiss();
            nickNameDialog = null;
        }
        if (avatarDialog != null) {
            avatarDialog.dismiss();
            avatarDialog = null;
        }
        // The picker is only dismissed while it is showing, and the field is kept.
        if (familyPicker != null && familyPicker.isShowing()) {
            familyPicker.dismiss();
        }
    }

    @Override
    public void createBabySuccess() {

    }

    @Override
    public void getPersonInfoSuccess(PersonInfo personInfo) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 with RESULT_OK is handled, which is the code passed to
        // CameraUtil.takeCamera below. The saved photoPath goes to AvatarCropActivity.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, AvatarCropActivity.class);
            intent.putExtra("avatar_path", photoPath);
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    private void requestAlbumPermission() {
        // READ_MEDIA_IMAGES is requested by its string name; the interceptor gets the file
        // permission dialog type.
        XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .interceptor(new PermissionInterceptor(PermTypeDialogEnum.File_Perm))
                .request((permissions, all) -> onAlbumPermissionResult(permissions, all));
    }

    private void requestCameraPermission() {
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .interceptor(new PermissionInterceptor(PermTypeDialogEnum.Camera_Perm))
                .request((permissions, all) -> onCameraPermissionResult(permissions, all));
    }

    private void onAlbumPermissionResult(List<String> permissions, boolean all) {
        // all is true only when every requested permission was granted; otherwise the flow stops
        // after a console message.
        if (all) {
            Intent intent = new Intent(this, AlbumActivity.class);
            startActivity(intent);
        } else {
            System.out.println("___not all granted");
        }
    }

    private void onCameraPermissionResult(List<String> permissions, boolean all) {
        if (all) {
            // photoPath is updated only when a file was created. If creation throws, the trace is
            // printed and photoFile stays null.
            File photoFile = null;
            try {
                photoFile = FileUtils.createImageFile(this);
                if (photoFile != null) {
                    photoPath = photoFile.getAbsolutePath();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Request code 1 ties this launch to the check in onActivityResult.
            CameraUtil.takeCamera(this, photoFile, 1);
        } else {
            System.out.println("___not all granted");
        }
    }


    @Override
    public String getPageName() {
        // This name is passed with every event recorded on this screen.
        return "UserInfo";
    }
}
