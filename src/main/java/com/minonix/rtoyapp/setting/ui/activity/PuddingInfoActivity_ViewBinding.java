/*
 * Butter Knife binder that assigns the ListView with id lv_info to the activity's list field,
 * failing with a message naming the field if it is missing or not a ListView, and clears that
 * field on unbind.
 */
package com.minonix.rtoyapp.setting.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class PuddingInfoActivity_ViewBinding implements Unbinder {
  private PuddingInfoActivity target;

  @UiThread
  public PuddingInfoActivity_ViewBinding(PuddingInfoActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PuddingInfoActivity_ViewBinding(PuddingInfoActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_info, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PuddingInfoActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
