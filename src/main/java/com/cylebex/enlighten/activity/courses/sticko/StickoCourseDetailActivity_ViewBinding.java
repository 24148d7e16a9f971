/*
 * Connects a StickoCourseDetailActivity to the views of its layout. The constructor looks up each
 * view by id, stores it in the matching activity field and routes clicks on two header rows to the
 * activity's onClick, and unbind reverses all of this. Lookups go through ButterKnife's Utils,
 * which throws if a required id is absent or has the wrong view type, so the layout must contain
 * every id used here. The binding keeps the two click-wired views in its own fields, and unbind
 * may run only once, after which the activity's bound fields are null.
 */
package com.cylebex.enlighten.activity.courses.sticko;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MDTextView;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

public class StickoCourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
     * is detected.
     */
    public StickoCourseDetailActivity target;

    /**
     * Kept only so unbind can detach the listeners it attached; these two views are not stored on
     * the activity.
     */
    public View headerGameView;
    public View headerDescView;

    @UiThread
    public StickoCourseDetailActivity_ViewBinding(StickoCourseDetailActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the required lookups will throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; each description string serves only to name the
     * field or method in the exception thrown when a view is missing.
     */
    @UiThread
    public StickoCourseDetailActivity_ViewBinding(final StickoCourseDetailActivity target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContent'", LinearLayout.class);
        target.mStickoDetailBg = Utils.findRequiredViewAsType(source, R.id.sdv_sticko_detail_bg, "field 'mStickoDetailBg'", SimpleDraweeView.class);
        target.mStickoDetailIcon = Utils.findRequiredViewAsType(source, R.id.sdv_sticko_detail_icon, "field 'mStickoDetailIcon'", SimpleDraweeView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mEnglishTitlel = Utils.findRequiredViewAsType(source, R.id.tv_english_title, "field 'mEnglishTitlel'", MDTextView.class);
        target.mtopBannerLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_banner_layout, "field 'mtopBannerLayout'", RelativeLayout.class);
        target.mHeaderGame = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle_game, "field 'mHeaderGame'", TextView.class);
        target.mHeaderGameBotton = Utils.findRequiredView(source, R.id.view_headerTitle_game_bottom, "field 'mHeaderGameBotton'");
        target.mHeaderDesc = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle_desc, "field 'mHeaderDesc'", TextView.class);
        target.mHeaderDescBottom = Utils.findRequiredView(source, R.id.view_headerTitle_desc_bottom, "field 'mHeaderDescBottom'");
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'mRecycleView'", RecyclerView.class);
        target.mRecycleView1 = Utils.findRequiredViewAsType(source, R.id.rv_assemble, "field 'mRecycleView1'", RecyclerView.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.ll_header_layout, "field 'mHeader'", LinearLayout.class);
        target.mHeaderScrollView = Utils.findRequiredViewAsType(source, R.id.view_hover, "field 'mHeaderScrollView'", HeaderScrollView.class);
        target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.ztv_header_title, "field 'mHeaderTitle'", ZhTextView.class);
        target.mHeaderTitleEn = Utils.findRequiredViewAsType(source, R.id.ztv_header_title_en, "field 'mHeaderTitleEn'", MDTextView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mContentLayout'", FrameLayout.class);
        target.mContentLayout1 = Utils.findRequiredViewAsType(source, R.id.fl_layout1, "field 'mContentLayout1'", FrameLayout.class);
        // Both header rows call the same onClick with the clicked view, so the activity must tell
        // them apart by that view; the debouncing listener ignores further taps until a re-enable
        // it posts to the main thread runs, so a quick double tap reaches onClick once.
        headerGameView = Utils.findRequiredView(source, R.id.ll_header_game, "method 'onClick'");
        headerGameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        headerDescView = Utils.findRequiredView(source, R.id.ll_header_desc, "method 'onClick'");
        headerDescView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and clearing the field first makes any later unbind fail fast with
        // the exception below.
        StickoCourseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to the views so they are not held after unbinding.
        target.mContent = null;
        target.mStickoDetailBg = null;
        target.mStickoDetailIcon = null;
        target.mTitle = null;
        target.mEnglishTitlel = null;
        target.mtopBannerLayout = null;
        target.mHeaderGame = null;
        target.mHeaderGameBotton = null;
        target.mHeaderDesc = null;
        target.mHeaderDescBottom = null;
        target.mRecycleView = null;
        target.mRecycleView1 = null;
        target.mHeader = null;
        target.mHeaderScrollView = null;
        target.mHeaderTitle = null;
        target.mHeaderTitleEn = null;
        target.mContentLayout = null;
        target.mContentLayout1 = null;

        // Removing the listeners matters because each anonymous listener captures the activity as
        // target.
        headerGameView.setOnClickListener(null);
        headerGameView = null;
        headerDescView.setOnClickListener(null);
        headerDescView = null;
    }
}
