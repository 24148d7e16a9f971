/*
 * Binds the item_music_time layout: a ConstraintLayout root with a RecyclerView, two TextViews and
 * a background View behind the English label. The inflate overloads create the tree and delegate
 * to bind. bind resolves the four children by id in order and builds the binding only when every
 * one is present.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemMusicTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvMusicTime;

  @NonNull
  public final TextView tvEnglishLabel;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final View vEnglishLabelBackground;

  public ItemMusicTimeBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvMusicTime, @NonNull TextView tvEnglishLabel,
      @NonNull TextView tvViewMore, @NonNull View vEnglishLabelBackground) {
    this.root = root;
    this.rvMusicTime = rvMusicTime;
    this.tvEnglishLabel = tvEnglishLabel;
    this.tvViewMore = tvViewMore;
    this.vEnglishLabelBackground = vEnglishLabelBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMusicTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching happens through addView, which throws on
    // a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_music_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicTimeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookup order is rv_music_time, tv_english_label, tv_view_more, v_english_label_background;
    // the first missing one is the one reported.
    missingId: {
      id = R.id.rv_music_time;
      RecyclerView rvMusicTime = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicTime == null) {
        break missingId;
      }

      id = R.id.tv_english_label;
      TextView tvEnglishLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishLabel == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.v_english_label_background;
      // This child is declared as a plain View, so the layout can use any view type for the
      // background without breaking the lookup.
      View vEnglishLabelBackground = ViewBindings.findChildViewById(rootView, id);
      if (vEnglishLabelBackground == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; another root type throws ClassCastException
      // instead of the missing-id error.
      return new ItemMusicTimeBinding((ConstraintLayout) rootView, rvMusicTime, tvEnglishLabel,
          tvViewMore, vEnglishLabelBackground);
    }
    // getResourceName builds the full package:type/name string from the id that failed, for
    // example one ending in id/tv_view_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
