/*
 * Runs the course screen and its check-in success overlays. onCreate reads the launch extras, puts
 * one lesson fragment into the fragments list, and shows it in a pager that cannot be swiped.
 * Which fragment is used depends on Preferences.getMeOldUser(): CourseFragment when it is true,
 * CourseNewFragment when it is false. Most getters and setters here just forward to whichever of
 * the two fragment fields is non-null. A type 7 EventBus event checks the fragment's current type
 * and score. When they qualify, a chime plays after one second and the matching overlay appears;
 * tapping its OK button flies the card toward the task button, and after 1450 ms the overlay is
 * hidden. The check-in chime player and the main-thread handler are shared state that onDestroy
 * releases.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CustomerServiceAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.PunchClockInfo;
import com.cylebex.enlighten.fragment.courses.lesson.CourseFragment;
import com.cylebex.enlighten.fragment.courses.lesson.CourseNewFragment;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.CustomPopWindow;
import com.cylebex.enlighten.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseActivity extends BaseActivity {

    @BindView(R.id.fl_compilation_hint)
    FrameLayout flCompilationHint;

    /**
     * Set only by initFragments when Preferences.getMeOldUser() is true; every forwarder
     * null-checks it.
     */
    public CourseFragment courseFragment;

    /**
     * Set only by initFragments when the old-user preference is false; forwarders null-check it
     * like courseFragment.
     */
    public CourseNewFragment courseNewFragment;

    /**
     * Pages served by LessonViewPagerAdapter; initFragments must fill it before setupViewPager
     * installs the adapter.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.punch_in_bubble_new)
    SimpleDraweeView mBubbleNew;

    @BindView(R.id.punch_in_label)
    ZhTextView mLabel;

    @BindView(R.id.punch_in_ok)
    View mOk;

    @BindView(R.id.punch_in_staus)
    ZhTextView mPunchStatus;

    @BindView(R.id.punch_in_bubble)
    SimpleDraweeView mBubble;

    @BindView(R.id.punch_in_frame)
    View mPunchInFrame;

    @BindView(R.id.punch_in_container)
    View mPunchInContainer;

    @BindView(R.id.punch_in_score)
    ZhTextView mScore;

    @BindView(R.id.punch_in_check)
    SimpleDraweeView mCheck;

    @BindView(R.id.punch_in_invite_desc)
    ZhTextView punchInviteDesc;

    @BindView(R.id.punch_in_invite_desc_full)
    ZhTextView punchInviteDescFull;

    @BindView(R.id.punch_in_invite)
    View mPunchInvite;

    @BindView(R.id.punch_in_score_desc)
    ZhTextView mScoreDesc;

    @BindView(R.id.punch_in_ok_new)
    View mOkNew;

    @BindView(R.id.punch_in_frame_new)
    View mPunchInFrameNew;

    @BindView(R.id.punch_in_container_new)
    View mPunchInContainerNew;

    @BindView(R.id.punch_in_check_new)
    SimpleDraweeView mCheckNew;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.dot_compilation)
    View redDotCompilation;

    @BindView(R.id.iv_local_compilation)
    View ivLocalCompilation;

    @BindView(R.id.v_compilation_hint)
    View vCompilationHint;

    @BindView(R.id.tab_lesson_left_text)
    TextView mTabLeftText;

    @BindView(R.id.tab_lesson_right_text)
    TextView mTabRightText;

    @BindView(R.id.tab_lesson_left_indicator)
    View mTabLeftIndicator;

    @BindView(R.id.tab_lesson_right_indicator)
    View mTabRightIndicator;

    @BindView(R.id.tab_lesson_left_container)
    RelativeLayout mTabLeftContainer;

    @BindView(R.id.tab_lesson_right_container)
    RelativeLayout mTabRightContainer;

    @BindView(R.id.vp_lesson) NoScrollViewPager lessonPager;

    @BindView(R.id.right_btns)
    RelativeLayout rlTask;

    @BindView(R.id.iv_task)
    TextView ivTask;

    @BindView(R.id.rl_title) View rlTitle;

    @BindView(R.id.layout_customer_service) View layoutCustomerService;

    public LessonViewPagerAdapter lessonAdapter;

    /**
     * Last value given to setmRetDotCartoon; handed to LocalCompilationActivity when the
     * collection icon is tapped.
     */
    public int compilationStatus;

    /**
     * Chime player; playCheckinAndShowResult releases and replaces it, and onDestroy releases it
     * and sets it to null.
     */
    public MediaPlayer checkinPlayer;

    /**
     * onDestroy removes every pending callback on this handler, including the one-second delayed
     * chime posted by punchInOKAnim.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copied from the "is_force_renew" extra in onCreate and passed to whichever lesson fragment
     * initFragments sets up.
     */
    public boolean forceRenew;

    /**
     * The "is_force_renew" key written here must match the key onCreate reads back.
     */
    public static void start(Context context, boolean forceRenew) {
        Intent intent = new Intent(context, CourseActivity.class);
        intent.putExtra("is_force_renew", forceRenew);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        // Binding must come before any use of the @BindView fields below, or they are still null.
        ButterKnife.bind(this);
        // Registers for onMessageEvent; onDestroy unregisters, so the two calls stay paired.
        EventBus.getDefault().register(this);
        rlTask.setVisibility(KtxKt.shouldShowScoreZone("me") ? View.VISIBLE : View.GONE);
        // The instance is not stored; only its constructor runs, with the customer-service view
        // and the "me" key.
        new CustomerServiceAdapter(this, "me", layoutCustomerService, getPageName(), "", "");
        String push = getIntent().getStringExtra("source");
        forceRenew = getIntent().getBooleanExtra("is_force_renew", false);
        // Putting the constant first keeps a missing "source" extra (null) from throwing; the
        // event is logged only for the value "push".
        if ("push".equals(push)) { BuryDataManager.getInstance().eventUbNoScreen("OpenPush", "Type", "MusicReminder");}
        mTitle.setVisibility(View.GONE);
        ivLocalCompilation.setVisibility(View.VISIBLE);
        ivTask.setVisibility(View.VISIBLE);
        // Order matters: setupViewPager builds the adapter over the fragments list that
        // initFragments fills.
        initFragments();
        setupViewPager();
    }

    /**
     * Removes the full-screen overlay added by showPunchInClockFiftyTimes and logs the close; the
     * clicked view is passed in but not read.
     */
    private void onFullScreenHintExit(FrameLayout decorView, FrameLayout hintView, View view) {
        if (decorView != null) {
            decorView.removeView(hintView);
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "CloseCheckinFull");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // A null token removes all callbacks and messages, so the delayed chime cannot run after
        // the activity is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
        if (checkinPlayer != null) {
            checkinPlayer.release();
            checkinPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Highlights the left tab, hides the right indicator and shows page 0. setupViewPager also
     * calls this through performClick, so the initial state logs ClickStudyTab too.
     */
    @OnClick(R.id.tab_lesson_left_container)
    public void onLeftClick() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudyTab");
        mTabLeftText.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));
        mTabLeftIndicator.setBackgroundColor(Util.parseResourceColor(R.color.cylebex_orange));
        mTabLeftIndicator.setVisibility(View.VISIBLE);
        mTabRightText.setTextColor(Util.parseResourceColor(R.color.grey_9));
        mTabRightIndicator.setVisibility(View.GONE);
        // The page only changes when it differs from the current one, which avoids a redundant
        // setCurrentItem.
        if (lessonPager.getCurrentItem() != 0) lessonPager.setCurrentItem(0);
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, so views can be touched directly.
     * Type 7 runs the check-in check, type 9 refreshes the course, and every other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            case 7:
                handleCurrentTypeAnimation();
                break;
            case 9:
                refreshCourse();
                break;
        }
    }

    /**
     * Stops any overlay animation still running while the screen is paused; each view is
     * null-checked before clearAnimation.
     */
    @Override
    public void onPause() {
        if (mLabel != null) {
            mLabel.clearAnimation();
        }
        if (mScore != null) {
            mScore.clearAnimation();
        }
        if (mOk != null) {
            mOk.clearAnimation();
        }
        if (mOkNew != null) {
            mOkNew.clearAnimation();
        }
        if (mPunchInContainer != null) {
            mPunchInContainer.clearAnimation();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the old-user fragment is refreshed here; when courseNewFragment is in use, nothing
        // is called.
        if (courseFragment!= null) {
            courseFragment.updatePunchStatus();
        }
    }

    /**
     * Mirror of onLeftClick: highlights the right tab and shows page 1.
     */
    @OnClick(R.id.tab_lesson_right_container)
    public void onRightClick() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickShowTab");
        mTabRightText.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));
        mTabRightIndicator.setBackgroundColor(Util.parseResourceColor(R.color.cylebex_orange));
        mTabRightIndicator.setVisibility(View.VISIBLE);
        mTabLeftText.setTextColor(Util.parseResourceColor(R.color.grey_9));
        mTabLeftIndicator.setVisibility(View.GONE);
        if (lessonPager.getCurrentItem() != 1) lessonPager.setCurrentItem(1);
    }

    @Override
    public void onStop() {
        int startDate = getStartDate();
        CustomPopWindow customPopupWindowView = getCustomPopupWindowView();
        // The popup is dismissed only when all three hold: the fragment reports a start date above
        // 0, the preference asks to hide the hint, and a popup exists. Afterwards both fragments'
        // stored reference is cleared to null.
        if (startDate > 0 && Preferences.needHideLearnHint() && customPopupWindowView != null) {
            customPopupWindowView.dissmiss();
            setmCustomPopupWindowView(null);
        }
        if (flCompilationHint.getVisibility() == View.VISIBLE) hideCompilationHint();
        super.onStop();
    }

    /**
     * Adds exactly one fragment. If the FragmentManager already holds a restored instance, for
     * example after the activity is recreated, that instance is reused so no duplicate is created.
     * forceRenew is applied in both the reused and the new case.
     */
    public final void initFragments() {
        if (Preferences.getMeOldUser()) {
            courseFragment = findRestoredFragment(CourseFragment.class);
            if (courseFragment == null) courseFragment = new CourseFragment();
            courseFragment.setForceNew(forceRenew);
            fragments.add(courseFragment);
        } else {
            courseNewFragment = findRestoredFragment(CourseNewFragment.class);
            if (courseNewFragment == null) courseNewFragment = new CourseNewFragment();
            courseNewFragment.setForceRenew(forceRenew);
            fragments.add(courseNewFragment);
        }
    }

    /**
     * Returns the first managed fragment that is an instance of cls, or null when there is none,
     * as on a first launch.
     */
    private <T extends Fragment> T findRestoredFragment(Class<T> cls) {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    /**
     * Old-user OK tap. The button is disabled until hidePunchInFrame re-enables it 1450 ms later,
     * which blocks repeat taps during the animation.
     */
    @OnClick(R.id.punch_in_ok)
    public void punchInOK() {
        BuryDataManager.getInstance().eventUb(getPageName(), "CloseCheckinSuccess");
        findViewById(R.id.punch_in_ok).setEnabled(false);
        mPunchInFrame.setBackgroundColor(Util.parseResourceColor(android.R.color.transparent));
        AnimationSet jumpOutSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.punch_scale);
        // Moves the container's horizontal centre to the screen width minus 20dp minus half the
        // task button's width. Example: screen 1080, dp2px(20) = 60, task width 120, container x
        // 90 and width 900. The centre is 540, the target is 960, so translationX is 420.
        float translationX =  - mPunchInContainer.getX() - mPunchInContainer.getMeasuredWidth() / 2f + (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(20)) - ivTask.getMeasuredWidth() / 2f;
        // Moves the vertical centre to 1.33 times the title bar height. Example: y 600, height 800
        // and title 150 give a centre of 1000 and a target of 199.5, so translationY is -800.5.
        float translationY =  -mPunchInContainer.getMeasuredHeight() / 2f - mPunchInContainer.getY() + rlTitle.getMeasuredHeight() * 1.33f;
        Animation animation = new TranslateAnimation(0, translationX, 0, translationY);
        animation.setDuration(600);
        // fillAfter keeps the card at its moved position once the 600 ms move ends, instead of
        // snapping it back.
        animation.setFillAfter(true);
        // Second move, vertical only, aimed at one title-bar height. It starts at 1100 ms, so
        // hidePunchInFrame at 1450 ms hides the frame while this move is still running.
        float translationY2 =  -mPunchInContainer.getMeasuredHeight() / 2f - mPunchInContainer.getY() + rlTitle.getMeasuredHeight();
        Animation animation2 = new TranslateAnimation(0, 0, 0, translationY2);
        animation2.setStartOffset(1100);
        animation2.setDuration(1100);
        jumpOutSet.addAnimation(animation2);
        jumpOutSet.addAnimation(animation);
        mPunchInContainer.setAnimation(jumpOutSet);
        // The label highlight and the frame hiding are both timed at 1450 ms, after the 600 ms
        // move has finished.
        ivTask.postDelayed(this::highlightTaskText, 1450);
        new Handler(Looper.getMainLooper()).postDelayed(this::hidePunchInFrame, 1450);
        jumpOutSet.start();
    }

    /**
     * Clears the fragments' punch-success flag first. The chime and overlay are posted on
     * mainHandler so that onDestroy can cancel them within the one-second delay.
     */
    public void punchInOKAnim() {
        BuryDataManager.getInstance().eventUb(getPageName(), "PopCheckinSuccess");
        setPunchSuccess(false);
        mainHandler.postDelayed(this::playCheckinAndShowResult, 1000);
    }

    /**
     * New-user version of punchInOK with the same geometry and timing, applied to the New views.
     * It also logs an extra event under the fixed "MusicCourse" name, the same value getPageName
     * returns.
     */
    @OnClick(R.id.punch_in_ok_new)
    public void punchInOKNew() {
        BuryDataManager.getInstance().eventUb("MusicCourse", "CheckInPopClickOK");
        BuryDataManager.getInstance().eventUb(getPageName(), "CloseCheckinSuccess");
        findViewById(R.id.punch_in_ok_new).setEnabled(false);
        mPunchInFrameNew.setBackgroundColor(Util.parseResourceColor(android.R.color.transparent));
        AnimationSet jumpOutSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.punch_scale);
        float translationX =  - mPunchInContainerNew.getX() - mPunchInContainerNew.getMeasuredWidth() / 2f + (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(20)) - ivTask.getMeasuredWidth() / 2f;
        float translationY =  -mPunchInContainerNew.getMeasuredHeight() / 2f - mPunchInContainerNew.getY() + rlTitle.getMeasuredHeight() * 1.33f;
        Animation animation = new TranslateAnimation(0, translationX, 0, translationY);
        animation.setDuration(600);
        animation.setFillAfter(true);
        float translationY2 =  -mPunchInContainerNew.getMeasuredHeight() / 2f - mPunchInContainerNew.getY() + rlTitle.getMeasuredHeight();
        Animation animation2 = new TranslateAnimation(0, 0, 0, translationY2);
        animation2.setStartOffset(1100);
        animation2.setDuration(1100);
        jumpOutSet.addAnimation(animation2);
        jumpOutSet.addAnimation(animation);
        mPunchInContainerNew.setAnimation(jumpOutSet);
        ivTask.postDelayed(this::highlightTaskTextNew, 1450);
        new Handler(Looper.getMainLooper()).postDelayed(this::hidePunchInFrameNew, 1450);
        jumpOutSet.start();
    }

    /**
     * Forwards to both fields; initFragments sets only one of them, so one refresh runs.
     */
    public void refreshCourse() {
        if (courseFragment != null) {
            courseFragment.refreshCourse();
        }
        if (courseNewFragment != null) {
            courseNewFragment.refreshCourse();
        }
    }

    /**
     * Places the hint 140dp to the left of the collection icon's window x, 3dp from the top, then
     * shows it. Example: icon at x 900 with dp2px(140) = 420 gives leftMargin 480. The cast
     * requires the hint's parent to be a FrameLayout.
     */
    public void setComplicationGuide() {
        int[] localComplicationCoord = new int[2];
        ivLocalCompilation.getLocationInWindow(localComplicationCoord);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vCompilationHint.getLayoutParams();
        params.leftMargin = localComplicationCoord[0] - ScreenUtils.dp2px(140);
        params.topMargin = ScreenUtils.dp2px(3);
        vCompilationHint.setLayoutParams(params);
        flCompilationHint.setVisibility(View.VISIBLE);
    }

    /**
     * -1 is written here after a check-in is handled and when the task page opens.
     */
    public void setCurrentType(int type) {
        if (courseFragment != null) {
            courseFragment.setCurrentType(type);
        }
        if (courseNewFragment != null) {
            courseNewFragment.setCurrentType(type);
        }
    }

    /**
     * A null info changes nothing. When punchTheClockFull is true, the score text and the full
     * invite line are shown and the short line is hidden; otherwise only the short invite line is
     * shown. Both branches use inviteDesc.
     */
    public void setPunchInfoNew(PunchClockInfo info) {
        if (info != null) {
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
    }

    public void setPunchSuccess(boolean flag) {
        if (courseFragment != null) {
            courseFragment.setPunchSuccess(flag);
        }
        if (courseNewFragment != null) {
            courseNewFragment.setPunchSuccess(flag);
        }
    }

    public void setScore(int score) {
        if (courseFragment!= null) {
            courseFragment.setScore(score);
        }
        if (courseNewFragment != null) {
            courseNewFragment.setScore(score);
        }
    }

    public void setmCustomPopupWindowView(CustomPopWindow mCustomPopupWindowView) {
        if (courseFragment != null) {
            courseFragment.setmCustomPopWindow(mCustomPopupWindowView);
        }
        if (courseNewFragment != null) {
            courseNewFragment.setmCustomPopWindow(mCustomPopupWindowView);
        }
    }

    /**
     * The red dot is visible only when the status is exactly 1; any other value hides it.
     */
    public void setmRetDotCartoon(int compilationStatus) {
        this.compilationStatus = compilationStatus;
        redDotCompilation.setVisibility(1 == compilationStatus ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds a full-screen layout on top of the content frame with a slide-in layout animation.
     * setClickable makes the overlay take touches so the views below stay inert. The tv_exit
     * button removes it through onFullScreenHintExit.
     */
    public void showPunchInClockFiftyTimes() {
        BuryDataManager.getInstance().eventUb(getPageName(), "PopCheckinFull");
        FrameLayout decorView = (FrameLayout)getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout hintView = (FrameLayout) getLayoutInflater().inflate(R.layout.clock_in_one_hundred_integral, null);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.in_from_bottom);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        hintView.setLayoutAnimation(controller);
        hintView.setClickable(true);
        ((TextView)hintView.findViewById(R.id.tv_exit)).setOnClickListener(v -> onFullScreenHintExit(decorView, hintView, v));
        decorView.addView(hintView);
    }

    @OnClick(R.id.iv_task)
    public void task() {
        // isFastClick drops rapid repeat taps before anything is logged or opened.
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickScoreEntrance");
        // Stores 0 in the same slot where hidePunchInFrame stores the current time, and resets the
        // current type to -1 before opening the task page through the scheme jump.
        Preferences.saveTask(0);
        setCurrentType(-1);
        SchemeJumpUtil.dealSchemeJump(this, "https://static-task.example/static-task/index.html#/club");
    }

    /**
     * Only CourseFragment is updated; with the new-user fragment this does nothing.
     */
    public void updatePunchStatus() {
        if (courseFragment != null) {
            courseFragment.updatePunchStatus();
        }
    }

    /**
     * Runs 1450 ms after the old OK tap. clearAnimation drops the fillAfter offset, and the OK
     * button is enabled again.
     */
    private void hidePunchInFrame() {
        Preferences.saveTask(System.currentTimeMillis());
        mPunchInFrame.setVisibility(View.GONE);
        if (mPunchInContainer != null) {
            mPunchInContainer.clearAnimation();
        }
        findViewById(R.id.punch_in_ok).setEnabled(true);
        // A flag of 1 is changed to -1 before the full-screen overlay is shown, so one flag value
        // triggers it only once.
        if (Preferences.getPunchClockFullFlag() == 1) {
            Preferences.setPunchClockFullFlag(-1);
            showPunchInClockFiftyTimes();
        }
    }

    /**
     * Chooses the old or new overlay by the same preference initFragments used, so the overlay
     * matches the fragment in use.
     */
    private void playCheckinAndShowResult() {
        // Stops and releases any earlier chime so two never overlap.
        if (checkinPlayer != null) {
            checkinPlayer.release();
        }
        checkinPlayer = MediaPlayer.create(getApplicationContext(), R.raw.checkin);
        // MediaPlayer.create returns null when the player cannot be created, so start is skipped
        // and the overlay is still shown.
        if (checkinPlayer != null) {
            checkinPlayer.start();
        }
        if (Preferences.getMeOldUser()) {
            showPunchSuccess();
        } else {
            showPunchSuccessNew();
        }
    }

    /**
     * A score of -1 shows the status text without points; any other value is formatted in, so 5
     * gives "打卡成功，积分 +5".
     */
    public final void showPunchSuccessNew() {
        mPunchInFrameNew.setVisibility(View.VISIBLE);
        int score = getScore();
        if (score != -1) {
            mPunchStatus.setText(String.format("打卡成功，积分 +%d", score));
        } else {
            mPunchStatus.setText("打卡成功");
        }
        // Zeroing the score matters: handleCurrentTypeAnimation requires a non-zero score, so a
        // repeated type 7 event does not replay the overlay.
        setScore(0);
        FrescoUtils.loadGif("asset:///bubble_new.gif", mBubbleNew);
        FrescoUtils.loadGif("asset:///punch_in.gif", mCheckNew);

        // One animation set drives all three views, and clearStatusInviteOkNewAnimations detaches
        // it once the set's duration has passed.
        AnimationSet set = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.punch_in_anim);

        mPunchStatus.setAnimation(set);
        mPunchInvite.setAnimation(set);
        mOkNew.setAnimation(set);

        new Handler(Looper.getMainLooper()).postDelayed(this::clearStatusInviteOkNewAnimations, set.getDuration());
        set.start();
    }

    /**
     * Mirror of hidePunchInFrame for the new overlay, including the one-time full-screen flag
     * check.
     */
    private void hidePunchInFrameNew() {
        Preferences.saveTask(System.currentTimeMillis());
        mPunchInFrameNew.setVisibility(View.GONE);
        if (mPunchInContainerNew != null) {
            mPunchInContainerNew.clearAnimation();
        }
        findViewById(R.id.punch_in_ok_new).setEnabled(true);
        if (Preferences.getPunchClockFullFlag() == 1) {
            Preferences.setPunchClockFullFlag(-1);
            showPunchInClockFiftyTimes();
        }
    }

    private void clearStatusInviteOkNewAnimations() {
        if (mPunchStatus != null) {
            mPunchStatus.clearAnimation();
        }
        if (mOkNew != null) {
            mOkNew.clearAnimation();
        }
        if (mPunchInvite != null) {
            mPunchInvite.clearAnimation();
        }
    }

    /**
     * Triggers the overlay only for type 1 or 4 with a non-zero score; the type != 3 test adds
     * nothing beyond that. Examples: type 1 with score 5 plays it, type 4 with score 0 does not,
     * type 2 does not. The type is reset to -1 in every case.
     */
    public final void handleCurrentTypeAnimation() {
        int type = getCurrentType();
        int score = getScore();
        if (type != 3 && (type == 1 || type == 4) && score != 0) {
            punchInOKAnim();
        }
        setCurrentType(-1);
    }

    /**
     * Old-user overlay. -1 shows a fixed message instead of points. The score is then zeroed as in
     * showPunchSuccessNew, and the old fragment's punch status is refreshed.
     */
    public final void showPunchSuccess() {
        mPunchInFrame.setVisibility(View.VISIBLE);
        int score = getScore();
        Log.d("devuser", "score = " + score);
        if (score != -1) {
            mScore.setText(String.format("积分 +%d", score));
        } else {
            mScore.setText("恭喜你，又和宝宝完成一次高质量互动✌");
        }
        setScore(0);
        updatePunchStatus();

        FrescoUtils.loadGif("asset:///bubble_new.gif", mBubble);
        FrescoUtils.loadGif("asset:///punch_in.gif", mCheck);

        AnimationSet set = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.punch_in_anim);

        mLabel.setAnimation(set);
        mScore.setAnimation(set);
        mOk.setAnimation(set);

        // The set is shared by the label, score and OK views; this delayed call detaches it from
        // all three.
        new Handler(Looper.getMainLooper()).postDelayed(this::clearLabelScoreOkAnimations, set.getDuration());
        set.start();
    }

    private void clearLabelScoreOkAnimations() {
        if (mLabel != null) {
            mLabel.clearAnimation();
        }
        if (mScore != null) {
            mScore.clearAnimation();
        }
        if (mOk != null) {
            mOk.clearAnimation();
        }
    }

    /**
     * Called 1450 ms after the old OK tap, turning the task label orange once the card has flown
     * toward it.
     */
    private void highlightTaskText() {
        ivTask.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));
    }

    /**
     * Same colour change, scheduled from punchInOKNew.
     */
    private void highlightTaskTextNew() {
        ivTask.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));
    }

    /**
     * Returns 0 when neither fragment exists; if both existed, the new fragment's value would win
     * because it is read last. getCustomPopupWindowView, getScore and getStartDate follow the same
     * pattern.
     */
    public int getCurrentType() {
        int currentType = 0;
        if (courseFragment != null) {
            currentType = courseFragment.getCurrentType();
        }
        if (courseNewFragment != null) {
            currentType = courseNewFragment.getCurrentType();
        }
        return currentType;
    }

    public CustomPopWindow getCustomPopupWindowView() {
        CustomPopWindow window = null;
        if (courseFragment != null) {
            window = courseFragment.getCustomPopWindow();
        }
        if (courseNewFragment != null) {
            window = courseNewFragment.getmCustomPopWindow();
        }
        return window;
    }

    public int getScore() {
        int score = 0;
        if (courseFragment != null) {
            score = courseFragment.getScore();
        }
        if (courseNewFragment != null) {
            score = courseNewFragment.getScore();
        }
        return score;
    }

    /**
     * onStop uses this value only to test whether it is above 0.
     */
    public int getStartDate() {
        int startDateMils = 0;
        if (courseFragment!= null) {
            startDateMils = courseFragment.getStartDate();
        }
        if (courseNewFragment != null) {
            startDateMils = courseNewFragment.getStartDate();
        }
        return startDateMils;
    }

    @OnClick(R.id.iv_local_compilation)
    public void localCompilation(View view) {
        // Fast-click guard, then opens the collection page with the status last stored by
        // setmRetDotCartoon.
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCollection");
        LocalCompilationActivity.startLocalCompilationActivity(this, compilationStatus);
    }

    @OnClick(R.id.fl_compilation_hint)
    public void compilationHintClick(View view) {
        hideCompilationHint();
    }

    /**
     * Hides the hint and saves false, so the hint is not shown again.
     */
    public final void hideCompilationHint() {
        flCompilationHint.setVisibility(View.GONE);
        Preferences.saveNeedShowCompilationHint(false);
    }

    /**
     * Swiping is turned off, so the tab handlers are the only way to change pages; the page-change
     * listener does nothing.
     */
    public final void setupViewPager() {
        lessonAdapter = new LessonViewPagerAdapter(getSupportFragmentManager());
        lessonPager.setAdapter(lessonAdapter);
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
        // performClick runs the ButterKnife-bound onLeftClick, which sets the initial tab colours
        // and selects page 0.
        mTabLeftContainer.performClick();
    }

    /**
     * Inner class that reads the outer fragments list on each call, so its count and items follow
     * whatever initFragments added.
     */
    public class LessonViewPagerAdapter extends FragmentStatePagerAdapter {

        public LessonViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    /**
     * Page name used for most analytics events here and passed to CustomerServiceAdapter.
     */
    @Override
    public String getPageName() {
        return "MusicCourse";
    }

}
