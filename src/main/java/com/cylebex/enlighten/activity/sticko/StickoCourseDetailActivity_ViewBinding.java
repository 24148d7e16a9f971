/*
 * Connects StickoCourseDetailActivity to its layout: the constructor looks up every bound view by
 * id under a root view, assigns it to the matching activity field, and attaches debounced click
 * listeners on the two tab header containers that forward to the activity's onClick. unbind
 * reverses this, nulling each field and removing both listeners, and may run only once per
 * binding. The activity keeps the Unbinder returned by ButterKnife.bind and calls unbind in
 * onDestroy.
 */
package com.cylebex.enlighten.activity.sticko;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
     * Held so unbind can reach the activity; set to null by unbind, which is also how a second
     * unbind is detected.
     */
    private StickoCourseDetailActivity target;

    /**
     * Kept so unbind can detach their click listeners.
     */
    private View headerGameView;
    private View headerDescView;

    @UiThread
    public StickoCourseDetailActivity_ViewBinding(StickoCourseDetailActivity target) {
        // Without an explicit root, the search starts at the window's decor view, which contains
        // the layout set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StickoCourseDetailActivity_ViewBinding(final StickoCourseDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException carrying the given description when the id is
        // absent from the layout, and findRequiredViewAsType also fails when the view has another
        // type, so a mismatched layout surfaces here at bind time.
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
        target.mHeaderScrollView = Utils.findRequiredViewAsType(source, R.id.sv_header_scroll_view, "field 'mHeaderScrollView'", HeaderScrollView.class);
        target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.ztv_header_title, "field 'mHeaderTitle'", ZhTextView.class);
        target.mHeaderTitleEn = Utils.findRequiredViewAsType(source, R.id.ztv_header_title_en, "field 'mHeaderTitleEn'", MDTextView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mContentLayout'", FrameLayout.class);
        target.mContentLayout1 = Utils.findRequiredViewAsType(source, R.id.fl_layout1, "field 'mContentLayout1'", FrameLayout.class);
        headerGameView = Utils.findRequiredView(source, R.id.ll_header_game, "method 'onClick'");
        // The debounced listener ignores clicks arriving before the main thread has processed the
        // previous one, then calls the single onClick the activity uses for both tabs, which
        // dispatches on the view id.
        headerGameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        headerDescView = Utils.findRequiredView(source, R.id.ll_header_desc, "method 'onClick'");
        headerDescView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StickoCourseDetailActivity target = this.target;
        // A second unbind fails fast instead of clearing an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing the listeners drops the reference to the activity that the anonymous listener
        // classes hold.
        headerGameView.setOnClickListener(null);
        headerGameView = null;
        headerDescView.setOnClickListener(null);
        headerDescView = null;
    }
}
