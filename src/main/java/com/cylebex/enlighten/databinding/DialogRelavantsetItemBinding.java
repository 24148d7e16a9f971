/*
 * Binds the dialog_relavantset_item layout: a LinearLayout root with a SimpleDraweeView cover, two
 * MDTextViews, three TextViews and a plain View with id view_line. inflate builds the tree and
 * passes it to bind, which resolves seven child ids in a fixed order and returns a binding only
 * when every one is found. The first absent id ends the search and is reported by resource name in
 * a NullPointerException. Fields are final and set once by the constructor, so a binding keeps
 * pointing at the views of the tree it was built from.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MDTextView;

public final class DialogRelavantsetItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvSetCover;

  @NonNull
  public final MDTextView tvAmount;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MDTextView tvEnglishTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  public DialogRelavantsetItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvSetCover, @NonNull MDTextView tvAmount, @NonNull TextView tvBuy,
      @NonNull TextView tvContent, @NonNull MDTextView tvEnglishTitle, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.sdvSetCover = sdvSetCover;
    this.tvAmount = tvAmount;
    this.tvBuy = tvBuy;
    this.tvContent = tvContent;
    this.tvEnglishTitle = tvEnglishTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelavantsetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelavantsetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; a given parent only shapes layout params until addView
    // below runs.
    View root = inflater.inflate(R.layout.dialog_relavantset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelavantsetItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported.
    int id;
    // The seven lookups stop at the first null. If sdv_set_cover and tv_amount are present but
    // tv_buy is missing, id still holds R.id.tv_buy, and later ids such as tv_content are never
    // checked.
    missingId: {
      id = R.id.sdv_set_cover;
      SimpleDraweeView sdvSetCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvSetCover == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MDTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_english_title;
      MDTextView tvEnglishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as a plain View, so any widget carrying this id satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogRelavantsetItemBinding((LinearLayout) rootView, sdvSetCover, tvAmount,
          tvBuy, tvContent, tvEnglishTitle, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
