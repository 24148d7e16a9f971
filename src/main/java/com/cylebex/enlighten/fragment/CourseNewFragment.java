/*
 * Renders a two-level course list, categories each holding a nested lesson list, where every
 * lesson card has a learn button and a second button that punches, shows a check mark or invites,
 * and drives the punch, share and renew flows. getContentView binds views, injects and attaches
 * the presenter, and requests share info and lessons; the presenter answers through the
 * LessonContract.View callbacks below. getLessonSuccess fills the shared categories list, seeds
 * the local lesson table, picks the expanded card and scrolls to it, and the adapters then draw
 * each card from the fields score and startDate plus flags read back from the DAO. A tap on a
 * card's second button records currentType, pendingAdapter, lessonPosition and currentLesson
 * before starting ShareActivity or punchClock, so the asynchronous callbacks can find and redraw
 * that card. expandedCategoryPos and expandedLessonPos always move as a pair and address the
 * single expanded card.
 */
package com.cylebex.enlighten.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.lesson.CourseActivity;
import com.cylebex.enlighten.activity.lesson.LearnActivity;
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
import com.cylebex.enlighten.util.UIUtils;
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

/**
 * Presenter results arrive through the LessonContract.View methods of this class after attachView
 * in getContentView, so they can touch the bound views and the state fields below.
 */
public class CourseNewFragment extends BaseFragment implements LessonContract.View {

    /**
     * Returned by ButterKnife.bind in getContentView and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Filled by the application component inside getContentView, which must happen before
     * attachView and before any request is added.
     */
    @Inject
    LessonPresenter presenter;

    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_lock)
    TextView tvLock;
    @BindView(R.id.ll_unlock)
    LinearLayout llUnlock;
    @BindView(R.id.tv_punch)
    TextView tvPunch;
    @BindView(R.id.v_full)
    View vFull;
    @BindView(R.id.tv_join_wx_group)
    TextView tvJoinWxGroup;
    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.ll_will_dated)
    LinearLayout llWillDated;
    @BindView(R.id.tv_will_dated_text)
    TextView tvWillDatedText;

    /**
     * -2 until getLessonSuccess copies the server value. Card drawing reads 0 as already punched
     * (check mark), -1 as a separate same-day case, and a positive value as the points to show;
     * shareAfterPunch maps >0 to type 1, 0 to type 2, -1 to type 4 and anything else to type 3.
     */
    private int score = -2;
    private int lessonDay;
    /**
     * -2 until lessons load, which onResume uses to skip its page-view event. A positive value is
     * shown as a countdown to the course start, -1 shows the full-screen vFull view, and any other
     * value shows the unlocked list.
     */
    private int startDate = -2;
    private String startTime;
    private String shareDay;
    private int cardTotal;
    private int lessonTotal;
    /**
     * lessonType of the last tapped lesson (1 to 4), or -1 before any tap; shareAfterPunch
     * overwrites it from score.
     */
    private int currentType = -1;
    /**
     * Set when invite is tapped before share info with a URL has arrived;
     * getLessonShareInfoSuccess then calls startShare, which clears it.
     */
    private boolean pendingShare = false;
    /**
     * Set by punchClockSuccess; handlePunchResult reads it and clears it only in its toast branch.
     */
    private boolean punchSuccess = false;
    /**
     * Captured once at view creation in the yyyy-MM-dd format and compared with the stored last
     * learn date in punchClock.
     */
    private String todayDate;
    private String bottomImgUrl;
    /**
     * Position of the tapped lesson inside pendingAdapter, used together with it for
     * notifyItemChanged after a punch.
     */
    private int lessonPosition;
    /**
     * Each category bind creates its own inner adapter, so this keeps the adapter that owns the
     * tapped lesson; startShare and shareAfterPunch fall back to lessonAdapter when it is still
     * null.
     */
    private CommonAdapter<LessonInfo> pendingAdapter;
    private CustomPopWindow popWindow;
    private LinearLayoutManager layoutManager;
    private CommonAdapter<CourseMainInfo> categoryAdapter;
    /**
     * Reassigned on every category bind, so it points at whichever category was bound most
     * recently.
     */
    private CommonAdapter<LessonInfo> lessonAdapter;
    private LessonShareInfo shareInfo;
    private List<CourseMainInfo> categories = new ArrayList<>();
    /**
     * Taken from the last lesson of the last category during binding; showLearnHint anchors its
     * popup to it and onResume checks it for null first.
     */
    private View learnButton;
    private View shareButton;
    private String themeColor;
    private String themeName;
    /**
     * -1 means no card is expanded; it is set by binding, by card taps, by the history hint and by
     * getLessonSuccess.
     */
    private int expandedLessonPos = -1;
    private int expandedCategoryPos = -1;
    /**
     * Stays null when the application has no DaoSession, which is why every lookup and update
     * below checks it first.
     */
    private LessonInfoDao lessonInfoDao;
    private String inviteQrCode;
    /**
     * Used both for todayDate and for the day on which the will-dated bar was closed.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Screen width minus 24dp; for a 1080 px screen at density 3 that is 1080 - 72 = 1008 px, and
     * expandHeight then becomes 1008 + 390 = 1398 px.
     */
    private int expandWidth;
    private int expandHeight;
    private String deadlineTime;
    private String renewScore;
    private int renewFee;
    private RenewMeCourseDialog renewDialog;
    private String renewUrl;
    /**
     * Set by the host through setForceRenew; getLessonSuccess clears it once it has been acted on,
     * so a renew dialog is forced at most once per setting.
     */
    private boolean forceRenew;
    /**
     * Set when the fee option of the renew dialog is tapped, so the next onResume reloads lessons
     * once and clears it.
     */
    private boolean needRefresh;

    /**
     * Only punchQrCode reaches ShareActivity, in shareAfterPunch; all four URLs are preloaded to
     * disk in getLessonSuccess.
     */
    private String punchQrCode;
    private String punchQrCodeHenp;
    private String punchQrCodeNehp;
    private String punchQrCodeHehp;

    private LessonMainInfo.PunchInfo punchInfo;
    /**
     * Cover chosen in getLessonSuccess by the weekday rotation and prefetched into the bitmap
     * cache.
     */
    private String bgCoverUrl;
    /**
     * First set to the last lesson of the last category during binding, then to each tapped
     * lesson; shareAfterPunch uses it when currentLesson is null, and punchClockSuccess marks it
     * shared.
     */
    private LessonInfo lastLesson;

    /**
     * Lesson whose second button was last tapped; a deferred share passes it to startShare once
     * share info arrives.
     */
    private LessonInfo currentLesson;
    /**
     * Most recent points animator; scoreAnimators keeps every started one so onDestroy can cancel
     * those still listed.
     */
    private ObjectAnimator scoreAnimator;
    private final List<Animator> scoreAnimators = new ArrayList<>();
    private ParentLetterDialog parentLetterDialog;
    /**
     * Lesson the learn-hint popup opens, captured as the last lesson of the last category.
     */
    private LessonInfo selectedLesson;

    @Override
    protected View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before injection and attachView, so the presenter never reaches this
        // view with unbound fields.
        View view = inflater.inflate(R.layout.fragment_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        todayDate = dateFormat.format(new Date());
        // Width and height of the expanded card panel; onConfigurationChanged recomputes them with
        // the same formula.
        expandWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24);
        expandHeight = expandWidth + ScreenUtils.dp2px(130);

        // Asked for at once so that tapping invite usually finds shareInfo ready and does not need
        // the pending path.
        addRequest(presenter.getLessonShareInfo());

        scrollView.setVisibility(View.VISIBLE);

        // Without a session every DAO step is skipped and cards keep only their server flags.
        DaoSession daoSession = MainApplication.getInstance().getDaoSession();
        if (daoSession != null) {
            lessonInfoDao = daoSession.getLessonInfoDao();
        }

        // Outer adapter over the categories list, which getLessonSuccess refills in place so this
        // adapter keeps seeing the same list object.
        categoryAdapter = new CommonAdapter<CourseMainInfo>(getActivity().getApplicationContext(), R.layout.listitem_course_main, categories) {
            @Override
            protected void convert(ViewHolder holder, CourseMainInfo courseMainInfo, int position) {
                convertCategory(holder, courseMainInfo, position);
            }

            // Runs on every category bind and builds a brand-new inner adapter over that
            // category's lessons.
            protected void convertCategory(ViewHolder holder, CourseMainInfo categoryInfo, int categoryPosition) {
                holder.setText(R.id.tv_category_name, categoryInfo.themeName);

                RecyclerView rvInfo = holder.getView(R.id.rv_course_info);
                rvInfo.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                rvInfo.setNestedScrollingEnabled(false);
                // Each inner adapter captures categoryInfo and categoryPosition, and its click
                // lambdas use them to address cards in the outer list.
                lessonAdapter = new CommonAdapter<LessonInfo>(getActivity().getApplicationContext(), R.layout.listitem_course_info, categoryInfo.lessons) {
                    @Override
                    protected void convert(ViewHolder holder, LessonInfo lessonInfo, int position) {
                        convertLesson(holder, lessonInfo, position);
                    }

                    // Draws one lesson card and chooses its lessonType, which later picks the
                    // share, invite or punch path when the second button is tapped.
                    protected void convertLesson(ViewHolder holder, LessonInfo bean, int lessonPosition) {
                        // Copies the category theme into the lesson so startShare and
                        // shareAfterPunch can pass it to ShareActivity without the category.
                        bean.themeName = categoryInfo.themeName;

                        // Only the last lesson of the last category fills the learn-hint fields
                        // and the two button references; rebinding it refreshes them.
                        if (categoryPosition == categories.size() - 1 && lessonPosition == categoryInfo.lessons.size() - 1) {
                            selectedLesson = bean;
                            lastLesson = bean;
                            themeName = categoryInfo.themeName;
                            bottomImgUrl = categoryInfo.bottomImgUrl;
                            themeColor = categoryInfo.themeColor;

                            learnButton = holder.getView(R.id.tv_learn);
                            shareButton = holder.getView(R.id.tv_share);
                            lessonDay = bean.day;

                        }

                        holder.setText(R.id.tv_name, bean.lessonName);
                        holder.setText(R.id.tv_expand_name, bean.lessonName);
                        holder.setText(R.id.tv_expand_zh_name, bean.zhName);

                        View content = holder.getView(R.id.ll_content);
                        GradientDrawable shape = new GradientDrawable();
                        shape.setCornerRadius(ScreenUtils.dp2px(14));
                        shape.setColor(Util.parseColor(bean.backgroundColor));
                        content.setBackground(shape);

                        SimpleDraweeView courseColor = holder.getView(R.id.sdv_course_color);
                        float radius = ScreenUtils.dp2pxToFloat(14);
                        GradientDrawable colorDrawable = new GradientDrawable();
                        // GradientDrawable radii go in x,y pairs for top-left, top-right,
                        // bottom-right and bottom-left, so only the two top corners are rounded.
                        colorDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
                        colorDrawable.setColor(Util.parseColor(bean.backgroundColor));
                        courseColor.getHierarchy().setPlaceholderImage(colorDrawable);

                        SimpleDraweeView image = holder.getView(R.id.sdv_image);
                        if (!TextUtils.isEmpty(bean.icon)) {
                            image.setImageURI(bean.icon);
                        }

                        // Values stored in the local table replace the server's isStudy and
                        // isClickCard, so local progress survives a reload of the list.
                        LessonInfo dbLessonInfo = null;
                        if (lessonInfoDao != null) {
                            dbLessonInfo = lessonInfoDao.queryBuilder()
                                    .where(LessonInfoDao.Properties.LessonId.eq(bean.lessonId)).build().unique();
                            if (dbLessonInfo != null) {
                                bean.isStudy = dbLessonInfo.isStudy;
                                bean.isClickCard = dbLessonInfo.isClickCard;
                            }
                        }

                        View hint = holder.getView(R.id.red_hint);
                        // The unread dot stays until the card has been clicked once, which the
                        // cascade click writes to the table.
                        if (bean.isClickCard) {
                            hint.setVisibility(View.GONE);
                        } else {
                            hint.setVisibility(View.VISIBLE);
                        }

                        TextView score = holder.getView(R.id.tv_score);
                        IconFontTextView shareOrLearn = holder.getView(R.id.tv_share);
                        // Before the course starts (startDate > 0): an unstudied lesson gets the
                        // grey punch look; a studied one gets a check mark (type 2) when score is
                        // 0 or it is already shared, otherwise the punch label with an animated
                        // points tag (type 1).
                        if (startDate > 0) {
                            if (bean.isStudy) {
                                shareOrLearn.setTextColor(Color.parseColor("#FF8700"));
                                shareOrLearn.setBackgroundResource(R.drawable.bg_primary_stroke_18);
                                // A check mark stays tappable only while the renew preference is
                                // on, since that path leads to the share screen.
                                if (CourseNewFragment.this.score == 0) {
                                    shareOrLearn.setText(IconFonts.ICON_CHECK());
                                    shareOrLearn.setTextColor(Color.parseColor("#FF8700"));
                                    shareOrLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                                    bean.lessonType = 2;
                                    if (!Preferences.getNeedChildMusicRenew()) {
                                        shareOrLearn.setEnabled(false);
                                    } else {
                                        shareOrLearn.setEnabled(true);
                                    }
                                    hideScoreView(score);
                                } else {
                                    if (bean.isShared) {
                                        shareOrLearn.setText(IconFonts.ICON_CHECK());
                                        shareOrLearn.setTextColor(Color.parseColor("#FF8700"));
                                        shareOrLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                                        bean.lessonType = 2;
                                        if (!Preferences.getNeedChildMusicRenew()) {
                                            shareOrLearn.setEnabled(false);
                                        } else {
                                            shareOrLearn.setEnabled(true);
                                        }
                                        hideScoreView(score);
                                    } else {
                                        shareOrLearn.setText("打卡");
                                        shareOrLearn.setTextColor(Color.parseColor("#FF8700"));
                                        shareOrLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                        bean.lessonType = 1;
                                        score.setVisibility(View.VISIBLE);
                                        // With score 5 the tag reads "+5 积分".
                                        score.setText("+" + CourseNewFragment.this.score + " 积分");

                                        // A recycled view may still carry a running animator in
                                        // its tag, which has to be cancelled before the new one is
                                        // attached.
                                        cancelScoreAnimator(score);
                                        // Moves the tag between 0 and -8dp in 600 ms steps,
                                        // reversing each time and repeating until cancelled.
                                        scoreAnimator = ObjectAnimator.ofFloat(score, "translationX", 0, -ScreenUtils.dp2px(8));
                                        scoreAnimator.setDuration(600);
                                        scoreAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                                        scoreAnimator.setRepeatCount(-1);
                                        scoreAnimator.setRepeatMode(ValueAnimator.REVERSE);
                                        scoreAnimator.start();
                                        // Keyed by R.id.tv_score so cancelScoreAnimator can find
                                        // this animator from the view alone.
                                        score.setTag(R.id.tv_score, scoreAnimator);
                                        scoreAnimators.add(scoreAnimator);
                                    }
                                }
                            } else {
                                shareOrLearn.setTextColor(Color.parseColor("#66999999"));
                                shareOrLearn.setText("打卡");
                                shareOrLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                shareOrLearn.setBackgroundResource(R.drawable.bg_grey_stroke_18);
                                hideScoreView(score);
                            }
                        } else {
                            // After the start (startDate <= 0), a same-day lesson follows the
                            // score rules below; any other lesson becomes type 3, showing a check
                            // mark or invite depending on the renew preference.
                            if (bean.sameDay) {
                                if (bean.isStudy) {
                                    shareOrLearn.setTextColor(Color.parseColor("#FF8700"));
                                    shareOrLearn.setBackgroundResource(R.drawable.bg_primary_stroke_18);

                                    if (CourseNewFragment.this.score == 0) {
                                        shareOrLearn.setText(IconFonts.ICON_CHECK());
                                        shareOrLearn.setTextColor(Color.parseColor("#FF8700"));
                                        shareOrLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                                        bean.lessonType = 2;
                                        if (!Preferences.getNeedChildMusicRenew()) {
                                            shareOrLearn.setEnabled(false);
                                        } else {
                                            shareOrLearn.setEnabled(true);
                                        }
                                        hideScoreView(score);
                                    } else if (CourseNewFragment.this.score == -1) {
                                        if (bean.isShared) {
                                            shareOrLearn.setText(IconFonts.ICON_CHECK());
                                            shareOrLearn.setTextColor(Color.parseColor("#FF8700"));
                                            shareOrLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                                            bean.lessonType = 2;
                                            if (!Preferences.getNeedChildMusicRenew()) {
                                                shareOrLearn.setEnabled(false);
                                            } else {
                                                shareOrLearn.setEnabled(true);
                                            }
                                        } else {
                                            shareOrLearn.setText("打卡");
                                            shareOrLearn.setTextColor(Color.parseColor("#FF8700"));
                                            shareOrLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                            bean.lessonType = 4;
                                        }
                                        hideScoreView(score);
                                    } else {
                                        if (bean.isShared) {
                                            shareOrLearn.setText(IconFonts.ICON_CHECK());
                                            shareOrLearn.setTextColor(Color.parseColor("#FF8700"));
                                            shareOrLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                                            bean.lessonType = 2;
                                            if (!Preferences.getNeedChildMusicRenew()) {
                                                shareOrLearn.setEnabled(false);
                                            } else {
                                                shareOrLearn.setEnabled(true);
                                            }
                                            hideScoreView(score);
                                        } else {
                                            shareOrLearn.setText("打卡");
                                            shareOrLearn.setTextColor(Color.parseColor("#FF8700"));
                                            shareOrLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                            bean.lessonType = 1;
                                            score.setVisibility(View.VISIBLE);
                                            score.setText("+" + CourseNewFragment.this.score + " 积分");

                                            cancelScoreAnimator(score);
                                            scoreAnimator = ObjectAnimator.ofFloat(score, "translationX", 0, -ScreenUtils.dp2px(8));
                                            scoreAnimator.setDuration(600);
                                            scoreAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                                            scoreAnimator.setRepeatCount(-1);
                                            scoreAnimator.setRepeatMode(ValueAnimator.REVERSE);
                                            scoreAnimator.start();
                                            score.setTag(R.id.tv_score, scoreAnimator);
                                            scoreAnimators.add(scoreAnimator);
                                        }
                                    }
                                } else {
                                    shareOrLearn.setTextColor(Color.parseColor("#66999999"));
                                    shareOrLearn.setText("打卡");
                                    shareOrLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    shareOrLearn.setBackgroundResource(R.drawable.bg_grey_stroke_18);
                                    hideScoreView(score);
                                }

                            } else {
                                shareOrLearn.setTextColor(Color.parseColor("#FF8700"));
                                shareOrLearn.setBackgroundResource(R.drawable.bg_primary_stroke_18);
                                // Type 3 sends a tap to the invite branch of the button listener,
                                // which only acts while the renew preference is on.
                                bean.lessonType = 3;
                                if (!Preferences.getNeedChildMusicRenew()) {
                                    shareOrLearn.setText(IconFonts.ICON_CHECK());
                                    shareOrLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                                    shareOrLearn.setEnabled(false);
                                } else {
                                    shareOrLearn.setText("邀请");
                                    shareOrLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    shareOrLearn.setEnabled(true);
                                }
                                hideScoreView(score);
                            }
                        }

                        View hintShare = holder.getView(R.id.red_hint_share);
                        // The share red dot is shown only for an invite card (type 3) with redDot
                        // 1 while the renew preference is on; tapping clears it.
                        if (bean.redDot == 1 && bean.lessonType == 3 && Preferences.getNeedChildMusicRenew()) {
                            hintShare.setVisibility(View.VISIBLE);
                        } else {
                            hintShare.setVisibility(View.GONE);
                        }

                        View cascade = holder.getView(R.id.cascade);
                        View expand = holder.getView(R.id.expand);
                        // The expanded panel is sized every bind, which also resets any height
                        // left by an earlier expand animation on a recycled view.
                        ViewGroup.LayoutParams params = expand.getLayoutParams();
                        params.width = expandWidth;
                        params.height = expandHeight;
                        expand.setLayoutParams(params);
                        // A card drawn expanded records its own positions so the next tap knows
                        // which card to collapse, and it hides the unread dot.
                        if (bean.isExpand) {
                            expandedLessonPos = lessonPosition;
                            expandedCategoryPos = categoryPosition;
                            cascade.setVisibility(View.GONE);
                            expand.setVisibility(View.VISIBLE);
                            hint.setVisibility(View.GONE);

                            SimpleDraweeView bg = holder.getView(R.id.sdv_bg);
                            if (!TextUtils.isEmpty(bean.musicCover)) {
                                // Appends resize parameters of expandWidth by expandWidth and
                                // interlacing to the cover URL before loading it.
                                bg.setImageURI(Uri.parse(bean.musicCover
                                        + "?imageView2/0/w/" + expandWidth + "/h/" + expandWidth + "/interlace/1"));
                            }
                        } else {
                            cascade.setVisibility(View.VISIBLE);
                            expand.setVisibility(View.GONE);
                        }

                        // Tapping a collapsed card records the click in the table, moves the
                        // expanded flag to this card and animates the swap with the card that was
                        // open.
                        cascade.setOnClickListener(v -> {
                            if (lessonInfoDao != null) {
                                LessonInfo info = lessonInfoDao.queryBuilder()
                                        .where(LessonInfoDao.Properties.LessonId.eq(bean.lessonId)).build().unique();
                                if (info != null) {
                                    info.isClickCard = true;
                                    lessonInfoDao.updateInTx(info);
                                }
                            }

                            // The previous pair is kept before overwriting so the card that was
                            // open can be found and collapsed below.
                            int old1 = expandedCategoryPos;
                            int old2 = expandedLessonPos;
                            if (expandedLessonPos != -1 && expandedCategoryPos != -1) {
                                categories.get(expandedCategoryPos).lessons.get(expandedLessonPos).isExpand = false;
                            }
                            expandedLessonPos = lessonPosition;
                            expandedCategoryPos = categoryPosition;

                            categories.get(expandedCategoryPos).lessons.get(expandedLessonPos).isExpand = true;

                            // Works on the live item views found through both layout managers
                            // rather than rebinding, so the swap can be animated in place.
                            RecyclerView recyclerView = (RecyclerView) layoutManager.findViewByPosition(expandedCategoryPos).findViewById(R.id.rv_course_info);
                            View newView = recyclerView.getLayoutManager().findViewByPosition(expandedLessonPos);
                            View newExpand = newView.findViewById(R.id.expand);
                            newExpand.setVisibility(View.VISIBLE);
                            newView.findViewById(R.id.cascade).setVisibility(View.GONE);
                            newView.findViewById(R.id.red_hint).setVisibility(View.GONE);

                            recyclerView = (RecyclerView) layoutManager.findViewByPosition(old1).findViewById(R.id.rv_course_info);
                            View oldView = recyclerView.getLayoutManager().findViewByPosition(old2);
                            View oldCascade = oldView.findViewById(R.id.cascade);
                            View oldExpand = oldView.findViewById(R.id.expand);
                            TextView oldShare = (TextView) oldView.findViewById(R.id.tv_share);
                            TextView oldLearn = (TextView) oldView.findViewById(R.id.tv_learn);


                            SimpleDraweeView bg = (SimpleDraweeView) newView.findViewById(R.id.sdv_bg);
                            if (!TextUtils.isEmpty(bean.musicCover)) {
                                bg.setImageURI(Uri.parse(bean.musicCover
                                        + "?imageView2/0/w/" + expandWidth + "/h/" + expandWidth + "/interlace/1"));
                            }

                            // The new panel grows from 132dp to expandHeight while the old one
                            // gets expandHeight + 132dp - value, so the two heights always add up
                            // to expandHeight + 132dp; at the start the old panel is expandHeight,
                            // at the end 132dp.
                            ValueAnimator valueAnimator = ValueAnimator.ofInt(ScreenUtils.dp2px(132), expandHeight);
                            valueAnimator.addUpdateListener(animation -> {
                                ViewGroup.LayoutParams layoutParams = newExpand.getLayoutParams();
                                layoutParams.height = (int) animation.getAnimatedValue();
                                newExpand.requestLayout();

                                ViewGroup.LayoutParams params2 = oldExpand.getLayoutParams();
                                params2.height = expandHeight + ScreenUtils.dp2px(132) - (int) animation.getAnimatedValue();
                                oldExpand.requestLayout();
                            });
                            valueAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    // The cover stays hidden during the resize and the old card's
                                    // buttons are hidden while its panel shrinks.
                                    bg.setAlpha(0f);
                                    oldShare.setVisibility(View.GONE);
                                    oldLearn.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Fades the cover in over 375 ms; the old card's second button
                                    // is shown again unless it reads 邀请 while the renew preference
                                    // is off, matching how type 3 cards are drawn.
                                    bg.animate().alpha(1f).setDuration(375).start();
                                    if (Preferences.getNeedChildMusicRenew() ||
                                            !TextUtils.equals("邀请", oldShare.getText().toString())) {
                                        oldShare.setVisibility(View.VISIBLE);
                                    } else {
                                        oldShare.setVisibility(View.GONE);
                                    }
                                    oldLearn.setVisibility(View.VISIBLE);

                                    oldExpand.setVisibility(View.GONE);
                                    oldCascade.setVisibility(View.VISIBLE);
                                    // Posted so the scroll measures positions after the final
                                    // layout pass.
                                    scrollView.post(() -> scrollToExpanded());
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            valueAnimator.setDuration(300L);
                            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                            valueAnimator.start();
                        });

                        View enter = holder.getView(R.id.tv_learn);
                        // Learning marks the lesson studied in the table and saves today as the
                        // last learn date, which punchClock requires before a punch is allowed.
                        enter.setOnClickListener(v -> {
                            if (lessonInfoDao != null) {
                                LessonInfo info = lessonInfoDao.queryBuilder()
                                        .where(LessonInfoDao.Properties.LessonId.eq(bean.lessonId)).build().unique();
                                if (info != null) {
                                    info.isStudy = true;
                                    lessonInfoDao.updateInTx(info);
                                }
                            }

                            Preferences.saveLastLearnDate(todayDate);

                            BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "LessonName", bean.lessonName);

                            // With startDate -1 the current expanded pair and the lesson's texts
                            // are stored, and getLessonSuccess restores that pair as the open card
                            // on the next load.
                            if (startDate == -1) {
                                Preferences.saveLastCourseName(bean.lessonName);
                                Preferences.saveLastCourseZhName(bean.zhName);
                                Preferences.saveLastCourseCover(bean.musicCover);
                                Preferences.saveLastCourseCategoryPos(expandedCategoryPos);
                                Preferences.saveLastCoursePos(expandedLessonPos);
                            }

                            LearnActivity.start(getActivity(), bean, categoryInfo.themeName, categoryInfo.bottomImgUrl, categoryInfo.themeColor);
                            bean.isStudy = true;
                            // Rebinding reruns convertLesson so the second button moves out of its
                            // grey, unstudied state.
                            notifyItemChanged(lessonPosition);
                        });

                        View shareOrPunch = holder.getView(R.id.tv_share);
                        shareOrPunch.setOnClickListener(v -> {
                            // Only a same-day lesson needs studying first; other lessons go
                            // straight to their type's path.
                            if (!bean.isStudy && bean.sameDay) {
                                ToastUtils.showErrorShortMessage("学习后才可打卡");
                                return;
                            }
                            // These fields are read later by the punch and share callbacks to know
                            // which card to redraw and which lesson to share.
                            currentType = bean.lessonType;
                            pendingAdapter = this;
                            CourseNewFragment.this.lessonPosition = lessonPosition;
                            lastLesson = bean;
                            lessonDay = bean.day;
                            // Clears the red dot on the server and locally, then rebinds so the
                            // dot disappears at once.
                            if (bean.redDot == 1 && bean.lessonType == 3) {
                                addRequest(presenter.lessonRedDot(bean.lessonId));
                                bean.redDot = 0;
                                notifyItemChanged(lessonPosition);
                            }

                            currentLesson = bean;
                            // Type 3 opens the share screen only when the renew preference is on.
                            // If share info has not arrived yet, pendingShare lets
                            // getLessonShareInfoSuccess open it later. Types 1, 2 and 4 go through
                            // punchClock.
                            if (currentType == 3 && Preferences.getNeedChildMusicRenew()) {
                                // A missing share URL is treated like missing share info, so the
                                // loading request is sent and the share screen opens from the
                                // callback.
                                if (shareInfo == null || TextUtils.isEmpty(shareInfo.url)) {
                                    pendingShare = true;
                                    addRequest(presenter.getLessonShareInfoWithLoading());
                                } else {
                                    startShare(bean);
                                }

                                // The invite is tracked whether the share screen opens now or
                                // later from the callback.
                                trackInvite(bean.lessonName);
                            } else if (currentType == 1 || currentType == 2 || currentType == 4) {
                                // Any punch tap turns off the punch guide preference.
                                Preferences.saveNeedShowMePunchGuide(false);
                                punchClock();

                                if (currentType == 2) {
                                    trackCheckin(bean.lessonName, "Checkined");
                                } else {
                                    trackCheckin(bean.lessonName, "Checkin");
                                }
                            }
                        });
                    }
                };
                rvInfo.setAdapter(lessonAdapter);
            }
        };

        // Kept in a field because card taps, scrolling and the parent-letter hint look up category
        // rows through it.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rvCourse.setLayoutManager(layoutManager);
        rvCourse.setNestedScrollingEnabled(false);
        rvCourse.setAdapter(categoryAdapter);

        // A dimmed loading dialog covers the screen while the first lesson request runs.
        mDialogHelper.showDimDialog(getActivity(), "正在加载课程列表");
        addRequest(presenter.getLessons());

        return view;
    }

    /**
     * Hides the points label and cancels the animator running on it.
     */
    private void hideScoreView(TextView score) {
        score.setVisibility(View.GONE);
        // Also drops the animator from scoreAnimators so onDestroy does not cancel it a second
        // time.
        cancelScoreAnimator(score);
    }

    /**
     * Does nothing unless the view's tag holds an Animator; otherwise it cancels it, forgets it,
     * clears the tag and nulls scoreAnimator only when it is that same animator.
     */
    private void cancelScoreAnimator(TextView score) {
        Object tag = score.getTag(R.id.tv_score);
        if (tag instanceof Animator) {
            ((Animator) tag).cancel();
            scoreAnimators.remove(tag);
            score.setTag(R.id.tv_score, null);
            if (tag == scoreAnimator) {
                scoreAnimator = null;
            }
        }
    }

    /**
     * Opens the share screen for the given lesson with the loaded shareInfo and invite QR code,
     * clearing pendingShare first so a later share-info response does not open it again.
     */
    private void startShare(LessonInfo lessonInfo) {
        pendingShare = false;
        currentType = lessonInfo.lessonType;

        if (pendingAdapter == null) {
            pendingAdapter = lessonAdapter;
        }

        ShareActivity.start(this.getActivity(), lessonInfo.zhName,
                lessonInfo.musicCover, lessonInfo.day, lessonInfo.lessonName,
                lessonInfo.themeName, shareDay, cardTotal, lessonTotal,
                shareInfo, inviteQrCode, lessonInfo.icon);
    }

    /**
     * Read in getLessonSuccess, so it takes effect when the next lesson list arrives.
     */
    public void setForceRenew(boolean forceRenew) {
        this.forceRenew = forceRenew;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until the first lesson load has replaced the -2 placeholder.
        if (startDate != -2) {
            BuryDataManager.getInstance().eventUb(getPageName(), "Course_PageView", "StartDate", startTime);
        }

        // While the renew preference is on, returning from the share screen shows the punch
        // animation or the fifty-punch notice through the host activity.
        if (Preferences.getNeedChildMusicRenew()) {
            handlePunchResult();
        }

        if (startDate > 0) {
            // The learn hint is offered only before the course starts and only once learnButton
            // has been captured from a bound card.
            if (Preferences.needShowLearnHint()) {
                if (learnButton != null) {
                    showLearnHint();
                }
            } else if (Preferences.needShowMePunchGuide() && score > 0) {
                if (shareButton != null) {
                }
            }
        }

        // Reloads once after the user went to pay for renewal from the dialog.
        if (needRefresh) {
            needRefresh = false;
            addRequest(presenter.getLessons());
        }
        // Asked on every resume; the status is handed to the host activity in
        // getRedDotCartoonSuccess.
        addRequest(presenter.getRedDotCartoon());
    }

    /**
     * After a punch that earned points (punchSuccess with score not 0), the renew preference
     * decides between the host's animation and a toast; otherwise a pending full-punch flag of 1
     * shows the host's fifty-punch notice and becomes -1.
     */
    private void handlePunchResult() {
        if (punchSuccess && score != 0) {
            if (Preferences.getNeedChildMusicRenew()) {
                ((CourseActivity) getActivity()).punchInOKAnim();
            } else {
                // With score 5 the toast reads "打卡成功，+5积分"; score then becomes 0 so the rebound
                // card draws a check mark.
                ToastUtils.showCustomShortMessage("打卡成功，+" + score + "积分");
                setScore(0);
                setPunchSuccess(false);
                (pendingAdapter != null ? pendingAdapter : lessonAdapter).notifyItemChanged(lessonPosition);
            }
        } else if (Preferences.getPunchClockFullFlag() == 1) {
            // Moving the flag from 1 to -1 means the notice appears only once, since
            // handlePunchFull only raises it from 0.
            Preferences.setPunchClockFullFlag(-1);
            ((CourseActivity) getActivity()).showPunchInClockFiftyTimes();
        }
    }

    /**
     * Shows a popup near learnButton whose button runs the learn flow for selectedLesson; outside
     * touches do not close it, and its preference writes stop the hint from coming back and turn
     * the punch guide on.
     */
    private void showLearnHint() {
        View contentView = getLayoutInflater().inflate(R.layout.popup_learn_hint, null);
        contentView.findViewById(R.id.tv_learn).setOnClickListener(v -> {
            popWindow.dissmiss();

            Preferences.saveNeedHideLearnHint(true);
            Preferences.saveNeedShowLearnHint(false);
            Preferences.saveNeedShowTaskHint(false);
            Preferences.saveNeedShowMePunchGuide(true);

            // The preference changes are kept even when no lesson has been bound yet.
            if (selectedLesson == null) {
                return;
            }

            if (lessonInfoDao != null) {
                LessonInfo info = lessonInfoDao.queryBuilder()
                        .where(LessonInfoDao.Properties.LessonId.eq(selectedLesson.lessonId)).build().unique();
                if (info != null) {
                    info.isStudy = true;
                    lessonInfoDao.updateInTx(info);
                }
            }

            Preferences.saveLastLearnDate(todayDate);

            BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "LessonName", selectedLesson.lessonName);

            LearnActivity.start(getActivity(), selectedLesson, themeName, bottomImgUrl, themeColor);
            selectedLesson.isStudy = true;
            // Rebinds the whole outer list because only the lesson object, not its inner adapter
            // or position, is known here.
            categoryAdapter.notifyDataSetChanged();
        });

        int[] location = new int[2];
        learnButton.getLocationInWindow(location);
        // Only one popup is kept; an earlier one is dismissed before the new one replaces it.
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
                .showAsDropDown(learnButton, -ScreenUtils.dp2px(120), -ScreenUtils.dp2px(116.4f));
    }

    /**
     * Scrolls the outer ScrollView so the expanded card sits 84dp plus the status bar height below
     * the window top; lookups that fail, for example when a row is not laid out, throw and are
     * logged.
     */
    private void scrollToExpanded() {
        try {
            View view = ((RecyclerView) layoutManager.findViewByPosition(expandedCategoryPos).findViewById(R.id.rv_course_info)).
                    getLayoutManager().findViewByPosition(expandedLessonPos);
            if (view == null) {
                return;
            }
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int extraMargin = ScreenUtils.getStatusBarHeight();
            // With the card at window y 1500, 84dp = 252 px and a 72 px status bar, the view
            // scrolls by 1500 - 252 - 72 = 1176 px.
            int top = location[1] - ScreenUtils.dp2px(84) - extraMargin;
            scrollView.smoothScrollBy(0, top);

            if (startDate > 0 && Preferences.needShowMePunchGuide() && score > 0) {
                if (shareButton != null) {
                }
            }
        } catch (Exception e) {
            Log.d("CourseFragment", String.valueOf(e.getMessage()));
        }
    }

    /**
     * A rotation or size change alters the screen width, so panel sizes are recomputed and every
     * card rebinds with them.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (categoryAdapter != null) {
            expandWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24);
            expandHeight = expandWidth + ScreenUtils.dp2px(130);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the points animators still listed so none keeps running after the fragment is
        // gone.
        for (Animator animator : scoreAnimators) {
            animator.cancel();
        }
        scoreAnimators.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void getLessonSuccess(LessonMainInfo lessonMainInfo) {
        if (lessonMainInfo == null) {
            ToastUtils.showErrorShortMessage("没有数据");
            return;
        }
        this.score = lessonMainInfo.score;
        this.startDate = lessonMainInfo.startDate;
        this.startTime = lessonMainInfo.startTime;
        this.shareDay = lessonMainInfo.shareDay;
        this.cardTotal = lessonMainInfo.cardTotal;
        this.lessonTotal = lessonMainInfo.lessonTotal;
        this.punchInfo = lessonMainInfo.punchTheClock;
        this.inviteQrCode = lessonMainInfo.inviteQrCode;

        // One cover is used as is; with several, each weekday keeps its own stored index, advanced
        // once on the first load of a new day and only read on later loads that day.
        if (this.punchInfo != null && this.punchInfo.cover.size() > 0) {
            int total = this.punchInfo.cover.size();
            int index = 0;
            if (total == 1) {
                index = 0;
                this.bgCoverUrl = this.punchInfo.cover.get(index);
            } else {
                // Per weekday cover index, advanced once on the first load of the day
                int week = DateUtils.getWeekday();
                if (!todayDate.equals(Preferences.getLastPunchBgDate())) {
                    Preferences.saveLastPunchBgDate(todayDate);
                    switch (week) {
                        case 1:
                            // With 3 covers and a stored index of 2, the first load of a new day
                            // gives (2 + 1) % 3 = 0 and saves 0.
                            index = (Preferences.getWeek01Index() + 1) % total;
                            Preferences.saveWeekO1Index(index);
                            break;
                        case 2:
                            index = (Preferences.getWeek02Index() + 1) % total;
                            Preferences.saveWeekO2Index(index);
                            break;
                        case 3:
                            index = (Preferences.getWeek03Index() + 1) % total;
                            Preferences.saveWeekO3Index(index);
                            break;
                        case 4:
                            index = (Preferences.getWeek04Index() + 1) % total;
                            Preferences.saveWeekO4Index(index);
                            break;
                        case 5:
                            index = (Preferences.getWeek05Index() + 1) % total;
                            Preferences.saveWeekO5Index(index);
                            break;
                        case 6:
                            index = (Preferences.getWeek06Index() + 1) % total;
                            Preferences.saveWeekO6Index(index);
                            break;
                        case 7:
                            index = (Preferences.getWeek07Index() + 1) % total;
                            Preferences.saveWeekO7Index(index);
                            break;
                    }
                } else {
                    switch (week) {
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
                    }
                }

                // A stored index of -1 is treated as 0; a weekday outside 1 to 7 leaves index at
                // 0.
                if (index == -1) {
                    index = 0;
                }
                this.bgCoverUrl = this.punchInfo.cover.get(index);
            }

            if (!TextUtils.isEmpty(this.bgCoverUrl)) {
                int width = ScreenUtils.getScreenWidth();
                // Prefetches the cover at screen width with a 3:2 height, for example 1080 x 1620.
                int height = width * 3 / 2;
                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(this.bgCoverUrl
                                + "?imageView2/0/w/" + width + "/h/" + height + "/interlace/1"))
                        .setResizeOptions(new ResizeOptions(width, height))
                        .build();
                ImagePipeline pipeline = Fresco.getImagePipeline();
                pipeline.prefetchToBitmapCache(imageRequest, null);
            }
        }

        this.punchQrCode = lessonMainInfo.punchTheClockQrCode;
        this.punchQrCodeHenp = lessonMainInfo.punchTheClockQrCodeHENP;
        this.punchQrCodeNehp = lessonMainInfo.punchTheClockQrCodeNEHP;
        this.punchQrCodeHehp = lessonMainInfo.punchTheClockQrCodeHEHP;

        // Preloads the invite QR code at 90dp square and the four punch QR codes to disk.
        int width = ScreenUtils.dp2px(90);
        FrescoUtils.prefetchBitmap(inviteQrCode, false, width, width);

        GlideImageLoader.loadBitmapForUrlDiskSource(this.punchQrCode, null);
        GlideImageLoader.loadBitmapForUrlDiskSource(this.punchQrCodeHenp, null);
        GlideImageLoader.loadBitmapForUrlDiskSource(this.punchQrCodeNehp, null);
        GlideImageLoader.loadBitmapForUrlDiskSource(this.punchQrCodeHehp, null);

        vFull.setVisibility(View.GONE);
        // startDate > 0 shows the countdown to the start with the join-group bar, -1 shows only
        // the full-screen view, and other values show the unlocked layout.
        if (startDate > 0) {
            tvJoinWxGroup.setVisibility(View.VISIBLE);
            tvLock.setVisibility(View.VISIBLE);
            llUnlock.setVisibility(View.GONE);
            tvLock.setText("距正式开课还剩 " + startDate + " 天");

            // The host's task hint is skipped while a renew dialog is being forced.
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

            // The parent letter is offered once, since the preference is cleared before counting,
            // and shown only when the whole course has between 2 and 11 lessons.
            if (lessonMainInfo.list != null && Preferences.needShowParentLetter() && !forceRenew) {
                Preferences.saveNeedShowParentLetter(false);
                int lessonCount = 0;
                for (CourseMainInfo courseMainInfo : lessonMainInfo.list) {
                    lessonCount += courseMainInfo.lessons.size();
                }
                if (lessonCount > 1 && lessonCount < 12) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "PopMail");

                    parentLetterDialog = new ParentLetterDialog(getActivity());
                    // After the letter closes, the card just before the expanded one is brought
                    // into view and a history hint is shown for it.
                    parentLetterDialog.setOnDismissListener(dialog -> {
                        parentLetterDialog = null;
                        if (expandedCategoryPos == -1 || expandedLessonPos == -1) {
                            return;
                        }
                        int categoryPosition;
                        int lessonPosition;
                        // The previous card is the one before in the same category, or the last
                        // lesson of the previous category when the expanded card is first; from
                        // (2, 0) it becomes (1, last of category 1).
                        if (expandedLessonPos > 0) {
                            categoryPosition = expandedCategoryPos;
                            lessonPosition = expandedLessonPos - 1;
                        } else {
                            categoryPosition = expandedCategoryPos - 1;
                            lessonPosition = lessonMainInfo.list.get(categoryPosition).lessons.size() - 1;
                        }

                        try {
                            RecyclerView recyclerView = (RecyclerView) layoutManager.findViewByPosition(categoryPosition).findViewById(R.id.rv_course_info);
                            View view = recyclerView.getLayoutManager().findViewByPosition(lessonPosition);
                            LessonInfo bean = lessonMainInfo.list.get(categoryPosition).lessons.get(lessonPosition);
                            if (view == null) {
                                return;
                            }

                            int min = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(56);
                            int[] location = new int[2];
                            view.getLocationInWindow(location);
                            // With a 72 px status bar and 56dp = 168 px, min is 240; a card at y
                            // 100 scrolls the view by 100 - 240 = -140 px.
                            if (location[1] < min) {
                                scrollView.scrollBy(0, location[1] - min);
                            }

                            int finalCategoryPosition = categoryPosition;
                            int finalLessonPosition = lessonPosition;
                            // The 300 ms delay lets the scroll settle before the popup reads the
                            // card's position.
                            scrollView.postDelayed(() -> {
                                showHistoryHint(view, bean, finalCategoryPosition, finalLessonPosition);

                            }, 300);
                        } catch (Exception e) {
                        }


                    });
                    parentLetterDialog.show();
                }
            }
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "Course_PageView", "StartDate", startTime);

        // Refilled in place so categoryAdapter keeps its list reference.
        if (lessonMainInfo.list != null) {
            categories.clear();
            categories.addAll(lessonMainInfo.list);

            int categoryCount = categories.size();
            if (categoryCount > 0) {
                // With startDate -1 a saved category inside the range is reopened; otherwise the
                // last category opens, so with 3 categories and a saved 5 it becomes 2.
                if (startDate == -1 && Preferences.getLastCourseCategoryPos() != -1
                        && Preferences.getLastCourseCategoryPos() < categoryCount) {
                    expandedCategoryPos = Preferences.getLastCourseCategoryPos();
                } else {
                    expandedCategoryPos = categoryCount - 1;
                }

                int lessonCount = categories.get(expandedCategoryPos).lessons.size();
                if (lessonCount > 0) {
                    // The lesson inside the chosen category follows the same rule: a saved
                    // in-range position, otherwise the last lesson.
                    if (startDate == -1 && Preferences.getLastCoursePos() != -1
                            && Preferences.getLastCoursePos() < lessonCount) {
                        expandedLessonPos = Preferences.getLastCoursePos();
                    } else {
                        expandedLessonPos = lessonCount - 1;
                    }

                    // Marking the card clicked keeps its unread dot hidden.
                    categories.get(expandedCategoryPos).lessons.get(expandedLessonPos).isExpand = true;
                    categories.get(expandedCategoryPos).lessons.get(expandedLessonPos).isClickCard = true;
                }

            }


            // Inserts only lessons missing from the local table, so existing rows keep their
            // study, click and share flags.
            for (CourseMainInfo item : categories) {
                for (LessonInfo lessonInfo : item.lessons) {
                    LessonInfo dbLessonInfo = null;
                    if (lessonInfoDao != null) {
                        dbLessonInfo = lessonInfoDao.queryBuilder()
                                .where(LessonInfoDao.Properties.LessonId.eq(lessonInfo.lessonId)).build().unique();
                    }
                    if (lessonInfoDao != null && dbLessonInfo == null) {
                        lessonInfoDao.insertInTx(lessonInfo);
                    }
                }
            }

            categoryAdapter.notifyDataSetChanged();

            // Posted so the scroll runs after the rebound rows are laid out.
            if (expandedCategoryPos != -1 && expandedLessonPos != -1) {
                rvCourse.post(() -> {
                    scrollToExpanded();
                });
            }
        }

        // Hidden first and shown again below only when the state is willDated and the bar was not
        // closed today.
        llWillDated.setVisibility(View.GONE);

        this.renewScore = lessonMainInfo.meRenewScore;
        this.renewFee = lessonMainInfo.meRenewFee;
        this.deadlineTime = lessonMainInfo.deadlineTime;
        this.renewUrl = lessonMainInfo.renewUrl;
        // "dated" always shows the dated renew dialog; "willDated" shows the reminder bar and a
        // dialog only when forced; any other state shows a dialog only when forced and otherwise
        // closes an open one.
        if ("dated".equals(lessonMainInfo.state)) {
            if (forceRenew) {
                forceRenew = false;
            }

            showRenewDialog(MeCourseStatus.DATED);
        } else if ("willDated".equals(lessonMainInfo.state)) {
            // closeWillDated stores today's date, which hides the bar for the rest of that day.
            if (!Preferences.getCloseWillDatedDay().equals(dateFormat.format(new Date()))) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowReminder");
                llWillDated.setVisibility(View.VISIBLE);
                tvWillDatedText.setText("您的课程将于 " + lessonMainInfo.deadlineTime + " 过期。");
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
     * The dialog is built on first use with renewScore, renewFee and renewUrl and reused until a
     * score renewal succeeds; each show passes the current status and deadlineTime.
     */
    private void showRenewDialog(MeCourseStatus data) {
        if (renewDialog == null) {
            renewDialog = new RenewMeCourseDialog(getActivity(), renewScore, renewFee, renewUrl);
        }
        renewDialog.show(data, deadlineTime, new RenewMeCourseDialog.RenewMeCourseByScore() {
            @Override
            public void onScoreClick() {
                renewByScore();
            }

            @Override
            public void onFeeClick() {
                // Paying happens outside this screen, so the list is reloaded on the next
                // onResume.
                needRefresh = true;
            }
        });
    }

    private void renewByScore() {
        if (presenter != null) {
            // The result comes back through renewLessonByScoreSuccess.
            DialogHelper.getInstance().showDimDialog(getActivity(), "正在续费课程");
            presenter.renewLessonByScore();
        }
    }

    private void trackInvite(String lessonName) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickInvite", "LessonName", lessonName);
    }

    private void trackCheckin(String lessonName, String buttonStatus) {
        // Keys and values are parallel lists, so each key must be added together with its value.
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        keys.add("LessonName");
        values.add(lessonName);
        keys.add("ButtonStatus");
        values.add(buttonStatus);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCheckin", keys, values);
    }

    @Override
    public void getLessonDetailSuccess(LessonDetailInfo lessonDetailInfo) {
    }

    @OnClick(R.id.tv_punch)
    public void punch() {
        // Rapid repeat taps are ignored so only one punch request is sent.
        if (UIUtils.isFastClick()) {
            return;
        }
        punchClock();
    }

    public int getStartDate() {
        return startDate;
    }

    public int getCurrentType() {
        return currentType;
    }

    public void setCurrentType(final int currentType) {
        this.currentType = currentType;
    }

    public int getScore() {
        return score;
    }

    public void setScore(final int score) {
        this.score = score;
    }

    public void setPunchSuccess(final boolean punchSuccess) {
        this.punchSuccess = punchSuccess;
    }

    public CustomPopWindow getmCustomPopWindow() {
        return popWindow;
    }

    public void setmCustomPopWindow(final CustomPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    /**
     * Drops pending requests through cancelRequest before asking for the lesson list again.
     */
    public void refreshCourse() {
        cancelRequest();
        addRequest(presenter.getLessons());
    }

    /**
     * Every tracking call in this fragment passes this value as its page name.
     */
    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * A punch needs today's learn date, set by a learn tap or the learn hint, and loaded
     * punchInfo; otherwise it shows an error and sends nothing. The result arrives in
     * punchClockSuccess or punchClockFail.
     */
    private void punchClock() {
        if (!(todayDate.equals(Preferences.getLastLearnDate()))) {
            ToastUtils.showErrorShortMessage("学习后才可打卡");
            return;
        }
        if (punchInfo == null) {
            ToastUtils.showErrorShortMessage("数据不存在");
            return;
        }
        showLoading();
        addRequest(presenter.punchClock());
    }

    /**
     * Derives the share type from score, opens the share screen for the tapped lesson (or
     * lastLesson) with the punch QR code, and tracks the punch status.
     */
    private void shareAfterPunch() {
        if (score > 0) {
            currentType = 1;
        } else if (score == 0) {
            currentType = 2;
        } else if (score == -1) {
            currentType = 4;
        } else {
            currentType = 3;
        }

        if (pendingAdapter == null) {
            pendingAdapter = lessonAdapter;
        }
        if (currentLesson == null) {
            currentLesson = lastLesson;
        }

        // The first flag is true for score > 0 or -1 and the second for score 0; with score 5 that
        // is true and false.
        ShareActivity.start(this.getActivity(), currentLesson.zhName,
                currentLesson.musicCover, currentLesson.day, currentLesson.lessonName,
                currentLesson.themeName, shareDay, cardTotal, lessonTotal,
                shareInfo, inviteQrCode, currentLesson.icon, score > 0 || score == -1, score == 0, punchQrCode);

        // Tracked status: types 1 and 4 give "0", type 2 gives "1", type 3 gives "-1"; with score
        // 5 it is "0".
        String data = "";
        if (currentType == 1 || currentType == 4) {
            data = "0";
        } else if (currentType == 2) {
            data = "1";
        } else if (currentType == 3) {
            data = "-1";
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCheckin", "Status", data);
    }

    /**
     * Shows a full-width popup 8dp below the given card; tapping it expands that card, and closing
     * it starts the host's compilation guide once.
     */
    private void showHistoryHint(View view, LessonInfo lessonInfo, int categoryPosition, int lessonPosition) {
        View contentView = getLayoutInflater().inflate(R.layout.popup_history_course_hint, null);
        ((TextView) contentView.findViewById(R.id.tv_name)).setText(lessonInfo.lessonName);
        LinearLayout content = (LinearLayout) contentView.findViewById(R.id.ll_content);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ScreenUtils.dp2px(14));
        shape.setColor(Util.parseColor(lessonInfo.backgroundColor));
        content.setBackground(shape);

        SimpleDraweeView image = (SimpleDraweeView) contentView.findViewById(R.id.sdv_image);
        if (!TextUtils.isEmpty(lessonInfo.icon)) {
            image.setImageURI(lessonInfo.icon);
        }

        content.setOnClickListener(v -> {
            if (popWindow != null) {
                popWindow.dissmiss();
            }

            if (lessonInfoDao != null) {
                LessonInfo info = lessonInfoDao.queryBuilder()
                        .where(LessonInfoDao.Properties.LessonId.eq(lessonInfo.lessonId)).build().unique();
                if (info != null) {
                    info.isClickCard = true;
                    lessonInfoDao.updateInTx(info);
                }
            }
            // Only the flags change here; the whole list is rebound instead of animated like the
            // card tap.
            if (expandedLessonPos != -1 && expandedCategoryPos != -1) {
                categories.get(expandedCategoryPos).lessons.get(expandedLessonPos).isExpand = false;
            }

            expandedLessonPos = lessonPosition;
            expandedCategoryPos = categoryPosition;

            categories.get(expandedCategoryPos).lessons.get(expandedLessonPos).isExpand = true;

            categoryAdapter.notifyDataSetChanged();
            rvCourse.post(() -> scrollToExpanded());
        });

        int[] location = new int[2];
        view.getLocationInWindow(location);
        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(() -> {
                    // The preference is cleared first, so the guide appears only on the first
                    // dismissal.
                    if (Preferences.needShowCompilationHint()) {
                        Preferences.saveNeedShowCompilationHint(false);
                        ((CourseActivity)getActivity()).setComplicationGuide();
                    }
                })
                .create()
                .showAtLocation(view, Gravity.TOP, 0, location[1] + ScreenUtils.dp2px(8));
    }

    /**
     * Marks the punch successful; with the renew preference on it opens the share screen, passes
     * the result to the host and records the lesson as shared in memory and in the table, and
     * otherwise shows the points toast.
     */
    @Override
    public void punchClockSuccess(PunchClockInfo punchClockInfo) {
        punchSuccess = true;
        if (Preferences.getNeedChildMusicRenew()) {
            shareAfterPunch();
            ((CourseActivity) getActivity()).setPunchInfoNew(punchClockInfo);
            if (lastLesson != null) {
                lastLesson.isShared = true;
                // Rebinding the tapped card turns its punch button into a check mark now that
                // isShared is set.
                pendingAdapter.notifyItemChanged(lessonPosition);

                if (lessonInfoDao != null) {
                    LessonInfo info = lessonInfoDao.queryBuilder()
                            .where(LessonInfoDao.Properties.LessonId.eq(lastLesson.lessonId)).build().unique();
                    if (info != null) {
                        info.isShared = true;
                        lessonInfoDao.updateInTx(info);
                    }
                }
            }
        } else {
            handlePunchResult();
        }

        // Checked after both paths so a full-punch result is remembered for the next
        // handlePunchResult.
        handlePunchFull(punchClockInfo);
    }

    /**
     * Raises the full-punch flag from 0 to 1 only, so an earlier -1 keeps the notice from being
     * shown again.
     */
    private void handlePunchFull(PunchClockInfo punchClockInfo) {
        if (punchClockInfo != null && punchClockInfo.punchTheClockFull
                && Preferences.getPunchClockFullFlag() == 0) {
            Preferences.setPunchClockFullFlag(1);
        }
    }

    /**
     * Opens the join-group screen through SchemeJumpUtil after tracking the tap.
     */
    @OnClick(R.id.tv_join_wx_group)
    public void joinWxGroup(View v) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickJoinGroupBar");
        SchemeJumpUtil.joinWxGroup(getActivity());
    }

    /**
     * Tapping the reminder bar always opens the will-dated dialog, whatever forceRenew holds.
     */
    @OnClick(R.id.ll_will_dated)
    public void showWillDatedDialog() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickReminder");
        showRenewDialog(MeCourseStatus.WILL_DATED);
    }

    /**
     * Hides the reminder bar and stores today so getLessonSuccess keeps it hidden until the date
     * changes.
     */
    @OnClick(R.id.tv_close)
    public void closeWillDated() {
        BuryDataManager.getInstance().eventUb(getPageName(), "CloseReminder");
        llWillDated.setVisibility(View.GONE);
        Preferences.saveCloseWillDatedDay(dateFormat.format(new Date()));
    }

    /**
     * Codes 103, 102 and 104 each get their own message; any other failure opens the share screen
     * while the renew preference is on, and otherwise shows a generic punch failure.
     */
    @Override
    public void punchClockFail(final int errorCode, String errorMsg) {
        if (errorCode == 103) {
            ToastUtils.showErrorShortMessage("网络错误");
        } else if (errorCode == 102) {
            ToastUtils.showErrorShortMessage("服务器开小差了~");
        } else if (errorCode == 104) {
            ToastUtils.showErrorShortMessage("app开小差了~");
        } else if (Preferences.getNeedChildMusicRenew()) {
            shareAfterPunch();
        } else {
            ToastUtils.showErrorShortMessage("打卡失败");
        }
    }

    /**
     * Stores the share info; if invite was tapped while it was missing, the share screen opens now
     * for currentLesson.
     */
    @Override
    public void getLessonShareInfoSuccess(final LessonShareInfo lessonShareInfo) {
        this.shareInfo = lessonShareInfo;
        if (pendingShare) {
            startShare(this.currentLesson);
        }
    }

    /**
     * Drops the dialog so the next show builds it from fresh values, hides the reminder and
     * reloads the lesson list.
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
     * Passes the cartoon red-dot status to the host activity.
     */
    @Override
    public void getRedDotCartoonSuccess(int redDotStatus) {
        ((CourseActivity) getActivity()).setmRetDotCartoon(redDotStatus);
    }
}
