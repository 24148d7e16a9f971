/*
 * Offers a bottom sheet of playback speeds built by DataGenerator and marks the one that equals
 * the speed saved in Preferences. Tapping a row passes that row's speed to the caller's Listener
 * and closes the sheet. The mark is recomputed from Preferences whenever rows are bound, and show
 * forces a rebind so a speed saved since the last opening is marked. Nothing here writes
 * Preferences; the dialog only passes the chosen value on.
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
import com.cylebex.enlighten.bean.SpeedItemInfo;
import com.cylebex.enlighten.util.DataGenerator;
import com.cylebex.enlighten.util.Preferences;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PopSpeedDialog extends Dialog {
    @BindView(R.id.rv_clock)
     RecyclerView rvClock;

    /**
     * The list is filled once in the constructor and serves as the adapter's data.
     */
    public List<SpeedItemInfo> speedItems;
    public CommonAdapter<SpeedItemInfo> adapter;

    public PopSpeedDialog(@NonNull Context context, Listener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        speedItems = DataGenerator.generateSpeedItemInfos();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent, so its window layout comes from setContentView.
        View contentView = inflater.inflate(R.layout.layout_pop_clock, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        rvClock = contentView.findViewById(R.id.rv_clock);
        rvClock.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonAdapter<SpeedItemInfo>(context, R.layout.list_music_popup, speedItems) {
            @Override
            public void convert(ViewHolder holder, SpeedItemInfo model, int position) {

                // The saved speed is read at every row bind, so a newly saved speed appears after
                // the next rebind.
                float speed = Preferences.getLastSaveSpeed();

                TextView tvTitle = holder.getView(R.id.tv_music_name);
                tvTitle.setText(model.name);

                // Only an item whose times equals the saved speed gets the accent colour. Every
                // other item uses the plain text colour.
                tvTitle.setTextColor(Color.parseColor(model.times == speed ? "#EF7421" : "#333333"));

                IconFontTextView ivPlay = holder.getView(R.id.iv_play);
                // The row layout is shared with the track lists, but the play marker has no use
                // here, so it stays hidden.
                ivPlay.setVisibility(View.GONE);

                holder.getView(R.id.ll_music).setOnClickListener(v -> {
                    // listener is the constructor parameter captured by this lambda and is never
                    // stored in a field.
                    listener.onSpeed(model.times);
                    dismiss();
                });
            }
        };
        rvClock.setAdapter(adapter);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ScreenUtils.getScreenWidth();
        // For example, a 1920px-tall screen gives 1920 / 2.5 = 768px.
        attributes.height = (int) (ScreenUtils.getScreenHeight() / 2.5);
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }

    @OnClick(R.id.tv_close)
    public void close() {
        dismiss();
    }

    @Override
    public void show() {
        // Rebinding before showing makes the mark match the currently saved speed.
        adapter.notifyDataSetChanged();
        super.show();
    }

    public interface Listener {

        void onSpeed(float speed);

    }

}
