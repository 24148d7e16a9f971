/*
 * Renders a reading-club status bar that shows one card or banner, chosen from the user's
 * membership and task state. initData clears the previous children and branches on the bean's user
 * type; paid users are split further by the task's activation, start and expiry flags. Each
 * variant inflates a layout, binds bean data, sends most clicks to openMyRead and logs analytics
 * through BuryDataManager, using the page name and params from setBuryPageParams. Only the punch
 * card variant stores the title, time text and progress icon fields, and DurationReporter reports
 * then refresh them through updateReadingTime, which also posts the progress on EventBus.
 * setUserVisibleHint gates the show events and the task-end dialog, so it and setBuryPageParams
 * take effect only for initData calls made after them.
 */
package com.cylebex.enlighten.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.common.ShareInvitationActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ButtonInfo;
import com.cylebex.enlighten.bean.HomeInfo;
import com.cylebex.enlighten.bean.ReadingClubHomeStateBean;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.mrc.PunchResponseInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.util.DurationReporter;
import com.cylebex.enlighten.util.GlideApp;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.TimeCalibrator;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Listens to DurationReporter so live reading-time reports can update the punch card after it has
 * been built.
 */
public class ReadingHomeStateBarLayout extends FrameLayout implements DurationReporter.OnDurationReportListener {

    /**
     * Set only by showPunchCard and reset to null by initData; updateReadingTime returns early
     * while any of the three is null, so reports change nothing for the other variants.
     */
    private TextView titleText, readingTimeText;
    private ReadingIconView progressIcon;
    private Context context;
    /**
     * Package-visible and true by default; when false, the "show" analytics events and the
     * task-end dialog are skipped, while click events still log.
     */
    boolean userVisible=true;
    private String buryPageName;
    /**
     * Replaced wholesale by setBuryPageParams; the same map instance is passed to every analytics
     * call made here.
     */
    private Map buryParams = new ArrayMap<>();

    public ReadingHomeStateBarLayout(@NonNull Context context) {
        this(context,null);
    }

    public ReadingHomeStateBarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ReadingHomeStateBarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (isInEditMode()) {
            // In layout previews a static punch-card layout is shown and no listener is
            // registered.
            addView(LayoutInflater.from(this.context).inflate(R.layout.view_reading_statebar_vip_style_1, this, false));
            return;
        }
        // Registered here and again in onAttachedToWindow, and removed in onDetachedFromWindow, so
        // the view receives duration reports while it is attached.
        DurationReporter.getInstance().addOnDurationReportListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps the listener from being registered twice when the
        // constructor's registration is still in place.
        if (!isInEditMode()) {
            DurationReporter.getInstance().removeOnDurationReportListener(this);
            DurationReporter.getInstance().addOnDurationReportListener(this);
        }
    }

    public void setUserVisibleHint(boolean userVisible) {
        this.userVisible = userVisible;
    }

    @Override
    public void report(@NotNull PunchResponseInfo info) {
        // A state of 1 counts as punched for today; any other value keeps the reading-time title.
        boolean hasPunched = info.getState() == 1;
        updateReadingTime(info.getTotalTime(), hasPunched);
    }

    public void setBuryPageParams(String pageName, Map<String, Object> pageParams){
        buryPageName = pageName;
        buryParams = pageParams;
    }

    @SuppressLint("SetTextI18n")
    public void initData(final ReadingClubHomeStateBean bean) {
        if (bean == null)
            return;
        // Clearing the old variant and its cached views first means a repeated call replaces the
        // card instead of stacking cards, and no stale view references survive.
        removeAllViews();
        titleText = null;
        readingTimeText = null;
        progressIcon = null;
        //用户状态：experienceCard-体验卡用户；willDated-打卡中会员，即将到期；dated-打卡中会员，已经到期，paid-打卡中会员，未到期； 其他-普通用户
        String userType = bean.getUserType();
        // Constant-first equals means a null user type falls through to the non-member banner.
        if ("experienceCard".equals(userType)) {
            showExperienceCard(bean);
        } else if ("willDated".equals(userType)) {
            showVipCard(true,bean);
        } else if ("dated".equals(userType)) {
            //续费提醒Banner
            showRenewBanner(bean);
        }
        else if("paid".equals(userType)){
            showPaidState(bean);
        }
        else {
            showNotBuyBanner(bean);
        }
    }

    /**
     * 付费用户
     * @param bean
     */
    @SuppressLint("SetTextI18n")
    private void showPaidState(final ReadingClubHomeStateBean bean) {
        // Logged on each visible render for paid users, before deciding which paid variant to
        // show.
        if(userVisible) {
            BuryDataManager.getInstance().eventUb(buryPageName, "ShowMyRead", buryParams);
        }
        //是否能加入任务
        boolean canJoinTask = bean.getCanJoinTask();
        //任务是否激活
        boolean taskActivate = bean.getTaskActivate();
        //任务是否开始
        boolean startTask = bean.getStartTask();
        //是否过期
        boolean taskIsDated = bean.getTaskIsDated();
        bean.getExchanged();
         //是否进入过页面
        boolean enterPage = bean.getEnterPage();
        // Decision table: an inactive task shows the member card if the user can't join, or the
        // no-activity banner if they can. An active task that hasn't started shows the start-time
        // card, a started task that hasn't expired shows the punch card, and an expired one shows
        // the member card once the page was entered, otherwise the task-end banner.
        if(!taskActivate){
           if(!canJoinTask){
               showVipCard(false,bean);
           }
           else {
              showNoActivityBanner(bean);
           }
        }
        else {
            if(!startTask){
                showNotStartedTask(bean);
            }else {
                if(!taskIsDated){
                    showPunchCard(bean);
                }else {
                    //任务已过期：进入过页面显示会员卡，否则显示任务结束
                    if(enterPage){
                        showVipCard(false, bean);
                    }
                    else {
                        showTaskEndBanner(bean);
                    }
                }
            }
        }
    }

    //任务结束
    private void showTaskEndBanner(final ReadingClubHomeStateBean bean) {
        // Inflated with this as parent only to get matching layout params; the view is attached by
        // addView below.
        View v = LayoutInflater.from(context).inflate(R.layout.view_reading_statebar_vip_style_image_4_1, this, false);
        ImageView activityImage = v.findViewById(R.id.iv_activity);
        HomeInfo homeInfoBean = bean.getHomeInfo();
        // With no home info the image stays empty, but the click still opens the reading page.
        if (homeInfoBean != null) {
            GlideApp.with(context).load_4(homeInfoBean.getEndImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .transform(new RoundedCorners(ScreenUtils.dp2px(8)))
                    .into(activityImage);
        }
        activityImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyRead(bean);
            }
        });
        addView(v);
        //是否进入过阅读秀首页
        boolean isEnterReading=Preferences.getBoolean("is_enter_reading", false);
        // The preference flips to true in the dismiss listener, so the result dialog appears on
        // each visible render until it has been dismissed once.
        if(!isEnterReading&&userVisible) {
            //任务状态：大于0为成功
            int taskSuccessStateBoo = bean.getTaskState();
            final String eventOpenPopDialog;
            final String eventClickClose;
            final String eventClickGoRead;
            final Dialog mDialog = new Dialog(context, R.style.NewDialog);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_task_end, this,false);
            TextView msgText = contentView.findViewById(R.id.tv_msg);
            View goReadCheck = contentView.findViewById(R.id.tv_check);
            View laterBtn = contentView.findViewById(R.id.tv_later);
            View closeBtn = contentView.findViewById(R.id.itv_close);
            if(taskSuccessStateBoo>0){
                msgText.setText("恭喜你\n连续打卡 100 天，完成任务");
                eventOpenPopDialog="EventSucceedPop";
                eventClickClose="SucceedClickClose";
                eventClickGoRead="SucceedClickGo";
            }
            else {
                msgText.setText("你未能完成连续打卡任务");
                eventOpenPopDialog="EventFailedPop";
                eventClickClose="FailedClickClose";
                eventClickGoRead="FailedClickGo";
            }
            // Close and later only dismiss; the dismiss listener below does the persisting and
            // logging.
            closeBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            laterBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            goReadCheck.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Dismissing here also runs the dismiss listener, so a go-read tap logs the
                   // go-read event, the close event and the ClickMyRead event from openMyRead.
                   openMyRead(bean);
                   mDialog.dismiss();
                    BuryDataManager.getInstance().eventUb(
                            buryPageName,eventClickGoRead, buryParams);
                }
            });
            contentView.setClipToOutline(true);
            // Runs on every kind of dismiss, including back press and touch outside since the
            // dialog is cancelable, and that is what marks the popup as seen.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Preferences.saveBoolean("is_enter_reading", true);
                    BuryDataManager.getInstance().eventUb(
                            buryPageName, eventClickClose, buryParams);
                }
            });
            mDialog.setContentView(contentView);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // Leaves 50 dp on each side; e.g. if dp2px(50) returns 150 on a 1080-pixel-wide
                // screen, the dialog is 1080 - 300 = 780 pixels wide.
                int margin = ScreenUtils.dp2px(50) * 2;
                int width = ScreenUtils.getScreenWidth() - margin;
                WindowManager.LayoutParams wlParams = dialogWindow.getAttributes();
                wlParams.gravity = Gravity.CENTER;
                wlParams.width = width;
                wlParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(wlParams);
            }
            mDialog.show();
            BuryDataManager.getInstance().eventUb(
                    buryPageName, eventOpenPopDialog, buryParams);

        }
    }
    //任务进行中
    @SuppressLint("SetTextI18n")
    private void showPunchCard(final ReadingClubHomeStateBean bean) {
        View cardView = LayoutInflater.from(context).
                inflate(R.layout.view_reading_statebar_vip_style_1, this, false);
        ConstraintLayout root = cardView.findViewById(R.id.cl_root);
        TextView punchNumView = cardView.findViewById(R.id.tv_has_punch_num);
        int punchCount = bean.getPunchCount();
        // The display caps at 100, e.g. 104 punches shows 100.
        punchNumView.setText(punchCount > 100 ? "100" : String.valueOf(punchCount));
        int cardCount = bean.getCardCount();

        // Caching these three views makes updateReadingTime active for this variant only.
        titleText = cardView.findViewById(R.id.tv_reading_title);
        readingTimeText = cardView.findViewById(R.id.tv_reading_time);
        TextView cardCountView = cardView.findViewById(R.id.tv_bottom_left);
        TextView tv_bottom_right = cardView.findViewById(R.id.tv_bottom_right);
        cardCountView.setText("我的补签卡: " + cardCount + " 张");
        progressIcon = cardView.findViewById(R.id.riv_progress);
        progressIcon.setEndIconStr(getResources().getString(R.string.icon_tick));
        // The deadline plus one day in milliseconds (86,400,000); e.g. a deadline at midnight
        // keeps the flag true until the following midnight.
        long endTime = bean.getTaskDeadline() + 24 * 3600 * 1000L;
        long currentTime = TimeCalibrator.getInstance().getCurrentTime();
        //是否仍在任务截止后的一天之内
        progressIcon.setTag(currentTime <= endTime);
        // Seeds the card from the bean's time for today and its punch state; later
        // DurationReporter reports overwrite both.
        updateReadingTime(bean.getTodayTime(), bean.getPunchState());
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyRead(bean);
            }
        });
        tv_bottom_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接进入邀请好友
                ShareInvitationActivity.start(v.getContext(), "mrc");
                BuryDataManager.getInstance().eventUb(
                        buryPageName,"ClickInvite", buryParams);
            }
        });
        addView(cardView);
    }

    @SuppressLint("SetTextI18n")
    private void showVipCard(boolean willExpire,final ReadingClubHomeStateBean bean) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_reading_statebar_vip_style_common, this, false);
        ImageView portrait = v.findViewById(R.id.iv_portrait);
        TextView vipName = v.findViewById(R.id.tv_vip_name);
        TextView vipExpireTime = v.findViewById(R.id.tv_vip_expire_time);
        TextView inviteBtn = v.findViewById(R.id.tv_invite);
        IconFontTextView tv_max = v.findViewById(R.id.itv_name_right);
        IconFontTextView tv_unlimit = v.findViewById(R.id.itv_right);
        GlideApp.with(portrait.getContext()).load_4(bean.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CircleCrop())
                .into(portrait);
        vipName.setText(bean.getNickName());

        long time = bean.getDeadline();
        // The deadline is a millisecond timestamp; DateFormat.format accepts a Number and reads it
        // as epoch millis in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        String dateString = formatter.format(time);
        if(willExpire){
            vipExpireTime.setText("会员即将到期：" + dateString);
        }
        else {
            vipExpireTime.setText("会员有效期至：" + dateString);
        }
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               openMyRead(bean);
            }
        });
        boolean canInvite=bean.getCanInvite();
        // The two icon views toggle opposite each other; the invite button and its show event
        // exist only when inviting is allowed.
        if(canInvite){
            //可邀请好友时显示邀请按钮
            tv_max.setVisibility(View.VISIBLE);
            tv_unlimit.setVisibility(View.GONE);
            inviteBtn.setVisibility(View.VISIBLE);
            inviteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接进入邀请好友
                    ShareInvitationActivity.start(v.getContext(), "mrc");
                    BuryDataManager.getInstance().eventUb(
                            buryPageName,"ClickInvite", buryParams);

                }
            });
            if(userVisible) {
                BuryDataManager.getInstance().eventUb(buryPageName, "ShowInvite", buryParams);
            }

        }
        else {
            //不显示邀请好友
            tv_max.setVisibility(View.GONE);
            tv_unlimit.setVisibility(View.VISIBLE);
            inviteBtn.setVisibility(View.GONE);
        }
        addView(v);
    }

    //体验卡界面
    private void showExperienceCard(final ReadingClubHomeStateBean bean) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_reading_statebar_experience_card, this, false);

        TextView dueTime = v.findViewById(R.id.tv_due_time);
        TextView buyCard = v.findViewById(R.id.tv_buy_card);
        // Without button info the layout's default button text stays.
        if (bean.getIndexButtonInfo() != null) {
            buyCard.setText(bean.getIndexButtonInfo().getDesc());
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateString = formatter.format(bean.getDeadline());
        dueTime.setText(String.format(getResources().getString(R.string.experience_due_time), dateString));

        // A click neither jumps nor logs when the bean has no index button info.
        v.setOnClickListener(view -> {
            ButtonInfo buttonInfo = bean.getIndexButtonInfo();
            if (buttonInfo != null) {
                SchemeJumpUtil.dealSchemeJump(context, buttonInfo.getUrl());
                BuryDataManager.getInstance().eventUb(
                        buryPageName, "ClickECReminder", buryParams);
            }
        });
        addView(v);
        if(userVisible) {
            BuryDataManager.getInstance().eventUb(buryPageName, "ShowECReminder", buryParams);
        }
    }

    //会员已到期，续费提醒
    private void showRenewBanner(final ReadingClubHomeStateBean bean) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_reading_statebar_vip_style_image_5_1, this, false);
        ImageView activityImage = v.findViewById(R.id.iv_activity);

        HomeInfo homeInfoBean = bean.getHomeInfo();
        if (homeInfoBean != null) {
            GlideApp.with(context).load_4(homeInfoBean.getExpiredImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .transform(new RoundedCorners(ScreenUtils.dp2px(8)))
                    .into(activityImage);
        }
        activityImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = bean.getRenewUrl();
                SchemeJumpUtil.dealSchemeJump(v.getContext(), url);
                BuryDataManager.getInstance().eventUb(
                        buryPageName, "ClickRenewBanner", buryParams);
            }
        });
        addView(v);
        if(userVisible) {
            BuryDataManager.getInstance().eventUb(buryPageName, "ShowRenewBanner", buryParams);
        }
    }

    //普通用户
    private void showNotBuyBanner(final ReadingClubHomeStateBean bean) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_reading_statebar_vip_style_image_5_1, this, false);
        ImageView activityImage = v.findViewById(R.id.iv_activity);
        HomeInfo homeInfoBean = bean.getHomeInfo();
        if (homeInfoBean != null) {
            // The click target and its event name are the same as on the experience card: the
            // index button info and ClickECReminder.
            GlideApp.with(context).load_4(homeInfoBean.getNotBuyImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .transform(new RoundedCorners(ScreenUtils.dp2px(8)))
                    .into(activityImage);
        }
        activityImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ButtonInfo buttonInfo = bean.getIndexButtonInfo();
                if (buttonInfo != null) {
                    SchemeJumpUtil.dealSchemeJump(context, buttonInfo.getUrl());
                    BuryDataManager.getInstance().eventUb(
                            buryPageName,"ClickECReminder", buryParams);
                }
            }
        });
        addView(v);
    }

    //任务未开始
    @SuppressLint("SetTextI18n")
    private void showNotStartedTask(final ReadingClubHomeStateBean bean) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_reading_statebar_vip_join_not_start, this, false);
        ConstraintLayout root = v.findViewById(R.id.cl_root);
        TextView activityTitle = v.findViewById(R.id.tv_activity_title);
        TextView timeText = v.findViewById(R.id.tv_activity_time);
        ImageView activityImage = v.findViewById(R.id.iv_activity);

        HomeInfo homeInfoBean = bean.getHomeInfo();
        if (homeInfoBean != null) {
            activityTitle.setText(homeInfoBean.getActivityDesc());
            GlideApp.with(context).load_4(homeInfoBean.getActivityImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .transform(new RoundedCorners(ScreenUtils.dp2px(8)))
                    .into(activityImage);
        }
        long startTime = bean.getStartTime();
        // The start time is formatted to the minute in the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy 年 MM月 dd日 HH:mm", Locale.getDefault());
        String dateString = formatter.format(startTime);
        timeText.setText(dateString);

        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyRead(bean);
            }
        });
        addView(v);
    }

    //任务未激活
    private void showNoActivityBanner(final ReadingClubHomeStateBean bean){
        View v = LayoutInflater.from(context).inflate(R.layout.view_reading_statebar_vip_style_image_4_1, this, false);
        ImageView activityImage = v.findViewById(R.id.iv_activity);
        HomeInfo homeInfoBean = bean.getHomeInfo();
        if (homeInfoBean != null) {
            GlideApp.with(context).load_4(homeInfoBean.getNoActivityImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .transform(new RoundedCorners(ScreenUtils.dp2px(8)))
                    .into(activityImage);
        }
        activityImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyRead(bean);
            }
        });
        addView(v);
    }

    /**
     * Chooses the reading page from taskActivate and canJoinTask. For paid or willDated users
     * whose active task has expired and whose entered-page flag is still false, it also tells the
     * server the page was entered, and both callbacks ignore the result. Every call logs
     * ClickMyRead, and the user type must be non-null because equals is called on it.
     */
    private void openMyRead(final ReadingClubHomeStateBean bean){
        boolean canJoinTask = bean.getCanJoinTask();
        boolean taskActivate = bean.getTaskActivate();
        String userType = bean.getUserType();
        if(!taskActivate) {
            //任务未激活
            if(canJoinTask) {
                //任务可报名
                String pathUrl = String.format("https://app.readingclub.example/static/common-pages/#/my-read-unjoin?hideTitle=true&source=%s", "NReadHomeTop");
                SchemeJumpUtil.dealSchemeJump(context, pathUrl);
            }else {
                //任务不可报名
                String pathUrl = String.format("https://app.readingclub.example/static/common-pages/#/my-read-unactive?hideTitle=true&source=%s","NReadHomeTop");
                SchemeJumpUtil.dealSchemeJump(context, pathUrl);
            }
        }
        else {
            //任务已激活
            String pathUrl = "https://app.readingclub.example/static/common-pages/#/my-read?hideTitle=true";
            SchemeJumpUtil.dealSchemeJump(context, pathUrl);

        }
        // Reads taskActivate from the bean again through the same getter used for the local above.
        if((userType.equals("paid")||userType.equals("willDated"))&&bean.getTaskActivate()&&bean.getTaskIsDated()&&!bean.getEnterPage()){
            //付费用户，且未进入过页面
            RetrofitUtils.getDefaultApi().enterPage().compose(RxUtils.io_main()).subscribe(new CommonObserver<BaseResponse<String>>() {
                @Override
                protected void onSuccess(BaseResponse<String> data) {

                }

                @Override
                protected void onFail(ApiException error) {

                }
            });
        }
        BuryDataManager.getInstance().eventUb(
                buryPageName, "ClickMyRead", buryParams);
    }

    /**
     * Converts milliseconds to whole minutes and maps 10 minutes to 100 percent: 300,000 ms is 5
     * minutes, progress 50 and text "5", while 12 minutes gives progress 120, which the icon
     * treats as complete. The text caps at 99 minutes.
     */
    private void updateReadingTime(long totalTime, boolean hasPunched) {
        if (readingTimeText == null || progressIcon == null || titleText == null) {
            return;
        }
        long time = (totalTime / 1000 / 60);
        int progress = (int) ((time / 10f) * 100);
        progressIcon.updateProgress(progress);
        String text = time > 99 ? "99" : String.valueOf(time);
        readingTimeText.setText(text);
        if (hasPunched) {
            titleText.setText("今日打卡完成");
        } else {
            titleText.setText("今日读书时长");
        }
        // The tag is the punch card's grace-period flag; when it is false the posted progress
        // becomes 0, while the icon keeps the real value. A missing or non-Boolean tag leaves the
        // progress unchanged.
        Object tag = progressIcon.getTag();
        int progress_new=progress;
        if(tag instanceof Boolean) {
            boolean showRepairWindow = (boolean) tag;
            if(!showRepairWindow){
                progress_new=0;
            }
        }
        // Posted on every update under code 99 with the possibly zeroed progress.
        EventBus.getDefault().post(new MessageEvent(99, progress_new));
    }

    @Override
    public void shouldPopPunchPoster() {

    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before detaching stops reports from reaching a view that is no longer
        // attached.
        DurationReporter.getInstance().removeOnDurationReportListener(this);
        super.onDetachedFromWindow();
    }

}
