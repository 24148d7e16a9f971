/*
 * Binds nine header, title, scroll and list views of MrcBaseListDetailActivity by id under a root
 * view, and unbind nulls each of them. target is cleared before the fields, so calling unbind
 * twice throws IllegalStateException.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

public class MrcBaseListDetailActivity_ViewBinding implements Unbinder {

    private MrcBaseListDetailActivity target;

    @UiThread
    public MrcBaseListDetailActivity_ViewBinding(MrcBaseListDetailActivity target) {
        // The decor view is the root, so every id is looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MrcBaseListDetailActivity_ViewBinding(MrcBaseListDetailActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here with an exception naming the field,
        // so the layout must hold all nine ids.
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
        target.viewHover = Utils.findRequiredViewAsType(source, R.id.view_hover, "field 'viewHover'", HeaderScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.constraintTopContainer = Utils.findRequiredViewAsType(source, R.id.constraint_top_container, "field 'constraintTopContainer'", ConstraintLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", IconFontTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
        target.ivHeaderLogo = Utils.findRequiredViewAsType(source, R.id.iv_header_logo, "field 'ivHeaderLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MrcBaseListDetailActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is cleared here, nine in all, so the activity holds no
        // views after unbind.
        target.headLayout = null;
        target.viewHover = null;
        target.recyclerView = null;
        target.constraintTopContainer = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvHeaderTitle = null;
        target.layoutTop = null;
        target.ivHeaderLogo = null;
    }
}
