/*
 * Binds the activity_offline_evaluation layout. Its ConstraintLayout root holds two
 * SimpleDraweeView images, an icon view, several text views, two Guidelines, two LinearLayouts, an
 * ImageView and nested ConstraintLayouts. inflate builds the tree and gives its root to bind. bind
 * looks up fifteen child views by ID in a fixed order and throws a NullPointerException naming the
 * first one absent. The layout root is stored twice, in root and in rootView, and getRoot returns
 * root.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityOfflineEvaluationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same object it passes for rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView avatarBolder;

  @NonNull
  public final SimpleDraweeView avatarImg;

  @NonNull
  public final ConstraintLayout bottomShare;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final IconFontTextView closeBtn;

  @NonNull
  public final TextView descTxt;

  /**
   * Guidelines are views in the tree, so they are looked up by ID like any other child. A layout
   * lacking either the end or the start guideline fails binding.
   */
  @NonNull
  public final Guideline end;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final ImageView qrCodeImg;

  /**
   * Despite its name, this is not a separate child. bind passes rootLayout, the layout root cast
   * to ConstraintLayout, so this field and root point to one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout shareView;

  @NonNull
  public final Guideline start;

  @NonNull
  public final TextView tagTxt;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvSession;

  /**
   * root comes first and rootView twelfth. bind relies on this exact order because many parameters
   * share the ConstraintLayout, TextView or Guideline types and the compiler cannot catch a swap.
   */
  public ActivityOfflineEvaluationBinding(@NonNull ConstraintLayout root,
      @NonNull SimpleDraweeView avatarBolder, @NonNull SimpleDraweeView avatarImg,
      @NonNull ConstraintLayout bottomShare, @NonNull ConstraintLayout bottomView,
      @NonNull IconFontTextView closeBtn, @NonNull TextView descTxt, @NonNull Guideline end,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llSession,
      @NonNull ImageView qrCodeImg, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shareView,
      @NonNull Guideline start, @NonNull TextView tagTxt, @NonNull TextView tvCircle,
      @NonNull TextView tvSession) {
    this.root = root;
    this.avatarBolder = avatarBolder;
    this.avatarImg = avatarImg;
    this.bottomShare = bottomShare;
    this.bottomView = bottomView;
    this.closeBtn = closeBtn;
    this.descTxt = descTxt;
    this.end = end;
    this.llCircle = llCircle;
    this.llSession = llSession;
    this.qrCodeImg = qrCodeImg;
    this.rootView = rootView;
    this.shareView = shareView;
    this.start = start;
    this.tagTxt = tagTxt;
    this.tvCircle = tvCircle;
    this.tvSession = tvSession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOfflineEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters; attachToRoot stays
    // false and attaching is done below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_offline_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so a break leaves id on the failing view. The lookups
    // stop at the first absent view, and views found before it are discarded.
    missingId: {
      id = R.id.avatarBolder;
      SimpleDraweeView avatarBolder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBolder == null) {
        break missingId;
      }

      id = R.id.avatarImg;
      SimpleDraweeView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.bottomShare;
      ConstraintLayout bottomShare = ViewBindings.findChildViewById(rootView, id);
      if (bottomShare == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      IconFontTextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_session;
      LinearLayout llSession = ViewBindings.findChildViewById(rootView, id);
      if (llSession == null) {
        break missingId;
      }

      id = R.id.qrCodeImg;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      // This cast sits between lookups and does not change id. A root of another type therefore
      // throws ClassCastException instead of the missing-view NullPointerException, and it happens
      // only after the first ten lookups succeed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shareView;
      ConstraintLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tagTxt;
      TextView tagTxt = ViewBindings.findChildViewById(rootView, id);
      if (tagTxt == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_session;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      // The root is cast again here for the root parameter and also passed as rootLayout for
      // rootView. Both arguments are the same view, so the two fields always agree.
      return new ActivityOfflineEvaluationBinding((ConstraintLayout) rootView, avatarBolder,
          avatarImg, bottomShare, bottomView, closeBtn, descTxt, end, llCircle, llSession, qrCodeImg,
          rootLayout, shareView, start, tagTxt, tvCircle, tvSession);
    }
    // The numeric id left by the failed step is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
