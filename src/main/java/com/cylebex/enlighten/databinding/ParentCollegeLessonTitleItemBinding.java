/*
 * Binds the parent_college_lesson_title_item layout, whose root is a RelativeLayout, to typed
 * fields. bind looks up three children by id in a fixed order and throws, naming the first id it
 * cannot find. The root fills both rootView and rlLessonTitleLayout, so those two fields refer to
 * the same view. inflate adds the root to a parent only when asked, then hands it to bind.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ParentCollegeLessonTitleItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llReverseOrder;

  /**
   * Same object as rootView: bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlLessonTitleLayout;

  @NonNull
  public final TextView tvConvertOrder;

  @NonNull
  public final TextView tvLessonCountDesc;

  public ParentCollegeLessonTitleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llReverseOrder, @NonNull RelativeLayout rlLessonTitleLayout,
      @NonNull TextView tvConvertOrder, @NonNull TextView tvLessonCountDesc) {
    this.rootView = rootView;
    this.llReverseOrder = llReverseOrder;
    this.rlLessonTitleLayout = rlLessonTitleLayout;
    this.tvConvertOrder = tvConvertOrder;
    this.tvLessonCountDesc = tvLessonCountDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentCollegeLessonTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentCollegeLessonTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root; the parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.parent_college_lesson_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentCollegeLessonTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_reverse_order;
      LinearLayout llReverseOrder = ViewBindings.findChildViewById(rootView, id);
      if (llReverseOrder == null) {
        break missingId;
      }

      // No lookup here because the root itself is used. A root of the wrong type fails with
      // ClassCastException at this cast, even though llReverseOrder was already found.
      RelativeLayout rlLessonTitleLayout = (RelativeLayout) rootView;

      id = R.id.tv_convert_order;
      TextView tvConvertOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertOrder == null) {
        break missingId;
      }

      id = R.id.tv_lesson_count_desc;
      TextView tvLessonCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonCountDesc == null) {
        break missingId;
      }

      return new ParentCollegeLessonTitleItemBinding((RelativeLayout) rootView, llReverseOrder,
          rlLessonTitleLayout, tvConvertOrder, tvLessonCountDesc);
    }
    // id holds the lookup that failed: ll_reverse_order, tv_convert_order or tv_lesson_count_desc,
    // whichever came first in that order. Its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
