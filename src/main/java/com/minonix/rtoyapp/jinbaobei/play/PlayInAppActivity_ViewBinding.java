/*
 * Fills the activity's three bound view fields by looking up their ids in a view tree, and clears
 * them again on unbind. Utils.findRequiredViewAsType fails with the quoted field name when a view
 * is missing or has another type.
 */
package com.minonix.rtoyapp.jinbaobei.play;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class PlayInAppActivity_ViewBinding implements Unbinder {
  private PlayInAppActivity target;

  @UiThread
  public PlayInAppActivity_ViewBinding(PlayInAppActivity target) {
    // Without an explicit root, the window's decor view is searched, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayInAppActivity_ViewBinding(PlayInAppActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.playlist_lv, "field 'mListView'", ListView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.msg_empty, "field 'emptyLayout'", LinearLayout.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'errorMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayInAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.mListView = null;
    target.emptyLayout = null;
    target.errorMsg = null;
  }
}
