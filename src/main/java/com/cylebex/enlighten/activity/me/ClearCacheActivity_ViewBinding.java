/*
 * Connects ClearCacheActivity's annotated fields to views in a layout and routes clicks on the
 * three rows and the clear button to the activity's handler methods. The constructor finds each
 * required view by id, casts it to the field's type, and attaches a debouncing click listener
 * where a handler exists. unbind reverses this: it nulls the activity's fields and detaches every
 * listener. Each clickable view is also kept in a field here, so its listener can be removed after
 * the activity's references are cleared. Binding must happen before the activity reads its fields,
 * and unbind may run only once.
 */
package com.cylebex.enlighten.activity.me;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ClearCacheActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which makes a second unbind throw.
     */
    private ClearCacheActivity target;

    private View totalView;
    private View otherView;
    private View courseView;
    private View clearCacheView;

    @UiThread
    public ClearCacheActivity_ViewBinding(ClearCacheActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClearCacheActivity_ViewBinding(final ClearCacheActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent; the description string names the field and
        // method, which identifies the missing binding.
        view = Utils.findRequiredView(source, R.id.ll_total, "field 'llTotal' and method 'checkTotal'");
        target.llTotal = Utils.castView(view, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
        totalView = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // one tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkTotal(v);
            }
        });
        // The checkbox and size text get no listeners; clicks on the row toggle the box in the
        // activity's code.
        target.cbTotal = Utils.findRequiredViewAsType(source, R.id.cb_total, "field 'cbTotal'", CheckBox.class);
        target.tvTotalCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_total_cache_size, "field 'tvTotalCacheSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_other, "field 'llOther' and method 'checkOther'");
        target.llOther = Utils.castView(view, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        otherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkOther(v);
            }
        });
        target.cbOther = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'cbOther'", CheckBox.class);
        target.tvOtherCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_other_cache_size, "field 'tvOtherCacheSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_course, "field 'llCourse' and method 'checkCourse'");
        target.llCourse = Utils.castView(view, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
        courseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkCourse(v);
            }
        });
        target.cbCourse = Utils.findRequiredViewAsType(source, R.id.cb_course, "field 'cbCourse'", CheckBox.class);
        target.tvCourseCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_course_cache_size, "field 'tvCourseCacheSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_clear_cache, "field 'btnClearCache' and method 'clearCache'");
        target.btnClearCache = Utils.castView(view, R.id.btn_clear_cache, "field 'btnClearCache'", TextView.class);
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearCache(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClearCacheActivity target = this.target;
        // Rejects a second unbind; the state check comes before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view hierarchy.
        target.llTotal = null;
        target.cbTotal = null;
        target.tvTotalCacheSize = null;
        target.llOther = null;
        target.cbOther = null;
        target.tvOtherCacheSize = null;
        target.llCourse = null;
        target.cbCourse = null;
        target.tvCourseCacheSize = null;
        target.btnClearCache = null;

        // Listeners are detached from the retained views, because the activity's fields are
        // already null at this point.
        totalView.setOnClickListener(null);
        totalView = null;
        otherView.setOnClickListener(null);
        otherView = null;
        courseView.setOnClickListener(null);
        courseView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
    }
}
