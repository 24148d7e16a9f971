/*
 * Composes and publishes a record made of up to nine local photos, a text, a chosen baby and a
 * record date. Photos arrive through intent extras, the camera or the album, and are kept in
 * photoPaths with a matching photoTimes list; gridItems is rebuilt from photoPaths for the
 * adapter. The clearPhotosOnNewIntent flag decides whether photos delivered to onNewIntent replace
 * or extend the list. Publishing is a chain of callbacks: publish requests an upload token,
 * getQiNiuTokenSuccess uploads each photo on a thread pool, and uploadImageSuccess2 fills index
 * slots until all are set. It then calls createRecord, and createRecordSuccess posts events and
 * finishes.
 */
package com.cylebex.enlighten.activity.record;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.album.GridSpacingItemDecoration;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.dynpermission.DynPermissionManager;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.PersonInfo;
import com.cylebex.enlighten.model.Record;
import com.cylebex.enlighten.model.UploadImageUrl;
import com.cylebex.enlighten.mvp.contract.DynPermissionContract;
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.mvp.contract.RecordContract;
import com.cylebex.enlighten.mvp.contract.UploadImageContract;
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.RecordPresenter;
import com.cylebex.enlighten.mvp.presenter.UploadImagePresenter;
import com.cylebex.enlighten.util.CameraUtil;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.cylebex.enlighten.view.DeleteDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for four presenters, each attached in onCreate, so their results come back
 * through the callback methods below.
 */
public class PublishActivity extends BaseActivity implements DynPermissionContract.View, PersonContract.View, RecordContract.View, UploadImageContract.View {
    /**
     * Filled by the inject call in onCreate; the publish chain uses its getQiNiuToken and
     * uploadImage.
     */
    @Inject
    UploadImagePresenter uploadImagePresenter;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tv_baby_name)
    TextView tvBabyName;

    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;

    @BindView(R.id.tv_arrow)
    View arrow;

    @Inject
    RecordPresenter recordPresenter;

    @Inject
    PersonPresenter personPresenter;

    @Inject
    DynPermissionPresenter dynPermissionPresenter;

    /**
     * Shared by the photo-delete and discard confirmations; each sets it back to null when
     * dismissed.
     */
    private DeleteDialog deleteDialog;
    private ActionSheetDialog photoSourceDialog;
    private OptionsPickerView babyPicker;

    /**
     * Bound to gridItems, not photoPaths, so the list instance handed to it must only ever be
     * mutated in place.
     */
    private CommonAdapter<String> photoAdapter;
    /**
     * Index-aligned with photoTimes: deleting a photo removes the same position from both.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * One slot per photo, in photoPaths order; an empty slot means that upload has not reported
     * back yet.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    private List<String> photoTimes = new ArrayList<>();
    /**
     * photoPaths capped at nine, plus a trailing empty entry for the add tile when there is room.
     */
    private List<String> gridItems = new ArrayList<>();

    /**
     * Set by takePhoto before the camera opens and read back in onActivityResult.
     */
    private String cameraFilePath;
    /**
     * First non-empty photo time, offered as the "shooting time" choice in chooseTime.
     */
    private String shootingTime;
    /**
     * Compared as a plain string against babyBirthday in publish, so both must use the same
     * sortable format for that check to hold.
     */
    private String selectedRecordTime; // 选中的记录时间

    private String babyId; // 当前宝宝id
    private String babyBirthday; // 当前宝宝出生时间
    private int babyIndex; // 当前宝宝索引

    /**
     * True makes the next onNewIntent replace the photo and time lists; the camera and album paths
     * set it false so returned photos are appended, and edit sets it true.
     */
    private boolean clearPhotosOnNewIntent = true;

    /**
     * Only used by the custom date picker, so chosen dates carry no time of day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ExecutorService uploadExecutor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);

        // Because the queue is unbounded, ThreadPoolExecutor never grows past the core size; extra
        // uploads wait in the queue.
        BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        uploadExecutor = new ThreadPoolExecutor(GlobalConstants.NUMBER_OF_CORES, GlobalConstants.NUMBER_OF_CORES * 2, 1, GlobalConstants.KEEP_ALIVE_TIME_UNIT, queue);

        // Must run before the attachView calls, which dereference the injected presenters.
        MainApplication.getInstance().getBaseComponent().inject(this);

        personPresenter.attachView(this);
        uploadImagePresenter.attachView(this);
        recordPresenter.attachView(this);
        dynPermissionPresenter.attachView(this);

        // Three columns with 4 dp spacing; cells are later sized to a third of the screen width.
        rvPhotos.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        rvPhotos.setHasFixedSize(true);
        rvPhotos.setNestedScrollingEnabled(false);
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dp2px(4), false));
        photoAdapter = new CommonAdapter<String>(getApplicationContext(), R.layout.item_image, gridItems) {
            @Override
            protected void convert(ViewHolder holder, String o, int position) {
                convertPhotoItem(holder, o, position);
            }

            // The album option asks for only the remaining capacity, e.g. 4 photos already chosen
            // allows 5 more.
            private void showPhotoSourceDialog() {
                photoSourceDialog = new ActionSheetDialog(PublishActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true).
                        addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                            clearPhotosOnNewIntent = false;
                            photoSourceDialog.dismiss();
                            takePhoto();

                            // 埋点-选择图片源-拍照
                            BuryDataManager.getInstance().eventUb(getPageName(),"ChoosePhotoSource","Source","TakePhoto");
                        }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                    clearPhotosOnNewIntent = false;
                    MultiAlbumActivity.start(PublishActivity.this, 9 - photoPaths.size(), PhotoPreviewActivity.NEXT_TO_PUBLISH);

                    // 埋点-选择图片源-相册
                    BuryDataManager.getInstance().eventUb(getPageName(),"ChoosePhotoSource","Source","PhotoAlbum");
                }).render();

                // Binds the runtime camera permission to sheet item 0; a grant lands in doOnGrant,
                // which repeats this item's camera steps.
                dynPermissionPresenter.bindCameraRxPermission(photoSourceDialog.getSheetItem(0));
                // Disposing on dismiss stops pending permission subscriptions from outliving the
                // dialog.
                photoSourceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (dynPermissionManager != null) {
                            dynPermissionManager.disposeAll();
                        }
                    }
                });
                photoSourceDialog.show();
            }

            // Shown only for real photos; the empty add-tile path is ignored.
            private void showPhotoActionDialog(String imagePath, int position) {
                if (!TextUtils.isEmpty(imagePath)) {
                    new ActionSheetDialog(PublishActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true).
                            addSheetItem("删除", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                                deleteDialog = new DeleteDialog(PublishActivity.this, "确定要删除吗", "确定", v -> {
                                    deleteDialog.dismiss();
                                    // Both lists drop the same index to stay aligned; the record
                                    // time is then re-derived from the remaining times.
                                    photoPaths.remove(position);
                                    photoTimes.remove(position);
                                    refreshPhotoGrid();

                                    initRecordTime();
                                });
                                deleteDialog.setOnDismissListener(dialog -> deleteDialog = null);
                                deleteDialog.show();
                            }).addSheetItem("编辑", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                        // The preview gets the full list and sends back the edited full list, so
                        // it must replace, not extend, the current one.
                        clearPhotosOnNewIntent = true;
                        PhotoPreviewActivity.start(PublishActivity.this, photoPaths, position, PhotoPreviewActivity.NEXT_TO_PUBLISH);
                    }).render().show();
                }
            }

            // The empty entry shows the add icon; a photo is decoded from its file path at one
            // third of the screen width per side.
            protected void convertPhotoItem(ViewHolder holder, String imagePath, int position) {
                SimpleDraweeView sdvImage = holder.getView(R.id.sdv_image);
                if (TextUtils.isEmpty(imagePath)) {
                    sdvImage.setImageResource(R.mipmap.ic_add);
                } else {
                    int itemSideSize = UIUtil.getScreenWidth(mContext) / 3;
                    FrescoUtils.setPipeImageUrl(sdvImage, "file://" + imagePath, false, itemSideSize, itemSideSize);
                }
                sdvImage.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {                        if (position == getItemCount() - 1 && photoPaths != null && photoPaths.size() < 9) {
                            showPhotoSourceDialog();
                        } else {
                            showPhotoActionDialog(imagePath, position);
                        }
                    }
                });
            }
        };
        rvPhotos.setAdapter(photoAdapter);

        // 相册选择页面返回的图片
        ArrayList<String> filePaths = getIntent().getStringArrayListExtra("bitmap");
        // A missing extra leaves the list empty, and the grid then shows just the add tile.
        if (filePaths != null) {
            photoPaths.addAll(filePaths);
        }
        refreshPhotoGrid();

        // 图片拍摄时间
        ArrayList<String> times = getIntent().getStringArrayListExtra("photo_time");
        if (times != null) {
            photoTimes.addAll(times);
        }
        initRecordTime();

        // 展示宝宝名字
        if (MainApplication.babyNames.size() > 1) {
            arrow.setVisibility(View.VISIBLE);
            String savedBabyId = Preferences.getBabyId();
            if (!TextUtils.isEmpty(savedBabyId)) {
                babyIndex = 0;
                boolean isFind = false;
                for (int i = 0; i < MainApplication.babyIds.size(); i++) {
                    String id = MainApplication.babyIds.get(i);
                    if (savedBabyId.equals(id)) {
                        babyIndex = i;
                        isFind = true;
                        babyId = savedBabyId;
                        babyBirthday = MainApplication.babyBirthdays.get(babyIndex);
                        tvBabyName.setText(MainApplication.babyNames.get(babyIndex));
                        break;
                    }
                }

                if (!isFind) {
                    selectBabyFromPersonInfo();
                }

            } else {
                babyIndex = 0;
                selectBabyFromPersonInfo();
            }
        } else {
            arrow.setVisibility(View.GONE);
            if (MainApplication.babyNames.size() > 0) {
                tvBabyName.setText(MainApplication.babyNames.get(0));
                babyId = MainApplication.babyIds.get(0);
                babyBirthday = MainApplication.babyBirthdays.get(0);
            } else {
                addRequest(personPresenter.getPersonInfo());
            }
        }

        // While a finger is down the parent may not intercept, so dragging scrolls the text field
        // rather than the page. Returning false still lets the field handle the event itself.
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
        // shutdown lets uploads already queued run to completion but rejects new submissions.
        uploadExecutor.shutdown();
        super.onDestroy();
    }

    /**
     * Picks the first baby with willBorn equal to 0. If none qualifies, or person info is absent,
     * babyId and the label keep their previous values.
     */
    private void selectBabyFromPersonInfo() {
        if (MainApplication.personInfo != null && MainApplication.personInfo.babies != null) {
            for (int i = 0; i < MainApplication.personInfo.babies.size(); i++) {
                PersonInfo.BabyInfo babyInfo = MainApplication.personInfo.babies.get(i);

                if (babyInfo.willBorn == 0) {
                    babyIndex = i;
                    babyId = babyInfo._id;
                    babyBirthday = babyInfo.birthday;
                    tvBabyName.setText(babyInfo.nickName);
                    break;
                }
            }
        }
    }

    /**
     * The first non-empty time sets both the shooting time and the selected date. If none exists,
     * earlier values are left in place.
     */
    private void initRecordTime() {
        for (String photoTime : photoTimes) {
            if (!TextUtils.isEmpty(photoTime)) {
                shootingTime = photoTime;
                selectedRecordTime = photoTime;
                tvRecordTime.setText(photoTime);
                break;
            }
        }
    }

    /**
     * Leaves at once only when there are no photos and the text is blank after trimming; anything
     * else asks for confirmation first.
     */
    @OnClick(R.id.tv_cancel)
    public void cancel(View view) {

        if (photoPaths.isEmpty()) {
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                exitWithoutSaving();
            } else {
                showDiscardDialog();
            }
        } else {
            showDiscardDialog();
        }
    }

    /**
     * Uses the same rule as the cancel button, so back never drops content without confirmation.
     */
    @Override
    public void onBackPressed() {
        if (photoPaths.isEmpty()) {
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                exitWithoutSaving();
            } else {
                showDiscardDialog();
            }
        } else {
            showDiscardDialog();
        }
    }

    /**
     * finish does not wait for the background deletion started just before it.
     */
    private void exitWithoutSaving() {
        EventBus.getDefault().post(new MessageEvent(4));
        // 清空本地图片缓存
        clearSaveDirectory();
        finish();
    }

    /**
     * Deletes only the entries directly inside SAVE_DIR, on a new thread so the UI thread does no
     * file I/O.
     */
    private void clearSaveDirectory() {
        new Thread(() -> {
            File file = new File(GlobalConstants.SAVE_DIR);
            if (file.exists() && file.isDirectory()) {
                for (File file1 : file.listFiles()) {
                    file1.delete();
                }
            }
        }).start();
    }

    /**
     * Confirming performs the same event post, cache deletion and finish as exitWithoutSaving,
     * written out inline.
     */
    private void showDiscardDialog() {
        deleteDialog = new DeleteDialog(PublishActivity.this, "已添加的内容将会被清空", "确认清空", v -> {
            deleteDialog.dismiss();
            EventBus.getDefault().post(new MessageEvent(4));
            // 清空本地图片缓存
            new Thread(() -> {
                File file = new File(GlobalConstants.SAVE_DIR);
                if (file.exists() && file.isDirectory()) {
                    for (File file1 : file.listFiles()) {
                        file1.delete();
                    }
                }
            }).start();
            finish();
        });
        deleteDialog.setOnDismissListener(dialog -> deleteDialog = null);
        deleteDialog.show();
    }

    @OnClick(R.id.tv_next)
    public void publish(View view) {
        // babyId stays empty when no baby could be resolved, for example an account with zero
        // babies.
        if (TextUtils.isEmpty(babyId)) {
            ToastUtils.showErrorShortMessage("宝宝不存在，无法发布记录内容");
            return;
        }

        // The check is skipped when either date is unknown; otherwise a record date that sorts
        // before the birthday blocks publishing.
        if (!TextUtils.isEmpty(babyBirthday) && !TextUtils.isEmpty(selectedRecordTime) && selectedRecordTime.compareTo(babyBirthday) < 0) {
            ToastUtils.showErrorShortMessage("选择的记录日期小于宝宝出生时间，请重新选择记录日期");
            return;
        }

        // Pre-sizing with empty slots lets uploadImageSuccess2 set results by index and detect
        // completion by scanning for empties.
        uploadedUrls.clear();
        for (String s : photoPaths) {
            uploadedUrls.add("");
        }
        addRequest(uploadImagePresenter.getQiNiuToken());
    }

    /**
     * Shows a dimmed, labelled loading dialog while the publish requests run.
     */
    @Override
    public void showLoading() {
        mDialogHelper.showDimDialog(this, "正在上传");
    }

    /**
     * The picker index is used for personInfo.babies and for the three MainApplication lists
     * alike, so those must share one order. Unborn babies are refused with a toast and the picker
     * stays open. A valid choice is saved to Preferences, which onCreate reads on the next visit.
     */
    @OnClick(R.id.ll_baby)
    public void chooseBaby(View view) {
        if (MainApplication.babyNames.size() <= 1) {
            return;
        }
        babyPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (MainApplication.personInfo != null && MainApplication.personInfo.babies != null && MainApplication.personInfo.babies.size() > options1) {
                PersonInfo.BabyInfo babyInfo = MainApplication.personInfo.babies.get(options1);
                if (babyInfo.willBorn == 0) {
                    babyIndex = options1;
                    tvBabyName.setText(MainApplication.babyNames.get(options1));
                    babyId = MainApplication.babyIds.get(options1);
                    babyBirthday = MainApplication.babyBirthdays.get(options1);

                    Preferences.saveBabyId(babyId);
                    babyPicker.dismiss();
                } else {
                    ToastUtils.showShortMessage("宝宝还没出生呢~");
                }
            }
        }).setContentTextSize(17).setSelectOptions(babyIndex).setLineSpacingMultiplier(2.4f).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            TextView tvFinish = v.findViewById(R.id.tv_finish);
            TextView tvCancel = v.findViewById(R.id.tv_cancel);
            tvFinish.setOnClickListener(v1 -> babyPicker.returnData());
            tvCancel.setOnClickListener(v1 -> babyPicker.dismiss());
        }).build();
        babyPicker.setPicker(MainApplication.babyNames);
        babyPicker.show();
    }

    /**
     * Offers the first photo's shooting time, which does nothing if there is none, or a custom
     * date from a picker.
     */
    @OnClick(R.id.ll_record_time)
    public void chooseTime(View view) {
        ActionSheetDialog dialog = new ActionSheetDialog(PublishActivity.this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍摄时间" + (shootingTime == null ? "" : shootingTime), ActionSheetDialog.SheetItemColor.GRAY, which -> {
                    BuryDataManager.getInstance().eventUb("RecordEditor","RecordEditor_ClickShootingTime");
                    if (TextUtils.isEmpty(shootingTime)) {
                        return;
                    }
                    tvRecordTime.setText(shootingTime);
                    selectedRecordTime = shootingTime;
                })
                .addSheetItem("自定义时间", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                    BuryDataManager.getInstance().eventUb("RecordEditor","RecordEditor_ClickUserDefined");
                    TimePickerView pvTime = new TimePickerBuilder(PublishActivity.this, (date, v) -> {
                        String dateStr = dateFormat.format(date);
                        tvRecordTime.setText(dateStr);

                        selectedRecordTime = dateStr;
                    }).setSubmitText("确定")
                            .setCancelText("取消")
                            .setTitleText("")
                            .setTitleBgColor(0xFFF9F9F9)
                            .setSubCalSize(17)
                            .setRangDate(null, Calendar.getInstance())
                            .setSubmitColor(Color.parseColor("#FB8E33"))
                            .setCancelColor(Color.parseColor("#FB8E33"))
                            .build();
                    pvTime.show();
                });

        dialog.render().show();
    }

    @Override
    public void uploadImageSuccess(UploadImageUrl url) {

    }

    @Override
    public void createBabySuccess() {

    }

    /**
     * Worked cases: 0 photos give [""], size 1, so Next is disabled; 1 photo gives 2 cells, so it
     * is enabled; 9 give 9 cells with no add tile; more than 9 show only the first nine.
     */
    private void refreshPhotoGrid() {
        gridItems.clear();
        if (photoPaths.size() < 9) {
            gridItems.addAll(photoPaths);
            gridItems.add("");
        } else if (photoPaths.size() == 9) {
            gridItems.addAll(photoPaths);
        } else {
            gridItems.addAll(photoPaths.subList(0, 9));
        }

        if (gridItems.size() <= 1) {
            tvNext.setEnabled(false);
        } else {
            tvNext.setEnabled(true);
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Without the camera permission it only shows a toast. A file-creation IOException aborts
     * before the camera opens.
     */
    private void takePhoto() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED) {
            ToastUtils.showErrorShortMessage("相机权限未授予，拍照功能暂无法使用，请到系统应用设置中管理相关权限");
            return;
        }

        File mediaFile = null;
        try {
            mediaFile = FileUtils.createImageFile(PublishActivity.this);
            if (mediaFile != null) {
                cameraFilePath = mediaFile.getAbsolutePath();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            return;
        }
        // Request code 2 is the one onActivityResult matches to find the captured file.
        CameraUtil.takeCamera(PublishActivity.this, mediaFile, 2);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture leaves the state unchanged. On success the single captured path goes
        // to the preview screen in publish mode.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> filePaths = new ArrayList<>();
                    filePaths.add(cameraFilePath);
                    Intent intent = new Intent(PublishActivity.this, PhotoPreviewActivity.class);
                    intent.putStringArrayListExtra("filePaths", filePaths);
                    intent.putExtra("preview_next", PhotoPreviewActivity.NEXT_TO_PUBLISH);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The grid is refreshed before the times are merged; initRecordTime then picks the first
        // non-empty time from the combined list.
        super.onNewIntent(intent);
        // Edited photos come back as the full list and replace it, together with their times.
        if (clearPhotosOnNewIntent) {
            photoPaths.clear();
            photoTimes.clear();
        }
        // 相册选择页面返回的图片
        ArrayList<String> filePaths = intent.getStringArrayListExtra("bitmap");
        if (filePaths != null) {
            photoPaths.addAll(filePaths);
        }

        refreshPhotoGrid();

        // 图片拍摄时间
        ArrayList<String> times = intent.getStringArrayListExtra("photo_time");
        if (times != null) {
            photoTimes.addAll(times);
        }
        initRecordTime();
    }

    @Override
    public void getPersonInfoSuccess(PersonInfo personInfo) {
        // Caches the profile in MainApplication and Preferences. The three baby lists are rebuilt
        // together in the same order, so one index selects a matching name, id and birthday.
        if (personInfo == null) return;
        MainApplication.personInfo = personInfo;
        Preferences.saveCustomerId(personInfo._id);
        Preferences.savePersonAvatar(personInfo.avatar);
        Preferences.savePersonMobile(personInfo.mobile);
        Preferences.saveOnlineType(personInfo.onLineType);
        Preferences.saveMrcOnlineType(personInfo.mrcOnLineType);
        Preferences.saveOfflineType(personInfo.offLineType);
        Preferences.savePersonEmail(personInfo.email);
        Preferences.savePersonName(TextUtils.isEmpty(personInfo.nickName) ? personInfo.name : personInfo.nickName);
        if (personInfo.babies != null && personInfo.babies.size() > 0) {
            Preferences.saveBabyCount(personInfo.babies.size());

            MainApplication.babyNames.clear();
            MainApplication.babyIds.clear();
            MainApplication.babyBirthdays.clear();
            for (PersonInfo.BabyInfo babyInfo : personInfo.babies) {
                MainApplication.babyNames.add(babyInfo.nickName);
                MainApplication.babyIds.add(babyInfo._id);
                MainApplication.babyBirthdays.add(babyInfo.birthday);
            }
            PersonInfo.BabyInfo baby = personInfo.babies.get(0);
            // Saved name and avatar always come from the first baby, independent of which baby is
            // selected here.
            Preferences.saveBabyName(TextUtils.isEmpty(baby.nickName) ? baby.name : baby.nickName);
            Preferences.saveBabyAvatar(baby.avatar);

            // 展示宝宝名字
            if (MainApplication.babyNames.size() > 1) {
                arrow.setVisibility(View.VISIBLE);
                selectBabyFromPersonInfo();
            } else {
                arrow.setVisibility(View.GONE);
                if (MainApplication.babyNames.size() > 0) {
                    tvBabyName.setText(MainApplication.babyNames.get(0));
                    babyId = MainApplication.babyIds.get(0);
                    babyBirthday = MainApplication.babyBirthdays.get(0);
                }
            }

        } else {
            // With zero babies, babyId stays unset, so publish will refuse with its toast.
            Preferences.saveBabyCount(0);
        }
    }

    /**
     * Callbacks may arrive in any order. With 3 photos, results for slots 2 and 0 return early,
     * and the one for slot 1 completes the set and triggers createRecord. URLs keep photoPaths
     * order, not completion order.
     */
    @Override
    public void uploadImageSuccess2(UploadImageUrl imageUrl, int index) {
        uploadedUrls.set(index, imageUrl.url);

        for (String uploadedUrl : uploadedUrls) {
            if (TextUtils.isEmpty(uploadedUrl)) {
                return;
            }
        }
        addRequest(recordPresenter.createRecord(etContent.getText().toString().trim(), uploadedUrls, babyId, selectedRecordTime));
    }

    @Override
    public void getQiNiuTokenSuccess(String token) {

        // Submits one task per photo; idx copies the loop index because the lambda needs an
        // effectively final value.
        for (int i = 0; i < photoPaths.size(); i++) {
            File file = new File(photoPaths.get(i));
            int idx = i;
            uploadExecutor.submit(() -> {
                // The key combines the customer id, the current milliseconds and the file name
                // under a photo prefix.
                String key = "photo/" + Preferences.getCustomerId() + "/" + System.currentTimeMillis() + "_" + file.getName();
                uploadImagePresenter.uploadImage(token, file, key, idx);
            });
        }
    }


    /**
     * Base error handling runs first; the publish-failed event is logged for every request type,
     * not just publishing.
     */
    @Override
    public void showError(String message, int requestType) {
        super.showError(message, requestType);
        // 埋点-发布失败
        BuryDataManager.getInstance().eventUb("Record","PublishFailed");
    }

    @Override
    public void createRecordSuccess() {
        // 埋点-发布成功
        BuryDataManager.getInstance().eventUb("Record","PublishSucceed");
        ToastUtils.showShortMessage("发布成功");
        // Cache deletion runs in the background while the activity finishes.
        clearSaveDirectory();

        EventBus.getDefault().post(new MessageEvent(4));
        EventBus.getDefault().post(new MessageEvent(5));
        finish();
    }

    @Override
    public DynPermissionManager getDynManager() {
        return dynPermissionManager;
    }

    @Override
    public void doOnGrant(String permission) {
        // Repeats the camera sheet item's steps; photoSourceDialog exists because the permission
        // is only bound after that dialog is built.
        if (Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
            clearPhotosOnNewIntent = false;
            photoSourceDialog.dismiss();
            takePhoto();

            // 埋点-选择图片源-拍照
            BuryDataManager.getInstance().eventUb(getPageName(),"ChoosePhotoSource","Source","TakePhoto");
        }
    }

    @Override
    public void doOnRefused(String permission, CommonTipDialog commonTipDialog) {

    }

    @Override
    public void doOnDenied(String permission, CommonTipDialog commonTipDialog) {

    }

    @Override
    public void deleteRecordSuccess(int index) {

    }

    @Override
    public void getRecordListSuccess(Record record) {

    }

    @Override
    protected String getPageName() {
        return "Publish";
    }

    @Override
    public void getRecordListWithPageSuccess(Record record) {

    }

    @Override
    public void getRecordListWithPageFail() {

    }

    @Override
    public void modifyPersonInfoSuccess() {

    }
}
