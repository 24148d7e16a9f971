/*
 * Shows a share poster for a lesson in either punch (check-in) mode or invite mode, and sends it
 * to the WeChat timeline or a chat. A caller launches the page through one of the start overloads,
 * which pack the lesson data into intent extras. initData reads those extras back into fields and
 * logs the screen view. afterBindView then inflates the matching share bar, picks the QR code and
 * builds the SharePosterMeAdapter that renders the poster. Share clicks ask that adapter for a
 * bitmap and pass it to the base class's share, and onDestroy releases the adapter.
 */
package com.cylebex.enlighten.activity.courses.lesson;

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

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseSharePosterActivity;
import com.cylebex.enlighten.adapter.SharePosterMeAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.LessonShareInfo;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.view.bulletinview.adapter.SimpleBulletinAdapter;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public class ShareActivity extends BaseSharePosterActivity {

    @BindView(R.id.bulletinview)
    BulletinView bulletinView;

    @BindView(R.id.ll_share_content_container)
    RelativeLayout llShareContentContainer;
    /**
     * These are not bound by annotation: they live in the share bar inflated at runtime and are
     * assigned in afterBindView.
     */
    public TextView tvInviteShareTip, tvInviteShareTip1; // 分享描述
    @BindView(R.id.rl_prev)
    RelativeLayout rlPreview;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * Filled from intent extras in initData and read by afterBindView to build the poster.
     */
    public String songBg;
    public String songName;
    public String songTag;
    public String shareDay;
    public int songNo;
    public int lessonTotal;
    public int cardTotal;

    public String lessonZhName;
    public String lessonShareQrCode;
    public String lessonImgUrl;
    /**
     * isPunch selects the timeline-only share bar and the punch QR code, and sets the Status value
     * sent with analytics events.
     */
    public boolean isPunch;
    public boolean hasPunch;
    public SharePosterMeAdapter sharePosterMeAdapter;

    public LessonShareInfo lessonShareInfo;
    public String punchQrCode;

    /**
     * This is the launcher for both modes. It opens the page without a transition animation.
     */
    public static void start(Activity context, String heroName, String songBg
            , int songNo, String songName, String songTag, String shareDay,
                             int cardTotal, int lessonTotal, LessonShareInfo lessonShareInfo, String qrCode, String imgUrl, boolean isPunch, boolean hasPunch, String punchQrCode) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("lesson_zh_name", heroName);
        intent.putExtra("song_bg", songBg);
        intent.putExtra("song_no", songNo);
        intent.putExtra("song_name", songName);
        intent.putExtra("song_tag", songTag);
        // A null day is passed on as null, so the empty-day fallback in afterBindView applies.
        intent.putExtra("share_day", shareDay);
        intent.putExtra("card_total", cardTotal);
        intent.putExtra("lesson_total", lessonTotal);
        intent.putExtra("lesson_share_info", lessonShareInfo);
        intent.putExtra("lesson_share_qr_code", qrCode);
        intent.putExtra("lesson_img_url", imgUrl);
        intent.putExtra("is_punch", isPunch);
        intent.putExtra("has_punch", hasPunch);
        intent.putExtra("punch_qr_code", punchQrCode);
        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }

    /**
     * This is the invite-only launcher. It does not put is_punch, has_punch or punch_qr_code, so
     * initData reads false, false and null, and the page shows the bar with both timeline and chat
     * buttons.
     */
    public static void start(Activity context, String heroName, String songBg
            , int songNo, String songName, String songTag, String shareDay,
                             int cardTotal, int lessonTotal, LessonShareInfo lessonShareInfo, String qrCode, String imgUrl) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("lesson_zh_name", heroName);
        intent.putExtra("song_bg", songBg);
        intent.putExtra("song_no", songNo);
        intent.putExtra("song_name", songName);
        intent.putExtra("song_tag", songTag);
        intent.putExtra("share_day", shareDay);
        intent.putExtra("card_total", cardTotal);
        intent.putExtra("lesson_total", lessonTotal);
        intent.putExtra("lesson_share_info", lessonShareInfo);
        intent.putExtra("lesson_share_qr_code", qrCode);
        intent.putExtra("lesson_img_url", imgUrl);
        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }

    /**
     * Back does nothing here; leaving goes through close, which also records the ClickClose event.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_share;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        // Depends on isPunch being set by initData. Punch mode inflates a bar with only the
        // timeline button, and otherwise the bar also has a chat button.
        View shareView = View.inflate(this, isPunch ? R.layout.layout_share_with_circle : R.layout.layout_share_with_session_circle, null);
        tvInviteShareTip = shareView.findViewById(R.id.tv_invite_share_tip);
        tvInviteShareTip1 = shareView.findViewById(R.id.tv_invite_share_tip1);
        llShare.addView(shareView);
        shareView.findViewById(R.id.ll_circle).setOnClickListener(this::shareToTimeline);
        if (!isPunch) {
            shareView.findViewById(R.id.ll_session).setOnClickListener(this::shareToSession);
        } else {
            // This must happen before the adapter below is built, because it receives
            // lessonShareQrCode; in punch mode the poster therefore gets punchQrCode, which is
            // null if the caller passed none.
            this.lessonShareQrCode = punchQrCode;
        }
        // A null or empty day becomes a single space before it reaches the poster adapter.
        if (TextUtils.isEmpty(shareDay)) {
            shareDay = " ";
        }
        // Without a title from lessonShareInfo, the tip keeps whatever text the inflated layout
        // gives it.
        if (lessonShareInfo != null && !TextUtils.isEmpty(lessonShareInfo.bottomShareTitle)) {
            tvInviteShareTip.setText(lessonShareInfo.bottomShareTitle);
        }
        if (lessonShareInfo != null && !TextUtils.isEmpty(lessonShareInfo.bottomShareDes)) {
            tvInviteShareTip1.setText(lessonShareInfo.bottomShareDes);
            tvInviteShareTip1.setVisibility(View.VISIBLE);
        } else {
            tvInviteShareTip1.setVisibility(View.GONE);
        }
        // With no lessonShareInfo the bulletin view is hidden but keeps its space, since INVISIBLE
        // views still take part in layout.
        if (lessonShareInfo != null) {
            SimpleBulletinAdapter barrageAdapter = new SimpleBulletinAdapter(this, bulletinView, lessonShareInfo.barrage);
        } else {
            bulletinView.setVisibility(View.INVISIBLE);
        }
        // This is the scale factor: the screen width minus 112dp, over a 375dp design width. The
        // float cast and the 1f avoid integer division. For example, on a 1080px screen where
        // 112dp is 336px and 375dp is 1125px, degree is 744/1125 ≈ 0.661.
        float degree = (ScreenUtils.getScreenWidth() - (float) ScreenUtils.dp2px(112f)) / (ScreenUtils.dp2px(375) * 1f);
        sharePosterMeAdapter = new SharePosterMeAdapter(this, llShareContentContainer, degree, songName, lessonZhName, songNo, shareDay, lessonTotal, cardTotal, lessonShareQrCode, songBg, songTag, lessonImgUrl, lessonShareInfo);
    }

    @OnClick(R.id.ift_close)
    public void close() {
        // The event is logged before finishing; Status is Checkin in punch mode and Invite
        // otherwise.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickClose", "Status", isPunch ? "Checkin" : "Invite");
        this.finish();
        overridePendingTransition(0, 0);
    }

    private void shareToTimeline(View view) {
        // loadQrcode records whether a poster bitmap was produced; share is called with the chosen
        // channel either way.
        shareBitmap = sharePosterMeAdapter.generateSharePoster();
        loadQrcode = shareBitmap != null;
        share(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE);
    }

    private void shareToSession(View view) {
        shareBitmap = sharePosterMeAdapter.generateSharePoster();
        loadQrcode = shareBitmap != null;
        share(ShareUtils.SHARE_TYPE.WECHAT_SESSION);
    }

    @Override
    public void initData() {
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
        // This is null when the caller passed no share info, and afterBindView checks for that
        // case.
        lessonShareInfo = (LessonShareInfo) intent.getSerializableExtra("lesson_share_info");
        punchQrCode = intent.getStringExtra("punch_qr_code");
        lessonImgUrl = intent.getStringExtra("lesson_img_url");
        isPunch = intent.getBooleanExtra("is_punch", false);
        hasPunch = intent.getBooleanExtra("has_punch", false);
        MainApplication.getInstance().getBaseComponent().inject(this);
        BuryDataManager.getInstance().screenUb(getPageName(), "Status", isPunch ? "Checkin" : "Invite");
    }

    @Override
    public boolean getIsShare() {
        return true;
    }

    @Override
    public void onDestroy() {
        // The adapter is created in afterBindView, so it is still null if the page is destroyed
        // before that method ran.
        if (sharePosterMeAdapter != null) {
            sharePosterMeAdapter.destory();
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "MusicCheckinPreview";
    }

    @Override
    public void buryDataOnShare(ShareUtils.SHARE_TYPE share_type) {
        // Timeline shares log ClickMoments, and any other channel logs ClickWechat.
        BuryDataManager.getInstance().eventUb(getPageName(), share_type == ShareUtils.SHARE_TYPE.WECHAT_TIMELINE ? "ClickMoments" : "ClickWechat", "Status", isPunch ? "Checkin" : "Invite");
    }
}
