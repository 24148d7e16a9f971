/*
 * Binds fragment_sticko_course_set_list, whose root is an ObservableScrollView holding two
 * LinearLayouts and seven included item layouts. The includes alternate between two binding types:
 * one, three, five and seven use StickoLeftItemLayoutBinding, while two, four and six use
 * StickoRightItemLayoutBinding. bind resolves each id in a fixed order, wraps every include in its
 * matching nested binding, and stops at the first absent view. The root is exposed twice, as
 * rootView and as svScrollBg.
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

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

/**
 * All eleven fields are final and filled once by the constructor, so a binding always refers to
 * the single view tree it was built from.
 */
public final class FragmentStickoCourseSetListBinding implements ViewBinding {
  @NonNull
  public final ObservableScrollView rootView;

  @NonNull
  public final LinearLayout llContentBgLayout;

  @NonNull
  public final LinearLayout llContentLayout;

  /**
   * Field order follows the alphabetical order of the names rather than the numbered order of the
   * sets, so setFiveLayout precedes setOneLayout here and in the constructor.
   */
  @NonNull
  public final StickoLeftItemLayoutBinding setFiveLayout;

  @NonNull
  public final StickoRightItemLayoutBinding setFourLayout;

  @NonNull
  public final StickoLeftItemLayoutBinding setOneLayout;

  @NonNull
  public final StickoLeftItemLayoutBinding setSevenLayout;

  @NonNull
  public final StickoRightItemLayoutBinding setSixLayout;

  @NonNull
  public final StickoLeftItemLayoutBinding setThreeLayout;

  @NonNull
  public final StickoRightItemLayoutBinding setTwoLayout;

  @NonNull
  public final ObservableScrollView svScrollBg;

  /**
   * Arguments are positional and several share a type, so swapping two left-item or two right-item
   * bindings compiles without error; keep the order matching the fields.
   */
  public FragmentStickoCourseSetListBinding(@NonNull ObservableScrollView rootView,
      @NonNull LinearLayout llContentBgLayout, @NonNull LinearLayout llContentLayout,
      @NonNull StickoLeftItemLayoutBinding setFiveLayout,
      @NonNull StickoRightItemLayoutBinding setFourLayout,
      @NonNull StickoLeftItemLayoutBinding setOneLayout,
      @NonNull StickoLeftItemLayoutBinding setSevenLayout,
      @NonNull StickoRightItemLayoutBinding setSixLayout,
      @NonNull StickoLeftItemLayoutBinding setThreeLayout,
      @NonNull StickoRightItemLayoutBinding setTwoLayout,
      @NonNull ObservableScrollView svScrollBg) {
    this.rootView = rootView;
    this.llContentBgLayout = llContentBgLayout;
    this.llContentLayout = llContentLayout;
    this.setFiveLayout = setFiveLayout;
    this.setFourLayout = setFourLayout;
    this.setOneLayout = setOneLayout;
    this.setSevenLayout = setSevenLayout;
    this.setSixLayout = setSixLayout;
    this.setThreeLayout = setThreeLayout;
    this.setTwoLayout = setTwoLayout;
    this.svScrollBg = svScrollBg;
  }

  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickoCourseSetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickoCourseSetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from that
    // parent; it joins the parent only through the addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sticko_course_set_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickoCourseSetListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_content_bg_layout;
      LinearLayout llContentBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentBgLayout == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      // The lookup order is the alphabetical order of the field names, not the set numbers, so
      // when several sets are missing the exception names the alphabetically first; for example,
      // with set_two and set_five both absent, set_five is reported.
      id = R.id.set_five_layout;
      View setFiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (setFiveLayout == null) {
        break missingId;
      }
      StickoLeftItemLayoutBinding binding_setFiveLayout = StickoLeftItemLayoutBinding.bind(setFiveLayout);

      id = R.id.set_four_layout;
      View setFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (setFourLayout == null) {
        break missingId;
      }
      StickoRightItemLayoutBinding binding_setFourLayout = StickoRightItemLayoutBinding.bind(setFourLayout);

      id = R.id.set_one_layout;
      View setOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (setOneLayout == null) {
        break missingId;
      }
      StickoLeftItemLayoutBinding binding_setOneLayout = StickoLeftItemLayoutBinding.bind(setOneLayout);

      id = R.id.set_seven_layout;
      View setSevenLayout = ViewBindings.findChildViewById(rootView, id);
      if (setSevenLayout == null) {
        break missingId;
      }
      StickoLeftItemLayoutBinding binding_setSevenLayout = StickoLeftItemLayoutBinding.bind(setSevenLayout);

      id = R.id.set_six_layout;
      View setSixLayout = ViewBindings.findChildViewById(rootView, id);
      if (setSixLayout == null) {
        break missingId;
      }
      StickoRightItemLayoutBinding binding_setSixLayout = StickoRightItemLayoutBinding.bind(setSixLayout);

      id = R.id.set_three_layout;
      View setThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (setThreeLayout == null) {
        break missingId;
      }
      StickoLeftItemLayoutBinding binding_setThreeLayout = StickoLeftItemLayoutBinding.bind(setThreeLayout);

      id = R.id.set_two_layout;
      View setTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (setTwoLayout == null) {
        break missingId;
      }
      StickoRightItemLayoutBinding binding_setTwoLayout = StickoRightItemLayoutBinding.bind(setTwoLayout);

      // svScrollBg is the root itself, taken by cast, because findChildViewById searches only
      // beneath the root; the cast also means a root of any other type throws ClassCastException.
      ObservableScrollView svScrollBg = (ObservableScrollView) rootView;

      return new FragmentStickoCourseSetListBinding((ObservableScrollView) rootView,
          llContentBgLayout, llContentLayout, binding_setFiveLayout, binding_setFourLayout,
          binding_setOneLayout, binding_setSevenLayout, binding_setSixLayout, binding_setThreeLayout,
          binding_setTwoLayout, svScrollBg);
    }
    // id holds the last value assigned before the break, which is the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
