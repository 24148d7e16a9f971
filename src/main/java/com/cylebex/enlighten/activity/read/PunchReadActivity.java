/*
 * Builds a shareable poster for a book lesson, previews it, and lets the user share it. initData
 * reads the BookDetailInfo and the need_punch flag from the launching Intent, sets the calendar to
 * the server time in that info, and logs a preview event. afterBindView then adds the share
 * buttons and the bulletin, and createPosterView fills an offscreen poster layout. The avatar,
 * background and QR code loads each re-render that layout into the shared bitmap shown in sdvPrev,
 * as does the end of createPosterView, so the preview updates in whatever order the images arrive.
 * needPunch chooses the share layout, the QR placeholder, the tracking names and what getIsShare
 * reports.
 */
package com.cylebex.enlighten.activity.read;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseSharePosterActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.BookDetailInfo;
import com.cylebex.enlighten.mvp.presenter.UbPresenter;
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.DateUtils;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.view.bulletinview.adapter.SimpleBulletinAdapter;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class PunchReadActivity extends BaseSharePosterActivity {

    /**
     * Receives bookDetailInfo.barrage through a SimpleBulletinAdapter built in afterBindView.
     */
    @BindView(R.id.bulletinView) BulletinView bulletinView;

    /**
     * Set by PunchReadActivity_MembersInjector when initData calls inject(this), so it is null
     * before that call.
     */
    @Inject UbPresenter ubPresenter;
    /**
     * Shows the most recent bitmap made by renderShareBitmap.
     */
    @BindView(R.id.sdv_prev) SimpleDraweeView sdvPrev;

    /**
     * Holds the share row that afterBindView inflates for the current mode.
     */
    @BindView(R.id.ll_share) LinearLayout llShare;

    /**
     * Read from the "book_detail_info" extra and dereferenced without a null check, so the
     * activity must be launched with it, as start() does.
     */
    private BookDetailInfo bookDetailInfo;
    /**
     * Taken from the "need_punch" extra and defaults to false, which selects invite mode.
     */
    private boolean needPunch;
    /**
     * Root of the poster layout. It is never attached to the window and exists only to be drawn
     * into the share bitmap.
     */
    private RelativeLayout photoLayout;

    private boolean avatarLoaded = false;
    private boolean punchImageLoaded = false;

    /**
     * True only when the stored punch timestamp falls on the same calendar day as
     * bookDetailInfo.now.
     */
    private boolean punchedToday;

    /**
     * Built from the server timestamp bookDetailInfo.now, not from the device clock. It supplies
     * the day and date printed on the poster.
     */
    private Calendar calendar;

    /**
     * When this is empty, the poster uses the app icon in place of the avatar.
     */
    private String personAvatar;

    protected DialogHelper mDialogHelper = DialogHelper.getInstance();

    /**
     * The book title, sent as the LessonName value in every tracking event.
     */
    private String lessonName;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_punch_read;
    }

    @Override protected String getPageName() {
        return "";
    }

    @Override
    protected void initData() {
        // Must run first, because ubPresenter stays null until injection and the click listeners
        // in afterBindView use it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        // These extra keys must match the ones start() writes.
        bookDetailInfo = (BookDetailInfo) getIntent().getSerializableExtra("book_detail_info");
        needPunch = getIntent().getBooleanExtra("need_punch", false);

        personAvatar = Preferences.getPersonAvatar();
        lessonName = bookDetailInfo.title;
        // Assigns calendar, which createPosterView reads without a null check.
        loadTodayPunchStatus(bookDetailInfo.now);

        // The event name tells the two modes apart: CheckinPreview in punch mode, InvitePreview in
        // invite mode.
        if (needPunch) {
            BuryDataManager.getInstance().eventUb("ReadDetail", "CheckinPreview", "LessonName", lessonName);
        } else {
            BuryDataManager.getInstance().eventUb("ReadDetail", "InvitePreview", "LessonName", lessonName);
        }
    }

    /**
     * Both share layouts must contain these two ids. Otherwise findViewById returns null and the
     * setText or setVisibility calls below throw.
     */
    TextView shareTipView;
    TextView shareSubTipView;
    @Override
    protected void afterBindView(Bundle savedInstanceState) {
        View shareView;
        if (needPunch) {
            shareView = View.inflate(this, R.layout.layout_share_with_circle, null);
        } else {
            shareView = View.inflate(this, R.layout.layout_share_with_session_circle, null);
        }

        shareTipView = shareView.findViewById(R.id.tv_invite_share_tip);
        shareSubTipView = shareView.findViewById(R.id.tv_invite_share_tip1);

        llShare.addView(shareView);
        // Both modes share to the WECHAT_TIMELINE type but record a different ub event first.
        shareView.findViewById(R.id.iv_share_wechat_timeline).setOnClickListener( v -> {
            if (needPunch) {
                ubPresenter.ubRecord("punchTheClock_rc", "rc_lesson");
            } else {
                ubPresenter.ubRecord("shareRCLesson", "rc_lesson");
            }
            share(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE);
        });

        // The session button is looked up only in invite mode, so the punch layout does not need
        // iv_share_wechat_session.
        if (!needPunch) {
            shareView.findViewById(R.id.iv_share_wechat_session).setOnClickListener( v -> {
                ubPresenter.ubRecord("shareRCLesson", "rc_lesson");
                share(ShareUtils.SHARE_TYPE.WECHAT_SESSION);
            });
        }

        // With empty content, the layout's own default text stays in place.
        if (!TextUtils.isEmpty(bookDetailInfo.sharePunchBottomContent)) {
            shareTipView.setText(bookDetailInfo.sharePunchBottomContent);
        }

        if (!TextUtils.isEmpty(bookDetailInfo.sharePunchBottomContent)) {
            shareTipView.setText(bookDetailInfo.sharePunchBottomContent);
        }

        // An empty sub-tip is hidden rather than left as a blank line.
        if (!TextUtils.isEmpty(bookDetailInfo.sharePunchBottomSubContent)) {
            shareSubTipView.setText(bookDetailInfo.sharePunchBottomSubContent);
        } else {
            shareSubTipView.setVisibility(View.GONE);
        }

        new SimpleBulletinAdapter(this, bulletinView, bookDetailInfo.barrage);
        // Runs last, after needPunch, calendar and personAvatar have all been set.
        createPosterView();
    }


    /**
     * Inflates the poster with no parent, fills its texts, and starts three image loads. Each load
     * callback and the final line re-render photoLayout, so the preview shows partial content
     * until every image has arrived.
     */
    private void createPosterView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_punch_read, null, false);
        ImageView sdvBg = view.findViewById(R.id.sdv_bg);

        photoLayout = (RelativeLayout) view.findViewById(R.id.rl_photo);
        TextView tvDay = (TextView) view.findViewById(R.id.tv_day);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
        ImageView sdvUserIcon = view.findViewById(R.id.sdv_user_icon);
        TextView tvShareTip = view.findViewById(R.id.tv_locate);
        TextView tvShareTip2 = view.findViewById(R.id.tv_book_index);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_qrcode);
        // A placeholder QR image, chosen by mode, stays until bookDetailInfo.qrCode loads.
        ivImage.setImageResource(needPunch ? R.mipmap.default_qrcode_rc_punch : R.mipmap.default_qrcode_rc_invite);

        // With no saved avatar, the app icon goes through the same rounded loader so the two cases
        // look alike.
        if (TextUtils.isEmpty(personAvatar)) {
            GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.mipmap.icon, new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    sdvUserIcon.setImageBitmap(resource);
                    avatarLoaded = true;
                    renderShareBitmap(photoLayout);
                }

                // A failed load leaves the view as it was and starts no re-render.
                @Override
                public void onException(Exception e) {

                }
            });
        } else {
            GlideImageLoader.loadBitmapForUrlDiskSourceRound(personAvatar, new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    sdvUserIcon.setImageBitmap(resource);
                    avatarLoaded = true;
                    renderShareBitmap(photoLayout);
                }

                @Override
                public void onException(Exception e) {

                }
            });
        }

        // The full-size background, loaded without rounding.
        GlideImageLoader.loadBitmapForUrlDiskSource(bookDetailInfo.punchImage, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                punchImageLoaded = true;
                sdvBg.setImageBitmap(resource);
                renderShareBitmap(photoLayout);
            }

            @Override
            public void onException(Exception e) {

            }
        });

        TextView qrcodeHint2 = view.findViewById(R.id.tv_qrcode_hint);
        TextView qrcodeHint3 = view.findViewById(R.id.tv_qrcode_hint_name);
        TextView qrcodeSlogan = view.findViewById(R.id.tv_qrcode_slogan);
        TextView preferential = view.findViewById(R.id.tv_preferential);
        // Day of month only; for example, the 5th prints "5".
        tvDay.setText(String.format("%d",calendar.get(Calendar.DAY_OF_MONTH)));
        // Calendar.MONTH counts from zero, so March gives 2 and prints as 3. The weekday comes
        // from the same now timestamp.
        tvDate.setText(String.format("%d 年 %d 月\n%s", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, DateUtils.getWeekOfDate(new Date(bookDetailInfo.now))));
        // The built-in slogan is used only when shareSlogan is null or empty.
        tvShareTip.setText(TextUtils.isEmpty(bookDetailInfo.shareSlogan) ? "这是我在 21 天「幸福妈妈读书会」读的" : bookDetailInfo.shareSlogan);
        if (!TextUtils.isEmpty(bookDetailInfo.shareBookCountDesc)) {
            // Each "#" becomes the index padded with spaces. The span starts where the first "#"
            // was: "N#x" with index 12 gives "N 12 x", and the span [1, 5)
            // enlarges " 12 ". The span end must fit inside the text.
            SpannableString span = new SpannableString(bookDetailInfo.shareBookCountDesc.replace("#", " "+bookDetailInfo.index+" "));
            // The index is taken from the original text. Replacing '#' changes only characters at
            // or after that position, so the index also holds in the new text. With no '#', the
            // text is shown without an enlarged part.
            int spanStart = bookDetailInfo.shareBookCountDesc.indexOf('#');
            if (spanStart >= 0) {
                span.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(18)), spanStart, spanStart+String.valueOf(bookDetailInfo.index).length()+2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            tvShareTip2.setText(span);
            // The nickname, with a trailing space, is set only when shareBookCountDesc is
            // non-empty.
            qrcodeHint3.setText(String.format("%s", Preferences.getWxNickName())+" ");
        }
        // Replaces the mode placeholder with the lesson's QR code.
        GlideImageLoader.loadBitmapForUrlDiskSource(bookDetailInfo.qrCode, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                loadQrcode = true;
                ivImage.setImageBitmap(resource);
                renderShareBitmap(photoLayout);
            }

            @Override
            public void onException(Exception e) {

            }
        });
        qrcodeHint2.setText(String.format("%s", bookDetailInfo.sharePunchTitle));
        qrcodeSlogan.setText(String.format("%s", bookDetailInfo.sharePunchSubtitle));
        preferential.setText(String.format("%s", bookDetailInfo.sharePunchTag));

        // Renders once right away so a preview appears before any image load finishes.
        renderShareBitmap(photoLayout);
    }

    /**
     * Draws photoLayout into a new bitmap of 375 × 563 dp, converted to pixels, with a fixed
     * color. The result is stored in the inherited shareBitmap, which each call replaces.
     */
    private void renderShareBitmap(RelativeLayout photoLayout) {
        shareBitmap = BitmapUtil.createBitmapFromView(ScreenUtils.dp2px(375), ScreenUtils.dp2px(563), photoLayout, Color.parseColor("#ff645e"));
        sdvPrev.setImageBitmap(shareBitmap);
    }

    /**
     * The only launcher shown here; it writes both extras initData reads. Passing (0, 0) to
     * overridePendingTransition turns off the open animation.
     */
    public static void start(Activity from, BookDetailInfo bookDetailInfo, boolean needPunch) {
        Intent intent = new Intent(from, PunchReadActivity.class);
        intent.putExtra("book_detail_info", bookDetailInfo);
        intent.putExtra("need_punch", needPunch);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * Finishes without an animation, to match start().
     */
    @OnClick(R.id.ift_close) public void close() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 加载今日的打卡状态
     */
    private void loadTodayPunchStatus(long now) {
        // Anchors "today" to the server time passed in, not the device time.
        calendar = Calendar.getInstance();
        calendar.setTime(new Date(now));
        // A stored value of 0 means no punch has been recorded.
        long todayPunchStatus = Preferences.getTodayPunchStatus();

        if (todayPunchStatus == 0) {
            punchedToday = false;
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(todayPunchStatus));

            // All three fields must match. For example, a stamp from the previous evening has a
            // different DAY_OF_YEAR and falls to the else branch.
            if (cal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && cal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                    && cal.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                punchedToday = true;
            } else {
                punchedToday = false;

                // Clears a stale stamp so later reads take the zero branch without comparing
                // dates.
                Preferences.saveTodayPunchStatus(0L);
            }
        }
    }

    /**
     * Reports true in invite mode and false in punch mode.
     */
    @Override
    protected boolean getIsShare() {
        return !needPunch;
    }

    /**
     * Both branches send the ClickMoments event. Only WECHAT_TIMELINE adds a Status of CheckIn or
     * Invite next to LessonName, so the keys and values lists must stay in the same order.
     */
    @Override
    protected void buryDataOnShare(ShareUtils.SHARE_TYPE shareType) {
        if (shareType == ShareUtils.SHARE_TYPE.WECHAT_TIMELINE) {
            List<String> keys = new ArrayList<>(2);
            List<String> values = new ArrayList<>(2);
            keys.add("LessonName");
            values.add(lessonName);
            keys.add("Status");
            values.add(needPunch ? "CheckIn" : "Invite");
            BuryDataManager.getInstance().eventUb("ReadDetail", "ClickMoments", keys, values);
        } else {
            BuryDataManager.getInstance().eventUb("ReadDetail", "ClickMoments", "LessonName", lessonName);
        }
    }
}
