/*
 * builder() must run first, because it inflates the layout and creates the Dialog. The setters,
 * render(), show() and setOnDismissListener use that dialog without a null check, so calling them
 * earlier throws a NullPointerException. addSheetItem only records items, and render() turns the
 * recorded list into rows.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.databinding.ViewActionsheetMeterialBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices that rises from the bottom of the screen, with a cancel row under them.
 * Built as builder(), the setters and addSheetItem(), then render() and show(). Tapping an item
 * closes the sheet and calls its listener with the item's index.
 */
public class ActionSheetDialog {

    /**
     * Colours are hex strings that Color.parseColor reads when the rows are built.
     */
    public enum SheetItemColor {
        GRAY("#333333");

        public final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    private final Context context;
    private Dialog dialog;
    private ViewActionsheetMeterialBinding binding;
    /**
     * sheetItems holds everything added so far. itemViews holds the rows of the last render(), in
     * the same order, for getSheetItem.
     */
    private final List<SheetItem> sheetItems = new ArrayList<>();
    private final List<TextView> itemViews = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        binding = ViewActionsheetMeterialBinding.inflate(LayoutInflater.from(context));
        // Stretches the root to the full screen width so the sheet spans the bottom edge.
        binding.getRoot().setMinimumWidth(ScreenUtils.getScreenWidth());
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The transparent window background lets only the layout's own background show. With
            // bottom gravity, zero offsets and MATCH_PARENT width, the sheet sits flush at the
            // bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItems.add(new SheetItem(name, color, listener));
        return this;
    }

    /**
     * Puts the items added so far, and the cancel row, into the sheet.
     */
    public ActionSheetDialog render() {
        LinearLayout content = binding.lLayoutContent;
        // Clearing first lets render() run again after more items are added without doubling the
        // rows.
        content.removeAllViews();
        itemViews.clear();
        for (int i = 0; i < sheetItems.size(); i++) {
            // index is a final copy of i, so each click reports its own position.
            final int index = i;
            final SheetItem item = sheetItems.get(i);
            // An item without a colour is drawn in GRAY.
            TextView view = newRow(item.name, item.color == null ? SheetItemColor.GRAY.color : item.color.color);
            view.setOnClickListener(v -> {
                // The sheet is dismissed before the listener runs, so the listener sees it already
                // closed.
                dialog.dismiss();
                if (item.listener != null) {
                    item.listener.onClick(index);
                }
            });
            content.addView(view);
            itemViews.add(view);
        }
        // The cancel row is not added to itemViews and has no listener of its own; tapping it only
        // dismisses.
        TextView cancel = newRow("取消", "#999999");
        cancel.setOnClickListener(v -> dialog.dismiss());
        content.addView(cancel);
        return this;
    }

    private TextView newRow(String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        // Every row is full width and 50 dp tall, with 16 sp centred text on white.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(50)));
        return view;
    }

    /**
     * The row of the item at index, once render() has run; null otherwise.
     */
    public TextView getSheetItem(int index) {
        return index >= 0 && index < itemViews.size() ? itemViews.get(index) : null;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    /**
     * Unlike show(), this is null-checked, so it can be asked before builder().
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before builder().
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
