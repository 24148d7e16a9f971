/*
 * Binds the activity_logout_account layout, whose root is a LinearLayout, to sixteen child views:
 * three CheckBoxes, an EditText, a plain View, five layout containers, a ScrollView and five
 * TextViews. Callers either inflate through one of the inflate overloads or hand an already
 * inflated view to bind. Both inflate paths end in bind, which resolves all sixteen IDs before
 * constructing the binding. A binding is therefore returned only when every listed view exists
 * below the root.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ActivityLogoutAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox cbA;

  @NonNull
  public final CheckBox cbB;

  @NonNull
  public final CheckBox cbC;

  @NonNull
  public final EditText etOtherReason;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlOtherReason;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvLimitHint;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWordCount;

  public ActivityLogoutAccountBinding(@NonNull LinearLayout root, @NonNull CheckBox cbA,
      @NonNull CheckBox cbB, @NonNull CheckBox cbC, @NonNull EditText etOtherReason,
      @NonNull View line, @NonNull LinearLayout llCount, @NonNull LinearLayout llReason,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlOtherReason,
      @NonNull RelativeLayout rlTitle, @NonNull ScrollView scrollView, @NonNull TextView tvLimitHint,
      @NonNull TextView tvNext, @NonNull TextView tvPhoneNumber, @NonNull TextView tvTip,
      @NonNull TextView tvWordCount) {
    // Assignment only; the constructor checks nothing, so the non-null guarantee comes from bind,
    // not from here.
    this.root = root;
    this.cbA = cbA;
    this.cbB = cbB;
    this.cbC = cbC;
    this.etOtherReason = etOtherReason;
    this.line = line;
    this.llCount = llCount;
    this.llReason = llReason;
    this.llTop = llTop;
    this.rlOtherReason = rlOtherReason;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvLimitHint = tvLimitHint;
    this.tvNext = tvNext;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTip = tvTip;
    this.tvWordCount = tvWordCount;
  }

  /**
   * Covariant override of ViewBinding.getRoot returning the stored LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root has no container layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_logout_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutAccountBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Because it is assigned before every
    // findChildViewById call, it names the missing view when the block is left early.
    int id;
    missingId: {
      id = R.id.cb_a;
      CheckBox cbA = ViewBindings.findChildViewById(rootView, id);
      if (cbA == null) {
        break missingId;
      }

      id = R.id.cb_b;
      CheckBox cbB = ViewBindings.findChildViewById(rootView, id);
      if (cbB == null) {
        break missingId;
      }

      id = R.id.cb_c;
      CheckBox cbC = ViewBindings.findChildViewById(rootView, id);
      if (cbC == null) {
        break missingId;
      }

      id = R.id.et_other_reason;
      EditText etOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReason == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type carrying this ID satisfies the check.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_other_reason;
      RelativeLayout rlOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherReason == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_limit_hint;
      TextView tvLimitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitHint == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Last of the sixteen lookups; only once it succeeds does control reach the constructor. For
      // example, if every other view exists but tv_word_count does not, fifteen lookups succeed
      // and the exception names tv_word_count.
      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ActivityLogoutAccountBinding((LinearLayout) rootView, cbA, cbB, cbC, etOtherReason,
          line, llCount, llReason, llTop, rlOtherReason, rlTitle, scrollView, tvLimitHint, tvNext,
          tvPhoneNumber, tvTip, tvWordCount);
    }
    // Runs only after a break. The exception type is NullPointerException even though no null was
    // dereferenced, so callers catching it must expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
