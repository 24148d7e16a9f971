/*
 * Shows the baby diary as a paged timeline and lets the user add entries from the camera or the
 * album. onCreate injects the two presenters, attaches this activity as their view, and asks
 * RecordPresenter for a first page of 10 items. getRecordListSuccess replaces the list with that
 * page. Reaching the bottom of the scroll view, or tapping the failure footer, requests the next
 * page at offset currentPage, and getRecordListWithPageSuccess appends it. recordItems is shared
 * with TimeLineAdapterNew, so each change to it is followed by an adapter notify call. For a
 * photo, createImageFile records photoPath before the camera starts, and onActivityResult later
 * hands that path to PhotoPreviewActivity.
 */
package com.cylebex.enlighten.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.record.MultiAlbumActivity;
import com.cylebex.enlighten.activity.record.PhotoPreviewActivity;
import com.cylebex.enlighten.adapter.TimeLineAdapterNew;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.dynpermission.DynPermissionManager;
import com.cylebex.enlighten.interfaces.RecordInterface;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.PersonInfo;
import com.cylebex.enlighten.model.Record;
import com.cylebex.enlighten.mvp.contract.DynPermissionContract;
import com.cylebex.enlighten.mvp.contract.RecordContract;
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.RecordPresenter;
import com.cylebex.enlighten.util.CameraUtil;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.SimpleLoader;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.cylebex.enlighten.view.RefreshDialog;
import com.minonix.rtoyapp.utils.SharedPreferencesUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RecordInterface so the adapter can ask for deletions, and the two contract views so
 * the presenters can call back with results.
 */
public class BabyRecordActivity extends BaseActivity
        implements RecordInterface,
                   DynPermissionContract.View,
                   RecordContract.View{

    private TimeLineAdapterNew timeLineAdapter;
    /**
     * Backing list handed to TimeLineAdapterNew by reference; each mutation here must be paired
     * with a notify call on the adapter, or the RecyclerView falls out of step with the data.
     */
    private List<Record.RecordItem>                      recordItems              = new ArrayList<>();
    /**
     * Second-resolution timestamp used in both camera file names and saved-image file names.
     */
    private SimpleDateFormat                             photoDateFormat          = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * Absolute path of the last file made by createImageFile; onActivityResult reads it after the
     * camera returns, so it has to be set before the camera starts.
     */
    private String                                       photoPath;
    @BindView(R.id.iv_public)
    IconFontTextView                                     mCameraView;
    @BindView(R.id.error)
    View                                                 error;
    @BindView(R.id.empty)
    View                                                 empty;
    @BindView(R.id.rv_timeline)
    RecyclerView                                         rvTimeLine;
    @BindView(R.id.scroll_view)
    ObservableScrollView                                 scrollView;
    /**
     * Set to recordItems.size() after each load, so the next page starts right after the last item
     * held; after two full pages of 10 it is 20.
     */
    private int                                          currentPage;                                                // 已加载条数（分页偏移）
    /**
     * Compared with recordItems.size() to decide whether more pages exist; it stays 0 until the
     * first response, so onBottom returns early before then because 0 >= 0.
     */
    private int                                          totalCount;                                                 // 数据总数
    @BindView(R.id.tv_loading)
    TextView                                             tvLoading;                                          // 正在加载提示
    @BindView(R.id.tv_no_more_data)
    TextView                                             tvNoMoreData;                                          // 加载完成
    @BindView(R.id.tv_fail)
    TextView                                             tvFail;                                          // 加载失败
    /**
     * Set only by the paged-load paths (onBottom, loadMore) and cleared by every success, paged
     * failure and error callback, so repeated bottom events cannot stack page requests.
     */
    private boolean                                      isLoading;                                                 //是否在加载
    @BindView(R.id.ll_guide)
    LinearLayout                                         guideLayout;                                                //引导图
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout                                   swipeRefreshLayout;
    private ImageWatcherHelper                           imageWatcherHelper;                                         //查看图片
    private RefreshDialog                                refreshDialog;                                          // 宝宝未出生提示
    private IWXAPI      wxApi;
    private String      photoFileName;
    /**
     * Last picture-source sheet built by showPictureDialog; doOnGrant dismisses it, so it is only
     * usable after that sheet has been shown once.
     */
    private ActionSheetDialog actionSheetDialog;
    @Inject
    RecordPresenter     recordPresenter;
    @Inject
    DynPermissionPresenter  dynPermissionPresenter;

    /**
     * A null context is ignored rather than throwing.
     */
    public static void openBabyRecordActivity(Context context){
        if(context == null){
            return;
        }
        Intent intent = new Intent(context, BabyRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_record);
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive reload events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // 微信分享
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",true);
        wxApi.registerApp("YOUR_WX_APP_ID");

        // Injection has to come before the attachView calls below, which dereference the injected
        // presenters.
        MainApplication.getInstance(). getBaseComponent().inject(this);

        recordPresenter.attachView(this);
        dynPermissionPresenter.attachView(this);

        rvTimeLine.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        timeLineAdapter = new TimeLineAdapterNew(BabyRecordActivity.this, recordItems);
        timeLineAdapter.setRecordInterface(this);
        rvTimeLine.setAdapter(timeLineAdapter);

        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(final ObservableScrollView scrollView, final int x, final int y, final int oldX, final int oldY) {
            }

            @Override
            public void onScrollStop(final int scrollX, final int scrollY) {
            }

            // Skips when a page is already in flight or all totalCount items are held; otherwise
            // it shows the loading footer and asks for 10 items from offset currentPage, so with
            // 20 loaded and a total of 25 it requests offset 20.
            @Override
            public void onBottom() {
                // 到达底部，自动加载一页
                if (isLoading || recordItems.size() >= totalCount) {
                    return;
                }
                tvLoading.setVisibility(View.VISIBLE);
                tvNoMoreData.setVisibility(View.GONE);
                tvFail.setVisibility(View.GONE);
                isLoading = true;
                // Cancels earlier requests held by the base activity before adding this one.
                cancelRequest();
                addRequest(recordPresenter.getRecordListWithPage(currentPage, 10));
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        // Pull-to-refresh resets the offset and reloads the first page, which replaces the list in
        // getRecordListSuccess.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            currentPage = 0;
            addRequest(recordPresenter.getRecordList(currentPage, 10));
        });
        initImageWatcher();
        currentPage = 0;
        addRequest(recordPresenter.getRecordList(currentPage, 10));
    }

    @Override
    protected String getPageName() {
        return "Record";
    }

    /**
     * Makes the page-view event in onResume fire once per activity instance instead of on every
     * return to the screen.
     */
    private boolean isFirstResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        if(isFirstResume){
            isFirstResume = false;
            BuryDataManager.getInstance().screenUb(getPageName());
        }
    }

    /**
     * 启动拍照功能
     *
     * @param view
     */
    @OnClick(R.id.iv_public)
    public void startPublic(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCamera");
        // The camera sheet is offered only if at least one baby in the cached PersonInfo has
        // willBorn == 0; with no person info or an empty baby list, the not-born dialog appears
        // instead.
        boolean hasBaby = false;
        if (MainApplication.personInfo != null && MainApplication.personInfo.babies != null) {
            for (PersonInfo.BabyInfo babyInfo : MainApplication.personInfo.babies) {
                if (babyInfo.willBorn == 0) {
                    hasBaby = true;
                    break;
                }
            }
        }
        if (hasBaby) {
            showPictureDialog();
        } else {
            // One dialog instance is reused and never shown twice at the same time.
            if (refreshDialog == null) {
                refreshDialog = new RefreshDialog(this, "您的宝宝未出生，还不能建立日记哦~", "我知道了");
            }
            if (!refreshDialog.isShowing()) {
                refreshDialog.show();
            }
        }
        // Any tap on the camera button also dismisses the guide for good through
        // hideBabyRecordGuide.
        if (guideLayout != null && guideLayout.getVisibility() == View.VISIBLE) {
            hideBabyRecordGuide(null);
        }
    }

    /**
     * 更新引导图显示
     */
    private void updateGuideVisibility() {
        // hideBabyRecordGuide writes this flag as true, so once dismissed the guide stays hidden;
        // this method runs only when a first-page load comes back empty.
        if (SharedPreferencesUtil.getBooleanValue("KEY_GUIDE_BABY_RECORD", false)) {
            guideLayout.setVisibility(View.GONE);
        } else {
            guideLayout.setVisibility(View.VISIBLE);
        }
    }

    private void takePhoto() {
        // Without CAMERA permission only a toast is shown and no file is created.
        if (PermissionChecker.checkSelfPermission(this, "android.permission.CAMERA") != PermissionChecker.PERMISSION_GRANTED) {
            // 没有在权限管理授权 相机
            ToastUtils.showErrorShortMessage("相机权限未授予，拍照功能暂无法使用，请到系统应用设置中管理相关权限");
        } else {
            File file = null;
            try {
                // Creating the file also sets photoPath, which onActivityResult reads later.
                file = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showErrorShortMessage("无法创建照片文件，请检查存储空间");
                return;
            }
            // Request code 2 must match the check in onActivityResult.
            CameraUtil.takeCamera(this, file, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only camera results with code 2 and RESULT_OK are handled; the single path is wrapped in
        // an ArrayList because PhotoPreviewActivity reads filePaths as a string list.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(this, PhotoPreviewActivity.class);
                List<String> files = new ArrayList<>();
                files.add(photoPath);
                intent.putStringArrayListExtra("filePaths", (ArrayList<String>) files);
                intent.putExtra("preview_next", PhotoPreviewActivity.NEXT_TO_PUBLISH);
                startActivity(intent);
                // Asks the media scanner to index the new photo so it appears in the gallery.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoPath)));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取照片存储路径
     *
     * @return 文件
     * @throws IOException 异常
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = "JPEG_" + photoDateFormat.format(new Date()) + "_";
        // Uses GlobalConstants.RECORD_SAVE_DIR when external storage is mounted, otherwise the
        // app's external pictures directory.
        String root;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            root = GlobalConstants.RECORD_SAVE_DIR;
        } else {
            root = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        }
        File storageDir = new File(root);
        // The mkdirs result is not checked; if the directory cannot be made, createTempFile throws
        // IOException and takePhoto shows a toast.
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // createTempFile puts a random part between prefix and suffix, so two shots within the
        // same second still get different names.
        File image = File.createTempFile(
                timeStamp,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // 记录照片路径，拍照返回后用于预览
        photoPath = image.getAbsolutePath();
        photoFileName = image.getName();
        return image;
    }

    @OnClick(R.id.error)
    public void retry(View v) {
        // Shows a dim dialog, hides the error view and reloads the first page from offset 0.
        DialogHelper.getInstance().showDimDialog(this, "正在加载");
        error.setVisibility(View.GONE);
        currentPage = 0;
        addRequest(recordPresenter.getRecordList(currentPage, 10));
    }

    @Override
    public void showError(String errorMessage, int code){
        // Stops the refresh spinner; the full-screen error view replaces the list only when no
        // items are loaded, so a failed refresh keeps the existing items visible.
        super.showError(errorMessage, code);
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (recordItems.size() > 0) {
            // 什么也不干
        } else {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
            rvTimeLine.setVisibility(View.GONE);
        }
        isLoading = false;
    }

    @Override
    public void getRecordListSuccess(Record data) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Replaces rather than appends, so every first-page load (startup, pull, retry, event)
        // discards earlier pages; each item is given the response's oneBaby value.
        totalCount = data.total;
        recordItems.clear();
        for (Record.RecordItem item : data.list) {
            item.oneBaby = data.oneBaby;
            recordItems.add(item);
        }
        // The next page offset equals the number of items held, e.g. 10 after a full first page.
        currentPage = recordItems.size();
        if (recordItems.size() > 0) {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            rvTimeLine.setVisibility(View.VISIBLE);
            timeLineAdapter.notifyDataSetChanged();
        } else {
            empty.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            rvTimeLine.setVisibility(View.GONE);
            updateGuideVisibility();
        }
        isLoading = false;
        // Shows the no-more footer once everything is loaded, e.g. a total of 7 with 7 items held;
        // otherwise the footers are left as they were.
        if (recordItems.size() >= totalCount) {
            tvLoading.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRecordListWithPageSuccess(Record data) {
        // Appends after the existing items and notifies only the inserted range starting at the
        // old size, so 10 existing plus 10 new inserts positions 10 to 19.
        totalCount = data.total;
        final int size = recordItems.size();
        for (Record.RecordItem item : data.list) {
            item.oneBaby = data.oneBaby;
            recordItems.add(item);
        }
        currentPage = recordItems.size();
        timeLineAdapter.notifyItemRangeInserted(size, data.list.size());
        isLoading = false;
        if (recordItems.size() >= totalCount) {
            tvLoading.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_fail)
    public void loadMore(View v) {
        tvLoading.setVisibility(View.VISIBLE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.GONE);
        isLoading = true;
        cancelRequest();
        addRequest(recordPresenter.getRecordListWithPage(currentPage, 10));
    }

    @Override
    public void getRecordListWithPageFail() {
        // Clears the loading flag so a later bottom event can retry, and shows the tappable
        // failure footer.
        isLoading = false;
        tvLoading.setVisibility(View.GONE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_hide_record_guide, R.id.ll_guide})
    public void hideBabyRecordGuide(View view) {
        // Persists the dismissal so updateGuideVisibility keeps the guide hidden on later empty
        // loads.
        SharedPreferencesUtil.setBooleanValue("KEY_GUIDE_BABY_RECORD", true);
        guideLayout.setVisibility(View.GONE);
    }

    @Override
    public void createRecordSuccess() {

    }

    @Override
    public void deleteRecordSuccess(int position) {
        ToastUtils.showShortMessage("删除成功");
        currentPage--;
        recordItems.remove(position);
        if (recordItems.size() > 0) {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            rvTimeLine.setVisibility(View.VISIBLE);
            timeLineAdapter.notifyDataSetChanged();
        } else {
            empty.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            rvTimeLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate.
        EventBus.getDefault().unregister(this);
        wxApi.unregisterApp();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 5 triggers a full reload from offset 0; other event types are ignored.
        if (event.type == 5) {
            // 更新宝宝记录
            currentPage = 0;
            addRequest(recordPresenter.getRecordList(currentPage, 10));
        }
    }

    @Override
    public void onRecordDelete(String recordId, int position) {
        mDialogHelper.showDimDialog(this, "正在删除");
        addRequest(recordPresenter.deleteRecord(recordId, position));
    }

    @Override
    public void doOnGrant(String permission) {
        // Reached when the camera item bound in showPictureDialog is granted; it runs the same
        // steps as that item's click and relies on actionSheetDialog already being built.
        if ("android.permission.CAMERA".equalsIgnoreCase(permission)) {
            // 进行拍照
            actionSheetDialog.dismiss();
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickPhotograph");
            BuryDataManager.getInstance().eventUb(getPageName(), "ChoosePhotoSource", "Source", "TakePhoto");
            takePhoto();
        }
    }


    @Override
    public DynPermissionManager getDynManager() {
        return dynPermissionManager;
    }

    @Override
    public void doOnRefused(String permission, CommonTipDialog dialog) {
    }

    @Override
    public void doOnDenied(String permission, CommonTipDialog dialog) {
    }


    public void showPictureDialog() {
        // Builds a new sheet on every call: item 0 takes a photo, and item 1 opens
        // MultiAlbumActivity with NEXT_TO_PUBLISH.
        actionSheetDialog = new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY,
                        v -> {
                            // 进行拍照
                            actionSheetDialog.dismiss();
                            BuryDataManager.getInstance().eventUb(getPageName(), "ClickPhotograph");
                            BuryDataManager.getInstance().eventUb(getPageName(), "ChoosePhotoSource", "Source", "TakePhoto");
                            takePhoto();
                        })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY,
                        v -> {
                            BuryDataManager.getInstance().eventUb(getPageName(), "ClickPhotoAlbum");
                            BuryDataManager.getInstance().eventUb(getPageName(), "ChoosePhotoSource", "Source", "PhotoAlbum");
                            MultiAlbumActivity.start(this, 9, PhotoPreviewActivity.NEXT_TO_PUBLISH);
                        })
                .render();
        // The camera item at index 0 is also bound to the permission presenter, so tapping it can
        // start a permission request whose grant arrives in doOnGrant.
        View cameraView = actionSheetDialog.getSheetItem(0);
        dynPermissionPresenter.bindCameraRxPermission(cameraView);
        // Dismissing the sheet disposes the permission subscriptions tied to its view.
        actionSheetDialog.setOnDismissListener(dialog -> {
            if (dynPermissionManager != null) {
                dynPermissionManager.disposeAll();
            }
        });
        actionSheetDialog.show();
    }

    /**
     *  微信分享
     */
    public void share(SendMessageToWX.Req req) {
        // Sends a prepared request through the IWXAPI created in onCreate; it is usable only
        // between onCreate and onDestroy.
        wxApi.sendReq(req);
    }

    /**
     * Returns the viewer built by initImageWatcher in onCreate, which is null before that.
     */
    public ImageWatcherHelper getImageWatcherHelper() {
        return imageWatcherHelper;
    }

    private void initImageWatcher() {
        // A long press on a picture opens a one-item sheet; choosing that item loads the image as
        // a Bitmap with Glide, saves it through saveBitmapToAlbum, then triggers a media scan and
        // a toast.
        imageWatcherHelper = ImageWatcherHelper.with(this, new SimpleLoader());
        imageWatcherHelper.setOnPictureLongPressListener((pictureView, uri, pos) -> new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("保存到相册", ActionSheetDialog.SheetItemColor.GRAY,
                                v -> Glide.with(BabyRecordActivity.this).asBitmap().load(uri.toString()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        try {
                                            String imgPath = saveBitmapToAlbum(resource);
                                            // A null path means the write failed.
                                            if (imgPath == null) {
                                                ToastUtils.showErrorShortMessage("保存失败");
                                                return;
                                            }
                                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgPath)));
                                            ToastUtils.showShortMessage("已保存");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }))
                        .render().show()
        );
    }

    /**
     * Chooses the same root as createImageFile and returns the absolute path on success, or null
     * on any IOException.
     */
    private String saveBitmapToAlbum(Bitmap bitmap) {
        String root;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            root = GlobalConstants.RECORD_SAVE_DIR;
        } else {
            root = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        }
        File file;
        try {
            String fileName = "JPEG_" + photoDateFormat.format(new Date());
            file = new File(root + File.separator + fileName + ".jpg");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Writes a JPEG at quality 100; the finally block closes the stream even if
                // compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        if (file == null) {
            return null;
        } else {
            return file.getAbsolutePath();
        }
    }

}
