/*
 * Shows a paged timeline of records and lets the user add new ones from the camera or the album.
 * getContentView binds views, registers on the EventBus, injects and attaches the presenter, then
 * asks for the first 10 records. The presenter answers through getRecordListSuccess, which
 * replaces the list, getRecordListWithPageSuccess, which appends, or the failure callbacks, and
 * these switch the empty, error and footer views. After each successful load, currentPage equals
 * the number of records held and serves as the next request offset, while loading blocks
 * overlapping page requests. The camera button passes through a parent verification gate before
 * offering a photo source.
 */
package com.cylebex.enlighten.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.me.record.MultiAlbumActivity;
import com.cylebex.enlighten.activity.me.record.PhotoPreviewActivity;
import com.cylebex.enlighten.adapter.TimeLineAdapter;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.interfaces.RecordInterface;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.Record;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.mvp.contract.RecordContract;
import com.cylebex.enlighten.mvp.presenter.RecordPresenter;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.cylebex.enlighten.view.ParentVerificationDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordFragment extends BaseFragment implements RecordInterface, RecordContract.View {
    /**
     * Views are bound by ButterKnife in getContentView and cleared again on unbind, so they are
     * only usable while the view exists.
     */
    @BindView(R.id.rv_timeline) RecyclerView rvTimeLine;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty) View empty;
    @BindView(R.id.error) View error;

    @Inject RecordPresenter presenter;

    /**
     * The same list instance is handed to the adapter, so every change to it here must be followed
     * by a notify call on timeLineAdapter.
     */
    private List<Record.RecordItem> records = new ArrayList<>();

    private TimeLineAdapter timeLineAdapter;

    private View rootView;
    @BindView(R.id.scroll_view) ObservableScrollView scrollView;
    @BindView(R.id.tv_loading) TextView tvLoading;
    @BindView(R.id.tv_fail) TextView tvFail;
    @BindView(R.id.tv_no_more_data) TextView tvNoMoreData;

    /**
     * Despite its name this is an item offset, not a page index: success callbacks set it to
     * records.size(), and a delete decrements it.
     */
    private int currentPage;
    /**
     * Server-reported total, compared with records.size() to decide whether more pages exist and
     * whether to show the no-more-data footer.
     */
    private int totalCount;
    /**
     * Set when a page request starts and cleared by every success or failure callback; onBottom
     * ignores scrolling while it is true.
     */
    private boolean loading;

    private ParentVerificationDialog verificationDialog;

    /**
     * Written by createImageFile just before the camera is launched and read back in
     * onActivityResult, because the camera writes to this file rather than returning the image.
     */
    private String currentPhotoPath;
    private String currentPhotoName;
    /**
     * Gives photo file names a timestamp down to the second; createTempFile adds its own unique
     * part, so two photos taken in the same second still get different files.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

    @Nullable
    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_record, container, false);
        ButterKnife.bind(this, rootView);
        // Must be balanced by the unregister in onDestroyView, since a fresh registration happens
        // each time the view is created.
        EventBus.getDefault().register(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        // The presenter is attached only after injection, and before any request is added, so its
        // callbacks have a view to report to.
        presenter.attachView(this);

        rvTimeLine.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        timeLineAdapter = new TimeLineAdapter(getActivity(), records);
        timeLineAdapter.setRecordInterface(this);
        rvTimeLine.setAdapter(timeLineAdapter);

        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {

            }

            @Override public void onScrollStop(int x, int y) {

            }

            @Override public void onBottom() {
                // Loads the next page only when idle and not everything is loaded; for example,
                // with totalCount 25 and 20 records held, the request asks for up to 10 items from
                // offset 20.
                if (!loading && records.size() < totalCount) {
                    tvLoading.setVisibility(View.VISIBLE);
                    tvNoMoreData.setVisibility(View.GONE);
                    tvFail.setVisibility(View.GONE);

                    loading = true;
                    cancelRequest();
                    addRequest(presenter.getRecordListWithPage(currentPage, 10));
                }
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        // Pull-to-refresh restarts from offset 0; getRecordListSuccess then replaces the whole
        // list and stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            currentPage = 0;
            addRequest(presenter.getRecordList(currentPage, 10));
        });

        currentPage = 0;
        addRequest(presenter.getRecordList(currentPage, 10));
        return rootView;
    }

    @OnClick(R.id.iv_public)
    public void startPublic(View view) {
        pageClick("Record_ClickCamera");
        // The verification may be skipped only when the skip preference is on and the last
        // verification was answered correctly; otherwise the else branch always shows the dialog.
        if (Preferences.getNotShowVerificationIn15Minute() && Preferences.isAnswerOk()) {
            // The skip window is 30 * 60 * 1000 ms, that is 30 minutes, from the saved time; for
            // example, a time saved 10 minutes ago gives 600000 ≤ 1800000, so the sheet opens
            // directly.
            if (System.currentTimeMillis() - Preferences.getCurrentTime() <= 30 * 60 * 1000) {
                new ActionSheetDialog(getActivity())
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                            MobclickAgent.onEvent(getActivity().getApplicationContext(), "Record_ClickPhotograph");
                            checkCameraPermissionAndCapture();
                        })
                        .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                            MobclickAgent.onEvent(getActivity().getApplicationContext(), "Record_ClickPhotoAlbum");
                            Intent intent = new Intent(getActivity(), MultiAlbumActivity.class);
                            startActivity(intent);
                        })
                        .show();
            } else {
                // Once the window has expired, the current time is saved as the new window start
                // at the moment the dialog is shown, not when it is answered.
                if (Preferences.getNotShowVerificationIn15Minute()) {
                    Preferences.saveCurrentTime(System.currentTimeMillis());
                }

                // The dialog is built once and reused; its success callback dismisses it, records
                // a correct answer and opens the same photo-source sheet.
                if (verificationDialog == null) {
                    verificationDialog = new ParentVerificationDialog(getActivity(), () -> {
                        verificationDialog.dismiss();
                        Preferences.saveAnswerOk(true);

                        new ActionSheetDialog(getActivity())
                                .builder()
                                .setCancelable(true)
                                .setCanceledOnTouchOutside(true)
                                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                                    MobclickAgent.onEvent(getActivity().getApplicationContext(), "Record_ClickPhotograph");
                                    checkCameraPermissionAndCapture();
                                })
                                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                                    MobclickAgent.onEvent(getActivity().getApplicationContext(), "Record_ClickPhotoAlbum");
                                    Intent intent = new Intent(getActivity(), MultiAlbumActivity.class);
                                    startActivity(intent);
                                })
                                .show();
                    });
                }

                // The dismiss listener is set again on every show, so closing the dialog is logged
                // whether or not it was answered.
                verificationDialog.setOnDismissListener(dialog -> MobclickAgent.onEvent(getActivity().getApplicationContext(), "Overall_CloseParentsVerify"));
                verificationDialog.show();
                // Clears the correct-answer flag each time the dialog appears, so only a completed
                // verification re-enables the skip path.
                Preferences.saveAnswerOk(false);
                MobclickAgent.onEvent(getActivity().getApplicationContext(), "Overall_PopParentsVerify");
            }
        } else {
            if (verificationDialog == null) {
                verificationDialog = new ParentVerificationDialog(getActivity(), () -> {
                    verificationDialog.dismiss();
                    Preferences.saveAnswerOk(true);

                    new ActionSheetDialog(getActivity())
                            .builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                                MobclickAgent.onEvent(getActivity().getApplicationContext(), "Record_ClickPhotograph");
                                checkCameraPermissionAndCapture();
                            })
                            .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                                MobclickAgent.onEvent(getActivity().getApplicationContext(), "Record_ClickPhotoAlbum");
                                Intent intent = new Intent(getActivity(), MultiAlbumActivity.class);
                                startActivity(intent);
                            })
                            .show();

                });
            }

            verificationDialog.setOnDismissListener(dialog -> MobclickAgent.onEvent(getActivity().getApplicationContext(), "Overall_CloseParentsVerify"));
            verificationDialog.show();
            Preferences.saveAnswerOk(false);
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "Overall_PopParentsVerify");
        }
    }

    private void checkCameraPermissionAndCapture() {
        // The permission is only checked, never requested here; when it is missing the user is
        // pointed to system settings and no capture starts.
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED) {
            ToastUtils.showErrorShortMessage("相机权限未授予，拍照功能暂无法使用，请到系统应用设置中管理相关权限");
        } else {
            this.startCameraCapture();
        }
    }

    private void startCameraCapture() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle the capture intent, the method does nothing and shows no message.
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;

            // If the file cannot be created, photoFile stays null, the camera is not launched and
            // an error is shown.
            try {
                photoFile = createImageFile();
            } catch (IOException ignore) {
                ToastUtils.showErrorShortMessage("无法创建图片文件，拍照功能暂无法使用");
            }

            if (photoFile != null) {
                // The camera writes the full image to this file; request code 2 must match the
                // check in onActivityResult.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                this.startActivityForResult(cameraIntent, 2);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses currentPhotoPath rather than data, because the image was written to the file given
        // through EXTRA_OUTPUT.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getActivity(), PhotoPreviewActivity.class);
            ArrayList<String> filePaths = new ArrayList<>();
            // The single photo is wrapped in a list under the "filePaths" key, the same shape
            // PhotoPreviewActivity receives for several images.
            filePaths.add(currentPhotoPath);
            intent.putStringArrayListExtra("filePaths", filePaths);
            startActivity(intent);
            // 通知媒体库更新
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + currentPhotoPath)));
        }

        // Passed to super for every request code, so other results still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private File createImageFile() throws IOException {
        String imageFileName = "JPEG_" + dateFormat.format(new Date()) + "_";
        String dirName;

        // Uses GlobalConstants.RECORD_SAVE_DIR when external storage is mounted, and otherwise
        // falls back to the app's own external pictures directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dirName = GlobalConstants.RECORD_SAVE_DIR;
        } else {
            dirName = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        }

        File storageDir = new File(dirName);
        if (!storageDir.exists()) {
            // The result of mkdirs is ignored; if the directory still does not exist,
            // createTempFile throws an IOException, which startCameraCapture catches and reports.
            storageDir.mkdirs();
        }

        // The file name becomes the prefix, random digits and ".jpg"; the file is created empty
        // and later filled by the camera app.
        File image = File.createTempFile(
                imageFileName,    /* prefix */
                ".jpg",           /* suffix */
                storageDir        /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        currentPhotoName = image.getName();
        return image;
    }

    @OnClick(R.id.error)
    public void retry(View view) {
        // Shows a loading dialog, hides the error view and reloads from offset 0; the result
        // arrives through getRecordListSuccess or showError.
        DialogHelper.getInstance().showDimDialog(getActivity(), "正在加载");

        error.setVisibility(View.GONE);
        currentPage = 0;
        addRequest(presenter.getRecordList(currentPage, 10));
    }

    @Override
    public void showError(String message, int errorCode) {
        super.showError(message, errorCode);

        // The swipeRefreshLayout null check matters because this callback can run after the bound
        // views are cleared.
        if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // The error view replaces the list only when nothing is loaded, so a failed refresh keeps
        // showing existing records.
        if (records.size() <= 0) {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
            rvTimeLine.setVisibility(View.GONE);
        }

        // Clearing loading lets onBottom try again on the next scroll to the bottom.
        loading = false;
    }

    @Override
    public void getRecordListSuccess(Record recordResponse) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Replaces rather than appends, since this callback answers the first-page requests from
        // startup, refresh, retry and the reload event.
        totalCount = recordResponse.total;
        records.clear();
        for (Record.RecordItem recordItem : recordResponse.list) {
            // Copies the response-level oneBaby value onto each item, so the adapter can read it
            // per row.
            recordItem.oneBaby = recordResponse.oneBaby;
            records.add(recordItem);
        }
        currentPage = records.size();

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

        loading = false;
        // With totalCount 8 and 8 records loaded, the footer switches to no-more-data and onBottom
        // stops requesting.
        if (records.size() >= totalCount) {
            tvLoading.setVisibility(View.GONE);
            tvNoMoreData.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRecordListWithPageSuccess(Record recordResponse) {
        totalCount = recordResponse.total;
        int oldItemCount = records.size();
        for (Record.RecordItem recordItem : recordResponse.list) {
            recordItem.oneBaby = recordResponse.oneBaby;
            records.add(recordItem);
        }
        currentPage = records.size();

        // Announces only the new rows; for example, 10 old and 10 new items insert at position 10
        // with a count of 10, and currentPage becomes 20.
        timeLineAdapter.notifyItemRangeInserted(oldItemCount, recordResponse.list.size());

        loading = false;
        if (records.size() >= totalCount) {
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

        loading = true;
        cancelRequest();
        addRequest(presenter.getRecordListWithPage(currentPage, 10));
    }

    @Override
    public void getRecordListWithPageFail() {
        // Shows the tappable failure text instead of the spinner, and clears loading so scrolling
        // can also retry.
        loading = false;
        tvLoading.setVisibility(View.GONE);
        tvNoMoreData.setVisibility(View.GONE);
        tvFail.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getActivity() is checked because this hint can arrive while the fragment is not
        // attached; page-view and resume/pause analytics follow tab visibility.
        if (isVisibleToUser && getActivity() != null) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "Record_PageView");
            MobclickAgent.onResume(getActivity());
        } else if (getActivity() != null) {
            MobclickAgent.onPause(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread, so views and requests can be touched directly; only types 5,
     * 13 and 16 are handled and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 5) {
            currentPage = 0;
            addRequest(presenter.getRecordList(currentPage, 10));
        } else if (event.type == 13 || event.type == 16) {
            resetMusic();
        }
    }

    @Override
    public void onRecordDelete(String recordDateKey, int positionWithHeader) {
        // Shows a loading dialog before the delete request; the position handed back to
        // deleteRecordSuccess is used as an index into records.
        mDialogHelper.showDimDialog(getActivity(), "正在删除");

        addRequest(presenter.deleteRecord(recordDateKey, positionWithHeader));
    }

    @Override
    public void deleteRecordSuccess(int position) {
        ToastUtils.showShortMessage("删除成功");

        // Decrementing keeps the offset equal to the number of records held; with 20 loaded it
        // becomes 19, so the next page starts at 19 and no server item is skipped.
        currentPage -= 1;
        // records.remove(int) throws IndexOutOfBoundsException if the position is outside the
        // list.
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
    public void createRecordSuccess() {
    }

    @Override
    public String getPageName() {
        return "Record";
    }
}
