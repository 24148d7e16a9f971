/*
 * Connects CustomerServiceActivity to its layout. Each lookup is run against the given root and
 * assigned to an activity field. tv_add_cylebex gets a debounced click that calls savePhoto(), and
 * iv_back one that calls exit(). The two clickable views are kept here so unbind can remove their
 * listeners. The activity keeps the returned Unbinder and calls unbind in onDestroy.
 */
package com.cylebex.enlighten.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    public CustomerServiceActivity activity;

    public View tvPhotoView;
    public View ivBackView;

    @UiThread
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity activity) {
        // Uses the decor view, so every id is searched across the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity activity, View source) {
        this.activity = activity;

        activity.cylebex = Utils.findRequiredViewAsType(source, R.id.iv_cylebex, "field 'cylebex'", ImageView.class);
        activity.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        activity.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        activity.rvSection = Utils.findRequiredViewAsType(source, R.id.rv_section, "field 'rvSection'", RecyclerView.class);
        // llContent is declared as a plain View, so no type cast is needed.
        activity.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        View view;
        // The view is kept both cast as tvPhoto for the activity and raw in tvPhotoView for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_add_cylebex, "field 'tvPhoto' and method 'savePhoto'");
        activity.tvPhoto = Utils.castView(view, R.id.tv_add_cylebex, "field 'tvPhoto'", TextView.class);
        tvPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.savePhoto();
            }
        });
        // iv_back has no activity field, only a click method, so its view is stored only here.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'exit'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.exit();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomerServiceActivity activity = this.activity;
        // Throws on a second unbind, which is why the activity clears its unbinder reference after
        // using it.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.cylebex = null;
        activity.title = null;
        activity.tvSubtitle = null;
        activity.rvSection = null;
        activity.llContent = null;
        activity.tvPhoto = null;

        // Detaches both listeners, so a late tap cannot call savePhoto or exit on a destroyed
        // screen.
        tvPhotoView.setOnClickListener(null);
        tvPhotoView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
