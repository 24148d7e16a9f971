/*
 * Connects a BuyershowActivity to its layout. Each view is looked up by id in the given root and
 * assigned to the matching activity field. Debounced click listeners on inviteLl and likeIconTxt
 * call invite() and likeClick(). Those two views are also kept in this object's own fields, so
 * unbind can detach their listeners after the activity fields are cleared.
 */
package com.cylebex.enlighten.activity.buyershow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.buyershow.BuyershowLayout;

public final class BuyershowActivity_ViewBinding implements Unbinder {
  public BuyershowActivity activity;

  public View inviteLl;

  public View likeIconTxt;

  @UiThread
  public BuyershowActivity_ViewBinding(BuyershowActivity activity) {
    // Uses the window's decor view as the root, so every lookup searches the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BuyershowActivity_ViewBinding(final BuyershowActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change shows up here at bind time.
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    activity.buyershowLayout = Utils.findRequiredViewAsType(source, R.id.buyershowLayout, "field 'buyershowLayout'", BuyershowLayout.class);
    View view;
    // For clickable views the raw view is fetched once, cast for the activity field and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.inviteLl, "field 'inviteLl' and method 'invite'");
    activity.inviteLl = Utils.castView(view, R.id.inviteLl, "field 'inviteLl'", LinearLayout.class);
    inviteLl = view;
    // The debouncing listener drops rapid repeat taps, so invite() is not fired twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.invite();
      }
    });
    activity.likeCountTxt = Utils.findRequiredViewAsType(source, R.id.likeCountTxt, "field 'likeCountTxt'", TextView.class);
    activity.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
    activity.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.likeIconTxt, "field 'likeIconTxt' and method 'likeClick'");
    activity.likeIconTxt = Utils.castView(view, R.id.likeIconTxt, "field 'likeIconTxt'", IconFontTextView.class);
    likeIconTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.likeClick();
      }
    });
  }

  @Override
  public void unbind() {
    BuyershowActivity activity = this.activity;
    // A second unbind throws instead of silently clearing twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tvTitle = null;
    activity.buyershowLayout = null;
    activity.inviteLl = null;
    activity.likeCountTxt = null;
    activity.avatarImg = null;
    activity.nameTxt = null;
    activity.likeIconTxt = null;

    // Listeners are removed through the kept references, because the activity fields are already
    // null at this point.
    inviteLl.setOnClickListener(null);
    inviteLl = null;
    likeIconTxt.setOnClickListener(null);
    likeIconTxt = null;
  }
}
