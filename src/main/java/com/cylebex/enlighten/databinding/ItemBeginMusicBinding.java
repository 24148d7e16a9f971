/*
 * Binds the item_begin_music layout to four typed child fields plus its ConstraintLayout root. The
 * inflate overloads build the tree and pass its root to bind. bind finds acv_progress,
 * ift_downloaded, iv_cover and tv_name in that order and constructs the binding only when all four
 * exist; otherwise it throws, naming the missing ID.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.AnnulusCustomizeView;

public final class ItemBeginMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnnulusCustomizeView acvProgress;

  @NonNull
  public final IconFontTextView iftDownloaded;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  public ItemBeginMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnulusCustomizeView acvProgress, @NonNull IconFontTextView iftDownloaded,
      @NonNull ImageView ivCover, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.acvProgress = acvProgress;
    this.iftDownloaded = iftDownloaded;
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeginMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeginMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching, when asked, happens next through
    // addView, so the returned binding wraps the item root.
    View root = inflater.inflate(R.layout.item_begin_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeginMusicBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and jumps to the throw, with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.acv_progress;
      AnnulusCustomizeView acvProgress = ViewBindings.findChildViewById(rootView, id);
      if (acvProgress == null) {
        break missingId;
      }

      id = R.id.ift_downloaded;
      IconFontTextView iftDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (iftDownloaded == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null, so every @NonNull field gets a real
      // view.
      return new ItemBeginMusicBinding((ConstraintLayout) rootView, acvProgress, iftDownloaded,
          ivCover, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
