/*
 * Connects ParentChildActivity to its layout. Each bound field is looked up by id in the given
 * root view and assigned, and the iv_sound and rl_play_origin views get click listeners that call
 * play and playOrigin. unbind reverses this by clearing the fields and listeners, and it can run
 * only once per binding.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class ParentChildActivity_ViewBinding implements Unbinder {
    public ParentChildActivity target;

    /**
     * Kept so that unbind can detach their listeners.
     */
    public View playButton;
    public View playOriginButton;

    @UiThread
    public ParentChildActivity_ViewBinding(ParentChildActivity target) {
        // When only the activity is given, the window's decor view is searched as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParentChildActivity_ViewBinding(final ParentChildActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so a layout change shows up at bind time.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", FrameLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvZhName = Utils.findRequiredViewAsType(source, R.id.tv_zh_name, "field 'tvZhName'", TextView.class);
        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", TextView.class);
        target.sdvPlay = Utils.findRequiredViewAsType(source, R.id.sdv_play, "field 'sdvPlay'", SimpleDraweeView.class);
        target.sdvPlayOrigin = Utils.findRequiredViewAsType(source, R.id.sdv_play_origin, "field 'sdvPlayOrigin'", SimpleDraweeView.class);
        target.ivPlayOrigin = Utils.findRequiredViewAsType(source, R.id.ift_play_origin, "field 'ivPlayOrigin'", IconFontTextView.class);
        target.tvPlayDuration = Utils.findRequiredViewAsType(source, R.id.tv_play_duration, "field 'tvPlayDuration'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_sound, "method 'play'");
        playButton = view;
        // The debouncing listener drops a click that comes in quick succession after another, so a
        // double tap does not call play twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.play();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_play_origin, "method 'playOrigin'");
        playOriginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playOrigin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ParentChildActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared first, which is what makes a repeated call fail.
        this.target = null;

        target.llContent = null;
        target.tvName = null;
        target.tvZhName = null;
        target.sdvImage = null;
        target.ivPlay = null;
        target.sdvPlay = null;
        target.sdvPlayOrigin = null;
        target.ivPlayOrigin = null;
        target.tvPlayDuration = null;

        // Removing the listeners keeps the views from holding the activity through the anonymous
        // click classes.
        playButton.setOnClickListener(null);
        playButton = null;
        playOriginButton.setOnClickListener(null);
        playOriginButton = null;
    }
}
