/*
 * Connects a ParentCollegeCourseListActivity to its layout. The constructor looks up each required
 * view by id under a root view, stores it in the activity's fields, and wires five views to the
 * activity's click methods through debouncing listeners. Those five clickable views are also kept
 * in this object's own fields, because unbind() needs them to detach the listeners after it has
 * nulled every activity field. Binding happens on the UI thread once the layout exists, and
 * unbind() may run only once per binding.
 */
package com.cylebex.enlighten.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

public class ParentCollegeCourseListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    private ParentCollegeCourseListActivity target;

    /**
     * Views that received click listeners, held here so unbind() can remove the listeners,
     * including those on the three layouts that have no activity field.
     */
    private View inviteEarnIntegralView;
    private View buyNowView;
    private View headerGameView;
    private View headerDescView;
    private View freeToTryView;

    @UiThread
    public ParentCollegeCourseListActivity_ViewBinding(ParentCollegeCourseListActivity target) {
        // Uses the window's decor view as the search root, so every id below may sit anywhere in
        // the activity's whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParentCollegeCourseListActivity_ViewBinding(final ParentCollegeCourseListActivity target,
            View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class, with the
        // quoted description in the message; none of these bindings is optional.
        target.mBackView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackView'", IconFontTextView.class);
        target.mLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title, "field 'mLessonTitle'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.no_scroll_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'mRootLayout'", FrameLayout.class);
        target.mHeaderTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mHeaderTitleLayout'", LinearLayout.class);
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ll_header_layout, "field 'mHeaderLayout'", LinearLayout.class);
        target.mViewHover = Utils.findRequiredViewAsType(source, R.id.headerScrollView, "field 'mViewHover'", HeaderScrollView.class);
        target.mHeaderIcon = Utils.findRequiredViewAsType(source, R.id.sdv_header_icon, "field 'mHeaderIcon'", SimpleDraweeView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCoacherDesc = Utils.findRequiredViewAsType(source, R.id.tv_coacher_desc, "field 'mTvCoacherDesc'", TextView.class);
        target.mTvLessonCount = Utils.findRequiredViewAsType(source, R.id.tv_lesson_count, "field 'mTvLessonCount'", TextView.class);
        target.mTvLearnerCount = Utils.findRequiredViewAsType(source, R.id.tv_leaner_count, "field 'mTvLearnerCount'", TextView.class);
        // A view that is both a field and a click target is found once untyped, cast for the
        // field, and the same reference is kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_invite_earn_integral, "field 'mTvInviteEarnIntegral' and method 'clickInviteEarnIntegral'");
        target.mTvInviteEarnIntegral = Utils.castView(view, R.id.tv_invite_earn_integral, "field 'mTvInviteEarnIntegral'", TextView.class);
        inviteEarnIntegralView = view;
        // The debouncing listener lets repeated taps arriving together reach
        // clickInviteEarnIntegral only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickInviteEarnIntegral();
            }
        });
        target.mIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle_game, "field 'mIntroductionTitle'", TextView.class);
        target.mCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle_desc, "field 'mCategoryTitle'", TextView.class);
        target.mIntroductionBottom = Utils.findRequiredViewAsType(source, R.id.view_headerTitle_game_bottom, "field 'mIntroductionBottom'", TextView.class);
        target.mCategoryBottom = Utils.findRequiredViewAsType(source, R.id.view_headerTitle_desc_bottom, "field 'mCategoryBottom'", TextView.class);
        target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mBottomBarLayout'", RelativeLayout.class);
        target.mDeleteAmount = Utils.findRequiredViewAsType(source, R.id.tv_lesson_amount, "field 'mDeleteAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mRealAmount' and method 'clickBuyNow'");
        target.mRealAmount = Utils.castView(view, R.id.tv_buy_now, "field 'mRealAmount'", TextView.class);
        buyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBuyNow();
            }
        });
        // The next three layouts are click targets only; the activity gets no field for them.
        view = Utils.findRequiredView(source, R.id.ll_header_game, "method 'gotoIntroduction'");
        headerGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoIntroduction();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_header_desc, "method 'gotoCategory'");
        headerDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoCategory();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_free_to_try_layout, "method 'clickFreeToTry'");
        freeToTryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFreeToTry();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ParentCollegeCourseListActivity target = this.target;
        // A second unbind() fails here instead of touching listeners on views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackView = null;
        target.mLessonTitle = null;
        target.mViewPager = null;
        target.mRootLayout = null;
        target.mHeaderTitleLayout = null;
        target.mHeaderLayout = null;
        target.mViewHover = null;
        target.mHeaderIcon = null;
        target.mTvTitle = null;
        target.mTvCoacherDesc = null;
        target.mTvLessonCount = null;
        target.mTvLearnerCount = null;
        target.mTvInviteEarnIntegral = null;
        target.mIntroductionTitle = null;
        target.mCategoryTitle = null;
        target.mIntroductionBottom = null;
        target.mCategoryBottom = null;
        target.mBottomBarLayout = null;
        target.mDeleteAmount = null;
        target.mRealAmount = null;

        // Each anonymous listener captures the activity, so a listener left on a surviving view
        // would keep the activity reachable; clearing them drops that link.
        inviteEarnIntegralView.setOnClickListener(null);
        inviteEarnIntegralView = null;
        buyNowView.setOnClickListener(null);
        buyNowView = null;
        headerGameView.setOnClickListener(null);
        headerGameView = null;
        headerDescView.setOnClickListener(null);
        headerDescView = null;
        freeToTryView.setOnClickListener(null);
        freeToTryView = null;
    }
}
