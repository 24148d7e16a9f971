/*
 * Finds the views of ReadingClubFragment in an inflated layout, assigns them to its fields, and
 * clears them on unbind. Every lookup is required: a missing id, or a view of another class than
 * the one named, makes the constructor throw with the field description in the message. Field
 * names do not always match the layout ids; for example, bannerReadingHome comes from R.id.banner
 * and layoutRoot from R.id.fl_root. Renaming either side therefore means updating this mapping.
 * unbind must run at most once per binding.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ReadingHomeStateBarLayout;
import com.cylebex.enlighten.view.ReadingShortcutButton;
import com.cylebex.enlighten.view.ShadowConstraintLayout;
import com.cylebex.enlighten.view.ShimmerTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ReadingClubFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it, which is what makes a second unbind
   * throw.
   */
  private ReadingClubFragment target;

  @UiThread
  public ReadingClubFragment_ViewBinding(ReadingClubFragment target, View source) {
    this.target = target;

    // Each call passes the field description that is used in the exception message when the view
    // is absent.
    target.rvReadingClub = Utils.findRequiredViewAsType(source, R.id.rv_reading_club, "field 'rvReadingClub'", RecyclerView.class);
    // layoutRoot is typed as CoordinatorLayout, so the view at fl_root must be one, or binding
    // fails.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'layoutRoot'", CoordinatorLayout.class);
    target.llSerach = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSerach'", LinearLayout.class);
    target.itvSearch = Utils.findRequiredViewAsType(source, R.id.itv_search, "field 'itvSearch'", IconFontTextView.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    target.sclBackTop = Utils.findRequiredViewAsType(source, R.id.scl_back_top, "field 'sclBackTop'", ShadowConstraintLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.layoutStateBarShadow = Utils.findRequiredViewAsType(source, R.id.layout_state_bar_shadow, "field 'layoutStateBarShadow'", ShadowConstraintLayout.class);
    target.ivBuyCard = Utils.findRequiredViewAsType(source, R.id.iv_buy_card, "field 'ivBuyCard'", ShimmerTextView.class);
    target.layoutStateBar = Utils.findRequiredViewAsType(source, R.id.layout_state_bar, "field 'layoutStateBar'", ReadingHomeStateBarLayout.class);
    target.bannerReadingHome = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerReadingHome'", BGABanner.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // Each of the five shortcut buttons is bound as a ReadingShortcutButton; rbtBookShelf reads
    // R.id.rbt_bookshelf.
    target.rbtSubject = Utils.findRequiredViewAsType(source, R.id.rbt_subject, "field 'rbtSubject'", ReadingShortcutButton.class);
    target.rbtHot = Utils.findRequiredViewAsType(source, R.id.rbt_hot, "field 'rbtHot'", ReadingShortcutButton.class);
    target.rbtAll = Utils.findRequiredViewAsType(source, R.id.rbt_all, "field 'rbtAll'", ReadingShortcutButton.class);
    target.rbtBookShelf = Utils.findRequiredViewAsType(source, R.id.rbt_bookshelf, "field 'rbtBookShelf'", ReadingShortcutButton.class);
    target.rbtSpecial = Utils.findRequiredViewAsType(source, R.id.rbt_special, "field 'rbtSpecial'", ReadingShortcutButton.class);
    // layoutCustomerService uses findRequiredView without a class, so any View type is accepted
    // here.
    target.layoutCustomerService = Utils.findRequiredView(source, R.id.layout_customer_service, "field 'layoutCustomerService'");
    // refreshLayout reads R.id.refresh_layout and must be a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReadingClubFragment target = this.target;
    // The first unbind nulled target, so a repeated call throws here instead of touching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the view tree, so field reads after
    // unbind return null.
    target.rvReadingClub = null;
    target.layoutRoot = null;
    target.llSerach = null;
    target.itvSearch = null;
    target.tvSearchHint = null;
    target.sclBackTop = null;
    target.appBar = null;
    target.layoutStateBarShadow = null;
    target.ivBuyCard = null;
    target.layoutStateBar = null;
    target.bannerReadingHome = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.rbtSubject = null;
    target.rbtHot = null;
    target.rbtAll = null;
    target.rbtBookShelf = null;
    target.rbtSpecial = null;
    target.layoutCustomerService = null;
    target.refreshLayout = null;
    target.rlTitle = null;
  }
}
