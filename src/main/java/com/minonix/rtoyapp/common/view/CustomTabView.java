/*
 * initTab removes any previous tabs and then adds one TextView per TabInfo, in list order. Each
 * tab gets width 0 and weight 1, so all tabs share the row equally. The icon is drawn above the
 * text as the view's top compound drawable.
 */
package com.minonix.rtoyapp.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tabs, each an icon over its name; a tap reports the tab.
 */
public class CustomTabView extends LinearLayout {

    public static class TabInfo {
        public final int id;
        public final int iconRes;
        public final String name;

        public TabInfo(int id, int iconRes, String name) {
            this.id = id;
            this.iconRes = iconRes;
            this.name = name;
        }
    }

    public interface onTabClickListener {
        void onTabClick(TabInfo tabInfo);
    }

    public CustomTabView(Context context) {
        this(context, null);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Each click handler captures its own tab. The listener may be null, which makes the tabs
     * inert.
     */
    public void initTab(List<TabInfo> tabs, final onTabClickListener listener) {
        removeAllViews();
        for (final TabInfo tab : tabs) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(tab.name);
            view.setCompoundDrawablesWithIntrinsicBounds(0, tab.iconRes, 0, 0);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTabClick(tab);
                    }
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
