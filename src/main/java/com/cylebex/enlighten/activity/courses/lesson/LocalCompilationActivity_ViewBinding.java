/*
 * Binds a LocalCompilationActivity's views to its fields and routes three clickable views to its
 * localMusic, localVideo and localCartoon methods, then undoes all of it in unbind. The
 * two-argument constructor looks up every view by id under the given root, so the activity's
 * layout must already be set before binding. The one-argument form uses the window's decor view as
 * that root. The clickable views are kept in fields here only so unbind can detach their listeners
 * later.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class LocalCompilationActivity_ViewBinding implements Unbinder {
    public LocalCompilationActivity target;

    public View viewLocalMusic;
    public View viewLocalVideo;
    public View viewLocalCartoon;

    @UiThread
    public LocalCompilationActivity_ViewBinding(LocalCompilationActivity target) {
        // Delegates with the decor view as the search root, so ids anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocalCompilationActivity_ViewBinding(final LocalCompilationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted field or method name if the id is absent from the
        // layout, instead of leaving a null field behind.
        target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.mViewDotMusic = Utils.findRequiredView(source, R.id.dot_music, "field 'mViewDotMusic'");
        target.mViewDotVideo = Utils.findRequiredView(source, R.id.dot_video, "field 'mViewDotVideo'");
        target.mViewDotCartoon = Utils.findRequiredView(source, R.id.dot_cartoon, "field 'mViewDotCartoon'");
        view = Utils.findRequiredView(source, R.id.ll_local_music, "method 'localMusic'");
        viewLocalMusic = view;
        // A debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.localMusic(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_local_video, "method 'localVideo'");
        viewLocalVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.localVideo(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_local_cartoon, "method 'localCartoon'");
        viewLocalCartoon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other two handlers, localCartoon is called without the clicked view.
                target.localCartoon();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalCompilationActivity target = this.target;
        // unbind may succeed only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.mViewDotMusic = null;
        target.mViewDotVideo = null;
        target.mViewDotCartoon = null;

        // Listeners are cleared before the view fields are dropped, because the listeners hold the
        // target activity.
        viewLocalMusic.setOnClickListener(null);
        viewLocalMusic = null;
        viewLocalVideo.setOnClickListener(null);
        viewLocalVideo = null;
        viewLocalCartoon.setOnClickListener(null);
        viewLocalCartoon = null;
    }
}
