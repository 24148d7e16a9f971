/*
 * Connects ClassicalMusicCollectionActivity to its two layout views. The constructor looks up each
 * id under the given root and stores the typed view in the activity's field, and unbind clears
 * those fields. ButterKnife.bind(this) in the activity's onCreate creates this object, and the
 * activity's onDestroy calls unbind.
 */
package com.cylebex.enlighten.activity.courses.classical.collection;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NestInRecyclerView;

public class ClassicalMusicCollectionActivity_ViewBinding implements Unbinder {

    public ClassicalMusicCollectionActivity target;

    @UiThread
    public ClassicalMusicCollectionActivity_ViewBinding(ClassicalMusicCollectionActivity target) {
        // Without an explicit root, lookups search the window's decor view, so setContentView must
        // have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassicalMusicCollectionActivity_ViewBinding(ClassicalMusicCollectionActivity target, View source) {
        this.target = target;

        target.mCollectionView = Utils.findRequiredViewAsType(source, R.id.rl_collection, "field 'mCollectionView'", NestInRecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassicalMusicCollectionActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCollectionView = null;
        target.llContent = null;
    }
}
