/*
 * Finishes the card switch started by CourseLessonAdapter.onCardExpand: it is attached to the
 * height animator and acts on the newly expanded card's cover and on the buttons and layouts of
 * the card being collapsed. At the start the cover becomes transparent and the old card's share
 * and learn buttons hide. At the end the cover fades in over 375 ms, the old card shows its learn
 * button, shows share only in child-music-renew mode and swaps its expanded layout for the
 * cascade, and a scroll to the selected lesson is posted.
 */
package com.cylebex.enlighten.fragment.courses.lesson;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.util.Preferences;

public class CourseLessonAnimatorListener implements Animator.AnimatorListener {
    /**
     * Used only to reach the fragment for the final scroll.
     */
    public final CourseLessonAdapter outerAdapter;
    public final SimpleDraweeView coverView;
    public final TextView shareView;
    public final TextView learnView;
    public final View expandView;
    public final View cascadeView;

    public CourseLessonAnimatorListener(CourseLessonAdapter adapter, SimpleDraweeView backgroundDraweeView, TextView shareView,
                                 TextView learnView, View oldExpandLayout, View oldCascadeLayout) {
        this.outerAdapter = adapter;
        this.coverView = backgroundDraweeView;
        this.shareView = shareView;
        this.learnView = learnView;
        this.expandView = oldExpandLayout;
        this.cascadeView = oldCascadeLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        coverView.animate().alpha(1f).setDuration(375).start();
        if (!Preferences.getNeedChildMusicRenew()) {
            shareView.setVisibility(View.GONE);
        } else {
            shareView.setVisibility(View.VISIBLE);
        }
        learnView.setVisibility(View.VISIBLE);
        expandView.setVisibility(View.GONE);
        cascadeView.setVisibility(View.VISIBLE);

        final CourseFragment fragment = outerAdapter.categoryAdapter.fragment;
        // The scroll is posted so that it runs after the layout changes made above.
        fragment.scrollView.post(() -> CourseFragment.callScrollToLesson(fragment));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        coverView.setAlpha(0f);
        shareView.setVisibility(View.GONE);
        learnView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
