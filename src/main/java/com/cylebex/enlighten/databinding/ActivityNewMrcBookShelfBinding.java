/*
 * Binds the activity_new_mrc_book_shelf layout, whose ConstraintLayout root holds an icon view,
 * two text views each with a plain View under a matching indicator ID, a divider View and a
 * NoScrollViewPager. inflate builds the tree and passes its root to bind. bind looks up the seven
 * children by ID in a fixed order. It either returns a binding holding all of them or throws a
 * NullPointerException naming the first ID not found. All fields are final and set once in the
 * constructor.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;

public final class ActivityNewMrcBookShelfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final TextView tvBookShelf;

  /**
   * Typed as plain View, so bind checks only that something exists under this ID, not its class.
   */
  @NonNull
  public final View tvBookShelfIndicator;

  @NonNull
  public final TextView tvRecentListen;

  @NonNull
  public final View tvRecentListenIndicator;

  @NonNull
  public final View vLine;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Stores views that were already looked up and does no checks of its own. Any caller other than
   * bind must pass matching views from a single inflated tree.
   */
  public ActivityNewMrcBookShelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivBack, @NonNull TextView tvBookShelf,
      @NonNull View tvBookShelfIndicator, @NonNull TextView tvRecentListen,
      @NonNull View tvRecentListenIndicator, @NonNull View vLine,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvBookShelf = tvBookShelf;
    this.tvBookShelfIndicator = tvBookShelfIndicator;
    this.tvRecentListen = tvRecentListen;
    this.tvRecentListenIndicator = tvRecentListenIndicator;
    this.vLine = vLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMrcBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMrcBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the layout root and the parent is
    // used only for layout parameters. If attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_new_mrc_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMrcBookShelfBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was absent. The
    // order of the steps below decides which missing ID gets reported first.
    missingId: {
      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_book_shelf;
      TextView tvBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvBookShelf == null) {
        break missingId;
      }

      id = R.id.tv_book_shelf_indicator;
      View tvBookShelfIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvBookShelfIndicator == null) {
        break missingId;
      }

      id = R.id.tv_recent_listen;
      TextView tvRecentListen = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentListen == null) {
        break missingId;
      }

      id = R.id.tv_recent_listen_indicator;
      View tvRecentListenIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentListenIndicator == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findChildViewById is generic, so this assignment carries an implicit cast. A view of
      // another class under this ID throws ClassCastException here rather than reaching the
      // missing-view path.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The argument order must match the constructor's
      // parameter order, since several parameters share the types View and TextView.
      return new ActivityNewMrcBookShelfBinding((ConstraintLayout) rootView, ivBack, tvBookShelf,
          tvBookShelfIndicator, tvRecentListen, tvRecentListenIndicator, vLine, viewPager);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
