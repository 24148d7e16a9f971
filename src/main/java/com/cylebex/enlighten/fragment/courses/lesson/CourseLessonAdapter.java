package com.cylebex.enlighten.fragment.courses.lesson;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.lesson.LearnActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CourseMainInfo;
import com.cylebex.enlighten.bean.LessonInfo;
import com.cylebex.enlighten.greendao.LessonInfoDao;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.Util;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Binds lesson cards within one category. It shares the expanded-card selection with the fragment
 * and switches cards with a height animation.
 */
public class CourseLessonAdapter extends CommonAdapter<LessonInfo> {

    public final CourseMainInfo categoryInfo;
    public final int categoryPosition;
    public final CourseCategoryAdapter categoryAdapter;

    public CourseLessonAdapter(CourseCategoryAdapter adapter, Context context, int layoutId, List<LessonInfo> datas, CourseMainInfo categoryInfo, int categoryPosition) {
        super(context, layoutId, datas);
        this.categoryAdapter = adapter;
        this.categoryInfo = categoryInfo;
        this.categoryPosition = categoryPosition;
    }

    @Override
    public void convert(ViewHolder holder, LessonInfo item, int position) {
        // Copied onto the lesson because ShareActivity takes the theme name from the lesson.
        item.themeName = categoryInfo.themeName;
        // The last lesson of the last category becomes the fragment's current lesson and the
        // learn-hint anchor. This only happens once that row has been bound.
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
        pHolderDrawable.setCornerRadii(new float[]{appleRadius, appleRadius, appleRadius, appleRadius, 0, 0, 0, 0});
        pHolderDrawable.setColor(Util.parseColor(item.backgroundColor));
        ((GenericDraweeHierarchy) mCourseColor.getHierarchy()).setPlaceholderImage(pHolderDrawable);

        SimpleDraweeView mImageIcon = holder.getView(R.id.sdv_image);
        if (!TextUtils.isEmpty(item.icon)) {
            mImageIcon.setImageURI(item.icon);
        }

        // Stored flags override the server's values, so study and click state persist across
        // reloads.
        if (CourseFragment.getLessonDao(categoryAdapter.fragment) != null) {
            LessonInfo lessonInfo = CourseFragment.getLessonDao(categoryAdapter.fragment).queryBuilder().where(LessonInfoDao
                    .Properties.LessonId.eq(item.lessonId)).build().unique();
            if (lessonInfo != null) {
                item.isStudy = lessonInfo.isStudy;
                item.isClickCard = lessonInfo.isClickCard;
            }
        }

        View redHintLearn = holder.getView(R.id.red_hint);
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

        holder.setVisible(R.id.tv_share,Preferences.getNeedChildMusicRenew());

        holder.setText(R.id.tv_expand_name, item.lessonName);
        holder.setText(R.id.tv_expand_zh_name, item.zhName);

        View cascadeLayout = holder.getView(R.id.cascade);
        View expandLayout = holder.getView(R.id.expand);
        ViewGroup.LayoutParams params = expandLayout.getLayoutParams();
        params.width = CourseFragment.getCardWidth(categoryAdapter.fragment);
        params.height = CourseFragment.getExpandHeight(categoryAdapter.fragment);
        expandLayout.setLayoutParams(params);

        // Binding an expanded item rewrites the fragment's selection indices to this card.
        if (item.isExpand) {
            CourseFragment.setSelectedLesson(categoryAdapter.fragment, position);
            CourseFragment.setSelectedCategory(categoryAdapter.fragment, categoryPosition);
            cascadeLayout.setVisibility(View.GONE);
            expandLayout.setVisibility(View.VISIBLE);
            redHintLearn.setVisibility(View.GONE);

            SimpleDraweeView backgroundDraweeView = holder.getView(R.id.sdv_bg);
            if (!TextUtils.isEmpty(item.musicCover)) {
                // Cover is requested square at card width, e.g. 1008 x 1008.
                Uri uri = Uri.parse(item.musicCover + "?imageView2/0/w/" + CourseFragment.getCardWidth(categoryAdapter.fragment)
                        + "/h/" + CourseFragment.getCardWidth(categoryAdapter.fragment) + "/interlace/1");
                backgroundDraweeView.setImageURI(uri);

            }
        } else {
            cascadeLayout.setVisibility(View.VISIBLE);
            expandLayout.setVisibility(View.GONE);
        }

        // Every bound lesson is given type 3, whatever it held before.
        item.lessonType = 3;
        cascadeLayout.setOnClickListener(v -> onCardExpand(item, position, categoryPosition, v));
        holder.getView(R.id.tv_learn).setOnClickListener(v -> onLearnClick(item, categoryInfo, position, v));
        holder.getView(R.id.tv_share).setOnClickListener(v -> onInviteClick(item, position, v));
    }

    /**
     * Switches cards in place rather than rebinding. The model flags are updated, then the new and
     * old card views, found by their positions, are toggled and animated.
     */
    private void onCardExpand(LessonInfo item, int position, int categoryPosition, View v) {
        if (CourseFragment.getLessonDao(categoryAdapter.fragment) != null) {
            LessonInfo lessonInfo = CourseFragment.getLessonDao(categoryAdapter.fragment).queryBuilder().where(LessonInfoDao
                    .Properties.LessonId.eq(item.lessonId))
                    .build().unique();
            if (lessonInfo != null) {
                lessonInfo.isClickCard = true;
                CourseFragment.getLessonDao(categoryAdapter.fragment).updateInTx(lessonInfo);
            }
        }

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
        View oldCardView = ((RecyclerView) CourseFragment.getLayoutManager2(categoryAdapter.fragment)
                .findViewByPosition(oldCategoryPosition)
                .findViewById(R.id.rv_course_info))
                .getLayoutManager().findViewByPosition(oldLessonPosition);
        View oldCascadeLayout = oldCardView.findViewById(R.id.cascade);
        View oldExpandLayout = oldCardView.findViewById(R.id.expand);
        TextView oldShareView = oldCardView.findViewById(R.id.tv_share);
        TextView oldLearnView = oldCardView.findViewById(R.id.tv_learn);
        SimpleDraweeView selectedBackgroundDraweeView = selectedCardView.findViewById(R.id.sdv_bg);
        if (!TextUtils.isEmpty(item.musicCover)) {
            Uri uri = Uri.parse(item.musicCover
                    + "?imageView2/0/w/" + CourseFragment.getCardWidth(categoryAdapter.fragment)
                    + "/h/" + CourseFragment.getCardWidth(categoryAdapter.fragment) + "/interlace/1");
            selectedBackgroundDraweeView.setImageURI(uri);
        }

        // grow the selected card while the previously expanded one shrinks by the same amount
        ValueAnimator valueAnimator = ValueAnimator.ofInt(ScreenUtils.dp2px(132), CourseFragment.getExpandHeight(categoryAdapter.fragment));
        // The two heights always sum to expandHeight + 132dp. Example: with 1398 and 396, the new
        // card goes 396 to 1398 while the old one goes 1398 to 396.
        valueAnimator.addUpdateListener(animator -> {
            selectedExpandLayout.getLayoutParams().height = (int) animator.getAnimatedValue();
            selectedExpandLayout.requestLayout();
            oldExpandLayout.getLayoutParams().height = CourseFragment.getExpandHeight(categoryAdapter.fragment) + ScreenUtils.dp2px(132)
                    - (int) animator.getAnimatedValue();
            oldExpandLayout.requestLayout();
        });
        // At the end, the listener restores the old card's collapsed layout and fades in the new
        // card's cover.
        valueAnimator.addListener(new CourseLessonAnimatorListener(this, selectedBackgroundDraweeView, oldShareView, oldLearnView, oldExpandLayout, oldCascadeLayout));
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    private void onInviteClick(LessonInfo item, int position, View v) {

        // The red dot is cleared locally at once, and the server is told through a tracked
        // request.
        if (item.redDot == 1){
            CourseFragment.addRedDotRequest(categoryAdapter.fragment, categoryAdapter.fragment.presenter.lessonRedDot(item.lessonId));
            item.redDot = 0;
            notifyItemChanged(position);
        }

        CourseFragment.setShareTarget(categoryAdapter.fragment, item);
        // Shares now if share info with a URL is present. Otherwise it marks the share pending and
        // fetches the info with a loading indicator.
        if(CourseFragment.getShareInfo(categoryAdapter.fragment) != null && !TextUtils.isEmpty(CourseFragment.getShareInfo(categoryAdapter.fragment).url)) {
            CourseFragment.performShare(categoryAdapter.fragment, item);
        } else {
            CourseFragment.setPendingShare(categoryAdapter.fragment, true);
            CourseFragment.addShareInfoRequest(categoryAdapter.fragment, categoryAdapter.fragment.presenter.getLessonShareInfoWithLoading());
        }

        BuryDataManager.getInstance().eventUb(categoryAdapter.fragment.getPageName(), "ClickInvite", "LessonName", item.lessonName);
    }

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
        // Today's learn date is what enables the punch button.
        Preferences.saveLastLearnDate(CourseFragment.getToday(categoryAdapter.fragment));
        BuryDataManager.getInstance().eventUb(categoryAdapter.fragment.getPageName(), "ClickStudy", "LessonName", item.lessonName);

        // The position is saved only when startDate == -1, matching where getLessonSuccess
        // restores it.
        if (CourseFragment.getStartDateValue(categoryAdapter.fragment) == -1) {
            Preferences.saveLastCourseName(item.lessonName);
            Preferences.saveLastCourseZhName(item.zhName);
            Preferences.saveLastCourseCover(item.musicCover);
            Preferences.saveLastCourseCategoryPos(CourseFragment.getSelectedCategory(categoryAdapter.fragment));
            Preferences.saveLastCoursePos(CourseFragment.getSelectedLesson(categoryAdapter.fragment));
        }
        LearnActivity.start(categoryAdapter.fragment.getActivity(), item, categoryInfo.themeName, categoryInfo.bottomImgUrl,
                categoryInfo.themeColor);
        item.isStudy = true;
        notifyItemChanged(position);
    }
}
