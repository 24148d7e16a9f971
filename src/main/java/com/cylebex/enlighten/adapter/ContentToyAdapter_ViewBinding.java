/*
 * Binds ContentToyAdapter's age, title, subtitle and three tag views after the base goods
 * bindings. These views have no click handlers. unbind clears them and then runs the base unbind.
 */
package com.cylebex.enlighten.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ContentToyAdapter_ViewBinding extends ContentAdapter_ViewBinding {
    public ContentToyAdapter toyTarget;

    @UiThread
    public ContentToyAdapter_ViewBinding(ContentToyAdapter target, View source) {
        super(target, source);

        // Kept separately from the base class's target so that this class's unbind can clear the
        // toy fields.
        this.toyTarget = target;

        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubtitle'", TextView.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
        target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
        target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'tvTag3'", TextView.class);
    }

    @Override
    public void unbind() {
        ContentToyAdapter target = this.toyTarget;
        // A second call throws here, before the base fields are touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.toyTarget = null;

        target.tvAge = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.tvTag3 = null;

        super.unbind();
    }
}
