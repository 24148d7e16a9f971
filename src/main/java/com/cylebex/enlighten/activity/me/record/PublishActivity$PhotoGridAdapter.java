/*
 * Adapter for the three-column photo grid on the publish screen; it binds each entry of the
 * activity's display list to an image cell and attaches a click listener. Through the activity's
 * static accessors it drives the add-photo flow (camera or album) and the per-photo actions.
 * Delete removes the same index from selectedPaths and photoTimes, then refreshes the grid; edit
 * opens the preview screen. Dialogs it creates are stored on the activity so that later handlers
 * can dismiss them.
 */
package com.cylebex.enlighten.activity.me.record;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.DeleteDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PublishActivity$PhotoGridAdapter extends CommonAdapter<String> {

    public final PublishActivity publishActivity;

    public PublishActivity$PhotoGridAdapter(PublishActivity publishActivity, Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.publishActivity = publishActivity;
    }

    @Override
    public void convert(ViewHolder holder, String s, int position) {
        // Every bound cell overwrites addButtonView, so it holds the image view of the most
        // recently bound cell. The activity posts its delayed permission requests on that view.
        PublishActivity.setAddButtonView(publishActivity, holder.getView(R.id.sdv_image));
        // An empty path is the trailing placeholder that refreshPhotoGrid adds, shown as the +
        // icon.
        if (TextUtils.isEmpty(s)) {
            PublishActivity.getAddButtonView(publishActivity).setImageResource(R.mipmap.ic_add);
        } else {
            // The decode size is a third of the screen width, matching the three columns. For
            // example, a 1080 px wide screen gives 360 × 360.
            int width = UIUtil.getScreenWidth(mContext);
            width /= 3;
            FrescoUtils.setPipeImageUrl(PublishActivity.getAddButtonView(publishActivity), "file://" + s, false, width, width);
        }

        PublishActivity.getAddButtonView(publishActivity).setOnClickListener(new PublishActivity$PhotoGridAdapter$PhotoItemClickListener(this, position, s));
    }

    public final void showPhotoSourceDialog() {
        // The sheet is stored on the activity so that onTakePhotoItem and onPickFromAlbumClicked
        // can dismiss it.
        PublishActivity.setPhotoSourceDialog(publishActivity, (new ActionSheetDialog(publishActivity).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY, this::onTakePhotoItem)
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY, this::onAlbumItem))
                .render());

        PublishActivity.getPhotoSourceDialog(publishActivity).show();
    }

    private void onTakePhotoItem(int which) {
        // Set to false before the camera flow so that a later onNewIntent appends photos instead
        // of replacing the list.
        PublishActivity.setClearOnNewIntent(publishActivity, false);

        PublishActivity.getPhotoSourceDialog(publishActivity).dismiss();

        PublishActivity.onTakePhotoClickedFor(publishActivity);

        BuryDataManager.getInstance().eventUb(publishActivity.getPageName(), "ChoosePhotoSource", "Source", "TakePhoto");
    }

    private void onAlbumItem(int which) {
        // The album path leaves the flag, the event and the dismissal to onPickFromAlbumClicked.
        PublishActivity.onPickFromAlbumClickedFor(publishActivity);
    }

    private void showDeleteDialog(int position, int which) {
        PublishActivity.setDeleteDialog(publishActivity, new DeleteDialog(publishActivity, "确定要删除吗",
                "确定", v -> removePhoto(position, v)));
        // Dropping the reference on dismiss makes getDeleteDialog return null once this dialog is
        // gone.
        PublishActivity.getDeleteDialog(publishActivity).setOnDismissListener(this::onDeleteDialogDismissed);
        PublishActivity.getDeleteDialog(publishActivity).show();
    }

    private void onDeleteDialogDismissed(DialogInterface dialog) {
        PublishActivity.setDeleteDialog(publishActivity, null);
    }

    private void removePhoto(int position, View view) {
        // The captured position indexes selectedPaths and photoTimes alike, so both lose the same
        // entry. The record time is then taken again from the first remaining non-empty time.
        PublishActivity.getDeleteDialog(publishActivity).dismiss();
        PublishActivity.getSelectedPaths(publishActivity).remove(position);
        PublishActivity.getPhotoTimes(publishActivity).remove(position);
        PublishActivity.refreshPhotoGridFor(publishActivity);
        PublishActivity.selectFirstPhotoTimeFor(publishActivity);
    }

    private void openPhotoPreview(int position, int which) {
        // Set to true so that the edited list arriving through onNewIntent replaces the current
        // paths and times.
        PublishActivity.setClearOnNewIntent(publishActivity, true);
        PhotoPreviewActivity.start(publishActivity, PublishActivity.getSelectedPaths(publishActivity), position, PhotoPreviewActivity.NEXT_TO_PUBLISH);
    }

    public final void showPhotoActions(String photo, int position) {
        // The add cell carries an empty path, so it never shows this sheet.
        if (!TextUtils.isEmpty(photo)) {
            new ActionSheetDialog(publishActivity).builder()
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

    /**
     * These static bridges let the click listener reach the adapter's instance methods.
     */
    public static void showPhotoActionsFor(PublishActivity$PhotoGridAdapter photoGridAdapter, String photo, int position) {
        photoGridAdapter.showPhotoActions(photo, position);
    }

    public static void showPhotoSourceDialogFor(PublishActivity$PhotoGridAdapter photoGridAdapter) {
        photoGridAdapter.showPhotoSourceDialog();
    }

}
