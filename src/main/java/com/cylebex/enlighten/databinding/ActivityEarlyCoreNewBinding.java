/*
 * Holds typed references to the 44 views of the early core screen, from
 * R.layout.activity_early_core_new, so callers reach them without repeated lookups. Either inflate
 * overload builds the tree and passes its root to bind. bind searches 42 required descendants by
 * id, one after another in a fixed sequence, and takes the remaining view by casting the root. It
 * constructs the holder only when each search succeeds; the first miss ends the search and raises
 * an exception naming that id. The root CoordinatorLayout is therefore stored twice, as rootView
 * and as clContainer.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.LooperView;
import com.cylebex.enlighten.view.ShadowConstraintLayout;
import com.cylebex.enlighten.view.ShadowRelativeLayout;
import com.cylebex.enlighten.view.ShimmerTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and assigned once in the constructor. When an instance comes from bind,
 * each field is non-null and has the class the layout gave it, and rootView and clContainer refer
 * to the same object.
 */
public final class ActivityEarlyCoreNewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 ageIntroPager;

  @NonNull
  public final ShadowConstraintLayout ageIntroPagerContainer;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final CardView cardScore;

  /**
   * The same object as rootView whenever bind builds the instance, because bind casts the root
   * itself instead of searching for this id.
   */
  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLeadsSubmitDialog;

  @NonNull
  public final RecyclerView coreIndexRecyclerView;

  @NonNull
  public final View experienceCardHolder;

  @NonNull
  public final Group groupExperienceCard;

  @NonNull
  public final Group groupReadingGuide;

  @NonNull
  public final Group groupScore;

  @NonNull
  public final IconFontTextView iftClose;

  @NonNull
  public final IconFontTextView iftToDetail;

  @NonNull
  public final ImageView ivBabyShow;

  @NonNull
  public final ImageView ivExperienceCard;

  @NonNull
  public final ImageView ivMreading;

  @NonNull
  public final ImageView ivPaidTag;

  @NonNull
  public final ImageView ivPrivateBabyShow;

  /**
   * Declared as LooperView, so the view with this id in the layout must be that class; bind
   * assigns the search result to this type.
   */
  @NonNull
  public final LooperView ivScore;

  @NonNull
  public final ImageView ivScoreSingle;

  @NonNull
  public final Group paidGroup;

  @NonNull
  public final RecyclerView recyclerPop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShadowConstraintLayout sclBack;

  @NonNull
  public final ConstraintLayout sheetTopViewContainer;

  @NonNull
  public final ShimmerTextView shimmerMonthGuide;

  @NonNull
  public final ShadowRelativeLayout srlMonthGuide;

  @NonNull
  public final ConstraintLayout stickyLayout;

  @NonNull
  public final TextView tvAgeHint;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBirthLabel;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvPaidFee;

  @NonNull
  public final TextView tvPaidLabel;

  @NonNull
  public final TextView tvShouldPullDown;

  @NonNull
  public final TextView tvTitleLabel;

  @NonNull
  public final TextView tvToPaid;

  @NonNull
  public final ImageView vDragIndicator;

  @NonNull
  public final View vDragIndicatorMask;

  @NonNull
  public final View vExpandMask;

  @NonNull
  public final ImageView vHandle;

  @NonNull
  public final View vPaidContainer;

  /**
   * Stores its 44 arguments without checking them. Passing views from some other tree would give a
   * holder whose fields do not belong to getRoot, which bind never does.
   */
  public ActivityEarlyCoreNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager2 ageIntroPager,
      @NonNull ShadowConstraintLayout ageIntroPagerContainer,
      @NonNull ConstraintLayout bottomSheet, @NonNull CardView cardScore,
      @NonNull CoordinatorLayout clContainer, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clLeadsSubmitDialog, @NonNull RecyclerView coreIndexRecyclerView,
      @NonNull View experienceCardHolder, @NonNull Group groupExperienceCard,
      @NonNull Group groupReadingGuide, @NonNull Group groupScore,
      @NonNull IconFontTextView iftClose, @NonNull IconFontTextView iftToDetail,
      @NonNull ImageView ivBabyShow, @NonNull ImageView ivExperienceCard,
      @NonNull ImageView ivMreading, @NonNull ImageView ivPaidTag,
      @NonNull ImageView ivPrivateBabyShow, @NonNull LooperView ivScore,
      @NonNull ImageView ivScoreSingle, @NonNull Group paidGroup, @NonNull RecyclerView recyclerPop,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShadowConstraintLayout sclBack,
      @NonNull ConstraintLayout sheetTopViewContainer,
      @NonNull ShimmerTextView shimmerMonthGuide, @NonNull ShadowRelativeLayout srlMonthGuide,
      @NonNull ConstraintLayout stickyLayout, @NonNull TextView tvAgeHint, @NonNull TextView tvBirth,
      @NonNull TextView tvBirthLabel, @NonNull TextView tvEnsure, @NonNull TextView tvPaidFee,
      @NonNull TextView tvPaidLabel, @NonNull TextView tvShouldPullDown,
      @NonNull TextView tvTitleLabel, @NonNull TextView tvToPaid,
      @NonNull ImageView vDragIndicator, @NonNull View vDragIndicatorMask,
      @NonNull View vExpandMask, @NonNull ImageView vHandle, @NonNull View vPaidContainer) {
    this.rootView = rootView;
    this.ageIntroPager = ageIntroPager;
    this.ageIntroPagerContainer = ageIntroPagerContainer;
    this.bottomSheet = bottomSheet;
    this.cardScore = cardScore;
    this.clContainer = clContainer;
    this.clContent = clContent;
    this.clLeadsSubmitDialog = clLeadsSubmitDialog;
    this.coreIndexRecyclerView = coreIndexRecyclerView;
    this.experienceCardHolder = experienceCardHolder;
    this.groupExperienceCard = groupExperienceCard;
    this.groupReadingGuide = groupReadingGuide;
    this.groupScore = groupScore;
    this.iftClose = iftClose;
    this.iftToDetail = iftToDetail;
    this.ivBabyShow = ivBabyShow;
    this.ivExperienceCard = ivExperienceCard;
    this.ivMreading = ivMreading;
    this.ivPaidTag = ivPaidTag;
    this.ivPrivateBabyShow = ivPrivateBabyShow;
    this.ivScore = ivScore;
    this.ivScoreSingle = ivScoreSingle;
    this.paidGroup = paidGroup;
    this.recyclerPop = recyclerPop;
    this.refreshLayout = refreshLayout;
    this.sclBack = sclBack;
    this.sheetTopViewContainer = sheetTopViewContainer;
    this.shimmerMonthGuide = shimmerMonthGuide;
    this.srlMonthGuide = srlMonthGuide;
    this.stickyLayout = stickyLayout;
    this.tvAgeHint = tvAgeHint;
    this.tvBirth = tvBirth;
    this.tvBirthLabel = tvBirthLabel;
    this.tvEnsure = tvEnsure;
    this.tvPaidFee = tvPaidFee;
    this.tvPaidLabel = tvPaidLabel;
    this.tvShouldPullDown = tvShouldPullDown;
    this.tvTitleLabel = tvTitleLabel;
    this.tvToPaid = tvToPaid;
    this.vDragIndicator = vDragIndicator;
    this.vDragIndicatorMask = vDragIndicatorMask;
    this.vExpandMask = vExpandMask;
    this.vHandle = vHandle;
    this.vPaidContainer = vPaidContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the outermost view; callers use this one object as the screen's content view.
    return rootView;
  }

  @NonNull
  public static ActivityEarlyCoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarlyCoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can still apply its layout
    // params while attaching is left to the step below. If attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_early_core_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing, the root is already
    // in parent when the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static ActivityEarlyCoreNewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the last id tried
    // when a break happens.
    int id;
    // Each of the 42 searches breaks out of this block on null and skips the return. Because
    // lookups stop at the first miss, the order here decides which id is reported: if both
    // card_score and v_handle were absent, only card_score is named.
    missingId: {
      id = R.id.age_intro_pager;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with the right id but a different class therefore throws ClassCastException here,
      // rather than taking the missing-view path.
      ViewPager2 ageIntroPager = ViewBindings.findChildViewById(rootView, id);
      if (ageIntroPager == null) {
        break missingId;
      }

      id = R.id.age_intro_pager_container;
      ShadowConstraintLayout ageIntroPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ageIntroPagerContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.card_score;
      CardView cardScore = ViewBindings.findChildViewById(rootView, id);
      if (cardScore == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the container is taken by casting the root
      // directly. If the layout's root is not a CoordinatorLayout, this cast throws
      // ClassCastException before the remaining searches run.
      CoordinatorLayout clContainer = (CoordinatorLayout) rootView;

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_leads_submit_dialog;
      ConstraintLayout clLeadsSubmitDialog = ViewBindings.findChildViewById(rootView, id);
      if (clLeadsSubmitDialog == null) {
        break missingId;
      }

      id = R.id.core_index_recycler_view;
      RecyclerView coreIndexRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coreIndexRecyclerView == null) {
        break missingId;
      }

      id = R.id.experience_card_holder;
      View experienceCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (experienceCardHolder == null) {
        break missingId;
      }

      id = R.id.group_experience_card;
      // Group is a ConstraintLayout helper, and it is a View in the tree, so it is found and
      // required exactly like the visible children.
      Group groupExperienceCard = ViewBindings.findChildViewById(rootView, id);
      if (groupExperienceCard == null) {
        break missingId;
      }

      id = R.id.group_reading_guide;
      Group groupReadingGuide = ViewBindings.findChildViewById(rootView, id);
      if (groupReadingGuide == null) {
        break missingId;
      }

      id = R.id.group_score;
      Group groupScore = ViewBindings.findChildViewById(rootView, id);
      if (groupScore == null) {
        break missingId;
      }

      id = R.id.ift_close;
      IconFontTextView iftClose = ViewBindings.findChildViewById(rootView, id);
      if (iftClose == null) {
        break missingId;
      }

      id = R.id.ift_to_detail;
      IconFontTextView iftToDetail = ViewBindings.findChildViewById(rootView, id);
      if (iftToDetail == null) {
        break missingId;
      }

      id = R.id.iv_baby_show;
      ImageView ivBabyShow = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyShow == null) {
        break missingId;
      }

      id = R.id.iv_experience_card;
      ImageView ivExperienceCard = ViewBindings.findChildViewById(rootView, id);
      if (ivExperienceCard == null) {
        break missingId;
      }

      id = R.id.iv_mreading;
      ImageView ivMreading = ViewBindings.findChildViewById(rootView, id);
      if (ivMreading == null) {
        break missingId;
      }

      id = R.id.iv_paid_tag;
      ImageView ivPaidTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPaidTag == null) {
        break missingId;
      }

      id = R.id.iv_private_baby_show;
      ImageView ivPrivateBabyShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateBabyShow == null) {
        break missingId;
      }

      id = R.id.iv_score;
      LooperView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.iv_score_single;
      ImageView ivScoreSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreSingle == null) {
        break missingId;
      }

      id = R.id.paid_group;
      Group paidGroup = ViewBindings.findChildViewById(rootView, id);
      if (paidGroup == null) {
        break missingId;
      }

      id = R.id.recycler_pop;
      RecyclerView recyclerPop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPop == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, and the lookup uses
      // R.id.refreshLayout exactly as spelled.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scl_back;
      ShadowConstraintLayout sclBack = ViewBindings.findChildViewById(rootView, id);
      if (sclBack == null) {
        break missingId;
      }

      id = R.id.sheet_top_view_container;
      ConstraintLayout sheetTopViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetTopViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_month_guide;
      // As with the other custom view classes, a mismatch between the layout's class for this id
      // and ShimmerTextView surfaces as ClassCastException, not as a missing-view error.
      ShimmerTextView shimmerMonthGuide = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMonthGuide == null) {
        break missingId;
      }

      id = R.id.srl_month_guide;
      ShadowRelativeLayout srlMonthGuide = ViewBindings.findChildViewById(rootView, id);
      if (srlMonthGuide == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      ConstraintLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.tv_age_hint;
      TextView tvAgeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeHint == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_birth_label;
      TextView tvBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthLabel == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_paid_fee;
      TextView tvPaidFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidFee == null) {
        break missingId;
      }

      id = R.id.tv_paid_label;
      TextView tvPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidLabel == null) {
        break missingId;
      }

      id = R.id.tv_should_pull_down;
      TextView tvShouldPullDown = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldPullDown == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_to_paid;
      TextView tvToPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvToPaid == null) {
        break missingId;
      }

      id = R.id.v_drag_indicator;
      ImageView vDragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vDragIndicator == null) {
        break missingId;
      }

      id = R.id.v_drag_indicator_mask;
      View vDragIndicatorMask = ViewBindings.findChildViewById(rootView, id);
      if (vDragIndicatorMask == null) {
        break missingId;
      }

      id = R.id.v_expand_mask;
      View vExpandMask = ViewBindings.findChildViewById(rootView, id);
      if (vExpandMask == null) {
        break missingId;
      }

      id = R.id.v_handle;
      ImageView vHandle = ViewBindings.findChildViewById(rootView, id);
      if (vHandle == null) {
        break missingId;
      }

      id = R.id.v_paid_container;
      // This is the last required search. Reaching the return below means all 42 id lookups
      // succeeded, after a full walk of the tree for each one.
      View vPaidContainer = ViewBindings.findChildViewById(rootView, id);
      if (vPaidContainer == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Many neighbours
      // share a type, for example the nine TextViews, so swapping two of them would still compile
      // but fill the wrong fields.
      return new ActivityEarlyCoreNewBinding((CoordinatorLayout) rootView, ageIntroPager,
          ageIntroPagerContainer, bottomSheet, cardScore, clContainer, clContent,
          clLeadsSubmitDialog, coreIndexRecyclerView, experienceCardHolder, groupExperienceCard,
          groupReadingGuide, groupScore, iftClose, iftToDetail, ivBabyShow, ivExperienceCard,
          ivMreading, ivPaidTag, ivPrivateBabyShow, ivScore, ivScoreSingle, paidGroup, recyclerPop,
          refreshLayout, sclBack, sheetTopViewContainer, shimmerMonthGuide, srlMonthGuide,
          stickyLayout, tvAgeHint, tvBirth, tvBirthLabel, tvEnsure, tvPaidFee, tvPaidLabel,
          tvShouldPullDown, tvTitleLabel, tvToPaid, vDragIndicator, vDragIndicatorMask, vExpandMask,
          vHandle, vPaidContainer);
    }
    // Turns the numeric id into its resource name, e.g. "com.cylebex.enlighten:id/v_handle", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for every missing view, and the message carries the single id
    // that stopped the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
