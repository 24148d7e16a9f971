/*
 * Hosts a two-page course screen whose pager can't be swiped, so the two tab containers are the
 * only way to switch pages. Page 0 is one of two course fragment variants, picked by a stored
 * old-user flag, and page 1 is a buyer-show fragment. The activity forwards state reads and writes
 * (start date, current type, score, popup window) to whichever course fragment was created. An
 * EventBus message of type 7 checks the punch result; if it qualifies, a sound plays and the
 * matching check-in success overlay appears after one second. Closing that overlay flies it toward
 * the task button and stores the current time, so the task button is coloured orange if the screen
 * is created again later that same day. On API 23+ an exact wake-up alarm is also set for 00:00:03
 * the next day and cancelled in onDestroy.
 */
package com.cylebex.enlighten.activity.lesson;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.common.ShareInvitationActivity;
import com.cylebex.enlighten.adapter.CustomerServiceAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.fragment.CourseBuyerShowFragment;
import com.cylebex.enlighten.fragment.CourseFragment;
import com.cylebex.enlighten.fragment.CourseNewFragment;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.PunchClockInfo;
import com.cylebex.enlighten.mvp.presenter.UbPresenter;
import com.cylebex.enlighten.receiver.MyAlarmReceiver;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.CustomPopWindow;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.minonix.appcommon.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseActivity extends BaseActivity {
    @BindView(R.id.tab_lesson_left_container)
    RelativeLayout mTabLeftContainer;
    @BindView(R.id.tab_lesson_left_text)
    TextView mTabLeftText;
    @BindView(R.id.tab_lesson_left_indicator)
    View mTabLeftIndicator;
    @BindView(R.id.tab_lesson_right_container)
    RelativeLayout mTabRightContainer;
    @BindView(R.id.tab_lesson_right_text)
    TextView mTabRightText;
    @BindView(R.id.tab_lesson_right_indicator)
    View mTabRightIndicator;
    @BindView(R.id.punch_in_label)
    ZhTextView mLabel;
    @BindView(R.id.punch_in_score)
    ZhTextView mScore;
    @BindView(R.id.punch_in_score_desc)
    ZhTextView mScoreDesc;
    @BindView(R.id.punch_in_bubble)
    SimpleDraweeView mBubble;
    @BindView(R.id.punch_in_check)
    SimpleDraweeView mCheck;
    @BindView(R.id.punch_in_ok)
    View mOk;
    @BindView(R.id.punch_in_bubble_new)
    SimpleDraweeView mBubbleNew;
    @BindView(R.id.punch_in_check_new)
    SimpleDraweeView mCheckNew;
    @BindView(R.id.punch_in_staus)
    ZhTextView mPunchStatus;
    @BindView(R.id.punch_in_ok_new)
    View mOkNew;
    @BindView(R.id.punch_in_frame)
    View mPunchInFrame;
    @BindView(R.id.punch_in_frame_new)
    View mPunchInFrameNew;
    @BindView(R.id.punch_in_container)
    View mPunchInContainer;
    @BindView(R.id.punch_in_container_new)
    View mPunchInContainerNew;
    @BindView(R.id.punch_in_invite)
    View mPunchInvite;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rl_title)
    View rlTitle;
    @BindView(R.id.iv_task)
    TextView ivTask;
    @BindView(R.id.iv_local_compilation)
    View ivLocalCompilation;
    @BindView(R.id.red_hint_small)
    View redHintSmall;
    @BindView(R.id.layout_customer_service)
    View layoutCustomerService;
    @BindView(R.id.punch_in_invite_desc)
    ZhTextView punchInviteDesc;
    @BindView(R.id.punch_in_invite_desc_full)
    ZhTextView punchInviteDescFull;

    @BindView(R.id.dot_compilation)
    View redDotCompilation;

    @BindView(R.id.vp_lesson)
    NoScrollViewPager lessonPager;

    @BindView(R.id.v_task_hint)
    View vTaskHint;
    @BindView(R.id.v_compilation_hint)
    View vCompilationHint;
    @BindView(R.id.fl_task_hint)
    FrameLayout flTaskHint;
    @BindView(R.id.fl_compilation_hint)
    FrameLayout flCompilationHint;

    @Inject
    UbPresenter ubPresenter;
    /**
     * Plays the check-in sound. It is released and recreated on each success display and released
     * again in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Only one of these two is non-null, chosen in initFragments by the old-user flag; every
     * forwarding method below null-checks both.
     */
    private CourseFragment courseFragment;
    private CourseNewFragment courseNewFragment;
    private CourseBuyerShowFragment buyerShowFragment;

    /**
     * Backs the pager adapter, so its order is the page order: index 0 is the course fragment and
     * index 1 is the buyer-show fragment. The tab handlers rely on those indices.
     */
    List<Fragment> fragments = new ArrayList<>();


    private LessonViewPagerAdapter lessonPagerAdapter;
    /**
     * Runs the one-second delayed success display; onDestroy removes its pending callbacks.
     */
    private Handler handler = new Handler();
    private AlarmManager alarmManager;
    private PendingIntent alarmPendingIntent;
    /**
     * Last value given to setmRetDotCartoon, passed on when the local compilation screen opens.
     */
    private int redDotState;

    /**
     * Read from the launching intent and handed to the course fragment at creation, so it must be
     * set before initFragments runs.
     */
    private boolean forceRenew;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; without it the type 7 and type
        // 9 events are never delivered.
        EventBus.getDefault().register(this);

        if (Preferences.getShowTaskHint()) {
            redHintSmall.setVisibility(View.VISIBLE);
        } else {
            redHintSmall.setVisibility(View.GONE);
        }

        // Built only for its effect on the customer-service layout; no reference to it is kept.
        new CustomerServiceAdapter(this, "me", layoutCustomerService, getPageName(), "", "");


        String source = getIntent().getStringExtra("source");
        forceRenew = getIntent().getBooleanExtra("is_force_renew", false);

        // A launch that carries source "push" records an OpenPush event before the screen is set
        // up.
        if ("push".equals(source)) {
            BuryDataManager.getInstance().eventUbNoScreen("OpenPush", "Type", "MusicReminder");
        }

        mTitle.setVisibility(View.GONE);
        ivLocalCompilation.setVisibility(View.VISIBLE);
        ivTask.setVisibility(View.VISIBLE);

        // initAlarm uses getSystemService(Class), which needs API 23. Below that level
        // alarmManager stays null, and scheduleAlarm and cancelAlarm do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initAlarm();
            scheduleAlarm();
        }

        // The stored task value is a millisecond timestamp written after a check-in closes. It
        // keeps the button orange only while it falls on today's calendar day. A stamp from late
        // yesterday turns the button grey and is reset to 0, so the old marker can't come back.
        long task = Preferences.getTask();
        if (0 != task) {
            Date taskDate = new Date(task);
            Date today = new Date();
            if (taskDate.getYear() == today.getYear() && taskDate.getMonth() == today.getMonth() && taskDate.getDate() == today.getDate()) {
                ivTask.setTextColor(getResources().getColor(R.color.orange));
            } else {
                ivTask.setTextColor(getResources().getColor(R.color.grey_9));
                Preferences.saveTask(0L);
            }
        } else {
            ivTask.setTextColor(getResources().getColor(R.color.grey_9));
        }
        // Fragments must exist before the adapter is built, because getItem and getCount read the
        // fragments list.
        initFragments();
        initViewPager();
    }


    /**
     * Adds exactly two pages: the course variant for the stored user flag, then the buyer-show
     * fragment.
     */
    private void initFragments() {
        if (Preferences.getMeOldUser()) {
            courseFragment = new CourseFragment();
            courseFragment.setForceNew(forceRenew);
            fragments.add(courseFragment);
        } else {
            courseNewFragment = new CourseNewFragment();
            courseNewFragment.setForceRenew(forceRenew);
            fragments.add(courseNewFragment);
        }
        buyerShowFragment = new CourseBuyerShowFragment();
        fragments.add(buyerShowFragment);
    }

    private void initViewPager() {
        lessonPagerAdapter = new LessonViewPagerAdapter(getSupportFragmentManager());
        lessonPager.setAdapter(lessonPagerAdapter);
        // Turns off swiping, so only onLeftClick and onRightClick change the page.
        lessonPager.setScroll(false);
        lessonPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Goes through the ButterKnife click binding into onLeftClick, which styles the left tab
        // and shows page 0. This also records a ClickStudyTab event on every create.
        mTabLeftContainer.performClick();

    }

    /**
     * Hands out the fragment instances created once in initFragments instead of building new ones,
     * so the activity's fragment references stay the ones the pager shows.
     */
    public class LessonViewPagerAdapter extends FragmentStatePagerAdapter {


        public LessonViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the old course variant refreshes its punch status on resume; the new variant is not
        // called here.
        if (courseFragment != null)
            courseFragment.updatePunchStatus();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initAlarm() {
        // Request code 0 with no flags; createAlarmIntent builds an explicit intent aimed at
        // MyAlarmReceiver.
        alarmPendingIntent = PendingIntent.getBroadcast(this, 0, createAlarmIntent(), 0);
        alarmManager = getSystemService(AlarmManager.class);
    }

    private Intent createAlarmIntent() {
        Intent intent = new Intent(this, MyAlarmReceiver.class);
        intent.setAction("com.cylebex.enlignten.action.BC_ACTION");
        return intent;
    }

    /**
     * getTimeDiff returns an absolute wall-clock time, which RTC_WAKEUP expects. Because onCreate
     * only calls this on API 23+, the setExact branch is the one that runs there.
     */
    private void scheduleAlarm() {
        if (alarmManager == null) return;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            alarmManager.set(AlarmManager.RTC_WAKEUP, getTimeDiff(), alarmPendingIntent);
        else
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, getTimeDiff(), alarmPendingIntent);
    }

    /**
     * In spite of its name, this returns an epoch time in milliseconds, not a span. It moves to
     * tomorrow and sets hour 0, minute 0, second 3, but keeps the current millisecond. Called at
     * 15:20:41.250, it returns tomorrow at 00:00:03.250 local time.
     */
    public long getTimeDiff() {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 3);

        return calendar.getTimeInMillis();
    }

    private void cancelAlarm() {
        // Both values stay null when initAlarm did not run, so the check keeps pre-23 devices from
        // calling cancel.
        if (alarmManager != null && alarmPendingIntent != null)
            alarmManager.cancel(alarmPendingIntent);
    }


    @OnClick(R.id.iv_task)
    public void task() {
        // Debounces repeated taps before any event is logged or any state changes.
        if (UIUtils.isFastClick()) return;

        BuryDataManager.getInstance().eventUb(getPageName(), "ClickTask");

        // The small red hint is cleared for good the first time the task button is tapped.
        if (Preferences.getShowTaskHint()) {
            Preferences.saveShowTaskHint(false);
            redHintSmall.setVisibility(View.GONE);
        }

        // When a course has started and the task hint is pending, this sets the learn-hint flag
        // and hides the task hint overlay.
        if (getStartDate() > 0 && Preferences.needShowTaskHint()) {
            Preferences.saveNeedShowLearnHint(true);
            flTaskHint.setVisibility(View.GONE);
        }
        // Clears today's check-in marker and greys the button. Resetting the current type to -1
        // keeps a later type 7 event from replaying a success display.
        Preferences.saveTask(0L);
        ivTask.setTextColor(getResources().getColor(R.color.grey));
        setCurrentType(-1);
        SchemeJumpUtil.goToTask(this, "me");
    }

    @Override
    protected void onStop() {
        int startDate = getStartDate();
        CustomPopWindow mCustomPopupWindowView = getCustomPopupWindowView();
        // The course fragment's popup is dismissed only when a course has started and the learn
        // hint is due to hide. Its reference is then cleared through the setter so it isn't
        // dismissed twice.
        if (startDate > 0 && Preferences.needHideLearnHint()) {
            if (null != mCustomPopupWindowView) {
                mCustomPopupWindowView.dissmiss();
                setmCustomPopupWindowView(null);
            }
        }

        // A visible compilation hint is hidden and saved as shown, so leaving the screen counts as
        // dismissing it.
        if (flCompilationHint.getVisibility() == View.VISIBLE) {
            hideCompilationHint();
        }

        super.onStop();
    }

    @OnClick(R.id.iv_local_compilation)
    public void localCompilation(View view) {
        if (UIUtils.isFastClick()) return;

        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCollection");

        LocalCompilationActivity.startLocalCompilationActivity(this, redDotState);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops the pending one-second success display before the views go away, then frees the
        // player and cancels the midnight alarm. The alarm therefore only lasts while this
        // activity exists.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        cancelAlarm();
        super.onDestroy();
    }

    @OnClick(R.id.v_compilation_hint)
    public void compilationHintClick(View view) {
        hideCompilationHint();
    }

    /**
     * Saves the hint as no longer needed, so it stays hidden after this.
     */
    private void hideCompilationHint() {
        flCompilationHint.setVisibility(View.GONE);
        Preferences.saveNeedShowCompilationHint(false);
    }

    /**
     * Marks punch success as false on the fragments right away, then waits 1000 ms before playing
     * sound and showing the overlay.
     */
    public void punchInOKAnim() {
        BuryDataManager.getInstance().eventUb(getPageName(), "PopCheckinSuccess");

        setPunchSuccess(false);
        handler.postDelayed(() -> {
            // Any player left from an earlier success is stopped and released before a new one is
            // made. MediaPlayer.create can return null, hence the guards.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            if (mediaPlayer != null)
                mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.checkin);
            if (mediaPlayer != null)
                mediaPlayer.start();


            // Uses the same flag as initFragments, so the overlay matches the course fragment
            // variant on screen.
            if (Preferences.getMeOldUser()) {
                showOldPunchSuccess();
            } else {
                showNewPunchSuccess();
            }

        }, 1000);
    }


    /**
     * MAIN thread mode matters here: both branches touch views or fragments. Type 7 checks the
     * punch result, type 9 reloads the course, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 7) {
            checkPunchResult();
        } else if (event.type == 9) {
            refreshCourse();
        }
    }

    /**
     * Fires the success display only for current type 1 or 4 with a non-zero score. Type 4 with
     * score 5 animates; type 2 does nothing. A score of -1 is non-zero and shows the text-only
     * message. The type is reset to -1 in every case, so the same state can't fire twice.
     */
    private void checkPunchResult() {
        int type = getCurrentType();
        int score = getScore();
        if (type != 3 && (type == 1 || type == 4) && score != 0) {
            punchInOKAnim();
        }
        setCurrentType(-1);
    }

    /**
     * Styles the left tab as active and the right as inactive. The page changes only if page 0 is
     * not already showing.
     */
    @OnClick(R.id.tab_lesson_left_container)
    public void onLeftClick() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudyTab");

        mTabLeftText.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));
        mTabLeftIndicator.setBackgroundColor(Util.parseResourceColor(R.color.cylebex_orange));
        mTabLeftIndicator.setVisibility(View.VISIBLE);

        mTabRightText.setTextColor(Util.parseResourceColor(R.color.grey_9));
        mTabRightIndicator.setVisibility(View.GONE);
        if (lessonPager.getCurrentItem() != 0)
            lessonPager.setCurrentItem(0);
    }

    /**
     * Mirror of onLeftClick for page 1, the buyer-show fragment.
     */
    @OnClick(R.id.tab_lesson_right_container)
    public void onRightClick() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickShowTab");

        mTabRightText.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));
        mTabRightIndicator.setBackgroundColor(Util.parseResourceColor(R.color.cylebex_orange));
        mTabRightIndicator.setVisibility(View.VISIBLE);

        mTabLeftText.setTextColor(Util.parseResourceColor(R.color.grey_9));
        mTabLeftIndicator.setVisibility(View.GONE);
        if (lessonPager.getCurrentItem() != 1)
            lessonPager.setCurrentItem(1);
    }


    @OnClick(R.id.punch_in_ok)
    public void punchInOK() {
        BuryDataManager.getInstance().eventUb(getPageName(), "CloseCheckinSuccess");

        View viewById = findViewById(R.id.punch_in_ok);
        // Disabled until the 1450 ms callback re-enables it, so a second tap can't start an
        // overlapping animation.
        viewById.setEnabled(false);

        mPunchInFrame.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(CourseActivity.this, R.anim.punch_scale);
        // Horizontal offset that moves the container's centre to a point 20 dp plus half the task
        // button's width in from the right screen edge. Screen 1080, 20 dp = 60, container x 90,
        // width 900, task width 120: -90 - 450 + 1020 - 60 = 420.
        float v = -mPunchInContainer.getX() - (float) mPunchInContainer.getMeasuredWidth() / 2 + (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(20)) - (float) ivTask.getMeasuredWidth() / 2;
        // Vertical offset that moves the container's centre up to 1.33 title heights from the top.
        // Height 600, y 500, title 150: -300 - 500 + 199.5 = -600.5.
        float v1 = -(float) mPunchInContainer.getMeasuredHeight() / 2 - mPunchInContainer.getY() + (float) rlTitle.getMeasuredHeight() * 1.33f;
        LogUtils.d(TAG, "=ivTask.width=>" + ivTask.getMeasuredWidth() + "=toX=>" + v + "==>toY==>" + v1);
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f,
                v,
                0.0f,
                v1);
        translateAnimation.setDuration(600);
        // Fill-after holds the container at the end of the fly-out until clearAnimation runs in
        // the delayed callback.
        translateAnimation.setFillAfter(true);


        float v2 = -(float) mPunchInContainer.getMeasuredHeight() / 2 - mPunchInContainer.getY() + (float) rlTitle.getMeasuredHeight();
        LogUtils.d(TAG, "==>==>toY2==>" + v2);
        TranslateAnimation translateAnimation1 = new TranslateAnimation(0,
                0,
                0,
                v2);

        // This second, vertical-only move starts 1100 ms in and is added to the set loaded from
        // punch_scale together with the fly-out.
        translateAnimation1.setStartOffset(1100);
        translateAnimation1.setDuration(1100);

        animationSet.addAnimation(translateAnimation1);
        animationSet.addAnimation(translateAnimation);

        mPunchInContainer.setAnimation(animationSet);

        // Both delayed actions use 1450 ms, so the task button turns orange as the overlay is
        // hidden.
        ivTask.postDelayed(() -> {
            ivTask.setTextColor(getResources().getColor(R.color.cylebex_orange));
        }, 1450);
        new Handler().postDelayed(() -> {
            // Storing now is what makes onCreate colour the task button orange for the rest of the
            // day.
            Preferences.saveTask(System.currentTimeMillis());
            mPunchInFrame.setVisibility(View.GONE);
            if (mPunchInContainer != null)
                mPunchInContainer.clearAnimation();
            viewById.setEnabled(true);

            // A flag of 1 is changed to -1 before the full-count popup is shown, so that popup
            // appears only once.
            if (Preferences.getPunchClockFullFlag() == 1) {
                Preferences.setPunchClockFullFlag(-1);
                showPunchInClockFiftyTimes();
            }

        }, 1450);
        animationSet.start();
    }

    @Override
    protected void onPause() {
        // Clears the overlay animations when the screen pauses; the fields are checked for null
        // before clearAnimation.
        if (mLabel != null) mLabel.clearAnimation();
        if (mScore != null) mScore.clearAnimation();
        if (mOk != null) mOk.clearAnimation();
        if (mOkNew != null) mOkNew.clearAnimation();
        if (mPunchInContainer != null) mPunchInContainer.clearAnimation();
        super.onPause();
    }

    private void showOldPunchSuccess() {
        mPunchInFrame.setVisibility(View.VISIBLE);

        // A score of -1 shows a text message instead of points. The score is then reset to 0, and
        // since checkPunchResult needs a non-zero score, the same score can't trigger another
        // display.
        int score = getScore();
        Log.d("devtag", "score = " + score);
        if (score != -1) {
            mScore.setText(String.format("积分 +%d", score));
        } else {
            mScore.setText("恭喜你，又和宝宝完成一次高质量互动✌");
        }

        setScore(0);

        updatePunchStatus();
        FrescoUtils.loadGif("asset:///bubble_new.gif", mBubble);
        FrescoUtils.loadGif("asset:///punch_in.gif", mCheck);

        // One animation instance drives the label, score and OK button together. The delayed
        // callback clears all three after the animation's duration.
        AnimationSet anim = (AnimationSet) AnimationUtils.loadAnimation(CourseActivity.this, R.anim.punch_in_anim);
        mLabel.setAnimation(anim);
        mScore.setAnimation(anim);
        mOk.setAnimation(anim);

        new Handler().postDelayed(() -> {
            if (mLabel != null) mLabel.clearAnimation();
            if (mScore != null) mScore.clearAnimation();
            if (mOk != null) mOk.clearAnimation();
        }, anim.getDuration());

        anim.start();

    }


    /**
     * Returns the start date from whichever course fragment exists, or 0 if neither does. The new
     * variant is read last, so it would win if both were set.
     */
    public int getStartDate() {
        int date = 0;
        if (courseFragment != null) {
            date = courseFragment.getStartDate();
        }
        if (courseNewFragment != null) {
            date = courseNewFragment.getStartDate();
        }
        return date;
    }

    /**
     * Follows the same rule as getStartDate. A value of -1 is what setCurrentType stores after a
     * task tap or a punch check.
     */
    public int getCurrentType() {
        int date = 0;
        if (courseFragment != null) {
            date = courseFragment.getCurrentType();
        }
        if (courseNewFragment != null) {
            date = courseNewFragment.getCurrentType();
        }
        return date;
    }


    public void setCurrentType(int currentType) {
        if (courseFragment != null) {
            courseFragment.setCurrentType(currentType);
        }
        if (courseNewFragment != null) {
            courseNewFragment.setCurrentType(currentType);
        }
    }

    /**
     * checkPunchResult and the success displays read this; -1 means show text instead of points,
     * and 0 means nothing to show.
     */
    public int getScore() {
        int date = 0;
        if (courseFragment != null) {
            date = courseFragment.getScore();
        }
        if (courseNewFragment != null) {
            date = courseNewFragment.getScore();
        }
        return date;
    }


    public void setScore(int score) {
        if (courseFragment != null) {
            courseFragment.setScore(score);
        }

        if (courseNewFragment != null) {
            courseNewFragment.setScore(score);
        }
    }


    /**
     * Only the old course variant has its punch status refreshed.
     */
    public void updatePunchStatus() {
        if (courseFragment != null) {
            courseFragment.updatePunchStatus();
        }
    }


    public void setPunchSuccess(boolean isPunchSuccess) {
        if (courseFragment != null) {
            courseFragment.setPunchSuccess(isPunchSuccess);
        }
        if (courseNewFragment != null) {
            courseNewFragment.setPunchSuccess(isPunchSuccess);
        }
    }


    public void refreshCourse() {
        if (courseFragment != null) {
            courseFragment.refreshCourse();
        }

        if (courseNewFragment != null) {
            courseNewFragment.refreshCourse();
        }
    }

    /**
     * The two fragment variants expose their popup through getters with different names; either
     * way, the one that exists is returned.
     */
    public CustomPopWindow getCustomPopupWindowView() {
        CustomPopWindow popupWindowView = null;
        if (courseFragment != null) {
            popupWindowView = courseFragment.getCustomPopWindow();
        }
        if (courseNewFragment != null) {
            popupWindowView = courseNewFragment.getmCustomPopWindow();
        }
        return popupWindowView;
    }


    public void setmCustomPopupWindowView(CustomPopWindow popupWindowView) {
        if (courseFragment != null) {
            courseFragment.setmCustomPopWindow(popupWindowView);
        }

        if (courseNewFragment != null) {
            courseNewFragment.setmCustomPopWindow(popupWindowView);
        }
    }

    /**
     * Only a value of 1 shows the compilation red dot. Any value is kept for localCompilation to
     * pass on.
     */
    public void setmRetDotCartoon(int retDotCartoon) {
        redDotState = retDotCartoon;
        redDotCompilation.setVisibility(1 == retDotCartoon ? View.VISIBLE : View.GONE);
    }

    /**
     * A null info is ignored. When the clock-in count is full, the score description and the full
     * invite text show; otherwise only the short invite text shows.
     */
    public void setPunchInfoNew(PunchClockInfo info) {
        if (info == null) return;
        if (info.punchTheClockFull) {
            mScoreDesc.setVisibility(View.VISIBLE);
            punchInviteDescFull.setVisibility(View.VISIBLE);
            punchInviteDescFull.setText(info.inviteDesc);
            punchInviteDesc.setVisibility(View.GONE);
            mScoreDesc.setText(info.scoreFullContent);
        } else {
            mScoreDesc.setVisibility(View.GONE);
            punchInviteDescFull.setVisibility(View.GONE);
            punchInviteDesc.setVisibility(View.VISIBLE);
            punchInviteDesc.setText(info.inviteDesc);
        }
    }

    @OnClick(R.id.punch_in_ok_new)
    public void punchInOKNew() {
        BuryDataManager.getInstance().eventUb("MusicCourse", "CheckInPopClickOK");
        BuryDataManager.getInstance().eventUb(getPageName(), "CloseCheckinSuccess");

        View viewById = findViewById(R.id.punch_in_ok_new);
        viewById.setEnabled(false);
        mPunchInFrameNew.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.punch_scale);
        float v = -mPunchInContainerNew.getX() - (float) mPunchInContainerNew.getMeasuredWidth() / 2 + (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(20)) - (float) ivTask.getMeasuredWidth() / 2;
        float v1 = -(float) mPunchInContainerNew.getMeasuredHeight() / 2 - mPunchInContainerNew.getY() + (float) rlTitle.getMeasuredHeight() * 1.33f;
        LogUtils.d(TAG, "=toX=>" + v + "==>toY==>" + v1);
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f,
                v,
                0.0f,
                v1);
        translateAnimation.setDuration(600);
        translateAnimation.setFillAfter(true);


        float v2 = -(float) mPunchInContainerNew.getMeasuredHeight() / 2 - mPunchInContainerNew.getY() + (float) rlTitle.getMeasuredHeight();
        LogUtils.d(TAG, "==>toY2==>" + v2);
        TranslateAnimation translateAnimation1 = new TranslateAnimation(0,
                0,
                0,
                v2);

        translateAnimation1.setStartOffset(1100);
        translateAnimation1.setDuration(1100);

        animationSet.addAnimation(translateAnimation1);
        animationSet.addAnimation(translateAnimation);

        mPunchInContainerNew.setAnimation(animationSet);

        ivTask.postDelayed(() -> {
            ivTask.setTextColor(getResources().getColor(R.color.cylebex_orange));
        }, 1450);
        new Handler().postDelayed(() -> {
            Preferences.saveTask(System.currentTimeMillis());
            mPunchInFrameNew.setVisibility(View.GONE);
            if (mPunchInContainerNew != null)
                mPunchInContainerNew.clearAnimation();
            viewById.setEnabled(true);
            if (Preferences.getPunchClockFullFlag() == 1) {
                Preferences.setPunchClockFullFlag(-1);
                showPunchInClockFiftyTimes();
            }

        }, 1450);
        animationSet.start();
    }

    /**
     * Adds the inflated layout on top of the activity's content frame; being clickable stops
     * touches from reaching the views below. The exit text removes it again. Each call adds a new
     * copy.
     */
    public void showPunchInClockFiftyTimes() {
        BuryDataManager.getInstance().eventUb(getPageName(), "PopCheckinFull");
        final FrameLayout frameLayout = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        final FrameLayout myView = (FrameLayout) getLayoutInflater().inflate(R.layout.clock_in_one_hundred_integral, null);
        Animation in_from_bottom = AnimationUtils.loadAnimation(this, R.anim.in_from_bottom);

        LayoutAnimationController controller = new LayoutAnimationController(in_from_bottom);
        myView.setLayoutAnimation(controller);
        myView.setClickable(true);
        TextView textView = (TextView) myView.findViewById(R.id.tv_exit);
        textView.setOnClickListener(v -> {
            if (frameLayout != null) {
                frameLayout.removeView(myView);
            }
            BuryDataManager.getInstance().eventUb(getPageName(), "CloseCheckinFull");
        });
        frameLayout.addView(myView);
    }

    /* 围绕击中的view 显示箭头 */
    public void setTaskHint() {
        // getLocationInWindow gives window coordinates only after layout; before that they are 0.
        // The arrow's left margin is the task button's x minus 154 dp: x 900 with 154 dp = 462
        // gives a margin of 438.
        int[] taskLocation = new int[2];
        ivTask.getLocationInWindow(taskLocation);


        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vTaskHint.getLayoutParams();

        layoutParams.leftMargin = taskLocation[0] - ScreenUtils.dp2px(154);
        vTaskHint.setLayoutParams(layoutParams);

        flTaskHint.setVisibility(View.VISIBLE);
    }

    /**
     * Positions the compilation hint like setTaskHint, 140 dp left of the compilation button and 3
     * dp from the top, then shows its frame.
     */
    public void setComplicationGuide() {
        int[] compilationLocation = new int[2];
        ivLocalCompilation.getLocationInWindow(compilationLocation);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vCompilationHint.getLayoutParams();

        layoutParams.leftMargin = compilationLocation[0] - ScreenUtils.dp2px(140);
        layoutParams.topMargin = ScreenUtils.dp2px(3);
        vCompilationHint.setLayoutParams(layoutParams);

        flCompilationHint.setVisibility(View.VISIBLE);
    }

    /**
     * New-variant overlay: the same score rule as showOldPunchSuccess, but it doesn't refresh
     * punch status. One shared animation drives the status, invite and OK views.
     */
    private void showNewPunchSuccess() {
        mPunchInFrameNew.setVisibility(View.VISIBLE);

        int score = getScore();
        if (score != -1) {
            mPunchStatus.setText(String.format("打卡成功，积分 +%d", score));
        } else {
            mPunchStatus.setText("打卡成功");
        }

        setScore(0);

        FrescoUtils.loadGif("asset:///bubble_new.gif", mBubbleNew);
        FrescoUtils.loadGif("asset:///punch_in.gif", mCheckNew);

        AnimationSet anim = (AnimationSet) AnimationUtils.loadAnimation(CourseActivity.this, R.anim.punch_in_anim);

        mPunchStatus.setAnimation(anim);
        mPunchInvite.setAnimation(anim);
        mOkNew.setAnimation(anim);

        new Handler().postDelayed(() -> {
            if (mPunchStatus != null) mPunchStatus.clearAnimation();
            if (mOkNew != null) {
                mOkNew.clearAnimation();
            }
            if (mPunchInvite != null) {
                mPunchInvite.clearAnimation();
            }
        }, anim.getDuration());

        anim.start();

    }

    @OnClick(R.id.punch_in_invite)
    public void toInvite() {
        BuryDataManager.getInstance().eventUb("MusicCourse", "CheckInPopClickInvite");
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickInvitePop");


        ShareInvitationActivity.start(this, "me");
        mPunchInFrameNew.setVisibility(View.GONE);
    }



    @Override
    protected String getPageName() {
        return "MusicCourse";
    }
}
