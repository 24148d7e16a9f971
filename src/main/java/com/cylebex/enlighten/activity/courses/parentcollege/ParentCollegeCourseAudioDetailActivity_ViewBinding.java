/*
 * Binds the views of the parent-college audio detail screen onto fields of the activity and routes
 * taps on the buy, praise and speed views to the activity's methods through debouncing listeners.
 * The constructor first lets the base binding bind its own views from the same source, then looks
 * up each required view by id. The view behind each click listener is kept in a field on this
 * object, so that unbind can detach the listener later. Unbind clears the activity's view fields,
 * removes the listeners, and then clears the base bindings. It can run only once for each binding.
 */
package com.cylebex.enlighten.activity.courses.parentcollege;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity_ViewBinding;

public class ParentCollegeCourseAudioDetailActivity_ViewBinding extends BaseMusicDetailActivity_ViewBinding {
    /**
     * The bound activity; unbind nulls it and uses null to detect a second unbind.
     */
    public ParentCollegeCourseAudioDetailActivity activity;
    public View buyNowView;
    public View praiseView;
    public View speedView2;

    @UiThread
    public ParentCollegeCourseAudioDetailActivity_ViewBinding(ParentCollegeCourseAudioDetailActivity activity) {
        // With no explicit source, views are looked up in the whole window's decor view, so the
        // activity's content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ParentCollegeCourseAudioDetailActivity_ViewBinding(final ParentCollegeCourseAudioDetailActivity target, View source) {
        // The base binding runs first, so the shared music-detail views are bound before this
        // screen's own views.
        super(target, source);

        this.activity = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOriginalAmount = Utils.findRequiredViewAsType(source, R.id.tv_lesson_amount, "field 'tvOriginalAmount'", TextView.class);
        // One view serves as both the tvRealAmount field and the clickBuyNow trigger, so a single
        // lookup feeds the cast and the listener.
        View view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvRealAmount' and method 'clickBuyNow'");
        target.tvRealAmount = Utils.castView(view, R.id.tv_buy_now, "field 'tvRealAmount'", TextView.class);
        buyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBuyNow();
            }
        });
        target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mBottomBarLayout'", RelativeLayout.class);
        target.mPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'mPraiseCount'", TextView.class);
        // The praise view is passed to praise, so the activity receives the view that was tapped.
        view = Utils.findRequiredView(source, R.id.iv_praise, "field 'mPraisedView' and method 'praise'");
        target.mPraisedView = Utils.castView(view, R.id.iv_praise, "field 'mPraisedView'", IconFontTextView.class);
        praiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.praise(p0);
            }
        });
        // The speed view is bound only for its click handler and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.speed, "method 'onSpeed'");
        speedView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSpeed();
            }
        });
    }

    @Override
    public void unbind() {
        ParentCollegeCourseAudioDetailActivity target = this.activity;
        // A second unbind fails here, before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.tvName = null;
        target.tvOriginalAmount = null;
        target.tvRealAmount = null;
        target.mBottomBarLayout = null;
        target.mPraiseCount = null;
        target.mPraisedView = null;

        // The listeners are removed so the detached views no longer keep the activity reachable
        // through the anonymous listeners.
        buyNowView.setOnClickListener(null);
        buyNowView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;
        speedView2.setOnClickListener(null);
        speedView2 = null;

        // The base bindings are cleared last, after this subclass's fields.
        super.unbind();
    }
}
