/*
 * Connects HomeOperationDialog's six view fields to the views with matching ids under a given root
 * view, and later clears them. The constructor looks up each view by id and expected type, and the
 * lookup throws if a view is missing or has the wrong type. unbind drops the dialog reference and
 * nulls every field, so a second call fails at once.
 */
package com.minonix.rtoyapp.home.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.common.view.WrapContentViewPage;

public class HomeOperationDialog_ViewBinding implements Unbinder {
    private HomeOperationDialog target;

    @UiThread
    public HomeOperationDialog_ViewBinding(HomeOperationDialog target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.vpPicture = Utils.findRequiredViewAsType(source, R.id.vp_picture, "field 'vpPicture'", WrapContentViewPage.class);
        target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeOperationDialog target = this.target;
        // target is cleared on the first unbind, so a repeated call is rejected here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivHead = null;
        target.vpPicture = null;
        target.llIndex = null;
        target.llContent = null;
        target.ivLeft = null;
        target.ivRight = null;
    }
}
