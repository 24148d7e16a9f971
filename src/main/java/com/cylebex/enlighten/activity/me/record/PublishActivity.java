/*
 * Screen for composing a record: up to nine photos, a text, a baby and a record date, which it
 * then publishes. Photos arrive as path and shooting-time lists, either in the launch intent or in
 * onNewIntent, and refreshPhotoGrid mirrors selectedPaths into the grid's display list. Publishing
 * checks the baby and the date, fills uploadedUrls with one empty slot per photo and requests an
 * upload token. It then uploads each file on a thread pool and creates the record once every slot
 * holds a URL. Baby choices come from static lists on MainApplication, which are fetched from the
 * server when empty.
 */
package com.cylebex.enlighten.activity.me.record;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.album.GridSpacingItemDecoration;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.bean.Record;
import com.cylebex.enlighten.model.UploadImageUrl;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.dynpermission.PermTypeDialogEnum;
import com.cylebex.enlighten.dynpermission.PermissionInterceptor;
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.mvp.contract.RecordContract;
import com.cylebex.enlighten.mvp.contract.UploadImageContract;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.RecordPresenter;
import com.cylebex.enlighten.mvp.presenter.UploadImagePresenter;
import com.cylebex.enlighten.util.CameraUtil;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.DeleteDialog;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import unnamed.AlbumPermissionCallback;
import unnamed.CameraPermissionCallback;

/**
 * 发布记录界面
 */
public class PublishActivity extends BaseActivity
        implements PersonContract.View, UploadImageContract.View, RecordContract.View {

    /**
     * 图片路径的集合
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * 上传成功的图片对应的url列表
     */
    public ArrayList<String> uploadedUrls = new ArrayList<>();

    /**
     * Indexes line up with selectedPaths: removePhoto drops the same position from both lists, and
     * selectFirstPhotoTime reads the first non-empty entry.
     */
    public List<String> photoTimes = new ArrayList<>(); // 图片的拍摄时间

    public ActionSheetDialog photoSourceDialog; // 点击添加图片按钮后弹出的对话框
    public DeleteDialog deleteDialog;  // 确认清空或删除的对话框

    public String babyId;
    public String babyBirthday;

    /**
     * recordTime is the value that gets published. shootingTime is only the value offered as the
     * first item of the time sheet.
     */
    public String recordTime;
    public String shootingTime;

    /**
     * Index of the chosen baby in the MainApplication lists; it preselects the picker row.
     */
    public int babyIndex;

    /**
     * Reassigned by the adapter for every bound cell and used as the target for delayed permission
     * requests.
     */
    public SimpleDraweeView addButtonView;

    public OptionsPickerView babyPickerView; // 选择宝宝时弹出的对话框

    public boolean clearOnNewIntent = true; // onNewIntent中是否清空selectedPaths中的数据

    public ExecutorService uploadExecutor; // 多线程并发上传，线程池

    /**
     * Produces yyyy-MM-dd strings, the shape that publish compares against babyBirthday as plain
     * strings.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Inject
    public UploadImagePresenter uploadImagePresenter;

    @Inject
    public RecordPresenter recordPresenter;

    @Inject
    public PersonPresenter personPresenter;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.tv_baby_name)
    TextView tvBabyName;

    @BindView(R.id.tv_arrow)
    View arrow;

    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;

    /**
     * 用来显示九宫格的
     */
    public List<String> displayPaths = new ArrayList<>();

    /**
     * 照片列表的适配器
     */
    public CommonAdapter<String> photoAdapter;

    /**
     * Absolute path of the file handed to the camera. onActivityResult reads it when request code
     * 2 returns OK.
     */
    public String cameraFilePath;

    @Override
    public String getPageName() {
        return "Publish";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);

        // The work queue is unbounded, so ThreadPoolExecutor never grows past threadCount core
        // threads and extra uploads wait in the queue.
        int threadCount = GlobalConstants.NUMBER_OF_CORES;
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        uploadExecutor = new ThreadPoolExecutor(threadCount, threadCount * 2, 1L,
                GlobalConstants.KEEP_ALIVE_TIME_UNIT, workQueue);

        // 注入Presenter
        MainApplication.getInstance().getBaseComponent().inject(this);
        personPresenter.attachView(this);
        uploadImagePresenter.attachView(this);
        recordPresenter.attachView(this);

        // Three columns here match the third-of-screen image size chosen in the adapter.
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.setHasFixedSize(true);
        rvPhotos.setNestedScrollingEnabled(false);
        int spacingInPixels = ScreenUtils.dp2px(4);
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, false));

        // The adapter is bound to displayPaths, not selectedPaths, so the grid changes only after
        // refreshPhotoGrid runs.
        photoAdapter = new PublishActivity$PhotoGridAdapter(this, this, R.layout.item_image, displayPaths);
        rvPhotos.setAdapter(photoAdapter);

        // Launch extras: "bitmap" holds the photo paths and "photo_time" their shooting times.
        // Either may be absent.
        ArrayList<String> bitmap = getIntent().getStringArrayListExtra("bitmap");
        if (bitmap != null) {
            selectedPaths.addAll(bitmap);
        }

        refreshPhotoGrid();

        ArrayList<String> photoTime = getIntent().getStringArrayListExtra("photo_time");
        if (photoTime != null) {
            photoTimes.addAll(photoTime);
        }

        selectFirstPhotoTime();

        // With more than one baby, restore the baby saved by onBabySelected if it is still listed,
        // otherwise take the first baby already born. With one baby, use it directly. With none,
        // fetch person info; getPersonInfoSuccess then fills the lists and repeats this choice.
        if (MainApplication.babyNames.size() > 1)
        {
            arrow.setVisibility(View.VISIBLE);

            // 保证上次跟宝宝设置一样的
            String defaultBabyId = Preferences.getBabyId();
            boolean found = false;
            if (!TextUtils.isEmpty(defaultBabyId)) {
                for (int i = 0; i < MainApplication.babyIds.size(); i++) {
                    // 找到了之前的宝宝
                    if (defaultBabyId.equals(MainApplication.babyIds.get(i))) {
                        babyIndex = i;
                        babyId = defaultBabyId;
                        babyBirthday = MainApplication.babyBirthdays.get(i);
                        tvBabyName.setText(MainApplication.babyNames.get(i));
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    babyIndex = 0;
                    selectFirstBaby();
                }
            } else {
                babyIndex = 0;
                selectFirstBaby();
            }
        } else {
            arrow.setVisibility(View.GONE);
            if (MainApplication.babyNames.size() > 0)
            {
                tvBabyName.setText(MainApplication.babyNames.get(0));
                babyId = MainApplication.babyIds.get(0);
                babyBirthday = MainApplication.babyBirthdays.get(0);

            } else {
                addRequest(personPresenter.getPersonInfo());
            }
        }

        // While a finger is down on the text field, the parent is told not to intercept, so the
        // field can scroll inside the enclosing container. Returning false keeps the normal
        // EditText touch handling.
        etContent.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    @Override
    public void onDestroy() {
        // shutdown stops the pool from accepting new uploads but lets queued and running ones
        // finish.
        uploadExecutor.shutdown();
        super.onDestroy();
    }

    /**
     * 选择第一个已出生的宝宝
     */
    public final void selectFirstBaby() {
        // Without cached person info nothing is chosen and babyId keeps its current value. The
        // same holds when no baby has willBorn == 0.
        if (MainApplication.personInfo == null || MainApplication.personInfo.babies == null) {
            return;
        }

        for (int i = 0; i < MainApplication.personInfo.babies.size(); i++) {
            PersonInfo.BabyInfo baby = MainApplication.personInfo.babies.get(i);
            // 宝宝已经出生
            if (baby.willBorn == 0) {
                babyIndex = i;
                babyId = baby._id;
                babyBirthday = baby.birthday;
                tvBabyName.setText(baby.nickName);
                break;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Edited photos come back as the full list and replace it, together with their times;
        // camera or album results are appended.
        if (clearOnNewIntent) {
            selectedPaths.clear();
            photoTimes.clear();
        }

        ArrayList<String> bitmap = intent.getStringArrayListExtra("bitmap");
        if (bitmap != null) {
            selectedPaths.addAll(bitmap);
        }

        // The grid reads only selectedPaths, so it can be refreshed before the times are added.
        refreshPhotoGrid();

        ArrayList<String> photoTime = intent.getStringArrayListExtra("photo_time");
        if (photoTime != null) {
            photoTimes.addAll(photoTime);
        }

        selectFirstPhotoTime();
    }

    /**
     * Posts MessageEvent(4), deletes the saved files on a background thread and closes without
     * publishing.
     */
    public final void exitWithoutPublish() {
        EventBus.getDefault().post(new MessageEvent(4));
        clearSaveDirInThread();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only when no photo is selected and the text is blank after trimming;
        // anything else asks for confirmation first. cancel applies the same rule.
        if (selectedPaths.isEmpty()) {
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                exitWithoutPublish();
            } else {
                showClearDialog();
            }
        } else {
            showClearDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2: 拍照的请求码
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The single captured file goes to the preview screen. clearOnNewIntent was set to
            // false in onTakePhotoClicked, so a later onNewIntent appends rather than replaces.
            ArrayList<String> list = new ArrayList<>();
            list.add(cameraFilePath);

            Intent intent = new Intent(this, PhotoPreviewActivity.class);
            intent.putStringArrayListExtra("filePaths", list);
            intent.putExtra("preview_next", PhotoPreviewActivity.NEXT_TO_PUBLISH);
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_cancel)
    public void cancel(View view) {
        if (selectedPaths.isEmpty()) {
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                exitWithoutPublish();
            } else {
                showClearDialog();
            }
        } else {
            showClearDialog();
        }
    }

    @OnClick(R.id.tv_record_time)
    public void chooseTime(View v) {
        // The first item shows the current shooting time after its label, or only the label when
        // no time is known.
        new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(
                        "拍摄时间" + (shootingTime == null ? "" : shootingTime),
                        ActionSheetDialog.SheetItemColor.GRAY,
                        which -> useShootingTime(which)
                )
                .addSheetItem(
                        "自定义时间",
                        ActionSheetDialog.SheetItemColor.GRAY,
                        which -> showTimePicker(which)
                )
                .render()
                .show();
    }

    @OnClick(R.id.ll_add_record_baby_name)
    public void chooseBaby(View v) {
        // With one baby or none there is nothing to choose, so no picker opens.
        if (MainApplication.babyNames.size() <= 1) {
            return;
        }

        // The custom layout replaces the picker's default buttons and setupPickerButtons wires
        // them. Finishing calls returnData, which reports the highlighted row to onBabySelected.
        babyPickerView = new OptionsPickerBuilder(this,
                (options1, options2, options3, v1) -> onBabySelected(options1, options2, options3, v1))
                .setContentTextSize(17)
                .setSelectOptions(babyIndex)
                .setLineSpacingMultiplier(2.4F)
                .setLayoutRes(R.layout.pickerview_custom_options, view -> setupPickerButtons(view))
                .build();

        babyPickerView.setPicker(MainApplication.babyNames);
        babyPickerView.show();
    }

    /**
     * 发布
     */
    @OnClick(R.id.tv_next)
    public void publish(View v) {
        // babyId stays empty when the baby lists are empty or no baby has been born.
        if (TextUtils.isEmpty(babyId)) {
            ToastUtils.showErrorShortMessage("宝宝不存在，无法发布记录内容");
            return;
        }

        // Dates are compared as strings, which matches calendar order only when both share the
        // same zero-padded year-month-day shape. The check is skipped when either value is empty.
        if (!TextUtils.isEmpty(babyBirthday) && !TextUtils.isEmpty(recordTime) && recordTime.compareTo(babyBirthday) < 0) {
            ToastUtils.showErrorShortMessage("选择的记录日期小于宝宝出生时间，请重新选择记录日期");
            return;
        }

        // Each photo gets one empty slot, so three photos start as three empty strings.
        // uploadImageSuccess2 fills the slots by index and creates the record only when none is
        // left empty.
        uploadedUrls.clear();
        for (String picturePath : selectedPaths) {
            uploadedUrls.add("");
        }
        // Uploads start in getQiNiuTokenSuccess once the token arrives.
        addRequest(uploadImagePresenter.getQiNiuToken());
    }

    public final void refreshPhotoGrid() {
        // Example: four photos give five cells with the + cell last; nine photos give nine cells
        // and no + cell; twelve show only the first nine.
        displayPaths.clear();

        if (selectedPaths.size() < 9) // 不足9张的话，补一个空单元格，显示+
        {
            displayPaths.addAll(selectedPaths);
            displayPaths.add("");
        } else if (selectedPaths.size() == 9) {
            displayPaths.addAll(selectedPaths);
        } else {
            displayPaths.addAll(selectedPaths.subList(0, 9));
        }

        // Zero photos leave only the + cell, so Next is enabled exactly when at least one photo is
        // selected.
        tvNext.setEnabled(displayPaths.size() > 1);

        photoAdapter.notifyDataSetChanged();
    }

    public final void showClearDialog() {
        // Its confirm button discards everything and leaves the screen. The dismiss listener drops
        // the reference.
        deleteDialog = new DeleteDialog(this, "已添加的内容将会被清空",
                "确认清空", this::onClearConfirmed);
        deleteDialog.setOnDismissListener(this::onClearDialogDismissed);
        deleteDialog.show();
    }

    public final void clearSaveDirInThread() {
        new Thread(PublishActivity::deleteSaveDirFilesAsync).start();
    }

    /**
     * 删除GlobalConstants.SAVE_DIR目录下的文件
     */
    public static void deleteSaveDirFiles() {
        // Deletes only the direct children of the directory. File.delete does not remove a
        // subdirectory that still has contents.
        File saveDir = new File(GlobalConstants.SAVE_DIR);
        if (saveDir.exists() && saveDir.isDirectory()) {
            File[] files = saveDir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static void deleteSaveDirFilesAsync() {
        File saveDir = new File(GlobalConstants.SAVE_DIR);
        if (saveDir.exists() && saveDir.isDirectory()) {
            File[] files = saveDir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * 使用第一个不为空的拍摄时间作为记录时间
     */
    public final void selectFirstPhotoTime() {
        // The offered shooting time and the published record time both take the first non-empty
        // entry. When the list is empty or all entries are empty, the earlier values stay.
        for (String time : photoTimes) {
            if (!TextUtils.isEmpty(time)) {
                shootingTime = time;
                recordTime = time;
                tvRecordTime.setText(time);
                break;
            }
        }
    }

    /**
     * 点击“拍照”后关闭对话框并请求拍照权限
     */
    public final void onTakePhotoClicked() {
        // addButtonView exists only once a grid cell has been bound, and the delayed permission
        // request is posted on it.
        if (addButtonView == null) {
            return;
        }
        clearOnNewIntent = false;
        BuryDataManager.getInstance().eventUb(getPageName(), "ChoosePhotoSource", "Source", "TakePhoto");
        photoSourceDialog.dismiss();
        // Android 13以下延迟500ms
        long delay = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? 500L : 0L;
        addButtonView.postDelayed(() -> requestCameraPermission(), delay);
    }

    /**
     * 点击“从相册选择”后关闭对话框并请求相册权限
     */
    public final void onPickFromAlbumClicked() {
        // Unlike the camera path, the flag and the event are set before the null check.
        clearOnNewIntent = false;
        BuryDataManager.getInstance().eventUb(getPageName(), "ChoosePhotoSource", "Source", "PhotoAlbum");
        if (addButtonView == null) {
            return;
        }
        photoSourceDialog.dismiss();
        // Android 13以下延迟500ms
        long delay = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? 500L : 0L;
        addButtonView.postDelayed(() -> requestAlbumPermission(), delay);
    }

    private void openMultiAlbum(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            // Asks only for the free slots; for example, four selected photos leave five.
            MultiAlbumActivity.start(this, 9 - selectedPaths.size(), PhotoPreviewActivity.NEXT_TO_PUBLISH);
        }
    }

    /**
     * 调用相机拍照
     *
     * @param permissions 请求成功的权限组
     * @param allGranted  是否全部授予权限
     */
    private void takePhotoWithCamera(List<String> permissions, boolean allGranted) {
        // cameraFilePath is saved before the camera starts because the request-code-2 result reads
        // it. If creating the file throws, the camera is not launched.
        if (allGranted) {
            File mediaFile = null;

            try {
                mediaFile = FileUtils.createImageFile(this);
                if (mediaFile != null) {
                    cameraFilePath = mediaFile.getAbsolutePath();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            CameraUtil.takeCamera(this, mediaFile, 2);
        }
    }

    /**
     * 请求拍照权限的权限检查
     */
    private void requestCameraPermission() {
        // Camera and storage-write permissions are requested in one call. The result goes to a
        // CameraPermissionCallback built with this activity.
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor(PermTypeDialogEnum.Camera_Perm))
                .request(new CameraPermissionCallback(this));
    }

    /**
     * 请求选择相册权限的权限检查
     */
    private void requestAlbumPermission() {
        // 针对Android 13 权限的处理情况
        XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor(PermTypeDialogEnum.File_Perm))
                .request(new AlbumPermissionCallback(this));
    }

    /**
     * Called on an upload-pool thread. The key has the form
     * photo/<customerId>/<millis>_<fileName>, and index is passed through to uploadImageSuccess2
     * as the slot position.
     */
    private void uploadImageFile(File file, String qiniuToken, int index) {
        String imageKey = "photo/" + Preferences.getCustomerId() + "/" + System.currentTimeMillis() + "_" + file.getName();
        uploadImagePresenter.uploadImage(qiniuToken, file, imageKey, index);
    }

    /**
     * 使用拍摄时间
     */
    private void useShootingTime(int which) {
        BuryDataManager.getInstance().eventUb("RecordEditor","RecordEditor_ClickShootingTime");
        // Without a known shooting time, the item only logs the click.
        if (TextUtils.isEmpty(shootingTime)) {
            return;
        }
        tvRecordTime.setText(shootingTime);
        recordTime = shootingTime;
    }

    /**
     * 自定义时间
     */
    private void showTimePicker(int which) {
        BuryDataManager.getInstance().eventUb("RecordEditor","RecordEditor_ClickUserDefined");
        // setRangDate(null, now) caps the selectable date at today, with no lower bound.
        TimePickerView timePickerView = new TimePickerBuilder(this, (date, v) -> onTimeSelected(date, v))
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("")
                .setTitleBgColor(0xFFF9F9F9)
                .setSubCalSize(17)
                .setRangDate(null, Calendar.getInstance()) // 可以选择的日期区间
                .setSubmitColor(Color.parseColor("#FB8E33"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FB8E33"))//取消按钮文字颜色
                .build();

        timePickerView.show();
    }

    private void onTimeSelected(Date date, View v) {
        // Only the date part is kept, in yyyy-MM-dd form.
        String time = dateFormat.format(date);
        tvRecordTime.setText(time);
        recordTime = time;
    }

    /**
     * 清空
     */
    private void onClearConfirmed(View view) {
        // After closing the dialog, the same steps as exitWithoutPublish follow, using the
        // synchronous delete on a new thread.
        deleteDialog.dismiss();

        EventBus.getDefault().post(new MessageEvent(4));
        new Thread(PublishActivity::deleteSaveDirFiles).start();
        finish();
    }

    private void onPickerFinish(View view) {
        babyPickerView.returnData();
    }

    private void onCancelPicker(View view) {
        babyPickerView.dismiss();
    }

    private void onClearDialogDismissed(DialogInterface dialog) {
        deleteDialog = null;
    }

    private void setupPickerButtons(View rootView) {
        final TextView tvSubmit = rootView.findViewById(R.id.tv_finish);
        final TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvSubmit.setOnClickListener(this::onPickerFinish);
        tvCancel.setOnClickListener(this::onCancelPicker);
    }

    private void onBabySelected(int position1, int position2, int position3, View view) {
        // position1 indexes personInfo.babies and the three MainApplication lists alike. They line
        // up when getPersonInfoSuccess has built all of them from the same babies in one loop.
        if (MainApplication.personInfo == null || MainApplication.personInfo.babies == null || MainApplication.personInfo.babies.size() <= position1) {
            return;
        }

        PersonInfo.BabyInfo babyInfo = MainApplication.personInfo.babies.get(position1);
        // 宝宝已经出生
        if (babyInfo.willBorn == 0) {
            babyIndex = position1;
            tvBabyName.setText(MainApplication.babyNames.get(position1));

            babyId = MainApplication.babyIds.get(position1);
            babyBirthday = MainApplication.babyBirthdays.get(position1);

            // Saved so that onCreate restores this baby the next time the screen opens.
            Preferences.saveBabyId(babyId);

            babyPickerView.dismiss();
        } else {
            // An unborn baby is refused and the picker stays open.
            ToastUtils.showShortMessage("宝宝还没出生呢~");
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // View
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void getPersonInfoSuccess(PersonInfo personInfo) {
        // Caches the profile in MainApplication and Preferences, rebuilds the three baby lists in
        // lockstep, then picks a baby the way onCreate does.
        if (personInfo == null) {
            return;
        }

        MainApplication.personInfo = personInfo;

        Preferences.saveCustomerId(personInfo._id);
        Preferences.saveWxUnionid(personInfo.wxUnionid);
        Preferences.savePersonAvatar(personInfo.avatar);
        Preferences.savePersonMobile(personInfo.mobile);

        Preferences.saveOnlineType(personInfo.onLineType);
        Preferences.savePcOnlineType(personInfo.pcOnLineType);
        Preferences.savePcTabShow(personInfo.pcTabShow);
        Preferences.saveMrcOnlineType(personInfo.mrcOnLineType);
        Preferences.saveOfflineType(personInfo.offLineType);
        Preferences.saveTioOnlineType(personInfo.tioOnLineType);
        Preferences.saveOffCrmType(personInfo.offCRMType);

        Preferences.savePersonEmail(personInfo.email);
        Preferences.savePersonName(TextUtils.isEmpty(personInfo.nickName) ? personInfo.name : personInfo.nickName);

        if (personInfo.babies != null && personInfo.babies.size() > 0) {
            Preferences.saveBabyCount(personInfo.babies.size());

            // Clearing before refilling keeps the three lists equal in length and free of stale
            // babies.
            MainApplication.babyNames.clear();
            MainApplication.babyIds.clear();
            MainApplication.babyBirthdays.clear();

            for (PersonInfo.BabyInfo babyInfo : personInfo.babies) {
                MainApplication.babyNames.add(babyInfo.nickName);
                MainApplication.babyIds.add(babyInfo._id);
                MainApplication.babyBirthdays.add(babyInfo.birthday);
            }

            // The first baby's name and avatar are saved no matter which baby is selected below.
            PersonInfo.BabyInfo babyInfo = personInfo.babies.get(0);
            Preferences.saveBabyName(TextUtils.isEmpty(babyInfo.nickName) ? babyInfo.name : babyInfo.nickName);
            Preferences.saveBabyAvatar(babyInfo.avatar);

            if (MainApplication.babyNames.size() > 1)
            {
                arrow.setVisibility(View.VISIBLE);
                selectFirstBaby();
            } else {
                arrow.setVisibility(View.GONE);
                if (MainApplication.babyNames.size() > 0)
                {
                    tvBabyName.setText(MainApplication.babyNames.get(0));
                    babyId = MainApplication.babyIds.get(0);
                    babyBirthday = MainApplication.babyBirthdays.get(0);
                }
            }
        } else {
            // No babies: the lists are emptied, babyId is not set, and publishing is refused.
            Preferences.saveBabyCount(0);
            MainApplication.babyNames.clear();
            MainApplication.babyIds.clear();
            MainApplication.babyBirthdays.clear();
        }
    }

    @Override
    public void modifyPersonInfoSuccess() {

    }

    @Override
    public void createBabySuccess() {

    }

    @Override
    public void getRecordListSuccess(Record record) {

    }

    @Override
    public void getRecordListWithPageSuccess(Record record) {

    }

    @Override
    public void getRecordListWithPageFail() {

    }

    @Override
    public void createRecordSuccess() {
        // Events 4 and 5 are posted for other screens, and the saved files are removed in the
        // background before the screen closes.
        BuryDataManager.getInstance().eventUb("Record","PublishSucceed");

        ToastUtils.showShortMessage("发布成功");

        clearSaveDirInThread();

        EventBus.getDefault().post(new MessageEvent(4));
        EventBus.getDefault().post(new MessageEvent(5));
        finish();
    }

    @Override
    public void deleteRecordSuccess(int index) {

    }

    @Override
    public void showError(String errorMsg, int code) {
        super.showError(errorMsg, code);

        // Every error reported to this view is logged as a failed publish, whichever request
        // caused it.
        BuryDataManager.getInstance().eventUb("Record","PublishFailed");
    }

    @Override
    public void getQiNiuTokenSuccess(String qiNiuToken) {
        // One task is submitted per photo, and position ties each upload to its slot in
        // uploadedUrls.
        for (int i = 0; i < selectedPaths.size(); i++) {
            File file = new File(selectedPaths.get(i));

            final int position = i;
            uploadExecutor.submit(() -> uploadImageFile(file, qiNiuToken, position));
        }
    }

    @Override
    public void uploadImageSuccess(UploadImageUrl uploadImageUrl) {

    }

    @Override
    public void uploadImageSuccess2(UploadImageUrl uploadImageUrl, int position) {
        // Slots fill in whatever order uploads finish, and the reply that fills the last empty
        // slot creates the record with the URLs in photo order. For example, with three photos
        // answered as 2, 0, 1, the record is created after the reply for 1.
        uploadedUrls.set(position, uploadImageUrl.url);

        for (String url : uploadedUrls) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
        }

        addRequest(recordPresenter.createRecord(etContent.getText().toString().trim(), uploadedUrls, babyId, recordTime));
    }

    @Override
    public void showLoading() {
        mDialogHelper.showDimDialog(this, "正在上传");
    }

    ///////////////////////////////////////////////////////////////////////////
    // 供适配器和权限回调使用
    ///////////////////////////////////////////////////////////////////////////

    public static List<String> getPhotoTimes(PublishActivity activity) {
        return activity.photoTimes;
    }

    public static SimpleDraweeView getAddButtonView(PublishActivity activity) {
        return activity.addButtonView;
    }

    public static void setDeleteDialog(PublishActivity activity, DeleteDialog deleteDialog) {
        activity.deleteDialog = deleteDialog;
    }

    public static void setPhotoSourceDialog(PublishActivity activity, ActionSheetDialog photoSourceDialog) {
        activity.photoSourceDialog = photoSourceDialog;
    }

    public static void setClearOnNewIntent(PublishActivity activity, boolean clearOnNewIntent) {
        activity.clearOnNewIntent = clearOnNewIntent;
    }

    public static void setAddButtonView(PublishActivity activity, SimpleDraweeView addButtonView) {
        activity.addButtonView = addButtonView;
    }

    public static void refreshPhotoGridFor(PublishActivity activity) {
        activity.refreshPhotoGrid();
    }

    public static void onTakePhotoClickedFor(PublishActivity activity) {
        activity.onTakePhotoClicked();
    }

    public static void onPickFromAlbumClickedFor(PublishActivity activity) {
        activity.onPickFromAlbumClicked();
    }

    public static void selectFirstPhotoTimeFor(PublishActivity activity) {
        activity.selectFirstPhotoTime();
    }

    /**
     * These are entry points for the permission callbacks; the private handlers act only when
     * allGranted is true.
     */
    public static void takePhotoWithCameraFor(PublishActivity activity, List<String> permissions, boolean allGranted) {
        activity.takePhotoWithCamera(permissions, allGranted);
    }

    public static void openMultiAlbumFor(PublishActivity activity, List<String> permissions, boolean allGranted) {
        activity.openMultiAlbum(permissions, allGranted);
    }

    public static DeleteDialog getDeleteDialog(PublishActivity activity) {
        return activity.deleteDialog;
    }

    public static ActionSheetDialog getPhotoSourceDialog(PublishActivity activity) {
        return activity.photoSourceDialog;
    }

    public static ArrayList<String> getSelectedPaths(PublishActivity activity) {
        return activity.selectedPaths;
    }
}
