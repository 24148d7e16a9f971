/*
 * Timeline screen for a baby's records, loaded in pages of MAX_LOAD_COUNT through the injected
 * RecordPresenter, which answers through the RecordContract.View callbacks. Those callbacks fill
 * the records list that TimeLineAdapterNew draws. The first load, pull-to-refresh, retry and type
 * 5 events replace the list through getRecordList from offset 0. Reaching the bottom or tapping
 * the fail text appends a page through getRecordListWithPage, and loadingMore keeps page loads
 * from overlapping. The camera button leads, after a source sheet and a permission request, to the
 * camera or an album picker. A long press on a watched image offers to save it.
 */
package com.cylebex.enlighten.activity.me.record;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.TimeLineAdapterNew;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.bean.Record;
import com.cylebex.enlighten.dynpermission.PermTypeDialogEnum;
import com.cylebex.enlighten.dynpermission.PermissionInterceptor;
import com.cylebex.enlighten.interfaces.RecordInterface;
import com.cylebex.enlighten.mvp.contract.RecordContract;
import com.cylebex.enlighten.mvp.presenter.RecordPresenter;
import com.cylebex.enlighten.util.CameraUtil;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SimpleLoader;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.cylebex.enlighten.view.RefreshDialog;
import com.hjq.permissions.XXPermissions;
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

public class BabyRecordActivity extends BaseActivity implements RecordContract.View, RecordInterface {

    /**
     * 最大加载条数
     */
    private static final int MAX_LOAD_COUNT = 10;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.error)
    View error;

    @BindView(R.id.empty)
    View empty;

    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;

    @BindView(R.id.tv_loading)
    TextView tvLoading;

    @BindView(R.id.tv_no_more_data)
    TextView tvNoMoreData;

    @BindView(R.id.tv_fail)
    TextView tvFail;

    @BindView(R.id.rv_timeline)
    RecyclerView rvTimeLine;

    @BindView(R.id.ll_guide)
    LinearLayout guideLayout;

    @BindView(R.id.iv_public)
    IconFontTextView mCameraView;

    /**
     * Passed to TimeLineAdapterNew at creation and only changed in place (clear, add, remove),
     * never reassigned, so the reference the adapter holds stays current.
     */
    public List<Record.RecordItem> records = new ArrayList<>();
    @Inject
    public RecordPresenter recordPresenter;
    public TimeLineAdapterNew timeLineAdapter;

    /**
     * Set while a page request is in flight so onBottom does not start another one. Every success
     * callback, getRecordListWithPageFail and showError clear it.
     */
    public boolean loadingMore;
    /**
     * Offset for the next page request. It equals records.size() after each load and is reset to 0
     * before a full reload; for example, after two pages of 10 it is 20, and the next page starts
     * at 20.
     */
    public int loadedCount;
    /**
     * Total reported by the last response; paging stops once records.size() reaches it.
     */
    public int totalCount;

    public ActionSheetDialog pictureDialog;

    public RefreshDialog notBornDialog;

    public ImageWatcherHelper imageWatcherHelper;

    /**
     * Absolute path of the temp file made by createImageFile before the camera opens;
     * onActivityResult reads it when request code 2 returns.
     */
    public String photoPath;
    public String photoName;
    /**
     * Second-resolution stamp used in both file-naming methods; in createImageFile, createTempFile
     * also adds its own unique part.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

    /**
     * Makes onResume send the screen event only once per activity instance.
     */
    public boolean firstResume = true;

    public IWXAPI wxApi;
    /**
     * Hands the request to wxApi, which exists only after onCreate has run.
     */
    public void share(SendMessageToWX.Req req) {
        wxApi.sendReq(req);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_record);

        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events on the
        // main thread only while the activity is alive.
        EventBus.getDefault().register(this);

        // The API is created and registered with the app id here so share can send requests;
        // onDestroy unregisters it.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        // Injection must come before attachView, because recordPresenter stays null until the
        // component sets it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        recordPresenter.attachView(this);

        rvTimeLine.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports delete taps back through onRecordDelete on this activity.
        timeLineAdapter = new TimeLineAdapterNew(this, records);
        timeLineAdapter.setRecordInterface(this);
        rvTimeLine.setAdapter(timeLineAdapter);

        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {

            @Override
            public void onScrollChanged(ObservableScrollView obsScrollView, int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onScrollStop(int t, int height) {
            }

            @Override
            public void onBottom() {

                // Only one page loads at a time, and only while fewer records are held than the
                // total; for example, with 10 of 25 loaded it requests offset 10, count 10.
                if (!loadingMore && records.size() < totalCount) {
                    tvLoading.setVisibility(View.VISIBLE);
                    tvNoMoreData.setVisibility(View.GONE);
                    tvFail.setVisibility(View.GONE);
                    loadingMore = true;

                    cancelRequest();
                    addRequest(recordPresenter.getRecordListWithPage(loadedCount, MAX_LOAD_COUNT));
                }
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        // Pull-to-refresh restarts from offset 0; getRecordListSuccess or showError stops the
        // spinner.
        swipeRefreshLayout.setOnRefreshListener(this::reloadRecords);

        initImageWatcher();

        loadedCount = 0;
        // First page; its response goes to getRecordListSuccess, which replaces the list.
        addRequest(recordPresenter.getRecordList(0, MAX_LOAD_COUNT));
    }

    @Override
    public String getPageName() {
        return "Record";
    }

    @OnClick(R.id.iv_public)
    public void startPublic(View v) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCamera");
        // a baby counts as born when willBorn is 0
        boolean isBornBaby = false;
        // With no person info or no babies, the flag stays false and the not-born notice appears
        // instead of the picture sheet.
        PersonInfo personInfo = MainApplication.personInfo;
        if (personInfo != null && personInfo.babies != null) {
            for (PersonInfo.BabyInfo baby : personInfo.babies) {
                if (baby.willBorn == 0) {
                    isBornBaby = true;
                    break;
                }
            }
        }
        if (isBornBaby) {
            showPictureDialog();
        } else {
            // The notice dialog is built once and reused, and show is skipped while it is already
            // on screen.
            if (notBornDialog == null) {
                notBornDialog = new RefreshDialog(this, "您的宝宝未出生，还不能建立日记哦~", "我知道了");
            }
            if (!notBornDialog.isShowing()) {
                notBornDialog.show();
            }
        }
        // A tap on the camera also dismisses a visible guide and stores it as seen.
        if (guideLayout != null && guideLayout.getVisibility() == View.VISIBLE) {
            hideBabyRecordGuide(null);
        }
    }

    @OnClick({2131298508, 2131297377})
    public void hideBabyRecordGuide(View v) {
        // Saving the flag makes updateGuideVisibility keep the guide hidden on later empty loads.
        Preferences.saveBoolean("KEY_GUIDE_BABY_RECORD", true);
        guideLayout.setVisibility(View.GONE);
    }

    /**
     * A new sheet is built on every tap and kept in pictureDialog so takePhoto and openAlbum can
     * dismiss it.
     */
    public void showPictureDialog() {
        pictureDialog = new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY, this::onTakePhotoItem)
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY, this::onAlbumItem)
                .render();

        pictureDialog.show();
    }

    private void onTakePhotoItem(int which) {
        takePhoto();
    }

    private void onAlbumItem(int which) {
        openAlbum();
    }

    public final void takePhoto() {
        pictureDialog.dismiss();
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPhotograph");
        BuryDataManager.getInstance().eventUb(getPageName(), "ChoosePhotoSource", "Source", "TakePhoto");

        // If the camera view is not bound, no permission is requested.
        if (mCameraView == null) return;
        // The permission request waits 500 ms below API 33 and runs at once on API 33 and above,
        // after the sheet has been dismissed.
        mCameraView.postDelayed(() -> {
            requestCameraPermission();
        }, Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? 500 : 0);
    }

    private void requestCameraPermission() {
        // Asks for camera and storage write together; launchCamera receives the granted list and
        // whether all were granted.
        XXPermissions.with(this).permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).interceptor(new PermissionInterceptor(PermTypeDialogEnum.Camera_Perm))
                .request(this::launchCamera);
    }

    private void launchCamera(List<String> permissions, boolean all) {
        // Nothing happens unless every requested permission was granted.
        if (!all){
            return;
        }
        File tmpFile = null;
        try {
            tmpFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Request code 2 is the value onActivityResult matches to continue to the preview.
        CameraUtil.takeCamera(this, tmpFile, 2);
    }


    public final void openAlbum() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPhotoAlbum");
        BuryDataManager.getInstance().eventUb(getPageName(), "ChoosePhotoSource", "Source", "PhotoAlbum");
        pictureDialog.dismiss();
        if (mCameraView == null) return;
        mCameraView.postDelayed(() -> {
            requestFilePermission();
        }, Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? 500 : 0);
    }

    private void requestFilePermission() {
        // Asks for image read and storage write behind the file-permission interceptor;
        // openMultiAlbum runs with the result.
        XXPermissions.with(this).permission(Manifest.permission.READ_MEDIA_IMAGES).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).interceptor(new PermissionInterceptor(PermTypeDialogEnum.File_Perm))
                .request(this::openMultiAlbum);
    }

    private void openMultiAlbum(List<String> permissions, boolean all) {
        if (!all){
            return;
        }
        MultiAlbumActivity.start(this, 9, PhotoPreviewActivity.NEXT_TO_PUBLISH);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events of type 5 cause a full reload from offset 0; all other types are ignored.
        if (event.type == 5) {
            loadedCount = 0;
            addRequest(recordPresenter.getRecordList(0, MAX_LOAD_COUNT));
        }
    }

    @Override
    public void createRecordSuccess() {

    }

    /**
     * Replaces the list rather than appending: it clears records, copies the response's oneBaby
     * onto each item and sets loadedCount to the new size. For example, a total of 25 with 10
     * items gives loadedCount 10 and leaves the footer as it is.
     */
    @Override
    public void getRecordListSuccess(Record record) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        totalCount = record.total;

        records.clear();
        for (Record.RecordItem item : record.list) {
            item.oneBaby = record.oneBaby;
            records.add(item);
        }

        loadedCount = records.size();

        // An empty result shows the empty view and, through updateGuideVisibility, the guide
        // unless it was dismissed before.
        if (records.size() <= 0) {
            empty.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            rvTimeLine.setVisibility(View.GONE);
            updateGuideVisibility();
        } else {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            rvTimeLine.setVisibility(View.VISIBLE);
            timeLineAdapter.notifyDataSetChanged();
        }

        loadingMore = false;

        // The footer switches to no-more only here; while more remain it is left unchanged. For
        // example, a total of 10 with 10 loaded shows the no-more text.
        if (records.size() >= totalCount) {
            tvLoading.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the flag written by hideBabyRecordGuide. Its default of false keeps the guide visible
     * until it is dismissed once.
     */
    public final void updateGuideVisibility() {
        boolean isShow = Preferences.getBoolean("KEY_GUIDE_BABY_RECORD", false);
        if (isShow) {
            guideLayout.setVisibility(View.GONE);
        } else {
            guideLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a page and notifies only the new rows, starting at the old size. For example, 10
     * held plus 10 new gives notifyItemRangeInserted(10, 10) and loadedCount 20.
     */
    @Override
    public void getRecordListWithPageSuccess(Record record) {

        totalCount = record.total;

        int positionStart = records.size();
        for (Record.RecordItem item : record.list) {
            item.oneBaby = record.oneBaby;
            records.add(item);
        }

        loadedCount = records.size();
        timeLineAdapter.notifyItemRangeInserted(positionStart, record.list.size());

        loadingMore = false;

        if (records.size() >= totalCount) {
            tvLoading.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the fail text; tapping it calls loadMore, which retries from the same loadedCount.
     */
    @Override
    public void getRecordListWithPageFail() {
        loadingMore = false;
        tvLoading.setVisibility(View.GONE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.VISIBLE);
    }

    /**
     * Tapping the error view shows a dim dialog and reloads from offset 0.
     */
    @OnClick(R.id.error)
    public void retry(View v) {
        DialogHelper.getInstance().showDimDialog(this, "正在加载");
        error.setVisibility(View.GONE);
        loadedCount = 0;
        addRequest(recordPresenter.getRecordList(0, MAX_LOAD_COUNT));
    }

    /**
     * Sends the same request as onBottom but skips the total check, starting again from the
     * current loadedCount.
     */
    @OnClick(R.id.tv_fail)
    public void loadMore(View v) {
        tvLoading.setVisibility(View.VISIBLE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.GONE);
        loadingMore = true;

        cancelRequest();
        addRequest(recordPresenter.getRecordListWithPage(loadedCount, MAX_LOAD_COUNT));
    }

    /**
     * position is the value passed to onRecordDelete. loadedCount drops by one together with the
     * list so it keeps matching records.size().
     */
    @Override
    public void deleteRecordSuccess(int position) {
        ToastUtils.showShortMessage("删除成功");
        loadedCount--;
        records.remove(position);

        if (records.size() <= 0) {
            empty.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            rvTimeLine.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            rvTimeLine.setVisibility(View.VISIBLE);
            timeLineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRecordDelete(String recordId, int position) {
        // The result comes back through deleteRecordSuccess with the same position.
        mDialogHelper.showDimDialog(this, "正在删除");
        addRequest(recordPresenter.deleteRecord(recordId, position));
    }

    public final void initImageWatcher() {
        imageWatcherHelper = ImageWatcherHelper.with(this, new SimpleLoader());
        // A long press on a picture opens the save sheet for that image's uri.
        imageWatcherHelper.setOnPictureLongPressListener(this::showSaveImageDialog);
    }
    /**
     * 显示保存相册对话框
     */
    private void showSaveImageDialog(ImageView imageView, Uri uri, int position) {
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("保存到相册", ActionSheetDialog.SheetItemColor.GRAY, i -> saveImageFromUri(uri, i))
                .render().show();
    }

    /**
     * 保存图片
     */
    private void saveImageFromUri(Uri uri, int i) {
        // Glide loads the uri as a bitmap, and ImageSaveTarget passes it to saveBitmap and shows a
        // toast for the outcome.
        Glide.with(this).asBitmap().load(uri.toString()).into(new ImageSaveTarget(this));
    }


    public ImageWatcherHelper getImageWatcherHelper() {
        return imageWatcherHelper;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named JPEG_ plus the stamp plus .jpg in the app's
     * external pictures directory. It returns the absolute path, or null after an IOException.
     */
    public final String saveBitmap(Bitmap bitmap) {

        String storePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        try {
            String saveFileName = "JPEG_" + dateFormat.format(new Date());
            File appDir = new File(storePath, saveFileName + ".jpg");
            if (!appDir.exists()) {
                //先得到文件的上级目录，并创建上级目录，在创建文件
                appDir.getParentFile().mkdirs();
                appDir.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(appDir);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // This runs in finally, so the stream closes even when compress or flush throws.
                fos.close();
            }

            return appDir.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void reloadRecords() {
        loadedCount = 0;
        addRequest(recordPresenter.getRecordList(0, MAX_LOAD_COUNT));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            BuryDataManager.getInstance().screenUb(getPageName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only camera results with request code 2 and RESULT_OK are handled, using the photoPath
        // that createImageFile set before launch.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            Intent i = new Intent(BabyRecordActivity.this,PhotoPreviewActivity.class);
            List<String> file = new ArrayList<>();
            file.add(photoPath);
            i.putStringArrayListExtra("filePaths",(ArrayList<String>)file);
            i.putExtra("preview_next",PhotoPreviewActivity.NEXT_TO_PUBLISH);
            startActivity(i);

            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoPath)));
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * Creates the pictures directory if it is missing, then a unique temp file with prefix JPEG_
     * plus the stamp and suffix .jpg. It stores the file's path and name in photoPath and
     * photoName for onActivityResult.
     */
    public final File createImageFile() throws IOException {

        String timeStamp = dateFormat.format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File file = new File(storageDir.getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        // Create an image file
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                file      /* directory */
        );

        photoPath = image.getAbsolutePath();
        photoName = image.getName();
        return image;
    }

    public static void openBabyRecordActivity(Context context) {
        // A null context returns without starting anything.
        if (context == null) return;
        final Intent intent = new Intent(context, BabyRecordActivity.class);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in onCreate before the base class tears down.
        EventBus.getDefault().unregister(this);
        wxApi.unregisterApp();
        super.onDestroy();
    }

    @Override
    public void showError(String error, int code) {
        super.showError(error, code);

        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // The error view replaces the list only when nothing is loaded; records already shown stay
        // visible. loadingMore is cleared so a later bottom scroll can try again.
        if (records.size() <= 0) {
            empty.setVisibility(View.GONE);
            this.error.setVisibility(View.VISIBLE);

            rvTimeLine.setVisibility(View.GONE);
        }

        loadingMore = false;
    }
}
