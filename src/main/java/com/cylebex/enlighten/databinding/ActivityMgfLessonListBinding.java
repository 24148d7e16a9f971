/*
 * Gives typed fields for the views of the activity_mgf_lesson_list layout: a WebView, a back icon,
 * a ConstraintLayout container and three parallel groups, Basic, Desc and Senior. Each group holds
 * a Button, a SimpleDraweeView, a LinearLayout and two TextViews. Both inflate overloads inflate
 * the layout and pass the root to bind, which finds every child by id in a fixed order and hands
 * them to the constructor. The root FrameLayout is stored twice, as rootLayout and rootView, and
 * getRoot returns rootLayout. A missing child ends bind with an exception naming that id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityMgfLessonListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same FrameLayout here and into rootView, so the two
   * fields refer to one object.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Typed as the WebView from com.tencent.smtt.sdk, not android.webkit.WebView. A view of another
   * class under animateWebView fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final WebView animateWebView;

  @NonNull
  public final IconFontTextView back;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The courseBasic, courseDesc and courseSenior fields form three groups of the same five view
   * types. Changing one group's views in the layout needs the matching field, constructor
   * parameter and lookup here.
   */
  @NonNull
  public final Button courseBasicBtn;

  @NonNull
  public final SimpleDraweeView courseBasicImg;

  @NonNull
  public final LinearLayout courseBasicLl;

  @NonNull
  public final TextView courseBasicTitle;

  @NonNull
  public final TextView courseBasicTxt;

  @NonNull
  public final Button courseDescBtn;

  @NonNull
  public final SimpleDraweeView courseDescImg;

  @NonNull
  public final LinearLayout courseDescLl;

  @NonNull
  public final TextView courseDescTitle;

  @NonNull
  public final TextView courseDescTxt;

  @NonNull
  public final Button courseSeniorBtn;

  @NonNull
  public final SimpleDraweeView courseSeniorImg;

  @NonNull
  public final LinearLayout courseSeniorLl;

  @NonNull
  public final TextView courseSeniorTitle;

  @NonNull
  public final TextView courseSeniorTxt;

  /**
   * Holds the same FrameLayout as rootLayout; bind fills it from frameRoot, a second cast of the
   * root.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Takes the root twice, first as rootLayout and last as rootView. Argument order must follow the
   * fields, since six TextViews, three Buttons, three SimpleDraweeViews and three LinearLayouts
   * share types, and a swap would compile but bind the wrong view.
   */
  public ActivityMgfLessonListBinding(@NonNull FrameLayout rootLayout,
      @NonNull WebView animateWebView, @NonNull IconFontTextView back,
      @NonNull ConstraintLayout container, @NonNull Button courseBasicBtn,
      @NonNull SimpleDraweeView courseBasicImg, @NonNull LinearLayout courseBasicLl,
      @NonNull TextView courseBasicTitle, @NonNull TextView courseBasicTxt,
      @NonNull Button courseDescBtn, @NonNull SimpleDraweeView courseDescImg,
      @NonNull LinearLayout courseDescLl, @NonNull TextView courseDescTitle,
      @NonNull TextView courseDescTxt, @NonNull Button courseSeniorBtn,
      @NonNull SimpleDraweeView courseSeniorImg, @NonNull LinearLayout courseSeniorLl,
      @NonNull TextView courseSeniorTitle, @NonNull TextView courseSeniorTxt,
      @NonNull FrameLayout rootView) {
    this.rootLayout = rootLayout;
    this.animateWebView = animateWebView;
    this.back = back;
    this.container = container;
    this.courseBasicBtn = courseBasicBtn;
    this.courseBasicImg = courseBasicImg;
    this.courseBasicLl = courseBasicLl;
    this.courseBasicTitle = courseBasicTitle;
    this.courseBasicTxt = courseBasicTxt;
    this.courseDescBtn = courseDescBtn;
    this.courseDescImg = courseDescImg;
    this.courseDescLl = courseDescLl;
    this.courseDescTitle = courseDescTitle;
    this.courseDescTxt = courseDescTxt;
    this.courseSeniorBtn = courseSeniorBtn;
    this.courseSeniorImg = courseSeniorImg;
    this.courseSeniorLl = courseSeniorLl;
    this.courseSeniorTitle = courseSeniorTitle;
    this.courseSeniorTxt = courseSeniorTxt;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMgfLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMgfLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only. The root is added
    // by hand when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_mgf_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMgfLessonListBinding bind(@NonNull View rootView) {
    // The id is tracked so a missing view can be reported by its resource name.
    int id;
    // Each of the eighteen lookups sets id before searching. The first null breaks out with id
    // still on that view, so later ids go unchecked.
    missingId: {
      id = R.id.animateWebView;
      WebView animateWebView = ViewBindings.findChildViewById(rootView, id);
      if (animateWebView == null) {
        break missingId;
      }

      id = R.id.back;
      IconFontTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.courseBasicBtn;
      Button courseBasicBtn = ViewBindings.findChildViewById(rootView, id);
      if (courseBasicBtn == null) {
        break missingId;
      }

      id = R.id.courseBasicImg;
      SimpleDraweeView courseBasicImg = ViewBindings.findChildViewById(rootView, id);
      if (courseBasicImg == null) {
        break missingId;
      }

      id = R.id.courseBasicLl;
      LinearLayout courseBasicLl = ViewBindings.findChildViewById(rootView, id);
      if (courseBasicLl == null) {
        break missingId;
      }

      id = R.id.courseBasicTitle;
      TextView courseBasicTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseBasicTitle == null) {
        break missingId;
      }

      id = R.id.courseBasicTxt;
      TextView courseBasicTxt = ViewBindings.findChildViewById(rootView, id);
      if (courseBasicTxt == null) {
        break missingId;
      }

      id = R.id.courseDescBtn;
      Button courseDescBtn = ViewBindings.findChildViewById(rootView, id);
      if (courseDescBtn == null) {
        break missingId;
      }

      id = R.id.courseDescImg;
      SimpleDraweeView courseDescImg = ViewBindings.findChildViewById(rootView, id);
      if (courseDescImg == null) {
        break missingId;
      }

      id = R.id.courseDescLl;
      LinearLayout courseDescLl = ViewBindings.findChildViewById(rootView, id);
      if (courseDescLl == null) {
        break missingId;
      }

      id = R.id.courseDescTitle;
      TextView courseDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseDescTitle == null) {
        break missingId;
      }

      id = R.id.courseDescTxt;
      TextView courseDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (courseDescTxt == null) {
        break missingId;
      }

      id = R.id.courseSeniorBtn;
      Button courseSeniorBtn = ViewBindings.findChildViewById(rootView, id);
      if (courseSeniorBtn == null) {
        break missingId;
      }

      id = R.id.courseSeniorImg;
      SimpleDraweeView courseSeniorImg = ViewBindings.findChildViewById(rootView, id);
      if (courseSeniorImg == null) {
        break missingId;
      }

      id = R.id.courseSeniorLl;
      LinearLayout courseSeniorLl = ViewBindings.findChildViewById(rootView, id);
      if (courseSeniorLl == null) {
        break missingId;
      }

      id = R.id.courseSeniorTitle;
      TextView courseSeniorTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseSeniorTitle == null) {
        break missingId;
      }

      id = R.id.courseSeniorTxt;
      TextView courseSeniorTxt = ViewBindings.findChildViewById(rootView, id);
      if (courseSeniorTxt == null) {
        break missingId;
      }

      // The root needs no lookup. This cast runs only after every child was found, and fails with
      // a ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout frameRoot = (FrameLayout) rootView;

      // rootView goes in twice, as a fresh cast at the front for rootLayout and as frameRoot at
      // the end, which keeps the two root fields identical.
      return new ActivityMgfLessonListBinding((FrameLayout) rootView, animateWebView, back,
          container, courseBasicBtn, courseBasicImg, courseBasicLl, courseBasicTitle, courseBasicTxt,
          courseDescBtn, courseDescImg, courseDescLl, courseDescTitle, courseDescTxt, courseSeniorBtn,
          courseSeniorImg, courseSeniorLl, courseSeniorTitle, courseSeniorTxt, frameRoot);
    }
    // Reached only by a break. For example, a missing courseDescTxt gives a message ending in
    // id/courseDescTxt, from the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
