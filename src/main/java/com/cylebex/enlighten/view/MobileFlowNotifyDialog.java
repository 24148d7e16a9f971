/*
 * Shows a warning before audio or video plays over a mobile data connection, and records the
 * user's "don't remind me" choice. The static checks read two timestamps from Preferences, one for
 * a two-hour silence and one for a one-week silence, and clear a timestamp once its window has
 * passed. A caller passes a Listener to one of the show overloads. That sets the button text and
 * the listener, then the overridden show() decides whether the dialog actually appears. The
 * checkbox writes a static flag, and each listener's onYes reads it to decide which silence
 * timestamp to store.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.util.NetworkUtils;
import com.cylebex.enlighten.util.Preferences;

public class MobileFlowNotifyDialog extends Dialog {

    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.ck_enable)
    CheckBox ckEnable;

    public Listener listener;

    public boolean isShowVideo;
    /**
     * Static, so it is shared by every instance of the dialog; it holds the last checkbox state
     * and the listeners read it without any reference to the dialog.
     */
    public static boolean ifAutoPlayOneWeek;

    /**
     * Gives the same silence-window result as isShownMobileFLowTip, but without checking the
     * network or the play-on-mobile setting. The two-hour timestamp is checked first, so the week
     * timestamp only counts when the two-hour one is 0.
     */
    public static boolean isMobileFlowTip() {
        if (Preferences.getMobileFlowNotTipIn2h() != 0) {//两小时内不再提示
            long timeBefore = Preferences.getMobileFlowNotTipIn2h();
            long timeAfter = System.currentTimeMillis();
            Log.d("CustomLoadControl 2H", "\n" + timeBefore + "\n" + timeAfter + "\n" + (timeAfter - timeBefore) / 1000);
            // 7200000 ms is 2 h. An expired stamp is reset to 0 so later calls fall through to the
            // week check or to "no silence set".
            if (timeAfter - timeBefore > 7200000L) {
                Preferences.setMobileFlowNotTipIn2h(0);
                return true;
            }
            return false;
        } else if (Preferences.getMobileFlowNotTipInWeek() != 0) {//一周内不再提示
            long timeBefore = Preferences.getMobileFlowNotTipInWeek();
            long timeAfter = System.currentTimeMillis();
            Log.d("CustomLoadControl week", "\n" + timeBefore + "\n" + timeAfter + "\n" + (timeAfter - timeBefore) / 1000);
            // 3600 * 168 * 1000L = 604,800,000 ms, which is 7 days.
            if (timeAfter - timeBefore > 3600 * 168 * 1000L) {
                Preferences.setMobileFLowNotTipInWeek(0);
                return true;
            }
            return false;
        } else {
            return true; //未设置任何不再提示的时间
        }
    }

    /**
     * Returns false right away on a non-mobile network or when mobile playback is already allowed.
     * Otherwise it applies the same two-hour-then-week windows as isMobileFlowTip. This is also a
     * side effect: it resets an expired timestamp to 0 even when the caller ignores the result.
     */
    public static boolean isShownMobileFLowTip() {
        if (!NetworkUtils.isActiveNetworkMobile(MainApplication.getInstance()) || Preferences.getMobileNetworkPlay()) {//非移动网络 或已允许流量播放 不弹出提示
            return false;
        }
        if (Preferences.getMobileFlowNotTipIn2h() != 0) {//两小时内不再提示
            long timeBefore = Preferences.getMobileFlowNotTipIn2h();
            long timeAfter = System.currentTimeMillis();
            if (timeAfter - timeBefore > 7200000L) {
                Log.d("MobileFlowNotify 2H", "\n" + timeBefore + "\n" + timeAfter + "\n" + (timeAfter - timeBefore) / 1000);
                Preferences.setMobileFlowNotTipIn2h(0);
                return true;
            }
            return false;
        } else if (Preferences.getMobileFlowNotTipInWeek() != 0) {//一周内不再提示
            long timeBefore = Preferences.getMobileFlowNotTipInWeek();
            long timeAfter = System.currentTimeMillis();
            if (timeAfter - timeBefore > 3600 * 168 * 1000L) {
                Log.d("MobileFlowNotify week", "\n" + timeBefore + "\n" + timeAfter + "\n" + (timeAfter - timeBefore) / 1000);
                Preferences.setMobileFLowNotTipInWeek(0);
                return true;
            }
            return false;
        } else if (Preferences.getMobileFlowNotTipIn2h() == 0 && Preferences.getMobileFlowNotTipInWeek() == 0) {
            return true; //未设置任何不再提示的时间
        }
        return false;
    }

    public MobileFlowNotifyDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogDim);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_mobile_flow_notify, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);

        ckEnable.setChecked(false);
        // The flag only changes through this listener. Because setChecked(false) fires only on a
        // real change, it clears the flag only when the box was checked.
        ckEnable.setOnCheckedChangeListener(MobileFlowNotifyDialog::setIfAutoPlayOneWeek);
    }

    /**
     * Must be called before a click reaches yes() or no(), since they call listener without a null
     * check. A null or empty size text gives the plain label.
     */
    public void show(Listener listener, String fileSizeText) {
        isShowVideo = listener instanceof VideoNotifyListener;//判断 传入listener的类型
        this.listener = listener;
        ckEnable.setChecked(false);
        String text;
        if (TextUtils.isEmpty(fileSizeText)) {
            text = "继续播放";
        } else {
            text = String.format("继续 %s 播放", fileSizeText);
        }
        tvYes.setText(text);
        show();
    }


    /**
     * Sets up the dialog the same way as the two-argument overload.
     */
    public void show(Listener listener, String fileSizeText, boolean isShow) {
        isShowVideo = listener instanceof VideoNotifyListener;//判断 传入listener的类型
        this.listener = listener;
        ckEnable.setChecked(false);
        String text;
        if (TextUtils.isEmpty(fileSizeText)) {
            text = "继续播放";
        } else {
            text = String.format("继续 %s 播放", fileSizeText);
        }
        tvYes.setText(text);
        show();
    }

    public void show(Listener listener, long fileSize) {
        isShowVideo = listener instanceof VideoNotifyListener;//判断 传入listener的类型
        this.listener = listener;
        ckEnable.setChecked(false);
        // The size is given in bytes and shown in MiB to two decimals. For example, 5242880
        // becomes "继续 5.00M 播放", and 0 picks the "%s" branch with an empty string, which gives
        // "继续播放".
        tvYes.setText(String.format("继续"
                + (fileSize != 0 ? " %.2fM " : "%s") + "播放",
                fileSize == 0 ? "" : (((double) fileSize) / 1024.0 / 1024.0)));
        show();
    }

    @OnClick(R.id.tv_yes)
    public void yes() {
        // Dismisses before calling back, so a listener that shows the dialog again is not undone
        // by this dismiss.
        dismiss();
        listener.onYes();
    }

    @OnClick(R.id.tv_no)
    public void no() {
        dismiss();
        listener.onNo();
    }

    @Override
    public void show() {
        // Always evaluated first so expired timestamps are cleared, even on the video path where
        // the result is not used.
        boolean ifTip = isShownMobileFLowTip();
        // Video listeners always see the dialog. Audio shows it only when a reminder is due, and
        // pauses playback first so nothing plays over mobile data while the dialog waits.
        if (isShowVideo) {
            super.show();
        } else if (ifTip) {
            AudioController.get().onPause();
            super.show();
        }
    }

    public static void setIfAutoPlayOneWeek(CompoundButton button, boolean ifCheckAutoPlayOneWeek) {
        ifAutoPlayOneWeek = ifCheckAutoPlayOneWeek;
    }


    /**
     * Audio callbacks. "Yes" resumes playback and starts a silence window, and "No" keeps the
     * player paused.
     */
    public static class AudioNotifyListener implements Listener {

        @Override
        public void onYes() {
            AudioController.get().play();
            Log.d("MobileFlowNotify", "ifAutoPlayOneWeek " + ifAutoPlayOneWeek);
            // A checked box gives a one-week silence, otherwise two hours. Either one makes the
            // show() check return false until it expires.
            if (ifAutoPlayOneWeek) {//记录一下时间一周内不再提示
                Preferences.setMobileFLowNotTipInWeek(System.currentTimeMillis());
            } else {//俩小时内不再提示
                Preferences.setMobileFlowNotTipIn2h(System.currentTimeMillis());
            }
        }

        @Override
        public void onNo() {
            // Passes the result of Preferences.enableMobileNetworkPlay() to the controller as the
            // user action before pausing.
            AudioController.get().setUserAction(Preferences.enableMobileNetworkPlay());
            AudioController.get().onPause();
        }

        @Override
        public void onClose() {

        }
    }

    /**
     * Abstract, so callers subclass it and must at least supply onClose. onYes only records the
     * silence window, and starting the video is left to the subclass.
     */
    public abstract static class VideoNotifyListener implements Listener {

        @Override
        public void onYes() {
            Log.i("MobileFlowNotify", "ifAutoPlayOneWeek " + ifAutoPlayOneWeek);
            if (ifAutoPlayOneWeek) {//记录一下时间一周内不再提示
                Preferences.setMobileFLowNotTipInWeek(System.currentTimeMillis());
            } else {//俩小时内不再提示
                Preferences.setMobileFlowNotTipIn2h(System.currentTimeMillis());
            }
        }

        @Override
        public void onNo() {

        }

    }

    public interface Listener {
        void onClose();
        void onYes();
        void onNo();
    }
}
