/*
 * Shows a bottom sheet listing timer choices from DataGenerator and reports the one picked to a
 * Listener. The row whose name matches the last saved choice in Preferences is highlighted; show
 * re-reads that saved choice and refreshes the rows each time. A timeMillis of 0 or 1 triggers its
 * own listener method, and any other value is passed on as a time; in each case the dialog then
 * dismisses itself.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.ClockItemInfo;
import com.cylebex.enlighten.util.DataGenerator;
import com.cylebex.enlighten.util.Preferences;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 闹钟列表对话框
 */
public class PopClockListDialog extends Dialog {

    @BindView(R.id.rv_clock)
    RecyclerView rvClock;
    private CommonAdapter<ClockItemInfo> adapter;
    private List<ClockItemInfo> clockItems;
    private String lastSavedClock;


    public PopClockListDialog(@NonNull Context context, final Listener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        // The item list is built once, here in the constructor, and reused for every showing.
        clockItems = DataGenerator.generateClockItemInfos();


        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_pop_clock, null);
        setContentView(contentView);
        // ButterKnife binds rvClock and the close button's click to close using the content view.
        ButterKnife.bind(this, contentView);

        rvClock = contentView.findViewById(R.id.rv_clock);
        rvClock.setLayoutManager(new LinearLayoutManager(context));

        // Read here for the first binding; show refreshes it before each later showing.
        lastSavedClock = Preferences.getLastSaveClock();

        adapter = new CommonAdapter<ClockItemInfo>(context, R.layout.list_music_popup, clockItems) {
            @Override
            protected void convert(ViewHolder holder, ClockItemInfo clockItemInfo, int position) {
                TextView tvName = holder.getView(R.id.tv_music_name);
                tvName.setText(clockItemInfo.name);

                IconFontTextView iconFontTextView = holder.getView(R.id.iv_play);

                // Highlights the row whose name equals the last saved choice; with nothing saved
                // no row is highlighted.
                if (clockItemInfo.name.equals(lastSavedClock)) {
                    tvName.setTextColor(Color.parseColor("#EF7421"));
                } else {
                    tvName.setTextColor(Color.parseColor("#333333"));
                }

                iconFontTextView.setVisibility(View.GONE);
                holder.getView(R.id.ll_music).setOnClickListener(v -> {

                    // A value of 0 calls onClockCompleted without saving anything to Preferences.
                    if (clockItemInfo.timeMillis == 0L) {
                        listener.onClockCompleted();
                    } else if (clockItemInfo.timeMillis == 1L) {
                        Preferences.setLastSaveClock(clockItemInfo.name);
                        listener.onClockForCurrentFinished();
                    } else {
                        Preferences.setLastSaveClock(clockItemInfo.name);
                        // Any other value is saved by name and passed to the listener unchanged as
                        // a time.
                        listener.onClock(clockItemInfo.timeMillis);
                    }

                    dismiss();
                });
            }
        };
        rvClock.setAdapter(adapter);


        Window win = getWindow();

        // Without a window the dialog keeps its default size and position.
        if (win == null) {
            return;
        }

        WindowManager.LayoutParams lp = win.getAttributes();

        lp.width = ScreenUtils.getScreenWidth();

        // Height is the screen height divided by 2.5, e.g. 2400px gives 960px.
        lp.height = (int) (ScreenUtils.getScreenHeight() / 2.5);

        win.setAttributes(lp);

        win.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        // Re-reading the saved choice and redrawing rows before showing keeps the highlight in
        // step with picks made elsewhere.
        lastSavedClock = Preferences.getLastSaveClock();
        notifyAdapter();
        super.show();
    }


    @OnClick(R.id.tv_close)
    public void close() {
        dismiss();
    }

    public void notifyAdapter() {

        adapter.notifyDataSetChanged();
    }



    public interface Listener {

        void onClockForCurrentFinished();

        void onClockCompleted();

        void onClock(long time);
    }
}
