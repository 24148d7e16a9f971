/*
 * Finds MessageCenterActivity's list, empty view and empty-text view by id and assigns them to its
 * fields; unbind sets them back to null. No click listeners are attached, so unbind only clears
 * fields. Binding must finish before onCreate touches those fields.
 */
package com.cylebex.enlighten.activity.me;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        // Searches the window's decor view, so any view in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        this.target = target;

        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
        // Bound as a plain View with no cast, since the field's type is View.
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is set to null first, so a repeated unbind call throws instead of clearing twice.
        this.target = null;

        target.rvMessage = null;
        target.empty = null;
        target.tvEmpty = null;
    }
}
