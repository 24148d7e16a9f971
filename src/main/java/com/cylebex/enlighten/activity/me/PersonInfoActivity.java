/*
 * Shows the user's profile and edits its avatar, nickname and family relation; the ID can be
 * copied. Initial values come from the "person" PersonInfo extra. Each edit caches its value and
 * calls PersonPresenter.modifyPersonInfo with a field name and a value; modifyPersonInfoSuccess
 * then writes the cached values into the views and posts a MessageEvent. For the avatar, the user
 * takes a photo, checked for camera permission with DynPermissionPresenter and handed to
 * AvatarCropActivity on result 1, or opens AlbumActivity; a new avatar URL comes back through
 * onNewIntent.
 */
package com.cylebex.enlighten.activity.me;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.Nullable;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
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
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.TipHelper;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.cylebex.enlighten.view.InputDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoActivity extends BaseActivity implements DynPermissionContract.View, PersonContract.View {

    @BindView(R.id.tv_family)
    TextView tvFamily;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cylebex_id)
    TextView tvCylebexId;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;

    @Inject
    PersonPresenter personPresenter;
    @Inject
    DynPermissionPresenter dynPermissionPresenter;

    /**
     * Relation labels, filled in onCreate. The picker's selected index maps directly into this
     * list, so the order of the adds matters.
     */
    private List<String> familyOptions = new ArrayList<>();
    private ActionSheetDialog avatarSheet;
    /**
     * Absolute path of the file created for the camera shot, kept until onActivityResult passes it
     * to the crop screen.
     */
    private String avatarPath;
    private InputDialog nickNameDialog;
    private OptionsPickerView familyPicker;
    /**
     * Values waiting for a server reply. They are cached when a request is sent and shown only in
     * modifyPersonInfoSuccess.
     */
    private String nickName;
    private String familyRelation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        personPresenter.attachView(this);
        dynPermissionPresenter.attachView(this);

        // 60dp in pixels, used as the width and height for loading the avatar.
        int avatarSize = ScreenUtils.dp2px(60.0F);
        PersonInfo personInfo = (PersonInfo) getIntent().getSerializableExtra("person");
        // If the extra is missing, the views keep the text from the layout.
        if (personInfo != null) {
            String avatarUrl = personInfo.avatar;
            FrescoUtils.setImageUrl(sdvAvatar, avatarUrl, avatarSize, avatarSize);
            // A nickname takes priority. A null or empty nickname falls back to the real name.
            if (!TextUtils.isEmpty(personInfo.nickName)) {
                tvName.setText(personInfo.nickName);
            } else {
                tvName.setText(personInfo.name);
            }
            tvFamily.setText(personInfo.familyRelation);
            tvCylebexId.setText(personInfo._id);
        }
        // A new activity instance starts with an empty list, so these adds leave exactly seven
        // entries.
        familyOptions.add("爸爸");
        familyOptions.add("妈妈");
        familyOptions.add("爷爷");
        familyOptions.add("奶奶");
        familyOptions.add("外公");
        familyOptions.add("外婆");
        familyOptions.add("其他");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Preferences.saveActivityType(1);
    }

    @OnClick(R.id.ll_nick_name)
    public void modifyNickName(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickNick");
        // An open dialog is reused. The dismiss listener sets the field to null, so the next click
        // builds a new dialog filled with the current name.
        if (nickNameDialog == null) {
            nickNameDialog = new InputDialog(this, "请输入昵称", tvName.getText().toString().trim(), nickName -> {
                // Cached so that the success callback can show it.
                PersonInfoActivity.this.nickName = nickName;
                addRequest(personPresenter.modifyPersonInfo("nickName", nickName));
                nickNameDialog.dismiss();
            }, v -> nickNameDialog.dismiss());
        }
        nickNameDialog.setOnDismissListener(dialog -> nickNameDialog = null);
        nickNameDialog.show();
    }

    @OnClick(R.id.ll_family)
    public void chooseFamily(View view) {
        // The picker is rebuilt on every click. options1 is the selected row; for example, row 1
        // gives the second label added in onCreate.
        familyPicker = new OptionsPickerBuilder(this, (options1, option2, option3, v) -> {
            familyRelation = familyOptions.get(options1);
            // Clearing the nickname means a success after this request updates only the relation
            // view.
            nickName = null;
            BuryDataManager.getInstance().eventUb(getPageName(), "ChooseRelationship", "Relationship", familyRelation);
            addRequest(personPresenter.modifyPersonInfo("familyRelation", familyRelation));
        })
                .setContentTextSize(17)
                .setLineSpacingMultiplier(2.4f)
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvFinish.setOnClickListener(v1 -> {
                        // returnData triggers the selection callback above, so the request is sent
                        // before the picker closes.
                        familyPicker.returnData();
                        familyPicker.dismiss();
                    });
                    tvCancel.setOnClickListener(v12 -> familyPicker.dismiss());
                })
                .build();
        familyPicker.setPicker(familyOptions);
        familyPicker.show();
    }

    @OnClick(R.id.ll_avatar)
    public void setAvatar(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickProfile");
        avatarSheet = new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY,
                        which -> {
                            avatarSheet.dismiss();
                            takePicture();
                        })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY,
                        which -> {
                            Intent intent = new Intent(PersonInfoActivity.this, AlbumActivity.class);
                            startActivity(intent);
                        })
                .render();
        // Item 0 is the camera entry. bindCameraRxPermission attaches the permission handling to
        // it, and a grant arrives in doOnGrant, which closes the sheet and takes the picture.
        View item = avatarSheet.getSheetItem(0);
        dynPermissionPresenter.bindCameraRxPermission(item);
        avatarSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The dynPermissionManager field can be null, hence the check. When the sheet
                // closes, the permission handling bound to its item is released.
                if (dynPermissionManager != null) {
                    dynPermissionManager.disposeAll();
                }
            }
        });
        avatarSheet.show();
    }

    private void takePicture() {
        // Checked again here, so the camera never starts without the permission, however
        // takePicture was reached.
        int checkResult = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (checkResult != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showErrorShortMessage("相机权限未授予，拍照功能暂无法使用，请到系统应用设置中管理相关权限");
            return;
        }
        // avatarPath is set only when a file was actually created.
        File avatar = null;
        try {
            avatar = FileUtils.createImageFile(this);
            if (avatar != null) {
                avatarPath = avatar.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Request code 1 matches the check in onActivityResult.
        CameraUtil.takeCamera(this, avatar, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful capture with code 1 moves on to cropping. A cancelled capture leaves
        // the avatar as it was.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, AvatarCropActivity.class);
            intent.putExtra("avatar_path", avatarPath);
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a new intent carrying avatar_url reaches this activity, the avatar is reloaded at
        // the same 60dp size used in onCreate.
        String avatarUrl = intent.getStringExtra("avatar_url");
        int avatarSize = ScreenUtils.dp2px(60.0F);
        FrescoUtils.setImageUrl(sdvAvatar, avatarUrl, avatarSize, avatarSize);
    }

    @Override
    public void doOnGrant(String permission) {
        // Only a camera grant has an effect here. Other permissions are ignored.
        if (Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
            avatarSheet.dismiss();
            takePicture();
        }
    }

    @Override
    public void doOnRefused(String permission, CommonTipDialog commonTipDialog) {

    }

    @Override
    public void doOnDenied(String permission, CommonTipDialog commonTipDialog) {

    }

    @Override
    public DynPermissionManager getDynManager() {
        // Lets the permission presenter reach the manager held by the base activity.
        return dynPermissionManager;
    }

    @Override
    public void getPersonInfoSuccess(PersonInfo model) {

    }

    @Override
    public void modifyPersonInfoSuccess() {
        // Event code 2 is posted on the default EventBus for other subscribers before the views
        // are updated.
        EventBus.getDefault().post(new MessageEvent(2));
        ToastUtils.showShortMessage("修改成功");
        // Both cached values are shown on any success. The nickname is cleared when a relation
        // change is sent.
        if (!TextUtils.isEmpty(nickName)) {
            tvName.setText(nickName);
        }
        if (!TextUtils.isEmpty(familyRelation)) {
            tvFamily.setText(familyRelation);
        }
    }

    @Override
    public void createBabySuccess() {

    }

    @OnLongClick(R.id.ll_cylebex_id)
    public boolean onLongClick() {
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null, and then nothing is copied.
        if (clipboard == null) {
            ToastUtils.showErrorShortMessage("系统服务出错，无法复制");
            return false;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "LongPressID");
        clipboard.setText(tvCylebexId.getText().toString().trim());
        ToastUtils.showShortMessage("已复制到剪贴板");
        // A short 50 ms vibration confirms the copy.
        TipHelper.vibrate(this, 50L);
        return false;
    }

    @Override
    protected String getPageName() {
        return "UserInfo";
    }
}
