/*
 * Shows a right-half, full-height panel that lists VideoInfo items, highlights the selected one,
 * and reports taps to an IVideoClick listener with the item and its position. show(List, int,
 * boolean) stores selectedPosition and showZhName and copies the items into the adapter's videos
 * list. It then rebinds every row and shows the panel. bindVideo reads those fields on each bind
 * to pick colors, the second name line and the cover source. Unlike the device dialogs, tapping a
 * row does not dismiss this panel.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.interfaces.IVideoClick;
import com.cylebex.enlighten.bean.VideoInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.common.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoSelectionsDialog extends Dialog {

    /**
     * Bound to rv_video, and it lists videos, not devices.
     */
    @BindView(R.id.rv_video)
    public RecyclerView rvDevice;
    private CommonAdapter<VideoInfo> adapter;
    private List<VideoInfo> videos = new ArrayList<>();
    /**
     * This is 0 until show sets it, so the first row is highlighted by default.
     */
    private int selectedPosition;

    private boolean showZhName = true;

    public VideoSelectionsDialog(@NonNull Context context, IVideoClick listener) {
        super(context, R.style.ActionSheetRightDialogStyle_no);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_video_selections, (ViewGroup) getWindow().getDecorView(), false);
        ButterKnife.bind(this, contentView);

        // Both the layout manager and the adapter get the application context, not the dialog's
        // context.
        rvDevice.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        adapter = new CommonAdapter<VideoInfo>(context.getApplicationContext(), R.layout.listitem_video, videos) {

            @Override
            protected void convert(ViewHolder holder, VideoInfo s, int position) {
                bindVideo(holder, s, position);
            }

            protected void bindVideo(ViewHolder holder, VideoInfo item, int position) {
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvZhName = holder.getView(R.id.tv_zh_name);
                tvName.setText(item.getName());

                // The second line appears only when the flag is on and getZhName is non-empty. It
                // is otherwise GONE, so it takes no space.
                if (showZhName && !TextUtils.isEmpty(item.getZhName())) {
                    tvZhName.setVisibility(View.VISIBLE);
                    tvZhName.setText(item.getZhName());
                } else {
                    tvZhName.setVisibility(View.GONE);
                }

                // Opaque orange marks the selected row, and half-transparent white marks the
                // others (alpha 0x80, 128 of 255). Both branches set both colors so recycled rows
                // don't keep a stale highlight.
                if (selectedPosition == position) {
                    tvName.setTextColor(Color.parseColor("#FF8700"));
                    tvZhName.setTextColor(Color.parseColor("#FF8700"));
                } else {
                    tvName.setTextColor(Color.parseColor("#80FFFFFF"));
                    tvZhName.setTextColor(Color.parseColor("#80FFFFFF"));
                }
                SimpleDraweeView videocover = holder.getView(R.id.sdv_album);
                // The cover is requested at 89 by 50 dp.
                int coverWidth = ScreenUtils.dp2px(89);
                int coverHeight = ScreenUtils.dp2px(50);
                if (!TextUtils.isEmpty(item.coverPath)) {
                    if (new File(item.coverPath).exists()) {
                        FrescoUtils.setImageUrl(videocover, "file://" + item.coverPath, false, coverWidth, coverHeight);
                    } else {
                        FrescoUtils.setImageUrl(videocover, item.videoCover, coverWidth, coverHeight);
                    }
                } else {
                    FrescoUtils.setImageUrl(videocover, item.videoCover, coverWidth, coverHeight);
                }
                // The item and the position are those captured at bind time. The panel stays open
                // after the callback.
                holder.getView(R.id.ll_video).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onVideoClick(item, position);
                    }
                });
            }
        };
        rvDevice.setAdapter(adapter);
        // At construction selectedPosition is still 0, and show does not scroll again later.
        rvDevice.scrollToPosition(selectedPosition);

        setContentView(contentView);
        // From API 19 the list is pushed down by the status bar height, so its first row starts
        // below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            rvDevice.setPadding(0, statusBarHeight, 0, 0);
        }

        Window dialogWindow = getWindow();
        // Top-right gravity with x and y at 0, half the screen width and the full height, make the
        // panel fill the right half of the screen.
        dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        lp.width = ScreenUtils.getScreenWidth() / 2;
        lp.height = ScreenUtils.getScreenHeight();
        lp.x = 0;//新位置X坐标
        lp.y = 0;//新位置Y坐标
        // The panel window type is applied before show() adds the window.
        dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        dialogWindow.setAttributes(lp);
    }

    /**
     * The fields must be set before notifyDataSetChanged, because bindVideo reads them during the
     * rebind. For example, 10 videos with selectedPosition 3 shows row 3 in orange. A null list
     * throws NullPointerException in addAll.
     */
    public void show(List<VideoInfo> videos, int selectedPosition, boolean showZhName) {
        this.showZhName = showZhName;
        this.selectedPosition = selectedPosition;
        this.videos.clear();
        this.videos.addAll(videos);
        adapter.notifyDataSetChanged();
        show();
    }

    /**
     * Defaults showZhName to true.
     */
    public void show(List<VideoInfo> videos, int selectedPosition) {
        show(videos, selectedPosition, true);
    }
}
