/*
 * Bundles the activity_local_compilation layout's LinearLayout root with ten of its child views,
 * found by id, into final fields. The inflate overloads create the tree and hand it to bind. bind
 * stops at the first missing id and throws an exception naming it, and it reaches the constructor
 * only when all ten lookups succeed.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

/**
 * A view binding class for the layout file activity_local_compilation.xml.
 */
public final class ActivityLocalCompilationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Held as a plain View, so any view class may carry the dot_cartoon id; dotMusic and dotVideo
   * are typed the same way.
   */
  @NonNull
  public final View dotCartoon;

  @NonNull
  public final View dotMusic;

  @NonNull
  public final View dotVideo;

  @NonNull
  public final ImageView ivCartoon;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Bound from ll_local_cartoon but typed RelativeLayout, as are llLocalMusic and llLocalVideo, so
   * LinearLayout-specific calls do not apply to them.
   */
  @NonNull
  public final RelativeLayout llLocalCartoon;

  @NonNull
  public final RelativeLayout llLocalMusic;

  @NonNull
  public final RelativeLayout llLocalVideo;

  /**
   * Only assigns the fields; the argument order must match the parameter order because several
   * neighbouring parameters share a type.
   */
  public ActivityLocalCompilationBinding(@NonNull LinearLayout root, @NonNull View dotCartoon,
      @NonNull View dotMusic, @NonNull View dotVideo, @NonNull ImageView ivCartoon,
      @NonNull ImageView ivMusic, @NonNull ImageView ivVideo, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout llLocalCartoon, @NonNull RelativeLayout llLocalMusic,
      @NonNull RelativeLayout llLocalVideo) {
    this.root = root;
    this.dotCartoon = dotCartoon;
    this.dotMusic = dotMusic;
    this.dotVideo = dotVideo;
    this.ivCartoon = ivCartoon;
    this.ivMusic = ivMusic;
    this.ivVideo = ivVideo;
    this.llContent = llContent;
    this.llLocalCartoon = llLocalCartoon;
    this.llLocalMusic = llLocalMusic;
    this.llLocalVideo = llLocalVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root has no container layout params.
   */
  @NonNull
  public static ActivityLocalCompilationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new root rather than parent; parent
    // is still used for layout params.
    View root = inflater.inflate(R.layout.activity_local_compilation, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalCompilationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so it names the missing view once the labeled block
    // is left early.
    int id;
    missingId: {
      id = R.id.dot_cartoon;
      View dotCartoon = ViewBindings.findChildViewById(rootView, id);
      if (dotCartoon == null) {
        break missingId;
      }

      id = R.id.dot_music;
      View dotMusic = ViewBindings.findChildViewById(rootView, id);
      if (dotMusic == null) {
        break missingId;
      }

      id = R.id.dot_video;
      View dotVideo = ViewBindings.findChildViewById(rootView, id);
      if (dotVideo == null) {
        break missingId;
      }

      id = R.id.iv_cartoon;
      ImageView ivCartoon = ViewBindings.findChildViewById(rootView, id);
      if (ivCartoon == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so a match here comes from this tree
      // even if other layouts reuse ll_content.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_local_cartoon;
      RelativeLayout llLocalCartoon = ViewBindings.findChildViewById(rootView, id);
      if (llLocalCartoon == null) {
        break missingId;
      }

      id = R.id.ll_local_music;
      RelativeLayout llLocalMusic = ViewBindings.findChildViewById(rootView, id);
      if (llLocalMusic == null) {
        break missingId;
      }

      id = R.id.ll_local_video;
      RelativeLayout llLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (llLocalVideo == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type throws ClassCastException
      // after all lookups have passed.
      return new ActivityLocalCompilationBinding((LinearLayout) rootView, dotCartoon, dotMusic,
          dotVideo, ivCartoon, ivMusic, ivVideo, llContent, llLocalCartoon, llLocalMusic,
          llLocalVideo);
    }
    // For example, if ll_local_music is missing, seven lookups succeed first, and the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
