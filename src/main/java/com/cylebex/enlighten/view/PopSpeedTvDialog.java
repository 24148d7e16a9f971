/*
 * Shows a full-height panel docked to the right that lists playback speeds and reports the tapped
 * one to a Listener. The speed options come from DataGenerator and are drawn by a CommonAdapter
 * that highlights the entry whose times matches selectedSpeed. A tap calls onSpeed, records the
 * choice and dismisses. selectedSpeed starts at 1X and keeps its value between shows, and show
 * rebinds the list so the highlight follows the last pick.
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
import com.cylebex.enlighten.bean.SpeedItemInfo;
import com.cylebex.enlighten.util.DataGenerator;
import com.cylebex.common.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PopSpeedTvDialog extends Dialog {
  public interface Listener {
    void onSpeed(float speed);
  }

  private RecyclerView speedList;
  private List<SpeedItemInfo> speedItems = DataGenerator.generateSpeedTvItemInfos();
  private CommonAdapter<SpeedItemInfo> adapter;

  /**
   * Matching is by times value, not by identity. This default object therefore highlights
   * whichever generated item has times 1, if there is one.
   */
  private SpeedItemInfo selectedSpeed = new SpeedItemInfo("1X", 1f);

  public PopSpeedTvDialog(@NonNull Context context, Listener listener) {
    super(context, R.style.ActionSheetRightDialogStyle_no);

    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View viewRoot = layoutInflater.inflate(R.layout.dialog_video_speed_selection, (ViewGroup) getWindow().getDecorView(), false);

    speedList = viewRoot.findViewById(R.id.rv_speed);
    speedList.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
    adapter = new CommonAdapter<SpeedItemInfo>(context.getApplicationContext(), R.layout.item_video_speed_select, speedItems) {
      @Override
      protected void convert(ViewHolder holder, SpeedItemInfo speedItemInfo, int position) {
        bindSpeedItem(holder, speedItemInfo, position);
      }

      protected void bindSpeedItem(ViewHolder holder, SpeedItemInfo speedItemInfo, int position) {
        TextView stv = holder.getView(R.id.tv_speed);
        stv.setText(speedItemInfo.name);
        // Orange marks the item whose times equals selectedSpeed's times; every other item is
        // white.
        stv.setTextColor(Color.parseColor((selectedSpeed != null && selectedSpeed.times == speedItemInfo.times) ? "#EF7421" : "#ffffff"));
        stv.setOnClickListener(v -> {
          // The listener is called without a null check, so it must be non-null. It runs before
          // selectedSpeed is updated and the dialog is dismissed.
          listener.onSpeed(speedItemInfo.times);
          selectedSpeed = speedItemInfo;
          dismiss();
        });
      }
    };
    // Top padding equal to the status bar height pushes the first row down, since the window is
    // top-aligned and as tall as the screen.
    speedList.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
    speedList.setAdapter(adapter);

    setContentView(viewRoot);

    Window window = getWindow();

    window.setGravity(Gravity.RIGHT | Gravity.TOP);

    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.width = ScreenUtils.dp2px(140);
    attributes.height = ScreenUtils.getScreenHeight();
    attributes.x = 0;
    attributes.y = 0;
    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    window.setAttributes(attributes);

    setCancelable(true);
    setCanceledOnTouchOutside(true);
  }

  @Override
  public void show() {
    // Rebinding every row before showing moves the highlight to the speed that was picked last.
    adapter.notifyDataSetChanged();

    super.show();
  }
}
