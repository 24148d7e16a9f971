/*
 * Binds fragment_course_time_table, a ConstraintLayout root with twelve required children, among
 * them a MagicIndicator, a RecyclerView and a ViewPager, each exposed as a typed final field.
 * inflate creates the tree and passes it to bind. bind checks every id in field order; the first
 * miss skips all remaining lookups and ends in a NullPointerException carrying that id's resource
 * name. A successful bind yields a new object whose fields are final; the views themselves remain
 * owned by the hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCourseTimeTableBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * clCalender and clExpandCalender are looked up separately, so both ids must be present in the
   * layout; bind has no optional views.
   */
  @NonNull
  public final ConstraintLayout clCalender;

  @NonNull
  public final ConstraintLayout clExpandCalender;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final IconFontTextView itvCenterNameArrow;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final ImageView ivMateBabyDiary;

  @NonNull
  public final ImageView ivMateMore;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rvCalender;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvTestTag;

  @NonNull
  public final ViewPager vpCourseTimeTable;

  /**
   * Thirteen parameters in field order; bind passes them in that same order, so reordering them
   * means changing both places.
   */
  public FragmentCourseTimeTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalender, @NonNull ConstraintLayout clExpandCalender,
      @NonNull ConstraintLayout clTitle, @NonNull IconFontTextView itvCenterNameArrow,
      @NonNull ImageView ivCalender, @NonNull ImageView ivMateBabyDiary,
      @NonNull ImageView ivMateMore, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView rvCalender, @NonNull TextView tvCenterName,
      @NonNull TextView tvTestTag, @NonNull ViewPager vpCourseTimeTable) {
    this.rootView = rootView;
    this.clCalender = clCalender;
    this.clExpandCalender = clExpandCalender;
    this.clTitle = clTitle;
    this.itvCenterNameArrow = itvCenterNameArrow;
    this.ivCalender = ivCalender;
    this.ivMateBabyDiary = ivMateBabyDiary;
    this.ivMateMore = ivMateMore;
    this.magicIndicator = magicIndicator;
    this.rvCalender = rvCalender;
    this.tvCenterName = tvCenterName;
    this.tvTestTag = tvTestTag;
    this.vpCourseTimeTable = vpCourseTimeTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, not parent; that root is what bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_course_time_table, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseTimeTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups start at cl_calender and end at vp_course_time_table; this order decides which id
      // the exception names when several are missing.
      ConstraintLayout clCalender = ViewBindings.findChildViewById(rootView, R.id.cl_calender);
      if (clCalender == null) {
        id = R.id.cl_calender;
        break missingId;
      }

      ConstraintLayout clExpandCalender = ViewBindings.findChildViewById(rootView, R.id.cl_expand_calender);
      if (clExpandCalender == null) {
        id = R.id.cl_expand_calender;
        break missingId;
      }

      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, R.id.cl_title);
      if (clTitle == null) {
        id = R.id.cl_title;
        break missingId;
      }

      // The search covers all descendants of rootView, so a nested view such as this one is found
      // as long as its id is unique enough that the first match is the intended view.
      IconFontTextView itvCenterNameArrow = ViewBindings.findChildViewById(rootView, R.id.itv_center_name_arrow);
      if (itvCenterNameArrow == null) {
        id = R.id.itv_center_name_arrow;
        break missingId;
      }

      ImageView ivCalender = ViewBindings.findChildViewById(rootView, R.id.iv_calender);
      if (ivCalender == null) {
        id = R.id.iv_calender;
        break missingId;
      }

      ImageView ivMateBabyDiary = ViewBindings.findChildViewById(rootView, R.id.iv_mate_baby_diary);
      if (ivMateBabyDiary == null) {
        id = R.id.iv_mate_baby_diary;
        break missingId;
      }

      ImageView ivMateMore = ViewBindings.findChildViewById(rootView, R.id.iv_mate_more);
      if (ivMateMore == null) {
        id = R.id.iv_mate_more;
        break missingId;
      }

      // If the view with this id is of another class, the implicit generic cast throws
      // ClassCastException rather than the missing-view exception.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, R.id.magic_indicator);
      if (magicIndicator == null) {
        id = R.id.magic_indicator;
        break missingId;
      }

      RecyclerView rvCalender = ViewBindings.findChildViewById(rootView, R.id.rv_calender);
      if (rvCalender == null) {
        id = R.id.rv_calender;
        break missingId;
      }

      TextView tvCenterName = ViewBindings.findChildViewById(rootView, R.id.tv_center_name);
      if (tvCenterName == null) {
        id = R.id.tv_center_name;
        break missingId;
      }

      TextView tvTestTag = ViewBindings.findChildViewById(rootView, R.id.tv_test_tag);
      if (tvTestTag == null) {
        id = R.id.tv_test_tag;
        break missingId;
      }

      // Final check; passing it means all twelve children were found.
      ViewPager vpCourseTimeTable = ViewBindings.findChildViewById(rootView, R.id.vp_course_time_table);
      if (vpCourseTimeTable == null) {
        id = R.id.vp_course_time_table;
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a ConstraintLayout; any other
      // type throws ClassCastException.
      return new FragmentCourseTimeTableBinding((ConstraintLayout) rootView, clCalender,
          clExpandCalender, clTitle, itvCenterNameArrow, ivCalender, ivMateBabyDiary, ivMateMore,
          magicIndicator, rvCalender, tvCenterName, tvTestTag, vpCourseTimeTable);
    }
    // Converts the failing int id into its full resource name, for example
    // com.cylebex.enlighten:id/tv_test_tag, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resolved name; getResourceName itself throws
    // Resources.NotFoundException if the id has no name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
