/*
 * Shows a half-screen-wide, full-height list dialog of videos anchored to the top right, where
 * each item is either a VideoInfo or a MultiBitrateVideoInfo. The constructor inflates the layout,
 * binds rvDevice through ButterKnife and wires a CommonAdapter backed by the shared items list.
 * show() later refills that list, records the highlighted position and displays the dialog. For
 * each row, the three getVideo* helpers map either item type onto a title, a secondary name and a
 * cover path, and a tap on the row goes straight to the IVideoClick listener.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import com.cylebex.enlighten.bean.MultiBitrateVideoInfo;
import com.cylebex.enlighten.bean.VideoInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.common.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectionsDialog2<T> extends Dialog {
    /**
     * The adapter holds this list by reference, and show() changes it in place, so new data
     * reaches the adapter without creating a new one.
     */
    private List<T> items = new ArrayList<>();
    private CommonAdapter<T> adapter;
    /**
     * Index of the row drawn highlighted; only show() sets it, so it stays 0 until the first show
     * call.
     */
    private int selectedPosition;
    @BindView(R.id.rv_video)
    public RecyclerView rvDevice;

    public VideoSelectionsDialog2(@NonNull Context context, final IVideoClick<T> listener) {
        super(context, R.style.ActionSheetRightDialogStyle_no);
        WindowManager.LayoutParams lp;
        Window window;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against the decor view only for layout params and not attached (false);
        // setContentView attaches it further down.
        View rootView = inflater.inflate(R.layout.dialog_video_selections, (ViewGroup) getWindow().getDecorView(), false);
        // Must run before rvDevice is used below, because the binding is what assigns that field.
        ButterKnife.bind(this, rootView);

        rvDevice.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        adapter = new CommonAdapter<T>(context.getApplicationContext(), R.layout.listitem_video, items) {
            @Override
            protected void convert(ViewHolder holder, final T video, final int position) {
                TextView name = (TextView) holder.getView(R.id.tv_name);
                TextView zhName = (TextView) holder.getView(R.id.tv_zh_name);
                // Each helper throws IllegalStateException when T is neither supported type, so an
                // unsupported item fails when its row is bound, not when show() is called.
                String videoName = getVideoName(video);
                String videoZhName = getVideoZhName(video);
                String videoCoverPath = getVideoCoverPath(video);
                name.setText(videoName);
                // Rows are recycled, so visibility is set on both branches rather than only hidden
                // when empty.
                if (TextUtils.isEmpty(videoZhName)) {
                    zhName.setVisibility(View.GONE);
                } else {
                    zhName.setVisibility(View.VISIBLE);
                    zhName.setText(videoZhName);
                }
                // Compares against the adapter position, so show(list, 2) colors the third row and
                // every other row gets the plain color.
                if (selectedPosition == position) {
                    name.setTextColor(Color.parseColor("#FF8700"));
                    zhName.setTextColor(Color.parseColor("#FF8700"));
                } else {
                    name.setTextColor(Color.parseColor("#80FFFFFF"));
                    zhName.setTextColor(Color.parseColor("#80FFFFFF"));
                }
                // The cover is requested at 89 by 50 dp, converted to pixels.
                FrescoUtils.setImageUrl((SimpleDraweeView) holder.getView(R.id.sdv_album), videoCoverPath, ScreenUtils.dp2px(89.0F), ScreenUtils.dp2px(50.0F));
                // A tap only forwards the item and its position; it changes neither the highlight
                // nor the dialog's visibility.
                holder.getView(R.id.ll_video).setOnClickListener(v -> {
                    if (null != listener) {
                        listener.onVideoClick(video, position);
                    }
                });
            }
        };
        rvDevice.setAdapter(adapter);
        rvDevice.scrollToPosition(selectedPosition);
        setContentView(rootView);
        // Top padding equal to the status bar height keeps the first row from sitting under the
        // status bar in this full-height window.
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        rvDevice.setPadding(0, statusBarHeight, 0, 0);
        window = getWindow();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        lp = window.getAttributes();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Half the screen width and the full screen height, pinned to the top-right corner by the
        // gravity set above.
        lp.width = ScreenUtils.getScreenWidth() / 2;
        lp.height = ScreenUtils.getScreenHeight();
        lp.x = 0;
        lp.y = 0;
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setAttributes(lp);
    }

    private String getVideoCoverPath(T t) {
        String videoCoverPath;
        if (t instanceof VideoInfo) {
            videoCoverPath = ((VideoInfo) t).videoCover;
        } else if (t instanceof MultiBitrateVideoInfo) {
            videoCoverPath = ((MultiBitrateVideoInfo) t).cover;
        } else {
            throw new IllegalStateException("格式错误 ==> getVideoCoverPath");
        }
        return videoCoverPath;
    }

    private String getVideoZhName(T t) {
        String videoZhName;
        if (t instanceof VideoInfo) {
            videoZhName = ((VideoInfo) t).zhName;
        } else if (t instanceof MultiBitrateVideoInfo) {
            // MultiBitrateVideoInfo has no secondary name here, and the empty string makes convert
            // hide that view.
            videoZhName = "";
        } else {
            throw new IllegalStateException("格式错误 ==> getVideoZhName");
        }
        return videoZhName;
    }

    private String getVideoName(T t) {
        String videoName;
        if (t instanceof VideoInfo) {
            videoName = ((VideoInfo) t).titleName;
        } else if (t instanceof MultiBitrateVideoInfo) {
            videoName = ((MultiBitrateVideoInfo) t).title;
        } else {
            throw new IllegalStateException("格式错误 ==> getVideoName");
        }
        return videoName;
    }


    /**
     * Copies the caller's elements into items, so later adds or removals on the caller's list
     * don't reach the dialog; position should be a valid index in the new list, or no row is
     * highlighted.
     */
    public void show(List<T> items, int position) {
        selectedPosition = position;
        this.items.clear();
        this.items.addAll(items);
        // Refreshes before super.show() so the window first draws with the new rows and the new
        // highlight.
        adapter.notifyDataSetChanged();
        super.show();
    }


    /**
     * Receives the bound item and its adapter position for each row tap.
     */
    public interface IVideoClick<T> {
        void onVideoClick(T video, int position);
    }
}
