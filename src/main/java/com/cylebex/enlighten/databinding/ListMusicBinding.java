/*
 * Binds the views of the list_music layout, a LinearLayout root with five child views, to typed
 * fields. inflate creates the tree and passes it to bind. bind looks up each child by id under the
 * root and builds the binding only when all five are found; otherwise it throws, naming the first
 * missing id. The binding keeps only these view references.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class ListMusicBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView discFlag;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final SimpleDraweeView sdvMusic;

  @NonNull
  public final TextView tvMusicName;

  /**
   * Stores the views as given, with no lookup.
   */
  public ListMusicBinding(@NonNull LinearLayout root, @NonNull ImageView discFlag,
      @NonNull LinearLayout llMusic, @NonNull ImageView lockImg,
      @NonNull SimpleDraweeView sdvMusic, @NonNull TextView tvMusicName) {
    this.root = root;
    this.discFlag = discFlag;
    this.llMusic = llMusic;
    this.lockImg = lockImg;
    this.sdvMusic = sdvMusic;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the addView call below attaches the root, and only
    // when asked.
    View root = inflater.inflate(R.layout.list_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids discFlag and lockImg are in camel case, unlike the others, and must match the layout
    // exactly; if discFlag is missing, id stays R.id.discFlag and the search ends at once.
    missingId: {
      id = R.id.discFlag;
      ImageView discFlag = ViewBindings.findChildViewById(rootView, id);
      if (discFlag == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.lockImg;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.sdv_music;
      SimpleDraweeView sdvMusic = ViewBindings.findChildViewById(rootView, id);
      if (sdvMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ListMusicBinding((LinearLayout) rootView, discFlag, llMusic, lockImg, sdvMusic,
          tvMusicName);
    }
    // The message names the missing view by its package:id/entry resource name, such as one ending
    // in id/lockImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
