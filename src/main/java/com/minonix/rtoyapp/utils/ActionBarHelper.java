/*
 * Builds an action-bar title row in code and installs it as the bar's custom view. CustomViewTitle
 * makes a horizontal row with a centred title that takes all free width and a hidden image button
 * after it. Callers set the text and the icon, then call addToTarget to switch the bar over;
 * getRightBtn exposes the button view, for example for a click listener.
 */
package com.minonix.rtoyapp.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

/**
 * Action-bar helpers of the toy screens.
 */
public class ActionBarHelper {

    /**
     * The screen title shown as the action bar's custom view (with the up button kept), and an
     * optional button on the right.
     */
    public static class CustomViewTitle {
        private final Activity activity;
        private final ActionBar actionBar;
        private final LinearLayout view;
        private final TextView title;
        private final ImageView rightBtn;

        public CustomViewTitle(Activity activity, ActionBar actionBar) {
            this.activity = activity;
            this.actionBar = actionBar;
            view = new LinearLayout(activity);
            view.setGravity(Gravity.CENTER_VERTICAL);
            title = new TextView(activity);
            title.setTextSize(18);
            title.setGravity(Gravity.CENTER);
            rightBtn = new ImageView(activity);
            // Starts gone, so the row shows only the title until setRightButton gets a non-zero
            // icon.
            rightBtn.setVisibility(View.GONE);
            // Width 0 with weight 1 lets the title fill what the button leaves, so the text is
            // centred in the space before the button rather than across the whole row.
            view.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            view.addView(rightBtn);
        }

        /**
         * color is a colour resource; 0 keeps the default colour.
         */
        public void setTitle(String text, int color) {
            title.setText(text);
            if (color != 0) {
                title.setTextColor(ContextCompat.getColor(activity, color));
            }
            activity.setTitle(text);
        }

        /**
         * icon is a drawable resource; 0 hides the button.
         */
        public void setRightButton(int icon) {
            if (icon == 0) {
                rightBtn.setVisibility(View.GONE);
            } else {
                rightBtn.setImageResource(icon);
                rightBtn.setVisibility(View.VISIBLE);
            }
        }

        public void addToTarget() {
            // Without an action bar the call does nothing, and the built view is never shown.
            if (actionBar == null) {
                return;
            }
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Hiding the built-in title keeps it from appearing beside the custom one, while the
            // up arrow stays on.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            // Makes repeated calls harmless: once installed, the view has a parent, and a view
            // cannot be added under a second parent.
            if (view.getParent() == null) {
                actionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                        ActionBar.LayoutParams.MATCH_PARENT));
            }
        }

        public ImageView getRightBtn() {
            return rightBtn;
        }
    }
}
