/*
 * Shows a full-height list of definition labels as strings, anchored to the top right, with the
 * current index highlighted; a different choice is reported through IDefinition. The constructor
 * builds the RecyclerView and a CommonAdapter over the shared definitions list, then sizes and
 * places the window. show() refills the list and sets the starting index before display. Tapping a
 * new row updates selectedIndex, redraws, notifies the listener with that index and dismisses.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.cylebex.common.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VideoSwitchDefinitionDialog extends Dialog {
    private List<String> definitions = new ArrayList<>();
    private CommonAdapter<String> adapter;
    /**
     * Written by show() and by the click handlers, and read by the adapter on every bind to choose
     * each row's color.
     */
    private int selectedIndex;
    private RecyclerView recyclerView;

    public VideoSwitchDefinitionDialog(@NonNull Context context, final IDefinition listener) {
        super(context, R.style.ActionSheetRightDialogStyle_no);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_video_switch_definition, (ViewGroup) getWindow().getDecorView(), false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_definition);
        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        adapter = new CommonAdapter<String>(context.getApplicationContext(), R.layout.item_video_definition_switch, definitions) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                bindDefinition(holder, s, position);
            }

            protected void bindDefinition(ViewHolder holder, final String d, final int position) {
                TextView name = (TextView) holder.getView(R.id.tv_definition_name);
                name.setText(d);
                if (position == selectedIndex) {
                    name.setTextColor(Color.parseColor("#FF8700"));
                } else {
                    name.setTextColor(Color.parseColor("#FFFFFF"));
                }
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row that is already selected does nothing: no callback, and
                        // the dialog stays open.
                        if (selectedIndex == position) return;
                        selectedIndex = position;
                        // Redraws every row so the old highlight is cleared and the new one shown;
                        // moving from 0 to 2 recolors both of those rows.
                        notifyDataSetChanged();
                        // With a null listener the selection still changes and redraws, but the
                        // dialog stays open, because dismiss() is inside this check.
                        if (null != listener) {
                            listener.onDefinitionChoose(selectedIndex);
                            dismiss();
                        }
                    }
                });
            }
        };
        // Top padding equal to the status bar height keeps the first row clear of the status bar.
        recyclerView.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        recyclerView.setAdapter(adapter);
        setContentView(rootView);
        Window window = getWindow();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed width of 140 dp and full screen height, pinned to the top right by the gravity set
        // above.
        params.width = ScreenUtils.dp2px(140.0F);
        params.height = ScreenUtils.getScreenHeight();
        params.x = 0;
        params.y = 0;
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    /**
     * index is the row to highlight; the entries are copied into definitions, the list the adapter
     * already holds, so no new adapter is needed.
     */
    public void show(List<String> sts, int index) {
        this.selectedIndex = index;
        definitions.clear();
        definitions.addAll(sts);
        // Refreshes before super.show() so the first frame shows the new labels and the highlight.
        adapter.notifyDataSetChanged();
        super.show();
    }

    public interface IDefinition {
        void onDefinitionChoose(int index);
    }
}
