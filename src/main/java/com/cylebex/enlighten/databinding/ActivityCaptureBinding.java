/*
 * Binds the views of the activity_capture layout, whose root is a RelativeLayout, to typed final
 * fields, among them a SurfaceView and a ViewfinderView from com.google.zxinglibrary. Inflating
 * goes through bind, which looks up twelve children by id in a fixed order and calls the
 * constructor only when all are found. The first absent child ends the search and is reported in a
 * NullPointerException. Several fields use AppCompat types, so the layout elements must be those
 * classes for the typed lookups to fit.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.zxinglibrary.view.ViewfinderView;
import com.cylebex.enlighten.R;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat albumLayout;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatImageView flashLightIv;

  @NonNull
  public final LinearLayoutCompat flashLightLayout;

  @NonNull
  public final TextView flashLightTv;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvScanFromAlbum;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Takes the references as given; only bind guarantees they are non-null, so a direct caller must
   * ensure it.
   */
  public ActivityCaptureBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayoutCompat albumLayout, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull AppCompatImageView flashLightIv, @NonNull LinearLayoutCompat flashLightLayout,
      @NonNull TextView flashLightTv, @NonNull View line, @NonNull LinearLayout llContent,
      @NonNull SurfaceView previewView, @NonNull RelativeLayout rlTitle, @NonNull TextView tvHint,
      @NonNull TextView tvScanFromAlbum, @NonNull ViewfinderView viewfinderView) {
    this.rootLayout = rootLayout;
    this.albumLayout = albumLayout;
    this.bottomLayout = bottomLayout;
    this.flashLightIv = flashLightIv;
    this.flashLightLayout = flashLightLayout;
    this.flashLightTv = flashLightTv;
    this.line = line;
    this.llContent = llContent;
    this.previewView = previewView;
    this.rlTitle = rlTitle;
    this.tvHint = tvHint;
    this.tvScanFromAlbum = tvScanFromAlbum;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root's layout_* attributes are not applied because
    // no container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which bind needs since it casts that view to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    // A true flag cannot be used with a null parent, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView; checks run top to bottom, so with both line and tv_hint
   * absent, only line is reported.
   */
  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is updated before every lookup so it names the failed view when the block is left; e.g.
      // after albumLayout and bottomLayout succeed and flashLightIv fails, id equals
      // R.id.flashLightIv.
      id = R.id.albumLayout;
      LinearLayoutCompat albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.flashLightIv;
      AppCompatImageView flashLightIv = ViewBindings.findChildViewById(rootView, id);
      if (flashLightIv == null) {
        break missingId;
      }

      id = R.id.flashLightLayout;
      LinearLayoutCompat flashLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLightLayout == null) {
        break missingId;
      }

      id = R.id.flashLightTv;
      TextView flashLightTv = ViewBindings.findChildViewById(rootView, id);
      if (flashLightTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_scan_from_album;
      TextView tvScanFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFromAlbum == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast needs rootView to be a
      // RelativeLayout.
      return new ActivityCaptureBinding((RelativeLayout) rootView, albumLayout, bottomLayout,
          flashLightIv, flashLightLayout, flashLightTv, line, llContent, previewView, rlTitle,
          tvHint, tvScanFromAlbum, viewfinderView);
    }
    // Resolves the id to its full resource name so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
