/*
 * Album screen that shows the current master's media in a grid through PhotoAlbumAdapter, with an
 * edit mode for selecting and deleting, and full-screen viewing of a tapped photo or video. Views
 * are filled by PhotoAlbumActivity_ViewBinding, and attachPresenter then wires listeners and the
 * adapter. The adapter calls back through OnSelectListener: onSelect keeps the select-all box and
 * delete button in step, and onItemClick opens the viewer. Back closes an open photo first, then
 * an open video, and only then leaves the screen.
 */
package com.minonix.rtoyapp.video.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.GlideApp;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.video.MultimediaHelper;
import com.minonix.rtoyapp.video.adapter.PhotoAlbumAdapter;
import com.minonix.rtoyapp.video.bean.Multimedia;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerSimple;

import java.util.List;

/**
 * 相册
 *
 */

public class PhotoAlbumActivity extends PlusBaseActivity implements View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, PhotoAlbumAdapter.OnSelectListener {

  @BindView(R.id.butn_left)
  View butn_left;
  @BindView(R.id.butn_right)
  TextView butn_right;
  @BindView(net.bitch.util.R.id.title)
  TextView title;
  @BindView(R.id.editModeView)
  RelativeLayout editModeView;
  @BindView(R.id.btnDelete)
  Button btnDelete;
  @BindView(R.id.cbSelectAll)
  CheckBox cbSelectAll;
  @BindView(R.id.gridView)
  GridView gridView;
  @BindView(R.id.imgDetail)
  ImageView imgDetail;
  @BindView(R.id.videoView)
  JCVideoPlayerSimple videoView;

  /**
   * Provides the media list for the current master and is told which paths to delete.
   */
  private MultimediaHelper helper;
  private PhotoAlbumAdapter adapter;

  public static void launch(Context context) {
    Intent intent = new Intent(context, PhotoAlbumActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_photo_album;
  }

  @Override
  protected void attachPresenter() {
    helper =
        new MultimediaHelper(this, AccountUtil.getCurrentMasterId());
    butn_left.setOnClickListener(this);
    butn_right.setOnClickListener(this);
    btnDelete.setOnClickListener(this);
    imgDetail.setOnClickListener(this);

    butn_right.setText(R.string.msg_edit);
    butn_right.setVisibility(View.VISIBLE);
    title.setText(R.string.baby_gallery);

    cbSelectAll.setOnCheckedChangeListener(this);

    // The adapter keeps the helper's list object, so the adapter's deletions show in that list.
    adapter = new PhotoAlbumAdapter(this, helper.getMedia());
    adapter.setListener(this);
    gridView.setAdapter(adapter);
  }

  @Override
  protected void detachPresenter() {

  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btnDelete) {
      if (adapter == null) {
        return;
      }
      // helper.deleteMedia has to run before adapter.deleteItem, because deleteItem removes each
      // matched path from this same list; in the other order the helper would get only the paths
      // that were not found.
      List<String> selectedPicture = adapter.getSelectedPicture();
      helper.deleteMedia(selectedPicture);
      adapter.deleteItem(selectedPicture);
    } else if (id == R.id.butn_left) {
      finish();
    } else if (id == R.id.butn_right) {
      if (adapter == null) {
        return;
      }
      // The right button's label names what the next tap will do: cancel while editing, edit
      // otherwise.
      boolean edit = !adapter.isEditMode();
      butn_right.setText(edit ? R.string.butn_cancel : R.string.msg_edit);
      adapter.setEditMode(edit);
      editModeView.setVisibility(edit ? View.VISIBLE : View.GONE);
    } else if (id == R.id.imgDetail) {
      // Tapping the full-screen photo closes it.
      imgDetail.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (adapter == null) {
      return;
    }
    // A tap on the select-all box ticks or clears every item.
    adapter.selectAll(isChecked);
  }

  @Override
  public void onSelect(int numOfSelected, boolean selectAll) {
    // The listener is detached while the box is set from code; otherwise, when all items are
    // ticked and the user unticks one, setChecked(false) would call selectAll(false) and clear
    // every selection.
    cbSelectAll.setOnCheckedChangeListener(null);
    cbSelectAll.setChecked(selectAll);
    cbSelectAll.setOnCheckedChangeListener(this);
    // Delete is enabled only while something is ticked.
    btnDelete.setEnabled(numOfSelected > 0);
  }

  @Override
  public void onItemClick(View v, Multimedia multimedia) {
    // A video opens in the player from a file URL and is started by clicking its start button from
    // code; a photo is loaded as a bitmap into imgDetail through imageTarget.
    if (multimedia.isVideo()) {
      videoView.setVisibility(View.VISIBLE);
      videoView.setUp("file://" + multimedia.getPath(), 0);
      videoView.startButton.performClick();
    } else {
      GlideApp
          .with(this)
          .asBitmap()
          .load(multimedia.getPath())
          .into(imageTarget());
    }
  }

  /**
   * Made when an image is opened: imgDetail is null until binding, and the target needs its view.
   * showBitmap reads the field when the image arrives.
   */
  private ImageViewTarget<Bitmap> imageTarget() { return new ImageViewTarget(imgDetail) {
    @Override
    protected void setResource(@Nullable Object resource) {
      // The resource is passed on as a bitmap, whatever Glide delivers, including null.
      showBitmap((Bitmap) resource);
    }

    protected void showBitmap(@Nullable Bitmap bitmap) {
      // imgDetail is null after unbind, so a load that finishes late changes nothing.
      if (imgDetail != null) {
        imgDetail.setImageBitmap(bitmap);
        imgDetail.setVisibility(View.VISIBLE);
      }
    }
  }; }

  @Override
  public void onBackPressed() {
    // Back closes layers in order: the photo viewer, then the video player, then the screen
    // itself.
    if (imgDetail != null && imgDetail.getVisibility() == View.VISIBLE) {
      imgDetail.setVisibility(View.INVISIBLE);
    } else if (videoView.getVisibility() == View.VISIBLE) {
      videoView.setVisibility(View.INVISIBLE);
      // stop the video if it is still playing
      if (videoView.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING) {
        videoView.startButton.performClick();
      }
    } else {
      super.onBackPressed();
    }
  }
}
