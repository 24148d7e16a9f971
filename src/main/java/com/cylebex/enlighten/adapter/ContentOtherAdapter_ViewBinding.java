/*
 * Adds ContentOtherAdapter's title, subtitle and praise views on top of the base goods bindings.
 * Taps on the praise icon and on the count both go through debouncing listeners to
 * onPraiseClicked. unbind clears this class's fields and listeners and then runs the base unbind.
 */
package com.cylebex.enlighten.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class ContentOtherAdapter_ViewBinding extends ContentAdapter_ViewBinding {
    public ContentOtherAdapter otherTarget;
    public View viewPraise;
    public View viewPraiseCount;

    @UiThread
    public ContentOtherAdapter_ViewBinding(final ContentOtherAdapter otherTarget, View source) {
        // The base bindings are made first, so the goods fields are already set by the time the
        // subclass fields are filled.
        super(otherTarget, source);

        // Kept in its own field because the base class's target is typed as ContentAdapter and is
        // cleared separately by super.unbind.
        this.otherTarget = otherTarget;

        View view;
        otherTarget.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        otherTarget.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubtitle'", TextView.class);
        otherTarget.tvPraise = Utils.castView(view = Utils.findRequiredView(source, R.id.iftv_praise, "field 'tvPraise' and method 'onPraiseClicked'"), R.id.iftv_praise, "field 'tvPraise'", IconFontTextView.class);
        viewPraise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                otherTarget.onPraiseClicked();
            }
        });
        otherTarget.tvPraiseCount = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_praise_count, "field 'tvPraiseCount' and method 'onPraiseClicked'"), R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
        viewPraiseCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                otherTarget.onPraiseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ContentOtherAdapter otherTarget = this.otherTarget;
        // Calling it a second time throws here, before the base unbind could throw too.
        if (otherTarget == null) throw new IllegalStateException("Bindings already cleared.");
        this.otherTarget = null;

        otherTarget.tvTitle = null;
        otherTarget.tvSubtitle = null;
        otherTarget.tvPraise = null;
        otherTarget.tvPraiseCount = null;

        viewPraise.setOnClickListener(null);
        viewPraise = null;
        viewPraiseCount.setOnClickListener(null);
        viewPraiseCount = null;

        // Runs last, so the goods fields and listeners are released only after the praise ones.
        super.unbind();
    }
}
