/*
 * Holds typed references to the views of the activity_course layout so callers use fields instead
 * of repeated id lookups. The inflate overloads build the view tree with a LayoutInflater and hand
 * its root to bind. bind looks up each required child by id, wraps the customer-service include in
 * its own binding, and passes everything to the constructor. Every field is final and set once, so
 * a binding stays tied to the tree it was built from; a new tree needs a new bind call. If any
 * required id is absent, bind throws instead of returning a partly filled object.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;

/**
 * Fields are never reassigned after construction. Instances come from inflate or bind, or from the
 * public constructor when a caller already holds every view.
 */
public final class ActivityCourseBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind obtains it by casting the view it
   * was given, so the layout's root element must be a FrameLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View dotCompilation;

  @NonNull
  public final FrameLayout flCompilationHint;

  @NonNull
  public final TextView ivLocalCompilation;

  @NonNull
  public final IconFontTextView ivTask;

  /**
   * Unlike the other fields, this holds a nested binding, not a view. bind builds it by passing
   * the view found under layout_customer_service to LayoutCustomerServiceBinding.bind.
   */
  @NonNull
  public final LayoutCustomerServiceBinding layoutCustomerService;

  @NonNull
  public final SimpleDraweeView punchInBubble;

  @NonNull
  public final SimpleDraweeView punchInBubbleNew;

  @NonNull
  public final SimpleDraweeView punchInCheck;

  @NonNull
  public final SimpleDraweeView punchInCheckNew;

  @NonNull
  public final FrameLayout punchInContainer;

  @NonNull
  public final FrameLayout punchInContainerNew;

  @NonNull
  public final FrameLayout punchInFrame;

  @NonNull
  public final FrameLayout punchInFrameNew;

  @NonNull
  public final TextView punchInInvite;

  @NonNull
  public final ZhTextView punchInInviteDesc;

  @NonNull
  public final ZhTextView punchInInviteDescFull;

  @NonNull
  public final ZhTextView punchInLabel;

  @NonNull
  public final Button punchInOk;

  @NonNull
  public final TextView punchInOkNew;

  @NonNull
  public final ZhTextView punchInScore;

  @NonNull
  public final ZhTextView punchInScoreDesc;

  @NonNull
  public final ZhTextView punchInStaus;

  @NonNull
  public final View redHintSmall;

  @NonNull
  public final RelativeLayout rightBtns;

  @NonNull
  public final RelativeLayout rlCompilation;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout tabLesson;

  @NonNull
  public final RelativeLayout tabLessonLeftContainer;

  @NonNull
  public final View tabLessonLeftIndicator;

  @NonNull
  public final TextView tabLessonLeftText;

  @NonNull
  public final RelativeLayout tabLessonRightContainer;

  @NonNull
  public final View tabLessonRightIndicator;

  @NonNull
  public final TextView tabLessonRightText;

  @NonNull
  public final ZhTextView tvTitle;

  @NonNull
  public final ImageView vCompilationHint;

  @NonNull
  public final View vTitleLine;

  @NonNull
  public final NoScrollViewPager vpLesson;

  public ActivityCourseBinding(@NonNull FrameLayout rootView, @NonNull View dotCompilation,
      @NonNull FrameLayout flCompilationHint, @NonNull TextView ivLocalCompilation,
      @NonNull IconFontTextView ivTask, @NonNull LayoutCustomerServiceBinding layoutCustomerService,
      @NonNull SimpleDraweeView punchInBubble, @NonNull SimpleDraweeView punchInBubbleNew,
      @NonNull SimpleDraweeView punchInCheck, @NonNull SimpleDraweeView punchInCheckNew,
      @NonNull FrameLayout punchInContainer, @NonNull FrameLayout punchInContainerNew,
      @NonNull FrameLayout punchInFrame, @NonNull FrameLayout punchInFrameNew,
      @NonNull TextView punchInInvite, @NonNull ZhTextView punchInInviteDesc,
      @NonNull ZhTextView punchInInviteDescFull, @NonNull ZhTextView punchInLabel,
      @NonNull Button punchInOk, @NonNull TextView punchInOkNew, @NonNull ZhTextView punchInScore,
      @NonNull ZhTextView punchInScoreDesc, @NonNull ZhTextView punchInStaus,
      @NonNull View redHintSmall, @NonNull RelativeLayout rightBtns,
      @NonNull RelativeLayout rlCompilation, @NonNull RelativeLayout rlTitle,
      @NonNull LinearLayout tabLesson, @NonNull RelativeLayout tabLessonLeftContainer,
      @NonNull View tabLessonLeftIndicator, @NonNull TextView tabLessonLeftText,
      @NonNull RelativeLayout tabLessonRightContainer, @NonNull View tabLessonRightIndicator,
      @NonNull TextView tabLessonRightText, @NonNull ZhTextView tvTitle,
      @NonNull ImageView vCompilationHint, @NonNull View vTitleLine,
      @NonNull NoScrollViewPager vpLesson) {
    this.rootView = rootView;
    this.dotCompilation = dotCompilation;
    this.flCompilationHint = flCompilationHint;
    this.ivLocalCompilation = ivLocalCompilation;
    this.ivTask = ivTask;
    this.layoutCustomerService = layoutCustomerService;
    this.punchInBubble = punchInBubble;
    this.punchInBubbleNew = punchInBubbleNew;
    this.punchInCheck = punchInCheck;
    this.punchInCheckNew = punchInCheckNew;
    this.punchInContainer = punchInContainer;
    this.punchInContainerNew = punchInContainerNew;
    this.punchInFrame = punchInFrame;
    this.punchInFrameNew = punchInFrameNew;
    this.punchInInvite = punchInInvite;
    this.punchInInviteDesc = punchInInviteDesc;
    this.punchInInviteDescFull = punchInInviteDescFull;
    this.punchInLabel = punchInLabel;
    this.punchInOk = punchInOk;
    this.punchInOkNew = punchInOkNew;
    this.punchInScore = punchInScore;
    this.punchInScoreDesc = punchInScoreDesc;
    this.punchInStaus = punchInStaus;
    this.redHintSmall = redHintSmall;
    this.rightBtns = rightBtns;
    this.rlCompilation = rlCompilation;
    this.rlTitle = rlTitle;
    this.tabLesson = tabLesson;
    this.tabLessonLeftContainer = tabLessonLeftContainer;
    this.tabLessonLeftIndicator = tabLessonLeftIndicator;
    this.tabLessonLeftText = tabLessonLeftText;
    this.tabLessonRightContainer = tabLessonRightContainer;
    this.tabLessonRightIndicator = tabLessonRightIndicator;
    this.tabLessonRightText = tabLessonRightText;
    this.tvTitle = tvTitle;
    this.vCompilationHint = vCompilationHint;
    this.vTitleLine = vTitleLine;
    this.vpLesson = vpLesson;
  }

  /**
   * Covariant override of ViewBinding.getRoot, narrowed to FrameLayout so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no LayoutParams for the root, so the caller must
   * attach it somewhere that supplies them.
   */
  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies LayoutParams for the root,
    // and attaching is done by hand below. This keeps root as the layout's own root rather than
    // the parent that the inflater would return when attaching itself.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding's root is the same view that now sits
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a lookup breaks out of the block
    // it still names the view that was not found.
    int id;
    // Each missing view breaks to the error path after this labelled block, while the success path
    // returns from inside it, so code after the block runs only when a view is absent. Lookups run
    // in alphabetical field order and stop at the first miss; for example, if both punch_in_ok and
    // vp_lesson are absent, only punch_in_ok is reported.
    missingId: {
      // Example trace: on a tree that lacks only fl_compilation_hint, this lookup succeeds, the
      // next one sets id to fl_compilation_hint and breaks, and the message names that id.
      id = R.id.dot_compilation;
      // findChildViewById searches the children of rootView for the id and returns null rather
      // than throwing when nothing matches.
      View dotCompilation = ViewBindings.findChildViewById(rootView, id);
      if (dotCompilation == null) {
        break missingId;
      }

      id = R.id.fl_compilation_hint;
      FrameLayout flCompilationHint = ViewBindings.findChildViewById(rootView, id);
      if (flCompilationHint == null) {
        break missingId;
      }

      id = R.id.iv_local_compilation;
      TextView ivLocalCompilation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalCompilation == null) {
        break missingId;
      }

      id = R.id.iv_task;
      IconFontTextView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.layout_customer_service;
      // The include is looked up as a plain View first; only its presence is checked here.
      View layoutCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerService == null) {
        break missingId;
      }
      // The include is bound right after its root is found. If that nested bind throws, the
      // exception propagates before any later id here is checked.
      LayoutCustomerServiceBinding binding_layoutCustomerService = LayoutCustomerServiceBinding.bind(layoutCustomerService);

      id = R.id.punch_in_bubble;
      SimpleDraweeView punchInBubble = ViewBindings.findChildViewById(rootView, id);
      if (punchInBubble == null) {
        break missingId;
      }

      id = R.id.punch_in_bubble_new;
      SimpleDraweeView punchInBubbleNew = ViewBindings.findChildViewById(rootView, id);
      if (punchInBubbleNew == null) {
        break missingId;
      }

      id = R.id.punch_in_check;
      SimpleDraweeView punchInCheck = ViewBindings.findChildViewById(rootView, id);
      if (punchInCheck == null) {
        break missingId;
      }

      id = R.id.punch_in_check_new;
      SimpleDraweeView punchInCheckNew = ViewBindings.findChildViewById(rootView, id);
      if (punchInCheckNew == null) {
        break missingId;
      }

      id = R.id.punch_in_container;
      FrameLayout punchInContainer = ViewBindings.findChildViewById(rootView, id);
      if (punchInContainer == null) {
        break missingId;
      }

      id = R.id.punch_in_container_new;
      FrameLayout punchInContainerNew = ViewBindings.findChildViewById(rootView, id);
      if (punchInContainerNew == null) {
        break missingId;
      }

      id = R.id.punch_in_frame;
      FrameLayout punchInFrame = ViewBindings.findChildViewById(rootView, id);
      if (punchInFrame == null) {
        break missingId;
      }

      id = R.id.punch_in_frame_new;
      FrameLayout punchInFrameNew = ViewBindings.findChildViewById(rootView, id);
      if (punchInFrameNew == null) {
        break missingId;
      }

      id = R.id.punch_in_invite;
      TextView punchInInvite = ViewBindings.findChildViewById(rootView, id);
      if (punchInInvite == null) {
        break missingId;
      }

      id = R.id.punch_in_invite_desc;
      ZhTextView punchInInviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (punchInInviteDesc == null) {
        break missingId;
      }

      id = R.id.punch_in_invite_desc_full;
      ZhTextView punchInInviteDescFull = ViewBindings.findChildViewById(rootView, id);
      if (punchInInviteDescFull == null) {
        break missingId;
      }

      id = R.id.punch_in_label;
      ZhTextView punchInLabel = ViewBindings.findChildViewById(rootView, id);
      if (punchInLabel == null) {
        break missingId;
      }

      id = R.id.punch_in_ok;
      Button punchInOk = ViewBindings.findChildViewById(rootView, id);
      if (punchInOk == null) {
        break missingId;
      }

      id = R.id.punch_in_ok_new;
      TextView punchInOkNew = ViewBindings.findChildViewById(rootView, id);
      if (punchInOkNew == null) {
        break missingId;
      }

      id = R.id.punch_in_score;
      ZhTextView punchInScore = ViewBindings.findChildViewById(rootView, id);
      if (punchInScore == null) {
        break missingId;
      }

      id = R.id.punch_in_score_desc;
      ZhTextView punchInScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (punchInScoreDesc == null) {
        break missingId;
      }

      id = R.id.punch_in_staus;
      ZhTextView punchInStaus = ViewBindings.findChildViewById(rootView, id);
      if (punchInStaus == null) {
        break missingId;
      }

      id = R.id.red_hint_small;
      View redHintSmall = ViewBindings.findChildViewById(rootView, id);
      if (redHintSmall == null) {
        break missingId;
      }

      id = R.id.right_btns;
      RelativeLayout rightBtns = ViewBindings.findChildViewById(rootView, id);
      if (rightBtns == null) {
        break missingId;
      }

      id = R.id.rl_compilation;
      RelativeLayout rlCompilation = ViewBindings.findChildViewById(rootView, id);
      if (rlCompilation == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_lesson;
      LinearLayout tabLesson = ViewBindings.findChildViewById(rootView, id);
      if (tabLesson == null) {
        break missingId;
      }

      id = R.id.tab_lesson_left_container;
      RelativeLayout tabLessonLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLessonLeftContainer == null) {
        break missingId;
      }

      id = R.id.tab_lesson_left_indicator;
      View tabLessonLeftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabLessonLeftIndicator == null) {
        break missingId;
      }

      id = R.id.tab_lesson_left_text;
      TextView tabLessonLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tabLessonLeftText == null) {
        break missingId;
      }

      id = R.id.tab_lesson_right_container;
      RelativeLayout tabLessonRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLessonRightContainer == null) {
        break missingId;
      }

      id = R.id.tab_lesson_right_indicator;
      View tabLessonRightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabLessonRightIndicator == null) {
        break missingId;
      }

      id = R.id.tab_lesson_right_text;
      TextView tabLessonRightText = ViewBindings.findChildViewById(rootView, id);
      if (tabLessonRightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZhTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_compilation_hint;
      ImageView vCompilationHint = ViewBindings.findChildViewById(rootView, id);
      if (vCompilationHint == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      id = R.id.vp_lesson;
      // Last lookup. A miss here means every earlier id was found, so the error names vp_lesson.
      NoScrollViewPager vpLesson = ViewBindings.findChildViewById(rootView, id);
      if (vpLesson == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to FrameLayout is the last step, so a
      // root of another type passes all id checks and then fails here.
      return new ActivityCourseBinding((FrameLayout) rootView, dotCompilation, flCompilationHint,
          ivLocalCompilation, ivTask, binding_layoutCustomerService, punchInBubble, punchInBubbleNew,
          punchInCheck, punchInCheckNew, punchInContainer, punchInContainerNew, punchInFrame,
          punchInFrameNew, punchInInvite, punchInInviteDesc, punchInInviteDescFull, punchInLabel,
          punchInOk, punchInOkNew, punchInScore, punchInScoreDesc, punchInStaus, redHintSmall,
          rightBtns, rlCompilation, rlTitle, tabLesson, tabLessonLeftContainer,
          tabLessonLeftIndicator, tabLessonLeftText, tabLessonRightContainer,
          tabLessonRightIndicator, tabLessonRightText, tvTitle, vCompilationHint, vTitleLine,
          vpLesson);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the view. It throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller handling a missing view must catch that
    // type. No partially bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
