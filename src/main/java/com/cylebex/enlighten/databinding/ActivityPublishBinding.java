/*
 * Binds the ten views of R.layout.activity_publish to typed final fields under a ConstraintLayout
 * root, so callers skip repeated id lookups. inflate creates the view tree and then calls bind,
 * which resolves each required child in order with the shared id local tracking the current
 * lookup. The binding is constructed only after every lookup returns a view. The first null lookup
 * instead ends in a NullPointerException naming that id's resource.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityPublishBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the root to ConstraintLayout, the layout file's top
   * element has to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llBabyNickname;

  @NonNull
  public final LinearLayout llRecordTime;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvPhotos;

  /**
   * tv_arrow is resolved as an IconFontTextView, not a plain TextView, so the layout must declare
   * that class for this id.
   */
  @NonNull
  public final IconFontTextView tvArrow;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * Assigns each view without a check; the non-null promise of the fields comes from bind, which
   * only calls this after all lookups succeed.
   */
  public ActivityPublishBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout llBabyNickname, @NonNull LinearLayout llRecordTime,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvPhotos,
      @NonNull IconFontTextView tvArrow, @NonNull TextView tvBabyName, @NonNull TextView tvCancel,
      @NonNull TextView tvNext, @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llBabyNickname = llBabyNickname;
    this.llRecordTime = llRecordTime;
    this.rlToolbar = rlToolbar;
    this.rvPhotos = rvPhotos;
    this.tvArrow = tvArrow;
    this.tvBabyName = tvBabyName;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation; attaching happens through the addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit for every failed lookup; on exit id holds the id
    // that was not found, for example R.id.rl_toolbar if et_content and both LinearLayouts
    // resolved but rl_toolbar did not.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_baby_nickname;
      LinearLayout llBabyNickname = ViewBindings.findChildViewById(rootView, id);
      if (llBabyNickname == null) {
        break missingId;
      }

      id = R.id.ll_record_time;
      LinearLayout llRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (llRecordTime == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      // A view found under tv_arrow that is not an IconFontTextView throws a ClassCastException at
      // this assignment instead of the missing-view error.
      IconFontTextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_baby_name;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups return a view; the root cast is the last point at which
      // binding can fail.
      return new ActivityPublishBinding((ConstraintLayout) rootView, etContent, llBabyNickname,
          llRecordTime, rlToolbar, rvPhotos, tvArrow, tvBabyName, tvCancel, tvNext, tvRecordTime);
    }
    // Because lookups stop at the first null, the message names one missing id even if several are
    // absent, so repeated runs may each reveal the next one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
