/*
 * Holds typed references to the views of the fragment_reading_club layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind can also be called directly on a tree inflated elsewhere. It
 * resolves twenty-two views by id, takes the root itself as layoutRoot, and passes everything to
 * the constructor. Every field is final and set once, so a binding describes one tree for its
 * whole life and a fresh tree needs a fresh binding. If any required id is absent, no binding is
 * produced and bind throws instead.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.CylebexHeader;
import com.cylebex.enlighten.view.ShadowConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot
 * without knowing this concrete layout.
 */
public final class FragmentReadingClubBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to CoordinatorLayout, so a tree whose root has another
   * type fails with ClassCastException rather than producing a binding.
   */
  @NonNull
  public final CoordinatorLayout rootView_;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clTimeTotal;

  @NonNull
  public final ConstraintLayout clTimeWeek;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final IconFontTextView itvBack;

  @NonNull
  public final IconFontTextView itvSearch;

  @NonNull
  public final IconFontTextView itvTimeToday;

  @NonNull
  public final IconFontTextView itvTimeTotal;

  /**
   * This is the same object as rootView_. bind fills it by casting rootView itself rather than by
   * an id lookup, so it can never be reported as missing.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final CylebexHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final RecyclerView rvReadingClub;

  @NonNull
  public final ShadowConstraintLayout sclBackTop;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final View tvTimeDivider;

  @NonNull
  public final TextView tvTimeToday;

  @NonNull
  public final TextView tvTimeTodayHint;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final TextView tvTimeTotalHint;

  /**
   * Stores the references as given without checking them; bind is the path that ensures each one
   * is non-null and found under the same root.
   */
  public FragmentReadingClubBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull AppBarLayout appBar, @NonNull BGABanner banner, @NonNull ConstraintLayout clTime,
      @NonNull ConstraintLayout clTimeTotal, @NonNull ConstraintLayout clTimeWeek,
      @NonNull ConstraintLayout clTop, @NonNull IconFontTextView itvBack,
      @NonNull IconFontTextView itvSearch, @NonNull IconFontTextView itvTimeToday,
      @NonNull IconFontTextView itvTimeTotal, @NonNull CoordinatorLayout layoutRoot,
      @NonNull LinearLayout llSearch, @NonNull CylebexHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout rlTitle,
      @NonNull RecyclerView rvReadingClub, @NonNull ShadowConstraintLayout sclBackTop,
      @NonNull TextView tvSearchHint, @NonNull View tvTimeDivider, @NonNull TextView tvTimeToday,
      @NonNull TextView tvTimeTodayHint, @NonNull TextView tvTimeTotal,
      @NonNull TextView tvTimeTotalHint) {
    this.rootView_ = rootView_;
    this.appBar = appBar;
    this.banner = banner;
    this.clTime = clTime;
    this.clTimeTotal = clTimeTotal;
    this.clTimeWeek = clTimeWeek;
    this.clTop = clTop;
    this.itvBack = itvBack;
    this.itvSearch = itvSearch;
    this.itvTimeToday = itvTimeToday;
    this.itvTimeTotal = itvTimeTotal;
    this.layoutRoot = layoutRoot;
    this.llSearch = llSearch;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rvReadingClub = rvReadingClub;
    this.sclBackTop = sclBackTop;
    this.tvSearchHint = tvSearchHint;
    this.tvTimeDivider = tvTimeDivider;
    this.tvTimeToday = tvTimeToday;
    this.tvTimeTodayHint = tvTimeTodayHint;
    this.tvTimeTotal = tvTimeTotal;
    this.tvTimeTotalHint = tvTimeTotalHint;
  }

  /**
   * The covariant return type narrows the View declared by ViewBinding to CoordinatorLayout, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not resolved against any
   * container; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentReadingClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent while still returning the layout's own root rather than parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_reading_club, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one it cannot find, so only one missing
   * view is reported even if several are absent; for example, if both cl_top and rl_title were
   * missing, the message would name cl_top.
   */
  @NonNull
  public static FragmentReadingClubBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message then reports.
    int id;
    // Breaking out of this block skips the return and falls through to the exception below; the
    // block cannot end normally because its last statement is a return.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      BGABanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.cl_time_total;
      ConstraintLayout clTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (clTimeTotal == null) {
        break missingId;
      }

      id = R.id.cl_time_week;
      ConstraintLayout clTimeWeek = ViewBindings.findChildViewById(rootView, id);
      if (clTimeWeek == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconFontTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_search;
      IconFontTextView itvSearch = ViewBindings.findChildViewById(rootView, id);
      if (itvSearch == null) {
        break missingId;
      }

      id = R.id.itv_time_today;
      IconFontTextView itvTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (itvTimeToday == null) {
        break missingId;
      }

      id = R.id.itv_time_total;
      IconFontTextView itvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (itvTimeTotal == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a CoordinatorLayout therefore throws
      // ClassCastException here only once the first ten views have been found; a missing earlier
      // id is reported first.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      CylebexHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_reading_club;
      RecyclerView rvReadingClub = ViewBindings.findChildViewById(rootView, id);
      if (rvReadingClub == null) {
        break missingId;
      }

      id = R.id.scl_back_top;
      ShadowConstraintLayout sclBackTop = ViewBindings.findChildViewById(rootView, id);
      if (sclBackTop == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tv_time_divider;
      View tvTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDivider == null) {
        break missingId;
      }

      id = R.id.tv_time_today;
      TextView tvTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToday == null) {
        break missingId;
      }

      id = R.id.tv_time_today_hint;
      TextView tvTimeTodayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTodayHint == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      id = R.id.tv_time_total_hint;
      TextView tvTimeTotalHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotalHint == null) {
        break missingId;
      }

      // The root is cast a second time for rootView_, yielding the same object already stored as
      // layoutRoot.
      return new FragmentReadingClubBinding((CoordinatorLayout) rootView, appBar, banner, clTime,
          clTimeTotal, clTimeWeek, clTop, itvBack, itvSearch, itvTimeToday, itvTimeTotal,
          layoutRoot, llSearch, refreshHeader, refreshLayout, rlTitle, rvReadingClub, sclBackTop,
          tvSearchHint, tvTimeDivider, tvTimeToday, tvTimeTodayHint, tvTimeTotal, tvTimeTotalHint);
    }
    // This point is reached only through a break. The message uses the full resource name in
    // package:type/entry form, for example "com.cylebex.enlighten:id/banner" when the banner is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException carrying the resource name, so the caller
    // learns which layout entry is absent instead of hitting a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
