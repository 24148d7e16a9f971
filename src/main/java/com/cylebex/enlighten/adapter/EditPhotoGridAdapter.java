/*
 * Manages a grid of local photo paths that the user builds up to maxCount entries. imageList holds
 * the chosen paths, and refreshItems derives displayList from it, capped at maxCount and ending
 * with an empty-string add tile while there is room. Tapping the add tile opens a sheet for camera
 * or album; each route requests permissions and then starts the camera or MultiAlbumActivity, and
 * handleTakePhotoResult and handleNewIntent take those results. Tapping a photo offers delete or
 * edit; clearOnNewIntent decides whether images handed back replace or extend the list.
 */
package com.cylebex.enlighten.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.me.record.MultiAlbumActivity;
import com.cylebex.enlighten.activity.me.record.PhotoPreviewActivity;
import com.cylebex.enlighten.album.GridSpacingItemDecoration;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.dynpermission.PermTypeDialogEnum;
import com.cylebex.enlighten.dynpermission.PermissionInterceptor;
import com.cylebex.enlighten.util.CameraUtil;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.DeleteDialog;
import com.hjq.permissions.XXPermissions;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class EditPhotoGridAdapter extends CustomCommonAdapter<String> {

    /**
     * Rows actually handed to the RecyclerView: imageList capped at maxCount, plus "" for the add
     * tile when showAddButton is set and there is room.
     */
    public List<String> displayList = new ArrayList<>();
    public ArrayList<String> imageList = new ArrayList<>();

    /**
     * Upper bound on photos; refreshItems trims imageList to it, and openMultiAlbum asks the
     * picker for only the remaining slots.
     */
    public int maxCount;
    public int spanCount = 3;
    public int spacingDp = 15;
    public Activity activity;
    public boolean showAddButton;
    /**
     * Absolute path of the file created for the latest camera capture; handleTakePhotoResult sends
     * it to the preview screen, so takeCamera must have set it first.
     */
    public String photoPath;
    public static final int REQUEST_TAKE_PHOTO = 2;
    public DeleteDialog deleteDialog;
    public boolean photoEditing = false; //照片编辑中
    /**
     * Reassigned on every bind to the most recently bound tile's image view; the permission
     * requests are posted on it, which is why chooseFromAlbum stops when no row has been bound
     * yet.
     */
    public SimpleDraweeView currentImageView;
    public ActionSheetDialog actionSheet;
    /**
     * True only after openPhotoPreview, making handleNewIntent replace imageList; the camera,
     * album and delete paths set it false so images handed back are appended.
     */
    public boolean clearOnNewIntent;

    public EditPhotoGridAdapter(Activity activity, RecyclerView recyclerView,
                                int maxCount, boolean showAddButton) {
        super(activity, R.layout.item_punch_image);
        this.activity = activity;
        this.maxCount = maxCount;
        this.showAddButton = showAddButton;
        if (recyclerView != null) {
            // The column count is fixed at 3 here, while the item decoration and tile width use
            // spanCount, so both must change together.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, ScreenUtils.dp2px(spacingDp), false));
            recyclerView.setAdapter(this);
        }
        // Runs even with an empty list so that, with showAddButton, the grid starts with a lone
        // add tile.
        refreshItems();
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    public boolean isPhotoEdit() {
        return photoEditing;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList.clear();
        this.imageList.addAll(imageList);
        refreshItems();
    }

    public ArrayList<String> getImageList() {
        Log.d("EditPhotoGrid", "size = " + imageList.size());
        // A longer list is copied and cut, e.g. 11 paths with maxCount 9 give the first 9;
        // otherwise the live imageList is returned, so a caller's changes affect the adapter.
        if (imageList.size() > maxCount) {
            return new ArrayList<>(imageList.subList(0, maxCount));
        }
        return imageList;
    }


    /**
     * A null newImages still redraws, which with clearOnNewIntent set leaves the grid with no
     * photos.
     */
    public void handleNewIntent(ArrayList<String> newImages) {
        if (clearOnNewIntent) {
            imageList.clear();
        }
        if (newImages != null) {
            imageList.addAll(newImages);
        }
        refreshItems();
    }

    public void handleTakePhotoResult() {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        ArrayList<String> files = new ArrayList<>();
        files.add(photoPath);
        intent.putStringArrayListExtra("filePaths", files);
        intent.putExtra("preview_next", 0);
        IntentExtensionKt.startActivitySafely(intent, activity);
    }

    public final void refreshItems() {
        displayList.clear();
        // With maxCount 9 and showAddButton: 4 photos give 5 rows, the last being "" for the add
        // tile; 9 photos give 9 rows and no add tile; 12 photos give the first 9 and imageList is
        // cut to those 9.
        if (imageList.size() < maxCount) {
            if (showAddButton) {
                displayList.addAll(imageList);
                displayList.add("");
            } else {
                displayList.addAll(imageList);
            }

        } else if (imageList.size() == maxCount) {
            displayList.addAll(imageList);
        } else {
            //当挑选超过maxCount张图，则取前maxCount个
            displayList.addAll(imageList.subList(0, maxCount));
            // imageList is trimmed too, so the positions used by delete and preview line up with
            // displayList.
            imageList.clear();
            imageList.addAll(displayList);
        }
        setmDatas(displayList);
    }

    @Override
    public void convert(ViewHolder holder, final String path, final int position) {
        currentImageView = holder.getView(R.id.sdv_image);
        if (TextUtils.isEmpty(path)) {
            currentImageView.setImageResource(R.mipmap.ic_add);
        } else {
            // Tile width is the screen width minus the two gaps between three columns, divided by
            // three; with a 1080 px screen and dp2px(15) returning 45, (1080 - 2*45) / 3 = 330,
            // passed as both width and height.
            int w = (UIUtil.getScreenWidth(mContext) - (spanCount - 1) * ScreenUtils.dp2px(spacingDp)) / spanCount;
            FrescoUtils.setPipeImageUrl(currentImageView, "file://" + path, false, w, w);
        }
        currentImageView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(path)) {
                BuryDataManager.getInstance().eventUb("MusicCheckinEditor", "AddPhoto");
                showPhotoSourceDialog();

            } else {
                // Photos only react to taps when showAddButton is set; otherwise tapping one does
                // nothing.
                if (showAddButton) {
                    new ActionSheetDialog(activity)
                            .builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("删除", ActionSheetDialog.SheetItemColor.GRAY,
                                    which -> showDeleteDialog(position, which))
                            .addSheetItem("编辑", ActionSheetDialog.SheetItemColor.GRAY,
                                    which -> openPhotoPreview(position, which))
                            .render()
                            .show();
                }
            }
        });
    }

    public final void showPhotoSourceDialog() {

        actionSheet = new ActionSheetDialog(activity)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY,
                        which -> onTakePhotoSelected(which))
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY,
                        which -> onAlbumSelected(which))
                .render();
        actionSheet.show();
    }

    private void onTakePhotoSelected(int which) {
        openCamera();
    }

    private void onAlbumSelected(int which) {
        chooseFromAlbum();
    }

    public final void chooseFromAlbum() {
        BuryDataManager.getInstance().eventUb("", "ChoosePhotoSource", "Source", "PhotoAlbum");
        clearOnNewIntent = false;
        photoEditing = true;
        actionSheet.dismiss();

        if (currentImageView == null) {
            return;
        }

        // Below Android 13 (TIRAMISU) the permission request waits 500 ms after the sheet is
        // dismissed; from 13 on it runs at once.
        long delay = android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? 500 : 0;
        currentImageView.postDelayed(() -> requestAlbumPermission(), delay);
    }

    /**
     * Both permissions are requested together, and openMultiAlbum acts only when the callback
     * reports all of them granted.
     */
    private void requestAlbumPermission() {
        XXPermissions.with(activity)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor(PermTypeDialogEnum.File_Perm))
                .request((permission, all) -> openMultiAlbum(permission, all));
    }


    public final void openCamera() {
        clearOnNewIntent = false;
        photoEditing = true;
        actionSheet.dismiss();
        BuryDataManager.getInstance().eventUb("", "ChoosePhotoSource", "Source", "TakePhoto");

        long delay = android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? 500 : 0;
        currentImageView.postDelayed(() -> requestCameraPermission(), delay);
    }

    private void requestCameraPermission() {
        XXPermissions.with(activity)
                .permission("android.permission.CAMERA")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor(PermTypeDialogEnum.Camera_Perm))
                .request((permission, all) -> takeCamera(permission, all));
    }


    /**
     * If createImageFile throws or returns null, photoPath keeps its previous value and
     * CameraUtil.takeCamera receives a null file.
     */
    private void takeCamera(List<String> permission, boolean all) {
        if (all) {
            File imageFile = null;
            try {
                imageFile = FileUtils.createImageFile(activity);
                if (imageFile != null) {
                    photoPath = imageFile.getAbsolutePath();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            CameraUtil.takeCamera(activity, imageFile, REQUEST_TAKE_PHOTO);
        }
    }

    private void openMultiAlbum(List<String> permission, boolean all) {
        if (all) {
            // The picker is limited to the free slots, e.g. maxCount 9 with 4 photos allows 5
            // more.
            MultiAlbumActivity.start(activity, maxCount - imageList.size(), 0);
        }
    }

    private void showDeleteDialog(int position, int which) {
        clearOnNewIntent = false;
        // The position captured at bind time indexes imageList, which matches displayList because
        // refreshItems keeps them aligned; removing it rebuilds the grid and brings back the add
        // tile if the grid was full.
        deleteDialog = new DeleteDialog(activity, "确定要删除吗", "确定", view -> {
            photoEditing = true;
            deleteDialog.dismiss();
            imageList.remove(position);
            refreshItems();
        });
        // The field is cleared on any dismiss, so it only refers to a dialog that is showing.
        deleteDialog.setOnDismissListener(dialog -> deleteDialog = null);
        deleteDialog.show();
    }

    private void openPhotoPreview(int position, int which) {
        photoEditing = true;
        clearOnNewIntent = true;
        // Opens the full list at the tapped index; clearOnNewIntent is set first so the list
        // handed back replaces imageList.
        PhotoPreviewActivity.start(activity, imageList, position, 0);
    }


}
