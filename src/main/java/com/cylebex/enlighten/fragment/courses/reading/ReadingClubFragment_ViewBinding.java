/*
 * Binds the reading club fragment's views: the constructor looks up each required view in the
 * inflated layout and stores it in the matching fragment field, covering the list, the search bar,
 * the banner, the four shortcut buttons, the refresh layout and header, the title bar and the
 * reading-time labels. unbind drops the fragment reference and sets every one of those fields to
 * null, so it must be called once, after the layout is no longer in use.
 */
package com.cylebex.enlighten.fragment.courses.reading;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.CylebexHeader;
import com.cylebex.enlighten.view.ReadingShortcutButton;
import com.cylebex.enlighten.view.ShadowConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ReadingClubFragment_ViewBinding implements Unbinder {
  public ReadingClubFragment target;

  @UiThread
  public ReadingClubFragment_ViewBinding(ReadingClubFragment target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field if the id is missing
    // from the layout or the view has the wrong type.
    target.rvReadingClub = Utils.findRequiredViewAsType(source, R.id.rv_reading_club, "field 'rvReadingClub'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", CoordinatorLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.itvSearch = Utils.findRequiredViewAsType(source, R.id.itv_search, "field 'itvSearch'", IconFontTextView.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    target.sclBackTop = Utils.findRequiredViewAsType(source, R.id.scl_back_top, "field 'sclBackTop'", ShadowConstraintLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // The layout id here is banner, while the field is named bannerReadingHome.
    target.bannerReadingHome = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerReadingHome'", BGABanner.class);
    target.rbtSubject = Utils.findRequiredViewAsType(source, R.id.rbt_subject, "field 'rbtSubject'", ReadingShortcutButton.class);
    target.rbtHot = Utils.findRequiredViewAsType(source, R.id.rbt_hot, "field 'rbtHot'", ReadingShortcutButton.class);
    target.rbtAll = Utils.findRequiredViewAsType(source, R.id.rbt_all, "field 'rbtAll'", ReadingShortcutButton.class);
    target.rbtBookShelf = Utils.findRequiredViewAsType(source, R.id.rbt_bookshelf, "field 'rbtBookShelf'", ReadingShortcutButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", ConstraintLayout.class);
    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconFontTextView.class);
    target.tvTimeToday = Utils.findRequiredViewAsType(source, R.id.tv_time_today, "field 'tvTimeToday'", TextView.class);
    target.tvTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tvTimeTotal'", TextView.class);
    // clTime is bound as a plain View, so its type is not checked.
    target.clTime = Utils.findRequiredView(source, R.id.cl_time, "field 'clTime'");
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", CylebexHeader.class);
  }

  @Override
  public void unbind() {
    ReadingClubFragment target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so the fragment does not keep views
    // from the released layout.
    target.rvReadingClub = null;
    target.layoutRoot = null;
    target.llSearch = null;
    target.itvSearch = null;
    target.tvSearchHint = null;
    target.sclBackTop = null;
    target.appBar = null;
    target.bannerReadingHome = null;
    target.rbtSubject = null;
    target.rbtHot = null;
    target.rbtAll = null;
    target.rbtBookShelf = null;
    target.refreshLayout = null;
    target.rlTitle = null;
    target.itvBack = null;
    target.tvTimeToday = null;
    target.tvTimeTotal = null;
    target.clTime = null;
    target.refreshHeader = null;
  }
}
