/*
 * Keeps a title-bar button in step with the master device's playback status. On resume it applies
 * the status held by MasterStateManager and registers for MasterStatusChangeEvent, and both paths
 * go through updatePlayState. The button is shown and spinning on "start", shown but still on
 * "pause", and hidden otherwise. Updates are ignored until setActionBarTitle has created the
 * button, and tapping it opens the play page for the item that is playing at that moment.
 */
package com.minonix.rtoyapp.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.MasterStateManager;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.bean.MasterStatusData;
import com.minonix.rtoyapp.event.MasterStatusChangeEvent;
import com.minonix.rtoyapp.model.data.PlayInfoData;
import com.minonix.rtoyapp.playlist.ui.activity.PlayPageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class PlayStateActivityBase extends PlusBaseActivity {
    private Animation rotateAnimation;
    private ImageView rightButton;

    /**
     * The playing item is looked up at tap time, so the page opens for whatever is playing then.
     */
    private View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HomePageCenterData homePageCenterData =
                MasterStateManager.getInstance().getPlayingHomePageData();
            if (homePageCenterData != null) {
                PlayPageActivity.startPlayPageActivity(PlayStateActivityBase.this, homePageCenterData,
                    "", false, false, true);
            } else {
                Toaster.show(getString(R.string.no_play_tips));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A linear interpolator keeps the rotation speed even, with no easing where the animation
        // repeats.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_roating_cd);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
    }

    @Override
    public void setActionBarTitle(String title, int color, int rightIcon) {
        // A right icon of 0 is replaced with the CD button. The button then starts invisible until
        // a playback status shows it.
        super.setActionBarTitle(title, color, rightIcon == 0 ? R.drawable.rtoy_title_bar_right_cd_btn : rightIcon);
        rightButton = getRightBtn();
        rightButton.setVisibility(View.INVISIBLE);
    }

    private void startIconAnimation() {
        // Starting only when no animation is attached stops repeated "start" events from
        // restarting the rotation at zero.
        if (rightButton != null && rightButton.getAnimation() == null) {
            rightButton.startAnimation(rotateAnimation);
        }
    }

    private void stopIconAnimation() {
        if (rightButton != null) {
            rightButton.clearAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MasterStatusData masterStatusData = MasterStateManager.getInstance().getMasterStatusData();
        if (masterStatusData != null) {
            updatePlayState(masterStatusData.getPlayinfo());
        }
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Events arrive only while the activity is in the foreground, and the status read in
        // onResume covers any changes missed in between.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the view can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MasterStatusChangeEvent event) {
        Log.d("PlayStateActivityBase", "MasterStatusChangeEvent");
        updatePlayState(event.getPlayInfoData());
    }

    private void updatePlayState(PlayInfoData playInfoData) {
        // A null status or a title bar with no button yet leaves the button unchanged.
        if (playInfoData != null && rightButton != null) {
            if (TextUtils.equals(playInfoData.getStatus(), "start")) {
                rightButton.setVisibility(View.VISIBLE);
                startIconAnimation();
                rightButton.setOnClickListener(playClickListener);
            } else if (TextUtils.equals(playInfoData.getStatus(), "pause")) {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setOnClickListener(playClickListener);
                stopIconAnimation();
            } else {
                // Any status other than "start" or "pause", including null, hides the button and
                // removes its click handler.
                rightButton.setVisibility(View.INVISIBLE);
                stopIconAnimation();
                rightButton.setOnClickListener(null);
            }
        }
    }
}
