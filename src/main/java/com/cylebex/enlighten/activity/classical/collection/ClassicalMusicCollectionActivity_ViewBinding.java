/*
 * Looks up the activity's two bound views by id and sets its fields, then clears them on unbind.
 * Both lookups use findRequiredViewAsType, which fails if a view is missing or has another type.
 */
package com.cylebex.enlighten.activity.classical.collection;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NestInRecyclerView;

public class ClassicalMusicCollectionActivity_ViewBinding implements Unbinder {
  private ClassicalMusicCollectionActivity target;

  @UiThread
  public ClassicalMusicCollectionActivity_ViewBinding(ClassicalMusicCollectionActivity target) {
    // Uses the window's decor view as the root, so both ids are searched in the whole content of
    // the activity.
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
    // The target is nulled on the first call, so calling unbind a second time throws instead of
    // clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCollectionView = null;
    target.llContent = null;
  }
}
