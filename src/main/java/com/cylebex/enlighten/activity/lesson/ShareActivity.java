/*
 * Shows a lesson share poster in either check-in (punch) mode or invite mode and hands the
 * rendered poster to the share flow of BaseSharePosterActivity. A caller launches it through one
 * of the start overloads, which pack the lesson details into intent extras. initData reads those
 * extras, injects ubPresenter and logs the screen view. afterBindView then inflates a
 * mode-specific share bar, wires its buttons, fills the tip texts and bulletin, and builds the
 * SharePosterMeAdapter that renders the poster into llShareContentContainer. When a share button
 * is tapped, the adapter produces a bitmap that the inherited share method sends out.
 * afterBindView relies on the fields set in initData and on the injected presenter.
 */
package com.cylebex.enlighten.activity.lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseSharePosterActivity;
import com.cylebex.enlighten.adapter.SharePosterMeAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.LessonShareInfo;
import com.cylebex.enlighten.mvp.presenter.UbPresenter;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.view.bulletinview.adapter.SimpleBulletinAdapter;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

import javax.inject.Inject;

public class ShareActivity extends BaseSharePosterActivity {

    @BindView(R.id.ll_share)
    LinearLayout llShare;
    /**
     * Not bound by annotation because these views live in the share bar inflated in afterBindView,
     * not in the activity layout.
     */
    TextView inviteShareTip;
    TextView inviteShareTipSecond;
    @BindView(R.id.rl_prev)
    RelativeLayout rlPreview;
    @BindView(R.id.ll_share_content_container)
    RelativeLayout llShareContentContainer;
    @BindView(R.id.bulletinView)
    BulletinView bulletinView;

    /**
     * Copies of the launch extras set in initData; absent string extras leave null here and absent
     * ints leave 0.
     */
    private LessonShareInfo lessonShareInfo;
    private String shareDay;
    private String lessonZhName;
    private String songName;
    private String songTag;
    private String songBg;
    private int songNo;
    private int cardTotal;
    private int lessonTotal;
    private String lessonShareQrCode;
    private String lessonImgUrl;
    /**
     * Selects check-in mode over invite mode for the share bar layout, the recorded events and the
     * QR code used on the poster.
     */
    private boolean isPunch = false;
    /**
     * In check-in mode this value replaces lessonShareQrCode before the poster adapter is built.
     */
    private String punchQrCode;
    private boolean hasPunch = false;

    /**
     * Created at the end of afterBindView; the share clicks use it to render the poster and
     * onDestroy releases it.
     */
    private SharePosterMeAdapter sharePosterAdapter;

    /**
     * Filled by the injection call in initData, before any share click can record an event through
     * it.
     */
    @Inject
    UbPresenter ubPresenter;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        songBg = intent.getStringExtra("song_bg");
        songName = intent.getStringExtra("song_name");
        songNo = intent.getIntExtra("song_no", 0);
        shareDay = intent.getStringExtra("share_day");
        lessonZhName = intent.getStringExtra("lesson_zh_name");
        songTag = intent.getStringExtra("song_tag");
        cardTotal = intent.getIntExtra("card_total", 0);
        lessonTotal = intent.getIntExtra("lesson_total", 0);
        lessonShareQrCode = intent.getStringExtra("lesson_share_qr_code");
        // May be null; afterBindView checks for that before reading its titles or barrage.
        lessonShareInfo = (LessonShareInfo) intent.getSerializableExtra("lesson_share_info");
        punchQrCode = intent.getStringExtra("punch_qr_code");
        lessonImgUrl = intent.getStringExtra("lesson_img_url");
        isPunch = intent.getBooleanExtra("is_punch", false);
        hasPunch = intent.getBooleanExtra("has_punch", false);
        MainApplication.getInstance().getBaseComponent().inject(this);
        // The screen view is tagged "Checkin" or "Invite" so the logged events separate the two
        // modes.
        BuryDataManager.getInstance().screenUb(getPageName(), "Status", isPunch ? "Checkin" : "Invite");
    }

    @Override
    protected void afterBindView(Bundle savedInstanceState) {
        // The layout depends on the mode, and bt_share_wechat_session is looked up only in invite
        // mode, so check-in mode wires just the timeline button.
        View bottomView = View.inflate(this, isPunch ? R.layout.layout_share_with_circle : R.layout.layout_share_with_session_circle, null);
        inviteShareTip = bottomView.findViewById(R.id.tv_invite_share_tip);
        inviteShareTipSecond = bottomView.findViewById(R.id.tv_invite_share_tip1);
        llShare.addView(bottomView);
        // Records an event named for the mode, renders the poster, sets the inherited loadQrcode
        // only when a bitmap came back, and then shares to the timeline.
        bottomView.findViewById(R.id.bt_share_wechat_circle).setOnClickListener(v -> {
            if (isPunch) {
                this.ubPresenter.ubRecord("punchTheClock", "me_lesson");
            } else {
                this.ubPresenter.ubRecord("shareMeLesson", "me_lesson");
            }
            // sharePosterAdapter is assigned later in this method, but a click can only arrive
            // after the method returns, so it is set by then.
            shareBitmap = sharePosterAdapter.generateSharePoster();
            loadQrcode = shareBitmap != null;
            share(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE);
        });
        if (!isPunch) {
            bottomView.findViewById(R.id.bt_share_wechat_session).setOnClickListener(v -> {
                this.ubPresenter.ubRecord("shareMeLesson", "me_lesson");
                shareBitmap = sharePosterAdapter.generateSharePoster();
                loadQrcode = shareBitmap != null;
                share(ShareUtils.SHARE_TYPE.WECHAT_SESSION);
            });
        } else {
            // This must happen before the adapter is constructed below, which reads
            // lessonShareQrCode.
            lessonShareQrCode = punchQrCode;
        }
        // A null or empty day is replaced by a single space, so the poster adapter never receives
        // null or empty here.
        if (TextUtils.isEmpty(shareDay)) {
            shareDay = " ";
        }
        // Without a title from the share info, the tip keeps the text from its layout.
        if (lessonShareInfo != null && !TextUtils.isEmpty(lessonShareInfo.bottomShareTitle)) {
            inviteShareTip.setText(lessonShareInfo.bottomShareTitle);
        }
        // The second tip line is shown only when a description exists and is removed from the
        // layout otherwise.
        if (lessonShareInfo != null && !TextUtils.isEmpty(lessonShareInfo.bottomShareDes)) {
            inviteShareTipSecond.setText(lessonShareInfo.bottomShareDes);
            inviteShareTipSecond.setVisibility(View.VISIBLE);
        } else {
            inviteShareTipSecond.setVisibility(View.GONE);
        }
        // The bulletin adapter is built only for what it does on construction; no reference to it
        // is kept.
        if (lessonShareInfo != null) {
            //弹幕
            new SimpleBulletinAdapter(this, bulletinView, lessonShareInfo.barrage);
        } else {
            // INVISIBLE rather than GONE keeps the bulletin's space, so the rest of the layout
            // does not shift.
            bulletinView.setVisibility(View.INVISIBLE);
        }
        // Fits the 375dp-wide poster design into the screen width less 112dp; for example, a
        // 1080px screen at density 3 gives (1080 - 336) / 1125 ≈ 0.66.
        float scale = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(112)) / (ScreenUtils.dp2px(375) * 1.0f);
        sharePosterAdapter = new SharePosterMeAdapter(this, llShareContentContainer, scale,
                songName, lessonZhName, songNo, shareDay, lessonTotal, cardTotal, lessonShareQrCode, songBg, songTag, lessonImgUrl, lessonShareInfo);
    }

    /**
     * Full launch with check-in flags and the check-in QR URL; it opens without a transition
     * animation.
     */
    public static void start(Activity activity, String lessonZhName, String song_bg,
            int song_no, String song_name, String tags,
            String shareDay, int cardTotal, int lessonTotal, LessonShareInfo lessonShareInfo, String lessonShareQrCode, String lessonImgUrl, boolean isPunch, boolean hasPunch, String qrCodeUrl) {

        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("lesson_zh_name", lessonZhName);
        intent.putExtra("song_bg", song_bg);
        intent.putExtra("song_no", song_no);
        intent.putExtra("song_name", song_name);
        intent.putExtra("song_tag", tags);
        intent.putExtra("share_day", shareDay);
        intent.putExtra("card_total", cardTotal);
        intent.putExtra("lesson_total", lessonTotal);
        intent.putExtra("lesson_share_info", lessonShareInfo);
        intent.putExtra("lesson_share_qr_code", lessonShareQrCode);
        intent.putExtra("lesson_img_url", lessonImgUrl);
        intent.putExtra("is_punch", isPunch);
        intent.putExtra("has_punch", hasPunch);
        intent.putExtra("punch_qr_code", qrCodeUrl);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * This overload sets no is_punch, has_punch or punch_qr_code extras, so initData reads false,
     * false and null, and the screen opens in invite mode.
     */
    public static void start(Activity activity, String lessonZhName, String song_bg,
            int song_no, String song_name, String tags,
            String shareDay, int cardTotal, int lessonTotal, LessonShareInfo lessonShareInfo, String lessonShareQrCode, String lessonImgUrl) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("lesson_zh_name", lessonZhName);
        intent.putExtra("song_bg", song_bg);
        intent.putExtra("song_no", song_no);
        intent.putExtra("song_name", song_name);
        intent.putExtra("song_tag", tags);
        intent.putExtra("share_day", shareDay);
        intent.putExtra("card_total", cardTotal);
        intent.putExtra("lesson_total", lessonTotal);
        intent.putExtra("lesson_share_info", lessonShareInfo);
        intent.putExtra("lesson_share_qr_code", lessonShareQrCode);
        intent.putExtra("lesson_img_url", lessonImgUrl);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Back presses are ignored, so the only way out is the close button, which logs its event
     * before finishing.
     */
    @Override
    public void onBackPressed() {
        // no op!
    }

    /**
     * Logs the close tagged with the mode, then finishes without an exit animation.
     */
    @OnClick({R.id.ift_close})
    public void close() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickClose", "Status", isPunch ? "Checkin" : "Invite");
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void buryDataOnShare(ShareUtils.SHARE_TYPE type) {
        // Any type other than WECHAT_TIMELINE is logged as "ClickWechat".
        BuryDataManager.getInstance().eventUb(getPageName(), type == ShareUtils.SHARE_TYPE.WECHAT_TIMELINE ? "ClickMoments" : "ClickWechat", "Status", isPunch ? "Checkin" : "Invite");
    }

    @Override
    protected String getPageName() {
        return "MusicCheckinPreview";
    }

    @Override
    protected void onDestroy() {
        // The adapter is null if the activity is destroyed before afterBindView completes.
        if (sharePosterAdapter != null) {
            sharePosterAdapter.destory();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_share;
    }

    @Override
    protected boolean getIsShare() {
        return true;
    }
}
