/*
 * Ties every activity to a PlusBaseActivityHelper across its lifecycle. On create it registers the
 * activity as running and registers the base receiver, on resume it adds the dialog receiver, on
 * pause it removes it, and on destroy it dismisses dialogs and undoes the create steps. Each
 * helper call sits in a try block, so a failure only prints a stack trace. The class also builds a
 * custom action bar title and sends the home button to an optional GoBackListener.
 */
package com.minonix.rtoyapp.base;

import android.os.Bundle;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.common.base.BaseActivity;
import com.minonix.rtoyapp.utils.ActionBarHelper;
import com.minonix.rtoyapp.utils.GoBackListener;

public abstract class PlusBaseActivity extends BaseActivity {
    protected PlusBaseActivityHelper mBaseHelper = new PlusBaseActivityHelper();
    ActionBarHelper.CustomViewTitle customViewTitle;

    private GoBackListener goBackListener;

    public void setGoBackListener(GoBackListener goBackListener) {
        this.goBackListener = goBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the first call throws, the base receiver is not registered.
            mBaseHelper.addRunningActivity(this);
            mBaseHelper.registerBaseReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The dialog receiver is registered only while the activity is in the foreground and
            // removed again in onPause.
            mBaseHelper.registerDialogReceiver(this);
            mBaseHelper.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            mBaseHelper.unregisterDialogReceiver(this);
            mBaseHelper.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Dialogs are dismissed before the receiver is removed and the activity leaves the
            // running list.
            mBaseHelper.dismissAllDialog();
            mBaseHelper.unRegisterBaseReceiver(this);
            mBaseHelper.removeRunningActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty hook that subclasses override to react to a network change.
     */
    public void networkChanged(String netWorkSerial) {

    }

    /**
     * Hides any loading indicator first, so it does not stay up behind the offline toast.
     */
    public void networkOffline() {
        hideLoading();
        Toaster.show(R.string.network_disable);
    }

    public void setActionBarTitle(@StringRes int titleRes) {
        setActionBarTitle(getString(titleRes));
    }

    public void setActionBarTitle(@StringRes int titleRes, @ColorRes int color) {
        setActionBarTitle(getString(titleRes), color);
    }

    /**
     * Each shorter overload passes 0 for the missing color and right icon and ends in the
     * three-argument version.
     */
    public void setActionBarTitle(String title) {
        setActionBarTitle(title, 0, 0);
    }

    public void setActionBarTitle(String title, int color) {
        setActionBarTitle(title, color, 0);
    }

    public void setActionBarTitle(String title, int color, int rightIcon) {
        ActionBar actionBar = getSupportActionBar();
        // One CustomViewTitle is created on the first call and reused, so later calls update the
        // same title view. Before that first call getRightBtn returns null.
        if (customViewTitle == null) {
            customViewTitle = new ActionBarHelper.CustomViewTitle(this, actionBar);
        }
        customViewTitle.setTitle(title, color);
        customViewTitle.setRightButton(rightIcon);
        customViewTitle.addToTarget();
    }

    public ImageView getRightBtn() {
        return customViewTitle != null ? customViewTitle.getRightBtn() : null;
    }

    /**
     * 点击toolbar返回按钮的时候，默认的处理方法会finish掉当前Activity，
     * 这个方法主要用在少数case中，需要将finish拦截特殊处理
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the home tap as handled, so no other handler also finishes the
        // activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (goBackListener != null) {
                    goBackListener.goBack();
                } else {
                    finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
