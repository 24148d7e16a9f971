/*
 * Binds ContentWaitUnlockedDialog's three text fields and three click handlers to views under a
 * source root. unbind() reverses this. The unlock-path button is both a field and a click target,
 * so it is found once and used for both. Each listener forwards to the matching dialog method.
 */
package com.cylebex.enlighten.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ContentWaitUnlockedDialog_ViewBinding implements Unbinder {
    private ContentWaitUnlockedDialog target;

    private View viewTvWaysToUnlock;
    private View viewTvPayToUnlock;
    private View viewIftClose;

    @UiThread
    public ContentWaitUnlockedDialog_ViewBinding(ContentWaitUnlockedDialog target) {
        // The decor view works as the root only after the dialog has set its content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContentWaitUnlockedDialog_ViewBinding(final ContentWaitUnlockedDialog target, View source) {
        this.target = target;

        target.tvUnlockHint = Utils.findRequiredViewAsType(source, R.id.tv_unlock_hint, "field 'tvUnlockHint'", TextView.class);
        target.tvInviteContent = Utils.findRequiredViewAsType(source, R.id.tv_invite_content, "field 'tvInviteContent'", TextView.class);
        View view;
        // One lookup serves both the field and the click. castView then checks that the found view
        // is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_ways_to_unlock, "field 'tvWaysToUnlock' and method 'inviteToUnlock'");
        target.tvWaysToUnlock = Utils.castView(view, R.id.tv_ways_to_unlock, "field 'tvWaysToUnlock'", TextView.class);
        viewTvWaysToUnlock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inviteToUnlock();
            }
        });
        // The pay button and the close icon are wired as click targets only, with no field kept on
        // the dialog.
        view = Utils.findRequiredView(source, R.id.tv_pay_to_unlock, "method 'payToUnlock'");
        viewTvPayToUnlock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payToUnlock();
            }
        });
        view = Utils.findRequiredView(source, R.id.ift_close, "method 'close'");
        viewIftClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentWaitUnlockedDialog target = this.target;
        // Only one unbind is allowed, since target becomes null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields makes later use of them by the dialog see null views.
        target.tvUnlockHint = null;
        target.tvInviteContent = null;
        target.tvWaysToUnlock = null;

        // Each stored view has its listener removed, dropping the references back to the dialog.
        viewTvWaysToUnlock.setOnClickListener(null);
        viewTvWaysToUnlock = null;
        viewTvPayToUnlock.setOnClickListener(null);
        viewTvPayToUnlock = null;
        viewIftClose.setOnClickListener(null);
        viewIftClose = null;
    }
}
