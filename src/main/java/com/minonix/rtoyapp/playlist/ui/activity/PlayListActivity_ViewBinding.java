/*
 * Assigns the activity's list, empty layout and error text fields by looking each id up in a
 * source view; unbind clears them and can run once, a second call throws IllegalStateException.
 */
package com.minonix.rtoyapp.playlist.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class PlayListActivity_ViewBinding implements Unbinder {
    private PlayListActivity target;

    @UiThread
    public PlayListActivity_ViewBinding(PlayListActivity target) {
        // The activity's window decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayListActivity_ViewBinding(PlayListActivity target, View source) {
        this.target = target;

        // Throws when the id is absent or not of the given type, naming the field in the message.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.playlist_lv, "field 'mListView'", ListView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.msg_empty, "field 'emptyLayout'", LinearLayout.class);
        target.errorMsg = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'errorMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.emptyLayout = null;
        target.errorMsg = null;
    }
}
