/*
 * Hooks its own long-click listener at construction. On each long press it builds a fresh
 * SwipeMenu for the pressed row's view type, lets the creator fill it, and shows the item titles
 * in an AlertDialog list.
 */
package com.minonix.rtoyapp.common.swipelist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import java.util.List;

/**
 * A list whose rows offer the menu built by its SwipeMenuCreator. A long press on a row lists the
 * row's actions; choosing one calls the OnMenuItemClickListener with the row and the action index.
 */
public class SwipeMenuListView extends ListView {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A later call to setOnItemLongClickListener on this list would replace this listener and
        // turn the menu off.
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Returning false leaves the long press unconsumed when there is no creator, no
                // adapter or no items.
                if (menuCreator == null || getAdapter() == null) {
                    return false;
                }
                final SwipeMenu menu = new SwipeMenu(getAdapter().getItemViewType(position));
                menuCreator.create(menu);
                List<SwipeMenuItem> items = menu.getMenuItems();
                if (items.isEmpty()) {
                    return false;
                }
                // Titles follow the item order, so the dialog's which index is also the item's
                // index in the menu.
                String[] titles = new String[items.size()];
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = items.get(i).getTitle();
                }
                new AlertDialog.Builder(getContext()).setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onMenuItemClickListener != null) {
                            // The listener's boolean result is not used, and the dialog closes
                            // after any pick.
                            onMenuItemClickListener.onMenuItemClick(position, menu, which);
                        }
                    }
                }).show();
                return true;
            }
        });
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }
}
