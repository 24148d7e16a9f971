/*
 * Gives typed access to a layout whose root is a LinearLayout holding a nested LinearLayout, an
 * image view, an icon-font view and three text views of two custom types. A layout is inflated by
 * inflate, or an existing view is passed to bind. bind requires all six child ids to resolve and
 * builds the binding from them; otherwise it throws, naming the first one missing. The child ids,
 * types and lookup order match those of StickoRightItemLayoutBinding; only the inflated layout
 * resource differs.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MDTextView;

public final class StickoLeftItemLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this same object. bind obtains it by a cast, not an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final SimpleDraweeView sdvSetImg;

  @NonNull
  public final ZhTextView tvLearnCourse;

  @NonNull
  public final IconFontTextView tvRightArrow;

  @NonNull
  public final MDTextView tvSetEnglishName;

  @NonNull
  public final ZhTextView tvSetZhName;

  /**
   * Assigns each view once into final fields; no lookup or null check happens here.
   */
  public StickoLeftItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAction, @NonNull SimpleDraweeView sdvSetImg,
      @NonNull ZhTextView tvLearnCourse, @NonNull IconFontTextView tvRightArrow,
      @NonNull MDTextView tvSetEnglishName, @NonNull ZhTextView tvSetZhName) {
    this.rootView = rootView;
    this.llAction = llAction;
    this.sdvSetImg = sdvSetImg;
    this.tvLearnCourse = tvLearnCourse;
    this.tvRightArrow = tvRightArrow;
    this.tvSetEnglishName = tvSetEnglishName;
    this.tvSetZhName = tvSetZhName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickoLeftItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root's layout_* attributes then go unused,
    // and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickoLeftItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so parent only supplies layout
    // params. The addView call below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.sticko_left_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickoLeftItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A break exits with id set to the view just looked up. So if ll_action exists but sdv_set_img
    // does not, the message names sdv_set_img.
    missingId: {
      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.sdv_set_img;
      SimpleDraweeView sdvSetImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvSetImg == null) {
        break missingId;
      }

      id = R.id.tv_learn_course;
      ZhTextView tvLearnCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnCourse == null) {
        break missingId;
      }

      id = R.id.tv_right_arrow;
      IconFontTextView tvRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_set_english_name;
      MDTextView tvSetEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (tvSetEnglishName == null) {
        break missingId;
      }

      id = R.id.tv_set_zh_name;
      ZhTextView tvSetZhName = ViewBindings.findChildViewById(rootView, id);
      if (tvSetZhName == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; otherwise ClassCastException is
      // thrown after all lookups have succeeded.
      return new StickoLeftItemLayoutBinding((LinearLayout) rootView, llAction, sdvSetImg,
          tvLearnCourse, tvRightArrow, tvSetEnglishName, tvSetZhName);
    }
    // getResourceName gives the id's full resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
