/*
 * Shows a preview of a shareable reading poster for one book and lets the user share it to the
 * WeChat timeline or, in invite mode, also to a chat. initData reads the book and the needPunch
 * mode from the intent and fixes the poster date; afterBindView adds the share buttons and tips,
 * then buildPosterView fills an off-screen poster layout. Avatar, background and QR code images
 * load asynchronously, and each arrival re-renders the layout into shareBitmap, so the preview
 * fills in step by step. needPunch selects between check-in and invite variants of the layouts, QR
 * placeholder, analytics and getIsShare.
 */
package com.cylebex.enlighten.activity.courses.read;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseSharePosterActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.BookDetailInfo;
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.DateUtils;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.view.bulletinview.adapter.SimpleBulletinAdapter;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PunchReadActivity extends BaseSharePosterActivity {

    @BindView(R.id.sdv_prev)
    SimpleDraweeView sdvPrev;
    @BindView(R.id.bulletinview)
    BulletinView bulletinView;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    public BookDetailInfo bookInfo;
    /**
     * True for check-in mode, false for invite mode; read from the intent, default false.
     */
    public boolean needPunch;
    /**
     * True when the saved punch time falls on the same calendar day as bookInfo.now; set by
     * initPunchStatus.
     */
    public boolean punchedToday;
    public String avatarUrl;

    /**
     * Holds bookInfo.now; set in initPunchStatus and read by buildPosterView for the day and date
     * text, so initPunchStatus must run first.
     */
    public Calendar calendar;
    public RelativeLayout photoLayout;

    /**
     * Set by the image callbacks once the avatar or background bitmap arrives; a failed load
     * leaves the flag false.
     */
    public boolean avatarLoaded = false;
    public boolean punchImageLoaded = false;
    public String lessonName;
    public TextView inviteShareTip;
    public TextView inviteShareTip1;
    protected DialogHelper mDialogHelper = DialogHelper.getInstance();


    @Override
    public void buryDataOnShare(ShareUtils.SHARE_TYPE shareType) {
        // Timeline shares log two name/value pairs, the lesson and whether the mode is CheckIn or
        // Invite; other share types log the lesson alone under the same event.
        if (ShareUtils.SHARE_TYPE.WECHAT_TIMELINE == shareType){
            List<String> names = new ArrayList<>(2);
            List<String> values = new ArrayList<>(2);
            names.add("LessonName");
            values.add(lessonName);
            names.add("Status");
            values.add(needPunch ? "CheckIn" : "Invite");
            BuryDataManager.getInstance().eventUb("ReadDetail","ClickMoments",names, values);
        }else{
            BuryDataManager.getInstance().eventUb("ReadDetail","ClickMoments","LessonName", lessonName);
        }
    }

    /**
     * Extras use the keys that initData reads back; passing 0,0 to overridePendingTransition turns
     * off the open animation, matching close.
     */
    public static void start(Activity context, BookDetailInfo info, boolean needPunch) {
        Intent intent = new Intent(context, PunchReadActivity.class);
        intent.putExtra("book_detail_info", info);
        intent.putExtra("need_punch", needPunch);
        IntentExtensionKt.startActivitySafely(intent, context);
        context.overridePendingTransition(0,0);
    }

    @OnClick(R.id.ift_close)
    public void close() {
        finish();
        overridePendingTransition(0,0);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_punch_read;
    }


    public final void createShareBitmap(RelativeLayout photoLayout) {
        // The bitmap is 375 by 563 dp, rendered from photoLayout with #ff645e passed as the
        // background colour, and replaces the preview image on each call.
        int w = ScreenUtils.dp2px(375);
        int h = ScreenUtils.dp2px(563);

        shareBitmap = BitmapUtil.createBitmapFromView(w, h, photoLayout, Color.parseColor("#ff645e"));

        sdvPrev.setImageBitmap(shareBitmap);
    }

    @Override
    public void initData() {
        MainApplication.getInstance().getBaseComponent().inject(this);
        // The intent must carry book_detail_info, since lessonName and initPunchStatus dereference
        // bookInfo directly.
        bookInfo = (BookDetailInfo) getIntent().getSerializableExtra("book_detail_info");
        needPunch = getIntent().getBooleanExtra("need_punch", false);
        avatarUrl = Preferences.getPersonAvatar();
        lessonName = bookInfo.title;
        // bookInfo.now, in milliseconds, decides which day counts as today, rather than the device
        // clock.
        initPunchStatus(bookInfo.now);
        if (needPunch) {
            BuryDataManager.getInstance().eventUb("ReadDetail","CheckinPreview","LessonName", lessonName);
        }else{
            BuryDataManager.getInstance().eventUb("ReadDetail","InvitePreview","LessonName", lessonName);
        }
    }

    @Override
    public boolean getIsShare() {
        return !needPunch;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        // Check-in mode gets the layout with a timeline button only; the invite layout also has a
        // chat button, which is wired only in that mode.
        View view = View.inflate(this, needPunch ? R.layout.layout_share_with_circle : R.layout.layout_share_with_session_circle, null);
        inviteShareTip = (TextView) view.findViewById(R.id.tv_invite_share_tip);
        inviteShareTip1 = (TextView) view.findViewById(R.id.tv_invite_share_tip1);
        llShare.addView(view);

        view.findViewById(R.id.ll_circle).setOnClickListener(v -> {
            shareToTimeline(v);
        });

        if (!needPunch) {
            view.findViewById(R.id.ll_session).setOnClickListener(v -> {
                shareToSession(v);
            });
        }
        // Server texts replace the layout's default tips only when non-empty; an empty second tip
        // hides its view instead.
        if (!TextUtils.isEmpty(bookInfo.sharePunchBottomContent)) {
            inviteShareTip.setText(bookInfo.sharePunchBottomContent);
        }
        if (!TextUtils.isEmpty(bookInfo.sharePunchBottomContent)) {
            inviteShareTip.setText(bookInfo.sharePunchBottomContent);
        }
        if (!TextUtils.isEmpty(bookInfo.sharePunchBottomSubContent)) {
            inviteShareTip1.setText(bookInfo.sharePunchBottomSubContent);
        }else{
            inviteShareTip1.setVisibility(View.GONE);
        }
        new SimpleBulletinAdapter(PunchReadActivity.this, bulletinView, bookInfo.barrage);

        // Runs after llShare is filled; it needs bookInfo and calendar from initData.
        buildPosterView();
    }

    public final void initPunchStatus(long now) {
        calendar = Calendar.getInstance();
        calendar.setTime(new Date(now));
        // 0 means no saved punch; any other value is a millisecond time.
        long time = Preferences.getTodayPunchStatus();
        if (time == 0) {
            punchedToday = false;
        } else {
            Calendar savedCalendar = Calendar.getInstance();
            savedCalendar.setTime(new Date(time));
            // Same day means equal year, month and day of year. Example: a saved 9:00 and now
            // 21:00 on the same date give true; a saved time from yesterday gives false.
            if (savedCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && savedCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                    && savedCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                punchedToday = true;
            } else {
                punchedToday = false;
                // A saved time from another day is cleared so later checks take the 0 branch.
                Preferences.saveTodayPunchStatus(0);
            }
        }
    }

    public final void buildPosterView() {
        // Inflated with no parent and not attached to the window here; it exists to be rendered
        // into shareBitmap.
        View photoView = LayoutInflater.from(this).inflate(R.layout.layout_punch_read, null, false);
        ImageView sdvBg = (ImageView) photoView.findViewById(R.id.sdv_bg);
        photoLayout = (RelativeLayout) photoView.findViewById(R.id.rl_photo);
        TextView tvDay = (TextView) photoView.findViewById(R.id.tv_day);
        TextView tvDate = (TextView) photoView.findViewById(R.id.tv_date);
        ImageView ivAvator = (ImageView) photoView.findViewById(R.id.sdv_user_icon);
        TextView tvLocate = (TextView) photoView.findViewById(R.id.tv_locate);
        TextView tvBookIndex = (TextView) photoView.findViewById(R.id.tv_book_index);
        ImageView ivQrcode = (ImageView) photoView.findViewById(R.id.iv_qrcode);
        // A bundled QR image shows until bookInfo.qrCode loads and replaces it.
        ivQrcode.setImageResource(needPunch ? R.mipmap.default_qrcode_rc_punch : R.mipmap.default_qrcode_rc_invite);
        // With no saved avatar URL, the rounded app icon stands in for the user's picture.
        if (TextUtils.isEmpty(avatarUrl)) {
            GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.mipmap.icon, new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    ivAvator.setImageBitmap(resource);
                    // Every image callback renders the whole layout again, so the bitmap reflects
                    // all images that have arrived so far, in whatever order they land.
                    avatarLoaded = true;
                    refreshPoster(photoLayout);
                }

                // Failures are ignored; the poster keeps the placeholder or empty image from the
                // last render.
                @Override
                public void onException(Exception e) {
                }
            });
        } else {
            GlideImageLoader.loadBitmapForUrlDiskSourceRound(avatarUrl, new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    ivAvator.setImageBitmap(resource);
                    avatarLoaded = true;
                    refreshPoster(photoLayout);
                }

                @Override
                public void onException(Exception e) {
                }
            });
        }

        GlideImageLoader.loadBitmapForUrlDiskSource(bookInfo.punchImage, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                punchImageLoaded = true;
                sdvBg.setImageBitmap(resource);
                refreshPoster(photoLayout);

            }

            @Override
            public void onException(Exception e) {
            }
        });

        TextView hintView = (TextView) photoView.findViewById(R.id.tv_qrcode_hint);
        TextView hintView1 = (TextView) photoView.findViewById(R.id.tv_qrcode_hint_name);
        TextView sloganView = (TextView) photoView.findViewById(R.id.tv_qrcode_slogan);
        TextView preferentialView = (TextView) photoView.findViewById(R.id.tv_preferential);

        tvDay.setText(String.format("%d", calendar.get(Calendar.DAY_OF_MONTH)));
        // Calendar.MONTH is zero-based, hence the + 1: March is stored as 2 and shown as 3.
        tvDate.setText(String.format("%d 年 %d 月\n%s", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, DateUtils.getWeekOfDate(new Date(bookInfo.now))));
        // Falls back to a fixed slogan when shareSlogan is empty.
        tvLocate.setText(TextUtils.isEmpty(bookInfo.shareSlogan) ? "这是我在 21 天「幸福妈妈读书会」读的" : bookInfo.shareSlogan);

        // "#" in the description is replaced by the book index, which is then enlarged
        if (!TextUtils.isEmpty(bookInfo.shareBookCountDesc)) {
            // The size span starts where the first "#" was and covers the padded index. Example:
            // "第#本" with index 12 gives "第 12 本", and the span covers " 12 ".
            SpannableString spannableString = new SpannableString(bookInfo.shareBookCountDesc.replace("#", " " + bookInfo.index + " "));
            // The index of '#' in the unreplaced text is still valid after the replace, since
            // nothing before the first '#' changes; the + 2 covers the two spaces.
            int spanStart = bookInfo.shareBookCountDesc.indexOf('#');
            if (spanStart >= 0) {
                spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(18)), spanStart, spanStart + String.valueOf(bookInfo.index).length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvBookIndex.setText(spannableString);

            // The nickname line is filled only when shareBookCountDesc is non-empty; otherwise the
            // layout's own text stays.
            hintView1.setText(String.format("%s", Preferences.getWxNickName()) + " ");
        }
        GlideImageLoader.loadBitmapForUrlDiskSource(bookInfo.qrCode, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                // loadQrcode is a flag on the base activity, set here like avatarLoaded and
                // punchImageLoaded.
                loadQrcode = true;
                ivQrcode.setImageBitmap(resource);
                refreshPoster(photoLayout);
            }

            @Override
            public void onException(Exception e) {

            }
        });

        // Title, subtitle and tag are set before the first render below, so they appear even if no
        // image ever loads.
        hintView.setText(String.format("%s", bookInfo.sharePunchTitle));
        sloganView.setText(String.format("%s", bookInfo.sharePunchSubtitle));
        preferentialView.setText(String.format("%s", bookInfo.sharePunchTag));

        // First render with texts and placeholders; the image callbacks redraw it later.
        createShareBitmap(photoLayout);
    }

    private void refreshPoster(RelativeLayout photoLayout) {
        createShareBitmap(photoLayout);
    }

    private void shareToTimeline(View v) {
        share(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE);
    }

    private void shareToSession(View v) {
        share(ShareUtils.SHARE_TYPE.WECHAT_SESSION);
    }

    @Override
    public String getPageName() {
        return "";
    }
}
