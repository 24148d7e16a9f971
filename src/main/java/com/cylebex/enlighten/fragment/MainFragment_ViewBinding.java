/*
 * Binds the views of a MainFragment layout to the fragment's fields and attaches click handlers,
 * then undoes both. The constructor finds each view by id under the source view and casts it to
 * the field's type. For each clickable view it also keeps the raw View in a private field, so
 * unbind can detach the listener later. unbind nulls every bound fragment field and clears every
 * listener. It can succeed only once per binding, because the target reference also serves as the
 * "still bound" flag. Construction and unbind are marked for the UI thread.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.LooperView;
import com.cylebex.enlighten.view.MDTextView;
import com.cylebex.enlighten.view.pullableview.PullToRefreshLayout;
import com.cylebex.enlighten.view.pullableview.PullableScrollView;

/**
 * One instance serves one bound view tree. After the constructor returns, its private View fields
 * are the only references it holds to the clickable views.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to reject a second call.
   */
  private MainFragment target;

  /**
   * Raw views kept only so unbind can remove their click listeners. Each one is set in the
   * constructor next to the listener it must later clear.
   */
  private View flToGameView;

  private View llCommodityMoreView;

  private View mIntegralWholeLayoutView;

  private View mIntegralLayoutLeftView;

  private View mIntegralLayoutRightView;

  private View llMainCourseContainerView;

  private View llParentsCourseContainerView;

  private View sdvFreeToAnnualView;

  /**
   * testView and the five fields after it have no matching field on the fragment. These private
   * copies are the only handle unbind has on those views.
   */
  private View testView;

  private View rlToMusicView;

  private View rlToStoryView;

  private View flToToyView;

  private View rlToAnimView;

  private View flToParentingView;

  /**
   * Expects the fragment and the root of its inflated layout. Every lookup is required, so a
   * missing id or a view of the wrong class throws IllegalStateException that names the field from
   * the quoted description. Bindings made before the failure stay on the fragment.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup. It holds the found view while that view is assigned to the
    // fragment field, to the private field and to the listener's source.
    View view;
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commoditys, "field 'rvCommodity'", RecyclerView.class);
    target.tvCommodityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'tvCommodityTitle'", TextView.class);
    target.tvLessonLabel = Utils.findRequiredViewAsType(source, R.id.tv_lesson_label, "field 'tvLessonLabel'", ZhTextView.class);
    target.tvGameLabel = Utils.findRequiredViewAsType(source, R.id.tv_game_label, "field 'tvGameLabel'", ZhTextView.class);
    target.tvMallLabel = Utils.findRequiredViewAsType(source, R.id.tv_mall_label, "field 'tvMallLabel'", ZhTextView.class);
    target.tvNoMoreData = Utils.findRequiredViewAsType(source, R.id.tv_no_more_data, "field 'tvNoMoreData'", TextView.class);
    // flToGame is stored as a plain View, so it needs no cast, unlike llCommodityMore below.
    view = Utils.findRequiredView(source, R.id.fl_to_game, "field 'flToGame' and method 'goGame'");
    target.flToGame = view;
    flToGameView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // reset runs on the main thread, so a fast double tap reaches goGame once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goGame();
      }
    });
    target.mLessonBanner = Utils.findRequiredViewAsType(source, R.id.lesson_banner, "field 'mLessonBanner'", BGABanner.class);
    target.mMallBanner = Utils.findRequiredViewAsType(source, R.id.mall_banner, "field 'mMallBanner'", BGABanner.class);
    // Lookup and cast are separate steps so the same view serves both as the LinearLayout field
    // and as the click source. If the cast throws, no listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_commodity_more, "field 'llCommodityMore' and method 'goCommodityByMore'");
    target.llCommodityMore = Utils.castView(view, R.id.ll_commodity_more, "field 'llCommodityMore'", LinearLayout.class);
    llCommodityMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike goGame, this handler receives the clicked view.
        target.goCommodityByMore(v);
      }
    });
    // The whole integral layout and its left and right parts all call onIntegralClick with the
    // clicked view, so that method can tell the three sources apart by id, e.g.
    // R.id.ll_integral_left for the left part.
    view = Utils.findRequiredView(source, R.id.ll_integral_whole_layout, "field 'mIntegralWholeLayout' and method 'onIntegralClick'");
    target.mIntegralWholeLayout = Utils.castView(view, R.id.ll_integral_whole_layout, "field 'mIntegralWholeLayout'", LinearLayout.class);
    mIntegralWholeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntegralClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral_left, "field 'mIntegralLayoutLeft' and method 'onIntegralClick'");
    target.mIntegralLayoutLeft = Utils.castView(view, R.id.ll_integral_left, "field 'mIntegralLayoutLeft'", LinearLayout.class);
    mIntegralLayoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntegralClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral_right, "field 'mIntegralLayoutRight' and method 'onIntegralClick'");
    target.mIntegralLayoutRight = Utils.castView(view, R.id.ll_integral_right, "field 'mIntegralLayoutRight'", LinearLayout.class);
    mIntegralLayoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntegralClick(v);
      }
    });
    // The views from here through mVipToyView are bound as fields only, with no listener, so
    // unbind just nulls them.
    target.mGoodsLooperView = Utils.findRequiredViewAsType(source, R.id.lv_goodsloopview, "field 'mGoodsLooperView'", LooperView.class);
    target.mLlIntegralContent = Utils.findRequiredViewAsType(source, R.id.ll_integral_content, "field 'mLlIntegralContent'", LinearLayout.class);
    target.mTvIntegralTop = Utils.findRequiredViewAsType(source, R.id.tv_integral_top, "field 'mTvIntegralTop'", TextView.class);
    target.mIntegralNum = Utils.findRequiredViewAsType(source, R.id.zh_integral, "field 'mIntegralNum'", MDTextView.class);
    target.mTvIntegralBottom = Utils.findRequiredViewAsType(source, R.id.tv_integral_bottom, "field 'mTvIntegralBottom'", TextView.class);
    target.mllIntegralBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_integral_bottom_container, "field 'mllIntegralBottomContainer'", LinearLayout.class);
    target.mTvInviteOrEarn = Utils.findRequiredViewAsType(source, R.id.tv_invite_or_earn, "field 'mTvInviteOrEarn'", ZhXiTextView.class);
    target.mShimmer = Utils.findRequiredViewAsType(source, R.id.sfl_container, "field 'mShimmer'", ShimmerFrameLayout.class);
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.fl_button_layout, "field 'mButtonLayout'", FrameLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", IconFontTextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", PullToRefreshLayout.class);
    target.mPullableScrollView = Utils.findRequiredViewAsType(source, R.id.pull_scrollableview, "field 'mPullableScrollView'", PullableScrollView.class);
    target.mVipContent = Utils.findRequiredViewAsType(source, R.id.tv_vip_content, "field 'mVipContent'", TextView.class);
    target.sdvRecomAlbum = Utils.findRequiredViewAsType(source, R.id.sdvRecomAlbum, "field 'sdvRecomAlbum'", SimpleDraweeView.class);
    target.txtRecomAlbumName = Utils.findRequiredViewAsType(source, R.id.txtRecomAlbumName, "field 'txtRecomAlbumName'", TextView.class);
    target.mVipMusicView = Utils.findRequiredViewAsType(source, R.id.sdv_vip_music, "field 'mVipMusicView'", SimpleDraweeView.class);
    target.mVipGameView = Utils.findRequiredViewAsType(source, R.id.sdv_vip_game, "field 'mVipGameView'", SimpleDraweeView.class);
    target.mVipParentingView = Utils.findRequiredViewAsType(source, R.id.sdv_vip_parenting, "field 'mVipParentingView'", SimpleDraweeView.class);
    target.mVipAnimView = Utils.findRequiredViewAsType(source, R.id.sdv_vip_anim, "field 'mVipAnimView'", SimpleDraweeView.class);
    target.mVipStoryView = Utils.findRequiredViewAsType(source, R.id.sdv_vip_story, "field 'mVipStoryView'", SimpleDraweeView.class);
    target.mVipToyView = Utils.findRequiredViewAsType(source, R.id.sdv_vip_toy, "field 'mVipToyView'", SimpleDraweeView.class);
    // The main and parents course containers open their lists on click. The baby course container
    // bound between them gets no listener.
    view = Utils.findRequiredView(source, R.id.ll_main_course_container, "field 'llMainCourseContainer' and method 'gotoMyCourseList'");
    target.llMainCourseContainer = Utils.castView(view, R.id.ll_main_course_container, "field 'llMainCourseContainer'", LinearLayout.class);
    llMainCourseContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMyCourseList();
      }
    });
    target.llBabyCourseContainer = Utils.findRequiredViewAsType(source, R.id.ll_baby_course_container, "field 'llBabyCourseContainer'", LinearLayout.class);
    target.llBabyCourseLayout = Utils.findRequiredViewAsType(source, R.id.ll_baby_course_layout, "field 'llBabyCourseLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_parents_course_container, "field 'llParentsCourseContainer' and method 'gotoParentCourseList'");
    target.llParentsCourseContainer = Utils.castView(view, R.id.ll_parents_course_container, "field 'llParentsCourseContainer'", LinearLayout.class);
    llParentsCourseContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoParentCourseList();
      }
    });
    target.llParentsCourseLayout = Utils.findRequiredViewAsType(source, R.id.ll_parents_course_layout, "field 'llParentsCourseLayout'", LinearLayout.class);
    target.rvMainCourse = Utils.findRequiredViewAsType(source, R.id.rv_main_course, "field 'rvMainCourse'", RecyclerView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'mRootLayout'", LinearLayout.class);
    // The description names both the field and the method, so a failed lookup reports which of the
    // two wanted this view.
    view = Utils.findRequiredView(source, R.id.sdv_free_to_annual, "field 'sdvFreeToAnnual' and method 'freeToAnnual'");
    target.sdvFreeToAnnual = Utils.castView(view, R.id.sdv_free_to_annual, "field 'sdvFreeToAnnual'", SimpleDraweeView.class);
    sdvFreeToAnnualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.freeToAnnual();
      }
    });
    target.ivMusicCd = Utils.findRequiredViewAsType(source, R.id.iv_music_cd, "field 'ivMusicCd'", ImageView.class);
    target.ivMusicCdRead = Utils.findRequiredViewAsType(source, R.id.iv_music_cd_read, "field 'ivMusicCdRead'", ImageView.class);
    target.ztvRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'ztvRecommend'", ZhTextView.class);
    // From here on, views are bound for clicks only. The description names just the method, and
    // the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.test, "method 'test'");
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.test();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_music, "method 'goMusic'");
    rlToMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMusic();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_story, "method 'goStory'");
    rlToStoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goStory();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_to_toy, "method 'goToy'");
    flToToyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_anim, "method 'gotoAnimationGallery'");
    rlToAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoAnimationGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_to_parenting, "method 'gotoParentingGallery'");
    flToParentingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoParentingGallery();
      }
    });
  }

  /**
   * Reverses the constructor. It clears target first, so a second call fails with
   * IllegalStateException instead of nulling fields and listeners again. It then nulls the
   * fragment's fields and detaches every listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because the field is nulled on the next line, before the rest of the
    // teardown needs the fragment.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled in the order they were bound, so the fragment keeps no references to views from the
    // layout being released.
    target.rvCommodity = null;
    target.tvCommodityTitle = null;
    target.tvLessonLabel = null;
    target.tvGameLabel = null;
    target.tvMallLabel = null;
    target.tvNoMoreData = null;
    target.flToGame = null;
    target.mLessonBanner = null;
    target.mMallBanner = null;
    target.llCommodityMore = null;
    target.mIntegralWholeLayout = null;
    target.mIntegralLayoutLeft = null;
    target.mIntegralLayoutRight = null;
    target.mGoodsLooperView = null;
    target.mLlIntegralContent = null;
    target.mTvIntegralTop = null;
    target.mIntegralNum = null;
    target.mTvIntegralBottom = null;
    target.mllIntegralBottomContainer = null;
    target.mTvInviteOrEarn = null;
    target.mShimmer = null;
    target.mButtonLayout = null;
    target.tvNext = null;
    target.mRefreshView = null;
    target.mPullableScrollView = null;
    target.mVipContent = null;
    target.sdvRecomAlbum = null;
    target.txtRecomAlbumName = null;
    target.mVipMusicView = null;
    target.mVipGameView = null;
    target.mVipParentingView = null;
    target.mVipAnimView = null;
    target.mVipStoryView = null;
    target.mVipToyView = null;
    target.llMainCourseContainer = null;
    target.llBabyCourseContainer = null;
    target.llBabyCourseLayout = null;
    target.llParentsCourseContainer = null;
    target.llParentsCourseLayout = null;
    target.rvMainCourse = null;
    target.mRootLayout = null;
    target.sdvFreeToAnnual = null;
    target.ivMusicCd = null;
    target.ivMusicCdRead = null;
    target.ztvRecommend = null;

    // Clearing each listener drops the view's reference to the anonymous handler, which holds the
    // fragment. Nulling the private field then releases the view. All fourteen clickable views go
    // through this pair of steps.
    flToGameView.setOnClickListener(null);
    flToGameView = null;
    llCommodityMoreView.setOnClickListener(null);
    llCommodityMoreView = null;
    mIntegralWholeLayoutView.setOnClickListener(null);
    mIntegralWholeLayoutView = null;
    mIntegralLayoutLeftView.setOnClickListener(null);
    mIntegralLayoutLeftView = null;
    mIntegralLayoutRightView.setOnClickListener(null);
    mIntegralLayoutRightView = null;
    llMainCourseContainerView.setOnClickListener(null);
    llMainCourseContainerView = null;
    llParentsCourseContainerView.setOnClickListener(null);
    llParentsCourseContainerView = null;
    sdvFreeToAnnualView.setOnClickListener(null);
    sdvFreeToAnnualView = null;
    // testView and the views after it exist only in this class, so this is the only place their
    // listeners are cleared.
    testView.setOnClickListener(null);
    testView = null;
    rlToMusicView.setOnClickListener(null);
    rlToMusicView = null;
    rlToStoryView.setOnClickListener(null);
    rlToStoryView = null;
    flToToyView.setOnClickListener(null);
    flToToyView = null;
    rlToAnimView.setOnClickListener(null);
    rlToAnimView = null;
    flToParentingView.setOnClickListener(null);
    flToParentingView = null;
  }
}
