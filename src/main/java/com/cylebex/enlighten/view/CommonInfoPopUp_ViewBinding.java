/*
 * Looks up the popup's layout container, title, content and confirm views by id and stores them in
 * CommonInfoPopUp's fields; unbind clears them and throws if called twice. No click handlers are
 * set here, since the confirm button is wired in updateViews.
 */
package com.cylebex.enlighten.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class CommonInfoPopUp_ViewBinding implements Unbinder {

    public CommonInfoPopUp target;

    @UiThread
    public CommonInfoPopUp_ViewBinding(CommonInfoPopUp target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, when the id is missing or the view has another
        // type.
        target.mPopupLayout = Utils.findRequiredViewAsType(source, R.id.ll_popup_layout, "field 'mPopupLayout'", LinearLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
        target.mSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonInfoPopUp target = this.target;
        // target becomes null on the first unbind, which marks the binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPopupLayout = null;
        target.mTitle = null;
        target.mContent = null;
        target.mSure = null;
    }
}
