/*
 * Scales a whole view tree by one ratio so that a layout designed for one screen size fits
 * another. The tree is first flattened into a list with each parent before its children, and then
 * each view's layout params, margins, text size, minimum sizes, shadow radius and padding are
 * multiplied in place. Every call multiplies the current values, so applying the same tree twice
 * compounds the scaling (0.5 twice gives 0.25).
 */
package com.cylebex.enlighten.util;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylebex.enlighten.view.MrcBookView;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

import java.util.ArrayList;
import java.util.List;

public class RatioUtils {
    private RatioUtils() {

    }

    /**
     * Walks the tree depth-first in pre-order, so a group is added before its children: a root
     * group holding two text views gives [root, text1, text2]. A plain view, or an empty group,
     * gives a list with just itself.
     */
    public static ArrayList<View> flattenViews(View v) {
        ArrayList<View> viewList = new ArrayList<>();
        if (v instanceof ViewGroup) {
            viewList.add(v);
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                viewList.addAll(flattenViews(((ViewGroup) v).getChildAt(i)));
            }

        } else {
            viewList.add(v);
        }
        return viewList;
    }

    public static void applyRatioToViews(float ratio, List<View> views) {
        for (View view : views) {
            // Null entries are skipped instead of failing the whole pass.
            if (view != null) {
                applyRatioToView(view, ratio);
            }
        }
    }

    public static void applyRatioToView(View view, float ratio) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view with no layout params yet is left entirely alone, including its text size and
        // padding.
        if (layoutParams == null) {
            return;
        }
        int width = layoutParams.width;
        int height = layoutParams.height;
        // Only positive pixel sizes are scaled, so MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 keep
        // their meaning. Casting truncates: 101px at 0.75 gives 75, not 76.
        if (height > 0) {
            layoutParams.height = (int) (height * ratio);
        }
        if (width > 0) {
            layoutParams.width = (int) (width * ratio);
        }


        if (view instanceof MrcBookView) {
            ((MrcBookView) view).setRatio(ratio);
        }

        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
            // Start and end margins are read before any margin is written, so each one is scaled
            // from its value before this pass.
            int marginStart = lp.getMarginStart();
            int marginEnd = lp.getMarginEnd();
            lp.leftMargin = (int) (lp.leftMargin * ratio);
            lp.setMarginStart((int) (marginStart * ratio));
            lp.rightMargin = (int) (lp.rightMargin * ratio);
            lp.setMarginEnd((int) (marginEnd * ratio));
            lp.bottomMargin = (int) (lp.bottomMargin * ratio);
            lp.topMargin = (int) (lp.topMargin * ratio);
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutParams;
            int marginStart = lp.getMarginStart();
            int marginEnd = lp.getMarginEnd();
            lp.leftMargin = (int) (lp.leftMargin * ratio);
            lp.setMarginStart((int) (marginStart * ratio));
            lp.rightMargin = (int) (lp.rightMargin * ratio);
            lp.setMarginEnd((int) (marginEnd * ratio));
            lp.bottomMargin = (int) (lp.bottomMargin * ratio);
            lp.topMargin = (int) (lp.topMargin * ratio);
        } else if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layoutParams;
            int marginStart = lp.getMarginStart();
            int marginEnd = lp.getMarginEnd();
            lp.leftMargin = (int) (lp.leftMargin * ratio);
            lp.setMarginStart((int) (marginStart * ratio));
            lp.rightMargin = (int) (lp.rightMargin * ratio);
            lp.setMarginEnd((int) (marginEnd * ratio));
            lp.bottomMargin = (int) (lp.bottomMargin * ratio);
            lp.topMargin = (int) (lp.topMargin * ratio);
        }
        // Setting the params again makes the view apply the changed size and margins on the next
        // layout.
        view.setLayoutParams(layoutParams);


        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // getTextSize returns pixels, so the new size is given in px as well; giving it in sp
            // would scale it a second time by the font density. For example, 32px at 0.5 becomes
            // 16px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * ratio);
            textView.setMinWidth((int) (textView.getMinWidth() * ratio));
            textView.setMinHeight((int) (textView.getMinHeight() * ratio));
        }

        // Only LinearLayout and RelativeLayout have their minimum width and height scaled.
        if (view instanceof LinearLayout || view instanceof RelativeLayout) {
            view.setMinimumWidth((int) (view.getMinimumWidth() * ratio));
            view.setMinimumHeight((int) (view.getMinimumHeight() * ratio));
        }

        if (view instanceof ShadowConstraintLayout) {
            ShadowConstraintLayout viewP  = (ShadowConstraintLayout) view;
            viewP.setShadowRadius( viewP.getShadowRadius() * ratio);
        }

        //现在只针对4个边距的padding进行了适配,start,end的情况暂时不考虑
        view.setPadding((int) (view.getPaddingLeft() * ratio),
                (int) (view.getPaddingTop() * ratio),
                (int) (view.getPaddingRight() * ratio),
                (int) (view.getPaddingBottom() * ratio));
    }


    /**
     * Entry point: flattens the tree from the root and scales every view in it, including the
     * root.
     */
    public static void setRatio(float ratio, View root) {
        applyRatioToViews(ratio, flattenViews(root));
    }
}
