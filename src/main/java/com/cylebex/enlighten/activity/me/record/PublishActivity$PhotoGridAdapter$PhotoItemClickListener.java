/*
 * Click handler for one photo-grid cell. It keeps the cell's position and path, and a click opens
 * either the photo-source sheet for the trailing add cell or the delete/edit sheet.
 */
package com.cylebex.enlighten.activity.me.record;

import android.view.View;

public class PublishActivity$PhotoGridAdapter$PhotoItemClickListener implements View.OnClickListener {

    public final PublishActivity$PhotoGridAdapter photoGridAdapter;
    public final int position;
    public final String photo;

    public PublishActivity$PhotoGridAdapter$PhotoItemClickListener(PublishActivity$PhotoGridAdapter photoGridAdapter, int position, String photo) {
        this.photoGridAdapter = photoGridAdapter;
        this.position = position;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        // The add cell is last only while fewer than nine photos are selected. With nine photos
        // the last cell is a photo, so it gets the actions sheet.
        if (position == photoGridAdapter.getItemCount() - 1 && PublishActivity.getSelectedPaths(photoGridAdapter.publishActivity) != null && PublishActivity.getSelectedPaths(photoGridAdapter.publishActivity).size() < 9) {
            PublishActivity$PhotoGridAdapter.showPhotoSourceDialogFor(photoGridAdapter);
        } else {
            PublishActivity$PhotoGridAdapter.showPhotoActionsFor(photoGridAdapter, photo, position);
        }
    }
}
