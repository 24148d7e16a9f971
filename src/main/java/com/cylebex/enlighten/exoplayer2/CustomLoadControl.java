package com.cylebex.enlighten.exoplayer2;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.DefaultLoadControl;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.util.NetworkUtils;

/**
 * The default buffering, except that on a mobile network nothing more is loaded until the user has
 * allowed playing over mobile data.
 */
@UnstableApi
public class CustomLoadControl extends DefaultLoadControl {

    private volatile boolean mobilePlayAllowed;

    public CustomLoadControl(boolean mobilePlayAllowed) {
        this.mobilePlayAllowed = mobilePlayAllowed;
    }

    /**
     * @param mobilePlayAllowed whether the user allowed loading over mobile data
     */
    public void setUserAction(boolean mobilePlayAllowed) {
        this.mobilePlayAllowed = mobilePlayAllowed;
    }

    @Override
    public boolean shouldContinueLoading(Parameters parameters) {
        if (!mobilePlayAllowed && NetworkUtils.isActiveNetworkMobile(MainApplication.getInstance())) {
            return false;
        }
        return super.shouldContinueLoading(parameters);
    }
}
