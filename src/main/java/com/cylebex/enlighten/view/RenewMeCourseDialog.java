/*
 * Runs a full-screen renewal dialog for a course, which can only be left through its own buttons.
 * The constructor inflates and binds the layout, writes the cash price, shows the points option
 * when a preference allows it, and sizes the window. show(status, time, callback) sets the title,
 * text and button visibility for the status and always opens on the first panel. From there, the
 * fee goes to toRenew (callback, then scheme jump), and the points option goes to checkScore,
 * which switches to a second panel with either a confirm or an invite prompt. The click handlers
 * switch on status, so show(...) must run before any of them.
 */
package com.cylebex.enlighten.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.constants.MeCourseStatus;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.NumberUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ToastUtils;

public class RenewMeCourseDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;
    @BindView(R.id.tv_confirm_text)
    TextView tvConfirmText;
    @BindView(R.id.tv_renew_score)
    TextView tvRenewScore;
    @BindView(R.id.tv_think)
    TextView tvThink;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    public Context context;
    public String score;
    public String schemeUrl;
    /**
     * Written by checkScore and read by tvRenewScore. It stays false until a check finds enough
     * points.
     */
    public boolean scoreEnough;
    /**
     * Set only by show(...). The switches in toRenew, tvRenewScore and think would throw
     * NullPointerException on a null value.
     */
    public MeCourseStatus status;

    public RenewMeCourseByScore scoreCallback;

    /**
     * @param context   if context not instance of a Activity, back button will not available
     * @param amount    the renewal fee of course
     * @param schemeUrl scheme opened when the fee is clicked
     */
    public RenewMeCourseDialog(@NonNull Context context, String score, int amount, String schemeUrl) {
        super(context, R.style.CustomDialogDim);
        this.context = context;
        this.schemeUrl = schemeUrl;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against the decor view with attachToRoot false resolves the root's layout
        // params without attaching it. The bind must happen before tvScore and tvFee are used just
        // below.
        View view = inflater.inflate(R.layout.dialog_renew_me_course, (ViewGroup) getWindow().getDecorView(), false);
        ButterKnife.bind(this, view);
        setContentView(view);
        this.score = score;
        // The points price is shown only when this preference is on. Otherwise the first panel
        // offers only the cash fee.
        if (Preferences.getNeedChildMusicRenew()) {
            tvScore.setText(score + " 积分 续费一年");
            tvScore.setVisibility(View.VISIBLE);
        } else {
            tvScore.setVisibility(View.GONE);
        }
        tvFee.setText("¥" + NumberUtils.intToFloatStr(amount) + " 续费一年");
        // Back presses and outside touches are both ignored, so the dialog closes only through
        // close, think, a jump, or back().
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window spans the full screen width and height.
        params.width = ScreenUtils.getScreenWidth();
        params.height = ScreenUtils.getScreenHeight();
        window.setAttributes(params);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        // With a non-Activity context the back button does nothing. Because the dialog is not
        // cancelable, it then stays open.
        if (context instanceof Activity) {
            dismiss();
            ((Activity) context).finish();
        }
    }

    // Consumes clicks on the background so they do nothing
    @OnClick(R.id.rl_root)
    public void clickBg() {
    }

    @OnClick(R.id.tv_score)
    public void checkScore() {
        try {
            // Parsing comes first, so a null or non-numeric score jumps to the catch before any
            // panel changes and leaves the first panel in place. Equal counts as enough: with a
            // score of "300" and 300 points the confirm prompt appears, while with 299 points the
            // invite prompt appears.
            int s = Integer.parseInt(score);
            llFirst.setVisibility(View.GONE);
            llSecond.setVisibility(View.VISIBLE);
            if (s <= Preferences.getUserScore()) {
                scoreEnough = true;
                String hint = "当前剩余 " + Preferences.getUserScore() + " 积分，" + "续费一年将消耗 " + score + " 积分。";
                tvConfirmText.setText(hint);
                tvRenewScore.setText("确定");
                tvThink.setText("取消");
                // The Type is "Outdated" only for DATED. WILL_DATED and NORMAL both log "Renew".
                BuryDataManager.getInstance().eventUb("MusicCourse", "ShowScorePop", "Type", status == MeCourseStatus.DATED ? "Outdated" : "Renew");
            } else {
                scoreEnough = false;
                tvConfirmText.setText("积分不足，先去邀请好友获得积分吧");
                tvRenewScore.setText("邀请好友得积分");
                tvThink.setText("取消");
                BuryDataManager.getInstance().eventUb("MusicCourse", "ShowInvite", "Type", status == MeCourseStatus.DATED ? "Outdated" : "Renew");
            }
        } catch (Exception e) {
            // This catch also covers failures from any call in the block, not only the parse.
            ToastUtils.showErrorShortMessage("数据格式不对");
        }
    }

    /**
     * @param status will dated or dated? which title to show
     * @param time   expiry date, filled into the content
     */
    public void show(MeCourseStatus status, String time, RenewMeCourseByScore scoreCallback) {
        this.scoreCallback = scoreCallback;
        this.status = status;
        switch (status) {
            case DATED:
                tvTitle.setText("课程已到期");
                // When paid views are hidden, the content is blanked and the fee is hidden, but
                // rlTitle is left as it was, whether from the layout or from an earlier show.
                boolean needHidePaidView = KtxKt.needHidePaidView();
                if(!needHidePaidView){
                    tvContent.setText("您的课程已于 " + time + " 到期，续费后即可继续学习。");
                    rlTitle.setVisibility(View.VISIBLE);
                    tvClose.setVisibility(View.GONE);
                    tvFee.setVisibility(View.VISIBLE);
                    BuryDataManager.getInstance().eventUb("MusicCourse", "ShowOutdatedPop");
                }else{
                    tvContent.setText("");
                    tvFee.setVisibility(View.GONE);
                    tvClose.setVisibility(View.GONE);
                }

                break;
            case WILL_DATED:
                tvTitle.setText("课程即将到期");
                boolean needHideWillDateView = KtxKt.needHidePaidView();
                if(!needHideWillDateView){
                    tvContent.setText("您的课程将于" + time + "到期，请通过以下方式及时续费，以免耽误您和宝宝学习。");
                    rlTitle.setVisibility(View.GONE);
                    tvClose.setVisibility(View.VISIBLE);
                    BuryDataManager.getInstance().eventUb("MusicCourse", "ShowRenewPop");
                }else{
                    tvContent.setText("");
                    tvFee.setVisibility(View.GONE);
                    tvClose.setVisibility(View.VISIBLE);
                }
                break;
            // NORMAL logs no event and leaves tvFee's visibility as it was.
            case NORMAL:
                tvTitle.setText("课程续费");
                tvContent.setText("您的课程将于" + time + "到期，届时您可享受老用户专属续费福利。");
                rlTitle.setVisibility(View.GONE);
                tvClose.setVisibility(View.VISIBLE);
                break;
        }
        // Resets to the first panel on every show, so a dialog shown again does not open on the
        // confirm or invite panel.
        llFirst.setVisibility(View.VISIBLE);
        llSecond.setVisibility(View.GONE);
        super.show();
    }

    @OnClick(R.id.tv_close)
    public void close() {
        dismiss();
        BuryDataManager.getInstance().eventUb("MusicCourse", "CloseRenewPop");
    }

    @OnClick(R.id.tv_fee)
    public void toRenew() {
        // The callback runs first and is optional. The dialog stays open while the scheme is
        // opened.
        if (scoreCallback != null) {
            scoreCallback.onFeeClick();
        }
        // NORMAL logs no event here.
        switch (status) {
            case DATED:
                BuryDataManager.getInstance().eventUb("MusicCourse", "OutdatedCash");
                break;
            case WILL_DATED:
                BuryDataManager.getInstance().eventUb("MusicCourse", "ClickCash");
                break;
        }
        SchemeJumpUtil.dealSchemeJump(context, schemeUrl);
    }

    @OnClick(R.id.tv_renew_score)
    public void tvRenewScore() {
        // The dialog is not dismissed here. Closing after a points renewal is left to
        // onScoreClick.
        if (!scoreEnough) {
            return;
        }

        if (scoreCallback != null) {
            scoreCallback.onScoreClick();
        }

        BuryDataManager.getInstance().eventUb("MusicCourse", "ScorePopAgree", "Type", status == MeCourseStatus.DATED ? "Outdated" : "Renew");
        switch (status) {
            case DATED:
                BuryDataManager.getInstance().eventUb("MusicCourse", "OutdatedScore");
                break;
            case WILL_DATED:
                BuryDataManager.getInstance().eventUb("MusicCourse", "ClickScore");
                break;
        }
    }

    @OnClick(R.id.tv_think)
    public void think() {
        // For an expired course, cancel returns to the first panel instead of closing, because the
        // dialog is not cancelable and has no close view in that state.
        switch (status) {
            case DATED:
                llFirst.setVisibility(View.VISIBLE);
                llSecond.setVisibility(View.GONE);
                break;
            case NORMAL:
            case WILL_DATED:
                dismiss();
                break;
        }
    }

    /**
     * onFeeClick fires before the scheme jump. onScoreClick fires only after checkScore has found
     * enough points.
     */
    public interface RenewMeCourseByScore {
        void onFeeClick();

        void onScoreClick();
    }
}
