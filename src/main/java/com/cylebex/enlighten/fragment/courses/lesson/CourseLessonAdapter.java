/*
 * Binds the lesson cards inside one category row and handles their taps. Each card is either
 * collapsed (cascade) or expanded, with a cover image, a learn button and a share or punch button.
 * The adapter reaches its fragment through the category adapter that created it: it copies locally
 * stored flags into each lesson, records the expanded card's position and, for the last lesson of
 * the last category, sets the fragment's current lesson. Tapping a collapsed card moves expansion
 * in the model and animates the new card open while the old one closes, and
 * CourseLessonAnimatorListener finishes the old card. ForNewFragment repeats this for
 * CourseNewFragment and also works out the punch or invite state of the share button.
 */
package com.cylebex.enlighten.fragment.courses.lesson;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.lesson.LearnActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CourseMainInfo;
import com.cylebex.enlighten.bean.LessonInfo;
import com.cylebex.enlighten.greendao.LessonInfoDao;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CourseLessonAdapter extends CommonAdapter<LessonInfo> {

    public final CourseMainInfo categoryInfo;
    /**
     * Position of the owning row in the category list, used to spot the last category and to
     * record the selection.
     */
    public final int categoryPosition;
    /**
     * Route to the fragment; every fragment field is reached through this reference.
     */
    public final CourseCategoryAdapter categoryAdapter;

    public CourseLessonAdapter(CourseCategoryAdapter adapter, Context context, int layoutId, List<LessonInfo> datas, CourseMainInfo categoryInfo, int categoryPosition) {
        super(context, layoutId, datas);
        this.categoryAdapter = adapter;
        this.categoryInfo = categoryInfo;
        this.categoryPosition = categoryPosition;
    }

    /**
     * Binding also writes fragment state: the current lesson, the learn anchor and the selected
     * positions follow the cards as they are bound.
     */
    @Override
    public void convert(ViewHolder holder, LessonInfo item, int position) {
        item.themeName = categoryInfo.themeName;
        // Only the final lesson of the final category becomes the fragment's current lesson and
        // learn anchor; with 3 categories, that is the last card of category 2.
        if (categoryPosition == CourseFragment.getCategories(categoryAdapter.fragment).size() - 1
                && position == categoryInfo.lessons.size() - 1) {
            CourseFragment.setCurrentLesson(categoryAdapter.fragment, item);
            CourseFragment.setThemeName(categoryAdapter.fragment, categoryInfo.themeName);
            CourseFragment.setBottomImgUrl(categoryAdapter.fragment, categoryInfo.bottomImgUrl);
            CourseFragment.setThemeColor(categoryAdapter.fragment, categoryInfo.themeColor);
            CourseFragment.setAnchorView(categoryAdapter.fragment, holder.getView(R.id.tv_learn));
        }

        holder.setText(R.id.tv_name, item.lessonName);
        View content = holder.getView(R.id.ll_content);

        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setCornerRadius(ScreenUtils.dp2px(14));
        bgDrawable.setColor(Util.parseColor(item.backgroundColor));
        content.setBackground(bgDrawable);

        SimpleDraweeView mCourseColor = holder.getView(R.id.sdv_course_color);
        GradientDrawable pHolderDrawable = new GradientDrawable();
        float appleRadius = ScreenUtils.dp2pxToFloat(14);
        // GradientDrawable takes the radii as x and y pairs for the top-left, top-right,
        // bottom-right and bottom-left corners, so only the top corners are rounded.
        pHolderDrawable.setCornerRadii(new float[]{appleRadius, appleRadius, appleRadius, appleRadius, 0, 0, 0, 0});
        pHolderDrawable.setColor(Util.parseColor(item.backgroundColor));
        mCourseColor.getHierarchy().setPlaceholderImage(pHolderDrawable);

        SimpleDraweeView mImageIcon = holder.getView(R.id.sdv_image);
        if (!TextUtils.isEmpty(item.icon)) {
            mImageIcon.setImageURI(item.icon);
        }

        // Flags saved in the store override the in-memory ones; a lesson missing from the store
        // keeps its server values.
        if (CourseFragment.getLessonDao(categoryAdapter.fragment) != null) {
            LessonInfo lessonInfo = CourseFragment.getLessonDao(categoryAdapter.fragment).queryBuilder().where(LessonInfoDao
                    .Properties.LessonId.eq(item.lessonId)).build().unique();
            if (lessonInfo != null) {
                item.isStudy = lessonInfo.isStudy;
                item.isClickCard = lessonInfo.isClickCard;
            }
        }

        View redHintLearn = holder.getView(R.id.red_hint);
        // The learn red dot needs a card never tapped and child-music-renew mode; an expanded card
        // hides it again below.
        if (!item.isClickCard && Preferences.getNeedChildMusicRenew()) {
            redHintLearn.setVisibility(View.VISIBLE);
        } else {
            redHintLearn.setVisibility(View.GONE);
        }

        View redHintShare = holder.getView(R.id.red_hint_share);
        if(item.redDot == 1 && Preferences.getNeedChildMusicRenew()) {
            redHintShare.setVisibility(View.VISIBLE);
        } else {
            redHintShare.setVisibility(View.GONE);
        }

        // The share button exists only in child-music-renew mode.
        holder.setVisible(R.id.tv_share,Preferences.getNeedChildMusicRenew());

        holder.setText(R.id.tv_expand_name, item.lessonName);
        holder.setText(R.id.tv_expand_zh_name, item.zhName);

        View cascadeLayout = holder.getView(R.id.cascade);
        View expandLayout = holder.getView(R.id.expand);
        ViewGroup.LayoutParams params = expandLayout.getLayoutParams();
        // Sizes come from the fragment on every bind, so after onConfigurationChanged the rebind
        // applies the new width and height.
        params.width = CourseFragment.getCardWidth(categoryAdapter.fragment);
        params.height = CourseFragment.getExpandHeight(categoryAdapter.fragment);
        expandLayout.setLayoutParams(params);

        // Whichever card is bound with isExpand set becomes the fragment's selection, so after a
        // full rebind the selection matches the model.
        if (item.isExpand) {
            CourseFragment.setSelectedLesson(categoryAdapter.fragment, position);
            CourseFragment.setSelectedCategory(categoryAdapter.fragment, categoryPosition);
            cascadeLayout.setVisibility(View.GONE);
            expandLayout.setVisibility(View.VISIBLE);
            redHintLearn.setVisibility(View.GONE);

            SimpleDraweeView backgroundDraweeView = holder.getView(R.id.sdv_bg);
            if (!TextUtils.isEmpty(item.musicCover)) {
                // The cover is asked for as a square of cardWidth, with the size in the URL query.
                Uri uri = Uri.parse(item.musicCover + "?imageView2/0/w/" + CourseFragment.getCardWidth(categoryAdapter.fragment)
                        + "/h/" + CourseFragment.getCardWidth(categoryAdapter.fragment) + "/interlace/1");
                backgroundDraweeView.setImageURI(uri);

            }
        } else {
            cascadeLayout.setVisibility(View.VISIBLE);
            expandLayout.setVisibility(View.GONE);
        }

        // Every bind sets the type to 3, whatever the server sent.
        item.lessonType = 3;
        // Each listener captures this bind's item and positions; notifyItemChanged rebinds and
        // refreshes them.
        cascadeLayout.setOnClickListener(v -> onCardExpand(item, position, categoryPosition, v));
        holder.getView(R.id.tv_learn).setOnClickListener(v -> onLearnClick(item, categoryInfo, position, v));
        holder.getView(R.id.tv_share).setOnClickListener(v -> onInviteClick(item, position, v));
    }

    /**
     * Switches cards in place rather than rebinding. The model flags are updated, then the new and
     * old card views, found by their positions, are toggled and animated. With no old card, the
     * list is rebound.
     */
    private void onCardExpand(LessonInfo item, int position, int categoryPosition, View v) {
        // The card is marked clicked in the store before the model changes, so later binds keep
        // its red dot hidden.
        if (CourseFragment.getLessonDao(categoryAdapter.fragment) != null) {
            LessonInfo lessonInfo = CourseFragment.getLessonDao(categoryAdapter.fragment).queryBuilder().where(LessonInfoDao
                    .Properties.LessonId.eq(item.lessonId))
                    .build().unique();
            if (lessonInfo != null) {
                lessonInfo.isClickCard = true;
                CourseFragment.getLessonDao(categoryAdapter.fragment).updateInTx(lessonInfo);
            }
        }

        // The old positions are saved before they are overwritten below, because they locate the
        // card that has to shrink.
        final int oldCategoryPosition = CourseFragment.getSelectedCategory(categoryAdapter.fragment);
        final int oldLessonPosition = CourseFragment.getSelectedLesson(categoryAdapter.fragment);
        if (!(CourseFragment.getSelectedLesson(categoryAdapter.fragment) == -1
                || CourseFragment.getSelectedCategory(categoryAdapter.fragment) == -1)) {
            ((CourseMainInfo) CourseFragment.getCategories(categoryAdapter.fragment).get(CourseFragment.getSelectedCategory(categoryAdapter.fragment)))
                    .lessons.get(CourseFragment.getSelectedLesson(categoryAdapter.fragment))
                    .isExpand = false;
        }
        CourseFragment.setSelectedLesson(categoryAdapter.fragment, position);
        CourseFragment.setSelectedCategory(categoryAdapter.fragment, categoryPosition);
        ((CourseMainInfo) CourseFragment.getCategories(categoryAdapter.fragment).get(CourseFragment.getSelectedCategory(categoryAdapter.fragment)))
                .lessons.get(CourseFragment.getSelectedLesson(categoryAdapter.fragment))
                .isExpand = true;
        // The lookup goes outer layout manager row, then its inner RecyclerView, then the inner
        // layout manager's card, so both the row and the card must be laid out.
        View selectedCardView = ((RecyclerView) CourseFragment.getLayoutManager2(categoryAdapter.fragment)
                .findViewByPosition(CourseFragment.getSelectedCategory(categoryAdapter.fragment))
                .findViewById(R.id.rv_course_info))
                .getLayoutManager().findViewByPosition(CourseFragment.getSelectedLesson(categoryAdapter.fragment));
        View selectedExpandLayout = selectedCardView.findViewById(R.id.expand);
        selectedExpandLayout.setVisibility(View.VISIBLE);
        View selectedCascadeLayout = selectedCardView.findViewById(R.id.cascade);
        selectedCascadeLayout.setVisibility(View.GONE);
        View unSelectedRedHintLearn = selectedCardView.findViewById(R.id.red_hint);
        unSelectedRedHintLearn.setVisibility(View.GONE);
        // With no card expanded before (-1), there is no old card to shrink, so the list is
        // rebound instead, as expandLesson does.
        if (oldCategoryPosition == -1 || oldLessonPosition == -1) {
            categoryAdapter.notifyDataSetChanged();
            categoryAdapter.fragment.scrollView.post(() -> CourseFragment.callScrollToLesson(categoryAdapter.fragment));
            return;
        }
        View oldCardView = ((RecyclerView) CourseFragment.getLayoutManager2(categoryAdapter.fragment)
                .findViewByPosition(oldCategoryPosition)
                .findViewById(R.id.rv_course_info))
                .getLayoutManager().findViewByPosition(oldLessonPosition);
        View oldCascadeLayout = oldCardView.findViewById(R.id.cascade);
        View oldExpandLayout = oldCardView.findViewById(R.id.expand);
        TextView oldShareView = oldCardView.findViewById(R.id.tv_share);
        TextView oldLearnView = oldCardView.findViewById(R.id.tv_learn);
        // The new card's cover is loaded before the animation; the listener keeps it transparent
        // until the end.
        SimpleDraweeView selectedBackgroundDraweeView = selectedCardView.findViewById(R.id.sdv_bg);
        if (!TextUtils.isEmpty(item.musicCover)) {
            Uri uri = Uri.parse(item.musicCover
                    + "?imageView2/0/w/" + CourseFragment.getCardWidth(categoryAdapter.fragment)
                    + "/h/" + CourseFragment.getCardWidth(categoryAdapter.fragment) + "/interlace/1");
            selectedBackgroundDraweeView.setImageURI(uri);
        }

        // grow the selected card while the previously expanded one shrinks by the same amount
        ValueAnimator valueAnimator = ValueAnimator.ofInt(ScreenUtils.dp2px(132), CourseFragment.getExpandHeight(categoryAdapter.fragment));
        // The two heights always add up to expandHeight plus 132 dp. Example: with expandHeight
        // 1398 and 132 dp as 396 px, the new card starts at 396 and the old at 1398, both are 897
        // halfway, and they end at 1398 and 396.
        valueAnimator.addUpdateListener(animator -> {
            selectedExpandLayout.getLayoutParams().height = (int) animator.getAnimatedValue();
            selectedExpandLayout.requestLayout();
            oldExpandLayout.getLayoutParams().height = CourseFragment.getExpandHeight(categoryAdapter.fragment) + ScreenUtils.dp2px(132)
                    - (int) animator.getAnimatedValue();
            oldExpandLayout.requestLayout();
        });
        // The listener hides the old card's buttons at the start and collapses it at the end, then
        // posts the scroll.
        valueAnimator.addListener(new CourseLessonAnimatorListener(this, selectedBackgroundDraweeView, oldShareView, oldLearnView, oldExpandLayout, oldCascadeLayout));
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    /**
     * Clears the share red dot only once: a request is sent, the flag is dropped and the card is
     * rebound. If share info with a URL is already loaded the share screen opens at once;
     * otherwise the share is deferred until getLessonShareInfoSuccess.
     */
    private void onInviteClick(LessonInfo item, int position, View v) {

        if (item.redDot == 1){
            CourseFragment.addRedDotRequest(categoryAdapter.fragment, categoryAdapter.fragment.presenter.lessonRedDot(item.lessonId));
            item.redDot = 0;
            notifyItemChanged(position);
        }

        // The target is set before either branch, because the deferred path shares it later from
        // the fragment.
        CourseFragment.setShareTarget(categoryAdapter.fragment, item);
        if(CourseFragment.getShareInfo(categoryAdapter.fragment) != null && !TextUtils.isEmpty(CourseFragment.getShareInfo(categoryAdapter.fragment).url)) {
            CourseFragment.performShare(categoryAdapter.fragment, item);
        } else {
            CourseFragment.setPendingShare(categoryAdapter.fragment, true);
            CourseFragment.addShareInfoRequest(categoryAdapter.fragment, categoryAdapter.fragment.presenter.getLessonShareInfoWithLoading());
        }

        BuryDataManager.getInstance().eventUb(categoryAdapter.fragment.getPageName(), "ClickInvite", "LessonName", item.lessonName);
    }

    /**
     * Marks the lesson studied locally, records today as the learn date (which unlocks punching),
     * and opens LearnActivity with the category's theme values.
     */
    private void onLearnClick(LessonInfo item, CourseMainInfo categoryInfo, int position, View v) {
        if (CourseFragment.getLessonDao(categoryAdapter.fragment) != null) {
            LessonInfo lessonInfo = CourseFragment.getLessonDao(categoryAdapter.fragment).queryBuilder().where(LessonInfoDao
                    .Properties.LessonId.eq(item.lessonId))
                    .build().unique();
            if (lessonInfo != null) {
                lessonInfo.isStudy = true;
                CourseFragment.getLessonDao(categoryAdapter.fragment).updateInTx(lessonInfo);
            }
        }
        Preferences.saveLastLearnDate(CourseFragment.getToday(categoryAdapter.fragment));
        BuryDataManager.getInstance().eventUb(categoryAdapter.fragment.getPageName(), "ClickStudy", "LessonName", item.lessonName);

        // The positions saved are the fragment's current selection, not this card's position, and
        // getLessonSuccess reuses them only while startDate is -1.
        if (CourseFragment.getStartDateValue(categoryAdapter.fragment) == -1) {
            Preferences.saveLastCourseName(item.lessonName);
            Preferences.saveLastCourseZhName(item.zhName);
            Preferences.saveLastCourseCover(item.musicCover);
            Preferences.saveLastCourseCategoryPos(CourseFragment.getSelectedCategory(categoryAdapter.fragment));
            Preferences.saveLastCoursePos(CourseFragment.getSelectedLesson(categoryAdapter.fragment));
        }
        LearnActivity.start(categoryAdapter.fragment.getActivity(), item, categoryInfo.themeName, categoryInfo.bottomImgUrl,
                categoryInfo.themeColor);
        // The in-memory flag is set too, so the rebind shows the studied state even without a
        // local store.
        item.isStudy = true;
        notifyItemChanged(position);
    }

    @SuppressWarnings("unchecked")
    public static class ForNewFragment extends CommonAdapter<LessonInfo> {

        /**
         * Route to CourseNewFragment, whose fields this adapter reads and writes directly.
         */
        private final CourseCategoryAdapter.ForNewFragment categoryAdapter;
        private final CourseMainInfo category;
        /**
         * Position of the owning row, used to spot the last category and to record the expanded
         * card.
         */
        private final int categoryIndex;

        public ForNewFragment(
                CourseCategoryAdapter.ForNewFragment categoryAdapter,
                Context context,
                int layoutId,
                List datas,
                CourseMainInfo category,
                int position) {
            super(context, layoutId, datas);
            this.categoryAdapter = categoryAdapter;
            this.category = category;
            this.categoryIndex = position;
        }

        @Override
        public void convert(ViewHolder holder, LessonInfo lessonInfo, int position) {
            lessonInfo.themeName = category.themeName;
            // The final lesson of the final category becomes the fragment's learn and current
            // lesson, along with its buttons, theme values and day.
            if (categoryIndex == categoryAdapter.fragment.categories.size() - 1 &&
                    position == category.lessons.size() - 1) {
                categoryAdapter.fragment.learnLesson = lessonInfo;
                categoryAdapter.fragment.currentLesson = lessonInfo;
                categoryAdapter.fragment.themeName = category.themeName;
                categoryAdapter.fragment.bottomImgUrl = category.bottomImgUrl;
                categoryAdapter.fragment.themeColor = category.themeColor;
                categoryAdapter.fragment.learnButton = holder.getView(R.id.tv_learn);
                categoryAdapter.fragment.shareButton = holder.getView(R.id.tv_share);
                categoryAdapter.fragment.day = lessonInfo.day;
            }

            holder.setText(R.id.tv_name, lessonInfo.lessonName);
            holder.setText(R.id.tv_expand_name, lessonInfo.lessonName);
            holder.setText(R.id.tv_expand_zh_name, lessonInfo.zhName);

            View contentView = holder.getView(R.id.ll_content);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(ScreenUtils.dp2px(14));
            gradientDrawable.setColor(Util.parseColor(lessonInfo.backgroundColor));
            contentView.setBackground(gradientDrawable);

            DraweeView sdvColor = holder.getView(R.id.sdv_course_color);
            GradientDrawable holderDrawable = new GradientDrawable();
            float radius = ScreenUtils.dp2pxToFloat(14f);
            // Only the top corners of the placeholder are rounded; the radii are x and y pairs
            // starting at top-left.
            holderDrawable.setCornerRadii(new float[]{
                    radius, radius, radius, radius, 0, 0, 0, 0
            });
            holderDrawable.setColor(Util.parseColor(lessonInfo.backgroundColor));
            ((GenericDraweeHierarchy) sdvColor.getHierarchy()).setPlaceholderImage(holderDrawable);

            SimpleDraweeView sdvImage = holder.getView(R.id.sdv_image);
            if (!TextUtils.isEmpty(lessonInfo.icon)) {
                sdvImage.setImageURI(lessonInfo.icon);
            }

            // 同步本地保存的学习和点击状态
            if (categoryAdapter.fragment.lessonDao != null) {
                LessonInfo lesson = categoryAdapter.fragment.lessonDao
                        .queryBuilder()
                        .where(LessonInfoDao.Properties.LessonId.eq(lessonInfo.lessonId))
                        .build()
                        .unique();
                if (lesson != null) {
                    lessonInfo.isStudy = lesson.isStudy;
                    lessonInfo.isClickCard = lesson.isClickCard;
                }
            }

            // Unlike the outer adapter, the red dot depends only on whether the card was ever
            // tapped, not on child-music-renew mode.
            View redHint = holder.getView(R.id.red_hint);
            if (lessonInfo.isClickCard) {
                redHint.setVisibility(View.GONE);
            } else {
                redHint.setVisibility(View.VISIBLE);
            }

            TextView score = holder.getView(R.id.tv_score);
            // A recycled view may still carry the looping animator of its previous bind in its
            // tag, so it is cancelled before the button is decided again.
            Object lastScoreAnimator = score.getTag(R.id.tv_score);
            if (lastScoreAnimator instanceof Animator) {
                ((Animator) lastScoreAnimator).cancel();
            }
            IconFontTextView share = holder.getView(R.id.tv_share);
            // With a start still ahead, a studied lesson shows a check (type 2) when score is 0 or
            // the lesson is shared, and otherwise punch text with a bobbing "+score" label (type
            // 1); an unstudied lesson gets a grey punch button.
            if (categoryAdapter.fragment.startDate > 0) {
                if (lessonInfo.isStudy) {
                    share.setTextColor(Color.parseColor("#FF8700"));
                    share.setBackgroundResource(R.drawable.bg_primary_stroke_18);
                    if (categoryAdapter.fragment.score == 0) {
                        share.setText(IconFonts.ICON_CHECK());
                        share.setTextColor(Color.parseColor("#FF8700"));
                        share.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                        lessonInfo.lessonType = 2;
                        if (!Preferences.getNeedChildMusicRenew()) {
                            share.setEnabled(false);
                        } else {
                            share.setEnabled(true);
                        }
                        categoryAdapter.fragment.hideView(score);
                    } else if (lessonInfo.isShared) {
                        share.setText(IconFonts.ICON_CHECK());
                        share.setTextColor(Color.parseColor("#FF8700"));
                        share.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                        lessonInfo.lessonType = 2;
                        if (!Preferences.getNeedChildMusicRenew()) {
                            share.setEnabled(false);
                        } else {
                            share.setEnabled(true);
                        }
                        categoryAdapter.fragment.hideView(score);
                    } else {
                        share.setText("打卡");
                        share.setTextColor(Color.parseColor("#FF8700"));
                        share.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                        lessonInfo.lessonType = 1;
                        share.setEnabled(true);
                        score.setVisibility(View.VISIBLE);
                        score.setText("+" + categoryAdapter.fragment.score + " 积分");
                        categoryAdapter.fragment.scoreAnimator = ObjectAnimator.ofFloat(score, "translationX",
                                0, -ScreenUtils.dp2px(8));
                        categoryAdapter.fragment.scoreAnimator.setDuration(600);
                        categoryAdapter.fragment.scoreAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        categoryAdapter.fragment.scoreAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        categoryAdapter.fragment.scoreAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                        categoryAdapter.fragment.scoreAnimator.start();
                        score.setTag(R.id.tv_score, categoryAdapter.fragment.scoreAnimator);
                    }
                } else {
                    share.setTextColor(Color.parseColor("#66999999"));
                    share.setText("打卡");
                    share.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    share.setBackgroundResource(R.drawable.bg_grey_stroke_18);
                    categoryAdapter.fragment.hideView(score);
                }
            } else {
                // Otherwise a same-day lesson follows the same rules, except that score -1 gives a
                // check (type 2) when shared and punch text without the label (type 4) when not.
                // Example: studied, score -1, not shared gives type 4 and an enabled button.
                if (lessonInfo.sameDay) {
                    if (lessonInfo.isStudy) {
                        share.setTextColor(Color.parseColor("#FF8700"));
                        share.setBackgroundResource(R.drawable.bg_primary_stroke_18);
                        if (categoryAdapter.fragment.score == 0) {
                            share.setText(IconFonts.ICON_CHECK());
                            share.setTextColor(Color.parseColor("#FF8700"));
                            share.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                            lessonInfo.lessonType = 2;
                            if (!Preferences.getNeedChildMusicRenew()) {
                                share.setEnabled(false);
                            } else {
                                share.setEnabled(true);
                            }
                            categoryAdapter.fragment.hideView(score);
                        } else if (categoryAdapter.fragment.score == -1) {
                            if (lessonInfo.isShared) {
                                share.setText(IconFonts.ICON_CHECK());
                                share.setTextColor(Color.parseColor("#FF8700"));
                                share.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                                lessonInfo.lessonType = 2;
                                if (!Preferences.getNeedChildMusicRenew()) {
                                    share.setEnabled(false);
                                } else {
                                    share.setEnabled(true);
                                }
                            } else {
                                share.setText("打卡");
                                share.setTextColor(Color.parseColor("#FF8700"));
                                share.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                                lessonInfo.lessonType = 4;
                                share.setEnabled(true);
                            }
                            categoryAdapter.fragment.hideView(score);
                        } else if (lessonInfo.isShared) {
                            share.setText(IconFonts.ICON_CHECK());
                            share.setTextColor(Color.parseColor("#FF8700"));
                            share.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                            lessonInfo.lessonType = 2;
                            if (!Preferences.getNeedChildMusicRenew()) {
                                share.setEnabled(false);
                            } else {
                                share.setEnabled(true);
                            }
                            categoryAdapter.fragment.hideView(score);
                        } else {
                            share.setText("打卡");
                            share.setTextColor(Color.parseColor("#FF8700"));
                            share.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                            lessonInfo.lessonType = 1;
                            share.setEnabled(true);
                            score.setVisibility(View.VISIBLE);
                            score.setText("+" + categoryAdapter.fragment.score + " 积分");
                            categoryAdapter.fragment.scoreAnimator = ObjectAnimator.ofFloat(score, "translationX",
                                    0, -ScreenUtils.dp2px(8));
                            categoryAdapter.fragment.scoreAnimator.setDuration(600);
                            categoryAdapter.fragment.scoreAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                            categoryAdapter.fragment.scoreAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            categoryAdapter.fragment.scoreAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            categoryAdapter.fragment.scoreAnimator.start();
                            score.setTag(R.id.tv_score, categoryAdapter.fragment.scoreAnimator);
                        }
                    } else {
                        share.setTextColor(Color.parseColor("#66999999"));
                        share.setText("打卡");
                        share.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                        share.setBackgroundResource(R.drawable.bg_grey_stroke_18);
                        categoryAdapter.fragment.hideView(score);
                    }
                } else {
                    // 学习, 可分享
                    share.setTextColor(Color.parseColor("#FF8700"));
                    // A lesson from another day becomes type 3: an invite button in renew mode,
                    // and a disabled check otherwise.
                    share.setBackgroundResource(R.drawable.bg_primary_stroke_18);
                    lessonInfo.lessonType = 3;
                    if (!Preferences.getNeedChildMusicRenew()) {
                        share.setText(IconFonts.ICON_CHECK());
                        share.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                        share.setEnabled(false);
                    } else {
                        share.setText("邀请");
                        share.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                        share.setEnabled(true);
                    }
                    categoryAdapter.fragment.hideView(score);
                }
            }

            View redHintShare = holder.getView(R.id.red_hint_share);
            // The share red dot appears only on type 3 cards in renew mode, matching
            // shareLessonClick, which clears it only for type 3.
            if (lessonInfo.redDot == 1 && lessonInfo.lessonType == 3 &&
                    Preferences.getNeedChildMusicRenew()) {
                redHintShare.setVisibility(View.VISIBLE);
            } else {
                redHintShare.setVisibility(View.GONE);
            }

            View cascade = holder.getView(R.id.cascade);
            View expand = holder.getView(R.id.expand);
            ViewGroup.LayoutParams expandLayoutParams = expand.getLayoutParams();
            // Both sizes are read from the fragment on each bind, so expanded cards follow its
            // current width and height.
            expandLayoutParams.width = categoryAdapter.fragment.itemWidth;
            expandLayoutParams.height = categoryAdapter.fragment.expandHeight;
            expand.setLayoutParams(expandLayoutParams);
            if (lessonInfo.isExpand) {
                // Binding an expanded card rewrites the fragment's expanded positions, so after a
                // full rebind they point at it.
                categoryAdapter.fragment.expandedLessonPos = position;
                categoryAdapter.fragment.expandedCategoryPos = categoryIndex;
                cascade.setVisibility(View.GONE);
                expand.setVisibility(View.VISIBLE);
                redHint.setVisibility(View.GONE);
                SimpleDraweeView sdvBg = holder.getView(R.id.sdv_bg);
                if (!TextUtils.isEmpty(lessonInfo.musicCover)) {
                    sdvBg.setImageURI(Uri.parse(
                            lessonInfo.musicCover +
                                    "?imageView2/0/w/" + categoryAdapter.fragment.itemWidth +
                                    "/h/" + categoryAdapter.fragment.itemWidth +
                                    "/interlace/1"
                    ));
                }
            } else {
                cascade.setVisibility(View.VISIBLE);
                expand.setVisibility(View.GONE);
            }

            // The listeners capture this bind's lesson and positions; rebinding the card refreshes
            // them.
            cascade.setOnClickListener(v -> expandLessonCard(lessonInfo, position, categoryIndex, v));

            holder.getView(R.id.tv_learn).setOnClickListener(v ->
                    learnLessonClick(lessonInfo, category, position, v)
            );

            holder.getView(R.id.tv_share).setOnClickListener(v ->
                    shareLessonClick(lessonInfo, position, v)
            );
        }

        /**
         * Expands a tapped card with an animation instead of a full rebind, or rebinds when no card
         * was expanded before. Both the new and the old rows must be laid out, since every view is
         * looked up with findViewByPosition, which gives null for rows that are not.
         */
        private void expandLessonCard(LessonInfo lessonInfo, int position, int categoryIndex, View v) {
            // The card is marked clicked in the store first, so later binds keep its red dot
            // hidden.
            if (categoryAdapter.fragment.lessonDao != null) {
                LessonInfo lesson = categoryAdapter.fragment.lessonDao
                        .queryBuilder()
                        .where(LessonInfoDao.Properties.LessonId.eq(lessonInfo.lessonId))
                        .build()
                        .unique();
                if (lesson != null) {
                    lesson.isClickCard = true;
                    categoryAdapter.fragment.lessonDao.updateInTx(lesson);
                }
            }

            // 过渡动画 start
            // The old positions are kept before the fragment fields are overwritten.
            int last = categoryAdapter.fragment.expandedLessonPos;
            int lastCategory = categoryAdapter.fragment.expandedCategoryPos;
            if (categoryAdapter.fragment.expandedLessonPos != -1 &&
                    categoryAdapter.fragment.expandedCategoryPos != -1) {
                categoryAdapter.fragment.categories
                        .get(categoryAdapter.fragment.expandedCategoryPos).lessons
                        .get(categoryAdapter.fragment.expandedLessonPos).isExpand = false;
            }
            categoryAdapter.fragment.expandedLessonPos = position;
            categoryAdapter.fragment.expandedCategoryPos = categoryIndex;
            categoryAdapter.fragment.categories
                    .get(categoryAdapter.fragment.expandedCategoryPos).lessons
                    .get(categoryAdapter.fragment.expandedLessonPos).isExpand = true;
            // The new card is found by position: the outer row, then its inner list, then the
            // card.
            RecyclerView rvInfo = categoryAdapter.fragment.layoutManager
                    .findViewByPosition(categoryAdapter.fragment.expandedCategoryPos)
                    .findViewById(R.id.rv_course_info);

            // 新的
            View childAt = rvInfo.getLayoutManager().findViewByPosition(
                    categoryAdapter.fragment.expandedLessonPos
            );
            View expand = childAt.findViewById(R.id.expand);
            expand.setVisibility(View.VISIBLE);
            View cascade = childAt.findViewById(R.id.cascade);
            cascade.setVisibility(View.GONE);
            childAt.findViewById(R.id.red_hint).setVisibility(View.GONE);

            // 老的
            // With no card expanded before (-1), there is no old card to shrink, so the list is
            // rebound instead, as the fragment's expandLesson does.
            if (last == -1 || lastCategory == -1) {
                categoryAdapter.notifyDataSetChanged();
                categoryAdapter.fragment.scrollView.post(() -> categoryAdapter.fragment.scrollToExpandedLesson());
                return;
            }
            RecyclerView rvLastInfo = categoryAdapter.fragment.layoutManager
                    .findViewByPosition(lastCategory)
                    .findViewById(R.id.rv_course_info);
            RecyclerView.LayoutManager lastInfoLayoutManager = rvLastInfo.getLayoutManager();
            View lastInfo = lastInfoLayoutManager.findViewByPosition(last);
            View lastCascade = lastInfo.findViewById(R.id.cascade);
            View lastExpand = lastInfo.findViewById(R.id.expand);
            TextView lastShare = lastInfo.findViewById(R.id.tv_share);
            TextView lastLearn = lastInfo.findViewById(R.id.tv_learn);

            // 大图
            SimpleDraweeView sdvBg = childAt.findViewById(R.id.sdv_bg);
            if (!TextUtils.isEmpty(lessonInfo.musicCover)) {
                sdvBg.setImageURI(Uri.parse(
                        lessonInfo.musicCover +
                                "?imageView2/0/w/" + categoryAdapter.fragment.itemWidth +
                                "/h/" + categoryAdapter.fragment.itemWidth +
                                "/interlace/1"
                ));
            }

            // Heights run from 132 dp to expandHeight for the new card; updateExpandHeights
            // shrinks the old card by the same amount.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(ScreenUtils.dp2px(132f),
                    categoryAdapter.fragment.expandHeight);
            valueAnimator.addUpdateListener(animation ->
                    updateExpandHeights(
                            expand, lastExpand, animation
                    )
            );

            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The new cover stays transparent and the old card's buttons are hidden while
                    // the heights change.
                    sdvBg.setAlpha(0f);
                    lastShare.setVisibility(View.GONE);
                    lastLearn.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    sdvBg.animate()
                            .alpha(1f)
                            .setDuration(375)
                            .start();
                    // Outside renew mode, an old card whose button shows the invite text stays
                    // hidden; any other old button reappears.
                    if (!Preferences.getNeedChildMusicRenew() &&
                            TextUtils.equals("邀请", lastShare.getText().toString())) {
                        lastShare.setVisibility(View.GONE);
                    } else {
                        lastShare.setVisibility(View.VISIBLE);
                    }
                    lastLearn.setVisibility(View.VISIBLE);
                    lastExpand.setVisibility(View.GONE);
                    lastCascade.setVisibility(View.VISIBLE);
                    categoryAdapter.fragment.scrollView.post(
                            () -> categoryAdapter.fragment.scrollToExpandedLesson()
                    );
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.start();
            // 过渡动画 end
        }

        /**
         * The heights always add up to expandHeight plus 132 dp, so the row's total height stays
         * the same during the switch; for example, an animated value of 897 with an expandHeight
         * of 1398 and 396 px for 132 dp leaves the old card at 897.
         */
        private void updateExpandHeights(View expand, View lastExpand, ValueAnimator animation) {
            expand.getLayoutParams().height = (int) animation.getAnimatedValue();
            expand.requestLayout();
            lastExpand.getLayoutParams().height = categoryAdapter.fragment.expandHeight +
                    ScreenUtils.dp2px(132f) -
                    (int) animation.getAnimatedValue();
            lastExpand.requestLayout();
        }

        /**
         * Marks the lesson studied locally, records today as the learn date, and, while startDate
         * is -1, saves the lesson's details and the fragment's expanded positions for the next
         * load before opening LearnActivity.
         */
        private void learnLessonClick(LessonInfo lessonInfo,
                                      CourseMainInfo category,
                                      int position,
                                      View v) {
            if (categoryAdapter.fragment.lessonDao != null) {
                LessonInfo lessonInfo1 = categoryAdapter.fragment.lessonDao
                        .queryBuilder()
                        .where(LessonInfoDao.Properties.LessonId.eq(lessonInfo.lessonId))
                        .build()
                        .unique();
                if (lessonInfo1 != null) {
                    lessonInfo1.isStudy = true;
                    categoryAdapter.fragment.lessonDao.updateInTx(lessonInfo1);
                }
            }
            Preferences.saveLastLearnDate(categoryAdapter.fragment.today);
            BuryDataManager.getInstance().eventUb(categoryAdapter.fragment.getPageName(),
                    "ClickStudy", "LessonName", lessonInfo.lessonName);
            if (categoryAdapter.fragment.startDate == -1) {
                Preferences.saveLastCourseName(lessonInfo.lessonName);
                Preferences.saveLastCourseZhName(lessonInfo.zhName);
                Preferences.saveLastCourseCover(lessonInfo.musicCover);
                // The fragment's expanded positions are saved, not this card's position.
                Preferences.saveLastCourseCategoryPos(categoryAdapter.fragment.expandedCategoryPos);
                Preferences.saveLastCoursePos(categoryAdapter.fragment.expandedLessonPos);
            }
            LearnActivity.start(
                    categoryAdapter.fragment.getActivity(),
                    lessonInfo,
                    category.themeName,
                    category.bottomImgUrl,
                    category.themeColor
            );
            // The flag is set in memory too, so the rebind shows the studied state at once.
            lessonInfo.isStudy = true;
            notifyItemChanged(position);
        }

        /**
         * Handles the share/punch button. It sets the fragment's share context, clears the share red
         * dot once, then routes by lessonType: type 3 opens the share screen or waits for it, and
         * types 1, 2 and 4 try to punch. Type 3 outside child-music-renew mode does nothing further here.
         */
        private void shareLessonClick(LessonInfo lessonInfo, int position, View v) {
            // 先判断时间
            if (lessonInfo.isStudy || !lessonInfo.sameDay) {

            } else {
                // Only a same-day lesson that has not been studied is blocked; for example,
                // sameDay true and isStudy false shows the toast, while a lesson from another day
                // passes even when unstudied.
                ToastUtils.showErrorShortMessage("学习后才可打卡");
                return;
            }

            // These fields are set before routing so the fragment can finish the share or punch
            // and later rebind this card through previousLessonAdapter and shareItemPos.
            categoryAdapter.fragment.lessonType = lessonInfo.lessonType;
            categoryAdapter.fragment.previousLessonAdapter = this;
            categoryAdapter.fragment.shareItemPos = position;
            categoryAdapter.fragment.shareLesson = lessonInfo;
            categoryAdapter.fragment.day = lessonInfo.day;
            // The red dot is cleared once and only for type 3 cards, with a request sent and the
            // card rebound.
            if (lessonInfo.redDot == 1 && lessonInfo.lessonType == 3) {
                categoryAdapter.fragment.addAdapterRequest(
                        categoryAdapter.fragment.lessonPresenter.lessonRedDot(lessonInfo.lessonId)
                );
                lessonInfo.redDot = 0;
                notifyItemChanged(categoryAdapter.fragment.shareItemPos);
            }
            categoryAdapter.fragment.currentLesson = lessonInfo;
            // Type 3 shares only in renew mode: with a share URL already loaded it shares at once,
            // otherwise it sets waitingShareInfo and requests the info with a loading indicator.
            if (categoryAdapter.fragment.lessonType == 3 && Preferences.getNeedChildMusicRenew()) {
                if (categoryAdapter.fragment.shareInfo != null && !TextUtils.isEmpty(categoryAdapter.fragment.shareInfo.url)) {
                    categoryAdapter.fragment.shareLessonInfo(lessonInfo);
                } else {
                    categoryAdapter.fragment.waitingShareInfo = true;
                    categoryAdapter.fragment.addAdapterRequest(categoryAdapter.fragment.lessonPresenter.getLessonShareInfoWithLoading());
                }
                // 布雷
                categoryAdapter.fragment.trackInviteClick(lessonInfo.lessonName);
            } else if (categoryAdapter.fragment.lessonType == 1 ||
                    categoryAdapter.fragment.lessonType == 2 ||
                    categoryAdapter.fragment.lessonType == 4) {
                // A punch attempt turns the punch guide off before the punch request starts.
                Preferences.saveNeedShowMePunchGuide(false);

                categoryAdapter.fragment.punchClock();
                // 布雷
                if (categoryAdapter.fragment.lessonType == 2) {
                    categoryAdapter.fragment.trackCheckinClick(lessonInfo.lessonName, "Checkined");
                } else {
                    categoryAdapter.fragment.trackCheckinClick(lessonInfo.lessonName, "Checkin");
                }
            }
        }
    }
}
