/*
 * Inflates or wraps the music-album section and holds typed references to its ConstraintLayout
 * root and twelve descendants: containers, a constraint Group, a RecyclerView, labels and plain
 * spacer or divider Views. Both inflate paths finish in bind. bind resolves each id against the
 * root's descendants in declaration order and aborts at the first one not found. The abort throws
 * a NullPointerException naming that id, so a constructed binding has every field set. The fields
 * are final and public, so callers change view state through them but cannot swap the references.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class LayoutFamilyEduAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMusicAlbum;

  /**
   * Group is a ConstraintLayout helper, not a container. Changing its visibility affects the views
   * it references in the layout, not children of its own.
   */
  @NonNull
  public final Group groupMusic;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView tvChildren;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final IconFontTextView tvMoreArrow;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvNoisy;

  /**
   * The four View fields are typed only as View, so only base View members such as visibility and
   * click listeners are reachable through them.
   */
  @NonNull
  public final View vBack;

  @NonNull
  public final View vBlank;

  @NonNull
  public final View vBlankBottom;

  @NonNull
  public final View vDividerHor;

  public LayoutFamilyEduAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMusicAlbum, @NonNull Group groupMusic,
      @NonNull RecyclerView rvMusic, @NonNull TextView tvChildren, @NonNull TextView tvMore,
      @NonNull IconFontTextView tvMoreArrow, @NonNull TextView tvMusicTitle,
      @NonNull TextView tvNoisy, @NonNull View vBack, @NonNull View vBlank,
      @NonNull View vBlankBottom, @NonNull View vDividerHor) {
    this.rootView = rootView;
    this.clMusicAlbum = clMusicAlbum;
    this.groupMusic = groupMusic;
    this.rvMusic = rvMusic;
    this.tvChildren = tvChildren;
    this.tvMore = tvMore;
    this.tvMoreArrow = tvMoreArrow;
    this.tvMusicTitle = tvMusicTitle;
    this.tvNoisy = tvNoisy;
    this.vBack = vBack;
    this.vBlank = vBlank;
    this.vBlankBottom = vBlankBottom;
    this.vDividerHor = vDividerHor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyEduAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyEduAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot is false so the inflater returns
    // the section root, which bind requires.
    View root = inflater.inflate(R.layout.layout_family_edu_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyEduAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one. After a break, id names the
    // earliest missing view even if later ones are missing too.
    missingId: {
      id = R.id.cl_music_album;
      ConstraintLayout clMusicAlbum = ViewBindings.findChildViewById(rootView, id);
      if (clMusicAlbum == null) {
        break missingId;
      }

      id = R.id.group_music;
      // findChildViewById searches the descendants of rootView, so the Group must be declared
      // inside this layout, not above it.
      Group groupMusic = ViewBindings.findChildViewById(rootView, id);
      if (groupMusic == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.tv_children;
      TextView tvChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvChildren == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_arrow;
      IconFontTextView tvMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreArrow == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_noisy;
      TextView tvNoisy = ViewBindings.findChildViewById(rootView, id);
      if (tvNoisy == null) {
        break missingId;
      }

      id = R.id.v_back;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      id = R.id.v_blank_bottom;
      View vBlankBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBlankBottom == null) {
        break missingId;
      }

      id = R.id.v_divider_hor;
      View vDividerHor = ViewBindings.findChildViewById(rootView, id);
      if (vDividerHor == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException after
      // all twelve lookups have already succeeded.
      return new LayoutFamilyEduAudioBinding((ConstraintLayout) rootView, clMusicAlbum, groupMusic,
          rvMusic, tvChildren, tvMore, tvMoreArrow, tvMusicTitle, tvNoisy, vBack, vBlank,
          vBlankBottom, vDividerHor);
    }
    // Reached only by a break; getResourceName renders the stored id as a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
