/*
 * Connects MainFragment2 to its layout. The constructor finds the home list, the refresh layout
 * and the back-to-top view by id and stores them in the fragment's fields, and unbind clears those
 * fields. No listeners are attached, so unbind only drops references, and the fragment reference
 * being null makes a second unbind throw.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainFragment2_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a repeated call is detected.
     */
    private MainFragment2 fragment;

    @UiThread
    public MainFragment2_ViewBinding(MainFragment2 fragment, View source) {
        this.fragment = fragment;
        fragment.mHomePageList = Utils.findRequiredViewAsType(source, R.id.homePageList, "field 'mHomePageList'", RecyclerView.class);
        fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        fragment.sclBackTop = Utils.findRequiredViewAsType(source, R.id.scl_back_top, "field 'sclBackTop'", ShadowConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment2 fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.mHomePageList = null;
        fragment.mRefreshLayout = null;
        fragment.sclBackTop = null;
    }
}
