/*
 * Shows the course screen: categories of lessons in a list inside a scroll view, plus a header bar
 * whose state depends on how far off the course start is. It acts as the view for LessonPresenter.
 * getContentView binds the views, requests share info and the lesson list, and getLessonSuccess
 * then fills the shared fields, the categories list and the local lesson table. Two index fields,
 * expandedCategoryPos and expandedLessonPos, track which single lesson card is open, and the
 * category adapter reaches back into the public fields and methods. Punching runs punch, then
 * punchClock, then the presenter, then punchClockSuccess or punchClockFail. Renewal runs
 * showRenewDialog into either a score request that reloads on success, or a fee path that reloads
 * in onResume.
 */
package com.cylebex.enlighten.fragment.courses.lesson;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.lesson.CourseActivity;
import com.cylebex.enlighten.activity.courses.lesson.LearnActivity;
import com.cylebex.enlighten.activity.courses.lesson.ShareActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CourseMainInfo;
import com.cylebex.enlighten.bean.LessonDetailInfo;
import com.cylebex.enlighten.bean.LessonInfo;
import com.cylebex.enlighten.bean.LessonMainInfo;
import com.cylebex.enlighten.bean.LessonShareInfo;
import com.cylebex.enlighten.bean.PunchClockInfo;
import com.cylebex.enlighten.constants.MeCourseStatus;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.greendao.DaoSession;
import com.cylebex.enlighten.greendao.LessonInfoDao;
import com.cylebex.enlighten.mvp.contract.LessonContract;
import com.cylebex.enlighten.mvp.presenter.LessonPresenter;
import com.cylebex.enlighten.util.DateUtils;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.CustomPopWindow;
import com.cylebex.enlighten.view.ParentLetterDialog;
import com.cylebex.enlighten.view.RenewMeCourseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * LessonPresenter reports results through the overridden callbacks below. The category adapter,
 * which is given this fragment, reads and writes the public fields and calls the public methods.
 */
public class CourseNewFragment extends BaseFragment implements LessonContract.View {
    /**
     * Three more punch QR code URLs copied from each lesson result. They are only pre-fetched into
     * Glide's disk cache here; punchQrCode alone is handed to ShareActivity.
     */
    public String punchQrCodeHenp;
    public String punchQrCodeNehp;
    public String punchQrCodeHehp;
    /**
     * -2 means no result has arrived yet. shareCheckin reads the server value this way: above 0 is
     * a punch with points, 0 is already punched, -1 is a punch without points, and anything else
     * (including -2) is treated as the invite case.
     */
    public int score = -2;
    /**
     * -2 means not loaded, which makes onResume skip its page-view event. Above 0 it is the number
     * of days left before the course starts and the lock countdown is shown. -1 shows the full
     * overlay and restores the saved list positions. Any other value shows the unlock bar.
     */
    public int startDate = -2;
    public String inviteQrCode;

    public String renewScore;
    public int renewFee;
    public String deadlineTime;
    public String renewUrl;
    /**
     * Built on first use by showRenewDialog and reused on later calls. renewLessonByScoreSuccess
     * clears it so the next show builds a new one.
     */
    public RenewMeCourseDialog renewDialog;
    /**
     * Set from outside through setForceRenew. getLessonSuccess clears it when it shows the renew
     * dialog, and while it is true the parent letter is not shown.
     */
    public boolean forceRenew;

    @Inject public LessonPresenter lessonPresenter;

    public Unbinder unbinder;

    /**
     * Card width is the screen width less 24dp, and the expanded height adds 130dp to that. For
     * example, 1080px at density 3 gives 1080 - 72 = 1008 and 1008 + 390 = 1398. Both are
     * recomputed on configuration change.
     */
    public int itemWidth;
    public int expandHeight;
    /**
     * Never assigned in this class; showLearnHintPopup uses it as the popup anchor, and onResume
     * skips the hint while it is null.
     */
    public View learnButton;
    public View shareButton;

    public String punchQrCode;
    public String bottomImgUrl;
    public String themeColor;
    /**
     * The adapter holds this same list, so getLessonSuccess replaces its contents in place rather
     * than assigning a new list.
     */
    public List<CourseMainInfo> categories = new ArrayList<>();
    public CommonAdapter<CourseMainInfo> categoryAdapter;
    public CommonAdapter<LessonInfo> lessonAdapter;
    /**
     * Snapshot of lessonAdapter taken whenever ShareActivity is started. punchClockSuccess uses it
     * to refresh the row in the adapter that was current when the share began.
     */
    public CommonAdapter<LessonInfo> previousLessonAdapter;

    public LinearLayoutManager layoutManager;
    public CustomPopWindow popWindow;

    /**
     * -1 means nothing is expanded. Both positions must be different from -1 before categories is
     * indexed with them.
     */
    public int expandedLessonPos = -1;
    public int expandedCategoryPos = -1;
    public String themeName;
    public String startTime;
    public String today;
    public ParentLetterDialog parentLetterDialog;
    public LessonInfoDao lessonDao;
    /**
     * Uses the same codes as shareCheckin: 1 punch with points, 2 already punched, 3 invite, 4
     * punch without points.
     */
    public int lessonType = -1;
    public LessonInfo currentLesson;
    /**
     * The yyyy-MM-dd strings are compared as plain text against dates stored in Preferences, so
     * every stored date must use this same format.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.scroll_view) ScrollView scrollView;
    @BindView(R.id.rv_course) RecyclerView rvCourse;
    @BindView(R.id.v_full) View vFull;
    @BindView(R.id.ll_will_dated) LinearLayout llWillDated;
    @BindView(R.id.tv_will_dated_text) TextView tvWillDatedText;
    @BindView(R.id.tv_lock) TextView tvLock;
    @BindView(R.id.tv_punch) TextView tvPunch;
    @BindView(R.id.tv_join_wx_group) TextView tvJoinWxGroup;

    @BindView(R.id.ll_unlock) LinearLayout llUnlock;
    @BindView(R.id.tv_score) TextView tvScore;
    public ObjectAnimator scoreAnimator;
    public int shareItemPos;
    public LessonShareInfo shareInfo;
    /**
     * When true, the arrival of share info immediately opens the share screen for currentLesson.
     */
    public boolean waitingShareInfo = false;
    public LessonInfo shareLesson;
    /**
     * Set by punchClockSuccess and read by handlePunchReward, which resets it through
     * setPunchSuccess(false) once the reward is shown.
     */
    public boolean punchSucceeded = false;
    public String shareDay;
    public String cover;
    public int cardTotal;
    public int lessonTotal;
    public int day = 0;
    public LessonInfo learnLesson;
    public LessonMainInfo.PunchInfo punchInfo;

    @Override
    public View getContentView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View contentView = inflater.inflate(R.layout.fragment_course, container, false);
        // Binding must come before any access to the bound views, such as scrollView below.
        // onDestroy releases it through unbinder.
        unbinder = ButterKnife.bind(this, contentView);
        // Injection fills lessonPresenter. attachView has to run before the first request so that
        // the callbacks reach this fragment.
        MainApplication.getInstance().getBaseComponent().inject(this);
        lessonPresenter.attachView(this);
        // Computed once per view creation. punchClock, the cover rotation and the learn date all
        // compare against this value.
        today = dateFormat.format(new Date());
        itemWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24f);
        expandHeight = itemWidth + ScreenUtils.dp2px(130f);
        // Requested early so share info is usually ready before a share starts. waitingShareInfo
        // covers the case where it is not.
        addRequest(lessonPresenter.getLessonShareInfo());
        scrollView.setVisibility(View.VISIBLE);
        DaoSession daoSession = MainApplication.getInstance().getDaoSession();
        // The session can be null. Every later DAO use is guarded by lessonDao != null, and the
        // lesson flags then live only in memory.
        if (daoSession != null) {
            lessonDao = daoSession.getLessonInfoDao();
        }
        categoryAdapter = new CourseCategoryAdapter.ForNewFragment(
                this,
                getActivity().getApplicationContext(),
                R.layout.listitem_course_main,
                categories
        );
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rvCourse.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer ScrollView does all the scrolling, which is why the
        // scroll helpers move scrollView and not rvCourse.
        rvCourse.setNestedScrollingEnabled(false);
        rvCourse.setAdapter(categoryAdapter);
        // A dim loading dialog is shown before the lesson list request is sent.
        mDialogHelper.showDimDialog(getActivity(), "正在加载课程列表");
        addRequest(lessonPresenter.getLessons());
        return contentView;
    }

    /*
        课程
     */

    @Override
    public void getLessonShareInfoSuccess(LessonShareInfo lessonShareInfo) {
        shareInfo = lessonShareInfo;
        // Only continues a share that was started before share info had arrived.
        if (waitingShareInfo) {
            shareLessonInfo(currentLesson);
        }
    }

    /**
     * Clears the waiting flag first, so a later share info delivery does not open the share screen
     * a second time. It also records the lesson's type and snapshots the current lesson adapter
     * before starting ShareActivity.
     */
    public final void shareLessonInfo(LessonInfo lessonInfo) {
        waitingShareInfo = false;
        lessonType = lessonInfo.lessonType;
        previousLessonAdapter = lessonAdapter;
        ShareActivity.start(
                getActivity(),
                lessonInfo.zhName,
                lessonInfo.musicCover,
                lessonInfo.day,
                lessonInfo.lessonName,
                lessonInfo.themeName,
                shareDay,
                cardTotal,
                lessonTotal,
                shareInfo,
                inviteQrCode,
                lessonInfo.icon
        );
    }

    @Override
    public void getLessonSuccess(LessonMainInfo result) {
        // A null result only shows a toast, and every field keeps its previous value.
        if (result == null) {
            ToastUtils.showErrorShortMessage("没有数据");
            return;
        }

        score = result.score;
        startDate = result.startDate;
        startTime = result.startTime;
        shareDay = result.shareDay;
        cardTotal = result.cardTotal;
        lessonTotal = result.lessonTotal;
        punchInfo = result.punchTheClock;
        inviteQrCode = result.inviteQrCode;

        // Picks the punch background cover. With several covers, each weekday (numbered 1 to 7 by
        // DateUtils) keeps its own stored index. The first load on a new day advances that index
        // by one modulo the cover count; later loads on the same day reuse it. For example, with 3
        // covers and a stored index of 2, the next new day gives (2 + 1) % 3 = 0.
        if (punchInfo != null && punchInfo.cover.size() > 0) {
            final int size = punchInfo.cover.size();
            if (size == 1) {
                // A single cover is used directly, and the rotation preferences are not touched.
                cover = punchInfo.cover.get(0);
            } else {
                int index;
                // Saving today's date first means only the first load of the day advances the
                // index.
                if (!today.equals(Preferences.getLastPunchBgDate())) {
                    Preferences.saveLastPunchBgDate( today);
                    switch (DateUtils.getWeekday()) {
                        case 1:
                            index = (Preferences.getWeek01Index() + 1) % size;
                            Preferences.saveWeekO1Index(index);
                            break;
                        case 2:
                            index = (Preferences.getWeek02Index() + 1) % size;
                            Preferences.saveWeekO2Index(index);
                            break;
                        case 3:
                            index = (Preferences.getWeek03Index() + 1) % size;
                            Preferences.saveWeekO3Index(index);
                            break;
                        case 4:
                            index = (Preferences.getWeek04Index() + 1) % size;
                            Preferences.saveWeekO4Index(index);
                            break;
                        case 5:
                            index = (Preferences.getWeek05Index() + 1) % size;
                            Preferences.saveWeekO5Index(index);
                            break;
                        case 6:
                            index = (Preferences.getWeek06Index() + 1) % size;
                            Preferences.saveWeekO6Index(index);
                            break;
                        case 7:
                            index = (Preferences.getWeek07Index() + 1) % size;
                            Preferences.saveWeekO7Index(index);
                            break;
                        default:
                            index = 0;
                            break;
                    }
                } else {
                    switch (DateUtils.getWeekday()) {
                        case 1:
                            index = Preferences.getWeek01Index();
                            break;
                        case 2:
                            index = Preferences.getWeek02Index();
                            break;
                        case 3:
                            index = Preferences.getWeek03Index();
                            break;
                        case 4:
                            index = Preferences.getWeek04Index();
                            break;
                        case 5:
                            index = Preferences.getWeek05Index();
                            break;
                        case 6:
                            index = Preferences.getWeek06Index();
                            break;
                        case 7:
                            index = Preferences.getWeek07Index();
                            break;
                        default:
                            index = 0;
                            break;
                    }
                }
                // A stored -1 is treated as the first cover.
                if (index == -1) {
                    index = 0;
                }
                // The second modulo keeps an index stored under a longer cover list in range. For
                // example, a stored 4 with 3 covers picks cover 1.
                cover = punchInfo.cover.get(index % size);
            }
            if(!TextUtils.isEmpty(cover)) {
                int screenWidth = ScreenUtils.getScreenWidth();
                // The height is 1.5 times the width, so a 1080px screen asks for 1080 × 1620.
                int height = screenWidth * 3 / 2;
                // Appends width, height and interlace query parameters to the cover URL, then
                // prefetches that exact variant into Fresco's bitmap cache at the same size.
                StringBuilder builder = new StringBuilder();
                builder.append(cover);
                builder.append("?imageView2/0/w/");
                builder.append(screenWidth);
                builder.append("/h/");
                builder.append(height);
                builder.append("/interlace/1");

                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(builder.toString()))
                        .setResizeOptions(new ResizeOptions(screenWidth, height))
                        .build();
                Fresco.getImagePipeline().prefetchToBitmapCache(imageRequest, null);
            }
        }

        punchQrCode = result.punchTheClockQrCode;
        punchQrCodeHenp = result.punchTheClockQrCodeHENP;
        punchQrCodeNehp = result.punchTheClockQrCodeNEHP;
        punchQrCodeHehp = result.punchTheClockQrCodeHEHP;

        // The invite QR code is prefetched as a 90dp square.
        int sideLen = ScreenUtils.dp2px(90);
        FrescoUtils.prefetchBitmap(inviteQrCode, false, sideLen, sideLen);

        GlideImageLoader.loadBitmapForUrlDiskSource(punchQrCode, null);
        GlideImageLoader.loadBitmapForUrlDiskSource(punchQrCodeHenp, null);
        GlideImageLoader.loadBitmapForUrlDiskSource(punchQrCodeNehp, null);
        GlideImageLoader.loadBitmapForUrlDiskSource(punchQrCodeHehp, null);

        // The full overlay is hidden by default and is only shown again in the startDate == -1
        // branch.
        vFull.setVisibility(View.GONE);
        // Header states: a countdown to the start date with the join-group bar; a full overlay for
        // -1; otherwise the unlock bar, and possibly the parent letter.
        if (startDate > 0) {
            tvJoinWxGroup.setVisibility(View.VISIBLE);
            tvLock.setVisibility(View.VISIBLE);
            llUnlock.setVisibility(View.GONE);
            tvLock.setText(String.format(
                    "距正式开课还剩 %s 天",
                    startDate)
            );
        } else if (startDate == -1) {
            vFull.setVisibility(View.VISIBLE);
            tvLock.setVisibility(View.GONE);
            llUnlock.setVisibility(View.GONE);
            tvJoinWxGroup.setVisibility(View.GONE);
        } else {
            tvLock.setVisibility(View.GONE);
            llUnlock.setVisibility(View.VISIBLE);
            tvJoinWxGroup.setVisibility(View.GONE);
            // 家长信
            if (result.list != null && Preferences.needShowParentLetter() && !forceRenew) {
                // The preference is cleared before the lessons are counted, so the letter gets one
                // chance only, even when the count falls outside the range and nothing is shown.
                Preferences.saveNeedShowParentLetter(false);
                int totalLesson = 0;
                for (CourseMainInfo mainInfo : result.list) {
                    totalLesson += mainInfo.lessons.size();
                }
                // Shown only when the total number of lessons across all categories is between 2
                // and 11. Dismissing it runs scrollToLessonAfterDismiss.
                if (totalLesson > 1 && totalLesson < 12) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "PopMail");
                    parentLetterDialog = new ParentLetterDialog(getActivity());
                    parentLetterDialog.setOnDismissListener(dialog -> scrollToLessonAfterDismiss(result, dialog));
                    parentLetterDialog.show();
                }
            }
        }
        // Sent on every successful load; onResume sends the same event once data has loaded.
        BuryDataManager.getInstance().eventUb(
                getPageName(),
                "Course_PageView",
                "StartDate",
                startTime
        );

        if (result.list != null) {
            categories.clear();
            categories.addAll(result.list);

            final int catSize = categories.size();
            if (catSize > 0) {
                // The saved category position is used only when startDate is -1 and the saved
                // value is in range; otherwise the last category is opened. For example, with 4
                // categories and a saved 5, position 3 is opened.
                if (startDate == -1 && Preferences.getLastCourseCategoryPos() != -1 &&
                        Preferences.getLastCourseCategoryPos() < catSize) {
                    expandedCategoryPos = Preferences.getLastCourseCategoryPos();
                } else {
                    expandedCategoryPos = catSize - 1;
                }
                // The chosen category's lesson count decides the lesson position by the same rule.
                // An empty category leaves expandedLessonPos unchanged.
                final int lesSize = categories.get(expandedCategoryPos).lessons.size();
                if (lesSize > 0) {
                    if (startDate == -1 && Preferences.getLastCoursePos() != -1 &&
                            Preferences.getLastCoursePos() < lesSize) {
                        expandedLessonPos = Preferences.getLastCoursePos();
                    } else {
                        expandedLessonPos = lesSize - 1;
                    }
                    // The chosen lesson is marked both expanded and clicked before the adapter is
                    // notified.
                    categories.get(expandedCategoryPos).lessons.get(expandedLessonPos).isExpand = true;
                    categories.get(expandedCategoryPos).lessons.get(expandedLessonPos).isClickCard = true;
                }
            }

            // Inserts each lesson whose lessonId is not yet in the local table. Rows that already
            // exist are left alone, so their stored isClickCard, isShared and isStudy flags
            // survive reloads. unique() expects at most one row per lessonId.
            for (CourseMainInfo mainInfo : categories) {
                for (LessonInfo lessonInfo : mainInfo.lessons) {
                    if (lessonDao != null) {
                        LessonInfo lesson = lessonDao
                                .queryBuilder()
                                .where(LessonInfoDao.Properties.LessonId.eq(lessonInfo.lessonId))
                                .build()
                                .unique();
                        if (lesson == null) {
                            lessonDao.insertInTx(lessonInfo);
                        }
                    }
                }
            }

            categoryAdapter.notifyDataSetChanged();
            if (expandedCategoryPos != -1 && expandedLessonPos != -1) {
                // Posted so the scroll runs after the list has laid out the rebuilt rows;
                // otherwise findViewByPosition would find nothing.
                rvCourse.post(() -> scrollToExpandedLesson());
            }
        }
        // The expiry reminder bar is hidden first and only the willDated branch shows it again.
        llWillDated.setVisibility(View.GONE);
        renewScore = result.meRenewScore;
        renewFee = result.meRenewFee;
        deadlineTime = result.deadlineTime;
        renewUrl = result.renewUrl;
        // For "dated" the DATED dialog is always shown and any forced renewal is consumed. For
        // "willDated" the reminder bar and an optional forced dialog are handled. Any other state
        // shows the NORMAL dialog only when forced and paid views are not hidden.
        if ("dated".equals(result.state)) {
            if (forceRenew) {
                forceRenew = false;
            }
            showRenewDialog(MeCourseStatus.DATED);
        } else if ("willDated".equals(result.state)) {
            // The bar stays hidden for the rest of the day on which closeWillDated stored its
            // date, or whenever paid views must be hidden.
            if (Preferences.getCloseWillDatedDay().equals(dateFormat.format(new Date())) ||
                    KtxKt.needHidePaidView()) {
                llWillDated.setVisibility(View.GONE);
            } else {
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowReminder");
                llWillDated.setVisibility(View.VISIBLE);
                tvWillDatedText.setText(String.format("您的课程将于 %s 过期。", result.deadlineTime));

                if (forceRenew) {
                    forceRenew = false;
                    showRenewDialog(MeCourseStatus.WILL_DATED);
                } else {
                    // Without a forced renewal, a dialog left open from an earlier load is
                    // dismissed.
                    if (renewDialog != null) {
                        renewDialog.dismiss();
                    }
                }
            }
        } else {
            if (!KtxKt.needHidePaidView()) {
                if (forceRenew) {
                    forceRenew = false;
                    showRenewDialog(MeCourseStatus.NORMAL);
                } else {
                    if (renewDialog != null) {
                        renewDialog.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Points the history hint at the lesson before the expanded one. When the expanded lesson is
     * first in its category, it moves to the last lesson of the previous category: expanded
     * category 2, lesson 0, with 5 lessons in category 1 gives category 1, lesson 4; expanded
     * category 2, lesson 3 gives lesson 2.
     */
    private void scrollToLessonAfterDismiss(LessonMainInfo result, DialogInterface dialog) {
        // Cleared first, so the dismissed dialog is no longer referenced.
        parentLetterDialog = null;
        if (expandedCategoryPos != -1 && expandedLessonPos != -1) {
            int catPos = expandedCategoryPos;
            int lesPos = expandedLessonPos;
            if (lesPos <= 0) {
                lesPos = result.list.get(expandedCategoryPos - 1).lessons.size();
                catPos = catPos - 1;
            }
            int catPos1 = catPos;
            int lesPos1 = lesPos - 1;
            // findViewByPosition returns null for rows that are not laid out. The resulting
            // exception is caught and no hint is shown.
            try {
                RecyclerView rvInfo = layoutManager.findViewByPosition(catPos)
                        .findViewById(R.id.rv_course_info);

                View view = rvInfo.getLayoutManager().findViewByPosition(lesPos1);
                LessonInfo lessonInfo = result.list.get(catPos1).lessons.get(lesPos1);

                if (view == null) {
                    return;
                }

                int[] location = new int[2];
                view.getLocationInWindow(location);
                // The header is the status bar plus 56dp. If the lesson's top sits above it, the
                // scroll view moves by the negative difference: top 100 with a header of 200
                // scrolls by -100.
                int headHeight = ScreenUtils.getStatusBarHeight()
                        + ScreenUtils.dp2px(56f);
                int top = location[1];
                if (top < headHeight) {
                    scrollView.scrollBy(0, top - headHeight);
                }
                // The popup is shown 300 ms after the scroll is issued, at the lesson view's
                // window position.
                scrollView.postDelayed(() -> showHistoryHintAt(
                        view, lessonInfo, catPos1, lesPos1
                ), 300);
            } catch (Exception e) {
            }
        }

    }

    private void showHistoryHintAt(View view, LessonInfo lessonInfo, int catPos, int lesPos) {
        showHistoryHintPopup(view, lessonInfo, catPos, lesPos);
    }

    /**
     * Inflates a rounded card (14dp corners, in the lesson's background colour) with the lesson
     * name and optional icon, then shows it full width with a dimmed background. Its top is 8dp
     * below the anchor view's top in the window. Tapping the card expands that lesson; dismissing
     * the popup runs the one-time compilation guide.
     */
    public final void showHistoryHintPopup(View view, LessonInfo lessonInfo, int catPos, int lesPos) {
        View contentView = getLayoutInflater()
                .inflate(R.layout.popup_history_course_hint, null);
        ((TextView) contentView.findViewById(R.id.tv_name))
                .setText(lessonInfo.lessonName);
        LinearLayout llContent = contentView.findViewById(R.id.ll_content);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ScreenUtils.dp2px(14));
        gradientDrawable.setColor(Util.parseColor(lessonInfo.backgroundColor));
        llContent.setBackground(gradientDrawable);
        SimpleDraweeView sdvImage = contentView.findViewById(R.id.sdv_image);
        if (!TextUtils.isEmpty(lessonInfo.icon)) {
            sdvImage.setImageURI(lessonInfo.icon);
        }
        llContent.setOnClickListener(v -> expandLesson(lessonInfo, lesPos, catPos, v));
        int[] location = new int[2];
        view.getLocationInWindow(location);

        // Kept in popWindow so expandLesson and showLearnHintPopup can dismiss it.
        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(this::showComplicationGuideOnce)
                .create()
                .showAtLocation(view, Gravity.TOP, 0,
                        location[1] + ScreenUtils.dp2px(8));
    }

    /**
     * The flag is cleared before the guide is shown, so it appears once. The cast requires the
     * host to be CourseActivity.
     */
    private void showComplicationGuideOnce() {
        if (Preferences.needShowCompilationHint()) {
            Preferences.saveNeedShowCompilationHint(false);
            ((CourseActivity) getActivity()).setComplicationGuide();
        }
    }

    /**
     * Dismisses the hint popup, stores isClickCard for the lesson in the local table, collapses
     * the previously expanded lesson and expands the new one. It then refreshes the list and
     * scrolls to the lesson once the list is laid out. Only the lesson at the two stored positions
     * carries isExpand through this path.
     */
    private void expandLesson(LessonInfo lessonInfo, int lesPos, int catPos, View v) {
        if (popWindow != null) {
            popWindow.dissmiss();
        }
        if (lessonDao != null) {
            LessonInfo lesson;
            lesson = lessonDao
                    .queryBuilder()
                    .where(LessonInfoDao.Properties.LessonId.eq(lessonInfo.lessonId))
                    .build()
                    .unique();
            if (lesson != null) {
                lesson.isClickCard = true;
                lessonDao.updateInTx(lesson);
            }
        }

        if (expandedLessonPos != -1 && expandedCategoryPos != -1) {
            categories.get(expandedCategoryPos).lessons.get(expandedLessonPos).isExpand = false;
        }
        expandedLessonPos = lesPos;
        expandedCategoryPos = catPos;
        categories.get(expandedCategoryPos).lessons.get(expandedLessonPos).isExpand = true;
        categoryAdapter.notifyDataSetChanged();
        rvCourse.post(() -> scrollToExpandedLesson());
    }

    /**
     * Finds the lesson view through the category row's inner list, then scrolls so its top lands
     * 84dp below the status bar. For example, a top of 1500 with a 72px status bar and 84dp =
     * 252px scrolls by 1500 - 252 - 72 = 1176. A row that is not laid out throws and is logged.
     */
    public final void scrollToExpandedLesson() {
        try {
            View parent = layoutManager.findViewByPosition(expandedCategoryPos);
            RecyclerView rvInfo = parent.findViewById(R.id.rv_course_info);
            View view = rvInfo.getLayoutManager().findViewByPosition(expandedLessonPos);
            if (view == null) {
                return;
            }
            int height = ScreenUtils.dp2px(84);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int screenHeight = ScreenUtils.getStatusBarHeight();
            int scrollHeight = location[1] - height - screenHeight;
            scrollView.smoothScrollBy(0, scrollHeight);

            if (startDate > 0) {
                Preferences.needShowMePunchGuide();
            }

        } catch (Exception e) {
            Log.d("CourseNewFragment", e.getMessage());
        }
    }

    @Override
    public void getLessonDetailSuccess(LessonDetailInfo result) {

    }

    /**
     * The red-dot count is passed to the host activity; the cast requires CourseActivity.
     */
    @Override
    public void getRedDotCartoonSuccess(int dotNumber) {
        ((CourseActivity) getActivity()).setmRetDotCartoon(dotNumber);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Sizes are only recomputed once the adapter exists, and the notify redraws the cards at
        // the new width.
        if (categoryAdapter != null) {
            itemWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24f);
            expandHeight = itemWidth + ScreenUtils.dp2px(130f);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings before the base class teardown.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until the first lesson result has set startDate.
        if (startDate != -2) {
            BuryDataManager.getInstance().eventUb(
                    getPageName(),
                    "Course_PageView",
                    "StartDate",
                    startTime
            );
        }

        // In this mode punchClockSuccess opens the share screen instead of showing the reward, so
        // the reward is handled here when the fragment resumes.
        if (Preferences.getNeedChildMusicRenew()) {
            handlePunchReward();
        }

        if (startDate > 0) {
            // The learn hint is only offered before the course starts, and only when the anchor
            // button exists.
            if (Preferences.needShowLearnHint()) {
                if (learnButton != null) {
                    showLearnHintPopup();
                }
            } else {
                Preferences.needShowMePunchGuide();
            }
        }

        // The fee renewal happens away from this screen, so the lessons are reloaded once on the
        // next resume and the flag is cleared.
        if (renewingByFee) {
            renewingByFee = false;
            addRequest(lessonPresenter.getLessons());
        }

        // The red-dot count is refreshed on every resume.
        addRequest(lessonPresenter.getRedDotCartoon());
    }

    @OnClick(R.id.tv_punch)
    public void punch() {
        // A fast repeat tap is ignored, so one tap sends at most one punch request.
        if (UIUtils.isFastClick()) {
            return;
        }
        punchClock();
    }

    public void refreshCourse() {
        // Pending requests are dropped through the base class before the lesson list is requested
        // again.
        cancelRequest();
        addRequest(lessonPresenter.getLessons());
    }

    // 供适配器提交请求，addRequest 在基类中受保护
    void addAdapterRequest(Subscription subscription) {
        addRequest(subscription);
    }

    /**
     * Hides the given view and stops any running score animation, releasing it.
     */
    public final void hideView(View v) {
        v.setVisibility(View.GONE);
        if (scoreAnimator != null) {
            scoreAnimator.cancel();
            scoreAnimator = null;
        }
    }

    public final void shareCheckin() {
        // 1: 打卡有积分, 2: 已打卡, 3: 邀请, 4: 打卡无积分
        if (score > 0) {
            lessonType = 1;
        } else if (score == 0) {
            lessonType = 2;
        } else if (score == -1) {
            lessonType = 4;
        } else {
            lessonType = 3;
        }

        // Taken before starting the share, for the same reason as in shareLessonInfo.
        previousLessonAdapter = lessonAdapter;
        // The first trailing flag is true for a punch with or without points, the second for an
        // already-punched day.
        ShareActivity.start(
                getActivity(),
                currentLesson.zhName,
                currentLesson.musicCover,
                currentLesson.day,
                currentLesson.lessonName,
                currentLesson.themeName,
                shareDay,
                cardTotal,
                lessonTotal,
                shareInfo,
                inviteQrCode,
                currentLesson.icon,
                score > 0 || score == -1,
                score == 0,
                punchQrCode
        );
        // Tracking status: types 1 and 4 give "0", 2 gives "1", 3 gives "-1". For example, a score
        // of 5 gives type 1 and status "0".
        String status = "";
        switch (lessonType) {
            case 1:
            case 4:
                status = "0";
                break;
            case 2:
                status = "1";
                break;
            case 3:
                status = "-1";
                break;
            default:
                break;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCheckin", "Status", status);
    }

    @Override
    public void punchClockSuccess(PunchClockInfo punchClockInfo) {
        punchSucceeded = true;
        if (Preferences.getNeedChildMusicRenew()) {
            // Captured before shareCheckin, which overwrites previousLessonAdapter with the
            // current lessonAdapter.
            CommonAdapter<LessonInfo> sharedAdapter = previousLessonAdapter;
            shareCheckin();
            ((CourseActivity) getActivity()).setPunchInfoNew(punchClockInfo);
            // Marks the shared lesson in memory, refreshes its row, and stores isShared in the
            // local table.
            if (shareLesson != null) {
                shareLesson.isShared = true;
                sharedAdapter.notifyItemChanged(shareItemPos);
                if (lessonDao != null) {
                    LessonInfo lessonInfo;
                    lessonInfo = lessonDao
                            .queryBuilder()
                            .where(LessonInfoDao.Properties.LessonId.eq(shareLesson.lessonId))
                            .build()
                            .unique();
                    if (lessonInfo != null) {
                        lessonInfo.isShared = true;
                        lessonDao.updateInTx(lessonInfo);
                    }
                }
            }
        } else {
            handlePunchReward();
        }

        // Runs in both modes, so reaching the punch limit is recorded whichever path was taken.
        updatePunchClockFullFlag(punchClockInfo);
    }

    /**
     * After a punch that carries a score other than 0, it either plays the host's animation or
     * shows a toast (a score of 10 gives a toast with +10). The toast path then resets the score
     * and success flag and refreshes the row. Otherwise it shows the punch-limit dialog once when
     * the flag is pending.
     */
    public final void handlePunchReward() {
        if (punchSucceeded && score != 0) {
            if (Preferences.getNeedChildMusicRenew()) {
                ((CourseActivity) getActivity()).punchInOKAnim();
            } else {
                ToastUtils.showCustomShortMessage(score > 0 ? "打卡成功，+" + score + "积分" : "打卡成功");
                setScore(0);
                setPunchSuccess(false);
                lessonAdapter.notifyItemChanged(shareItemPos);
            }
        } else {
            if (Preferences.getPunchClockFullFlag() == 1) {
                // Flag states: 0 means not reached, 1 means reached and not yet shown, -1 means
                // already shown. Setting -1 before showing keeps the dialog to a single display.
                Preferences.setPunchClockFullFlag(-1);
                ((CourseActivity) getActivity()).showPunchInClockFiftyTimes();
            }
        }
    }

    public void setPunchSuccess(boolean punchSuccess) {
        this.punchSucceeded = punchSuccess;
    }

    @Override
    public void renewLessonByScoreSuccess() {
        if (renewDialog != null) {
            renewDialog.dismiss();
            renewDialog = null;
        }
        llWillDated.setVisibility(View.GONE);
        if (lessonPresenter != null) {
            addRequest(lessonPresenter.getLessons());
        }
    }

    public final void updatePunchClockFullFlag(PunchClockInfo punchClockInfo) {
        // Moves only from 0 to 1, so a flag that was already shown (-1) is never re-armed.
        if (punchClockInfo != null && punchClockInfo.punchTheClockFull &&
                Preferences.getPunchClockFullFlag() == 0) {
            Preferences.setPunchClockFullFlag(1);
        }
    }

    @Override
    public void punchClockFail(int code, String msg) {
        // The codes 103, 102 and 104 each get their own toast. Any other failure opens the share
        // screen in the child-music mode, or shows a generic failure toast otherwise.
        if (code == 103) {
            ToastUtils.showErrorShortMessage("网络错误");
        } else if (code == 102) {
            ToastUtils.showErrorShortMessage("服务器开小差了~");
        } else if (code == 104) {
            ToastUtils.showErrorShortMessage("app开小差了~");
        } else {
            if (Preferences.getNeedChildMusicRenew()) {
                shareCheckin();
            } else {
                ToastUtils.showErrorShortMessage("打卡失败");
            }
        }
    }

    // 点击支付
    @OnClick(R.id.ll_unlock)
    public void showWillDatedDialog() {
        // Although bound to the unlock bar, it opens the renew dialog in the WILL_DATED state.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickReminder");
        showRenewDialog(MeCourseStatus.WILL_DATED);
    }

    // 点击加群
    @OnClick(R.id.tv_join_wx_group)
    public void joinWxGroup(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickJoinGroupBar");
        SchemeJumpUtil.joinWxGroup(getActivity());
    }

    // 关闭支付
    @OnClick(R.id.iv_close_will_dated)
    public void closeWillDated() {
        BuryDataManager.getInstance().eventUb(getPageName(), "CloseReminder");
        llWillDated.setVisibility(View.GONE);
        // Stores today's date; getLessonSuccess compares against it to keep the reminder hidden
        // for the rest of that day.
        Preferences.saveCloseWillDatedDay(dateFormat.format(new Date()));
    }

    public void setmCustomPopWindow(CustomPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    public CustomPopWindow getmCustomPopWindow() {
        return popWindow;
    }

    /**
     * Overrides the type that shareCheckin and shareLessonInfo otherwise set.
     */
    public void setCurrentType(int lessonType) {
        this.lessonType = lessonType;
    }

    public int getCurrentType() {
        return lessonType;
    }

    @Override
    public String getPageName() {
        // This page name is attached to every tracking event sent from this class.
        return "MusicCourse";
    }

    public void setForceRenew(boolean forceRenew) {
        this.forceRenew = forceRenew;
    }

    /**
     * Set when the fee option is chosen in the renew dialog; onResume clears it and reloads the
     * lessons.
     */
    public boolean renewingByFee;

    /**
     * The dialog is created with the renew score, fee and URL held at its first creation. Each
     * show passes the current status and deadline, together with the two payment callbacks.
     */
    public final void showRenewDialog(MeCourseStatus status) {
        if (renewDialog == null) {
            renewDialog = new RenewMeCourseDialog(
                    getActivity(),
                    renewScore,
                    renewFee,
                    renewUrl
            );
        }
        renewDialog.show(status, deadlineTime, new RenewMeCourseDialog.RenewMeCourseByScore() {
            @Override
            public void onFeeClick() {
                CourseNewFragment.this.renewingByFee = true;
            }
            @Override
            public void onScoreClick() {
                renewByScore();
            }
        });
    }

    /**
     * Shows a dim dialog and asks the presenter to renew with points. On success,
     * renewLessonByScoreSuccess dismisses the dialog, hides the reminder and reloads the lessons.
     */
    public final void renewByScore() {
        if (lessonPresenter != null) {
            DialogHelper.getInstance().showDimDialog(getActivity(), "正在续费课程");
            lessonPresenter.renewLessonByScore();
        }
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStartDate() {
        return startDate;
    }

    /**
     * Replaces any open popup with the learn hint, shown as a drop-down from learnButton offset by
     * -120dp and -116.4dp. Outside touches do not close it, so only the learn button inside it
     * does.
     */
    public final void showLearnHintPopup() {
        View contentView = getLayoutInflater()
                .inflate(R.layout.popup_learn_hint, null);
        TextView tvLearn = contentView.findViewById(R.id.tv_learn);
        tvLearn.setOnClickListener(v -> onLearnClick(v));
        int[] location = new int[2];
        learnButton.getLocationInWindow(location);
        if (popWindow != null) {
            popWindow.dissmiss();
        }
        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .enableOutsideTouchableDissmiss(false)
                .create()
                .showAsDropDown(
                        learnButton,
                        -ScreenUtils.dp2px(120f),
                        -ScreenUtils.dp2px(116.4f)
                );
    }

    /**
     * Updates the hint preferences before the null check, so the hint is retired even when no
     * lesson is set. The learn path then stores isStudy, records today as the last learn date and
     * opens LearnActivity with the current theme values.
     */
    private void onLearnClick(View v) {
        popWindow.dissmiss();
        Preferences.saveNeedHideLearnHint(true);
        Preferences.saveNeedShowLearnHint(false);
        Preferences.saveNeedShowTaskHint(false);
        Preferences.saveNeedShowMePunchGuide(true);

        if (learnLesson == null) return;

        if (lessonDao != null) {
            LessonInfo lesson = lessonDao
                    .queryBuilder()
                    .where(LessonInfoDao.Properties.LessonId.eq(learnLesson.lessonId))
                    .build()
                    .unique();
            if (lesson != null) {
                lesson.isStudy = true;
                lessonDao.updateInTx(lesson);
            }
        }
        // punchClock requires this date to equal today before it allows a punch.
        Preferences.saveLastLearnDate(today);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "LessonName", learnLesson.lessonName);
        LearnActivity.start(
                getActivity(),
                learnLesson,
                themeName,
                bottomImgUrl,
                themeColor
        );
        // The in-memory flag is set as well so the list reflects it without a reload.
        learnLesson.isStudy = true;
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Preconditions: the user has learned today, and a lesson result with punch info has arrived.
     * Either failure only shows a toast; otherwise it shows a loader and sends the punch request.
     */
    public final void punchClock() {
        if (!today.equals(Preferences.getLastLearnDate())) {
            ToastUtils.showErrorShortMessage("学习后才可打卡");
            return;
        }
        if (punchInfo == null) {
            ToastUtils.showErrorShortMessage("数据不存在");
            return;
        }
        showLoading();
        addRequest(lessonPresenter.punchClock());
    }

    /**
     * Logs an invite click tagged with the lesson name.
     */
    public final void trackInviteClick(String lessonName) {
        BuryDataManager.getInstance().eventUb(
                getPageName(),
                "ClickInvite",
                "LessonName", lessonName
        );
    }

    /**
     * Keys and values are parallel lists paired by index, so each add to one must be matched by an
     * add to the other.
     */
    public final void trackCheckinClick(String lessonName, String status) {
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();

        keys.add("LessonName");
        values.add(lessonName);

        keys.add("ButtonStatus");
        values.add(status);

        BuryDataManager.getInstance().eventUb(
                getPageName(), "ClickCheckin", keys, values
        );
    }
}
