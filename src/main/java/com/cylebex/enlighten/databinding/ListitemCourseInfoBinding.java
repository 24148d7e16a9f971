/*
 * Gives typed access to the views of the listitem_course_info layout, whose root is a
 * RelativeLayout. Several fields use the project's own view classes where the layout declares
 * them. inflate creates the tree and passes it to bind, which resolves fourteen descendants by id
 * in a fixed order. bind either returns an instance holding all of them or throws a
 * NullPointerException naming the first id it could not find. The instance is a plain holder of
 * final references.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhXiMarqueeTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BDMarqueeTextView;
import com.cylebex.enlighten.view.BDTextView;
import com.cylebex.enlighten.view.ShadowRelativeLayout;

public final class ListitemCourseInfoBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the tree, returned by getRoot; the other fourteen fields are
   * views found beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cascade;

  @NonNull
  public final ShadowRelativeLayout expand;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final View redHint;

  @NonNull
  public final View redHintShare;

  @NonNull
  public final SimpleDraweeView sdvBg;

  @NonNull
  public final SimpleDraweeView sdvCourseColor;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final BDMarqueeTextView tvExpandName;

  @NonNull
  public final ZhXiMarqueeTextView tvExpandZhName;

  @NonNull
  public final ZhXiTextView tvLearn;

  @NonNull
  public final BDTextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final IconFontTextView tvShare;

  /**
   * Assigns each view unchanged; bind reaches this only once every lookup has produced a non-null
   * view.
   */
  public ListitemCourseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cascade, @NonNull ShadowRelativeLayout expand,
      @NonNull LinearLayout llContent, @NonNull View redHint, @NonNull View redHintShare,
      @NonNull SimpleDraweeView sdvBg, @NonNull SimpleDraweeView sdvCourseColor,
      @NonNull SimpleDraweeView sdvImage, @NonNull BDMarqueeTextView tvExpandName,
      @NonNull ZhXiMarqueeTextView tvExpandZhName, @NonNull ZhXiTextView tvLearn,
      @NonNull BDTextView tvName, @NonNull TextView tvScore, @NonNull IconFontTextView tvShare) {
    this.rootView = rootView;
    this.cascade = cascade;
    this.expand = expand;
    this.llContent = llContent;
    this.redHint = redHint;
    this.redHintShare = redHintShare;
    this.sdvBg = sdvBg;
    this.sdvCourseColor = sdvCourseColor;
    this.sdvImage = sdvImage;
    this.tvExpandName = tvExpandName;
    this.tvExpandZhName = tvExpandZhName;
    this.tvLearn = tvLearn;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and without layout params from any parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params; the
    // explicit addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_course_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ListitemCourseInfoBinding.bind(root);
  }

  @NonNull
  public static ListitemCourseInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, id names the view being searched, so after a break it identifies the
    // one that was missing.
    int id;
    // With fourteen lookups in order, a layout lacking only tv_score reaches the break with id
    // equal to R.id.tv_score after thirteen successful searches, and tv_share is never searched.
    missingId: {
      id = R.id.cascade;
      FrameLayout cascade = ViewBindings.findChildViewById(rootView, id);
      if (cascade == null) {
        break missingId;
      }

      id = R.id.expand;
      // findChildViewById is generic, so its result is cast to the variable's type at this
      // assignment; a view of another class under the expand id fails here with ClassCastException
      // rather than returning null.
      ShadowRelativeLayout expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.red_hint;
      View redHint = ViewBindings.findChildViewById(rootView, id);
      if (redHint == null) {
        break missingId;
      }

      id = R.id.red_hint_share;
      View redHintShare = ViewBindings.findChildViewById(rootView, id);
      if (redHintShare == null) {
        break missingId;
      }

      id = R.id.sdv_bg;
      SimpleDraweeView sdvBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvBg == null) {
        break missingId;
      }

      id = R.id.sdv_course_color;
      SimpleDraweeView sdvCourseColor = ViewBindings.findChildViewById(rootView, id);
      if (sdvCourseColor == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tv_expand_name;
      BDMarqueeTextView tvExpandName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandName == null) {
        break missingId;
      }

      id = R.id.tv_expand_zh_name;
      ZhXiMarqueeTextView tvExpandZhName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandZhName == null) {
        break missingId;
      }

      id = R.id.tv_learn;
      ZhXiTextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BDTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_share;
      IconFontTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all fourteen views are found, so a missing
      // child is reported before a wrong root type.
      return new ListitemCourseInfoBinding((RelativeLayout) rootView, cascade, expand, llContent,
          redHint, redHintShare, sdvBg, sdvCourseColor, sdvImage, tvExpandName, tvExpandZhName,
          tvLearn, tvName, tvScore, tvShare);
    }
    // getResourceName throws Resources.NotFoundException if id is not in the app's resources.
    // Otherwise it yields a name like com.cylebex.enlighten:id/cascade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
