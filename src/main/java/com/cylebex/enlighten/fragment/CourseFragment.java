/*
 * Shows lesson categories as a list of lesson cards, loads them through the presenter, and runs
 * punch-in, sharing, renewal and hint popups around that list. The presenter callbacks copy server
 * values into fields such as score, startDate, punchInfo and shareInfo. The click handlers and
 * updatePunchStatus read those fields later. The expanded card is tracked by mCategoryIndex and
 * mlessonIndex, and each expansion clears isExpand on the card they last pointed to. Per-lesson
 * isStudy and isClickCard flags are kept in the greenDAO LessonInfoDao and merged back into server
 * data at bind time. getContentView must run first because it binds views, injects the presenter
 * and builds both adapters.
 */
package com.cylebex.enlighten.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.lesson.CourseActivity;
import com.cylebex.enlighten.activity.lesson.LearnActivity;
import com.cylebex.enlighten.activity.lesson.PunchActivity;
import com.cylebex.enlighten.activity.lesson.ShareActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.constants.MeCourseStatus;
import com.cylebex.enlighten.greendao.DaoSession;
import com.cylebex.enlighten.greendao.LessonInfoDao;
import com.cylebex.enlighten.model.CourseMainInfo;
import com.cylebex.enlighten.model.LessonDetailInfo;
import com.cylebex.enlighten.model.LessonInfo;
import com.cylebex.enlighten.model.LessonMainInfo;
import com.cylebex.enlighten.model.LessonShareInfo;
import com.cylebex.enlighten.model.PunchClockInfo;
import com.cylebex.enlighten.mvp.contract.LessonContract;
import com.cylebex.enlighten.mvp.presenter.LessonPresenter;
import com.cylebex.enlighten.util.DateUtils;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.CustomPopWindow;
import com.cylebex.enlighten.view.ParentLetterDialog;
import com.cylebex.enlighten.view.RenewMeCourseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CourseFragment extends BaseFragment implements
        LessonContract.View {

    /**
     * Outer list with one row per category. Each row holds its own inner RecyclerView
     * (R.id.rv_course_info) of lesson cards, and both lists have nested scrolling turned off.
     */
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    /**
     * The only container that actually scrolls. scrollToExpanded and the parent-letter dismiss
     * path move this view, not the RecyclerViews.
     */
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Punch-in button. Its background, text, size and enabled state are set only in
     * updatePunchStatus.
     */
    @BindView(R.id.tv_punch)
    TextView tvPunch;
    /**
     * Shows the pending "+N" points label next to tvPunch. scoreAnimator nudges it while score is
     * above 0.
     */
    @BindView(R.id.tv_score)
    TextView tvScore;
    /**
     * Countdown text, shown only when startDate is above 0.
     */
    @BindView(R.id.tv_lock)
    TextView tvLock;
    @BindView(R.id.tv_join_wx_group)
    TextView tvJoinWxGroup;
    /**
     * Expiry reminder banner. It is shown only for state "willDated" when it was not closed on the
     * same day.
     */
    @BindView(R.id.ll_will_dated)
    LinearLayout llWillDated;
    @BindView(R.id.tv_will_dated_text)
    TextView tvWillDatedText;
    /**
     * Made visible only when startDate is -1, and hidden at the start of every other lesson load.
     */
    @BindView(R.id.v_full)
    View vFull;
    /**
     * Shown when startDate is neither above 0 nor -1.
     */
    @BindView(R.id.ll_unlock)
    LinearLayout llUnlock;
    /**
     * Injected from the application component in getContentView. Its request methods feed
     * addRequest, and results return through the LessonContract.View callbacks in this class.
     */
    @Inject
    LessonPresenter presenter;
    /**
     * Backing list of the outer adapter. getLessonSuccess clears and refills it in place, so the
     * adapter keeps the same list reference.
     */
    private List<CourseMainInfo> mLessonInfos = new ArrayList<>();
    /**
     * Index of the expanded lesson inside its category, or -1 when none is expanded. It is always
     * read together with mCategoryIndex.
     */
    private int mlessonIndex = -1;
    /**
     * Category index of the expanded lesson, or -1 when none is expanded.
     */
    private int mCategoryIndex = -1;
    private CommonAdapter<CourseMainInfo> mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds only the inner adapter built most recently, because every outer row bind replaces it.
     */
    private CommonAdapter<LessonInfo> lessonInfoCommonAdapter;
    /**
     * Day stamp format. Days are compared as formatted strings, so two times match when they fall
     * on the same calendar day.
     */
    private SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Besides -2, a score of 0 shows the check icon and a positive score shows the "+N" label.
     * openPunchPage maps above 0, 0, -1 and any other value to currentType 1, 2, 4 and 3.
     */
    private int score = -2;//-2没有初始化过服务器的数据
    /**
     * A value above 0 is the number of days before the course opens; the lock text is shown and
     * the punch button hidden. A value of -1 restores the last studied card from Preferences and
     * shows vFull. Any other value shows llUnlock.
     */
    private int startDate = -2;//服务器的返回值
    private LessonInfoDao lessonInfoDao;
    private String startTime;
    private CustomPopWindow popWindow;
    /**
     * Set when the user picks the fee option in the renew dialog. The next onResume clears it and
     * reloads the lesson list once.
     */
    private boolean pendingLessonRefresh;
    /**
     * True while a share tap waits for share info. getLessonShareInfoSuccess then opens
     * pendingShareLesson, and openShare resets the flag.
     */
    private boolean shareRequested = false;
    private LessonShareInfo shareInfo;
    private LessonInfo pendingShareLesson;
    private String inviteQrCode;
    /**
     * Captured once in getContentView. Every comparison with the last learn date uses the day the
     * view was created.
     */
    private String today;
    private String shareDay;
    private int cardTotal;
    private int lessonTotal;
    /**
     * Last lesson of the last category, captured when that card is bound. startPunch and the learn
     * hint rely on it, and it stays null until that card has been bound.
     */
    private LessonInfo currentLesson;
    private String themeName;
    private String themeColor;
    private String bottomImgUrl;
    /**
     * Learn button of the same last card. It anchors showLearnHint, which onResume shows only when
     * this is non-null.
     */
    private View learnView;
    /**
     * Set from outside through setForceNew and read by the next getLessonSuccess. While true, the
     * task hint and parent letter are skipped, and the renew dialog is shown whatever the state.
     */
    private boolean forceRenew;
    private String meRenewScore;
    private int meRenewFee;
    private RenewMeCourseDialog renewDialog;
    private String deadlineTime;
    private String renewUrl;
    private ParentLetterDialog parentLetterDialog;
    private Unbinder unbinder;
    /**
     * -1 until openPunchPage or openShare sets it. The host reads it through getCurrentType.
     */
    private int currentType = -1;
    /**
     * Set by punchClockSuccess and read by refreshPunch. Nothing here clears it; the host can
     * reset it through setPunchSuccess.
     */
    private boolean punchSuccess = false;
    private LessonMainInfo.PunchInfo punchInfo;
    /**
     * Endlessly repeating nudge on tvScore. It is cancelled before a replacement starts and again
     * in onDestroy.
     */
    private ObjectAnimator scoreAnimator;

    private String punchQrCode;
    private String coverUrl;
    private String punchQrCodeHenp;
    private String punchQrCodeNehp;
    private String punchQrCodeHehp;
    /**
     * The card width is the screen width minus 24dp, and the expanded card height is that width
     * plus 130dp. If dp2px(24) is 72 px, a 1080 px screen gives cardWidth 1008 and, with
     * dp2px(130) at 390, expandHeight 1398.
     */
    private int cardWidth;
    private int expandHeight;

    /**
     * Binds the views, attaches the presenter and builds the adapters. It then starts two
     * requests: share info, which is silent, and the lesson list, shown behind a dim loading
     * dialog. Because the adapters exist before the list request, getLessonSuccess only has to
     * refill mLessonInfos and notify.
     */
    @Override
    protected View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter field is empty until this injection, so it must come before attachView and
        // every request.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        today = dataFormat.format(new Date());
        DaoSession daoSession = MainApplication.getInstance().getDaoSession();
        // The DAO may be missing, so every local flag read or write below checks lessonInfoDao
        // first.
        if (daoSession != null)
            lessonInfoDao = daoSession.getLessonInfoDao();
        cardWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24);
        expandHeight = cardWidth + ScreenUtils.dp2px(130);
        // Prefetches share info so a later share tap can open at once. shareRequested is still
        // false here, so this response opens nothing.
        addRequest(presenter.getLessonShareInfo());
        // Outer adapter: each category row gets a fresh inner adapter over that category's
        // lessons, rebuilt on every bind of the row.
        mAdapter = new CommonAdapter<CourseMainInfo>(getActivity().getApplicationContext(),
                R.layout.listitem_course_main,
                mLessonInfos
        ) {
            @Override
            protected void convert(ViewHolder holder, CourseMainInfo courseMainInfo, int categoryPos) {
                holder.setText(R.id.tv_category_name, courseMainInfo.themeName);

                // Each inner list gets its own vertical layout manager. scrollToExpanded and the
                // click handlers later query it for individual lesson views.
                RecyclerView rvLessonInfo = holder.getView(R.id.rv_course_info);
                rvLessonInfo.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                rvLessonInfo.setNestedScrollingEnabled(false);
                lessonInfoCommonAdapter = new CommonAdapter<LessonInfo>(getActivity().getApplicationContext(),
                        R.layout.listitem_course_info,
                        courseMainInfo.lessons
                ) {
                    @Override
                    protected void convert(ViewHolder holder2, LessonInfo lessonInfo, int pos) {
                        // Copies the category theme name onto each lesson, because openShare
                        // passes lessonInfo.themeName to ShareActivity.
                        lessonInfo.themeName = courseMainInfo.themeName;
                        // Only the final lesson of the final category becomes currentLesson, and
                        // the theme values and learnView come from that card too.
                        if (categoryPos == mLessonInfos.size() - 1 && pos == courseMainInfo.lessons.size() - 1) {
                            currentLesson = lessonInfo;
                            themeName = courseMainInfo.themeName;
                            bottomImgUrl = courseMainInfo.bottomImgUrl;
                            themeColor = courseMainInfo.themeColor;
                            learnView = holder2.getView(R.id.tv_learn);
                        }
                        holder2.setText(R.id.tv_name, lessonInfo.lessonName);
                        View llContent = holder2.getView(R.id.ll_content);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(ScreenUtils.dp2px(14));
                        gd.setColor(Util.parseColor(lessonInfo.backgroundColor));
                        llContent.setBackground(gd);
                        SimpleDraweeView drawable = holder2.getView(R.id.sdv_course_color);
                        GradientDrawable gd2 = new GradientDrawable();
                        float round = ScreenUtils.dp2pxToFloat(14);
                        // Radii are x/y pairs in the order top-left, top-right, bottom-right,
                        // bottom-left. Here only the two top corners are rounded by 14dp, to match
                        // the card top.
                        float[] r = new float[]{round, round, round, round, 0, 0, 0, 0};
                        gd2.setCornerRadii(r);
                        gd2.setColor(Util.parseColor(lessonInfo.backgroundColor));
                        // The coloured shape serves as the placeholder of the top image, so the
                        // card shows its colour before any image loads.
                        drawable.getHierarchy().setPlaceholderImage(gd2);

                        SimpleDraweeView sdvImage = holder2.getView(R.id.sdv_image);
                        if (!TextUtils.isEmpty(lessonInfo.icon)) {
                            sdvImage.setImageURI(lessonInfo.icon);
                        }


                        // The local database copy overrides the server values of isStudy and
                        // isClickCard on every bind.
                        if (lessonInfoDao != null) {
                            LessonInfo localLessonInfo = lessonInfoDao.queryBuilder().where(LessonInfoDao.Properties.LessonId.eq(lessonInfo.lessonId)).build().unique();
                            if (localLessonInfo != null) {
                                lessonInfo.isStudy = localLessonInfo.isStudy;
                                lessonInfo.isClickCard = localLessonInfo.isClickCard;
                            }
                        }
                        View ivNewHint = holder2.getView(R.id.red_hint);

                        // The unopened-card dot needs both an unclicked card and the
                        // getNeedChildMusicRenew flag. The same flag gates the share dot and the
                        // share button below.
                        if (!lessonInfo.isClickCard && Preferences.getNeedChildMusicRenew()) {
                            ivNewHint.setVisibility(View.VISIBLE);
                        } else {
                            ivNewHint.setVisibility(View.GONE);
                        }
                        View ivNewHintShare = holder2.getView(R.id.red_hint_share);
                        // redDot == 1 marks a share dot. The share click sends lessonRedDot and
                        // sets it to 0.
                        if (lessonInfo.redDot == 1 && Preferences.getNeedChildMusicRenew()) {
                            ivNewHintShare.setVisibility(View.VISIBLE);
                        } else {
                            ivNewHintShare.setVisibility(View.GONE);
                        }
                        holder2.setVisible(R.id.tv_share, Preferences.getNeedChildMusicRenew());

                        holder2.setText(R.id.tv_expand_name, lessonInfo.lessonName);
                        holder2.setText(R.id.tv_expand_zh_name, lessonInfo.zhName);
                        View cascade = holder2.getView(R.id.cascade);
                        View expand = holder2.getView(R.id.expand);
                        // The expanded view is sized to cardWidth by expandHeight on every bind.
                        // This lets onConfigurationChanged apply new sizes by rebinding.
                        ViewGroup.LayoutParams layParams = expand.getLayoutParams();
                        layParams.width = cardWidth;
                        layParams.height = expandHeight;
                        expand.setLayoutParams(layParams);
                        // Binding from isExpand also resets the two indices. After
                        // notifyDataSetChanged they point to whichever card carries the flag.
                        if (lessonInfo.isExpand) {
                            mlessonIndex = pos;
                            mCategoryIndex = categoryPos;
                            cascade.setVisibility(View.GONE);
                            expand.setVisibility(View.VISIBLE);
                            ivNewHint.setVisibility(View.GONE);
                            SimpleDraweeView sdvBg = holder2.getView(R.id.sdv_bg);
                            if (!TextUtils.isEmpty(lessonInfo.musicCover)) {
                                // Appends a query asking for the cover at cardWidth by cardWidth,
                                // a square that fills the expanded card's width.
                                sdvBg.setImageURI(Uri.parse(lessonInfo.musicCover + "?imageView2/0/w/" + cardWidth + "/h/" + cardWidth + "/interlace/1"));
                            }

                        } else {
                            cascade.setVisibility(View.VISIBLE);
                            expand.setVisibility(View.GONE);

                        }
                        // lessonType is set to 3 on every bind, and openShare copies it into
                        // currentType.
                        lessonInfo.lessonType = 3;
                        // Tapping a collapsed card saves isClickCard, moves the isExpand flag to
                        // this card and flips the on-screen views directly, without rebinding.
                        // With a previous card expanded, it also animates the swap.
                        cascade.setOnClickListener(v -> {
                            if (lessonInfoDao != null) {
                                LessonInfo localLessonInfo = lessonInfoDao.queryBuilder().where(LessonInfoDao.Properties.LessonId.eq(lessonInfo.lessonId)).build().unique();
                                if (localLessonInfo != null) {
                                    localLessonInfo.isClickCard = true;
                                    lessonInfoDao.updateInTx(localLessonInfo);
                                }
                            }
                            // The old indices are saved before they are overwritten, because they
                            // are needed to find the card that must collapse.
                            int tempCategoryIndex = mCategoryIndex;
                            int tempLessonIndex = mlessonIndex;

                            if (mlessonIndex != -1 && mCategoryIndex != -1) {
                                mLessonInfos.get(mCategoryIndex).lessons.get(mlessonIndex).isExpand = false;

                            }
                            mlessonIndex = pos;
                            mCategoryIndex = categoryPos;

                            mLessonInfos.get(mCategoryIndex).lessons.get(mlessonIndex).isExpand = true;

                            // Row views are fetched through both layout managers, so the change is
                            // made on the attached views without a rebind.
                            RecyclerView rvLessonInfo = layoutManager.findViewByPosition(mCategoryIndex).findViewById(R.id.rv_course_info);
                            RecyclerView.LayoutManager courseLayoutManager = rvLessonInfo.getLayoutManager();

                            View selectView = courseLayoutManager.findViewByPosition(mlessonIndex);
                            View selectExpand = selectView.findViewById(R.id.expand);
                            selectExpand.setVisibility(View.VISIBLE);
                            View selectCascade = selectView.findViewById(R.id.cascade);
                            selectCascade.setVisibility(View.GONE);
                            View selectHintView = selectView.findViewById(R.id.red_hint);
                            selectHintView.setVisibility(View.GONE);
                            // With no card expanded before, there is no old card to collapse.
                            if (tempCategoryIndex == -1 || tempLessonIndex == -1) {
                                // The height is set straight to expandHeight with no animation,
                                // since nothing needs to shrink.
                                selectExpand.getLayoutParams().height = expandHeight;
                                selectExpand.requestLayout();
                                SimpleDraweeView newBg = selectView.findViewById(R.id.sdv_bg);
                                if (!TextUtils.isEmpty(lessonInfo.musicCover)) {
                                    newBg.setImageURI(Uri.parse(lessonInfo.musicCover + "?imageView2/0/w/" + cardWidth + "/h/" + cardWidth + "/interlace/1"));
                                }
                                // Posted so the scroll runs after the layout pass has applied the
                                // new height.
                                scrollView.post(() -> scrollToExpanded());
                                return;
                            }

                            // The previously expanded card is found the same way, through its
                            // saved indices.
                            RecyclerView rvLastLessonInfo = layoutManager.findViewByPosition(tempCategoryIndex).findViewById(R.id.rv_course_info);
                            RecyclerView.LayoutManager lastCourseLayoutManager = rvLastLessonInfo.getLayoutManager();
                            View unView = lastCourseLayoutManager.findViewByPosition(tempLessonIndex);
                            View unSelectCascade = unView.findViewById(R.id.cascade);
                            View unSelectExpand = unView.findViewById(R.id.expand);
                            TextView tvShare = unView.findViewById(R.id.tv_share);
                            TextView tvLearn = unView.findViewById(R.id.tv_learn);


                            SimpleDraweeView sdvBg = selectView.findViewById(R.id.sdv_bg);
                            if (!TextUtils.isEmpty(lessonInfo.musicCover)) {
                                sdvBg.setImageURI(Uri.parse(lessonInfo.musicCover + "?imageView2/0/w/" + cardWidth + "/h/" + cardWidth + "/interlace/1"));
                            }
                            // Runs from 132dp up to expandHeight over 300ms. The old card gets the
                            // mirror height expandHeight + 132dp - value, so the two heights
                            // always add up to the same total. At the start the new card is 132dp
                            // and the old card is expandHeight; at the end they are swapped.
                            ValueAnimator animator = ValueAnimator.ofInt(ScreenUtils.dp2px(132), expandHeight);
                            animator.addUpdateListener(animation -> {

                                selectExpand.getLayoutParams().height = (int) animation.getAnimatedValue();
                                selectExpand.requestLayout();
                                unSelectExpand.getLayoutParams().height = expandHeight + ScreenUtils.dp2px(132) - (int) animation.getAnimatedValue();
                                unSelectExpand.requestLayout();
                            });

                            // At the start, the new cover is made fully transparent and the old
                            // card's share and learn buttons are hidden while it shrinks.
                            animator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                    sdvBg.setAlpha(0F);
                                    tvShare.setVisibility(View.GONE);
                                    tvLearn.setVisibility(View.GONE);

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    // At the end, the new cover fades in over 375ms and the old
                                    // card's buttons come back, share only when
                                    // getNeedChildMusicRenew is set. The old card then flips back
                                    // to its collapsed view before scrolling.
                                    sdvBg.animate().alpha(1F).setDuration(375).start();
                                    if (!Preferences.getNeedChildMusicRenew()) {
                                        tvShare.setVisibility(View.GONE);

                                    } else {
                                        tvShare.setVisibility(View.VISIBLE);

                                    }
                                    tvLearn.setVisibility(View.VISIBLE);
                                    unSelectExpand.setVisibility(View.GONE);
                                    unSelectCascade.setVisibility(View.VISIBLE);
                                    scrollView.post(() -> scrollToExpanded());
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });
                            animator.setDuration(300);
                            animator.setInterpolator(new AccelerateDecelerateInterpolator());
                            animator.start();


                        });

                        // Learn click: saves isStudy locally, records today as the learn day and
                        // opens LearnActivity with the category theme.
                        View tvLearn = holder2.getView(R.id.tv_learn);
                        tvLearn.setOnClickListener(v -> {
                            if (lessonInfoDao != null) {
                                LessonInfo localLessonInfo = lessonInfoDao.queryBuilder().where(LessonInfoDao.Properties.LessonId.eq(lessonInfo.lessonId)).build().unique();
                                if (localLessonInfo != null) {
                                    localLessonInfo.isStudy = true;
                                    lessonInfoDao.updateInTx(localLessonInfo);
                                }
                            }
                            // Saving today here unlocks punching, since updatePunchStatus and
                            // startPunch both require the last learn date to equal today.
                            Preferences.saveLastLearnDate(today);
                            BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "LessonName", lessonInfo.lessonName);
                            // Only when startDate is -1 is the card remembered, so that
                            // getLessonSuccess can expand it again on the next load.
                            if (startDate == -1) {
                                Preferences.saveLastCourseName(lessonInfo.lessonName);
                                Preferences.saveLastCourseZhName(lessonInfo.zhName);
                                Preferences.saveLastCourseCover(lessonInfo.musicCover);
                                Preferences.saveLastCourseCategoryPos(mCategoryIndex);
                                Preferences.saveLastCoursePos(mlessonIndex);

                            }
                            LearnActivity.start(getActivity(), lessonInfo, courseMainInfo.themeName, courseMainInfo.bottomImgUrl, courseMainInfo.themeColor);
                            lessonInfo.isStudy = true;

                            // Rebinds this card in the inner adapter so it reflects isStudy =
                            // true.
                            notifyItemChanged(pos);
                        });

                        View tvShare = holder2.getView(R.id.tv_share);
                        // Share click: clears a pending share dot first, then opens the share
                        // page, or waits for share info if none with a URL is held yet.
                        tvShare.setOnClickListener(v -> {
                            if (lessonInfo.redDot == 1) {
                                // The server call and the local reset both happen before the
                                // rebind, so the dot disappears at once.
                                addRequest(presenter.lessonRedDot(lessonInfo.lessonId));
                                lessonInfo.redDot = 0;
                                notifyItemChanged(pos);
                            }
                            pendingShareLesson = lessonInfo;
                            // With no share info or an empty URL, the info is requested with a
                            // loading dialog. getLessonShareInfoSuccess then opens
                            // pendingShareLesson, which is set just above.
                            if (shareInfo == null || TextUtils.isEmpty(shareInfo.url)) {
                                shareRequested = true;

                                addRequest(presenter.getLessonShareInfoWithLoading());
                            } else {
                                openShare(lessonInfo);
                            }
                            BuryDataManager.getInstance().eventUb(getPageName(), "ClickInvite", "LessonName", lessonInfo.lessonName);
                        });


                    }

                };
                // Attaching the new inner adapter on each outer bind means every inner card is
                // bound again whenever its category row is.
                rvLessonInfo.setAdapter(lessonInfoCommonAdapter);

            }
        };

        // The outer layout manager is kept in a field. The scroll and click code uses it to reach
        // a category row's view by position.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rvCourse.setLayoutManager(layoutManager);
        rvCourse.setNestedScrollingEnabled(false);
        rvCourse.setAdapter(mAdapter);

        // Loading dialog shown for the first lesson list request.
        mDialogHelper.showDimDialog(getActivity(), "正在加载课程列表");
        addRequest(presenter.getLessons());
        return view;
    }


    /**
     * Sends the page-view event only after data has arrived (startDate no longer -2). It then
     * refreshes the punch state, shows the learn hint once, reloads after a fee renewal, and
     * fetches the red-dot cartoon status on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (startDate != -2)
            BuryDataManager.getInstance().eventUb(getPageName(), "Course_PageView", "StartDate", startTime);
        if (Preferences.getNeedChildMusicRenew()) {
            refreshPunch();
        }
        // The learn hint needs a course that has not opened yet and a bound learnView. Both the
        // learn and task hint flags are cleared, so neither shows again.
        if (startDate > 0 && Preferences.needShowLearnHint() && learnView != null) {
            Preferences.saveNeedShowLearnHint(false);
            Preferences.saveNeedShowTaskHint(false);
            showLearnHint();
        }
        // The flag is cleared before the request, so one renewal gives exactly one reload.
        if (pendingLessonRefresh) {
            pendingLessonRefresh = false;

            addRequest(presenter.getLessons());
        }
        addRequest(presenter.getRedDotCartoon());
    }

    /**
     * Redraws the punch button once server data exists, then handles a finished punch. With the
     * renew flag set, the host plays its animation. Otherwise a toast is shown and score is set to
     * 0, so the redraw shows the check icon.
     */
    private void refreshPunch() {
        if (score != -2) {
            updatePunchStatus();

        }

        // A score of 0 skips this branch, so a punch already marked done does not repeat the toast
        // path.
        if (punchSuccess && score != 0) {
            if (Preferences.getNeedChildMusicRenew()) {
                ((CourseActivity) getActivity()).punchInOKAnim();
            } else {
                ToastUtils.showCustomShortMessage("打卡成功");
                score = 0;
                updatePunchStatus();
            }
        } else if (Preferences.getPunchClockFullFlag() == 1) {
            Preferences.setPunchClockFullFlag(-1);
            ((CourseActivity) getActivity()).showPunchInClockFiftyTimes();

        }
    }

    /**
     * Tapping the reminder banner opens the renew dialog in WILL_DATED mode.
     */
    @OnClick(R.id.tv_will_dated)
    public void showWillDatedDialog() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickReminder");

        showRenewDialog(MeCourseStatus.WILL_DATED);
    }

    /**
     * Hides the reminder for the rest of the day. getLessonSuccess compares the saved day with the
     * current day before showing it again.
     */
    @OnClick(R.id.iv_close_will_dated)
    public void closeWillDated() {
        BuryDataManager.getInstance().eventUb(getPageName(), "CloseReminder");

        llWillDated.setVisibility(View.GONE);
        //记录关闭当天的日期，当天不再显示
        Preferences.saveCloseWillDatedDay(dataFormat.format(new Date()));
    }

    @OnClick(R.id.tv_punch)
    public void punch() {
        startPunch();
    }


    /**
     * Logs the tap, then hands off to SchemeJumpUtil with the host activity.
     */
    @OnClick(R.id.tv_join_wx_group)
    public void joinWxGroup(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickJoinGroupBar");

        SchemeJumpUtil.joinWxGroup(getActivity());
    }

    /**
     * Every analytics event in this class passes this return value as the page name.
     */
    @Override
    protected String getPageName() {
        return null;
    }

    //服务器State返回值dated为过期，willDated为即将过期，其他为正常情况
    @Override
    public void getLessonSuccess(LessonMainInfo data) {
        // Applies a lesson-list response in order: copy server fields, choose and prefetch the
        // punch cover, redraw the punch button, set up the lock or unlock layout and the parent
        // letter, and refill the list with one card expanded. It then stores lessons not yet saved
        // locally and resolves the renewal state. A null response only shows a toast and leaves
        // every field unchanged.
        if (data == null) {
            ToastUtils.showErrorShortMessage("没有数据");
            return;
        }

        score = data.score;
        startDate = data.startDate;
        startTime = data.startTime;
        shareDay = data.shareDay;
        cardTotal = data.cardTotal;
        lessonTotal = data.lessonTotal;
        punchInfo = data.punchTheClock;
        inviteQrCode = data.inviteQrCode;
        // With one cover, it is used directly. With several, each weekday keeps its own index. The
        // first load on a new day moves that weekday's index forward by one, modulo the count, and
        // later loads that day reuse it. For example, with 3 covers and a stored index of 2, (2 +
        // 1) % 3 gives 0.
        if (punchInfo != null && punchInfo.cover.size() > 0) {
            int total = punchInfo.cover.size();
            if (total == 1) {
                coverUrl = punchInfo.cover.get(0);
            } else {

                int coverIndex = 0;
                // The day is saved as soon as it differs, so the rotation happens at most once per
                // day.
                String date = Preferences.getLastPunchBgDate();
                if (!today.equals(date)) {
                    Preferences.saveLastPunchBgDate(today);
                    // Days 1 to 7 each have their own stored index. Any other value leaves
                    // coverIndex at 0.
                    switch (DateUtils.getWeekday()) {
                        case 1:
                            coverIndex = (Preferences.getWeek01Index() + 1) % total;
                            Preferences.saveWeekO1Index(coverIndex);

                            break;
                        case 2:
                            coverIndex = (Preferences.getWeek02Index() + 1) % total;
                            Preferences.saveWeekO2Index(coverIndex);

                            break;
                        case 3:
                            coverIndex = (Preferences.getWeek03Index() + 1) % total;
                            Preferences.saveWeekO3Index(coverIndex);

                            break;
                        case 4:
                            coverIndex = (Preferences.getWeek04Index() + 1) % total;

                            Preferences.saveWeekO4Index(coverIndex);
                            break;
                        case 5:
                            coverIndex = (Preferences.getWeek05Index() + 1) % total;

                            Preferences.saveWeekO5Index(coverIndex);
                            break;
                        case 6:
                            coverIndex = (Preferences.getWeek06Index() + 1) % total;

                            Preferences.saveWeekO6Index(coverIndex);
                            break;
                        case 7:
                            coverIndex = (Preferences.getWeek07Index() + 1) % total;

                            Preferences.saveWeekO7Index(coverIndex);
                            break;
                    }
                } else {
                    switch (DateUtils.getWeekday()) {
                        case 1:
                            coverIndex = Preferences.getWeek01Index();
                            break;
                        case 2:
                            coverIndex = Preferences.getWeek02Index();
                            break;
                        case 3:
                            coverIndex = Preferences.getWeek03Index();
                            break;
                        case 4:
                            coverIndex = Preferences.getWeek04Index();
                            break;
                        case 5:
                            coverIndex = Preferences.getWeek05Index();
                            break;
                        case 6:
                            coverIndex = Preferences.getWeek06Index();
                            break;
                        case 7:
                            coverIndex = Preferences.getWeek07Index();
                            break;
                    }

                }
                // A stored index of -1 is treated as the first cover.
                if (coverIndex == -1) {
                    coverIndex = 0;
                }
                coverUrl = punchInfo.cover.get(coverIndex);
            }

            // Prefetches the cover into the bitmap cache at screen width and 1.5 times that
            // height, so the punch page can show it at once. A 1080 px width requests 1080 by
            // 1620.
            if (!TextUtils.isEmpty(coverUrl)) {
                int width = ScreenUtils.getScreenWidth();
                int height = width * 3 / 2;
                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(coverUrl + "?imageView2/0/w/" + width + "/h/" + height
                                + "/interlace/1"))
                        .setResizeOptions(new ResizeOptions(width, height))
                        .build();
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                imagePipeline.prefetchToBitmapCache(imageRequest, null);
            }
        }
        punchQrCode = data.punchTheClockQrCode;
        punchQrCodeHenp = data.punchTheClockQrCodeHENP;
        punchQrCodeNehp = data.punchTheClockQrCodeNEHP;
        punchQrCodeHehp = data.punchTheClockQrCodeHEHP;

        // QR images are fetched ahead of time: the invite code through Fresco at 90dp square, and
        // the punch codes through Glide into the disk cache.
        int qrWidth = ScreenUtils.dp2px(90);
        FrescoUtils.prefetchBitmap(inviteQrCode, false, qrWidth, qrWidth);
        GlideImageLoader.loadBitmapForUrlDiskSource(punchQrCode, null);
        GlideImageLoader.loadBitmapForUrlDiskSource(punchQrCodeHenp, null);
        GlideImageLoader.loadBitmapForUrlDiskSource(punchQrCodeNehp, null);
        GlideImageLoader.loadBitmapForUrlDiskSource(punchQrCodeHehp, null);

        // The punch button is redrawn now that score and startDate hold server values.
        updatePunchStatus();
        vFull.setVisibility(View.GONE);
        // The three startDate cases choose between the lock countdown, the vFull layer, or the
        // unlock layout with the parent letter.
        if (startDate > 0) {
            tvJoinWxGroup.setVisibility(View.VISIBLE);
            tvLock.setVisibility(View.VISIBLE);
            llUnlock.setVisibility(View.GONE);
            tvLock.setText("距正式开课还剩 " + startDate + " 天");
            // The host shows the task hint only when its flag is set and no renewal is forced.
            if (Preferences.needShowTaskHint() && !forceRenew) {
                ((CourseActivity) getActivity()).setTaskHint();

            }
        } else if (startDate == -1) {
            vFull.setVisibility(View.VISIBLE);
            tvLock.setVisibility(View.GONE);
            llUnlock.setVisibility(View.GONE);
            tvJoinWxGroup.setVisibility(View.GONE);

        } else {
            tvLock.setVisibility(View.GONE);
            llUnlock.setVisibility(View.VISIBLE);
            tvJoinWxGroup.setVisibility(View.GONE);


            //显示剩余课程未完成引导
            if (data.list != null && Preferences.needShowParentLetter() && !forceRenew) {

                // The flag is cleared before counting, so the letter is offered at most once even
                // when the count falls outside the range. It opens only when the total lesson
                // count across categories is between 2 and 11.
                Preferences.saveNeedShowParentLetter(false);
                int number = 0;

                for (CourseMainInfo courseMainInfo : data.list) {
                    number += courseMainInfo.lessons.size();
                }
                if (number > 1 && number < 12) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "PopMail");
                    parentLetterDialog = new ParentLetterDialog(getActivity());
                    // When the letter closes, a hint points at the card before the expanded one.
                    // That is the previous lesson in the same category, or the last lesson of the
                    // previous category when the expanded card comes first. For example, an
                    // expanded (2, 0) gives (1, last).
                    parentLetterDialog.setOnDismissListener(dialog1 ->
                    {
                        parentLetterDialog = null;
                        if (mCategoryIndex != -1 && mlessonIndex != -1) {
                            int categoryPos = mCategoryIndex;
                            int lessonPos = 0;
                            if (mlessonIndex > 0) {
                                lessonPos = mlessonIndex - 1;
                            } else {
                                categoryPos = mCategoryIndex - 1;
                                lessonPos = data.list.get(categoryPos).lessons.size() - 1;
                            }
                            int hintCategoryPos = categoryPos;
                            int hintLessonPos = lessonPos;
                            try {
                                RecyclerView lastView = layoutManager.findViewByPosition(hintCategoryPos).findViewById(R.id.rv_course_info);
                                RecyclerView.LayoutManager clayoutManager = lastView.getLayoutManager();
                                View lastLessonView = clayoutManager.findViewByPosition(hintLessonPos);
                                LessonInfo lastLessonInfo = data.list.get(hintCategoryPos).lessons.get(hintLessonPos);


                                if (lastLessonView != null) {
                                    int[] location = new int[2];
                                    lastLessonView.getLocationInWindow(location);
                                    // The offset is the status bar plus 56dp. A card whose top is
                                    // above that line is scrolled down into view by the
                                    // difference, which is negative, so scrollBy moves up.
                                    int offset = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(56);
                                    if (location[1] < offset) {
                                        scrollView.scrollBy(0,
                                                (location[1] - offset));
                                    }
                                    // Waits 300ms so the scroll settles before the popup is placed
                                    // from the card's window position.
                                    scrollView.postDelayed(() -> showHistoryHint(lastLessonView, lastLessonInfo, hintCategoryPos, hintLessonPos), 300);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                    parentLetterDialog.show();
                }
            }
        }
        // The page-view event is sent on every successful load, in addition to the one in
        // onResume.
        BuryDataManager.getInstance().eventUb(getPageName(), "Course_PageView", "StartDate", startTime);

        // Picks the expanded card. With startDate -1 and stored positions in range, the last
        // studied card is restored; otherwise the last lesson of the last category is used. With 3
        // categories and 4 lessons in the last one, that gives (2, 3).
        if (data.list != null) {
            mLessonInfos.clear();
            mLessonInfos.addAll(data.list);
            int categoryTotal = mLessonInfos.size();
            if (categoryTotal > 0) {
                if (startDate == -1 && Preferences.getLastCourseCategoryPos() != -1 && Preferences.getLastCourseCategoryPos() < categoryTotal) {
                    mCategoryIndex = Preferences.getLastCourseCategoryPos();
                } else {
                    mCategoryIndex = categoryTotal - 1;
                }
                int lessonTotal = mLessonInfos.get(mCategoryIndex).lessons.size();
                if (lessonTotal > 0) {
                    // The stored lesson position is checked against the size of the category just
                    // chosen, not the one it was saved with.
                    if (startDate == -1 && Preferences.getLastCoursePos() != -1 && Preferences.getLastCoursePos() < lessonTotal) {
                        mlessonIndex = Preferences.getLastCoursePos();
                    } else {
                        mlessonIndex = lessonTotal - 1;
                    }

                    mLessonInfos.get(mCategoryIndex).lessons.get(mlessonIndex).isExpand = true;
                    // The chosen card is marked clicked, so it shows no new-card dot.
                    mLessonInfos.get(mCategoryIndex).lessons.get(mlessonIndex).isClickCard = true;
                } else {
                    // An empty last category leaves no card expanded.
                    mCategoryIndex = -1;
                    mlessonIndex = -1;
                }
            }
            // Lessons missing from the local database are inserted, and rows already there are
            // left alone, so local isStudy and isClickCard survive reloads. The card expanded
            // above is inserted with isClickCard already true.
            for (CourseMainInfo categoryMainInfo : mLessonInfos) {
                for (LessonInfo lessonInfo2 : categoryMainInfo.lessons) {
                    if (lessonInfoDao != null && lessonInfoDao.queryBuilder().where(LessonInfoDao.Properties.LessonId.eq(lessonInfo2.lessonId)).build().unique() == null) {
                        lessonInfoDao.insertInTx(lessonInfo2);

                    }
                }
            }
            // The scroll is posted so it runs after the rows have been laid out with the new data.
            mAdapter.notifyDataSetChanged();
            if (mCategoryIndex != -1 && mlessonIndex != -1) {
                rvCourse.post(() -> scrollToExpanded());
            }
        }

        // The banner is hidden first, and the state checks below decide whether it shows again.
        llWillDated.setVisibility(View.GONE);
        meRenewScore = data.meRenewScore;
        meRenewFee = data.meRenewFee;
        deadlineTime = data.deadlineTime;
        renewUrl = data.renewUrl;
        // For "dated" the renew dialog is always shown and forceRenew is consumed. For any other
        // state the dialog is shown only when forced; otherwise an open dialog is dismissed.
        if ("dated".equals(data.state)) {
            if (forceRenew) {
                forceRenew = false;
            }
            showRenewDialog(MeCourseStatus.DATED);
        } else if ("willDated".equals(data.state)) {
            String willDatedDay = Preferences.getCloseWillDatedDay();
            // The stored close day is compared with the current date, so a banner closed on an
            // earlier day shows again.
            if (!willDatedDay.equals(dataFormat.format(new Date()))) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowReminder");

                //不是今天关闭的，显示即将过期提醒
                llWillDated.setVisibility(View.VISIBLE);
                tvWillDatedText.setText("您的课程将于 " + data.deadlineTime + " 过期。");
            } else {
                llWillDated.setVisibility(View.GONE);
            }

            if (forceRenew) {
                forceRenew = false;
                showRenewDialog(MeCourseStatus.WILL_DATED);
            } else {
                if (renewDialog != null) {
                    renewDialog.dismiss();
                }
            }
        } else {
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

    /**
     * With the renew flag set, the punch page opens directly. Otherwise refreshPunch shows the
     * toast and marks score 0. Either way the full-punch flag is updated afterwards.
     */
    @Override
    public void punchClockSuccess(PunchClockInfo punchClockInfo) {
        punchSuccess = true;
        if (Preferences.getNeedChildMusicRenew()) {
            openPunchPage();
        } else {
            refreshPunch();
        }
        markPunchFull(punchClockInfo);
    }

    /**
     * Codes 103, 102 and 104 each get their own toast. Any other failure still opens the punch
     * page when the renew flag is set, or else shows a generic failure toast.
     */
    @Override
    public void punchClockFail(int code, String error) {
        if (code == 103) {
            ToastUtils.showErrorShortMessage("网络错误");
        } else if (code == 102) {
            ToastUtils.showErrorShortMessage("服务器开小差了~");
        } else if (code == 104) {
            ToastUtils.showErrorShortMessage("app开小差了~");
        } else if (Preferences.getNeedChildMusicRenew()) {
            openPunchPage();
        } else {
            ToastUtils.showErrorShortMessage("打卡失败");
        }
    }

    @Override
    public void getLessonDetailSuccess(LessonDetailInfo data) {
    }


    /**
     * Stores the info on every response. The waiting share opens only when a share tap requested
     * it.
     */
    @Override
    public void getLessonShareInfoSuccess(LessonShareInfo data) {
        shareInfo = data;
        if (shareRequested)
            openShare(pendingShareLesson);
    }


    /**
     * After renewing with points, the dialog and banner are closed and the lesson list is
     * reloaded, so the new state and deadline come from the server.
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

    /**
     * Passes the status straight to the host activity.
     */
    @Override
    public void getRedDotCartoonSuccess(int musicInitColorStatus) {
        ((CourseActivity) getActivity()).setmRetDotCartoon(musicInitColorStatus);

    }

    //滚动到正在学习的课程
    private void scrollToExpanded() {
        // Finds the expanded card through both layout managers and smooth-scrolls so its top sits
        // 84dp below the status bar. With the card at y 900, a status bar of 72 and dp2px(84) at
        // 252, it scrolls by 576. Any failure, such as a detached row or indices of -1, is only
        // logged.
        try {
            RecyclerView lastView = layoutManager.findViewByPosition(mCategoryIndex).findViewById(R.id.rv_course_info);
            RecyclerView.LayoutManager clayoutManager = lastView.getLayoutManager();
            View lastLessonView = clayoutManager.findViewByPosition(mlessonIndex);
            if (lastLessonView != null) {
                int[] location = new int[2];
                lastLessonView.getLocationInWindow(location);
                int offset = location[1] - ScreenUtils.dp2px(84) - ScreenUtils.getStatusBarHeight();
                scrollView.smoothScrollBy(0,
                        offset);
            }
        } catch (Exception e) {
            Log.d("CourseScroll", e.getMessage());
        }
    }

    /**
     * Moves the full-punch flag from 0 to 1, and only when the server reports punchTheClockFull. A
     * value of -1 is never changed here.
     */
    private void markPunchFull(PunchClockInfo punchClockInfo) {
        if (punchClockInfo != null && punchClockInfo.punchTheClockFull && Preferences.getPunchClockFullFlag() == 0) {
            Preferences.setPunchClockFullFlag(1);
        }
    }

    /**
     * Public reload for the host. It calls cancelRequest before starting a fresh getLessons
     * request.
     */
    public void refreshCourse() {
        cancelRequest();
        addRequest(presenter.getLessons());

    }

    /**
     * Recomputes the card sizes for the new screen width and rebinds, so every card's expanded
     * view takes the new size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAdapter != null) {
            cardWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24);
            expandHeight = cardWidth + ScreenUtils.dp2px(130);
            mAdapter.notifyDataSetChanged();

        }

    }


    private void showRenewDialog(MeCourseStatus status) {
        // The dialog is rebuilt on each show, so it always carries the current score, fee and
        // URL.
        if (renewDialog != null) {
            renewDialog.dismiss();
        }
        renewDialog = new RenewMeCourseDialog(getActivity(), meRenewScore, meRenewFee, renewUrl);
        // The points button calls renewByScore. The fee button only sets pendingLessonRefresh, so
        // the list reloads in onResume after the user returns.
        renewDialog.show(status, deadlineTime, new RenewMeCourseDialog.RenewMeCourseByScore() {
            @Override
            public void onScoreClick() {
                renewByScore();
            }

            @Override
            public void onFeeClick() {
                pendingLessonRefresh = true;
            }
        });
    }

    /**
     * Shows a dim dialog and calls the presenter. The result arrives in renewLessonByScoreSuccess.
     */
    private void renewByScore() {
        if (presenter != null) {
            DialogHelper.getInstance().showDimDialog(getActivity(), "正在续费课程");
            presenter.renewLessonByScore();
        }
    }

    /**
     * Read by the next getLessonSuccess, which then resets it.
     */
    public void setForceNew(boolean forceNew) {
        forceRenew = forceNew;
    }


    /**
     * Stays -2 until the first lesson list arrives.
     */
    public int getStartDate() {
        return startDate;
    }

    public int getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    /**
     * Shared slot for the history and learn hint popups. Each show replaces it, and the host can
     * read or replace it.
     */
    public CustomPopWindow getCustomPopWindow() {
        return popWindow;
    }

    public void setmCustomPopWindow(CustomPopWindow popwindow) {
        popWindow = popwindow;
    }


    /**
     * Lets the host set the flag that refreshPunch checks.
     */
    public void setPunchSuccess(boolean punchSuccess) {
        this.punchSuccess = punchSuccess;
    }

    public boolean getPunchSuccess() {
        return punchSuccess;
    }

    public int getScore() {
        return score;
    }

    /**
     * Lets the host overwrite the score that updatePunchStatus and openPunchPage read.
     */
    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Returns early when the views are unbound. A course that has not opened hides both views. If
     * the user has not learned today, the button uses the disabled background with no score. After
     * learning, a score of 0 shows the check icon and disables the button unless the renew flag is
     * set. Any other score shows the normal enabled button, with the label and nudge only above 0,
     * so -2 gets a plain button.
     */
    public void updatePunchStatus() {
        if (tvPunch == null)
            return;
        if (startDate > 0) {
            tvPunch.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
        } else {
            tvPunch.setVisibility(View.VISIBLE);
            if (!today.equals(Preferences.getLastLearnDate())) {
                tvPunch.setBackgroundResource(R.mipmap.bg_punch_disable);
                tvScore.setVisibility(View.GONE);
            } else {
                tvPunch.setBackgroundResource(R.mipmap.bg_punch_normal);
                if (score == 0) {
                    tvPunch.setText(IconFonts.ICON_CHECK());
                    tvPunch.setTextSize(32);
                    if (!Preferences.getNeedChildMusicRenew())
                        tvPunch.setEnabled(false);
                    tvScore.setVisibility(View.GONE);
                } else {
                    tvPunch.setText("打卡");
                    tvPunch.setTextSize(14);
                    tvPunch.setEnabled(true);
                    if (score > 0) {
                        tvScore.setVisibility(View.VISIBLE);
                        tvScore.setText("+" + score + " 积分");
                        // The previous nudge is cancelled and a new endlessly repeating 8dp nudge
                        // is started on each call while score is above 0.
                        if (scoreAnimator != null)
                            scoreAnimator.cancel();
                        // Moves the label from 0 to 8dp left over 600ms, then back, in reverse
                        // repeat mode, forever.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(tvScore,
                                "translationX", 0, -ScreenUtils.dp2px(8));
                        animator.setDuration(600);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.setRepeatCount(ValueAnimator.INFINITE);
                        animator.setRepeatMode(ValueAnimator.REVERSE);
                        animator.start();
                        scoreAnimator = animator;
                    } else
                        tvScore.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Punching needs a learn today plus both punchInfo and currentLesson. The click is logged with
     * two key/value pairs, and ButtonStatus tells whether score was already 0. punchClock is then
     * sent behind a loading view.
     */
    private void startPunch() {
        if (!today.equals(Preferences.getLastLearnDate())) {
            ToastUtils.showErrorShortMessage("学习后才可打卡");

        } else {
            if (punchInfo == null || currentLesson == null) {
                ToastUtils.showErrorShortMessage("数据不存在");
                return;
            }
            List<String> eventKeys = new ArrayList<>(2);
            List<String> eventValues = new ArrayList<>(2);
            eventKeys.add("LessonName");
            eventValues.add(currentLesson.lessonName);
            eventKeys.add("ButtonStatus");
            if (score == 0) {
                eventValues.add("Checkined");
            } else {
                eventValues.add("Checkin");

            }
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickCheckin", eventKeys, eventValues);
            showLoading();
            addRequest(presenter.punchClock());

        }

    }


    /**
     * Maps score to currentType: above 0 to 1, 0 to 2, -1 to 4, and anything else to 3. It then
     * opens PunchActivity with the punch texts, cover, QR codes and score. The punch request in
     * this class is sent only after startPunch has checked that punchInfo is non-null.
     */
    private void openPunchPage() {
        if (score > 0) {
            currentType = 1;

        } else if (score == 0) {
            currentType = 2;
        } else if (score == -1) {
            currentType = 4;
        } else {
            currentType = 3;
        }
        PunchActivity.start(getActivity(), punchInfo.content, punchInfo.title, punchInfo.qrCodeDes, punchInfo.frameDes,
                punchInfo.subDes, punchInfo.topTitle, punchInfo.topDes, coverUrl, shareDay, punchQrCode, punchInfo.nameDetail, punchInfo.bottomShareTitle,
                punchInfo.bottomShareDes, punchQrCodeHehp, punchQrCodeHenp, punchQrCodeNehp, score);
        // currentType is always 1, 2, 3 or 4 here, so the status sent is always "0", "1" or "-1",
        // never empty.
        String newHintStatus = "";
        if (currentType == 1 || currentType == 4) {
            newHintStatus = "0";
        } else if (currentType == 2) {
            newHintStatus = "1";
        } else if (currentType == 3) {
            newHintStatus = "-1";
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCheckin", "Status", newHintStatus);


    }

    /**
     * Shows a popup copy of the lesson card 8dp below the card's top. Tapping it moves the
     * expansion to that card through a full rebind instead of the in-place animation, then scrolls
     * to it.
     */
    private void showHistoryHint(View historyLessonView, LessonInfo lessonInfo, int categoryPos, int posInner) {
        View nsView = getLayoutInflater().inflate(R.layout.popup_history_course_hint, null);
        TextView tvNoStudyName = nsView.findViewById(R.id.tv_name);
        tvNoStudyName.setText(lessonInfo.lessonName);
        LinearLayout llContent = nsView.findViewById(R.id.ll_content);
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(ScreenUtils.dp2px(14));
        gd.setColor(Util.parseColor(lessonInfo.backgroundColor));
        llContent.setBackground(gd);
        SimpleDraweeView sdvImage = nsView.findViewById(R.id.sdv_image);
        if (!TextUtils.isEmpty(lessonInfo.icon)) {
            sdvImage.setImageURI(lessonInfo.icon);
        }
        llContent.setOnClickListener(v ->
        {
            if (popWindow != null) {
                popWindow.dissmiss();
            }
            if (lessonInfoDao != null) {
                LessonInfo localLessonInfo = lessonInfoDao.queryBuilder().where(LessonInfoDao.Properties.LessonId.eq(lessonInfo.lessonId)).build().unique();
                if (localLessonInfo != null) {
                    localLessonInfo.isClickCard = true;
                    lessonInfoDao.updateInTx(localLessonInfo);
                }
            }

            // The same index handoff as the card click, but notifyDataSetChanged then redraws
            // every row from the isExpand flags.
            if (mlessonIndex != -1 && mCategoryIndex != -1) {
                mLessonInfos.get(mCategoryIndex).lessons.get(mlessonIndex).isExpand = false;
            }
            mlessonIndex = posInner;
            mCategoryIndex = categoryPos;

            mLessonInfos.get(mCategoryIndex).lessons.get(mlessonIndex).isExpand = true;

            mAdapter.notifyDataSetChanged();
            rvCourse.post(() -> scrollToExpanded());
        });
        // The card's window position gives the popup its vertical offset.
        int[] location = new int[2];
        historyLessonView.getLocationInWindow(location);
        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(nsView)
                .size(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.40f)
                .enableOutsideTouchableDissmiss(true)//是否点击外部dissmiss
                .setOnDissmissListener(() ->
                {
                    // When the popup closes, the host's complication guide is shown once, then its
                    // flag is cleared.
                    if (Preferences.needShowCompilationHint()) {
                        Preferences.saveNeedShowCompilationHint(false);
                        ((CourseActivity) getActivity()).setComplicationGuide();
                    }
                })
                .create()
                .showAtLocation(historyLessonView, Gravity.TOP, 0, location[1] + ScreenUtils.dp2px(8));
    }

    /**
     * Anchored to the last card's learn button, shifted 120dp left and 116.4dp up. Tapping outside
     * does not close it, so the user has to tap learn. The tap repeats the card's learn steps for
     * currentLesson, then rebinds the whole list.
     */
    private void showLearnHint() {
        View nsView = getLayoutInflater().inflate(R.layout.popup_learn_hint, null);
        nsView.findViewById(R.id.tv_learn).setOnClickListener(v ->
        {
            // The popup is closed before the currentLesson check, so it closes even when no lesson
            // is held.
            popWindow.dissmiss();
            Preferences.saveNeedHideLearnHint(true);
            if (currentLesson == null)
                return;
            if (lessonInfoDao != null) {
                LessonInfo localLessonInfo = lessonInfoDao.queryBuilder().where(LessonInfoDao.Properties.LessonId.eq(currentLesson.lessonId)).build().unique();
                if (localLessonInfo != null) {
                    localLessonInfo.isStudy = true;
                    lessonInfoDao.updateInTx(localLessonInfo);
                }
            }

            Preferences.saveLastLearnDate(today);
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "LessonName", currentLesson.lessonName);
            LearnActivity.start(getActivity(), currentLesson, themeName, bottomImgUrl, themeColor);
            currentLesson.isStudy = true;
            mAdapter.notifyDataSetChanged();
        });
        int[] location = new int[2];
        learnView.getLocationInWindow(location);
        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(nsView)
                .size(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.40f)
                .enableOutsideTouchableDissmiss(false)//是否点击外部dissmiss
                .create()
                .showAsDropDown(learnView, -ScreenUtils.dp2px(120), -ScreenUtils.dp2px(116.4f));
    }


    /**
     * Clears the waiting flag first, so a later share-info response does not reopen the page.
     * currentType takes the lesson's type, which is 3 from the bind step.
     */
    private void openShare(LessonInfo lessonInfo) {
        shareRequested = false;
        currentType = lessonInfo.lessonType;
        ShareActivity.start(getActivity(), lessonInfo.zhName, lessonInfo.musicCover, lessonInfo.day,
                lessonInfo.lessonName, lessonInfo.themeName, shareDay, cardTotal, lessonTotal,
                shareInfo, inviteQrCode, lessonInfo.icon);
    }

    /**
     * Cancels the endless score nudge before the views are unbound.
     */
    @Override
    public void onDestroy() {
        if (scoreAnimator != null)
            scoreAnimator.cancel();
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }
}
