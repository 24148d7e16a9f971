/*
 * Shows the music course page. It loads lesson data through LessonPresenter, fills a category list
 * whose rows nest per-category lesson lists, and drives the punch button, the renewal banner and
 * dialogs, the share flow and the first-time hint popups. getContentView binds the views, injects
 * and attaches the presenter, then starts the share-info and lesson requests. getLessonSuccess
 * copies the result into fields, picks one lesson to expand and rebinds. The lesson adapters and
 * the animator listener read and change the selection, sizes, current lesson and share state
 * through the static pass-through methods, and onResume replays punch results, hints and pending
 * reloads.
 */
package com.cylebex.enlighten.fragment.courses.lesson;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import android.view.animation.AccelerateDecelerateInterpolator;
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
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.lesson.CourseActivity;
import com.cylebex.enlighten.activity.courses.lesson.LearnActivity;
import com.cylebex.enlighten.activity.courses.lesson.PunchActivity;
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
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.CustomPopWindow;
import com.cylebex.enlighten.view.ParentLetterDialog;
import com.cylebex.enlighten.view.RenewMeCourseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class CourseFragment extends BaseFragment implements LessonContract.View {

    @Inject
    public LessonPresenter  presenter;
    @BindView(R.id.tv_punch)
    TextView         tvPunch;
    @BindView(R.id.tv_score)
    TextView         tvScore;
    @BindView(R.id.tv_lock)
    TextView         tvLock;
    @BindView(R.id.scroll_view)
    ScrollView       scrollView;
    @BindView(R.id.rv_course)
    RecyclerView     rvCourse;
    @BindView(R.id.ll_unlock)
    LinearLayout     llUnlock;
    @BindView(R.id.v_full)
    View             vFull;
    @BindView(R.id.tv_join_wx_group)
    TextView         tvJoinWxGroup;
    @BindView(R.id.ll_will_dated)
    LinearLayout     llWillDated;
    @BindView(R.id.tv_will_dated_text)
    TextView tvWillDatedText;

    public Unbinder unbinder;
    public CustomPopWindow popWindow;
    /**
     * The list given to this adapter is the categories field itself, so getLessonSuccess refreshes
     * the rows by clearing and refilling that list rather than replacing it.
     */
    public CommonAdapter<CourseMainInfo>
                                                    categoryAdapter;
    /**
     * Holds the lesson adapter of whichever category row CourseCategoryAdapter bound last, since
     * each row bind overwrites it.
     */
    public CommonAdapter<LessonInfo>                lessonAdapter;
    public List<CourseMainInfo>                     categories       = new ArrayList<>();
    /**
     * Category and lesson indexes of the expanded card, -1 when none; getLessonSuccess,
     * expandLesson, card taps and the binding of an expanded card all rewrite them.
     */
    public int                                      selectedCategory = -1;
    public int                                      selectedLesson   = -1;
    /**
     * Local store for per-lesson studied and clicked flags; it stays null when the application has
     * no DaoSession, and every use checks for that.
     */
    public LessonInfoDao                            lessonDao;
    /**
     * Pixel height of an expanded card: the card width plus 130 dp, set in getContentView and
     * again in onConfigurationChanged.
     */
    public int                                      expandHeight;
    public LinearLayoutManager                      layoutManager;
    public int                                      cardWidth;
    public String                                   shareDay;
    public int                                      cardTotal;
    public String                                   inviteQrCode;
    public int                                      lessonTotal;
    /**
     * Lesson that getLessonShareInfoSuccess shares when pendingShare is set.
     */
    public LessonInfo                               shareTarget;
    public LessonMainInfo.PunchInfo                 punchInfo;
    public boolean                                  pendingShare     = false;
    public String                                   punchQrCode;
    public String                                   punchQrCodeHenp;
    public String                                   punchQrCodeNehp;
    public String                                   punchQrCodeHehp;
    /**
     * Stays -2 until lesson data arrives; after that it holds the server's score, where 0 draws
     * the punch button as a check mark and a positive value adds a "+N" points label.
     */
    public int                                      score            = -2;
    /**
     * Set by openPunchPage from the score and by shareLesson from the lesson being shared.
     */
    public int                                      lessonType       = -1;
    public ParentLetterDialog parentLetterDialog;
    public String                               today;
    /**
     * Stays -2 until lesson data arrives; after that a value above 0 is the number of days to the
     * start, -1 restores saved positions and shows vFull, and any other value shows the unlocked
     * layout.
     */
    public int                                  startDate        = -2;
    public String                               startTime;
    /**
     * Set during binding to the last lesson of the last category; the learn hint and the punch
     * request act on it.
     */
    public LessonInfo                           currentLesson;
    public SimpleDateFormat                     dateFormat       = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set by the renew dialog's fee option; onResume clears it and reloads the lessons once.
     */
    public boolean                              needRefresh      = false;
    public String themeName;
    public String bottomImgUrl;
    public String themeColor;
    /**
     * Learn button of the current lesson's card, set during binding; showLearnHint places its
     * popup below it.
     */
    public View anchorView;
    public LessonShareInfo shareInfo;

    public String bgCover;
    public boolean punchSuccess   = false;
    /**
     * When true, the next lesson load opens the renew dialog for the course state and skips the
     * parent letter; getLessonSuccess sets it back to false once it is used.
     */
    public boolean forceNew;

    /**
     * Created lazily by showRenewDialog and reused afterwards; renewLessonByScoreSuccess drops it
     * so that the next dialog is built with fresh values.
     */
    public RenewMeCourseDialog renewDialog;
    public String renewScore;
    public int renewFee;
    public String deadlineTime;
    public String renewUrl;

    /**
     * Order matters: views are bound before the presenter is attached and the requests start, and
     * categoryAdapter exists before getLessons runs, because getLessonSuccess notifies it.
     */
    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course, container, false);
        this.unbinder = ButterKnife.bind(this, view);

        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        // today is a yyyy-MM-dd string fixed when the view is created; the cover, learn-date and
        // punch checks compare against it, so it does not change while this view lives.
        today = dateFormat.format(new Date());
        DaoSession daoSession = MainApplication.getInstance().getDaoSession();
        if (daoSession != null) {
            lessonDao = daoSession.getLessonInfoDao();
        }
        // Example: on a 1080 px wide screen where 24 dp is 72 px and 130 dp is 390 px, cardWidth
        // is 1008 and expandHeight is 1398.
        cardWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24);
        expandHeight = cardWidth + ScreenUtils.dp2px(130);

        // Share info is requested up front so that an invite tap can usually share at once instead
        // of waiting for it.
        addRequest(presenter.getLessonShareInfo());
        categoryAdapter = new CourseCategoryAdapter(this, getActivity().getApplicationContext(), R.layout.listitem_course_main, categories);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rvCourse.setLayoutManager(layoutManager);
        rvCourse.setNestedScrollingEnabled(false);
        rvCourse.setAdapter(categoryAdapter);
        mDialogHelper.showDimDialog(getActivity(), "正在加载课程列表");
        addRequest(presenter.getLessons());

        return view;
    }

    public int getCurrentType() {
        return lessonType;
    }

    public CustomPopWindow getCustomPopWindow() {
        return popWindow;
    }

    public boolean getPunchSuccess() {
        return punchSuccess;
    }

    public int getScore() {
        return score;
    }

    public int getStartDate() {
        return this.startDate;
    }

    @OnClick(R.id.tv_punch)
    public void punch(){
        requestPunchClock();
    }

    public void setCurrentType(int type) {
        lessonType = type;
    }

    public void setForceNew(boolean forceNew) {
        this.forceNew = forceNew;
    }

    public void setPunchSuccess(boolean punchSuccess) {
        this.punchSuccess = punchSuccess;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setmCustomPopWindow(CustomPopWindow mCustomPopWindow) {
        this.popWindow = mCustomPopWindow;
    }

    @Override
    public void getLessonDetailSuccess(LessonDetailInfo lessonDetailInfo) {

    }

    /**
     * Completes an invite that CourseLessonAdapter.onInviteClick deferred: the info is stored
     * first, because shareLesson passes it on to the share screen.
     */
    @Override
    public void getLessonShareInfoSuccess(LessonShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        if (pendingShare) {
            shareLesson(shareTarget);
        }
    }

    /**
     * Applies one lesson load in a fixed order: it stores the fields, picks the day's punch cover
     * and prefetches images, updates the punch button, chooses the layout for startDate, may show
     * the parent letter, refills the categories and selects a lesson, saves new lessons locally,
     * and finally handles the renewal state. A null result only shows a toast and keeps the
     * earlier state.
     */
    @Override
    public void getLessonSuccess(LessonMainInfo lessonMainInfo) {

        if (lessonMainInfo == null) {
            ToastUtils.showErrorShortMessage("没有数据");
            return;
        }

        score = lessonMainInfo.score;
        startDate = lessonMainInfo.startDate;
        startTime = lessonMainInfo.startTime;
        shareDay = lessonMainInfo.shareDay;
        cardTotal = lessonMainInfo.cardTotal;
        lessonTotal = lessonMainInfo.lessonTotal;
        punchInfo = lessonMainInfo.punchTheClock;
        inviteQrCode = lessonMainInfo.inviteQrCode;

        // With several covers, each weekday keeps its own index in Preferences, advanced at most
        // once per calendar day. Example with 3 covers: a stored Sunday index of 2 becomes (2 + 1)
        // % 3 = 0 on the first load of a new Sunday and is saved, and later loads that day read 0
        // again.
        if (punchInfo != null && punchInfo.cover.size() > 0) {
            int coverCount = punchInfo.cover.size();
            int coverIndex = 0;
            if (coverCount == 1) { //取数组下标
                bgCover = punchInfo.cover.get(0);
            } else {
                // a new day advances the cover index stored for the current weekday
                if (!today.equals(Preferences.getLastPunchBgDate())) {
                    // Saving today's date first sends every later load on the same date to the
                    // read-only branch below.
                    Preferences.saveLastPunchBgDate(today);
                    switch (DateUtils.getWeekday()) {
                        case Calendar.SUNDAY:
                            coverIndex = Preferences.getWeek01Index();
                            coverIndex = ++coverIndex % coverCount;
                            Preferences.saveWeekO1Index(coverIndex);
                            break;
                        case Calendar.MONDAY:
                            coverIndex = Preferences.getWeek02Index();
                            coverIndex = ++coverIndex % coverCount;
                            Preferences.saveWeekO2Index(coverIndex);
                            break;
                        case Calendar.TUESDAY:
                            coverIndex = Preferences.getWeek03Index();
                            coverIndex = ++coverIndex % coverCount;
                            Preferences.saveWeekO3Index(coverIndex);
                            break;
                        case Calendar.WEDNESDAY:
                            coverIndex = Preferences.getWeek04Index();
                            coverIndex = ++coverIndex % coverCount;
                            Preferences.saveWeekO4Index(coverIndex);
                            break;
                        case Calendar.THURSDAY:
                            coverIndex = Preferences.getWeek05Index();
                            coverIndex = ++coverIndex % coverCount;
                            Preferences.saveWeekO5Index(coverIndex);
                            break;
                        case Calendar.FRIDAY:
                            coverIndex = Preferences.getWeek06Index();
                            coverIndex = ++coverIndex % coverCount;
                            Preferences.saveWeekO6Index(coverIndex);
                            break;
                        case Calendar.SATURDAY:
                            coverIndex = Preferences.getWeek07Index();
                            coverIndex = ++coverIndex % coverCount;
                            Preferences.saveWeekO7Index(coverIndex);
                            break;
                    }
                } else {
                    switch (DateUtils.getWeekday()) {
                        case Calendar.SUNDAY:
                            coverIndex = Preferences.getWeek01Index();
                            break;
                        case Calendar.MONDAY:
                            coverIndex = Preferences.getWeek02Index();
                            break;
                        case Calendar.TUESDAY:
                            coverIndex = Preferences.getWeek03Index();
                            break;
                        case Calendar.WEDNESDAY:
                            coverIndex = Preferences.getWeek04Index();
                            break;
                        case Calendar.THURSDAY:
                            coverIndex = Preferences.getWeek05Index();
                            break;
                        case Calendar.FRIDAY:
                            coverIndex = Preferences.getWeek06Index();
                            break;
                        case Calendar.SATURDAY:
                            coverIndex = Preferences.getWeek07Index();
                            break;
                    }
                }
                // A stored -1 falls back to the first cover, and the modulo keeps an index saved
                // for a longer cover list inside the current one; for example, index 4 with 3
                // covers picks cover 1.
                if (coverIndex == -1) coverIndex = 0;
                bgCover = punchInfo.cover.get(coverIndex % coverCount);
            }
            if (!TextUtils.isEmpty(bgCover)) {
                int width = ScreenUtils.getScreenWidth();
                // The cover is prefetched at screen width with a 3:2 height, for example 1080 by
                // 1620, and the same size is put both in the URL query and in the resize options.
                int height = width * 3 / 2;
                Uri uri = Uri.parse(bgCover + "?imageView2/0/w/" + width + "/h/" + height + "/interlace/1");
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(width, height))
                        .build();
                Fresco.getImagePipeline().prefetchToBitmapCache(imageRequest, null);
            }
        }

        punchQrCode = lessonMainInfo.punchTheClockQrCode;
        punchQrCodeHenp = lessonMainInfo.punchTheClockQrCodeHENP;
        punchQrCodeNehp = lessonMainInfo.punchTheClockQrCodeNEHP;
        punchQrCodeHehp = lessonMainInfo.punchTheClockQrCodeHEHP;
        // The invite QR code is prefetched as a 90 dp square, while the four punch QR codes go
        // through Glide's disk loader.
        int inviteSize = ScreenUtils.dp2px(90);

        FrescoUtils.prefetchBitmap(inviteQrCode, false, inviteSize, inviteSize); //预加载邀请二维码
        GlideImageLoader.loadBitmapForUrlDiskSource(punchQrCode, null); //预加载打卡二维码
        GlideImageLoader.loadBitmapForUrlDiskSource(punchQrCodeHenp, null); //预加载打卡二维码
        GlideImageLoader.loadBitmapForUrlDiskSource(punchQrCodeNehp, null); //预加载打卡二维码
        GlideImageLoader.loadBitmapForUrlDiskSource(punchQrCodeHehp, null); //预加载打卡二维码

        // Runs after score and startDate are set, because the punch button depends on both.
        updatePunchStatus();

        vFull.setVisibility(View.GONE);
        // For example, startDate 3 shows the countdown text with 3 days together with the group
        // link, and it hides the unlocked block.
        if (startDate > 0) {
            tvJoinWxGroup.setVisibility(View.VISIBLE);
            tvLock.setVisibility(View.VISIBLE);
            llUnlock.setVisibility(View.GONE);
            tvLock.setText("距正式开课还剩 " + startDate + " 天");
        } else if (startDate == -1) {
            vFull.setVisibility(View.VISIBLE);
            tvLock.setVisibility(View.GONE);
            llUnlock.setVisibility(View.GONE);
            tvJoinWxGroup.setVisibility(View.GONE);
        } else {
            tvLock.setVisibility(View.GONE);
            llUnlock.setVisibility(View.VISIBLE);
            tvJoinWxGroup.setVisibility(View.GONE);

            // The flag is cleared before the lessons are counted, so the letter is considered only
            // once even when the count rules it out; it appears only for 2 to 11 lessons in total.
            // Example: categories of 4 and 5 lessons give 9, so it shows, while a single lesson
            // gives 1, so it does not.
            if (lessonMainInfo.list != null
                    && Preferences.needShowParentLetter()
                    && !forceNew) {
                Preferences.saveNeedShowParentLetter(false);

                int count = 0;
                for (CourseMainInfo info : lessonMainInfo.list) {
                    count += info.lessons.size();
                }
                if (count > 1 && count < 12) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "PopMail");
                    parentLetterDialog = new ParentLetterDialog(getActivity());
                    // The listener keeps this lessonMainInfo so that, on dismissal, the history
                    // hint can find the lesson before the selected one.
                    parentLetterDialog.setOnDismissListener(dialog -> onParentLetterDismiss(lessonMainInfo, dialog));
                    parentLetterDialog.show();
                }
            }
        }

        // The page view is logged on every load; onResume logs it again once startDate is no
        // longer -2.
        BuryDataManager.getInstance().eventUb(getPageName(), "Course_PageView", "StartDate", startTime);
        if (lessonMainInfo.list != null) {
            // The list is refilled in place because categoryAdapter holds this same list instance.
            categories.clear();
            categories.addAll(lessonMainInfo.list);
            int size = categories.size();
            if (size > 0) {
                // Saved positions are reused only when startDate is -1 and they fit the new data;
                // otherwise the last category and its last lesson are chosen. Example: with 3
                // categories and a saved category position of 5, selectedCategory becomes 2.
                if (startDate == -1 && Preferences.getLastCourseCategoryPos() != -1 && Preferences.getLastCourseCategoryPos() < size) {
                    selectedCategory = Preferences.getLastCourseCategoryPos();
                } else {
                    selectedCategory = size - 1;
                }
                int lessonSize = categories.get(selectedCategory).lessons.size();
                if (lessonSize > 0) {
                    if (startDate == -1 && Preferences.getLastCoursePos() != -1 && Preferences.getLastCoursePos() < lessonSize) {
                        selectedLesson = Preferences.getLastCoursePos();
                    } else {
                        selectedLesson = lessonSize - 1;
                    }
                    // These flags are set in memory; when convert binds the card, flags already
                    // saved in the local store are copied over isClickCard.
                    categories.get(selectedCategory).lessons.get(selectedLesson).isExpand = true;
                    categories.get(selectedCategory).lessons.get(selectedLesson).isClickCard = true;
                }
            }
            // Only lessons not yet in the store are inserted, so the studied and clicked flags
            // saved for known lessons survive reloads.
            for (CourseMainInfo categoryInfo : categories) {
                for (LessonInfo lessonInfo : categoryInfo.lessons) {
                    if (lessonDao != null && lessonDao.queryBuilder().where(LessonInfoDao.Properties.LessonId
                            .eq(lessonInfo.lessonId)).build().unique() == null) {
                        lessonDao.insertInTx(lessonInfo);
                    }
                }
            }
            categoryAdapter.notifyDataSetChanged();
            // The scroll is posted so that it runs after the rebind has laid out the rows that
            // scrollToLesson looks up.
            if(selectedCategory != -1 && selectedLesson != -1) {
                rvCourse.post(this::scrollToLesson);
            }
        }
        llWillDated.setVisibility(View.GONE);

        // These values are read by showRenewDialog only when it creates the dialog.
        renewScore = lessonMainInfo.meRenewScore;
        renewFee = lessonMainInfo.meRenewFee;
        deadlineTime = lessonMainInfo.deadlineTime;
        renewUrl = lessonMainInfo.renewUrl;

        // An expired course always opens the DATED dialog; forceNew is still cleared here so that
        // a later load does not reopen a dialog.
        if ("dated".equals(lessonMainInfo.state)) {
            if (forceNew) {
                forceNew = false;
            }
            showRenewDialog(MeCourseStatus.DATED);
        } else if ("willDated".equals(lessonMainInfo.state)) {
            // Closing the banner saves today's date, so the banner stays hidden for the rest of
            // that date; needHidePaidView hides it whatever the date.
            if (Preferences.getCloseWillDatedDay().equals(dateFormat.format(new Date()))
                    || KtxKt.needHidePaidView()) {
                llWillDated.setVisibility(View.GONE);
            } else {
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowReminder");
                llWillDated.setVisibility(View.VISIBLE);
                tvWillDatedText.setText("您的课程将于 " + lessonMainInfo.deadlineTime + " 过期。");

                if (forceNew) {
                    forceNew = false;
                    showRenewDialog(MeCourseStatus.WILL_DATED);
                } else {
                    if (renewDialog != null) {
                        renewDialog.dismiss();
                    }
                }
            }
        } else if (!KtxKt.needHidePaidView()) {
            // Any other state opens the NORMAL renew dialog only when forced; otherwise a dialog
            // that is already open is closed.
            if (forceNew) {
                forceNew = false;
                showRenewDialog(MeCourseStatus.NORMAL);
            } else {
                if (renewDialog != null) {
                    renewDialog.dismiss();
                }
            }

        }
    }

    /**
     * The host activity must be a CourseActivity, or the cast throws.
     */
    @Override
    public void getRedDotCartoonSuccess(int redDotCount) {

        CourseActivity courseActivity = (CourseActivity)getActivity();
        courseActivity.setmRetDotCartoon(redDotCount);

    }

    @OnClick(R.id.tv_join_wx_group)
    public void joinWxGroup(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickJoinGroupBar");
        SchemeJumpUtil.joinWxGroup(getActivity());
    }

    /**
     * Logs the banner tap and opens the renew dialog in WILL_DATED mode, whatever state the last
     * load reported.
     */
    @OnClick(2131297454)
    public void showWillDatedDialog() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickReminder");

        showRenewDialog(MeCourseStatus.WILL_DATED);
    }

    /**
     * getLessonSuccess compares against this saved date, so the banner stays closed until the date
     * changes.
     */
    @OnClick(2131298391)
    public void closeWillDated() {
        BuryDataManager.getInstance().eventUb(getPageName(), "CloseReminder");

        llWillDated.setVisibility(View.GONE);
        Preferences.saveCloseWillDatedDay(dateFormat.format(new Date()));
    }

    /**
     * Derives the punch button from startDate, the last learn date and score; the null check
     * covers calls made after ButterKnife has unbound the views. Example: learned today with score
     * 5 shows the punch text and a bobbing "+5" points label, while score 0 shows the check icon.
     */
    public void updatePunchStatus() {

        if (tvPunch == null) return;

        if (startDate > 0) {
            tvPunch.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
        } else {
            tvPunch.setVisibility(View.VISIBLE);
            // Without a lesson learned today, the button gets the disabled background and the
            // score label is hidden; requestPunchClock enforces the same rule with a toast.
            if (!today.equals(Preferences.getLastLearnDate())) {
                tvPunch.setBackgroundResource(R.mipmap.bg_punch_disable);
                tvScore.setVisibility(View.GONE);
            } else {
                tvPunch.setBackgroundResource(R.mipmap.bg_punch_normal);
                if (score == 0) {
                    tvPunch.setText(IconFonts.ICON_CHECK());
                    tvPunch.setTextSize(32);
                    // In child-music-renew mode the check icon stays tappable, so punchClockFail
                    // or punchClockSuccess can open the punch page.
                    if(!Preferences.getNeedChildMusicRenew()) {
                        tvPunch.setEnabled(false);
                    }
                    tvScore.setVisibility(View.GONE);
                } else {
                    tvPunch.setText("打卡");
                    tvPunch.setTextSize(14);
                    tvPunch.setEnabled(true);
                    if (score > 0) {
                        tvScore.setVisibility(View.VISIBLE);
                        tvScore.setText("+" + score + " 积分");
                        // The label slides 8 dp left and back every 600 ms, forever; a new
                        // animator is started on each call that sees a positive score.
                        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(tvScore, "translationX", 0, -ScreenUtils.dp2px(8));
                        mAnimator.setDuration(600);
                        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        mAnimator.setRepeatCount(-1);
                        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        mAnimator.start();
                    } else {
                        tvScore.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Static pass-throughs that let CourseLessonAdapter and CourseLessonAnimatorListener read and
     * change this fragment's state and send requests through addRequest.
     */
    public static void setAnchorView(CourseFragment instance, View anchorView) {
        instance.anchorView = anchorView;
    }

    public static void setShareTarget(CourseFragment instance, LessonInfo shareTarget) {
        instance.shareTarget = shareTarget;
    }

    public static void setCurrentLesson(CourseFragment instance, LessonInfo currentLesson) {
        instance.currentLesson = currentLesson;
    }

    public static void setThemeName(CourseFragment instance, String themeName) {
        instance.themeName = themeName;
    }

    /**
     * Called from the renew dialog's score option; the result comes back in
     * renewLessonByScoreSuccess.
     */
    public static void renewByScore(CourseFragment instance) {
        instance.renewLesson();
    }

    public static void callScrollToLesson(CourseFragment instance) {
        instance.scrollToLesson();
    }

    public static void performShare(CourseFragment instance, LessonInfo shareTarget) {
        instance.shareLesson(shareTarget);
    }

    public static void addRedDotRequest(CourseFragment instance, Subscription subscription) {
        instance.addRequest(subscription);
    }

    public static void addShareInfoRequest(CourseFragment instance, Subscription subscription) {
        instance.addRequest(subscription);
    }

    public static int getSelectedCategory(CourseFragment instance) {
        return instance.selectedCategory;
    }

    public static int getSelectedLesson(CourseFragment instance) {
        return instance.selectedLesson;
    }

    public static String getToday(CourseFragment instance) {
        return instance.today;
    }

    public static int getExpandHeight(CourseFragment instance) {
        return instance.expandHeight;
    }

    public static int getCardWidth(CourseFragment instance) {
        return instance.cardWidth;
    }

    public static CommonAdapter getLessonAdapter(CourseFragment instance) {
        return instance.lessonAdapter;
    }

    public static LessonInfoDao getLessonDao(CourseFragment instance) {
        return instance.lessonDao;
    }

    public static LessonShareInfo getShareInfo(CourseFragment instance) {
        return instance.shareInfo;
    }

    public static LinearLayoutManager getLayoutManager2(CourseFragment instance) {
        return instance.layoutManager;
    }

    public static List getCategories(CourseFragment instance) {
        return instance.categories;
    }

    public static int getStartDateValue(CourseFragment instance) {
        return instance.startDate;
    }

    public static void setSelectedCategory(CourseFragment instance, int selectedCategory) {
        instance.selectedCategory = selectedCategory;
    }

    public static void setSelectedLesson(CourseFragment instance, int selectedLesson) {
        instance.selectedLesson = selectedLesson;
    }

    public static void setBottomImgUrl(CourseFragment instance, String bottomImgUrl) {
        instance.bottomImgUrl = bottomImgUrl;
    }

    public static void setThemeColor(CourseFragment instance, String themeColor) {
        instance.themeColor = themeColor;
    }

    public static void setLessonAdapter(CourseFragment instance, CommonAdapter lessonAdapter) {
        instance.lessonAdapter = lessonAdapter;
    }

    public static void setNeedRefresh(CourseFragment instance, boolean needRefresh) {
        instance.needRefresh = needRefresh;
    }

    public static void setPendingShare(CourseFragment instance, boolean pendingShare) {
        instance.pendingShare = pendingShare;
    }

    // after the parent letter closes, point at the lesson before the selected one
    private void onParentLetterDismiss(LessonMainInfo lessonMainInfo, DialogInterface dialog) {
        // The field is cleared first so that the dialog is not kept after it has closed.
        parentLetterDialog = null;
        if (!(selectedCategory == -1 || selectedLesson == -1)) {
            // When the selected lesson is the first of its category, the hint wraps to the last
            // lesson of the previous category. Example: selection (2, 0) gives (1, last), and (2,
            // 3) gives (2, 2).
            int showCategory = selectedLesson <= 0 ? selectedCategory - 1 : selectedCategory;
            int showLesson = selectedLesson <= 0 ? lessonMainInfo.list.get(showCategory).lessons.size() - 1
                    : selectedLesson - 1;
            // Any exception, such as a row or card that is not laid out, ends the method here
            // without a hint.
            try {
                RecyclerView child = (RecyclerView) layoutManager.findViewByPosition(showCategory)
                        .findViewById(R.id.rv_course_info);
                final View view = child.getLayoutManager().findViewByPosition(showLesson);
                LessonInfo lessonInfo = lessonMainInfo.list.get(showCategory).lessons.get(showLesson);
                if (view == null) return;
                int[] location = new int[2];
                view.getLocationInWindow(location);
                int offSet = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(56);

                // If the card sits under the status bar plus a 56 dp bar, the scroll view moves up
                // by the difference. Example: a card top of 100 with an offset of 240 scrolls by
                // -140.
                if (location[1] < offSet) {
                    scrollView.scrollBy(0, location[1] - offSet);
                }
                // The 300 ms delay lets the scroll settle before showHistoryHint reads the card's
                // window position again.
                scrollView.postDelayed(() -> showHistoryHint(view, lessonInfo, showCategory, showLesson), 300);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Used from the history hint popup: it closes the popup, marks the lesson clicked in the
     * store, moves isExpand from the old selection to this lesson, rebinds every row and posts a
     * scroll. Unlike the adapter's animated card switch, it always rebinds in full.
     */
    private void expandLesson(LessonInfo lessonInfo, int position, int lcategory, View v) {
        if (popWindow != null) {
            popWindow.dissmiss();
        }
        if (lessonDao != null) {
            LessonInfo lesson = lessonDao.queryBuilder().where(LessonInfoDao.Properties.LessonId.eq(lessonInfo.lessonId))
                    .build().unique();
            if (lesson != null) {
                lesson.isClickCard = true;
                lessonDao.updateInTx(lesson);
            }
        }
        if (!(selectedLesson == -1 || selectedCategory == -1)) {
            categories.get(selectedCategory).lessons.get(selectedLesson).isExpand = false;
        }
        selectedLesson = position;
        selectedCategory = lcategory;
        categories.get(selectedCategory).lessons.get(selectedLesson).isExpand = true;

        categoryAdapter.notifyDataSetChanged();
        rvCourse.post(this::scrollToLesson);
    }

    /**
     * Shows a full-width popup drawn in the lesson's background colour, at the card's window top
     * plus 8 dp; tapping its content expands that lesson, and closing it leads to
     * showCompilationHint.
     */
    public final void showHistoryHint(View view, LessonInfo lessonInfo, int category, int position) {
        View popupView = getLayoutInflater().inflate(R.layout.popup_history_course_hint, null);
        TextView textView = popupView.findViewById(R.id.tv_name);
        textView.setText(lessonInfo.lessonName);
        LinearLayout ll = popupView.findViewById(R.id.ll_content);

        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setCornerRadius(ScreenUtils.dp2px(14));
        bgDrawable.setColor(Util.parseColor(lessonInfo.backgroundColor));
        ll.setBackground(bgDrawable);

        SimpleDraweeView mImageIcon = popupView.findViewById(R.id.sdv_image);
        if (!TextUtils.isEmpty(lessonInfo.icon)) {
            mImageIcon.setImageURI(lessonInfo.icon);
        }
        ll.setOnClickListener((View center) -> expandLesson(lessonInfo, position, category, center));
        int[] location = new int[2];
        view.getLocationInWindow(location);
        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(popupView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(this::showCompilationHint)
                .create()
                .showAtLocation(view, Gravity.TOP, 0, location[1] + ScreenUtils.dp2px(8));
    }

    /**
     * Runs when the history popup closes; the flag is cleared before the guide is shown, so the
     * guide appears at most once. The host must be a CourseActivity.
     */
    private void showCompilationHint() {
        if (Preferences.needShowCompilationHint()) {
            Preferences.saveNeedShowCompilationHint(false);
            ((CourseActivity) getActivity()).setComplicationGuide();
        }
    }

    /**
     * Needs anchorView, which onResume checks before calling. Touching outside does not close this
     * popup, so onStudyClick has to dismiss it.
     */
    public final void showLearnHint() {
        View popupView = getLayoutInflater().inflate(R.layout.popup_learn_hint, null);
        TextView tvLearn = popupView.findViewById(R.id.tv_learn);

        tvLearn.setOnClickListener(this::onStudyClick);

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(popupView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .enableOutsideTouchableDissmiss(false)
                .create()
                .showAsDropDown(anchorView, -ScreenUtils.dp2px(120), -ScreenUtils.dp2px(116.4f));

    }

    /**
     * The dialog keeps the renewScore, renewFee and renewUrl it was created with; each call only
     * passes the mode, the deadline and the callbacks.
     */
    public final void showRenewDialog(MeCourseStatus type) {

        if (renewDialog == null) renewDialog =
                new RenewMeCourseDialog(
                        getActivity(),
                        renewScore,
                        renewFee,
                        renewUrl);

        renewDialog.show(
                type,
                deadlineTime,
                new RenewMeCourseDialog.RenewMeCourseByScore() {

                    @Override
                    public void onFeeClick() {
                        // The fee option only marks the page for a reload, which onResume carries
                        // out when the user returns.
                        setNeedRefresh(CourseFragment.this, true);
                    }

                    @Override
                    public void onScoreClick() {
                        renewByScore(CourseFragment.this);
                    }
                });
    }

    /**
     * Does nothing without a presenter; otherwise it shows a dim loading dialog and asks to renew
     * by score, and the result arrives in renewLessonByScoreSuccess.
     */
    public final void renewLesson() {
        if(presenter != null) {
            DialogHelper.getInstance().showDimDialog(getActivity(), "正在续费课程");
            presenter.renewLessonByScore();
        }
    }

    /**
     * Refreshes the button once data has arrived (score other than -2). After a successful punch
     * that did not leave score at 0, renew mode hands over to the activity's animation; otherwise
     * a toast is shown and score is set to 0 so the button turns into the check icon.
     */
    public final void onPunchResult() {
        if (score != -2) {
            updatePunchStatus();
        }
        if (punchSuccess && score != 0) {
            if (Preferences.getNeedChildMusicRenew()) {
                ((CourseActivity) getActivity()).punchInOKAnim();
            } else {
                ToastUtils.showCustomShortMessage("打卡成功");
                score = 0;
                updatePunchStatus();
            }
        } else if (Preferences.getPunchClockFullFlag() == 1) {
            // markPunchClockFull moves the flag from 0 to 1 and this line moves it from 1 to -1,
            // so the dialog appears once; because markPunchClockFull runs after onPunchResult in
            // punchClockSuccess, the dialog comes from a later call.
            Preferences.setPunchClockFullFlag(-1);
            ((CourseActivity) getActivity()).showPunchInClockFiftyTimes();
        }
    }

    /**
     * Learn action of the learn hint popup for the current lesson: it closes the popup, turns the
     * hint off, marks the lesson studied locally, records today as the learn date (which unlocks
     * punching), opens LearnActivity and rebinds the rows.
     */
    private void onStudyClick(View view) {
        popWindow.dissmiss();
        Preferences.saveNeedHideLearnHint(true);

        if (currentLesson == null) return;
        if (lessonDao != null) {
            LessonInfo lesson = lessonDao.queryBuilder().where(LessonInfoDao.Properties.LessonId.eq(currentLesson.lessonId))
                    .build().unique();
            if (lesson != null) {
                lesson.isStudy = true;
                lessonDao.updateInTx(lesson);
            }
        }
        Preferences.saveLastLearnDate(today);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "LessonName", currentLesson.lessonName);
        LearnActivity.start(getActivity(), currentLesson, themeName, bottomImgUrl, themeColor);
        currentLesson.isStudy = true;
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Brings the expanded card to 84 dp plus the status bar below the window top. Example: card
     * top at 1500 px, status bar 72 px and 84 dp as 252 px give a scroll of 1500 - 324 = 1176.
     */
    public final void scrollToLesson() {
        try {
            final View view = ((RecyclerView) layoutManager.findViewByPosition(selectedCategory)
                    .findViewById(R.id.rv_course_info)).getLayoutManager()
                    .findViewByPosition(selectedLesson);
            if (view == null) return;
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int offSet = ScreenUtils.dp2px(84) + ScreenUtils.getStatusBarHeight();

            scrollView.smoothScrollBy(0, (location[1] - offSet));
        } catch (Exception e) {
            // Failures, such as a row that is not laid out, are only logged, and no scroll
            // happens.
            Log.d("jdoe", e.getMessage());
        }
    }

    /**
     * Punching needs a lesson learned today and loaded punch and lesson data; each check shows its
     * own toast and stops.
     */
    public final void requestPunchClock() {

        if (!today.equals(Preferences.getLastLearnDate())) {
            ToastUtils.showErrorShortMessage("学习后才可打卡");
            return;
        }

        if (punchInfo == null || currentLesson == null) {
            ToastUtils.showErrorShortMessage("数据不存在");
            return;
        }

        // key and value are parallel lists, so the key at each index pairs with the value at the
        // same index.
        List<String> key = new ArrayList<>(2);
        List<String> value = new ArrayList<>(2);

        key.add("LessonName");
        value.add(currentLesson.lessonName);
        key.add("ButtonStatus");
        if (score == 0) {
            value.add("Checkined");
        } else {
            value.add("Checkin");
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCheckin",key, value);


        // The presenter answers with punchClockSuccess or punchClockFail.
        showLoading();
        addRequest(presenter.punchClock());
    }

    @Override
    public String getPageName() {
        return "MusicCourse";
    }

    /**
     * Only moves a flag of 0 to 1, so a full-count result seen again does not re-arm the dialog
     * after onPunchResult has set the flag to -1.
     */
    public final void markPunchClockFull(PunchClockInfo punchClockInfo) {
        if (punchClockInfo != null && punchClockInfo.punchTheClockFull) {
            if (Preferences.getPunchClockFullFlag() == 0) {
                Preferences.setPunchClockFullFlag(1);
            }
        }
    }

    /**
     * Clears the deferred-share flag before launching, so getLessonShareInfoSuccess will not share
     * this lesson a second time.
     */
    public final void shareLesson(LessonInfo lesson) {
        pendingShare = false;
        lessonType = lesson.lessonType;
        ShareActivity.start(getActivity(), lesson.zhName, lesson.musicCover, lesson.day, lesson.lessonName, lesson.themeName, shareDay,
                cardTotal, lessonTotal, shareInfo, inviteQrCode, lesson.icon);
    }

    /**
     * Maps score to lessonType: positive gives 1, 0 gives 2, -1 gives 4 and anything else gives 3.
     * The logged status then follows: types 1 and 4 give "0", type 2 gives "1" and type 3 gives
     * "-1". Example: score 5 gives type 1 and status "0".
     */
    public final void openPunchPage() {

        if (score > 0 ) {
            lessonType = 1;
        } else if (score == 0) {
            lessonType = 2;
        } else if (score == -1) {
            lessonType = 4;
        } else {
            lessonType = 3;
        }

        PunchActivity.start(getActivity(), punchInfo.content
                , punchInfo.title, punchInfo.qrCodeDes, punchInfo.frameDes, punchInfo.subDes, punchInfo.topTitle,
                punchInfo.topDes, bgCover, shareDay
                , punchQrCode, punchInfo.nameDetail, punchInfo.bottomShareTitle, punchInfo.bottomShareDes, punchQrCodeHehp,
                punchQrCodeHenp, punchQrCodeNehp, score);

        String status = "";
        if (lessonType == 1 || lessonType == 4) {
            status = "0";
        } else if (lessonType == 2) {
            status = "1";
        } else if (lessonType == 3) {
            status = "-1";
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCheckin","Status", status);

    }

    /**
     * Card sizes depend on the screen width, so they are recomputed and every row is rebound; the
     * adapter check skips this before the view exists.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (categoryAdapter != null) {
            cardWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24);
            expandHeight = cardWidth + ScreenUtils.dp2px(130);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * cancelRequest runs before the new lesson load is added.
     */
    public void refreshCourse() {
        cancelRequest();
        addRequest(presenter.getLessons());
    }

    @Override
    public void onDestroy() {
        // ButterKnife's unbind clears the bound views, which is why updatePunchStatus checks
        // tvPunch for null.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // -2 means no load has finished yet, so only later resumes log the page view here.
        if (startDate != -2) {
            BuryDataManager.getInstance().eventUb(getPageName(), "Course_PageView", "StartDate", startTime);
        }
        // In renew mode, returning to this page replays the punch result, for example after the
        // punch page closes.
        if(Preferences.getNeedChildMusicRenew()) {
            onPunchResult();
        }
        // The learn hint is shown once: both hint flags are cleared before it opens.
        if (startDate > 0 && Preferences.needShowLearnHint() && anchorView != null) {
            Preferences.saveNeedShowLearnHint(false);
            Preferences.saveNeedShowTaskHint(false);
            showLearnHint();
        }
        if (needRefresh) {
            needRefresh = false;
            addRequest(presenter.getLessons());
        }

        // The red-dot count is requested on every resume and passed to the activity in
        // getRedDotCartoonSuccess.
        addRequest(presenter.getRedDotCartoon());
    }

    /**
     * Codes 102, 103 and 104 each get their own toast; any other code opens the punch page in
     * renew mode and otherwise shows a generic failure toast.
     */
    @Override
    public void punchClockFail(int errorCode, String errorInfo) {
        if (errorCode == 103) {
            ToastUtils.showErrorShortMessage("网络错误");
        } else if (errorCode == 102) {
            ToastUtils.showErrorShortMessage("服务器开小差了~");
        } else if (errorCode == 104) {
            ToastUtils.showErrorShortMessage("app开小差了~");
        } else {
            if(Preferences.getNeedChildMusicRenew()) {
                openPunchPage();
            } else {
                ToastUtils.showErrorShortMessage("打卡失败");
            }
        }
    }

    /**
     * punchSuccess is set before either path runs, because onPunchResult reads it.
     */
    @Override
    public void punchClockSuccess(PunchClockInfo punchInfo) {
        punchSuccess = true;
        if(Preferences.getNeedChildMusicRenew()) {
            openPunchPage();
        } else {
            onPunchResult();
        }
        markPunchClockFull(punchInfo);
    }

    /**
     * Dropping the dialog means the next one is built with the renewal values of the reload
     * started below.
     */
    @Override
    public void renewLessonByScoreSuccess() {
        if (renewDialog != null) {
            renewDialog.dismiss();
            renewDialog = null;
        }
        llWillDated.setVisibility(View.GONE);
        if (presenter != null) {
            addRequest(presenter.getLessons());
        }
    }
}
