/*
 * Wraps the item_family_edu_parent_class layout in an object exposing its root and thirteen child
 * views as final fields, among them a ViewFlipper, a RecyclerView and an IconFontTextView.
 * Creation runs inflate, then bind, then the constructor. bind resolves each id in turn and only
 * builds the object when none of them came back null. After construction the references are fixed
 * and the object holds no other state.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ItemFamilyEduParentClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView detailImg;

  @NonNull
  public final IconFontTextView hotPrefixIcon;

  @NonNull
  public final TextView hotTxt;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView liveImg;

  @NonNull
  public final ConstraintLayout liveStatusCl;

  @NonNull
  public final ImageView loadingLiveImg;

  @NonNull
  public final TextView preparationStatusTxt;

  @NonNull
  public final ImageView questionMarkImg;

  @NonNull
  public final ViewFlipper radioTitleVf;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final RecyclerView videoContentRv;

  public ItemFamilyEduParentClassBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView detailImg, @NonNull IconFontTextView hotPrefixIcon,
      @NonNull TextView hotTxt, @NonNull View line, @NonNull ImageView liveImg,
      @NonNull ConstraintLayout liveStatusCl, @NonNull ImageView loadingLiveImg,
      @NonNull TextView preparationStatusTxt, @NonNull ImageView questionMarkImg,
      @NonNull ViewFlipper radioTitleVf, @NonNull TextView titleTxt, @NonNull TextView tvViewAll,
      @NonNull RecyclerView videoContentRv) {
    this.root = root;
    this.detailImg = detailImg;
    this.hotPrefixIcon = hotPrefixIcon;
    this.hotTxt = hotTxt;
    this.line = line;
    this.liveImg = liveImg;
    this.liveStatusCl = liveStatusCl;
    this.loadingLiveImg = loadingLiveImg;
    this.preparationStatusTxt = preparationStatusTxt;
    this.questionMarkImg = questionMarkImg;
    this.radioTitleVf = radioTitleVf;
    this.titleTxt = titleTxt;
    this.tvViewAll = tvViewAll;
    this.videoContentRv = videoContentRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFamilyEduParentClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams for the root, so the root's
    // layout_ attributes are dropped; use the three-argument overload when the item's size
    // matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyEduParentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the item itself
    // and the parent supplies only LayoutParams; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_family_edu_parent_class, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyEduParentClassBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.detailImg;
      ImageView detailImg = ViewBindings.findChildViewById(rootView, id);
      if (detailImg == null) {
        break missingId;
      }

      id = R.id.hotPrefixIcon;
      // findChildViewById is generic and the type comes from the local variable, so a view of a
      // different class under this id surfaces as a ClassCastException here, not as the
      // missing-view error.
      IconFontTextView hotPrefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotPrefixIcon == null) {
        break missingId;
      }

      id = R.id.hotTxt;
      TextView hotTxt = ViewBindings.findChildViewById(rootView, id);
      if (hotTxt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.liveImg;
      ImageView liveImg = ViewBindings.findChildViewById(rootView, id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.liveStatusCl;
      ConstraintLayout liveStatusCl = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusCl == null) {
        break missingId;
      }

      id = R.id.loadingLiveImg;
      ImageView loadingLiveImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingLiveImg == null) {
        break missingId;
      }

      id = R.id.preparationStatusTxt;
      TextView preparationStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (preparationStatusTxt == null) {
        break missingId;
      }

      id = R.id.questionMarkImg;
      ImageView questionMarkImg = ViewBindings.findChildViewById(rootView, id);
      if (questionMarkImg == null) {
        break missingId;
      }

      id = R.id.radioTitleVf;
      ViewFlipper radioTitleVf = ViewBindings.findChildViewById(rootView, id);
      if (radioTitleVf == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means every one of the thirteen
      // ids resolved.
      id = R.id.videoContentRv;
      RecyclerView videoContentRv = ViewBindings.findChildViewById(rootView, id);
      if (videoContentRv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a
      // ConstraintLayout.
      return new ItemFamilyEduParentClassBinding((ConstraintLayout) rootView, detailImg,
          hotPrefixIcon, hotTxt, line, liveImg, liveStatusCl, loadingLiveImg, preparationStatusTxt,
          questionMarkImg, radioTitleVf, titleTxt, tvViewAll, videoContentRv);
    }
    // id still holds the constant from the lookup that failed, since each step assigns id before
    // searching; for instance, if liveImg is absent, liveStatusCl and every later id are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is always a NullPointerException naming the resource, for example "Missing
    // required view with ID: com.cylebex.enlighten:id/hotTxt".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
